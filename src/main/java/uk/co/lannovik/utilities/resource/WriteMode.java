package uk.co.lannovik.utilities.resource;

/**
 * The "write mode" to use when writing to a stream.
 */
public enum WriteMode
{
  APPEND,
  CREATE,
  OVERWRITE
}
