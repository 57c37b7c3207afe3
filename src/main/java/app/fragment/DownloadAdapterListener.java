/*
 * HomeVideoAdapter callback that LikedFragment creates on each load; it only stores that fragment
 * in owner.
 */
package app.fragment;

import app.video.list.HomeVideoAdapter;

public final class DownloadAdapterListener implements HomeVideoAdapter.HomeCallback {
    public final LikedFragment owner;

    public DownloadAdapterListener(LikedFragment likedFragment) {
        this.owner = likedFragment;
    }
}
