/*
 * Callback that reports a click through the clicked item's int position.
 */
package com.mirara.app.utils;

public interface RvOnClickListener {
    public void onItemClick(int pos);
}
