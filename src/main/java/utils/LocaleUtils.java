/*
 * Wraps a locale in a new Configuration; every other setting keeps the Configuration() default
 * instead of being copied from the current configuration.
 */
package utils;

import android.content.res.Configuration;

import java.util.Locale;

/**
 * Builds the configuration that every screen applies to its base context before inflating its
 * layout, so that the language of R.string.lang is used.
 */
public final class LocaleUtils {

    public static Configuration newConfiguration(Locale locale) {
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        return configuration;
    }
}
