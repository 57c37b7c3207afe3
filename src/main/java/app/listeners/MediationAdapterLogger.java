package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class MediationAdapterLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus mediationInspectorResult) {
        Map<String, AdapterStatus> adapterStatusMap = mediationInspectorResult.getAdapterStatusMap();
        for (String format : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(format);
            // Latency is boxed for %d; the map key, named format here, is the adapter name.
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", new Object[]{format, adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())}));
        }
    }
}
