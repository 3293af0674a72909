package oracle.dss.dataSource.common;

import oracle.dss.util.CubeDataAccess;

/**
 * The <code>CubeQueryDataAccess</code> class provides
 * access to query data for cube objects and implements the
 * <code>CubeDataAccess</code> interface.
 *
 */

public class CubeQueryDataAccess extends QueryDataAccess implements CubeDataAccess
{
	public CubeQueryDataAccess (CubeCursor cc, CubeQueryDataDirector qdd)
	{
		super (cc, qdd);
	}

	public CubeQueryDataAccess (QueryDataAccess qda)
	{
		// Reuses the cursor of the given access and wraps its director's query in a new cube
		// director.
		this (qda.getCubeCursor (), new CubeQueryDataDirector (qda.getDataDirector ()));
	}
}
