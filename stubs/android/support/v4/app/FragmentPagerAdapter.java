// Stand-in for the support FragmentPagerAdapter: a page is a fragment put in the pager.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final af manager;

    public FragmentPagerAdapter(af manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract t getItem(int position);

    public abstract CharSequence getPageTitle(int position);

    /**
     * Replaces and commits at once, unlike the library, which reuses fragments and commits in
     * finishUpdate.
     */
    public void instantiateItem(ViewGroup container, int position) {
        manager.a().b(container.getId(), getItem(position)).a();
    }
}
