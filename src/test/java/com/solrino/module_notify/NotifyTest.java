/*
 * Robolectric tests of the notice module. They cover publishing a notice with an image, reading a
 * notice and opening its document, reminding unread receivers, filling content from a template,
 * and sending a performance note. openList logs in and routes a notify URL through SchemeRouter,
 * then waits until the list has rows. picked builds the Intent a person picker would return, and
 * tests pass it straight to onActivityResult. The server from TestApp.start records what each
 * account received by message type, and inStore runs database work off the main thread.
 */
package com.solrino.module_notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrino.app.TestApp;
import com.solrino.module_notify.activity.NotifyActivity;
import com.solrino.module_notify.activity.NotifyMouldActivity;
import com.solrino.module_notify.activity.NotifyReceiverListActivity;
import com.solrino.module_notify.activity.PerformSendActivity;
import com.solrino.module_notify.activity.PublishNotifyActivity;
import com.solrino.module_notify.bean.NotifyBean;
import com.solrino.module_notify.databinding.NotifyActivityPerformSendBindingImpl;
import com.solrino.module_notify.databinding.NotifyActivityPublishBindingImpl;
import com.solrino.module_notify.databinding.NotifyItemNotifyBinding;
import com.solrino.module_notify.fragment.NotifyMouldFragment;
import com.solrino.module_notify.fragment.NotifyReceiverFragment;
import com.valrivel.lib_base.bean.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.base.core.storage.AppCacheManager;
import app.base.network.retrofit.RetrofitHelper;
import app.core.data.entity.MessageEntity;

