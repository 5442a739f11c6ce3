/*
 * Clears and measures the app's cache storage. clearAppCache empties the internal cache directory,
 * the external one when storage is mounted, and the picture selector's cache when write permission
 * is held. getTotalCacheSize adds the internal size and, when storage is mounted, the external
 * size, both found by the recursive getFolderSize, then renders the total with formatFileSize.
 * deleteFile and getFolderSize both walk directories depth first through recursion.
 */
package d.z.h.cache;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.math.BigDecimal;

public final class CacheUtils {

    public static void clearAppCache(Context context) {
        deleteFile(context.getCacheDir());

        // The external cache is used only when storage is mounted. getExternalCacheDir can return
        // null otherwise, and deleteFile returns false for null.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            deleteFile(context.getExternalCacheDir());
        }

        // pictureSelector cache
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The picture selector keeps its own cache folders, which are cleared only when
            // WRITE_EXTERNAL_STORAGE is granted.
            PictureFileUtils.deleteAllCacheDirFile(context);
        }
    }

    // Deletes a file, or the contents of a directory while keeping the directory itself.
    public static boolean deleteFile(File file) {
        if (null == file) {
            return false;
        } else if (file.isDirectory()) {
            // list() returns null when the directory cannot be read, and then nothing inside is
            // deleted.
            String[] children = file.list();
            if (children != null) {
                int count = children.length;

                for (int i = 0; i < count; ++i) {
                    String s = children[i];
                    File f = new File(file, s);
                    deleteFile(f);
                }
            }
            // A directory always returns false, even when every child was removed, so the result
            // only means something for plain files.
            return false;
        }

        return file.delete();
    }

    public static long getFolderSize(File file) {
        long size = 0L;
        try {
            File[] fileList = file.listFiles();
            // A null listing, from a plain file, a missing path or a read error, counts as size 0.
            // A null argument throws inside the try and is caught, which also gives 0.
            if (fileList == null) return size;
            int count = fileList.length;

            for (int i = 0; i < count; ++i) {
                File f = fileList[i];
                if (f.isDirectory()) {
                    size += getFolderSize(f);
                } else {
                    size += f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public static String formatFileSize(double fileS) {
        // Each step divides by 1024 and moves up a unit while the quotient is at least 1. For
        // 5,242,880 bytes this gives 5120 KB, then 5 MB, and since 5/1024 is below 1 the result is
        // "5.00M". For 1536 bytes the result is "1.50KB", and any input under 1024 bytes gives "0
        // B".
        double fileSizeLong = fileS / 1024.0D;
        if (fileSizeLong < 1.0D) {
            return "0 B";
        } else {
            double fileSizeString = fileSizeLong / 1024.0D;
            if (fileSizeString < 1.0D) {
                // Double.toString gives the shortest decimal form of the double, so the rounding
                // works on that decimal text.
                BigDecimal fileSizeLong2 = new BigDecimal(Double.toString(fileSizeLong));
                // Rounds half up to two places, so 1.005 becomes 1.01.
                return "" + fileSizeLong2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                fileSizeLong = fileSizeString / 1024.0D;
                if (fileSizeLong < 1.0D) {
                    BigDecimal fileSizeString2 = new BigDecimal(Double.toString(fileSizeString));
                    return "" + fileSizeString2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
                } else {
                    fileSizeString = fileSizeLong / 1024.0D;
                    if (fileSizeString < 1.0D) {
                        BigDecimal fileSizeLong3 = new BigDecimal(Double.toString(fileSizeLong));
                        return "" + fileSizeLong3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        // At 1 TB or more the value is shown in TB, the largest unit.
                        BigDecimal fileSizeString3 = new BigDecimal(fileSizeString);
                        return "" + fileSizeString3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
    }

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // This uses the same mount check as clearAppCache. No separate size is taken for the
        // picture selector cache.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }

        // The long total is widened to double for formatting.
        return formatFileSize(cacheSize);
    }

}
