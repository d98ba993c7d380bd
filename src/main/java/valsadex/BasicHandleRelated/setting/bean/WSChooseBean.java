package valsadex.BasicHandleRelated.setting.bean;

/** One row of a choice list: its title, a code (WSChInfo) and whether it is the one chosen. */
public class WSChooseBean {
    private String WSChTitle;
    private String WSChInfo;
    private boolean chSelect;

    public String getWSChTitle() {
        return WSChTitle;
    }

    public void setWSChTitle(String WSChTitle) {
        this.WSChTitle = WSChTitle;
    }

    public String getWSChInfo() {
        return WSChInfo;
    }

    public void setWSChInfo(String WSChInfo) {
        this.WSChInfo = WSChInfo;
    }

    public boolean isChSelect() {
        return chSelect;
    }

    public void setChSelect(boolean chSelect) {
        this.chSelect = chSelect;
    }
}
