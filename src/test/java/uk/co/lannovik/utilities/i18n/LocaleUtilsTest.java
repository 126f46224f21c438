/*
 * Checks LocaleUtils.findResource against real files in a temporary folder. Each file holds its
 * own name as content, so reading the result shows which candidate was picked.
 */
package uk.co.lannovik.utilities.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static uk.co.lannovik.utilities.resource.FileSystemResourceResolverTest.read;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import uk.co.lannovik.utilities.resource.FileSystemResourceResolver;
import uk.co.lannovik.utilities.resource.ResourceResolver;

public class LocaleUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsMostSpecificThenDefaultThenPlainName() throws IOException {
        for (String name : new String[] { "msg_fr.xml", "msg_en_GB.xml", "msg.xml" }) {
            Files.write(new File(folder.getRoot(), name).toPath(), name.getBytes(StandardCharsets.UTF_8));
        }
        ResourceResolver res = new FileSystemResourceResolver(folder.getRoot());
        Locale enGB = new Locale("en", "GB");

        // fr_CA has no file of its own, so its language file msg_fr is found. For Germany nothing
        // matches, so the default locale's file is used, and when the default has none either, the
        // plain base name msg.xml is used.
        assertEquals("msg_fr.xml", read(LocaleUtils.findResource("msg", ".xml", new Locale("fr", "CA"), enGB, res)));
        assertEquals("msg_en_GB.xml", read(LocaleUtils.findResource("msg", ".xml", Locale.GERMANY, enGB, res)));
        assertEquals("msg.xml", read(LocaleUtils.findResource("msg", ".xml", Locale.GERMANY, Locale.ITALY, res)));
        // With no candidate at all the result is null rather than an exception.
        assertNull(LocaleUtils.findResource("none", ".xml", Locale.GERMANY, enGB, res));
    }
}
