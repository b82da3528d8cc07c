/*
 * Runnable that holds a DataHelper, a bean and a callback. When run, it passes all three to the
 * static DataHelper.removeBeiZhu, so the removal happens on whatever thread runs it.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;

/**
 * Runs DataHelper.removeBeiZhu off the caller's thread.
 */
public class RemoveBeiZhuTask implements Runnable {
    public final DataHelper dataHelper;
    public final BeiZhuBean bean;
    public final ResultCallback callback;

    public RemoveBeiZhuTask(DataHelper dataHelper, BeiZhuBean bean, ResultCallback callback) {
        this.dataHelper = dataHelper;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataHelper.removeBeiZhu(dataHelper, bean, callback);
    }
}
