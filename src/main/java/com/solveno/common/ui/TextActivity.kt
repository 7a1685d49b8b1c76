/*
 * Shows a title and body passed as intent extras by hosting a TextFragment in the container view
 * and copying both strings into the fragment's arguments under the same keys.
 */
package com.solveno.common.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.R
import ui.applyMaterialTransitions

class TextActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyMaterialTransitions()
        super.onCreate(savedInstanceState)
        setContentView(2131492895)
        // Missing extras become empty strings, so the fragment always receives non-null text.
        val title = intent?.getStringExtra("TITLE_KEY") ?: ""
        val content = intent?.getStringExtra("CONTENT_KEY") ?: ""

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container,
                TextFragment().apply {
                    arguments = Bundle().apply {
                        putString("TITLE_KEY", title)
                        putString("CONTENT_KEY", content)
                    }
                },
                TextFragment::class.simpleName)
            .commit()
    }

}
