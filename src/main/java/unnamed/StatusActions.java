/*
 * Gives every screen shared helpers: short toasts, Glide image loading, sending a status file
 * through a chooser or straight to WhatsApp, and copying it into the download folder. Both sharing
 * methods build their ACTION_SEND intent through sendIntent. Both save methods copy into a
 * subfolder of getDownloadPath, so the download tabs and the delete-all setting see the same
 * Images and Videos folders.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quavarex.whatsappdownloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of every screen: messages, image loading, and sharing and saving of status files.
 */
public class StatusActions extends AppCompatActivity {

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static, so adapters and activities alike can call it with any Context. Glide loads the file
     * asynchronously into the view, showing placeholder first and error if loading fails.
     */
    public static void loadImage(Context context, ImageView imageView, String path, int placeholder, int error) {
        Glide.with(context).load(new File(path)).placeholder(placeholder).error(error).into(imageView);
    }

    public void shareToWhatsapp(String path) {
        Intent intent = sendIntent(new File(path));
        // Restricting the intent to the WhatsApp package skips the chooser. If no activity in that
        // package accepts the intent, startActivity throws and a toast is shown instead.
        intent.setPackage("com.whatsapp");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage("WhatsApp is not installed");
        }
    }

    public void shareFile(File file) {
        startActivity(Intent.createChooser(sendIntent(file), "Share via"));
    }

    public void saveFile(String path) {
        copyToDownloads(path, "Images");
    }

    public void saveVideo(String path) {
        copyToDownloads(path, "Videos");
    }

    /**
     * The folder the download tabs read: the "DownloadPath" preference, or by default
     * "<external storage>/<app name>".
     */
    public String getDownloadPath() {
        return PreferenceHelper.getString(this, "downloadFile", "DownloadPath",
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
    }

    private static Intent sendIntent(File file) {
        String name = file.getName();
        boolean video = name.contains(".mp4") || name.contains(".flv") || name.contains(".mkv");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(video ? "video/*" : "image/*");
        // The stream extra is a file URI built from the file's path.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent;
    }

    private void copyToDownloads(String path, String subfolder) {
        File source = new File(path);
        File folder = new File(getDownloadPath(), subfolder);
        // mkdirs creates the download folder and the subfolder when they are missing. Its result
        // is not checked; a folder that still does not exist shows up as an IOException when the
        // output file is opened.
        folder.mkdirs();
        // A file of the same name in the target folder is overwritten. Both streams are closed by
        // try-with-resources whether or not the copy succeeds.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of file, which ends the loop; each pass writes only the bytes
            // just read.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            showMessage("File Saved");
        } catch (IOException e) {
            // Reached for a missing source file as well as for any read or write error.
            showMessage("Failed To Save");
        }
    }
}
