package app.model;

/**
 * A liked video, as stored in tbl_liked_video.
 */
public class HomeVideo {
    public String videoId;
    public String videoUrl;
    public String thumbUrl;
    public String viewCount;
    public String downloadCount;
    public String liked;
    public String title;
}
