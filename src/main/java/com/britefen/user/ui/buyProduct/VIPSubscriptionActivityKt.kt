/*
 * Extension helpers that open VIPSubscriptionActivity from a fragment or an activity. They put the
 * tag under VIP_TAG, which the activity later reports when it closes, and start the activity with
 * a scene-transition animation. The default variant passes an empty tag.
 */
@file:JvmName("VIPSubscriptionActivityKt")

package com.britefen.user.ui.buyProduct

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment

/**
 * 打开VIP订阅界面
 *
 * @param tag 使用这个tag,可以自定义离开页面的事件
 */
@Keep
fun Fragment.startVipActivity(tag: String) {
    // requireActivity throws if the fragment is not attached to an activity.
    val context = requireActivity()
    val intent = Intent(context, VIPSubscriptionActivity::class.java)

    val bundle = Bundle().apply {
        putString(VIPSubscriptionActivity.VIP_TAG, tag)
    }
    intent.putExtras(bundle)
    // The options bundle carries no shared elements; it only enables the activity scene
    // transition.
    context.startActivity(
        intent,
        ActivityOptions.makeSceneTransitionAnimation(context).toBundle(),
    )
}

@Keep
fun Activity.startVipActivity(tag: String) {
    val context = this
    val intent = Intent(context, VIPSubscriptionActivity::class.java)
    val bundle = Bundle().apply {
        putString(VIPSubscriptionActivity.VIP_TAG, tag)
    }
    intent.putExtras(bundle)
    context.startActivity(
        intent,
        ActivityOptions.makeSceneTransitionAnimation(context).toBundle(),
    )
}

/**
 * 方便开发者无需关注tag
 *
 * @see startVipActivity
 */
fun Fragment.startVipActivityDefault() {
    // The activity then reports an empty tag on exit.
    this.startVipActivity("")
}
