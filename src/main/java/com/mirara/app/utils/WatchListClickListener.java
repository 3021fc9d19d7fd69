/*
 * Callback that passes a boolean status along with a post id string when an item is clicked.
 */
package com.mirara.app.utils;

public interface WatchListClickListener {
    public void onItemClick(boolean status, String postId);
}
