/*
 * Attaches a quick adapter to a RecyclerView and hands it the list data in one call.
 */
package app.core.widget.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * 布局中的列表绑定
 */
public class PhotoBindingAdapters {

    /**
     * 给列表设置 adapter 与数据
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindAdapter(RecyclerView recyclerView, BaseQuickAdapter adapter, List data) {
        // With no adapter there is nothing to bind, so the data is dropped.
        if (adapter == null) {
            return;
        }
        // Only swaps the adapter when it differs, so repeated binds just replace the data instead
        // of resetting the RecyclerView.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        adapter.setNewData(data);
    }
}
