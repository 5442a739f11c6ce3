/*
 * Adapter for the permission guide list. Each row binds its PermissionGuideEntity and the screen's
 * SettingPermissionViewModel into the item layout, so the row views can call back into that one
 * view model.
 */
package com.solrino.module_me.adapter;

import com.solrino.module_me.R;
import com.solrino.module_me.bean.PermissionGuideEntity;
import com.solrino.module_me.databinding.MeItemPermissionSetBinding;
import com.solrino.module_me.viewmodel.SettingPermissionViewModel;
import com.valrivel.lib_widget.recyclerview.BaseDatabindingViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

public class PermissionAdapter extends BaseQuickAdapter<PermissionGuideEntity, BaseDatabindingViewHolder<MeItemPermissionSetBinding>> {


    /**
     * The view model is passed once at construction and shared by every row.
     */
    public PermissionAdapter(SettingPermissionViewModel viewModel) {
        super(R.layout.me_item_permission_set);
        this.viewModel = viewModel;
    }

    public SettingPermissionViewModel viewModel;

    @Override
    public void convert(@NotNull BaseDatabindingViewHolder<MeItemPermissionSetBinding> baseDatabindingViewHolder, PermissionGuideEntity item) {
        MeItemPermissionSetBinding binding = baseDatabindingViewHolder.getBinding();
        if (binding != null) {
            binding.setItem(item);
            binding.setViewModel(viewModel);
            // Applies the new item at once, so a recycled row does not show the previous entity's
            // values for a frame.
            binding.executePendingBindings();
        }
    }
}
