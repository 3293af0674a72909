package oracle.dss.dataSource.client;

import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.CubeQueryDataDirector;
import oracle.dss.dataSource.common.RelationalQueryDataDirector;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.RelationalDataDirector;

/**
 * The query an application gets from its QueryManager, and the data source of the views that
 * show it: each view navigates it through a data director of its own. The query runs in this
 * process, so it is the server query itself.
 */
public class QueryClient extends QueryServer implements DataSource
{
    /** A query of the given query manager, which takes it in its list of queries. */
    public QueryClient(QueryManager queryManager) throws Exception
    {
        super(queryManager);
    }

    public CubeDataDirector createCubeDataDirector()
    {
        return new CubeQueryDataDirector(this);
    }

    public RelationalDataDirector createRelationalDataDirector()
    {
        return new RelationalQueryDataDirector(this);
    }
}
