package d.z.h.n.api;

import e.a.b0;

import k.f0;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Each role's config is a static JSON file, returned as raw f0 so callers read the text
 * themselves.
 */
public interface UserListApi {

    @GET("/nrmsui/resourceapl/mobile/static/android_studentList.json")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    b0<f0> getStudentList();

    @GET("/nrmsui/resourceapl/mobile/static/android_teacherList.json")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    b0<f0> getTeacherList();

    @GET("/nrmsui/resourceapl/mobile/static/android_parentList.json")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    b0<f0> getParentList();
}
