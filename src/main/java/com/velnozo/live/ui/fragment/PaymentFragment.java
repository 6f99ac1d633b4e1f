package com.velnozo.live.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.af;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velnozo.live.R;
import com.velnozo.live.entity.Order;
import com.velnozo.live.ui.event.PayEvent;
import com.velnozo.live.util.EventBusHolder;

import payment.PaymentClient;

public class PaymentFragment extends t {
    public static PaymentFragment newInstance(Order order) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putParcelable("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAddressId(int addressId) {
        getArguments().putInt("addressId", addressId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        Order order = getArguments().getParcelable("order");
        if (savedInstanceState == null) {
            new af(getChildFragmentManager()).a()
                    .a(R.id.address_item_container, AddressFragment.newInstance(order.shipping(), true))
                    .a();
        }
        view.findViewById(R.id.pay).setOnClickListener(v -> {
            if (getArguments().getInt("addressId") == 0) {
                Toast.makeText(getActivity(), R.string.choose_address, Toast.LENGTH_SHORT).show();
            } else {
                EventBusHolder.getInstance().post(new PayEvent(PaymentClient.pay(order.number(), order.total())));
            }
        });
        return view;
    }
}
