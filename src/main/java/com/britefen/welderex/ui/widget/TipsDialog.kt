package com.britefen.welderex.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.britefen.welderex.R
import com.solveno.common.widget.dialog.BaseDialogFragment

/**
 * A dialog that shows one tip text (MainActivity: the free unlocks just got).
 */
class TipsDialog : BaseDialogFragment() {

    private var content: CharSequence? = null

    fun setContent(content: CharSequence) {
        this.content = content
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tips, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content = content ?: savedInstanceState?.getCharSequence(KEY_CONTENT)
        view.findViewById<TextView>(R.id.content).text = content
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(KEY_CONTENT, content)
    }

    /**
     * block runs before show, so what it sets is in place when the view is created.
     */
    fun show(manager: FragmentManager, block: TipsDialog.() -> Unit): TipsDialog {
        block()
        show(manager, TipsDialog::class.java.simpleName)
        return this
    }

    private companion object {
        const val KEY_CONTENT = "content"
    }
}
