package com.velnozo.live.ui.fragment;

import com.velnozo.live.entity.AddressItem;

public class AddressFragment extends TextFragment {
    public void setAddress(AddressItem address) {
        getArguments().putParcelable("address", address);
        bind();
    }

    @Override
    protected CharSequence text() {
        AddressItem address = getArguments().getParcelable("address");
        return address == null ? "" : address.toString();
    }
}
