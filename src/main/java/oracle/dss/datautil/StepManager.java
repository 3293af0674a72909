package oracle.dss.datautil;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.datautil.gui.ResourceCache;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.FamilyLevelStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.dss.selection.step.TwoMeasNumStep;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;

/**
 * This class translates information collected through the query builder GUI into
 * SelectionStep objects. 
 */
public class StepManager
{
	//The logical measure we're working with 
	private MDMeasure				m_mdMeasure1 = null;
	private MDMeasure				m_mdCmpMeasure1 = null;
	private MDMeasure				m_mdCmpMeasure2 = null;
	private MDMeasure				m_mdNumMeasure1 = null;
	private MDMeasure				m_mdNumMeasure2 = null;
	private String					m_measure1 = null;
	private String					m_cmpMeasure1 = null;
	private String					m_cmpMeasure2 = null;
	private OlapQDR					m_qdr1 = null;
	private OlapQDR					m_cmpQdr1 = null;
	private OlapQDR					m_cmpQdr2 = null;
	private OlapQDR					m_numQdr1 = null;
	private OlapQDR					m_numQdr2 = null;
	private String					m_numMeasure1 = null;
	private String					m_numMeasure2 = null;
	private String 					m_strHierarchyID = null;
	private Vector 					m_vLeafLevel = null;
	//The resource cache
    private ResourceCache 			m_resourceCache = new ResourceCache();

	//Values used by the Range Time Step
	private String					m_rangeVal = null;
	private String					m_rangeValLevel = null;
	
	//Query access utilities objects
	private QueryAccessUtilities 	m_availableQAU = null;
	private QueryAccessUtilities 	m_selectedQAU = null;
	private MetadataManager 		m_metadataManager = null;
	//Family Step values
 	private Vector 					m_vFamilyValues = null;
 	private Vector 					m_vFamilyValuesLevels = null;
	private Vector					m_vFirstLevel = null;
	private Vector					m_vSecondLevel = null;
	//Attribute Step values
	private String					m_attributeName = null;
	private String					m_attributeValue = null;
	private boolean					m_blnAttributesExist = false;
	//ID of the "current" dimension
	private String					m_strDimensionID = null;
	//Range value (2nd value)
	private String					m_rangeVal2 = null;
	private String					m_rangeVal2Level = null;
	//Action value
	private int						m_intAction = 0;
	//Measure abstraction flag
	private boolean					m_blnAbstract = false;

	/**
	 * Constructor.
	 *  
	 * @param	availableQAU		QueryAccessUtilities corresponding to the 'Available' area of the GUI
	 * @param	selectedQAU			QueryAccessUtilities corresponding to the 'Selected' area of the GUI
	 * @param	metadataManager		MetadataManager object
	 * @param	strDimensionID		dimension unique ID (its current context)
	 * @param	intAction			action assigned to the created steps
	 * 
	 */
	public StepManager(QueryAccessUtilities availableQAU, 
					   QueryAccessUtilities selectedQAU,
				  	   MetadataManager metadataManager,
				  	   String strDimensionID,
				  	   int intAction,
					   boolean blnAbstract,
					   DimensionMemberCallback dmCB,
					   ErrorHandler errorHandler)
	{
		//Initialize local objects
		m_availableQAU = availableQAU;
		m_selectedQAU = selectedQAU;
		m_metadataManager = metadataManager;
		m_strDimensionID = strDimensionID;
		m_intAction = intAction;
		m_blnAbstract = blnAbstract;
		
		// selectedQAU must not be null, because both initializers call getQueryAccess on it.
		// initialize also reads the selection for strDimensionID from that query access.
		initialize(availableQAU, selectedQAU, metadataManager, strDimensionID, dmCB, errorHandler);
		initializeMeasureDefaults(m_selectedQAU.getQueryAccess(), metadataManager, strDimensionID, errorHandler);
	}
	
	/**
	 * Returns the hierarchy ID.
	 * 
	 * @return	String - Hierarchy unique ID
	 */
	public String getHierarchyID()
	{
		return m_strHierarchyID;
	}
	
	/**
	 * Indicates whether attributes exist on the current dimension/level.
	 * 
	 * @return	boolean - true, if attributes exist
	 * 					- false, if attributes do not exist
	 */
	public boolean hasAttributes()
	{
		return m_blnAttributesExist;
	}
	
	/**
	 * Indicates whereas levels exist on the current dimension/hierarchy.
	 * 
	 * @return	boolean - true, if levels exist
	 * 					- false, if levels do not exist
	 */
	public boolean hasLevels()
	{
		boolean blnLevels = false;
		
		// True whenever the hierarchy had at least one level, because m_vFirstLevel is set for any
		// non-empty level array.
		if((m_vSecondLevel != null) || (m_vFirstLevel != null))
			blnLevels = true;
		
		return blnLevels;
	}

