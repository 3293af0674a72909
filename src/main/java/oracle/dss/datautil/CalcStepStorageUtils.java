package oracle.dss.datautil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.common.StepEvaluatorException;
import oracle.dss.dataSource.stepEvaluator.AwStepEvaluator;
import oracle.dss.datautil.persistence.MDPersistable;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDFilter;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * Methods for storing and retrieving <code>oracle.dss.selection.calcStep.CalcStep</code>
 * objects in OLAP Catalog.
 */
public class CalcStepStorageUtils implements ErrorHandlerCallback {
	private MetadataManagerServices m_metadataManagerServices;

	private MetadataManager m_metadataManager;

	private transient ErrorHandler m_errorHandler;

	/**
	 * Create a CalcStepStorageUtils instance.
	 */
	public CalcStepStorageUtils() {
		m_metadataManagerServices = null;
		m_metadataManager = null;
		m_errorHandler = new DefaultErrorHandler();
	}

	/**
	 * Create a CalcStepStorageUtils instance with an OLAP metadata connection.
	 * @param metadataManager  Specifies the MetadataManager instance managing
	 * 						   the OLAP Catalog metadata.
	 */
	public CalcStepStorageUtils(MetadataManager metadataManager) {
		m_metadataManagerServices = null;
		m_metadataManager = null;
		m_errorHandler = new DefaultErrorHandler();

		setMetadataManager(metadataManager);
	}

	/**
	 * Create a CalcStepStorageUtils instance with an OLAP metadata connection.
	 * @param mdManagerServices    The instance of MetadataManagerServices
	 *                                           managing the OLAP Catalog metadata
	 */
	public CalcStepStorageUtils(MetadataManagerServices mdManagerServices) {
		m_metadataManagerServices = null;
		m_metadataManager = null;
		m_errorHandler = new DefaultErrorHandler();

		setMetadataManagerServices(mdManagerServices);
	}

	/**
	 * Adds an error handler for processing exceptions.
	 * @param errorHandler  Specifies the error handler for processing exceptions.
	 */
	public void addErrorHandler(ErrorHandler errorHandler)
	{
		m_errorHandler = errorHandler;
	}

	/**
	 * Removes the error handler for processing exceptions.
	 */
	public void removeErrorHandler()
	{
		// After this call getErrorHandler returns null until addErrorHandler is called again.
		m_errorHandler = null;
	}

	/**
	 * Gets the error handler for processing exceptions.
	 * @return  The error handler for processing exceptions.
	 */
	public ErrorHandler getErrorHandler()
	{
		return m_errorHandler;
	}

	/**
	 * Sets the MetadataManager instance managing the
	 * OLAP Catalog metadata.
	 * @param metadataManager  Specifies the MetadataManager instance
	 * 						   managing the OLAP Catalog metadata.
	 */
	public void setMetadataManager(MetadataManager metadataManager)
	{
		m_metadataManager = metadataManager;
	}

	/**
	 * Gets the MetadataManager instance managing the
	 * OLAP Catalog metadata.
	 * @return  The the MetadataManager instance managing the OLAP Catalog metadata.
	 */
	public MetadataManager getMetadataManager()
	{
		return m_metadataManager;
	}

	/**
	 * Sets the MetadataManagerServices instance managing the
	 * OLAP Catalog metadata.
	 * @param mdManagerServices  Specifies the MetadataManagerServices instance
	 * 						   managing the OLAP Catalog metadata.
	 */
	public void setMetadataManagerServices(MetadataManagerServices mdManagerServices)
	{
		m_metadataManagerServices = mdManagerServices;
	}

	/**
	 * Gets the MetadataManagerServices instance managing the
	 * OLAP Catalog metadata.
	 * @return  The the MetadataManagerServices instance managing the OLAP Catalog metadata.
	 */
	public MetadataManagerServices getMetadataManagerServices()
	{
		// A set MetadataManagerServices takes precedence over the MetadataManager. With neither
		// set this returns null, and callers such as getMDFolder and loadCalcStep dereference it,
		// so one of the two must be set before any lookup.
		if (m_metadataManagerServices != null)
			return m_metadataManagerServices;
		else
			return getMetadataManager();
	}

