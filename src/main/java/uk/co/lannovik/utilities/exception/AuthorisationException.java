/*
 * Unchecked authorisation failure that may carry a permission key; getPermissionKey returns null
 * unless the single-string constructor was used.
 */
package uk.co.lannovik.utilities.exception;

/**
 * Thrown if authorisation fails, optionally carrying the permission key
 * concerned.
 * 
 */
public class AuthorisationException extends GdcRuntimeException {
    private static final long serialVersionUID = -3185629545403474384L;

    private String permissionKey;

    public AuthorisationException() {
        super();
    }

    public AuthorisationException(Throwable cause) {
        super(cause);
    }

    public AuthorisationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The string is stored as the permission key, not the message; the implicit super() leaves
     * getMessage() null.
     */
    public AuthorisationException(String permissionKey) {
        this.permissionKey = permissionKey;
    }

    public String getPermissionKey() {
        return permissionKey;
    }
}
