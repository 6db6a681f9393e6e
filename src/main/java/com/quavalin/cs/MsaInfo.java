/*
 * A placeholder that accepts a context on init and always reports an empty OAID.
 */
package com.quavalin.cs;

import android.content.Context;

public class MsaInfo {
    public void init(Context context) {
    }

    public String getOAID() {
        return "";
    }
}
