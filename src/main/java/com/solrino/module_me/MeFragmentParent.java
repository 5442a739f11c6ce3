/*
 * Shows the me page for a student or a parent, choosing the student or parent block from the view
 * model's user info and reapplying that choice whenever the user info changes. initView fills the
 * menu list from cached UI config JSON and wires the switch-child button to a role picker popup.
 * initObservers moves LiveBus events into the view model's LiveData and pushes view-model changes
 * into the menu adapter. Daily sign-in runs as a chain: a false sign status calls dailySign, the
 * sign count event adds the points, and the new total comes back on the points event to update the
 * menu subtitle.
 */
package com.solrino.module_me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brabedor.player.ui.UbiSuccessPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.solrino.login.ui.view.ChooseCountDialog;
import com.solrino.module_me.adapter.MinePageItemAdapter;
import com.solrino.module_me.databinding.MeFragmentMeParentBinding;
import com.solrino.module_me.viewmodel.MeFragmentViewModel;
import com.valrivel.lib_base.base.ContainerActivity;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bean.ChooseRoleBean;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.mvvm.BaseMvvmFragment;

import app.base.core.router.service.LoginService;
import app.base.core.sdk.manager.SdkManager;
import app.base.core.storage.AppCacheManager;
import app.base.core.util.RoleUtils;
import app.base.utils.JsonUtils;
import app.common.lib.tracking.EventTracker;
import app.navigation.UiCacheLoader;
import com.common.utils.ToastUtils;

import java.util.List;

@Route(path = "/user/main/parent/fragment")
public class MeFragmentParent extends BaseMvvmFragment<MeFragmentMeParentBinding, MeFragmentViewModel> {

    /**
     * Assigned in createViewModel. bindVariable and the points observer read through this field,
     * while the rest of the code uses the base class's viewModel.
     */
    public MeFragmentViewModel meViewModel;


    /**
     * Created in initView. The unread-count and user-info observers use it without a null check,
     * so initView has to run before either of them fires.
     */
    public MinePageItemAdapter pageItemAdapter;

    @Override
    public void openContainer(String key, Bundle bundle) {
        // The target fragment key goes in the "fragment" extra. The bundle is added only when it
        // is non-null.
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra("fragment", key);
        if (null != bundle) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    public void bindVariable() {
        //适配学生和家长界面
        CacheUserInfo userInfo = meViewModel.getUserInfo().getValue();
        // Only user type "1" (student) gets the student layout. A null user info or any other type
        // gets the parent layout.
        if (userInfo != null && "1".equals(userInfo.getUserType())) {
            //学生
            binding.studentInfoLayout.setVisibility(View.VISIBLE);
            binding.meClParent.setVisibility(View.GONE);
            binding.parentInfoLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams meCdLayoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            // addRule replaces any earlier BELOW anchor, so moving between the two branches puts
            // the content under the matching header.
            meCdLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_me_title);
        } else {
            //家长
            binding.parentInfoLayout.setVisibility(View.VISIBLE);
            binding.studentInfoLayout.setVisibility(View.GONE);
            binding.meClParent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams meCdLayoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            meCdLayoutParams.addRule(RelativeLayout.BELOW, R.id.me_cl_parent);
        }
    }


    @Override
    public MeFragmentViewModel createViewModel() {
        // binding.setViewModel here needs the binding to exist already, so the base class must
        // inflate it before calling createViewModel.
        this.meViewModel = new ViewModelProvider(this).get(MeFragmentViewModel.class);
        binding.setViewModel(meViewModel);
        return meViewModel;

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup rootView, @Nullable Bundle savedInstanceState) {
        return R.layout.me_fragment_me_parent;
    }

