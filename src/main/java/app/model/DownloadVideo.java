package app.model;

/**
 * A downloaded video, as stored in tbl_download_video (the same columns as a liked one); videoUrl
 * is the local file.
 */
public final class DownloadVideo extends HomeVideo {
}
