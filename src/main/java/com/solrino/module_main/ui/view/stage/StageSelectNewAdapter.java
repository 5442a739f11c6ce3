/*
 * Grid adapter for choosing either a grade or a term, with one header type and one cell type laid
 * out four to a row. Each item's levelType decides whether the header reads grade or term and
 * whether a cell shows its grade name or its term name. A single selectedPosition is kept; tapping
 * a cell moves it, rebinds every row so only that cell shows as selected, and then tells the
 * optional listener.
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

public class StageSelectNewAdapter extends BaseMultiItemQuickAdapter<StageSwitchItem, BaseViewHolder> {

    public void setListener(OnGradeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; when null, taps still move the selection but nobody is told.
     */
    public OnGradeSelectListener listener;


    /**
     * Index into the adapter data, headers included; changed by a tap or by setSelectedPosition.
     */
    public int selectedPosition = 1;

    public StageSelectNewAdapter(List<StageSwitchItem> data) {
        super(data);
        addItemType(StageSwitchItem.TYPE_STAGE, R.layout.main_item_grid_title);
        addItemType(StageSwitchItem.TYPE_GRAGE, R.layout.main_item_grid_list_grade);
    }

    /**
     * The given position is stored as is; unlike setSelectedPosition it is not checked against the
     * item type.
     */
    public StageSelectNewAdapter(List<StageSwitchItem> data, int selectedPosition) {
        super(data);
        addItemType(StageSwitchItem.TYPE_STAGE, R.layout.main_item_grid_title);
        addItemType(StageSwitchItem.TYPE_GRAGE, R.layout.main_item_grid_list_grade);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StageSwitchItem data) {
        switch (holder.getItemViewType()) {
            case StageSwitchItem.TYPE_STAGE:
                // levelType = 0 年级 1 学期
                if(data.getLevelType() == StageSwitchItem.LEVEL_GRAGE){
                    // Header text is fixed by levelType and not taken from the item's own fields.
                    holder.setText(R.id.tvTitle,"年级");
                }else {
                    holder.setText(R.id.tvTitle,"学期");
                }
                break;
            case StageSwitchItem.TYPE_GRAGE:
                // levelType = 0 年级 1 学期
                if(data.getLevelType() == StageSwitchItem.LEVEL_GRAGE){
                    holder.setText(R.id.tvName,data.getGradeName());
                }else {
                    holder.setText(R.id.tvName,data.getTermName());
                }
                break;
        }


    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Moves the selection only when the target is a cell; a header position leaves the old
     * selection in place.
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
        if(item.getItemType() == StageSwitchItem.TYPE_GRAGE){
            View itemView = holder.getView(R.id.tvName);
            // Selected state lives on tvName and is reset on every bind, so recycled views never
            // keep a stale selection.
            if(position == selectedPosition){
                itemView.setSelected(true);
            }else {
                itemView.setSelected(false);
            }

            // The listener keeps the position from this bind; notifyDataSetChanged rebinds every
            // row, so listeners and selected flags stay in step with the data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    // Called after the rebind is requested, and with the adapter position, not the
                    // item; callers map it back with getItem.
                    if(listener!=null) {
                        listener.onGradeSelected(position);
                    }
                }
            });
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Casts the layout manager, so a GridLayoutManager must be set before attaching, and
        // forces four columns.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanCount(4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With one header and five cells, the header fills row one, four cells fill row
                // two and one cell starts row three.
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

    /**
     * Receives the adapter index of the tapped cell, counted with headers included.
     */
    public interface OnGradeSelectListener{
        void onGradeSelected(int position);
    }
}
