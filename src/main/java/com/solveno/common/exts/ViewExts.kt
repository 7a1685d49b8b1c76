/*
 * Kotlin extensions for views and flows: click handling through a DebouncedClickListener,
 * lifecycle-bound flow collection, resource lookups through a view's context, and hiding the soft
 * keyboard. Every click alias delegates to onClick, and both collectFlow forms delegate to
 * collectWithLifecycle, so changing those two changes every name built on them.
 */
@file:JvmName("ViewExtsKt")

package com.solveno.common.exts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.DebouncedClickListener

/** A click on this view runs [action]; clicks that come within 500 ms of the last one are dropped. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.onClick(action: (T) -> Unit) {
    // The listener hands back a plain View; the cast to T holds because the listener is set on
    // this same view.
    setOnClickListener(DebouncedClickListener(500L) { action(it as T) })
}

// Other names the callers use for onClick.
fun <T : View> T.click(action: (T) -> Unit) = onClick(action)
/**
 * Each alias installs its listener through setOnClickListener, so calling any two of them on one
 * view keeps only the last action.
 */
fun <T : View> T.clicks(action: (T) -> Unit) = onClick(action)
fun <T : View> T.clickDebounce(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setClickListener(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setOnClick(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setOnClickAction(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setOnClickListener(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setOnSafeClick(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setOnSafeClickListener(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setOnSingleClickListener(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setSafeClickListener(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setSafeOnClickListener(action: (T) -> Unit) = onClick(action)
fun <T : View> T.setThrottledClickListener(action: (T) -> Unit) = onClick(action)
fun <T : View> T.throttleClicksOnScope(action: (T) -> Unit) = onClick(action)

/** Collects this flow while [owner] is at least started. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Collection starts each time the owner reaches STARTED and is cancelled when it drops
        // below, so a cold flow is collected anew after every stop and start. The launch itself
        // ends when lifecycleScope is cancelled on destroy.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}

fun <T> Flow<T>.collectFlow(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectWithLifecycle(owner, action)

/**
 * Without this JvmName, the top-level collectFlow and the extension collectFlow would both compile
 * to a static method taking a Flow, a LifecycleOwner and a function, and the two would clash.
 */
@JvmName("collectFlowOf")
fun <T> collectFlow(flow: Flow<T>, owner: LifecycleOwner, action: suspend (T) -> Unit) = flow.collectWithLifecycle(owner, action)

fun View.getDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(context, res)

fun findDrawable(view: View, @DrawableRes res: Int): Drawable? = view.getDrawable(res)

fun View.resolveColor(@ColorRes res: Int): Int = ContextCompat.getColor(context, res)

fun View.viewColor(@ColorRes res: Int): Int = resolveColor(res)

fun View.getString(@StringRes res: Int): String = context.getString(res)

fun View.resolveText(@StringRes res: Int): String = getString(res)

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The token comes from the window the view is attached to, and flag 0 adds no hide condition.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
