package app.api;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;

import e.a.b0;

import k.f0;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Every call routes to the host registered under centeryf_url, and none sends an Authorization
 * header.
 */
public interface UserInfoApi {
    @GET("/appnode/userInfo")
    @Headers("Domain-Name: centeryf_url")
    b0<TeacherInfoResult> getUserInfo();

    @GET("/appnode/columns")
    @Headers("Domain-Name: centeryf_url")
    b0<ColumnInfosResult> getColumns();

    @GET("/appnode/allInfo")
    @Headers("Domain-Name: centeryf_url")
    b0<f0> getAllInfo();

}
