/*
 * Action area for one product: it shows the formatted price and an edit button that opens
 * EditProductActivity with the product as the ITEM extra.
 */
package com.velnozo.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnozo.live.R;
import com.velnozo.live.entity.Product;
import com.velnozo.live.ui.activity.EditProductActivity;
import com.velnozo.live.util.PriceFormatter;

public class ProductActionFragment extends TextFragment {
    public static ProductActionFragment newInstance(Product product) {
        ProductActionFragment fragment = new ProductActionFragment();
        fragment.setProduct(product);
        return fragment;
    }

    public void setProduct(Product product) {
        getArguments().putParcelable("product", product);
        bind();
    }

    @Override
    protected CharSequence text() {
        Product product = getArguments().getParcelable("product");
        // Empty text until a product is stored.
        return product == null ? "" : PriceFormatter.format(product.price, true);
    }

    /**
     * Replaces TextFragment's plain TextView with an inflated layout. bind() still looks up
     * android.R.id.text1, so the price shows only if this layout has a TextView with that id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_action, container, false);
        // The product is read at click time, so a later setProduct changes what gets edited.
        view.findViewById(R.id.edit).setOnClickListener(v -> startActivity(new Intent(getActivity(), EditProductActivity.class)
                .putExtra("com.velnozo.live.extra.ITEM", (Product) getArguments().getParcelable("product"))));
        return view;
    }
}