	/**
	 * Saves a CalcStep object into the OLAP Catalog.
	 * @param obj      Specifies the CalcStep object to save into the OLAP Catalog.
	 * @param folder   Specifies the name of the folder in which to store the CalcStep object.
	 * @param bForce   If false then the object is bound with <code>bind</code>; if true,
	 * 				   it is bound with <code>rebind</code>, replacing an existing
	 * 				   object with the same name in the specified folder.
	 * @return         MDObjectCalc object.
	 * @throws MetadataManagerException  An exception occurs if there is an error getting the
	 * 			metadata, such as the specified folder name.
	 * @throws NamingException  An exception occurs if there is an error getting the
	 * 			metadata, such as the specified folder name.
	 */
	public MDObject save(CalcStep obj, String folder, boolean bForce)
    throws MetadataManagerException, NamingException
	{
		MDObject mdObject = null;
		MDFolder mdFolder = null;

    	if (obj != null) {
        	// The folder is written into the step first because getMDFolder(CalcStep) reads it
        	// back from the step. The step keeps this folder even when the folder is not found and
        	// nothing is bound.
        	obj.setFolder(folder);

        	mdFolder = getMDFolder(obj);

        	if (mdFolder != null)
        	{
        		mdObject = getMDObjectCalc(obj);
        		if (mdObject != null)
        		{
        			if (bForce)
        				mdFolder.rebind(obj.getName(), mdObject);
        			else
        				mdFolder.bind(obj.getName(), mdObject);
        		}
        	}
    	}

		// Null when obj is null or its folder does not resolve; in both cases nothing was bound.
		return mdObject;
	}

	/** Gets a CalcStep object from the OLAP Catalog.
	 * @param folderName   Specifies the folder from which to obtain the CalcStep object.
	 * @param objectName   Specifies the name of the OLAP Catalog element
	 *     					from which to obtain the CalcStep object.
	 * @return  CalcStep object.
	 * @throws IOException  An exception occurs if there is an error getting the metadata.
	 * @throws MetadataManagerException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid folder name.
	 * @throws NamingException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid folder name.
	 * @throws StepEvaluatorException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid folder name.
	 * @throws SQLException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid folder name.
	 * @throws ConnectionException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid folder name.
	 */
	public CalcStep loadCalcStep(String folderName, String objectName)
	throws IOException, MetadataManagerException, NamingException, StepEvaluatorException, SQLException, ConnectionException
	{
		// getPath returns null when the folder is not found, and that null is passed on as the
		// path.
		return loadCalcStep(getPath(folderName, objectName));
	}

	/** Gets the path for a OLAP Catalog object.
	 * @param folderName   Specifies the folder name for the OLAP Catalog object.
	 * @param objectName   Specifies name of the OLAP Catalog object.
	 * @return  The path for a OLAP Catalog object.
	 * @throws NamingException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid folder name.
	 */
	public String getPath(String folderName, String objectName)
	throws NamingException
	{
		String path = null;
		MDFolder mdFolder = getMDFolder(folderName);

		if (mdFolder != null)
			path = MMUtilities.composePath(mdFolder, objectName);

		return path;
	}

	/** Gets a CalcStep object from the OLAP Catalog.
	 * @param path  Specifies the path of the CalcStep object
	 * 				to obtain from the OLAP Catalog.
	 * @return  CalcStep object.
	 * @throws IOException  An exception occurs if there is an error getting the metadata.
	 * @throws MetadataManagerException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid path name.
	 * @throws NamingException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid path name.
	 * @throws StepEvaluatorException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid path name.
	 * @throws SQLException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid path name.
	 * @throws ConnectionException  An exception occurs if there is an error getting the
	 * 			metadata, such as an invalid path name.
	 */
	public CalcStep loadCalcStep(String path)
	throws IOException, MetadataManagerException, NamingException, StepEvaluatorException, SQLException, ConnectionException
	{
		MDPersistable mdPersistable = null;
		CalcStep obj = null;
		Object mdObject = null;
		MDFolder context =
			getMetadataManagerServices().getMDRoot();

    	// Only an MDPersistable result yields a step; any other result gives null. The cast
    	// requires the persistable inside to be a CalcStep.
    	mdObject = context.lookup(path);	// Return CalcStep Wrapper.

    	if (mdObject != null)
    	{
	    	if (mdObject instanceof MDPersistable)
	    	{
    			mdPersistable = (MDPersistable) mdObject;
    			obj = (CalcStep)mdPersistable.getPersistable();
	    	}
    	}

    	return obj;
	}

