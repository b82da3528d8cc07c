/*
 * A serializable note record holding a file name, an int type, the text and a long time stamp, all
 * given to the constructor; there are getters for every field except type.
 */
package cn.albedor.primarymath.mathcourse.base.bean;

import java.io.Serializable;

/**
 * One note, stored in DataHelper's note list under its file name.
 */
public class BeiZhuBean implements Serializable {
    public static final int ITEM_CONTENT_TYPE = 1;

    public String fileName;
    public int type;
    public String content;
    public long timeStamp;

    public BeiZhuBean(String fileName, int type, String content, long timeStamp) {
        this.fileName = fileName;
        this.type = type;
        this.content = content;
        this.timeStamp = timeStamp;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContent() {
        return content;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
