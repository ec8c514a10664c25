package com.sytavel.jandl.baixian.modules.Home.view.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {
    
    /**
     * Gets view for specified position
     * @param index the item index
     * @param cachedView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the view for specified position
     */
    View getItem(int index, View cachedView, ViewGroup parent);
	
	/**
	 * Gets count of items
	 */
    int getItemsCount();
	
	/**
     * Gets view for empty position
     * @param cachedView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return empty view
     */
    View getEmptyItem(View cachedView, ViewGroup parent);
    
    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister an observer that has previously been registered
     * @param observer the object to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
