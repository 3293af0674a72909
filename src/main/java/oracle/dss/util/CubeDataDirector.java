package oracle.dss.util;

/**
 * Marks a DataDirector over cube (multidimensional) data.
 */
public interface CubeDataDirector extends DataDirector
{
}
