/*
 * Shows an address kept as a parcel in the fragment arguments. When built selectable, it reports
 * taps on that text to the hosting activity.
 */
package com.velnozo.live.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.velnozo.live.entity.AddressItem;

public class AddressFragment extends TextFragment {
    public static AddressFragment newInstance(AddressItem address, boolean selectable) {
        AddressFragment fragment = new AddressFragment();
        fragment.getArguments().putBoolean("selectable", selectable);
        fragment.setAddress(address);
        return fragment;
    }

    /**
     * May run before the view exists; bind() then does nothing and onViewCreated shows the address
     * later.
     */
    public void setAddress(AddressItem address) {
        getArguments().putParcelable("address", address);
        bind();
    }

    @Override
    protected CharSequence text() {
        AddressItem address = getArguments().getParcelable("address");
        // A null address shows as empty text.
        return address == null ? "" : address.toString();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments().getBoolean("selectable")) {
            // The host must implement AddressItemListener or the tap throws ClassCastException.
            // The address passed is whatever the arguments hold at tap time, possibly null.
            view.findViewById(android.R.id.text1).setOnClickListener(v -> ((AddressItemListener) getActivity()).onAddressSelected(getArguments().getParcelable("address")));
        }
    }
}
