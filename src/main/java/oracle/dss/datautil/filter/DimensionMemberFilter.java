package oracle.dss.datautil.filter;

import java.util.Iterator;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchResult;

import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.dataSource.common.Query;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ErrorHandler;

/**
 * This class provides methods to search for and retrieve calculated
 * dimension members.
 */
public class DimensionMemberFilter extends MetadataFilter {

	public DimensionMemberFilter(MetadataManagerServices mmServices) {//The MetadataManager service being filtered
		super(mmServices);
		init();
	}

	public DimensionMemberFilter(MetadataManagerServices mmServices, String name) {
		super(mmServices, name);
		init();
	}

	public DimensionMemberFilter(MetadataManagerServices mmServices, Vector additionalDOTypes) {
		super(mmServices, additionalDOTypes);
		init();
	}

	public DimensionMemberFilter(Query query) {
		super(query);
		init();
	}

	/**
	 * Every constructor calls this after super, so each filter searches only objects of type
	 * "DimensionCalc".
	 */
	protected void init() {
		String[] objectToSearch = { "DimensionCalc" };
		setObjectTypes(objectToSearch);
	}

	/**
	 * @see oracle.dss.datautil.filter.MetadataFilter#evaluate(BISearchResult)
	 */
	public boolean evaluate(BISearchResult biSearchResult)
	{
		// A null result is rejected. Every non-null result is accepted, whatever its type.
		boolean filterResult = true;
		if (biSearchResult == null){
			return false;
		}
		
		if (biSearchResult instanceof MetadataManagerSearchResultImpl) {
			MetadataManagerSearchResultImpl dsiResult = (MetadataManagerSearchResultImpl) biSearchResult;
		}
		
		return filterResult;
	}
	
	/**
	 * @see oracle.dss.datautil.filter.MetadataFilter#getSearchResults()
	 */
	public Vector getSearchResults() throws MetadataManagerException, NamingException {
		// A negative count limit means no limit. Otherwise extra results are cut off: with a limit
		// of 10 and 25 hits, 10 are kept. The cast to int cannot overflow, because the truncation
		// runs only when an int size is larger than countLimit.
		long countLimit = getCountLimit();
		Vector searchResults = new Vector();
		searchResults = getSearchResults(getFolderRoot(), getBasicAttributes(), getSearchControls(), searchResults, countLimit);
		// trim the results down only if the countLimit is valid and the size of the vector is larger
		if (countLimit > -1 && searchResults != null && searchResults.size() > countLimit) {
			// makes this vector the size of the count limit
			searchResults.setSize( (int)countLimit);
		} // end if countLimit > -1
		return searchResults;
	}

	/**
	* This method provides the MDObjects of all found Dimension members.
	*
	* @return a Vector containing the MDObjects of the search results.
	* @exception NamingException
	* @exception MetadataManagerException
	* @see oracle.dss.datautil.filter.MetadataFilter#getSearchResults()
	* The default method for this class calls filter.getSearchResults() to get a vector of
	* MetadataManagerSearchResultImpl objects, then calls getMDObjects on the search results.
	*/
	public Vector getMDObjects() throws MetadataManagerException, NamingException {
		return getMDObjects(getSearchResults());
	}


	/**
	 * This static method parses a vector of MM Search Results and returns a vector of MD Objects.
	 * @param MetadataManagerSearchResultVector The vector containing MM Search Results
	 * @return Vector Returns a Vector of MD Objects, or null if the given vector is null or empty.
	 */
	public static Vector getMDObjects(Vector MetadataManagerSearchResultVector)
	{
		// A null or empty input returns null, not an empty Vector. Elements that are not
		// MetadataManagerSearchResultImpl are skipped, but a null MDObject from a matching result
		// is still added. Any element that is not a SearchResult throws ClassCastException.
		Vector results = null;
		if (MetadataManagerSearchResultVector != null && !MetadataManagerSearchResultVector.isEmpty()) {
			results = new Vector();
			for (int i = 0; i < MetadataManagerSearchResultVector.size(); ++i) {
				SearchResult o = (SearchResult)MetadataManagerSearchResultVector.get(i);
				if(o!=null && o instanceof MetadataManagerSearchResultImpl)
				{
					MetadataManagerSearchResultImpl result = (MetadataManagerSearchResultImpl)o;
					MDObject MDObject = result.getMDObject();
					results.add(MDObject);
				}
			}
		}
		return results;
	}

