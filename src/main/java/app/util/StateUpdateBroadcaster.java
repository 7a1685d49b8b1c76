/*
 * Manages one BroadcastReceiver for Play Core state updates and fans the received states out to a
 * set of listeners. updateReceiver registers the receiver when the registered flag is set or
 * listeners exist, and unregisters it once neither holds, so it needs to be called after either
 * changes. Subclasses implement onReceive to turn intents into states and pass them to
 * notifyStateUpdated.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.android.play.core.listener.StateUpdatedListener;

import java.util.HashSet;
import java.util.Iterator;

public abstract class StateUpdateBroadcaster {
    public final com.google.android.play.core.internal.b_2 manager;
    public final IntentFilter filter;

    public final Context context;
    public final HashSet listeners = new HashSet<>();

    @Nullable
    public StateUpdateReceiver receiver = null;

    public volatile boolean registered = false;

    public StateUpdateBroadcaster(com.google.android.play.core.internal.b_2 manager, IntentFilter filter, Context context) {
        this.manager = manager;
        this.filter = filter;
        Context applicationContext = context.getApplicationContext();
        // The application context is kept when one exists, so the receiver is not registered
        // against a short-lived context; otherwise the given context is used.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public final void updateReceiver() {
        if ((registered || !listeners.isEmpty()) && receiver == null) {
            receiver = new StateUpdateReceiver(this);
            this.context.registerReceiver(this.receiver, this.filter);
        }

        if (!this.registered && this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public final synchronized void notifyStateUpdated(Object state) {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without breaking the loop.
        Iterator iterator = (new HashSet(listeners)).iterator();

        while (iterator.hasNext()) {
            StateUpdatedListener listener = (StateUpdatedListener) iterator.next();
            listener.onStateUpdate(state);
        }

    }

    public abstract void onReceive(Context context, Intent intent);
}