	/** Returns a CalcStep object that wraps a MDObject object.
	 * @param mdObjectCalc   The MDObjectCalc object to wrap.
	 * @return   CalcStep object.
	 * @throws MetadataManagerException  Cannot get a CalcStep object.
	 */
	public static CalcStep getCalcStep( MDObject mdObjectCalc)
	throws MetadataManagerException
	{
		CalcStep calcStep = null;

		if ((mdObjectCalc != null) &&
			(mdObjectCalc instanceof MDPersistable))
		{
			// Null for a null or non-persistable object. A persistable that is not a CalcStep
			// fails the cast.
			calcStep = (CalcStep) ((MDPersistable) mdObjectCalc).getPersistable();
		}

		return calcStep;
	}

	/**
	 * Evaluates all MDDimensionCalcs.
	 * @param evalType  The evaluation type passed to each step evaluator.
	 * @return List of MDDimensionCalcs that were found.
	 * @throws ConnectionException
	 * @throws IOException
	 * @throws MetadataManagerException
	 * @throws NamingException
	 * @throws SQLException
	 * @throws StepEvaluatorException
	 */
	public List evaluateMDDimensionCalcs(int evalType)
	throws
	ConnectionException,
	IOException,
	MetadataManagerException,
	NamingException,
	SQLException,
	StepEvaluatorException
	{
		List listMDDimensionCalcs = null;
		AwEvalUtil awEvalUtil = null;
		MDDimensionCalc mdDimensionCalc = null;
		AwStepEvaluator stepEvaluator = null;

		awEvalUtil = new AwEvalUtil( this.getMetadataManagerServices());

		if( awEvalUtil != null)
		{
			// The filter keeps only objects of type "DimensionCalc", which is why each element can
			// be cast to MDDimensionCalc below.
			listMDDimensionCalcs = awEvalUtil.getMDObjects(
						"DimensionCalc", 101,
						new MDFilterObjects( "DimensionCalc"),
						null);
		}

		if( listMDDimensionCalcs != null)
		{
			Iterator iterListMDDimensionCalcs =
				listMDDimensionCalcs.iterator();

			while( iterListMDDimensionCalcs.hasNext())
			{
				mdDimensionCalc =
					(MDDimensionCalc) iterListMDDimensionCalcs.next();

				stepEvaluator = AwStepEvaluator.getStepEvaluator(
									getCalcStep( mdDimensionCalc));

				// Steps with no evaluator are skipped but still appear in the returned list. Each
				// evaluated step gets its own OlapDmlUtil.
				if( stepEvaluator != null)
				{
					stepEvaluator.setOlapDmlUtil( new OlapDmlUtil(
							getMetadataManagerServices()));
					stepEvaluator.evaluate( evalType);
				}
			}
		}

		return listMDDimensionCalcs;
	}

	/* package */ class MDFilterObjects implements MDFilter
	{
		private ArrayList m_arrayListMDObjectTypes;


		public MDFilterObjects()
		{
			super();
			// An empty list matches nothing, so a filter built with a null type accepts no object.
			m_arrayListMDObjectTypes = new ArrayList();
		}

		public MDFilterObjects( String mdObjectType)
		{
			this();

			if( mdObjectType != null)
			{
				getMDObjectTypes().add( mdObjectType);
			}
		}

		public MDFilterObjects( ArrayList arrayListMDObjectTypes)
		{
			this();

			if( arrayListMDObjectTypes != null)
			{
				setMDObjectTypes( arrayListMDObjectTypes);
			}
		}

		public void setMDObjectTypes( ArrayList arrayListMDObjectTypes)
		{
			// The caller's list is stored as is. A null list makes both evaluate methods return
			// false.
			m_arrayListMDObjectTypes = arrayListMDObjectTypes;
		}

		public ArrayList getMDObjectTypes()
		{
			return m_arrayListMDObjectTypes;
		}

		public boolean evaluate( BISearchResult biSearchResult)
		{
			boolean boolReturn = false;
			ArrayList arrayListMDObjectTypes = getMDObjectTypes();
			Iterator iterArrayListMDObjectTypes = null;
			MDObject mdObject = null;
			String strMDObjectType = null;

			if( arrayListMDObjectTypes != null)
			{
				mdObject = getMDObject( biSearchResult);

				if( mdObject != null)
				{
					iterArrayListMDObjectTypes =
						arrayListMDObjectTypes.iterator();

					// The list must hold Strings; the first matching type ends the scan.
					while( iterArrayListMDObjectTypes.hasNext())
					{
						strMDObjectType =
							(String) iterArrayListMDObjectTypes.next();

						if( strMDObjectType.equals(
								mdObject.getObjectType()))
						{
							boolReturn = true;
							break;
						}
					}
				}
			}

			return boolReturn;
		}

		public boolean evaluate( MDObject mdObject)
		{
			boolean boolReturn = false;
			ArrayList arrayListMDObjectTypes = null;
			Iterator iterArrayListMDObjectTypes = null;
			String strMDObjectType = null;

			if( mdObject != null)
			{
				arrayListMDObjectTypes = getMDObjectTypes();

				if( arrayListMDObjectTypes != null)
				{
					iterArrayListMDObjectTypes =
						arrayListMDObjectTypes.iterator();

					while( iterArrayListMDObjectTypes.hasNext())
					{
						strMDObjectType =
							(String) iterArrayListMDObjectTypes.next();

						if( mdObject.getObjectType().equals(
								strMDObjectType))
						{
							boolReturn = true;
							break;
						}
					}
				}
			}

			return boolReturn;
		}
	} // end class MDFilterObjects




