/*
 * Decides whether the stream and time lapse features are off for the app package, and keeps the
 * current stream and time lapse modes in static flags shared by the whole process. Each feature
 * check walks a fixed chain of region constants, asking each whether it matches the package
 * "com.vision.cameras.conneticut", and the first match decides. A mode reads as on only when its
 * feature is not disabled and its flag was set true.
 */
package com.oblaza.android.cameras.dialogs;

import com.vs.android.config.EnumForeignCamerasAndroid;

public final class ControlTimeLapseOnly {

	/**
	 * Kept as set even while time lapse is disabled; isTimeLapseMode masks it instead of clearing
	 * it.
	 */
	private static boolean timelapseMode;

	/**
	 * Masked the same way, by isStreamFeatureDisabled.
	 */
	private static boolean streamsMode;

	/**
	 * Returns true when streams are off. Every branch asks about the same package name, so if more
	 * than one constant matched, the earliest in this chain would win, and moving a branch could
	 * change the result. A package that no constant matches falls to the final branch and gets
	 * streams disabled, the opposite default to isTimeLapseFeatureDisabled.
	 */
	public static boolean isStreamFeatureDisabled() {
		if (EnumForeignCamerasAndroid.ALASKA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.ARIZONA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.AUSTRIA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.CALIFORNIA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.COLORADO.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.CONNETICUT.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.DENMARK.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.DEUTSCHLAND.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.ESTONIA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.FINLAND.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.FLORIDA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.FRANCE.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.GEORGIA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.HAWAII.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.HONGKONG.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.CROATIA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.HUNGARY.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.ILLINOIS.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.INDIANA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.IRELAND.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.ITALY.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.KENTUCKY.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.LATVIA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.LITHUANIA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.MACAU.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.MARYLAND.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.MASSACHUSETTS.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.MINNESOTA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.MISSOURI.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.MONTANA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.NETHERLANDS.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.NEVADA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.NYC.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.NORTHCAROLINA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.NORTHDAKOTA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.NORWAY.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.OHIO.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.OREGON.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.PENNSYLVANIA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.POLAND.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.ROMANIA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.SINGAPORE.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.SLOVENIJA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.SERBIA.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.SOUTHDAKOTA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.SWEDEN.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.TAIWAN.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.TENNESSEE.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.TEXAS.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.US.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else if (EnumForeignCamerasAndroid.UTAH.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WASHINGTON.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WASHINGTONDC.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WISCONSIN.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WYOMING.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WORLDWIDE.isPackage("com.vision.cameras.conneticut")) {
			return false;
		} else {
			// Any other package
			return true;
		}
	}

	/**
	 * Returns true when time lapse is off, listing only the constants that turn it off; a package
	 * none of them matches gets false, so time lapse is on by default. Every listed branch returns
	 * true, so their order never changes the result.
	 */
	public static boolean isTimeLapseFeatureDisabled() {
		if (EnumForeignCamerasAndroid.COLORADO.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.CONNETICUT.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.HAWAII.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.INDIA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.INDIANA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.ILLINOIS.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.LITHUANIA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.MINNESOTA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.MONTANA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.MISSOURI.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.NORTHCAROLINA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.NORTHDAKOTA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.OREGON.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.SINGAPORE.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.SOUTHCAROLINA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.SOUTHDAKOTA.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.TENNESSEE.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.UTAH.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WASHINGTON.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WASHINGTONDC.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WISCONSIN.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.WYOMING.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else if (EnumForeignCamerasAndroid.HONGKONG.isPackage("com.vision.cameras.conneticut")) {
			// HONGKONG and FINLAND sit after the alphabetical run, but since each branch returns
			// true their place makes no difference.
			return true;
		} else if (EnumForeignCamerasAndroid.FINLAND.isPackage("com.vision.cameras.conneticut")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Reads false whenever the feature is disabled, whatever was stored; e.g. when the package
	 * matches only CONNETICUT, setTimeLapseMode(true) followed by isTimeLapseMode() still gives
	 * false.
	 */
	public static boolean isTimeLapseMode() {
		if (isTimeLapseFeatureDisabled())
			return false;
		return timelapseMode;
	}

	/**
	 * Stores the flag without checking the feature, so callers must read it back through
	 * isTimeLapseMode to get the masked value.
	 */
	public static void setTimeLapseMode(boolean timeLapse) {
		timelapseMode = timeLapse;
	}

	/**
	 * Same masking for streams: with a stored true, a package matching only AUSTRIA reads true,
	 * and one matching only ALASKA reads false.
	 */
	public static boolean isStreamsMode() {
		if (isStreamFeatureDisabled()) {
			return false;
		}
		return streamsMode;
	}

	/**
	 * Stores the flag without checking the feature; isStreamsMode applies the check on each read.
	 */
	public static void setStreamsMode(boolean streams) {
		streamsMode = streams;
	}

}
