/*
 * Implements the feedback entry screen. Submit stays enabled only while the feedback field has
 * text, and a counter shows the current length against 300. Each time the fragment starts, it
 * focuses the field and raises the soft keyboard. Back hides the keyboard for both input fields
 * before navigating up.
 */
package com.britefen.welderex.ui.setting.feedback

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import com.base.common.initStatusBar
import com.base.common.initTransitions
import com.solveno.common.exts.hideKeyboard
import com.solveno.common.exts.onClick
import com.britefen.welderex.R
import com.britefen.welderex.databinding.FeedbackFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment() {
    private lateinit var binding: FeedbackFragmentBinding

    /**
     * Reads the current text, enabling submit only when it is non-empty. For example, 12
     * characters gives "12/300" formatted into the count string.
     */
    private fun updateCounter() {
        binding.submitButton.isEnabled = binding.feedbackText.text.isNotEmpty()
        binding.textCount.text = getString(
            R.string.feedback_text_count,
            """${binding.feedbackText.text.length}/300"""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTransitions()
        initStatusBar(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs on every start, so the keyboard reopens when the screen returns from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        with(binding.feedbackText) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial call makes an empty field start with submit disabled and the count at
        // "0/300".
        updateCounter()

        binding.backButton.onClick {
            // Both fields are handled because either may hold focus and the keyboard.
            hideKeyboard(binding.feedbackText)
            hideKeyboard(binding.emailText)
            findNavController().navigateUp()
        }


        binding.feedbackText.addTextChangedListener(object : TextWatcher {
            // After every edit, the count and the submit state are recomputed from the field's
            // full text.
            override fun afterTextChanged(editText: Editable?) {
                val length = editText.toString().length
                binding.textCount.text = getString(R.string.feedback_text_count, "$length/300")
                updateCounter()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //Ignore
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Ignore
            }
        })
    }
}
