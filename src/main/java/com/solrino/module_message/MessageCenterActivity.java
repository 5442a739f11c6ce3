/*
 * Shows the message center screen, reachable through the router path on the class. The base
 * activity inflates the layout and asks createViewModel for the model. initData then attaches that
 * model and a fresh MessageCenterAdapter to the binding and asks the message service to refresh.
 * The binding feeds the model's LiveData list to the adapter, while observeData watches the same
 * list only to switch the status layout between empty and content.
 */
package com.solrino.module_message;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_message.adapter.MessageCenterAdapter;
import com.solrino.module_message.databinding.MessageActivityMessageCenterBinding;
import com.solrino.module_message.viewmodel.MessageCenterModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;
import com.valrivel.lib_widget.statuslayout.PageStatusLayout;

import com.base.common.module.service.ModuleService;
import com.common.module.router.ArouterNav;

import app.common.lib.tracking.EventTracker;
import app.core.data.entity.MessageEntity;
import app.core.widget.status.StatusView;

import java.util.List;

@Route(path = "/MESSAGE/MessageCenterActivity")
public class MessageCenterActivity
    extends BaseMvvmActivity<MessageActivityMessageCenterBinding, MessageCenterModel>
    implements StatusView {

  @Override
  public int getLayoutId() {
    return R.layout.message_activity_message_center;
  }

  @Override
  public MessageCenterModel createViewModel() {
    // The model is cached in the field; ViewModelProvider also returns the same instance for this
    // activity while it is retained.
    if (viewModel == null) {
      viewModel = new ViewModelProvider(this,
          ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
          .get(MessageCenterModel.class);
    }
    return viewModel;
  }

  @Override
  public void initData() {
    // Both binding variables are set before refreshing, so the first rebind already has the model
    // whose list it must read and the adapter to give it to.
    binding.setViewModel(viewModel);
    binding.setAdapter(new MessageCenterAdapter());
    refreshData();
  }

  /**
   * The message service fetches the list from the server into the database, whose LiveData
   * the model hands to the binding.
   */
  @Override
  public void refreshData() {
    ModuleService messageService = (ModuleService) ArouterNav.navigate("/router_module_message/service_message");
    // When no service is registered at that path, navigate gives null and the refresh is skipped
    // without notice.
    if (messageService != null) {
      messageService.refresh();
    }
  }

  @Override
  public PageStatusLayout getStatusLayout() {
    // Supplies the status layout from the inflated binding, so it must not be called before the
    // binding exists.
    return binding.statusLayout;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passes this activity as the status view, since it supplies getStatusLayout and the
    // showEmpty/showContent calls used below.
    setStatusView(this);
    setTitleText(getString(R.string.message_center_title));
    EventTracker.trackEvent("e_open_msg_remind",null);//消息提醒开关
  }

  @Override
  public void observeData() {
    // The base class does its own observing before the list observer is added.
    super.observeData();
    viewModel.getMessageList().observe(this, new Observer<List<MessageEntity>>() {
      @Override
      public void onChanged(List<MessageEntity> messageEntities) {
        // The list itself reaches the screen through the binding's adapter; this observer only
        // switches between the empty view and the content.
        if (messageEntities == null
            || messageEntities.size() == 0){
          showEmpty();
        } else {
          showContent();
        }
      }
    });
  }
}
