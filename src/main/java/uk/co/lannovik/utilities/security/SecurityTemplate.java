package uk.co.lannovik.utilities.security;

/**
 * The SecurityTemplate Interface
 */
public interface SecurityTemplate
{
  /**
   * Execute the security object with the callback code, and whatever token the template can find
   *
   * @param callback callback passed to the tempate
   *
   * @return argument returned by the template
   */
  Object execute( SecurityCallback callback );
}
