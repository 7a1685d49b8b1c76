/*
 * Observes the work list. Each new list replaces the adapter's data, and an empty list switches
 * the view model out of edit mode.
 */
package com.britefen.welderex.ui.main.work;

import androidx.lifecycle.Observer;

import java.util.List;

public final class WorkListObserver implements Observer {
    public final WorkFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        fragment.getWorkAdapter().setList(list);
        // Leave edit mode once the last work is gone.
        if (list.isEmpty()) {
            Boolean value = fragment.getViewModel().getEditModeLiveData().getValue();
            // A null edit-mode value counts as off, so toggleEditMode runs only when the mode is
            // known to be on.
            if (value == null ? false : value.booleanValue()) {
                fragment.getViewModel().toggleEditMode();
            }
        }
    }

    public WorkListObserver(WorkFragment workFragment) {
        this.fragment = workFragment;
    }
}
