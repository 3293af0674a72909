package oracle.dss.util;

/**
 * A DataDirector of the second generation of data sources.
 */
public interface DataDirector2 extends DataDirector
{
}
