/*
 * Exercises the web module's JS bridge under Robolectric by acting as a page script would. Each
 * test opens a web window with `open`, then uses `post` to send `{"method":...,"params":...}` text
 * to the window fragment's `jsCore`. It then checks what came back: the script the bridge last
 * evaluated (`js`, split into arguments by `args`), views, toasts, started activities or stored
 * state. Most tests first call `TestApp.start` or `TestApp.login`, and the ones that fetch data
 * use the URL of the server `TestApp.start` returns. Replies from other threads are awaited with
 * `TestApp.waitUntil`, and timed behaviour is driven by idling `ShadowLooper` for set durations.
 * `MediaPagesTest` reuses `open`, `post` and `js` through static imports.
 */
package com.solrino.module_web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.luck.picture.lib.ui.RecordVideoActivity;
import com.luck.picture.lib.ui.VideoPreviewActivity;
import com.otaliastudios.cameraview.TestCamera;
import com.solrino.app.TestApp;
import com.solrino.login.ui.LauncherActivity;
import com.solrino.login.ui.LoginActivity;
import com.solrino.module_main.MainActivity;
import com.solrino.module_main.MainScreenTest;
import com.solrino.module_main.ui.homework.HwFragment;
import com.solrino.module_me.activity.SettingActivity;
import com.solrino.module_web.base.BaseWebActivity;
import com.solrino.module_web.ui.CommonWebActivity;
import com.solrino.module_web.ui.H5WebActivity;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_widget.keyboard.NumKeyboard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base.core.util.RoleUtils;
import app.lib.share.MiniProgramLauncher;
import app.lib.base.image.LocalImageCache;
import lib.module.web.util.MoreActionDialogs;
import standin.server.StandInServer;

/** The JS bridge's commands, sent with UxinJsCore.postMessage as a page does, one test per command family. */
@RunWith(RobolectricTestRunner.class)
public class BridgeCommandsTest {

    /** A web window opened by its route. */
    static CommonWebActivity open(String url) {
        // Navigates the `/Web/common` route with the page URL and a fixed title. `TestApp.started`
        // then returns the `CommonWebActivity` that the navigation started, so callers get a live
        // window rather than an intent.
        ARouter.getInstance().build("/Web/common").withString("url", url).withString("title", "页面").navigation();
        return TestApp.started(CommonWebActivity.class);
    }

    /** A page of a fresh app whose camera, microphone and storage permissions are granted. */
    static CommonWebActivity openWithCameraAllowed() {
        // Permissions are granted on the shadow application before the app starts and the page
        // opens. The gallery, camera and recording commands posted later therefore run with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestApp.start(true);
        return open("https://example.org/");
    }

    /** The arguments of a page function call the bridge ran. */
    static JSONArray args(String call) throws JSONException {
        // Keeps the text between the first '(' and the last character, then wraps it in brackets
        // so the call's arguments parse as one JSON array. For example, `onUxWindowId("123")`
        // becomes `["123"]`, and `getString(0)` gives 123. The call must end in ')' and its
        // arguments must be valid JSON values.
        return new JSONArray("[" + call.substring(call.indexOf('(') + 1, call.length() - 1) + "]");
    }

    /**
     * Builds the message by plain concatenation: `params` is inserted raw, so callers must pass
     * JSON object text. For example, `post(page, "getLoginInfo", "{}")` sends
     * `{"method":"getLoginInfo","params":{}}`.
     */
    static void post(BaseWebActivity page, String method, String params) {
        page.fragment.jsCore.postMessage("{\"method\":\"" + method + "\",\"params\":" + params + "}");
    }

    /** The last script the bridge ran in the page. */
    static String js(BaseWebActivity page) {
        // Each bridge reply overwrites the shadow WebView's last evaluated script, so assertions
        // read it straight after the command they test. Before any script has run it can be null,
        // which is why several waits wrap it in `String.valueOf`.
        return shadowOf((WebView) page.fragment.webView.getView()).getLastEvaluatedJavascript();
    }

