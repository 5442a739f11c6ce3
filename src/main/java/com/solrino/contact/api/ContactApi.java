/*
 * Retrofit declarations of the two contact endpoints: getOrgList returns the caller's
 * organizations, and getOrgUsers returns the members of one orgId taken from that list. Both carry
 * the login token in the Authorization header.
 */
package com.solrino.contact.api;

import com.solrino.contact.bean.Organization;
import com.solrino.contact.bean.request.OrgUserListReqResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import shared.core.base.response.BaseResult;

/**
 * 通讯录：当前用户的组织（学校教师、班级），组织下的人员
 */
public interface ContactApi {

    /**
     * The portal_url key matches the one ContactRepository's constructor registers through
     * RetrofitHelper.putDomain.
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/isch-c/v1/contact/org/list")
    Observable<BaseResult<List<Organization>>> getOrgList(@Header("Authorization") String authorization);

    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/isch-c/v1/contact/org/users")
    Observable<OrgUserListReqResult> getOrgUsers(@Header("Authorization") String authorization,
            @Query("orgId") String orgId);
}
