package uk.co.lannovik.utilities.resource;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Logger;

/**
 * A base implementation of `ResourceResolver` which implements `getResourceConnection`
 * and `getLastModified` in terms of `getResource`.
 */
public abstract class BaseResourceResolver implements ResourceResolver
{
  private static final Logger logger =
    Logger.getLogger( BaseResourceResolver.class );

  // ----------------------------------------------------------------------
  // `ResourceResolver` implementation
  // ----------------------------------------------------------------------

  public URLConnection getResourceConnection( String name ) throws IOException
  {
    URL u = getResource( name );

    if ( u == null ) return null;

    return u.openConnection();
  }

  public long getLastModified( String name )
  {
    URLConnection con;

    // Get the resource connection.
    try
    {
      con = getResourceConnection( name );
    }
    catch ( IOException iox )
    {
      logger.error( "Could not open resource connection: " + name, iox );

      return -1;
    }

    if ( con != null )
    {
      long modified = con.getLastModified();

      // Close the stream that reading the headers may have opened.
      try
      {
        con.getInputStream().close();
      }
      catch ( IOException iox )
      {
        // Nothing was opened.
      }

      return modified;
    }

    // Failed. Log an error.
    logger.error( "Could not find resource: " + name );

    // No good.
    return -1;
  }
}
