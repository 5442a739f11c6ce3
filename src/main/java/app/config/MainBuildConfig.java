/*
 * Compile-time constants for the main module's build flags, identity, version and web base URLs;
 * as static final primitives and strings they are inlined into the classes that read them.
 */
package app.config;

public final class MainBuildConfig {
    public final static boolean DEBUG = false;
    public final static String PACKAGE_NAME = "com.solrino.module_main";
    public final static String BUILD_TYPE = "release";
    public final static String PARENT_SUFFIX = "_parent";
    public final static int VERSION_CODE = 1;
    public final static String VERSION_NAME = "1.0";

    public final static String NCP_BASE_URL = "https://service.school-portal.example";
    public final static String WEB_BASE_URL = "https://www.school-portal.example";

}
