package com.lanlatro.epark.publics.helper.mvp.bean;

import java.io.Serializable;

/**
 * A promotion of the service (e.g. one shown after a recharge). The local* fields and refid are
 * set by the app before the promotion is shown.
 */
public class ResPromotionEntity implements Serializable {
    public String id;
    public String title;
    public String content;
    /** "1" when the promotion is shown as a dialog. */
    public String isdialog;
    public String localPromoresult;
    public String localPromoShareTitle;
    public String refid;

    public boolean isDialogDisplay() {
        return "1".equals(isdialog);
    }
}
