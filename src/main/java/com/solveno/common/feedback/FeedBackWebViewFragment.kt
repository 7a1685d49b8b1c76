/*
 * Hosts a web feedback page in a WebView and connects its file inputs to the system file picker.
 * onViewCreated sets up the WebView with ExternalLinkWebViewClient and FileChooserChromeClient,
 * then loads the page chosen by the fragment argument. When the page opens a file input, its
 * callback is stored in filePathCallback. The fragment then either launches the chooser or first
 * requests storage permission, keeping the intent in pendingIntent until
 * onRequestPermissionsResult runs. onActivityResult delivers the chosen URIs, or null, to that
 * callback and clears it.
 */
package com.solveno.common.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.solveno.base.ktx.applyEnterTransitions
import com.solveno.base.ktx.applyExitTransitions
import com.solveno.base.ktx.arePermissionsGranted
import com.solveno.base.ktx.setOnThrottledClickListener
import com.solveno.common.databinding.FragmentWebviewBinding
import com.solveno.common.handleTopBarAction
import com.britefen.welderex.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedBackWebViewFragment : Fragment() {
    lateinit var binding: FragmentWebviewBinding

    var hasStoragePermission = false
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var pendingIntent: Intent? = null
    /**
     * Storage read permission is requested only below API 33; from API 33 on, the list is empty.
     */
    var storagePermissions: Array<out String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) emptyArray() else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the chooser launched by launchFileChooser; other codes, or no waiting
        // callback, are ignored.
        if (requestCode != 1 || filePathCallback == null)
            return

        var uri: Uri? = null
        if (data != null && resultCode == Activity.RESULT_OK)
            uri = data.data

        if (filePathCallback != null)
            if (requestCode == 1) {
                // Stays null on cancel or missing data, which the WebView treats as a cancelled
                // selection.
                var results: Array<Uri>? = null
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val dataString = data.dataString
                        val clipData = data.clipData
                        if (clipData != null) {
                            results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                        }
                        // When both are set, the single dataString URI replaces the clipData list,
                        // because it is assigned last.
                        if (dataString != null)
                            results = arrayOf(Uri.parse(dataString))
                    }
                }
                filePathCallback?.onReceiveValue(results)
                // Cleared so that each WebView callback receives exactly one value.
                filePathCallback = null
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEnterTransitions(1)
        applyExitTransitions(1)
        // Back first steps through WebView history; the page exits only when no history is left.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else
                // 退出当前页面
                q.t.t.j.b.f(this@FeedBackWebViewFragment).h()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 100 with a granted first result counts; any other result shows a toast
        // and cancels the waiting file input.
        hasStoragePermission = requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (!hasStoragePermission) {
            Toast.makeText(requireContext(), getString(R.string.has_no_permit_to_read_image_file), Toast.LENGTH_SHORT).show()
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        } else pendingIntent?.let { launchFileChooser(it) }
    }

    inner class FileChooserChromeClient : WebChromeClient() {

        @SuppressLint("NewApi")
        override fun onShowFileChooser(
            webView: WebView?, _filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // 上一个文件选择未完成，取消上一个并更新filePathCallback
            filePathCallback?.onReceiveValue(null)
            filePathCallback = _filePathCallback

            // 建立连接File App的Intent
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)

            if (!fileChooserParams?.acceptTypes?.firstOrNull().isNullOrBlank()) intent.type =
                fileChooserParams?.acceptTypes?.get(0)
            else intent.type = "*/*"

            // Checked anew on each request; a fragment with no activity counts as not granted.
            hasStoragePermission = this@FeedBackWebViewFragment.activity?.let {
                arePermissionsGranted(it, storagePermissions)
            } ?: false

            if (hasStoragePermission) launchFileChooser(intent) // 直接启动文件选择对话框

            else { // 请求权限
                this@FeedBackWebViewFragment.requestPermissions(storagePermissions, 100)

                // 缓存Intent稍后处理
                this@FeedBackWebViewFragment.pendingIntent = intent
            }
            // Returning true tells the WebView that this client owns the callback and will answer
            // it later.
            return true
        }
    }

    fun launchFileChooser(intent: Intent) {
        val chooseIntent = Intent.createChooser(intent, getString(R.string.image_file_choose))
        startActivityForResult(chooseIntent, 1)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 绑定回退按钮
        binding.backButton.setOnThrottledClickListener { q.t.t.j.b.f(this).h() }

        binding.actionText.setOnThrottledClickListener {
            handleTopBarAction(this)
        }

        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // The external client keeps ordinary links in this view; the chrome client routes file
        // inputs to the picker above.
        webView.webViewClient = ExternalLinkWebViewClient()
        webView.webChromeClient = FileChooserChromeClient()

        // The argument must be a FeedBackScreen; a missing or differently typed value falls back
        // to the default feedback address.
        val url = arguments?.get("FEED_BACK_SCREEN_TYPE") as? FeedBackScreen
        webView.loadUrl(url?.url ?: "https://support.qq.com/product/YOUR_PRODUCT_ID")
    }
}
