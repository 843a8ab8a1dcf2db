/*
 * Shows short toasts through one shared Toast: it is created on first use, and later calls only
 * swap its text.
 */
package com.garbetec.utils.base;

import android.content.Context;
import android.widget.Toast;

import com.garbetec.application.BaseApplicaiton;

public class UntilToast {
  private static Toast toast = null;

  public static void ShowToast(String msg) {
    try {
      if (toast == null) {
        toast = Toast.makeText(BaseApplicaiton.getApplication(), msg, Toast.LENGTH_SHORT);
      } else {
        toast.setText(msg);
      }
      toast.show();
    } catch (Exception e) {
    }
  }

  /**
   * The context is used only if the shared toast does not exist yet; later calls reuse the toast
   * made from the first context.
   */
  public static void ShowToast(Context context, String msg) {
    try {
      if (toast == null) {
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
      } else {
        toast.setText(msg);
      }
      toast.show();
    } catch (Exception e) {
    }
  }
}
