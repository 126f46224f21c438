package uk.co.lannovik.utilities.encryption;

/** Thrown if there is an error during encryption or decryption. */
public class EncryptionException extends Exception {
    private static final long serialVersionUID = 664474306876480090L;

    /**
     * Only a cause can be given, so the message is taken from the cause's toString().
     */
    public EncryptionException(Throwable cause) {
        super(cause);
    }
}
