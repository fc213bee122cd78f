/*
 * Fetches the app's remote configuration by passing the version name, the platform "android", the
 * current system language and the package name to the injected service, and returns that service's
 * Single as is.
 */
package fr.garbelix.ico.icomanager.ws.categories;

import fr.garbelix.ico.icomanager.BuildConfig;
import fr.garbelix.ico.icomanager.Constants;
import fr.garbelix.ico.icomanager.models.ws.app.AppConfiguration;
import fr.garbelix.ico.icomanager.tools.utils.LocaleUtils;
import fr.garbelix.ico.icomanager.ws.interfaces.ICOServiceInterface;

import io.reactivex.Single;

/**
 * App Webservice
 *
 */

public class AppWs extends GarbelixWs {

    public AppWs(ICOServiceInterface garbelixService) {
        super(garbelixService);
    }

    public Single<AppConfiguration> getAppConfiguration() {
        // In developer builds, every occurrence of the developer suffix is removed from the
        // application ID, so the request carries the base package name.
        String packageNameWithoutSuffix = (Constants.isDeveloperVersion()) ? BuildConfig.APPLICATION_ID.replace(BuildConfig.devApplicationIdSuffix, "") : BuildConfig.APPLICATION_ID;

        // The language is read on each call, so a system locale change applies to the next
        // request.
        return garbelixService.getAppConfiguration(BuildConfig.VERSION_NAME,
                "android",
                LocaleUtils.getCurrentSystemLocale().getLanguage(),
                packageNameWithoutSuffix);
    }
}
