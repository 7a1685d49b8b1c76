/*
 * Displays a title and content string read from its arguments under TITLE_KEY and CONTENT_KEY,
 * which the host must set before the view is created; the back button hands off to the host
 * activity's back handling.
 */
package com.britefen.welderex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.app.ui.databinding.FragmentTextBinding
import com.base.common.clickWithInterval
import com.base.common.initStatusBar

class TextFragment : Fragment() {

  private lateinit var binding: FragmentTextBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initStatusBar(0)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentTextBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      // A missing argument sets null text, which the TextView shows as empty.
      title.apply { text = arguments?.getString(TITLE_KEY) }
      contentText.apply { text = arguments?.getString(CONTENT_KEY) }

      backButton.clickWithInterval {
        // activity is null once the fragment is detached, so a late click then does nothing.
        this@TextFragment.activity?.onBackPressed()
      }
    }
  }

  companion object {
    const val TITLE_KEY = "TITLE_KEY"
    const val CONTENT_KEY = "CONTENT_KEY"
  }
}
