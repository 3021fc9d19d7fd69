/*
 * Callback with one method that takes no arguments and returns nothing; implementers decide what
 * happens when it is called.
 */
package com.mirara.app.utils;

public interface EpisodeNextPrevListener {
    public void onNextClick();
}
