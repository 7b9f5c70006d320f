/*
 * Lets the user check the balance of a stored-value card, or top it up, using the card number and
 * password. Back, query and recharge clicks all arrive in onViewClicked, which sends the two
 * buttons to checkCardMsg with 1 or 2. Once both inputs pass the empty check, it calls
 * DataUtils.getCardBalance or cardBalanceRecharge. On success a MarkedWordsPop appears at the top
 * of the screen with the balance or a recharge message. Errors show the exception message as a
 * toast. While the popup is showing, the activity takes no touches.
 */
package com.lanmero.sweet.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanmero.sweet.R;
import com.lanmero.sweet.base.BaseActivity;
import com.lanmero.sweet.model.BasicModel;
import com.lanmero.sweet.model.CardBalanceBean;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.view.CustomToast;
import com.lanmero.sweet.view.MarkedWordsPop;

public class CardActivateActivity extends BaseActivity {


    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.titleText)
    TextView titleText;
    @Bind(R.id.common_title)
    RelativeLayout commonTitle;
    @Bind(R.id.marked_words)
    TextView markedWords;
    @Bind(R.id.rl_marked_words)
    RelativeLayout rlMarkedWords;
    @Bind(R.id.edt_card_num)
    EditText edtCardNum;
    @Bind(R.id.edt_card_passwd)
    EditText edtCardPasswd;
    @Bind(R.id.ll_card_msg)
    LinearLayout llCardMsg;
    @Bind(R.id.btn_query)
    Button btnQuery;
    @Bind(R.id.btn_recharge)
    Button btnRecharge;
    @Bind(R.id.rl_card_activate)
    RelativeLayout rlCardActivate;

    /**
     * Set in initView and used as the Context for the popup and the toasts.
     */
    private CardActivateActivity mContext;
    private String cardNum;
    private String cardPasswd;
    private MarkedWordsPop markedWordsPop;

    @Override
    protected int getLay() {
        return R.layout.activity_card_activate;
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void initData() {

        // mContext is assigned in initView, so this relies on initView having run before initData.
        // A single popup instance is reused for both query and recharge results.
        markedWordsPop = new MarkedWordsPop(mContext);
    }

    @Override
    protected void initOper() {
    }

    private void showMsg(String msg) {
        CustomToast.showToast(mContext, msg);
    }

    /**
     * type 1 queries the balance and 2 recharges; any other value passes validation and does
     * nothing.
     */
    private void checkCardMsg(int type) {

        // The card number is checked first, so with both fields empty only the card-number message
        // appears.
        if (TextUtils.isEmpty(edtCardNum.getText())) {
            showMsg("卡号不能为空");
        } else if (TextUtils.isEmpty(edtCardPasswd.getText())) {
            showMsg("卡密不能为空");
        } else {
            if(type==1){
                // The number and password are copied from the inputs only after validation, so
                // these fields hold the values of the most recent valid request.
                cardNum = edtCardNum.getText().toString();
                cardPasswd = edtCardPasswd.getText().toString();
                DataUtils.getCardBalance(cardNum, cardPasswd, new DataUtils.Get<CardBalanceBean>() {
                    @Override
                    public void Errors(Throwable throwable) {
                        showMsg(throwable.getMessage());
                    }

                    @Override
                    public void Success(CardBalanceBean t) {
                        showCardBalance(t);
                    }
                });
            }else if(type==2){
                cardNum = edtCardNum.getText().toString();
                cardPasswd = edtCardPasswd.getText().toString();

                DataUtils.cardBalanceRecharge(cardNum, cardPasswd, new DataUtils.Get<BasicModel>() {
                    @Override
                    public void Errors(Throwable throwable) {
                        showMsg(throwable.getMessage());
                    }

                    @Override
                    public void Success(BasicModel t) {
                        showCardBalanceRecharge();
                    }
                });

            }
        }
    }




    private void showCardBalanceRecharge() {
        // The keyboard opened by the two inputs is closed before the popup appears;
        // getSystemService can return null, hence the check.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        markedWordsPop.setMsg("充值成功");
        // The popup is neither focusable nor outside-touchable, so a touch outside it does not
        // dismiss it. Because dispatchTouchEvent also refuses touches, the activity stays inert
        // while the popup is shown.
        markedWordsPop.setFocusable(false);
        markedWordsPop.setOutsideTouchable(false);
        markedWordsPop.showAtLocation(findViewById(R.id.rl_card_activate), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    private void showCardBalance(CardBalanceBean cardBalanceBean) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

            Double amount = cardBalanceBean.getData().getAmount();
            // The Double is concatenated the way Java prints it, so a balance of 100 shows as
            // "余额：100.0元".
            markedWordsPop.setMsg("余额：" + amount + "元");
        markedWordsPop.setFocusable(false);
        markedWordsPop.setOutsideTouchable(false);
        markedWordsPop.showAtLocation(findViewById(R.id.rl_card_activate), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false drops every touch on the activity window while the popup is up,
        // including touches on the back image and the buttons.
        if (markedWordsPop != null && markedWordsPop.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
    @OnClick({R.id.title_back, R.id.btn_query, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_query:
                checkCardMsg(1);
                break;
            case R.id.btn_recharge:
                checkCardMsg(2);
                break;
        }
    }
}
