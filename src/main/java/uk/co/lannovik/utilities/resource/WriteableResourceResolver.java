package uk.co.lannovik.utilities.resource;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Interface for accessing writeable resources.
 */
public interface WriteableResourceResolver extends ResourceResolver
{
  /**
   * Gets an output stream for the named resource.
   * @param name The name of the resource to write - see `File` class for details.
   * @param mode How to handle writes to a file. If `CREATE` then the named resource must not already exist. `OVERWRITE`
   * and `APPEND` are straightforward enough.
   * @return The writeable output stream to which writes will be directed.
   * @throws  java.io.IOException if the requested file can't be found or can't be created.
   */
  OutputStream getAsOutputStream(String name, WriteMode mode)
    throws IOException;
}
