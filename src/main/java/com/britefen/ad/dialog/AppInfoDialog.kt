/*
 * Built per download prompt: onCreate inflates the layout, loads the page into its web view and
 * wires two buttons that each close the dialog before reporting.
 */
package com.britefen.ad.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.britefen.ad.databinding.DownloadConfirmDialogBinding
import com.qq.e.comm.compliance.DownloadConfirmCallBack

/**
 * The ad network's download confirm: shows the app-info page at [appInfoUrl] and hands the
 * user's answer to [confirmCallBack].
 */
class AppInfoDialog(
    context: Context,
    private val appInfoUrl: String,
    private val confirmCallBack: DownloadConfirmCallBack?
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DownloadConfirmDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appInfoWebView.loadUrl(appInfoUrl)
        // With a null callback the buttons only close the dialog; otherwise cancel calls onCancel
        // and confirm calls onConfirm, each after dismiss.
        binding.cancelButton.setOnClickListener {
            dismiss()
            confirmCallBack?.onCancel()
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
            confirmCallBack?.onConfirm()
        }
    }
}
