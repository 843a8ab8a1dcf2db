// Stand-in for the RxGalleryFinal picker library (not served by any registry): only the members this app calls.
package cn.finalteam.rxgalleryfinal.bean;

/** A picked picture, as a local file path. */
public class MediaBean {

    private final String thumbnailBigPath;

    public MediaBean(String thumbnailBigPath) {
        this.thumbnailBigPath = thumbnailBigPath;
    }

    public String getThumbnailBigPath() {
        return thumbnailBigPath;
    }

    @Override
    public String toString() {
        return "MediaBean{thumbnailBigPath='" + thumbnailBigPath + "'}";
    }
}
