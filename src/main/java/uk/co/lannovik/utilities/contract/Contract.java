package uk.co.lannovik.utilities.contract;

/**
 * A simple class which lets you assert preconditions in your code using pre. It
 * also has assrt (sic.) for asserting state.
 * 
 */
public class Contract {
    /**
     * Only static methods are offered, so no instance is ever needed.
     */
    private Contract() {
        // Cannot be constructed
    }

    /**
     * Throws an IllegalArgumentException if the condition is false. If a
     * contract fails, something is wrong because the caller did something it
     * was told specifically not to do. Therefore, this condition may not be
     * ignored, as the code would not be safe in continuing. Thus, this method
     * throws a runtime exception, to be caught higher up the chain.
     * 
     * @param condition The condition to test.
     * @param description A description of the precondition.
     * @throws IllegalArgumentException if condition is false.
     */
    static public void pre(boolean condition, String description) throws IllegalArgumentException {
        // A failed precondition blames the caller, so the exception is an
        // IllegalArgumentException. A null description gives an exception with a null message.
        if (!condition) {
            throw new IllegalArgumentException(description);
        }
    }

    /**
     * Throws an IllegalStateException if the condition is not met.
     * 
     * @param condition The condition to test.
     * @param description A description of the expected state.
     * @throws IllegalStateException if condition is false.
     */
    static public void assrt(boolean condition, String description) throws IllegalStateException {
        // Unlike the assert keyword, this check runs whether or not assertions are enabled with
        // -ea.
        if (!condition) {
            throw new IllegalStateException(description);
        }
    }
}
