/*
 * Lets the user drill down through province, city and district tiers, and finishes with RESULT_OK
 * once a domain has been fetched. Picking a row stores it as the selected area and asks the view
 * model for its children, and the list observer refreshes the adapter and tabs. When a selection
 * has no children, the empty event starts the domain query, and the domain's arrival ends the
 * activity.
 */
package com.solrino.area.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.area.R;
import com.solrino.area.adapter.AreaListAdapter;
import com.solrino.area.databinding.AreaActivitySelectAreaBinding;
import com.solrino.area.viewmodel.SelectAreaViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

/**
 * 选择区域：省、市、区逐级选择，选到最下一级后查询该区域的域名并返回。
 * extra userName 为登录页已输入的账号
 */
@Route(path = "/Area/SelectArea")
public class SelectAreaActivity extends BaseMvvmActivity<AreaActivitySelectAreaBinding, SelectAreaViewModel> {
    private AreaListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.area_activity_select_area;
    }

    @Override
    public SelectAreaViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(SelectAreaViewModel.class);
    }

    @Override
    public void initView() {
        // The adapter starts with a null list, and its rows arrive through the list observer.
        adapter = new AreaListAdapter(this, null, area -> {
            viewModel.getSelectedAreaLiveData().setValue(area);
            viewModel.requestAreaList();
        });
        binding.rvAreaList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAreaList.setAdapter(adapter);
        binding.ctvProvince.setOnClickListener(v -> showTier(SelectAreaViewModel.STATE_PROVINCE));
        binding.ctvCity.setOnClickListener(v -> showTier(SelectAreaViewModel.STATE_CITY));
        binding.ctvCountry.setOnClickListener(v -> showTier(SelectAreaViewModel.STATE_COUNTRY));
        viewModel.queryAreaList();
    }

    @Override
    public void observeData() {
        viewModel.getAllAreaLiveData().observe(this, areas -> {
            adapter.setAreaList(areas);
            adapter.notifyDataSetChanged();
            // The tabs follow the view model's level after every list update, so exactly one tab
            // is checked when the level matches a tier constant.
            checkTier(viewModel.getLevel());
        });
        // 所选区域没有下级：它就是要登录的区域
        viewModel.getEmptyEvent().observe(this, empty ->
                viewModel.queryDomain(viewModel.getSelectedAreaLiveData().getValue(), getIntent().getStringExtra("userName")));
        viewModel.getDomainLiveData().observe(this, domain -> {
            // Only a domain result ends the page, and it returns RESULT_OK with no result data.
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    /**
     * 回到已加载过的一级
     */
    private void showTier(int level) {
        // This check relies on the tier constants increasing from province to country: tapping a
        // tab deeper than the current level does nothing, since that tier has not been loaded.
        if (level > viewModel.getLevel()) {
            return;
        }
        if (level == SelectAreaViewModel.STATE_PROVINCE) {
            viewModel.getRootAreaLiveData();
        } else if (level == SelectAreaViewModel.STATE_CITY) {
            viewModel.getProvinceLiveData();
        } else {
            viewModel.getCityLiveData();
        }
        viewModel.setLevel(level);
        checkTier(level);
    }

    private void checkTier(int level) {
        binding.ctvProvince.setChecked(level == SelectAreaViewModel.STATE_PROVINCE);
        binding.ctvCity.setChecked(level == SelectAreaViewModel.STATE_CITY);
        binding.ctvCountry.setChecked(level == SelectAreaViewModel.STATE_COUNTRY);
    }
}
