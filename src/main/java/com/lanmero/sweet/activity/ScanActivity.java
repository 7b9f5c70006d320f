/*
 * Scans barcodes through a ZXing scanner view and looks up the product that a matching code points
 * to. The camera runs between onResume and onPause, and this activity is registered as the result
 * handler each time it resumes. handleResult checks the text for the expected URL prefix and turns
 * the rest into a positive goods id. It then fetches the goods detail and asks the user whether to
 * open GoodsActivity, passing the id through Application. A flash toggle and a back arrow sit over
 * the preview, and leaving plays the push-right transition.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.GoodSingle;
import com.lanmero.sweet.net_utils.DataUtils;
import com.lanmero.sweet.other_utils.AndroidUtils;

import java.util.HashMap;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanActivity extends Activity implements  ZXingScannerView.ResultHandler{

    private ZXingScannerView mScannerView;
    private ImageView imageView;
    /**
     * Tracks the torch state; it starts false, so the first tap on the flash icon turns the torch
     * on and shows the R.drawable.no icon.
     */
    private boolean flashFlag = false;
    private ImageView Flash;
    /**
     * Kept so the anonymous inner classes can pass the activity as the scanner's ResultHandler and
     * as the dialog's context.
     */
    private ScanActivity activity;
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        activity = this;
        setContentView(R.layout.activity_scan);

        // Window.setStatusBarColor exists only from API 21, so older devices skip this whole
        // block.
        if (Build.VERSION.SDK_INT >= 21) {   //修改状态栏颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.BLACK);
        }

        mScannerView = (ZXingScannerView) findViewById( R.id.scan );
        imageView = (ImageView) findViewById( R.id.scan_back );
        Flash = (ImageView) findViewById( R.id.flash );
        Flash.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( flashFlag ){
                    flashFlag = !flashFlag;
                    mScannerView.setFlash( false );
                    Flash.setImageResource(R.drawable.off);
                }else{
                    flashFlag = !flashFlag;
                    mScannerView.setFlash( true );
                    Flash.setImageResource(R.drawable.no);
                }
            }
        } );
        imageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void onPause() {
        super.onPause();
        // The camera is released while the activity is paused, and onResume opens it again.
        mScannerView.stopCamera();
    }

    public void onResume() {
        super.onResume();
        // The handler is set before startCamera so the first decoded frame already has a receiver.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    public void handleResult(Result result) {
        // The scanner view stops its preview and drops its handler when it delivers a result.
        // resumeCameraPreview registers this activity again and restarts scanning 2000 ms later,
        // whatever the outcome below.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                mScannerView.resumeCameraPreview( activity );
            }
        },2000 );
        String url = result.getText();
        if(!url.startsWith("javashop://")){
            Toast.makeText( getBaseContext(),"没有检测到JavaShop标识码！",Toast.LENGTH_SHORT ).show();

        }else{
            if(AndroidUtils.isEmpty( url )  ){
                Toast.makeText( getBaseContext(),"没有检测到JavaShop标识码！",Toast.LENGTH_SHORT ).show();
            }else{
                // replaceAll takes a regular expression and removes every occurrence of the
                // prefix, not only the leading one; the prefix contains no special regex
                // characters, so it matches literally.
                String id = url.replaceAll( "javashop://","" );
                if(AndroidUtils.isEmpty( id ) ){
                    Toast.makeText( getBaseContext(),"没有检测到JavaShop标识码！",Toast.LENGTH_SHORT ).show();
                }else{
                    // Non-positive results, including the 0 default passed to toInt, count as no
                    // valid code. For example, the prefix followed by "42" gives goods id 42.
                    int i = AndroidUtils.toInt( id,0 );
                    if (i>0){
                        HashMap<String,String> p = new HashMap<>(  );
                        p.put( "goodsid",i+"" );
                        DataUtils.getGoodsDetail( p, new DataUtils.Get<GoodSingle>() {
                            @Override
                            public void Errors(Throwable error) {
                               AndroidUtils.show( "没有找到该商品！" );
                            }

                            @Override
                            public void Success(final GoodSingle result) {
                                AndroidUtils.createDialog( "找到商品【" + result.getData().getGoods_name() + "】是否查看详细?",activity,new AndroidUtils.DialogInterface(){
                                    @Override
                                    public void yes() {
                                        Intent cectIntent = new Intent( getBaseContext(),GoodsActivity.class );
                                        // The goods id travels through Application rather than as
                                        // an intent extra, so the intent itself carries no data.
                                        Application.put( "goodsid", result.getData().getGoods_id() );
                                        startActivity( cectIntent );
                                        overridePendingTransition( R.anim.push_left_in, R.anim.push_left_out );
                                    }

                                    @Override
                                    public void no() {
                                    }
                                } );
                            }
                        } );
                    }else{
                        Toast.makeText( getBaseContext(),"没有检测到JavaShop标识码！",Toast.LENGTH_SHORT ).show();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key plays the same push-right animation as the on-screen back arrow.
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
