// Stand-in for the crop library's builder (obfuscated as j): b(w, h) is the maximum size, a(x, y)
// the aspect. It starts the crop screen's intent for result; the screen itself is not rebuilt.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class j {
    private final Intent intent = new Intent("com.yalantis.ucrop.CROP");

    public static j a(Uri source, Uri destination) {
        j builder = new j();
        builder.intent.setData(source).putExtra("output", destination);
        return builder;
    }

    public j b(int width, int height) {
        intent.putExtra("maxWidth", width).putExtra("maxHeight", height);
        return this;
    }

    public j a(int x, int y) {
        intent.putExtra("aspectX", x).putExtra("aspectY", y);
        return this;
    }

    public j a(k options) {
        intent.putExtras(options.bundle);
        return this;
    }

    public void a(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri a(Intent result) {
        return result.getParcelableExtra("output");
    }
}
