/*
 * Lets the user pick a province and then a city. onCreate sets up two vertical lists and calls
 * httpProvince; a non-empty province response goes to setProvinceData, which builds the province
 * adapter, preselects the first row and loads its cities through httpCityList. Tapping a province
 * moves the highlight and reloads the city list, and tapping a city opens AreaActivity with the
 * chosen city and province, then closes this screen. The fields provinceList, provinceBean and
 * cityList hold the shared state, and provinceBean must be set before each city request.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.content.Intent;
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
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqGetCityBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetCityBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetProvinceBody;
import cn.lorlaza.agentandroidclient.myshop.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

public class BindingCityActivity extends BaseActivity {

    private static final int REQUEST_CODE = 1423;

    @BindView(R.id.cities_rv_province)
    RecyclerView rvProvince;

    @BindView(R.id.cities_rv_cities)
    RecyclerView rvCities;
    /**
     * Holds the last province response that had at least one entry; setProvinceData and the
     * province click handler index into its list.
     */
    public ResGetProvinceBody provinceList;
    /**
     * Holds the last non-null city response; setCityData builds rows from it and the city click
     * handler reads the tapped entry by position.
     */
    public ResGetCityBody cityList;

    CommonAdapter<ResGetProvinceBody.ProvinceListBean> adapterP;

    /**
     * The currently selected province: httpCityList reads its code and the city click passes it
     * on, so it is always set before either runs.
     */
    ResGetProvinceBody.ProvinceListBean provinceBean;
    ResGetCityBody.CityListBean cityBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cities;
    }

    @BindView(R.id.title_title)
    TextView titleTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("选择开户地");
        rvProvince.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProvince.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.shape_divider_1_d3));
        rvProvince.setHasFixedSize(true);

        rvCities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCities.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.shape_divider_1_d3));
        rvCities.setHasFixedSize(true);


        httpProvince();


    }

    /**
     * Only title_left is handled in the switch; a click from the other bound view matches no case
     * and does nothing.
     */
    @OnClick({R.id.title_left, 2131624108})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                this.finish();
                break;
        }
    }

    private void setProvinceData() {


        adapterP = new CommonAdapter<ResGetProvinceBody.ProvinceListBean>(this, R.layout.list_province, provinceList.getProvinceList()) {
            @Override
            protected void convert(ViewHolder holder, ResGetProvinceBody.ProvinceListBean provinceListBean, int position) {

                // Only the row whose position equals the adapter's selection gets the highlight
                // background, and every other row is reset to transparent, so a recycled row never
                // keeps an old highlight.
                if (getSelection() == position) {
                    holder.getView(R.id.list_province_tv).setBackgroundResource(R.drawable.layer_list_city);
                } else {
                    holder.getView(R.id.list_province_tv).setBackgroundResource(R.color.transparence);
                }

                holder.setText(R.id.list_province_tv, provinceListBean.getProvinceName());
            }
        };

        adapterP.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The old selection is saved before it is replaced so both rows can be rebound.
                // Example: selection 0, tap row 3, and row 3 redraws highlighted while row 0
                // redraws plain.
                int oldSelect = adapterP.getSelection();
                adapterP.setSelection(position);
                adapterP.notifyItemChanged(position);
                adapterP.notifyItemChanged(oldSelect);
                // provinceBean is updated before httpCityList because the request reads the
                // province code from it.
                provinceBean = provinceList.getProvinceList().get(position);
                httpCityList();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvProvince.setAdapter(adapterP);
        // This needs at least one province, which onSuccess makes sure of.
        adapterP.setSelection(0);
        provinceBean = provinceList.getProvinceList().get(0);
        // Rebinds row 0 so the preset selection shows as highlighted, then loads the first
        // province's cities without waiting for a tap.
        adapterP.notifyItemChanged(0);
        httpCityList();

    }

    void httpProvince() {

        OKUtil.getInstcance().postGetProvince(new ReqTokenBody(getToken()), BindingCityActivity.this, new DialogCallback<ResGetProvinceBody>(this, true) {
            @Override
            public ResGetProvinceBody toResponseBody(String responseBody) {
                return ResGetProvinceBody.objectFromData(responseBody);
            }

            @Override
            public void onSuccess(ResGetProvinceBody resGetProvinceBody, Call call, Response response) {
                // When the body or its list is null or empty, nothing is stored and no city
                // request is made, so both lists stay empty.
                if (resGetProvinceBody != null && resGetProvinceBody.getProvinceList() != null && !resGetProvinceBody.getProvinceList().isEmpty()) {
                    provinceList = resGetProvinceBody;
                    setProvinceData();
                }
            }

        });
    }

    private void httpCityList() {

        // The province code is turned into a string by concatenating it with an empty string; for
        // example, a code of 11 is sent as "11".
        OKUtil.getInstcance().postGetCity(new ReqGetCityBody("" + provinceBean.getProvinceCode(), getToken()), BindingCityActivity.this, new DialogCallback<ResGetCityBody>(this, true) {
            @Override
            public ResGetCityBody toResponseBody(String responseBody) {
                return ResGetCityBody.objectFromData(responseBody);
            }

            @Override
            public void onSuccess(ResGetCityBody resGetCityBody, Call call, Response response) {
                // A null body keeps the previous cityList and adapter on screen; otherwise the new
                // list replaces them.
                if (resGetCityBody != null) {
                    cityList = resGetCityBody;
                    setCityData();
                }
            }

        });
    }

    public void setCityData() {
        // Each call creates a fresh adapter over the current cityList and swaps it in, so
        // positions in the click handler always match the list that is on screen.
        CommonAdapter<ResGetCityBody.CityListBean> adapter = new CommonAdapter<ResGetCityBody.CityListBean>(this, R.layout.list_city, cityList.getCityList()) {
            @Override
            protected void convert(ViewHolder holder, ResGetCityBody.CityListBean cityListBean, int i) {
                holder.setText(R.id.list_city_tv, cityListBean.getCityName());
            }
        };
        rvCities.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(BindingCityActivity.this, AreaActivity.class);
                // The city entry is cast to Serializable for the extra. finish() removes this
                // screen, so going back from AreaActivity skips it.
                intent.putExtra("city", (Serializable) cityList.getCityList().get(position));
                intent.putExtra("province", provinceBean);
                startActivity(intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


}
