package cn.lorlaza.agentandroidclient.widget;

/**
 * {@link ViewPager} 的适配器
 */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
