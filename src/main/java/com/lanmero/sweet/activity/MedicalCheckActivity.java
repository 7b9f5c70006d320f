/*
 * Shows the medical-check layout; its only wired behaviour is the back image closing the activity.
 */
package com.lanmero.sweet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanmero.sweet.R;

public class MedicalCheckActivity extends BaseShopActivity {

    private ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_check);

        back=(ImageView)findViewById(R.id.iv_bt_black);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


}
