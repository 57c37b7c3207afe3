/*
 * Holds a parsed list reply: an int status and a list of videos, each video a bag of string fields
 * read through getters.
 */
package app.model;

import java.util.List;

/**
 * The categoryWiseVideo answer: status 1 with the category's videos, anything else for none.
 */
public final class VideoListResponse {
    public int status;
    public List<VideoItem> videos;

    public int getStatus() {
        return status;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    /**
     * Not final, so FeaturedResponse.SongItem reuses these fields and getters.
     */
    public static class VideoItem {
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

        public String getTitle() {
            return title;
        }

        /**
         * Reads the views field; getDownloadCount likewise reads download, so the getter names
         * differ from the field names.
         */
        public String getViewCount() {
            return views;
        }

        public String getDownloadCount() {
            return download;
        }

        public String getLiked() {
            return liked;
        }
    }
}
