/*
 * Reports the application's current language, narrowing it to the supported set with English as
 * the fallback, and picks date and time pattern strings by language and the device's 24-hour
 * setting.
 */
package com.valnezo.pnp.util;

import android.text.format.DateFormat;

import com.valnezo.pnp.PNPApplication;

import java.util.Locale;

public class LocaleUtil {

    private static final String DEFAULT_LOCALE = Locale.ENGLISH.getLanguage();

    private static final String[] ACCEPTED_LOCALES = {
	    Locale.ENGLISH.getLanguage(),
	    Locale.FRENCH.getLanguage() };

    public static Locale getLocale() {
	return PNPApplication.getInstance().getResources().getConfiguration().locale;
    }

    public static String getLocaleString() {
	String locale = getLocale().getLanguage();
	// Example: a device set to German gives "de", which is not in the list, so "en" is returned;
	// "fr" is kept as is.
	if (!isAcceptedLocale(locale)) {
	    locale = DEFAULT_LOCALE;
	}
	return locale;
    }

    public static boolean isAcceptedLocale(String locale) {

	for (int i = 0; i < ACCEPTED_LOCALES.length; i++) {
	    if (locale.equals(ACCEPTED_LOCALES[i]))
		return true;
	}
	return false;
    }

    // Localized DateFormatters for convenience
    private static String getLocalizedDateFormatterString() {
	// French gets the day-first pattern "d MMM"; every other language gets the month-first pattern
	// "MMMM d".
	return Locale.FRENCH.getLanguage().equals(getLocale().getLanguage()) ? "d MMM" : "MMMM d";
    }

    private static String getLocalizedTimeFormatterString() {
	return DateFormat.is24HourFormat(PNPApplication
		.getInstance()) ? "HH:mm" : "h:mm a";
    }
}
