package oracle.dss.datautil.provider;

import java.util.Vector;

import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.QueryContext;
import oracle.dss.selection.Selection;
import oracle.dss.util.BIBaseException;
import oracle.dss.util.DataAccess;

/**
 *  This class implements the DataProvider interface, and extends its
 * functions by using a parent CM Provider Object.
 */
public class CmDataProvider implements DataProvider {
	
	//The Collection Manager
	private BIProvider m_biProvider = null;
	
	/**
	 * Construct a CmDataProvider
	 */
	public CmDataProvider(BIProvider parent) {
		super();
		m_biProvider = parent;
	}
	/**
	 * Sets the BIProvider for this provider
	 */
	public void setBIProvider(BIProvider parent)
	{
		m_biProvider = parent;
	}
	/**
	 * Gets the BIProvider for this provider.
	 */	
	public BIProvider getBIProvider()
	{
		return m_biProvider;
	}
	/**
	 * Returns a vector of members of the given level.
	 */
	public Vector getMembers(String selectionID, String levelID) throws BIBaseException
	{
		if (m_biProvider != null && m_biProvider.getQueryContext() != null) 
		{
			// The query context is cast to Query, so a context of any other type fails here with a
			// ClassCastException. The selection is read only to find its hierarchy.
			Selection sel = ((Query)m_biProvider.getQueryContext()).createQueryAccess().getSelection(selectionID);
			String hierarchyUniqueID = null;
			// An unknown selection ID leaves the hierarchy null, and the values request below
			// still goes ahead with it.
			if (sel != null) 
			{
				hierarchyUniqueID = sel.getHierarchy();
			}	
			// A new QueryAccess is created on each call rather than reusing the one above.
			return  m_biProvider.getQueryContext().createQueryAccess().getValues("value", 10, selectionID, hierarchyUniqueID, levelID);
		}
		// Callers get null, not an empty Vector, when there is no provider or query context.
		return null;
	}
	/**
	 * This method retrieves the QueryAccess object from the parent
	 * QueryAccess object and passes that off to the BI DataAccess code to
	 * create a DataAccess object.
	 */
    public DataAccess getDataAccess(Selection selection) throws BIBaseException 
    {
		if (m_biProvider != null) { 
			QueryContext queryContext = this.m_biProvider.getQueryContext();
			if (queryContext != null) {
				return queryContext.createQueryAccess().getDataAccess(selection);
			}
		}
		// Null here means there is no provider or no query context.
		return null;
    }			

	/**
	 * This method retrieves the QueryAccess object from the parent
	 * QueryAccess object and passes that off to the BI DataAccess code to
	 * create a DataAccess object.
	 */
    public DataAccess getDataAccess(String id) throws BIBaseException 
    {		
		if (m_biProvider != null) { 
			QueryContext queryContext = this.m_biProvider.getQueryContext();
			if (queryContext != null) {
				return queryContext.createQueryAccess().getDataAccess(id);
			}
		}
		return null;
    }		
}
