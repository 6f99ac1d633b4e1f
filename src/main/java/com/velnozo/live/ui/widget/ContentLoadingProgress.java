/*
 * A ProgressBar subclass that only hands its context and attributes to ProgressBar.
 */
package com.velnozo.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgress extends ProgressBar {
    public ContentLoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
