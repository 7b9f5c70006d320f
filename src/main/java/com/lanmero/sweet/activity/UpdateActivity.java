/*
 * Downloads a new APK and hands it to the system installer. onCreate builds the URL from a server
 * base plus apk/sweet_<loadVersion>.apk and immediately triggers the download listener, which
 * starts a background DownLoadThread and a timer Runnable. The thread streams the file to
 * sweet.apk in a folder from FileUtil and reports the result through the main-thread Handler.
 * Meanwhile the timer advances the progress bar one step every 250 ms until 90, independent of
 * bytes received. On success the Handler sets the bar to 100 and opens the file with an install
 * intent.
 */
package com.lanmero.sweet.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.other_utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateActivity extends Activity {
    /* 下载中 */
    private static final int DOWNLOAD_WORK = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_OK = 2;

    /**
     * Set from the Content-Length of each download; like fileSize, it is -1 when the server sends
     * no length.
     */
    private static int allSizeOfStatic = 0;
    /* 准备下载 */
    private static final int DOWNLOAD_PREPARE = 0;

    /* 下载失败 */
    private static final int DOWNLOAD_ERROR = 3;
    private static final String TAG = "UpdateActivity";
    private TextView sizeView, text_download;
    private Context mContext;

    private TextView tvShowContent;
    private ProgressBar pb;
    private ImageView imgBtnBack;
    private Button btnDownload;

    private Intent intent;
    private DownLoadThread downLoadThread = null;
    public String size = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        String loadVersion = getIntent().getStringExtra("loadVersion");
        mContext = this;
        // With the system property sweet.server unset, the base comes from the update_base_url
        // resource and must end with a slash, because apk/ is appended directly. For loadVersion
        // 2.3 the path ends in apk/sweet_2.3.apk.
        url = System.getProperty("sweet.server", getString(R.string.update_base_url)) + "apk/sweet_" + loadVersion + ".apk";
        setContentView(R.layout.activity_update);
        imgBtnBack = (ImageView) findViewById(R.id.btn_back);
        imgBtnBack.setOnClickListener(backListener);
        btnDownload = (Button) findViewById(R.id.btn_download);
        btnDownload.setOnClickListener(downloadListener);
        // The button stays hidden while the first download runs. Only the error case makes it
        // visible again, turning it into a retry control.
        btnDownload.setVisibility(View.INVISIBLE);
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setVisibility(View.VISIBLE);
        tvShowContent = (TextView) findViewById(R.id.tv_toshow);
        sizeView = (TextView) findViewById(R.id.size);
        text_download = (TextView) findViewById(R.id.text_download);
        new Intent("updateversion");
        size = this.getIntent().getStringExtra("apkSize");
        if (size != null && !TextUtils.isEmpty(size)) {
            sizeView.setText("新版本大小：" + size);
        }
        // Clicking programmatically starts the download at once, through the same checks as a user
        // tap.
        btnDownload.performClick();
    }

    /**
     * 更新当前的 Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Only onCreate reads the extras, so a new Intent changes what getIntent returns but does
        // not restart or redirect the download.
        super.onNewIntent(intent);
        setIntent(intent);
    }


    /**
     * 后退监听类
     */
    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Leaving requires confirmation; the negative button only dismisses the dialog.
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("确定返回？")
                    .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(
                            "取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create().show();
        }
    };

    /**
     * Delay in milliseconds between timer ticks; 90 ticks take about 22.5 seconds.
     */
    int space = 250;
    Runnable reshRing = new Runnable() {

        @Override
        public void run() {

            // Each tick queues message 110, reschedules itself and then increments now, so the
            // Handler sees the already incremented value when it runs.
            Message msg = handler.obtainMessage(110);

            msg.arg1 = now;
            handler.sendMessage(msg);
            handler.postDelayed(this, space);
            now++;
        }
    };


    int now;

    // 设置下载监听事件
    private View.OnClickListener downloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The download starts only when FileUtil.checkAppExit returns false. Otherwise the
            // user is told the file exists and nothing else happens.
            if (!FileUtil.checkAppExit(mContext)) {
                Toast.makeText(mContext, "开始下载文件", Toast.LENGTH_SHORT).show();
                //下载按钮不可用
                btnDownload.setEnabled(false);
                // Removing pending callbacks before posting keeps a single timer chain running
                // even if the listener fires again.
                handler.removeCallbacks(reshRing);
                handler.post(reshRing);
                //使用线程下载app
                downLoadThread = new DownLoadThread();
                downLoadThread.start();
            } else {
                Toast.makeText(mContext, "文件已经存在，无需下载",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    int fileSize = 0;
    int downloadSize = 0;
    int baseCount;

    /**
     * 向 Handler 发送消息
     */
    private void sendMessage(int what) {
        // Results go through the Handler because views may only be touched on the main thread, and
        // this method is called from DownLoadThread.
        Message m = new Message();
        m.what = what;
        UpdateActivity.this.handler.sendMessage(m);
    }

    /* 下载包 */
    private void downloadFile() {
        // Every failure inside this try, from a malformed URL to a failed write, is caught below
        // and reported as DOWNLOAD_ERROR (value 3), so the Handler re-enables the button.
        try {
            URL u = new URL(url);
            URLConnection conn = u.openConnection();
            //请求不压缩的内容
            conn.setRequestProperty("Accept-Encoding", "identity");
            //获取文件大小
            fileSize = conn.getContentLength();
            //连接服务器
            conn.connect();
            //获取输入流
            InputStream is = conn.getInputStream();
            allSizeOfStatic = fileSize;
            Log.e("fileSize", "fileSize:" + fileSize);
            /* 输入流 */
            if (is != null) {
                FileOutputStream fos = null;
                try {
                    String path = getPath();
                    /* 建立一个新的文件 */
                    fos = new FileOutputStream(path);
                    // Copies in 1 KB chunks, adding each chunk's length to downloadSize.
                    // FileOutputStream truncates any earlier sweet.apk at the same path.
                    byte[] bytes = new byte[1024];
                    int len = 0;
                    /* 写入到文件中 */
                    while ((len = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);
                        downloadSize += len;
                    }
                } finally {
                    // Nested finally blocks close the output stream even if closing the input
                    // stream throws.
                    try {
                        /* 关闭文件流 */
                        is.close();
                    } finally {
                        //关闭流
                        if (fos != null) {
                            fos.close();
                        }
                    }
                }

                /** 下载完成，发送通知 */
                sendMessage(DOWNLOAD_OK);
            } else {
                /** 下载失败，发送通知 */
                sendMessage(3);
            }
        } catch (Exception e) {
            /** 下载失败，发送通知 */
            sendMessage(3);
            e.printStackTrace();
        }
    }

    /* 获取文件路径 */
    private String getPath() throws IOException {
        String fileFolder = FileUtil.setMkdir(UpdateActivity.this);
        // The fixed name sweet.apk means each download replaces the previous one, and the Handler
        // rebuilds this same path to open it.
        String file = fileFolder + File.separator + "sweet.apk";
        return file;
    }

    class DownLoadThread extends Thread {
        @Override
        public void run() {
            // super.run does nothing here, because the thread was created without a Runnable.
            downloadFile();
            super.run();
        }
    }


    /**
     * 下载线程 Handler
     */
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // the main thread, so every case here may update views.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    // Progress is set from the field now, not msg.arg1. The timer stops itself
                    // once now reaches 90, leaving the jump to 100 for the success case.
                    pb.setProgress(now);
                    if (now >= 90) {
                        handler.removeCallbacks(reshRing);
                    }

                    break;
                case DOWNLOAD_ERROR:
                    // Stops the timer, then shows and enables the button so the user can retry.
                    handler.removeCallbacks(reshRing);
                    //下载按钮设置可用
                    btnDownload.setEnabled(true);
                    btnDownload.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, "下载出错", Toast.LENGTH_SHORT).show();
                    break;
                case DOWNLOAD_OK:
                    handler.removeCallbacks(reshRing);
                    pb.setProgress(100);

                    // 按钮显示下载完成
                    btnDownload.setText("下载完成");
                    text_download.setText("100%");
                    Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();
                    //打开程序文件
                    try {
                        //创建下载好的文件
                        File file = new File(getPath());
                        Log.e(TAG, "file.length():" + file.length());
                        Log.e(TAG, "fileSize:" + fileSize);
                        //打开文件
                        openFile(file);
                        // The counters are reset only if openFile returns without throwing; an
                        // IOException from getPath skips the reset.
                        downloadSize = 0;
                        fileSize = 0;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
                case DOWNLOAD_WORK:
                    break;
                case DOWNLOAD_PREPARE:
                    pb.setVisibility(View.VISIBLE);
                    Log.e(TAG, "一共:" + fileSize);
                    pb.setMax(fileSize);
                    intent.putExtra("msg", msg.what);
                    UpdateActivity.this.sendBroadcast(intent);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void openFile(File file) {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断当前的手机系统版本号
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            uri = FileProvider.getUriForFile(Application.getInstance(), "com.lanmero" +
                    ".sweet.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //授予读取 URI 的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The read-grant flag set above lets the installer open the content Uri, and the APK MIME
        // type routes this view intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

}
