/*
 * Opens a single-image gallery picker with cropping via RxGalleryFinal and gives the cropped
 * file's path to a caller's Get callback. The picker is configured once in a static field, and
 * openPhoto attaches a result handler and then opens the gallery. For each result, the cropped
 * file is renamed to the current millisecond time with its old extension, and the new path goes to
 * getData. A null event goes to getError.
 */
package com.lanmero.sweet.other_utils;

import android.graphics.Bitmap;
import android.util.Log;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.lanmero.sweet.application.Application;

import java.io.File;

public class OpenPhotoUtils {
    /**
     * Built at class load from the application context, so that context must exist before
     * OpenPhotoUtils is first touched; one RGB_565 image, crop capped at 800x800, free-style crop,
     * camera hidden, Glide loading.
     */
    private static RxGalleryFinal rxGalleryFinal = RxGalleryFinal
            .with(Application.getContext())
            .imageConfig(Bitmap.Config.RGB_565)
            .cropMaxResultSize(800, 800)
            .image()
            .radio().crop()
            .hideCamera()
            .cropFreeStyleCropEnabled(true)
            .imageLoader(ImageLoaderType.GLIDE);



    public static void openPhoto(Get callback){

        rxGalleryFinal
                .subscribe(new RxBusResultSubscriber<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent baseResultEvent) throws Exception {

                        if (baseResultEvent == null) {
                            callback.getError(new Throwable("没有获取到图片路径"));
                            Log.e("openPhotoError", "没有获取到图片路径");
                        } else {
                            String cropImagePath = baseResultEvent.getResult().getCropPath();
                            File file = new File(cropImagePath);

                            // Extension after the last dot: ".../crop.jpg" gives "jpg"; with no
                            // dot, lastIndexOf is -1 and the whole path is taken.
                            String type = cropImagePath.substring((cropImagePath.lastIndexOf(".")) + 1);//文件类型
                            String FilePath = file.getParentFile().getAbsolutePath();

                            // Example: parent "/a/b", time 1000 and type "jpg" give
                            // "/a/b/1000.jpg".
                            String renameFilePath = FilePath + "/" + System.currentTimeMillis() + "." + type;
                            file.renameTo(new File(renameFilePath));
                            callback.getData(renameFilePath);
                        }
                    }
                })
                .openGallery();


    }


    /**
     * Result callback: getError when no image event arrives, getData with the renamed file path.
     */
    public interface Get {
        void getError(Throwable throwable);

        void getData(String data);
    }
}
