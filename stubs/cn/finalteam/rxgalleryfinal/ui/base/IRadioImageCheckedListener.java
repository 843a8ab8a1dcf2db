// Stand-in for the RxGalleryFinal picker library (not served by any registry): only the members this app calls.
package cn.finalteam.rxgalleryfinal.ui.base;

/** Told about a picture picked with cropping on. */
public interface IRadioImageCheckedListener {
    /** @param t the path of the resulting picture file */
    void cropAfter(Object t);

    /** Whether the picker screen closes after the picture is handed over. */
    boolean isActivityFinish();
}
