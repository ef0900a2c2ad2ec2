/*
 * Shows a shop's products as a paged list and lets the user switch between type "1" (p2p) and type
 * "2" (私募) rows, filter by status, list more pages, change a product's status and view its
 * commission. A type or status change, a pull-to-refresh and a return from the registration screen
 * all go through http(false/true). That clears both lists and then calls httpListP2P or
 * httpListSM. Each response then goes to setDataP2P or setDataSM, which rebuilds the adapter on
 * page 1 and appends on later pages. The fields productType and productStatus are shared state:
 * the request bodies, the row buttons and httpUpDown all read their current values.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ListBaseActivity;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.wrapper.LoadmoreWrapper;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.customview.ProductManagerDialog;
import cn.lorlaza.agentandroidclient.login.RegisterStateActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqPMBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqProductRateBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqProductUpDownBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShareInfoBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShopProductListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ProductListBean;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResPMBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResProductRateBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShareInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopProductListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.SMProductListBean;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品管理
 */
public class ProductManagerActtivity extends ListBaseActivity {
    /**
     * Request code for the registration screen; onActivityResult reloads the list when a result
     * with this code comes back.
     */
    private static final int REQUEST_CODE = 1002;
    /**
     * Intent extra keys; shop_id is sent in the p2p list and commission requests, agent_id in the
     * 私募 list request.
     */
    public static final String KEY_SHOP_ID = "shopid";
    public static final String KEY_AGENT_ID = "agentid";
    @BindView(R.id.product_manager_rv)
    RecyclerView rv;
    @BindView(R.id.product_manager_rg2)
    AutoRadioGroup rgStatus;
    @BindView(R.id.product_manager_rg)
    AutoRadioGroup rgType;
    @BindView(R.id.product_manager_tv_on)
    TextView tvSmUnable;
    @BindView(R.id.title_title)
    TextView titleTitle;
    /**
     * 产品种类  1:p2p 2:私募
     */
    private String productType = "1";
    /**
     * 产品状态
     */
    private String productStatus = "41";
    /**
     * 网贷请求体信息
     */
    private ReqPMBody p2pRequestBody;
    /**
     * 私募请求体信息
     */
    private ReqShopProductListBody smRequestBody;
    /**
     * 网贷list
     */
    private List<ProductListBean.RowsBean> p2pList;
    /**
     * 私募list
     */
    private List<SMProductListBean.RowsBean> smList;
    /**
     * 店铺id
     */
    private String shop_id;
    /**
     * 代理人id
     */
    private String agent_id;
    
