/*
 * Holds the working state of a calculation-builder bean: the metadata and query managers, the calc
 * step being edited, its dimension and folder, search paths, and label and number-format options.
 * Each constructor runs init first, then wires in the managers and picks a dimension from the
 * measure dimension, an explicit ID, or the given step. Query accesses for available and selected
 * members are built lazily and freed by cleanup whenever the dimension, hierarchy, filter or step
 * changes. getStateAsObjectNode saves only the fields that differ from a base or checkpoint
 * snapshot. setStateAsObjectNode reads them back, falls back to the snapshot for absent keys, and
 * reloads the stored step when its OID differs from the current one.
 */
package oracle.dss.thin.beans.calcBuilder;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryManager;
import oracle.dss.datautil.CalcStepStorageUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.StepFilter;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.thin.beans.BaseStateChanged;
import oracle.dss.thin.beans.BaseStatefulThinBean;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Implements the stateful thin-bean contract by keeping two BaseState snapshots, one for the
 * established base and one for the checkpoint. Saving and loading compare against whichever
 * snapshot the checkpoint flag selects.
 */
public class CalcCustomizerContext extends BaseStatefulThinBean
	implements BaseStateChanged
{
// constants for getDisplayLabel
	private static final String DEFAULT_DISPLAY_LABEL_TYPE = "dimLongName";
	private static final String DEFAULT_DISPLAY_MEMBER_LABEL_TYPE = "longName";
	private static int
		SHORTLABEL = 0,
		MEDIUMLABEL = 1,
		LONGLABEL = 2,
		VALUELABEL = 3;

	/**
	 * These limits are public, static and not final, so callers can change them. Each per-type
	 * limit copies MAX_CHOICE_OPERANDS once, at class initialization, so changing
	 * MAX_CHOICE_OPERANDS later does not move the others.
	 */
	public static int MAX_CHOICE_OPERANDS = 10;
	public static int MAX_CHOICE_OPERANDS_MEASURE = MAX_CHOICE_OPERANDS;
	public static int MAX_CHOICE_OPERANDS_DIMENSION = MAX_CHOICE_OPERANDS;
	public static int MAX_CHOICE_OPERANDS_HIERARCHY = MAX_CHOICE_OPERANDS;
	public static int MAX_CHOICE_OPERANDS_LEVEL = MAX_CHOICE_OPERANDS;
	/**
	 * Used for members of any non-measure dimension. getMaxOperandCount(String) passes "Dimension"
	 * with the member flag set, which yields 30 where a measure dimension yields 10.
	 */
	public static int MAX_CHOICE_OPERANDS_DIMENSION_MEMBER = 30;

	/**
	 * Set to true by setAwMode. It is otherwise only read and written through the BaseStateChanged
	 * accessors.
	 */
	private boolean m_baseStateChanged = false;

	protected String m_strDisplayLabelType;
	protected String m_strDisplayMemberLabelType;

	protected MetadataManager m_metadataManager;
	protected QueryManager m_queryManager;
	protected Query m_queryFilter;
	protected Query m_internalQuery;

	protected QueryAccess m_availableQueryAccess;
	protected QueryAccess m_selectedQueryAccess;
	protected QueryAccess m_memberMetadataQueryAccess;
	protected DataAccess m_memberMetadataDataAccess;
	protected DataAccessCache m_dataAccessCache;
	protected DimMemberCache m_dimMemberCache;

	protected CalcStep m_calcStep;

	/**
	 * Snapshots filled by _establishBaseState. Keys missing from a saved node are restored from
	 * these values, and getStateAsObjectNode diffs the live fields against them.
	 */
	protected BaseState m_baseState = new BaseState(); // established state.
	protected BaseState m_checkpointState = new BaseState(); // checkpoint state.

	/**
	 * Short keys for the properties of the saved state node. The save and load paths must use the
	 * same key for each field.
	 */
	protected static final String DIMID_ID = "di";
	protected static final String CALCSTEP_ID = "cs";
	protected static final String CALCFOLDER_ID = "cf";
	protected static final String CALC_LOCATION_ID = "cl";
	protected static final String CALC_OID_ID = "co";
	protected static final String LASTAUTONAME_ID = "lan";
	protected String m_dimID;
	protected String m_hierID;
	protected String m_calcFolder;
	protected String m_rootName;

	protected int m_defaultNumberFormatIndex;
	protected int m_defaultNumberFormatPercentIndex;
	protected String[] m_numberFormats;
	protected int[] m_numberFormatCategories;
	protected boolean m_bNumberFormatDisplayed;

	protected boolean m_partialRenderedEnabled;
	protected AttributeProvider m_attrProvider = null;

	// resources
	protected ResourceBundle m_localStrings;
	protected Locale m_locale;
	protected ErrorHandler m_errorHandler = new DefaultErrorHandler();

	private boolean m_bAwMode;
	protected boolean m_isNameReadOnly;
	protected boolean m_isPeriodToGoOneOperand;
	protected String m_lastAutomaticName;
	protected String m_strDefaultEvaluatorType = "OLAPAPI";

	protected String[] m_strArrayItemSearchPaths;
	protected String[] m_strArrayItemSearchPathNames;
	protected String[] m_strArrayCalculationSearchPaths;
	protected String[] m_strArrayCalculationSearchPathNames;

	protected StepFilter m_stepFilter = null;

	protected MeasureFilter m_measureFilter = null;

	/**
	 * When a non-empty array is set, measure-dimension mode is switched on as a side effect.
	 * Clearing the array does not switch it off.
	 */
	private String[] m_strArrayMeasureDimensions = null;
	private boolean m_bDimensionMode = false;

	private static final String DIMENSION_MODE_ID = "dm";
	private static final String UI_MEASURE_DIMENSIONS_ID = "uim";
	private static final String ITEM_SEARCH_PATHS = "isp";
	private static final String ITEM_SEARCH_PATH_NAMES = "ispn";
	private static final String CALCULATION_SEARCH_PATHS = "csp";
	private static final String CALCULATION_SEARCH_PATH_NAMES = "cspn";

	/**
	 * Plain flag with accessors. It is not part of the saved or snapshot state.
	 */
	private boolean m_bBaseEqualTarget = false;

	/**
	Constructor
	*/
	public CalcCustomizerContext(MetadataManager mdm,
	                                 String strCalcFolder, QueryManager qm, Query query) throws ThinException
	{
		// init must run before the setters below, because setMetadataManager and setQueryManager
		// dereference the two caches that init creates.
		init();
		setMetadataManager(mdm);
		setCalcFolder(strCalcFolder);
		setQueryManager(qm);
		setQueryFilter(query);

		try
		{
			// Defaults the dimension to the measure dimension's unique ID. Metadata errors are
			// rethrown wrapped in ThinException.
			setDimension(getMeasureDimension().getUniqueID());
		}
		catch (oracle.dss.metadataManager.common.MetadataManagerException ex)
		{
			throw new ThinException(ex.getMessage(), ex);
		}

		// A null step clears m_calcStep and runs cleanup, so the context starts with no step being
		// edited.
		setCalcStep(null);
	}

	/**
	Constructor
	*/
	public CalcCustomizerContext(MetadataManager mdm,
	                                 String strCalcFolder, QueryManager qm, Query query, String strDimension)
	{
		init();
		setMetadataManager(mdm);
		setCalcFolder(strCalcFolder);
		setQueryManager(qm);
		setQueryFilter(query);
		// Uses the caller's dimension ID as given; no lookup checks that it exists.
		setDimension(strDimension);

		setCalcStep(null);
	}

	/**
	Constructor
	*/
	public CalcCustomizerContext(MetadataManager mdm,
	                                 String strCalcFolder, QueryManager qm, Query query, CalcStep calcStep)
	{
		init();
		setMetadataManager(mdm);
		setCalcFolder(strCalcFolder);
		setQueryManager(qm);
		setQueryFilter(query);
		// The dimension comes from the step through setCalcStep. If the step is null, the
		// dimension stays null as init left it.
		setCalcStep(calcStep);
	}

	/**
	 * Numeric type names that getMeasureFilterDefault passes to the default measure filter.
	 */
	public static String[] DEFAULT_DATA_TYPES =
		{
		"Integer",
		"Short",
		"Long",
		"Float",
		"Double"
		};

// =============================================================================
// public members
// =============================================================================
	/**
	 * Set/get method for the stepfilter attribute.
	 */
	public void setStepFilter(StepFilter stepFilter)
	{
		m_stepFilter = stepFilter;
	}

	public StepFilter getStepFilter()
	{
		return m_stepFilter;
	}


	public void setBaseEqualTarget(boolean bBaseEqualTarget)
	{
		m_bBaseEqualTarget = bBaseEqualTarget;
	}


	/**
	 * Set/get method for the baseEqualTarget attribute.
	 */
	public boolean isBaseEqualTarget()
	{
		return m_bBaseEqualTarget;
	}

	
	/**
	 * Sets the dimensions/measures to filter the measure UI.
	 */
	public void setUIMeasureDimensions(String[] strArrayMeasureDimensions)
	{
		m_strArrayMeasureDimensions = strArrayMeasureDimensions;

		// A null or zero-length array leaves the current mode unchanged rather than disabling it.
		if (m_strArrayMeasureDimensions != null && m_strArrayMeasureDimensions.length > 0)
			setMeasureDimensionModeEnabled(true);
	}

	/**
	 * Returns the dimensions/measures to filter the measure UI.
	 */
	public String[] getUIMeasureDimensions()
	{
		return m_strArrayMeasureDimensions;
	}

	public void setMeasureDimensionModeEnabled(boolean bDimensionMode)
	{
		m_bDimensionMode = bDimensionMode;
	}

	public boolean isMeasureDimensionModeEnabled()
	{
		return m_bDimensionMode;
	}

	public boolean isAwMode()
	{
		return m_bAwMode;
	}





	public void setAwMode(boolean bAwMode)
	{
		m_bAwMode = bAwMode;
		// Unlike the other setters, toggling this mode also marks the base state as changed.
		setBaseStateChanged(true);
	}

	/**
	 * Set/get method for the itemSearchPaths attribute.
	 */
	public void setItemSearchPaths(String strArrayItemSearchPaths[])
	{
		m_strArrayItemSearchPaths = strArrayItemSearchPaths;
	}

	public String[] getItemSearchPaths()
	{
		return m_strArrayItemSearchPaths;
	}

	/**
	 * Set/get method for the itemSearchPathNames attribute.
	 */
	public void setItemSearchPathNames(String strArrayItemSearchPathNames[])
	{
		m_strArrayItemSearchPathNames = strArrayItemSearchPathNames;
	}

	public String[] getItemSearchPathNames()
	{
		return m_strArrayItemSearchPathNames;
	}

	/**
	 * Set/get method for the calculationSearchPaths attribute.
	 */
	public void setCalculationSearchPaths(String strArrayCalculationSearchPaths[])
	{
		m_strArrayCalculationSearchPaths = strArrayCalculationSearchPaths;
	}

	public String[] getCalculationSearchPaths()
	{
		return m_strArrayCalculationSearchPaths;
	}

	/**
	 * Set/get method for the calculationSearchPathNames attribute.
	 */
	public void setCalculationSearchPathNames(String strArrayCalculationSearchPathNames[])
	{
		m_strArrayCalculationSearchPathNames = strArrayCalculationSearchPathNames;
	}

	public String[] getCalculationSearchPathNames()
	{
		return m_strArrayCalculationSearchPathNames;
	}












	// implement BaseStatefulThinBean abstract methods:
	@Override
	public void establishBaseState() throws ThinException
	{
	  // Copies the live fields into the base snapshot, which later saves diff against.
	  _establishBaseState(m_baseState);
	}

	@Override
	public void establishCheckpointState() throws ThinException
	{
	  _establishBaseState(m_checkpointState);
	}

	@Override
	public void setStateAsObjectNode(ObjectNode objState, boolean bCheckpointState)
		throws ThinException
	{
		BaseState state;
		// The flag chooses which snapshot supplies values for keys that are absent from objState.
		if (bCheckpointState)
			state = m_checkpointState;
		else
			state =  m_baseState;

		// CalcStep
		// Loading fails if the stored CalcStep can no longer be found.
		Object oCs = null;
		String calcLocation = null;
		// For each key, a property present in the node wins, otherwise the snapshot value is used.
		// The same pattern repeats for every field below.
		PropertyNode propNode = getPropertyNode(objState, CALC_LOCATION_ID);
		if (propNode == null)
			calcLocation = state.calcLocation;
		else
			calcLocation = propNode.getValueAsString();

			Object oCl = null;
		String calcOID = null;
		propNode = getPropertyNode(objState, CALC_OID_ID);
		if (propNode == null)
			calcOID = state.calcOID;
		else
			calcOID = propNode.getValueAsString();

		// get the current MDO OID, whether or not we have loaded the CalcStep.
		String currentOID = null;
                // The current step's OID is found from its persistable attributes, and it stays
                // null for a new step. It decides whether the stored step must be loaded again.
                CalcStep calcStep = getCalcStep();

		if (calcStep != null)
		{
			PersistableAttributes currentAttrs = calcStep.getPersistableAttributes();
			if (currentAttrs != null)
			{
				if (currentAttrs.getOID() != null)
					currentOID = currentAttrs.getOID();
			}
		}

		PersistableAttributes pa = null;

		// When the OIDs differ and a location is known, the stored step is loaded and its
		// attributes are taken. When they match, the live step's attributes are reused. Otherwise
		// pa stays null and the rebuilt step gets none.
		if (Utility.compareObj(currentOID, calcOID) == false)
		{
			// load the stored CalcStep and make sure it is the expected one
			if (calcLocation != null)
			{
				Object oRet = null;
				// Loads by full path name through the metadata manager. Any failure, including a
				// step that cannot be found, is reported with resource message 19558 and the bean
				// name plus the location.
				CalcStepStorageUtils utils = new CalcStepStorageUtils(getMetadataManager());
				try
				{
					oRet = utils.loadCalcStep(calcLocation);
				}
				catch (Exception ex)
				{
					String strEx = MessageFormat.format(getResourceString("19558"),
					                                    new String[]{getThinBeanName(), calcLocation});
					throw new ThinException(strEx, ex);
				}
				// The cast in the second test only runs when oRet is a CalcStep, because the first
				// test short-circuits. A missing object, an object of another type, or an OID that
				// differs from the saved one all fail the same way.
				if ((oRet != null && (oRet instanceof CalcStep)) == false ||
				            ((CalcStep)oRet).getPersistableAttributes().getOID().equals(calcOID) == false)
				{
					String strEx = MessageFormat.format(getResourceString("19558"),
					                                    new String[]{getThinBeanName(), calcLocation});
					throw new ThinException(strEx, null);
				}
				CalcStep calc = (CalcStep)oRet;
				pa = calc.getPersistableAttributes();
			}
		}
		else
		{
			// current MDO and our MDO are the same.
			// Use our CalcStep's PersistableAttributes
			if (m_calcStep != null)
				pa = m_calcStep.getPersistableAttributes();
		}

                Object oAttrProvider = null;
                ObjectNode cs = null;
                // The "cs" child holds the XML of the step written by getStateAsObjectNode. Its
                // presence means the step changed relative to the snapshot.
                if (objState != null)
                {
                	cs = objState.getPropertyValueAsObjectNode(CALCSTEP_ID, true);
                }
                CalcStep newStep = null;
                // If "cs" exists but has no inner "CalcStep" node, newStep stays null. That
                // matches the empty node saved for a null step, so loading clears the step.
                if (cs != null)
                {
                    ObjectNode objNode = cs.getPropertyValueAsObjectNode("CalcStep", true);
                    if (objNode != null)
                    {
			try{
			    	// The step is rebuilt from XML with the persistable attributes found above, so
			    	// it keeps its storage identity. Any error is rethrown as ThinException.
			    	newStep = CalcStep.getInstance(objNode, pa);
			}
			catch (Exception e)
			{
				throw new ThinException(e.getMessage(), e);
			}
                }
            }
                else
		{
		    // With no "cs" key, the snapshot's step is reused. It receives the loaded attributes
		    // first, and setCalcStep then stores a clone of it.
		    newStep = state.calcStep;
        
		    if((pa!=null)&&(newStep!=null))
		    {
			newStep.setPersistableAttributes(pa);

		    }
                    }

		// A null result clears the current calc step, as the saved state had none.
		setCalcStep(newStep);

		// DimensionID
		propNode = getPropertyNode(objState, DIMID_ID);
		// This runs after setCalcStep, which sets the dimension from the step, so a saved or
		// snapshot dimension ID overrides the step's own dimension.
		if (propNode == null)
			setDimension(state.dimID);
		else
			setDimension(propNode.getValueAsString());

		// CalcFolder
		propNode = getPropertyNode(objState, CALCFOLDER_ID);
		if (propNode == null)
			setCalcFolder(state.calcFolder);
		else
			setCalcFolder(propNode.getValueAsString());

		// LastAutomaticName
		propNode = getPropertyNode(objState, LASTAUTONAME_ID);
		if (propNode == null)
			setLastAutomaticName(state.lastAutomaticName);
		else
			setLastAutomaticName(propNode.getValueAsString());














		// Restored before the dimension-mode flag, because setting a non-empty array enables the
		// mode. The explicit flag read next can then turn it back off.
		propNode = getPropertyNode(objState, UI_MEASURE_DIMENSIONS_ID);
		if (propNode == null)
			setUIMeasureDimensions(state.m_strArrayMeasureDimensions);
		else
			setUIMeasureDimensions(DataUtils.parseDelimitedStringArray(propNode.getValueAsString(), ","));

		propNode = getPropertyNode(objState, DIMENSION_MODE_ID);
		if (propNode == null)
			setMeasureDimensionModeEnabled(state.m_bDimensionMode);
		else
			setMeasureDimensionModeEnabled(propNode.getValueAsBoolean());

		// set item search paths
		propNode = getPropertyNode(objState, ITEM_SEARCH_PATHS);
		// Search path arrays are saved as comma-delimited strings and parsed back with the same
		// delimiter.
		if (propNode == null)
			setItemSearchPaths(state.m_strArrayItemSearchPaths);
		else
			setItemSearchPaths(DataUtils.parseDelimitedStringArray(propNode.getValueAsString(), ","));

		// set item search path names
		propNode = getPropertyNode(objState, ITEM_SEARCH_PATH_NAMES);
		if (propNode == null)
			setItemSearchPathNames(state.m_strArrayItemSearchPathNames);
		else
			setItemSearchPathNames((DataUtils.parseDelimitedStringArray(propNode.getValueAsString(), ",")));

		// set calculation search paths
		propNode = getPropertyNode(objState, CALCULATION_SEARCH_PATHS);
		if (propNode == null)
			setCalculationSearchPaths(state.m_strArrayCalculationSearchPaths);
		else
			setCalculationSearchPaths(DataUtils.parseDelimitedStringArray(propNode.getValueAsString(), ","));

		// set calculation search path names
		propNode = getPropertyNode(objState, CALCULATION_SEARCH_PATH_NAMES);
		if (propNode == null)
			setCalculationSearchPathNames(state.m_strArrayCalculationSearchPathNames);
		else
			setCalculationSearchPathNames(DataUtils.parseDelimitedStringArray(propNode.getValueAsString(), ","));

	}

	@Override
	public ObjectNode getStateAsObjectNode(String name, boolean bCheckpointState)
		throws ThinException
	{
		// Builds a node holding only the fields that differ from the chosen snapshot. Each
		// comparison goes through Utility.compareObj.
		BaseState state;
		if (bCheckpointState)
			state = m_checkpointState;
		else
			state =  m_baseState;
		ObjectNode bci = new ObjectNode(name);
		boolean bDirty = false;

		PersistableAttributes pa = null;
		String oid = null;
		String loc = null;
		// Location and OID are taken only for a stored step; for a new step both stay null. For
		// example, a stored step at a different path than the snapshot adds "cl" with the new full
		// path name.
		if (isNewCalc() == false)
		{
			pa = m_calcStep.getPersistableAttributes();
			oid = pa.getOID();
			loc = pa.getObjectFullPathName();
		}

		// A changed location is written under "cl", and its OID under "co". setStateAsObjectNode
		// uses the pair to reload and verify the stored step.
		if (Utility.compareObj(state.calcLocation, loc) == false)
		{
			bDirty = true;
			bci.addProperty(CALC_LOCATION_ID, loc);
		}

		if (Utility.compareObj(state.calcOID, oid) == false)
		{
			bDirty = true;
			bci.addProperty(CALC_OID_ID, oid);
		}

		// For a changed step, its XML is wrapped in a "cs" node. For a null step the "cs" node is
		// written empty, which signals a cleared step on load.
		if (Utility.compareObj(state.calcStep, m_calcStep) == false)
		{

			bDirty = true;

			ObjectNode objNode = null;
			if (m_calcStep != null)
				objNode = (ObjectNode)m_calcStep.getXML(null);

			// The wrapper name must match CALCSTEP_ID, because the loader looks up "cs" and then a
			// child named "CalcStep".
			ObjectNode csNode = new ObjectNode(CALCSTEP_ID);
			if (objNode != null)
				csNode.addProperty(objNode);

			bci.addProperty(csNode);
		}

		String strDim = getDimension();
		if (Utility.compareObj(state.dimID, strDim) == false)
		{
			bci.addProperty(DIMID_ID, strDim);
			bDirty = true;
		}

		String strCF = getCalcFolder();
		if (Utility.compareObj(state.calcFolder, strCF) == false)
		{
			bci.addProperty(CALCFOLDER_ID, strCF);
			bDirty = true;
		}

		String lan = getLastAutomaticName();
		if (Utility.compareObj(state.lastAutomaticName, lan) == false)
		{
			bci.addProperty(LASTAUTONAME_ID, lan);
			bDirty = true;
		}

		if (Utility.compareObj(state.m_strArrayCalculationSearchPathNames, m_strArrayCalculationSearchPathNames) == false)
		{
			bci.addProperty(CALCULATION_SEARCH_PATH_NAMES, DataUtils.getCommaDelimitedString(m_strArrayCalculationSearchPathNames));
			bDirty = true;
		}
		if (Utility.compareObj(state.m_strArrayCalculationSearchPaths, m_strArrayCalculationSearchPaths) == false)
		{
			bci.addProperty(CALCULATION_SEARCH_PATHS, DataUtils.getCommaDelimitedString(m_strArrayCalculationSearchPaths));
			bDirty = true;
		}
		if (Utility.compareObj(state.m_strArrayItemSearchPathNames, m_strArrayItemSearchPathNames) == false)
		{
			bci.addProperty(ITEM_SEARCH_PATH_NAMES, DataUtils.getCommaDelimitedString(m_strArrayItemSearchPathNames));
			bDirty = true;
		}
		if (Utility.compareObj(state.m_strArrayItemSearchPaths, m_strArrayItemSearchPaths) == false)
		{
			bci.addProperty(ITEM_SEARCH_PATHS, DataUtils.getCommaDelimitedString(m_strArrayItemSearchPaths));
			bDirty = true;
		}
		if (Utility.compareObj(state.m_strArrayMeasureDimensions, m_strArrayMeasureDimensions) == false)
		{
			bci.addProperty(UI_MEASURE_DIMENSIONS_ID, DataUtils.getCommaDelimitedString(m_strArrayMeasureDimensions));
			bDirty = true;
		}
		// Booleans are compared directly, while every other field uses compareObj.
		if (state.m_bDimensionMode != m_bDimensionMode)
		{
			bci.addProperty(DIMENSION_MODE_ID, m_bDimensionMode);
			bDirty = true;
		}

		// Returning null signals that nothing differs from the snapshot.
		if (bDirty)
			return bci;
		else
			return null;
	}

	/**
	 * Set/get method for the calcFolder attribute.
	 */
	public void setCalcFolder( String strFolder )
	{
		m_calcFolder = strFolder;
	}

	public String getCalcFolder()
	{
		return m_calcFolder;
	}

	/**
	 * Set/get method for the hierarchy attribute.
	 * @param strHier a valid hierarchy unique ID
	 */
	public void setHierarchy( String strHier )
	{
		// The comparison is by reference, so an equal string held in a different object also
		// triggers cleanup. Cleanup releases both query accesses and the internal query.
		if( strHier != m_hierID )
			cleanup();
		m_hierID = strHier;
	}

	public String getHierarchy()
	{
		return m_hierID;
	}

	/**
	 * Set/get method for the dimension attribute.
	 * @param strDimension a valid dimension unique ID
	 */
	public void setDimension( String strDimension )
	{
		// Same reference test as setHierarchy. Any call with a different string object drops the
		// cached accesses before the new ID is stored.
		if( strDimension != m_dimID )
			cleanup();
		m_dimID = strDimension;
	}

	public String getDimension()
	{
		return m_dimID;
	}

	/**
	 * Determines whether the name is read only
	 */
	public boolean isNameReadOnly()
	{
		return m_isNameReadOnly;
	}

	/**
	 * Sets the value of isNameReadOnly
	 */
	public void setNameReadOnly(boolean isNameReadOnly)
	{
		m_isNameReadOnly = isNameReadOnly;
	}

	/**
	 * Set/get method for the AttributeProvider attribute
	 */
	public AttributeProvider getAttributeProvider()
	{
		return m_attrProvider;
	}

	public void setAttributeProvider( AttributeProvider attrProvider  )
	{
		m_attrProvider = attrProvider;
	}

	/**
	 * Set/get method for the partial render enabled attribute.
	 */
	public boolean isPartialRenderEnabled()
	{
		return m_partialRenderedEnabled;
	}

	public void setPartialRenderEnabled( boolean bEnabled )
	{
		m_partialRenderedEnabled = bEnabled;
	}

	/**
	 * Set/get method for the number format display attribute.
	 */
	public void setNumberFormatDisplayed( boolean bNumberFormatDisplayed  )
	{
		m_bNumberFormatDisplayed = bNumberFormatDisplayed;
	}

	public boolean isNumberFormatDisplayed()
	{
		return m_bNumberFormatDisplayed;
	}

	public int getDefaultNumberFormatIndex()
	{
		return m_defaultNumberFormatIndex;
	}

	public void setDefaultNumberFormatIndex(int index)
	{
		m_defaultNumberFormatIndex = index;
	}

	public int getDefaultNumberFormatPercentIndex()
	{
		return m_defaultNumberFormatPercentIndex;
	}

	public void setDefaultNumberFormatPercentIndex( int index )
	{
		m_defaultNumberFormatPercentIndex = index;
	}

	public String[] getNumberFormats()
	{
		return m_numberFormats;
	}

	/**
	 * Returns an array that contains each number format's category
	 */
	public int[] getNumberFormatCategories()
	{
		return m_numberFormatCategories;
	}

	/**
	 * Specify an error handler instance to use for the calculation bean.
	 */
	public void setErrorHandler( ErrorHandler handler )
	{
		// A null handler restores a fresh DefaultErrorHandler, so getErrorHandler never returns
		// null after this call.
		if (handler != null)
		{
			m_errorHandler = handler;
		}
		else	// use the default
		{
			m_errorHandler = new DefaultErrorHandler();
		}
	}

	/**
	* Get the registered error handler.
	*/
	public ErrorHandler getErrorHandler()
	{
		return m_errorHandler;
	}

	/**
	 * Sets the locale to be used for the CalcBuilder.
	 */
	public void setLocale( Locale locale )
	{
		boolean updateNumFormats = false;
		// Number formats are rebuilt only when the locale actually changes, including a change to
		// null. The resource bundle is reloaded on every call.
		if( ( null == this.m_locale && null != locale ) ||
		    ( null != this.m_locale && !this.m_locale.equals( locale ) )
		  )
			updateNumFormats = true;

		this.m_locale = locale;
		// The bundle is reloaded first because updateNumberFormats reads its labels from it.
		updateResourceBundle();
		if( updateNumFormats )
			updateNumberFormats();
	}

	/**
	 * Returns the locale used by the bean.
	 */
	public java.util.Locale getLocale()
	{
		if( null == m_locale )
			return java.util.Locale.getDefault();
		else
			return m_locale;
	}

	/**
	 * Get the locale specific String object corresponding
	 * to the specified key (from
	 * the resource bundle).
	 */
	public String getResourceString( String strKey )
	{
		// Returns the key itself when the bundle is missing or lacks the key, as the two-argument
		// overload does.
		return getResourceString( strKey, m_localStrings );
	}

	/**
	 * Set/get method for period-to-go must have one operand.
	 */
	public boolean isPeriodToGoOneOperand()
	{
		return m_isPeriodToGoOneOperand;
	}

	public void setPeriodToGoOneOperand(boolean isPeriodToGoOneOperand)
	{
		m_isPeriodToGoOneOperand = isPeriodToGoOneOperand;
	}


	/**
	 * Returns the MDDimension specified by the uniqueID.
	 */
	public MDDimension getMDDimension( String uniqueID )
	{
		// Returns null in two cases: when no metadata manager is set, which is logged, and when
		// the lookup throws, which goes to the error handler.
		if (m_metadataManager != null)
		{
			try
			{
				return m_metadataManager.getDimensionByUniqueID(uniqueID);
			}
			catch (MetadataManagerException ex)
			{
				getErrorHandler().error(ex, this.getClass().getName(),
			"getMDDimension");
					return null;
			}
		}
		else
			getErrorHandler().log(getResourceString("CalcMDMNull"),
			                      this.getClass().getName(), "getMDDimension");

		return null;
	}

	/**
	 * Returns null when no metadata manager is set. The first constructor calls getUniqueID on
	 * this result.
	 */
	public MDDimension getMeasureDimension() throws MetadataManagerException
	{
		MDDimension dimMeas = null;
		MetadataManager mdm = getMetadataManager();
		if (mdm != null)
			dimMeas = mdm.getMeasureDimension(null);

		return dimMeas;
	}

	/**
	 * Set/get method for the name label attribute.
	 */
	public String getDisplayLabelType()
	{
		return m_strDisplayLabelType;
	}

	public void setDisplayLabelType( String strLabelType )
	{
		// Only the four listed label types are kept. Any other value, including null, falls back
		// to "dimLongName".
		if( strLabelType != null  &&
		    (
		      strLabelType.equals( DEFAULT_DISPLAY_LABEL_TYPE ) ||
		      strLabelType.equals( "dimName" ) ||
		      strLabelType.equals( "dimShortName" ) ||
		      strLabelType.equals( "dimMediumName" )
		    )
		  )
		{
			m_strDisplayLabelType = strLabelType;
		}
		else
		{
			m_strDisplayLabelType = DEFAULT_DISPLAY_LABEL_TYPE;
		}
	}

	public String getDisplayMemberLabelType()
	{
		return m_strDisplayMemberLabelType;
	}

	public void setDisplayMemberLabelType( String strLabelType )
	{
		// Only "longName", "value", "shortName" and "mediumName" are accepted. Anything else, null
		// included, resets to "longName".
		if( strLabelType != null  &&
		    (
		      strLabelType.equals( DEFAULT_DISPLAY_MEMBER_LABEL_TYPE ) ||
		      strLabelType.equals( "value" ) ||
		      strLabelType.equals( "shortName" ) ||
		      strLabelType.equals( "mediumName" )
		    )
		  )
		{
			m_strDisplayMemberLabelType = strLabelType;
		}
		else
		{
			m_strDisplayMemberLabelType = DEFAULT_DISPLAY_MEMBER_LABEL_TYPE;
		}
	}

	/**
	 * Returns the dimension plural label string for the specified dimension
	 * if non null.
	 */
	public String getDimensionPluralLabel()
	{
		MDDimension mdDim = getMDDimension( getDimension() );
		String strLabel = null;

		if( mdDim != null )
		{
			// Only "dimShortName" selects the short plural label. Every other accepted type,
			// including "dimMediumName", uses the long plural label.
			if (this.getDisplayLabelType().equals("dimShortName"))
				strLabel = mdDim.getShortPluralLabel();
			else
				strLabel = mdDim.getLongPluralLabel();
		}

		return strLabel;
	}

	/**
	 * Returns the dimension/measure string for the
	 * current dimension.
	 */
	public String getDimensionLabel()
	{
		return getMDObjectLabel( getMDDimension( this.getDimension() ) );
	}

	/**
	 * Returns the dimension/measure string for the
	 * specified dimension.
	 */
	public String getDimensionLabel(String str)
	{
		MDDimension mdDim = getMDDimension( str );

		if( mdDim != null )
		{
			return getMDObjectLabel( mdDim );
		}

		return null;
	}

	/**
	 * Returns the label for the specified MDObject
	 */
	public String getMDObjectLabel(MDObject mdo)
	{
		// The description is chosen by the current display label type, such as "dimLongName".
		return DataUtils.getMdObjectDesc(mdo, getDisplayLabelType());
	}

	/**
	 * Returns the QueryAccess for the members of the given hierarchy,
	 * creating it on first use. The owning query is closed
	 * when this bean is cleaned up.
	 */
	public QueryAccess getAvailableQueryAccess(String hierID) throws
		ThinException
	{
		// Built once and reused. hierID only matters on the first call after a cleanup; later
		// calls return the cached access whatever hierarchy they pass.
		if( m_availableQueryAccess == null )
		{
			if( m_internalQuery == null )
			{
				// The internal query is created from the query manager on demand. cleanup closes
				// it again.
				m_internalQuery = getQueryManager().createQuery();
			}

			m_availableQueryAccess = m_internalQuery.createQueryAccess();
			Selection sel = new Selection(this.getDimension() );

			try
			{
				// We need to set the current hierarchy on the selection.
				sel.setHierarchy(hierID);
				// The member list for the current dimension and hierarchy is built with a
				// FirstLastStep whose bound comes from MAX_CHOICE_OPERANDS, 10 by default.
				sel.addStep(new FirstLastStep(this.getDimension(), hierID, null,
				                              0, new Integer(MAX_CHOICE_OPERANDS)));
				m_availableQueryAccess.setSelection( sel );
			}
			catch (InvalidStepArgException ise)
			{
				throw new ThinException(ise.getMessage(), ise);
			}
		}

		return m_availableQueryAccess;
	}

	public QueryAccess getSelectedQueryAccess()
	{
		// Created from the query filter on first use. The result stays null when no filter is set.
		if( m_selectedQueryAccess == null )
		{
			Query query = getQueryFilter();

			if (query != null)
			{
				m_selectedQueryAccess = query.createQueryAccess();
			}
		}

		return m_selectedQueryAccess;
	}

	public void setQueryFilter(Query filter)
	{
		m_queryFilter = filter;
		// Replacing the filter releases any access created from the old one, so the next
		// getSelectedQueryAccess call builds a new one.
		cleanup();
	}

	public Query getQueryFilter()
	{
		return m_queryFilter;
	}

	public void setCalcStep(CalcStep calcStep)
	{
		if (calcStep != null)
		{
			// Stores a clone, so later edits by the caller do not reach the context. The step's
			// dimension becomes the context dimension, which may trigger cleanup.
			m_calcStep = (CalcStep)calcStep.clone();
			setDimension(m_calcStep.getDimension());
		}
		else
		{
			m_calcStep = null;
			cleanup();		
		}
	}

	public void _setCalcStep(CalcStep calcStep)
	{
		// Stores the given object as is, with no clone, no dimension update and no cleanup.
		m_calcStep = calcStep;
	}

	public CalcStep getCalcStep()
	{
		return m_calcStep;
	}

	/**
	 * Get/set method for the MetadataManager instance used by the bean.
	 */
	public MetadataManager getMetadataManager()
	{
		return m_metadataManager;
	}

	public void setMetadataManager(MetadataManager mdm)
	{
		// Both caches receive the manager too, so they must already exist. init creates them.
		m_dataAccessCache.setMetadataManager(mdm);
		m_dimMemberCache.setMetadataManager(mdm);
		m_metadataManager = mdm;
	}

	public QueryManager getQueryManager()
	{
		return m_queryManager;
	}

	public void setQueryManager(QueryManager qm)
	{
		m_dimMemberCache.setQueryManager(qm);
		m_dataAccessCache.setQueryManager(qm);
		m_queryManager = qm;
	}

	/**
	 * Returns true if the current CalcStep has not been stored yet
	 * (it has no OID).
	 */
	public boolean isNewCalc()
	{
		// see if we are new or revising
		boolean bNew = true;
		CalcStep calcStepIn = getCalcStep();
		// A step counts as new when it is null, has no persistable attributes, or has attributes
		// with a null OID.
		if (calcStepIn != null)
		{
			PersistableAttributes pa = calcStepIn.getPersistableAttributes();
			if (pa != null)
				if (pa.getOID() != null)
					bNew = false;
		}
		return bNew;

	}






	/*
	 * the root name is set in the UI that hosts the calc builder.
	 */
	public String getRootName()
	{
		return m_rootName;
	}

	public void setRootName(String strRootName)
	{
		m_rootName = strRootName;
	}

	public String[] getFormulaParams(int iIndex)
	{
		if (iIndex == 0)	// Disc
			return null;
		else if (iIndex == 1)	// Polynomial
			return null;
		else if (iIndex == 2)	// Exponential
			return null;
		else if (iIndex == 3)	// MA
			return null;
		else
			return null;

	}

	/**
	Get the DataAccessCache.
	*/
	public DataAccessCache getDataAccessCache()
	{
		return m_dataAccessCache;
	}

	/**
	Get the DimMemberCache.
	*/
	public DimMemberCache getDimMemberCache()
	{
		return m_dimMemberCache;
	}

	public String getLastAutomaticName()
	{
		return m_lastAutomaticName;
	}

	public void setLastAutomaticName(String str)
	{
		m_lastAutomaticName = str;
	}

	public void setDefaultEvaluatorType(String str)
	{
		m_strDefaultEvaluatorType = str;
	}

	public String getDefaultEvaluatorType()
	{
		return m_strDefaultEvaluatorType;
	}

	/**
	 * Set/get method for the measureFilter attribute.
	 */
	public MeasureFilter getMeasureFilterDefault()
	{
		// A fresh filter is built on every call, from the query filter, the default data types and
		// the item search paths as they are at call time.
		MeasureFilter measureFilter = new MeasureFilter(getQueryFilter());

		measureFilter.setDataTypes(DEFAULT_DATA_TYPES);

		measureFilter.setSearchPathNames(getItemSearchPathNames());
		measureFilter.setSearchPaths(getItemSearchPaths());

		return measureFilter;
	}

	public MeasureFilter getMeasureFilter()
	{
		// An explicitly set filter takes precedence. Otherwise a new default filter is returned
		// each time.
		return m_measureFilter != null ? m_measureFilter : getMeasureFilterDefault();

	}

	public void setMeasureFilter(MeasureFilter measureFilter)
	{
		m_measureFilter = measureFilter;
	}

	public boolean isBaseStateChanged()
	{
		return m_baseStateChanged;
	}

	public void setBaseStateChanged(boolean baseStateChanged)
	{
		m_baseStateChanged = baseStateChanged;
	}


	/**
	 * Returns the maximum number of operands for the current dimension.
	 */
	public int getMaxOperandCount()
	{
		return getMaxOperandCount(this.getDimension());
	}

	/**
	 * Returns the maximum number of operands for the given dimension.
	 */
	public int getMaxOperandCount(String dimension)
	{
		// Any non-measure dimension gets the dimension-member limit. A null dimension or a measure
		// dimension gets MAX_CHOICE_OPERANDS; for example a time dimension gives 30 and the
		// measure dimension gives 10.
		int max = MAX_CHOICE_OPERANDS;
		if (dimension != null)
		{
			if (!isMeasureDimension(dimension))
				max = getMaxOperandCount("Dimension", true);
		}

		return max;
	}

	/**
	 * Returns the maximum number of operands for the the base object's type.
	 */
	public static int getMaxOperandCount(String baseType, boolean bIsDimensionMember)
	{
		int max = MAX_CHOICE_OPERANDS;

		// An unrecognized or null base type falls through to MAX_CHOICE_OPERANDS. The member flag
		// only matters for "Dimension".
		if ("Measure".equals(baseType))
			max = MAX_CHOICE_OPERANDS_MEASURE;
		else if ("Dimension".equals(baseType))
		{
			if (bIsDimensionMember)
				max = MAX_CHOICE_OPERANDS_DIMENSION_MEMBER;
			else
				max = MAX_CHOICE_OPERANDS_DIMENSION;
		}
		else if ("Hierarchy".equals(baseType))
			max = MAX_CHOICE_OPERANDS_HIERARCHY;
		else if ("Level".equals(baseType))
			max = MAX_CHOICE_OPERANDS_LEVEL;

		return max;
	}

// =============================================================================
// protected members
// =============================================================================

	/**
	 * Initialize the bean.
	 */
	protected void init()
	{
		// Resets all fields to their defaults. The constructors rely on it to create the caches
		// and load the resources before anything else runs.
		setThinBeanName("CalcContext");

		m_internalQuery = null;

		// set these attributes before calling updateResourceBundle
		m_strDisplayLabelType = DEFAULT_DISPLAY_LABEL_TYPE;
		m_strDisplayMemberLabelType = DEFAULT_DISPLAY_MEMBER_LABEL_TYPE;

		// set the public attributes
		m_availableQueryAccess = null;
		m_selectedQueryAccess = null;
		m_dimID = null;
		m_hierID = null;
		m_rootName = null;
		m_lastAutomaticName = null;
		// New caches are created here. Without them, setMetadataManager and setQueryManager would
		// fail with a null reference.
		m_dataAccessCache = new DataAccessCache();
		m_dimMemberCache = new DimMemberCache();
		m_isNameReadOnly = false;
		m_bAwMode = false;
		m_isPeriodToGoOneOperand = false;

		m_bNumberFormatDisplayed = true;
		m_partialRenderedEnabled = true;

		// compute resourceBundle, the locale, and other private members
		updateResourceBundle();

		// Runs after updateResourceBundle because the format labels are looked up in the bundle.
		updateNumberFormats();
	}

	protected void _establishBaseState(BaseState bs)
	{
		// The step is cloned so that later edits do not alter the snapshot. Location, OID and last
		// automatic name are not copied, so those snapshot fields keep their earlier values.
		if (m_calcStep != null)
			bs.calcStep = (CalcStep)m_calcStep.clone();
		else
			bs.calcStep = null;

		bs.dimID = m_dimID;
		bs.calcFolder = m_calcFolder;

		// The arrays are stored by reference, so changing their elements in place also changes the
		// snapshot, and a later diff would not detect it.
		bs.m_strArrayMeasureDimensions = m_strArrayMeasureDimensions;
		bs.m_bDimensionMode = m_bDimensionMode;

		bs.m_strArrayCalculationSearchPathNames = m_strArrayCalculationSearchPathNames;
		bs.m_strArrayCalculationSearchPaths = m_strArrayCalculationSearchPaths;
		bs.m_strArrayItemSearchPathNames = m_strArrayItemSearchPathNames;
		bs.m_strArrayItemSearchPaths = m_strArrayItemSearchPaths;
	}

	protected void updateNumberFormats()
	{
		// TODO: polish numbr format localization.

		m_defaultNumberFormatIndex = 0;
		// Index 6 is the default percent format and maps to category 4 in the parallel categories
		// array.
		m_defaultNumberFormatPercentIndex = 6;

		m_numberFormats = new String[]
		                  {
		                  getResourceString("CalcNumberFormat0"),
		                  getResourceString("CalcNumberFormat1"),
		                  getResourceString("CalcNumberFormat2"),
		                  getResourceString("CalcNumberFormat3"),
		                  getResourceString("CalcNumberFormat4"),
		                  getResourceString("CalcNumberFormat5"),
		                  getResourceString("CalcNumberFormat6"),
		                  getResourceString("CalcNumberFormat7"),
		                  };

		// Entries line up by index with m_numberFormats; both arrays hold eight entries.
		m_numberFormatCategories = new int[]
		                           {
		                           2,
		                           2,
		                           2,
		                           2,
		                           3,
		                           3,
		                           4,
		                           5,
		                           };
	}

	/**
	 * Get the locale specific String object corresponding
	 * to the specified key (from
	 * the resource bundle).
	 */
	protected String getResourceString( String strKey, ResourceBundle rBundle )
	{
		// Without a bundle the key is returned unchanged. A missing key is logged and also returns
		// the key, so callers always get a non-null string for a non-null key.
		if (rBundle == null)
			return strKey;

		try
		{
			return rBundle.getString( strKey );
		}
		catch ( MissingResourceException ex )	// it's OK, no resources
		{
			// log it
			if (getErrorHandler() != null)
			{
				getErrorHandler().log( ex.toString(),
				                       this.getClass().getName( ),
				                       "getResourceString(String key, ResourceBundle rBundle)" );
			}
			return strKey;
		}
	}

	/**
	 * Recomputes the resource bundle based on the current locale.
	 */
	protected void updateResourceBundle()
	{
		try
		{
			// instiantiate a ResourceBundle object in the correct locale...
			if ( this.getLocale() != null )
			{
                                // getLocale falls back to the default locale, so this branch is
                                // the one normally taken.
                                m_localStrings = ResourceBundle.getBundle(
                                "oracle.dss.thin.resource.ThinBeansBundle", this.getLocale() );
			}
			else
                                m_localStrings = ResourceBundle.getBundle(
                                "oracle.dss.thin.resource.ThinBeansBundle" );
		}
		catch ( MissingResourceException ex )	// it's OK, we just won't have
			// any strings...
		{
			// log it
			if (getErrorHandler() != null)
			{
				getErrorHandler().log( ex.toString(),
				                       this.getClass().getName( ),
				                       "updateResourceBundle()" );
			}

			// A missing bundle leaves m_localStrings null, and resource lookups then return their
			// keys.
			m_localStrings = null;
		}
	}

	protected void cleanup()
	{
		// Each access is released and its reference cleared, so the next lazy getter builds a new
		// one.
		if (m_availableQueryAccess != null)
		{
			m_availableQueryAccess.release();
			m_availableQueryAccess = null;
		}

		if (m_selectedQueryAccess != null)
		{
			m_selectedQueryAccess.release();
			m_selectedQueryAccess = null;
		}

		// The internal query is closed only once the available access built on it has been
		// released.
		if (m_availableQueryAccess == null && m_internalQuery != null)
		{
			m_internalQuery.close();
			m_internalQuery = null;
		}
	}

	protected boolean isMeasureDimension(String dim)
	{
		// Delegates to DataUtils with the current metadata manager; the first argument is passed
		// as null.
		return DataUtils.isMeasureDimension(null, getMetadataManager(), dim);
	}

	/**
	 * Snapshot of the saved fields. Absent values default to null or false, which matches an empty
	 * context when nothing has been established.
	 */
	private class BaseState
	{
		CalcStep calcStep = null;
		String dimID = null;
		String calcFolder = null;
		String calcLocation = null;
		String calcOID = null;
		String lastAutomaticName = null;

		String[] m_strArrayItemSearchPaths = null;
		String[] m_strArrayItemSearchPathNames = null;
		String[] m_strArrayCalculationSearchPaths = null;
		String[] m_strArrayCalculationSearchPathNames = null;
		String[] m_strArrayMeasureDimensions = null;
		boolean m_bDimensionMode = false;
	}
}
