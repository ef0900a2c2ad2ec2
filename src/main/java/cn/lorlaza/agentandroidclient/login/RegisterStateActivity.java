/*
 * Shows the investor confirmation letter and submits the user's confirmation. Confirm posts the
 * current token; when the server answers "Y", the cached user info in the App runtime config is
 * marked confirmed, and the screen finishes with result code 2 so the caller can react. Any other
 * answer leaves the screen open, and the back icon finishes without setting a result.
 */
package cn.lorlaza.agentandroidclient.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ResSubmitBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterStateActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    ImageView imageView;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title views are looked up by hand, and the back icon gets this activity as its click
        // listener.
        imageView =(ImageView)findViewById(R.id.title_left);
        titleView=(TextView)findViewById(R.id.title_title);
        imageView.setOnClickListener(this);
        titleView.setText("合格投资人确认函");


        // Binding fills the confirm button field and attaches the @OnClick handler for both ids.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_state;
    }


    @OnClick({R.id.btn_confirm,R.id.title_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                httpCommit();
                break;
            case R.id.title_left:
                finish();
                break;
        }

    }

    private void httpCommit(){

        OKUtil.getInstcance().postSubmitConfirmation( new ReqTokenBody(getToken()), this, new DialogCallback<ResSubmitBody>(this, true){
            @Override
            public void onSuccess(ResSubmitBody resSubmitBody, Call call, Response response) {

                // Only "Y" closes the screen; any other value leaves it open with no message.
                if (resSubmitBody.getIsCon().equals("Y")) {

                    // Keeps the in-memory user info in step with the server so later reads see the
                    // confirmation.
                    App.getApplication().getmRuntimeConfig().getResUserMoreBody().setIsCon("Y");

                    // Result code 2 with an empty intent tells the launching activity that the
                    // confirmation succeeded.
                    setResult(2, new Intent());
                    finish();
                }
            }

            @Override
            public ResSubmitBody toResponseBody(String json) {
                return ResSubmitBody.objectFromData(json);
            }

        });

    }

}
