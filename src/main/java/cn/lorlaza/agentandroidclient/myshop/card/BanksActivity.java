/*
 * Lets the user pick a bank: it fetches the bank list using the user's token and shows each bank's
 * name. Tapping a row returns that BankListBean as a Serializable extra under BUNDLE_KEY with
 * RESULT_OK. The title-left button and the back key both return result code 0 with no data. The
 * list arrives in one request from onCreate and is never paged.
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
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetBankListBody;
import cn.lorlaza.agentandroidclient.myshop.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

public class BanksActivity extends BaseActivity {
    /**
     * Extra key under which the caller finds the chosen bank in the result intent.
     */
    public static final String BUNDLE_KEY = "data";
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.banks_rv)
    RecyclerView rv;

    CommonAdapter<ResGetBankListBody.BankListBean> adapter;
    /**
     * Keeps the reply so the click handler reads the same list the adapter displays.
     */
    ResGetBankListBody resGetBankListBody;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("选择银行");
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.shape_divider_1px));
        rv.setHasFixedSize(true);


        // The request is sent once, when the screen is created; nothing here retries it.
        http();
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        // Result code 0 equals Activity.RESULT_CANCELED, so the caller sees a cancel with no
        // intent data.
        setResult(0);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(0);
        finish();
    }

    void http() {
        OKUtil.getInstcance().postGetBankList(new ReqTokenBody(getToken()), this, new DialogCallback<ResGetBankListBody>(this, true) {
            @Override
            public ResGetBankListBody toResponseBody(String json) {
                return ResGetBankListBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResGetBankListBody bankListResponse, Call call, Response response) {
                // When the reply has no list, no adapter is set and the list stays blank.
                if (bankListResponse.getBankList() != null) {
                    resGetBankListBody = bankListResponse;
                    adapter = new CommonAdapter<ResGetBankListBody.BankListBean>(BanksActivity.this, R.layout.list_banks, resGetBankListBody.getBankList()) {
                        @Override
                        protected void convert(ViewHolder holder, ResGetBankListBody.BankListBean bankListBean, int position) {
                            holder.setText(R.id.list_banks_tv, bankListBean.getBankName());
                        }
                    };
                    rv.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent();
                            Bundle b = new Bundle();
                            // The cast requires BankListBean to implement Serializable; otherwise
                            // it throws ClassCastException on tap.
                            b.putSerializable(BUNDLE_KEY, (Serializable) resGetBankListBody.getBankList().get(position));
                            intent.putExtras(b);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
            }
        });
    }
}
