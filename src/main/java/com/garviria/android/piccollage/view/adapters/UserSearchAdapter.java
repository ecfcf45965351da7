/*
 * Backs a list of found users with one extra row, a ProgressBar, while a query is loading.
 * startLoading names the query and adds that row; setUsers or a matching finishLoading removes it,
 * so a finish for an older query leaves a newer query's row in place. Positions below users.size()
 * are user rows, view type 0, and the one position past them is the loading row, view type 1.
 */
package com.garviria.android.piccollage.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.garviria.android.piccollage.model.gson.PicUser;
import com.garviria.android.piccollage.model.gson.PicUsersData;

import java.util.ArrayList;
import java.util.List;

/**
 * Found users, each with a follow button, and a loading row while users for a query are on their
 * way.
 */
public class UserSearchAdapter extends BaseAdapter {
    private final Context context;
    private final UserSearchListener listener;
    private final List<PicUser> users = new ArrayList<>();
    /**
     * The query whose results are awaited; non-null exactly while the loading row is counted.
     */
    private String loadingQuery;

    public UserSearchAdapter(Context context, UserSearchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setUsers(PicUsersData data) {
        // Appends to the users already held, and only clear empties the list. onEmpty fires only
        // when the whole list, not just this batch, is empty.
        users.addAll(data.getUsers());
        loadingQuery = null;
        notifyDataSetChanged();
        if (users.isEmpty()) listener.onEmpty();
    }

    public void clear() {
        users.clear();
        notifyDataSetChanged();
    }

    public void startLoading(String query) {
        loadingQuery = query;
        notifyDataSetChanged();
    }

    /** Drops the loading row, if it is this query's. */
    public void finishLoading(String query) {
        if (query != null && query.equals(loadingQuery)) {
            loadingQuery = null;
            notifyDataSetChanged();
        }
    }

    /** The user of a row, or null for the loading row. */
    public PicUser getUser(int position) {
        return position < users.size() ? users.get(position) : null;
    }

    @Override
    public int getCount() {
        // With three users and a query loading, the count is 4 and position 3 is the loading row.
        return users.size() + (loadingQuery != null ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < users.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= users.size()) {
            return convertView != null ? convertView : new ProgressBar(context);
        }
        // The cast holds because getItemViewType gives user rows their own type, so the list only
        // passes a SearchItemView back here.
        SearchItemView view = convertView != null ? (SearchItemView) convertView : new SearchItemView(context, listener);
        view.bind(users.get(position));
        return view;
    }
}
