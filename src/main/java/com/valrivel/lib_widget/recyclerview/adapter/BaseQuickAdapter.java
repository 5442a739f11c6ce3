/*
 * The list positions are an optional single header row followed by the data list, and every
 * position conversion subtracts getHeaderLayoutCount. onCreateViewHolder inflates the layout for
 * the view type, builds the subclass's VH reflectively, links it back to the adapter and installs
 * the item click handler. onBindViewHolder then hands each data item to convert. Methods that
 * change the data or the header notify RecyclerView themselves.
 */
package com.valrivel.lib_widget.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivel.lib_widget.recyclerview.BaseViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表 Adapter：子类在 convert 中填充每一项。addHeaderView 加的 View 依次放在列表最前的头部中，
 * 点击回调的 position 是数据中的位置。ViewHolder 是子类声明的 VH 类型（有 (View) 构造方法），
 * 例如 BaseDatabindingViewHolder
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * View type reserved for the header row, so item types from getDefItemViewType must not equal
     * it.
     */
    public static final int HEADER_VIEW = 0x10000111;

    /**
     * Layout used for every data row unless getLayoutId is overridden. The multi-type subclass
     * passes 0.
     */
    private int layoutResId;
    /**
     * Never null, because the constructors and setNewData replace null with an empty list. The
     * given list is kept as the same object, so outside changes appear without any notification.
     */
    private List<T> data;
    /**
     * Created on the first addHeaderView and holding all header views, all of which occupy one
     * list row.
     */
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    /**
     * Taken from the parent each time a holder is created, and null before the first one.
     */
    public Context context;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(@NonNull VH helper, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void addData(Collection<? extends T> newData) {
        // Insert position after the header and the existing items. With one header and 10 items,
        // start is 11, and a page of 5 fills 11 to 15.
        int start = getHeaderLayoutCount() + data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            // Uses the context of the first header view.
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Full refresh: the first header adds a row at position 0, while later ones only change
        // that row's content.
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // Returns 0 or 1, because all header views share one row.
        return headerLayout == null ? 0 : 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 子 View 点击，子 View 由 convert 中的 helper.addOnClickListener(id) 登记
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /**
     * 子 View 长按，子 View 由 convert 中的 helper.addOnLongClickListener(id) 登记
     */
    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        this.onItemChildLongClickListener = listener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    /**
     * 数据项的布局类型，多布局的子类按项给出
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * 布局类型对应的布局
     */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        // With a header, position 0 is HEADER_VIEW and position 3 asks for the type of data item
        // 2.
        return position < headers ? HEADER_VIEW : getDefItemViewType(position - headers);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // A plain BaseViewHolder is returned as VH, and generic erasure keeps the cast from
            // failing here. It gets no adapter link, so VH-specific members and child click
            // helpers must not be used on the header holder.
            return (VH) new BaseViewHolder(headerLayout);
        }
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        VH holder = createViewHolder(view);
        // Must be set before any child click registered in convert can fire.
        holder.adapter = this;
        view.setOnClickListener(v -> {
            // The position is read at click time, so earlier inserts or removals give the current
            // index.
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private VH createViewHolder(View view) {
        Class<?> type = BaseViewHolder.class;
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == BaseQuickAdapter.class) {
                Type vh = ((ParameterizedType) superType).getActualTypeArguments()[1];
                if (vh instanceof ParameterizedType) {
                    type = (Class<?>) ((ParameterizedType) vh).getRawType();
                } else if (vh instanceof Class) {
                    type = (Class<?>) vh;
                }
            }
        }
        try {
            // The chosen class needs a public constructor taking a View. A missing or failing
            // constructor becomes an IllegalStateException.
            return (VH) type.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Header rows have nothing to bind, and data rows map back by subtracting the header row.
        if (holder.getItemViewType() != HEADER_VIEW) {
            convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public int getItemCount() {
        // One header and 4 items give a count of 5.
        return getHeaderLayoutCount() + data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        /**
         * Return true to consume the long press.
         */
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
