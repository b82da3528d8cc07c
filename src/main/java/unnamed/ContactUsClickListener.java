/*
 * Opens the contact page from the Mine fragment. A fragment without a context starts nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.albedor.primarymath.mathcourse.about.ContactUsActivity;
import cn.albedor.primarymath.mathcourse.main.fragment.MineFragment;

public class ContactUsClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ContactUsClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getContext() is null once the fragment is detached, and the Intent cannot be built
        // without a context.
        if (fragment.getContext() == null) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getContext(), ContactUsActivity.class));
    }
}
