/*
 * Holds two string constants: a score data feed address and the app's store listing address.
 */
package com.velviren.iplt20game;

public interface ServerJsonsUrls {

    String live_url = "https://scores.example/scoregame_data.json";
    String APP_URL = "https://play.google.com/store/apps/details?id=com.velviren.iplt20game";
}
