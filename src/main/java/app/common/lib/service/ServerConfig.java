/*
 * Singleton that asks BaseRepository for the current area's domain on each call, so the portal
 * address follows area changes and nothing is cached.
 */
package app.common.lib.service;

import com.valrivel.lib_base.bean.Domain;

import app.base.core.repository.BaseRepository;

/**
 * 当前区域的服务器地址
 */
public class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 门户地址，没有选择区域时为空
     */
    public String getPortal_url() {
        Domain domain = new BaseRepository().getDomain();
        return domain == null ? "" : domain.getPortal_url();
    }
}
