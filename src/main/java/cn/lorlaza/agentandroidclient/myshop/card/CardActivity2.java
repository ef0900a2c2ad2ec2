/*
 * An empty class marked deprecated, with no fields or methods.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

@Deprecated
public class CardActivity2 {
}
