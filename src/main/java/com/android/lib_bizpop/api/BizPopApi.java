/*
 * Retrofit interface that fetches pop-up templates using the caller's Authorization header. The
 * result holds a business code and message, the host id and the template list.
 */
package com.android.lib_bizpop.api;

import com.valrivel.lib_base.bean.BizPopEventBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * 业务弹窗模板
 */
public interface BizPopApi {

    @Headers("Domain-Name: center_url")
    @GET("/bizpop/api/v1/template")
    Observable<TemplateResult> getTemplates(@Header("Authorization") String authorization);

    /**
     * 当前用户待弹出的模板，hostId 为弹窗所属平台
     */
    class TemplateResult {
        public String code;
        public String message;
        public String hostId;
        public List<BizPopEventBean> data;
    }
}
