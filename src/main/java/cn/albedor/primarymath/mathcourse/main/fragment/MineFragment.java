/*
 * Builds the profile tab. initViews wires the settings rows to this fragment's click handler,
 * shows the version name, and decides which rows are visible from DataHelper flags and the app's
 * channel metadata value. Clicks either open a detail activity or go to an app market page through
 * shareApp; the contact row has a listener of its own. Visibility is computed only while the view
 * is being created, so later flag changes show only after the next onCreateView.
 */
package cn.albedor.primarymath.mathcourse.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albedor.primarymath.mathcourse.R;
import cn.albedor.primarymath.mathcourse.about.RenwuDetailActivity;
import cn.albedor.primarymath.mathcourse.about.UserAgreeActivity;
import cn.albedor.primarymath.mathcourse.about.VipDetailActivity;
import cn.albedor.primarymath.mathcourse.about.YiJianActivity;
import cn.albedor.primarymath.mathcourse.main.activity.DisplayProtocolActivity;

import unnamed.AppUtil;
import unnamed.ContactUsClickListener;
import unnamed.DataHelper;

public class MineFragment extends Fragment implements View.OnClickListener {
    public View llNewVersion, viewNewVersion;

    public static final String TAG = "MineFragment";

    private void initViews(View v) {
        // With no Context nothing is wired or shown: the inflated layout comes back with its
        // default visibility and no listeners.
        if (getContext() == null) { return; }

        llNewVersion = v.findViewById(R.id.ll_new_version);
        llNewVersion.setOnClickListener(this);
        viewNewVersion = v.findViewById(R.id.view_new_version);

        // showNewVersion alone decides whether the new-version row and view_new_version show. Both
        // always get the same visibility.
        if (DataHelper.getInstance().showNewVersion) {
            llNewVersion.setVisibility(View.VISIBLE);
            viewNewVersion.setVisibility(View.VISIBLE);
        } else {
            llNewVersion.setVisibility(View.GONE);
            viewNewVersion.setVisibility(View.GONE);
        }

        LinearLayout llVIP = v.findViewById(R.id.ll_vip);
        llVIP.setOnClickListener(this);
        v.findViewById(R.id.ll_yinsi).setOnClickListener(this);
        LinearLayout llHaoping = v.findViewById(R.id.ll_haoping);
        llHaoping.setOnClickListener(this);
        v.findViewById(R.id.ll_yonghuxieyi).setOnClickListener(this);
        v.findViewById(R.id.ll_renwu).setOnClickListener(this);
        View llYijianfankui = v.findViewById(R.id.ll_yijianfankui);
        llYijianfankui.setOnClickListener(this);

        ((TextView) v.findViewById(R.id.tv_version)).setText("软件版本：V" + AppUtil.getVersionName(getContext()));

        //以下渠道按需隐藏VIP、意见反馈和好评入口
        if (AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("sumsung")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("huawei")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("oppo")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("ali")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("anzhi")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("baidu")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("lianxiang")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("tencent")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("vivo")
                || AppUtil.getMetaDataValue("UMENG_CHANNEL").equals("xiaomi")
        ) {
            // Reached only for the ten channel values listed above, and equals is called on the
            // metadata value, so it must not be null. For these channels the DataHelper flag hides
            // or shows the VIP, feedback and rating rows together.
            if (DataHelper.getInstance().isNeedAdjustHideAdver()) {
                llVIP.setVisibility(View.GONE);
                llYijianfankui.setVisibility(View.GONE);
                llHaoping.setVisibility(View.GONE);
            } else {
                llVIP.setVisibility(View.VISIBLE);
                llYijianfankui.setVisibility(View.VISIBLE);
                llHaoping.setVisibility(View.VISIBLE);
            }

        } else {
            // Every other channel shows the three rows whatever the DataHelper flag says.
            llVIP.setVisibility(View.VISIBLE);
            llYijianfankui.setVisibility(View.VISIBLE);
            llHaoping.setVisibility(View.VISIBLE);
        }

        //联系我们
        View llContactUs = v.findViewById(R.id.ll_contact_us);
        // The contact row does not go through onClick; its own listener is given this fragment.
        llContactUs.setOnClickListener(new ContactUsClickListener(this));

    }

    @Override
    public void onClick(View v) {
        // A detached fragment ignores clicks, because each branch needs a host to start from.
        if (getContext() == null) { return; }
        switch (v.getId()) {
            case R.id.ll_vip:
                startActivity(new Intent(getContext(), VipDetailActivity.class));
                break;

            case R.id.ll_renwu:
                startActivity(new Intent(getContext(), RenwuDetailActivity.class));
                break;
            case R.id.ll_yinsi:
                startActivity(new Intent(getContext(), DisplayProtocolActivity.class));
                break;
            case R.id.ll_yonghuxieyi:
                startActivity(new Intent(getContext(), UserAgreeActivity.class));
                break;
            // The new-version row and the rating row behave the same: both go to the market
            // through shareApp.
            case R.id.ll_new_version:
                shareApp();
                break;
            case R.id.ll_haoping:
                shareApp();
                break;
            case R.id.ll_yijianfankui:
                startActivity(new Intent(getContext(), YiJianActivity.class));

                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        initViews(v);

        return v;
    }

    /**
     * 应用推广
     */
    private void shareApp() {
        // Returns when detached. Otherwise it builds a web link by appending AppUtil's package
        // name to a fixed URL, then passes openAppMarket that link and the application context's
        // package name.
        if (getActivity() == null) { return; }
        String link = "https://a.app.qq.com/o/simple.jsp?pkgname=" + AppUtil.getAppPackageName();
        AppUtil.openAppMarket(getContext(), getContext().getApplicationContext().getPackageName(), link);
    }
}
