/*
 * Holds two lists: adapterList starts empty, and testList exists only when the int constructor
 * fills it with that many nulls. clear empties both lists and sets them to null, so after clear
 * both getters return null until a setter is called.
 */
package cn.lorlaza.agentandroidclient.myshop;

import java.util.ArrayList;
import java.util.List;

public class DataCollection<T> {
    // 给适配器准备的数据
    List<T> adapterList = new ArrayList<>();
    // 给测试准备的数据
    List<T> testList;

    public DataCollection() {
    }

    /**
     * Worked example: new DataCollection(3) gives testList [null, null, null]; 0 gives an empty
     * list.
     */
    public DataCollection(int i) {
        testList = new ArrayList<>();
        for (int j = 0; j < i; j++) {
            testList.add(null);
        }
    }

    public List<T> getAdapterList() {
        return adapterList;
    }

    public void setAdapterList(List<T> adapterList) {
        this.adapterList = adapterList;
    }

    public List<T> getTestList() {
        return testList;
    }

    public void setTestList(List<T> testList) {
        this.testList = testList;
    }

    /**
     * After this call both fields are null, not empty lists.
     */
    public void clear() {
        if (adapterList != null) {
            adapterList.clear();
            adapterList = null;
        }
        if (testList != null) {
            testList.clear();
            testList = null;
        }

    }
}
