/*
 * Deletes a downloaded video once the user confirms. It finds the table row whose videoid matches
 * the tapped item and deletes that row by its id. It then drops the item from the adapter's list,
 * refreshes the list, shows a toast and closes the dialog. The database work runs on the UI thread
 * before the list changes.
 */
package app.video.list;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;
    public final Dialog dialog;

    public ConfirmDeleteListener(DownloadAdapter adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        SQLiteOpenHelper db = adapter.database;
        String videoId = String.valueOf(adapter.items.get(position).videoId);
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();

        String selectQuery = "SELECT * FROM tbl_download_video WHERE videoid = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{videoId});

        cursor.moveToNext();
        // If no row matches, rowId becomes "0", so the DELETE then targets id 0.
        String rowId = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("id")) : "0";
        cursor.close();
        sqLiteDatabase.execSQL("DELETE FROM tbl_download_video WHERE id=?", new Object[]{rowId});

        sqLiteDatabase.close();

        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // The full refresh rebinds every row, so listeners that captured the old positions are
        // replaced with ones holding current positions.
        adapter.notifyDataSetChanged();

        Toast.makeText(adapter.context, "Video Deleted", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
