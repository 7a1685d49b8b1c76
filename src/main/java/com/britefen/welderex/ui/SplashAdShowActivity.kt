/*
 * Shows a splash layout briefly, then hands off to the main screen. onCreate applies the theme,
 * inflates the binding, runs the shared activity setup and schedules the handoff on the root view.
 * onDestroy cancels that handoff if it has not run yet.
 */
package com.britefen.welderex.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solveno.base.util.configureActivity
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.databinding.SplashAdShowBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashAdShowActivity : AppCompatActivity() {

    lateinit var binding: SplashAdShowBinding

    /**
     * Finishing after the start keeps this screen out of the back stack.
     */
    private val openMain = Runnable {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.Theme_WeldeRex)

        binding = SplashAdShowBinding.inflate(layoutInflater).also { setContentView(it.root) }
        configureActivity(this)

        binding.root.postDelayed(openMain, 500)
    }

    override fun onDestroy() {
        // Removes the pending handoff so a destroyed activity never launches the main screen.
        binding.root.removeCallbacks(openMain)
        super.onDestroy()
    }

}
