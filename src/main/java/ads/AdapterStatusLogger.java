/*
 * Logs one debug line under the tag "MyApp" for each mediation adapter when Mobile Ads
 * initialization completes, giving the adapter's name, description and latency.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> map = status.getAdapterStatusMap();
        for (String adapter : map.keySet()) {
            AdapterStatus item = map.get(adapter);
            // The latency is boxed for the %d format.
            String text = String.format("Adapter name: %s, Description: %s, Latency: %d", adapter, item.getDescription(), Integer.valueOf(item.getLatency()));

            Log.d("MyApp", text);
        }
    }
}
