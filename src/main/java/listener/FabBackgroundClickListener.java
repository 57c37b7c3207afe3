package listener;

import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.PlayerActivity;

/**
 * A tap on the backdrop behind the share menu closes the menu.
 */
public final class FabBackgroundClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public FabBackgroundClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeFabMenu();
    }
}
