package com.solrino.module_me.adapter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.solrino.module_me.R;
import com.solrino.module_me.bean.MeItemDataBean;
import com.solrino.module_me.bean.MeItemDataBean.MineMainPageBean;
import com.solrino.module_me.databinding.MeItemMainPageBinding;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_widget.recyclerview.BaseDatabindingViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;
import com.valrivel.utils.Utils;

import com.common.module.router.ArouterNav;
import com.common.base.router.service.LoginService;
import app.navigation.UiCacheLoader;
import app.navigation.WebNavigator;
import app.common.lib.tracking.EventTracker;
import com.common.util.DebugLog;
import com.common.utils.ToastUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * List of menu rows built from JSON groups; sectionEnds marks where each group stops, so the last
 * row of a group gets a gap instead of a line.
 */
public class MinePageItemAdapter extends BaseQuickAdapter<MineMainPageBean, BaseDatabindingViewHolder<MeItemMainPageBinding>> {


    public CacheUserInfo userInfo;
    /**
     * Running totals of group sizes, e.g. groups of 3, 2 and 4 rows give [3, 5, 9].
     */
    public List<Integer> sectionEnds;


    public int unreadCount;//未读数据

    private void setSectionEnds(List<Integer> ends){
        this.sectionEnds = ends;
    }

    public MinePageItemAdapter() {
        super(R.layout.me_item_main_page);
    }

