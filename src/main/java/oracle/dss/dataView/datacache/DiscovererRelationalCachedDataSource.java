package oracle.dss.dataView.datacache;

/**
 * The cached relational data source of a host's worksheets. Its data comes formatted from the
 * host, so the web views offer no formats of their own for it.
 */
public class DiscovererRelationalCachedDataSource extends RelationalCachedDataSource
{
}
