package com.velnozo.live.ui.fragment;

import com.velnozo.live.ui.model.Region;
import com.velnozo.live.util.RegionDatabaseUtils;

import java.util.List;

import rx.Observable;

public class RegionFragment extends ItemListFragment<Region> {
    public static RegionFragment newInstance(int parentId, CharSequence path) {
        RegionFragment fragment = new RegionFragment();
        fragment.getArguments().putInt("parentId", parentId);
        fragment.getArguments().putCharSequence("path", path);
        return fragment;
    }

    @Override
    protected CharSequence header() {
        return getArguments().getCharSequence("path");
    }

    @Override
    protected Observable<List<Region>> load() {
        return RegionDatabaseUtils.children(getActivity().getApplicationContext(), getArguments().getInt("parentId"));
    }

    @Override
    protected CharSequence text(Region region) {
        return region.getName();
    }

    @Override
    protected void onItemClick(Region region, int position) {
        ((RegionListener) getActivity()).onRegionSelected(region);
    }
}
