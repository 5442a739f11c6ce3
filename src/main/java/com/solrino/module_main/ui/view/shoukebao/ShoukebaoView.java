/*
 * Compound view that inflates its layout and at once requests the class-hour pack data. The
 * request runs on the io scheduler and its result comes back on the main thread, where the teacher
 * title, banner adapter, gallery effect, page transformer and number indicator are all set up. A
 * failure is only logged, leaving the layout as inflated.
 */
package com.solrino.module_main.ui.view.shoukebao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solrino.module_main.R;
import com.solrino.module_main.bean.Shoukebao;
import com.solrino.module_main.bean.ShoukebaoResult;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import com.common.log.Logger;
import app.service.HomeRepo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShoukebaoView extends LinearLayout {

    public ShoukebaoView(Context context) {
        this(context, null);
    }

    public ShoukebaoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoukebaoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShoukebaoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * The fetch starts from the constructor, so every instance sends its own request as soon as it
     * is built.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.main_shoukebao_view, this, true);
        getShoukebao();
    }

    public void getShoukebao(){
        // subscribeOn moves the request to the io scheduler wherever it sits in the chain, while
        // observeOn delivers results on the main thread, so the view calls in onNext run on the UI
        // thread.
        HomeRepo.getInstance()
                .getClassHourPacks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ShoukebaoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShoukebaoResult res) {
                        // Logs the server message and the number of linked items before any view
                        // is touched.
                        Logger.info("shoukebao:"+res.getMessage()+res.getData().getLinkedResList().size());
                        TextView tvTeacher = findViewById(R.id.tvTeacher);
                        tvTeacher.setText(res.getData().getClassHour().getUserName()+"的授课包");
                        List<Shoukebao.ResItemInfo> list = res.getData().getLinkedResList();
                        Banner banner = findViewById(R.id.banner);
                        // A new adapter is built from this response's list each time onNext runs.
                        banner.setAdapter(new ShoukebaoListAdapter(list));
                        banner.setBannerGalleryEffect(18, 10, 1f);
                        banner.addPageTransformer(new AlphaPageTransformer());
                        // The indicator comes from this view's own layout; it is made visible and
                        // passed with false, so it is not added into the banner's own view tree.
                        NumIndicator indicator = findViewById(R.id.indicator);
                        indicator.setVisibility(VISIBLE);
                        banner.setIndicator(indicator, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info("shoukebao:error:"+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
