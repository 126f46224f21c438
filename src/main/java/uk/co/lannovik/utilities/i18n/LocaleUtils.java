package uk.co.lannovik.utilities.i18n;

import java.io.InputStream;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

import uk.co.lannovik.utilities.resource.ResourceResolver;

public class LocaleUtils {
    /** 
     * Finds the correct resource; assumes the use of the default locale.<br>
     * 
     */
    static public InputStream findResource(String prefix, String suffix, Locale locale, ResourceResolver res) {
        // The JVM default locale is read on each call, so changing it affects later lookups.
        return findResource(prefix,suffix,locale,Locale.getDefault(),res);
    }

    /**
     * Finds the correct resource by starting with the most specific and working
     * back to the least specific, first for the given locale, then for the
     * default locale, and finally the unlocalised resource.
     * 
     * @param prefix
     *            the prefix, which must not contain an underscore
     * @param suffix
     *            the suffix including the dot. e.g. ".xml"
     * @param locale
     *            a locale to try, the most specific.
     * @param defaultLocale
     *            the locale of the default resource to try
     * @param res
     *            a resource resolver to use to find a matching resource
     * @return the first input stream found, or null if no match is found
     * @see ResourceResolver
     */
    static public InputStream findResource(String prefix, String suffix, Locale locale, Locale defaultLocale, ResourceResolver res) {
        // Each step is skipped when its part is empty. A variant with no country gives a name such
        // as "msg_en__POSIX.xml", which matches Locale.toString().
        if (!StringUtils.isEmpty(locale.getVariant())) {
            String candidate = prefix + "_" + locale.getLanguage() + "_" + locale.getCountry() + "_" + locale.getVariant() + suffix;
            InputStream is = res.getResourceAsStream(candidate);
            if (is != null) {
                return is;
            }
        }
        if (!StringUtils.isEmpty(locale.getCountry())) {
            String candidate = prefix + "_" + locale.getLanguage() + "_" + locale.getCountry() + suffix;
            InputStream is = res.getResourceAsStream(candidate);
            if (is != null) {
                return is;
            }
        }
        if (!StringUtils.isEmpty(locale.getLanguage())) {
            String candidate = prefix + "_" + locale.getLanguage() + suffix;
            InputStream is = res.getResourceAsStream(candidate);
            if (is != null) {
                return is;
            }
        }
        // The default locale is only tried after every level of the requested locale. For fr_CA
        // with default en_GB, prefix "msg" and suffix ".xml", the order is msg_fr_CA.xml,
        // msg_fr.xml, msg_en_GB.xml, msg_en.xml, msg.xml.
        if (!StringUtils.isEmpty(defaultLocale.getVariant())) {
            String candidate = prefix + "_" + defaultLocale.getLanguage() + "_" + defaultLocale.getCountry() + "_" + defaultLocale.getVariant() + suffix;
            InputStream is = res.getResourceAsStream(candidate);
            if (is != null) {
                return is;
            }
        }
        if (!StringUtils.isEmpty(defaultLocale.getCountry())) {
            String candidate = prefix + "_" + defaultLocale.getLanguage() + "_" + defaultLocale.getCountry() + suffix;
            InputStream is = res.getResourceAsStream(candidate);
            if (is != null) {
                return is;
            }
        }
        if (!StringUtils.isEmpty(defaultLocale.getLanguage())) {
            String candidate = prefix + "_" + defaultLocale.getLanguage() + suffix;
            InputStream is = res.getResourceAsStream(candidate);
            if (is != null) {
                return is;
            }
        }
        // The unlocalised name is the last fallback. If the resolver has nothing, null is
        // returned. The caller owns and closes any stream returned.
        return res.getResourceAsStream(prefix + suffix);
    }
}
