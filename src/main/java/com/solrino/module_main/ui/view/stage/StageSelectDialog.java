/*
 * Bottom popup that shows stages and grades in a StageSelectAdapter grid and reports the chosen
 * grade. The chained setters must be called before the popup is created, since onCreate reads
 * title, stages and initialPosition. Confirm passes the adapter's selected item to the listener
 * and then dismisses; close only dismisses.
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

public class StageSelectDialog extends BottomPopupView implements View.OnClickListener {

    public TextView titleView;
    public ImageView closeButton;
    public Button confirmButton;
    public RecyclerView recyclerView;

    public List<StageSwitchItem> stages;
    public OnStageSelectListener listener;
    public String title;

    public StageSelectAdapter adapter;
    /**
     * Initial index into the stage list, headers included, handed to the adapter on first
     * creation.
     */
    public int initialPosition = 1;

    public StageSelectDialog(@NonNull Context context) {
        super(context);
    }

    public StageSelectDialog setInitialPosition(int initialPosition) {
        this.initialPosition = initialPosition;
        return this;
    }

    public StageSelectDialog setStages(List<StageSwitchItem> stages) {
        this.stages = stages;
        return this;
    }

    public StageSelectDialog setListener(OnStageSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public StageSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.main_stage_select_dialog;
    }

    @Override
    public void onClick(View v) {
        if(v == closeButton){
            dismiss();
        }else if(v == confirmButton){
            // The listener is told before the popup closes.
            notifySelected();
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tvTitle);
        closeButton = findViewById(R.id.ivClose);
        closeButton.setOnClickListener(this);

        confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.rvContent);

        // A null or empty title keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }

        if(adapter == null){
            adapter = new StageSelectAdapter(stages,initialPosition);
            // The GridLayoutManager is set before the adapter because the adapter's
            // onAttachedToRecyclerView casts it and sets the spans.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
            recyclerView.setAdapter(adapter);
        }else {
            // On a later onCreate the adapter is reused and only its data replaced, so its current
            // selection and the recycler setup carry over.
            adapter.setNewData(stages);
        }
    }

    public interface OnStageSelectListener{
        void onStageSelected(StageSwitchItem gradeItem);
    }

    private void notifySelected(){
        if(listener != null){
            // The item is looked up by the adapter's selected position, so the listener gets
            // whatever item sits at that index.
            listener.onStageSelected(adapter.getItem(adapter.getSelectedPosition()));
        }
    }
}
