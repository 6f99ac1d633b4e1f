package com.velnozo.live.ui.model;

import android.text.TextUtils;

import com.velnozo.live.entity.GsonParcelable;

import java.util.ArrayList;
import java.util.List;

public class Region extends GsonParcelable {
    private int id;
    private int level;
    private String name;
    private String code;

    public Region(int id, int level, String name, String code) {
        this.id = id;
        this.level = level;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public static CharSequence join(List<Region> regions, String separator) {
        List<String> names = new ArrayList<>();
        for (Region region : regions) {
            names.add(region.name);
        }
        return TextUtils.join(separator, names);
    }
}
