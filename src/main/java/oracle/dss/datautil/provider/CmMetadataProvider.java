package oracle.dss.datautil.provider;

import oracle.dss.dataSource.client.QueryClient;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.selection.Selection;

/**
 * This class is used to manipulate the Metadata for a component.
 */
 
public class CmMetadataProvider implements MetadataProvider {

	//The Collection Manager
	private BIProvider m_biProvider = null;


	/**
	 * Until setBIProvider is called, every lookup returns null.
	 */
	public CmMetadataProvider() {
	}
	
	public CmMetadataProvider(BIProvider parent){
		super();
		setBIProvider(parent);
	}

	public Object getObjectByUniqueId(String id) {
		if(getBIProvider()!=null) {
			MetadataManager metadataManager = 
				(MetadataManager)getBIProvider().getProperty(BIProvider.METADATA_MANAGER);
			if (metadataManager != null) {
				try {
					PropertyBag bag = new PropertyBag();
					// The object is looked up by the "Unique ID" property only.
					bag.setStrPropertyValue("Unique ID", id);
					return metadataManager.getMDObject(bag);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;		
	}	
		
	/**
	 * Returns the object by looking up the unique ID.
	 */
	public Object getDimensionByUniqueId(String id) {
		if(getBIProvider()!=null) {
			MetadataManager metadataManager = 
				(MetadataManager)getBIProvider().getProperty(BIProvider.METADATA_MANAGER);
			if (metadataManager != null) {
				try {
					return metadataManager.getDimensionByUniqueID(id);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	/**
	 * Get the hierarchy for the specified dimension.
	 * May be null if a hierarchy hasn't been set yet.
	 */
	public String getHierarchy(String dimensionID){
		String hierarchyID = null;
		if(getBIProvider() != null && getBIProvider().getQueryContext() != null){
			// Only a QueryClient context is searched for a selection. Any other context falls
			// through to the dimension's default hierarchy.
			if(getBIProvider().getQueryContext() instanceof QueryClient){
				QueryClient qClient = (QueryClient)getBIProvider().getQueryContext();
				Selection selection = qClient.findSelection(dimensionID);
				if(selection != null){
					// A matching selection's hierarchy is returned as is, even if null, with no
					// fallback to the default.
					return selection.getHierarchy();
				}
			}
		}
		// else get the default hierarchy from the dimension
		if(getBIProvider() != null && getBIProvider().getMetadataManager() != null){
			try {
				MDDimension dimension = getBIProvider().getMetadataManager().getDimensionByUniqueID(dimensionID);
				
				if(dimension == null){
					return null;
				}
				MDHierarchy defaultHierarchy = dimension.getDefaultHierarchy();
				
				if(defaultHierarchy == null){
					return null;
				}
				
				hierarchyID = defaultHierarchy.getUniqueID();
			}
			catch (MetadataManagerException e){
				// Metadata errors give null rather than propagating.
				hierarchyID = null;
			}
		}
		return hierarchyID;
	}
	/**
	 * Sets the BIProvider for this provider
	 */
	public void setBIProvider(BIProvider parent){
		m_biProvider = parent;
	}
	/**
	 * Gets the BIProvider for this provider.
	 */	
	public BIProvider getBIProvider(){
		return m_biProvider;
	}
	
}
