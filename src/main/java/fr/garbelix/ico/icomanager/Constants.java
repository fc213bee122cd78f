/*
 * Tells developer builds apart by checking whether the application id ends with the build's
 * developer suffix.
 */
package fr.garbelix.ico.icomanager;

public final class Constants {

    /** Developer builds carry the developer suffix on their application id. */
    public static boolean isDeveloperVersion() {
        return BuildConfig.APPLICATION_ID.endsWith(BuildConfig.devApplicationIdSuffix);
    }
}
