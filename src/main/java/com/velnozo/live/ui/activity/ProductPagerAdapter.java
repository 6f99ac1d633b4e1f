/*
 * Two product pages built from one fragment type: position 0 lists products on sale and position 1
 * those not on sale. Titles are taken by position from R.array.product_status. Tapping a product
 * opens ProductSlideActivity with the whole loaded list and the tapped index, so the slide can
 * step to neighbours.
 */
package com.velnozo.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.af;
import android.support.v4.app.t;

import com.velnozo.live.R;
import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.Product;
import com.velnozo.live.ui.fragment.ItemListFragment;

import java.util.List;

import rx.Observable;

public class ProductPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public ProductPagerAdapter(Context context, af manager) {
        super(manager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public t getItem(int position) {
        ProductListFragment fragment = new ProductListFragment();
        // Only position 0 is on sale; any other position gives onSale=false.
        fragment.getArguments().putBoolean("onSale", position == 0);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array needs at least two entries, in page order.
        return context.getResources().getStringArray(R.array.product_status)[position];
    }

    public static class ProductListFragment extends ItemListFragment<Product> {
        @Override
        protected Observable<List<Product>> load() {
            return ApiClient.service.getProducts(getArguments().getBoolean("onSale"));
        }

        @Override
        protected CharSequence text(Product product) {
            return product.getLabel();
        }

        @Override
        protected void onItemClick(Product product, int position) {
            // items holds what load() produced, in row order, so position indexes the same list
            // that is passed along.
            startActivity(new Intent(getActivity(), ProductSlideActivity.class)
                    .putParcelableArrayListExtra("com.velnozo.live.extra.ITEMS", items)
                    .putExtra("com.velnozo.live.extra.POSITION", position));
        }
    }
}
