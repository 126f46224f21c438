package uk.co.lannovik.utilities.exception;

import java.rmi.RemoteException;

/**
 * A generic exception wrapper for problems accessing a remote service.
 * 
 */
public class RemoteAccessException extends GdcRuntimeException {
  private static final long serialVersionUID = 3994850090531790510L;
  
  /**
   * The cause is limited to RemoteException, so this type only ever wraps remote failures.
   */
  public RemoteAccessException(String message, RemoteException cause) {
    super(message, cause);
  }
  
  public RemoteAccessException(RemoteException cause) {
    super(cause);
  }
}
