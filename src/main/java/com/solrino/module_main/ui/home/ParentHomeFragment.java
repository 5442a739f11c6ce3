/*
 * Parent home screen that binds its layout to ParentHomeFragmentViewModel and calls load in
 * initData. It re-reads the cached user whenever the user-detail event is posted on LiveBus.
 * Tapping the stage text opens one of two pickers built from the view model's stages and terms
 * lists: a single grade list when there are no terms, otherwise a grade-and-term picker. Both
 * pickers pass the chosen item to chooseStage.
 */
package com.solrino.module_main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.solrino.module_main.R;
import com.solrino.module_main.bean.StageSwitchItem;
import com.solrino.module_main.databinding.MainFragmentParentHomeBinding;
import com.solrino.module_main.ui.view.stage.StageSelectDialog;
import com.solrino.module_main.ui.view.stage.StageSelectNewDialog;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.mvvm.BaseMvvmFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长首页：头部与学段；点学段选择年级和学期（没有学期时只选年级）
 */
@Route(path = "/home/main/parent/fragment")
public class ParentHomeFragment extends BaseMvvmFragment<MainFragmentParentHomeBinding, ParentHomeFragmentViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_parent_home;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getLayoutId();
    }

    @Override
    public ParentHomeFragmentViewModel createViewModel() {
        // Scoped to this fragment and built by the Android factory, which supplies the Application
        // the view model's constructor needs.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(ParentHomeFragmentViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        binding.stageText.setOnClickListener(v -> showStagePicker());
    }

    @Override
    public void initData() {
        viewModel.load();
    }

    @Override
    public void initObservers() {
        // The event's text is ignored; showUser reads the cached user itself.
        LiveBus.get("lb_key_user_detail_info", String.class).observe(this, s -> viewModel.showUser());
    }

    private void showStagePicker() {
        StageSwitchItem current = viewModel.stage.getValue();
        // No picker opens until showChosen has published a stage, which happens only after
        // loadStages succeeds.
        if (current == null) {
            return;
        }
        // Without terms, the full stages list is shown, stage titles included, and the start
        // position is the grade's index in it; an unknown grade gives -1.
        if (viewModel.terms.isEmpty()) {
            StageSelectDialog dialog = new StageSelectDialog(activity)
                    .setStages(viewModel.stages)
                    .setInitialPosition(ParentHomeFragmentViewModel.indexOfGrade(viewModel.stages, current.getGradeCode()))
                    .setListener(viewModel::chooseStage);
            new XPopup.Builder(activity).asCustom(dialog).show();
            return;
        }
        // Builds the grade-only list: the first entry is always kept (a stage title, as loadStages
        // fills it), and after that only grade rows are kept. For example, [title A, g1, g2, title
        // B, g3] becomes [title A, g1, g2, g3].
        List<StageSwitchItem> grades = new ArrayList<>();
        for (StageSwitchItem item : viewModel.stages) {
            if (grades.isEmpty() || item.getItemType() == StageSwitchItem.TYPE_GRAGE) {
                grades.add(item);
            }
        }
        // terms[0] is the header row added by showChosen, so the search starts at 1 and defaults
        // to 1, the first real term; if several terms match, the last one wins.
        int termIndex = 1;
        for (int i = 1; i < viewModel.terms.size(); i++) {
            if (viewModel.terms.get(i).getTermCode().equals(current.getTermCode())) {
                termIndex = i;
            }
        }
        StageSelectNewDialog dialog = new StageSelectNewDialog(activity)
                .setGradeList(grades)
                .setGradeIndex(ParentHomeFragmentViewModel.indexOfGrade(grades, current.getGradeCode()))
                .setTeamList(viewModel.terms)
                .setTeamIndex(termIndex)
                .setCallback(viewModel::chooseStage);
        new XPopup.Builder(activity).asCustom(dialog).show();
    }
}
