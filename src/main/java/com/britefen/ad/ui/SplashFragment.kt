/*
 * Shows the splash screen full screen, starts the splash ad load through the injected config, and
 * moves on when the view model emits. EventObserver lets each holder through only once, the jumped
 * flag guards each view, and the jump itself runs as a JumpTask posted to the root view.
 */
package com.britefen.ad.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.britefen.ad.R
import com.britefen.ad.SplashConfig
import com.britefen.ad.databinding.SplashAdShowBinding
import common.JumpTask
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private lateinit var binding: SplashAdShowBinding

    @Inject
    lateinit var splashConfig: SplashConfig

    private val viewModel by viewModels<SplashViewModel>()

    private var jumped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag goes on the host activity's window, so it covers the whole activity and not
        // just this fragment.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is reset for each new view; after the view is recreated, the holder's flag still
        // stops the same event from firing a second time.
        jumped = false

        binding = SplashAdShowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = binding.imageView

        splashConfig.loadSplashAd()

        imageView.setImageResource(R.drawable.user)

        // Observing with viewLifecycleOwner ties the subscription to this view, so it ends when
        // the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, EventObserver<Int> {
            Logger.tag("SplashFragment")
            Logger.debug("jump to main page $jumped")

            if (!jumped) {
                jumped = true

                // Posting runs the jump later on the UI thread rather than inside the observer
                // callback.
                binding.root.post(JumpTask(this@SplashFragment))
            }
        })

    }

}
