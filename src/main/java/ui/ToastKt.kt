/*
 * Shows short toasts from a Context or Fragment, by string resource or text. Detached fragments
 * behave differently per overload: the resource version calls requireContext and throws, but the
 * text version silently does nothing.
 */
@file:JvmName("ToastKt")

package ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.showToast(@StringRes messageRes: Int) = Toast.makeText(
    this,
    this.getString(messageRes),
    Toast.LENGTH_SHORT
).show()

fun Context.showToast(message: String) = Toast.makeText(this,
    message,
    Toast.LENGTH_SHORT
).show()

fun Fragment.showToast(@StringRes messageRes: Int) = requireContext()
    .showToast(requireContext().getString(messageRes))

fun Fragment.showToast(message: String) {
    this.context?.showToast(message)
}

/**
 * Delegates to the resource overload, so it also throws when detached.
 */
fun Fragment.showFragmentToast(@StringRes messageRes: Int) = showToast(messageRes)

fun Fragment.showFragmentToastMessage(message: String) = showToast(message)

fun Context.showToastMessage(message: String) = showToast(message)
