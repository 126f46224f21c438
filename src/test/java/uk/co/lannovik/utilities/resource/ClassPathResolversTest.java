/*
 * Checks the two class-path resolvers against a one-line sample.txt test resource.
 * ClassPathResourceResolver reads through URLs and connections. ClassPathFileSystemResolver
 * returns file-protocol URLs and finds resources through the thread's context class loader.
 */
package uk.co.lannovik.utilities.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static uk.co.lannovik.utilities.resource.FileSystemResourceResolverTest.read;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassPathResolversTest
{
  private static final String NAME = "uk/co/lannovik/utilities/resource/sample.txt";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void classPathResolverReadsResources() throws IOException
  {
    ClassPathResourceResolver res = new ClassPathResourceResolver();
    URL u = res.getResource( NAME );

    assertEquals( "sample\n", read( res.getResourceAsStream( NAME ) ) );
    assertTrue( Collections.list( res.getResources( NAME ) ).contains( u ) );
    assertEquals( "sample\n", read( res.getResourceConnection( NAME ).getInputStream() ) );
    // The time must equal that of the file the URL points at, which holds only when the resource
    // sits in a directory.
    assertEquals( new File( u.getFile() ).lastModified(), res.getLastModified( NAME ) );
    // A missing name gives null from the stream and connection lookups, while a null name is
    // rejected with IllegalArgumentException.
    assertNull( res.getResourceAsStream( "missing.txt" ) );
    assertNull( res.getResourceConnection( "missing.txt" ) );
    try
    {
      res.getResource( null );
      fail();
    }
    catch ( IllegalArgumentException expected )
    {
    }
  }

  @Test
  public void fileSystemResolverGivesFiles() throws IOException
  {
    ResourceResolver res = new ClassPathFileSystemResolver();
    URL u = res.getResource( NAME );

    assertEquals( "file", u.getProtocol() );
    assertEquals( "sample\n", read( res.getResourceAsStream( NAME ) ) );
    assertEquals( new File( u.getFile() ).lastModified(), res.getLastModified( NAME ) );
    assertNull( res.getResource( "missing.txt" ) );
    assertNull( res.getResourceAsStream( "missing.txt" ) );

    File dir = folder.newFolder( "with space" );
    Files.write( new File( dir, "s.txt" ).toPath(), "spaced".getBytes( StandardCharsets.UTF_8 ) );
    Thread thread = Thread.currentThread();
    ClassLoader old = thread.getContextClassLoader();
    // The parentless loader over a folder whose name has a space shows that lookup goes through
    // the context class loader and copes with a percent-encoded space in the file URL.
    thread.setContextClassLoader( new URLClassLoader( new URL[] { dir.toURI().toURL() }, null ) );
    try
    {
      assertEquals( "spaced", read( res.getResourceAsStream( "s.txt" ) ) );
    }
    finally
    {
      // Restoring the old loader in finally keeps the swap from leaking into later code on this
      // thread.
      thread.setContextClassLoader( old );
    }
  }
}
