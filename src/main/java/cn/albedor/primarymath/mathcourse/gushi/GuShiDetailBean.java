package cn.albedor.primarymath.mathcourse.gushi;

import java.io.Serializable;

/**
 * One story; the lists are read from assets/gushi and kept by DataHelper.
 */
public class GuShiDetailBean implements Serializable {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
