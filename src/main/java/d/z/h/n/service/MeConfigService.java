/*
 * Declares one request per role, each returning the raw response body of that role's Me config.
 */
package d.z.h.n.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface MeConfigService {
    Observable<ResponseBody> getStudentMeConfig();

    Observable<ResponseBody> getParentMeConfig();

    Observable<ResponseBody> getTeacherMeConfig();

}
