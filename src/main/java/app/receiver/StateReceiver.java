package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The one receiver a registration shares: it hands each broadcast back to the registration.
 */
public final class StateReceiver extends BroadcastReceiver {
    public final ReceiverRegistration registration;

    public StateReceiver(ReceiverRegistration registration) {
        this.registration = registration;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registration.onReceive(context, intent);
    }
}