	// Supporting methods for storage classes

	/**
	 * Gets a MDObject object that corresponds to an object name.
	 * @param  calcStep   CalcStep object.
	 * @return  MDObject  Wrapped CalcStep object.
	 * @throws NamingException
	 */
	public MDObject getMDObject(
    	CalcStep calcStep)
        throws NamingException
    {
    	MDObject mdObject = null;
    	MDFolder mdFolder = null;

    	if (calcStep != null)
    	{
        	String folder = calcStep.getFolder();
        	String oname = calcStep.getName();
        	mdFolder = getMDFolder(folder);
        	if (mdFolder != null)
        		mdObject = (MDObject)mdFolder.lookup(oname);
    	}
    	return mdObject;
    }

	protected void rename(
    	CalcStep calcStep,
		String folderName)
        throws NamingException
	{
		String nameFrom = null;
		String nameTo = null;
		MDFolder mdFolder = null;

		mdFolder = getMDFolder(folderName);

		// The stored object name is the old name and getName() the new one, so call this after
		// renaming the step. The folder must resolve, because it is used without a null check.
		nameFrom = calcStep.getPersistableAttributes().getObjectName();
		nameTo = calcStep.getName();

		mdFolder.rename( nameFrom, nameTo);
	}


	/**
	 * Gets a MDObject object that corresponds to an object name.
	 * @param  calcStep  Unwrapped CalcStep object.
	 * @return  MDObject  Wrapped CalcStep object.
	 * @throws MetadataManagerException
	 */
	protected MDObject getMDObjectCalc(CalcStep calcStep)
    throws MetadataManagerException
	{
		MDObject mdObjectCalc = null;
		String dimName = null;
		String valDimId = null;


		if (calcStep != null)
		{
			dimName = calcStep.getDimension();
			valDimId =
				(getMetadataManagerServices() != null) ?
				getMetadataManagerServices().getMeasureDimension(
					null).getUniqueID() : null;
			// A step with no dimension, or one on the measure dimension, is wrapped as an
			// MDMeasureCalc; any other dimension gives an MDDimensionCalc. With no services,
			// valDimId is null, so every non-null dimension counts as a dimension calc.
			if( dimName != null && !dimName.equals( valDimId))
				mdObjectCalc = new MDDimensionCalc(calcStep,
				getMetadataManagerServices());
			else
				mdObjectCalc = new MDMeasureCalc(calcStep,
				getMetadataManagerServices());
		}

		return mdObjectCalc;
	}

	/**
	 * Gets a MDObject object given a BISearchResult object.
	 * @param   biSearchResult  The BISearchResult object from which MDObject is returned.
	 * @return  MDObject	The MDObject object wrapped by the BISearchResult.
	 */
	protected MDObject getMDObject(
    	BISearchResult biSearchResult)
	{
		MDObject mdObject = null;
		Object searchResultObject = null;

		// Only MetadataManagerSearchResultImpl results are unwrapped; any other result, or a
		// non-MDObject payload, gives null.
		if( biSearchResult != null &&
			biSearchResult instanceof MetadataManagerSearchResultImpl)
		{

			searchResultObject = biSearchResult.getObject();
			if( searchResultObject != null &&
				searchResultObject instanceof MDObject)
			{
				mdObject = (MDObject) searchResultObject;
			}
		}
		return mdObject;
	}


