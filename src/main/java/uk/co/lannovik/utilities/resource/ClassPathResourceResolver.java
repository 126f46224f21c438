package uk.co.lannovik.utilities.resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import uk.co.lannovik.utilities.contract.Contract;

/**
 * A resolver for classpath resources. Resources are looked up through the
 * applicable classloader.
 */
public class ClassPathResourceResolver extends BaseResourceResolver
{
  // ----------------------------------------------------------------------
  // `ResourceResolver` implementation
  // ----------------------------------------------------------------------

  /**
   * @return the resource as an input stream.
   */
  public InputStream getResourceAsStream( String sName )
  {
    Contract.pre( sName != null, "Resource name required" );

    return getClassLoader().getResourceAsStream( sName );
  }

  /**
   * @return the resource as an URL.
   */
  public URL getResource( String sName )
  {
    Contract.pre( sName != null, "Resource name required" );

    return getClassLoader().getResource( sName );
  }

  /**
   * @return an enumeration over all resources of the given name.
   */
  public Enumeration<URL> getResources( String sName ) throws IOException
  {
    Contract.pre( sName != null, "Resource name required" );

    return getClassLoader().getResources( sName );
  }

  /**
   * @return the applicable classloader.
   */
  private ClassLoader getClassLoader()
  {
    ClassLoader cl;

    cl = Thread.currentThread().getContextClassLoader();

    if ( cl == null )
    {
      cl = ClassPathResourceResolver.class.getClassLoader();
    }

    if ( cl == null ) cl = ClassLoader.getSystemClassLoader();

    return cl;
  }
}
