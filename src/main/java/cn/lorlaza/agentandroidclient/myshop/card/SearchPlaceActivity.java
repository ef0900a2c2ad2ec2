/*
 * Lets the user pick an account-opening place by typing a name and choosing from matching
 * province–city pairs. On creation it fetches the province list, and only after that succeeds does
 * it fetch the city list, giving each city a toneless pinyin form. A search runs MyTask off the UI
 * thread: it converts the query to pinyin, finds cities whose pinyin contains it, and pairs each
 * with its province. Tapping a result returns the province and city to the caller as Serializable
 * extras with RESULT_OK. The back button returns RESULT_CANCELED.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import cn.lorlaza.agentandroidclient.utils.LogUtil;
import cn.lorlaza.agentandroidclient.utils.PinyinUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchPlaceActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.search_place_tv_search)
    TextView tvSearch;
    @BindView(R.id.search_place_et_search)
    EditText etSearch;
    @BindView(R.id.search_place_rv)
    RecyclerView rv;
    @BindView(R.id.search_place_tv_nodata)
    TextView tvNodata;
    /**
     * Filled by httpCityList. It stays empty until both network calls succeed, so a search made
     * earlier finds nothing.
     */
    private List<ResGetCityBody.CityListBean> cityList = new ArrayList<>();
    private List<ResGetProvinceBody.ProvinceListBean> provinceList = new ArrayList<>();
    /**
     * Holds the current results. onPostExecute replaces this reference with each new result list,
     * and item clicks read from it by position.
     */
    private List<SearchBean> searchBeanList = new ArrayList<>();
    /**
     * Rebuilt after every search, because each adapter keeps the list reference it was built with.
     */
    CommonAdapter<SearchBean> adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_place;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleTitle.setText("选择开户地");

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(SearchPlaceActivity.this, 1, R.drawable.shape_divider_1px));
        rv.setHasFixedSize(true);

        // Starts the province-then-city loading chain.
        httpProvince();
    }

    @OnClick({R.id.title_left, R.id.search_place_tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.search_place_tv_search:
                // Appending an empty string turns the Editable into a String, which the empty
                // check and MyTask need.
                String text = etSearch.getText() + "";
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showShort(this, R.string.toast_search_no_data);
                } else {

                    // A new AsyncTask is made per search, since an AsyncTask instance can only be
                    // executed once.
                    MyTask myTask = new MyTask();
                    myTask.execute(text);
                }
                break;
        }
    }

    /**
     * Builds a fresh adapter over the current searchBeanList and attaches it. Each row shows
     * "province-city", and a tap ends the activity with that pair as the result.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<SearchBean>(
                this,
                R.layout.list_search_place,
                searchBeanList) {
            @Override
            protected void convert(ViewHolder holder, SearchBean searchBean, int position) {
                holder.setText(R.id.list_search_tv,
                        searchBean.getProvinceBean().getProvinceName() + "-" + searchBean.getCityBean().getCityName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The keys "province" and "city" are what the caller must read from the result
                // Intent.
                bundle.putSerializable("province", searchBeanList.get(position).getProvinceBean());
                bundle.putSerializable("city", searchBeanList.get(position).getCityBean());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);
    }

    void httpProvince() {
        OKUtil.getInstcance().postGetProvince(new ReqTokenBody(getToken()), this, new DialogCallback<ResGetProvinceBody>(this, true) {
            @Override
            public ResGetProvinceBody toResponseBody(String json) {
                return ResGetProvinceBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResGetProvinceBody body, Call call, Response response) {
                // The city request is only sent after a usable province list arrives, so a failed
                // or empty province response leaves both lists empty.
                if (body == null || body.getProvinceList() == null) return;
                provinceList = body.getProvinceList();
                httpCityList();
            }
        });
    }

    private void httpCityList() {

        // The city request is sent with null as its first argument.
        OKUtil.getInstcance().postGetCity(new ReqGetCityBody(null, getToken()), this, new DialogCallback<ResGetCityBody>(this, true) {
            @Override
            public ResGetCityBody toResponseBody(String json) {
                ResGetCityBody resGetCityBody = ResGetCityBody.objectFromData(json);
                // The pinyin is computed here, during parsing, so that every search can do a plain
                // substring test instead of converting each city name again.
                int size = resGetCityBody.getCityList().size();
                for (int i = 0; i < size; i++) {
                    resGetCityBody.getCityList().get(i).setPinyin(
                            PinyinUtil.spellNoneTone(resGetCityBody.getCityList().get(i).getCityName()));
                }
                return resGetCityBody;
            }

            @Override
            public void onSuccess(ResGetCityBody body, Call call, Response response) {
                if (body == null || body.getCityList() == null) return;
                // Replaces the whole list. It is assigned on the UI thread, which MyTask later
                // reads from its background thread.
                cityList = body.getCityList();
            }
        });
    }

    /**
     * Runs the matching off the UI thread: onPreExecute clears the old results and shows the
     * loading dialog, doInBackground builds the new list, and onPostExecute shows it.
     */
    class MyTask extends AsyncTask<String, Integer, List<SearchBean>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog("");
            // Clearing and notifying removes stale rows while the new search runs.
            if (searchBeanList != null && searchBeanList.size() > 0) {
                searchBeanList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void onPostExecute(List<SearchBean> list) {
            super.onPostExecute(list);
            // An empty result shows the no-data label; otherwise the label is hidden.
            if (list.size() <= 0) {
                tvNodata.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.GONE);
            }
            hideLoadingDialog();
            searchBeanList = list;
            // A new adapter is needed because the old one still points at the list replaced on the
            // line above.
            initAdapter();
        }

        @Override
        protected List<SearchBean> doInBackground(String... params) {
            // The query is converted to toneless pinyin the same way as the city names, so the two
            // forms can be compared.
            String text = PinyinUtil.spellNoneTone(params[0]);
            List<SearchBean> list = new ArrayList<>();

            LogUtil.d("spellNoneTone text = " + text);
            int sizeCity = cityList.size();
            int sizeProvince = provinceList.size();
            for (int i = 0; i < sizeCity; i++) {
                ResGetCityBody.CityListBean city = cityList.get(i);
                // This is a substring test. For example, a query whose pinyin is "an" matches
                // every city whose pinyin contains "an", anywhere in it.
                if (city.getPinyin().contains(text)) {
                    LogUtil.d("cityBean.getPinyin() text = " + city.getPinyin());
                    int cityPid = city.getCityPid();
                    SearchBean searchBean = new SearchBean();
                    searchBean.setCityBean(city);
                    // A city is linked to its province by matching cityPid to provinceCode. The
                    // first matching province wins, and a city with no matching province is left
                    // out of the results.
                    for (int j = 0; j < sizeProvince; j++) {
                        if (cityPid == provinceList.get(j).getProvinceCode()) {
                            searchBean.setProvinceBean(provinceList.get(j));
                            list.add(searchBean);
                            break;
                        }
                    }
                }
            }
            return list;
        }
    }

    /**
     * Pairs one city with its province. It is Serializable, but only its two fields are put into
     * the result Bundle.
     */
    class SearchBean implements Serializable {
        private ResGetCityBody.CityListBean cityBean;
        private ResGetProvinceBody.ProvinceListBean provinceBean;

        public SearchBean() {
        }

        public SearchBean(ResGetCityBody.CityListBean cityBean, ResGetProvinceBody.ProvinceListBean provinceBean) {
            this.cityBean = cityBean;
            this.provinceBean = provinceBean;
        }

        public ResGetCityBody.CityListBean getCityBean() {
            return cityBean;
        }

        public void setCityBean(ResGetCityBody.CityListBean cityBean) {
            this.cityBean = cityBean;
        }

        public ResGetProvinceBody.ProvinceListBean getProvinceBean() {
            return provinceBean;
        }

        public void setProvinceBean(ResGetProvinceBody.ProvinceListBean provinceBean) {
            this.provinceBean = provinceBean;
        }
    }
}
