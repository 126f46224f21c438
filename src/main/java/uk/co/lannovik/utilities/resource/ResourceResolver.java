package uk.co.lannovik.utilities.resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * An interface for a mechanism that resolves resources by name. The use of an
 * abstraction to provide this functionality allows resources to be sourced, for
 * instance, from the file system as opposed to a servlet context, whilst using
 * exactly the same client code.
 */
public interface ResourceResolver
{
  /**
   * @return the named resource as an `InputStream`, or `null` if it is not found.
   */
  InputStream getResourceAsStream(String name);

  /**
   * Gets the named resource as a `URL`.
   * @param name The resource name.
   * @return the URL. Null if there's no object available at that URL.
   */
  URL getResource(String name);

  /**
   * Gets the resource as a connection to the URL
   * @param name The resource name
   * @return the URL connection
   * @throws java.io.IOException
   */
  URLConnection getResourceConnection(String name) throws IOException;

  /**
   * Gets the last modified date of the resource of the specified name. This is in
   * milliseconds since the epoch.
   * @param name The resource to get the last modified date of.
   * @return The last modified date. Returns `-1` if there is no such last modified date.
   */
  long getLastModified(String name);
}
