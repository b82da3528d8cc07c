/*
 * Keeps a DataHelper, a note and a callback from its constructor and, when run, hands all three to
 * the static DataHelper.addBeiZhu; the thread is whichever one runs this task.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.base.bean.BeiZhuBean;

/**
 * Runs DataHelper.addBeiZhu off the caller's thread.
 */
public class AddBeiZhuTask implements Runnable {
    public final DataHelper dataHelper;
    public final BeiZhuBean bean;
    public final ResultCallback callback;

    public AddBeiZhuTask(DataHelper dataHelper, BeiZhuBean bean, ResultCallback callback) {
        this.dataHelper = dataHelper;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataHelper.addBeiZhu(dataHelper, bean, callback);
    }
}
