package com.velnozo.live.ui.fragment;

import com.velnozo.live.entity.Image;

import java.util.ArrayList;

public interface ImageChooserListener {
    void onImagesSelected(ArrayList<Image> images);
}
