/*
 * News headline list: ItemListFragment loads all news from the API and shows one title per row,
 * with no header and no click handling.
 */
package com.velnozo.live.ui.fragment;

import com.velnozo.live.api.ApiClient;
import com.velnozo.live.entity.News;

import java.util.List;

import rx.Observable;

public class NewsFragment extends ItemListFragment<News> {
    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    protected Observable<List<News>> load() {
        return ApiClient.service.getNews();
    }

    @Override
    protected CharSequence text(News news) {
        return news.title;
    }
}
