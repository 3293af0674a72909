package oracle.dss.datautil.provider;

import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.util.BIBaseException;
import oracle.dss.util.DataAccess;

/**
 * This interface is used for the data provider interface to any components.
 */
 
public interface DataProvider {

	/**
	 * Returns a vector of members of the given level.
	 */
	public Vector getMembers(String selectionID, String levelID) throws BIBaseException;

	/**
	 * This method retrieves the QueryAccess object from the parent
	 * QueryAccess object and passes that off to the BI DataAccess code to
	 * create a DataAccess object.
	 */
    public DataAccess getDataAccess(Selection selection) throws BIBaseException;			

	/**
	 * This method retrieves the QueryAccess object from the parent
	 * QueryAccess object and passes that off to the BI DataAccess code to
	 * create a DataAccess object.
	 */
    public DataAccess getDataAccess(String selectionID) throws BIBaseException;		
}