	/**
	 * Determines if the current dimension is the measure dimension.
	 * 
	 * @return	boolean - true, if the current dimension is the measure dimension
	 * 					- false, otherwise
	 */
	public boolean isMeasureDimension()
	{
		boolean blnIsMeasureDimension = false;
		
		if(m_strDimensionID != null)
		{
			String strMeasureDimID = null;

			//Get the measure dimension ID from the query access
			QueryAccess qa = m_selectedQAU.getQueryAccess();
			strMeasureDimID = qa.getMeasureDimension("dimName");
			
			blnIsMeasureDimension = m_strDimensionID.equals(strMeasureDimID);
		}

		return blnIsMeasureDimension;
	}
	
	/**
	 * Indicates if the dimension assigned to the current instance of StepManager
	 * is the Time dimension.
	 * 
	 * @param	errorHandler		ErrorHandler object
	 * @return	boolean				true - if Time dimension
	 * 								false - otherwise
	 */
	public boolean isTimeDimension(ErrorHandler errorHandler)
	{
		boolean blnTimeDimension = false;
		
		if(m_strDimensionID != null)
		{
			try
			{
				// A dimension unknown to the metadata manager counts as not time. A
				// MetadataManagerException is reported and also yields false.
				MDDimension mdDimension = m_metadataManager.getDimensionByUniqueID(m_strDimensionID);
				
				if(mdDimension == null)
					return false;
					
				blnTimeDimension = mdDimension.isTimeDimension();
			}
			catch(MetadataManagerException mme)
			{
				errorHandler.error(mme, getClass().getName(), "isTimeDimension");
			}
		}
		
		return blnTimeDimension;
	}
	
	/**
	 * Returns a MemberStep for the current dimension.
	 * 
	 * @param	stepName		Name that will be assigned to the new MemberStep
	 * @param	errorHandler	ErrorHandler object 
	 * @return	MemberStep 		- or - null if it cannot be retrieved
	 */
	public MemberStep getMemberStep(String stepName, ErrorHandler errorHandler)
	{
		// Adds up to two members, the first and last range values found by initialize. Each is
		// qualified by its level when one is known. With no range values the step carries only the
		// hierarchy and the action.
		MemberStep mStep = null;
		
		try
		{
			//Initialize the MemberStep
			mStep = new MemberStep(stepName);
			mStep.setHierarchy(m_strHierarchyID);

			if(m_rangeVal != null)
			{
				if(m_rangeValLevel != null) {
					mStep.addMember(m_rangeVal, m_rangeValLevel);
				}
				else {
					mStep.addMember(m_rangeVal);
				}
			}
			
			//Add a 2nd member value if one exists
			if(m_rangeVal2 != null)
			{
				if(m_rangeVal2Level != null) {
					mStep.addMember(m_rangeVal2, m_rangeVal2Level);
				}
				else {
					mStep.addMember(m_rangeVal2);
				}
			}
			
			mStep.setAction(m_intAction);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getMemberStep");
			mStep = null;
		}

		return mStep;
	}
	
	/**
	 * Returns a MeasValStep for the current dimension/measure if a measure is 
	 * has been set.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	MeasValStep		- or - null if it cannot be created
	 */
	public MeasValStep getMeasValStep(String stepName, ErrorHandler errorHandler)
	{
		// Returns null without reporting when no first measure or no QDR for it was found. The
		// default value follows the measure's data type: true for Boolean, localized sample text
		// for String, the current time for Date, 10000 for numeric types and null for any other
		// type.
		MeasValStep mvStep = null;

		try 
		{
			//Make sure a measure has been set
			if((m_mdMeasure1 == null) || (m_qdr1 == null))
				return null;

			//Initialize the MeasValStep
			Object value = getDefaultValue(m_mdMeasure1.getDataType());
			int operator = QueryBuilderUtils.getDefaultOperator(m_mdMeasure1.getDataType(), false);
			
			mvStep = new MeasValStep(	stepName, 
										m_measure1, 
										m_strHierarchyID, 
										m_vLeafLevel, 
										operator, 
										value);
			mvStep.setAction(m_intAction);
			mvStep.setQDR(m_qdr1);
			mvStep.setMeasureAbstract(m_blnAbstract);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getMeasValStep");
			mvStep = null;
		} 
		
		return mvStep;
	}

	/**
	 * Returns a TwoMeasNumStep if two comparison measures have been set.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	TwoMeasNumStep	- or - null if it cannot be created
	 */
	public TwoMeasNumStep getTwoMeasNumStep(String stepName, ErrorHandler errorHandler)
	{
		// Returns null without reporting unless exactly two comparison measures and both of their
		// QDRs were found. The default operator comes from the first measure's data type.
		TwoMeasNumStep tmnStep = null;

		try 
		{
			//Make sure the measures have been set
			if((m_mdCmpMeasure1 == null) || (m_cmpMeasure2 == null) || 
			  (m_cmpQdr1 == null) || (m_cmpQdr2 == null))
				return null;
			
			//Initialize the TwoMeasNumStep
			int operator = QueryBuilderUtils.getDefaultOperator(m_mdCmpMeasure1.getDataType(), true);
			tmnStep = new TwoMeasNumStep(	stepName, 
											m_strHierarchyID, 
											m_vLeafLevel, 
											m_cmpMeasure1, 
											m_cmpMeasure2, 
											operator);
			tmnStep.setAction(m_intAction);
			tmnStep.setQDR(m_cmpQdr1);
			tmnStep.setComparisonQDR(m_cmpQdr2);
			tmnStep.setMeasureAbstract(m_blnAbstract);
			tmnStep.setComparisonMeasureAbstract(m_blnAbstract);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getTwoMeasNumStep");
			tmnStep = null;
		} 
		
		return tmnStep;
	}

