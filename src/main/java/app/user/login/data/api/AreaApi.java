package app.user.login.data.api;

import com.valrivel.lib_base.bean.SelectArea;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 区域（中心服务）
 */
public interface AreaApi {

    /**
     * 下级区域，"0" 为省级列表
     */
    @Headers("Domain-Name: center_url")
    @GET("/gw/ucsapi/area/list")
    Observable<SelectArea> getAreaList(@Query("parentId") String parentId);

    /**
     * 区域的域名
     */
    @Headers("Domain-Name: center_url")
    @GET("/gw/ucsapi/area/domain")
    Observable<SelectAreaDomainBean> getAreaDomain(@Query("areaId") String areaId);
}
