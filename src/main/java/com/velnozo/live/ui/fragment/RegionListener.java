package com.velnozo.live.ui.fragment;

import com.velnozo.live.ui.model.Region;

public interface RegionListener {
    void onRegionSelected(Region region);
}
