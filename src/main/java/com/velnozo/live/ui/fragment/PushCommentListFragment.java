/*
 * Lists every comment, whatever its product. Tapping one opens ProductDetailActivity for that
 * comment's product, with comments shown and the tapped comment identified by its id.
 */
package com.velnozo.live.ui.fragment;

import android.content.Intent;

import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.Comment;
import com.velnozo.live.ui.activity.ProductDetailActivity;

import java.util.List;

import rx.Observable;

public class PushCommentListFragment extends ItemListFragment<Comment> {
    public static PushCommentListFragment newInstance() {
        return new PushCommentListFragment();
    }

    @Override
    protected Observable<List<Comment>> load() {
        // A null productId leaves the product filter off.
        return ApiClient.service.getComments(null);
    }

    @Override
    protected CharSequence text(Comment comment) {
        return comment.content;
    }

    @Override
    protected void onItemClick(Comment comment, int position) {
        // The product id, the SHOW_COMMENT flag and the comment id travel to ProductDetailActivity
        // as extras.
        startActivity(new Intent(getActivity(), ProductDetailActivity.class)
                .putExtra("com.velnozo.live.extra.PRODUCT_ID", comment.productId)
                .putExtra("com.velnozo.live.extra.SHOW_COMMENT", true)
                .putExtra("com.velnozo.live.extra.COMMENT_ID", comment.id));
    }
}
