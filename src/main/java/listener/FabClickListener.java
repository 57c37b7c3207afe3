package listener;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

/**
 * The FAB opens the share menu, or closes it when it is open.
 */
public final class FabClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public FabClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isFabOpen) {
            activity.closeFabMenu();
        } else {
            activity.openFabMenu();
        }
    }
}
