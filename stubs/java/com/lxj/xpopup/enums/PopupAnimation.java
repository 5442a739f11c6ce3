/* Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only the members this app calls. */
package com.lxj.xpopup.enums;

/** Stored by XPopup.Builder.popupAnimation; this stand-in shows popups without animation. */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
