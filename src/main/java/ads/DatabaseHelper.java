/*
 * Keeps two SQLite tables with identical text columns, one for downloaded videos and one for liked
 * videos, in a database named "Song Video Status". Lookups by videoid report whether a video is
 * downloaded or liked. Saves insert a row through the shared saveVideo, and removeLikedVideo
 * deletes one liked row by its primary key.
 */
package ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "Song Video Status", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_download_video(id INTEGER PRIMARY KEY,videoid TEXT,videopath TEXT,liked TEXT,views TEXT,download TEXT,videotitle TEXT,imagepath TEXT)");
        db.execSQL("CREATE TABLE tbl_liked_video(id INTEGER PRIMARY KEY,videoid TEXT,videopath TEXT,liked TEXT,views TEXT,download TEXT,videotitle TEXT,imagepath TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        this.onCreate(sqLiteDatabase);
    }

    /**
     * Returns true when at least one row has this videoid, so duplicate rows also count as true.
     */
    public final boolean isDownloaded(String videoID) {
        boolean bol;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM tbl_download_video  WHERE videoid = ? ";
        // The id is bound as a ? argument rather than spliced into the SQL. String.valueOf turns a
        // null id into the text "null", which is what gets matched.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(videoID)});
        if (cursor.getCount() > 0) {
            bol = true;
        } else {
            bol = false;
        }
        cursor.close();
        db.close();
        return bol;
    }

    public final boolean isVideoLiked(String videoID) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM tbl_liked_video  WHERE videoid = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(videoID)});
        // Logs the match count under the tag "getcountt" before deciding the result.
        Log.v("getcountt", cursor.getCount() + "");
        boolean bol = false;
        if (cursor.getCount() > 0) {
            bol = true;
        }
        cursor.close();
        db.close();
        return bol;
    }

    public final void saveLikedVideo(String videoID, String videoPath, String imagePath, String views, String download, String liked, String videoTitle) {
        saveVideo("tbl_liked_video", videoID, videoPath, imagePath, views, download, liked, videoTitle);
    }

    /**
     * Records a finished download; videoPath is the local file.
     */
    public final void saveDownloadedVideo(String videoID, String videoPath, String imagePath, String views, String download, String liked, String videoTitle) {
        saveVideo("tbl_download_video", videoID, videoPath, imagePath, views, download, liked, videoTitle);
    }

    /**
     * Inserts without checking for an existing row, so saving the same videoid twice stores two
     * rows, each with its own SQLite-assigned id.
     */
    private void saveVideo(String table, String videoID, String videoPath, String imagePath, String views, String download, String liked, String videoTitle) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("videoid", videoID);
        cv.put("videopath", videoPath);
        cv.put("imagepath", imagePath);
        cv.put("views", views);
        cv.put("download", download);
        cv.put("liked", liked);
        cv.put("videotitle", videoTitle);

        db.insert(table, null, cv);
    }

    /**
     * Finds a row's primary key first, then deletes by that key, so only one row is removed even
     * when several share the videoid.
     */
    public final void removeLikedVideo(String videoID) {
        SQLiteDatabase db = this.getWritableDatabase();

        String videoselect = "SELECT * FROM tbl_liked_video WHERE videoid = ?";
        Cursor cursor = db.rawQuery(videoselect, new String[]{String.valueOf(videoID)});
        cursor.moveToNext();
        // Delete the first matching row; "0" when nothing matches
        String videoId = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("id")) : "0";
        cursor.close();
        String deleteQuery = "DELETE FROM tbl_liked_video WHERE id=?";
        // When nothing matched, id "0" deletes nothing, because rowids assigned by insert start at
        // 1.
        db.execSQL(deleteQuery, new Object[]{String.valueOf(videoId)});
        db.close();
    }
}
