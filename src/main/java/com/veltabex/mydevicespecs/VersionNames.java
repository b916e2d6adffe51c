/*
 * Maps an API level to a display name and a drawable logo through two parallel arrays that share
 * one index, so entry k of one matches entry k of the other. Both getters are plain array reads,
 * and the index is the level minus one.
 */
package com.veltabex.mydevicespecs;

/**
 * Android version names and logos by API level, API 1 at index 0.
 */
public class VersionNames {
    /**
     * The 36 names cover API 1 to API 36, and several levels share one name: indexes 4 to 6 are
     * all Eclair, for API 5 to 7.
     */
    private static final String[] mVersionNames = {
            "Base", "Base 1.1", "Cupcake", "Donut", "Eclair", "Eclair", "Eclair", "Froyo",
            "Gingerbread", "Gingerbread", "Honeycomb", "Honeycomb", "Honeycomb",
            "Ice Cream Sandwich", "Ice Cream Sandwich", "Jelly Bean", "Jelly Bean", "Jelly Bean",
            "KitKat", "KitKat", "Lollipop", "Lollipop", "Marshmallow", "Nougat", "Nougat", "Oreo",
            "Oreo", "Pie", "Android 10", "Android 11", "Android 12", "Android 12L", "Android 13",
            "Android 14", "Android 15", "Android 16"};

    /**
     * Must keep the same length and order as mVersionNames. Index 31, API 32 (Android 12L), reuses
     * the Android 12 logo.
     */
    private static final int[] mVersionLogo = {
            R.drawable.logo_base, R.drawable.logo_base, R.drawable.logo_cupcake,
            R.drawable.logo_donut, R.drawable.logo_eclair, R.drawable.logo_eclair,
            R.drawable.logo_eclair, R.drawable.logo_froyo, R.drawable.logo_gingerbread,
            R.drawable.logo_gingerbread, R.drawable.logo_honeycomb, R.drawable.logo_honeycomb,
            R.drawable.logo_honeycomb, R.drawable.logo_ice_cream_sandwich,
            R.drawable.logo_ice_cream_sandwich, R.drawable.logo_jelly_bean,
            R.drawable.logo_jelly_bean, R.drawable.logo_jelly_bean, R.drawable.logo_kitkat,
            R.drawable.logo_kitkat, R.drawable.logo_lollipop, R.drawable.logo_lollipop,
            R.drawable.logo_marshmallow, R.drawable.logo_nougat, R.drawable.logo_nougat,
            R.drawable.logo_oreo, R.drawable.logo_oreo, R.drawable.logo_pie,
            R.drawable.logo_android_10, R.drawable.logo_android_11, R.drawable.logo_android_12,
            R.drawable.logo_android_12, R.drawable.logo_android_13, R.drawable.logo_android_14,
            R.drawable.logo_android_15, R.drawable.logo_android_16};

    /**
     * Valid indexes are 0 to 35, and any other throws ArrayIndexOutOfBoundsException; API 37 would
     * ask for index 36. Example: 34 gives "Android 15".
     */
    public static String getVersionNames(int i) {
        return mVersionNames[i];
    }

    /**
     * Follows the same index rule as getVersionNames: 34 gives logo_android_15, a drawable
     * resource id.
     */
    public static int getmVersionLogo(int i) {
        return mVersionLogo[i];
    }
}
