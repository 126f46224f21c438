/*
 * Maps resource names to real files through the servlet context, so that resources can be both
 * read and written. getFile is the shared step: it applies the inherited name fix-up and prefix,
 * then asks getRealPath for a file-system path. Reads turn that file into a file URL and open it
 * through the inherited getResourceConnection. Writes open a FileOutputStream whose behaviour
 * depends on the WriteMode.
 */
package uk.co.lannovik.utilities.resource;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * `ResourceResolver` implementation that wraps `ServletContext.getResource()`, but also adds write functionality.
 */
public class WriteableServletContextResolver
  extends ServletContextResourceResolver implements WriteableResourceResolver
{
  private static final Logger logger =
    Logger.getLogger( WriteableServletContextResolver.class );

  public WriteableServletContextResolver( ServletContext ctx )
  {
    super( ctx );
  }

  public WriteableServletContextResolver( ServletContext ctx, String prefix )
  {
    super( ctx, prefix );
  }

  @Override
  public URL getResource( String name )
  {
    // Requires an existing file, so the URL is a file URL built from the real path rather than the
    // context's own resource URL.
    File f = getFile( name, true );

    if( f == null )
    {
      logger.error( "File not found: " + name );
      return null;
    }

    try
    {
      return f.toURL();
    }
    catch( MalformedURLException mfux )
    {
      logger.error( mfux.getMessage(), mfux );
      return null;
    }
  }

  /**
   * mustExist false lets a write target a file that does not exist yet; a directory is rejected
   * either way. For example, prefix "data" and name "a.txt" are passed to getRealPath as
   * "/data/a.txt".
   */
  protected File getFile( String name, boolean mustExist )
  {
    // Find the real path.
    String s = getContext().getRealPath( getFixedName( name ) );

    // getRealPath gives null when the container cannot map the path onto the file system.
    if ( s == null ) {
      logger.error( "Error getting path: " + name );
      return null;
    }

    // Get `File` object.
    File f = new File( s );

    // Make sure that the file exists, and that it's not a directory
    if ( ( mustExist && !f.exists() ) || f.isDirectory() )
    {
      logger.error( "File does not exist, or is a directory: " + name );
      return null;
    }

    return f;
  }

  @Override
  public InputStream getResourceAsStream( String name )
  {
    try
    {
      // getResourceConnection calls the overridden getResource, so a null connection means getFile
      // rejected the name.
      URLConnection c = getResourceConnection( name );

      if ( c == null )
      {
        logger.error( "Error getting resource: " + name );
        return null;
      }

      return c.getInputStream();
    }
    catch ( IOException iox )
    {
      logger.error( "Error getting resource connection: " + name, iox );
      return null;
    }
  }

  public OutputStream getAsOutputStream( String name, WriteMode mode ) throws IOException
  {
    File f = getFile( name, false );

    if( f == null )
    {
      throw new FileNotFoundException( name );
    }

    if( mode == WriteMode.CREATE)
    {
      // createNewFile returns false if the file already exists, so CREATE fails instead of
      // truncating an existing file.
      boolean res = f.createNewFile();
      if( !res )
      {
        throw new IOException( "File '" + f + "' couldn't be created" );
      }
    }
    else if ( mode == WriteMode.OVERWRITE )
    {
      // 'cos FileOutputStream overwrites files.
    }

    // The append flag is true only for APPEND; CREATE and OVERWRITE both open the file for
    // truncating writes.
    return new BufferedOutputStream( new FileOutputStream( f, mode == WriteMode.APPEND ) );
  }
}
