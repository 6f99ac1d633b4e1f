// Stand-in for the crop library's options (obfuscated as k): the format, the quality, a flag.
package com.yalantis.ucrop;

import android.graphics.Bitmap;
import android.os.Bundle;

public class k {
    final Bundle bundle = new Bundle();

    public void a(Bitmap.CompressFormat format) {
        bundle.putString("format", format.name());
    }

    public void a(int quality) {
        bundle.putInt("quality", quality);
    }

    public void a(boolean flag) {
        bundle.putBoolean("flag", flag);
    }
}