	/**
	* Retrieves the searchResults for saved data objects (DOs) of type calculated members
	* within the specified dimension.
	*
	* @param mmServices The MetadataManager service being searched
	* @param mdoId If not null, further restricts the search by this value.
	* @param dimensionId This is the ID of the dimension whose calculated members you need.
	* @param handler an ErrorHandler used to log errors while resolving the root name.
	* @return Vector Returns a Vector of MetadataManagerSearchResultImpl objects.
	* @exception MetadataManagerException
	*/
	public static Vector getCalculatedMemberSearchResults(MetadataManagerServices mmServices,
					String mdoId,
					String dimensionId,
					ErrorHandler handler) throws MetadataManagerException
	{
		// A null service or dimension ID returns null without searching.
		if (mmServices == null || dimensionId == null) {
			return null;
		}
		PropertyBag properties = new PropertyBag();
		properties.setStrPropertyValue("Driver Type", "PSR");
		// Matches DimensionCalc objects on the given dimension. comp_subtype3 narrows the match
		// only when mdoId is given, and comp_subtype1 holds the dimension ID as converted by
		// Step.getSearchDimensionID.
		BasicAttributes datasourceSearchCriteria = new BasicAttributes("object_type", "DimensionCalc");
		if (mdoId != null){
			datasourceSearchCriteria.put("comp_subtype3", mdoId);
		}
		datasourceSearchCriteria.put("comp_subtype1", Step.getSearchDimensionID(dimensionId) );// dimension to search

		// search using BISearchControls
		BISearchControls datasourceSearchControls = new BISearchControls();
		datasourceSearchControls.setSearchScope(2);

		Name context = null;

		// parse nothing, get the root, have a ZERO-length name.
		try
		{
			// If building the root name fails, the error is logged only when a handler is given.
			// context then stays null and the search below still runs.
			context = ((NameParser)mmServices.getMDRoot().getEnvironment().get("np")).parse("");
		}
		catch(Exception e)
		{ if (handler != null)
			{ handler.log(e.toString(),
					"oracle.dss.datautil.query.QueryUtils",
					"getCalculatedMembers (MetadataManagerServices, String, Vector)");
			}
		}

		return mmServices.search(mmServices.getMDRoot(),
				context,
				datasourceSearchCriteria,
				datasourceSearchControls);
	}

	/**
	 * This static method returns the unique IDs or the MDObjects of the calculated members
	 * defined on the given dimension ID.
	 *
	 * @param mmServices The MetadataManager service being searched
	 * @param mdoId If not null, further restricts the search by this value.
	 * @param dimensionId This is the ID of the dimension whose calculated members you need.
	 * @param handler an ErrorHandler used to log errors while searching.
	 * @param returnUniqueIDs true to return unique IDs, false to return MDObjects.
	 * @return Vector Returns a vector of the uniqueIDs or MDObjects of the calculated members.
	 * @exception MetadataManagerException
	 */
	public static Vector getCalculatedMembers(MetadataManagerServices mmServices,
					String mdoId,
					String dimensionId,
					ErrorHandler handler,
					boolean returnUniqueIDs) throws MetadataManagerException {
		// results stays null until the first match is added, so no matches gives null rather than
		// an empty Vector. Each element must be a BISearchResult or the cast throws.
		Vector results = null;
		Vector searchResults = getCalculatedMemberSearchResults(mmServices, mdoId, dimensionId,handler);

		if (searchResults != null && !searchResults.isEmpty()) {
			Iterator iter = searchResults.iterator();

			while(iter.hasNext()) {
				MDObject mdo = getMDObject((BISearchResult)iter.next());
				if (mdo != null) {
					Object result = null;
					// In ID mode, objects whose unique ID is null are dropped.
					if(returnUniqueIDs) {
						result = mdo.getUniqueID();
					}
					else {
						result = mdo;
					}
					if(result != null) {
						if (results == null)
							results = new Vector();
						results.add(result);
					}

				}
			}
		}
		return results;
	}

	/**
	 * This static method returns the MDObjects of the calculated members defined on the given dimension ID.
	 *
	 * @param mmServices The MetadataManager service being searched
	 * @param mdoId If not null, further restricts the search by this value.
	 * @param dimensionId This is the ID of the dimension whose calculated members you need.
	 * @param handler an ErrorHandler used to log errors while searching.
	 * @return Vector Returns a vector of the MDObjects of the calculated members.
	 * @exception MetadataManagerException
	 */
	public static Vector getCalculatedMembers(MetadataManagerServices mmServices,
					String mdoId,
					String dimensionId,
					ErrorHandler handler) throws MetadataManagerException {
		// false selects MDObjects rather than unique IDs.
		return getCalculatedMembers(mmServices, mdoId, dimensionId, handler, false);
	}

	/**
	 * This static method returns all the unique IDs for the calculated members defined on the given dimension ID.
	 *
	 * @param mmServices The MetadataManager service being searched
	 * @param mdoId If not null, further restricts the search by this value.
	 * @param dimensionId This is the ID of the dimension whose calculated members you need.
	 * @param handler an ErrorHandler used to log errors while searching.
	 * @return Vector Returns a vector of the uniqueIDs of the calculated members.
	 * @exception MetadataManagerException
	 */
	public static Vector getCalculatedMembersIDs(MetadataManagerServices mmServices,
					String mdoId,
					String dimensionId,
					ErrorHandler handler) throws MetadataManagerException {
		// true selects unique IDs rather than MDObjects.
		return getCalculatedMembers(mmServices, mdoId, dimensionId, handler, true);
	}


	/**
	* This method provides the low level MDObject structure representing a given search result.
	* @param serverSearchResult The search result object.
	* @return MDObject the MDObject of the search result, or null if there is none.
	*/
	public static MDObject getMDObject(BISearchResult serverSearchResult) {
		// Returns null for a null input, a result of another type, or a result whose payload is
		// not an MDObject.
		MDObject dsi = null;
		if ( serverSearchResult != null && serverSearchResult instanceof MetadataManagerSearchResultImpl) {
			MetadataManagerSearchResultImpl metadataManagerSearchResult = (MetadataManagerSearchResultImpl) serverSearchResult;
			Object mdObjectObject = metadataManagerSearchResult.getMDObject();
			if( mdObjectObject != null && mdObjectObject instanceof MDObject) {
				dsi = (MDObject) mdObjectObject;
			}
		}
		return dsi;
	}
}
