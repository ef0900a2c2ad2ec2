/*
 * Shows a full-screen guide of four swipeable pages built from image resources, leading to
 * MainActivity. Each page is an ImageView created up front in onCreate and handed to the pager
 * adapter. A page listener makes the login button clickable only on the last page. Pressing the
 * button stores guide=false in the assist table, the flag SplashActivity reads to choose between
 * this screen and MainActivity, and then finishes.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_viewPager)
    ViewPager guideViewPager;
    @BindView(R.id.guide_btn_login)
    Button guideBtn;
    List<ImageView> viewList;
    /**
     * One page per entry; with four images the last page index is 3, the value onPageSelected
     * checks.
     */
    int[] imagesRes = new int[]{
            R.mipmap.g1, R.mipmap.g2, R.mipmap.g3, R.mipmap.g4

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        guideBtn.setClickable(false);
        // Views are built once and owned by this list; the adapter adds and removes these same
        // instances instead of creating new ones.
        if (viewList == null) {
            viewList = new ArrayList();
        }
        for (int i = 0; i < imagesRes.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(imagesRes[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(imageView);
        }

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            // Adds the stored view for the position and returns that view itself as the page key,
            // which is why isViewFromObject can compare by identity and destroyItem can remove by
            // position.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        };
        guideViewPager.setAdapter(adapter);
        guideViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected does not fire for the initial page 0, so onCreate makes the
                // button unclickable after binding its click.
                if (position >= 3) {
                    guideBtn.setClickable(true);
                } else {
                    guideBtn.setClickable(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @OnClick({R.id.guide_btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_btn_login:
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                break;
        }
        // Runs after any click on the bound button, so the guide is not offered again on the next
        // launch.
        SharedpUtil.put(this, SharedpUtil.TableName.assist, "guide", false);
        finish();
    }


    /**
     * Left empty so back does nothing; the button is the only way out of the guide.
     */
    @Override
    public void onBackPressed() {

    }
}
