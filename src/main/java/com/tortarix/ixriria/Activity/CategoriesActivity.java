package com.tortarix.ixriria.Activity;

import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MixedCategoryAdapter;

/** All categories. Its screen is filled by a later issue. */
public class CategoriesActivity extends g.f {
    public ArrayList<Object> categories = new ArrayList<>();
    public MixedCategoryAdapter adapter;
    public List<Object> nativeAds = new ArrayList<>();
    public AdLoader adLoader;

    public static void showNativeAds(CategoriesActivity activity) {
    }
}