	/** Searches an id dimension for measures with a given runtime ID.
	 *
	 * @param idDimensionName  (Input) Name of Metadata Manager id dimension.
	 * @param runtimeID  (Input) Runtime id value to look up.
	 * @param olapType  (Input) Type of OLAP Server; not used.
	 * @return  MDObject corresponding to idDimensionName and runtimeID or null if none is found.
	 * @throws MetadataManagerException
	 */
	protected MDObject getMetadataRuntimeID(
		String idDimensionName,
		String runtimeID,
		String olapType) throws MetadataManagerException
	{
		MDObject mdObjectReturn = null;
		Vector vectorKey = null;

		// Any other dimension name returns null without a lookup. idDimensionName must not be
		// null, since equals is called on it.
		if( idDimensionName.equals( "Olapi Runtime ID"))
		{
			vectorKey = new Vector( 1, 0);
			vectorKey.addElement( runtimeID);
			mdObjectReturn =
				getMetadataManagerServices().getMDObject(
					"Olapi Runtime IDs", vectorKey, "Measure");
		}

		return mdObjectReturn;
	}


	/**
	 * Gets an MDObject that corresponds to an object name. If needed, this method
	 * might call <code>getMetadataRuntimeID</code> to get an MDObject from a
	 * dimension of run-time IDs.
	 * @param objectType    The name of a MetadataManager object type.
	 *            		    The MetadataManager object type for the object to return.
	 * @param objectName	The name of an OLAP Catalog element.
	 *                      The name of the OLAP Catalog element to return.
	 * @param objectDescription  A description corresponding to the object type.
	 * @return MDObject     Returns an MDObject based on the search criteria.
	 * @throws MetadataManagerException
	 */
	protected MDObject getMDObject(
		String objectType,
		String objectName,
		String objectDescription)
		throws MetadataManagerException
	{
		MDObject mdObject = null;
		MetadataManagerServices	mmServices = null;

    	if (objectName != null)
    	{
        	mmServices = getMetadataManagerServices();

            mdObject =  mmServices.getMDObject(objectType,
            	objectName,
                objectDescription);

            if( mdObject == null)
            {
            	// The fallback passes objectType as the id dimension name, so it only finds
            	// something when objectType is exactly "Olapi Runtime ID". The description lands
            	// in the unused olapType slot.
            	mdObject = getMetadataRuntimeID(
                	objectType,
                    objectName,
                    objectDescription);
            }
    	}

    	return mdObject;
    }

    /**
     * Gets an MDFolder object that corresponds to a specified folder name.
     * @param folderName  The String that names an OLAP Catalog folder.
     * @return MDFolder   The MDFolder object that corresponds to the specified folder name.
     * @throws NamingException
     */
    protected MDFolder getMDFolder(String folderName)
    	throws NamingException
    {
    	MDFolder mdFolder = null;
		MetadataManagerServices	mmServices = null;
        MDFolder mdRoot = null;


    	mmServices = getMetadataManagerServices();

        mdRoot = mmServices.getMDRoot();

    	// Null, "" and "/" all mean the root folder. A path that names a non-folder object fails
    	// the MDFolder cast.
    	if ((folderName != null) &&
        	(!folderName.equals(""))  &&
         	(!folderName.equals("/")) )
    	{
         	mdFolder = (MDFolder)mdRoot.lookup(folderName);
    	}
        else
        {
        	mdFolder = mdRoot;
        }

    	return mdFolder;
    }

    /**
     * Gets an MDFolder object that corresponds to a given a
     * <code>CalcStep</code> object.
     * @param calcStep  The CalcStep object whose folder location is
     * 						   given.
     * @return MDFolder   The MDFolder object that corresponds to the
     * 						folder location of the CalcStep object calcStep.
     * @throws NamingException
     */
    protected MDFolder getMDFolder(CalcStep calcStep)
    	throws NamingException
    {
    	MDFolder mdFolder = null;
    	String folder = null;

        getMetadataManagerServices().getMDRoot();

        if ((calcStep != null))
        {
        	folder = calcStep.getFolder();

            mdFolder = getMDFolder( folder);
        }

    	return mdFolder;
    }

}
