package uk.co.lannovik.xml.wsdl.geoservices.commons._1_0_0.exceptions;

import java.rmi.RemoteException;

/**
 * Stand-in for the remote geoservices web service's generated InvalidToken fault class,
 * which no registry serves.
 */
public class InvalidTokenException extends RemoteException
{
  private static final long serialVersionUID = 1L;

  public InvalidTokenException( String message )
  {
    super( message );
  }
}