	/**
	 * Returns a TwoMeasNumStep on selected measures.
	 *
	 * @param	stepName		The name to assign to the step
	 * @param	intUserOp		The user operator to use
	 * @param	intAggrOp		The aggregate operator to use
	 * @param	value			Value to compare against
	 * @param	blnHavingOp		Having operator
	 * @param	errorHandler	ErrorHandler object
	 * 
	 * @return	TwoMeasNumStep
	 */
	public TwoMeasNumStep getTwoMeasNumStep(String stepName, int intUserOp, 
											int intAggrOp, Number value, 
											boolean blnHavingOp, 
											ErrorHandler errorHandler)
	{
		// Uses the numeric measure pair rather than the comparison pair. Returns null without
		// reporting unless both numeric measures and their QDRs were set.
		TwoMeasNumStep tmnStep = null;
		
		try
		{
			//Make sure the measures have been set
			if((m_numMeasure1 == null) || (m_numMeasure2 == null) || 
			  (m_numQdr1 == null) || (m_numQdr2 == null))
			  return null;

			//Use the numeric measures/QDRs for this operation
			tmnStep = new TwoMeasNumStep(	stepName, 
											m_strHierarchyID, 
											m_vLeafLevel, 
											m_numMeasure1, 
											m_numMeasure2,  
											intUserOp, 
											intAggrOp,
											value, 
											blnHavingOp);
			tmnStep.setAction(m_intAction);
			tmnStep.setQDR(m_numQdr1);
			tmnStep.setComparisonQDR(m_numQdr2);
			tmnStep.setMeasureAbstract(m_blnAbstract);
			tmnStep.setComparisonMeasureAbstract(m_blnAbstract);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getTwoMeasNumStep");
			tmnStep = null;
		}
		
		return tmnStep;
	}
	
	/**
	 * Returns a TwoMeasNumRangeStep if two comparison measures have been set.
	 * 
	 * @param	stepName			The name to assign to the step
	 * @param	operator			The operator to use
	 * @param	percentage			Percentage value to use
	 * @param	blnIncludeRange		Include range flag
	 * @param	errorHandler		ErrorHandler object
	 * @return	TwoMeasNumRangeStep	- or - null if it cannot be created
	 */
	public TwoMeasNumRangeStep getTwoMeasNumRangeStep(String stepName, int operator, Number percentage, 
													boolean blnIncludeRange, ErrorHandler errorHandler)
	{
		// Has the same numeric-pair precondition as the overload above. operator and percentage
		// are passed through unchecked.
		TwoMeasNumRangeStep tmnrStep = null;

		try 
		{
			//Make sure the measures have been set
			if((m_numMeasure1 == null) || (m_numMeasure2 == null) || 
			  (m_numQdr1 == null) || (m_numQdr2 == null))
				return null;
			
			//Initialize the TwoMeasNumRangeStep
			tmnrStep = new TwoMeasNumRangeStep(	stepName, 
												m_strHierarchyID, 
												m_vLeafLevel, 
												m_numMeasure1, 
												m_numMeasure2, 
												operator,
												percentage,
												blnIncludeRange);
			tmnrStep.setAction(m_intAction);
			tmnrStep.setQDR(m_numQdr1);
			tmnrStep.setComparisonQDR(m_numQdr2);
			tmnrStep.setMeasureAbstract(m_blnAbstract);
			tmnrStep.setComparisonMeasureAbstract(m_blnAbstract);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getTwoMeasNumRangeStep");
			tmnrStep = null;
		} 
		
		return tmnrStep;
	}
	
	/**
	 * Returns a MeasValRangeStep on the first measure if a measure has been
	 * selected.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	MeasValRangeStep	- or - null if it cannot be created
	 */
	public MeasValRangeStep getMeasValRangeStep(String stepName, ErrorHandler errorHandler)
	{
		// Needs only the first numeric measure and its QDR. The defaults come from that measure's
		// data type: 10000 to 20000 for numeric types, localized start and end text for String,
		// and two current-time dates for Date.
		MeasValRangeStep mvRangeStep = null;

		try 
		{
			//Make sure a measure has been selected
			if((m_mdNumMeasure1 == null) || (m_numQdr1 == null))
				return null;
			
			//Get defaults
			Object startVal = getDefaultStartValue(m_mdNumMeasure1.getDataType());
			Object endVal = getDefaultEndValue(m_mdNumMeasure1.getDataType());

			//Initialize the MeasValRangeStep
			mvRangeStep = new MeasValRangeStep(	stepName, 
												m_strHierarchyID, 
												m_vLeafLevel, 
												m_numMeasure1, 
												0,
												startVal,
												endVal);
			mvRangeStep.setAction(m_intAction);
			mvRangeStep.setQDR(m_numQdr1);
			mvRangeStep.setMeasureAbstract(m_blnAbstract);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getMeasValRangeStep");
			mvRangeStep = null;
		} 
		
		return mvRangeStep;
	}
	
