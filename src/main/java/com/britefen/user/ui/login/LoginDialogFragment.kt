/*
 * Shows a bottom-sheet dialog that either starts a WeChat login or logs the current user out,
 * depending on the user state from the injected LoginPayManager. After the view is created, themed
 * colors are read from the LoginDialogStyle attributes, and the user LiveData redraws the
 * greeting, the id and the button state. A login click shows a non-cancelable spinner, and the
 * loginResultEvent collector later closes it. On success, the collector runs the callback set
 * through loginSuccess and then dismisses the dialog. showDialog wires that callback to a
 * short-lived success notice.
 */
package com.britefen.user.ui.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.solveno.common.exts.collectWithLifecycle
import com.solveno.common.exts.setThrottledClickListener
import com.solveno.common.exts.viewColor
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.user.R
import com.britefen.user.data.model.LoginEvent
import com.britefen.user.databinding.FragmentWechatLoginDialogBinding
import com.britefen.user.datastore.User
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.util2.BottomSheetShowListener
import logging.Logger
import account.isLogin
import ui.configureWindowFlags
import ui.showFragmentToast
import javax.inject.Inject

@AndroidEntryPoint
@Keep
class LoginDialogFragment : Hilt_LoginDialogFragment() {

    /**
     * Only valid from onCreateView onward; every use comes from that point or from callbacks
     * registered in onViewCreated.
     */
    private lateinit var binding: FragmentWechatLoginDialogBinding

    @Inject
    lateinit var viewModel: LoginPayManager
    
    /**
     * Kept only in this instance's field, not in fragment arguments, so it is null unless
     * loginSuccess was called on this exact object.
     */
    private var onLoginSuccess: (() -> Unit)? = null

    /**
     * Non-null only while a login request is in flight; the result collector dismisses it and
     * clears it.
     */
    private var loadingDialog: ResultDialog? = null

    /**
     * These stay transparent until onViewCreated resolves them from the style, which happens
     * before the user observer is registered.
     */
    @ColorInt
    private var loginButtonColor: Int = Color.TRANSPARENT
    @ColorInt
    private var logoutButtonColor: Int = Color.TRANSPARENT

    /**
     * Passing true follows resource references, so an attribute that points at a color resource
     * still yields the final color value in data.
     */
    @ColorInt
    private fun themeColor(context: Context, @AttrRes attr: Int): Int {
        val tv = TypedValue()
        context.theme.resolveAttribute(attr, tv, true)
        return tv.data
    }

    /**
     * Loads a new ripple background on each call and tints it: the logout color when logged in,
     * otherwise the login color.
     */
    private fun updateLoginButton(loggedIn: Boolean) {
        val bg = ContextCompat.getDrawable(requireContext(), R.drawable.bg_ripple_oval)
        bg?.let {
            DrawableCompat.setTint(it, if (loggedIn) logoutButtonColor else loginButtonColor)
            binding.loginButton.background = it
        }
    }

