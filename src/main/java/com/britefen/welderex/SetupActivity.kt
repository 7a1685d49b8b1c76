/*
 * Wires up the activity at startup. It launches unlock-tip collection and nav-graph setup as
 * coroutines, and inflates and attaches the layout. It subscribes observers to the view model's
 * LiveData and flows, bound to this activity's lifecycle. It starts the analytics, SDK and WeChat
 * setup off the main thread, and consumes window insets on the root view.
 */
package com.britefen.welderex

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.solveno.common.utils.EventObserver
import com.britefen.welderex.databinding.MainActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MainActivity.setupActivity() {
    // repeatOnLifecycle suspends until the activity is resumed, so this can start before the
    // layout exists.
    lifecycleScope.launch {
        collectUnlockTipsWhenResumed()
    }

    binding = MainActivityBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    }

    // Launched after binding is assigned, so setupNavGraph can reach the inflated views.
    lifecycleScope.launch {
        setupNavGraph()
    }

    viewModel.apply {
        reviewedLiveData.observe(this@setupActivity, InReviewObserver.instance)

        adConfig.observe(this@setupActivity, AdConfigObserver.instance)

        vipLiveData.observe(this@setupActivity, FlagObserver.INSTANCE)

        hasShowHairEditStepOneLiveData.observe(this@setupActivity, FlagObserver.INSTANCE)

        hasShowHairEditStepTwoLiveData.observe(this@setupActivity, FlagObserver.INSTANCE)

        showScaleGestureTipsLiveData.observe(this@setupActivity, FlagObserver.INSTANCE)

        interstitialAdLiveData.observe(this@setupActivity, FlagObserver.INSTANCE)

        rewardLiveData.observe(this@setupActivity, EventObserver2.INSTANCE)

        userLiveData().observe(this@setupActivity, UserInfoObserver(this@setupActivity))

        // distinctUntilChanged keeps repeated equal ad-enabled values from reaching
        // AdShowObserver.
        val adEnableLiveData = adEnabledLiveData.distinctUntilChanged()
        adEnableLiveData.observe(this@setupActivity, AdShowObserver.instance)

        loginPayManager.userAndTokenLiveData.observe(
            this@setupActivity,
            ProfileSignInObserver(this, this@setupActivity)
        )

        // DialogStateHandler swaps the activity's result dialog for each DialogState delivered
        // through EventObserver.
        uiDataLiveData.observe(this@setupActivity, EventObserver(DialogStateHandler(this@setupActivity)))

        photoTipsTimesLiveData.observe(this@setupActivity, LevelObserver(this))

        lifecycleScope.launch {
            receiveMainEvent()
        }

        lifecycleScope.launch {
            collectPayEvents(this@setupActivity)
        }
    }

    // Huawei setup runs on Dispatchers.Default under LoggingExceptionHandler, so its three-second
    // delay never holds up the main thread.
    lifecycleScope.launch(Dispatchers.Default + LoggingExceptionHandler()) {
        setupHuaweiAnalyse()
    }

    lifecycleScope.launch(Dispatchers.IO) {
        setupUM()
    }

    lifecycleScope.launch(Dispatchers.Default) {
        setupWechat(this@setupActivity)
    }

    // Returning CONSUMED stops insets from being passed on to the root's children.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, _ ->

        WindowInsetsCompat.CONSUMED
    }
}
