package oracle.dss.util;

/**
 * Marks a DataDirector over relational (tabular) data.
 */
public interface RelationalDataDirector extends DataDirector
{
}
