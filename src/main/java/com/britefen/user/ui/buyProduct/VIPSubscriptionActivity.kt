/*
 * Hosts NewVIPSubscriptionFragment behind a transparent status bar. onCreate forwards the VIP_TAG
 * extra to the fragment, wires observers to the view model's rect, scroll progress and user
 * LiveData, and records a successful payment from the pay-result flow. Scroll changes move the
 * background and turn scrollY into a 0 to 1 progress value that feeds PayStateObserver. On destroy
 * the activity reports the tag and whether a purchase happened to the configured VIP event
 * listener.
 */
package com.britefen.user.ui.buyProduct

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.solveno.common.exts.collectFlow
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.databinding.ActivityVipSubscriptionBinding
import com.google.android.material.R
import dagger.hilt.android.AndroidEntryPoint
import callbacks.PayStateObserver
import app.buyproduct.observers.UserLogObserver
import app.buyproduct.observers.VipActivityRectObserver
import statusbar.setupStatusBar
import ui.applyMaterialTransitions

@AndroidEntryPoint
class VIPSubscriptionActivity :
    Hilt_VIPSubscriptionActivity(),
    NestedScrollView.OnScrollChangeListener {
    lateinit var binding: ActivityVipSubscriptionBinding
    val viewModel: SubscriptionViewModel by viewModels()
    var vipTag: String? = null
    var hasPaid: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        applyMaterialTransitions()

        // The theme is set before super.onCreate so that every view inflated afterwards uses it.
        setTheme(2131886608)

        super.onCreate(savedInstanceState)
        // The enter transition stays on hold until startPostponedEnterTransition is called.
        postponeEnterTransition()

        binding = ActivityVipSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val vipFragment = NewVIPSubscriptionFragment()
        // Without the extra, vipTag stays null and the fragment gets no arguments.
        vipTag =
            intent
                ?.extras
                ?.getString(VIP_TAG)
                ?.also { vipTag ->
                    val args =
                        Bundle().apply {
                            putString(VIP_TAG, vipTag)
                        }
                    vipFragment.arguments = args
                }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, vipFragment)
            .commit()

        // set Transparent StatusBar
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            statusBarColor = Color.TRANSPARENT
        }

        setupStatusBar()

        viewModel.rectObservable.observe(this, VipActivityRectObserver(this))
        viewModel.scrollProgressLiveData.observe(this, PayStateObserver(this, 1))
        viewModel.user.observe(this, UserLogObserver.INSTANCE)

        // Only Success sets hasPaid, and nothing resets it, so one success holds for the rest of
        // this activity's life.
        collectFlow(viewModel.userEventRepository.payResultEvents(), this) { event ->
            when (event) {
                is PayResultEvent.Success -> hasPaid = true
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // The purchase counts only if the user was not VIP at the snapshot; a user who was already
        // VIP reports false even after paying.
        val hasPurchase = !viewModel.isVip && hasPaid
        // Nothing is reported when no listener is set, and a missing tag is sent as an empty
        // string.
        viewModel.buyConfig.vipEventListener?.onExitVipFragment(vipTag.orEmpty(), hasPurchase)
        super.onDestroy()
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        binding.contentLayout.bgTranslateY = -scrollY.toFloat()
        val totalHeight = binding.contentLayout.bgRectF.height()
        // Skips the update until the background has a height, which also avoids dividing by zero.
        if (totalHeight <= 0) return
        val progress =
            if (scrollY.toFloat() < 0) {
                0f
            } else {
                // Progress reaches 1 over the first third of the height: with a height of 900,
                // scrollY 150 gives 0.5, and anything above 300 gives 1.
                val maxProgressDistance = totalHeight / 3
                if (scrollY > maxProgressDistance) {
                    1f
                } else {
                    scrollY / maxProgressDistance
                }
            }
        viewModel.scrollProgress.value = progress
    }

    companion object {
        const val VIP_TAG = "VIP_TAG"
    }
}
