/*
 * Grid adapter for picking one grade, with stage headers spanning a full row of four and grades
 * taking one cell each. selectedPosition is an index into the adapter data, headers included.
 * Tapping a grade cell or calling setSelectedPosition moves it, and every row is rebound so only
 * one cell shows as selected.
 */
package com.solrino.module_main.ui.view.stage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_main.R;
import com.solrino.module_main.bean.StageSwitchItem;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseMultiItemQuickAdapter;

import java.util.List;

public class StageSelectAdapter extends BaseMultiItemQuickAdapter<StageSwitchItem, BaseViewHolder> {


    public int selectedPosition = 1;

    /**
     * Each item type is tied to its layout here; convert relies on these pairs.
     */
    public StageSelectAdapter(List<StageSwitchItem> data) {
        super(data);
        addItemType(StageSwitchItem.TYPE_STAGE, R.layout.main_item_grid_title);
        addItemType(StageSwitchItem.TYPE_GRAGE, R.layout.main_item_grid_list_grade);
    }

    public StageSelectAdapter(List<StageSwitchItem> data, int selectedPosition) {
        super(data);
        addItemType(StageSwitchItem.TYPE_STAGE, R.layout.main_item_grid_title);
        addItemType(StageSwitchItem.TYPE_GRAGE, R.layout.main_item_grid_list_grade);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StageSwitchItem data) {
        switch (holder.getItemViewType()) {
            case StageSwitchItem.TYPE_STAGE:
                holder.setText(R.id.tvTitle,data.getStageName());
                break;
            case StageSwitchItem.TYPE_GRAGE:
                holder.setText(R.id.tvName,data.getGradeName());
                break;
        }


    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Moves the selection only when the target is a grade; a header position is ignored and the
     * old selection stays.
     */
    public void setSelectedPosition(int selectedPosition) {
        StageSwitchItem data = getItem(selectedPosition);
        if(data.getItemType() == StageSwitchItem.TYPE_GRAGE){
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StageSwitchItem item = getItem(position);
        // Selected state lives on the tvName view and is reset on every bind, so recycled views
        // never keep a stale selection.
        if(item.getItemType() == StageSwitchItem.TYPE_GRAGE){
            View itemView = holder.getView(R.id.tvName);
            if(position == selectedPosition){
                itemView.setSelected(true);
            }else {
                itemView.setSelected(false);
            }

            // The listener keeps the position from this bind; notifyDataSetChanged rebinds every
            // row, clearing the old selection and giving each listener its current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Casts the layout manager, so a GridLayoutManager must be set before this adapter is
        // attached, and forces four columns.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanCount(4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With one header and six grades, the header fills row one, four grades fill row
                // two and two grades fill row three.
                switch (getData().get(position).getItemType()) {
                    case StageSwitchItem.TYPE_STAGE:
                        // 如果数据类型为分组头部，即占满一排，即 gridLayoutManager.getSpanCount()的值
                        return gridLayoutManager.getSpanCount();
                    default:
                        // 如果是正常数据，占一个位置
                        return 1;
                }
            }
        });
    }

}
