/*
 * Product detail screen. The list header shows the label, price and optional description. The rows
 * are the product's comments, fetched only when showComment is set, and the comment whose id
 * equals commentId gets a star.
 */
package com.velnozo.live.ui.fragment;

import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.Comment;
import com.velnozo.live.entity.Product;
import com.velnozo.live.util.PriceFormatter;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class ProductDetailFragment extends ItemListFragment<Comment> {
    public static ProductDetailFragment newInstance(Product product, boolean showComment, int commentId) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.getArguments().putParcelable("product", product);
        fragment.getArguments().putBoolean("showComment", showComment);
        fragment.getArguments().putInt("commentId", commentId);
        return fragment;
    }

    private Product product() {
        return getArguments().getParcelable("product");
    }

    @Override
    protected CharSequence header() {
        String description = product().description;
        // Label, then formatted price, then the description only when it is non-null, each on its
        // own line.
        return product().getLabel() + "\n" + PriceFormatter.format(product().price, true) + (description == null ? "" : "\n" + description);
    }

    @Override
    protected Observable<List<Comment>> load() {
        // Without showComment, an empty list is emitted, so only the header appears and no request
        // is made.
        return getArguments().getBoolean("showComment")
                ? ApiClient.service.getComments(product().id())
                : Observable.just(Collections.<Comment>emptyList());
    }

    @Override
    protected CharSequence text(Comment comment) {
        // A commentId of 0 stars a comment only if one has id 0; ProductSlideFragment always
        // passes 0.
        return (comment.id == getArguments().getInt("commentId") ? "★ " : "") + comment.content;
    }
}
