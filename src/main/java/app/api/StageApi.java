/*
 * Declares the portal requests for a user's study stage and grade: list the available stages,
 * submit a choice, and read the saved choice. Each sends the token as Authorization and expects a
 * BaseUserResponse wrapper.
 */
package app.api;

import com.solrino.module_main.bean.CacheStageInfoBean;
import com.solrino.module_main.bean.StageInfoBean;
import com.valrivel.lib_base.bean.BaseUserResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StageApi {

    /**
     * Shares its path with getChosenStage; only the HTTP method separates submitting a choice from
     * reading it back. The body is the string map built by StageRepo.chooseStage.
     */
    @Headers({
            "Domain-Name: portal_url",
            "Content-Type: application/json"
    })
    @POST("/gw/ucsapi/isch-c/v1/user/stage/grade/choice")
    Observable<BaseUserResponse<String>> chooseStage(
            @Header("Authorization") String token,
            @Body HashMap<String, String> params
    );


    @GET("/gw/ucsapi/isch-c/v1/user/stage/grade/sch")
    @Headers({
            "Domain-Name: portal_url",
            "Content-Type: application/json"
    })
    Observable<BaseUserResponse<List<StageInfoBean>>> getStageList(
            @Header("Authorization") String token
    );

    /**
     * 获取选择过的学段
     */
    @GET("/gw/ucsapi/isch-c/v1/user/stage/grade/choice")
    @Headers({
            "Domain-Name: portal_url",
            "Content-Type: application/json"
    })
    Observable<BaseUserResponse<CacheStageInfoBean>> getChosenStage(
            @Header("Authorization") String token
    );
}
