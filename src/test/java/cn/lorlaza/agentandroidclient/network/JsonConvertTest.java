/*
 * Feeds JsonConvert.convertSuccess hand-built OkHttp responses and checks what each header
 * errorCode yields. Each response has HTTP status 200 with a JSON header and a string body, so
 * only errorCode chooses between returning the body and throwing, and 9999 must come out as its
 * own exception type.
 */
package cn.lorlaza.agentandroidclient.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.lorlaza.agentandroidclient.exception.ErrorCode9999Exception;
import cn.lorlaza.agentandroidclient.exception.ErrorCodeException;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The response protocol as the app reads it: errorCode 200 gives the decrypted body, others throw. */
public class JsonConvertTest {

    private static Response answer(String code, String msg, String body) {
        // The three values are pasted in unescaped, so the tests keep them free of quotes and
        // backslashes.
        String json = "{\"header\":{\"errorCode\":\"" + code + "\",\"errorMsg\":\"" + msg + "\"},\"body\":\"" + body + "\"}";
        return new Response.Builder().request(new Request.Builder().url("http://www.app.example/x.htm").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    @Test
    public void code200GivesTheBodyDecryptedWithTheResponseKey() throws Exception {
        // Non-ASCII text and the characters + / = must come back unchanged from the
        // encrypt-then-decrypt round trip.
        String plain = "{\"name\":\"张三\",\"token\":\"t+/=\"}";
        assertEquals(plain, new JsonConvert().convertSuccess(answer("200", "ok", DES.encryptDES(plain, "CHANGEME"))));
    }

    @Test
    public void code9999AndOtherCodesThrowWithTheServersMessage() throws Exception {
        try {
            new JsonConvert().convertSuccess(answer("9999", "请重新登录", ""));
            fail();
        } catch (ErrorCode9999Exception e) {
            assertEquals("请重新登录", e.getErrorMsg());
        }
        try {
            new JsonConvert().convertSuccess(answer("1001", "密码错误", ""));
            fail();
        } catch (ErrorCodeException e) {
            // The 9999 exception can also be caught here, so this check keeps code 1001 from being
            // reported as the 9999 case.
            assertTrue(!(e instanceof ErrorCode9999Exception));
            assertEquals("1001", e.getErrorCode());
            assertEquals("密码错误", e.getMessage());
        }
    }
}
