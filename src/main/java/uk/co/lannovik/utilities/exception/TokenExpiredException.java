package uk.co.lannovik.utilities.exception;

/** Thrown if the token has expired or is invalid. */
public class TokenExpiredException extends AuthorisationException {
  /**
   * Only the implicit no-argument constructor exists, so the permission key is always null.
   * Catching AuthorisationException also catches this.
   */
  private static final long serialVersionUID = -1325926551551605690L;
}
