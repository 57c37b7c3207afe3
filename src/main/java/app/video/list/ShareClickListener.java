/*
 * Shares a downloaded video file through the system chooser. The file is attached as a content
 * URI, and a store link built from the app's package name is added as text.
 */
package app.video.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    public ShareClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        Context context = adapter.context;
        String packageName = context.getPackageName();

        // videoUrl is treated here as a local file path.
        File file = new File(adapter.items.get(position).videoUrl);
        // The FileProvider authority is the package name, so a provider with exactly that
        // authority must be declared and the file must lie under its configured paths; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, packageName, file);

        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.putExtra("android.intent.extra.TEXT",
                new StringBuilder("https://play.google.com/store/apps/details?id=")
                        .append(adapter.context.getPackageName())
                        .toString());
        shareIntent.setType("video/*");
        // Grants the receiving app read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
