/*
 * Lets the user pick images through ImageChooserFragment. When only one image may be picked, the
 * image is handed to the ucrop package in cropImage, with settings chosen by the intent's type.
 * The result comes back in onActivityResult under request code 1 and is returned to the caller as
 * a one-item list under the ITEMS extra.
 */
package com.velnozo.live.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.velnozo.live.entity.Image;
import com.velnozo.live.ui.fragment.ImageChooserFragment;
import com.velnozo.live.ui.fragment.ImageChooserListener;
import com.velnozo.live.util.FileNameUtils;
import com.velnozo.live.util.FileUtils;
import com.yalantis.ucrop.j;
import com.yalantis.ucrop.k;

import java.io.File;
import java.util.ArrayList;

public class PhotoChooserActivity extends BaseFragmentActivity implements ImageChooserListener {
    private int maxCount;
    private int chooseType;
    private Image image;

    @Override
    protected android.support.v4.app.t createFragment() {
        return ImageChooserFragment.newInstance(maxCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so maxCount is already set if createFragment is called
        // during it; the defaults are 1 and 0.
        maxCount = getIntent().getIntExtra("com.velnozo.live.extra.MAX", 1);
        chooseType = getIntent().getIntExtra("com.velnozo.live.extra.TYPE", 0);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onImagesSelected(ArrayList<Image> holders) {
        // With a max count above 1 the selection is not acted on here; with 1, only the first
        // image is used.
        if (maxCount == 1) {
            cropImage(holders.get(0));
        }
    }

    private void cropImage(Image holder) {
        // Kept so onActivityResult can attach the new uri to the same Image.
        this.image = holder;
        // Output goes to a newly named jpg file in the cache directory.
        File imageFile = new File(FileUtils.getCacheDirectory(this), FileNameUtils.createFileName("jpg"));
        k options = new k();
        options.a(Bitmap.CompressFormat.JPEG);
        options.a(80);
        // Each type passes its own size pair (1024, 480 or 720 on both sides), and type 1 also
        // sets a 1 by 1 pair and a true flag. Any other type starts nothing.
        if (this.chooseType == 0) {
            j
                    .a(holder.localUri, Uri.fromFile(imageFile))
                    .b(1024, 1024)
                    .a(options)
                    .a(this, 1);
            return;
        } else if (this.chooseType == 1) {
            options.a(true);
            j
                    .a(holder.localUri, Uri.fromFile(imageFile))
                    .a(1, 1)
                    .b(480, 480)
                    .a(options)
                    .a(this, 1);
            return;
        } else if (this.chooseType == 2) {
            j
                    .a(holder.localUri, Uri.fromFile(imageFile))
                    .b(720, 720)
                    .a(options)
                    .a(this, 1);
            return;
        } else {
            return;
        }
    }

    private void returnImages(ArrayList<Image> holders) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("com.velnozo.live.extra.ITEMS", holders);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one passed in cropImage; the Image keeps its other fields and
        // takes the uri read from data.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            this.image.localUri = j.a(data);
            ArrayList<Image> list = new ArrayList<>(1);
            list.add(this.image);
            returnImages(list);
        } else if (resultCode != 96) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
