package oracle.dss.datautil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Utility;

/**
 * This class encapsulates helper functions that build and execute OLAP DML
 * commands against analytic workspaces.
 *
 * <p>
 * Other Notes
 * </p>
 *
 *   <ul>
 *   <li>
 *     Ensure that an error handler is registered so that problems at runtime
 *     are reported.
 *   </li>
 *   <li>
 *     When creating a subclass, it should handle a valid database connection.
 *   </li>
 *   </ul>
 *
 */
public class OlapDmlUtil extends SqlUtil implements Cloneable, ErrorHandlerCallback 
{
	/** The open mode of an analytic workspace that can only be read.   */
	public static String RO="ro";	   	   
	/** The open mode of an analytic workspace that can be read and written to.   */
	public static String RW="rw";
	/** The open mode of an analytic workspace that can be read and written to exclusively. */
	public static String RWX="rwx";    
	/** The open mode of an analytic workspace that can be attached by multiple writers.   */
	public static String MULTI="multi";   
	//-----------------------------------------------------------------------------------------------
	// OLAP DML tokens used when building commands.
	//-----------------------------------------------------------------------------------------------	
	public static final String OLAP_DML_DOUBLE_QUOTE = "\"";
	public static final String OLAP_DML_FUNCTION = "";
	public static final String OLAP_DML_LEFT_PAREN = "(";
	public static final String OLAP_DML_DELIMITER = "-\n";
	public static final String OLAP_DML_RIGHT_PAREN = ")";
	public static final String OLAP_DML_SEPARATOR = ",";
	public static final String OLAP_DML_CALL = "call";
	public static final String OLAP_DML_SHOW = "show";
	public static final String OLAP_DML_SINGLE_QUOTE = "'";
	public static final String OLAP_DML_SPACE = " ";
	public static final String OLAP_DML_NA = "NA";
	public static final String OLAP_DML_BACKSLASH = "\\";
	/**
	 * Every line of the writeback programs ends with this continuation, so each program body is
	 * sent as one command.
	 */
	public static final String OLAP_DML_CONTINUATION = "-\n";
	public static final String OLAP_DML_NEWLINE = "\n";
	public static final String OLAP_DML_YES = "yes";
	public static final String OLAP_DML_NO = "no";
	public static final String OLAP_DML_FUNCTION_BULK = "BIB_C.ADDCALCS";
	public static final String OLAP_DML_FUNCTION_DEBUG = "BIB_D.SETDEBUG";
	public static final String OLAP_DML_FUNCTION_DELETE = "BIB_C.DELCALC";
	protected static final String AW_SUFFIX = "_AW";
	
	/**
	 *
	 */
	public OlapDmlUtil() 
	{
		super();
	}

	/**
	 *
	 */
	public OlapDmlUtil(MetadataManagerServices metadataManagerServices) 
	{
		super();
		setMetadataManagerServices(metadataManagerServices);
	}

	/**
	 * This method sets the error handler to the specified one.
	 *
	 * param errorHandler that will handle errors and warnings.
	 */
	public void addErrorHandler(ErrorHandler errorHandler)
	{
		// The default handler is replaced; only one handler is held at a time.
		m_errorHandler = errorHandler;
	}

	/**
	 * This method removes the current error handler.
	 */
	public void removeErrorHandler()
	{
		 m_errorHandler = null;
	}

	/*
	 * This method returns the registered error handler.
	 *
	 * returns the error handler.
	 */
	public ErrorHandler getErrorHandler()
	{
		return m_errorHandler;
	}

	/**
	 * This method sets the metadata manager services to the specified one.
	 *
	 * param metadataManagerServices that will be used to access the metadata.
	 */
	public void setMetadataManagerServices(
		     MetadataManagerServices metadataManagerServices)
	{
		m_metadataManagerServices = metadataManagerServices;
	}

	/**
	 * This method returns the registered metadata manager services.
	 *
	 * returns the metadata manager services.
	 */
	public MetadataManagerServices getMetadataManagerServices()
	{
		return m_metadataManagerServices;
	}

	/**
	 * This method is used to return a valid string value from a Query Definition
	 * Record.
	 *
	 * @param qdrRecord with the measure and value to be written.
	 * @return a string that is a valid OLAP DML string.
	 */
    public String getStringValue(QDR qdrRecord)
    {
        return getStringValue(qdrRecord, true);
    }

	/**
	 * This method is used to return a valid string value from a Query Definition
	 * Record.
	 *
	 * @param qdrRecord with the measure and value to be written.
	 * @param removeParen whether to remove extra parentheses. If multiple dimensions
	 *                    are present, parentheses will be placed around the whole QDR.
	 *                    Set this to true to omit parentheses when one or no dimension
	 *                    is present. Set this to false to always display parentheses.
	 * @return a string that is a valid OLAP DML string.
	 */
	public String getStringValue(QDR qdrRecord, boolean removeParen)
	{
		// Validate parameters.
		if (qdrRecord == null)
		{
			return null;
		}

		// Start.
		boolean haveMeasure = false;
		// Builds text of the form measure (dim \'value\', ...). For example, measure SALES and
		// dimension TIME_DIM with member 2001 give SALES (TIME_DIM \'2001\'). Without a measure
		// the dimensions are listed bare, separated by commas.
		StringBuffer stringBuffer = new StringBuffer();

		// Get the measure dimension.
		String measureDimension = qdrRecord.getMeasureDim();
		// If the measure name cannot be resolved, the whole result is NA and no dimension is
		// written.
		if ((measureDimension != null) && (!measureDimension.equals("")))
		{
			// Append the member.
			QDRMember qdrMember = qdrRecord.getDimMember(measureDimension);
			if (qdrMember != null)
			{
                try
                {
                    // Get the AWObjectName for this measure.
    				String awName = getMeasure((String)qdrMember.getData());

    				// Append the measure to the string buffer.
    				stringBuffer.append(awName);

                    // Now we have a measure.
                    haveMeasure = true;
                }
                catch (MetadataManagerException e)
                {
                   return OLAP_DML_NA;
                }
			}
		}

		// Other local variables.
        Object awName = null;
        Object data = null;

        // First entry in the list??
        boolean firstEntry = true;

		// Get the dimensions.
		Enumeration enumerator = qdrRecord.getDimensions();
		while (enumerator.hasMoreElements())
		{
			// By what ever reason, the next element is a String.
			String dimension = (String) enumerator.nextElement();

            // Get the data.
            boolean measureDim = isMeasureDimension(null, getMetadataManagerServices(),dimension);            
            // The measure dimension is skipped once the measure has been written in front.
            // Otherwise its member is written like any other dimension, with the value resolved
            // through getMeasure.
            if (measureDim && haveMeasure)
            {
                continue;
            }
            
            if (!firstEntry)
            {
                stringBuffer.append(OLAP_DML_SEPARATOR);
            }
            else
            {
                firstEntry = false;
                // The opening parenthesis is added only when a measure precedes the dimensions. It
                // is closed after the loop only when the QDR has more than one dimension.
                if (haveMeasure)
                {
                    stringBuffer.append(OLAP_DML_SPACE);
                    stringBuffer.append(OLAP_DML_LEFT_PAREN);
                }
            }
                        
			// Get the next member.
			QDRMember qdrMember = qdrRecord.getDimMember(dimension);
			if (qdrMember != null)
			{
				// The data is always a String.
				data = qdrMember.getData();

				// Check if we need to parse the data to extract the OLAP store.
				String driver = MMUtilities._getDriverType((String) data);
                    
				// A given dimension can be a PSB dimension or a pure MetadataManager dimension,
				// append the name of the dimension.
				if (data != null)
                {
                    // Now work on the value.
					if ((driver != null) && (driver.equals("PSR")))
                    {
                        // Member ids of the PSR driver are converted with the psr2aw table taken
                        // from the metadata root before they are written.
                        Hashtable htProps = (Hashtable)getMetadataManagerServices().getMDRoot().getObjPropertyValue("psr2aw");                       
                        data = Utility.convertIDs((String)data, htProps);
                    }
                }

                // Append the name of the dimension.
                try
                {
                    // Get the AWObjectName for this dimension.
                    awName = getDimension(dimension);

                    stringBuffer.append(awName);
                }
                catch (MetadataManagerException e)
                {
                   // An unresolvable dimension is written as NA and the rest of the QDR is still
                   // produced.
                   stringBuffer.append("NA");
                }
			    stringBuffer.append(" ");
                
                // A single-dimension QDR gets its own parentheses unless they are to be removed.
                if(qdrRecord.size() == 1 && !removeParen)
                {
                    stringBuffer.append("(");
                }                
                
			    // The quotes are written as \' because the QDR itself sits inside quoted DML text.
			    // The value is escaped twice for the same reason: O'Neil becomes O\\\'Neil.
			    stringBuffer.append(OLAP_DML_BACKSLASH);				

                // Generate the corresponding value if this is a dimension.
				stringBuffer.append(OLAP_DML_SINGLE_QUOTE);
                try
                {
                    // Get the AWObjectName for this dimension value.
                    if(measureDim)
                        awName = getMeasure((String)data);
                    else
                        awName = data; //data is the value not id in this case
    
                    // The value is quoted within a QDR that is itself quoted text.
                    stringBuffer.append(escapeOlapDmlText(escapeOlapDmlText(String.valueOf(awName))));
                }
                catch (MetadataManagerException e)
                {
                    stringBuffer.append("NA");
                }
				stringBuffer.append(OLAP_DML_BACKSLASH);				
				stringBuffer.append(OLAP_DML_SINGLE_QUOTE);
                // Close the parentheses opened for a single-dimension QDR.
                if(qdrRecord.size() == 1 && !removeParen)
                {
                    stringBuffer.append(")");                        
                }                
			}
		}

		// Close the qdr parentheses if displaying a multi-dim qdr with a measure dim.
		if (haveMeasure && qdrRecord.size() > 1)
		{
  			stringBuffer.append(")");
		}

		// Return.
		return stringBuffer.toString();
	}

	/**
	 * This method is used to return a valid string value from a Calculation Value
	 * object
	 *
	 * @param calcValueObject object with the measure and value to be written.
	 * @return a string that is a valid OLAP DML string.
	 */
	public String getStringValue(CalcValue calcValueObject)
	{
		return getStringValue(calcValueObject, false);
	}

	/**
	 * This method is used to return a valid string value from a Calculation Value
	 * object
	 *
	 * @param calcValueObject with the measure and value to be written.
	 * @param justDimMember if true, the method will return the dimension
	 *        member's physical id - without attaching it to its dimension name
	 * @return a string that is a valid OLAP DML string.
	 */
	public String getStringValue(CalcValue calcValueObject, boolean justDimMember)
	{
		// Start.
		String value = OLAP_DML_NA;
		// Null input or a value type not listed below gives NA. The classes are compared exactly,
		// so a subclass of a listed type also gives NA.
		Class dataType = null;

		// Validate.
		if (calcValueObject == null)
		{
			return value;
		}

		// Get the data type.
		dataType = calcValueObject.getType();
		if ((dataType == OlapQDR.class) || (dataType == QDR.class))
		{
			// Get the data type.
			if (justDimMember)
			{
				value = calcValueObject.getValueDimensionMember();
			}
			else
			{
				// The QDR form uses the default removeParen of true, so a single dimension gets no
				// parentheses.
				value = getStringValue((QDR) calcValueObject.getValue());
			}
		}
		else if (dataType == Double.class)
		{
			Double doubleValue = (Double) calcValueObject.getValue();
			value = doubleValue.toString();
		}
		else if (dataType == Float.class)
		{
			Float floatValue = (Float) calcValueObject.getValue();
			value = floatValue.toString();
		}
		else if (dataType == Integer.class)
		{
			Integer integerValue = (Integer) calcValueObject.getValue();
			value = integerValue.toString();
		}
		else if (dataType == Long.class)
		{
			Long longValue = (Long) calcValueObject.getValue();
			value = longValue.toString();
		}
		else if (dataType == Boolean.class)
		{
			Boolean booleanValue = (Boolean) calcValueObject.getValue();
			value = booleanValue.toString();
		}
		else if (dataType == String.class)
		{
			String stringValue = (String) calcValueObject.getValue();
			value = stringValue.toString();
		}

		// Return.
		return value;
	}

