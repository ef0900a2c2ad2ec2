/*
 * Shows an app-update dialog and, on confirm, either installs an already-downloaded APK or
 * downloads it with OkGo and then installs it. Callers call `setBean` before `create`, because
 * `create` fills the views from that bean and casts the context to `Activity`. The Builder is both
 * the click listener and the owner of every view reference, so `onClick` and the download callback
 * depend on `create` having run. A successful install hands off to the installer and exits the
 * app; a failed download deletes the partial file and brings back the description view.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ActivityManager;
import cn.lorlaza.agentandroidclient.model.UpdateAppBody;
import cn.lorlaza.agentandroidclient.utils.AppUtil;
import cn.lorlaza.agentandroidclient.utils.FileUtil;
import cn.lorlaza.agentandroidclient.utils.SDCardUtil;
import cn.lorlaza.agentandroidclient.widget.RoundProgressBar;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class UpdateAppDialog extends Dialog{

    public UpdateAppDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public UpdateAppDialog(Context context) {
        super(context);
    }

    /**
     * View fields are assigned only in `initView`, and `dialog` only in `create`, so clicks and
     * the download callbacks depend on `create` having been called first.
     */
    public static class Builder implements View.OnClickListener{
        private Context context;
        private UpdateAppBody appBean;
        UpdateAppDialog dialog;
        TextView tv_cancel;
        TextView tv_enter;
        AutoLinearLayout ll_pb;
        AutoLinearLayout ll_content;
        RoundProgressBar rpb;
        TextView tv_title;
        TextView tv_content;
        View view_divider;
        ImageView iv_right;
        FileUtil fileUtil;
        public Builder(Context context){
            this.context=context;
        }


        public Builder setBean(UpdateAppBody appBean) {
            this.appBean = appBean;
            return this;
        }

        /**
         * Reads `appBean` through `initView`, so `setBean` must come first; the context must be an
         * `Activity` because of the cast below.
         */
        public UpdateAppDialog create() {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            dialog = new UpdateAppDialog(context,R.style.Dialog);

            View layout = inflater.inflate(R.layout.dialog_update, null,true);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            initView(layout,appBean);

            WindowManager windowManager = ((Activity)context).getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams  lp = dialog.getWindow().getAttributes();
            // The dialog is 80% of the display width; for example, 1080 px gives (int)(864.0) =
            // 864 px.
            lp.width = (int)(display.getWidth() * 0.8);
            dialog.getWindow().setAttributes(lp);
            // Back presses and outside touches do not close it, so the cancel button, which is
            // hidden for forced updates, is the only way out without installing.
            dialog.setCancelable(false);
            return dialog;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_update_tv_cancel:
                    dialog.dismiss();
                    break;
                case R.id.dialog_update_tv_enter:
                 loadLoadApp();
                    break;
            }
        }

        /**
         * Resolves the APK path, installs at once if the file already exists, and otherwise clears
         * the download folder and starts the download.
         */
        private void loadLoadApp() {
            if (fileUtil==null){
                fileUtil=FileUtil.init();
            }
            String hzagentPath ="";
            // Uses the SD card when it is available and falls back to the root directory; the same
            // `hzagent/download/` subfolder is used either way, so the existence check and the
            // download target always match.
            if (SDCardUtil.isSDCardEnable()){
                hzagentPath=SDCardUtil.getSDCardPath()+"hzagent/download/";
            }else {
                hzagentPath=SDCardUtil.getRootDirectoryPath()+"hzagent/download/";
            }
            // Turns the new version into a file name, for example "2.3.1" gives "2.3.1.apk";
            // `getName()` keeps only the last path segment, so the name cannot point into a
            // subfolder.
            String apkName=new File(appBean.getNewVersion()+".apk").getName();
            String apkPath=hzagentPath+apkName;
            if (fileUtil.IsExist(apkPath)){
                AppUtil.install(context,apkPath);
                dialog.dismiss();
                ActivityManager.getInstance().AppExit(context);
            }else {
                // Emptying the folder first removes APKs from earlier versions, so only the file
                // being downloaded remains there.
                fileUtil.delAllFile(hzagentPath);

                // Hides the description and shows the progress area; `onError` reverses this swap.
                ll_content.setVisibility(View.INVISIBLE);
                ll_pb.setVisibility(View.VISIBLE);

                GetRequest request = OkGo.get(appBean.getAppUrl())
                        .tag(this);
                request.execute(getFileCallback(hzagentPath,apkName));
            }

        }

        public FileCallback getFileCallback(String path, String apkName) {
            FileCallback fileCallback=new FileCallback(path, apkName) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    // Swaps the progress ring for the done icon before handing the file to the
                    // installer.
                    rpb.setVisibility(View.INVISIBLE);
                    iv_right.setVisibility(View.VISIBLE);
                    AppUtil.install(context,file);
                    dialog.dismiss();
                    ActivityManager.getInstance().AppExit(context);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A part-downloaded file would be installed as it is on the next tap.
                    fileUtil.delAllFile(path);
                    ll_pb.setVisibility(View.INVISIBLE);
                    ll_content.setVisibility(View.VISIBLE);
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    // Multiplying before dividing keeps the integer percentage; for example,
                    // 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25, whereas
                    // dividing first would give 0.
                    rpb.setProgress((int)(currentSize*100/totalSize));
                }
            };
            return fileCallback;
        }

        /**
         * Caches every view the Builder later toggles, starts with the description visible and the
         * progress area hidden, and routes both buttons to `onClick`.
         */
        private void initView(View v, UpdateAppBody bean) {
            ll_pb= (AutoLinearLayout) v.findViewById(R.id.dialog_update_ll_progress);
            ll_pb.setVisibility(View.INVISIBLE);

            ll_content= (AutoLinearLayout) v.findViewById(R.id.dialog_update_ll_content);
            ll_content.setVisibility(View.VISIBLE);

            iv_right= (ImageView) v.findViewById(R.id.dialog_update_iv_ok);
            iv_right.setVisibility(View.GONE);
            rpb= (RoundProgressBar) v.findViewById(R.id.dialog_update_roundpb);
            view_divider = v.findViewById(R.id.dialog_update_v_divider);

            tv_title= (TextView) v.findViewById(R.id.dialog_update_tv_title);

            tv_content= (TextView) v.findViewById(R.id.dialog_update_tv_content);
            tv_content.setText(bean.getDes());

            tv_cancel= (TextView) v.findViewById(R.id.dialog_update_tv_cancel);
            tv_enter= (TextView) v.findViewById(R.id.dialog_update_tv_enter);
            tv_cancel.setOnClickListener(this);
            tv_enter.setOnClickListener(this);
            // Only the exact string "1" counts as a forced update and hides cancel together with
            // its divider; any other value shows both.
            if (appBean.getForceUpdate().equals("1")){
                view_divider.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            }else {
                view_divider.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.VISIBLE);
            }

        }
    }
}