    @Override
    public void initView() {
        super.initView();
        pageItemAdapter = new MinePageItemAdapter();

        // The cache key used to read the menu, student or parent, is the same key passed to
        // loadMenuJson.
        if (RoleUtils.isStudent()) {
            String menu = UiCacheLoader.getInstance().loadUiCache(getContext(), "sp_ui_cache_me_student");
            pageItemAdapter.loadMenuJson(menu, "sp_ui_cache_me_student");
        } else {
            //初期化配置文件
            String menu = UiCacheLoader.getInstance().loadUiCache(getContext(), "sp_ui_cache_me_parent");
            pageItemAdapter.loadMenuJson(menu, "sp_ui_cache_me_parent");
        }


        binding.menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.menuRecyclerView.setAdapter(pageItemAdapter);

        binding.switchChildView.setOnClickListener(v -> {
            ChooseCountDialog dialog = new ChooseCountDialog(getContext());
            final List<ChooseRoleBean.DataBean> children = viewModel.getRoleList().getValue();
            int selectedRoleIndex = viewModel.getSelectedRoleIndex().getValue();
            // -1 means no child is selected. A toast is shown, initLoginService is called and no
            // dialog opens.
            if (selectedRoleIndex == -1) {
                ToastUtils.show(R.string.me_my_child_no_select);
                viewModel.initLoginService();
                return;
            }

            dialog.setRoles(children)
                    .setSelectedIndex(selectedRoleIndex)
                    .setListener((position, text) -> {
                        LoginService loginService = (LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation();
                        final CacheUserInfo cacheUserInfo = loginService.getCacheUserInfo();
                        if (cacheUserInfo != null && cacheUserInfo.getAccessToken() != null) {
                            ChooseRoleBean.DataBean child = children.get(position);
                            loginService.changeUserName(child.getBizUsername(), child.getBizUserType(), cacheUserInfo.getAreaId());
                        }
                        EventTracker.trackEvent("e_switch_child", null);//埋点
                    });
            new XPopup.Builder(getContext()).enableDrag(true).asCustom(dialog).show();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the unread count every time the page resumes. The getUnreadCount observer then
        // refreshes the menu.
        viewModel.loadUnreadCount();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void initObservers() {
        super.initObservers();
        // This value holds the points count. It is stored in pointsText and shown as the menu
        // subtitle.
        LiveBus.get("lb_key_uber_get", String.class)
                .observe(this, s -> {
                    meViewModel.getPointsText().setValue(s);
                    //更新一下  配置的积分的数量问题
                    if (pageItemAdapter != null) {
                        pageItemAdapter.setSubtitle(s);
                    }

                });
        LiveBus.get("lb_key_user_detail_info", String.class)
                .observe(this, response -> {
                    // A null parse result is stored too, but the user-info observer returns early
                    // on null.
                    CacheUserInfo cacheUserInfo = JsonUtils.fromJson(response, CacheUserInfo.class);
                    //缓存个人信息数据
                    viewModel.getUserInfo().setValue(cacheUserInfo);
                });
        LiveBus.get("lb_key_user_children_info", String.class)
                .observe(this, response -> {
                    // The children list becomes the role list that the switch-child popup offers.
                    ChooseRoleBean chooseRoleBean = JsonUtils.fromJson(response, ChooseRoleBean.class);
                    List<ChooseRoleBean.DataBean> list = chooseRoleBean.getData();
                    viewModel.getRoleList().setValue(list);

                });

        // A false status reaches the signedToday observer below, which starts dailySign.
        LiveBus.get("lb_key_uber_status_get", Boolean.class)
                .observe(this, aBoolean -> viewModel.getSignedToday().setValue(aBoolean));
        //U币签到成功后，更新界面数据
        LiveBus.get("lb_key_uber_sign_count_get", String.class)
                .observe(this, s -> {
                    // Marked true before the points are added, so the signedToday observer does
                    // not call dailySign again.
                    viewModel.getSignedToday().setValue(true);

                    addSignPoints(s);
                });

        //用户切换孩子成功后，需要主动刷新数据
        LiveBus.get("lb_key_user_switch_role", String.class)
                .observe(this, s -> {
                    //清除缓存
                    AppCacheManager.clearAll();
                    // After the caches are cleared, the login service is resumed and its
                    // resumption is notified. Then the SDK is released and started again with the
                    // current context and debug flag.
                    viewModel.resumeLoginService();
                    viewModel.notifyServiceResumed();
                    //重新初始化SDK
                    SdkManager.getInstance().release(getContext());
                    SdkManager.getInstance().init(getContext(), AppConfig.getInstance().getConfig().isDebug());

                });
        //通过LiveData类型进行变量观察
        viewModel.getSignedToday().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean signed) {
                // Not signed in today: sign in now; the points come back on lb_key_uber_sign_count_get.
                if (Boolean.FALSE.equals(signed)) {
                    viewModel.dailySign();
                }
            }
        });
        // 消息行的未读数，每次回到本页时从本地消息库重新读取
        viewModel.getUnreadCount().observe(this, count -> {
            pageItemAdapter.setUnreadCount(count);
            // notifyDataSetChanged rebinds every row of the menu.
            pageItemAdapter.notifyDataSetChanged();
        });
        viewModel.getUserInfo().observe(this, info -> {
            if (null == info) {
                return;
            }
            // Reapplies the student or parent layout. profileComplete is then true only when both
            // school name and class info are non-empty.
            bindVariable();
            // Example: a school name that is set with empty class info gives false.
            viewModel.getProfileComplete().setValue(!TextUtils.isEmpty(info.getSchoolName()) && !TextUtils.isEmpty(info.getClassInfo()));
            pageItemAdapter.setUserInfo(info);
            pageItemAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Adds the signed-in points to the current count and posts the sum on "lb_key_uber_get", whose
     * observer updates pointsText and the subtitle. Example: count "120" and s "5" post "125".
     */
    private void addSignPoints(String s) {
        //更新积分，弹出提示
        if (TextUtils.isEmpty(s)) {
            return;
        }
        String count = viewModel.getPointsText().getValue();
        int signPoints = Integer.parseInt(s);
        // An empty or null current count counts as 0, so a first sign-in with "5" posts "5".
        // Integer.parseInt throws NumberFormatException if either string is not numeric.
        int addResult = Integer.parseInt(TextUtils.isEmpty(count) ? "0" : count) + signPoints;
        LiveBus.get("lb_key_uber_get", String.class).post(addResult + "");

        // The new total is posted even when the fragment has no activity; only the popup is
        // skipped.
        if (getActivity() == null) {
            return;
        }
        // The popup shows signPoints and is destroyed when dismissed.
        new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new UbiSuccessPop(getActivity(), "恭喜签到成功", signPoints, 3, null))
                .show();
    }
}
