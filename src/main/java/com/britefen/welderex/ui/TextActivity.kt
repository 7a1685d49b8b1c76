/*
 * Shows a title and body text from the launching intent by hosting one TextFragment: after the
 * theme and system-bar setup, onCreate copies both extras into the fragment's arguments under the
 * same keys and places the fragment in the container.
 */
package com.britefen.welderex.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.base.common.initSystemBars
import com.base.common.initWindow
import com.britefen.welderex.R
import com.systembar.util.SystemBarHelper

class TextActivity: AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setTheme(R.style.Theme_Text)
    setContentView(R.layout.activity_text)
    SystemBarHelper.setTransparent(this)
    SystemBarHelper.setLightMode(this)
    initWindow(this)
    initSystemBars(this)

    // A missing intent or extra becomes an empty string, so the fragment always receives both
    // keys.
    val title = intent?.getStringExtra(TextFragment.TITLE_KEY) ?: ""
    val content = intent?.getStringExtra(TextFragment.CONTENT_KEY) ?: ""

    supportFragmentManager.beginTransaction()
      .replace(R.id.container, TextFragment().apply {
        arguments = Bundle().apply {
          putString(TextFragment.TITLE_KEY, title)
          putString(TextFragment.CONTENT_KEY, content)
        }
      }, TextFragment::class.simpleName)
      .commit()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    finishAfterTransition()
  }
}