    /**
     * The text fields check viewModel.isLogin(), while the delete-account visibility and the
     * button tint check the delivered user.
     */
    private fun onUserChanged(user: User){
        binding.title.text = if (viewModel.isLogin()) {
            getString(R.string.named_greeting, viewModel.getUserNickName())
        } else {
            getString(R.string.welcome_greeting)
        }
        binding.userId.text = if (viewModel.isLogin()) {
            // Falls back to an empty id inside the formatted string when the LiveData has no value
            // yet.
            getString(R.string.user_id, viewModel.userLiveData.value?.id ?: "")
        } else {
            ""
        }
        binding.loginButtonText.text = if (viewModel.isLogin()) {
            getString(R.string.logout)
        } else {
            getString(R.string.wechat_login)
        }
        binding.deleteAccount.isVisible = user.isLogin()
        updateLoginButton(user.isLogin())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Remove dialog background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The binding is not attached to the container; the dialog fragment adds the returned root
        // itself.
        binding =
            FragmentWechatLoginDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?. window?.configureWindowFlags()

        (dialog as? BottomSheetDialog)?.apply {
            // The show listener is only installed when the hosting dialog really is a
            // BottomSheetDialog.
            setOnShowListener(BottomSheetShowListener(this))
        }

        // Resolve dynamic colors from XML attrs
        val ta = requireContext().obtainStyledAttributes(R.styleable.LoginDialogStyle)
        // Each index is a position in the LoginDialogStyle styleable array, and the second
        // argument is used when the theme leaves that attribute unset.
        val titleColor = ta.getColor(6, view.viewColor(R.color.primaryBlue))
        val bodyColor = ta.getColor(5, view.viewColor(R.color.colorDefault))
        val dividerColor = ta.getColor(2, view.viewColor(R.color.lightGray))
        val deleteAccountColor = ta.getColor(1, view.viewColor(R.color.flutterError))
        loginButtonColor = ta.getColor(3, view.viewColor(R.color.wechatGreen))
        // Unlike the others, the logout fallback comes from the theme's colorPrimary rather than a
        // fixed color resource.
        logoutButtonColor = ta.getColor(4, themeColor(requireContext(), android.R.attr.colorPrimary))

        // Apply resolved colors to UI
        binding.title.setTextColor(titleColor)
        binding.userId.setTextColor(bodyColor)
        binding.message.setTextColor(bodyColor)
        binding.cancelButton.setTextColor(bodyColor)
        binding.deleteAccount.setTextColor(deleteAccountColor)
        binding.divider.setBackgroundColor(dividerColor)

        // This must run after every getColor call above, because the typed array cannot be read
        // once it is recycled.
        ta.recycle()

        viewModel.tokenLiveData.observe(viewLifecycleOwner) {

        }
        // 用户数据变化时更新 UI
        viewModel.userLiveData.observe(viewLifecycleOwner, ::onUserChanged)
        
        viewModel.loginResultEvent
            .collectWithLifecycle(viewLifecycleOwner) { loginResult ->
                Logger.e("login result $loginResult")
                // The spinner is closed before the result is inspected, so it disappears on
                // success, failure and any other event.
                loadingDialog?.let {
                    it.dismiss()
                    loadingDialog = null
                }
                when (loginResult) {
                    is LoginEvent.LoginSuccess -> {
                        // The callback runs before dismiss so the caller can react while this
                        // fragment is still attached.
                        onLoginSuccess?.invoke()
                        dismiss()
                    }

                    is LoginEvent.LoginFailed -> {
                        showFragmentToast(R.string.login_failed)
                    }

                    else -> {}
                }

            }

        binding.loginButton.setThrottledClickListener {
            
            // Without WeChat installed, neither login nor logout is attempted; a toast is shown
            // and the dialog closes.
            if (!viewModel.isWechatInstalled()) {
                showFragmentToast(R.string.wechat_not_installed)

                dismiss()
                return@setThrottledClickListener
            }
            if (viewModel.isLogin()) {
                viewModel.wechatLogout {
                    Logger.log("wechatLogout complete, dismiss dialog")
                    dismiss()
                }
            } else {
                // The spinner cannot be cancelled, so it stays until the loginResultEvent
                // collector dismisses it.
                loadingDialog = ResultDialog.show(childFragmentManager) {
                    setContentAndSpin(
                        messageRes = R.string.wechat_login_loading
                    )
                    setCancelable(false)
                }
                viewModel.wechatLogin()
            }
        }

        binding.cancelButton.setThrottledClickListener {
            dismiss()
        }
        binding.deleteAccount.setThrottledClickListener {
            dismiss()
            // This dialog is dismissed first, and the confirmation is shown through the activity's
            // manager, which stays in place after this fragment goes away.
            DeleteAccountConfirmDialog.showDialog(requireActivity().supportFragmentManager, null)
        }


    }

    @Keep
    companion object {
        @Keep
        fun create(): LoginDialogFragment {
            // Callers create instances through this factory.
            return LoginDialogFragment()
        }

        @Keep
        fun showDialog(fragmentManager: FragmentManager) {
            val fragment = create()
            fragment.loginSuccess {
                // Uses the caller's fragment manager, because this fragment dismisses itself right
                // after invoking the callback.
                ResultDialog.show(fragmentManager) {
                    setAutoDismiss(
                        autoDismiss = true,
                        delayMillis = 1000,
                    )
                    setContent(
                        messageRes = R.string.login_success,
                        iconRes = R.drawable.ic_result_success,
                    )
                }
            }
            // Shown under the fixed tag "LoginDialog".
            fragment.show(
                fragmentManager,
                "LoginDialog"
            )
        }
    }

    /**
     * Must be called before the login result arrives; a later call replaces any earlier callback.
     */
    fun loginSuccess(onSuccess: () -> Unit) {
        this.onLoginSuccess = onSuccess
    }
}
