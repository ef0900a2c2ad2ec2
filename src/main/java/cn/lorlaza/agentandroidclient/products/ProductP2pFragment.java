/*
 * Lists P2P products in a RecyclerView with two three-state sort toggles, duration and amount, and
 * opens ProjectDetailActivity for a tapped product. onCreate reads agent, follow and list-type
 * settings from the arguments, and initView binds the views, registers for EventBus messages and
 * fires an unsorted request. Each toggle tap advances its own state, then sends a new request
 * whose four sort parameters come from the states of both toggles. Every successful response
 * replaces the contents of one shared list in place, so the adapter, created on the first
 * response, only needs notifyDataSetChanged afterwards.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.customview.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.exception.ErrorCodeException;
import cn.lorlaza.agentandroidclient.exception.ExceptionUtil;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqP2pListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResP2pListBody;
import cn.lorlaza.agentandroidclient.mytreasure.ProjectDetailActivity;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductP2pFragment extends BaseFragment {

    @BindView(R.id.fragment_priducts_tv_duration)
    TextView btnDuration;
    @BindView(R.id.fragment_priducts_iv_duration)
    ImageView ivDuration;
    @BindView(R.id.fragment_priducts_tv_amount)
    TextView btnAmount;
    @BindView(R.id.fragment_priducts_iv_amount)
    ImageView ivAmount;
    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView fragmentP2pSmallRv;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_emptyContent)
    ImageView ivEmptyContent;
    @BindView(R.id.tv_emptyContent)
    TextView tvEmptyContent;
    @BindView(R.id.fragment_p2p_small_ll)
    LinearLayout linearLayout;

    private static final String SOURCE="5";
    /**
     * The list type from the arguments ("2" product centre, "3" a shop).
     */
    private String TYPE="2";
    private static final String SORT1="1";
    private static final String SORT2="2";
    private static final String SORT3="3";
    private static final String SORT4="4";

    /**
     * Each toggle's three flags encode one state, and the constructor and onClick keep exactly one
     * of each three true.
     */
    private boolean durationFlagDefault;
    private boolean durationFlagUp;
    private boolean durationFlagDown;
    private boolean amountFlagDefault;
    private boolean amountFlagUp;
    private boolean amountFlagDown;
    /**
     * Sent as agentStaus in every request; it is "2" unless the attention argument is true, which
     * sets "1".
     */
    private String AGENTSTAUS="2";

    private ProductP2pAdapter productP2pAdapter;
    private List<ResP2pListBody.ProListBean> lists;

    /**
     * When true, the sort bar is hidden in initView, so the list stays in the order of the first
     * request.
     */
    private boolean attention;
    private String isFollow;
    private String agentId;
    private String realName;


    /**
     * Both toggles start in their default, unsorted state.
     */
    public ProductP2pFragment() {
        this.durationFlagDefault = true;
        this.amountFlagDefault = true;
    }

    private int page = 1;

    /**
     * EventBus，接收消息
     * ThreadMode 指定线程模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String string) {
        // Only the "refreshP2P" message changes anything; since isFollow is read when an item is
        // tapped, later taps pass "1" to the detail screen.
        if (string.equals("refreshP2P")) {
            isFollow="1";
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, agentId, isFollow and realName stay null, and TYPE stays "2".
        if (getArguments()!=null) {
            attention = getArguments().getBoolean("attention", false);
            if (attention) {
                AGENTSTAUS="1";
            }
            // These defaults apply only when the arguments exist but lack the key.
            isFollow=getArguments().getString("isFollow","0");
            agentId=getArguments().getString("agentId","");
            TYPE=getArguments().getString("type","2");
            realName=getArguments().getString("realName","");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding must come before the visibility change and RecyclerView setup below, which use
        // the bound fields.
        ButterKnife.bind(this, view);
        // 注册EventBus
        EventBus.getDefault().register(this);
        if (attention){
            linearLayout.setVisibility(View.GONE);
        }else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        fragmentP2pSmallRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentP2pSmallRv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // setHasFixedSize suits this list because item changes do not resize the RecyclerView
        // itself.
        fragmentP2pSmallRv.setHasFixedSize(true);

        // The list must exist before the request, because the success callback clears and refills
        // it.
        lists=new ArrayList<>();
        // All four sort values are empty, so the first load is unsorted.
        netWorkRequst(AGENTSTAUS,"","","","",TYPE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }

    /**
     * Each toggle cycles default, up, down and back to default; its state becomes sort1 "1" for
     * duration up, sort2 "2" for duration down, sort3 "3" for amount up, or sort4 "4" for amount
     * down, with the other toggle's current value added and the rest left empty.
     */
    @OnClick({R.id.ll_duration, R.id.ll_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_duration:
                // E.g. with amount already up, a first duration tap turns duration up and requests
                // ("1","","3",""); a second tap requests ("","2","3","").
                if (durationFlagDefault) {
                    btnDuration.setTextColor(Color.parseColor("#1ebfe5"));
                    ivDuration.setImageResource(R.mipmap.icon_page_up);
                    durationFlagDefault = false;
                    durationFlagUp = true;
                    if (amountFlagUp) {
                        netWorkRequst(AGENTSTAUS,"1","","3","",TYPE);
                    }  else if (amountFlagDown) {
                        netWorkRequst(AGENTSTAUS,"1","","","4",TYPE);
                    } else {
                        netWorkRequst(AGENTSTAUS,"1","","","",TYPE);
                    }
                } else if (durationFlagUp) {
                    ivDuration.setImageResource(R.mipmap.icon_page_down);
                    durationFlagUp = false;
                    durationFlagDown = true;
                    if (amountFlagUp) {
                        netWorkRequst(AGENTSTAUS,"","2","3","",TYPE);
                    }  else if (amountFlagDown) {
                        netWorkRequst(AGENTSTAUS,"","2","","4",TYPE);
                    } else {
                        netWorkRequst(AGENTSTAUS,"","2","","",TYPE);
                    }
                } else if (durationFlagDown) {
                    // Back in the default state the label turns grey again, and only the amount
                    // sort, if any, is sent.
                    btnDuration.setTextColor(Color.parseColor("#7a7a7a"));
                    ivDuration.setImageResource(R.mipmap.icon_page);
                    durationFlagDown = false;
                    durationFlagDefault = true;
                    if (amountFlagUp) {
                        netWorkRequst(AGENTSTAUS,"","","3","",TYPE);
                    }  else if (amountFlagDown) {
                        netWorkRequst(AGENTSTAUS,"","","","4",TYPE);
                    } else {
                        netWorkRequst(AGENTSTAUS,"","","","",TYPE);
                    }
                }
                break;
            case R.id.ll_amount:
                if (amountFlagDefault) {
                    btnAmount.setTextColor(Color.parseColor("#1ebfe5"));
                    ivAmount.setImageResource(R.mipmap.icon_page_up);
                    amountFlagDefault = false;
                    amountFlagUp = true;
                    if (durationFlagUp) {
                        netWorkRequst(AGENTSTAUS,"1","","3","",TYPE);
                    } else if (durationFlagDown) {
                        netWorkRequst(AGENTSTAUS,"","2","3","",TYPE);
                    } else {
                        netWorkRequst(AGENTSTAUS,"","","3","",TYPE);
                    }
                } else if (amountFlagUp) {
                    ivAmount.setImageResource(R.mipmap.icon_page_down);
                    amountFlagUp = false;
                    amountFlagDown = true;
                    if (durationFlagUp) {
                        netWorkRequst(AGENTSTAUS,"1","","","4",TYPE);
                    } else if (durationFlagDown) {
                        netWorkRequst(AGENTSTAUS,"","2","","4",TYPE);
                    } else {
                        netWorkRequst(AGENTSTAUS,"","","","4",TYPE);
                    }
                } else if (amountFlagDown) {
                    // Mirrors the duration reset: the label turns grey and only the duration sort,
                    // if any, stays.
                    btnAmount.setTextColor(Color.parseColor("#7a7a7a"));
                    ivAmount.setImageResource(R.mipmap.icon_page);
                    amountFlagDown = false;
                    amountFlagDefault = true;
                    if (durationFlagUp) {
                        netWorkRequst(AGENTSTAUS,"1","","","",TYPE);
                    } else if (durationFlagDown) {
                        netWorkRequst(AGENTSTAUS,"","2","","",TYPE);
                    } else {
                        netWorkRequst(AGENTSTAUS,"","","","",TYPE);
                    }
                }
                break;
        }
    }

    private void netWorkRequst(String agentStaus,String sort1, String sort2, String sort3, String sort4,
                               String type){
        // Every request also carries agentId from the arguments and the token from getToken().
        OKUtil.getInstcance().postP2pList(new ReqP2pListBody(agentId, getToken(), agentStaus, sort1, sort2, sort3, sort4, type),
                getActivity(), new JsonCallback<ResP2pListBody>() {
                    @Override
                    public void onSuccess(ResP2pListBody resP2pListBody, Call call, Response response) {
                        final List<ResP2pListBody.ProListBean> proList =resP2pListBody.getProList();
                        // An empty result shows the empty-state image with 60 px top and bottom
                        // margins, since layout params are in pixels, and hides its text.
                        if (proList.size()<1){
                            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ivEmptyContent.getLayoutParams();
                            layoutParams.topMargin=60;
                            layoutParams.bottomMargin=60;
                            ivEmptyContent.setLayoutParams(layoutParams);
                            llEmpty.setVisibility(View.VISIBLE);
                            tvEmptyContent.setVisibility(View.GONE);
                        }else {
                            llEmpty.setVisibility(View.GONE);
                        }
                        // Refilling in place keeps the list object the adapter already holds, so
                        // the new rows show without creating a second adapter.
                        lists.clear();
                        lists.addAll(proList);
                        // The adapter and its click handler are created on the first successful
                        // response; until then the RecyclerView has no adapter.
                        if (productP2pAdapter==null){
                            productP2pAdapter =new ProductP2pAdapter(getActivity(),lists);
                            productP2pAdapter.setOnItemClickLitener(new ProductP2pAdapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                                    // The position comes from the clicked row, and the current
                                    // product list is looked up when the click happens.
                                    intent.putExtra("productId",lists.get(position).getProductId());
                                    intent.putExtra("isFollow",isFollow);
                                    intent.putExtra("agentId",agentId);
                                    intent.putExtra("realName",realName);
                                    startActivity(intent);
                                }
                            });
                            fragmentP2pSmallRv.setAdapter(productP2pAdapter);
                        }else {
                            // Later responses only signal a full change, so all visible rows are
                            // rebound.
                            productP2pAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public ResP2pListBody toResponseBody(String responseBodyString) {
                        return ResP2pListBody.objectFromData(responseBodyString);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                    // Only ErrorCodeException is passed to ExceptionUtil; other errors leave the
                    // current list and empty state as they were.
                    if (e instanceof ErrorCodeException) {
                        ExceptionUtil.doErrorCodeException(getContext(), (ErrorCodeException)e);
                    }
                    }
                });
    }
}
