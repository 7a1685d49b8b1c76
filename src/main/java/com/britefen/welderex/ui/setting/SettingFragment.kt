/*
 * Builds the settings screen as a list of card sections and routes each row tap to a web page, a
 * dialog, an external link or a system action. The fragment combines the user from MainViewModel
 * with the review flag, rebuilds the rows with settingItems on every change, and posts them to
 * SettingViewModel.items, which it also observes to fill the adapter. Row taps are told apart by
 * comparing the row title with localized strings, so the titles built in settingItems and the
 * checks in the adapter callback must use the same string resources. The enter transition is held
 * back in onCreateView until the list first lays out, and the adapter is detached from the
 * RecyclerView in onDestroyView.
 */
package com.britefen.welderex.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.solveno.common.exts.setOnSafeClick
import com.solveno.common.webview.WebViewModel
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.databinding.SettingFragmentBinding
import com.britefen.welderex.ui.setting.adapter.SettingAdapter
import com.britefen.welderex.ui.setting.dialog.ContactListDialog
import com.britefen.user.ui.buyProduct.startVipActivityDefault
import com.britefen.user.ui.login.LoginDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.view.doOnLayout
import app.ui.observer.ExternalLinks
import app.util2.NavGuard
import app.util2.openAppMarket
import app.util2.sendFeedbackEmail
import ui.adapter.AdapterItem
import com.britefen.welderex.ui.setting.adapter.AppSettingSectionType
import com.britefen.welderex.ui.setting.adapter.ArrowItem
import com.britefen.welderex.ui.setting.adapter.BlankItem
import com.britefen.welderex.ui.setting.adapter.CardListSectionItem
import ui.dp
import dagger.Lazy
import logging.Logger
import account.isLogin
import webview.WebViewLauncher

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {
    private lateinit var binding: SettingFragmentBinding

    @Inject
    lateinit var lazyDependency: Lazy<NavGuard>

    private val settingViewModel by viewModels<SettingViewModel>()

    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * The adapter is created once per fragment instance, so it outlives any single view. In the
     * click callback the branches are checked in order and the first title match wins.
     */
    private val settingAdapter by lazy {
        SettingAdapter(
            onPreviewAlbumItemClick = { _, constantsItem, _ ->
                if (constantsItem.title == getString(R.string.mine_vip)) {
                    startVipActivityDefault()
                } else if (constantsItem.title == getString(R.string.contact_customer_service) ||
                    constantsItem.title == getString(R.string.mine_notice_center)
                ) {
                    // This reads the current value only, so it is null if the user has not loaded
                    // yet, and then no extra parameters are sent.
                    val user = mainViewModel.userLiveData().value
                    // Logged-in users pass their profile and device info to the support page
                    val extraParams = if (user?.isLogin() == true) {
                        val openId = user.wechatUserId
                        val nickName = user.nickName
                        val headimgurl = user.headimgurl

                        val brand = Build.BRAND
                        val model = Build.MODEL
                        val version = Build.VERSION.RELEASE

                        // For example, a BRAND of "google", a MODEL of "Pixel 7" and a RELEASE of
                        // "14" give "google_Pixel 7_14".
                        val device = "${brand}_${model}_${version}"

                        "nickname=${nickName}&avatar=${headimgurl}&openid=${openId}&clientInfo=${device}&customInfo=huawei(1.4.8.9)"
                    } else {
                        null
                    }

                    // The query string built above, or null, is handed to the web view together
                    // with the page address and the title resource.
                    val simple = WebViewModel.Simple("https://support.qq.com/products/YOUR_PRODUCT_ID",  R.string.contact_customer_service, extraParams)
                    WebViewLauncher.openWebView(this, simple)
                } else if (constantsItem.title == getString(R.string.feedback_advice)) {
                    sendFeedbackEmail()
                } else if (constantsItem.title == getString(R.string.mine_privacy_policy)) {
                    ExternalLinks.openPrivacyPolicy(this)
                } else if (constantsItem.title == getString(R.string.mine_user_service_policy)) {
                    ExternalLinks.openUserAgreement(this)
                } else if (constantsItem.title == getString(R.string.mine_contact)) {
                    // Each tap creates a new dialog. Its callbacks copy the tapped value under a
                    // label taken from the dialog's resources, then show a confirmation.
                    val dialog = ContactListDialog()
                    dialog.onEmailClick = { email ->
                        copyToClipboard(dialog.getString(R.string.email_number), email)
                        showCopySuccessDialog(R.string.copy_email_success)
                    }

                    dialog.onPhoneClick = { phone ->
                        copyToClipboard(dialog.getString(R.string.qq_number), phone)
                        showCopySuccessDialog(R.string.copy_phone_success)
                    }
                    dialog.show(childFragmentManager, "ContactListDialog")
                } else if (constantsItem.title == getString(R.string.mine_praise)) {
                    openAppMarket(null)
                } else if (constantsItem is ArrowItem.ImageTitleImage ||
                    constantsItem.title == getString(R.string.hint_login_account)
                ) {
                    // The type check comes after every title check, so an ImageTitleImage row,
                    // which is the logged-in header, opens the login dialog only when its title
                    // matches none of the branches above.
                    LoginDialogFragment.showDialog(childFragmentManager)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingFragmentBinding.inflate(inflater, container, false)
        // This must be matched by startPostponedEnterTransition in the items observer, or the
        // enter transition never starts.
        postponeEnterTransition()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            backButton.setOnSafeClick {
                findNavController().navigateUp()
            }

            version.text = getString(R.string.version, "1.4.8.9")

            recyclerView.run {
                // The list keeps a fixed size, so adapter changes do not make the RecyclerView
                // re-measure itself.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = settingAdapter
            }
        }

        // The list is shown once it is set; the postponed enter transition starts after its
        // layout.
        settingViewModel.items.observe(viewLifecycleOwner) { list ->
            settingAdapter.setList(list)
            // This runs on every list emission. doOnLayout waits for the next layout pass, or runs
            // at once if the view is already laid out.
            binding.recyclerView.doOnLayout {
                startPostponedEnterTransition()
            }
        }

        // switchMap moves to a new mapped review source each time the user changes. Each Pair
        // therefore holds the latest user and the latest review flag, and nothing is emitted until
        // reviewedLiveData has a value.
        val userLiveData = mainViewModel.userLiveData().switchMap { user ->
            Logger.logI("user is ${user.id}, ${user.nickName}, ${user.sex}")

            mainViewModel.reviewedLiveData.map { isInReview: Boolean ->
                Logger.logI("user is ${user.id}, ${user.nickName}, ${user.sex}, isInReview: $isInReview")
                return@map Pair(user, isInReview)
            }
        }

        // The review flag is inverted here: isInReview true gives reviewPassed false, which leaves
        // out the login section and the rate row. postValue sends the list to the items LiveData,
        // and the observer above then updates the adapter.
        userLiveData.observe(viewLifecycleOwner) { (user, isInReview) ->
            settingViewModel.items.postValue(settingItems(user, !isInReview))
        }
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so clearing it here detaches the destroyed
        // RecyclerView from it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * The cards of the list: the login row and the rate row only outside review.
     */
    private fun settingItems(user: com.britefen.user.datastore.User, reviewPassed: Boolean): List<AdapterItem> {
        val loginItems = ArrayList<AdapterItem>()
        // An id above zero counts as logged in and shows the nickname and avatar. Zero or a
        // negative id shows the login prompt instead.
        if (user.id > 0) {
            loginItems.add(ArrowItem.ImageTitleImage(getString(R.string.incentive_tips_sent, user.nickName), user.headimgurl))
        } else {
            loginItems.add(ArrowItem.ImageTitle(getString(R.string.hint_login_account), getString(R.string.mine_login_tip)))
        }
        val commonItems = ArrayList<AdapterItem>()
        if (reviewPassed) {
            commonItems.add(ArrowItem.ImageTitle(R.drawable.mine_icon_menu_praise_btn, getString(R.string.mine_praise)))
        }
        commonItems.add(ArrowItem.ImageTitle(R.drawable.private_policy, getString(R.string.mine_privacy_policy)))
        commonItems.add(ArrowItem.ImageTitle(R.drawable.service_policy, getString(R.string.mine_user_service_policy)))
        val tipsItems = listOf<AdapterItem>(
            ArrowItem.ImageTitle(R.drawable.mine_icon_notice_btn, getString(R.string.mine_notice_center)),
            ArrowItem.ImageTitle(R.drawable.vip_icon, getString(R.string.mine_vip))
        )
        // With reviewPassed false the list holds five entries: Common, spacer, Tips, spacer,
        // Contact. With reviewPassed true the Login section and a spacer come first, making seven.
        val items = ArrayList<AdapterItem>()
        if (reviewPassed) {
            items.add(CardListSectionItem(loginItems, AppSettingSectionType.Login))
            // The 8 dp spacer height is converted to a pixel value, and toInt truncates any
            // fraction.
            items.add(BlankItem(8.dp.toInt()))
        }
        items.add(CardListSectionItem(commonItems, AppSettingSectionType.Common))
        items.add(BlankItem(8.dp.toInt()))
        items.add(CardListSectionItem(tipsItems, AppSettingSectionType.Tips))
        items.add(BlankItem(8.dp.toInt()))
        items.add(
            CardListSectionItem(
                listOf(ArrowItem.ImageTitle(R.drawable.mine_icon_contact_btn, getString(R.string.mine_contact))),
                AppSettingSectionType.Contact
            )
        )
        return items
    }

    private fun copyToClipboard(label: String, text: String) {
        // The clipboard system service is cast to ClipboardManager. requireContext throws if the
        // fragment is not attached.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }

    private fun showCopySuccessDialog(@StringRes messageResId: Int) {
        ResultDialog.show(childFragmentManager) {
            // The confirmation is set to dismiss itself, with 1000L passed as the delay.
            setAutoDismiss(true, 1000L)
            setContent(messageRes = messageResId, iconRes = R.drawable.ic_success)
        }
    }
}
