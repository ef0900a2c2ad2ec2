/*
 * Shows a ten-question risk questionnaire, parsed from embedded JSON into a ListView that has a
 * footer with a next button, and submits a risk level computed from the answers. The adapter
 * reports each choice through solve, which keeps one single-entry map per answered question in
 * listResult. The button is enabled once ten answers exist. On click, getScore turns each 1-based
 * answer into points through the per-question tables in lists, and the sum is mapped to level 1, 2
 * or 3 and posted with the token. onCreate fills the tables, onCreateView inflates the footer, and
 * onViewCreated attaches the footer and loads the questions, in that order.
 */
package cn.lorlaza.agentandroidclient.identification.risk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.customview.CustomNotifyDialog;
import cn.lorlaza.agentandroidclient.customview.RiskTestDialog;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRiskTestBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 风险评估
 */

public class RiskTestPersonalFragment extends BaseFragment implements RiskTestAdapter.NumberCallBack, View.OnClickListener {

    /**
     * Looked up in the footer view, not bound by ButterKnife, because the footer is inflated on
     * its own and is not part of the root view.
     */
    Button btnNext;
    /**
     * Built lazily on the first tap of the attention line and reused after that.
     */
    CustomNotifyDialog customNotifyDialog;

    /**
     * Taken from the "textAgain" argument, defaulting to empty, and passed on to RiskStateFragment
     * after a successful submit.
     */
    private String textAgain;
    /**
     * Holds the same RiskEntity objects the adapter shows, so setNumber here updates the adapter's
     * data too.
     */
    List<RiskEntity> list;
    /**
     * Raw list of int[] score tables: entry j belongs to question j, and slot k scores answer
     * number k+1.
     */
    List lists = new ArrayList<>();
    /**
     * One single-entry map per answered question, from question index to answer number; its size
     * counts the answered questions.
     */
    List<Map<Integer, Integer>> listResult = new ArrayList<>();
    /**
     * Written only by getScore and read right after it in onClick.
     */
    int sum;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.line_attention)
    LinearLayout lineAttention;
    RiskTestAdapter riskTestAdapter;
    private View footView;
    /**
     * When set, a successful submit calls its show() instead of replacing the fragment.
     */
    private IriskTextPersonalNotify notify;

    public static final String dialogContent = "本问卷旨在了解贵单位可承受的风险程度等情况，借此协助贵单位选择合适的金融产品或金融服务类别，以符合贵单位的风险承受能力。\n" +
            "风险承受能力评估是本公司向客户履行适当性职责的一个环节，其目的是使本公司所提供的云帆产品与贵单位的风险承受能力等级相匹配。\n" +
            "本公司特别提醒贵单位：本公司向客户履行风险承受能力评估等适当性职责，并不能取代贵单位自己的投资判断，也不会降低云帆产品的固有风险。同时，与云帆产品相关的投资风险、履约责任以及费用等将由贵单位自行承担。\n" +
            "本公司提示贵单位：本公司根据贵单位提供的信息对贵单位进行风险承受能力评估，开展适当性工作。贵单位应当如实提供相关信息及证明材料，并对所提供的信息和证明材料的真实性、准确性、完整性负责。\n" +
            "本公司建议：当贵单位的各项状况发生重大变化时，需对贵单位所投资的云帆产品及时进行重新审视，以确保贵单位的投资决定与贵单位可承受的投资风险程度等实际情况一致。\n" +
            "本公司在此承诺，对于贵单位在本问卷中所提供的一切信息，本公司将严格按照法律法规要求承担保密义务。除法律法规规定的有权机关依法定程序进行查询以外，本公司保证不会将涉及贵单位的任何信息提供、泄露给任何第三方，或者将相关信息用于违法、不当用途。";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        // Inflated without a parent so it can be added as a list footer in onViewCreated.
        footView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_risk_test_footer, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            textAgain = getArguments().getString("textAgain", "");
        }
        // The footer gets its own listener because the ButterKnife @OnClick on onClick only covers
        // the attention line.
        btnNext = (Button) footView.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        // Added before getData sets the adapter, so the list's adapter count includes this footer.
        listView.addFooterView(footView);
        getData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_risk_test;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //lists里存放所有分数的参考意义
        lists.add(new int[]{2, 4, 6, 8, 10});//金融资产情况
        // Each table has five slots; slots past a question's answer count are never reached by a
        // valid answer.
        lists.add(new int[]{2, 5, 7, 9, 11});//个人收入
        lists.add(new int[]{6, 4, 2, 0, 0});//债务
        lists.add(new int[]{3, 7, 10, 0, 0});//投资知识
        lists.add(new int[]{2, 4, 6, 12, 0});//投资经验
        lists.add(new int[]{2, 6, 10, 0, 0});//投资期限
        lists.add(new int[]{4, 7, 9, 11, 11});//投资品种
        lists.add(new int[]{0, 4, 6, 8, 0});//投资目标
        lists.add(new int[]{0, 4, 8, 11, 0});//损失承受
        lists.add(new int[]{9, 11, 6, 4, 0});//年龄
    }

    /**
     * 测试的问题和答案
     */
    public void getData() {
        // Rebuilt on every call, so the answers stored on entities always refer to the current
        // question set.
        list = new ArrayList<>();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RiskEntity objects rather than maps.
        Type listType = new TypeToken<ArrayList<RiskEntity>>() {
        }.getType();
        ArrayList<RiskEntity> entitys = gson.fromJson("[\n" +
                "    {\n" +
                "        \"title\": \"一、财务状况\",\n" +
                "        \"question\": \"Q1:您的金融资产情况:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:≤50万元\",\n" +
                "            \"B:50-100万元\",\n" +
                "            \"C:100—200万元\",\n" +
                "            \"D:200—300万元\",\n" +
                "            \"E:≥300万元\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q2:最近三年您个人年均收入:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:≤10万元\",\n" +
                "            \"B:10—20万元\",\n" +
                "            \"C:20—40万元\",\n" +
                "            \"D:40—50万元\",\n" +
                "            \"E:≥50万元\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q3:您是否有数额较大的债务:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:没有\",\n" +
                "            \"B:有,为房贷等长期债务\",\n" +
                "            \"C:有,信用卡、消费信贷等短期债务\",\n" +
                "            \"D:有，向亲戚朋友借款\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"二、投资知识\",\n" +
                "        \"question\": \"Q4:以下描述符合您实际情况的是:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:自修并略懂金融、财经、投资类知识\",\n" +
                "            \"B:具有金融、财经、投资类学习经历\",\n" +
                "            \"C:从事过金融、财经、投资相关工作\",\n" +
                "            \"D:我没有金融投资专业知识\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"三、投资经验\",\n" +
                "        \"question\": \"Q5:您的投资经验情况为:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:有限:只把钱存放银行或购买低风险理财产品\",\n" +
                "            \"B:一般:我购买过基金、保险等理财产品,但需要进一步的指导\",\n" +
                "            \"C:丰富:我参与过股票、基金等产品的交易,投资经验较丰富\",\n" +
                "            \"D:非常丰富:我参与过私募产品等较高风险产品的交易,经验很丰富\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"四、投资目标\",\n" +
                "        \"question\": \"Q6:您的投资经验情况为:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:短期——0到1年\",\n" +
                "            \"B:中期——1到5年\",\n" +
                "            \"C:长期——5年以上\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q7:您希望您购买的私募产品投资于哪些品种:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:债券、货币市场基金、债券基金等固定收益类投资品种\",\n" +
                "            \"B:股票、混合型基金、偏股型基金、股票型基金等权益类投资品种\",\n" +
                "            \"C:期货、融资融券\",\n" +
                "            \"D:复杂或高风险金融产品\",\n" +
                "            \"E:其他产品\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"五、风险偏好\",\n" +
                "        \"question\": \"Q8:当您进行投资时,您的首要目标是:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:资产保值,我不愿意承担任何投资风险\",\n" +
                "            \"B:尽可能保证本金安全,不在乎收益率比较低\",\n" +
                "            \"C:产生较多的收益,可以承担一定的投资风险\",\n" +
                "            \"D:实现资产大幅增长,愿意承担很大的投资风险\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q9:您认为自己一般情况下可以承受的最大投资损失是多少?\",\n" +
                "        \"answer\": [\n" +
                "            \"A:10%以内\",\n" +
                "            \"B:10%-30%\",\n" +
                "            \"C:30%-50%\",\n" +
                "            \"D:超过50%\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q10:您的年龄是:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:30岁及以下\",\n" +
                "            \"B:31-40岁\",\n" +
                "            \"C:41-50岁\",\n" +
                "            \"D:51-60岁\",\n" +
                "            \"E:超过60岁\"\n" +
                "        ]\n" +
                "    }\n" +
                "]", listType);
        Iterator<RiskEntity> iterator = entitys.iterator();
        while (iterator.hasNext()) {
            RiskEntity entity = iterator.next();
            list.add(entity);
        }

        // Receives entitys, not list, but both hold the same objects; this fragment is the
        // NumberCallBack for answers.
        riskTestAdapter = new RiskTestAdapter(getContext(), entitys, this);
        listView.setAdapter(riskTestAdapter);
        // Must run after setAdapter, since the sizing reads the adapter from the ListView.
        setListViewHeightBasedOnChildren(listView);

    }

    @Override
    public void solve(int number, int position) {
        // Number is the 1-based answer choice and position is the 0-based question index; a
        // position of 10 or more would fail here and in arrResult.
        list.get(position).setNumber(number);
        // 同一题重新作答时，先去掉之前的答案
        Iterator<Map<Integer, Integer>> resultIterator = listResult.iterator();
        while (resultIterator.hasNext()) {
            if (resultIterator.next().containsKey(position)) {
                resultIterator.remove();
            }
        }
        // Only the slot for this question is non-zero, so the loop adds at most one map; an answer
        // number of 0 adds nothing and leaves the question unanswered.
        int[] arrResult = new int[10];
        arrResult[position] = number;
        for (int i = 0; i < arrResult.length; i++) {
            if (arrResult[i] != 0) {
                Map<Integer, Integer> map = new HashMap<>();
                map.put(i, arrResult[i]);
                listResult.add(map);
            }

        }
        // All ten questions answered, so the footer button becomes clickable and takes the active
        // background.
        if (listResult.size() == 10) {
            btnNext.setClickable(true);
            btnNext.setBackgroundResource(R.drawable.selector_detail_btn);
        }

    }

    //求出最终的分数
    public void getScore() {
        // Reset first, because sum is a field and earlier submits would otherwise add to it.
        sum = 0;
        //lists里存放所有分数的参考意义
        for (int j = 0; j < lists.size(); j++) {
            // Every map is scanned for each question index, and only keys equal to j add points.
            // With all answers A (value 1) the sum is 2+2+6+3+2+2+4+0+0+9 = 30.
            for (int i = 0; i < listResult.size(); i++) {
                Map<Integer, Integer> map = listResult.get(i);
                Iterator<Integer> iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    int key = iter.next();
                    int value = map.get(key);
                    if (key == j) {
                        //question lists里面的数组的遍历 key对应lists的下标
                        int[] arr = (int[]) lists.get(j);
                        //value对应所选的答案
                        int score = arr[value - 1];
                        //累加相加分数
                        sum += score;
                    }
                }
            }
        }
    }


    @Override
    @OnClick(R.id.line_attention)
    public void onClick(View v) {
        // The next button comes through setOnClickListener(this) and the attention line through
        // @OnClick, so both land here.
        switch (v.getId()) {
            case R.id.btn_next:   //提交进入下一个界面

                int level = 0;
                // Stops the submit until all ten questions have a stored answer.
                if (listResult.size() < 10) {
                    ToastUtil.showShort(getActivity(), "您的题目没有答完，请继续答题");
                    return;
                }
                getScore();
                // Sum 30 gives level 1, 40 through 75 give level 2, and 76 or more give level 3.
                if (sum < 40) {
                    level = 1;
                } else if (sum >= 40 && sum <= 75) {
                    level = 2;
                } else if (sum > 75) {
                    level = 3;
                }

                // Sends the level as a string with the user's token, with the action name
                // "commitRiskAssessment".
                OKUtil.getInstcance().postUser("http://api.example/mobile/app/user/auth/", "commitRiskAssessment", new ReqRiskTestBody(getToken(), String.valueOf(level)), this, new DialogCallback<ResponseBodyBean>(getActivity(), true) {

                    @Override
                    public void onSuccess(ResponseBodyBean responseBody, Call call, Response response) {

                        // A registered listener handles success itself; otherwise the screen is
                        // replaced with RiskStateFragment in R.id.frame and textAgain is passed
                        // along.
                        if (notify != null) {
                            notify.show();
                        } else {
                            RiskStateFragment riskStateFragment = new RiskStateFragment();
                            Bundle bundle2 = new Bundle();
                            ToastUtil.showShort(RiskTestPersonalFragment.this.getActivity(), textAgain);
                            bundle2.putString("textAgain", textAgain);
                            riskStateFragment.setArguments(bundle2);
                            RiskTestPersonalFragment.this.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, riskStateFragment).commit();
                        }


                    }

                    @Override
                    public ResponseBodyBean toResponseBody(String s) {
                        return null;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the exception message is shown, and the user stays on the
                        // questionnaire.
                        ToastUtil.showShort(RiskTestPersonalFragment.this.getActivity(), e.getMessage());
                    }
                });

                break;
            case R.id.line_attention:  //跳转警告的dialog界面
                showNotifyDialog();
                break;
        }
    }

    /**
     * Keeps a single dialog instance and does not call show again while it is already on screen.
     */
    private void showNotifyDialog() {
        if (customNotifyDialog == null) {
            customNotifyDialog = new RiskTestDialog.Builder(getActivity())
                    .setMessage(dialogContent)
                    .create("investment");
        }
        if (!customNotifyDialog.isShowing()) {
            customNotifyDialog.show();
        }
    }

    /**
     * Height of the last item measured in setListViewHeightBasedOnChildren; it keeps its earlier
     * value if the loop does not run.
     */
    private int measuredHeight;

    /**
     * Makes the ListView tall enough for all rows so it does not scroll inside its parent.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // The adapter count includes the footer, so stopping at count-1 measures only the question
        // rows, built directly through riskTestAdapter.
        for (int i = 0; i < listAdapter.getCount() - 1; i++) {
            // item的高度
            View listItem = riskTestAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            measuredHeight = listItem.getMeasuredHeight();
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight() + listView.getDividerHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // The total row height plus dividers, plus the last row's height added once more; with
        // rows of 100 and dividers of 1 across ten rows this is 1010 + 100 = 1110.
        params.height = measuredHeight + totalHeight;
        listView.setLayoutParams(params);
    }

    /**
     * Lets a host replace the default navigation after a successful submit.
     */
    public interface IriskTextPersonalNotify {
        void show();
    }

    /**
     * Must be called before the submit succeeds to take effect, since onSuccess reads notify at
     * that moment.
     */
    public void setShowFragmentListener(IriskTextPersonalNotify mNotify) {
        this.notify = mNotify;
    }
}
