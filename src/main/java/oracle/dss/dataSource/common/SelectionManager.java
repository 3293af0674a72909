package oracle.dss.dataSource.common;

/**
 * The part of a query that holds its selections. The query server implements it with the
 * selection methods it declares itself.
 */
public interface SelectionManager extends BaseManager
{
}
