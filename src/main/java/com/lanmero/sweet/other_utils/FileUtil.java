/*
 * Builds and creates a local directory for downloaded files. It uses external storage when that is
 * mounted and the app cache directory otherwise. setNewMkdir puts "app" directly under that root,
 * while setMkdir inserts the R.string.dir folder name before it. checkAppExit works on repDis.apk
 * inside the setMkdir location. Each helper checks storage state on every call, so the chosen root
 * can change between calls.
 */
package com.lanmero.sweet.other_utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lanmero.sweet.R;

import java.io.File;

public class FileUtil {


    //校验是否有sd卡
    public static boolean checkSDCard() {
        // Only MEDIA_MOUNTED counts; a read-only mount is treated like no card.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 设置Library下文件的目录 ,用于缓存下载文件
     */
    public static String setNewMkdir(Context context) {
        String filePath;
        if (checkSDCard()) {
            filePath = Environment.getExternalStorageDirectory() + File.separator + "app";
        } else {
            filePath = context.getCacheDir().getAbsolutePath() + File.separator + "app";
        }
        File file = new File(filePath);
        if (!file.exists()) {// 如果文件夹不存在
            // mkdirs also creates any missing parent folders.
            boolean isSuccess = file.mkdirs();// 创建文件夹
            Log.e("file", "文件不存在  创建文件   " + isSuccess);
        } else {
            Log.e("file", "文件存在");
        }
        return filePath;
    }

    /**
     * 设置Library下文件的目录 ,用于缓存下载文件
     */
    public static String setMkdir(Context context) {
        String filePath;
        if (checkSDCard()) {
            filePath = Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.dir) + File.separator + "app";
        } else {
            filePath = context.getCacheDir().getAbsolutePath() + File.separator + context.getString(R.string.dir) + File.separator + "app";
        }
        File file = new File(filePath);
        if (!file.exists()) {// 如果文件夹不存在
            boolean isSuccess = file.mkdirs();// 创建文件夹
            Log.e("file", "文件不存在  创建文件   " + isSuccess);
        } else {
            Log.e("file", "文件存在");
        }
        return filePath;
    }


    /**
     * 检查apk是否存在，存在则删除
     */
    public static boolean checkAppExit(Context context) {
        String filePath;
        if (checkSDCard()) {
            filePath = Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.dir) + File.separator + "app" + File.separator + "repDis" + ".apk";
        } else {
            filePath = context.getCacheDir().getAbsolutePath() + File.separator + context.getString(R.string.dir) + File.separator + "app" + File.separator + "repDis" + ".apk";
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
            return false;
        }
        return false;
    }

}
