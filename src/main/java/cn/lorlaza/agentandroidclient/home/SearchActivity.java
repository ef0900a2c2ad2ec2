/*
 * Takes a search keyword and lets the user choose its scope before the results screen opens. A
 * SearchBean must arrive under the "data" extra. While the field has text, a suggestion panel
 * repeats it in two entries. Tapping an entry tags the bean "agent" or "shop", while the
 * keyboard's search or done key tags it "shop_agent". gotoSearch then writes the typed text into
 * the bean and sends it on under "data", unless the text is empty.
 */
package cn.lorlaza.agentandroidclient.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.SearchBean;
import cn.lorlaza.agentandroidclient.search.SearchResultActivity;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {


    @BindView(R.id.include_titile_search_et)
    EditText searchEt;
    @BindView(R.id.activity_search_ll)
    LinearLayout searchLl;
    /**
     * This default instance lasts only until onCreate replaces it with the bean taken from the
     * intent.
     */
    private SearchBean searchBean = new SearchBean();
    @BindView(R.id.activity_search_tv_agent)
    TextView searchTvAgent;
    @BindView(R.id.activity_search_tv_shop)
    TextView searchTvShop;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getSerializable is called on getExtras() directly, so the launching intent must carry
        // extras. A missing "data" value yields null and is handled just below.
        searchBean= (SearchBean) getIntent().getExtras().getSerializable("data");
        if (searchBean==null){
            ToastUtil.showShort(SearchActivity.this,"搜索内容有误");
            // The listeners are attached only when a bean exists, so a screen that is closing
            // never reacts to typing.
            finish();
        }else {
            //--添加监听
            searchEt.addTextChangedListener(this);
            searchEt.setOnEditorActionListener(this);
        }
    }


    /**
     * Clearing the field triggers onTextChanged with length 0, which hides the suggestion panel.
     */
    @OnClick({R.id.activity_search_tv_agent, R.id.activity_search_tv_shop,R.id.include_titile_search_right,R.id.include_titile_search_iv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_search_tv_agent:
                //--经纪人
                searchBean.setSearchSort("agent");
                gotoSearch();
                break;
            case R.id.activity_search_tv_shop:
                //--店铺
                searchBean.setSearchSort("shop");
                gotoSearch();
                break;
            case R.id.include_titile_search_right:
                finish();
                break;
            case R.id.include_titile_search_iv_clean:
                searchEt.setText("");
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //--输入框一旦有内容,就显示联想
        if (s.length()==0){
            // INVISIBLE keeps the panel's space in the layout, so the views below it do not shift
            // as it toggles.
            searchLl.setVisibility(View.INVISIBLE);
        }else {
            searchLl.setVisibility(View.VISIBLE);
            // Typing ab, for example, gives the entries 搜索 “ab” 相关的面包客 and 搜索 “ab” 相关的店铺名.
            searchTvAgent.setText("搜索 “"+s+"” 相关的面包客");
            searchTvShop.setText("搜索 “"+s+"” 相关的店铺名");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the search key and the done key start a combined search. Other editor actions are
        // ignored.
        if (actionId==EditorInfo.IME_ACTION_SEARCH ||actionId== EditorInfo.IME_ACTION_DONE){
            //--经纪人和店铺一起
            searchBean.setSearchSort("shop_agent");
            gotoSearch();
        }
        // Returning false reports the action as not consumed, so the framework's default handling
        // still runs.
        return false;
    }

    private void gotoSearch() {
        // Appending "" turns the Editable into a String. The text is not trimmed, so spaces alone
        // count as content and pass the empty check.
        String content = searchEt.getText() + "";
        if (TextUtils.isEmpty(content)){
            ToastUtil.showShort(SearchActivity.this,R.string.toast_search_empty);
        }else {
            searchBean.setSearchContent(content);
            // The same bean object is reused each time, so every later search from this screen
            // overwrites its sort and content before sending it again.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",searchBean);
            gotoAct(SearchResultActivity.class,bundle);
        }
    }
}
