/*
 * Walks the user down a region tree one level at a time from a fixed top region and returns the
 * chosen path. onRegionSelected appends each choice and opens a RegionFragment for the next level.
 * onBackPressed drops the last entry when a level is popped. A null region or a level 3 region
 * ends the walk, returning the list as the result. DatabaseService is started when regions are not
 * yet imported.
 */
package com.velnozo.live.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.velnozo.live.R;
import com.velnozo.live.service.DatabaseService;
import com.velnozo.live.ui.fragment.RegionFragment;
import com.velnozo.live.ui.fragment.RegionListener;
import com.velnozo.live.ui.model.Region;
import com.velnozo.live.util.RegionDatabaseUtils;

import java.util.ArrayList;

import logging.core.Logger;

public class RegionListActivity extends BaseActivity implements RegionListener {
    /**
     * The path from the top region to the current selection, beginning with the top region added
     * in onCreate.
     */
    private ArrayList<Region> regions = new ArrayList<>(4);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container_light;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Region regionCN = new Region(1, 0, "Zhongguo", "");
        regions.add(regionCN);
        if (savedInstanceState == null) {
            f().a()
                    .a(R.id.container, RegionFragment.newInstance(regionCN.getId(), ""))
                    .a();
        }

        if (!RegionDatabaseUtils.isImported()) {
            Logger.log("start DatabaseService to import regions");
            startService(new Intent(this, DatabaseService.class));
        }
    }

    @Override
    public void onBackPressed() {
        // When the logged count is positive, the last path entry is removed before the back press
        // is handled, which keeps the path in step with the visible level.
        int backStackCount = f().d();
        Logger.debug("back stack count: %d", backStackCount);
        if (backStackCount > 0) {
            regions.remove(regions.size() - 1);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Up closes the screen without setting a result.
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onRegionSelected(Region region) {
        // A null region adds nothing and ends the walk with the path built so far.
        if (region != null) {
            regions.add(region);
        }
        // A pick at level 3 ends the walk; a pick at any other level opens the next list.
        if (region == null || region.getLevel() == 3) {
            finishWithResult();
        } else {
            // The path so far, joined with spaces, is handed to the next fragment.
            CharSequence regionPath = Region.join(regions, " ");
            f().a()
                    .b(R.id.container, RegionFragment.newInstance(region.getId(), regionPath))
                    .a(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .a((String) null)
                    .a();
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("com.velnozo.live.extra.ITEMS", regions);
        setResult(RESULT_OK, data);
        finish();
    }

}
