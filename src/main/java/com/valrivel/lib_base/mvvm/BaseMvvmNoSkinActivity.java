/*
 * Lighter MVVM activity base that creates and registers an optional ViewModel and binds the
 * layout. It has none of the loading popup, night-mode or status-bar handling, yet it still
 * returns the skin library's AppCompat delegate.
 */
package com.valrivel.lib_base.mvvm;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrivel.base.view.IBaseView;
import com.valrivel.lib_base.base.BaseActivity;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

public abstract class BaseMvvmNoSkinActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity implements IBaseView {

    public V binding;
    public VM viewModel;


    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    private void initViewModel() {
        viewModel = createViewModel();
        if (viewModel != null) {
            this.getLifecycle().addObserver(viewModel);
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this,getLayoutId());
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
    }

    /**
     * 获取当前Activity布局，子类根据需求返回
     * @return 当前Activity的布局layout文件
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 创建ViewModel实例对象
     * @return 当前ViewModel，当不需要ViewModel的时候，可以在重写此函数时，返回null
     */
    public abstract VM createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initViewModel();
        initBinding();
        // Unlike BaseMvvmActivity, the ViewModel and the content view are set before
        // super.onCreate runs, and initData and initView are not called here.
        super.onCreate(savedInstanceState);
        initViewObservable();
    }
}
