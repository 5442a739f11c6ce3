/* Stand-in for the QR scanner (a device: the camera with its live scanning view): the code is photographed with the
 * app's own camera screen, and the picture is decoded with zxing. */
package app.feature.web.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.appcore.base.image.ImageEngine;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 扫一扫：拍下二维码，识别出其中的文字
 */
public class QrScanner {

    public interface OnScanListener {
        void onFailure(String message);

        void onSuccess(String text);
    }

    public void scan(Activity activity, OnScanListener listener) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .isUseCustomCamera(true)
                .loadImageEngine(ImageEngine.getInstance())
                .forResult(new ImageChooser.PathCallback(new ImageChooser.OnChooseListener() {
                    @Override
                    public void onChosen(String path) {
                        String text = decode(path);
                        if (text == null) {
                            listener.onFailure("未识别到二维码");
                        } else {
                            listener.onSuccess(text);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
    }

    /** The text of the QR code in the picture at that path, or null. */
    private static String decode(String path) {
        Bitmap picture;
        try (InputStream in = new FileInputStream(path)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (picture == null) {
            return null;
        }
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
