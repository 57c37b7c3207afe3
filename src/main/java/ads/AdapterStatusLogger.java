package ads;

import android.util.Log;

import com.bridatix.magic.video.song_video_status.util.MyApp;

import java.util.Map;

public final class AdapterStatusLogger implements c4.c_2 {
    @Override
    public final void a(c4.b_2 status) {
        int zeroValue = MyApp.zeroValue;
        Map<String, c4.a_2> map = status.a();
        // Logs one line per adapter, for example "Adapter name: X, Description: Y, Latency: 12".
        // An empty map logs nothing.
        for (String adapter : map.keySet()) {
            c4.a_2 item = map.get(adapter);
            String text = String.format("Adapter name: %s, Description: %s, Latency: %d", adapter, item.a(), Integer.valueOf(item.b()));

            Log.d("MyApp", text);
        }
    }
}
