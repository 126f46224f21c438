package uk.co.lannovik.utilities.resource;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Set;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

import uk.co.lannovik.utilities.contract.Contract;

/**
 * An implementation of `ResourceResolver` built around a Servlet context. This is
 * the implementation to use if you're getting resources from the same web
 * application (i.e., if there's already a `ServletContext` handy).
 */
public class ServletContextResourceResolver
  extends BaseResourceResolver
{
  // ----------------------------------------------------------------------
  // Static data
  // ----------------------------------------------------------------------

  private static final Logger logger =
    Logger.getLogger( ServletContextResourceResolver.class );

  // ----------------------------------------------------------------------
  // Fields
  // ----------------------------------------------------------------------

  private ServletContext context;
  private String prefix;

  // ----------------------------------------------------------------------
  // Constructors
  // ----------------------------------------------------------------------

  /**
   * Creates a new instance with the specified servlet context. If resources are
   * sought by name only they will be assumed to be in the top-level directory of
   * the servlet context specified here.
   *
   * @param ctx The servlet context. May not be `null`.
   */
  public ServletContextResourceResolver( ServletContext ctx )
  {
    this( ctx, null );
  }

  /**
   * Creates a new instance with the specified servlet context. Any resource sought
   * with `getResource` is prefixed with the directory name given in `prefix`.
   *
   * @param ctx    The servlet context. May not be `null`.
   * @param prefix The prefix directory name. May be `null`, in which case it has
   *               no effect.
   */
  public ServletContextResourceResolver( ServletContext ctx, String prefix )
  {
    Contract.pre( ctx != null, "ServletContext required" );

    this.context = ctx;
    this.prefix  = prefix;
  }

  // ----------------------------------------------------------------------
  // Protected methods
  // ----------------------------------------------------------------------

  /** Get the servlet context. */
  protected final ServletContext getContext()
  {
    return context;
  }
  // ----------------------------------------------------------------------
  // `ResourceResolver` implementation
  // ----------------------------------------------------------------------

  public InputStream getResourceAsStream( String name )
  {
    Contract.pre( name != null, "Resource name required" );

    return context.getResourceAsStream( getFixedName( name ) );
  }

  public URL getResource( String name )
  {
    Contract.pre( name != null, "Resource name required" );

    try
    {
      return context.getResource( getFixedName( name ) );
    }
    catch ( MalformedURLException mux )
    {
      // Deliberately not thrown from interface.

      logger.error( mux.getMessage(), mux );

      return null;
    }
  }

  /**
   * Get the paths to a resource of the given name.
   *
   * @param  name The name to search.
   * @return A `Set` of the resource paths, as returned by the servlet context.
   */
  public Set getResourcePaths( String name )
  {
    Contract.pre( name != null, "Resource name required" );

    return context.getResourcePaths( getFixedName( name ) );
  }

  // ----------------------------------------------------------------------
  // Protected methods
  // ----------------------------------------------------------------------

  /**
   * Gets a fixed-up version of the supplied resource name. This version has a
   * leading / character, as required by the specification of `getResource()` and
   * related methods.
   */
  protected String getFixedName( String name )
  {
    if ( !name.startsWith( "/" ) )
    {
      // Fixup name, as specified
      name = "/" + name;
    }

    if ( prefix != null ) name = prefix + name;

    // A prefix may lack the leading /
    if ( !name.startsWith( "/" ) ) name = "/" + name;

    return name;
  }
}
