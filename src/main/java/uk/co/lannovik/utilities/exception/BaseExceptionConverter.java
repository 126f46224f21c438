package uk.co.lannovik.utilities.exception;

import java.rmi.RemoteException;

import uk.co.lannovik.xml.wsdl.geoservices.commons._1_0_0.exceptions.AuthorizationException;
import uk.co.lannovik.xml.wsdl.geoservices.commons._1_0_0.exceptions.InvalidTokenException;

/** A base class which can handle the built-in remote exception types. */
public class BaseExceptionConverter implements RemoteExceptionConverter {
  /**
   * This never returns normally. Every path throws, so callers cannot rely on the return value.
   */
  public RuntimeException convert(RemoteException rx) {
    // Fully qualified because the local TokenExpiredException has the same simple name.
    if (rx instanceof uk.co.lannovik.xml.wsdl.geoservices.commons._1_0_0.exceptions.TokenExpiredException) {
      throw new TokenExpiredException();
    }
    if (rx instanceof InvalidTokenException) {
      throw new TokenExpiredException(); // treated the same as an expired token
    }
    if (rx instanceof AuthorizationException) {
      throw new AuthorisationException(rx.getMessage(), rx);
    }
    // Any other remote failure becomes a RemoteAccessException that keeps the message and cause.
    throw new RemoteAccessException(rx.getMessage(), rx);
  }
}
