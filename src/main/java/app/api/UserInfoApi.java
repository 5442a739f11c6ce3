/*
 * Declares the user-info requests on the centeryf_url host, with no Authorization header.
 */
package app.api;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface UserInfoApi {
    @GET("/appnode/userInfo")
    @Headers("Domain-Name: centeryf_url")
    Observable<TeacherInfoResult> getUserInfo();

    @GET("/appnode/columns")
    @Headers("Domain-Name: centeryf_url")
    Observable<ColumnInfosResult> getColumns();

    /**
     * Returns the raw ResponseBody, leaving parsing to the caller, which must also close it.
     */
    @GET("/appnode/allInfo")
    @Headers("Domain-Name: centeryf_url")
    Observable<ResponseBody> getAllInfo();

}
