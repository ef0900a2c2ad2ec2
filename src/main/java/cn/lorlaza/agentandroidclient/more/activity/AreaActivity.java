/*
 * Last step of choosing a region: the district list for a city. It takes the province and city
 * beans from the intent, requests the districts for the city code and lists their names. Tapping a
 * row builds an OpenAccountCityBean with the names and codes of the province, city and district.
 * It then posts that bean on the default EventBus for a subscriber such as
 * BindCommissionCardActivity and closes.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.MultiItemTypeAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqGetAreaBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResGetAreaBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetCityBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetProvinceBody;
import cn.lorlaza.agentandroidclient.more.OpenAccountCityBean;
import cn.lorlaza.agentandroidclient.myshop.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc 选择地区
 */

public class AreaActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.cities_tv_search)
    TextView citiesTvSearch;
    @BindView(R.id.cities_rv_area)
    RecyclerView citiesRvArea;
    /**
     * city and provinceBean are only read from the intent; their names and codes are copied into
     * the bean that a row tap posts.
     */
    private ResGetCityBody.CityListBean city;
    /**
     * Kept from the response so the click listener can look up the tapped row by its adapter
     * position.
     */
    private ResGetAreaBody areaList;
    private ResGetProvinceBody.ProvinceListBean provinceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("选择地区");
        if (getIntent() != null) {

            city = (ResGetCityBody.CityListBean) getIntent().getSerializableExtra("city");
            provinceBean = (ResGetProvinceBody.ProvinceListBean) getIntent().getSerializableExtra("province");

            // Needs a "city" extra; the city code is sent as its decimal string, so code 42 is
            // requested as "42".
            netWorkRequest(Integer.toString(city.getCityCode()));
        }
        // The list is set up after the request has started; the adapter itself is attached only in
        // the success callback.
        citiesRvArea.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        citiesRvArea.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.shape_divider_1_d3));
        citiesRvArea.setHasFixedSize(true);
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    private void netWorkRequest(String code) {
        OKUtil.getInstcance().postGetArea(new ReqGetAreaBody(code), this,
                new DialogCallback<ResGetAreaBody>(this, true) {
                    @Override
                    public void onSuccess(ResGetAreaBody resGetAreaBody, Call call, Response response) {
                        // A null response leaves the list with no adapter, so nothing is shown.
                        if (resGetAreaBody != null) {
                            areaList = resGetAreaBody;
                            CommonAdapter<ResGetAreaBody.AreaListBean> adapter = new CommonAdapter<ResGetAreaBody.AreaListBean>(AreaActivity.this, R.layout.list_city, resGetAreaBody.getAreaList()) {
                                @Override
                                protected void convert(ViewHolder holder, ResGetAreaBody.AreaListBean areaListBean, int position) {
                                    holder.setText(R.id.list_city_tv, areaListBean.getAreaName());
                                }
                            };
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Province and city codes come from the intent beans and the
                                    // district from the stored response at the tapped position,
                                    // each turned into a decimal string.
                                    OpenAccountCityBean openAccountCityBean = new OpenAccountCityBean(provinceBean.getProvinceName(), Integer.toString(provinceBean.getProvinceCode()),
                                            city.getCityName(), Integer.toString(city.getCityCode()), areaList.getAreaList().get(position).getAreaName(), Integer.toString(areaList.getAreaList().get(position).getAreaCode()));

                                    // The bean is posted before finish so that a registered
                                    // subscriber on an earlier screen receives the chosen region.
                                    EventBus.getDefault().post(openAccountCityBean);
                                    finish();
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Returning false leaves long presses unhandled.
                                    return false;
                                }
                            });
                            citiesRvArea.setAdapter(adapter);
                        }
                    }

                    @Override
                    public ResGetAreaBody toResponseBody(String s) {
                        // Turns the raw response text into the area body that onSuccess receives.
                        return ResGetAreaBody.objectFromData(s);
                    }
                });
    }
}
