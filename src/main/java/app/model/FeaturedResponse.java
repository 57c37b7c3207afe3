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

    public static final class SongItem {
        public String videoId;
        public String videoUrl;
        public String thumbUrl;
        public String title;
        public String views;
        public String download;
        public String liked;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getVideoTitle() {
            return title;
        }

        public String getViews() {
            return views;
        }

        public String getDownload() {
            return download;
        }

        public String getLiked() {
            return liked;
        }
    }
}
