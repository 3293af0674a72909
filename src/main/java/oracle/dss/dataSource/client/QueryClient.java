package oracle.dss.dataSource.client;

import java.lang.reflect.InvocationTargetException;

import oracle.dss.dataSource.OperationQueue;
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
    /**
     * A query of the given query manager, which takes it in its list of queries. Once the
     * manager's metadata manager is attached, its operations go to the manager as a queue
     * (sendQueue), which runs them in the query's transaction and then delivers the events they
     * raised to the query's listeners.
     */
    public QueryClient(final QueryManager queryManager) throws Exception
    {
        super(queryManager);
        m_opQueue = new OperationQueue(true, queryManager, getID())
        {
            public Object update() throws InvocationTargetException
            {
                // Until the database is attached, the operations run through the base queue.
                if (!queryManager.isDatabaseAttached())
                    return super.update();
                m_heldOps = false;
                try
                {
                    // An empty queue sends nothing and returns null.
                    return getOperations().isEmpty() ? null : queryManager.sendQueue(this);
                }
                catch (InvocationTargetException e)
                {
                    // Rethrown as it is so that it is not wrapped twice; any other exception is
                    // wrapped, keeping update to its one declared type.
                    throw e;
                }
                catch (Exception e)
                {
                    throw new InvocationTargetException(e);
                }
            }
        };
    }

    public CubeDataDirector createCubeDataDirector()
    {
        // Each call makes a new director, so every view navigates the query on its own.
        return new CubeQueryDataDirector(this);
    }

    public RelationalDataDirector createRelationalDataDirector()
    {
        return new RelationalQueryDataDirector(this);
    }
}
