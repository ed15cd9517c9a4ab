/*
 * Builds and keeps the URI changers and referer substitutions that a ControlCamerasConfiguration
 * fills for a base path, then says whether a URL needs its source changed. Each create method
 * makes an empty generic container, lets the configuration fill it and returns it, and callers
 * store it with a setter. isChangeSrcNeeded reads the stored list, so setListChangeUri must run
 * first.
 */
package com.oblaza.android.cameras.config;

import com.oblaza.android.cameras.commands.changers.ChangeUri;
import com.oblaza.android.library.consts.ControlObjectsCameras;

import java.util.List;
import java.util.Map;

public final class ControlCamerasAllDataCore {

	private static List<ChangeUri> listChangeUri;
	private static Map<String, String> mapChangeReferer;

	private ControlCamerasAllDataCore() {

	}

	public static Map<String, String> createMapChangeReferer(String basicpath, ControlCamerasConfiguration confcameras) {
		Map<String, String> map = ControlObjectsCameras.createMapGeneric();
		confcameras.initChangeReferer(basicpath, map);
		return map;
	}

	public static List<ChangeUri> createListChangeUri(String basicpath, ControlCamerasConfiguration confcameras) {
		List<ChangeUri> list = ControlObjectsCameras.createListGeneric();
		confcameras.initChangeUri(basicpath, list);
		return list;
	}

	public static List<ChangeUri> getListChangeUri() {
		return listChangeUri;
	}

	public static void setListChangeUri(List<ChangeUri> changeUris) {
		listChangeUri = changeUris;
	}

	public static Map<String, String> getMapChangeReferer() {
		return mapChangeReferer;
	}

	public static void setMapChangeReferer(Map<String, String> mapChangeReferer) {
		ControlCamerasAllDataCore.mapChangeReferer = mapChangeReferer;
	}

	/**
	 * Returns true at the first changer active for the URL with its cookie, or for the URL alone.
	 * An empty list gives false, and a null stored list throws NullPointerException in the loop.
	 */
	public static final boolean isChangeSrcNeeded(String uriString) {
		List<ChangeUri> listchange = getListChangeUri();
		for (ChangeUri changerurl : listchange) {
			if (changerurl.isActiveForUrlAndCookie(uriString))
				return true;
			if (changerurl.isActiveForUrl(uriString))
				return true;
		}
		return false;
	}

}
