/*
 * Bottom-sheet dialog that shows subscription tips. onCreateView inflates the tips layout and
 * checks that its two required text views exist, failing fast with an exception that names the
 * first absent view. Once the view is attached, onViewCreated expands the sheet.
 */
package com.britefen.user.ui.buyProduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.britefen.user.R
import androidx.viewbinding.ViewBindings
import bottomsheet.expand
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubscribeTipsDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the tips layout and make sure its required views are present
        val view = inflater.inflate(2131492934, container, false)
        // missingId always holds the id being checked, so if a check fails the exception names
        // that view; the content view is checked before the title.
        var missingId = R.id.content
        if (ViewBindings.findChildViewById<TextView>(view, R.id.content) != null) {
            missingId = androidx.loader.R.id.title
            if (ViewBindings.findChildViewById<TextView>(view, androidx.loader.R.id.title) != null) {
                // The cast requires the layout root to be a NestedScrollView, otherwise a
                // ClassCastException is thrown.
                return view as NestedScrollView
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            expand()
        }
    }
}
