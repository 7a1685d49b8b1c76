/*
 * Tracks the app's activities and whether the app is in the foreground. As an
 * Application.ActivityLifecycleCallbacks it adds each activity to a weak-reference list on create,
 * start and resume, and drops it on pause, stop and destroy. It posts an event to the default
 * EventBus for create, resume, pause and destroy. As a DefaultLifecycleObserver it logs each
 * foreground or background switch, posts an event for it, and records when the app went to the
 * background. The private constructor leaves INSTANCE as the only object holding this state.
 */
package com.minovik.common.core.utils.activitycontext;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import event.ActivityCreatedEvent;
import event.ActivityPausedEvent;
import event.ActivityResumedEvent;

import com.afollestad.materialdialogs.utils.a_2;

import common.AppBackgroundEvent;

import io.reactivex.internal.util.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class ActivityContext implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static final ActivityContext INSTANCE = new ActivityContext();
    /**
     * Weak references let tracked activities still be garbage collected; removeActivity purges
     * entries whose referent has been cleared.
     */
    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Last activity passed to addActivity; removeActivity does not clear it, so it can still point
     * to a paused or stopped activity until that activity is collected.
     */
    public WeakReference<Activity> currentActivity;
    public long stopTime;//应用退到后台时的 elapsedRealtime，毫秒

    private ActivityContext() {
    }

    /**
     * Makes the activity current, then appends it only if no entry already refers to the same
     * object, so repeated create, start and resume calls leave one entry.
     */
    public final void addActivity(Activity activity) {
        if (currentActivity == null || currentActivity.get() != activity) {
            currentActivity = new WeakReference<>(activity);
        }
        for (WeakReference<Activity> a : activities) {
            if (a.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Removes every entry for this activity and, in the same pass, every entry whose activity was
     * collected; a null argument does nothing.
     */
    public final void removeActivity(Activity activity) {
        if (activity == null) return;
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> weakReference = iterator.next();
            if (weakReference != null) {
                Activity activity1 = weakReference.get();
                if (activity1 == activity || activity1 == null) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop.
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
        EventBus.getDefault().e(new ActivityCreatedEvent());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        addActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        addActivity(activity);
        EventBus.getDefault().e(new ActivityResumedEvent());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // After pause the activity stays off the list until onActivityStarted or onActivityResumed
        // adds it back.
        removeActivity(activity);
        EventBus.getDefault().e(new ActivityPausedEvent());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        removeActivity(activity);

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        removeActivity(activity);

        EventBus.getDefault().e(new a_2());
    }


    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Log.i("ActivityContext", "App switches to foreground");
        EventBus bus = EventBus.getDefault();
        SystemClock.elapsedRealtime();
        bus.e(new b_2());
    }


    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Log.i("ActivityContext", "App switches to background");
        // Milliseconds since boot, including deep sleep, so later comparisons are unaffected by
        // wall-clock changes.
        stopTime = SystemClock.elapsedRealtime();
        EventBus.getDefault().e(new AppBackgroundEvent());
    }

}