    /** Login info, token refresh and re-authentication over the login service. */
    @Test
    public void loginInfoAndTokenCommands() {
        // The token is captured after login so the test can check that `getLoginInfo` embeds it
        // and that `refreshToken` replaces it.
        TestApp.login("t001", true);
        String token = RoleUtils.getToken();
        CommonWebActivity page = open("https://example.org/");
        post(page, "getLoginInfo", "{}");
        assertTrue(js(page).startsWith("onUxLoginInfo(") && js(page).contains(token));
        List<String> refreshed = new ArrayList<>();
        // The observer is registered before the command is posted, so the result published on this
        // bus key lands in the list that the wait below polls.
        LiveBus.get("lb_key_refresh_token", String.class).observeForever(refreshed::add);
        post(page, "refreshToken", "{}");
        TestApp.waitUntil(() -> !refreshed.isEmpty());
        // Results on the bus take the form "code|message"; a leading 0 marks a successful refresh,
        // and the stored token must differ from the one captured at login.
        assertTrue(refreshed.get(0).startsWith("0|") && !RoleUtils.getToken().equals(token));
        List<String> reAuthed = new ArrayList<>();
        LiveBus.get("lb_key_re_auth", String.class).observeForever(reAuthed::add);
        post(page, "reAuth", "{}");
        TestApp.waitUntil(() -> !reAuthed.isEmpty());
        // a password login carries no id token: the server refuses to re-authenticate
        assertEquals("-1|登录已失效，请重新登录", reAuthed.get(0));
    }

