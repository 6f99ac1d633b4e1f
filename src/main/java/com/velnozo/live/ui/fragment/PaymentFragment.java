/*
 * Payment screen for one order. It reuses AddressFragment's selectable address, starting from the
 * order's shipping address. Its pay button charges the order's number and total through
 * PaymentClient, then posts the outcome as a PayEvent on the shared event bus.
 */
package com.velnozo.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velnozo.live.R;
import com.velnozo.live.entity.Order;
import com.velnozo.live.ui.event.PayEvent;
import com.velnozo.live.util.EventBusHolder;

import payment.PaymentClient;

public class PaymentFragment extends AddressFragment {
    /**
     * The fragment is built directly rather than through AddressFragment.newInstance, so the order
     * can be stored as well.
     */
    public static PaymentFragment newInstance(Order order) {
        PaymentFragment fragment = new PaymentFragment();
        fragment.getArguments().putParcelable("order", order);
        fragment.getArguments().putBoolean("selectable", true);
        fragment.setAddress(order.shipping());
        return fragment;
    }

    public void setAddressId(int addressId) {
        getArguments().putInt("addressId", addressId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        view.findViewById(R.id.pay).setOnClickListener(v -> {
            Order order = getArguments().getParcelable("order");
            // An unset addressId reads as 0 from the arguments, so payment is refused with a toast
            // until setAddressId has stored a non-zero id.
            if (getArguments().getInt("addressId") == 0) {
                Toast.makeText(getActivity(), R.string.choose_address, Toast.LENGTH_SHORT).show();
            } else {
                // The boolean from pay goes straight into the event; subscribers to the bus decide
                // what happens next.
                EventBusHolder.getInstance().post(new PayEvent(PaymentClient.pay(order.number(), order.total())));
            }
        });
        return view;
    }
}