	/**
	 * Returns a connection to the database obtained from the metadata
	 * manager services.
	 *
	 * @return a {@link Connection}, or null if no metadata manager services are set
	 * @throws SQLException if there is a problem obtaining a connection.
	 */
	public Connection getConnection() throws SQLException
	{
		// Return a connection.
		Connection connection = null;

		// Validate.
		MetadataManagerServices metadataManager = getMetadataManagerServices();
		if (metadataManager != null)
		{
			// Any failure from the metadata manager is rethrown as an SQLException that carries
			// only the message. Without services, null is returned and no exception is thrown.
			try
			{
				// Get a connection from the metadata manager.
				connection = metadataManager.getConnection ();
			}
			catch (Exception e)
			{
				throw new SQLException(e.getMessage());
			}
		}

		// Return.
		return connection;
	}

	/**
	 * This method is used to set the attached Analytic Workspaces.
	 * <br>
	 * @param vAnalyticWorkspaces the {@link Vector} containing the list of
	 *                            Analytic Workspaces to be attached. This list
	 *                            is usually read from a cube metadata.
	 */
	public void setAnalyticWorkspaces(Vector vAnalyticWorkspaces)
	{
		m_vstrAnalyticWorkspaces = vAnalyticWorkspaces;
	}

	/**
	 * This method returns the underlying analytic workspaces.
	 *
	 * @return a {@link Vector} containing the Analytic Workspaces
	 *         associated with this class.
	 */
	public Vector getAnalyticWorkspaces()
	{
		return m_vstrAnalyticWorkspaces;
	}

	/**
	 * This method does nothing and always returns null.
	 *
	 * @throws SQLException This is thrown by the underlying query driver.
	 * @throws Exception This is thrown if there is no valid metadata.
	 * @return null
	 */
	public String update() throws SQLException, Exception
	{
		return null;
	}

	/**
	 * This method does nothing and always returns null.
	 *
	 * @throws SQLException This is thrown by the underlying query driver.
	 * @throws Exception This is thrown if there is no valid metadata.
	 * @return null
	 */
	public String commit() throws SQLException, Exception
	{
		return null;
	}

	/**
	 * This method is used to issue an OLAP DML "aw attach" command.
	 * <br>
	 * <br>
	 * This method would be used by an application to explicitly attach an
	 * Analytic Workspace.
	 * <br>
	 *
	 * @param strAnalyticWorkspace This is {@link String} containing the name
	 *        of the Analytic Workspaces that need to be attached.
	 * @param strAccessMode This is the access mode for attaching the AW.
	 * @throws SQLException This is thrown by the underlying query driver.
	 * @throws Exception This is thrown if there is no valid metadata.
	 * @return the command result, or null if the AW was not attached here.
	 */
	public String attach(String strAnalyticWorkspace, String strAccessMode)
	       throws Exception, SQLException
	{
		// Attach.
		String result = null;

        // A null AW name sends no command and returns null.
        if ( strAnalyticWorkspace != null)
		{
            // Attach the AW only if it is not already attached.
            Hashtable _hashtbleAW = getAWconnections();

            // Set the mode.
            if (strAccessMode == null)
            {
                // A null mode means read-only.
                strAccessMode = RO;
            }
            
            // The registry is static, so an AW attached through any instance is not attached
            // again. A later call asking for a different mode is ignored while the AW is listed.
            if (!_hashtbleAW.containsKey(strAnalyticWorkspace))
            {
                // The AW is recorded only after the command returned. If the command throws, the
                // AW stays unlisted and a later call tries again.
                result = executeCommand("aw attach " + strAnalyticWorkspace + " " + strAccessMode);

                // Add to the list.
                _hashtbleAW.put(strAnalyticWorkspace, strAccessMode);
            }
        }
        
		return result;
	}

	/**
	 * This method is used to issue an OLAP DML "aw detach" command.
	 * <br>
	 * <br>
	 * This method would be used by an application to explicitly detach an
	 * Analytic Workspace.
	 * <br>
	 *
	 * @param strAnalyticWorkspace This is {@link String} containing the name
	 *        of the Analytic Workspaces that need to be detached.
	 * @throws SQLException This is thrown by the underlying query driver.
	 * @throws Exception This is thrown if there is no valid metadata.
	 * @return the command result, or null if the AW was not attached here.
	 */
	public String detach(String strAnalyticWorkspace) throws Exception, SQLException
	{
		// Detach.
		String result = null;
        if (strAnalyticWorkspace != null)
		{
            // Remove from list.
            Hashtable _hashtbleAW = getAWconnections();

            // Only AWs recorded by attach are detached; other names return null without a command.
            if (_hashtbleAW.containsKey(strAnalyticWorkspace))
            {
                // The entry is removed before the command runs. If the detach fails, the AW is no
                // longer listed and a later attach sends the command again.
                _hashtbleAW.remove(strAnalyticWorkspace);
                result = executeCommand("aw detach " + strAnalyticWorkspace);                
            }
        }
		return result;
	}

	/**
	 * This method is used to get the AW Object Name of the dimension the
	 * specified dimension calculation belongs to.
	 *
	 * @param dimCalc the dimension calculation.
	 *
	 * @return String. This is a string containing the AW Object Name of the
	 * dimension.
	 */
	public String getDimension(MDDimensionCalc dimCalc) throws MetadataManagerException
	{
		String strAWOName = null;

		if (dimCalc != null)
		{
			// Look at the 'comp_subtype2' property value.
			String valueCompSubtype2 = dimCalc.getProperty("comp_subtype2").getStrValue();

			if (valueCompSubtype2 != null)
			{
				// Tokenize.
				StringTokenizer st = new StringTokenizer(valueCompSubtype2, ":");
				// The second ':'-separated token is the dimension's unique id, so "x:DIM1:y" gives
				// DIM1. A value with fewer than two tokens throws NoSuchElementException.
				st.nextToken();
				String strUniqID =  st.nextToken();

				// Get the metadata services.
				MetadataManagerServices metadataManager = getMetadataManagerServices();
				// Without metadata services the result is null.
				if (metadataManager != null)
				{
					// Dimension.
					MDDimension dim = (MDDimension) metadataManager.getMDObject("Unique ID", strUniqID, "Dimension");

					// AW Object Name.
					strAWOName = dim.getAWObjectName();
				}
			}
		}

		return strAWOName;
	}

	/**
	 * Returns a list of MDObjects of the specified type found in the specified
	 * search scope and driver type optionally.
	 *
     * @param strObjectType object type string
     * @param nSearchScope The search scope.
     * @param filter the search result filter. If a non-null value is specified
     *               it is used to eliminate MDObjects inferred to match the search
     *               criteria, but do not match the filter. Specify null for this value
     *               if a filter is not desired.
     * @param strAWName  The AW object name to match... optional
     * @return the list of {@link MDObject}s found for the specified user input
	 * @throws MetadataManagerException if the folder is unable to enumerate the
	 *         results, or is unable to access the objects contained in the results
	 * @throws NamingException if a naming exception is encountered
	 */
    public List getMDObjects(String strObjectType, int nSearchScope, BIFilter filter, String strAWName)
                  throws MetadataManagerException, NamingException
    {
        // Get MDObjects using the given input.
        NamingEnumeration ndEnumMDObjects = null;
        MDObject mdObject = null;
        ArrayList listMDObjects = new ArrayList();
        // A null type, missing services or a missing root give an empty list; the result is never
        // null.
        if (strObjectType != null)
		{
            // The AWXML object types differ from that of the MetaData Manager types for DimensionCalc.
            String strAWXMLObjectType = null;
            // DimensionCalc is searched as object type Calculation with driver type PSR; every
            // other type uses its own name and no driver.
            if (strObjectType.equals("DimensionCalc"))
            {
                strAWXMLObjectType = "Calculation";
            }
            else
            {
                strAWXMLObjectType = strObjectType;
            }

            // Get the metadata services.
            MetadataManagerServices mee = getMetadataManagerServices();
            if (mee != null)
            {
                // Get a root object.
			    MDFolder folder = mee.getMDRoot();
                if (folder != null)
                {
                    // String strObjectNamePattern to search.
                    String strObjectNamePattern = "";

                    // Store as attributes, the conditions of the search.
                    BasicAttributes mmfAttributesSearchCondition = new BasicAttributes();
				    mmfAttributesSearchCondition.put(new BasicAttribute("object_type", strAWXMLObjectType));

                    // Before processing the search, set the driver type if
                    // the objects being searched for are PSO objects. The
                    // presentation object metadata uses the MetaData Manager
                    // objects.
                    String strDriverType = null;
                    if (strObjectType.equals("DimensionCalc"))
                    {
                        strDriverType = "PSR";
                    }

                    // Make a new searchController.
					MDSearchControls searchController = new MDSearchControls();

                    // Set the search scope.
                    searchController.setSearchScope(nSearchScope);

                    // Set the driver type for search in the current search preferences.
                    searchController.setDriverType(strDriverType);

                    // Set filter if supplied
                    if (filter != null)
                    {
                        searchController.setResultFilter(filter);
                    }
                    // Actual search - returns a list
                    ndEnumMDObjects = folder.search(strObjectNamePattern, mmfAttributesSearchCondition,searchController);

                    // The return object from the above search is a list of SearchResult objects
                    // one for each MDObject retreived. Then the corresponding MDObject is to be
                    // extracted from the SearchResult.

                    // Traverse through the search result and access each MDObject instance using the
                    // enumeration.
                    // If ndEnumMDObjects is not null.
                    if (ndEnumMDObjects != null)
                    {
                        // Enumerate.
                        while (ndEnumMDObjects.hasMoreElements())
                        {
                            // Get the next member.
                            mdObject = getMDObject ((MetadataManagerSearchResultImpl) ndEnumMDObjects.next ());

                            // Are we good?
                            if (mdObject != null)
                            {
                              //if strAWName is non null then we are looking for only the one
                              //object with that AW object name.
                              if(strAWName != null )
                              {
                                // With strAWName set, the loop stops at the first object with that
                                // AW name. Objects whose AW name cannot be read are skipped.
                                try
                                {
                                  //Compare the aw names
                                  if(mdObject.getAWObjectName().equals(strAWName))
                                  {
                                    listMDObjects.add(mdObject);
                                    break;
                                  }
                                }
                                catch(Exception e)
                                {
                                  // try the next object for a match
                                }
                              }
                              else {
                                // Add to the list.
                                listMDObjects.add(mdObject);
                              }
                            }
                        }
                    }
                }
            }
 		}

        // Return.
        return listMDObjects;
    }

    /*
     * This method returns a list of MDObjects of the specified type found in
     * the specified search scope and driver type.
     *
	 * @param String strObjectType of the MDObjects specified in the form of a
	 *        string. For ex: For Dimension calculations the value will be
	 *        "DimensionCalc"
	 * @param int nSearchScope to be used as the scope of search for a given input.
     *
     * @return List. This is an array of MDObjects matching the given input.
     *
     * @throws MetadataManagerException when there is a problem in getting the
     *         MDObjects specified by a given user input.
     *
     * @throws NamingException
     */
    public List getMDObjects(String strObjectType, int nSearchScope)
		   throws MetadataManagerException, NamingException
    {
        return getMDObjects(strObjectType, nSearchScope, null, null);
    }

    /*
     * This method looks for the object of type dimension calculation with the
     * given AW object name. In case there are more than one dimension
     * calculations the method returns the first object
     *
     */
    public MDObject getMDObject(String awName) throws MetadataManagerException, NamingException
    {
        MDObject mdo = null;
        // Returns the first DimensionCalc whose AW name equals awName, or null when none matches.
        List l = getMDObjects("DimensionCalc", 101, null, awName);

        // There should be only one DimensionCalc obj
        if(l != null && !l.isEmpty())
        {
            mdo = (MDObject)l.get(0);
        }

        return mdo;
    }

	/*
	 * Invoked to modify the string value of a name/attribute
	 * to be ready for use in OLAP DMl strings( single quoted string)
	 * @param val - the value of the name/attribute
	 * @return the modified value ready to be used by a DML function
	 */
	public static String getOlapDMLstring(String val)
	{
		StringBuffer ret = new StringBuffer();
		// Null becomes NA, the exact value NA yields nothing, and anything else is wrapped in
		// single quotes, so abc becomes 'abc'. Quotes inside the value are not escaped here, which
		// is why callers escape it first.
		if(val == null)//if the value is not supplied
			ret.append("NA");
		else if(!val.equals("NA"))//if the value is not "NA"
		{
			ret.append("'");
			ret.append(val);
			ret.append("'");
		}

		return ret.toString();
	}

