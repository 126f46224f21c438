package uk.co.lannovik.utilities.resource;

/**
 * A base class for writeable resource resolvers.
 */
public abstract class BaseWriteableResourceResolver
  extends BaseResourceResolver
  implements WriteableResourceResolver
{
}
