/*
 * Callback for a RecyclerView item click, carrying the from value, the adapter position and the
 * clicked holder.
 */
package com.dream.magic.callvideo.model;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemListener {

    void onItemClick(int from, int position, RecyclerView.ViewHolder holder);
}
