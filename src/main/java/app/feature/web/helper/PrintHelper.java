/*
 * Prints through Android's PrintManager. A local PDF is streamed byte for byte through PdfAdapter.
 * Any other URI is loaded into an off-screen WebView, and its own print adapter is used once the
 * page finishes loading. Both paths hop to the UI thread first.
 */
package app.feature.web.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.lib.utils.PathUtils;

/**
 * 系统打印：本地 PDF 原样交给打印服务，其他地址（网页、图片）载入后打印
 */
public class PrintHelper {

    /**
     * The job name shown by the print service is the file name taken from the path.
     */
    public void printPdf(Activity activity, String path) {
        String name = PathUtils.getFileName(path);
        activity.runOnUiThread(() -> manager(activity).print(name, new PdfAdapter(path, name), null));
    }

    public void print(Activity activity, String uri) {
        activity.runOnUiThread(() -> {
            // A WebView has to be created on the UI thread, so it is built inside runOnUiThread.
            // It is never attached to a layout.
            WebView page = new WebView(activity);
            page.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    String name = PathUtils.getFileName(url);
                    // Names the job after the loaded URL's file name. Printing starts only once
                    // the page has loaded, because printing earlier would produce an empty
                    // document.
                    manager(activity).print(name, view.createPrintDocumentAdapter(name), null);
                }
            });
            page.loadUrl(uri);
        });
    }

    private static PrintManager manager(Activity activity) {
        return (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
    }

    /** 把 PDF 文件写给打印服务 */
    private static class PdfAdapter extends PrintDocumentAdapter {
        private final String path;
        private final String name;

        PdfAdapter(String path, String name) {
            this.path = path;
            this.name = name;
        }

        /**
         * The PDF is passed through unchanged, so layout reports only the name and document type
         * with no page count. The true flag tells the service the layout changed, so it asks for a
         * write.
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                             LayoutResultCallback callback, Bundle extras) {
            // A cancelled layout must be reported with onLayoutCancelled and produce no result.
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            // Copies the whole file whatever page range was requested, then reports ALL_PAGES.
            // Both streams are closed by try-with-resources.
            try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of file, which ends the loop. Each pass writes exactly
                // the n bytes read into the 8 KB buffer.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                // A missing or unreadable file fails the write with the exception message.
                callback.onWriteFailed(e.getMessage());
            }
        }
    }
}
