/*
 * Logs one debug line under the tag "MyApp" for each mediation adapter reported when the Mobile
 * Ads SDK finishes initializing, giving its name, description and latency.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class MediationAdapterLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> adapterStatusMap = status.getAdapterStatusMap();
        // The loop runs over the adapter names and looks each status up again, so an empty map
        // logs nothing.
        for (String adapter : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(adapter);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapter, adapterStatus.getDescription(), adapterStatus.getLatency()));
        }
    }
}
