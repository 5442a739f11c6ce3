/*
 * Declares the coin task endpoint as a Retrofit service and a static wrapper that creates it
 * through RetrofitHelper on each call. The Domain-Name header sends the request to the host
 * registered under portal_url; if that key is unregistered the path stays on the center base
 * address.
 */
package app.coin.sdk.api;

import app.base.network.retrofit.RetrofitHelper;
import app.coin.sdk.model.TaskResult;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 优币任务
 */
public class CoinApi {

    public interface Service {
        @FormUrlEncoded
        @Headers("Domain-Name: portal_url")
        @POST("/gw/ucsapi/coin/v1/task/complete")
        Observable<TaskResult> completeTask(@Field("userName") String userName, @Field("userType") String userType,
                                            @Field("areaId") String areaId, @Field("taskCode") String taskCode,
                                            @Field("count") int count, @Field("desc") String desc);
    }

    /**
     * 完成一次任务，结果为 TaskResult
     *
     * @param extra 任务附带数据，未使用
     * @param count 任务数量，-1 为按任务规则
     */
    public static Observable<Object> completeTask(String userName, String userType, String areaId, String taskCode,
                                                  Object extra, int count, String desc) {
        // The result is widened to Object, so callers cast it back to TaskResult.
        return RetrofitHelper.create(Service.class).completeTask(userName, userType, areaId, taskCode, count, desc)
                .map(result -> (Object) result);
    }
}
