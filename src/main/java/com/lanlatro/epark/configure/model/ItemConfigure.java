package com.lanlatro.epark.configure.model;

/**
 * One menu entry of the home shortcuts or the mine list: its name, flag (what it opens), icon,
 * column span, visibility and an extra remark (e.g. a phone number).
 */
public class ItemConfigure {
    private String name;
    private String flag;
    private String icon;
    private int spanSize = 1;
    private boolean show = true;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIcon() {
        return icon;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getRemark() {
        return remark;
    }
}
