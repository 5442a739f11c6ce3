/*
 * Groups by feature the path strings of incoming app links; the home and tab groups hold only
 * prefixes, and for a tab path such as /tab/2 the last segment gives tab index 2.
 */
package app.core.base.router.paths;

/**
 * 深度链接（teacher.app.example / parent.app.example）的路径
 */
public class RoutePaths {

    public static class EsCardPaths {
        public static final String ELECTRIC_STUDENT_CARD = "/escard";
        public static final String SETTING = "/setting";
        public static final String TEST_WEB_BROWSER = "/testWebBrowser";
    }

    public static class StudentCardPaths {
        /**
         * This path begins with ELECTRIC_STUDENT_CARD, so any prefix comparison must check it
         * first.
         */
        public static final String BIND_STUDENT_CARD = "/escard/bind";
    }

    public static class NotifyPaths {
        public static final String NOTIFY = "/notify";
    }

    public static class TemperaturePaths {
        public static final String TEMPERATURE_PARENT = "/temperature/parent";
        public static final String TEMPERATURE_TEACHER = "/temperature/teacher";
    }

    public static class MainPaths {
        public static final String LOGIN = "/login";
        public static final String PERFORM_SEND = "/performSend";
    }

    /**
     * 首页内的页面，整条路径经 lb_key_home_fragment 交给首页
     */
    public static class HomeTabPaths {
        public static final String PREFIX = "/home/";
    }

    /**
     * 主页的标签页，最后一段是标签序号
     */
    public static class MainTabPaths {
        public static final String PREFIX = "/tab/";
    }
}
