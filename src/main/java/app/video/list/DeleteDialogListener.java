/*
 * Opens a confirmation dialog for deleting the download at a given row. A new dialog is built on
 * every tap, and its yes button hands the dialog to ConfirmDeleteListener so the delete step can
 * close it.
 */
package app.video.list;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.bridatix.magic.video.song_video_status.R;

import app.listeners.LanguageOption4ClickListener;

public final class DeleteDialogListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    public DeleteDialogListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Dialog deleteDialog = new Dialog(adapter.context);
        deleteDialog.setContentView(R.layout.delete_dialog);
        Window dialogWindow = deleteDialog.getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.setCancelable(true);

        deleteDialog.findViewById(R.id.cv_yes)
                .setOnClickListener(new ConfirmDeleteListener(adapter, position, deleteDialog));
        // The no button's listener also receives the dialog, along with the value 1.
        deleteDialog.findViewById(R.id.cv_no)
                .setOnClickListener(new LanguageOption4ClickListener(1, deleteDialog));
        deleteDialog.show();
    }
}
