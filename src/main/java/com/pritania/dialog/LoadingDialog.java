/*
 * Progress dialog showing the loading message; back presses and outside taps cannot dismiss it, so
 * the caller must dismiss it.
 */
package com.pritania.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.pritania.R;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
        setCancelable(false);
    }
}
