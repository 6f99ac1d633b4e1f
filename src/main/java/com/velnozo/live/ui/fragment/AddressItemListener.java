/*
 * Implemented by activities that host a selectable AddressFragment, to receive the tapped address.
 */
package com.velnozo.live.ui.fragment;

import com.velnozo.live.entity.AddressItem;

public interface AddressItemListener {
    void onAddressSelected(AddressItem address);
}
