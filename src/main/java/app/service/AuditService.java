package app.service;

import com.solrino.module_main.bean.AuditDataBean;
import com.valrivel.lib_base.bean.BaseRequestBean;

import app.base.core.repository.BaseApi;

import e.a.b0;

/**
 * Callers pass no credentials. Implementations read the token themselves.
 */
public interface AuditService extends BaseApi {
    b0<BaseRequestBean<AuditDataBean>> getAuditInfo();

    b0<BaseRequestBean<String>> remindAudit();
}
