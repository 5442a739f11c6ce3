/* Stand-in for the image-correction engine (an outside engine, not rebuilt): reports that it is not available. */
package image.correct;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

/**
 * 图片纠偏。应用不带纠偏引擎：报告不可用
 */
public class ImageCorrector {

    public interface OnCorrectListener {
        void onSuccess(File file);

        void onError(String message);
    }

    public static void correct(Activity activity, Uri uri, boolean crop, OnCorrectListener listener) {
        listener.onError("图片纠偏不可用");
    }
}
