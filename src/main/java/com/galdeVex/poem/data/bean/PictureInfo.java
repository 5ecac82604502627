/*
 * A mutable picture record with a file path, a thumbnail path, a description, a position and a
 * state.
 */
package com.galdevex.poem.data.bean;

public class PictureInfo {
    private String filePath;
    private String thumbImgPath;
    /**
     * desc has a getter but no setter, so it stays null unless set by reflection.
     */
    private String desc;
    /**
     * pos is stored apart from any list order, so moving the item in a list does not update it.
     */
    private int pos;
    private int state;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getThumbImgPath() { return thumbImgPath; }
    public void setThumbImgPath(String thumbImgPath) { this.thumbImgPath = thumbImgPath; }
    public String getDesc() { return desc; }
    public int getPos() { return pos; }
    public void setPos(int pos) { this.pos = pos; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
