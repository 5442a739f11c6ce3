/*
 * Shows a list of area records in a RecyclerView, one text row per record, and hands the record of
 * a tapped row to an OnAreaSelectedListener. The adapter keeps the caller's list reference and
 * setAreaList only swaps that reference, so whoever calls it must also tell the RecyclerView to
 * refresh before new rows appear.
 */
package com.solrino.area.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.area.R;
import com.valrivel.lib_base.bean.SelectArea;

import java.util.List;

/**
 * 区域列表
 */
public class AreaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<SelectArea.AreaDataBean> areaList;
    public OnAreaSelectedListener listener;

    public AreaListAdapter(Context context, List<SelectArea.AreaDataBean> list, OnAreaSelectedListener listener) {
        this.context = context;
        this.areaList = list;
        this.listener = listener;
    }

    public void setAreaList(List<SelectArea.AreaDataBean> areaList) {
        this.areaList = areaList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return areaList == null ? 0 : areaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe to index because RecyclerView only binds positions below getItemCount.
        final SelectArea.AreaDataBean areaBean = areaList.get(position);
        if (holder instanceof AreaViewHolder) {
            AreaViewHolder areaViewHolder = (AreaViewHolder) holder;
            areaViewHolder.tvAreaName.setText(areaBean.getAreaname());
            // Each bind installs a fresh click listener that captures this row's bean, so a
            // recycled view always reports the area it currently shows. The listener is called
            // without a null check, so the constructor must be given a non-null one.
            areaViewHolder.tvAreaName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAreaSelected(areaBean);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // gives the row the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.area_select_item, parent, false);
        return new AreaViewHolder(view);
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAreaName;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAreaName = itemView.findViewById(R.id.tv_area_name);
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(SelectArea.AreaDataBean selectedArea);
    }


}
