/*
 * Serializable holder for one diary entry, with public fields and matching getters and setters.
 * RijiActivity builds one to save or remove a diary, and RiJiListActivity gets a list of them from
 * DataHelper.
 */
package cn.albedor.primarymath.mathcourse.riji;

import java.io.Serializable;

public class RiJiBean implements Serializable {

    /**
     * Holds the diary title: RijiActivity passes its title here both when saving and when building
     * the bean used for removal.
     */
    public String fileName;

    /**
     * 对应的笔记内容
     */
    public String content;

    /**
     * 时间戳
     */
    public long timeStamp;

    public RiJiBean() {
    }

    public String getContent() {
        return content;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "RiJiBean{" +
                "fileName='" + fileName + '\'' +
                ", content='" + content + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }

    /**
     * Arguments come in field order (fileName, content, timeStamp); the shown callers pass
     * System.currentTimeMillis() as the timestamp.
     */
    public RiJiBean(String fileName, String content, long timeStamp) {
        this.fileName = fileName;
        this.content = content;
        this.timeStamp = timeStamp;
    }
}
