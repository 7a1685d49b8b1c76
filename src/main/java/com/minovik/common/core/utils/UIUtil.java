/*
 * Helpers for finding Activities and dialogs. findResumedDialogFragment searches fragment lists
 * depth-first, starting from the newest entry, for a resumed DialogFragment. getActivity unwraps a
 * view's ContextWrapper chain until it reaches an Activity. getContext prefers the newest live
 * Activity tracked by ActivityContext before falling back to other values.
 */
package com.minovik.common.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.gson.internal.g_2;
import com.minovik.common.core.utils.activitycontext.ActivityContext;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import util.SdkContext;

public final class UIUtil {
    public static final int defaultValue;

    public interface WindowParamCallback {

    }

    static {
        // Always 0; the static block below only reads a resource and never changes this value.
        defaultValue = 0;
        // Any Throwable from reading the resource is swallowed, so loading UIUtil cannot fail at
        // this step.
        try {
            final Resources resources = SdkContext.resources();
            resources.getInteger(android.R.integer.config_mediumAnimTime);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 从FragmentManager中查找正在显示（即Resumed状态）的DialogFragment
     *
     * @param fragments     FragmentManager的Fragments列表
     * @param includeParent 是否递归查找子Fragment
     * @return 正在显示（即Resumed状态）的DialogFragment，如果没有则返回null
     */
    @Nullable
    public static DialogFragment findResumedDialogFragment(@Nullable List fragments, boolean includeParent) {
        // 倒序遍历列表
        if (fragments != null) {
            // Walks from the end of the list, so the last-added fragment is checked first and wins
            // when several are resumed.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = (Fragment) fragments.get(i);
                if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    // 找到了正在Resumed状态的Fragment
                    // 1.1 递归查找已attach的Fragment的子Fragment
                    DialogFragment dialogFragment;
                    // Recurses into child fragments only when includeParent is true and the
                    // fragment has a host. A resumed child dialog is returned ahead of the parent
                    // fragment itself.
                    if (includeParent && fragment.getHost() != null && (dialogFragment = findResumedDialogFragment(fragment.getChildFragmentManager().getFragments(), true)) != null) {
                        // 在子Fragment中找到了正在Resumed状态的DialogFragment
                        return dialogFragment;
                    }
                    // 1.2 当前Fragment本身就是DialogFragment
                    if (fragment instanceof DialogFragment) {
                        return (DialogFragment) fragment;
                    }
                }

            }
        }
        // Reached for a null or empty list, or when no resumed DialogFragment exists at any
        // visited level. Fragments that are not resumed are never searched for children.
        return null;
    }

    /**
     * 根据view获取所在的Activity
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps base contexts until an Activity appears; a chain that ends in a context which is
        // not a ContextWrapper yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @NonNull
    public static Context getContext() {
        // 从后往前查找仍然存活的Activity，找不到时再取当前Activity的引用
        ActivityContext activityContext = ActivityContext.INSTANCE;
        // Searches from newest to oldest for a reference not yet cleared. If none is found, falls
        // back to currentActivity, which may itself be null or cleared.
        int i = activityContext.activities.size() - 1;
        Activity activity;
        while (true) {
            if (i < 0) {
                Reference currentRef = activityContext.currentActivity;
                if (currentRef == null) {
                    activity = null;
                } else {
                    activity = (Activity) currentRef.get();
                }
                break;
            }
            // Each entry must be a WeakReference, or this cast throws ClassCastException.
            Reference reference = (WeakReference) activityContext.activities.get(i);
            if (reference.get() != null) {
                activity = (Activity) reference.get();
                break;
            }
            i--;
        }
        // When no live Activity is found, the method returns g_2.c rather than null.
        if (activity != null) {
            return activity;
        }
        // 读取静态字段以确保SdkContext已完成初始化
        Random random = SdkContext.random;
        return g_2.c;
    }
}
