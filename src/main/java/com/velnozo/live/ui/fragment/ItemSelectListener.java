/*
 * Callbacks from ProductSlideFragment: one for a product shown at a position, and one for the end
 * of the slides.
 */
package com.velnozo.live.ui.fragment;

public interface ItemSelectListener<T> {
    void onItemSelected(T item, int operateType, int position);

    void onSlideDone();
}
