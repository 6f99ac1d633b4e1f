package com.velnozo.live.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.t;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velnozo.live.R;
import com.velnozo.live.entity.Image;

import java.util.ArrayList;

public class ImageChooserFragment extends t {
    public static ImageChooserFragment newInstance(int max) {
        ImageChooserFragment fragment = new ImageChooserFragment();
        Bundle args = new Bundle();
        args.putInt("max", max);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button button = new Button(getActivity());
        button.setText(R.string.choose_photo);
        button.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getInt("max") > 1), 1));
        return button;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<Image> images = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; i < (clip == null ? 1 : Math.min(clip.getItemCount(), getArguments().getInt("max"))); i++) {
                images.add(new Image(clip == null ? data.getData() : clip.getItemAt(i).getUri()));
            }
            ((ImageChooserListener) getActivity()).onImagesSelected(images);
        }
    }
}
