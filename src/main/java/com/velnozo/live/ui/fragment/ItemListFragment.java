/*
 * Shared list screen: a subclass supplies load() and text(). onCreateView builds a ListView,
 * starts the load off the main thread, and appends each result to both items and the adapter so
 * row and item indexes match. Clicks are shifted past the optional header before reaching
 * onItemClick.
 */
package com.velnozo.live.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** A row for each item that load() gives, under header(). */
public abstract class ItemListFragment<T> extends t {
    /**
     * Cleared on every onCreateView, so it holds only the latest load; subclasses read it in
     * onItemClick.
     */
    protected final ArrayList<T> items = new ArrayList<>();

    public ItemListFragment() {
        // Arguments are set here so factory methods can write into getArguments() right after
        // construction.
        setArguments(new Bundle());
    }

    protected abstract Observable<List<T>> load();

    protected abstract CharSequence text(T item);

    protected CharSequence header() {
        return null;
    }

    protected void onItemClick(T item, int position) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        CharSequence header = header();
        if (header != null) {
            TextView headerView = new TextView(getActivity());
            headerView.setText(header);
            // Passing false as the last argument makes the header row unselectable, so clicks on
            // it do not reach the listener.
            list.addHeaderView(headerView, header, false);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Positions count the header. With one header, e.g., row position 1 maps to items
            // index 0.
            int index = position - list.getHeaderViewsCount();
            onItemClick(items.get(index), index);
        });
        // Clearing before the reload keeps items aligned with the fresh, empty adapter when the
        // view is recreated.
        items.clear();
        // No subscription is kept or cancelled. Results arrive on the main thread, and errors are
        // only logged.
        load().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    items.addAll(loaded);
                    for (T item : loaded) {
                        adapter.add(text(item));
                    }
                }, e -> Logger.log("load failed: " + e));
        return list;
    }
}
