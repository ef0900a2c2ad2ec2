/*
 * Shows photos in a full-screen popup over a translucent dark background, either as one image or
 * as a swipeable pager with a "current/total" counter. The constructor picks the mode from the
 * list. A null list, or one with at most one entry, shows idImageBean in a plain ImageView.
 * Otherwise it builds ImageViews for MyAdapter, which loads each page's picture with Glide from
 * the list entry at the same index when the pager creates the page. The back icon in the title bar
 * dismisses the popup.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.model.responseBody.InvestorInfoBody;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看现场照片 PopupWindow
 */
public class ImagePopup extends PopupWindow implements View.OnClickListener {
     /**
      * True for single-image mode. It is set once in the constructor and decides which of the two
      * views is shown.
      */
     boolean isIdImage = false;
    Context context;
    private List<InvestorInfoBody.ImageBean> list;//所有的信息
    private List<ImageView> ivList;
    private InvestorInfoBody.ImageBean idImageBean;
    private MyAdapter adapter;
    private TextView tv;
    private ImageView iv;
    private ViewPager vp;
    private View mPopView;

    public ImagePopup(Context context, List<InvestorInfoBody.ImageBean> list, InvestorInfoBody.ImageBean idImageBean,int position) {
        super(context);
        this.context = context;
        this.list = list;
        // For example, null or a one-entry list selects single-image mode, and a three-entry list
        // selects the pager.
        this.isIdImage = list == null || list.size() <= 1;
        this.idImageBean = idImageBean;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopView = inflater.inflate(R.layout.pop_image, null);
        ImageView iv_left = (ImageView) mPopView.findViewById(R.id.title_left);
        tv = (TextView) mPopView.findViewById(R.id.title_title);
        vp = (ViewPager) mPopView.findViewById(R.id.pop_vp);
        iv = (ImageView) mPopView.findViewById(R.id.pop_iv);
        iv_left.setOnClickListener(this);
        if(isIdImage){
            tv.setText("1/1");
            vp.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            // idImageBean must be non-null in this mode, because its local path is read directly.
            Glide.with(context).load(idImageBean.getLocalPath()).into(iv);
        }else{
            // The pager gets list.size() - 1 pages, so with 4 entries it builds 3 ImageViews
            // showing entries 0 to 2.
            int size = list.size() - 1;
            ivList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ivList.add(imageView);
            }
            adapter = new MyAdapter(ivList);
            vp.setAdapter(adapter);
            // position chooses the page shown first and should be below the page count.
            vp.setCurrentItem(position);
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The counter is recomputed from the pager's current item while scrolling;
                    // item 0 of 3 pages shows "1/3".
                    tv.setText((vp.getCurrentItem() + 1) + "/" + ivList.size());
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


        // 设置弹出窗体的View
        this.setContentView(mPopView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(false);
        // ARGB black with alpha 0xb0 (176 of 255), about 69% opaque, which dims the screen behind
        // the photos.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                this.dismiss();
                break;

            default:
                break;
        }
    }

    class MyAdapter extends PagerAdapter {
        private List<ImageView> imageViews;

        public MyAdapter(List<ImageView> imageViews) {

            this.imageViews = imageViews;
        }

        //初始化每一个页卡,类似ListView适配器的getView方法
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imgView = imageViews.get(position);
            // The picture comes from the list entry with the same index as the page's ImageView.
            Glide.with(context).load(list.get(position).getLocalPath()).into(imgView);
            //将view加入到ViewPager中
            container.addView(imgView);

            //作为key返回去
            return imgView;
        }

        @Override
        public int getCount() {
            // Returns 0 pages when no view list was given.
            return imageViews == null ? 0 : imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The ImageViews themselves are the page keys, so an identity comparison is enough.
            return view == object;
        }

        //用于移除屏幕外的图片，节省内存
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cached ImageView is only detached, so instantiateItem can add the same view
            // again later.
            container.removeView(imageViews.get(position));
        }
    }

    /**
     * 删除功能使用的接口
     */
    public interface OnDialogListener {
        /**
         * 点击删除按钮
         *
         * @param personImage 人像还是证件照
         * @param position 照片下标
         */
        void onDelete(boolean personImage, int position);

        /**
         * 取消删除按钮
         */
        void onReturn();
    }

}
