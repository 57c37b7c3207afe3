/*
 * Runs after AdManager's 1500 ms delay: it starts the pending intent, shows the interstitial over
 * it if one has loaded, then dismisses the progress dialog. It reads the manager's fields when it
 * runs, not when it is built.
 */
package ads;

import android.content.Intent;

public final class ShowAdRunnable implements Runnable {
    public final AdManager manager;
    public final Intent intent;

    public ShowAdRunnable(AdManager manager, Intent intent) {
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public final void run() {
        manager.activity.startActivity(intent);
        if (manager.interstitialAd != null) {
            manager.interstitialAd.show(manager.activity);
        }
        if (manager.progressDialog.isShowing()) {
            manager.progressDialog.dismiss();
        }
    }
}
