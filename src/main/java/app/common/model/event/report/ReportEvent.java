/*
 * Immutable bus event carrying one report string, set once in the constructor and readable
 * directly or through the getter.
 */
package app.common.model.event.report;

import com.valrivel.lib_base.bus.event.BaseEvent;

/**
 * 要打开的报告，reportString 是它的地址
 */
public class ReportEvent implements BaseEvent {
    public final String reportString;

    public ReportEvent(String reportString) {
        this.reportString = reportString;
    }

    public String getReportString() {
        return reportString;
    }
}
