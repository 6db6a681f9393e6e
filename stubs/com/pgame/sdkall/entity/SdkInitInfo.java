// Stand-in for the channel SDK (com.pgame.sdkall): what init is given.
package com.pgame.sdkall.entity;

import android.app.Activity;

public class SdkInitInfo {
    private Activity mCtx;

    public void setmCtx(Activity mCtx) {
        this.mCtx = mCtx;
    }
}
