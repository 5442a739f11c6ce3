package com.valrivel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valrivel.lib_base.R;

import app.core.widget.status.StatusView;

/**
 * Activity基类。子类的初始化钩子在 onPostCreate 中调用，此时子类的 onCreate
 * （ViewModel 与 Binding）已经完成。标题栏方法作用于子类布局中的标题栏
 * （layout/base_title_bar：返回键 image_btn_left、标题 tv_title、右侧图标 igv_right）。
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;
    public Activity activity;
    private StatusView statusView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initActivity(this);
        initialize();
        initViews();
        setListeners();
        observeData();
        registerObservers();
        initObserver();
    }

    public void initialize() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setListeners() {
    }

    public void observeData() {
    }

    public void registerObservers() {
    }

    public void initObserver() {
    }

    /**
     * 标题栏的返回键关闭界面
     */
    public void initActivity(Activity activity) {
        View back = activity.findViewById(R.id.image_btn_left);
        if (back != null) {
            back.setOnClickListener(v -> activity.finish());
        }
    }

    /**
     * 标题栏顶部的状态栏占位
     */
    public View getTitleBar() {
        return findViewById(R.id.title_bar);
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * 显示标题栏右侧的图标
     */
    public void setRightIcon(int resId) {
        ImageView right = findViewById(R.id.igv_right);
        right.setImageResource(resId);
        right.setVisibility(View.VISIBLE);
    }

    public void setIgvRightClickListener(View.OnClickListener listener) {
        findViewById(R.id.igv_right).setOnClickListener(listener);
    }

    /**
     * 界面的状态页，showEmpty / showContent 作用于它
     */
    public void setStatusView(StatusView statusView) {
        this.statusView = statusView;
    }

    public void showEmpty() {
        statusView.getStatusLayout().showEmpty();
    }

    public void showContent() {
        statusView.getStatusLayout().showContent();
    }

    /**
     * 数据加载结束
     */
    public void onLoadEnd() {
    }
}
