/*
 * Hosts a web page in a fragment. The URL travels through the arguments bundle under "url" and
 * reaches setUrl in onCreate. Later user-info bus events ask the page's JS bridge to refresh.
 */
package com.solrino.module_main.ui.homework;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_web.base.BaseWebFragment;
import com.valrivel.lib_base.bus.LiveBus;

@Route(path = "/homework/main/webFragment")
public class HwFragment extends BaseWebFragment {

    /**
     * Without this bundle, getArguments is null and onCreate never calls setUrl.
     */
    public static HwFragment newInstance(String url){
        HwFragment fragment = new HwFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            String url = getArguments().getString("url");
            setUrl(url);
        }

        // 用户信息更新后通知网页
        LiveBus.get("lb_key_user_detail_info", String.class).observe(this, s -> {
            // With a null bridge the event is ignored, not queued.
            if (getJsBridge() != null) {
                getJsBridge().refreshUserInfo();
            }
        });
    }

}
