package unnamed;

import cn.albedor.primarymath.mathcourse.riji.RiJiBean;

import java.util.List;

/**
 * Finds a stored diary by its name (null where there is none) and hands it to the callback.
 */
public class RijiContentLoader {

    public static void load(String title, RijiContentCallback callback) {
        RiJiBean found = null;
        List<RiJiBean> list = DataHelper.getInstance().getRijiList();
        if (list != null) {
            for (RiJiBean bean : list) {
                if (bean.getFileName().equals(title)) {
                    found = bean;
                }
            }
        }
        callback.onLoaded(found);
    }
}
