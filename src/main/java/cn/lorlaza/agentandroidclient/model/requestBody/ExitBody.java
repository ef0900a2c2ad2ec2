package cn.lorlaza.agentandroidclient.model.requestBody;

/**
 * 退出登录：与 ReqTokenBody 相同，只有 token。
 */
public class ExitBody extends ReqTokenBody {

    public ExitBody(String token) {
        super(token);
    }
}
