package uk.co.lannovik.utilities.security;

/**
 * Deals with the basic classes of getting existing tokens, and refreshing them.
 */
public interface TokenSource
{
  /**
   * This method should return an existing token if it has one, possibly the token that was passed to the constructor.
   * If it does not have one, it should return null.
   *
   * @return the token as a String, or null if the TokenSource does not have one
   */
  public String getToken();

  /**
   * executes the supplied callback, passing it an existing token. The return value from the callback should be stored
   * and returned in response to subsequent calls to getToken().
   *
   * @param callback callback to run with an existing token.
   */
  public void refreshToken( SecurityCallback callback );
}