	/**
	 * Returns a TopBottomStep.
	 * 
	 * @param	stepName	The name to assign to the step 
	 * @param	errorHandler	ErrorHandler object
	 * @return	TopBottomStep 	- or - null if it cannot be retrieved
	 */
	public TopBottomStep getTopBottomStep(String stepName, int num, Number number, boolean blnPct, ErrorHandler errorHandler)
	{
		// Needs only the first numeric measure and its QDR. num, number and blnPct are passed
		// through unchecked.
		TopBottomStep tbStep = null;

		try
		{
			//Make sure a measure has been selected
			if((m_numMeasure1 == null) || (m_numQdr1 == null))
				return null;

			//Create the TopBottomStep
			tbStep = new TopBottomStep(	stepName, 
										m_strHierarchyID, 
										m_vLeafLevel, 
										m_numMeasure1, 
										num, 
										number,
										blnPct);

			tbStep.setAction(m_intAction);
			tbStep.setQDR(m_numQdr1);
			tbStep.setMeasureAbstract(m_blnAbstract);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getTopBottomStep");
			tbStep = null;
		}

		return tbStep;
	}

	/**
	 * Returns a TopBottomSumStep.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	TopBottomSumStep - or - null if it cannot be created
	 */
	public TopBottomSumStep getTopBottomSumStep(String stepName, ErrorHandler errorHandler)
	{
		// Has the same precondition as getTopBottomStep. The remaining constructor arguments are
		// fixed and do not come from the collected state.
		TopBottomSumStep tsuStep = null;
		
		try
		{
			//Make sure a measure has been selected
			if((m_numMeasure1 == null) || (m_numQdr1 == null))
				return null;

			//Create the TopBottomSumStep
			tsuStep = new TopBottomSumStep(	stepName, 
											m_strHierarchyID, 
											m_vLeafLevel, 
											m_numMeasure1, 
											0, 
											new Double(3.0));
			tsuStep.setAction(m_intAction);
			tsuStep.setQDR(m_numQdr1);
			tsuStep.setMeasureAbstract(m_blnAbstract);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getTopBottomSumStep");
			tsuStep = null;
		}
		
		return tsuStep;
	}
	
	/**
	 * Returns a RangeTimeStep.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	RangeTimeStep	- or - null if it cannot be created
	 */
	public RangeTimeStep getRangeTimeStep(String stepName, ErrorHandler errorHandler)
	{
		// Needs the first range value. Its level may be null and is passed on as given.
		RangeTimeStep rangeTimeStep = null;

		try
		{
			//A reference value must be selected
			if(m_rangeVal == null)
				return null;

			//Create the RangeTimeStep
			rangeTimeStep = new RangeTimeStep(stepName, m_strHierarchyID, m_vLeafLevel, new Integer(6), 0, m_rangeVal);
			rangeTimeStep.setRefValueLevel(m_rangeValLevel);
			rangeTimeStep.setAction(m_intAction);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getRangeTimeStep");
			rangeTimeStep = null;
		}
		
		return rangeTimeStep;
	}

	/**
	 * Returns a FamilyStep.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	FamilyStep		- or - null if it cannot be created
	 */
	public FamilyStep getFamilyStep(String stepName, ErrorHandler errorHandler)
	{
		// Needs family values, which initialize sets only when a hierarchy ID and at least one
		// current or available value were found.
		FamilyStep familyStep = null;
		
		try
		{
			//A vector of values is required
			if(m_vFamilyValues == null)
				return null;

			//Create the FamilyStep
			familyStep = new FamilyStep(stepName , m_strHierarchyID, 0, m_vFamilyValues, m_vFamilyValuesLevels, false);
			familyStep.setAction(m_intAction);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getFamilyStep");
			familyStep = null;
		}
		
		return familyStep;
	}
	