	/*
	 * Invoked to build a string representing an 'invocation' of  BIB_C.DELCALC
	 * OLAP DML FUNCTION
	 */
	public String getOlapDmlDelete(String oName,
	                               String awName)
	{
		//build up the function call string
		StringBuffer sb = new StringBuffer(OLAP_DML_SHOW);
		// The result looks like show BIB_C.DELCALC ('CALC1', 'MYAW', NA, NA, NA); both names are
		// escaped before quoting.
		sb.append(OLAP_DML_SPACE);
		sb.append(OLAP_DML_FUNCTION_DELETE);
		sb.append(OLAP_DML_SPACE);
		sb.append(OLAP_DML_LEFT_PAREN);//starting parenthesis
		sb.append(getOlapDMLstring(escapeOlapDmlText(oName)));
		sb.append(OLAP_DML_SEPARATOR);
		sb.append(OLAP_DML_SPACE);
		sb.append(getOlapDMLstring(escapeOlapDmlText(awName)));
		sb.append(OLAP_DML_SEPARATOR);
		sb.append(OLAP_DML_SPACE);
		sb.append(OLAP_DML_NA);
		sb.append(OLAP_DML_SEPARATOR);
		sb.append(OLAP_DML_SPACE);
		sb.append(OLAP_DML_NA);
		sb.append(OLAP_DML_SEPARATOR);
		sb.append(OLAP_DML_SPACE);
		sb.append(OLAP_DML_NA);
		sb.append(OLAP_DML_RIGHT_PAREN);

		//return the fuction call string
		return (sb != null) ? sb.toString() : null;
	}

    /**
     * This method is a implementation of Cloneable interace which creates a clone of
     * the instance on which it is invoked.
     */
    public Object clone()
    {
        OlapDmlUtil u = (OlapDmlUtil) super.clone();
        // The clone gets the same metadata services and the same Vector instance of AW names, so
        // changes to that Vector show in both.
        copyProps(u);
        return u;
    }

    /**
	 * Invoked internally to copy object instance attributes to the clone.
	 */
	public void copyFrom(OlapDmlUtil ou)
	{
        super.copyFrom(ou);
        // Copies from ou into this object, unlike copyProps, which copies from this object into
        // its argument.
        ou.copyProps(this);

    }

    public void copyProps(OlapDmlUtil ou)
    {
        if( ou == null)
            return;

        ou.setMetadataManagerServices(getMetadataManagerServices());

        ou.setAnalyticWorkspaces(getAnalyticWorkspaces());
    }

    /**
	 * Return a string representation of the set of QDR=value rows
	 * provided as a list in the CalcValue obj. This is for a writeback
	 * command.
	 */
	protected String getStringValueQDRList(CalcValue calcValueObject) throws MetadataManagerException
	{
        StringBuffer sbValue = new StringBuffer();
		StringBuffer sbDataValue = new StringBuffer();
		StringBuffer result = new StringBuffer();

		if(calcValueObject != null)
		{
        QDR qdr = null;
        OlapQDR oQDR = null;
		QDRMember member = null;
		Enumeration enumDimension = null;
		Class type = null;
        String strDimension = null;
        String strData = null;

        List _tempList = calcValueObject.getValueList();
        // Only the first dimension of each QDR entry is used. AW dimension names and escaped
        // member values go into two buffers joined by the continuation. Two entries with D1 'a'
        // and D2 'b' give 'D1-\nD2', NA, NA, 'a-\nb'. Entries that are not QDRs are ignored, and a
        // null input gives '', NA, NA, ''.
        for(Iterator it = _tempList.iterator(); it.hasNext();)
        {
           CalcValue calVal = (CalcValue)it.next();
           if(calVal != null)
           {
              type = calVal.getType();
              if(type == OlapQDR.class)
              {
                  oQDR = (OlapQDR)calVal.getValue();
                  enumDimension =  oQDR.getDimensions();

                  // Extract the unique identifier for the dimension.
                  if (enumDimension.hasMoreElements())
                  {
                     strDimension = (String) enumDimension.nextElement();

                     // Get the next member.
                     if(sbValue.length() != 0)
                        sbValue.append(OLAP_DML_CONTINUATION);

                     sbValue.append(getDimension(strDimension));
                     member = (OlapQDRMember) oQDR.getDimMember(strDimension);

                     // Extract the unique identifier for the dimension.
                     strData = (String) member.getData();

                     if(sbDataValue.length() != 0)
                        sbDataValue.append(OLAP_DML_CONTINUATION);

                     sbDataValue.append(escapeOlapDmlText(strData));
                  }
              }
              if(type == QDR.class)
              {
                  qdr =(QDR)calVal.getValue();
                  enumDimension =  qdr.getDimensions();

                  // Extract the unique identifier for the dimension.
                  if (enumDimension.hasMoreElements())
                  {
                     strDimension = (String) enumDimension.nextElement();

                     // Get the next member.
                     if(sbValue.length() != 0)
                        sbValue.append(OLAP_DML_CONTINUATION);

                     sbValue.append(getDimension(strDimension));
                     member = qdr.getDimMember(strDimension);

                     // Extract the unique identifier for the dimension.
                     strData = (String) member.getData();

                     if(sbDataValue.length() != 0)
                        sbDataValue.append(OLAP_DML_CONTINUATION);

                     sbDataValue.append(escapeOlapDmlText(strData));
                  }
              }
           }
        }
		}

        // Now we have everything to construct the result.
		result.append(getOlapDMLstring(sbValue));
		result.append(OLAP_DML_SEPARATOR);
		result.append(OLAP_DML_SPACE);
		result.append(OLAP_DML_NA);
		result.append(OLAP_DML_SEPARATOR);
		result.append(OLAP_DML_SPACE);
		result.append(OLAP_DML_NA);
		result.append(OLAP_DML_SEPARATOR);
		result.append(OLAP_DML_SPACE);
		result.append(getOlapDMLstring(sbDataValue));

        // Return the result.
		return result.toString();
	}

