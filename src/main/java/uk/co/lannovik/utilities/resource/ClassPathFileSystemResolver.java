package uk.co.lannovik.utilities.resource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

/**
 * An implementation of `ResourceResolver` that takes its data from the file system
 * of the classpath. Resources are located through the classloader and then accessed
 * directly as files.
 */
public class ClassPathFileSystemResolver extends BaseResourceResolver
{
  private final static Logger logger =
    Logger.getLogger( ClassPathFileSystemResolver.class );

  // ----------------------------------------------------------------------
  // Protected API
  // ----------------------------------------------------------------------

  /** Gets the classloader to search */
  protected ClassLoader getClassLoader()
  {
    ClassLoader cl;

    cl = Thread.currentThread().getContextClassLoader();

    if ( cl == null ) cl = getClass().getClassLoader();

    return cl;
  }

  /** Get the specified `File` from the file system based on its classpath name */
  protected File getFile( String name )
  {
    URL  u;
    File f;

    // Find the URL.
    u = getClassLoader().getResource( name );

    if ( u == null )
    {
      logger.error( "Could not find file: " + name );

      return null;
    }

    // Get `File` object from URL, decoding escapes such as %20 ('+' stays '+').
    f = new File( URLDecoder.decode( u.getFile().replace( "+", "%2B" ), StandardCharsets.UTF_8 ) );

    // Make sure that the file exists.
    if ( ! f.exists() )
    {
      logger.error( "File does not exist: " + name );

      return null;
    }

    // Get the canonical path. If the file exists, so will the canonical path, if
    // we can get it.
    try
    {
      return f.getCanonicalFile();
    }
    catch ( IOException iox )
    {
      logger.error( "Could not get path for file: " + name, iox );

      return null;
    }
  }

  // ----------------------------------------------------------------------
  // `ResourceResolver` implementation
  // ----------------------------------------------------------------------

  public URL getResource( String name )
  {
    File f;

    f = getFile( name );

    if ( f == null ) return null;

    try
    {
      return f.toURL();
    }
    catch ( MalformedURLException mfx )
    {
      // Already checked that it's a file.
      return null;
    }
  }

  public InputStream getResourceAsStream( String name )
  {
    File f;

    f = getFile( name );

    if ( f == null ) return null;

    try
    {
      return new BufferedInputStream( new FileInputStream( f ) );
    }
    catch ( IOException iox )
    {
      // Already checked that we can get the path.
      return null;
    }
  }
}
