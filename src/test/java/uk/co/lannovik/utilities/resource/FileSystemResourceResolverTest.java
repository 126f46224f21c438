/*
 * Checks FileSystemResourceResolver, which maps slash-separated names under a root directory to
 * files. Also holds the shared read helper used by the other resolver tests.
 */
package uk.co.lannovik.utilities.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemResourceResolverTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Reads the whole stream as UTF-8 and closes it. A null stream fails here with
   * NullPointerException.
   */
  public static String read( InputStream in ) throws IOException
  {
    try ( InputStream is = in )
    {
      return new String( is.readAllBytes(), StandardCharsets.UTF_8 );
    }
  }

  @Test
  public void readsFilesUnderRoot() throws IOException
  {
    File f = new File( folder.newFolder( "sub" ), "a.txt" );
    Files.write( f.toPath(), "hello".getBytes( StandardCharsets.UTF_8 ) );
    f.setLastModified( 1500000000000L );
    ResourceResolver res = new FileSystemResourceResolver( folder.getRoot() );

    assertEquals( "hello", read( res.getResourceAsStream( "sub/a.txt" ) ) );
    assertEquals( f.toURI().toURL(), res.getResource( "sub/a.txt" ) );
    assertEquals( 1500000000000L, res.getLastModified( "sub/a.txt" ) );
    // Counts this process's open descriptors through /proc/self/fd, which exists on Linux. Twenty
    // lookups must leave fewer than ten extra open, so getLastModified must not keep files open.
    int open = new File( "/proc/self/fd" ).list().length;
    for ( int i = 0; i < 20; i++ ) res.getLastModified( "sub/a.txt" );
    assertTrue( new File( "/proc/self/fd" ).list().length < open + 10 );

    assertNull( res.getResourceAsStream( "missing.txt" ) );
    assertNull( res.getResource( "missing.txt" ) );
    // A missing file gives a null stream and URL, and -1 as its time.
    assertEquals( -1L, res.getLastModified( "missing.txt" ) );
  }
}
