/*
 * Debug launcher screen. One click handler either reads the URL typed in the edit box, saves it
 * under urlCacheKey and opens it through WebNavigator in one of three web modes, or routes to a
 * test page by ARouter path. onCreate puts the last saved URL back into the box, so the URL is
 * kept between launches.
 */
package com.solrino.module_me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.solrino.module_me.R;
import com.valrivel.lib_base.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.module.router.ArouterNav;
import app.navigation.WebNavigator;
import app.base.core.storage.SpHelper;

/**
 * Description:用于调试
 */
@Route(path = "/Me/TestWebBrowserActivity")
public class TestWebBrowserActivity extends BaseActivity {

    public EditText urlEdit;
    public static final String urlCacheKey = "url_cache_key";

    /**
     * Dispatches on the clicked view's id, and ids not listed do nothing. The three web branches
     * store the trimmed URL before navigating, so the text is kept even if opening it fails.
     */
    public void onClick(View view){
        if(R.id.btnGo == view.getId()){
            String url = urlEdit.getText().toString().trim();
            SpHelper.putString(urlCacheKey,url);
            WebNavigator.getInstance().openWebWithHeaderFlag(url,true);
        }else if (R.id.btnTestSkin == view.getId()){
            ArouterNav.navigate("/Me/TestSkinActivity");
        }else if (R.id.btnH5Window == view.getId()){
            String url = urlEdit.getText().toString().trim();
            SpHelper.putString(urlCacheKey,url);
            WebNavigator.getInstance().openH5(url);
        }else if (R.id.btnFullWindow == view.getId()){
            String url = urlEdit.getText().toString().trim();
            SpHelper.putString(urlCacheKey,url);
            WebNavigator.getInstance().openAreaWeb(url);
        }else if (R.id.btnTestHelp == view.getId()){
            ArouterNav.navigate("/Help/RepairToolsActivity");
        }else if (R.id.btnTestPop == view.getId()){
            ArouterNav.navigate("/Bizpop/TestPopActivity");
        }else if (R.id.btnTestWidget == view.getId()){
            ArouterNav.navigate("/Widget/WidgetMainActivity");
        }else if (R.id.btnTestEvaluate == view.getId()){
            ArouterNav.navigate("/Web/EvaluateWebActivity");
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        setStatusBarStyle(this);
        setTitleBarStyle(1);

        urlEdit = findViewById(R.id.etText);
        // When nothing was saved, the field keeps the text its layout gives it.
        String cacheUrl = SpHelper.getString(urlCacheKey,"");
        if (!TextUtils.isEmpty(cacheUrl)){
            urlEdit.setText(cacheUrl);
        }
        // The title bar's back button just closes this screen.
        findViewById(R.id.image_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
