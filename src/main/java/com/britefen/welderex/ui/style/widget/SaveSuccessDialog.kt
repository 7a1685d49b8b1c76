/*
 * Shows a save-success prompt as a DialogFragment. Callers set onConfirm and onDismissCallback
 * inside Launcher.show before the dialog is shown. Confirm runs onConfirm and then dismisses,
 * while close only dismisses. Each dismissal then runs onDismissCallback.
 */
package com.britefen.welderex.ui.style.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solveno.common.exts.setOnClick
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogSaveHairstyleSuccessBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util2.BottomSheetShowListener
import ui.configureWindowFlags

/**
 * 发型保存成功提示框
 */
class SaveSuccessDialog : DialogFragment() {

    private val tag = SaveSuccessDialog::class.simpleName

    // 绑定生成的视图绑定类
    private lateinit var binding: DialogSaveHairstyleSuccessBinding

    // 确认按钮点击回调
    var onConfirm: (() -> Unit)? = null

    // 弹框关闭回调
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_save_hairstyle_success, container, false
        ).also {
            // Set here so onViewCreated can wire the buttons on the same view.
            binding = DialogSaveHairstyleSuccessBinding.bind(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, from confirm, close or any other way the dialog is closed.
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Dims what is behind to 30%; a null window background lets only the layout's own
        // background show.
        dialog?.window?.setDimAmount(0.3f)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.let {
            // Skipped when the dialog is not a BottomSheetDialog.
            it.setOnShowListener(BottomSheetShowListener(it))
        }

        dialog?.window?.let {
            it.configureWindowFlags()
        }

        binding.let {
            it.confirmButton.setOnClick {
                // onConfirm runs before dismiss, so it fires before onDismissCallback.
                onConfirm?.invoke()
                dismiss()
            }
            it.closeButton.setOnClick {
                dismiss()
            }
        }
    }

    companion object Launcher {
        /**
         * 显示保存成功提示框
         * @param manager FragmentManager
         * @param function 配置 show 的参数，例如：onConfirm 回调
         *
         *  怎么使用？例如：
         *  SaveSuccessDialog.show(supportFragmentManager) {
         *      it.onConfirm = {
         *          // 点击确认时回调
         *      }
         *  }
         */
        fun show(
            manager: FragmentManager,
            function: (SaveSuccessDialog) -> Unit,
        ) {
            // The callbacks are applied before show, so they are in place when the view is
            // created.
            val dialog = SaveSuccessDialog().apply(function)
            dialog.show(manager, "SaveSuccessDialog")
        }
    }
}