	/**
	 * Returns a FamilyLevelStep.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	FamilyLevelStep - or - null if it cannot be created
	 */
	public FamilyLevelStep getFamilyLevelStep(String stepName, ErrorHandler errorHandler)
	{
		FamilyLevelStep familyLevelStep = null;

		// Prefers the second level and falls back to the first, so a single-level hierarchy still
		// gets a level. Both are null when no levels were found.
		try
		{
			//A vector of values is required
			if(m_vFamilyValues == null)
				return null;

			//Use the second level, default to the first, if no second exists.
			Vector vFamilyLevel = (m_vSecondLevel == null)  ? m_vFirstLevel : m_vSecondLevel;
			
			//Create the step
			familyLevelStep = new FamilyLevelStep(stepName, m_strHierarchyID, vFamilyLevel, m_vFamilyValues, false);
			familyLevelStep.setFamilyValuesLevels(m_vFamilyValuesLevels);
			familyLevelStep.setAction(m_intAction);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getFamilyLevelStep");
			familyLevelStep = null;
		}
		
		return familyLevelStep;
	}
	
	/**
	 * Returns a AllStep.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	AllStep			- or - null if it cannot be created
	 */
	public AllStep getAllStep(String stepName, ErrorHandler errorHandler)
	{
		AllStep allStep = null;
		
		// Uses the first level, not the leaf level that most other steps use. It is null when no
		// levels were found.
		try
		{
			//Create the AllStep
			allStep = new AllStep(stepName, m_strHierarchyID, m_vFirstLevel);
			allStep.setAction(m_intAction);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getAllStep");
			allStep = null;
		}
		
		return allStep;
	}

	/**
	 * Returns a FirstLastStep.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	FirstLastStep	- or - null if it cannot be created
	 */
	public FirstLastStep getFirstLastStep(String stepName, ErrorHandler errorHandler)
	{
		// Built with fixed arguments and no precondition, so the step is returned even when
		// m_vLeafLevel is null.
		FirstLastStep flStep = null;

		try
		{
			//Create the FirstLastStep
			flStep = new FirstLastStep(stepName, m_strHierarchyID, m_vLeafLevel, 1, new Integer(3));
			flStep.setAction(m_intAction);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getFirstLastStep");
			flStep = null;
		}
		
		return flStep;
	}
	
	/**
	 * Returns a MatchStep.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	MatchStep		- or - null if it cannot be created
	 */
	public MatchStep getMatchStep(String stepName, ErrorHandler errorHandler)
	{
		// Built with fixed arguments and no precondition, like getFirstLastStep.
		MatchStep matchStep = null;
		
		try
		{
			//Create the MatchStep
			matchStep = new MatchStep(stepName, m_strHierarchyID, m_vLeafLevel, 0, "abc");
			matchStep.setAction(m_intAction);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getMatchStep");
			matchStep = null;
		}
		
		return matchStep;
	}
	
	/**
	 * Returns an AttributeStep.
	 * 
	 * @param	stepName		The name to assign to the step
	 * @param	errorHandler	ErrorHandler object
	 * @return	AttributeStep	- or - null if it cannot be created
	 */
	public AttributeStep getAttributeStep(String stepName, ErrorHandler errorHandler)
	{
		// Returns null when no attribute value was found, even if hasAttributes() is true. The
		// step receives a one-element value vector.
		AttributeStep attributeStep = null;
		
		try
		{
			//Create a vector of values
			Vector values = new Vector();
			
			//Make sure a value has been set
			if(m_attributeValue == null)
				return null;
				
			values.addElement(m_attributeValue);
			
			//Create the AttributeStep
			attributeStep = new AttributeStep(stepName, m_strHierarchyID, m_vLeafLevel, m_attributeName, values, 0);
			attributeStep.setAction(m_intAction);
		}
		catch(Exception e)
		{
			errorHandler.error(e, getClass().getName(), "getAttributeStep");
			attributeStep = null;
		}
		
		return attributeStep;
	}	
	
	/**
	 * Returns a default value for the specified type.
	 * 
	 * @param	type		A data type
	 * @return	Object - A default value
	 */
	private Object getDefaultValue(String type)
	{
		Object obj = null;
		
		if(type != null)
		{
			if(type.equals("Boolean"))
			{
				obj = new Boolean(true);
			}
			else if(type.equals("String"))
			{
				obj = m_resourceCache.getIntlString("sampleStartText");
			}
			else if(type.equals("Date"))
			{
				obj = new Date();
			}
			else if(QueryBuilderUtils.isNumeric(type))
			{
				obj = new Double(10000);
			}
		}
		
		return obj;
	}

	/**
	 * Returns a default start value for the specified type.
	 * 
	 * @param	type		A data type
	 * @return	Object - A default value
	 */
	private Object getDefaultStartValue(String type)
	{
		// Unlike getDefaultValue, this gives null for Boolean.
		Object val = null;
		
		if(type != null)
		{
			if(type.equals("String"))
			{
				val = m_resourceCache.getIntlString("sampleStartText");
			}			
			else if(type.equals("Date"))
			{
				val = new java.util.Date();
			}			
			else if(QueryBuilderUtils.isNumeric(type))
			{
				val = new Double(10000);
			}
		}
		
		return val;
	}

