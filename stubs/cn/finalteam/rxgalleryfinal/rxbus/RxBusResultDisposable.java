// Stand-in for the RxGalleryFinal picker library (not served by any registry): only the members this app calls.
package cn.finalteam.rxgalleryfinal.rxbus;

/** Receiver of one picker result. */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands a result to onEvent; an exception thrown there is printed and dropped. */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
