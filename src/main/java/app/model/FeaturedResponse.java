package app.model;

import java.util.List;

/**
 * The trandingVideos answer: status 1 with the trending videos, anything else for none.
 */
public final class FeaturedResponse {
    public int status;
    public List<SongItem> videos;

    public int getStatus() {
        return status;
    }

    public List<SongItem> getItems() {
        return videos;
    }

    /**
     * The same video fields as the category list, read under the trending list's names.
     */
    public static final class SongItem extends VideoListResponse.VideoItem {
        public String getVideoTitle() {
            return title;
        }

        public String getViews() {
            return views;
        }

        public String getDownload() {
            return download;
        }
    }
}
