/*
 * Shows a bottom sheet listing more-action items and handles a tap on one. show can be called from
 * any thread because it posts to the UI thread. The popup fills its list from the items, and a tap
 * closes the sheet and then routes the item by its type.
 */
package lib.module.web.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.solrino.module_web.R;
import com.solrino.module_web.adapter.MoreActionListAdapter;

import java.util.List;

import app.navigation.WebNavigator;
import app.share.ActionDispatcher;
import app.share.ShareDialogs;
import lib.share.core.bean.MoreActionItem;

/**
 * 更多面板：每项一行（图标和标题），点击后关闭面板；分享项（类型 "4"）打开分享弹窗，没有类型的打开它的地址，
 * 其余（web、native、api-get、api-post）交给 ActionDispatcher，请求数据为该项的 data
 */
public class MoreActionDialogs {

    public static void show(Activity activity, List<MoreActionItem> items) {
        // runOnUiThread runs at once on the main thread or posts otherwise, so bridge callbacks on
        // other threads can open the panel.
        activity.runOnUiThread(() -> new XPopup.Builder(activity).asCustom(new MoreActionPop(activity, items)).show());
    }

    /** 更多面板 */
    public static class MoreActionPop extends BottomPopupView {
        private final Activity activity;
        private final List<MoreActionItem> items;

        MoreActionPop(Activity activity, List<MoreActionItem> items) {
            super(activity);
            this.activity = activity;
            this.items = items;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.web_pop_more_action;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            RecyclerView list = findViewById(R.id.web_more_actions);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            MoreActionListAdapter adapter = new MoreActionListAdapter(items);
            // The adapter reports a position, which indexes the same list the adapter was built
            // from.
            adapter.setOnItemClickListener((a, view, position) -> onAction(items.get(position)));
            list.setAdapter(adapter);
        }

        private void onAction(MoreActionItem item) {
            // The sheet is closed first, so a share dialog or new page opens without the panel on
            // top.
            dismiss();
            if ("4".equals(item.getType())) {
                ShareDialogs.showShareDialog(activity, item.getTitle(), item.getIcon(), item.getData());
            } else if (TextUtils.isEmpty(item.getType())) {
                WebNavigator.getInstance().openUrl(item.getUrl());
            } else {
                ActionDispatcher.handleAction(item, activity, item.getTitle(), item.getUrl(),
                        item.getData() == null ? "" : item.getData().toString(), 0);
            }
        }
    }
}
