package oracle.dss.util;

/**
 * Marks a DataAccess over relational (tabular) data.
 */
public interface RelationalDataAccess extends DataAccess
{
}
