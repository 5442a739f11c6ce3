/*
 * Holds fixed build values: a debug flag, the application id, the build type and flavor, version
 * fields, a build stamp, and the base URLs for the API and web hosts.
 */
package d.z.app;

public final class AppConstants {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.module_me";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_parent";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String BUILD_TIME = "Build on" + "2021-09-08 01:49:42";
  public static final String NCP_BASE_URL = "https://api.school.example";
  public static final String WEB_BASE_URL = "https://web.school.example";
}
