/*
 * Lets the user pick a province and a city and hands both back to the caller. Start-up loads the
 * province list, selects the first entry and loads its cities. Tapping a province moves the
 * highlight and reloads the city list. Tapping a city returns the current province and that city
 * as serializable extras with RESULT_OK. A search button opens SearchPlaceActivity, and an OK
 * result from it is passed straight back; back and the title button return RESULT_CANCELED.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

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

import okhttp3.Call;
import okhttp3.Response;

public class CityActivity extends BaseActivity {
    /**
     * Result keys that the caller reads; CardActivity uses these same strings.
     */
    public static final String BUNDLE_KEY_CITY = "city";
    public static final String BUNDLE_KEY_PROVINCE = "province";
    /**
     * Request code for SearchPlaceActivity, checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 0x58f;
    @BindView(R.id.title_title) TextView titleTitle;
    @BindView(R.id.cities_rv_province) RecyclerView rvProvince;
    @BindView(R.id.cities_rv_cities) RecyclerView rvCities;
    /**
     * Replaced whenever a response arrives, and read by the adapters and click handlers.
     */
    public ResGetProvinceBody provinceList;
    public ResGetCityBody cityList;
    /**
     * Kept as a field so that the province click handler can move the selection.
     */
    CommonAdapter<ResGetProvinceBody.ProvinceListBean> adapterP;

    /**
     * The province whose cities were last requested; city clicks return it together with the
     * chosen city.
     */
    ResGetProvinceBody.ProvinceListBean provinceBean;//当前选项
    ResGetCityBody.CityListBean cityBean;//当前选项

    @Override protected int getLayoutId() {
        return R.layout.activity_cities;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("选择开户地");
        // Both lists are vertical with the same divider and have fixed size, since their bounds do
        // not depend on content.
        rvProvince.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProvince.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_1_d3));
        rvProvince.setHasFixedSize(true);
        rvCities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCities.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_1_d3));
        rvCities.setHasFixedSize(true);

        // Starts the chain: provinces, then the first province's cities.
        httpProvince();
    }

    @OnClick({ R.id.title_left, R.id.cities_tv_search })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left://返回
                // Cancelling returns no data, and CardActivity ignores any code other than
                // RESULT_OK, so its earlier choice stays.
                setResult(RESULT_CANCELED, null);
                finish();
                break;

            case R.id.cities_tv_search:
                Intent intent = new Intent(this, SearchPlaceActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Sets the cancel result before finishing, the same as the title back button.
     */
    @Override public void onBackPressed() {
        setResult(RESULT_CANCELED, null);
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search result intent is forwarded unchanged, so it must carry the same "province"
        // and "city" extras that CardActivity reads.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Needs a non-empty province list, which httpProvince checks before calling this.
     */
    private void setProvinceData() {
        adapterP = new CommonAdapter<ResGetProvinceBody.ProvinceListBean>(this, R.layout.list_province, provinceList.getProvinceList()) {
            @Override
            protected void convert(ViewHolder holder, ResGetProvinceBody.ProvinceListBean provinceListBean, int position) {
                // Only the selected row gets the highlight background; every other row is reset,
                // since rows are recycled.
                if (getSelection() == position) {
                    holder.getView(R.id.list_province_tv).setBackgroundResource(R.drawable.layer_list_city);
                } else {
                    holder.getView(R.id.list_province_tv).setBackgroundResource(R.color.transparence);
                }
                holder.setText(R.id.list_province_tv, provinceListBean.getProvinceName());
            }
        };

        adapterP.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The old selection is read before it is replaced so that both rows get redrawn.
                // For example, with 0 selected and row 3 tapped, rows 3 and 0 are rebound.
                int selection = adapterP.getSelection();
                adapterP.setSelection(position);
                adapterP.notifyItemChanged(position);
                adapterP.notifyItemChanged(selection);

                // The tapped province becomes current before its cities are requested, because
                // httpCityList reads provinceCode from it.
                provinceBean = provinceList.getProvinceList().get(position);

                httpCityList();//查询省-城市
            }

            @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvProvince.setAdapter(adapterP);
        // Defaults to the first province, which the non-empty check guarantees exists.
        adapterP.setSelection(0);
        provinceBean = provinceList.getProvinceList().get(0);
        adapterP.notifyItemChanged(0);

        httpCityList();
    }

    void httpProvince() {
        ReqTokenBody body = new ReqTokenBody(getToken());
        OKUtil.getInstcance().postGetProvince(body, this, new DialogCallback<ResGetProvinceBody>(this, true) {
            @Override public ResGetProvinceBody toResponseBody(String response) {
                return ResGetProvinceBody.objectFromData(response);
            }

            @Override public void onSuccess(ResGetProvinceBody provinceBody, Call call, Response response) {
                // A null or empty list leaves both lists blank, because nothing is set up.
                if (provinceBody != null && provinceBody.getProvinceList() != null && !provinceBody.getProvinceList().isEmpty()) {
                    provinceList = provinceBody;
                    setProvinceData();
                }
            }
        });
    }

    private void httpCityList() {
        // Uses the current provinceBean's code, turned into a string by concatenation.
        OKUtil.getInstcance().postGetCity(new ReqGetCityBody(provinceBean.getProvinceCode() + "", getToken()), this, new DialogCallback<ResGetCityBody>(this, true) {
            @Override public ResGetCityBody toResponseBody(String response) {
                return ResGetCityBody.objectFromData(response);
            }

            @Override public void onSuccess(ResGetCityBody data, Call call, Response response) {
                // A null body is ignored, so the earlier city list stays on screen.
                if (data != null) {
                    cityList = data;
                    setCityData();
                }
            }
        });
    }

    /**
     * Builds a new adapter on each call, replacing the previous city list completely.
     */
    public void setCityData() {
        CommonAdapter<ResGetCityBody.CityListBean> adapter = new CommonAdapter<ResGetCityBody.CityListBean>(this, R.layout.list_city, cityList.getCityList()) {
            @Override
            protected void convert(ViewHolder holder, ResGetCityBody.CityListBean city, int position) {
                holder.setText(R.id.list_city_tv, city.getCityName());
            }
        };
        rvCities.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Pairs the city at the tapped position with the current provinceBean.
                bundle.putSerializable(BUNDLE_KEY_PROVINCE, provinceBean);
                bundle.putSerializable(BUNDLE_KEY_CITY, cityList.getCityList().get(position));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
