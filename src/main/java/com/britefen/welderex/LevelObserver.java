/*
 * Watches an integer level and flags the view model's level as low when it drops below 3, e.g. 2
 * sets isLevelLow true.
 */
package com.britefen.welderex;

import androidx.lifecycle.Observer;

public final class LevelObserver implements Observer {
    public final MainViewModel viewModel;

    public LevelObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public final void onChanged(Object t) {
        Integer level = (Integer) t;
        viewModel.isLevelLow = level.intValue() < 3;
    }
}
