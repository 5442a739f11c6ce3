/*
 * Shows the message list in a swipe-enabled RecyclerView whose data comes from the view model's
 * conversations LiveData. initData starts a reload and observes the result. Resuming, chat events,
 * user-info events and, outside the teacher app, notify-type message events each start another
 * reload. Taps send chat rows to the chat screen and common rows to web pages. The right swipe
 * menu deletes a row from storage through the view model and from the adapter's list at once.
 */
package com.solrino.module_main.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.module.router.ArouterNav;
import app.navigation.WebNavigator;
import app.base.core.util.RoleUtils;
import com.common.base.util.StringUtils;
import com.common.log.Logger;
import com.app.tools.ui.DisplayUtils;
import com.solrino.module_main.R;
import com.solrino.module_main.adapter.IMConversationAdapter;
import com.solrino.module_main.bean.ConversationItem;
import com.solrino.module_main.databinding.MainFragmentMessageBinding;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.bus.event.ChatEvent;
import com.valrivel.lib_base.bus.event.MessageEvent;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.config.MessageType;
import com.valrivel.lib_base.mvvm.BaseMvvmFragment;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 ** Description: 消息Fragment
 *
 */
@Route(path = "/msg/main/fragment")
public class MessageFragment extends BaseMvvmFragment<MainFragmentMessageBinding, MessageFragmentViewModel> {

    /**
     * Created in initView with an empty list. The observer and the swipe handler both replace or
     * mutate its data directly.
     */
    public IMConversationAdapter adapter;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.main_fragment_message;
    }

    @Override
    public MessageFragmentViewModel createViewModel() {
        // ViewModelProvider scoped to this fragment keeps the view model across configuration
        // changes. The field is assigned here as well as returned.
        viewModel = new ViewModelProvider(this).get(MessageFragmentViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        List<ConversationItem> data = new ArrayList<>();
        adapter = new IMConversationAdapter(data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.conversationList.setLayoutManager(linearLayoutManager);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The delete item is added only for unrestricted roles and view types above 2.
                // Every other row gets an empty right menu.
                if(!RoleUtils.isRestricted() && viewType > 2) {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
                    deleteItem.setBackgroundColor(getResources().getColor(R.color.color_error));
                    deleteItem.setTextColor(getResources().getColor(R.color.white));
                    // 72dp is converted to pixels for the current screen density.
                    deleteItem.setWidth(DisplayUtils.dp2px(activity, 72.0F));
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    deleteItem.setText("删除");
                    deleteItem.setTextSize(14);
                    rightMenu.addMenuItem(deleteItem);
                }
            }
        };
        binding.conversationList.setSwipeMenuCreator(swipeMenuCreator);
        binding.conversationList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu(); // 先关闭菜单
                // Only the right menu ever holds an item, so other directions are ignored.
                if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // The item is read before removal so the view model gets the conversation to
                    // delete. Storage deletion runs on a background thread while the row leaves
                    // the list immediately.
                    ConversationItem conversationItem = adapter.getData().get(adapterPosition);
                    viewModel.deleteConversation(conversationItem);
                    // Removing from the backing list and then calling notifyItemRemoved keeps
                    // adapter positions in step and avoids a full reload.
                    adapter.getData().remove(adapterPosition);
                    adapter.notifyItemRemoved(adapterPosition);
                }
            }
        });

        binding.conversationList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConversationItem conversationItem = (ConversationItem) adapter.getItem(position);
                // Chat rows open the chat activity with the contact's account, formatted real name
                // and phone in a bundle. Common rows open the path from their menu data.
                if (conversationItem.getItemType() == ConversationItem.Type_Chat) {
                    Bundle bundle = new Bundle();
                    bundle.putString("contactAccount", conversationItem.getImConversation().getContactAccount());
                    bundle.putString("contactRealName", StringUtils.formatRealName(conversationItem.getImConversation().getContactRealName()));
                    bundle.putString("contactPhone", conversationItem.getImConversation().getContactPhone());
                    ArouterNav.navigateWithBundle("/Chat/ChatActivity", bundle);
                } else if(conversationItem.getItemType() == ConversationItem.Type_Common){
                    // A style containing "web" opens the path in the web container. It shows a
                    // header unless the style also contains "noHeader", so a style like
                    // "web_noHeader" opens without one. An empty or other style goes through
                    // openUrl.
                    if (!TextUtils.isEmpty(conversationItem.getCommonItemData().getStyle()) && conversationItem.getCommonItemData().getStyle().contains("web")){
                        WebNavigator.getInstance().openWebWithHeaderFlag(conversationItem.getCommonItemData().getPath(), !conversationItem.getCommonItemData().getStyle().contains("noHeader"));
                    }else {
                        WebNavigator.getInstance().openUrl(conversationItem.getCommonItemData().getPath());
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the help child view reacts, showing the developing hint instead of
                // navigating.
                if(R.id.tvUseHelp == view.getId()) {
                    WebNavigator.getInstance().showDevelopingHint(activity);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The reload is started before observing. Its result is posted later on the main thread,
        // and LiveData hands the latest value to the observer registered next, so nothing is
        // missed.
        viewModel.reloadConversations();

        viewModel.getConversations().observe(this, new Observer<List<ConversationItem>>() {
            @Override
            public void onChanged(List<ConversationItem> conversationItems) {
                // A null list is skipped, leaving the current rows on screen.
                if(null != conversationItems) {
                    refreshConversations(conversationItems);
                }
            }
        });
    }

    private void refreshConversations(List<ConversationItem> conversationItems) {
        if(null != adapter) {
            // Each reload replaces the whole list. This is where local swipe removals are
            // reconciled with what storage now holds.
            adapter.setNewData(conversationItems);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 聊天事件监听
        LiveBus.get(ChatEvent.class).observe(this,new Observer<ChatEvent>() {
            @Override
            public void onChanged(ChatEvent chatEvent) {
                Logger.info("chat::get update event");
                viewModel.reloadConversations();
            }
        });

        // 用户信息更新后刷新消息列表
        LiveBus.get("lb_key_user_detail_info", String.class).observe(this, s -> {
            viewModel.reloadConversations();
        });

        // 非老师应用时监听消息事件
        if(!AppConfig.getInstance().getConfig().isTeacherApp()) {
            LiveBus.get(MessageEvent.class).observe(this, event ->  {
                if(MessageType.Type.NOTIFY == event.getMessageType()) {
                    viewModel.reloadConversations();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while another screen was in front.
        viewModel.reloadConversations();
    }

}
