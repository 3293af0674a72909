package sqlj.runtime.profile;

/**
 * The result set of a statement of a connected profile, as the SQLJ runtime reads it.
 */
public interface RTResultSet
{
}
