package app.core.base.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;

import io.reactivex.Observable;

/**
 * 区域模块服务，路由 /router_module_area/service_area
 */
public interface AreaService extends IProvider {

    /**
     * 当前选择区域的域名，没有选择时为 null
     */
    Domain getDomain();

    /**
     * 按区域查询域名并保存为当前域名
     */
    Observable<SelectAreaDomainBean> fetchDomain(String areaId);
}
