/*
 * Bottom popup that lists a user's roles, showing each row's role label, an avatar loaded from a
 * URL built from that role's username, and a check mark on the selected row. Callers configure it
 * with the chained setters before it is shown. onCreate then wires the close button, builds the
 * adapter over the supplied roles and attaches it. Tapping a row reports its position and username
 * to the listener, moves the check mark if a selection exists, and dismisses after a short delay
 * when auto-dismiss is on.
 */
package com.solrino.login.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.solrino.login.R;
import com.solrino.login.bean.UserRoleInfo;
import com.valrivel.lib_base.constant.ImageUrlProvideConstant;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import com.common.base.image.ImageLoader;
import com.common.base.util.StringUtils;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

public class ChooseCountDialog extends BottomPopupView {

    public RecyclerView recyclerView;
    public ImageView closeButton;
    private OnSelectListener listener;
    /**
     * -1 means no selection. In that case no check mark is drawn and row taps leave it at -1, so
     * the mark follows taps only if the caller first passed a real index.
     */
    public int selectedIndex = -1;
    public List<UserRoleInfo.DataBean> roles;

    public ChooseCountDialog(@NonNull Context context) {
        super(context);

    }

    public ChooseCountDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }


    public ChooseCountDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Must be called before onCreate, because the list is handed to the adapter only there. A null
     * list leaves the dialog empty.
     */
    public ChooseCountDialog setRoles(List<UserRoleInfo.DataBean> roles) {
        this.roles = roles;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.login_dialog_choose_count;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_me_remind_time);
        closeButton = findViewById(R.id.iv_me_dialog_child_close);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        BaseQuickAdapter<UserRoleInfo.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<UserRoleInfo.DataBean, BaseViewHolder>(R.layout.login_item_dialog_change_child) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, UserRoleInfo.DataBean userRoleInfo) {
                // The row's position is compared with selectedIndex to decide whether this row's
                // check mark is visible.
                int position = helper.getPosition();

                helper.setText(R.id.tv_me_dialog_child_name, StringUtils.roleLabel(userRoleInfo.getBizRole()));
                // The avatar URL is built for size 50. The role label is passed as the account
                // argument, so loadAvatar skips loading for a role whose label is empty.
                loadAvatar(helper.getView(R.id.iv_me_dialog_child),
                        ImageUrlProvideConstant
                                .getBaseAvaTarUrl(userRoleInfo.getBizUsername(),50)
                        , StringUtils.roleLabel(userRoleInfo.getBizRole()));

                if(selectedIndex!=-1){

                    // Only the row whose position equals selectedIndex shows the mark. For
                    // example, with selectedIndex 2 only the third row shows it.
                    helper.getView(R.id.iv_me_dialog_child_select).setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
                }else {
                    helper.getView(R.id.iv_me_dialog_child_select).setVisibility(View.GONE);
                }



            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (listener != null) {
                    // The bean is read from the adapter's data, so the listener receives the
                    // role's username rather than its displayed label.
                    UserRoleInfo.DataBean dataBean = (UserRoleInfo.DataBean) adapter.getData().get(position);
                    listener.onSelect(position, dataBean.getBizUsername());
                }

                if (selectedIndex != -1) {
                    //设置选中
                    selectedIndex = position;
                    // The whole list is redrawn so the previous row loses its mark and the tapped
                    // row gains it.
                    adapter.notifyDataSetChanged();

                }


                // The 100 ms delay lets the redrawn check mark show before the popup closes. The
                // popup closes only if its autoDismiss flag is set.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (popupInfo.autoDismiss) {
                            dismiss();
                        }
                    }
                }, 100);

            }
        });

        if(roles!=null){
            adapter.setNewData(roles);
        }

        recyclerView.setAdapter(adapter);


    }


    /**
     * Passes account and avatarUr to ImageLoader. Nothing is loaded when account is empty, so the
     * view keeps whatever it showed before.
     */
    public static void loadAvatar(ImageView view, String avatarUr, String account) {

        if (!TextUtils.isEmpty(account)) {

            ImageLoader.load(view.getContext(),account,avatarUr,  view);
        }
    }
}
