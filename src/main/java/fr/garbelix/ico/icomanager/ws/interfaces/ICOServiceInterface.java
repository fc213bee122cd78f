/*
 * Declares the app-configuration request; createService has Retrofit implement it.
 */
package fr.garbelix.ico.icomanager.ws.interfaces;

import fr.garbelix.ico.icomanager.models.ws.app.AppConfiguration;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's web service.
 */
public interface ICOServiceInterface {

    /**
     * The relative path resolves against the base URL. The query parameters follow this parameter
     * order, as the test's expected path shows, and Retrofit drops any null one.
     */
    @GET("app/configuration")
    Single<AppConfiguration> getAppConfiguration(@Query("version") String version, @Query("platform") String platform,
            @Query("language") String language, @Query("package") String packageName);
}
