/*
 * Callback receiving user info; MainActivity updates its product tab from it.
 */
package cn.lorlaza.agentandroidclient.activity;

import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;

public interface OnUserMoreChangeListener {
    void action(ResUserMoreBody resUserMoreBody);
}
