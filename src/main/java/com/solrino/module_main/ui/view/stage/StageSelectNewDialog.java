/*
 * Shows a bottom popup with two four-column grids, stages above and teams below, each driven by a
 * StageSelectNewAdapter that starts on a given selected position. onCreate binds the views, builds
 * each adapter on its first run and reuses it on later runs, and hides the team grid whenever the
 * chosen stage is senior. On confirm, the team item's term code and name are copied onto the
 * selected stage item, which is handed to the listener before the popup closes.
 */
package com.solrino.module_main.ui.view.stage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.solrino.module_main.R;
import com.solrino.module_main.bean.StageSwitchItem;

import java.util.List;

/**
 * Bottom popup for picking a stage and a team. Configure it with the chained setters before its
 * views are built, because the lists, indexes and title are read only in onCreate().
 */
public class StageSelectNewDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Built in the first onCreate from the list and index set at that time. Later onCreate runs
     * keep the same adapter and its current selection.
     */
    public StageSelectNewAdapter stageAdapter;
    public StageSelectNewAdapter teamAdapter;

    public TextView titleView;
    public RecyclerView gradeRecyclerView;

    public ImageView closeView;
    public Button confirmView;
    public RecyclerView teamRecyclerView;
    public String title;

    public StageSelectNewDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Starting selected position of the stage grid, also read once in onCreate to pick the team
     * grid's starting visibility. The default 1 is the second item, so a list with fewer than two
     * items makes that lookup throw, and onCreate catches it.
     */
    public int gradeIndex = 1;
    public StageSelectNewDialog setGradeIndex(int index){
        this.gradeIndex = index;
        return this;
    }

    /**
     * Starting selected position of the team grid, read only when teamAdapter is created.
     */
    public int teamIndex = 1;
    public StageSelectNewDialog setTeamIndex(int teamIndex){
        this.teamIndex = teamIndex;
        return this;
    }

    /**
     * Stored as given, not copied. The stage tap listener indexes into this field, so it must line
     * up with what stageAdapter shows.
     */
    public List<StageSwitchItem> gradeList;
    public StageSelectNewDialog setGradeList(List<StageSwitchItem> list){
        this.gradeList = list;
        return this;
    }

    public List<StageSwitchItem> teamList;
    public StageSelectNewDialog setTeamList(List<StageSwitchItem> list){
        this.teamList = list;
        return this;
    }



    /**
     * Optional. When it is null, confirm only dismisses.
     */
    public OnSelectionConfirmListener callback;
    public StageSelectNewDialog setCallback(OnSelectionConfirmListener callback){
        this.callback = callback;
        return this;
    }



    /**
     * A null or empty title leaves the layout's own text in tvTitle.
     */
    public StageSelectNewDialog setTitle(String t){
        this.title = t;
        return this;

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.main_stage_team_select_dialog;
    }

    @Override
    public void onClick(View view) {
        // Close only calls dismiss(). Confirm reports the selection first, so the callback runs
        // before dismiss().
        if(view == closeView){
            dismiss();
        }else if(view == confirmView){
            confirmSelection();
            dismiss();
        }
    }

    /**
     * The stage item is changed in place before it is passed on, so the object in the adapter's
     * list keeps the copied term code and name afterwards.
     */
    private void confirmSelection(){
        if(callback != null){
            StageSwitchItem stageSwitchItem = stageAdapter.getItem(stageAdapter.getSelectedPosition());
            StageSwitchItem teamSwitchItem = teamAdapter.getItem(teamAdapter.getSelectedPosition());
            // 学段条目带上所选班级的学期信息后回调
            stageSwitchItem.setTermCode(teamSwitchItem.getTermCode());
            stageSwitchItem.setTermName(teamSwitchItem.getTermName());
            callback.onSelectionConfirmed(stageSwitchItem);

        }
    }

    /**
     * INVISIBLE keeps the grid's space in the layout, so the views around it do not shift. The
     * null check allows a call before onCreate has found the view.
     */
    private void setTeamListVisible(boolean isShow){
        if(teamRecyclerView != null) {
            //兼容高中 没有team
            if(isShow) {
                teamRecyclerView.setVisibility(VISIBLE);
            }else{
                teamRecyclerView.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.tvTitle);
        closeView = findViewById(R.id.ivClose);
        closeView.setOnClickListener(this);

        confirmView = findViewById(R.id.btnConfirm);
        confirmView.setOnClickListener(this);

        gradeRecyclerView = findViewById(R.id.rvGradeContent);
        teamRecyclerView = findViewById(R.id.rvTeamContent);

        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        // Indexes are applied only when an adapter is first created. Later runs of onCreate()
        // only swap in the current lists.
        if(stageAdapter == null) {
            stageAdapter = new StageSelectNewAdapter(gradeList, gradeIndex);
            gradeRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            gradeRecyclerView.setAdapter(stageAdapter);

            // Each tap rechecks the tapped stage in gradeList and shows or hides the team grid to
            // match.
            stageAdapter.setListener(new StageSelectNewAdapter.OnGradeSelectListener() {
                @Override
                public void onGradeSelected(int position) {
                    if(gradeList.get(position).isSeniorStage()){
                        setTeamListVisible(false);
                    }else {
                        setTeamListVisible(true);
                    }
                }
            });
        }else{
            // The index fields are not applied again here, so the adapter keeps whatever selection
            // it already had.
            stageAdapter.setNewData(gradeList);
        }

        if(teamAdapter == null) {
            teamAdapter = new StageSelectNewAdapter(teamList, teamIndex);
            teamRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            teamRecyclerView.setAdapter(teamAdapter);
        }else{
            teamAdapter.setNewData(teamList);
        }

        //兼容高中 没有team
        try {
            // Sets the starting visibility of the team grid from gradeIndex. A null list or an
            // out-of-range index is printed, and the grid keeps its current visibility.
            if (gradeList.get(gradeIndex).isSeniorStage()) {
                setTeamListVisible(false);
            } else {
                setTeamListVisible(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives the stage item, which now carries the selected team's term code and name.
     */
    public interface OnSelectionConfirmListener{
        void onSelectionConfirmed(StageSwitchItem item);
    }

}
