/*
 * Result hook: a success flag, a typed payload and an error text.
 */
package com.garbetec.net.callback;

public interface CommonCallback<T> {

    public void onCallback(boolean isSuccess, T dataResult, String error);
}
