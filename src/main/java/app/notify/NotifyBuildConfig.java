/*
 * Build-time constants for the notify module: debug flag, application id, build type, flavor,
 * version fields and the fixed server and web base addresses.
 */
package app.notify;

public final class NotifyBuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solrino.module_notify";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "_parent";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String SERVER_URL = "https://ncp.portal.example";

    public static final String WEB_URL = "https://www.portal.example";
}
