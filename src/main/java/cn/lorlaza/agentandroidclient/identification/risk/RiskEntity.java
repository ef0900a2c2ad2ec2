/*
 * Holds one questionnaire item. Only number has a setter; title, question and answer have getters
 * only, and Serializable lets the item travel as an Intent or Bundle extra.
 */
package cn.lorlaza.agentandroidclient.identification.risk;

import java.io.Serializable;
import java.util.List;

/**
 * 风险测评的一道题：title、question、answer 来自页面内的 JSON，number 是选中的答案（0 未选，1–5）。
 */
public class RiskEntity implements Serializable {

    private String title;
    private String question;
    private List<String> answer;
    /**
     * Defaults to 0, the unanswered state, on a newly created item.
     */
    private int number;

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
