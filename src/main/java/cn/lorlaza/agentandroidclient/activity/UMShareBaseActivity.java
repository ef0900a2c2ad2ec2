/*
 * Base activity that gives subclasses a Umeng share board for WeChat, WeChat Moments, QQ and
 * Qzone. onCreate records which of those apps are installed and builds one ShareAction whose
 * results go to a listener that holds the activity weakly. shareAction checks login, fetches a
 * shop activity's share data from the server and passes it to Share. Share requests runtime
 * permissions on API 23 and up, then opens the board. Activity results are forwarded to the Umeng
 * SDK, and a configuration change closes the board.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShopShareInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopShareInfoBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.Log;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 友盟分享Action
 */
public abstract class UMShareBaseActivity extends BaseActivity {

    /**
     * Static, so one copy is shared by every instance and each onCreate overwrites it. The static
     * listener class reads these flags to pick its failure message.
     */
    private static boolean hasWeixin = false;
    private static boolean hasQQ = false;
    private static boolean hasQzone = false;

    /**
     * Built once in onCreate and used by Share and onConfigurationChanged, so neither may run
     * before onCreate.
     */
    private ShareAction mShareAction;


    private UMShareListener mShareListener;


    public interface ShareActionCallBack {
        void onShare(String agentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener holds the activity through a WeakReference, so a pending share callback
        // does not keep a finished activity reachable.
        mShareListener = new UMShareBaseActivity.CustomShareListener(this);

        /** 是否已安装 微信 QQ
         * */
        hasWeixin = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        hasQQ = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        hasQzone = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE);


        // The display list fixes the four targets shown on the board. The content is attached
        // later, in Share.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener);

    }

    public void Share(String title, String des, String url, UMImage umImage) {
        // Permissions are requested on Android 6.0 (API 23) and up. The board opens in the same
        // call without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        // Both indicator colours parse to black with alpha 0x01, so the page indicator is nearly
        // invisible. Menu items get no background shape.
        config.setIndicatorColor(Color.parseColor("#01000000"), Color.parseColor("#01000000"))
                .setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        // Title, image, text and target URL are set on the same shared ShareAction on every call,
        // then the board opens with the config above.
        mShareAction
                .withTitle(title)
                .withMedia(umImage)
                .withText(des)
                .withTargetUrl(url)
                .open(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Umeng SDK receives results from the external app it opened for a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the configuration changes, such as on rotation.
        mShareAction.close();
    }

    /**
     * 分享店铺活动
     */
    public void shareAction(String agentId) {
        //判断是否登录
        if(isLoginOrGoLogin())
        {

            // Runs only when isLoginOrGoLogin returns true. The request carries the stored token
            // and agentId, and toResponseBody below parses the response.
            OKUtil.getInstcance().postShopShareInfo(new ReqShopShareInfoBody(getToken(),agentId),this,new DialogCallback<ResShopShareInfoBody>(this,true) {


                @Override
                public ResShopShareInfoBody toResponseBody(String data) {
                    return ResShopShareInfoBody.objectFromData(data);
                }

                @Override
                public void onSuccess(ResShopShareInfoBody resShopShareInfoBody, Call call, Response response) {
                    // A null parsed body shows nothing. Otherwise the response's activity name,
                    // description, URL and image URL are passed to Share.
                    if(resShopShareInfoBody!=null) {
                        UMImage umImage = new UMImage(UMShareBaseActivity.this, resShopShareInfoBody.getActivityImgUrl());
                        Share(resShopShareInfoBody.getActivityName(),resShopShareInfoBody.getActivityDes(),resShopShareInfoBody.getUrl(),umImage);
                    }
                }
            });

        }
    }

    /**
     * Static, so it holds no implicit reference to the outer activity and reaches it only through
     * mActivity.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<UMShareBaseActivity> mActivity;

        private CustomShareListener(UMShareBaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // WeChat favourites are matched by enum name and get the 收藏成功 toast. WeChat, Moments,
            // Sina, QQ and Qzone get 分享成功, and other platforms get no toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        || platform == SHARE_MEDIA.SINA
                        || platform == SHARE_MEDIA.QQ
                        || platform == SHARE_MEDIA.QZONE) {
                    Toast.makeText(mActivity.get(), " 分享成功", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // WeChat and Moments failures add that WeChat was not detected when hasWeixin is
            // false. QQ and Qzone failures check hasQQ the same way. Other platforms get no toast.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                if (hasWeixin) {
                    Toast.makeText(mActivity.get(), " 分享失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity.get(), " 分享失败,未检测到微信", Toast.LENGTH_SHORT).show();
                }
            } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                if (hasQQ) {
                    Toast.makeText(mActivity.get(), " 分享失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity.get(), " 分享失败,未检测到QQ", Toast.LENGTH_SHORT).show();
                }
            }
            // The error message is logged only when a Throwable is supplied.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * A cancelled share shows nothing.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }


}
