/*
 * Checks how BaseExceptionConverter maps remote faults to this package's runtime exceptions. Both
 * TokenExpired and InvalidToken faults become TokenExpiredException, an Authorization fault
 * becomes AuthorisationException, and any other RemoteException becomes RemoteAccessException, the
 * last two keeping the original message and cause.
 */
package uk.co.lannovik.utilities.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import org.junit.Test;

import uk.co.lannovik.xml.wsdl.geoservices.commons._1_0_0.exceptions.AuthorizationException;
import uk.co.lannovik.xml.wsdl.geoservices.commons._1_0_0.exceptions.InvalidTokenException;

public class BaseExceptionConverterTest
{
  /**
   * convert is expected always to throw, so this helper catches the RuntimeException and returns
   * it for each case to inspect.
   */
  private static RuntimeException convert( RemoteException rx )
  {
    try
    {
      new BaseExceptionConverter().convert( rx );
      fail( "convert returned normally" );
      return null;
    }
    catch ( RuntimeException e )
    {
      return e;
    }
  }

  @Test
  public void convertsEachFaultKind()
  {
    // The fully qualified name is needed because this package's own TokenExpiredException shares
    // the simple name.
    assertEquals( TokenExpiredException.class, convert(
      new uk.co.lannovik.xml.wsdl.geoservices.commons._1_0_0.exceptions.TokenExpiredException( "old" ) ).getClass() );
    assertEquals( TokenExpiredException.class, convert( new InvalidTokenException( "bad" ) ).getClass() );

    RemoteException denied = new AuthorizationException( "denied" );
    RuntimeException auth = convert( denied );
    assertEquals( AuthorisationException.class, auth.getClass() );
    assertEquals( "denied", auth.getMessage() );
    assertSame( denied, auth.getCause() );

    RemoteException other = new RemoteException( "down" );
    RuntimeException remote = convert( other );
    assertEquals( RemoteAccessException.class, remote.getClass() );
    assertEquals( other.getMessage(), remote.getMessage() );
    assertSame( other, remote.getCause() );
  }
}
