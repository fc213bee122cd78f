/*
 * Reads the device-wide preferred locale.
 */
package fr.garbelix.ico.icomanager.tools.utils;

import android.content.res.Resources;

import java.util.Locale;

public final class LocaleUtils {

    /** The system's locale, not the app's. */
    public static Locale getCurrentSystemLocale() {
        // getLocales needs API 24; index 0 is the top preference.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
