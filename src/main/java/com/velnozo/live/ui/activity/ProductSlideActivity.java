/*
 * Shows a run of products from the intent next to an action panel. When onItemSelected is called
 * with a product, the title and ProductActionFragment switch to that product. Both fragment
 * references are found again after re-creation and are cleared in onDestroy.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;

import com.velnozo.live.R;
import com.velnozo.live.entity.Product;
import com.velnozo.live.ui.fragment.ItemSelectListener;
import com.velnozo.live.ui.fragment.ProductActionFragment;
import com.velnozo.live.ui.fragment.ProductSlideFragment;

import java.util.ArrayList;

public class ProductSlideActivity extends BaseActivity implements ItemSelectListener<Product> {
    private ProductSlideFragment slideFragment;
    private ProductActionFragment actionFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_slide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<Product> products = getIntent().getParcelableArrayListExtra("com.velnozo.live.extra.ITEMS");
        int position = getIntent().getIntExtra("com.velnozo.live.extra.POSITION", 0);
        boolean showComment = getIntent().getBooleanExtra("com.velnozo.live.extra.SHOW_COMMENT", false);
        // The action fragment is created without a product argument and receives one only through
        // setProduct in onItemSelected.
        if (savedInstanceState == null) {
            slideFragment = ProductSlideFragment.newInstance(products, position, showComment);
            actionFragment = new ProductActionFragment();
            f().a()
                    .a(R.id.action_container, actionFragment)
                    .a(R.id.slide_container, slideFragment)
                    .a();
        }
        // After re-creation both fields are null, so each fragment is found again by container id.
        if (slideFragment == null) {
            slideFragment = (ProductSlideFragment) f().a(R.id.slide_container);
        }
        if (actionFragment == null) {
            actionFragment = (ProductActionFragment) f().a(R.id.action_container);
        }
    }

    @Override
    public void onItemSelected(Product product, int operateType, int position) {
        setTitle(product.getLabel());
        actionFragment.setProduct(product);
    }

    @Override
    protected void onDestroy() {
        slideFragment = null;
        actionFragment = null;
        super.onDestroy();
    }

    @Override
    public void onSlideDone() {
    }
}
