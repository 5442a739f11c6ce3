/*
 * Hands every report string, whatever its form, straight to WebNavigator.openUrl without
 * inspecting it.
 */
package app.common.lib.report;

import android.app.Activity;

import app.navigation.WebNavigator;

/**
 * 打开报告：网页地址在网页中打开，应用链接交给 SchemeRouter
 */
public class ReportHandler {

    public static void handle(Activity activity, String reportString) {
        WebNavigator.getInstance().openUrl(reportString);
    }
}
