/*
 * Click callback that opens the document through WpsDocActivity.openDoc for the held activity;
 * cancelling is a no-op.
 */
package unnamed;

import cn.albedor.primarymath.mathcourse.officedoc.WpsDocActivity;

public class WpsDocClickHandler extends ClickCallback {
    public final WpsDocActivity activity;

    public WpsDocClickHandler(WpsDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        WpsDocActivity.openDoc(this.activity);
    }

    @Override
    public void onCancel() {}
}
