/*
 * Looks up an order by the number typed into edt_order_num and reveals a fixed order panel on a
 * match. One listener handles both the back image, which finishes the activity, and the search
 * button, which hides the soft keyboard and then compares the text. The comparison accepts exactly
 * two spellings of one order number. Anything else hides the panel and shows a "no results" toast.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanmero.sweet.R;

public class FoodOrginActivity extends Activity {

    private Context context;
    private ImageView ivBack;
    private EditText edtOrderNum;
    private Button btnSearch;
    private LinearLayout llOrder;
    private LinearLayout llGoods;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.goods_title_back:
                    FoodOrginActivity.this.finish();
                    break;
                case R.id.btn_search:
                    closeKeyboard();
                    // There is no trimming and no general case folding: only the all-upper and
                    // all-lower spellings match, and surrounding spaces make the search fail.
                    if("ZM839455".equals(edtOrderNum.getText().toString()) || "zm839455".equals(edtOrderNum.getText().toString())) {
                        llOrder.setVisibility(View.VISIBLE);
                    }else{
                        llOrder.setVisibility(View.GONE);
                        Toast.makeText(context,"查无结果",Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_orgin);
        findView();
    }

    private void findView() {
        // context is this activity; it is used later for the toast.
        context = this;
        ivBack = (ImageView) findViewById(R.id.goods_title_back);
        edtOrderNum = (EditText) findViewById(R.id.edt_order_num);
        btnSearch = (Button) findViewById(R.id.btn_search);
        llOrder = (LinearLayout) findViewById(R.id.ll_order);
        llGoods = (LinearLayout) findViewById(R.id.ll_goods);

        ivBack.setOnClickListener(listener);
        btnSearch.setOnClickListener(listener);
        llGoods.setOnClickListener(listener);
    }

    private void closeKeyboard() {
        // peekDecorView returns null before the window's decor exists; in that case there is no
        // window token and nothing to hide.
        View view = getWindow().peekDecorView();//用來打開或關閉鍵盤控制
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//再獲取鍵盤管理器
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//對當前鍵盤進行關閉
        }
    }
}
