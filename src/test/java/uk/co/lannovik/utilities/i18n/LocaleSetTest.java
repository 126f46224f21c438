/*
 * Checks LocaleSet parsing of comma-separated locale lists, best-match fallback and formatting
 * back to text. Null, blank and unparseable input must be rejected.
 */
package uk.co.lannovik.utilities.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Test;

public class LocaleSetTest {
    @Test
    public void parseMatchesAndFormats() {
        // Spaces around entries are trimmed and the first entry becomes the default. The repeated
        // en_GB is kept once, so three locales result.
        LocaleSet set = LocaleSet.parse(" en_GB , fr,de_DE_X, en_GB");
        Locale enGB = new Locale("en", "GB");
        assertEquals(enGB, set.getDefaultLocale());
        assertEquals(new HashSet<Locale>(Arrays.asList(enGB, Locale.FRENCH, new Locale("de", "DE", "X"))),
                new HashSet<Locale>(set.getLocales()));

        assertEquals(new Locale("de", "DE", "X"), set.bestMatch(new Locale("de", "DE", "X")));
        // An unmatched variant falls back to language and country, and fr_CA falls back to plain
        // fr. A locale with no language, or one not in the set, falls back to the default.
        assertEquals(enGB, set.bestMatch(new Locale("en", "GB", "Y")));
        assertEquals(Locale.FRENCH, set.bestMatch(new Locale("fr", "CA")));
        assertEquals(enGB, set.bestMatch(new Locale("", "FR")));
        assertEquals(enGB, set.bestMatch(Locale.JAPANESE));

        String csv = set.format();
        // format puts the default first; the order of the rest is not checked.
        assertTrue(csv, csv.startsWith("en_GB,"));
        assertEquals(new HashSet<String>(Arrays.asList("en_GB", "fr", "de_DE_X")),
                new HashSet<String>(Arrays.asList(csv.split(","))));
    }

    @Test
    public void blankOrUnparseableInputIsRejected() {
        for (String bad : new String[] { null, " ", "en,english" }) {
            try {
                LocaleSet.parse(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
