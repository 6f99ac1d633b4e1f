/*
 * Steps through a list of products, one detail view at a time, with previous and next buttons. The
 * current index lives in the arguments, so each click reads it, adds the step and stores the
 * result back.
 */
package com.velnozo.live.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.af;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnozo.live.R;
import com.velnozo.live.entity.Product;

import java.util.ArrayList;

/** The products one at a time; Next past the last ends. */
public class ProductSlideFragment extends t {
    public static ProductSlideFragment newInstance(ArrayList<Product> products, int position, boolean showComment) {
        ProductSlideFragment fragment = new ProductSlideFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("products", products);
        args.putInt("position", position);
        args.putBoolean("showComment", showComment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_slide, container, false);
        view.findViewById(R.id.previous).setOnClickListener(v -> show(-1));
        view.findViewById(R.id.next).setOnClickListener(v -> show(1));
        // show(0) displays the starting position and reports it to the host.
        show(0);
        return view;
    }

    @SuppressWarnings("unchecked")
    private void show(int step) {
        ArrayList<Product> products = getArguments().getParcelableArrayList("products");
        int position = getArguments().getInt("position") + step;
        // The host activity must implement ItemSelectListener of Product.
        ItemSelectListener<Product> listener = (ItemSelectListener<Product>) getActivity();
        // Stepping one past the last, e.g. to position 4 of a four-item list, calls onSlideDone
        // and leaves the stored index alone. Stepping below 0 does nothing.
        if (position == products.size()) {
            listener.onSlideDone();
        } else if (position >= 0) {
            // Stored only once the index is known to be in range, so the previous and next buttons
            // always start from a valid index.
            getArguments().putInt("position", position);
            // The detail is replaced in R.id.container, keeps showComment, and gets commentId 0.
            new af(getChildFragmentManager()).a()
                    .b(R.id.container, ProductDetailFragment.newInstance(products.get(position), getArguments().getBoolean("showComment"), 0))
                    .a();
            // Reported with operateType 0 after the detail is placed.
            listener.onItemSelected(products.get(position), 0, position);
        }
    }
}
