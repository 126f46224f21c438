package uk.co.lannovik.utilities.token;

import java.security.SecureRandom;

import org.apache.log4j.Logger;

import uk.co.lannovik.utilities.encryption.EncryptionException;
import uk.co.lannovik.utilities.encryption.StringEncrypter;

/**
 * This utility object is used to build a raw token before it is encrypted.
 */
public class RawToken
{
  public static final String KEY = "TOKEN_KEY_PLACEHOLDER";

  private static StringEncrypter encrypter;
  private static Logger logger = Logger.getLogger( RawToken.class );
  private static final SecureRandom random = new SecureRandom();

  static
  {
    try
    {
      encrypter = new StringEncrypter( "DESede", KEY );
    }
    catch ( EncryptionException e )
    {
      logger.error( "Exception in RawToken static initializer", e );
    }
  }

  // Separator string for unbundling tokens.
  private static final String SEPARATOR = ";";

  private String username;
  private int randomValue;
  private long time;

  public RawToken( String username, long time )
  {
    this( username, time, generateRandomValue() );
  }

  private RawToken( String username, long time, int randomValue )
  {
    this.username = username;
    this.randomValue = randomValue;
    this.time = time;
  }

  public static RawToken decodeToken( String token )
  {
    // Return a token with empty defaults if given no token.
    if ( token == null )
    {
      return new RawToken( null, 0, 0 );
    }
    try
    {
      String decryptedToken = encrypter.decrypt( token );
      String[] items = decryptedToken.split( SEPARATOR );
      return new RawToken( items[ 0 ], Long.parseLong( items[ 1 ] ), Integer
        .parseInt( items[ 2 ] ) );
    }
    catch ( EncryptionException | ArrayIndexOutOfBoundsException | NumberFormatException e )
    {
      logger.error( "Exception in RawToken constructor.", e );
    }

    return new RawToken( null, 0, 0 );
  }

  public String getToken()
  {
    StringBuilder builder = new StringBuilder();
    builder.append( username ).append( SEPARATOR );
    builder.append( time ).append( SEPARATOR );
    builder.append( randomValue );

    try
    {
      return encrypter.encrypt( builder.toString() );
    }
    catch ( Exception e )
    {
      logger.error( "Exception in SimpleEncoder.getToken", e );
      return null;
    }
  }

  private static int generateRandomValue()
  {
    return Math.abs( random.nextInt() );
  }

  /**
   * Gets the Random Value
   *
   * @return int - random value set in this object
   */
  public int getRandomValue()
  {
    return randomValue;
  }

  /**
   * Gets the time
   *
   * @return long - time set in this object
   */
  public long getTime()
  {
    return time;
  }

  /**
   * Gets the username
   *
   * @return String - username set in this object
   */
  public String getUsername()
  {
    return username;
  }
}
