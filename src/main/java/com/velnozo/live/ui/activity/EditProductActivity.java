/*
 * Edits or creates a product's label. With a Product in the ITEM extra, it prefills the field and
 * later PATCHes that product; without one, it POSTs a new Product. On success it opens
 * ProductSuccessActivity with the product the server returned and closes itself; failures are only
 * logged.
 */
package com.velnozo.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.velnozo.live.R;
import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.Product;

import logging.core.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditProductActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Product product = getIntent().getParcelableExtra("com.velnozo.live.extra.ITEM");
        EditText labelText = findViewById(R.id.label);
        if (product != null) {
            labelText.setText(product.getLabel());
        }
        // The label is read and trimmed at click time, so the value saved is whatever the field
        // holds on that click.
        findViewById(R.id.save).setOnClickListener(v -> save(product, labelText.getText().toString().trim()));
    }

    private void save(Product product, String label) {
        // Whitespace-only input trims to empty and is rejected with a toast before any request is
        // made.
        if (label.isEmpty()) {
            Toast.makeText(this, R.string.label_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // The incoming product object itself is modified, not a copy, so a failed save still
        // leaves the new label on it.
        Product edited = product == null ? new Product() : product;
        // The request is chosen by whether a product came in. It runs on the io scheduler,
        // delivers on the main thread and is unsubscribed at DESTROY, so a result arriving after
        // the screen closes is dropped.
        edited.setLabel(label);
        (product == null ? ApiClient.service.createProduct(edited) : ApiClient.service.updateProduct(edited.id(), edited))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    // saved is the server's response body, not edited, so whatever the server
                    // filled in reaches the next screen.
                    startActivity(new Intent(this, ProductSuccessActivity.class).putExtra("com.velnozo.live.extra.ITEM", saved));
                    finish();
                }, e -> Logger.tag(TAG).info("save failed: %s", e));
    }
}
