package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The review flow after playback has ended; the player stays as it is.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
    @Override
    public final void onComplete(Task<Void> task) {
        Log.d("Play_Video_Activity", "review flow completed");
    }
}
