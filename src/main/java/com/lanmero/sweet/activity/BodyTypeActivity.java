/*
 * Shows a stored body-type result. It reads two strings from ACache: the "BodyType" text goes into
 * the health-details view, and the "BodyTypeId" number picks one of nine sets of string resources
 * for six feature TextViews. onCreate runs initUI before initData because initData writes into the
 * views that initUI looks up. The three buttons open MedicalCheckActivity on top of this screen,
 * close this screen, or replace it with AgainCheckActivity.
 */
package com.lanmero.sweet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.other_utils.ACache;

public class BodyTypeActivity extends AppCompatActivity {
    private TextView general,body,common,psychological,morbidity,adaptEnvironment;//整体特征TextView
    private TextView healthDetails;
    private Button afreshBody;
    private String bodyTypeId;//体质ID
    private ImageView blackBtn,detailsBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // initUI must run first: it sets the layout and fills the view fields, and the setText
        // calls in initData depend on those fields.
        initUI();
        initData();

    }

    private void initUI() {
        setContentView(R.layout.activity_body_type);
        general = (TextView)findViewById(R.id.general_feature);
        body = (TextView)findViewById(R.id.body_feature);
       String bodyType =  ACache.get(Application.getContext()).getAsString("BodyType");
        healthDetails = (TextView)findViewById(R.id.tv_health_details);
        // When the cached text is the empty string, the view keeps its layout text; any other
        // value is written into it.
        if(!"".equals(bodyType)||bodyType==null)
        healthDetails.setText(bodyType);
        common = (TextView)findViewById(R.id.common_feature);
        psychological = (TextView)findViewById(R.id.psychological_feature);
        morbidity = (TextView)findViewById(R.id.morbidity_feature);
        adaptEnvironment = (TextView)findViewById(R.id.adapt_environment);
        afreshBody = (Button)findViewById(R.id.afresh_body);
        blackBtn = (ImageView) findViewById(R.id.iv_bt_black);
        detailsBtn = (ImageView)findViewById(R.id.iv_health_details);
        // The detail screen opens on top of this one without finishing it, so Back returns here.
        detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BodyTypeActivity.this,MedicalCheckActivity.class));
            }
        });

        //返回按钮
        blackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity goes back to whatever screen started it.
                finish();
            }
        });
        //重新测试体质
        afreshBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAfreshBody();
            }
        });
    }

    /**
     * Finishes this screen before starting the retest screen, so pressing Back from the retest
     * does not land on this old result.
     */
    private void toAfreshBody() {
        finish();
        startActivity(new Intent(BodyTypeActivity.this,AgainCheckActivity.class));
    }

    /**
     * The cached id, when present, must be a decimal string. Integer.parseInt throws
     * NumberFormatException for non-numeric text; for example, "3" selects the 阳虚 strings.
     */
    private void initData(){
        bodyTypeId = ACache.get(Application.getContext()).getAsString("BodyTypeId");
        // With no id cached, all six feature views keep their layout text and the method stops
        // before Integer.parseInt, which would throw on null.
        if (bodyTypeId == null) {
            return;
        }
        int bodyTypeNum = Integer.parseInt(bodyTypeId);
        // Cases are matched by value, so the source order (4 before 3) has no effect; each case
        // sets the same six views from its own prefixed string set.
        switch (bodyTypeNum){

            //平和
            case 1:general.setText(R.string.ph_general_feature);
                body.setText(R.string.ph_body_feature);
                common.setText(R.string.ph_common_feature);
                psychological.setText(R.string.ph_psychological_feature);
                morbidity.setText(R.string.ph_morbidity_feature);
                adaptEnvironment.setText(R.string.ph_adapt_environment);
                break;

            //气虚
            case 2:general.setText(R.string.qx_general_feature);
                body.setText(R.string.qx_body_feature);
                common.setText(R.string.qx_common_feature);
                psychological.setText(R.string.qx_psychological_feature);
                morbidity.setText(R.string.qx_morbidity_feature);
                adaptEnvironment.setText(R.string.qx_adapt_environment);
                break;

            //阴虚
            case 4:general.setText(R.string.yinx_general_feature);
                body.setText(R.string.yinx_body_feature);
                common.setText(R.string.yinx_common_feature);
                psychological.setText(R.string.yinx_psychological_feature);
                morbidity.setText(R.string.yinx_morbidity_feature);
                adaptEnvironment.setText(R.string.yinx_adapt_environment);
                break;

            //阳虚
            case 3:general.setText(R.string.yangx_general_feature);
                body.setText(R.string.yangx_body_feature);
                common.setText(R.string.yangx_common_feature);
                psychological.setText(R.string.yangx_psychological_feature);
                morbidity.setText(R.string.yangx_morbidity_feature);
                adaptEnvironment.setText(R.string.yangx_adapt_environment);
                break;

            //痰湿
            case 5:general.setText(R.string.ts_general_feature);
                body.setText(R.string.ts_body_feature);
                common.setText(R.string.ts_common_feature);
                psychological.setText(R.string.ts_psychological_feature);
                morbidity.setText(R.string.ts_morbidity_feature);
                adaptEnvironment.setText(R.string.ts_adapt_environment);
                break;

            //湿热
            case 6:general.setText(R.string.sr_general_feature);
                body.setText(R.string.sr_body_feature);
                common.setText(R.string.sr_common_feature);
                psychological.setText(R.string.sr_psychological_feature);
                morbidity.setText(R.string.sr_morbidity_feature);
                adaptEnvironment.setText(R.string.sr_adapt_environment);
                break;

            //血瘀
            case 7:general.setText(R.string.xy_general_feature);
                body.setText(R.string.xy_body_feature);
                common.setText(R.string.xy_common_feature);
                psychological.setText(R.string.xy_psychological_feature);
                morbidity.setText(R.string.xy_morbidity_feature);
                adaptEnvironment.setText(R.string.xy_adapt_environment);
                break;

            //气郁
            case 8:general.setText(R.string.qy_general_feature);
                body.setText(R.string.qy_body_feature);
                common.setText(R.string.qy_common_feature);
                psychological.setText(R.string.qy_psychological_feature);
                morbidity.setText(R.string.qy_morbidity_feature);
                adaptEnvironment.setText(R.string.qy_adapt_environment);
                break;

            //特禀
            case 9:general.setText(R.string.tl_general_feature);
                body.setText(R.string.tl_body_feature);
                common.setText(R.string.tl_common_feature);
                psychological.setText(R.string.tl_psychological_feature);
                morbidity.setText(R.string.tl_morbidity_feature);
                adaptEnvironment.setText(R.string.tl_adapt_environment);
                break;
            // Ids outside 1 to 9 fall through here and leave the feature views unchanged.
            default:
                break;
        }
    }
}
