/*
 * In-memory holder for the current user's details, starting from an empty body; App replaces it at
 * startup, and nothing here saves it.
 */
package cn.lorlaza.agentandroidclient.appliction;

import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;

/**
 * 运行时数据（内存中）
 */
public class RuntimeConfig {

    private ResUserMoreBody resUserMoreBody = new ResUserMoreBody();

    public ResUserMoreBody getResUserMoreBody() {
        return resUserMoreBody;
    }

    public void setResUserMoreBody(ResUserMoreBody resUserMoreBody) {
        this.resUserMoreBody = resUserMoreBody;
    }
}
