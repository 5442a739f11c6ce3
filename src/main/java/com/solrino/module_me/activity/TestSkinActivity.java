/*
 * Debug screen for switching the app skin. A radio group offers the default theme and a "night"
 * skin, and it is preset from the skin name the skin-support library has saved. Each checked
 * change then loads or restores a skin through SkinCompatManager. initData must look up the radio
 * group before checkCurrentSkin runs, because that method calls check on skinGroup.
 */
package com.solrino.module_me.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.solrino.module_me.R;
import com.solrino.module_me.databinding.ActivityTestSkinBinding;
import com.solrino.module_me.viewmodel.TestSkinActivityViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.lifecycle.ViewModelProvider;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinPreference;
import skin.support.utils.Slog;

@Route(path = "/Me/TestSkinActivity")
public class TestSkinActivity extends BaseMvvmActivity<ActivityTestSkinBinding, TestSkinActivityViewModel>
        implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup skinGroup;

    /**
     * Masks uiMode down to its night bits, so the system configuration alone decides the result,
     * not the loaded skin.
     */
    public static boolean isNightMode(Context context){
        int flag = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return flag == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 检查当前皮肤
     */
    private void checkCurrentSkin(){
        String skinName = SkinPreference.getInstance().getSkinName();
        int checkId = R.id.rb_skin_default;
        // An empty saved name, and any name other than "night", keep the default radio button.
        if (!TextUtils.isEmpty(skinName)){
            switch(skinName){
                case "night":
                    checkId = R.id.rb_skin_black;
                    break;
            }
        }
        skinGroup.check(checkId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_test_skin;
    }

    @Override
    public void initData() {
        skinGroup = findViewById(R.id.rg_skin);
        // The listener is attached before checkCurrentSkin, so checking a different button there
        // fires onCheckedChanged and reapplies the saved skin.
        skinGroup.setOnCheckedChangeListener(this);

        checkCurrentSkin();
        setStatusBarStyle(this);
        titleView.setText("主题更换");
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void observeData() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Slog.i("MineFragment", "checkId: " + checkedId);

        // Every id other than the default button loads the "night" skin.
        if (checkedId == R.id.rb_skin_default) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }else {
            SkinCompatManager.getInstance().loadSkin("night",1);
        }
    }

    @Override
    public TestSkinActivityViewModel createViewModel() {
        return new ViewModelProvider(this).get(TestSkinActivityViewModel.class);
    }


}
