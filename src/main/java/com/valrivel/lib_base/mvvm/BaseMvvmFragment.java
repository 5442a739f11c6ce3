/*
 * Base fragment that inflates a DataBinding layout in onCreateView and, once the view exists,
 * creates the ViewModel and registers it on the fragment lifecycle. Observers are subscribed right
 * away unless lazy loading is on. The binding is unbound when the view is destroyed, and
 * bindVariable can push the ViewModel into the layout under variableId.
 */
package com.valrivel.lib_base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrivel.base.view.IBaseView;
import com.valrivel.lib_base.base.BaseFragment;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment implements IBaseView {
    /**
     * ViewModel传递给DataBinding的一个代理标识
     */
    public int variableId;
    /**
     * 核心管理者ViewModel
     */
    public VM viewModel;
    /**
     * Databinding的Binding类
     */
    public V binding;

    /**
     * 根据子布局返回对应的layout文件id
     */
    public abstract int getLayoutId();

    /**
     * 创建ViewModel实例对象
     * @return 当前ViewModel，当不需要ViewModel的时候，可以在重写此函数时，返回null
     */
    public VM createViewModel() {
        // The default of null means no ViewModel is created or registered, and bindVariable does
        // nothing.
        return null;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id comes from getContentLayoutId rather than from getLayoutId directly.
        int layoutId = getContentLayoutId(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId , container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinding detaches the binding from the old view's data, and the field still points
            // to it until the next onCreateView.
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation; the ViewModel of an earlier view leaves the fragment
        // lifecycle before the recreated view's one is registered on it.
        initViewModel();
        // With lazy loading on, observers are not subscribed here.
        if (!isLazyLoad()) {
            initViewObservable();
        }
    }

    private void initViewModel() {
        if (viewModel != null) {
            this.getLifecycle().removeObserver(viewModel);
        }
        viewModel = createViewModel();
        binding.setLifecycleOwner(this);
        if (viewModel != null) {
            this.getLifecycle().addObserver(viewModel);
        }

    }

    @Override
    public void initData() {

    }

    /**
     * 绑定ViewModel以及事件处理器到DataBinding的Binding类
     */
    public void bindVariable() {
        if(viewModel != null){
            // setVariable ignores a variable id that the layout does not declare and then returns
            // false.
            this.binding.setVariable(this.variableId, viewModel);
        }
    }

    /**
     * View的各观察者的订阅由此函数处理
     */
    @Override
    public void initViewObservable() {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
