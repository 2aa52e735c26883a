package com.fenriria.beautiful.ziptheme.lockscreenwallpapers.ads;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Fetches the splash ad unit list. The base URL is the system property "ads.base.url".
 */
public interface ApiService {
    String BASE_URL = System.getProperty("ads.base.url", "http://127.0.0.1:8080/");

    ApiService apiService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    @GET("ads_splash.json")
    Call<List<AdsModel>> callAdsSplash();
}
