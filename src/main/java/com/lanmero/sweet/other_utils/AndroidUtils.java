/*
 * Holds static helpers called from screens across the app. The only state kept between calls is
 * one toast on the application context, which show reuses so a new message replaces the one on
 * screen instead of queueing behind it. The other helpers are independent of each other: dialog
 * builders that report button presses through DialogInterface, Glide image loading with
 * placeholders, unit and price conversions, tolerant number parsing, and regex checks whose
 * patterns are compiled once as static fields.
 */
package com.lanmero.sweet.other_utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lanmero.sweet.R;
import com.lanmero.sweet.application.Application;
import com.lanmero.sweet.model.GoodsFilter;
import com.lanmero.sweet.view.MyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Shared helpers: toasts, dialogs, image loading, input checks and conversions.
 */
public class AndroidUtils {
    private static final String TAG = "AndroidUtils";
    /**
     * First digit 1, second 3 to 9, then nine more digits, eleven in all, anchored at both ends.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * One or more digits and nothing else, so signs, decimal points and the empty string fail.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");

    /** The one app-wide toast; show replaces its text, hide cancels it. */
    private static Toast toast;

    /** Answers of createDialog: yes is the positive button, no the negative one. */
    public interface DialogInterface {
        void yes();

        void no();
    }

    public static void show(String msg) {
        if (toast == null) {
            toast = Toast.makeText(Application.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void hide() {
        if (toast != null) {
            toast.cancel();
            // Cleared so the next show builds a fresh toast rather than reusing the cancelled one.
            toast = null;
        }
    }

    /** Logs msg: level 1 error, 2 warning, 3 info, otherwise debug. */
    public static void Log(String msg, int level) {
        switch (level) {
            case 1:
                android.util.Log.e(TAG, msg);
                break;
            case 2:
                android.util.Log.w(TAG, msg);
                break;
            case 3:
                android.util.Log.i(TAG, msg);
                break;
            default:
                android.util.Log.d(TAG, msg);
                break;
        }
    }

    /** Loading dialog: the spinning image is the view with id img that MyDialog animates. */
    public static MyDialog createLoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp of padding and a 48 dp square image, converted to pixels for the current screen
        // density.
        int pad = dp2px(context, 16);
        layout.setPadding(pad, pad, pad, pad);
        ImageView img = new ImageView(context);
        img.setId(R.id.img);
        img.setImageResource(R.drawable.image_loading);
        layout.addView(img, new LinearLayout.LayoutParams(dp2px(context, 48), dp2px(context, 48)));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);

        MyDialog dialog = new MyDialog(context, R.style.CustomDialog);
        // Taps outside do not close it; the back key still can, because setCancelable is left at
        // its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        return dialog;
    }

    public static void createDialog(String msg, Context context, DialogInterface listener) {
        createDialog(msg, "取消", "确定", context, listener);
    }

    /** Confirm dialog with noText on the negative and yesText on the positive button. */
    public static void createDialog(String msg, String noText, String yesText, Context context,
                                    final DialogInterface listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(noText, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Each button closes the dialog first, then calls exactly one of the
                        // listener's methods.
                        dialog.dismiss();
                        listener.no();
                    }
                })
                .setPositiveButton(yesText, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.yes();
                    }
                })
                .show();
    }

    public static void setImageForError(Context context, ImageView imageView, String url) {
        setImageForError(context, imageView, url, true);
    }

    /** Glide load with the loading/error placeholders; animate false skips the cross fade (lists). */
    public static void setImageForError(Context context, ImageView imageView, String url, boolean animate) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error);
        if (animate) {
            request.crossFade();
        } else {
            request.dontAnimate();
        }
        request.into(imageView);
    }

    /** Tidies an image path for loading: null gives "", and "//host/..." gets the http scheme. */
    public static String TestImagePlun(String path) {
        if (path == null) {
            return "";
        }
        path = path.trim();
        if (path.startsWith("//")) {
            return "http:" + path;
        }
        return path;
    }

    /** Saves bitmap as a JPEG named by the current time into dir and tells the user where. */
    public static void storeImage(Bitmap bitmap, String dir) throws IOException {
        // A null bitmap means the image has not arrived yet: the user is told, and nothing is
        // written or thrown.
        if (bitmap == null) {
            show("图片还未加载完成！");
            return;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Named by the current time in milliseconds, so each save makes a new file.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG quality; the close in finally runs even if compress
            // or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        show("图片已保存到 " + file.getAbsolutePath());
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 15 dp is 22.5 +
        // 0.5 = 23 px; at density 3, 16 dp gives 48.5, which becomes 48 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // Inverse of dp2px with the same rounding: at density 1.5, 45 px is 30 + 0.5, which
        // becomes 30 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatPrice(double price) {
        // Two decimals after the yuan sign: 12.5 gives ￥12.50.
        return String.format("￥%.2f", price);
    }

    /** Goods-list query values of the chosen filters, keyed by filter type. */
    public static HashMap<String, String> formatFilter(List<GoodsFilter> filters) {
        HashMap<String, String> map = new HashMap<>();
        if (filters == null) {
            return map;
        }
        for (GoodsFilter filter : filters) {
            // A filter with no selection adds no key; when two filters share a type, the later
            // one's value wins.
            if (filter.getSelectedValue() != null) {
                map.put(filter.getType(), filter.getSelectedValue().getValue());
            }
        }
        return map;
    }

    /** Formats a time in seconds; a null format means yyyy-MM-dd. */
    public static String toString(long seconds, String format) {
        if (format == null) {
            format = "yyyy-MM-dd";
        }
        // The seconds are multiplied by 1000 because Date takes milliseconds; the pattern uses the
        // default time zone and locale.
        return new SimpleDateFormat(format).format(new Date(seconds * 1000));
    }

    public static int toInt(String s, int def) {
        try {
            // Any failure, including a null s, gives def; blanks around the number are trimmed
            // first, so " 42 " gives 42.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** 0 when s is not a number. */
    public static double toDouble(String s) {
        try {
            // This covers null and blank input too; surrounding spaces are trimmed first, so " 3.5
            // " gives 3.5.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isEmpty(String s) {
        // Only null and zero length count; a string of blanks is not empty here, unlike in
        // isEditTextEmity.
        return s == null || s.length() == 0;
    }

    public static String getEtTrim(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** True when the trimmed text is empty. */
    public static boolean isEditTextEmity(EditText editText) {
        return getEtTrim(editText).length() == 0;
    }

    /** Mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobile(String s) {
        // Unlike CheckForAllUtils.isMobileNO, the text is not trimmed, so a leading or trailing
        // space fails.
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isNumber(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }
}
