/*
 * Builds the home tab. onCreateView inflates the layout, wires five entry rows to this fragment's
 * click handler and sets up an auto-playing banner of three images. Clicks open the grade grid,
 * the unit and olympiad lists or the diary list, or hand sharing to the host activity. The
 * banner's auto-play is started in onStart and stopped in onStop, and the banner is released in
 * onDestroyView. onResume refreshes the grade label from the shared DataHelper singleton, so a
 * change to the stored name shows whenever the tab comes back.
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
import cn.albedor.primarymath.mathcourse.base.BaseActivity;
import cn.albedor.primarymath.mathcourse.base.utils.GlideImageLoader;
import cn.albedor.primarymath.mathcourse.nianji.NianjiGridActivity;
import cn.albedor.primarymath.mathcourse.pagelist.activity.AoShuListActivity;
import cn.albedor.primarymath.mathcourse.pagelist.activity.ZsdDanyuanActivity;
import cn.albedor.primarymath.mathcourse.riji.activity.RiJiListActivity;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerTransformers;
import unnamed.DataHelper;
import unnamed.MainBannerListener;

public class MainFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "MainFragment";
    public int position = 0;
    /**
     * Created in initBanner, then released and set to null in onDestroyView; onStart and onStop
     * expect it to be set.
     */
    public Banner banner;

    /**
     * Assigned in initViews and rewritten on every onResume.
     */
    public TextView nianjiTextView;

    private void initViews(View v) {

        LinearLayout llNianji = v.findViewById(R.id.ll_nianjixueqi);
        llNianji.setOnClickListener(this);
        nianjiTextView = v.findViewById(R.id.tv_nianjixueqi);
        v.findViewById(R.id.ll_danyuan).setOnClickListener(this);

        v.findViewById(R.id.ll_aoshu).setOnClickListener(this);

        v.findViewById(R.id.ll_riji).setOnClickListener(this);
        v.findViewById(R.id.ll_share).setOnClickListener(this);

        initBanner(v);

    }

    /**
     * Images and titles are parallel lists: the image at index 0 pairs with the title at index 0,
     * so both lists must keep the same order and length. The image entries are drawable resource
     * ids handed to the GlideImageLoader set below.
     */
    private void initBanner(View v) {
        banner = v.findViewById(R.id.banner);
        List<Object> banners = new ArrayList<>();
        banners.add(R.drawable.pic_zhuanti);
        banners.add(R.drawable.pic_zhihui);
        banners.add(R.drawable.pic_gushi);
        banner.setImages(banners);
        banner.setPageTransformer(BannerTransformers.PAGE_TRANSFORMER);
        //设置图片标题
        List<String> list = new ArrayList<>();
        list.add("知识专题");
        list.add("智慧领航");
        list.add("小故事大道理");
        banner.setBannerTitles(list);
        banner.setBannerStyle(3);
        banner.setImageLoader(new GlideImageLoader());

        banner.setBannerTitles(list);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.setViewPagerIsScroll(true);
        // 轮播间隔，单位毫秒
        banner.setDelayTime(5000);

        // start() is called last so it runs with images, titles, loader, timing and listener
        // already in place. MainBannerListener gets this fragment, so a tap on a slide can act
        // through it.
        banner.setImages(banners)
                .setOnBannerListener(new MainBannerListener(this))
                .start();
    }


    /**
     * Casts the host activity to BaseActivity, so hosting this fragment in any other activity
     * fails here with a ClassCastException.
     */
    private void share() {
        ((BaseActivity) getActivity()).share();
    }

    @Override
    public void onClick(View v) {
        // Returns early when the fragment is detached, because the branches need a Context or an
        // activity to act.
        if (getContext() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_nianjixueqi:
                startActivity(new Intent(getContext(), NianjiGridActivity.class));
                break;
            case R.id.ll_danyuan:
                openZsdDanyuan();
                break;
            case R.id.ll_aoshu:
                openAoShuList();
                break;
            case R.id.ll_riji:
                if (getContext() == null) {
                    return;
                }
                startActivity(new Intent(getContext(), RiJiListActivity.class));
                break;
            case R.id.ll_share:
                share();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mai, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The null check makes a repeated call harmless. Clearing the field drops the reference so
        // the destroyed view is not kept.
        if (banner != null) {
            banner.releaseBanner();
            banner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, not once at creation, so the label follows the current value
        // in DataHelper.
        nianjiTextView.setText(DataHelper.getInstance().getNianjiPartName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started; onStop pairs with this to stop it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * 打开奥数专题列表
     */
    private void openAoShuList() {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), AoShuListActivity.class);
        intent.putExtra("title", getResources().getString(R.string.tiaozhan_aoshu));
        startActivity(intent);
    }

    /**
     * 打开知识点单元专题名目
     */
    private void openZsdDanyuan() {
        if (getContext() == null) {
            return;
        }

        // Unlike the olympiad list, this screen also gets a type extra, fixed at 1 from here, next
        // to its title.
        Intent intent = new Intent(getContext(), ZsdDanyuanActivity.class);
        intent.putExtra("title", getResources().getString(R.string.kecheng_zhangjie));
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
