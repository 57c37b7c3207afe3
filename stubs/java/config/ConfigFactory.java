/*
 * Stand-in for the Play Store in-app review manager (no store can be reached here): the review
 * library's own FakeReviewManager does the work, so the request succeeds and the flow completes.
 */
package config;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

public final class ConfigFactory {
    private final FakeReviewManager reviewManager;

    public ConfigFactory(AppContextHolder holder) {
        this.reviewManager = new FakeReviewManager(holder.context);
    }

    public Task<ReviewInfo> getTaskRunner() {
        return reviewManager.requestReviewFlow();
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return reviewManager.launchReviewFlow(activity, reviewInfo);
    }
}