	/**
	 * Returns a default end value for the specified type.
	 * 
	 * @param	type		A data type
	 * @return	Object - A default value
	 */
	private Object getDefaultEndValue(String type)
	{
		Object val = null;
		
		if(type != null)
		{
			if(type.equals("String"))
			{
				val = m_resourceCache.getIntlString("sampleEndText");
			}			
			else if(type.equals("Date"))
			{
				// The start and end dates are separate instances created at call time, so they may
				// differ by a few milliseconds.
				val = new java.util.Date();
			}			
			else if(QueryBuilderUtils.isNumeric(type))
			{
				val = new Double(20000);
			}
		}
		
		return val;
	}
	
	/**
	 * Initializes the conditions menu with default values. 
	 * 
	 * Sets the following:
	 * 
	 * - m_strHierarchyID
	 * - m_vFirstLevel, m_vSecondLevel, m_vLeafLevel
	 * - m_vFamilyValues
	 * - m_vFamilyValuesLevels
	 * - the range values
	 * - the attribute values
	 * 
	 * @param	availableQAU		QueryAccessUtilities corresponding to the available area of the menu
	 * @param	selectedQAU			QueryAccessUtilities corresponding to the selected area of the menu
	 * @param	metadataManager		Metadata Manager
	 * @param	strDimensionID		The dimension ID of the dimension we're working with
	 * @param	dmCB				An optional DimensionMemberCallback
	 * @param	errorHandler		ErrorHandler
	 * @return	void
	 */
	private void initialize(	QueryAccessUtilities availableQAU, 
								QueryAccessUtilities selectedQAU, 
								MetadataManager metadataManager,
								String strDimensionID,
								DimensionMemberCallback dmCB,
								ErrorHandler errorHandler)
	{
		//Get the query access from the selected QAU
		QueryAccess qa = selectedQAU.getQueryAccess();

		//Look up the measure dimension from the query access
		qa.getMeasureDimension("dimName");
			
		//Retrieve the hierarchy ID from the current selection
		m_strHierarchyID = qa.getSelection(strDimensionID).getHierarchy();
		String strLeafLevel = null;
		String strSecondLevel = null;
		
		//Retrieve the dimension and hierarchy metadata
		boolean blnTimeDim = false;
		MDDimension mdDimension = null;
		MDHierarchy mdHier = null;
		// A metadata failure is reported and construction continues. The level vectors stay null,
		// while the family, range and attribute defaults are still attempted.
		try
		{
			mdDimension = metadataManager.getDimensionByUniqueID(strDimensionID);
			
			if(mdDimension != null)
			{
				//Set whether this is a time dimension or not
				blnTimeDim = mdDimension.isTimeDimension();
			
				//Get the hierarchy ID to use
				if(m_strHierarchyID == null)
				{
					mdHier = mdDimension.getDefaultHierarchy();
				}
				else
				{
					mdHier = metadataManager.getHierarchyByUniqueID(m_strHierarchyID);
				}
	
				//We now have the hierarchy object, lets get the levels...
				if(mdHier != null)
				{
					//Set the hierarchy ID
					m_strHierarchyID = mdHier.getUniqueID();
					
					MDLevel mdArray[] = mdHier.getLevels();
					
					if((mdArray != null) && (mdArray.length > 0)) 
					{
						//Set the first level
						m_vFirstLevel = new Vector();			
						m_vFirstLevel.addElement(mdArray[0].getUniqueID());
					
						//Store the second and leaf levels
						if(mdArray.length > 1) 
						{
							strSecondLevel = mdArray[1].getUniqueID();
							m_vSecondLevel = new Vector();			
							m_vSecondLevel.addElement(strSecondLevel);
							
							// The leaf level is taken from the last entry and only when there are
							// at least two levels, so a single-level hierarchy leaves
							// m_vSecondLevel and m_vLeafLevel null. With levels [A, B, C] the
							// first level is A, the second B and the leaf C. With [A, B] the
							// second and leaf levels are both B.
							strLeafLevel = mdArray[mdArray.length-1].getUniqueID(); 
							m_vLeafLevel = new Vector();
							m_vLeafLevel.addElement(strLeafLevel);
						}
					}
				}
			}
		}
		catch(MetadataManagerException mme)
		{
			errorHandler.error(mme, getClass().getName(), "initializeConditions");
		}

		// The hierarchy ID can come from the current selection even when the metadata lookup
		// failed, so family values can be set without any levels.
		if(m_strHierarchyID != null)
		{
			//There may already be value selected/excluded in the currently defined limit area
			//for this dimension.  If so, return those values from the selected QAU rather than
			//what's in the available QAU.
			Vector vCurrValues = selectedQAU.getValues(strDimensionID, m_strHierarchyID, 1, metadataManager);

			//Remove any PSR members from these values
			if(vCurrValues != null && vCurrValues.size() > 0)
			{
				//Enumerate a copy so that removals don't skip elements
				Enumeration valsEnum = ((Vector) vCurrValues.clone()).elements();
				
				while(valsEnum.hasMoreElements())
				{
					DimensionMember currDM = (DimensionMember) valsEnum.nextElement();
					String strDriverType = MMUtilities._getDriverType(currDM.getDimMemberID());
					
					if((strDriverType != null) && (strDriverType.equals("PSR")))
					{
						// Vector.remove(Object) drops the first element equal to currDM. Because
						// the loop walks the clone, each duplicate is visited and removed in turn.
						vCurrValues.remove(currDM);
					}
				}
			}
			
			//Revert to defaults if the currently selected values is NULL
			if((vCurrValues == null) || (vCurrValues.size() == 0))
			{
				//Use the values from the available QAU instead
				vCurrValues = availableQAU.getValues(strDimensionID, m_strHierarchyID, 1, metadataManager);
			}
			
			//Now, set some defaults for our objects from those available values
			if((vCurrValues != null) && (vCurrValues.size() > 0))
			{
				// Only the first value is used, and m_vFamilyValues and m_vFamilyValuesLevels stay
				// parallel with one entry each.
				DimensionMember dm = (DimensionMember) vCurrValues.get(0);
				m_vFamilyValues = new Vector();
				m_vFamilyValues.addElement(dm.getDimMemberID());
				m_vFamilyValuesLevels = new Vector();
				m_vFamilyValuesLevels.addElement(dm.getLevelName());
			}
		}
		
		//Time dimensions use the leaf level for the range, others the second level
		String strRangeLevel = (blnTimeDim)  ? strLeafLevel : strSecondLevel;

		//Get the list of members that are to be used for the range
		Vector vRangeMembers = null;
		if(dmCB != null)
			vRangeMembers = Utility.copyArrayToVector
				(dmCB.getDimensionMembers(strDimensionID, m_strHierarchyID, strRangeLevel, "value", 2));
		else
			vRangeMembers = QueryBuilderUtils.getValuesAtLevel(	availableQAU, strDimensionID, m_strHierarchyID, 
																strRangeLevel, "value", 2,
																errorHandler);

		if((vRangeMembers != null) && (vRangeMembers.size() > 0))
		{
			//Use the first member as the first range value
			DimensionMember dimMem = (DimensionMember) vRangeMembers.firstElement();
			// The member ID and level are kept as strings for later use by getMemberStep and
			// getRangeTimeStep.
			m_rangeVal = DataUtils._makeString(dimMem.getDimMemberID());
			m_rangeValLevel = DataUtils._makeString(dimMem.getLevelName());

			//Use the last member as the second range value
			if(vRangeMembers.size() > 1)
			{
				DimensionMember dimMemLast = (DimensionMember) vRangeMembers.lastElement();
				m_rangeVal2 = DataUtils._makeString(dimMemLast.getDimMemberID());
				m_rangeVal2Level = DataUtils._makeString(dimMemLast.getLevelName());
			}
		}
		
		//Get the first attribute in the list (if any), then set the select and attribute value arrays
		if(mdDimension != null) 
		{
			try
			{
				MDAttribute mdAttributes[] = QueryBuilderUtils.getFilteredAttributes(mdDimension, errorHandler);
				
				if((mdAttributes != null) && (mdAttributes.length > 0))
				{
					m_blnAttributesExist = true;
					// Only the first filtered attribute is used. m_blnAttributesExist becomes true
					// even if no value is found below, so getAttributeStep can still return null.
					m_attributeName = mdAttributes[0].getUniqueID();
					
					//Get the default attribute value
					MDDimension mdRangeDimension = mdAttributes[0].getRangeDimension();
					
					// An attribute with a range dimension takes its default value from the first
					// member of that dimension's default hierarchy in the available QAU.
					// strRangeDefaultHierID stays null when there is no default hierarchy.
					if(mdRangeDimension != null)
					{
						String strRangeDimID = mdRangeDimension.getUniqueID();				
						String strRangeDefaultHierID = null;
	
						MDHierarchy mdDefaultHier = mdRangeDimension.getDefaultHierarchy();
						if(mdDefaultHier != null)
							strRangeDefaultHierID = mdDefaultHier.getUniqueID();
						
						Vector vRangeDimValues = availableQAU.getValues(strRangeDimID, strRangeDefaultHierID, 1, metadataManager);
						if((vRangeDimValues != null) && (vRangeDimValues.size() > 0))
						{
							DimensionMember dm = (DimensionMember) vRangeDimValues.firstElement();
							m_attributeValue = dm.getDimMemberID();
						}
					}
					else {
						//Get the first value of type equal to the same type as the attribute
						String strDimensionName = (mdDimension == null) ? null : mdDimension.getName();
						String strHierarchyName = (mdHier == null) ? null : mdHier.getName();
						// Otherwise the value is looked up by owner and by dimension and hierarchy
						// names. The hierarchy name is null if no hierarchy was resolved above.
						String strAttribOwner = mdAttributes[0].getStrPropertyValue("owner");
						
						m_attributeValue = QueryBuilderUtils.getAttributeValue( metadataManager, strAttribOwner,  
																				strDimensionName, strHierarchyName, 
																				mdAttributes[0], errorHandler);
					}
				}
			}
			catch(Exception e)
			{
				errorHandler.error(e, getClass().getName(), "initializeConditions");
			}
		}
	}
	
