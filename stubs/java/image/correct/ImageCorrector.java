/* Stand-in for the image-correction engine (an outside engine, not rebuilt): the "corrected" picture is a copy of
 * the picture as it was given. */
package image.correct;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 图片纠偏。应用不带纠偏引擎：纠偏结果是原图的一份拷贝
 */
public class ImageCorrector {

    public interface OnCorrectListener {
        void onSuccess(File file);

        void onError(String message);
    }

    public static void correct(Activity activity, Uri uri, boolean crop, OnCorrectListener listener) {
        File corrected = new File(activity.getCacheDir(), "corrected/" + System.currentTimeMillis() + ".jpg");
        corrected.getParentFile().mkdirs();
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath())
                : activity.getContentResolver().openInputStream(uri)) {
            Files.copy(in, corrected.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onError(String.valueOf(e.getMessage()));
            return;
        }
        listener.onSuccess(corrected);
    }
}
