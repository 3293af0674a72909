package oracle.dss.graph.pfj;

/**
 * The engine's internal checks: each failed check throws an AssertionException.
 */
public class PfjAssert {

    /**
     * Unlike Java's assert statement, these checks always run, whatever the JVM flags; a false
     * condition throws AssertionException.
     */
    public static void pfjAssert(boolean condition) {
        if (!condition)
            throw new AssertionException();
    }

    public static void pfjAssert(boolean condition, String message) {
        if (!condition)
            throw new AssertionException(message);
    }

    /**
     * Checks that the object is there.
     */
    public static void pfjAssert(Object obj) {
        if (obj == null)
            throw new AssertionException();
    }

    /**
     * Same as pfjAssert(Object), but the exception carries the message.
     */
    public static void pfjAssert(Object obj, String message) {
        if (obj == null)
            throw new AssertionException(message);
    }
}
