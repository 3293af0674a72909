package oracle.dss.util;

/**
 * A DataAccess of the second generation of data sources.
 */
public interface DataAccess2 extends DataAccess
{
}
