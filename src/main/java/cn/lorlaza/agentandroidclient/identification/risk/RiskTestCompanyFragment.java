/*
 * Presents a fixed 19-question corporate risk-tolerance questionnaire in a ListView, scores the
 * answers and submits the resulting level. onCreate builds one score table per question, and
 * getData parses the embedded question JSON and hands it to RiskTestAdapter. Choices come back
 * through solve, the NumberCallBack method given to the adapter, which records each one in
 * listResult. Once listResult holds an entry for every question, the footer button becomes
 * clickable; onClick then runs getScore, maps the sum to level 1, 2 or 3 and posts it with the
 * stored token. On success it either calls the registered IriskTestCompanyNotify listener or
 * replaces the R.id.frame content with RiskStateFragment, passing along the textAgain argument.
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
import cn.lorlaza.agentandroidclient.model.requestBody.RiskTestBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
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

public class RiskTestCompanyFragment extends BaseFragment implements RiskTestAdapter.NumberCallBack, View.OnClickListener {
    /**
     * Score tables indexed by question position: entry j is an int[5] whose element k is the
     * points for answer number k+1. It is a raw List, so getScore casts each element back to
     * int[].
     */
    List lists = new ArrayList();
    /**
     * Question entities parsed in getData, in the same order as lists; solve stores the chosen
     * answer number on the entity at the reported position.
     */
    List<RiskEntity> list;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Lives in the footer layout rather than the fragment root, so it is looked up by hand in
     * onViewCreated instead of through ButterKnife.
     */
    Button btnNext;
    /**
     * Each non-zero answer appends one single-entry map from question position to 1-based answer
     * number. A repeated answer to the same position replaces the earlier map, and getScore adds
     * up every map.
     */
    List<Map<Integer, Integer>> listResult = new ArrayList<Map<Integer, Integer>>();
    /**
     * Kept as a field because setListViewHeightBasedOnChildren calls its getView directly,
     * bypassing the footer wrapper the ListView puts around it.
     */
    RiskTestAdapter riskTestAdapter;
    /**
     * Holds the total from the last getScore call; onClick reads it right after to pick the level.
     */
    int sum;
    @BindView(R.id.line_attention)
    LinearLayout lineAttention;
    private View footView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_risk_test;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each array gives the points for answers A to E of one question, with A for Q1 through S
        // for Q19. Zeros appear both for answers that score nothing and in slots beyond a
        // question's answer count; getScore only reads the slot of a chosen answer.
        int[] A = {5, 2, 4, 6, 0};
        int[] B = {1, 2, 3, 5, 0};
        int[] C = {1, 2, 3, 4, 0};
        int[] D = {1, 2, 3, 4, 0};
        int[] E = {3, 2, 1, 0, 0};
        int[] F = {1, 3, 4, 5, 0};
        int[] G = {6, 6, 6, 0, 0};
        int[] H = {1, 3, 7, 0, 0};
        int[] I = {1, 2, 3, 4, 0};
        int[] J = {1, 2, 3, 4, 0};
        int[] K = {1, 3, 4, 6, 0};
        int[] L = {0, 1, 2, 4, 6};
        int[] M = {1, 2, 3, 4, 0};
        int[] N = {1, 3, 5, 0, 0};
        int[] O = {0, 2, 4, 6, 0};
        int[] P = {2, 4, 5, 6, 6};
        int[] Q = {0, 2, 4, 6, 0};
        int[] R = {0, 1, 3, 5, 7};
        int[] S = {3, 5, 4, 0, 0};
        // The add order must match the question order in getData's JSON, because getScore finds a
        // table by the same position index that solve records.
        lists.add(A);
        lists.add(B);
        lists.add(C);
        lists.add(D);
        lists.add(E);
        lists.add(F);
        lists.add(G);
        lists.add(H);
        lists.add(I);
        lists.add(J);
        lists.add(K);
        lists.add(L);
        lists.add(M);
        lists.add(N);
        lists.add(O);
        lists.add(P);
        lists.add(Q);
        lists.add(R);
        lists.add(S);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the @BindView fields and routes line_attention clicks to onClick.
        ButterKnife.bind(this, rootView);
        // Inflated without a parent; it is attached only when onViewCreated adds it as a list
        // footer.
        footView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_risk_test_footer, null, false);
        return rootView;
    }

    /**
     * Read from the arguments with an empty-string default, and only forwarded to
     * RiskStateFragment after a successful submission.
     */
    private String textAgain;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            textAgain = getArguments().getString("textAgain","");
        }


        // The footer button's clicks go to this fragment's onClick, the same method ButterKnife
        // uses for line_attention, so onClick dispatches on the view id.
        btnNext = (Button) footView.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        // Added before getData calls setAdapter, as older platform versions require, so the
        // ListView wraps the adapter together with the footer; setListViewHeightBasedOnChildren
        // relies on that extra footer item in the count.
        listView.addFooterView(footView);

        getData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }


    /**
     * Rebuilds list from scratch on every call, binds a new RiskTestAdapter that reports choices
     * back to solve, then fixes the ListView height from the measured rows.
     */
    public void getData() {
        list = new ArrayList<>();
        // The nineteen questions, in the same order as the score tables in lists; each answer's
        // letter prefix is part of its text, not a key the scoring uses.
        String json = " [ {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q1:贵单位的性质:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:国有企事业单位\",\n" +
                "            \"B:非上市民营企业\",\n" +
                "            \"C:外资企业\",\n" +
                "            \"D:上市公司\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q2:贵单位的净资产规模为:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:500万元以下\",\n" +
                "            \"B:500万元-1000万元\",\n" +
                "            \"C:1000万元-1亿元\",\n" +
                "            \"D:超过1亿元\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q3:贵单位年营业收入为:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:500万元以下\",\n" +
                "            \"B:500万元-1000万元\",\n" +
                "            \"C:1000万元-1亿元\",\n" +
                "            \"D:超过 1 亿元\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q4:贵单位可用于对外投资金融产品的资产为:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:300万元以内\",\n" +
                "            \"B:300万元-1000万元\",\n" +
                "            \"C:1000万元-3000万元\",\n" +
                "            \"D:超过3000万元\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q5:贵单位是否有尚未清偿的数额较大的债务？如有,主要是:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:银行贷款\",\n" +
                "            \"B:公司债券或企业债券\",\n" +
                "            \"C:通过担保公司等中介机构募集的借款\",\n" +
                "            \"D:民间借贷\",\n" +
                "            \"E:没有数额较大的债务\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q6:对于华禾产品投资工作,贵单位打算配置怎样的人员力量:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:一名兼职人员(包括负责人自行决策)\",\n" +
                "            \"B:一名专职人员\",\n" +
                "            \"C:多名兼职或专职人员，相互之间分工不明确\",\n" +
                "            \"E:多名兼职或专职人员，相互之间有明确分工\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q7:贵单位所配置的负责私募投资工作的人员是否符合以下情况:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:现在或此前曾从事金融、经济或财会等与金融产品投资相关的工作超过两年\",\n" +
                "            \"B:已取得金融、经济或财会等与金融产品投资相关专业学士以上学位\",\n" +
                "            \"C:取得证券从业资格、期货从业资格、注册会计师证书(CPA)或注册金融分析师证书(CFA)中的一项及以上\",\n" +
                "            \"D:本单位所配置的人员不符合以上任何一项描述\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q8:贵单位是否建立了金融产品投资相关的管理制度:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:没有。因为要保证操作的灵活性\",\n" +
                "            \"B:已建立。包括了分工和授权的要求，但未包括投资风险控制的规则\",\n" +
                "            \"C:已建立。包括了分工与授权、风险控制等一系列与金融产品投资有关的规则\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q9:贵单位的投资经验可以被概括为:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:有限:除银行活期账户和定期存款外,基本没有其他投资经验\",\n" +
                "            \"B:一般:除银行活期账户和定期存款外,购买过基金、保险等理财产品,但还需要进一步的指导\",\n" +
                "            \"C:丰富:本单位具有相当投资经验,参与过股票、基金等产品的交易,并倾向于自己做出投资决策\",\n" +
                "            \"D:非常丰富:本单位对于投资非常有经验,参与过私募产品等较高风险产品的交易\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q10:有一位投资者一个月内做了15笔交易(同一品种买卖各一次算一笔),贵单位认为这样的交易频率:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:太高了\",\n" +
                "            \"B:偏高\",\n" +
                "            \"C:正常\",\n" +
                "            \"D:偏低\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q11:过去一年时间内,您购买的不同金融产品(含同一类型的不同金融产品)的数量是:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:5个以下\",\n" +
                "            \"B:6至10个\",\n" +
                "            \"C:11至15个\",\n" +
                "            \"D:16个以上\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q12:以下金融产品,贵单位投资经验在两年以上的有:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:银行存款\",\n" +
                "            \"B:债券、货币市场基金、债券型基金或其它固定收益类产品\",\n" +
                "            \"C:股票、混合型基金、偏股型基金、股票型基金等权益类投资品种\",\n" +
                "            \"D:期货、融资融券\",\n" +
                "            \"E:私募产品\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q13:如果贵单位曾经从事过金融产品投资，在交易较为活跃的月份，平均月交易额大概是多少:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:100万元以内\",\n" +
                "            \"B:100万元-300万元\",\n" +
                "            \"C:300万元-1000万元\",\n" +
                "            \"D:1000万元以上\",\n" +
                "            \"E:从未投资过金融产品\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q14:贵单位用于私募产品投资的大部分资金不会用作其它用途的时间段为:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:短期——0到1年\",\n" +
                "            \"B:中期——1到5年\",\n" +
                "            \"C:长期——5年以上\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q15:贵单位进行投资时的首要目标是:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:资产保值,我不愿意承担任何投资风险\",\n" +
                "            \"B:尽可能保证本金安全,不在乎收益率比较低\",\n" +
                "            \"C:产生较多的收益,可以承担一定的投资风险\",\n" +
                "            \"D:实现资产大幅增长,愿意承担很大的投资风险\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q16:贵单位希望投资的私募产品去投资哪些品种?\",\n" +
                "        \"answer\": [\n" +
                "            \"A:含债券、货币市场基金、债券基金\",\n" +
                "            \"B:含股票、混合型基金、偏股型基金、股票型基金\",\n" +
                "            \"C:含期货、融资融券\",\n" +
                "            \"D:含复杂金融产品\",\n" +
                "            \"E:含其他产品\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q17:贵单位认为自己能承受的最大投资损失是多少?\",\n" +
                "        \"answer\": [\n" +
                "            \"A:10%以内\",\n" +
                "            \"B:10%-30%\",\n" +
                "            \"C:30%-50%\",\n" +
                "            \"D:超过50%\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q18:假设有两种不同的投资:投资A预期获得5%的收益,有可能承担非常小的损失;投资B预期获得20%的收益,但有可能面临25%甚至更高的亏损。您将您的投资资产分配为:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:全部投资于A\",\n" +
                "            \"B:大部分投资于A\",\n" +
                "            \"C:两种投资各一半\",\n" +
                "            \"D:大部分投资于B\",\n" +
                "            \"E:全部投资于B\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"title\": \"\",\n" +
                "        \"question\": \"Q19:贵单位参与私募产品投资的主要目的是什么:\",\n" +
                "        \"answer\": [\n" +
                "            \"A:闲置资金保值增值\",\n" +
                "            \"B:获取主营业务以外的投资收益\",\n" +
                "            \"C:现货套期保值、对冲主营业务风险\"\n" +
                "        ]\n" +
                "    }\n" +
                "]";

        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<RiskEntity>>() {
        }.getType();
        // Gson maps each object onto RiskEntity through the TypeToken's generic list type; the
        // entities are then copied into list in order.
        ArrayList<RiskEntity> entitys = gson.fromJson(json, listType);
        for (RiskEntity entity : entitys) {
            list.add(entity);
        }

        riskTestAdapter = new RiskTestAdapter(getContext(), list, this);
        listView.setAdapter(riskTestAdapter);
        // Runs after setAdapter so there is an adapter whose rows can be measured.
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Records one answer: number is the 1-based choice and position the question index 0 to 18.
     * For example choosing C on Q3 arrives as (3, 2) and leaves a single map {2=3} for that
     * question in listResult. A number of 0 updates the entity but leaves listResult unchanged,
     * and a position of 19 or more throws ArrayIndexOutOfBoundsException from arrResult.
     */
    @Override
    public void solve(int number, int position) {
        list.get(position).setNumber(number);

        // Only the slot for this position is filled, so the loop below acts on at most that one
        // index.
        int[] arrResult = new int[19];
        arrResult[position] = number;
        for (int i = 0; i < arrResult.length; i++) {
            if (arrResult[i] != 0) {
                // Drops any earlier map for this question before adding the new one, keeping one
                // entry per question; removing through the iterator avoids a
                // ConcurrentModificationException.
                for (Iterator<Map<Integer, Integer>> it = listResult.iterator(); it.hasNext(); ) {
                    if (it.next().containsKey(i)) {
                        it.remove();
                    }
                }
                Map<Integer, Integer> map = new HashMap<>();
                map.put(i, arrResult[i]);
                listResult.add(map);
            }
        }

        // Each question keeps at most one entry, so the count reaches 19 once every question is
        // answered and the button is enabled then. Nothing here disables it again.
        if (listResult.size() == 19) {
            // Only makes the button clickable and restyles it; onClick still checks the count
            // itself.
            btnNext.setClickable(true);
            btnNext.setBackgroundResource(R.drawable.selector_btn);
        }
    }

    /**
     * 获取分数总和
     */
    public void getScore() {
        // Sums, for every recorded answer, the entry at index value−1 of its question's table. The
        // outer loop over tables only pairs each key with its table, so a key outside 0 to 18 adds
        // nothing. For example answers Q1=D and Q8=C add A[3] + H[2] = 6 + 7 = 13. A value must
        // lie in 1 to 5 to stay inside the five-slot table.
        sum = 0;
        for (int j = 0; j < lists.size(); j++) {
            for (int i = 0; i < listResult.size(); i++) {
                //获取key和value
                Map<Integer, Integer> map = listResult.get(i);
                for (Iterator<Integer> iter = map.keySet().iterator(); iter.hasNext(); ) {
                    int key = (int) iter.next();
                    int value = (int) map.get(key);
                    if (key == j) {
                        int[] arr = (int[]) lists.get(j);
                        int score = arr[value - 1];
                        sum += score;
                    }
                }
            }
        }

    }

    @Override
    @OnClick(R.id.line_attention)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Checks completeness again, showing a toast and submitting nothing while any
                // question lacks an answer.
                if (listResult.size() < 19) {
                    ToastUtil.showShort(getActivity(), "您的题目没有答完，请继续答题");
                    return;
                } else {
                    getScore();
                    // Level thresholds on the sum: below 40 is 1, 40 to 75 inclusive is 2, above
                    // 75 is 3, so 39 gives 1, 40 and 75 give 2, and 76 gives 3. The level is
                    // posted as a string together with the token read through SharedpUtil from the
                    // user table, which defaults to an empty string.
                    int level = 0;
                    if (sum < 40) {
                        level = 1;
                    } else if (sum >= 40 && sum <= 75) {
                        level = 2;
                    } else if (sum > 75) {
                        level = 3;
                    }
                    // 提交风险评估等级，成功后进入风险评估状态页
                    OKUtil.getInstcance().postUser("http://app.example/mobile/app/user//auth/", "commitRiskAssessment",
                            new RiskTestBody((String) SharedpUtil.get(getActivity(), SharedpUtil.TableName.user, "token", ""),
                                    String.valueOf(level)), this, new DialogCallback<ResponseBodyBean>(getActivity(), false) {
                                // Returns no parsed body; onSuccess never reads responseBody, only
                                // acts on the request having succeeded.
                                @Override
                                public ResponseBodyBean toResponseBody(String content) {
                                    return null;
                                }

                                @Override
                                public void onSuccess(ResponseBodyBean responseBody, Call call, Response response) {
                                    // A registered listener takes over the success path entirely;
                                    // without one the content of R.id.frame is replaced with
                                    // RiskStateFragment carrying textAgain.
                                    if (notify != null) {
                                        notify.show();
                                    } else {
                                        RiskStateFragment riskStateFragment = new RiskStateFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("textAgain", textAgain);
                                        riskStateFragment.setArguments(bundle);
                                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, riskStateFragment).commit();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // Shows the exception message as a toast; nothing is retried,
                                    // so the user must tap the button again.
                                    ToastUtil.showShort(getActivity(), e.getMessage());
                                }
                            });
                    // Ends the btn_next case; the incomplete branch already returned, so there is
                    // no fall-through into line_attention.
                    break;
                }
            case R.id.line_attention:
                showNotifyDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Created on first use in showNotifyDialog and reused afterwards.
     */
    CustomNotifyDialog customNotifyDialog;
    /**
     * Notice text shown in the dialog opened from line_attention.
     */
    public static final String dialogContent =
            "本问卷旨在了解贵单位可承受的风险程度等情况，借此协助贵单位选择合适的金融产品或金融服务类别，以符合贵单位的风险承受能力。\n" +
                    "风险承受能力评估是本公司向客户履行适当性职责的一个环节，其目的是使本公司所提供的华禾产品与贵单位的风险承受能力等级相匹配。\n" +
                    "本公司特别提醒贵单位：本公司向客户履行风险承受能力评估等适当性职责，并不能取代贵单位自己的投资判断，也不会降低华禾产品的固有风险。同时，与华禾产品相关的投资风险、履约责任以及费用等将由贵单位自行承担。\n" +
                    "本公司提示贵单位：本公司根据贵单位提供的信息对贵单位进行风险承受能力评估，开展适当性工作。贵单位应当如实提供相关信息及证明材料，并对所提供的信息和证明材料的真实性、准确性、完整性负责。\n" +
                    "本公司建议：当贵单位的各项状况发生重大变化时，需对贵单位所投资的华禾产品及时进行重新审视，以确保贵单位的投资决定与贵单位可承受的投资风险程度等实际情况一致。\n" +
                    "本公司在此承诺，对于贵单位在本问卷中所提供的一切信息，本公司将严格按照法律法规要求承担保密义务。除法律法规规定的有权机关依法定程序进行查询以外，本公司保证不会将涉及贵单位的任何信息提供、泄露给任何第三方，或者将相关信息用于违法、不当用途。";

    private void showNotifyDialog() {
        // Built once with the notice text; later calls reuse the same dialog instance.
        if (customNotifyDialog == null) {
            customNotifyDialog = new RiskTestDialog.Builder(getActivity()).setMessage(
                    dialogContent).create("investment");
        }
        // Only calls show() when the dialog is not already on screen.
        if (!customNotifyDialog.isShowing()) {
            customNotifyDialog.show();
        }
    }

    /**
     * Height of the last row measured in setListViewHeightBasedOnChildren; that method reads it
     * again for the final height.
     */
    private int measuredHeight;

    /**
     * Gives the ListView an explicit height computed from its measured rows.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Returns without changes when no adapter is set yet.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // getAdapter returns the footer-wrapping adapter, so getCount() is the question count plus
        // the footer; stopping at count−1 measures only question rows, each through
        // riskTestAdapter.getView with i taken as the question position.
        for (int i = 0, len = listAdapter.getCount() - 1; i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = riskTestAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // measure(0, 0) passes UNSPECIFIED for width and height, so each row reports its
            // natural size; the last row measured stays in measuredHeight.
            measuredHeight = listItem.getMeasuredHeight();
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight() + listView.getDividerHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Final height is the last row's height twice, plus the summed row-and-divider heights,
        // plus 50 px; the footer row itself is never measured. For example 19 rows of 100 px with
        // 2 px dividers give 1938, and 200 + 1938 + 50 = 2188 px.
        params.height = measuredHeight * 2 + totalHeight + 50;

        listView.setLayoutParams(params);
    }

    /**
     * Optional success hook set through setShowFragmentListener; while null, onSuccess navigates
     * to RiskStateFragment.
     */
    private IriskTestCompanyNotify notify;

    /**
     * Lets the host handle a successful submission in place of the default navigation.
     */
    public interface IriskTestCompanyNotify {
        void show();
    }

    /**
     * Takes effect for any response that arrives after this call, since onSuccess reads the field
     * then; passing null restores the default navigation.
     */
    public void setShowFragmentListener(IriskTestCompanyNotify notify) {
        this.notify = notify;
    }
}
