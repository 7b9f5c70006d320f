// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): the image loader choice; the stand-in shows no gallery grid, so it is only recorded.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
