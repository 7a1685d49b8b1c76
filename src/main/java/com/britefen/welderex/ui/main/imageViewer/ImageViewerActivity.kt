/*
 * Opens a full-screen image viewer. It sets Z-axis shared-axis enter and return transitions and
 * leaves full-screen mode. It then copies the start page and the image URI list from the launching
 * intent into the arguments of an ImageViewerFragment placed in R.id.container.
 */
package com.britefen.welderex.ui.main.imageViewer

import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import com.britefen.welderex.R
import com.google.android.material.transition.platform.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageViewerActivity : Hilt_ImageViewerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)

        // 设置转场动画
        window.enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }
        window.returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }

        // 退出全屏模式
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

        // 获取传入的数据
        val initialPage = intent.getIntExtra(/* name = */ "INITIAL_PAGE", /* defaultValue = */0)
        val imageUrls =
            intent.getParcelableArrayListExtra<Uri>(/* name = */ "IMAGE_URI_LIST_KEY")
                ?: arrayListOf()

        // 添加图片查看页面
        val fragment = ImageViewerFragment()
        val bundle = Bundle()
        bundle.putInt("INITIAL_PAGE", initialPage)
        // 以数组形式传递，与 ImageViewerViewModel 读取的类型一致
        bundle.putParcelableArray("IMAGE_URI_LIST_KEY", imageUrls.toTypedArray())
        fragment.arguments = bundle
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment with its saved arguments, and this new instance is not
        // used.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
    }
}
