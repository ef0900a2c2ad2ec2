/*
 * Empty serializable base for response body types; it declares no fields.
 */
package cn.lorlaza.agentandroidclient.network;

import java.io.Serializable;

public class ResponseBodyBean implements Serializable {
}