    // Get the writeback program.
    private static String getWritebackProgram()
    {
         // One-pass writeback. Each line of _QDRlist is a QDR=value statement; it is executed and
         // the value it overwrote is kept in _rbackList. An execution error is recorded as
         // index<Q>error<Q> and a non-zero validation code as index<V>code<V>. Either one causes
         // every recorded old value to be replayed after the loop. The result is '0' when nothing
         // failed, otherwise those lines. An error caught at WBERROR also replays the old values
         // and returns -1<Q>text<Q>. Every line ends with the continuation so the body is sent as
         // a single command.
         String strProgram = "";
        strProgram += " arg _QDRlist      text -\n";
        strProgram += " arg _handler          text -\n";
        strProgram += " vrb _i                integer -\n";
        strProgram += " vrb _invQDRidx        text -\n";
        strProgram += " vrb _qdr              text -\n";
        strProgram += " vrb _oldQDR           text -\n";
        strProgram += " vrb _noMeasureQDR     text -\n";
        strProgram += " vrb _noValueQDR       text -\n";
        strProgram += " vrb _measure          text -\n";
        strProgram += " vrb _qualMeasure      text -\n";
        strProgram += " vrb _loMeasureName    text -\n";
        strProgram += " vrb _baseVariable     text -\n";
        strProgram += " vrb _awFirst          text -\n";
        strProgram += " vrb _awMeasFullName   text -\n";
        strProgram += " vrb _oldValue         text -\n";
        strProgram += " vrb _newValue         text -\n";
        strProgram += " vrb _rbackList        text -\n";
        strProgram += " vrb _orderChanged     boolean -\n";
        strProgram += " vrb _needRback        boolean -\n";
        strProgram += " vrb _runValidation    boolean -\n";
        strProgram += " vrb _retcode          text -\n";
        strProgram += " vrb _cmd              text -\n";
        strProgram += " vrb _measureType      text -\n";
        strProgram += " vrb _schema           text -\n";
        strProgram += " vrb _numericTypes     text -\n";
        strProgram += " vrb _nfmt             text -\n";
        strProgram += " trap on WBERROR noprint -\n";
        strProgram += " PUSH COMMAS -\n";
        strProgram += " COMMAS = NO -\n";
        strProgram += " _orderChanged = false -\n";
        strProgram += " _needRback = false -\n";
        strProgram += " _numericTypes = joinlines('INTEGER', 'SHORTINTEGER', 'LONGINTEGER', 'DECIMAL', 'SHORTDECIMAL','SHORT', 'NUMBER') -\n";
        strProgram += " _nfmt = '999999999999D9999999' -\n";
        // Validation runs only when a non-empty handler name is passed; NA counts as empty.
        strProgram += " _runValidation = nafill(_handler, '') ne '' -\n";
        strProgram += " if nafill(_QDRlist, '') eq '' -\n";
        strProgram += "    then SIGNAL 'NULLARG' 'This routine requires a list of QDR=value' -\n";
        strProgram += " _awFirst = aw(fullname) -\n";
        // These session objects map a qualified formula measure to its base variable, so the
        // search runs once per measure per session.
        strProgram += " if not exists('___BI.WB.DIM.MEASURES') -\n";
        strProgram += "    then dfn ___BI.WB.DIM.MEASURES dimension text session -\n";
        strProgram += " if not exists('___BI.WB.VAR.MEASURES') -\n";
        strProgram += "    then dfn ___BI.WB.VAR.MEASURES variable text <EXPRESS!___BI.WB.DIM.MEASURES> session -\n";
        // A handler named schema!program, for example MYAW!CHECK, makes MYAW attached read-only
        // and last, so the handler can be called without changing which AW is first.
        strProgram += " if _runValidation and findchars(_handler, '!') gt 0 -\n";
        strProgram += " then do -\n";
        strProgram += "   _schema = extchars(_handler, 1, findchars(_handler, '!') - 1) -\n";
        strProgram += "   aw attach &_schema ro last -\n";
        strProgram += " doend -\n";
        strProgram += " _i = 1 -\n";
        strProgram += " while _i le numlines(_QDRlist) -\n";
        strProgram += " do -\n";
        strProgram += "    _qdr = blankstrip(extlines(_QDRList, _i, 1)) -\n";
        // The measure is the text before the first '('. For example, SALES(TIME 'Q1')=5 gives
        // SALES, and the rest, from '(' on, is kept in _noMeasureQDR.
        strProgram += "    _qualMeasure = blankstrip(extchars(_qdr, 1, findchars(_qdr, '(') - 1)) -\n";
        strProgram += "    _measureType = obj(data _qualMeasure) -\n";
        strProgram += "    _loMeasureName = obj(property 'AW$LOGICAL_NAME' _qualMeasure) -\n";
        strProgram += "    if nafill(_loMeasureName, '') eq '' -\n";
        strProgram += "       then SIGNAL 'INVALIDMEAS' joinchars('Measure ', _qualMeasure, ' is not in Standard Form.') -\n";
        strProgram += "    _noMeasureQDR = blankstrip(extchars(_qdr, findchars(_qdr, '('))) -\n";
        strProgram += "    if findchars(_qualMeasure, '!') gt 0 -\n";
        strProgram += "       then _measure = extchars(_qualMeasure, findchars(_qualMeasure, '!') + 1) -\n";
        strProgram += "       else _measure = _qualMeasure -\n";
        // For a formula measure, the write is redirected to the variable whose AW$ROLE is VARIABLE
        // and whose AW$PARENT_NAME is the logical measure name. The lookup is cached per session
        // in the ___BI.WB objects.
        strProgram += "    if obj(TYPE, _qualMeasure) eq 'FORMULA' -\n";
        strProgram += "    then do -\n";
        strProgram += "       if isvalue(___BI.WB.DIM.MEASURES, _qualMeasure) -\n";
        strProgram += "          then _baseVariable =___BI.WB.VAR.MEASURES(___BI.WB.DIM.MEASURES _qualMeasure) -\n";
        strProgram += "          else do -\n";
        strProgram += "             _awMeasFullName = aw(fullname obj(aw _qualMeasure)) -\n";
        // The measure's AW is attached first for the name search. _orderChanged makes both exits
        // reattach the AW that was first at entry.
        strProgram += "             if _awFirst ne _awMeasFullName -\n";
        strProgram += "             then do -\n";
        strProgram += "                aw attach &_awMeasFullName first -\n";
        strProgram += "                _orderChanged = true -\n";
        strProgram += "             doend -\n";
        strProgram += "             _baseVariable = nafill(limit(name to obj(property 'AW$ROLE') eq 'VARIABLE' and obj(property 'AW$PARENT_NAME') eq _loMeasureName), '') -\n";
        strProgram += "             mnt ___BI.WB.DIM.MEASURES add _qualMeasure -\n";
        strProgram += "             ___BI.WB.VAR.MEASURES(___BI.WB.DIM.MEASURES _qualMeasure) = _baseVariable -\n";
        strProgram += "          doend -\n";
        strProgram += "       if _baseVariable ne '' -\n";
        strProgram += "       then do -\n";
        strProgram += "          if findchars(_qualMeasure, '!') gt 0 -\n";
        strProgram += "             then _qdr = joinchars(replchars(_qualMeasure, _baseVariable, findchars(_qualMeasure, '!') + 1), _noMeasureQDR) -\n";
        strProgram += "             else _qdr = joinchars(_baseVariable, _noMeasureQDR) -\n";
        strProgram += "       doend -\n";
        strProgram += "    doend -\n";
        strProgram += "    _noValueQDR = blankstrip(extchars(_qdr, 1, findchars(_qdr, ')'))) -\n";
        strProgram += "    _newValue = blankstrip(extchars(_qdr, findchars(_qdr, '=') + 1)) -\n";
        strProgram += "    if nafill(_newValue, '') eq ''  -\n";
        strProgram += "       then _qdr = joinchars(_qdr, 'NA')  -\n";
        strProgram += "    if inlist(_numericTypes, _measureType) -\n";
        strProgram += "    then do -\n";
        // Numeric old values are formatted with _nfmt and '.' as the decimal character, and parsed
        // back with the same format, so replaying does not depend on session settings.
        strProgram += "       _oldValue = nafill(to_char(&_noValueQDR, _nfmt, NLS_NUMERIC_CHARACTERS '. '), 'NA') -\n";
        strProgram += "       _oldQDR = joinchars(_noValueQDR, '=', 'to_number(', _oldValue, ',\\'', _nfmt, '\\', NLS_NUMERIC_CHARACTERS \\'. \\')') -\n";
        strProgram += "    doend -\n";
        strProgram += "    else do -\n";
        strProgram += "       _oldvalue = convert(&_noValueQDR, text, na, NO) -\n";
        strProgram += "       _oldvalue = nafill(_oldvalue, 'NA') -\n";
        strProgram += "       if _measureType eq 'BOOLEAN' -\n";
        strProgram += "       then do -\n";
        strProgram += "          if upcase(_oldvalue) eq upcase(YESSPELL) -\n";
        strProgram += "             then _oldvalue = 'TRUE' -\n";
        strProgram += "          if upcase(_oldvalue) eq upcase(NOSPELL) -\n";
        strProgram += "             then _oldvalue = 'FALSE' -\n";
        strProgram += "       doend -\n";
        strProgram += "       _oldQDR = joinchars(_noValueQDR, '=', _oldvalue) -\n";
        strProgram += "    doend -\n";
        strProgram += "    trap on QDREXEC noprint -\n";
        strProgram += "    &_qdr -\n";
        // The old value is recorded only after the write succeeded, so the rollback list never
        // replays an entry that was not written.
        strProgram += "    _rbackList = joinlines(_rbackList, _oldQDR) -\n";
        strProgram += "    if _runValidation -\n";
        strProgram += "    then do -\n";
        // The QDR is passed to the handler as one quoted text argument, with each single quote
        // inside it escaped.
        strProgram += "       _cmd = joinchars(_handler, '(\\'', changechars(_qdr, '\\'', '\\\\\\'' ), '\\')') -\n";
        strProgram += "       _retcode = &_cmd -\n";
        // NA from the handler counts as '0', which means valid.
        strProgram += "       _retcode = nafill(_retcode, '0') -\n";
        strProgram += "       if _retcode ne '0' -\n";
        strProgram += "       then do -\n";
        strProgram += "          _invQDRidx = joinlines(_invQDRidx, joinchars(_i, '<V>', _retcode, '<V>')) -\n";
        strProgram += "          _needRback = true -\n";
        strProgram += "       doend -\n";
        strProgram += "    doend -\n";
        strProgram += "    goto NEXT -\n";
        strProgram += "    QDREXEC: -\n";
        strProgram += "       _invQDRidx = joinlines(_invQDRidx, joinchars(_i, '<Q>', ERRORTEXT, '<Q>')) -\n";
        strProgram += "       if not _needRback -\n";
        strProgram += "          then _needRback = true -\n";
        strProgram += "    NEXT: -\n";
        strProgram += "    trap on WBERROR noprint -\n";
        strProgram += "    _i = _i + 1 -\n";
        strProgram += " doend -\n";
        // Old values are replayed in the order they were written.
        strProgram += " if _needRback -\n";
        strProgram += " then do -\n";
        strProgram += "    _i = 1 -\n";
        strProgram += "    while _i le numlines(_rbackList) -\n";
        strProgram += "    do -\n";
        strProgram += "       _qdr = extlines(_rbackList, _i, 1) -\n";
        strProgram += "       &_qdr -\n";
        strProgram += "       _i = _i + 1 -\n";
        strProgram += "    doend -\n";
        strProgram += " doend -\n";
        strProgram += " if _orderChanged -\n";
        strProgram += "    then aw attach &_awFirst first -\n";
        strProgram += " pop COMMAS -\n";
        strProgram += " return nafill(_invQDRidx, '0') -\n";
        strProgram += " WBERROR: -\n";
        strProgram += " _i = 1 -\n";
        strProgram += " while _i le numlines(_rbackList) -\n";
        strProgram += " do -\n";
        strProgram += "    _qdr = extlines(_rbackList, _i, 1) -\n";
        strProgram += "    &_qdr -\n";
        strProgram += "    _i = _i + 1 -\n";
        strProgram += " doend -\n";
        strProgram += " pop COMMAS -\n";
        strProgram += " if _orderChanged -\n";
        strProgram += "    then aw attach &_awFirst first -\n";
        strProgram += " return joinchars('-1<Q>', ERRORTEXT, '<Q>') -\n";

      return strProgram;
    }

