package com.oblaza.android.cameras.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.oblaza.android.cameras.commands.HttpClientWrapper;
import com.oblaza.android.cameras.config.ControlCamerasConfiguration;

import okhttp3.Response;

/**
 * The country of this network, as the ip-api service names it; read once and kept.
 */
public final class ControlGetCountryCode {

    private static String countryName;

    private ControlGetCountryCode() {

    }

    /**
     * Returns null when the country can't be had; a later call then asks again.
     */
    public static synchronized String getCountryNameFromNetwork() {
        if (countryName == null) {
            try (Response response = HttpClientWrapper.getAppClient().execute(ControlCamerasConfiguration.HTTP_IP_API_COM_JSON, null)) {
                if (response.isSuccessful()) {
                    JsonElement country = JsonParser.parseString(response.body().string()).getAsJsonObject().get("country");
                    countryName = country == null ? null : country.getAsString();
                }
            } catch (Exception e) {
                System.out.println("ControlGetCountryCode.getCountryNameFromNetwork() " + e);
            }
        }
        return countryName;
    }
}
