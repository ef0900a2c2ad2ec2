/*
 * Shop home tab. When its view is built, it binds the views and fetches shop info with the user's
 * token. The result is cached in responseBody and fills in the name, brief, avatar and
 * commission-card label. The click handlers open the shop's sub-screens; product management and
 * the card entry need responseBody to be loaded and show a toast otherwise. Card binding is
 * started for a result, and a RESULT_OK return runs the fetch again so the label reflects the new
 * card state.
 */
package cn.lorlaza.agentandroidclient.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopInfoBody;
import cn.lorlaza.agentandroidclient.myshop.Commission2Activity;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.myshop.ProductManagerActtivity;
import cn.lorlaza.agentandroidclient.myshop.ShopDataActivity;
import cn.lorlaza.agentandroidclient.myshop.UserManagerActivity;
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

public class MyStoreFragment extends BaseFragment {

    /**
     * Matched in onActivityResult to recognise the return from CardActivity.
     */
    public final static int REQUEST_CODE_BIND_CARD = 13;

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.myshop_iv_photo)
    CircleImageView myShopIvPhoto;
    @BindView(R.id.myshop_tv_name)
    TextView myShopTvName;
    @BindView(R.id.myshop_tv_content)
    TextView myShopTvContent;
    @BindView(R.id.myshop_tv_card)
    TextView myShopTvCard;

    /**
     * Null until the first successful fetch, then replaced by each later success and never
     * cleared.
     */
    private ResShopInfoBody responseBody;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        titleLeft.setVisibility(View.INVISIBLE);
        titleTitle.setText("我的店铺");

        // The fetch runs each time the fragment's view is built.
        netWorkRequest();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myshop;
    }

    @OnClick({R.id.myshop_rl_user,R.id.myshop_tv_product, R.id.myshop_tv_users, R.id.myshop_tv_data, R.id.myshop_tv_money,
            R.id.myshop_tv_apply, R.id.myshop_tv_card})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the cached info, which is still null if the fetch has not finished, along with
            // an empty id, type "4", and the flag that shows the button.
            case R.id.myshop_rl_user:
                Intent intent = new Intent(getActivity(), MyShopDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("data", MyShopDetailActivity.VALUE_BUNDLE_SHOWBTN_ON);
                bundle.putSerializable("shopinfo", responseBody);
                bundle.putString("id", "");
                bundle.putString("type", "4");
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.myshop_tv_product:
                if (responseBody==null){
                    ToastUtil.showShort(getActivity(),R.string.toast_shop_manager_np_info);
                }else {
                    Intent intent1 = new Intent(getActivity(), ProductManagerActtivity.class);
                    Bundle b = new Bundle();
                    // The agent id is passed under both the "shopid" and "agentid" keys.
                    b.putString("shopid", responseBody.getAgentId());
                    b.putString("agentid", responseBody.getAgentId());
                    intent1.putExtras(b);
                    startActivity(intent1);
                }

                break;
            case R.id.myshop_tv_users:
                startActivity(new Intent(getActivity(), UserManagerActivity.class));
                break;
            case R.id.myshop_tv_data:
                startActivity(new Intent(getActivity(), ShopDataActivity.class));
                break;

            case R.id.myshop_tv_money:
                startActivity(new Intent(getActivity(), Commission2Activity.class));
                break;
            case R.id.myshop_tv_apply:
                startActivity(new Intent(getActivity(), ApplyErActicity.class));
                break;
            case R.id.myshop_tv_card:
                if (responseBody==null){
                    ToastUtil.showShort(getActivity(),R.string.toast_shop_manager_np_info);
                }else {
                    // A status of "1" starts the bind flow, but CardActivity opens only when
                    // realType is also "1"; any other realType does nothing. Every other status
                    // opens the card detail screen.
                    if (responseBody.getCommissionCarStatus().equals("1")) {
                        //跳出绑定银行卡
                        if(responseBody.getRealType().equals("1")){
                            Intent cardIntent = new Intent(getActivity(), CardActivity.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putSerializable("data", responseBody);
                            cardIntent.putExtras(bundle2);
                            // Started for a result so that onActivityResult can refresh the shop
                            // info after binding.
                            startActivityForResult(cardIntent, REQUEST_CODE_BIND_CARD);
                        }

                    } else {
                        //跳出银行卡详情
                        startActivity(new Intent(getActivity(), MyCardActivity.class));
                    }
                }

                break;
            default:
                break;
        }
    }


    private void netWorkRequest() {
        // The request is tied to this fragment. toResponseBody turns the result string into a
        // ResShopInfoBody, which is then handed to onSuccess.
        OKUtil.getInstcance().postMyShopInfo(new ReqTokenBody(getToken()),this,new DialogCallback<ResShopInfoBody>(getActivity(), true) {
            @Override
            public ResShopInfoBody toResponseBody(String result) {
                return ResShopInfoBody.objectFromData(result);
            }

            @Override
            public void onSuccess(ResShopInfoBody resShopInfoBody, Call call, Response response) {
                // A null result skips every UI update and keeps the previous cached value.
                if (resShopInfoBody!=null){
                    responseBody=resShopInfoBody;
                    myShopTvName.setText(resShopInfoBody.getShopName());
                    myShopTvContent.setText(resShopInfoBody.getAgentBrief());
                    Glide.with(getActivity()).load(resShopInfoBody.getAgentHeaderImageUrl()).placeholder(R.mipmap.icon_shop_img).error(R.mipmap.icon_shop_img).into(myShopIvPhoto);
                    // Only status "2" shows "my commission card"; any other value shows "bind
                    // commission card".
                    if (resShopInfoBody.getCommissionCarStatus().equals("2")) {
                        myShopTvCard.setText("我的佣金卡");
                    } else {
                        myShopTvCard.setText("绑定佣金卡");
                    }

                }
            }

            // Errors are ignored here, so the screen keeps whatever it last showed and
            // responseBody is unchanged.
            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the bind flow refetches; a cancelled return leaves the data
        // as it is.
        if (requestCode == REQUEST_CODE_BIND_CARD && resultCode == Activity.RESULT_OK) {
            netWorkRequest();
        }

    }
}