    /**
    * Get the writeback program.
    */
   private static String getWritebackProgram10()
   {
      // Two-phase writeback. The first loop resolves each QDR's measure to a base variable and
      // caches that per session. In MULTI mode it also acquires the variable or its partition. It
      // only collects updatable QDRs and writes nothing. If any entry failed in that loop, no
      // value is written at all. The second loop writes each QDR, records its old value in
      // _rbackList and runs the validation handler. Any write or validation failure replays
      // _rbackList. Otherwise, with _commit set and a mode other than RO, the AW is updated and
      // committed. The result is '0' when every entry succeeded, or one line per failed entry as
      // index<tag>message<tag>. The tags are <B> for a missing base variable, <A> for a failed
      // acquire, <Q> for a failed write and <V> for a non-zero validation code. An error trapped
      // at WBERROR or RBERROR returns -1<Q>name text<Q>.
      StringBuffer _strProgram = new StringBuffer();
      _strProgram.append (" arg _QDRlist            text           -\n");
      _strProgram.append (" arg _handler            text           -\n");
      _strProgram.append (" arg _waitTime           integer        -\n");
      _strProgram.append (" arg _debug              boolean        -\n");
      _strProgram.append (" arg _logfile            text           -\n");
      _strProgram.append (" arg _commit             boolean        -\n");
      _strProgram.append (" vrb _i                  integer -\n");
      _strProgram.append (" vrb _j                  integer -\n");
      _strProgram.append (" vrb _invQDRidx          text -\n");
      _strProgram.append (" vrb _qdr                text -\n");
      _strProgram.append (" vrb _oldQDR             text -\n");
      _strProgram.append (" vrb _noMeasureQDR       text -\n");
      _strProgram.append (" vrb _updatableQDRs      text -\n");
      _strProgram.append (" vrb _updatableQDR       text -\n");
      _strProgram.append (" vrb _noValueQDR         text -\n");
      _strProgram.append (" vrb _measure            text -\n");
      _strProgram.append (" vrb _qualMeasure        text -\n");
      _strProgram.append (" vrb _loMeasureName      text -\n");
      _strProgram.append (" vrb _baseVariable       text -\n");
      _strProgram.append (" vrb _oldValue           text -\n");
      _strProgram.append (" vrb _newValue           text -\n");
      _strProgram.append (" vrb _rbackList          text -\n");
      _strProgram.append (" vrb _needRback          boolean -\n");
      _strProgram.append (" vrb _runValidation      boolean -\n");
      _strProgram.append (" vrb _retcode            text -\n");
      _strProgram.append (" vrb _cmd                text -\n");
      _strProgram.append (" vrb _measureType        text -\n");
      _strProgram.append (" vrb _schema             text -\n");
      _strProgram.append (" vrb _cubeName           text -\n");
      _strProgram.append (" vrb _NumericTypes       text -\n");    
      _strProgram.append (" vrb _textTypes          text -\n");
      _strProgram.append (" vrb _dateTypes          text -\n");
      _strProgram.append (" vrb _nfmt               text -\n");
      _strProgram.append (" vrb _dfmt               text -\n");
      _strProgram.append (" vrb _dtfmt              text -\n");
      _strProgram.append (" vrb _tab                text -\n");
      _strProgram.append (" vrb _wbDimMeas          text -\n");
      _strProgram.append (" vrb _wbVarMeasure          text -\n");
      _strProgram.append (" vrb _wbCCMeasure        text -\n");
      _strProgram.append (" vrb _tmpPrg             text -\n");
      _strProgram.append (" vrb _baseVarErrMsg      text -\n");
      _strProgram.append (" vrb _baseVarFailed      boolean -\n");
      _strProgram.append (" vrb _isCCVariable       boolean -\n");
      _strProgram.append (" vrb _noMeasNoValQDR     text -\n");
      _strProgram.append (" vrb _acquiredFailed     boolean -\n");
      _strProgram.append (" vrb _acquiredList       text -\n");
      _strProgram.append (" vrb _multiMode          boolean -\n");
      _strProgram.append (" vrb _mode               text -\n");
      _strProgram.append (" vrb _awName             text -\n");
      _strProgram.append (" vrb _awFormat           text -\n");
      _strProgram.append (" vrb _awAttachedFirst    text -\n");
      _strProgram.append (" vrb _orderChanged       boolean -\n");
      _strProgram.append (" vrb _varToAcquire       text -\n");
      _strProgram.append (" vrb _isPrtVariable      boolean -\n");
      _strProgram.append (" vrb _partition          text -\n");
      _strProgram.append (" vrb _wbPrtMeasure       text -\n");
      _strProgram.append (" vrb _retVal             integer -\n");
      _strProgram.append (" vrb _wbAcqDimMeas       text -\n");
      // COMMAS and AWWAITTIME are saved here so the program's own settings do not outlast the
      // call.
      _strProgram.append (" PUSH COMMAS, AWWAITTIME -\n");
      _strProgram.append (" COMMAS = NO -\n");
      _strProgram.append (" _wbDimMeas     = '___BI.WB.DIM.MEASURES' -\n");
      _strProgram.append (" _wbVarMeasure  = '___BI.WB.VAR.MEASURES' -\n");
      _strProgram.append (" _wbCCMeasure   = '___BI.WBCC.VAR.MEASURES' -\n");
      _strProgram.append (" _wbPrtMeasure  = '___BI.WBPRT.VAR.MEASURES' -\n");
      _strProgram.append (" _tmpPrg        = '___BI.TMPPRG' -\n");
      _strProgram.append (" _wbAcqDimMeas  = '___BI.WB.ACQ.MEASURES' -\n");
      _strProgram.append (" _baseVarErrMsg = 'Measure % does not have a base variable' -\n");
      _strProgram.append (" _baseVarFailed = false -\n");
      _strProgram.append (" _acquiredFailed = false -\n");
      _strProgram.append (" _debug = nafill(_debug, no) -\n");
      _strProgram.append (" _commit = nafill(_commit, false) -\n");
      // The wait time is applied only when it is positive; NA or 0 keeps the session setting.
      _strProgram.append (" if nafill(_waitTime, 0) gt 0 -\n");
      _strProgram.append ("    then AWWAITTIME = _waitTime -\n");
      // With _debug set, output goes to _logfile when one is named. If that file cannot be opened,
      // NOLOG turns debugging off and the writeback continues.
      _strProgram.append (" if _debug -\n");
      _strProgram.append (" then do -\n");
      _strProgram.append ("    _tab = '   ' -\n");
      _strProgram.append ("    PUSH BADLINE -\n");
      _strProgram.append ("    BADLINE = YES -\n");
      _strProgram.append ("    if nafill(_logfile, '') ne '' -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       trap on NOLOG noprint -\n");
      _strProgram.append ("       OUTFILE &_logfile -\n");
      _strProgram.append ("       shw joinchars('Log generated on ', sysdate, ' ', tod, ' by user ', USERID) -\n");
      _strProgram.append ("       goto CONTINUE -\n");
      _strProgram.append ("       NOLOG: -\n");
      _strProgram.append ("          _debug = false -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append (" doend -\n");
      _strProgram.append (" CONTINUE: -\n");
      _strProgram.append (" trap on WBERROR noprint -\n");
      // This is the AW that is first at entry, compared later when deciding whether the attach
      // order was changed.
      _strProgram.append (" _awAttachedFirst = aw(fullname) -\n");
      _strProgram.append (" aw attach sys.awxml ro last -\n");
      _strProgram.append (" _needRback = false -\n");
      _strProgram.append (" _runValidation = nafill(_handler, '') ne '' -\n");
      _strProgram.append (" if _debug and _runValidation -\n");
      _strProgram.append ("    then shw joinchars('The Registered Validation Handler is: ' _handler) -\n");
      _strProgram.append (" _numericTypes = joinlines('INTEGER', 'SHORTINTEGER', 'LONGINTEGER', 'DECIMAL', 'SHORTDECIMAL','SHORT', 'NUMBER') -\n");
      _strProgram.append (" _textTypes = joinlines('TEXT', 'NTEXT', 'ID') -\n");
      _strProgram.append (" _dateTypes = joinlines('DATE','DATETIME') -\n");
      _strProgram.append (" _nfmt = '999999999999D9999999' -\n");
      _strProgram.append (" _dfmt = 'YYYY-MON-DD' -\n");
      _strProgram.append (" _dtfmt = 'YYYY-MON-DD, HH:MI:SS' -\n");
      _strProgram.append (" if nafill(_QDRlist, '') eq '' -\n");
      _strProgram.append ("    then SIGNAL 'NULLARG' 'This routine requires a list of QDR=value pairs' -\n");
      // These session objects cache, per qualified measure, the base variable and whether it is
      // compressed or partitioned. A separate dimension holds the acquired variables. They are
      // created once and kept for the rest of the session.
      _strProgram.append (" if not exists(_wbDimMeas) -\n");
      _strProgram.append ("    then &joinchars('DEFINE ', _wbDimMeas, ' dimension text session') -\n");
      _strProgram.append (" if not exists(_wbVarMeasure) -\n");
      _strProgram.append ("    then &joinchars('DEFINE ', _wbVarMeasure, ' variable text <EXPRESS!', _wbDimMeas, '> session') -\n");
      _strProgram.append (" if not exists(_wbCCMeasure) -\n");
      _strProgram.append ("    then &joinchars('DEFINE ', _wbCCMeasure,  ' variable boolean <EXPRESS!', _wbDimMeas, '> session') -\n");
      _strProgram.append (" if not exists(_wbPrtMeasure) -\n");
      _strProgram.append ("    then &joinchars('DEFINE ', _wbPrtMeasure, ' variable boolean <EXPRESS!', _wbDimMeas, '> session') -\n");
      _strProgram.append (" if not exists(_wbAcqDimMeas) -\n");
      _strProgram.append ("    then &joinchars('DEFINE ', _wbAcqDimMeas, ' dimension text session') -\n");
      // A handler named schema!program, for example MYAW!CHECK, makes MYAW attached read-only and
      // last, unless it is already attached. Failure to attach is signalled as ONATTACHERROR.
      _strProgram.append (" if _runValidation and findchars(_handler, '!') gt 0 -\n");
      _strProgram.append (" then do -\n");
      _strProgram.append ("    _schema = extchars(_handler, 1, findchars(_handler, '!') - 1) -\n");
      _strProgram.append ("    trap on ONATTACH noprint -\n");
      _strProgram.append ("    if not aw(attached _schema) -\n");
      _strProgram.append ("       then aw attach &_schema ro last -\n");
      _strProgram.append ("    GOTO STARTPROCESS -\n");
      _strProgram.append ("    ONATTACH: -\n");
      _strProgram.append ("       trap on WBERROR noprint -\n");
      _strProgram.append ("       if _debug -\n");
      _strProgram.append ("          then shw joinchars('Analytic workspace ', _schema, ' that contains the validator program could not be attached') -\n");
      _strProgram.append ("       SIGNAL 'ONATTACHERROR' joinchars('Analytic workspace ', _schema, ' that contains the validator program could not be attached') -\n");
      _strProgram.append (" doend -\n");
      _strProgram.append (" STARTPROCESS: -\n");
      _strProgram.append (" trap on WBERROR noprint -\n");
      _strProgram.append (" _i = 1 -\n");
      _strProgram.append (" if _debug -\n");
      _strProgram.append (" then do -\n");
      _strProgram.append ("    shw '----------------------------------------------------------' -\n");
      _strProgram.append ("    shw 'Processing the QDRs' -\n");
      _strProgram.append ("    shw '----------------------------------------------------------' -\n");
      _strProgram.append ("    shw _QDRlist -\n");
      _strProgram.append ("    shw '' -\n");
      _strProgram.append (" doend -\n");
      _strProgram.append (" while _i le numlines(_QDRlist) -\n");
      _strProgram.append (" do -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("       then shw '-> process next QDR...' -\n");
      _strProgram.append ("    _baseVariable = na -\n");
      _strProgram.append ("    _isCCVariable = false -\n");
      _strProgram.append ("    _qdr = extlines(_QDRList, _i, 1) -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("       then shw joinchars(_tab, 'QDR...........................', _qdr) -\n");
      _strProgram.append ("    _measure = blankstrip(extchars(_qdr, 1, findchars(_qdr, '(') - 1)) -\n");
      _strProgram.append ("    -\n");
      // A measure without '!' is qualified with the full name of its AW, so cache keys are always
      // qualified. For example, SALES in AW X.Y becomes X.Y!SALES.
      _strProgram.append ("    if findchars(_measure, '!') gt 0 -\n");
      _strProgram.append ("       then _qualMeasure = _measure -\n");
      _strProgram.append ("       else _qualMeasure = joinchars(aw(fullname obj(aw _measure)), '!', _measure) -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("       then shw joinchars(_tab, 'MEASURE.......................', _qualMeasure) -\n");
      _strProgram.append ("    _awName = aw(fullname obj(aw _qualMeasure)) -\n"); 
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("       then shw joinchars(_tab, 'AW............................', _awName) -\n");
      _strProgram.append ("    -\n");
      _strProgram.append ("    -\n");
      // The first matching mode wins, checked in the order RW, RO, RWX, MULTI. An AW that matches
      // none is treated as RO, which later suppresses the commit.
      _strProgram.append ("    if AW(RW _awName) -\n");
      _strProgram.append ("       then _mode = 'RW' -\n");
      _strProgram.append ("    else if AW(RO _awName) -\n");
      _strProgram.append ("       then _mode = 'RO' -\n");
      _strProgram.append ("    else if AW(RWX _awName) -\n");
      _strProgram.append ("       then _mode = 'RWX' -\n");
      _strProgram.append ("    else if AW(MULTI _awName) -\n");
      _strProgram.append ("       then _mode = 'MULTI' -\n");
      _strProgram.append ("    else _mode = 'RO' -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("       then shw joinchars(_tab, 'ATTACH MODE...................', _mode) -\n");
      _strProgram.append ("    _awFormat = aw(format _awName) -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("       then shw joinchars(_tab, 'AW FORMAT.....................', _awFormat) -\n");
      _strProgram.append ("    -\n");
      _strProgram.append ("    _loMeasureName = obj(property 'AW$LOGICAL_NAME' _qualMeasure) -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("       then shw joinchars(_tab, 'LOG. MEASURE..................', _loMeasureName) -\n");
      _strProgram.append ("    -\n");
      _strProgram.append ("    _cubeName = obj(property 'AW$PARENT_NAME' _qualMeasure) -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("       then shw joinchars(_tab, 'CUBE..........................', _cubeName) -\n");
      // Both the logical measure name and the cube name must be present; otherwise INVALIDMEAS is
      // signalled.
      _strProgram.append ("    if nafill(_loMeasureName, '') eq '' or nafill(_cubeName, '') eq '' -\n");
      _strProgram.append ("       then SIGNAL 'INVALIDMEAS' joinchars('Measure ', _qualMeasure, ' is not in Standard Form.') -\n");
      _strProgram.append ("    -\n");
      _strProgram.append ("    _noMeasureQDR = blankstrip(extchars(_qdr, findchars(_qdr, '('))) -\n");
      _strProgram.append ("    _noMeasNoValQDR = blankstrip(extchars(_noMeasureQDR, 1, findchars(_qdr, '=') - 1)) -\n");
      _strProgram.append ("    -\n");
      _strProgram.append ("    if _debug -\n"); 
      _strProgram.append ("       then shw '-> try to get the base variable...' -\n");
      // On a cache hit the base variable and both flags come from the session cache. The partition
      // is still computed for each QDR, because it depends on the dimension values in that QDR.
      _strProgram.append ("    if isvalue(&_wbDimMeas, _qualMeasure) -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       _baseVariable = &joinchars(_wbVarMeasure, '('_wbDimMeas, ' \\'', _qualMeasure'\\')') -\n");
      _strProgram.append ("       _isCCVariable = &joinchars(_wbCCMeasure, '('_wbDimMeas, ' \\'', _qualMeasure'\\')') -\n");
      _strProgram.append ("       _isPrtVariable = &joinchars(_wbPrtMeasure, '('_wbDimMeas, ' \\'', _qualMeasure'\\')') -\n");
      _strProgram.append ("       if _isPrtVariable -\n");
      _strProgram.append ("       then do -\n");
      _strProgram.append ("          -\n");
      _strProgram.append ("          _partition = ___bi.get_prt_from_qdr(_noMeasNoValQDR, joinchars(_cubeName, '.CUBE') -\n");
      _strProgram.append ("       doend -\n");
      _strProgram.append ("       if _debug -\n");
      _strProgram.append ("       then do -\n");
      _strProgram.append ("          shw ' Using the cache:' -\n");
      _strProgram.append ("          shw joinchars(_tab, 'BASEVARIABLE..................', _baseVariable) -\n");
      _strProgram.append ("          shw joinchars(_tab, 'COMPRESSED CUBE...............', _isCCVariable) -\n");
      _strProgram.append ("          shw joinchars(_tab, 'PARTITIONED VARIABLE..........', _isPrtVariable) -\n");
      _strProgram.append ("          if _isPrtVariable -\n");
      _strProgram.append ("             then shw joinchars(_tab, 'PARTITION.....................', _partition) -\n");
      _strProgram.append ("       doend -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    else do -\n");
      // For an AW whose format starts with 10.2, the base variable comes from
      // sys.awxml!get_meas_for_write; when that function is absent the call signals
      // INVALIDVERSION. A returned name containing ')' marks a compressed cube.
      _strProgram.append ("       if extchars(_awFormat, 1, 4) eq '10.2' -\n");
      _strProgram.append ("       then do -\n");
      _strProgram.append ("          if not exists('sys.awxml!get_meas_for_write') -\n");
      _strProgram.append ("          then do -\n");
      _strProgram.append ("             SIGNAL 'INVALIDVERSION' 'The version of the analytic workspace SYS.AWXML is not supported.' -\n");
      _strProgram.append ("          doend -\n");
      _strProgram.append ("          -\n");
      _strProgram.append ("          _baseVariable = &joinchars('sys.awxml!get_meas_for_write(\\'', _cubeName, '.', _loMeasureName '.MEASURE\\')') -\n");
      _strProgram.append ("          _isCCVariable = nafill(findchars(_baseVariable, ')') gt 0, false) -\n");
      _strProgram.append ("          -\n");
      _strProgram.append ("          _partition = ___bi.get_prt_from_qdr(_noMeasNoValQDR, joinchars(_cubeName, '.CUBE') -\n");
      // get_prt_from_qdr gives NA when the cube has no partition level, so the partition flag is
      // false then.
      _strProgram.append ("          _isPrtVariable = _partition ne NA -\n");
      _strProgram.append ("          if _debug -\n"); 
      _strProgram.append ("          then do -\n");
      _strProgram.append ("             shw ' Using the AWXML API:' -\n");
      _strProgram.append ("             shw joinchars(_tab, 'BASEVARIABLE..................', _baseVariable) -\n");
      _strProgram.append ("             shw joinchars(_tab, 'COMPRESSED CUBE...............', _isCCVariable) -\n");
      _strProgram.append ("             shw joinchars(_tab, 'PARTITIONED VARIABLE..........', _isPrtVariable) -\n");
      _strProgram.append ("             if _isPrtVariable -\n");
      _strProgram.append ("                then shw joinchars(_tab, 'PARTITION.....................', _partition) -\n");
      _strProgram.append ("          doend -\n");
      _strProgram.append ("       doend -\n");
      _strProgram.append ("       else do -\n");
      // For other formats, a formula measure is redirected to a stored variable. When the AW has
      // ___XML_USER_AW_VERSION, the program first looks for a MEASURE_STORED object whose parent
      // is cube.measure. Otherwise, or when that lookup finds nothing, it uses a VARIABLE whose
      // parent is the logical measure name. A non-formula measure is written directly.
      _strProgram.append ("          if obj(TYPE, _qualMeasure) eq 'FORMULA' -\n");
      _strProgram.append ("          then do -\n");
      // The measure's AW is attached first before the name search, and _orderChanged records that
      // the attach order differs from the order at entry.
      _strProgram.append ("             if _awAttachedFirst ne _awName  -\n");
      _strProgram.append ("             then do -\n");
      _strProgram.append ("                aw attach &_awName first -\n");
      _strProgram.append ("                _orderChanged = true -\n");
      _strProgram.append ("             doend -\n");
      _strProgram.append ("             else _orderChanged = false -\n");
      _strProgram.append ("             if exists(joinchars(_awName, '!', '___XML_USER_AW_VERSION'))  -\n");
      _strProgram.append ("                then _baseVariable = nafill(limit(name to obj(property 'AW$ROLE') eq 'MEASURE_STORED' and obj(property 'AW$PARENT_NAME') eq joinchars(_cubeName, '.', _loMeasureName)), '') -\n");
      _strProgram.append ("             if nafill(_baseVariable, '') eq ''  -\n");
      _strProgram.append ("                then _baseVariable = nafill(limit(name to obj(property 'AW$ROLE') eq 'VARIABLE' and obj(property 'AW$PARENT_NAME') eq _loMeasureName), '') -\n");
      _strProgram.append ("          doend -\n");
      _strProgram.append ("          else _baseVariable = _qualMeasure -\n");
      _strProgram.append ("          if _debug -\n"); 
      _strProgram.append ("          then do -\n");
      _strProgram.append ("             shw ' Using SF (not a 10.2 format AW):' -\n");
      _strProgram.append ("             shw joinchars(_tab, 'BASEVARIABLE..................', _baseVariable) -\n");
      _strProgram.append ("             shw joinchars(_tab, 'COMPRESSED CUBE...............', _isCCVariable) -\n");
      _strProgram.append ("          doend -\n");
      _strProgram.append ("       doend -\n");
      _strProgram.append ("       if _debug -\n");
      _strProgram.append ("          then shw '-> maintain the Cache...' -\n");
      // The cache is filled even when no base variable was found. A measure without one therefore
      // keeps failing with <B> for the rest of the session without being searched again.
      _strProgram.append ("       maintain &_wbDimMeas add _qualMeasure -\n");
      _strProgram.append ("       limit &_wbDimMeas to _qualMeasure -\n");
      _strProgram.append ("       &_wbVarMeasure = _baseVariable -\n");
      _strProgram.append ("       &_wbCCMeasure  = _isCCVariable -\n");
      _strProgram.append ("       &_wbPrtMeasure = _isPrtVariable -\n");
      _strProgram.append ("    doend -\n");
      // Without a base variable the entry is skipped and reported as <B>, with the logical measure
      // name put in place of % in the message.
      _strProgram.append ("    if nafill(_baseVariable, '') eq '' -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("      -\n");
      _strProgram.append ("      -\n");
      _strProgram.append ("      _invQDRidx = joinlines(_invQDRidx, joinchars(_i, '<B>', changechars(_baseVarErrMsg, '%', _loMeasureName), '<B>')) -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    else do -\n");
      _strProgram.append ("       -\n");
      // Acquisition happens only in MULTI mode. Any acquire error jumps to WBACQUIRE instead of
      // the general WBERROR exit.
      _strProgram.append ("       if nafill(_mode, 'RO') eq 'MULTI' -\n");
      _strProgram.append ("       then do -\n");
      _strProgram.append ("          trap on WBACQUIRE noprint -\n");
      _strProgram.append ("          -\n");
      _strProgram.append ("          -\n");
      _strProgram.append ("          if _isCCVariable -\n");
      // For a compressed cube, the object acquired is the part of the base variable name before
      // '('.
      _strProgram.append ("             then _varToAcquire = extchars(_baseVariable, 1, findchars(_baseVariable, '(') - 1) -\n");
      _strProgram.append ("             else _varToAcquire = _baseVariable -\n");
      // A partitioned variable is acquired only for the partition the QDR falls in, written as
      // variable(partition P).
      _strProgram.append ("          if _isPrtVariable -\n");
      _strProgram.append ("             then _varToAcquire = joinchars(_varToAcquire, '(partition ', _partition, ')') -\n");
      _strProgram.append ("          if _debug -\n");
      _strProgram.append ("          then do -\n");
      _strProgram.append ("             if _isPrtVariable -\n");
      _strProgram.append ("                then shw '-> acquire the partition of the base variable...' -\n");
      _strProgram.append ("                else shw '-> acquire the base variable...' -\n");
      _strProgram.append ("          doend -\n");
      // A non-partitioned variable that is already acquired is not acquired again but still joins
      // the release list. A partition is always acquired, and an "already acquired" error for it
      // is handled at WBACQUIRE.
      _strProgram.append ("          if not _isPrtVariable -\n");      
      _strProgram.append ("          then do -\n");
      _strProgram.append ("             if not obj(ACQUIRED _varToAcquire) -\n");
      _strProgram.append ("             then do -\n");
      _strProgram.append ("                if nafill(_waitTime, 0) gt 0 -\n");
      _strProgram.append ("                   then acquire resync &_varToAcquire wait -\n");
      _strProgram.append ("                   else acquire resync &_varToAcquire -\n");
      _strProgram.append ("                -\n");
      _strProgram.append ("                _acquiredList = joinlines(_acquiredList, _varToAcquire) -\n");
      _strProgram.append ("                if _debug -\n");
      _strProgram.append ("                   then shw joinchars(_tab, 'ACQUIRED......................successful') -\n");
      _strProgram.append ("                mnt &_wbAcqDimMeas merge _varToAcquire -\n");
      _strProgram.append ("             doend -\n");
      _strProgram.append ("             else do -\n");
      _strProgram.append ("                if not inlist(_acquiredList, _varToAcquire) -\n");
      _strProgram.append ("                   then _acquiredList = joinlines(_acquiredList, _varToAcquire) -\n");
      _strProgram.append ("                if _debug -\n");
      _strProgram.append ("                   then shw joinchars(_tab, 'ACQUIRED......................already acquired') -\n");
      _strProgram.append ("             doend -\n");
      _strProgram.append ("          doend -\n");
      _strProgram.append ("          else do -\n");
      _strProgram.append ("             if nafill(_waitTime, 0) gt 0 -\n");
      _strProgram.append ("                then acquire resync &_varToAcquire wait -\n");
      _strProgram.append ("                else acquire resync &_varToAcquire -\n");
      _strProgram.append ("                -\n");
      _strProgram.append ("                _acquiredList = joinlines(_acquiredList, _varToAcquire) -\n");
      _strProgram.append ("                if _debug -\n");
      _strProgram.append ("                   then shw joinchars(_tab, 'ACQUIRED......................successful') -\n");
      _strProgram.append ("                mnt &_wbAcqDimMeas merge _varToAcquire -\n");
      _strProgram.append ("          doend -\n");
      _strProgram.append ("       doend -\n");
      _strProgram.append ("       if _debug -\n");
      _strProgram.append ("          then shw '-> create the updatable qdr...' -\n");
      _strProgram.append ("       limit &_wbDimMeas to _qualMeasure -\n");
      _strProgram.append ("       if not &_wbCCMeasure -\n");
      _strProgram.append ("          then _updatableQDR = joinchars(_baseVariable, _noMeasureQDR) -\n");
      // A compressed cube is written through the base variable name up to its ')' followed by the
      // QDR's dimension part, and not through the whole base name.
      _strProgram.append ("          else _updatableQDR = joinchars(extchars(_baseVariable, 1, findchars(_baseVariable, ')') - 1), ' ', extchars(_noMeasNoValQDR, 2)) -\n");
      _strProgram.append ("       _updatableQDRs = joinlines(_updatableQDRs, _updatableQDR) -\n");
      _strProgram.append ("       if _debug -\n");
      _strProgram.append ("          then shw joinchars(_tab, 'UPDATABLE QDR................', _updatableQDR) -\n");
      _strProgram.append ("       goto NEXT -\n");
      _strProgram.append ("       WBACQUIRE: -\n");
      _strProgram.append ("          -\n");
      _strProgram.append ("          -\n");
      _strProgram.append ("          -\n");
      // XSACQUIRE_ACQUIRED counts as success: the variable joins the release list and the
      // updatable QDR is built as on the normal path. Every other acquire error is recorded as
      // <A>, and the entry is not written.
      _strProgram.append ("          if errorname eq 'XSACQUIRE_ACQUIRED' -\n");
      _strProgram.append ("          then do -\n");
      _strProgram.append ("             if not inlist(_acquiredList, _varToAcquire) -\n");
      _strProgram.append ("                then _acquiredList = joinlines(_acquiredList, _varToAcquire) -\n");
      _strProgram.append ("             if _debug -\n");
      _strProgram.append ("                then shw joinchars(_tab, 'ACQUIRED......................already acquired') -\n");
      _strProgram.append ("             if _debug -\n");
      _strProgram.append ("                then shw '-> create the updatable qdr...' -\n");
      _strProgram.append ("             limit &_wbDimMeas to _qualMeasure -\n");
      _strProgram.append ("             if not &_wbCCMeasure -\n");
      _strProgram.append ("                then _updatableQDR = joinchars(_baseVariable, _noMeasureQDR) -\n");
      _strProgram.append ("                else _updatableQDR = joinchars(extchars(_baseVariable, 1, findchars(_baseVariable, ')') - 1), ' ', extchars(_noMeasNoValQDR, 2)) -\n");
      _strProgram.append ("             _updatableQDRs = joinlines(_updatableQDRs, _updatableQDR) -\n");
      _strProgram.append ("             if _debug -\n");
      _strProgram.append ("                then shw joinchars(_tab, 'UPDATABLE QDR................', _updatableQDR) -\n");
      _strProgram.append ("          doend -\n");
      _strProgram.append ("          else do -\n");
      _strProgram.append ("             if _debug -\n");
      _strProgram.append ("                then shw joinchars('ERROR: Failed to acquire measure:', nafill(_varToAcquire, 'None')) -\n");
      _strProgram.append ("             _invQDRidx = joinlines(_invQDRidx, joinchars(_i, '<A>', ERRORTEXT, '<A>')) -\n");
      _strProgram.append ("             _acquiredFailed = true -\n");
      _strProgram.append ("          doend -\n");
      _strProgram.append ("          trap on WBERROR noprint -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    NEXT: -\n");
      _strProgram.append ("    _i = _i + 1 -\n");
      _strProgram.append (" doend -\n");
      // Any failure found while resolving or acquiring skips every write, so no rollback is needed
      // on this path.
      _strProgram.append (" if nafill(_invQDRidx, '') ne '' and numlines(_invQDRidx) gt 0 -\n");
      _strProgram.append ("    then goto DONE -\n");
      _strProgram.append (" if _debug -\n");
      _strProgram.append (" then do -\n");
      _strProgram.append ("    shw '----------------------------------------------------------' -\n");
      _strProgram.append ("    shw 'Updating the QDRs' -\n");
      _strProgram.append ("    shw '----------------------------------------------------------' -\n");
      _strProgram.append (" doend -\n");
      _strProgram.append (" _i = 1 -\n");
      _strProgram.append (" while _i le numlines(_updatableQDRs) -\n");
      _strProgram.append (" do -\n");
      _strProgram.append ("    _qdr = extlines(_updatableQDRs, _i, 1) -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       shw '-> update next QDR...' -\n");
      _strProgram.append ("       shw joinchars(_tab, 'QDR...........................', _qdr) -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    _qualMeasure = blankstrip(extchars(_qdr, 1, findchars(_qdr, '(') - 1)) -\n");
      _strProgram.append ("    _measureType = obj(DATA _qualMeasure) -\n");
      _strProgram.append ("    _noValueQDR = blankstrip(extchars(_qdr, 1, findchars(_qdr, ')'))) -\n");
      _strProgram.append ("    _newValue = blankstrip(extchars(_qdr, findchars(_qdr, '=')+1)) -\n");
      // An empty new value is written as NA.
      _strProgram.append ("    if nafill(_newValue, '') eq '' -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       _newValue = 'NA' -\n");
      _strProgram.append ("       _qdr = joinchars(_noValueQDR, '=', _newValue) -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       shw joinchars(_tab, 'MEASURE.......................', _qualMeasure) -\n");
      _strProgram.append ("       shw joinchars(_tab, 'TYPE..........................', _measureType) -\n");
      _strProgram.append ("       shw joinchars(_tab, 'NEW VALUE.....................', _newValue) -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    if inlist(_numericTypes, _measureType) -\n");
      _strProgram.append ("    -\n");
      _strProgram.append ("    -\n");
      _strProgram.append ("    then do -\n");
      // Numeric old values are formatted with _nfmt using '.' as the decimal character. The
      // rollback line parses them back with to_number and the same format and characters, so
      // replaying does not depend on the session's number settings.
      _strProgram.append ("       _oldValue = nafill(to_char(&_noValueQDR, _nfmt, NLS_NUMERIC_CHARACTERS '. '), 'NA') -\n");
      _strProgram.append ("       _oldQDR = joinchars(_noValueQDR, '=', 'to_number(', _oldValue, ',\\'', _nfmt, '\\', NLS_NUMERIC_CHARACTERS \\'. \\')') -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    else if inlist(_dateTypes, _measureType) -\n");
      _strProgram.append ("     -\n");
      _strProgram.append ("     -\n");
      _strProgram.append ("    then do -\n");
      // Date old values are formatted with _dtfmt, and the rollback line rebuilds them with
      // to_date and the same format.
      _strProgram.append ("       _oldValue = nafill(convert(to_char(&_noValueQDR, _dtfmt), INFILE), 'NA') -\n");
      _strProgram.append ("       _oldQDR = joinchars(_noValueQDR, '=',  'to_date(', _oldValue, ', \\'', _dtfmt, '\\')') -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    else if _measureType eq 'BOOLEAN' -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       _oldValue = convert(&_noValueQDR, text) -\n");
      // YESSPELL and NOSPELL are compared without regard to case, so the rollback line always uses
      // TRUE, FALSE or NA.
      _strProgram.append ("       if upcase(_oldvalue) eq upcase(YESSPELL) -\n"); 
      _strProgram.append ("          then _oldQDR = joinchars(_noValueQDR, '= TRUE') -\n");
      _strProgram.append ("       else if upcase(_oldvalue) eq upcase(NOSPELL) -\n");
      _strProgram.append ("          then _oldQDR = joinchars(_noValueQDR, '= FALSE') -\n");
      _strProgram.append ("       else _oldQDR = joinchars(_noValueQDR, '= NA') -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    else do -\n");
      _strProgram.append ("       _oldValue = convert(&_noValueQDR, INFILE) -\n");
      _strProgram.append ("       _j = numlines(_oldValue) -\n");
      _strProgram.append ("       _oldValue = nafill(repllines(_oldValue, joinchars(extlines(_oldValue, _j), '-')), 'NA') -\n");
      _strProgram.append ("       _oldQDR = joinlines(- -\n");
      _strProgram.append ("                           joinchars(_noValueQDR, '= joinlines(-'),- -\n");
      _strProgram.append ("                           _oldValue - -\n");
      _strProgram.append ("                           ')') -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    if _debug -\n"); 
      _strProgram.append ("       then shw joinchars(_tab, 'OLD VALUE.....................', _oldValue) -\n");
      _strProgram.append ("    if inlist(_dateTypes, _measureType) -\n");
      // New date values are wrapped in to_date with _dtfmt and English month names. A value such
      // as 2001-JAN-05, 00:00:00 is then read the same way whatever the session language.
      _strProgram.append ("       then _qdr = replchars(_qdr, joinchars('to_date(', _newValue,', \\''_dtfmt, '\\', NLS_DATE_LANGUAGE \\'english\\')'),  findchars(_qdr, '=')+1) -\n");
      // A failure while executing the QDR jumps to QDREXEC, which records index<Q>error<Q> and
      // requests rollback. WBERROR is re-armed after NEXTQDR for the next entry.
      _strProgram.append ("    trap on QDREXEC noprint -\n");
      _strProgram.append ("    if (_debug) -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       shw '-> the actual QDR to be updated...' -\n");
      _strProgram.append ("       shw joinchars(_tab, 'QDR...........................', _qdr) -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    &_qdr -\n");
      _strProgram.append ("    if (_debug) -\n"); 
      _strProgram.append ("       then shw '-> update the rollback list...' -\n");
      // The old value is added only after the write succeeded, so the rollback list holds only
      // entries that were actually changed.
      _strProgram.append ("    _rbackList = joinlines(_rbackList, _oldQDR) -\n");
      _strProgram.append ("    if _runValidation -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       -\n");
      _strProgram.append ("       if (_debug) -\n"); 
      _strProgram.append ("          then shw '-> run validation program...' -\n");
      // The handler receives the QDR as a single quoted text argument, with each single quote
      // inside it escaped.
      _strProgram.append ("       _cmd = joinchars(_handler, '(\\'', changechars(_qdr, '\\'', '\\\\\\''), '\\')') -\n");
      _strProgram.append ("       if (_debug) -\n");
      _strProgram.append ("          then shw joinchars(_tab, 'VALIDATION....................', _cmd) -\n");
      _strProgram.append ("       _retcode = &_cmd -\n");
      // NA from the handler counts as '0', which means valid.
      _strProgram.append ("       _retcode = nafill(_retcode, '0') -\n");
      _strProgram.append ("       if (_debug) -\n"); 
      _strProgram.append ("          then shw joinchars(_tab, 'RETURN........................', _retcode) -\n");
      _strProgram.append ("       if _retcode ne '0' -\n");
      _strProgram.append ("       then do -\n");
      _strProgram.append ("          _invQDRidx = joinlines(_invQDRidx, joinchars(_i, '<V>', _retcode, '<V>')) -\n");
      _strProgram.append ("          _needRback = true -\n");
      _strProgram.append ("       doend -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    goto NEXTQDR -\n");
      _strProgram.append ("    QDREXEC: -\n");
      _strProgram.append ("       _invQDRidx = joinlines(_invQDRidx, joinchars(_i, '<Q>', ERRORTEXT, '<Q>')) -\n");
      _strProgram.append ("       _needRback = true -\n");
      _strProgram.append ("       if _debug -\n");
      _strProgram.append ("       then do -\n");
      _strProgram.append ("          shw joinchars('ERROR: ', errortext) -\n");
      _strProgram.append ("          shw joinchars('Need to rollback: ', _qdr) -\n");
      _strProgram.append ("       doend -\n");
      _strProgram.append ("    NEXTQDR: -\n");
      _strProgram.append ("    _i = _i + 1 -\n");
      _strProgram.append ("    trap on WBERROR noprint -\n");
      _strProgram.append (" doend -\n");
      _strProgram.append (" if _needRback -\n");
      _strProgram.append (" then do -\n");
      _strProgram.append ("    if _debug -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       shw '-> Need to rollback...' -\n"); 
      _strProgram.append ("       shw joincols(_tab, _rbackList) -\n");
      _strProgram.append ("    doend -\n");
      // The rollback list becomes the body of the session program ___BI.TMPPRG and is called as a
      // whole. A failure there jumps to RBERROR.
      _strProgram.append ("    trap on RBERROR noprint -\n");
      _strProgram.append ("    if not exists(_tmpPrg) -\n");
      _strProgram.append ("       then &joinchars('DEFINE ', _tmpPrg, ' program session') -\n");
      _strProgram.append ("    cns &_tmpPrg -\n");
      _strProgram.append ("    program _rbackList -\n");
      _strProgram.append ("    call &_tmpPrg -\n");
      _strProgram.append (" doend -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" else do -\n"); 
      // Changes are made permanent only when _commit is set and the AW is not read-only. In MULTI
      // mode everything acquired during this call is released afterwards.
      _strProgram.append ("    if nafill(_mode, 'RO') ne 'RO' -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       if _commit -\n");
      _strProgram.append ("       then do -\n");
      _strProgram.append ("          update -\n");
      _strProgram.append ("          commit -\n");
      _strProgram.append ("          if _mode eq 'MULTI' -\n");
      _strProgram.append ("             then release &_acquiredList -\n");
      _strProgram.append ("       doend -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append (" doend -\n");
      _strProgram.append (" DONE: -\n");
      _strProgram.append (" if _debug -\n");
      _strProgram.append (" then do -\n"); 
      _strProgram.append ("    if nafill(_invQDRidx, '') eq '' -\n");
      _strProgram.append ("    then shw 'Writeback finished with success.' -\n");
      _strProgram.append ("    else shw 'Writeback finished with errors.' -\n");
      _strProgram.append (" doend -\n");
      // This is the normal exit: COMMAS and AWWAITTIME are restored and the debug log is closed.
      _strProgram.append (" pop COMMAS AWWAITTIME -\n");
      _strProgram.append (" OUTFILE EOF -\n");
      _strProgram.append (" return nafill(_invQDRidx, '0') -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" RBERROR: -\n");
      _strProgram.append ("    pop COMMAS -\n");
      _strProgram.append ("    OUTFILE EOF -\n");
      _strProgram.append ("    return joinchars('-1<Q>', ERRORNAME, ' ' , ERRORTEXT, '<Q>') -\n");
      // Unhandled errors end here. Whatever was written is rolled back before the error is
      // returned.
      _strProgram.append (" WBERROR: -\n");
      _strProgram.append ("    OUTFILE EOF -\n");
      _strProgram.append ("    if _needRback -\n");
      _strProgram.append ("    then do -\n");
      _strProgram.append ("       trap on RBERROR noprint -\n");
      _strProgram.append ("       if not exists(_tmpPrg) -\n");
      _strProgram.append ("          then &joinchars('DEFINE ', _tmpPrg, ' program session') -\n");
      _strProgram.append ("       cns &_tmpPrg -\n");
      _strProgram.append ("       program _rbackList -\n");
      _strProgram.append ("       call &_tmpPrg -\n");
      _strProgram.append ("    doend -\n");
      _strProgram.append ("    pop COMMAS AWWAITTIME -\n");
      _strProgram.append ("    return joinchars('-1<Q>', ERRORNAME, ' ' , ERRORTEXT, '<Q>') -\n");
      
      return _strProgram.toString();
   } 
    
   /**
    * Installs the session program ___bi.writeback. With use10 set, the helper
    * ___bi.get_prt_from_qdr is installed first, because the longer program calls it for
    * partitioned measures. Failures are passed to the registered error handler and are not thrown,
    * so a caller gets no exception when the program could not be defined.
    */
   public void setupWritebackProgram(boolean use10)
   {
      try
      {
        if(use10)
          setupWritebackHelperProgram();
          
        // The program is defined only when it does not exist and is otherwise made current.
        // Calling this again therefore replaces the body instead of failing on a duplicate
        // definition.
        executeCommand("&(if exists('___bi.writeback') then 'consider ___bi.writeback' else 'define ___bi.writeback program session')");

        // The body follows this header as raw text. Each body line ends with the continuation, so
        // the whole definition is one command.
        String strPrgDef = "program get(raw text) \n";

        if (use10)
          strPrgDef += getWritebackProgram10();
        else
          strPrgDef += getWritebackProgram();

          executeCommand(strPrgDef);
      }
      catch(Exception e) {
          if (m_errorHandler != null)
              m_errorHandler.error(e,getClass().getName(),"setupWritebackProgram");
      }
   }

   private void setupWritebackHelperProgram()
   {
      try
      {
        // Same define-or-consider step as for ___bi.writeback, so repeated setup replaces the
        // helper's body.
        executeCommand("&(if exists('___bi.get_prt_from_qdr') then 'consider ___bi.get_prt_from_qdr' else " +
          "'define ___bi.get_prt_from_qdr program session')");

        String strPrgDef = "program get(raw text) \n" +
          getWritebackHelperProgram();
          executeCommand(strPrgDef);
      }
      catch(Exception e) { if (m_errorHandler != null) m_errorHandler.error(e,getClass().getName(),"setupWritebackHelperProgram"); }
   }

   /**
    * Returns the partition of _cube that holds the member named in _qdr for the cube's partition
    * dimension. It returns NA when the cube has no partition level, and 'P0' when the member has
    * no root at the partition level or no partition matches that root. Errors are re-signalled
    * with their own name and text so the caller's trap sees them.
    */
   private String getWritebackHelperProgram()
   {
      StringBuffer _strProgram = new StringBuffer();
      _strProgram.append (" argument _qdr    text -\n");
      _strProgram.append (" argument _cube   text -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" -\n");
      _strProgram.append (" variable _lvl    text -\n");
      _strProgram.append (" variable _svn    text -\n");
      _strProgram.append (" variable _hier   text -\n");
      _strProgram.append (" variable _dim    text -\n");
      _strProgram.append (" variable _diml   text -\n");
      _strProgram.append (" variable _frel   text -\n");
      _strProgram.append (" variable _root   text -\n");
      _strProgram.append (" variable _cubel  text -\n");
      _strProgram.append (" variable _prt    text -\n");
      _strProgram.append (" variable _dimID  text -\n");
      _strProgram.append (" trap on HADERROR noprint -\n");
      // A cube without a partition level returns NA here, which the writeback program reads as not
      // partitioned.
      _strProgram.append (" _lvl = __xml_get_cube_info(_cube 'PARTITION_LEVEL') -\n");
      _strProgram.append (" if _lvl eq NA -\n");
      _strProgram.append ("   then return -\n");
      _strProgram.append (" if __xml_get_cube_info(_cube 'COMPOSITE_BASES') eq NA or - -\n");
      _strProgram.append (" __xml_get_cube_info(_cube 'COMP_LOCAL') eq 'YES' or - -\n");
      _strProgram.append (" __xml_get_cube_info(_cube 'COMP_COMPRESSED') eq 'YES' -\n");
      _strProgram.append (" then do -\n");
      _strProgram.append ("        _hier = __xml_get_cube_info(_cube 'PARTITION_HIERARCHY') -\n");
      _strProgram.append ("        _dim  = __xml_get_parent(_hier) -\n");
      _strProgram.append ("        _dimID = __xml_get_fulltoaw_name(_dim) -\n");
      // This takes the text between the first pair of quotes after the partition dimension's id.
      // With _dimID TIME and _qdr (TIME 'Q1', GEO 'US') the result is Q1.
      _strProgram.append ("        _svn  = extchars(_qdr findchars(_qdr '\\'' findchars(_qdr _dimID))+1) -\n");
      _strProgram.append ("        _svn  = extchars(_svn 1 findchars(_svn '\\'')-1) -\n");
      _strProgram.append ("        _diml  = __xml_get_nickname(_dim) -\n");
      _strProgram.append ("        _frel  = __xml_get_awname('FEATURES' 'MEMBER_FAMILYREL' _diml) -\n");
      _strProgram.append ("        _root  = &_frel(&(__xml_get_fulltoaw_name(_dim))  _svn - -\n");
      _strProgram.append ("                        &(__xml_get_awname('IMPLEMENTATION' 'HIERLIST' _diml)) __xml_get_fulltoaw_name(_hier) - -\n");
      _strProgram.append ("                        &(__xml_get_awname('IMPLEMENTATION' 'LEVELLIST' _diml)) __xml_get_fulltoaw_name(_lvl)) -\n");
      // A member with no root at the partition level maps to partition P0.
      _strProgram.append ("        if _root eq NA -\n");
      _strProgram.append ("          then return 'P0' -\n");
      _strProgram.append ("        _cubel = __xml_get_nickname(_cube) -\n");
      _strProgram.append ("        _prt = lmt(&(__xml_get_awname('EXTENSIONS' 'PRT_DIM' _cubel)) to - -\n");
      _strProgram.append ("                   &(__xml_get_awname('EXTENSIONS' 'PRT_ROOTS' _cubel)) eq _root) -\n");
      _strProgram.append ("        return if _prt eq NA then 'P0' else _prt -\n");
      _strProgram.append ("      doend -\n");
      _strProgram.append (" HADERROR: -\n");
      _strProgram.append (" signal errorname errortext -\n");
      
      return _strProgram.toString();
   }

    /*
     * This method returns the AW Object Name of the supplied measure's id
     *
     * @param strUnqiueID - the unique id of the measure
     *
     * @return String - the AW Object Name
     */
	protected String getMeasure(String strUnqiueID) throws MetadataManagerException
	{
		String strAWOName = null;

		// Get the metadata services.
		MetadataManagerServices metadataManager = getMetadataManagerServices();
		if (metadataManager != null)
		{
			// Measure.
			MDMeasure measObj  = (MDMeasure) metadataManager.getMDObject("Unique ID", strUnqiueID,"Measure");

			// AW Object Name.
			strAWOName = getAWObjectName(measObj);
		}

		return strAWOName;
	}

    /*
	 * This method returns the AW Object Name of the given dimension
	 *
     * @param strUniqueID - the unique id of the dimension
     *
	 * @return String - the AW Object Name
	 */
	protected String getDimension(String strUniqueID) throws MetadataManagerException
	{
		String strAWOName = null;

		// Get the metadata services.
		MetadataManagerServices metadataManager = getMetadataManagerServices();
		if (metadataManager != null)
		{
			// Dimension.
			MDDimension dim = (MDDimension) metadataManager.getMDObject("Unique ID",strUniqueID,"Dimension");

			// AW Object Name.
			strAWOName = getAWObjectName(dim);
		}

		return strAWOName;
	}

    /*
	 * This method returns the AW Object Name of the given hierarchy
	 *
     * @param strUniqueID - the unique id of the hierarchy
     *
	 * @return String - the AW Object Name
	 */
    protected String getHierarchy(String strUniqueID) throws MetadataManagerException
	{
		String strAWOName = null;

		// Get the metadata services.
		MetadataManagerServices metadataManager = getMetadataManagerServices();
		if (metadataManager != null)
		{
       	    // Hierarchy.
            MDHierarchy hierObj  = (MDHierarchy) metadataManager.getMDObject("Unique ID",strUniqueID,"Hierarchy");

            // AW Object Name.
            strAWOName = getAWObjectName(hierObj);
		}

		return strAWOName;
	}

    /*
	 * This method returns the AW Object Name of the supplied level
	 *
     * @param strUnqiueID - the unique id of the level
     *
	 * @return String - the AW Object Name
	 */
	protected String getLevel(String strUnqiueID) throws MetadataManagerException
	{
		String strAWOName = null;

		// Get the metadata services.
		MetadataManagerServices metadataManager = getMetadataManagerServices();
		if (metadataManager != null)
		{
			// Level.
			MDLevel levelObj  = (MDLevel) metadataManager.getMDObject("Unique ID", strUnqiueID,"Level");

			// AW Object Name.
			strAWOName = getAWObjectName(levelObj);
		}

		return strAWOName;
	}

    /*
	 * This method returns an object's AW Object Name
     *
	 * @param mdObject - the object
	 * @return String - object's AW name
	 */
	protected String getAWObjectName(MDObject mdObject) throws MetadataManagerException
	{
		// Return.
		String ret = null;

		if (mdObject != null)
		{
			// Is AW Object?
			if (mdObject.isAWObject())
			{
				// Reset.
				ret = mdObject.getAWObjectName();
			}
			else
			{
				// Get the name.
				String strName = mdObject.getName();

				// Strip?
				if (strName.endsWith(AW_SUFFIX))
				{
					// The AW suffix is stripped from names of objects that are not AW objects, so
					// SALES_AW becomes SALES.
					ret = strName.substring(0, strName.length() - AW_SUFFIX.length());
				}
				else
				{
					// Reset.
					ret = strName;
				}
			}
		}

		// Return.
		return ret;
	}

    /**
	 * Invoked to modify the string value of a name/attribute
	 * to be ready for use in OLAP DMl strings( single quoted string)
	 * @param val - the value of the name/attribute
	 * @return the modified value ready to be used by a DML function
	 */
	protected StringBuffer getOlapDMLstring(StringBuffer val)
	{
		StringBuffer ret = new StringBuffer();
		// Same rules as the String form: null becomes NA, the exact value NA yields nothing, and
		// other values are quoted unescaped.
		if (val == null)//if the value is not specified
		{
		    ret.append("NA");
		}
		else if (!val.toString().equals("NA"))//if the value is not "NA"
		{
			ret.append(OLAP_DML_SINGLE_QUOTE);
			ret.append(val);
			ret.append(OLAP_DML_SINGLE_QUOTE);
		}

		return ret;
	}

    /**
     * This method returns the MDObject corresponding to the given
     * bi search result.
     */
    protected MDObject getMDObject(BISearchResult srchResult)
    {
        Object obj = null;
        MDObject mdObj = null;

        if (srchResult == null)
        {
            return mdObj;
        }

        if (srchResult instanceof MetadataManagerSearchResultImpl)
        {
            obj = srchResult.getObject();

            if ((obj != null) && (obj instanceof MDObject))
            {
                mdObj = (MDObject) obj;
            }
        }

        return mdObj;
    }

    /**
     * This method returns a reference to the static field containing the
     * AW to mode mapping.
     */
    protected Hashtable getAWconnections()
    {
        // This is the single static map for the whole class, shared by every instance.
        return m_hashtableAW;
    }

    // Escapes backslashes and single quotes for use inside an OLAP DML text literal.
    private static String escapeOlapDmlText(String val)
    {
        if (val == null)
            return null;
        StringBuffer sb = new StringBuffer(val.length());
        for (int i = 0; i < val.length(); i++)
        {
            char c = val.charAt(i);
            // Each backslash and single quote gets a backslash in front, so a\b'c becomes a\\b\'c.
            if (c == '\\' || c == '\'')
                sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }
    
    private boolean isMeasureDimension(String measDimId, MetadataManagerServices mms, String givenDimId)
  {
    MDDimension measDimension = null;
    String measDimUnqId = null;
    
    if(mms == null || givenDimId == null || givenDimId.length() == 0)
    {
      return false;
    }
    
    try
    {
      // A null id is passed to ask for the measure dimension. Any failure in the lookup means "not
      // the measure dimension".
      measDimension = mms.getMeasureDimension(measDimId);
    
      if(measDimension == null)
      {
        return false;
      }
    }
    catch(Exception e)
    {
      return false;
    }

    //get the measdim unique id
    measDimUnqId = measDimension.getUniqueID();
    
    if(measDimUnqId == null)
    {
      return false;
    }
    else
    {
      // The comparison ignores case.
      return measDimUnqId.equalsIgnoreCase(givenDimId);
    }
  }

    // The metadata manager services.
    private transient MetadataManagerServices m_metadataManagerServices = null;

    // The error handler.
    private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();

    // Some more local variables.
    private transient Vector m_vstrAnalyticWorkspaces = null;

    // The attached AWs, mapped to their attach mode.
    private static transient Hashtable m_hashtableAW = new Hashtable();

    private static boolean m_blnWBProgramSetup = false;
}
