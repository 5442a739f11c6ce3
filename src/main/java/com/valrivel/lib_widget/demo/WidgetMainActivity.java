/*
 * Demo launcher registered with ARouter at /Widget/WidgetMainActivity. It inflates the data-bound
 * main layout and wires its two buttons to start the dialog demo and the empty-view demo
 * activities.
 */
package com.valrivel.lib_widget.demo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valrivel.lib_widget.R;
import com.valrivel.lib_widget.databinding.WidgetActivityMainBinding;
import com.valrivel.lib_widget.demo.dialog.AlertDilaogActivity;
import com.valrivel.lib_widget.demo.emptyview.EmptyViewActivity;

/**
 * 控件演示首页：每个按钮打开一个控件的演示
 */
@Route(path = "/Widget/WidgetMainActivity")
public class WidgetMainActivity extends AppCompatActivity {
    public WidgetActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and installs it as the content in one call, so the binding's fields
        // are usable right after.
        binding = DataBindingUtil.setContentView(this, R.layout.widget_activity_main);
        binding.btnDialog.setOnClickListener(v -> startActivity(new Intent(this, AlertDilaogActivity.class)));
        binding.btnEmptyView.setOnClickListener(v -> startActivity(new Intent(this, EmptyViewActivity.class)));
    }
}
