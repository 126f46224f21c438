package uk.co.lannovik.utilities.i18n;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Locales are keyed by Locale.toString(), for example "en_GB" or "en__POSIX". bestMatch builds the
 * same string forms to look them up.
 */
public class LocaleSet {
    /**
     * Parses a string into a set of locales. You can categorise the supported
     * locales (that is, the ones you provide data for) by using this method to
     * set it up. Have a look at <code>LocaleUtils.findResource()</code>
     * 
     * @param locales
     *            A CSV of locales, defining the list of supported locales. See
     *            the javadoc for Locale for a description of the syntax for a
     *            locale. This must count sufficient locales to enable you to
     *            provide the best fit for a country or language if you cannot
     *            provide every country or language for which you have a
     *            resource.
     * @return A LocaleSet object wrapping all the locales, and setting the
     *         first one as the default.
     * @throws IllegalArgumentException
     *             if the string is blank or if any of the locales cannot be
     *             parsed.
     */
    static public LocaleSet parse(String locales) throws IllegalArgumentException {
        if (StringUtils.isBlank(locales)) {
            throw new IllegalArgumentException("At least one locale is required");
        }
        // Each comma-separated entry is trimmed before parsing, so "en, fr_FR" gives two locales.
        String[] localesArray = locales.split(",");
        Set<Locale> ls = new HashSet<Locale>();
        Locale def = null;
        for (String s : localesArray) {
            Locale l;
            try {
                l = org.apache.commons.lang.LocaleUtils.toLocale(s.trim());
            } catch (IllegalArgumentException iax) {
                throw new IllegalArgumentException("The string '" + s.trim() + "' does not conform to the Java Locale syntax", iax);
            }
            // The first entry becomes the default. Repeats fold into the set, so "en,fr,en" gives
            // two locales with "en" as the default.
            if (def == null) {
                def = l;
            }
            ls.add(l);
        }
        assert !ls.isEmpty() : "Locale set must not be empty at this point";
        return new LocaleSet(ls, def);
    }

    private Map<String, Locale> locales = new HashMap<String, Locale>();
    private Locale defaultLocale;

    /**
     * The default locale is stored as given. It is not added to the map, and it is not checked to
     * be in the set.
     */
    public LocaleSet(Set<Locale> locales, Locale defaultLocale) {
        this.defaultLocale = defaultLocale;
        for (Locale l : locales) {
            this.locales.put(l.toString(), l);
        }
    }

    /** Returns the default locale. */
    public Locale getDefaultLocale() {
        return defaultLocale;
    }

    /**
     * Returns an unmodifiable collection of all the locales held in the set.
     */
    public Collection<Locale> getLocales() {
        return Collections.unmodifiableCollection(locales.values());
    }

    /**
     * Finds the best-fit Locale for the locale specified using the following
     * algorithm:
     * <ol>
     * <li>If there's no language, use the default</li>
     * <li>If there's a language, country and variant, try that</li>
     * <li>Then if there's a country, try the language and country
     * <li>Otherwise if there's a variant, try the language and variant
     * <li>Then try just the language
     * <li>If nothing matched, use the default
     * </ol>
     * Note that if no language is specified but a country and/or variant is
     * specified, the country/variant pair is not used to derive a locale.
     * 
     * @param start
     *            The locale to search for.
     * @return The best-fit locale.
     */
    public Locale bestMatch(Locale start) {
        String lang = start.getLanguage();
        String country = start.getCountry();
        String variant = start.getVariant();
        // With no language the default is returned, even when a country or variant is present.
        if (StringUtils.isEmpty(lang)) {
            return defaultLocale;
        }
        // The full key is only tried when both country and variant are set.
        if (!StringUtils.isEmpty(country) && !StringUtils.isEmpty(variant)) {
            Locale l = locales.get(lang + "_" + country + "_" + variant);
            if (l != null) {
                return l;
            }
        }
        if (!StringUtils.isEmpty(country)) {
            Locale l = locales.get(lang + "_" + country);
            if (l != null) {
                return l;
            }
        } else if (!StringUtils.isEmpty(variant)) {
            Locale l = locales.get(lang + "__" + variant);
            if( l!=null){
              return l;
            }
        }
        Locale l=locales.get(lang);
        if( l!=null){
            return l;
        }
        // Nothing matched at any level, not even the bare language.
        return defaultLocale;
    }
    
    /** Formats the set as a CSV, with the default locale first. */
    public String format(){
        StringBuilder b=new StringBuilder();
        // The default is written first. The key set usually holds the default as well, so it can
        // appear twice, as in "en,fr,en". The rest follow HashMap order, not input order.
        b.append(defaultLocale.toString());
        for(String s:locales.keySet()){
            b.append(",");
            b.append(s);
        }
        return b.toString();
    }
}
