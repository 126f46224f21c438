package uk.co.lannovik.utilities.resource;

/**
 * A factory that creates a resource resolver.
 */
public interface ResourceResolverFactory
{
  ResourceResolver newInstance();
}
