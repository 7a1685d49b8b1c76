/*
 * Single-slot queue for toasts: one current record and one pending record, each holding a weak
 * callback and a duration. KSToast reads and changes these slots inside synchronized(lock).
 * showNext promotes the pending record and calls its show, and scheduleTimeout posts a delayed
 * message 0, with the record as its object, to a main-looper handler served by
 * ToastManagerHandlerCallback.
 */
package com.minovik.common.core.utils.widget.popup.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import toasthandler.ToastManagerHandlerCallback;

/**
 * Toast 管理类，控制Toast的显示、隐藏及排队逻辑
 * <p>
 * 一次只显示一个Toast，其他的Toast进入等待状态；当前Toast结束后，可显示下一个等待的Toast。
 */
public final class ToastManager {

    public final static ToastManager instance = new ToastManager();

    public final Object lock;

    public final Handler handler;

    public ToastRecord currentRecord;

    public ToastRecord pendingRecord;

    /**
     * 定义了Toast的显示和消失的回调接口
     */
    public interface Callback {

        /**
         * 显示Toast
         */
        void show();

        /**
         * 关闭Toast
         */
        void dismiss();

    }

    /**
     * 封装了Toast的回调接口引用和显示时长的类
     */
    public static final class ToastRecord {

        /**
         * Weak so a record never keeps a toast alive; once the callback is collected, showNext
         * drops the record and dismissForCallback returns false.
         */
        public final WeakReference<Callback> callbackRef;

        public int duration;

        public ToastRecord(int duration, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

    }

    public ToastManager() {
        this.lock = new Object();
        // 在主线程处理
        this.handler = new Handler(Looper.getMainLooper(), new ToastManagerHandlerCallback(this));
    }

    // 展示下一个Toast任务
    public void showNext() {
        // Does nothing when nothing is pending; a pending record whose callback was collected is
        // still consumed and leaves currentRecord null.
        if (this.pendingRecord != null) {
            this.currentRecord = this.pendingRecord;
            this.pendingRecord = null;
            Callback callback = this.currentRecord.callbackRef.get();
            if (callback != null) {
                callback.show();
            } else {
                this.currentRecord = null; // 回调已失效，清空当前记录
            }
        }
    }

    // 检查传入的回调是否属于当前显示的Toast记录。
    public boolean isCurrent(Callback callback) {
        return (this.currentRecord != null && callback != null && this.currentRecord.callbackRef.get() == callback);
    }

    // 检查传入的回调是否属于等待中的Toast记录。
    public boolean isPending(Callback callback) {
        return (this.pendingRecord != null && callback != null && this.pendingRecord.callbackRef.get() == callback);
    }

    // 根据记录关闭Toast
    public boolean dismissForCallback(ToastRecord record) {
        Callback callback = record.callbackRef.get();
        if (callback != null) {
            // 移除所有与当前记录相关的消息和回调,避免重复关闭
            this.handler.removeCallbacksAndMessages(record);
            callback.dismiss(); // 调用回调的 dismiss 方法，关闭 Toast
            return true;
        }
        return false;
    }

    // 根据 Toast 记录安排定时任务，用于自动关闭 Toast
    public void scheduleTimeout(ToastRecord record) {
        int duration = record.duration;
        // -1 means no automatic dismissal. Example: 0 posts after 1500 ms, 3000 posts after 3000
        // ms, and -2 falls back to 2000 ms.
        if (duration != -1) {
            long delayMs = 2000L;

            // 转换时长
            if (duration > 0) {
                delayMs = duration; // 自定义时长
            } else if (duration == 0) {
                delayMs = 1500L; // SHORT
            }

            // Clearing first keeps a single timeout per record, so rescheduling restarts the
            // countdown instead of adding a second one.
            this.handler.removeCallbacksAndMessages(record);
            Message msg = Message.obtain(this.handler, 0, record);
            this.handler.sendMessageDelayed(msg, delayMs);
        }
    }

}
