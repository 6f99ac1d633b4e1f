/*
 * Pages the order list by status across four pages. Each page is an OrderListFragment that loads
 * orders for one status, which is stored in the fragment's arguments and also picks the page
 * title. ManageOrderActivity supplies the index-to-status mapping and the merchant flag, so these
 * pages work only inside that activity.
 */
package com.velnozo.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.af;
import android.support.v4.app.t;

import com.velnozo.live.R;
import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.Order;
import com.velnozo.live.ui.fragment.ItemListFragment;
import com.velnozo.live.util.PriceFormatter;

import java.util.List;

import rx.Observable;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public OrderPagerAdapter(Context context, af manager) {
        super(manager);
        this.context = context;
    }

    @Override
    public int getCount() {
        // One page per Order.Status constant, which requires indexToStatus to map positions 0 to
        // 3.
        return 4;
    }

    @Override
    public t getItem(int position) {
        OrderListFragment fragment = new OrderListFragment();
        // An enum is Serializable, so the status survives in the arguments and load() reads it
        // back.
        fragment.getArguments().putSerializable("status", ManageOrderActivity.indexToStatus(position));
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is chosen by the status ordinal, not the page position, so the pages can
        // follow any order indexToStatus gives.
        return context.getResources().getStringArray(R.array.order_status)[ManageOrderActivity.indexToStatus(position).ordinal()];
    }

    public static class OrderListFragment extends ItemListFragment<Order> {
        @Override
        protected Observable<List<Order>> load() {
            // The cast requires the hosting activity to be ManageOrderActivity; isMerchant is read
            // on every load.
            return ApiClient.service.getOrders(((ManageOrderActivity) getActivity()).isMerchant, (Order.Status) getArguments().getSerializable("status"));
        }

        @Override
        protected CharSequence text(Order order) {
            return order.number() + "  " + PriceFormatter.format(order.total(), true);
        }

        @Override
        protected void onItemClick(Order order, int position) {
            // The Order is parcelled through GsonParcelable into the ORDER extra.
            startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("com.velnozo.live.extra.ORDER", order));
        }
    }
}
