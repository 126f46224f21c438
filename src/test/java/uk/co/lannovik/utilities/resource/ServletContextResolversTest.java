/*
 * Checks the servlet-context resolvers against an embedded Jetty context whose resource base is a
 * temporary folder. Covers reading with and without a path prefix, listing paths, and writing in
 * each WriteMode.
 */
package uk.co.lannovik.utilities.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static uk.co.lannovik.utilities.resource.FileSystemResourceResolverTest.read;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import javax.servlet.ServletContext;

import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServletContextResolversTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private ServletContext context;

  /**
   * Each test gets a fresh context rooted at its own temporary folder, so files written by one
   * test do not show in another.
   */
  @Before
  public void setUp()
  {
    ServletContextHandler handler = new ServletContextHandler();
    handler.setResourceBase( folder.getRoot().getAbsolutePath() );
    context = handler.getServletContext();
  }

  /**
   * Opens the resolver's output stream in the given mode and closes it after writing, so the read
   * that follows sees the full text.
   */
  private static void write( WriteableResourceResolver res, String name, WriteMode mode, String text )
    throws IOException
  {
    try ( OutputStream out = res.getAsOutputStream( name, mode ) )
    {
      out.write( text.getBytes( StandardCharsets.UTF_8 ) );
    }
  }

  @Test
  public void readsWithAndWithoutPrefix() throws IOException
  {
    Files.write( folder.newFile( "a.txt" ).toPath(), "top".getBytes( StandardCharsets.UTF_8 ) );
    Files.write( new File( folder.newFolder( "sub" ), "b.txt" ).toPath(), "inner".getBytes( StandardCharsets.UTF_8 ) );

    ServletContextResourceResolver plain = new ServletContextResourceResolver( context );
    assertEquals( "top", read( plain.getResourceAsStream( "a.txt" ) ) );
    assertNotNull( plain.getResource( "/sub/b.txt" ) );
    // Listings return context paths with a leading slash, and directories carry a trailing slash.
    assertEquals( new HashSet<String>( Arrays.asList( "/a.txt", "/sub/" ) ), plain.getResourcePaths( "/" ) );

    // With prefix /sub, names resolve under /sub, and listing the empty path gives full context
    // paths. The prefix without its leading slash works the same.
    ServletContextResourceResolver prefixed = new ServletContextResourceResolver( context, "/sub" );
    assertEquals( "inner", read( prefixed.getResourceAsStream( "b.txt" ) ) );
    assertEquals( new HashSet<String>( Arrays.asList( "/sub/b.txt" ) ), prefixed.getResourcePaths( "" ) );
    assertEquals( "inner", read( new ServletContextResourceResolver( context, "sub" ).getResourceAsStream( "b.txt" ) ) );
  }

  @Test
  public void writesInEachMode() throws IOException
  {
    WriteableServletContextResolver res = new WriteableServletContextResolver( context );

    // CREATE writes a new file, APPEND adds to its end and OVERWRITE replaces its content. CREATE
    // on an existing file throws IOException.
    write( res, "w.txt", WriteMode.CREATE, "one" );
    assertEquals( "one", read( res.getResourceAsStream( "w.txt" ) ) );
    write( res, "w.txt", WriteMode.APPEND, "two" );
    assertEquals( "onetwo", read( res.getResourceAsStream( "w.txt" ) ) );
    write( res, "w.txt", WriteMode.OVERWRITE, "three" );
    assertEquals( "three", read( res.getResourceAsStream( "w.txt" ) ) );
    try
    {
      res.getAsOutputStream( "w.txt", WriteMode.CREATE );
      fail();
    }
    catch ( IOException expected )
    {
    }
  }
}
