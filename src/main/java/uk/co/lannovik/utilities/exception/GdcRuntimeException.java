package uk.co.lannovik.utilities.exception;

/**
 * The base class for all GDC runtime exceptions.
 * 
 * Runtime exceptions are preferred to checked ones. Whenever you catch a
 * checked exception, wrap it in a GdcRuntimeException and throw the resultant
 * runtime exception. Add it as a "throws" clause to your method signature so
 * the people who are going to call your code can see that it might throw
 * GdcRuntimeException.
 * 
 * GdcRuntimeException can also be used to mask runtime exceptions.
 * 
 */
public class GdcRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -1086287532344631811L;

    /**
     * Neither message nor cause; getMessage() returns null.
     */
    public GdcRuntimeException() {
        super();
    }

    public GdcRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public GdcRuntimeException(String message) {
        super(message);
    }

    /**
     * With only a cause, the message defaults to the cause's toString(), or null if the cause is
     * null.
     */
    public GdcRuntimeException(Throwable cause) {
        super(cause);
    }
}
