/*
 * Shows the user's shop summary and links to the shop's management screens. http() fetches the
 * shop info and stores it in responseBody, then fills the name, brief, avatar and card label. It
 * runs in onCreate, again on every onRestart, and again after the card screen returns RESULT_OK.
 * Product management and the commission card entry depend on responseBody and show a toast while
 * it is still null. The back arrow and the back key open MainActivity first when isJpush is set.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopInfoBody;
import cn.lorlaza.agentandroidclient.myshop.applyer.ApplyErActicity;
import cn.lorlaza.agentandroidclient.myshop.card.CardActivity;
import cn.lorlaza.agentandroidclient.myshop.card.MyCardActivity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的店铺 页面
 */
public class MyShopActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.myshop_iv_photo)
    CircleImageView myshopIvPhoto;
    @BindView(R.id.myshop_tv_name)
    TextView myshopTvName;
    @BindView(R.id.myshop_tv_content)
    TextView myshopTvContent;
    @BindView(R.id.myshop_tv_card)
    TextView myshopTvCard;

    /**
     * Null until the first successful load; a later null response does not clear it.
     */
    ResShopInfoBody responseBody;

    /**
     * Request code for the card-binding screen; only an OK result from that screen triggers the
     * reload in onActivityResult.
     */
    public static final int REQUEST_CODE_BIND_CARD = 12;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myshop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("我的店铺");

        // This load and the one in onRestart both replace responseBody, so data can change while
        // the user stays on the screen.
        http();

    }

    @OnClick({R.id.myshop_rl_user, R.id.myshop_tv_product, R.id.myshop_tv_users, R.id.myshop_tv_data, R.id.myshop_tv_money, R.id.myshop_tv_apply, R.id.myshop_tv_card,R.id.title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myshop_rl_user:
                gotoAct(ShopManagerActivity.class, null);
                break;
            case R.id.myshop_tv_product://产品管理

                if (responseBody == null) {
                    ToastUtil.showShort(this, R.string.toast_shop_manager_np_info);
                } else {
                    Bundle b = new Bundle();
                    // Both extras carry getAgentId(); the shop id is taken to be the agent id
                    // here.
                    b.putString("shopid", responseBody.getAgentId());
                    b.putString("agentid", responseBody.getAgentId());
                    gotoAct(ProductManagerActtivity.class, b);
                }
                break;
            case R.id.myshop_tv_users://用户管理
                gotoAct(UserManagerActivity.class, null);
                break;
            case R.id.myshop_tv_data://数据统计
                gotoAct(ShopDataActivity.class, null);
                break;
            case R.id.myshop_tv_money://我的佣金
                gotoAct(Commission2Activity.class, null);
                break;
            case R.id.myshop_tv_apply://申请加盟
                gotoAct(ApplyErActicity.class, null);
                break;
            case R.id.myshop_tv_card://我的佣金卡
                if(responseBody == null){
                    ToastUtil.showShort(this,R.string.toast_shop_manager_np_info);
                }else {
                    // Status "1" opens CardActivity only when getRealType() is also "1". For
                    // example, status "1" with real type "0" does nothing on click. Any other
                    // status opens MyCardActivity.
                    if (responseBody.getCommissionCarStatus().equals("1")) {//绑定
                        if(responseBody.getRealType().equals("1")) {
                            Bundle bundle2 = new Bundle();
                            // The whole info body goes to the card screen as a Serializable under
                            // "data".
                            bundle2.putSerializable("data", responseBody);
                            Intent intentcard = new Intent(this, CardActivity.class);
                            intentcard.putExtras(bundle2);
                            startActivityForResult(intentcard, REQUEST_CODE_BIND_CARD);
                        }
                    } else {//已绑定

                        //我的佣金卡
                        gotoAct(MyCardActivity.class,null);
                    }
                }
                break;
            case R.id.title_left://处理从推送过来的时候
            	// Opens MainActivity before finishing so the user does not leave the app from a
            	// screen opened by a push.
            	if (isJpush) {
            		gotoAct(MainActivity.class, null);
            	}
            	finish();
                break;
        }
    }

    void http() {
        OKUtil.getInstcance().postMyShopInfo(new ReqTokenBody(getToken()), this, new DialogCallback<ResShopInfoBody>(this, true) {
            @Override
            public ResShopInfoBody toResponseBody(String data) {
                return ResShopInfoBody.objectFromData(data);
            }

            @Override
            public void onSuccess(ResShopInfoBody body, Call call, Response response) {
                // A null body leaves the views and responseBody as they were.
                if (body != null) {
                    responseBody = body;
                    myshopTvName.setText(body.getShopName());
                    myshopTvContent.setText(body.getAgentBrief());
                    /**头像**/
                    Glide.with(MyShopActivity.this).load(body.getAgentHeaderImageUrl())
                            .placeholder(R.mipmap.icon_shop_img).error(R.mipmap.icon_shop_img)
                            .into(myshopIvPhoto);

                    // The label uses status "2", while the click handler branches on "1". For
                    // example, status "3" shows "绑定佣金卡" but a click opens MyCardActivity.
                    if(body.getCommissionCarStatus().equals("2")){
                        myshopTvCard.setText("我的佣金卡");
                    }else{
                        myshopTvCard.setText("绑定佣金卡");
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On this path onRestart also runs http(), so returning from a successful bind starts two
        // loads.
        if (requestCode == REQUEST_CODE_BIND_CARD && resultCode == RESULT_OK) {
            http();
        }
    }
    @Override
    public void onBackPressed() {
       	// Same push rule as the back arrow, then the normal back handling.
       	if (isJpush) {
    		gotoAct(MainActivity.class, null);
    	}
    	super.onBackPressed(); 
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// Reloads each time the screen comes back from another activity.
    	http();
    }
}
