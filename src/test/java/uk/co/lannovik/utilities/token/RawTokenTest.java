/*
 * Checks that a RawToken round-trips through getToken and decodeToken with all fields intact and
 * without the username showing in the token.
 */
package uk.co.lannovik.utilities.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RawTokenTest
{
  @Test
  public void tokenRoundTripsAndUnreadableGivesEmpty()
  {
    RawToken raw = new RawToken( "alice", 1234L );
    String token = raw.getToken();
    assertFalse( token.contains( "alice" ) );

    RawToken back = RawToken.decodeToken( token );
    assertEquals( "alice", back.getUsername() );
    assertEquals( 1234L, back.getTime() );
    assertEquals( raw.getRandomValue(), back.getRandomValue() );

    // Null or unreadable input gives an empty token rather than an exception: null username and
    // time 0.
    for ( String bad : new String[] { null, "AAAAAAAAAAAAAAAAAAAAAA==" } )
    {
      RawToken empty = RawToken.decodeToken( bad );
      assertNull( empty.getUsername() );
      assertEquals( 0L, empty.getTime() );
    }
  }
}
