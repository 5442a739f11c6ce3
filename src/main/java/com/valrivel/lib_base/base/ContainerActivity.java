/*
 * Hosts a single fragment. onCreate builds a FrameLayout container in code, and on first creation
 * it instantiates the fragment class named in the intent and adds it with its argument bundle. On
 * recreation the fragment manager restores the fragment, so nothing is added a second time.
 * BaseActivity's hooks still run afterwards from onPostCreate.
 */
package com.valrivel.lib_base.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valrivel.lib_base.R;

/**
 * 盛放一个 Fragment 的页面：extra "fragment" 是 Fragment 的类名，extra "bundle" 是它的参数
 */
public class ContainerActivity extends BaseActivity {
    /**
     * FRAGMENT must hold a fully qualified Fragment class name that FragmentFactory can
     * instantiate.
     */
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id is needed both by the add transaction and for restoring the fragment into this
        // container.
        container.setId(R.id.container_fragment);
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(BUNDLE));
            // commitNow adds the fragment synchronously, before the onPostCreate hooks run.
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }
}
