/*
 * Contract for loading audit data and sending an audit reminder, both as Observables of
 * BaseRequestBean, on top of BaseApi.
 */
package app.service;

import com.solrino.module_main.bean.AuditDataBean;
import com.valrivel.lib_base.bean.BaseRequestBean;

import app.base.core.repository.BaseApi;

import io.reactivex.Observable;

public interface AuditService extends BaseApi {
    Observable<BaseRequestBean<AuditDataBean>> getAuditInfo();

    Observable<BaseRequestBean<String>> remindAudit();
}
