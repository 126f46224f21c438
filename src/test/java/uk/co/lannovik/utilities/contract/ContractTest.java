/*
 * Checks that Contract.pre and Contract.assrt pass silently on true, and on false throw
 * IllegalArgumentException and IllegalStateException respectively, keeping the given message
 * unchanged.
 */
package uk.co.lannovik.utilities.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ContractTest {
    @Test
    public void preAndAssrtThrowOnlyWhenFalse() {
        Contract.pre(true, "unused");
        Contract.assrt(true, "unused");
        try {
            Contract.pre(false, "name required");
            // Reached only if pre returned instead of throwing.
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("name required", e.getMessage());
        }
        try {
            Contract.assrt(false, "must be open");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("must be open", e.getMessage());
        }
    }
}
