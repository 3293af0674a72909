package oracle.dss.dataSource.common;

/**
 * Common type of the managers a query is made of (main, drill, layout, selection and the client
 * side managers). The members are declared by each manager.
 */
public interface BaseManager
{
}
