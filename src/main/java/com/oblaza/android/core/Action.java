package com.oblaza.android.core;

/**
 * A piece of work in three steps: init on the main thread, the slow part off it, then the update
 * back on the main thread.
 */
public interface Action {

    void init();

    void executeSlow();

    void updateAfterSlow();
}
