/*
 * Base for fragments whose whole view is one piece of text. Subclasses store their data in the
 * arguments and call bind(), which does nothing until the view exists and otherwise re-runs
 * text().
 */
package com.velnozo.live.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows text() of its arguments. */
public abstract class TextFragment extends t {
    public TextFragment() {
        // Arguments exist from construction, so setters can run before the fragment is attached.
        setArguments(new Bundle());
    }

    protected abstract CharSequence text();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        // bind() finds the view by this id, so subclasses that inflate their own layout must use
        // it too.
        view.setId(android.R.id.text1);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bind();
    }

    protected void bind() {
        if (getView() != null) {
            ((TextView) getView().findViewById(android.R.id.text1)).setText(text());
        }
    }
}
