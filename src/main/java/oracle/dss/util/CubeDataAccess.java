package oracle.dss.util;

/**
 * Marks a DataAccess over cube (multidimensional) data.
 */
public interface CubeDataAccess extends DataAccess
{
}
