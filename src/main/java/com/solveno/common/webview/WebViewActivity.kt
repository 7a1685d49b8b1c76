/*
 * An activity that hosts FeedBackWebViewFragment on its own. It reads the WebViewModel extra under
 * "FEED_BACK_SCREEN_TYPE" (the !! throws if it is absent), recolors the container for HaircutAd,
 * and passes the model to the fragment under the same key. It also gives the fragment a close
 * callback that finishes the activity with its transition.
 */
package com.solveno.common.webview

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.solveno.common.R
import dagger.hilt.android.AndroidEntryPoint
import ui.applyMaterialTransitions

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        applyMaterialTransitions()
        super.onCreate(savedInstanceState)

        // 1. 设置布局
        setContentView(layoutInflater.inflate(R.layout.activity_web_view, null, false))

        // 2. 获取Intent参数
        val webModel = intent?.getParcelableExtra<WebViewModel>("FEED_BACK_SCREEN_TYPE")!!

        val containerView = findViewById<FrameLayout>(com.google.android.material.R.id.container)
        // Only HaircutAd changes the container background; every other model leaves it as
        // inflated.
        when (webModel) {
            is WebViewModel.HaircutAd -> {
                containerView?.setBackgroundResource(R.color.defaultDesignSystemBackground)
            }
            else -> {}
        }

        // 3. 创建并传递数据给Fragment
        val fragment = FeedBackWebViewFragment().apply {
            // The key must match what the fragment's onCreate reads, or that onCreate throws
            // IllegalStateException.
            arguments = Bundle().apply {
                putParcelable("FEED_BACK_SCREEN_TYPE", webModel)
            }
            // 设置关闭回调
            onCloseCallback = { finishAfterTransition() } // 关闭Activity
        }

        // 4. 添加Fragment到容器
        supportFragmentManager.beginTransaction()
            .replace(com.google.android.material.R.id.container, fragment, FeedBackWebViewFragment::class.simpleName)
            .commit()
    }
}