    /**
     * Wrappers that add load-more paging; each is replaced by a new instance whenever page 1 of
     * its type arrives, and that instance becomes the RecyclerView's adapter.
     */
    ZrbCommonAdapter<ProductListBean.RowsBean> adapterP2p;
    ZrbCommonAdapter<SMProductListBean.RowsBean> adapterSM;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_manager;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Without extras shop_id and agent_id stay null, and the requests are sent with null ids.
        if(getIntent().getExtras()!=null){
            shop_id = getIntent().getExtras().getString(KEY_SHOP_ID);
            agent_id = getIntent().getExtras().getString(KEY_AGENT_ID);
        }
        // Prepares the clickable notice text before the lists load; it starts hidden and is shown
        // only by http() when type 2 is chosen and the user's isCon flag is not "Y".
        setNotCheck();
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //产品状态选择
        rgStatus.clearCheck();
        ((RadioButton)rgStatus.getChildAt(0)).setChecked(true);
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the status code that is sent with list requests: rb21
                // gives "43", rb22 gives "41", and any other button gives "42". It then reloads
                // from page 1.
                if (checkedId == R.id.product_manager_rb21) {
                    productStatus = "43";
                } else if (checkedId == R.id.product_manager_rb22) {
                    productStatus = "41";
                } else {
                    productStatus = "42";
                }
                http(false);
            }
        });
        // When the 私募 type is hidden (sm_invisible), the type selector is never shown, productType
        // stays "1" and only p2p rows are ever requested.
        if (sm_invisible){
            rgType.setVisibility(View.GONE);
            titleTitle.setText("产品管理");
        }else {
            rgType.setVisibility(View.VISIBLE);
            titleTitle.setText("");
            rgType.clearCheck();
            ((RadioButton)rgType.getChildAt(0)).setChecked(true);
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // rb11 selects p2p ("1"); any other checked button selects 私募 ("2"). The list
                    // is then reloaded from page 1 with the current status.
                    if (checkedId == R.id.product_manager_rb11) {
                        productType = "1";
                    } else {
                        productType = "2";
                    }
                    http(false);
                }
            });
        }
        // First load: page 1 of the p2p list with status "41", because those are the fields'
        // starting values.
        http(false);
    }
    
    @OnClick(R.id.common_back)
    public void onClick() {
        finish();
    }
    
    @Override
    protected int setResfreshViewId() {
        return R.id.refreshLayout;
    }
    
    @Override
    public void refreshListener() {
        // While the "not confirmed" notice is showing there is nothing to refresh, so the pull
        // indicator is just closed without a request.
        if (tvSmUnable.getVisibility()==View.VISIBLE){
            finishRefresh();
        }else {
            http(true);
        }
    }
    
    @Override
    protected void loadMoreListener() {
    
    }
    /**
     * Called by the load-more wrapper when the list end is reached; passing (false,false) asks for
     * the next page, with no pull indicator to close.
     */
    LoadmoreWrapper.OnLoadMoreListener onLoadMoreListenerP2P = new LoadmoreWrapper.OnLoadMoreListener() {
        
        @Override
        public void onLoadMoreRequested() {
            httpListP2P(false,false);
        }
    };
    LoadmoreWrapper.OnLoadMoreListener onLoadMoreListenerSM = new LoadmoreWrapper.OnLoadMoreListener() {
        
        @Override
        public void onLoadMoreRequested() {
            httpListSM(false,false);
        }
    };
    
    /**
     * Builds the p2p row binder over p2pList and wraps it for paging; it must be called only after
     * p2pList exists, which setDataP2P ensures.
     */
    private void initAdapterP2P(){
        CommonAdapter<ProductListBean.RowsBean> adapter = new CommonAdapter<ProductListBean.RowsBean>
                (this, R.layout.list_p2p_manager, p2pList) {
            @Override
            protected void convert(ViewHolder holder,  final ProductListBean.RowsBean s, final int position) {
                //判断是否已将售罄
                try {
                    // Rows whose lend amount parses to zero or more get the normal colours with
                    // the flag hidden; negative values get grey text, the full background and the
                    // flag. If the text is not a number, the exception is caught and neither style
                    // is set.
                    if (Double.parseDouble(s.getLendAmount())>=0){
                        holder.setVisible(R.id.p2p_iv_flag,false);
                        holder.setBackgroundRes(R.id.p2p_ll_bg, R.mipmap.icon_product_decoration);
                        holder.setTextColorRes(R.id.p2p_tv_name,R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_lend_year,R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_rate,R.color.blue_1ebfe5);
                        holder.setTextColorRes(R.id.p2p_tv_content,R.color.gray_7a7a7a);
                        holder.setTextColorRes(R.id.p2p_tv_value1,R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_key1,R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_value2,R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_key2,R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_value3,R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_key3,R.color.text_333333);
                    }else {
                        holder.setVisible(R.id.p2p_iv_flag,true);
                        holder.setBackgroundRes(R.id.p2p_ll_bg, R.mipmap.bg_p2p_full);
                        holder.setTextColorRes(R.id.p2p_tv_name,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_lend_year,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_rate,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_content,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_value1,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_key1,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_value2,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_key2,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_value3,R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_key3,R.color.gray_b3b3b3);
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                // Status is read at bind time to pick the button layout, while the right-button
                // click below reads productStatus again at click time.
                final String status = productStatus;
                holder.setText(R.id.p2p_tv_name, s.getProductName());
                holder.setText(R.id.p2p_tv_rate, s.getInterestRate());
                holder.setText(R.id.p2p_tv_value1, s.getLoanDeadline());
                holder.setText(R.id.p2p_tv_value2, s.getInitialAmount());
                holder.setText(R.id.p2p_tv_value3, s.getLendAmount());
                holder.setText(R.id.p2p_tv_content, s.getProductBrief());
                // 设置上下架状态,重用机制
                
                if (status.equals("43")) {
                    // For status "43" the left button is filled and the right one reads 上架; for
                    // "41" the fill is swapped and the right one reads 下架; for any other status
                    // the whole button bar is hidden.
                    holder.getView(R.id.include_list_ll).setVisibility(View.VISIBLE);
                    holder.setBackgroundRes(R.id.include_list_tv_left, R.drawable.shape_rb_message);
                    holder.setTextColorRes(R.id.include_list_tv_left, R.color.white);
                    holder.setBackgroundRes(R.id.include_list_tv_right, R.drawable.shape_rg_message);
                    holder.setTextColorRes(R.id.include_list_tv_right, R.color.blue_1ebfe5);
                    holder.setText(R.id.include_list_tv_right, "上架");
                } else if (status.equals("41")) {
                    holder.getView(R.id.include_list_ll).setVisibility(View.VISIBLE);
                    holder.setBackgroundRes(R.id.include_list_tv_right, R.drawable.shape_rb_message);
                    holder.setTextColorRes(R.id.include_list_tv_right, R.color.white);
                    holder.setBackgroundRes(R.id.include_list_tv_left, R.drawable.shape_rg_message);
                    holder.setTextColorRes(R.id.include_list_tv_left, R.color.blue_1ebfe5);
                    holder.setText(R.id.include_list_tv_right, "下架");
                } else {
                    holder.getView(R.id.include_list_ll).setVisibility(View.GONE);
                }
                
                // 设置监听
                holder.setOnClickListener(R.id.include_list_tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 查看点击
                        adapterLookCommissionClick(s.getProductId()+"", "1");
                    }
                });
                
                // Sends the opposite status: with the list on "43" the request carries "41",
                // otherwise "43". For example, on the "41" list tapping 下架 sends "43", and the row
                // at this bound position is removed on success.
                holder.setOnClickListener(R.id.include_list_tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 上下架点击
                        adapterUpOrDownClick(position,s.getShopProductId()+"",(productStatus.equals("43"))?"41":"43");
                    }
                });
                
            }
        };
        // The wrapper reports load-more requests through onLoadMoreListenerP2P, using pageSize
        // from the base class as its page size.
        adapterP2p = new ZrbCommonAdapter<>(adapter, pageSize, onLoadMoreListenerP2P);
        rv.setAdapter(adapterP2p.getAdapter());
    }
    
    private void initAdapterSM(){
        CommonAdapter<SMProductListBean.RowsBean> adapter = new CommonAdapter<SMProductListBean.RowsBean>
                (this, R.layout.list_sm_manager, smList) {
            @Override
            protected void convert(ViewHolder holder, final SMProductListBean.RowsBean s, final int position) {
                // Same binding rules as the p2p rows, but no sold-out styling is applied, and the
                // unit labels are filled from the response's unit fields.
                final String status = productStatus;
                holder.setText(R.id.sm_tv_name, s.getProductName());
                holder.setText(R.id.sm_tv_size, s.getFundScale());
                holder.setText(R.id.sm_tv_size_unit, s.getFundScaleMonad());
                holder.setText(R.id.sm_tv_orientation, s.getInvestOrientation());
                holder.setText(R.id.sm_tv_duration, s.getDuration());
                holder.setText(R.id.sm_tv_money, s.getInitialAmount());
                holder.setText(R.id.sm_tv_money_unit,"基金起投("+s.getInitialAmountMonad()+"):");
                holder.setText(R.id.sm_tv_content, s.getProductBrief());
                // 设置上下架状态,重用机制
                
                if (status.equals("43")) {
                    holder.getView(R.id.include_list_ll).setVisibility(View.VISIBLE);
                    holder.setBackgroundRes(R.id.include_list_tv_left, R.drawable.shape_rb_message);
                    holder.setTextColorRes(R.id.include_list_tv_left, R.color.white);
                    holder.setBackgroundRes(R.id.include_list_tv_right, R.drawable.shape_rg_message);
                    holder.setTextColorRes(R.id.include_list_tv_right, R.color.blue_1ebfe5);
                    holder.setText(R.id.include_list_tv_right, "上架");
                } else if (status.equals("41")) {
                    holder.getView(R.id.include_list_ll).setVisibility(View.VISIBLE);
                    holder.setBackgroundRes(R.id.include_list_tv_right, R.drawable.shape_rb_message);
                    holder.setTextColorRes(R.id.include_list_tv_right, R.color.white);
                    holder.setBackgroundRes(R.id.include_list_tv_left, R.drawable.shape_rg_message);
                    holder.setTextColorRes(R.id.include_list_tv_left, R.color.blue_1ebfe5);
                    holder.setText(R.id.include_list_tv_right, "下架");
                } else {
                    holder.getView(R.id.include_list_ll).setVisibility(View.GONE);
                }
                
                // 设置监听
                holder.setOnClickListener(R.id.include_list_tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 佣金点击
                  adapterLookCommissionClick(s.getProductID()+"", "2");
                    }
                });
                holder.setOnClickListener(R.id.include_list_tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 上下架点击
                        adapterUpOrDownClick(position,s.getShopProductId(),(productStatus.equals("43"))?"41":"43");
                    }
                });
                
            }
        };
        // Replacing the RecyclerView adapter here is what swaps the visible list when the type
        // changes from p2p to 私募.
        adapterSM = new ZrbCommonAdapter<>(adapter, pageSize, onLoadMoreListenerSM);
        rv.setAdapter(adapterSM.getAdapter());
    }
    
    /**
     * 处理分享按钮点击事件
     */
    private void adapterShareClick(String id, String type) {
        httpShare(id, type);
    }
    
    /**
     * 处理上下架点击事件
     */
    private void adapterUpOrDownClick(int position,String id, String status) {
        httpUpDown(position,id, status);
    }
    
    /**
     * 处理查看佣金点击事件
     */
    private void adapterLookCommissionClick(String id, String type) {
        httpCommission(id, type);
    }
    
    private void httpCommission(String productId, String type){
        // Asks for the product's rates for this shop and product type, then shows them in a
        // dialog; the callback's second argument is true here.
        OKUtil.getInstcance().postProductRates(new ReqProductRateBody(getToken(), shop_id, productId, type), this, new DialogCallback<ResProductRateBody>(this,true) {
            @Override
            public void onSuccess(ResProductRateBody resProductRateBody, Call call, Response response) {
                    showProductDialog(resProductRateBody);
            }
            
            @Override
            public ResProductRateBody toResponseBody(String response) {
                return ResProductRateBody.objectFromData(response);
            }
        });
    }
    
    
    private void showProductDialog(ResProductRateBody resProductRateBody){
        // The dialog's left button does nothing; its right button opens WebActivity with a title
        // and a url extra for the commission rules page.
        new ProductManagerDialog.Builder(this, null, null, new ProductManagerDialog.IOnclikListener() {
            @Override
            public void leftClick() {
            
            }
            
            @Override
            public void rightClick() {
                Intent intent=new Intent(ProductManagerActtivity.this,WebActivity.class);
                intent.putExtra("title","平台佣金规则");
                intent.putExtra("url","http://www.agent-platform.example/mobile/h5/skip/commission.htm");
                startActivity(intent);
            }
        },resProductRateBody).create().show();
    }
    
    /**
     * 通用请求业务接口，包括上下拉刷新数据
     *
     * @param isPull 是否是下拉刷新
     */
    public void http(boolean isPull) {
        // Both lists are emptied and their adapters notified before the new request, so old rows
        // disappear at once; an adapter that was never built is skipped.
        if (smList != null && smList.size() > 0) {
            // 清空数据
            smList.clear();
            if (adapterSM != null)
                adapterSM.notifyData();
        }
        
        if (p2pList != null && p2pList.size() > 0) {
            // 清空数据
            p2pList.clear();
            if (adapterP2p != null)
                adapterP2p.notifyData();
        }
        
        // Type "1" always requests p2p. Type "2" requests only when the runtime config's isCon
        // equals "Y"; otherwise the notice is shown and a pull refresh is just closed.
        if (productType.equals("1")) {
            // p2p 列表
            httpListP2P(true,isPull);
        } else {
            if (App.getApplication().getmRuntimeConfig().getResUserMoreBody().getIsCon().equals("Y")){
                tvSmUnable.setVisibility(View.GONE);
                httpListSM(true,isPull);
            }else {
                tvSmUnable.setVisibility(View.VISIBLE);
                if (isPull){
                    if (isPull){
                        finishRefresh();
                    }
                }
            }
        
        }
    }
    
    /**
     * p2p 请求网络
     */
    private void httpListP2P(boolean isRefresh, boolean isPull) {
        // Hides the notice in case it was shown while type 2 was selected.
        tvSmUnable.setVisibility(View.GONE);
        if (isRefresh) {
            // A refresh starts a new body at page 1 with the current type and status; later pages
            // reuse that body and bump its page number, for example 1, 2, 3 on each load-more.
            p2pRequestBody = new ReqPMBody(getToken(), "", shop_id, productType, productStatus, 1);
        } else {
            p2pRequestBody.setPageNumber(p2pRequestBody.getPageNumber() + 1);
        }
        
        // Hands the page being requested to the inherited paging state; setTotalPage in onSuccess
        // supplies the server's max so that closeLoadMore can decide whether more pages remain.
        setRequestPage(p2pRequestBody.getPageNumber());
        
        // The callback's second argument is the inverse of isPull, so it is false only for
        // pull-to-refresh requests.
        OKUtil.getInstcance().postProductGroundedList(p2pRequestBody, this, new DialogCallback<ResPMBody>(this,!isPull) {
            @Override
            public void onSuccess(ResPMBody resPMBody, Call call, Response response) {
                setTotalPage(resPMBody.getProductList().getMax());
                setDataP2P(resPMBody,isRefresh);
            }
            
            @Override
            public ResPMBody toResponseBody(String response) {
                return ResPMBody.objectFromData(response);
            }
    
            @Override
            public void onAfter(@Nullable ResPMBody resPMBody, @Nullable Exception e) {
                super.onAfter(resPMBody, e);
                // The pull indicator is closed in onAfter rather than onSuccess, so a pull is also
                // finished when the request does not succeed.
                if (isPull){
                    finishRefresh();
                }
            }
        });
    }

    /**
     * 私募 请求网路
     */
    private void httpListSM(boolean isRefresh, boolean isPull) {
        if (isRefresh) {
            // The 私募 body keeps its page index as a String: "1" on refresh; load-more parses it,
            // adds one and stores it back, so "1" becomes "2".
            smRequestBody = new ReqShopProductListBody(agent_id, productStatus, "1", getToken());
        } else {
            int page = Integer.parseInt(smRequestBody.getPageIndex()) + 1;
            smRequestBody.setPageIndex(page + "");
        }
        setRequestPage(Integer.parseInt(smRequestBody.getPageIndex()));
        
        OKUtil.getInstcance().postShopProductList(smRequestBody, this, new DialogCallback<ResShopProductListBody>(this,!isPull ) {
            @Override
            public void onSuccess(ResShopProductListBody resShopProductListBody, Call call, Response response) {
                // Same paging hand-off as the p2p request, using the proList max from this
                // response.
                setTotalPage(resShopProductListBody.getProList().getMax());
                setDataSM(resShopProductListBody, isRefresh);
            }
            
            @Override
            public ResShopProductListBody toResponseBody(String response) {
                return ResShopProductListBody.objectFromData(response);
            }
    
            @Override
            public void onAfter(@Nullable ResShopProductListBody resShopProductListBody, @Nullable Exception e) {
                super.onAfter(resShopProductListBody, e);
                if (isPull){
                    finishRefresh();
                }
            }
        });
    }
    
    
    /**
     * 设置p2p 数据
     */
    private void setDataP2P(ResPMBody resPMBody,boolean isRefrsh){
        // Rows are copied into the activity's own list, so adapters keep one list instance between
        // pages; a null or empty page adds nothing.
        List<ProductListBean.RowsBean>list=resPMBody.getProductList().getRows();
        if (p2pList==null){
            p2pList=new ArrayList<>();
        }
        // Page 1 clears the list and rebuilds the adapter even when it is empty. Later pages
        // append and notify only when they carry rows, so an empty later page leaves the list
        // unchanged.
        if (isRefrsh){
            p2pList.clear();
            if (list!=null&&list.size()!=0){
                p2pList.addAll(list);
            }
            initAdapterP2P();
        }else {
            if (list!=null&&list.size()!=0){
                p2pList.addAll(resPMBody.getProductList().getRows());
                adapterP2p.notifyData();
            }
        }
        // Runs after both paths so the load-more footer reflects the latest page and total.
        closeLoadMore(adapterP2p);
    }
    
    /**
     * 设置私募数据
     */
    private void setDataSM(ResShopProductListBody body,boolean isRefrsh){
        // Mirrors setDataP2P for the 私募 list: page 1 rebuilds the adapter, later non-empty pages
        // append and notify.
        List<SMProductListBean.RowsBean>list=body.getProList().getRows();
        if (smList==null){
            smList=new ArrayList<>();
        }
        if (isRefrsh){
            smList.clear();
            if (list!=null&&list.size()!=0){
                smList.addAll(list);
            }
            initAdapterSM();
        }else {
            if (list!=null&&list.size()!=0){
                smList.addAll(list);
                adapterSM.notifyData();
            }
        }
        closeLoadMore(adapterSM);
    }

    /**
     *  上下架post
     */
    private void httpUpDown(int position,String shopProductId,String proStatus){
        // The body carries the current product type with the target status computed by the row's
        // button.
        ReqProductUpDownBody reqProductUpDownBody=new ReqProductUpDownBody(getToken(),shopProductId,productType,proStatus);
        OKUtil.getInstcance().postProductUpAndDown(reqProductUpDownBody, this, new DialogCallback<ResponseBodyBean>(this,true) {
            @Override
            public ResponseBodyBean toResponseBody(String response) {
                return null;
            }
    
            @Override
            public void onSuccess(ResponseBodyBean o, Call call, Response response) {
                // The row is removed by the position captured when it was bound, from the list of
                // the type selected now, without reloading the page.
                if (productType.equals("1")){
                    p2pList.remove(position);
                    adapterP2p.notifyData();
    
                }else {
                    smList.remove(position);
                    adapterSM.notifyData();
                }
            }
    
            @Override
            public void onAfter(@Nullable ResponseBodyBean responseBodyBean, @Nullable Exception e) {
                super.onAfter(responseBodyBean, e);
                // A string event, "refreshP2P" or "refreshSM" by current type, is posted on the
                // default EventBus in onAfter, after the request ends.
                if (productType.equals("1")){
                    EventBus.getDefault().post("refreshP2P");
                }else {
                    EventBus.getDefault().post("refreshSM");
                }
            }
        });
    }


    /**
     * 分享
     */
    private void httpShare(String productId,String type){
        // Requests share info for a product and type, then passes the response to gotoShare.
        OKUtil.getInstcance().postShareInfo(new ReqShareInfoBody(getToken(), productId, type), this, new DialogCallback<ResShareInfoBody>(this,true) {
            @Override
            public ResShareInfoBody toResponseBody(String response) {
                return ResShareInfoBody.objectFromData(response);
            }
            
            @Override
            public void onSuccess(ResShareInfoBody o, Call call, Response response) {
                gotoShare(o);
            }
        });
    }
    
    private void gotoShare(ResShareInfoBody o){
    
    }

    /**
     * 说明文字
     */
    private void setNotCheck(){
        // Makes part of the notice text clickable with TextViewUtil; clicking opens
        // RegisterStateActivity for a result, passing a "data" extra.
        String unenable = getResources().getString(R.string.text_simu_no_querenhan);
        TextViewUtil.getSpanCharSequenceAndClick(unenable, tvSmUnable, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ProductManagerActtivity.this, RegisterStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", "12345");
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                // The link part is drawn in a fixed blue without the usual underline.
                ds.setColor(Color.parseColor("#1556da"));
                ds.setUnderlineText(false);
                
            }
        });
        // Hidden until http() finds type 2 selected and the isCon flag not "Y".
        tvSmUnable.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code, whatever the result code, reloads the current type
        // from page 1 so the isCon check is run again.
        if (requestCode==REQUEST_CODE){
            http(false);
        }
    }
}
