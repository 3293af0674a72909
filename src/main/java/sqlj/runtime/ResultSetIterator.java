package sqlj.runtime;

/**
 * A SQLJ iterator over the rows of a result set.
 */
public interface ResultSetIterator
{
}
