package com.vs.android.config;

import java.util.Locale;

/**
 * The flavours this app is built as; each one's package is "com.vision.cameras." and its name in
 * lower case.
 */
public enum EnumForeignCamerasAndroid {
    ALASKA, ARIZONA, AUSTRIA, CALIFORNIA, COLORADO, CONNETICUT, CROATIA, DENMARK, DEUTSCHLAND, ESTONIA,
    FINLAND, FLORIDA, FRANCE, GEORGIA, HAWAII, HONGKONG, HUNGARY, ILLINOIS, INDIA, INDIANA, IRELAND,
    ITALY, KENTUCKY, LATVIA, LITHUANIA, MACAU, MARYLAND, MASSACHUSETTS, MINNESOTA, MISSOURI, MONTANA,
    NETHERLANDS, NEVADA, NYC, NORTHCAROLINA, NORTHDAKOTA, NORWAY, OHIO, OREGON, PENNSYLVANIA, POLAND,
    ROMANIA, SERBIA, SINGAPORE, SLOVENIJA, SOUTHCAROLINA, SOUTHDAKOTA, SWEDEN, TAIWAN, TENNESSEE, TEXAS,
    US, UTAH, WASHINGTON, WASHINGTONDC, WISCONSIN, WORLDWIDE, WYOMING;

    public boolean isPackage(String packageName) {
        return ("com.vision.cameras." + name().toLowerCase(Locale.ROOT)).equals(packageName);
    }
}
