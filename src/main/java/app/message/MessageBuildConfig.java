/*
 * Build-time constants for the message module: debug flag, application id, build type, flavor,
 * version and the fixed server and web base addresses.
 */
package app.message;

public final class MessageBuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solrino.module_message";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "_parent";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String SERVER_URL = "https://ncp.portal.example";

    public static final String WEB_URL = "https://www.portal.example";
}
