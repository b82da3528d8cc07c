package unnamed;

import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;

import java.util.List;

/**
 * Finds a stored note by its file name (null where there is none) and hands it to the callback.
 */
public class NoteContentLoader {

    public static void load(String fileName, NoteContentCallback callback) {
        BeiZhuBean found = null;
        List<BeiZhuBean> list = DataHelper.getInstance().getBeiZhuList();
        if (list != null) {
            for (BeiZhuBean bean : list) {
                if (bean.getFileName().equals(fileName)) {
                    found = bean;
                }
            }
        }
        callback.onLoaded(found);
    }
}
