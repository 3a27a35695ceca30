/*
 * One unlockable outing made of an image resource id, a title and the js flag; only js can change
 * after construction, through setJs.
 */
package com.mirilin.fog.bean;

/**
 * 玩法：图片、标题，js 为是否已解锁；Room 表 wanfa 的一行
 */
public class WanFaBean {
    public int id;
    private int pic;
    private String title;
    private boolean js;

    /**
     * Leaves id at 0; the four-argument form sets it.
     */
    public WanFaBean(int pic, String title, boolean js) {
        this.pic = pic;
        this.title = title;
        this.js = js;
    }

    public WanFaBean(int id, int pic, String title, boolean js) {
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.js = js;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public boolean isJs() {
        return js;
    }

    public void setJs(boolean js) {
        this.js = js;
    }
}
