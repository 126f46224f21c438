package uk.co.lannovik.utilities.resource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;

import uk.co.lannovik.utilities.contract.Contract;

/**
 * An implementation of `ResourceResolver` that takes its data from the file system.
 * It has a root... then any name given to `getResource` is prefixed with that root
 * then found in the file system.
 */
public class FileSystemResourceResolver extends BaseResourceResolver
{
  // ----------------------------------------------------------------------
  // Static data
  // ----------------------------------------------------------------------

  private final static Logger logger =
    Logger.getLogger( FileSystemResourceResolver.class );

  // ----------------------------------------------------------------------
  // Fields
  // ----------------------------------------------------------------------

  /* The root directory. */
  private File root;

  // ----------------------------------------------------------------------
  // Constructors
  // ----------------------------------------------------------------------

  /**
   * Creates a new instance.
   *
   * @param root The root directory. May not be `null`.
   */
  public FileSystemResourceResolver( File root )
  {
    Contract.pre( root != null, "Root required" );

    this.root = root;
  }

  // ----------------------------------------------------------------------
  // `ResourceResolver` implementation
  // ----------------------------------------------------------------------

  public URL getResource( String name )
  {
    File f = new File( root, name );

    // May not exist.
    if ( !f.exists() )
    {
      logger.error( "File does not exist: " + name );

      return null;
    }

    try
    {
      return f.toURL();
    }
    catch ( MalformedURLException mfx )
    {
      if ( logger.isDebugEnabled() )
      {
        logger.debug( "Can't convert '" + f.toString() + "' to URL", mfx );
      }

      return null;
    }
  }

  public InputStream getResourceAsStream( String name )
  {
    URL u;

    u = getResource( name );

    if ( u == null )
    {
      logger.error( "Could not find resource: " + name );

      return null;
    }

    try
    {
      return u.openStream();
    }
    catch ( IOException iox )
    {
      if ( logger.isDebugEnabled() )
      {
        logger.debug( "Can't open stream to '" + u + "'", iox );
      }

      return null;
    }
  }
}
