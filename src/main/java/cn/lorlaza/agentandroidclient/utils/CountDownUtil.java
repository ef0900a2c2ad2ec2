/*
 * Disables a button and counts down the remaining seconds on it. When the timer ends, it
 * re-enables the button with a retry label.
 */
package cn.lorlaza.agentandroidclient.utils;

import android.os.CountDownTimer;
import android.widget.Button;

public class CountDownUtil {

  /**
   * 开启倒计时
   *
   * @param btn                显示倒计时的按钮
   * @param millisInFuture     定时的总计时间
   * @param countDownInterval  计时间隔
   */
  public static void showCountDownTimer(final Button btn, long millisInFuture, long countDownInterval) {
    //设置为禁用
    btn.setEnabled(false);
    new CountDownTimer(millisInFuture, countDownInterval) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division rounds the remaining time down, so 59999 ms shows 59' and anything
        // under a second shows 0'.
        btn.setText(millisUntilFinished / 1000 + "\'");
      }

      @Override
      public void onFinish() {
        //恢复原来的状态
        btn.setText("重新获取");
        //设置为可用
        btn.setEnabled(true);
      }
    }.start();
  }
}
