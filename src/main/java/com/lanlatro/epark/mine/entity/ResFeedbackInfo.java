package com.lanlatro.epark.mine.entity;

import com.ecar.ecarnetwork.bean.ResBase;

import java.util.List;

/**
 * One complaint/feedback with the reply to it; a history row and the answer of
 * getComplaintDetail. Times are epoch milliseconds as strings.
 */
public class ResFeedbackInfo extends ResBase {

    public String id;
    public String content;
    public List<String> piclist;
    public String addcomplainttime;
    /**回复内容*/
    public String compreplyinfo;
    public String compreplytime;

    public boolean isReplied() {
        return compreplyinfo != null && !compreplyinfo.isEmpty();
    }
}
