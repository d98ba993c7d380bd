/*
 * Plain mutable holder for one settings row: two strings and three flags, read and written only
 * through getters and setters. There are no checks and no defaults beyond Java's null and false.
 */
package valsadex.BasicHandleRelated.setting.bean;

/** One row of a settings list: title, info, and an on/off switch when hasOnOff. */
public class WSBean {
    private String WSTitle;
    private String WSInfo;
    private boolean canNotSelect;
    private boolean hasOnOff;
    /**
     * Per the class comment this only matters when hasOnOff is true, though nothing here ties the
     * two fields together.
     */
    private boolean on;

    public String getWSTitle() {
        return WSTitle;
    }

    public void setWSTitle(String WSTitle) {
        this.WSTitle = WSTitle;
    }

    public String getWSInfo() {
        return WSInfo;
    }

    public void setWSInfo(String WSInfo) {
        this.WSInfo = WSInfo;
    }

    public boolean isCanNotSelect() {
        return canNotSelect;
    }

    public void setCanNotSelect(boolean canNotSelect) {
        this.canNotSelect = canNotSelect;
    }

    public boolean isHasOnOff() {
        return hasOnOff;
    }

    public void setHasOnOff(boolean hasOnOff) {
        this.hasOnOff = hasOnOff;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
