package d.z.h.n.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Each role's config is a static JSON file, returned as raw ResponseBody so callers read the text
 * themselves.
 */
public interface UserListApi {

    @GET("/nrmsui/resourceapl/mobile/static/android_studentList.json")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    Observable<ResponseBody> getStudentList();

    @GET("/nrmsui/resourceapl/mobile/static/android_teacherList.json")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    Observable<ResponseBody> getTeacherList();

    @GET("/nrmsui/resourceapl/mobile/static/android_parentList.json")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    Observable<ResponseBody> getParentList();
}
