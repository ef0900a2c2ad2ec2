/*
 * Turns an HTTP response into a string for the OkGo converter. The JSON envelope is parsed into a
 * ResponseBean, and the header's error code decides the outcome. Code "200" returns the body after
 * DES.decryptDES. "9999" and every other code end in distinct exceptions that carry the header's
 * code and message, so no value is returned in those cases.
 */
package cn.lorlaza.agentandroidclient.network;

import cn.lorlaza.agentandroidclient.exception.ErrorCode9999Exception;
import cn.lorlaza.agentandroidclient.exception.ErrorCodeException;
import cn.lorlaza.agentandroidclient.utils.LogUtil;

import com.lzy.okgo.convert.Converter;

import okhttp3.Response;

/**
 * 解析响应：错误码为200时解密并返回body，否则抛出对应的错误码异常。
 */

public class JsonConvert implements Converter<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        String result=null;
        // OkHttp's body().string() consumes the stream, so the body can be read only this once.
        String bo= response.body().string();
        ResponseBean userBean = ResponseBean.objectFromData(bo);
        LogUtil.e("response="+bo);
        String errorcode=userBean.getHeader().getErrorCode();
        // The codes are compared as exact strings, so a value such as " 200" would fall through to
        // the generic exception.
        if(errorcode.equals("200")){
            result= DES.decryptDES(userBean.getBody(),"CHANGEME");
            LogUtil.e("result="+result);
        }else if(errorcode.equals("9999")){
            throw new ErrorCode9999Exception(userBean.getHeader().getErrorCode(),userBean.getHeader().getErrorMsg());
        }else{
            throw new ErrorCodeException(userBean.getHeader().getErrorCode(),userBean.getHeader().getErrorMsg());
        }
        return result;
    }
}
