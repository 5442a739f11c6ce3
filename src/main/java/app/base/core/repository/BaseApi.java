/*
 * Contract for an endpoint group that can be disabled or pointed at another host.
 */
package app.base.core.repository;

/**
 * 仓库的开关与主机地址
 */
public interface BaseApi {
    boolean isEnabled();

    void setBaseUrl(String url);
}
