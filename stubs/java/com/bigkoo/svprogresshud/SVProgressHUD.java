// Replacement for com.bigkoo.svprogresshud.SVProgressHUD (SVProgressHUD library), written from the
// app's callers: a loading indicator over the screen that blocks it until dismissed.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class SVProgressHUD extends Dialog {

    public SVProgressHUD(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    /** Shows the animated loading indicator. */
    public void showGifLoading() {
        show();
    }
}
