// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): a window-less step that opens the system image picker and copies the pick into the app cache.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's MediaActivity, which shows its own grid of media and can go on to a crop
 * screen, this stub shows no window of its own: it opens the system picker for a single image, and
 * a crop request only shrinks the pick to the size limit, without any cropping.
 */
public class MediaActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the picker is already open and its result still comes here.
        if (savedInstanceState != null) return;
        if (!RxGalleryFinal.hasPending()) {
            finish();
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RxGalleryFinal request = RxGalleryFinal.takePending();
        if (request != null && requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            request.deliver(copyToCache(request, data.getData()));
        }
        finish();
    }

    /** Decodes the picked image, shrinks it to the request's size limit and saves it as JPEG. */
    private String copyToCache(RxGalleryFinal request, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;

            int maxWidth = request.getMaxWidth() > 0 ? request.getMaxWidth() : bounds.outWidth;
            int maxHeight = request.getMaxHeight() > 0 ? request.getMaxHeight() : bounds.outHeight;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = request.getImageConfig();
            options.inSampleSize = 1;
            while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                    && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;

            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }

            File dir = new File(getCacheDir(), "rxgalleryfinal");
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e("RxGalleryFinal", "could not read the picked image", e);
            return null;
        }
    }
}
