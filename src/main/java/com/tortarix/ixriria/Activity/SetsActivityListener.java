package com.tortarix.ixriria.Activity;

import app.adapter.SetAdapter;

// Listener attached to the sets adapter, bound to the hosting activity
public final class SetsActivityListener implements SetAdapter.SetListener {
    /**
     * Holds a strong reference to the activity for as long as the adapter keeps this listener.
     */
    public final SetsActivity activity;

    public SetsActivityListener(SetsActivity activity) {
        this.activity = activity;
    }
}