import app.navigation.SchemeRouter;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    private static NotifyActivity openList(String account, boolean teacherApp) {
        TestApp.login(account, teacherApp);
        // The URL host differs by app, and either URL is expected to start NotifyActivity.
        SchemeRouter.getInstance().route(Uri.parse(teacherApp ? "https://teacher.app.example/notify" : "https://parent.app.example/notify"));
        NotifyActivity list = TestApp.started(NotifyActivity.class);
        TestApp.waitUntil(() -> list.binding.recyclerView.getChildCount() > 0);
        return list;
    }

    /** The row of the seeded notice n1 (it has a document attachment). */
    private static View seededRow(NotifyActivity list) {
        // The adapter data is scanned for n1, and the layout manager is asked for the view at that
        // position. findViewByPosition returns null when that row is not laid out.
        List<NotifyBean.DataBean> data = list.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if ("n1".equals(data.get(i).getMsg_id())) {
                return list.binding.recyclerView.getLayoutManager().findViewByPosition(i);
            }
        }
        // A missing n1 fails the test with a clear message instead of a null row.
        throw new AssertionError("n1 not listed");
    }

    /** The picker pages of the contact module return the picked people as select_person_result. */
    private static Intent picked(String username) {
        SelectResult receiver = new SelectResult();
        receiver.username = username;
        receiver.realname = username;
        ArrayList<SelectResult> picked = new ArrayList<>();
        picked.add(receiver);
        // The extra is an ArrayList holding one SelectResult, whose username and realname are both
        // the given account.
        return new Intent().putExtra("select_person_result", picked);
    }

    @Test
    public void teacherPublishesNoticeWithImage() throws Exception {
        StandInServer server = TestApp.start(true);
        NotifyActivity list = openList("t001", true);
        list.binding.titleBar.getRightView().performClick();
        PublishNotifyActivity publish = TestApp.started(PublishNotifyActivity.class);
        publish.binding.editContent.setText("明天春游，请带好午餐。");
        publish.binding.imageView.performClick();
        File image = File.createTempFile("photo", ".png");
        // A small file is written so that the picked media points to an existing path.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setRealPath(image.getPath());
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The picker's static listener is called directly with the file, as if it had been picked
        // after the image view was clicked.
        PictureSelectionConfig.listener.onResult(result);
        // The receiver s002 arrives through the same request code the publish page uses for the
        // person picker.
        publish.onActivityResult(PublishNotifyActivity.REQUEST_SELECT_PERSON, Activity.RESULT_OK, picked("s002"));
        publish.binding.titleBar.getRightView().performClick();
        // The title bar's right view sends the notice, and the publish page finishing marks
        // success.
        TestApp.waitUntil(publish::isFinishing);
        // The new notice must head the list, with an attachment that names the temp file.
        TestApp.waitUntil(() -> "明天春游，请带好午餐。".equals(list.adapter.getData().get(0).getContent()));
        assertTrue(list.adapter.getData().get(0).getAttachment().contains(image.getName()));
        // The server must record the content for s002 under message type "1".
        assertEquals("明天春游，请带好午餐。", server.received("s002", "1").get(0));
    }

    /** The parent's notice list: the seeded notice turns read on the server, its document opens in a viewer. */
    @Test
    public void parentReadsNoticeAndOpensAttachment() {
        NotifyActivity list = openList("p001", false);
        // The read label is polled, and each miss refreshes the list so that the server's read
        // state is fetched again.
        TestApp.waitUntil(() -> {
            boolean read = "已读".equals(readStatus(list).getText().toString());
            if (!read) {
                list.viewModel.refresh();
            }
            return read;
        });
        seededRow(list).findViewById(R.id.ll_notify_attachment).performClick();
        Intent[] opened = new Intent[1];
        TestApp.waitUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Started activities are drained until an ACTION_VIEW intent appears. The one-element
            // array keeps the match across lambda calls and holds an earlier match when later
            // intents are not views.
            opened[0] = intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) ? intent : opened[0];
            return opened[0] != null;
        });
        // The document opens with the msword type, and the downloaded file must exist in the view
        // model's download directory.
        assertEquals("application/msword", opened[0].getType());
        assertTrue(new File(list.viewModel.downloadDir, "家长会安排.docx").isFile());

        // Opened with an unread notice in the message store, the list marks it read (the message tab's count)
        MessageEntity stored = new MessageEntity();
        // msgType 1 matches the type whose unread count is checked below, and the insert runs on a
        // worker thread.
        stored.msgType = 1;
        inStore(() -> {
            AppCacheManager.getInstance().getMessageDao().insertMessages(Collections.singletonList(stored));
            return null;
        });
        SchemeRouter.getInstance().route(Uri.parse("https://parent.app.example/notify"));
        TestApp.started(NotifyActivity.class);
        // Reopening the list must bring the unread count for type 1 down to zero.
        TestApp.waitUntil(() -> inStore(() -> AppCacheManager.getInstance().getNoticeDao().countUnreadByType(1)) == 0);
    }

    /** Runs on a worker thread, as the store allows no queries on the main thread. */
    private static <T> T inStore(Callable<T> query) {
        try {
            // get() blocks until the task ends. Any failure, including an exception thrown inside
            // the callable, is rethrown as an AssertionError, so the test fails.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static TextView readStatus(NotifyActivity list) {
        // The label checked as the read status is the row's tvNotifyTitle view, reached through
        // the row's data binding.
        NotifyItemNotifyBinding row = DataBindingUtil.getBinding(seededRow(list));
        return row.tvNotifyTitle;
    }

    /**
     * The sender opens the receivers from the read label and reminds the unread ones. Opened while
     * the server cannot be reached, the page loads more once it can (there is no more), and a
     * refresh lists them.
     */
    @Test
    public void senderRemindsUnreadReceivers() {
        StandInServer server = TestApp.start(true);
        NotifyActivity list = openList("t001", true);
        // Retrofit is pointed at an address where the receiver page's first requests are expected
        // to fail.
        RetrofitHelper.init("http://127.0.0.1:9");
        readStatus(list).performClick();
        NotifyReceiverListActivity receivers = TestApp.started(NotifyReceiverListActivity.class);
        // Idling lets the pager create its fragments, and the fragment at index 1 is taken as the
        // unread list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotifyReceiverFragment unread = (NotifyReceiverFragment) receivers.getSupportFragmentManager().getFragments().get(1);
        // The failed load counts as over once the loading event has turned false.
        TestApp.waitUntil(() -> Boolean.FALSE.equals(unread.viewModel.getUiChange().getShowLoadingEvent().getValue()));
        // The server URL is restored before loadMore. The page counter must then reach 3 with auto
        // load-more off, since there is no further data.
        RetrofitHelper.init(server.url());
        unread.viewModel.loadMore();
        TestApp.waitUntil(() -> unread.viewModel.page.get() == 3);
        assertFalse(unread.binding.refreshLayout.autoLoadMore());
        unread.viewModel.refresh();
        TestApp.waitUntil(() -> unread.adapter.getData().size() > 0);
        // Receiver names form a comma-terminated string, so s001 appears as "s001,".
        assertTrue(unread.viewModel.getReceiverNames().contains("s001,"));
        unread.binding.remindButton.performClick();
        // The remind must reach s001 on the server as message type "11".
        TestApp.waitUntil(() -> !server.received("s001", "11").isEmpty());
    }

    /** A template picked on the template page becomes the publish content. */
    @Test
    public void templateFillsPublishContent() {
        TestApp.login("t001", true);
        // Here the publish page is opened by its ARouter path rather than from the notice list.
        com.common.module.router.ArouterNav.navigate("/NOTIFY/PublishNotifyActivity");
        PublishNotifyActivity publish = TestApp.started(PublishNotifyActivity.class);
        ((NotifyActivityPublishBindingImpl) publish.binding).mouldText.performClick();
        NotifyMouldActivity mould = TestApp.started(NotifyMouldActivity.class);
        TestApp.waitUntil(() -> mould.getSupportFragmentManager().getFragments().size() > 0);
        NotifyMouldFragment first = (NotifyMouldFragment) mould.getSupportFragmentManager().getFragments().get(0);
        TestApp.waitUntil(() -> first.binding.view.getChildCount() > 0);
        ((android.view.ViewGroup) first.binding.view.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(mould.isFinishing());
        TestApp.waitUntil(() -> "国庆节放假七天，请家长注意孩子安全。".equals(publish.binding.editContent.getText().toString()));
    }

    /** The performance note from the scheme router reaches the picked receiver as msgType 10. */
    @Test
    public void teacherSendsPerformanceNote() {
        StandInServer server = TestApp.start(true);
        TestApp.login("t001", true);
        // The performance page is opened through the scheme router, like the notice list.
        SchemeRouter.getInstance().route(Uri.parse("https://teacher.app.example/performSend"));
        PerformSendActivity perform = TestApp.started(PerformSendActivity.class);
        perform.binding.editContent.setText("今天上课积极发言。");
        // The receiver s001 is supplied through the same picker request code the publish page
        // uses.
        perform.onActivityResult(PublishNotifyActivity.REQUEST_SELECT_PERSON, Activity.RESULT_OK, picked("s001"));
        ((NotifyActivityPerformSendBindingImpl) perform.binding).titleBar.getRightView().performClick();
        TestApp.waitUntil(perform::isFinishing);
        // The note must reach s001 on the server as message type "10".
        assertEquals("今天上课积极发言。", server.received("s001", "10").get(0));
    }
}
