package com.britefen.welderex.ui.main.dialog

import android.widget.TextView
import d.g.a.a.g.d_2

class PhotoSampleDialogClickListener(private val dialog: d_2, val onClick: () -> Unit) :
    (TextView) -> Unit {

    /**
     * The callback runs first, so the dialog is still showing while it executes.
     */
    override fun invoke(p1: TextView) {
        onClick()
        dialog.dismiss()
    }
}
