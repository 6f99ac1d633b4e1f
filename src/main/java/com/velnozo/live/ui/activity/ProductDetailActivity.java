/*
 * Shows one product, either from a Product passed in the intent or, given only a positive id, by
 * fetching it from ApiClient. The comment flag and comment id from the intent are passed on to the
 * detail fragment. setProductTitle lets callers put the product label in the title bar.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.velnozo.live.R;
import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.Product;
import com.velnozo.live.ui.fragment.ProductActionFragment;
import com.velnozo.live.ui.fragment.ProductDetailFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailActivity extends BaseActivity {
    boolean showComment = false;
    int commentId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title stays blank until setProductTitle sets a label.
        setTitle("");

        int productId = getIntent().getIntExtra("com.velnozo.live.extra.PRODUCT_ID", 0);
        Product product = getIntent().getParcelableExtra("com.velnozo.live.extra.ITEM");
        showComment = getIntent().getBooleanExtra("com.velnozo.live.extra.SHOW_COMMENT", false);
        commentId = getIntent().getIntExtra("com.velnozo.live.extra.COMMENT_ID", 0);

        // check if savedInstanceState is restored from Activity destroy
        if (savedInstanceState == null) {
            // A parcelled product takes priority over the id; with neither, no fragment is added
            // and nothing is fetched.
            if (product != null) {
                f().a()
                        .a(R.id.container, ProductDetailFragment.newInstance(product, showComment, commentId))
                        .a(R.id.action_container, ProductActionFragment.newInstance(product))
                        .a();
            } else if (productId > 0) {
                loadProductById(productId);
            }
        }
    }

    private void loadProductById(int productId) {
        loadProduct(productId, false);
    }

    private void loadProduct(int productId, boolean isNext) {
        // Dropped on destroy, fetched on an io thread, and delivered on the main thread to
        // ProductLoadSubscriber.
        ApiClient.service.getProduct(productId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductLoadSubscriber(this));
    }

    public void setProductTitle(Product product) {
        setTitle(product.getLabel());
    }

}