    /** A page the login screen opened logs in with autoLogin and closes; logout returns to the login screen. */
    @Test
    public void autoLoginAndLogout() {
        TestApp.start(true);
        // The launcher is built and set up, and `TestApp.next` returns the `LoginActivity` it
        // moves on to. Its action button then opens the web page that receives `autoLogin`.
        LoginActivity login = TestApp.next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), LoginActivity.class);
        login.binding.tvAction.performClick();
        CommonWebActivity page = TestApp.started(CommonWebActivity.class);
        // Area, user name and password come from the page. The web window finishes at once, while
        // the login screen only finishes once the asynchronous login completes, hence the wait.
        post(page, "autoLogin", "{\"area\":\"1101\",\"userName\":\"t001\",\"userPassword\":\"123456\"}");
        assertTrue(page.isFinishing());
        TestApp.waitUntil(login::isFinishing);
        assertEquals("t001", RoleUtils.getUserName());

        CommonWebActivity other = open("https://example.org/");
        post(other, "logout", "{}");
        // Logout leaves an empty token, and `TestApp.started` confirms that the login screen was
        // started again.
        assertEquals("", RoleUtils.getToken());
        TestApp.started(LoginActivity.class);
    }

    /** The page drives its window's header, status bar, progress bar and back key. */
    @Test
    public void windowChromeCommands() {
        TestApp.start(true);
        CommonWebActivity page = open("https://example.org/");
        post(page, "getStatusBarHeight", "{}");
        // The reply carries the height as a bare integer, for example `onUxStatusBarHeight(48)`,
        // with no quotes or units.
        assertTrue(js(page).matches("onUxStatusBarHeight\\(\\d+\\)"));
        post(page, "setHeaderText", "{\"text\":\"作业详情\"}");
        assertEquals("作业详情", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // With an empty `iconUrl` the header's "more" slot shows the text title. Tapping it calls
        // back into the page with no arguments.
        post(page, "showMoreView", "{\"title\":\"分享\",\"iconUrl\":\"\"}");
        TextView more = page.findViewById(R.id.web_more_text);
        assertEquals("分享", more.getText().toString());
        more.performClick();
        assertEquals("onUxMoreClick()", js(page));
        post(page, "setStatusBarColor", "{\"color\":\"#FF0000\"}");
        assertEquals(Color.RED, page.getWindow().getStatusBarColor());
        // The progress bar status only takes effect at the next page start, so `onPageStarted` is
        // invoked by hand through the shadow's `WebViewClient` after each status change.
        post(page, "setProgressBarStatus", "{\"status\":\"1\"}");
        WebView web = (WebView) page.fragment.webView.getView();
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.org/", null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_progress).getVisibility());
        post(page, "setProgressBarStatus", "{\"status\":\"0\"}");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.org/", null);
        assertEquals(View.GONE, page.findViewById(R.id.web_progress).getVisibility());
        post(page, "setHeaderStatus", "{\"showHeader\":\"0\"}");
        assertEquals(View.GONE, page.findViewById(R.id.title_bar).getVisibility());

        // History is marked as able to go back, so a back press would normally call `goBack`. With
        // `enable` 0 the press is swallowed (0 invocations); with 1 it navigates back (1
        // invocation).
        shadowOf(web).setCanGoBack(true);
        post(page, "setPhysicalReturnStatus", "{\"enable\":0}");
        page.onBackPressed();
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        post(page, "setPhysicalReturnStatus", "{\"enable\":1}");
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // After `needDirectReturn`, back finishes the window even though history could still go
        // back.
        post(page, "needDirectReturn", "{}");
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // `closeWindow` is tried on a second window because the first one is already finishing.
        CommonWebActivity other = open("https://example.org/other");
        post(other, "closeWindow", "{}");
        assertTrue(other.isFinishing());
    }

    /** A page opens a window without header (screen mode 1) and a full-screen /Web/h5 page. */
    @Test
    public void openWindowCommands() {
        StandInServer server = TestApp.start(true);
        CommonWebActivity page = open("https://example.org/");
        // `screenMode` "1" opens a window without a header; the new window must also have loaded
        // exactly the URL the page passed.
        post(page, "openWindow", "{\"url\":\"" + server.url() + "/a.html\",\"title\":\"通知\",\"screenMode\":\"1\"}");
        CommonWebActivity window = TestApp.started(CommonWebActivity.class);
        assertEquals(View.GONE, window.findViewById(R.id.title_bar).getVisibility());
        assertEquals(server.url() + "/a.html", shadowOf((WebView) window.fragment.webView.getView()).getLastLoadedUrl());
        post(page, "openFullScreenWindow", "{\"url\":\"" + server.url() + "/b.html\"}");
        H5WebActivity h5 = TestApp.started(H5WebActivity.class);
        // The full-screen window's layout has no title bar view at all, so the lookup returns null
        // rather than a hidden view.
        assertTrue(h5.isFullScreen());
        assertEquals(null, h5.findViewById(R.id.title_bar));
        assertEquals(server.url() + "/b.html", shadowOf((WebView) h5.fragment.webView.getView()).getLastLoadedUrl());
    }

    /** A window's page learns its id; another window's page posts it a message. */
    @Test
    public void windowMessageReachesTheOtherWindow() throws Exception {
        StandInServer server = TestApp.start(true);
        CommonWebActivity first = open(server.url() + "/list.html");
        post(first, "getWindowId", "{}");
        // `getWindowId` replies with the same id the activity exposes, quoted as a JSON string.
        String firstId = first.getWindowId();
        assertEquals("onUxWindowId(\"" + firstId + "\")", js(first));
        // Waits until `System.currentTimeMillis` exceeds the first id read as a number. The second
        // window is therefore opened in a later millisecond than that value.
        TestApp.waitUntil(() -> System.currentTimeMillis() > Long.parseLong(firstId));
        post(first, "openWindow", "{\"url\":\"" + server.url() + "/edit.html\"}");
        CommonWebActivity second = TestApp.started(CommonWebActivity.class);
        post(second, "postWindowMessage", "{\"windowId\":\"" + firstId + "\",\"message\":\"已提交\"}");
        TestApp.waitUntil(() -> js(first).startsWith("onUxWindowMessage("));
        // The message arrives as the first argument: a JSON string whose content is an object
        // naming the sending window (`source`) and the text.
        JSONObject message = new JSONObject(args(js(first)).getString(0));
        assertEquals(second.getWindowId(), message.getString("source"));
        assertEquals("已提交", message.getString("message"));
        // The sender must not receive its own message. `String.valueOf` covers a window that has
        // run no script yet.
        assertFalse(String.valueOf(js(second)).startsWith("onUxWindowMessage("));
    }

    /** The homework tab's page stops the main pager's swipe, or keeps its banner band for itself. */
    @Test
    public void pagerCommandsFromHomeworkTab() {
        MainActivity main = MainScreenTest.openMain(true, "t001", "123456");
        // Picks the homework tab out of the main screen's fragments; `get()` throws if the tab is
        // absent.
        HwFragment tab = (HwFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HwFragment).findFirst().get();
        tab.jsCore.postMessage("{\"method\":\"setViewPagerLrScroll\",\"params\":{\"scrollAble\":false}}");
        // With scrolling disabled, the pager does not consume even the `ACTION_DOWN` of a touch.
        assertFalse(main.binding.viewPager.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 600, 600)));
        tab.jsCore.postMessage("{\"method\":\"setViewPagerLrScroll\",\"params\":{\"scrollAble\":true}}");
        float density = main.getResources().getDisplayMetrics().density;
        // The y values below are multiplied by density, so the band from 0 to 100 is compared in
        // density-independent units: 50 lies inside it and is left to the page, while 300 lies
        // outside and the pager takes the swipe.
        tab.jsCore.postMessage("{\"method\":\"setH5BannerAdLocation\",\"params\":{\"startHeight\":0,\"end\":100}}");
        assertFalse(swipeIntercepted(main, 50 * density));
        assertTrue(swipeIntercepted(main, 300 * density));
    }

    /**
     * Sends a down at x 600, then a move to x 300 at the same y: a 300-pixel leftward swipe. It
     * returns whether the pager intercepted the move. The final up ends the gesture, so the next
     * call starts from a clean pager state.
     */
    private static boolean swipeIntercepted(MainActivity main, float y) {
        main.binding.viewPager.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 600, y));
        boolean intercepted = main.binding.viewPager.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 300, y));
        main.binding.viewPager.onInterceptTouchEvent(touch(MotionEvent.ACTION_UP, 300, y));
        return intercepted;
    }

    private static MotionEvent touch(int action, float x, float y) {
        // Down time and event time are both the current uptime, with no modifier keys. Each event
        // stands alone.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** The numeric keyboard hands its input to the page; the more-action panel opens an action's page. */
    @Test
    public void keyboardAndMoreActionPanel() {
        StandInServer server = TestApp.start(true);
        CommonWebActivity page = open("https://example.org/");
        post(page, "openKeybroad", "{}");
        // The keyboard is added straight to the decor view, so the test waits until `child` finds
        // it there.
        TestApp.waitUntil(() -> child(page, NumKeyboard.class) != null);
        NumKeyboard keyboard = child(page, NumKeyboard.class);
        keyboard.press("1");
        keyboard.press("2");
        // The confirm key sends the digits pressed so far, "12", to the page and removes the
        // keyboard.
        keyboard.press("确定");
        assertEquals("onUxKeybroadResult(\"12\")", js(page));
        assertEquals(null, child(page, NumKeyboard.class));

        // A single action with a title and URL. The panel row is found by its title text, and its
        // parent row takes the click that opens the action's page.
        post(page, "openMoreAction", "{\"moreAction\":[{\"title\":\"帮助\",\"url\":\"" + server.url() + "/help.html\"}]}");
        TestApp.waitUntil(() -> child(page, MoreActionDialogs.MoreActionPop.class) != null);
        ((View) MainScreenTest.findText(child(page, MoreActionDialogs.MoreActionPop.class), "帮助").getParent()).performClick();
        CommonWebActivity help = TestApp.started(CommonWebActivity.class);
        assertEquals(server.url() + "/help.html", shadowOf((WebView) help.fragment.webView.getView()).getLastLoadedUrl());
    }

    /**
     * Searches only the decor view's direct children and returns the first one of the given type.
     * Views nested deeper are not found and give null.
     */
    private static <T extends View> T child(BaseWebActivity page, Class<T> type) {
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    /** A chosen local image's path, its upload to the page's server (an unknown image fails with 500), the uploaded picture saved to the album. */
    @Test
    public void localImageUploadAndSave() throws Exception {
        StandInServer server = TestApp.start(true);
        CommonWebActivity page = open("https://example.org/");
        // The `localId` the page sends is the file name inside the local image cache directory.
        // `getLocalImage` answers with that file's absolute path, JSON-quoted.
        File image = new File(LocalImageCache.dir(), "p1.png");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        post(page, "getLocalImage", "{\"localId\":\"p1.png\"}");
        assertEquals("onUxLocalImage(" + JSONObject.quote(image.getAbsolutePath()) + ")", js(page));
        // The body fields are sent with the upload and come back in the server's reply, which is
        // why "homework" shows up in the result. The second argument is a JSON string whose
        // `data.url` is the uploaded picture.
        post(page, "uploadFile", "{\"server\":\"" + server.url() + "/web/upload\",\"localId\":\"p1.png\",\"body\":{\"type\":\"homework\"}}");
        TestApp.waitUntil(() -> String.valueOf(js(page)).startsWith("onUxUploadResult(\"p1.png\""));
        assertTrue(js(page).contains("上传成功") && js(page).contains("homework"));
        String uploaded = new JSONObject(args(js(page)).getString(1)).getJSONObject("data").getString("url");
        // `none.png` does not exist in the cache, so the result reports a 500.
        post(page, "uploadFile", "{\"server\":\"" + server.url() + "/web/upload\",\"localId\":\"none.png\",\"body\":{}}");
        TestApp.waitUntil(() -> String.valueOf(js(page)).startsWith("onUxUploadResult(\"none.png\""));
        assertTrue(js(page).contains("500"));
        ShadowContentResolver album = shadowOf(page.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // the album's first new picture
        album.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        post(page, "saveImage", "{\"url\":\"" + uploaded + "\"}");
        // Saving downloads the uploaded URL in the background; the wait ends when the
        // saved-to-album toast appears.
        TestApp.waitUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(new byte[]{1, 2, 3}, saved.toByteArray());
    }

    /** A picture picked in the gallery reaches the page, so does a video recorded with the app's camera. */
    @Test
    public void galleryAndCameraAnswerThePage() throws Exception {
        CommonWebActivity page = openWithCameraAllowed();
        post(page, "chooseImage", "{}");
        // The picker activity is only checked as started. Its answer is then delivered through
        // `PictureSelectionConfig`'s static result listener instead of driving its screens.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        LocalMedia picked = new LocalMedia();
        picked.setPath("content://media/external/images/media/3");
        picked.setRealPath("/storage/emulated/0/DCIM/a.jpg");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(picked)));
        // The page receives the real file path, not the content URI set as the media path.
        assertEquals("/storage/emulated/0/DCIM/a.jpg", args(js(page)).getString(0));
        Thread.sleep(1000); // the selector ignores a second open within 800 ms
        post(page, "startVideoRecord", "{}");
        // The recording screen is built from the intent the command started. Its record button is
        // pressed twice, with two seconds of main-looper time between the presses.
        Intent record = shadowOf(page).getNextStartedActivity();
        RecordVideoActivity camera = Robolectric.buildActivity(RecordVideoActivity.class, record).setup().get();
        View recordButton = camera.findViewById(com.luck.picture.lib.R.id.iv_record_video);
        recordButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        recordButton.performClick();
        // The video file is filled with known bytes before the test camera reports it, so the
        // page's path can be checked by reading those bytes back.
        Files.write(camera.videoFile.toPath(), new byte[]{0, 0, 0, 24});
        TestCamera.deliverVideo(camera.mCameraView, camera.videoFile);
        ShadowLooper.idleMainLooper();
        // The recording screen opens a preview for result. The use button's result code is handed
        // back to the recording screen, which then answers the page with the video's path.
        Intent preview = shadowOf(camera).getNextStartedActivityForResult().intent;
        VideoPreviewActivity previewScreen = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get();
        previewScreen.findViewById(com.luck.picture.lib.R.id.tv_use).performClick();
        shadowOf(camera).receiveResult(preview, shadowOf(previewScreen).getResultCode(), null);
        TestApp.waitUntil(() -> String.valueOf(js(page)).startsWith("onUxChoosedVideo"));
        assertArrayEquals(new byte[]{0, 0, 0, 24}, Files.readAllBytes(new File(args(js(page)).getString(0)).toPath()));
    }

    /** The page's share popup and direct share reach the share stand-in with their channel; mini programs open by path. */
    @Test
    public void shareAndMiniProgramCommands() throws Exception {
        TestApp.start(true);
        CommonWebActivity page = open("https://example.org/");
        // `platform` lists two channels, so a popup offers both. Tapping one row starts a share
        // sheet whose wrapped intent carries the title and page URL joined by a space.
        post(page, "webShare", "{\"platform\":\"1,3\",\"title\":\"作业\",\"pageUrl\":\"https://example.org/hw\"}");
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.brabedor.player.R.id.llWX).performClick();
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertEquals("作业 https://example.org/hw",
                ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // the sheet comes back cancelled: the page hears -2
        shadowOf(page).receiveResult(sheet, Activity.RESULT_CANCELED, null);
        // The reply names the channel of the row tapped (1) and the code -2 for a cancelled sheet.
        assertEquals("onUxSharedReq('1','-2')", js(page));
        assertEquals(page.getString(R.string.web_cancel_share), ShadowToast.getTextOfLatestToast());
        post(page, "webShareDirect", "{\"platform\":\"3\",\"title\":\"通知\",\"pageUrl\":\"https://example.org/n\"}");
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, null);
        // A direct share skips the popup. A sheet that returns `RESULT_OK` reports code 0 for
        // channel 3.
        assertEquals("onUxSharedReq('3','0')", js(page));
        post(page, "openWXMiniProgram", "{\"path\":\"pages/index?id=7\"}");
        // A call with no path only shows the empty-address toast. The launcher's last opened path
        // therefore stays the one from the first call.
        post(page, "openWXMiniProgram", "{}");
        assertEquals("小程序地址不能为空", ShadowToast.getTextOfLatestToast());
        List<String> opened = MiniProgramLauncher.opened();
        assertEquals("pages/index?id=7", opened.get(opened.size() - 1));
    }

    /** A voice recording reaches the page; its playback reports length, start, position and end, and resumes where it was paused. */
    @Test
    public void voiceRecordAndPlayCommands() throws Exception {
        TestApp.start(true);
        ARouter.getInstance().build("/Web/common").withString("url", "https://example.org/").navigation();
        // A controller is kept so the window can be paused through its lifecycle at the end of the
        // test.
        ActivityController<CommonWebActivity> window = TestApp.startedController(CommonWebActivity.class);
        CommonWebActivity page = window.get();
        post(page, "startRecord", "{}");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        post(page, "stopRecord", "{}");
        // The second argument of the stop reply is a JSON string holding the duration in whole
        // seconds (3 after three idled seconds) and the local path that is played back below.
        JSONObject record = new JSONObject(args(js(page)).getString(1));
        assertEquals(3, record.getInt("duration"));
        String clip = "{\"id\":\"v1\",\"url\":" + JSONObject.quote(record.getString("localPath")) + "}";
        post(page, "playVoice", clip);
        assertEquals("onVoicePlayStatus(\"v1\",1)", js(page));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Playback reports status 1 on start, then the elapsed seconds on each tick: 1 after one
        // second.
        assertEquals("onVoiceTimeupdate(\"v1\",1)", js(page));
        post(page, "pauseVoice", "{\"id\":\"v1\"}");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five seconds pass after the pause with no further update, so the last script is still
        // the tick from before the pause.
        assertEquals("onVoiceTimeupdate(\"v1\",1)", js(page));
        post(page, "playVoice", clip);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second play resumes from the paused position: the next tick reads 2, not 1. One more
        // second reaches the end of the 3-second clip.
        assertEquals("onVoiceTimeupdate(\"v1\",2)", js(page));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("onVoicePlayEnd(\"v1\")", js(page));
        // played again, then the page pauses: the voice stops
        post(page, "playVoice", clip);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        window.pause();
        String paused = js(page);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Pausing the window stops playback, so three more idled seconds add no new script.
        assertEquals(paused, js(page));
    }

    /** A QR code photographed with the app's camera is read to the page, a picture comes back corrected, the sign-in animation ends to the page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanCorrectAndAnimationCommands() throws Exception {
        // Native graphics mode is needed so that `Bitmap` pixels and JPEG compression hold real
        // image data that the scan can decode.
        CommonWebActivity page = openWithCameraAllowed();
        post(page, "scanRcode", "{}");
        RecordVideoActivity camera = Robolectric.buildActivity(RecordVideoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        camera.findViewById(com.luck.picture.lib.R.id.iv_take_picture).performClick();
        BitMatrix code = new QRCodeWriter().encode("https://example.org/class/7", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Paints the 200 by 200 QR matrix pixel by pixel, black for set modules and white
                // otherwise. The result is compressed to JPEG at quality 95 and delivered as the
                // camera's picture.
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        TestCamera.deliverPicture(camera.mCameraView, jpeg.toByteArray(), 200, 200);
        ShadowLooper.idleMainLooper();
        Intent preview = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The preview opened for result is answered with `RESULT_USE`, which passes the picture on
        // to the scan.
        shadowOf(camera).receiveResult(preview, PicturePreviewActivity.RESULT_USE, null);
        // The wait also ends on any toast, so a failed decode stops the wait instead of hanging,
        // and the assertion below then reports it.
        TestApp.waitUntil(() -> String.valueOf(js(page)).startsWith("onUxScanResult(") || ShadowToast.getTextOfLatestToast() != null);
        assertEquals("https://example.org/class/7", args(js(page)).getString(0));
        File shot = new File(page.getCacheDir(), "shot.jpg");
        Files.write(shot.toPath(), jpeg.toByteArray());
        post(page, "startImageCorrect", "{\"url\":" + JSONObject.quote(shot.getPath()) + "}");
        // Pulls the path out of `onImageCorrectEnd('...')`. Here the corrected file must hold the
        // same bytes as the input shot.
        String corrected = js(page).replaceAll("^onImageCorrectEnd\\('(.*)'\\)$", "$1");
        assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(new File(corrected).toPath()));
        post(page, "startUberAnimation", "{\"text\":\"签到成功\",\"count\":5,\"duration\":2}");
        // The first idle runs the posted animation start; three more seconds pass the two-second
        // duration, after which the page is told the animation is over.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("onUberAnimationOver()", js(page));
    }

    /** Area domain, network status, native scheme links, the page's cache. */
    @Test
    public void pageDataCommands() throws Exception {
        StandInServer server = TestApp.start(true);
        MainScreenTest.openMain(true, "t001", "123456");
        CommonWebActivity page = open("https://example.org/");
        post(page, "getDomain", "{}");
        // The domain reply is a JSON string whose `portal_url` equals the server `TestApp.start`
        // returned.
        assertEquals(server.url(), new JSONObject(args(js(page)).getString(0)).getString("portal_url"));
        post(page, "getNetworkStatus", "{}");
        assertEquals("onUxNetworkStatus(\"1\")", js(page));
        post(page, "saveWebCache", "{\"key\":\"draft\",\"value\":\"第一题\"}");
        post(page, "getWebCache", "{\"key\":\"draft\"}");
        assertEquals("onUxWebCacheValue(\"draft\",\"第一题\")", js(page));
        // A link in the app's own scheme with path `setting` opens the settings screen.
        post(page, "openNative", "{\"url\":\"app://teacher.app.example/setting\"}");
        TestApp.started(SettingActivity.class);
    }

    /** Download a file, check it, pause a second download, open the file with the system, print a missing PDF (access error). */
    @Test
    public void fileCommands() throws Exception {
        StandInServer server = TestApp.start(true);
        CommonWebActivity page = open("https://example.org/");
        // `isShowProgressTips` 0 downloads without progress tips. The completion reply's second
        // argument is the saved file's path.
        post(page, "startDownload", "{\"url\":\"" + server.url() + "/privacy.html\",\"name\":\"privacy.html\",\"isShowProgressTips\":0}");
        TestApp.waitUntil(() -> String.valueOf(js(page)).startsWith("onUxDownloadComplete("));
        String path = args(js(page)).getString(1);
        assertTrue(new File(path).length() > 0);
        post(page, "access", "{\"filePath\":" + JSONObject.quote(path) + ",\"name\":\"privacy.html\"}");
        assertEquals("onUxAccessResult(0)", js(page));
        post(page, "startDownload", "{\"url\":\"" + server.url() + "/privacy.html\",\"name\":\"again.html\",\"isShowProgressTips\":0}");
        // A second download of the same URL is paused by URL, and the page receives a pause
        // callback.
        post(page, "pauseDownload", "{\"url\":\"" + server.url() + "/privacy.html\"}");
        TestApp.waitUntil(() -> String.valueOf(js(page)).startsWith("onUxDownloadPause("));
        // With an empty action the file opens with a view intent carrying its file URI. That
        // intent is started through the application, so it is read from the application's shadow.
        post(page, "openBySystemBrowser", "{\"action\":\"\",\"filePath\":" + JSONObject.quote(path) + "}");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(path)), view.getData());
        // The PDF path does not exist, so printing answers the access callback with -1.
        post(page, "printDirect", "{\"uri\":\"/sdcard/none.pdf\",\"type\":\"application/pdf\",\"name\":\"none.pdf\"}");
        assertEquals("onUxAccessResult(-1)", js(page));
    }
}
