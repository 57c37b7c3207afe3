/*
 * Stand-in for the Play Store in-app update info (no store can be reached here), under the name
 * the app uses. availability: 1 no update, 2 update available, 3 update in progress.
 */
package app.update;

public final class UpdateInfo {
    public final int availability;

    public UpdateInfo(int availability) {
        this.availability = availability;
    }
}
