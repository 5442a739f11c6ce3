/*
 * Binding setters that attach adapters and layout managers to RecyclerViews for photo lists.
 */
package app.common.photo.binding;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表的绑定
 */
public class PhotoBindingAdapters {

    /**
     * 三列图片；adapter 为空时不显示
     */
    public static <T> void setPhotos(RecyclerView view, BaseQuickAdapter<T, ?> adapter, List<T> photos) {
        if (adapter == null) {
            return;
        }
        // Layout manager and adapter are set only when the adapter changes, so a rebind with new
        // photos only replaces the data.
        if (view.getAdapter() != adapter) {
            view.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
            view.setAdapter(adapter);
        }
        // A copy is handed over, so later changes to the caller's list do not reach the adapter;
        // null gives an empty list.
        adapter.setNewData(photos == null ? new ArrayList<>() : new ArrayList<>(photos));
    }

    /**
     * layoutManager 为空时横向排列
     */
    public static void setRecyclerAdapter(RecyclerView view, RecyclerView.Adapter<?> adapter,
                                          RecyclerView.LayoutManager layoutManager) {
        // Unlike setPhotos, this replaces layout manager and adapter on every call.
        view.setLayoutManager(layoutManager != null ? layoutManager
                : new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        view.setAdapter(adapter);
    }
}
