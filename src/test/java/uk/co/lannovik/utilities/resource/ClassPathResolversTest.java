package uk.co.lannovik.utilities.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static uk.co.lannovik.utilities.resource.FileSystemResourceResolverTest.read;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;

import org.junit.Test;

public class ClassPathResolversTest
{
  private static final String NAME = "uk/co/lannovik/utilities/resource/sample.txt";

  @Test
  public void classPathResolverReadsResources() throws IOException
  {
    ClassPathResourceResolver res = new ClassPathResourceResolver();
    URL u = res.getResource( NAME );

    assertEquals( "sample\n", read( res.getResourceAsStream( NAME ) ) );
    assertTrue( Collections.list( res.getResources( NAME ) ).contains( u ) );
    assertEquals( "sample\n", read( res.getResourceConnection( NAME ).getInputStream() ) );
    assertEquals( new File( u.getFile() ).lastModified(), res.getLastModified( NAME ) );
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
  }
}
