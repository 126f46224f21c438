package uk.co.lannovik.utilities.security;

/**
 * A template for the callback passed to a SecurityTemplate
 */
public interface SecurityCallback
{
  /**
   * This gets a secure token somehow, normally by passing it to some secure third party
   *
   * @param token an existing token
   * @return a secure token, or an entirely different object that the template knows how to interpret. A null token
   *         implies an error, which the calling template should treat accordingly.
   */
  Object execute( String token );
}