    /**
     * 设置类型为 9 的条目的副标题，并刷新该条目
     */
    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
        // Only the first type "9" row is refreshed; nothing is notified if no such row exists.
        int pos = findItemIndexByType("9");
        if(pos != -1){
            notifyItemChanged(pos);
        }
    }
    public String getSubtitle() {
        return subtitle;
    }
    public String subtitle;
    /**
     * 类型对应条目下标
     * @return 获取类型对应的条目下标
     */
    private int findItemIndexByType(String type){
        // Returns the first match; -1 when there is no data or no row of that type.
        List<MineMainPageBean> dataList = getData();
        if(dataList == null || dataList.isEmpty()){
            return -1;
        }
        for(int i = 0; i < dataList.size(); i++){
            String curType = dataList.get(i).getType();
            if(type.equals(curType)){
                return i;
            }
        }
        return -1;
    }

    /**
     * @param unreadCount 未读数
     */
    public void setUnreadCount(int unreadCount) {
        // Does not refresh the list; the count shows on the next bind of the type "3" row.
        this.unreadCount = unreadCount;
    }


    @Override
    public void convert(@NotNull BaseDatabindingViewHolder<MeItemMainPageBinding> baseDatabindingViewHolder,
                     MineMainPageBean item) {

        MeItemMainPageBinding binding = baseDatabindingViewHolder.getBinding();

        if (binding != null) {

            binding.setItem(item);
            // Forces the binding now so a recycled view does not show the previous item's values.
            binding.executePendingBindings();
            String type = item.getType();
            // The type must be non-null, since a switch on a null String throws.
            switch (type) {
                case "1":{
                    binding.tvSubtitle.setVisibility(View.VISIBLE);
                    if (userInfo != null) {
                        binding.tvSubtitle.setText(userInfo.getSchoolName());
                    }else {
                        binding.tvSubtitle.setText("请选择学校");
                    }
                    break;
                }
                case "2": {
                    binding.tvSubtitle.setVisibility(View.VISIBLE);
                    if (userInfo != null) {
                        binding.tvSubtitle.setText(userInfo.getClassInfo());
                    }else {
                        binding.tvSubtitle.setText("请选择班级");
                    }
                    break;
                }
                case "3": {
                    binding.tvSubtitle.setVisibility(View.GONE);
                    // 显示未读数
                    if (unreadCount != 0) {
                        binding.tvUnreadCount.setText(unreadCount + "");
                        binding.tvUnreadCount.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case "9":{
                    binding.tvSubtitle.setVisibility(View.VISIBLE);
                    binding.tvSubtitle.setText(getSubtitle());
                    break;
                }
                default: {
                    binding.tvSubtitle.setVisibility(View.GONE);
                    break;
                }
            }

            // 每组最后一项显示分组间隔，其余显示分割线
            binding.sectionDivider.setVisibility(View.GONE);
            binding.itemDivider.setVisibility(View.VISIBLE);
            // loadMenuJson must have run first, because sectionEnds is read without a null check.
            // With ends [3, 5, 9], positions 2, 4 and 8 get the section gap.
            for (int j = 0; j < sectionEnds.size(); j++) {
                if ((sectionEnds.get(j)-1) == baseDatabindingViewHolder.getLayoutPosition()) {
                    binding.itemDivider.setVisibility(View.GONE);
                    binding.sectionDivider.setVisibility(View.VISIBLE);
                }
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = item.getContent();
                    String eid = item.getEid();
                    // Tracking is skipped for rows without an event id.
                    if (!TextUtils.isEmpty(eid)){
                        EventTracker.trackEvent(eid,null);
                    }

                    // Type checks come before the empty-content check, so types 5, 6, 9 and 10
                    // open even when content is empty.
                    if ("5".equals(type)) {
                        startPageWithClass(content);
                    }else if("6".equals(type)){
                        openTitledPage(content,item.getTitle());
                    }else if("10".equals(type)){
                        WebNavigator.getInstance().openWebWithHeaderFlag(content,false);
                    }else if("9".equals(type)){
                        WebNavigator.getInstance().openAreaWeb(content);
                    }else if (!TextUtils.isEmpty(content)) {
                        WebNavigator.getInstance().openUrl(content);
                    }else {
                        WebNavigator.getInstance().showDevelopingHint(mContext);
                    }
                }
            });
        }
    }

    /**
     * 带上当前班级 id 打开页面
     * @param url
     */
    private void startPageWithClass(String url) {
        // Falls back to a toast if the login service or its user info is unavailable.
        LoginService service = (LoginService)ArouterNav.route("/router_module_login/service_login");

        if (service != null) {
            CacheUserInfo userInfo = service.getUserInfo();
            if (userInfo != null) {
                // E.g. class id 42 gives url + "?classId=42".
                String entryUrl = url + "?classId=" + userInfo.getClassId();
                WebNavigator.getInstance().openUrl(entryUrl);
                return;
            }
        }
        ToastUtils.showToast("缺少班级信息");
    }

    private void openTitledPage(String url,String title){
        WebNavigator.getInstance().openWebTitled(url,title);
    }

    public void loadMenuJson(String jsonStr, String uiKey) {
        sectionEnds = new ArrayList<Integer>();
        MeItemDataBean dataBean;
        DebugLog.print("jsonData::" + jsonStr);
        int sectionEnd = 0;
        try {
            dataBean = new Gson().fromJson(jsonStr, MeItemDataBean.class);
        } catch (Exception e) {
            // On a parse failure the cached UI for uiKey is cleared and the bundled asset for that
            // key is parsed instead.
            UiCacheLoader.getInstance().saveUiCache(uiKey, "");
            String defaultJsonName = UiCacheLoader.getInstance().assetNameFor(uiKey);
            dataBean = new Gson().fromJson(UiCacheLoader.getInstance().readAssetText(Utils.getApp(),defaultJsonName), MeItemDataBean.class);
        }
        // Gson yields null for empty input, and in that case no rows are added.
        if (dataBean != null) {
            for (int i = 0; i < dataBean.getMineMainPage().size(); i++) {
                addData(dataBean.getMineMainPage().get(i));
                // Each group's rows are appended and the running total is recorded as that group's
                // end.
                sectionEnd += dataBean.getMineMainPage().get(i).size();
                sectionEnds.add(sectionEnd);
            }
        }
    }

    public void setUserInfo(CacheUserInfo info){
        this.userInfo = info;
    }
}
