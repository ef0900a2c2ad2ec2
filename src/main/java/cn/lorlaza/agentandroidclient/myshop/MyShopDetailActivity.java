/*
 * Hosts AgentCenterFragment, which shows a shop. onCreate copies the intent extras into fields and
 * passes most of them to the fragment, and showBtn decides whether the bottom frame is visible.
 * The flag field is set by the fragment's attention listener and by EventBus follow events. On
 * leaving, flag together with notConcernListActivity and needGotoMain decides whether MainActivity
 * is opened first. The EventBus registration made in onCreate is released in onDestroy.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.activity.UMShareBaseActivity;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopInfoBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShopDetailActivity extends UMShareBaseActivity implements UMShareBaseActivity.ShareActionCallBack {
    @BindView(R.id.myshop_detail_fl)
    FrameLayout myshopDetailFl;
    @BindView(R.id.myshop_detail_iv_share)
    ImageView myshopDetailIvShare;

    /**
     * true applies only when there are no extras; with extras, a missing key reads as false and
     * hides the frame.
     */
    private boolean showBtn = true;
    /**
     * Becomes null when extras exist without "id", because getString without a default returns
     * null.
     */
    private String agentId = "";
    /**
     * The two-argument getString returns "3" both when the key is missing and when it maps to
     * null, so type is never null.
     */
    private String type = "3";
    private boolean needGotoMain = false;
    private boolean isFromAgentList = false;
    AgentCenterFragment fragment = null;

    public static final String KEY_BUNDLE_SHOWBTN = "data";
    private String productType = "1";
    public static final Boolean VALUE_BUNDLE_SHOWBTN_ON = true;
    public static final Boolean VALUE_BUNDLE_SHOWBTN_OFF = false;
    
    public static final String KEY_BUNDLE_GOTO_MAIN = "gotomain";//为true的时候调转主界面
    public static final String KEY_BUNDLE_SHOPINFO = "shopinfo";
    private ResShopInfoBody responseBody;
    private boolean notConcernListActivity;
	private boolean sharePullNew = false;
	  
	 /**
	  * Starts false and is only ever set to true, once a follow is reported.
	  */
	 private boolean flag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        if (getIntent().getExtras() != null) {
            showBtn = getIntent().getExtras().getBoolean(KEY_BUNDLE_SHOWBTN, false);
            isFromAgentList = getIntent().getExtras().getBoolean("agentlist", false);
            needGotoMain = getIntent().getExtras().getBoolean(KEY_BUNDLE_GOTO_MAIN, false);
            agentId = getIntent().getExtras().getString("id");
            type = getIntent().getExtras().getString("type", "3");
            productType =getIntent().getExtras().getString("productType","1");
            notConcernListActivity = getIntent().getExtras().getBoolean("NotConcernListActivity",false);
            sharePullNew = getIntent().getExtras().getBoolean("share.pull.new", false);
        }

        if (showBtn) {
            myshopDetailFl.setVisibility(View.VISIBLE);
            myshopDetailIvShare.setVisibility(View.GONE);
        } else {
            myshopDetailFl.setVisibility(View.GONE);
            myshopDetailIvShare.setVisibility(View.GONE);
        }

        fragment = new AgentCenterFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the inverse of showBtn under "data".
        bundle.putBoolean("data", !showBtn);
        bundle.putBoolean("agentlist", isFromAgentList);
        bundle.putString("id", agentId);
        bundle.putString("type", type);
        bundle.putString("productType",productType);
        bundle.putBoolean("share.pull.new", sharePullNew);
        // Type "4" is sent as source "6"; every other type, including the default "3", is sent as
        // "7".
        if(type.equals("4")){
            bundle.putString("source", "6");
        }else {
            bundle.putString("source", "7");
        }
        fragment.setArguments(bundle);

        // Fragments restored by the system (the shop and the lists it adds) are removed, so that
        // this new one is the only one.
        removeRestoredFragments(savedInstanceState);
        addFragment(fragment, R.id.myshop_detail_fragment);
        // Shows the fragment explicitly after adding it.
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
        
        // Records the follow state the fragment reports so the back paths can use it.
        fragment.setOnAttentionListener(new AgentCenterFragment.MyNotify() {
			
			@Override
			public void newAttention(boolean flag) {
				MyShopDetailActivity.this.flag = flag;
				
			}
		});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myshop_detail;
    }

    @OnClick({R.id.myshop_detail_iv_back, R.id.myshop_detail_iv_share, R.id.myshop_detail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myshop_detail_iv_back:
            	  // Each true condition calls gotoAct on its own, so when both hold, MainActivity
            	  // is requested twice before finishing.
            	  if (needGotoMain) {
                      gotoAct(MainActivity.class, null);
                  }
            	  if(notConcernListActivity&&flag){
                      gotoAct(MainActivity.class, null);
                  }
            	finish();
                break;
            case R.id.myshop_detail_iv_share:
                if (showBtn) {
                    // The share icon acts only when showBtn is true.
                    shareAction(agentId);
                }
                break;
            case R.id.myshop_detail_btn:
                gotoAct(ShopManagerActivity.class, null);
                break;
        }
    }


    /**
     * Unlike the share icon, this callback shares with whatever id it is given and does not check
     * showBtn.
     */
    @Override
    public void onShare(String id) {
        shareAction(id);
    }
    
    @Override
    public void onBackPressed() {
    	  // Same exit rules as the back arrow; it ends with finish() rather than
    	  // super.onBackPressed().
    	  if (needGotoMain) {
              gotoAct(MainActivity.class, null);
          }
    	  if(notConcernListActivity&&flag){
              gotoAct(MainActivity.class, null);
          }
    	finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String event) {
    	// The first event must match exactly, while the second only has to contain the text, so
    	// longer strings that include it also set flag.
    	if(event.equals("projectDetailFollow") || event.contains("prouctDetailFollow")){
    		flag = true;
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
