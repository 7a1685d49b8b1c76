/*
 * Main screen fragment that sets up the window, hosts the bottom tab bar and computes the camera
 * preview rectangle for the shared activity view model. Setup runs in order: onCreate adjusts the
 * window, onCreateView inflates the binding, and onViewCreated wires listeners and observers.
 * Payment checks use the shared resultDialog field. The check actions open a non-cancelable
 * loading dialog through the companion helper and store it there. The payResultEvent collector
 * closes that dialog, then shows a success dialog or a failure toast. Unfinished orders from the
 * pay manager are passed to FragmentChangeObserver.
 */
package com.britefen.welderex.ui.main

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.base.common.initStatusBar
import com.solveno.common.exts.clickDebounce
import com.solveno.common.exts.collectWithLifecycle
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.ad.AdManager
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.SelectPhotoSource
import com.britefen.welderex.analyse.RemoteConfig
import com.britefen.welderex.databinding.MainFragmentBinding
import com.britefen.welderex.ui.main.widget.BottomBar
import com.britefen.welderex.ui.main.widget.BottomBarTab
import com.britefen.user.data.model.PayResultEvent
import com.britefen.user.ui.buyProduct.startVipActivityDefault
import app.ui.AspectRects
import app.ui.observers.BottomBarTabObserver
import app.ui.observers.ChangeHairCutObserver
import app.ui.observers.SwitchingObserver
import app.ui.observers.TitleObserver
import app.util2.NavGuard
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import java.util.HashMap
import javax.inject.Inject
import kotlin.math.abs
import ui.showFragmentToast

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainFragmentBinding

    /**
     * Hilt injects these fields during attach. Lazy defers building the instance until get() is
     * first called.
     */
    @Inject lateinit var adManagerLazy: Lazy<AdManager>
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var loginPayManagerLazy: Lazy<NavGuard>

    /**
     * Loading dialog shown while a payment result is queried. It is set by
     * showQueryPayResultLoadingDialog and dismissed and nulled when any payResultEvent arrives.
     */
    var resultDialog: ResultDialog? = null

    /**
     * Scoped to this fragment, while activityMainViewModel is shared with everything else under
     * the same activity.
     */
    private val viewModel: MainFragmentViewModel by viewModels()
    private val activityMainViewModel: MainViewModel by activityViewModels()

    /**
     * Keyed by tab, so each tab holds at most one Fragment, and a second put for the same tab
     * replaces the first.
     */
    val tabFragments = HashMap<BottomBarTab, Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar(0)
        // Leaves fullscreen mode so the status bar stays visible on the main screen.
        requireActivity().window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
        requireActivity().window.setBackgroundDrawableResource(R.color.mainBackground)
    }

    /**
     * Exposes the activity-scoped view model to the check and clear actions and to the observers.
     */
    fun getMainViewModel() = activityMainViewModel
    /**
     * onConfirm is required and onCancel is optional. Tying the dialog to the fragment's own
     * lifecycle, not the view lifecycle, dismisses it when the fragment is destroyed.
     */
    fun showConfirmPayResultDialog(onCancel: (() -> Unit)? = null, onConfirm: () -> Unit) {
        MaterialDialog(requireContext()).apply {
            message(R.string.text_confirm_pay_result_message)
            positiveButton(R.string.text_button_confirm) {
                onConfirm()
            }
            negativeButton(R.string.text_button_cancel) {
                onCancel?.invoke()
            }
            lifecycleOwner(this@MainFragment)
            show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = MainFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on viewLifecycleOwner so the callback goes away with the view. It consumes
        // every back press and finishes the activity, either at once or after the exit
        // interstitial's callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (getMainViewModel().isHuaweiChannel() ||
                getMainViewModel().shouldShowInterstitialWhenExit().not()
            ) {
                requireActivity().finish()
            } else {
                getMainViewModel().showInterstitialAdWhenExit {
                    requireActivity().finish()
                }
            }
        }

        //初始化底部tab
        binding.bottomBar.onTabChangedListener = object: BottomBar.OnTabChangedListener{
            override fun onTabChanged(bottomBarTab: BottomBarTab) {
                // postValue delivers on the main thread later, and only the last of several quick
                // posts is kept.
                viewModel.selectedTab.postValue((bottomBarTab))
            }
        }
        binding.bottomBar.imageClickAction = {
            getMainViewModel().setSelectPhotoSource(SelectPhotoSource.MainScreen)
        }

        //动态设置previewRect
        if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            val topHeight = resources.getDimension(R.dimen.top_height)
            val targetWidth = abs(binding.root.width)
            // Height left below the top bar and the top_height dimension, e.g. 1920 - 150 - 200 =
            // 1570 px with width 1080. abs turns a negative difference positive rather than
            // clamping it to zero.
            val targetHeight = abs(binding.root.height - binding.topBar.height - topHeight.toInt())
            getMainViewModel().let { mainViewModel ->
                val targetRect = RectF()
                // Fills targetRect using aspect 0.75 within the computed width and height.
                AspectRects.cropToAspect(targetWidth, targetHeight, 0.75f, targetRect)
                Logger.debug("target width: ${binding.topBar.width}, height: $targetHeight, targetRect: $targetRect")
                mainViewModel.previewRect = targetRect
            }
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int, oL: Int, oT: Int, oR: Int, oB: Int
                ) {
                    // Removed first so the rect is computed exactly once, on the first layout
                    // after registration.
                    v.removeOnLayoutChangeListener(this)
                    val topHeight = resources.getDimension(R.dimen.top_height)
                    val targetWidth = abs(binding.root.width)
                    val targetHeight = abs(binding.root.height - binding.topBar.height - topHeight.toInt())
                    getMainViewModel().let { mainViewModel ->
                        val targetRect = RectF()
                        AspectRects.cropToAspect(targetWidth, targetHeight, 0.75f, targetRect)
                        Logger.debug("target width: ${binding.topBar.width}, height: $targetHeight, targetRect: $targetRect")
                        mainViewModel.previewRect = targetRect
                    }
                }
            })
        }

        // Debounced so rapid taps do not open the VIP screen repeatedly.
        binding.vipIcon.clickDebounce {
            startVipActivityDefault()
        }

        with(viewModel) {
            // distinctUntilChanged stops the tab observer from running again when the same tab is
            // emitted twice.
            selectedTabSource.distinctUntilChanged().observe(viewLifecycleOwner, BottomBarTabObserver(this@MainFragment))
            tabTitle.observe(viewLifecycleOwner, TitleObserver(this@MainFragment))
        }

        // All observers use viewLifecycleOwner so a recreated view does not add duplicate
        // observers on the shared view model.
        getMainViewModel().let { mainViewModel ->
            mainViewModel.mainEventLiveData.observe(
                viewLifecycleOwner,
                ChangeHairCutObserver(this)
            )
            mainViewModel.reviewedLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 0))
            mainViewModel.loginPayManager.payResultEvent.collectWithLifecycle(viewLifecycleOwner) {
                // Every event closes the loading dialog, including events that are neither success
                // nor failure, which show nothing else.
                resultDialog?.dismiss()
                resultDialog = null
                if (it == PayResultEvent.Success) {
                    ResultDialog.show(childFragmentManager) {
                        // The success dialog closes itself after 1000 ms.
                        setAutoDismiss(true, 1000L)
                        setContent(R.string.text_success, iconRes = R.drawable.ic_success)
                    }
                } else if (it == PayResultEvent.Failed) {
                    showFragmentToast(R.string.pay_failed)
                }
            }

            // Each change to the pending order is handed to FragmentChangeObserver.
            mainViewModel.loginPayManager.unFinishedOrderLiveData.observe(viewLifecycleOwner, FragmentChangeObserver(this, 0))
        }
    }

    companion object {

        const val defaultIndex = 0
        /**
         * Non-cancelable, so back or an outside tap cannot close it, and only the payResultEvent
         * collector does. A second call before a result replaces the stored reference, so only the
         * newest dialog is closed there.
         */
        fun showQueryPayResultLoadingDialog(f: MainFragment) {
            val dialog = ResultDialog()
            dialog.setContentAndSpin(R.string.querying_pay_result)
            dialog.isCancelable = false
            dialog.show(f.childFragmentManager, "ResultDialog")
            f.resultDialog = dialog
        }
    }

    /**
     * Only calls super, so binding keeps pointing at the destroyed view until onCreateView runs
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
