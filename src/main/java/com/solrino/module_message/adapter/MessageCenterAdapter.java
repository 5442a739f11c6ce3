/*
 * Adapts message entities to rows of the interact message item layout. For each row, convert hands
 * the entity to the row binding, which fills the text views. It then shows the extra area only
 * when the entity has a URL and sets a click handler on it that routes by the URL's prefix.
 */
package com.solrino.module_message.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solrino.module_message.R;
import com.solrino.module_message.databinding.MessageItemInteractMessageBinding;
import com.valrivel.lib_widget.recyclerview.BaseDatabindingViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import app.navigation.SchemeRouter;
import app.navigation.WebNavigator;
import app.core.data.entity.MessageEntity;

import org.jetbrains.annotations.NotNull;

public class MessageCenterAdapter extends
    BaseQuickAdapter<MessageEntity, BaseDatabindingViewHolder<MessageItemInteractMessageBinding>> {

  public MessageCenterAdapter() {
    // The base adapter inflates this layout for each row; its holder exposes the
    // MessageItemInteractMessageBinding used in convert.
    super(R.layout.message_item_interact_message);
  }

  @Override
  public void convert(@NotNull BaseDatabindingViewHolder<MessageItemInteractMessageBinding> helper,
      MessageEntity item) {
    MessageItemInteractMessageBinding binding = helper.getBinding();
    binding.setItem(item);

    // TextUtils.isEmpty is true for both null and "", so either hides the extra area.
    if (TextUtils.isEmpty(item.getUrl())) {
      binding.extLayout.setVisibility(View.GONE);
    } else {
      binding.extLayout.setVisibility(View.VISIBLE);
    }

    // The listener is set again on every bind, so a recycled row always acts on the item it now
    // shows.
    binding.extLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The prefix "http" also matches "https", so both open the common web page with the URL
        // unchanged.
        if (item.getUrl().startsWith("http")) {
          ARouter.getInstance().build("/Web/common").withString("url", item.getUrl()).navigation();
        } else if (item.getUrl().startsWith("example-area://")) {
          // URLs with the custom area scheme are first turned into a web URL by WebNavigator, then
          // opened the same way.
          String url = WebNavigator.getInstance().resolveUrl(item.getUrl());
          ARouter.getInstance().build("/Web/common").withString("url", url).navigation();
        } else {
          // Any other string is parsed as a Uri and given to SchemeRouter.
          SchemeRouter.getInstance().route(Uri.parse(item.getUrl()));
        }
      }
    });
  }

}
