/*
 * Manages a broadcast receiver for one intent filter on the application context. Each time
 * updateRegistration runs, it registers a single StateReceiver while listeners exist or the
 * registered flag is set, and unregisters it otherwise. notifyListeners calls onStateChanged on
 * each listener, and subclasses handle the broadcast in onReceive.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.events.Listener;

import java.util.HashSet;
import java.util.Iterator;

public abstract class ReceiverRegistration {
    /**
     * Holds StateListener objects; after changing it, updateRegistration must run for the
     * registration to follow.
     */
    public final HashSet listeners = new HashSet();

    public StateReceiver receiver = null;
    public volatile boolean registered = false;

    public final Listener listenerRegistry;

    public final IntentFilter filter;

    public final Context context;

    public ReceiverRegistration(Listener listenerRegistry, IntentFilter intentFilter, Context context) {
        this.listenerRegistry = listenerRegistry;
        this.filter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void onReceive(Context context, Intent intent);

    // keeps the receiver registered only while the flag is set or listeners exist
    public final void updateRegistration() {
        StateReceiver currentReceiver;
        if (this.registered || !this.listeners.isEmpty()) {
            if (this.receiver == null) {
                StateReceiver newReceiver = new StateReceiver(this);
                this.receiver = newReceiver;
                this.context.registerReceiver(newReceiver, this.filter);
            }
        }
        // Unregisters only when the flag is off, no listeners remain and a receiver exists;
        // currentReceiver is assigned only in that last test.
        if (this.registered || !this.listeners.isEmpty() || (currentReceiver = this.receiver) == null) {
            return;
        }
        this.context.unregisterReceiver(currentReceiver);
        this.receiver = null;
    }

    public final synchronized void notifyListeners(Object event) {
        // Iterates a copy, so a listener may change the set during its callback.
        Iterator it = new HashSet(this.listeners).iterator();
        while (it.hasNext()) {
            ((StateListener) it.next()).onStateChanged();
        }
    }
}
