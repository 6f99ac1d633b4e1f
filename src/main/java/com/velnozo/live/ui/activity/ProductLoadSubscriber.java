/*
 * When a product loads, titles ProductDetailActivity with it and places its detail and action
 * fragments in two containers. It passes the activity's showComment and commentId so the detail
 * can list comments and star one.
 */
package com.velnozo.live.ui.activity;

import com.velnozo.live.R;
import com.velnozo.live.entity.Product;
import com.velnozo.live.ui.fragment.ProductActionFragment;
import com.velnozo.live.ui.fragment.ProductDetailFragment;

class ProductLoadSubscriber extends LoadSubscriber<Product> {
    private final ProductDetailActivity activity;

    ProductLoadSubscriber(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Product product) {
        activity.setProductTitle(product);
        activity.f().a()
                .a(R.id.container, ProductDetailFragment.newInstance(product, activity.showComment, activity.commentId))
                .a(R.id.action_container, ProductActionFragment.newInstance(product))
                .a();
    }
}
