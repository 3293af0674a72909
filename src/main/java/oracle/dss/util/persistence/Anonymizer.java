package oracle.dss.util.persistence;

/**
 * A saved object that can drop its identity (ids and names tied to the catalog), so that a copy
 * of it can be saved as a new object.
 */
public interface Anonymizer
{
    /**
     * Clears the catalog identity in place, so that the next save makes a new object.
     */
    public void makeAnonymous();
}
