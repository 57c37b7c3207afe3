/*
 * Click listener for a review prompt. It attaches the review handler to the activity's pending
 * review-info task and then closes the prompt dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.bridatix.magic.video.song_video_status.Activity.HomeActivity;

public final class HomeReviewDialogListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;
    public HomeReviewDialogListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // If the task has already finished, the Tasks API still calls the listener, so a late
        // click also works.
        activity.reviewRequest.addOnCompleteListener(new HomeReviewCompleteCallback(activity));
        dialog.dismiss();
    }
}
