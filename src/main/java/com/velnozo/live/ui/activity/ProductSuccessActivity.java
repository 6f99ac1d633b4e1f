/*
 * Hosts ShareFragment for the product from the intent and offers two button handlers: one starts
 * EditProductActivity and closes this screen, the other opens the product's detail.
 */
package com.velnozo.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnozo.live.R;
import com.velnozo.live.entity.Product;
import com.velnozo.live.ui.fragment.ShareFragment;

public class ProductSuccessActivity extends BaseActivity {
    private Product product;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        product = getIntent().getParcelableExtra("com.velnozo.live.extra.ITEM");
        if (savedInstanceState == null) {
            f().a()
                    .a(R.id.share_container, ShareFragment.newInstance(product))
                    .a();
        }

    }

    /**
     * Public with a single View argument, which matches the signature android:onClick needs. This
     * screen finishes, so going back skips it.
     */
    public void addProduct(View button) {
        startActivity(new Intent(this, EditProductActivity.class));
        finish();
    }

    /**
     * Passes only the id, so ProductDetailActivity fetches the product itself; this screen stays
     * open.
     */
    public void viewProduct(View button) {
        Intent i = new Intent(this, ProductDetailActivity.class);
        i.putExtra("com.velnozo.live.extra.PRODUCT_ID", product.id());
        startActivity(i);
    }
}
