/*
 * Builds a toast view from a config and coordinates its display through ToastManager.instance.
 * Each instance's callback turns show and dismiss requests into messages 0 and 1 on the shared
 * main-looper handler, with the toast as the message object. hide frees the manager slot, promotes
 * any pending toast, drops the anchor activity and detaches the container. The static currentToast
 * is read by TopDialogFragmentLifecycleCallback, which re-attaches a recently shown toast's
 * container when a fragment detaches.
 */
package com.minovik.common.core.utils.widget.popup.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.internal.g_2;

import java.lang.ref.WeakReference;
import java.util.Random;

import random.RandomHolder;

import toasthandler.KSToastHandlerCallback;

public final class KSToast {

    /**
     * Messages 0 and 1 posted by every toast's callback are handled by KSToastHandlerCallback on
     * the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(),
        KSToastHandlerCallback.INSTANCE);

    public static sharedconfig.SharedToastConfig sharedConfig;

    public static ToastConfig defaultConfig;

    // 当前显示的Toast
    public static WeakReference<KSToast> currentToast;

    public static WeakReference<Runnable> pendingDismiss;

    public int state = 0;

    public final ToastConfig config;

    public final ToastManager.Callback callback;

    public FrameLayout container;

    public View toastView;

    /**
     * Compared against SystemClock.elapsedRealtime() in onFragmentDetached to tell whether the
     * toast is still in the first third of its duration.
     */
    public long showTime;

    public KSToast(ToastConfig config) {
        this.config = config;
        // The callback handed to ToastManager only posts messages, so show and dismiss may be
        // requested from whichever thread calls them while the view work stays on the main looper.
        this.callback = new ToastManager.Callback() {
            @Override
            public void show() {
                mainHandler.sendMessage(mainHandler.obtainMessage(0, KSToast.this));
            }

            @Override
            public void dismiss() {
                mainHandler.sendMessage(mainHandler.obtainMessage(1, KSToast.this));
            }
        };

        Random random = RandomHolder.RANDOM;
        Context context = g_2.c;
        // 初始化 Toast 内容视图
        container = new FrameLayout(context);
        // With attachToRoot false the inflated layout is returned unattached, and container only
        // supplies its layout params.
        toastView = LayoutInflater.from(context).inflate(2131493246, container, false);
    }

    public void hide() {
        ToastManager manager = ToastManager.instance;
        // Holding the manager lock keeps the current-record check and the slot change atomic
        // against other toasts calling hide or rescheduleDismiss.
        synchronized (manager.lock) {
            // 若为当前显示的Toast，清除记录并显示等待中的Toast
            if (manager.isCurrent(callback)) {
                // The slot is cleared even when nothing is pending, so a later toast can become
                // current.
                manager.currentRecord = null;
                if (manager.pendingRecord != null) {
                    manager.showNext();
                }
            }
        }
        config.anchorActivity = null; // 释放Activity引用

        // 释放视图：从父容器中移除 container
        ViewParent parent = container.getParent();
        // A container that was never attached has no parent, so the removal is skipped.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(container);
        }
    }

    // 返回toast显示的context
    @NonNull
    public Context getContext() {
        return toastView.getContext();
    }

    // 重新安排当前Toast的自动关闭时间
    public void rescheduleDismiss() {
        ToastManager manager = ToastManager.instance;
        synchronized (manager.lock) {
            // Only the current toast reschedules, and for a pending or hidden toast the call does
            // nothing; the new timeout replaces the one already posted for the same record.
            if (manager.isCurrent(callback)) {
                manager.scheduleTimeout(manager.currentRecord);
            }
        }
    }

    public static final class ToastConfig implements Cloneable {

        // 显示时长：0=SHORT, 1=LONG, -1=永久，其他为自定义毫秒数
        public int duration = 0;

        public Activity anchorActivity;

        public CharSequence text;

        public Activity activity;

        public Drawable icon;

        @Nullable
        public Activity getActivity() {
            return activity;
        }

        /**
         * 获取Config的副本
         *
         * @return ToastConfig的拷贝
         */
        public final ToastConfig copy() {
            // Shallow copy through Object.clone, so text, icon and both activities are shared with
            // the original; if cloning failed, a blank config with duration 0 and null fields
            // would be returned instead.
            ToastConfig newConfig = null;
            try {
                newConfig = (ToastConfig) super.clone();
            } catch (Exception e) {
                newConfig = new ToastConfig();
            }
            return newConfig;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Behaves like copy; every exception is caught here, so despite the throws clause this
            // never throws CloneNotSupportedException.
            ToastConfig instance = null;
            try {
                instance = (ToastConfig) super.clone();
            } catch (Exception e) {
                instance = new ToastConfig();
            }
            return instance;
        }

    }

    /**
     * Holds the target group and view weakly so it keeps neither alive, and on the first fragment
     * detach unregisters itself and may move the view into the group.
     */
    public static class TopDialogFragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {

        public final WeakReference<View> viewRef;

        public final WeakReference<ViewGroup> groupRef;

        public TopDialogFragmentLifecycleCallback(ViewGroup group, View view) {
            this.viewRef = new WeakReference<>(view);
            this.groupRef = new WeakReference<>(group);
        }

        @Override
        public final void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            fm.unregisterFragmentLifecycleCallbacks(this); // 注销回调

            // 获取当前Toast，若刚显示不久则将视图重新添加到记录的容器中
            KSToast toast = currentToast != null ? currentToast.get() : null;
            if (toast != null) {
                boolean isCurrent;
                ToastManager.Callback localCallback = toast.callback;
                // The lock is held only for the current-record check; the view moves below happen
                // outside it.
                synchronized (ToastManager.instance.lock) {
                    isCurrent = ToastManager.instance.isCurrent(localCallback);
                }
                if (isCurrent) {
                    long showTime = SystemClock.elapsedRealtime() - toast.showTime;
                    int duration = toast.config.duration;
                    // Example: duration 0 gives 1500 ms, so the view is re-attached only if the
                    // toast was shown less than 500 ms ago; duration 1 gives 2000 ms, and -1 gives
                    // a limit of 0 ms.
                    long durationMs = duration == 0 ? 1500
                        : (duration == 1 ? 2000 : duration); // 自定义时长直接使用值
                    if (showTime < durationMs / 3) {
                        View view = this.viewRef.get();
                        ViewGroup group = this.groupRef.get();
                        if (group != null && view != null) {
                            // 确保View就是该Toast的容器
                            if (toast.container == view) {
                                // 从父容器中移除并重新添加
                                ViewParent parent = view.getParent();
                                if (parent instanceof ViewGroup) {
                                    ((ViewGroup) parent).removeView(view);
                                }
                                // Width and height -1 are MATCH_PARENT, so the container fills the
                                // recorded group.
                                group.addView(view, -1, -1); // 添加到记录的容器
                            }
                        }
                    }
                }
            }
        }

    }

    public interface ViewRemoveListener {

    }

    public interface ViewAddListener {

    }

}
