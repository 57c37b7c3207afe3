package app.listeners;

import app.tasks.CompleteListener;
import app.tasks.TaskRunner;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;

public final class HomeExitCallback implements CompleteListener {
    public final HomeActivity activity;
    public HomeExitCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onComplete(TaskRunner taskRunner) {
        HomeActivity homeActivity = this.activity;
        int i = HomeActivity.REQUEST_CODE;
        homeActivity.finishAffinity();
    }
}
