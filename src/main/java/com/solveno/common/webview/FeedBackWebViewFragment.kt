/*
 * A full-screen WebView fragment that loads the page described by a WebViewModel passed in its
 * arguments, with a close button, back-key handling, an optional feedback button and file uploads.
 * onCreate reads the model and registers back handling, onCreateView inflates the binding, and
 * onViewCreated styles the screen by model subtype and then loads the URL. An upload request from
 * the page runs through FeedBackChromeClient, which keeps the page's callback in filePathCallback.
 * It then either requests storage permission, keeping the intent in pendingIntent, or opens the
 * chooser at once. onRequestPermissionsResult and onActivityResult finish that exchange by
 * answering the callback and clearing it.
 */
package com.solveno.common.webview

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.solveno.common.R
import com.solveno.common.databinding.FragmentWebviewBinding
import com.solveno.common.exts.setClickListener
import androidx.fragment.app.Fragment
import app.util2.sendFeedbackEmail
import ui.DensityUtils
import java.util.HashMap

class FeedBackWebViewFragment : Hilt_FeedBackWebViewFragment() {
    /**
     * Assigned in onCreateView; onViewCreated, the chrome client and the back callback all read it
     * afterwards.
     */
    private lateinit var binding: FragmentWebviewBinding
    /**
     * Set in onCreate from the "FEED_BACK_SCREEN_TYPE" argument; onCreate throws if it is absent,
     * so later lifecycle methods can rely on it.
     */
    private lateinit var webModel: WebViewModel
    /**
     * The page's pending upload callback, held from onShowFileChooser until a result answers it,
     * then set to null so it is not answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val logTag = "FeedBackWebViewFragment"

    // 添加回调变量
    var onCloseCallback: (() -> Unit)? = null

    companion object

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only FeedBack shows the feedback button and only HaircutAd changes the container
        // background; every branch gives the container 3 dp of elevation.
        when (webModel) {
            is WebViewModel.FeedBack -> {
                binding.feedbackButton.isVisible = true
                ViewCompat.setElevation(binding.container, DensityUtils.dpToPx(3))
            }
            is WebViewModel.HaircutAd -> {
                binding.container.setBackgroundResource(R.color.defaultDesignSystemBackground)
                binding.feedbackButton.isVisible = false
                ViewCompat.setElevation(binding.container, DensityUtils.dpToPx(3))
            }
            // 其他类型默认状态
            else -> {
                binding.feedbackButton.isVisible = false
                ViewCompat.setElevation(binding.container, DensityUtils.dpToPx(3))
            }
        }

        // 仅在有 titleRes 时设置标题
        webModel.titleRes?.let {
            binding.titleText.text = getString(it)
        }
        binding.closeButton.setClickListener {
            // invoke() yields Unit, not null, when a callback exists, so the elvis falls through
            // to popBackStack only when onCloseCallback is null.
            onCloseCallback?.invoke() ?:  findNavController().popBackStack()
        }
        binding.feedbackButton.setClickListener {
            sendFeedbackEmail()
        }
        binding.webView.apply {
            @Suppress("DEPRECATION")
            this.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            this.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String?
                ): Boolean {
                    // Returning false for a null URL lets the WebView handle the navigation
                    // itself.
                    if (url == null)
                        return false
                    Log.i("webView", "override url $url")
                    return try {
                        if (url.startsWith("weixin://")) { //自定义特殊协议处理
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                            view.context.startActivity(intent)
                            return true
                        } else {
                            // Every other URL is reloaded in this WebView with extra headers; for
                            // HaircutAd a Referer header carrying its referer value is added.
                            val extraHeaders: MutableMap<String, String?> = HashMap()
                            if (webModel is WebViewModel.HaircutAd)
                                extraHeaders["Referer"] = (webModel as? WebViewModel.HaircutAd)?.referer
                            view.loadUrl(url, extraHeaders)
                            return true
                        }
                    } catch (e: Exception) {
                        // Any exception returns false, so the WebView falls back to loading the
                        // URL normally.
                        false
                    }
                }

            }

            this.webChromeClient = FeedBackChromeClient()

            // Only a Simple model with non-null postData is POSTed, e.g. postData "a=1" is sent as
            // the body to defaultUrl; every other model does a plain GET of defaultUrl.
            val postData = (webModel as? WebViewModel.Simple)?.postData
            if (postData  != null) {
                this.postUrl(webModel.defaultUrl, postData.toByteArray())
            } else {
                loadUrl(webModel.defaultUrl)
            }
        }
    }

    inner class FeedBackChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar hides once progress reaches 100; at 60 it stays visible and shows 60.
            binding.progressBar.visibility =
                if (newProgress >= 100) View.GONE else View.VISIBLE
            binding.progressBar.progress = newProgress

            Log.d(logTag, "onProgress changed: $newProgress")
        }

        @SuppressLint("NewApi", "SuspiciousIndentation")
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams:FileChooserParams?
        ): Boolean {
                // A callback left over from an earlier chooser is answered with null first, so
                // that request ends before the new callback replaces it.
                this@FeedBackWebViewFragment.filePathCallback?.onReceiveValue(null)
            Log.e("UPFILE", "file chooser params：$fileChooserParams")
               this@FeedBackWebViewFragment.filePathCallback =
                    filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = if (webModel.acceptType.isNotEmpty()) webModel.acceptType else fileChooserParams?.acceptTypes?.let {
                    if (it.isNotEmpty() && it[0].isNotBlank()) it[0] else "*/*"
                } ?: "*/*"
                Log.e("UPFILE", "intent type ${intent.type.toString()}")
            // 没有 Activity 时也按未授权处理
            val shouldAskPermission = activity?.let { act ->
                !permissions.all {
                    ContextCompat.checkSelfPermission(act,
                        it
                    ) != PackageManager.PERMISSION_DENIED
                }
            }
                // != false covers both a denied permission (true) and a missing activity (null).
                if (shouldAskPermission != false) {
                    requestPermissions(permissions, 100) // 请求权限
                    // The intent is kept so onRequestPermissionsResult can launch the chooser once
                    // the user answers.
                    pendingIntent = intent  // 暂存 Intent
                } else {
                    startActivityForResult(
                        Intent.createChooser(intent, getString(R.string.select_file)),
                        1
                    )
                }
                // Returning true claims the request, so the callback must be answered later by one
                // of the result handlers.
                return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    // 需要权限时暂存的 Intent
    private var pendingIntent: Intent? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches both places that launch the chooser.
        if(requestCode == 1) {
            if(null == filePathCallback) return
            val result: Uri? = if(null == data || resultCode != RESULT_OK) null else data.data
            if(null != filePathCallback) {
                if(requestCode == 1) {
                    // A cancelled pick or no data yields null. Otherwise clipData supplies the
                    // multi-select URIs, e.g. three picks give three URIs, and if neither clipData
                    // nor dataString is present the result is null.
                    val results = if (resultCode != RESULT_OK || data == null) null else {
                        val str = data.dataString
                        val clip = data.clipData
                        var uris: Array<Uri>? = null

                        if(clip != null) {
                            uris = Array<Uri>(clip.itemCount) { clip.getItemAt(it).uri }
                        }

                        // A non-null dataString replaces any clipData URIs with that single URI.
                        if(str != null) {
                            uris = arrayOf(Uri.parse(str))
                        }
                        uris
                    }

                    filePathCallback?.onReceiveValue(results)
                }
                // Clearing the callback keeps the next onShowFileChooser from answering this
                // finished request with null.
                filePathCallback = null
            }
        }
    }

    /**
     * On API 33 and above no runtime permission is requested; below that READ_EXTERNAL_STORAGE
     * must be granted before the chooser opens.
     */
    private var permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) emptyArray<String>() else arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从 arguments 获取参数
        val webViewScreen = arguments?.get("FEED_BACK_SCREEN_TYPE") as? WebViewModel
        // A missing argument, or one that is not a WebViewModel, fails here rather than later at
        // the first use of webModel.
        if (webViewScreen == null) throw IllegalStateException("WebViewScreen cannot be null")
        webModel = webViewScreen

        // 注册返回键回调
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true
        ) {
            // The back key walks back through the WebView history first and only closes the screen
            // once no earlier page remains.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                // 优先调用自定义回调
                onCloseCallback?.invoke() ?:
                // 默认返回行为
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment system attaches the returned root to the
        // container.
        val fragmentRootView =  FragmentWebviewBinding.inflate(inflater, container, false)
        binding = fragmentRootView
        return fragmentRootView.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked. Any other request code, or a denial, shows the
        // toast and answers the page with null so its upload request ends; on a grant the callback
        // stays pending for onActivityResult.
        if(requestCode==100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            // 权限授予后启动文件选择
            pendingIntent?.let {
                startActivityForResult(
                    Intent.createChooser(it, getString(R.string.select_file)),
                    1
                )
            }
        } else {
            // 未授予权限，提示用户
            Toast.makeText(
                requireContext(),
                getString(R.string.permission_denied),
                Toast.LENGTH_SHORT
            ).show()
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }
}
