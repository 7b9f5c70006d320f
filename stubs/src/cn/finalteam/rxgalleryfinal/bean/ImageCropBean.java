// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): the picked image; its crop path is the file handed back.
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean {

    private final String cropPath;

    public ImageCropBean(String cropPath) {
        this.cropPath = cropPath;
    }

    public String getCropPath() {
        return cropPath;
    }
}