	/**
	 * Initializes default values for the conditions menu.  Sets the following
	 * objects:
	 * 
	 * - m_mdMeasure1
	 * - m_qdr1
	 * - m_measure1
	 * - the comparison and numeric measures and their QDRs
	 * 
	 * @param	qa					QueryAccess object
	 * @param	metadataManager		Metadata Manager
	 * @param	strDimensionID		The dimension ID of the dimension we're working with
	 * @param	errorHandler		ErrorHandler
	 */
	private void initializeMeasureDefaults(QueryAccess qa, MetadataManager metadataManager, 
				String strDimensionID, ErrorHandler errorHandler)
	{
		Vector filteredComparisonMeasures = null;
		Vector filteredNumMeasures = null;
		
		//Retrieve the measure IDs from the query access
		String strMeasures[] = QueryBuilderUtils.getMeasureIDs(qa);

		//Use the measures as a filter to get this dimensions results
		Vector filteredMeasures = QueryBuilderUtils.getFilteredMeasures(metadataManager, 
																strMeasures, 
																strDimensionID, 
																null, 
																-1, 
																errorHandler);

		//Initialize the measure variables
		if((filteredMeasures != null) && (!filteredMeasures.isEmpty()))
		{
			//Assign the first measure
			m_mdMeasure1 = (MDMeasure) filteredMeasures.elementAt(0);
			// The first filtered measure is used whether or not it also ends up in a comparison or
			// numeric pair.
			m_measure1 = m_mdMeasure1.getUniqueID();

			//Get the first 2 comparison measures to see if they're comparable
			filteredComparisonMeasures = QueryBuilderUtils.getComparisonMeasures(filteredMeasures, null);
			
			//Get the first 2 numeric measures to see if they're comparable
			String[] numericDataTypes = QueryBuilderUtils.getValidDataTypes("Integer");
			// Numeric candidates are drawn from the same filtered list, so the numeric pair can
			// overlap the comparison pair.
			filteredNumMeasures = QueryBuilderUtils.getComparisonMeasures(filteredMeasures, numericDataTypes);
		}
		// The comparison measures are assigned only when exactly two come back. One or three
		// results leave all four fields null, and getTwoMeasNumStep then returns null.
		if((filteredComparisonMeasures != null) && (filteredComparisonMeasures.size() == 2))
		{
			//Assign the comparison measures
			m_mdCmpMeasure1 = (MDMeasure) filteredComparisonMeasures.elementAt(0);
			m_cmpMeasure1 = m_mdCmpMeasure1.getUniqueID();
			m_mdCmpMeasure2 = (MDMeasure) filteredComparisonMeasures.elementAt(1);
			m_cmpMeasure2 = m_mdCmpMeasure2.getUniqueID();
		}
		// The numeric pair follows the same rule. Any result other than two leaves both null,
		// which disables the numeric two-measure steps, MeasValRangeStep, TopBottomStep and
		// TopBottomSumStep.
		if((filteredNumMeasures != null) && (filteredNumMeasures.size() == 2))
		{
			//Assign the numeric measures
			m_mdNumMeasure1 = (MDMeasure) filteredNumMeasures.elementAt(0);
			m_numMeasure1 = m_mdNumMeasure1.getUniqueID();
			m_mdNumMeasure2 = (MDMeasure) filteredNumMeasures.elementAt(1);
			m_numMeasure2 = m_mdNumMeasure2.getUniqueID();
		}

		//Get any associated QDRs
		if(m_measure1 != null)
		{
			m_qdr1 = getQDR(qa, m_measure1);
		}
		if(m_cmpMeasure1 != null)
		{
			m_cmpQdr1 = getQDR(qa, m_cmpMeasure1);
		}
		if(m_cmpMeasure2 != null)
		{
			m_cmpQdr2 = getQDR(qa, m_cmpMeasure2);
		}
		if(m_numMeasure1 != null)
		{
			m_numQdr1 = getQDR(qa, m_numMeasure1);
		}
		if(m_numMeasure2 != null)
		{
			m_numQdr2 = getQDR(qa, m_numMeasure2);
		}
	}
	
	/**
	 * Retrieves the QDR corresponding to the specified measure ID.
	 *  
	 * @param	qa				QueryAccess object
	 * @param	strMeasureID	Measure unique ID
	 * @return	OlapQDR - QDR object, or null if it cannot be retrieved
	 */
	private OlapQDR getQDR(QueryAccess qa, String strMeasureID)
	{
		OlapQDR qdr = null;
		
		if(qa != null)
		{
			try
			{
				// Any exception is swallowed and null is returned. A missing QDR therefore makes
				// the matching step getter return null without reporting an error.
				qdr = qa.getQDR(strMeasureID, null, "dimName");
			}
			catch(Exception e)
			{
				//No QDR is available for this measure
			}
		}
		
		return qdr;
	}
}
