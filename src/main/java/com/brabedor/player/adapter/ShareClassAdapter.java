/*
 * Lists ShareClassItem entries as rows with a class label and a checkbox that mirrors the checked
 * flag of each item. Tapping a row flips that flag on the item and redraws the list, so the
 * selection is kept in the items themselves and can be read back from the list passed to the
 * constructor.
 */
package com.brabedor.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabedor.player.R;

import lib.player.common.model.ShareClassItem;

import java.util.List;

/**
 * 发送到班级
 */
public class ShareClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ShareClassItem> items;

    public ShareClassAdapter(Context context, List<ShareClassItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes into it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ShareClassItem item = items.get(i);
        // The label is the grade name, then the class number in full-width parentheses, then 班;
        // grade "G" with number 3 gives "G（3）班".
        if (viewHolder instanceof ClassViewHolder) {
            ((ClassViewHolder) viewHolder).title.setText(item.getGradeName() + "（" + item.getClassNumber() + "）班");
            ((ClassViewHolder) viewHolder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag on the model is toggled, not the checkbox; the checkbox only takes
                    // the new flag when the row is bound again.
                    item.setChecked(!item.isChecked());
                    // Rebinds every row, so the setChecked call at the end of onBindViewHolder
                    // shows the new state.
                    notifyDataSetChanged();

                }
            });

            ((ClassViewHolder) viewHolder).checkBox.setChecked(item.isChecked());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_class_item, null);
        return new ClassViewHolder(view);
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView title;
        public RelativeLayout itemLayout;

        public ClassViewHolder(@NonNull View itemView) {

            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            title = itemView.findViewById(R.id.title);
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }
    }

    public interface OnClassClickListener {
        void onClassClick(ShareClassItem c);
    }
}
