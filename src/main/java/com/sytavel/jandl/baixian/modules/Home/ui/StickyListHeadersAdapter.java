/*
 * Adds two per-position methods to ListAdapter: one returns a header View and takes a convertView
 * that can be reused, the other returns a long header ID.
 */
package com.sytavel.jandl.baixian.modules.Home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public abstract interface StickyListHeadersAdapter extends ListAdapter
{
    public abstract View getHeaderView(int position, View convertView,
                                       ViewGroup parent);

    public abstract long getHeaderId(int position);
}
