/*
 * Lists the products being checked out, one line per item showing its label and formatted price.
 */
package com.velnozo.live.ui.fragment;

import com.velnozo.live.entity.Product;
import com.velnozo.live.util.PriceFormatter;

import java.util.ArrayList;

public class CheckoutFragment extends TextFragment {
    public void setItems(ArrayList<Product> items) {
        // The new list replaces any earlier one, and the view refreshes at once if it is shown.
        getArguments().putParcelableArrayList("items", items);
        bind();
    }

    @Override
    protected CharSequence text() {
        StringBuilder text = new StringBuilder();
        ArrayList<Product> items = getArguments().getParcelableArrayList("items");
        // Before setItems runs, items is null and the text stays empty. Each line ends in a
        // newline, the last one included.
        for (int i = 0; items != null && i < items.size(); i++) {
            text.append(items.get(i).getLabel()).append("  ").append(PriceFormatter.format(items.get(i).price, true)).append('\n');
        }
        return text;
    }
}
