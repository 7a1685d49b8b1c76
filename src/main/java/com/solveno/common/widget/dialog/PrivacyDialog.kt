/*
 * Shows a non-cancelable privacy consent dialog whose colors and confirm-button background come
 * from theme attributes read in onCreate and applied to the views in onCreateView. Once the
 * fragment is started, it builds the body text off the main thread. It attaches click spans and
 * link-colored spans to the terms and privacy phrases, then sets the text on the main thread.
 * Callers assign the three callback properties, and the reject button finishes the host activity.
 */
package com.solveno.common.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.solveno.common.R
import com.solveno.common.databinding.DialogPrivacyBinding
import com.solveno.common.exts.clicks
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import span.privacy
import span.term_service

class PrivacyDialog : Hilt_PrivacyDialog() {

    /**
     * Set by the host before the dialog is shown; each is invoked with a null-safe call, so
     * leaving one null makes that tap do nothing.
     */
    var onConfirmClick: (() -> Unit)? = null
    var onPrivacyPolicyClick: (() -> Unit)? = null
    var onTermsServiceClick: (() -> Unit)? = null

    private lateinit var binding: DialogPrivacyBinding
    private var fallbackIcon: Drawable? = null

    /**
     * Defaults used when the theme supplies no value; onCreate may overwrite each one and
     * onCreateView applies them, so changes made after the view exists are not shown.
     */
    private var titleColor = Color.BLACK
    private var contentColor = Color.parseColor("#FF505050")
    private var linkColor = Color.parseColor("#FE6D87")
    private var buttonTextColor = Color.WHITE
    private var backgroundColor = Color.WHITE
    /**
     * Copies the default content gray at construction; the themed fallback in onCreate uses the
     * themed content color instead.
     */
    private var declineColor = contentColor



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialogTheme)
        // With this false, back presses and outside taps do not dismiss the dialog, leaving the
        // two buttons as the only exits.
        isCancelable = false
        val context: Context = requireContext()
        // Colors and button background can be overridden by the current theme
        context.theme?.obtainStyledAttributes(com.solveno.common.R.styleable.styleableIds)?.run {
            try {
                // Each index picks one attribute from the styleable array; the second argument is
                // used when the theme leaves that attribute unset.
                backgroundColor = getColor(0, Color.WHITE)
                titleColor = getColor(6, Color.BLACK)
                contentColor = getColor(1, ContextCompat.getColor(context, R.color.black))
                linkColor = getColor(5, ContextCompat.getColor(context, R.color.blue))
                buttonTextColor = getColor(4, Color.WHITE)
                // This runs after the content color line, so its fallback is the themed content
                // color: if the theme sets index 1 but not index 2, the decline button matches the
                // body text.
                declineColor = getColor(2, contentColor)
                val drawable = getDrawable(3)
                // If the theme gives no drawable, the library's default background is used for the
                // confirm button.
                fallbackIcon = drawable ?: ContextCompat.getDrawable(context, R.drawable.privacy_dialog_bg_default)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Recycling in finally returns the typed array even when a read throws; the
                // exception is only printed, so fields read before the failure keep their themed
                // values and the rest keep their defaults.
                recycle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogPrivacyBinding.inflate(inflater, container, false).apply {
            binding = this
            content.setBackgroundColor(backgroundColor)
            title.setTextColor(titleColor)
            content.setTextColor(contentColor)
            negative.setTextColor(buttonTextColor)
            negative.background = fallbackIcon
            reject.setTextColor(declineColor)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a LinkMovementMethod, the text view does not route taps to clickable spans in
        // its text.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
        // The block starts once the fragment reaches STARTED and is suspended while the lifecycle
        // is below it.
        lifecycleScope.launchWhenStarted {
            // Strings and spans are built on a background dispatcher; only the final text
            // assignment switches to Main, because views must be touched on the main thread.
            withContext(Dispatchers.Default) {
                val content =
                    getString(R.string.privacy_content, getString(R.string.terms_of_service), getString(R.string.privacy_policy))
                val spannableStringBuilder = SpannableString(content)
                val termServiceText = getString(R.string.terms_of_service)
                // The end is start plus length, so the span covers exactly the inserted phrase,
                // e.g. a 16-character phrase found at 40 gives the range 40 to 56.
                val termServiceStart: Int = content.indexOf(termServiceText)
                val termServiceEnd: Int = termServiceStart + termServiceText.length
                spannableStringBuilder.setSpan(
                    term_service({ onTermsServiceClick?.invoke() },
                    ), termServiceStart, termServiceEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                val privacyText = getString(R.string.privacy_policy)
                // Searched from the end, so if the privacy phrase also occurs earlier in the
                // template, the spans go on its last occurrence.
                val privacyStart: Int = content.lastIndexOf(privacyText)
                val privacyEnd: Int = privacyStart + privacyText.length
                spannableStringBuilder.setSpan(
                    privacy({ onPrivacyPolicyClick?.invoke() }),
                    privacyStart,
                    privacyEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The link color is a separate span laid over the same ranges as the click spans.
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(linkColor),
                    privacyStart,
                    privacyEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(linkColor),
                    termServiceStart,
                    termServiceEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                withContext(Dispatchers.Main){
                    binding.content.text = spannableStringBuilder
                }

            }

        }

        // Confirm only invokes the callback; the dialog is not dismissed here.
        binding.negative.clicks {
            onConfirmClick?.invoke()
        }

        binding.reject.clicks {
            // Declining finishes the whole host activity rather than just closing the dialog.
            requireActivity().finish()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
