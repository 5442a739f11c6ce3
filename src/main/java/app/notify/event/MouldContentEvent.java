/*
 * Bus event carrying one template content string between notify components.
 */
package app.notify.event;

import com.valrivel.lib_base.bus.event.BaseEvent;

public class MouldContentEvent implements BaseEvent {

    public String mouldContent;


    public MouldContentEvent(String mouldContent) {
        this.mouldContent = mouldContent;
    }

    public String getMouldContent() {
        return mouldContent;
    }

    public void setMouldContent(String mouldContent) {
        this.mouldContent = mouldContent;
    }

}
