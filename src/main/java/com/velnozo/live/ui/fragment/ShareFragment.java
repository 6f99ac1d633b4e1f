/*
 * A single Share button that sends the stored product's label as plain text through the system
 * chooser.
 */
package com.velnozo.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velnozo.live.R;
import com.velnozo.live.entity.Product;

public class ShareFragment extends t {
    public static ShareFragment newInstance(Product product) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putParcelable("product", product);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(getActivity());
        button.setText(R.string.share);
        button.setOnClickListener(v -> {
            // The product is read from the arguments at click time.
            Product product = getArguments().getParcelable("product");
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, product.getLabel());
            // createChooser always shows the app picker rather than a remembered default app.
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        });
        return button;
    }
}
