package oracle.dss.thin.beans.calcBuilder.model;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.filter.MeasureFilter;
import oracle.dss.datautil.filter.MetadataFilter;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.query.QueryUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RelationshipIndexStep;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.CalcUtils;
import oracle.dss.util.DataException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;

/**
 * Base class for calculation models that configure a calculation step.
 **/
public abstract class BaseCalcModel {

    protected CalcCustomizerContext m_calcContext = null;

    /**
     * Construct a BaseCalcModel object.
     */
    public BaseCalcModel() {
    }

    /**
     * Construct a BaseCalcModel object.
     *
     * @param calcContext The calculation context
     */
    public BaseCalcModel(CalcCustomizerContext calcContext) {
        setCalcCustomizerContext(calcContext);
    }

    /**
     * Set the calculation customizer context.
     *
     * @param calcContext The calculation context
     */
    public void setCalcCustomizerContext(CalcCustomizerContext calcContext) {
        m_calcContext = calcContext;
    }

    /**
     * Get the calculation customizer context.
     *
     * @return The calculation context
     */
    public CalcCustomizerContext getCalcCustomizerContext() {
        return m_calcContext;
    }

    /**
     * Get the measure dimension.
     *
     * @return The measure dimension
     * @exception MetadataManagerException
     *
     * @see #getMeasureDimensionID
     */
    public MDDimension getMeasureDimension() throws MetadataManagerException {
        return getCalcCustomizerContext().getMeasureDimension();
    }

    /**
     * Get the measure dimension ID.
     *
     * @return The measure dimension ID
     * @exception MetadataManagerException
     *
     * @see #getMeasureDimension
     */
    public String getMeasureDimensionID() throws MetadataManagerException {
        String dimID = null;
        MDDimension measureDim = getMeasureDimension();
	if (measureDim != null) {
	    dimID = measureDim.getUniqueID();
	}
	return dimID;
    }

    /**
     * Get a value indicating if a dimension is the measure dimension.
     *
     * @param dimID The dimension ID
     * @return True if the measure dimension otherwise false
     * @see #isMeasureDimension()
     */
    public boolean isMeasureDimension(String dimID) {
	return DataUtils.isMeasureDimension(null,
					    getCalcCustomizerContext().getMetadataManager(),
					    dimID);
    }

    /**
     * Get a value indicating if the current dimension is the measure
     * dimension.
     *
     * @return True if the measure dimension otherwise false
     * @see #isMeasureDimension(String)
     */
    public boolean isMeasureDimension() {
        return isMeasureDimension(getCalcCustomizerContext().getDimension());
    }

    /**
     * Get the available dimensions for this calculation.
     *
     * @return An array containing the dimension IDs
     * @exception MetadataManagerException
     */
    public String[] getDimensions() throws MetadataManagerException {
        String[] dimIDs = null;
	MDMeasure[] mdMeasures = getFilteredMDMeasures();
        // Dimensions are collected across all the filtered measures using the "Union" mode. A null
        // result from the metadata manager makes this method return null.
        MDDimension[] dims =
	    getCalcCustomizerContext().getMetadataManager().dimensionalityOfMeasures(mdMeasures,
										    "Union");

        if (dims != null) {
            dimIDs = new String[dims.length];
            for (int i = 0; i < dims.length; i++) {
                dimIDs[i] = dims[i].getUniqueID();
            }
        }
	
        return dimIDs;
    }

    /**
     * Get the available time dimensions for this calculation.
     *
     * @return A List value containing the time dimensions
     */
    public List getTimeDimensions() throws MetadataManagerException {
        List timeDims = null;
	MDMeasure[] mdMeasures = getMDMeasures();
	String[] measures = new String[mdMeasures.length];
	for (int i = 0; i < mdMeasures.length; i++) {
	    measures[i] = mdMeasures[i].getUniqueID();
	}
	timeDims = new ArrayList();
        for (int i = 0; i < measures.length; i++) {
            Vector timeDimVector =
                Utils.getTimeDimensions(getCalcCustomizerContext().getMetadataManager(),
                                        measures[i]);
            if (timeDimVector != null) {
                CalcUtils.mergeList(timeDims, timeDimVector);
            }
        }
	
	return timeDims;
    }

    /**
     * Get the operands based on the selection.
     *
     * @param selection       The selection
     * @param maxChoiceCount  The operand count
     * @return A List value containing the operands
     */
    public List getOperands(Selection selection, int maxChoiceCount) {
        List operands = null;

        try {
	    operands = getCalcCustomizerContext().getDataAccessCache().
	        getDimMembers(selection, 
			      maxChoiceCount,
			      getCalcCustomizerContext().getDisplayMemberLabelType());
        } catch (ThinException e) {
	    getCalcCustomizerContext().getErrorHandler().
		error(e, getClass().getName(), "getOperands()");
            // Errors are reported and an empty list is returned, so callers can use size() without
            // a null check.
            operands = new ArrayList();
        }

        return operands;
    }

    /**
     * Get dimension operands assuming none are selected.
     *
     * @param dim            The dimension ID
     * @param hier           The hierarchy ID
     * @param maxChoiceCount The operand count
     * @return The operands
     * @see #getSelectedOperands(String, int)
     */
    public List getOperands(String dim, 
			    String hier, 
			    int maxChoiceCount) {
	CalcCustomizerContext calcCustomizerContext =
	    getCalcCustomizerContext();
        List operands = null;
	String calcMeasureDimID = null;
	try {
	    // A metadata error leaves calcMeasureDimID null, so dim is then handled as an ordinary
	    // dimension.
	    calcMeasureDimID = getMeasureDimension().getUniqueID();
	} catch (MetadataManagerException e) {
	    calcCustomizerContext.getErrorHandler().
		error(e, getClass().getName(), "getOperands()");
	}

	if (calcMeasureDimID != null &&calcMeasureDimID.equals(dim)) {
	    String measure = null;
	    // When the context's current dimension is not the measure dimension, its ID is passed to
	    // DataUtils.getMeasures as the measure argument. Otherwise null is passed.
	    if (!calcCustomizerContext.getDimension().equals(calcMeasureDimID)) {
		measure = calcCustomizerContext.getDimension();
	    }
	    operands = new Vector();
	    DataUtils.getMeasures(maxChoiceCount,
				  calcCustomizerContext.getMetadataManager(),
				  calcCustomizerContext.getDisplayMemberLabelType(),
				  (Vector)operands,
				  measure,
				  true);
	} else {
	    Selection selection = QueryUtils.getDimensionMembersSelection(calcCustomizerContext.getMetadataManager(),
									 dim,
									 hier,
									 calcCustomizerContext.getSelectedQueryAccess());
	    operands = getOperands(selection, maxChoiceCount);
	}

        return operands;
    }
    
    public List getMeasures(CalcCustomizerContext calcCustomizerContext,
			       long maxChoiceCount) throws
	MetadataManagerException,
			javax.naming.NamingException {
	MeasureFilter measureFilter = calcCustomizerContext.getMeasureFilterDefault();
	// The count limit caps how many measures the search returns.
	measureFilter.setCountLimit(maxChoiceCount);
	measureFilter.setIntersectionFilter(30);
	measureFilter.setDriverType("MDM");
    	measureFilter.setIncludeShortCuts(false);

	return MetadataFilter.getDimensionMembers(measureFilter.getSearchResults(),
							(calcCustomizerContext != null) ? calcCustomizerContext.getDisplayMemberLabelType() : "shortName");
    }
    
    public List getMeasures(Query query,
				long maxChoiceCount,
				String displayMemberLabelType) throws
	MetadataManagerException,
			javax.naming.NamingException {
	MeasureFilter measureFilter = new MeasureFilter(query);
	measureFilter.setCountLimit(maxChoiceCount);
	return MetadataFilter.getDimensionMembers(measureFilter.getSearchResults(), displayMemberLabelType);
    }
    

    /**
     * Get the selected operands.
     *
     * @param measure        The dimension ID
     * @param maxChoiceCount The operand count
     * @return The operands
     * @see #getOperands(String, String, int)
     */
    public List getSelectedOperands( String measure, int maxChoiceCount ) {
        CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();
	QueryAccess qdrAccess =
            calcCustomizerContext.getSelectedQueryAccess();

        Selection selection = null;
        List operands = null;
        ErrorHandler errorHandler = calcCustomizerContext.getErrorHandler();
        // This test reports lookup errors and then answers false, so a metadata failure sends the
        // call down the query-access branch.
        boolean isMeasGroupDim =
            isMeasureDimension(measure, calcCustomizerContext.getErrorHandler());
    
        if (isMeasGroupDim) {
            try {
                operands = getMeasures(calcCustomizerContext,
                                       maxChoiceCount);
            } catch (Exception ex) {
                // A failure in getMeasures leaves operands null, and null is returned to the
                // caller.
                if (errorHandler != null) {
                    errorHandler.error(ex, 
                                       getClass().getName(), 
                                       "getSelectedOperands");
                }
            }
        } else {
            if (qdrAccess != null) {
                selection = qdrAccess.getSelection(measure);
            }

            // A dimension with no selection in the selected query access yields null rather than
            // an empty list.
            if (selection != null) {
                QueryAccessUtilities queryAccessUtilities =
                    new QueryAccessUtilities(qdrAccess, 
                                             null, 
                                             calcCustomizerContext.getQueryManager().getErrorHandler());
                operands = queryAccessUtilities.getValues(measure,
                                                          selection.getHierarchy(), 
                                                          maxChoiceCount,
                                                          calcCustomizerContext.getMetadataManager(),
                                                          calcCustomizerContext.getDisplayMemberLabelType());
            }
        }
    
        if (operands != null) {
            //make sure the members are dimensioned by the dimension of interest
            if (isMeasGroupDim && !measure.equals(calcCustomizerContext.getDimension())) {
                Vector filteredDimMembers = new Vector();
                for (int i=0; i < operands.size(); i++) {
                    DimensionMember dimMem = (DimensionMember)operands.get(i);
                    if (DataUtils.isDimensionedBy(calcCustomizerContext.getMetadataManager(), 
                                                  dimMem.getDimMemberID(), 
                                                  calcCustomizerContext.getDimension())) {
                        filteredDimMembers.add(dimMem);
                    }
                }
                operands = removeHiddenMeasures(calcCustomizerContext.getMetadataManager(), 
                                                filteredDimMembers);
            }
        }
        return operands;
    }

    /**
     * Get the operands based on the calc step and the query access filter.
     *
     * @return A List value containing the operands
     */
    public List getOperands() {
	List operands = null;

	if (isMeasureDimension()) {
	    // The measure and dimension limits are read separately, each with its own flag.
	    int nnn =
                CalcCustomizerContext.getMaxOperandCount("Measure",
			    false);

	    operands = getMeasureOperands(nnn);
	} else {
	    int nnn = CalcCustomizerContext.getMaxOperandCount("Dimension",
                                                               true);

	    operands = getDimensionMemberOperands(nnn);
	}

	return operands;
    }

    /**
     * Get the operands based on the calc step and the query access filter.
     *
     * @param maxChoiceCount The operand count
     * @return A List value containing the operands
     */
    public List getOperands(int maxChoiceCount) {
	List operands = null;

	if (isMeasureDimension()) {
	    operands = getMeasureOperands(maxChoiceCount);
	} else {
	    operands = getDimensionMemberOperands(maxChoiceCount);
	}

	return operands;
    }

    /**
     * Get the labels for the dimension members.
     *
     * @param dimID      The dimension (or measure group) ID
     * @param hierIDs    The hierarchy ID(s) (unique id)
     * @param lvlIDs     The level ID(s) (unique id)
     * @param dmIDs      The dimension member ID(s)
     * @return The labels
     */
    public String[] getDimMemberLabels(String dimID,
				       String[] hierIDs,
                                       String[] lvlIDs,
				       String[] dmIDs) throws
	MetadataManagerException, DataException {
	CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();
        // A null member array gives a null result, while an empty one gives an empty array.
        if (dmIDs == null) {
            return null;
        }

	String[] labels = null;

	MDDimension measureDim = getMeasureDimension();
	// Labels for measures come from metadata objects rather than the member cache. If getMDObjects
	// returns null, the array keeps dmIDs.length entries, all null.
	if (!measureDim.getUniqueID().equals(dimID)) {
	    // This is not the measure dimension, get from the dimension member cache.
	    labels = calcCustomizerContext.getDimMemberCache().getDimMemberLabels(dimID, hierIDs, lvlIDs, dmIDs,
										  calcCustomizerContext.getDisplayMemberLabelType());
	} else {
            labels = new String[dmIDs.length];
	    MDObject[] mdObjects = MDMeasureCalc.getMDObjects(calcCustomizerContext.getMetadataManager(), dmIDs);
	    if (mdObjects != null) {
		for (int i = 0; i < mdObjects.length; i++) {
		    labels[i] = DataUtils.getMdObjectDesc(mdObjects[i],
						calcCustomizerContext.getDisplayMemberLabelType());
		}
	    }
	}

	return labels;
    }

    /**
     * Get the labels for the dimension members.
     *
     * @param dimID      The dimension (or measure group) ID
     * @param hierIDs    The hierarchy ID(s) (unique id)
     * @param dmIDs      The dimension member ID(s)
     * @return The labels
     */
    public String[] getDimMemberLabels(String dimID,
				       String[] hierIDs,
				       String[] dmIDs) throws
	MetadataManagerException, DataException {
	return getDimMemberLabels(dimID, hierIDs, null, dmIDs);
    }

    /**
     * Get the label for the specified dimension member.
     *
     * @param dimID      The dimension (or measure group) ID
     * @param hierID     The hierarchy ID (unique id)
     * @param lvlID      The level ID (unique id)
     * @param dmID       The dimension member ID
     * @return The label
     * @exception DataException
     * @exception MetadataManagerException
     */
    public String getDimMemberLabel(String dimID,
				    String hierID,
				    String lvlID,
				    String dmID) throws
	DataException, MetadataManagerException {
	String hid[] = { hierID };
	String lid[] = null;
        // A null lvlID passes a null level array instead of an array holding null.
        if (lvlID != null) {
            lid = new String[1];
            lid[0] = lvlID;
        }
	String did[] = { dmID };

	// One member ID is passed, so the single label is at index 0.
	return getDimMemberLabels(dimID, hid, lid, did)[0];
    }

    /**
     * Get the label for the specified dimension member.
     *
     * @param dimID      The dimension (or measure group) ID
     * @param hierID     The hierarchy ID (unique id)
     * @param dmID       The dimension member ID
     * @return The label
     * @exception DataException
     * @exception MetadataManagerException
     */
    public String getDimMemberLabel(String dimID,
				    String hierID,
				    String dmID) throws
	DataException, MetadataManagerException {
	return getDimMemberLabel(dimID, hierID, null, dmID);
    }

    /** 
     * Get the currently selected hierarchy ID for currently selected dimension.
     * 
     * @return The hierarchy ID
     * @exception MetadataManagerException 
     */
    public String getCurrentHierarchy() throws MetadataManagerException {
	CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();
        // Measures have no hierarchy, so null is returned.
        if (isMeasureDimension()) //no hierarchy for measures
            return null;

        String selectedHierarchy=
                getSelectedHierarchy(calcCustomizerContext.getDimension());
        // The hierarchy is resolved in this order: the query filter's selection, then the
        // context's hierarchy, then the dimension's default hierarchy. The result may still be
        // null.
        if (selectedHierarchy == null) {
	    selectedHierarchy=calcCustomizerContext.getHierarchy();
	}

        if (selectedHierarchy == null) {
            MDHierarchy defaultHierarchy = calcCustomizerContext.getMDDimension(
                calcCustomizerContext.getDimension()).getDefaultHierarchy();
            if (defaultHierarchy != null) {
                selectedHierarchy = defaultHierarchy.getUniqueID();
            }
        }
        return selectedHierarchy;
    }

    /**
     * Get the selected hierarchy ID for the specified dimension.
     * 
     * @param dimID The dimension ID
     * @return The hierarchy ID
     * @exception MetadataManagerException 
     */
    public String getSelectedHierarchy(String dimID) throws MetadataManagerException {
        String selectHier=null;
        if (getCalcCustomizerContext().getQueryFilter() != null) {
            // Returns null when there is no query filter, no selection for the dimension, or no
            // hierarchy on that selection.
            Selection dimSel= getCalcCustomizerContext().getQueryFilter().findSelection(dimID);
            if (dimSel != null && dimSel.getHierarchy() != null) {
                selectHier= dimSel.getHierarchy();
            }
        }
        return selectHier;
    }
    
    /**
     * Get the available hierarchies.
     *
     * @param dimension The dimension
     * @return An array containing the available hierarchies
     * @exception MetadataManagerException 
     * @see oracle.dss.metadataManager.common.MDDimension
     * @see oracle.dss.metadataManager.common.MDHierarchy
     */
    public MDHierarchy[] getAvailableHierarchies(MDDimension dimension) throws MetadataManagerException {
        MDHierarchy[] hierarchies = null;
	// Outside AW mode a hierarchy selected in the query filter narrows the choice to that single
	// hierarchy. Otherwise, or if none is selected, all hierarchies of the dimension are offered.
	if( !getCalcCustomizerContext().isAwMode()) {
            String selectedHierarchy = getSelectedHierarchy(dimension.getUniqueID());
            if (selectedHierarchy != null) {
                hierarchies =
                    new MDHierarchy[1];
                hierarchies[0] = getCalcCustomizerContext().getMetadataManager().getHierarchyByUniqueID(selectedHierarchy);
            }
        }
        if (hierarchies == null) {
            hierarchies = dimension.getHierarchies();
        }
	return hierarchies;
    }

    /**
     * Apply the number format to the calc step.
     *
     * @param calcStep    The calculation step
     * @param fmtCategory The number format category
     * @param fmtString   The number format string
     */
    public void applyFormat( CalcStep calcStep, int fmtCategory, String fmtString ) {
	calcStep.setNumberFormatCategory(fmtCategory);
	// The category is read back after being set and compared against 6. For that category any
	// supplied format string is discarded and null is stored.
	if (calcStep.getNumberFormatCategory()==6) {
	    calcStep.setNumberFormatString(null);
	} else {
	    calcStep.setNumberFormatString(fmtString);
	}
    }
    
    /**
     * Apply operands in the QDR (Query Data Request) object to the calculation
     * step.
     *
     * @param calcStep The calculation step
     * @param operands The operands
     * @exception ThinException
     * @see #getOperands
     */
    public void applyQDROperands(CalcStep calcStep, List operands) throws ThinException {
	String measureDimID = null;
	try {
	    measureDimID = getMeasureDimensionID();
	} catch (MetadataManagerException e) {
	    throw new ThinException(e.getMessage(), e);
	}
	// Each member is converted with the step's own dimension. The result is filtered before being
	// applied, and the base setQDROperands uses only the first entry.
	CalcValue[] qdrOperands = new CalcValue[operands.size()];

	for (int i=0; i<operands.size(); i++) {
	    qdrOperands[i] = CalcUtils.getOperandCalcValue(measureDimID, calcStep.getDimension(), (DimensionMember)operands.get(i));
	}

	qdrOperands = filterQDROperands(calcStep, qdrOperands);

	setQDROperands(calcStep, qdrOperands);
    }

    public String getOperandDimFilter(CalcStep calcStep) {
	// Null means no dimension restriction on measure operands. Subclasses return a dimension ID to
	// narrow the list.
	return null;
    }

    /**
     * Get the operands of the calculation step, depending on its type.
     */
    public List getOperands(CalcStep calcStep,
			    boolean isTime,
			    boolean compatibleLevelsRequired,
			    boolean compatibleHierarchiesRequired) {
	List l = null;
        // Step types not listed fall back to the single generic operand.
        switch (calcStep.getType()) {
        // simple math steps
        case 200 :
        case 201 :
        case 202 :
        case 203 :
        case 204 :
        case 205 :
        case 206 :
        case 208 :
            l = BaseSimpleMathModel.getSimpleMathOperands(calcStep, false, true, false);
            break;
        // relationship steps
        case 503 :
        case 504 :
        case 506 :
        case 508 :
        case 511 :
        case 512 :
            l = RelationshipModel.getRelationshipOperands(calcStep);
            break;
        case 605 :
            l = TimeYearToGoModel.getTimeYearToGoOperands(calcStep);
            break;
        case 613 :
            l = CrossoverModel.getCrossoverOperands(calcStep);
            break;
        default:
            l = getGenericOperands(calcStep);
            break;
        }
        return l;
    }

    public static List getGenericOperands(CalcStep calcStep) {
        List resultList = new ArrayList();
        CalcValue operandCalcValue = calcStep.getOperand();
        if ( operandCalcValue != null ) {
            resultList.add(operandCalcValue);
        }
	return resultList;
        
    }



    public OlapQDR[] getOperandMembers(CalcStep calcStep) {
        OlapQDR operandMembers[] = new OlapQDR[2];
	List operands = getOperands(calcStep,
				    false,
				    true,
				    false);

	// At most the first two operands are converted. A missing or null operand leaves its slot null
	// in the two-element result.
	if (operands.size()>0) {
	    CalcValue tmp = (CalcValue) operands.get(0);
	    if (tmp!=null) {
		operandMembers[0] = CalcUtils.getOlapQDRFromCalcValue(tmp);
	    }
	}
	if (operands.size()>1) {
	    CalcValue tmp = (CalcValue) operands.get(1);
	    if (tmp!= null) {
		operandMembers[1] = CalcUtils.getOlapQDRFromCalcValue(tmp);
            }
        }

	return operandMembers;
    }

    /**
     * Apply dimension, hierarchy and level (if necessary) to the calculation 
     * step.
     *
     * @param calcStep       The calculation step
     * @param dimID          The diemnsion ID (unique id)
     * @param hierID         The hierarchy ID (unique id)
     * @param lvlID          The level ID (unique id)
     * @param isTime         True if a time calcuation step
     */
    public void applyDimHierLevel(CalcStep calcStep,
				  String dimID,
				  String hierID,
				  String lvlID,
				  boolean isTime) throws MetadataManagerException {
	// When the dimension or hierarchy changed, lvlID is ignored and the level is re-derived from
	// the new hierarchy. Otherwise lvlID is applied as given.
	if (applyDimHier(calcStep, dimID, hierID, isTime) == true) {
	    populateLevel(getCalcCustomizerContext(), calcStep, null, isTime);
	} else {
	    applyLevel(calcStep, lvlID, isTime);
	}
    }

    /**
     * Apply dimension and hierarchy to the calculation step.  Return
     * a value indicating that a new hierarchy was selected and therefore
     * level should also be reselected.
     *
     * @param calcStep       The calculation step
     * @param dimID          The dimension ID (unique id)
     * @param hierID         The hierarchy ID (unique id)
     * @param isTime         True if a time calcuation step
     */
    public boolean applyDimHier(CalcStep calcStep,
				 String dimID,
				 String hierID,
				 boolean isTime) throws MetadataManagerException {
	boolean isNewHier = false;
	// The dimension is applied first because the hierarchy check below needs the dimension the
	// step now holds. A true result from any stage makes the caller repopulate the level as well.
	isNewHier |= applyDimension(calcStep, dimID, isTime);

	if (isNewHier == false) {
	    // If not a new dimension selected, check to make sure that
	    // this is the same dimension as the hierarchy.
	    String stepDim = getStepDimension(calcStep, isTime);
	    // If the requested hierarchy does not belong to the step's current dimension (or hierID is
	    // null), it counts as a new hierarchy. The hierarchy is then repopulated from defaults and
	    // hierID is not applied.
	    isNewHier |= !isSameDimension(stepDim, hierID);
	}

	if (isNewHier) {
	    // sourceCalcStep is null here, so populateHierarchy cannot copy a hierarchy and always
	    // falls back to getHierarchyID for the step's dimension.
	    populateHierarchy(getCalcCustomizerContext(), calcStep, null, isTime);
        } else {
	    isNewHier |= applyHierarchy(calcStep, hierID, isTime);
        }
	
	return isNewHier;
    }

    /**
     * Apply dimension to the calculation step.
     *
     * @param calcStep       The calculation step
     * @param dimID          The diemnsion ID (unique id)
     * @param isTime         True if a time calcuation step
     * @return True if a new dimension was selected otherwise false
     */
    public boolean applyDimension(CalcStep calcStep,
				  String dimID,
				  boolean isTime) throws MetadataManagerException {
	// Starts true, so it reports a new dimension whenever dimID ends up null or empty, even though
	// the step is then left unchanged.
	boolean isNewDim = true;

	if (!isTime) {
	    String[] filteredDimIDs = getDimensions();

	    if ((filteredDimIDs!=null) && (filteredDimIDs.length>0)) {
		boolean found = false;
		for (int i = 0; i < filteredDimIDs.length; i++) {
		    if (filteredDimIDs[i].equals(dimID)) {
			found = true;
		    }
		}

		// An ID outside the available dimensions is replaced by the first available one. For
		// example, with available {A, B} and a request for C, the step gets A and the result is
		// true unless the step already held A.
		if (found == false) {
		    dimID = filteredDimIDs[0];
		}
	    } else {
		// With no available dimensions the request is discarded, so the step's dimension is not
		// touched.
		dimID = null;
	    }
	}

	if ((dimID!=null) && (dimID.length()>0)) {
	    String stepDimID = getStepDimension(calcStep, isTime);

	    if (dimID.equals(stepDimID)) {
		isNewDim = false;
	    }

	    setStepDimension(calcStep, dimID, isTime);
	}

	return isNewDim;
    }

    /**
     * Apply hierarchy to the calculation step.
     *
     * @param calcStep       The calculation step
     * @param hierID         The hierarchy ID (unique id)
     * @param isTime         True if a time calcuation step
     * @return True if a new hierarchy was selected otherwise false
     */
    public boolean applyHierarchy(CalcStep calcStep,
				  String hierID,
				  boolean isTime) {
        // A null or empty hierID reports a new hierarchy without changing the step. applyDimHier
        // then returns true and the level is repopulated.
        boolean isNewHier = true;

	if ((hierID!=null) && (hierID.length()>0)) {
	    String stepHierID = getStepHierarchy(calcStep, isTime);

	    if (hierID.equals(stepHierID)) {
		isNewHier = false;
	    }

	    setStepHierarchy(calcStep, hierID, isTime);
	}

	return isNewHier;
    }

    /**
     * Apply level to the calculation step.
     *
     * @param calcStep       The calculation step
     * @param lvlID          The level ID (unique id)
     * @param isTime         True if a time calcuation step
     */
    public void applyLevel(CalcStep calcStep,
			   String lvlID,
			   boolean isTime) {
	if ((lvlID!=null) && (lvlID.length()>0)) {
	    setStepLevel(calcStep, lvlID, isTime);
	}
    }

    /**
     * Populate and initialize the calculation step dimension.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     * @param sourceCalcStep The source calculation step
     * @param isTime         True if a time calcuation step
     */
    public void populateDimension(CalcCustomizerContext calcCustomizerContext,
				  CalcStep calcStep,
				  CalcStep sourceCalcStep,
				  boolean isTime) throws MetadataManagerException {
	String dimID = null;

	dimID = getStepDimension(sourceCalcStep, isTime);
	if (dimID==null) {
	    dimID = getDefaultDimensionID(calcCustomizerContext, isTime);
	}
	setStepDimension(calcStep, dimID, isTime);
    }

    /**
     * Populate and initialize the calculation step hierarchy.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     * @param sourceCalcStep The source calculation step
     * @param isTime         True if a time calcuation step
     */
    public void populateHierarchy(CalcCustomizerContext calcCustomizerContext,
				  CalcStep calcStep,
				  CalcStep sourceCalcStep,
				  boolean isTime) throws MetadataManagerException {
	String sourceStepDimID = getStepDimension(sourceCalcStep, isTime);
	String stepDimID = getStepDimension(calcStep, isTime);
	String hierID = null;

	// The source hierarchy is copied only when the source step has the same dimension. A null
	// source step gives a null dimension here, so the default hierarchy for the step's dimension
	// is used.
	if (sourceStepDimID != null &&
	    sourceStepDimID.equals(stepDimID)) {
	    hierID = getStepHierarchy(sourceCalcStep, isTime);
	}

	if (hierID==null) {
	    hierID = getHierarchyID(calcCustomizerContext,
				    stepDimID);
	}

	setStepHierarchy(calcStep, hierID, isTime);
    }

    /**
     * Populate and initialize the calculation step level.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     * @param sourceCalcStep The source calculation step
     * @param isTime         True if a time calcuation step
     */
    public void populateLevel(CalcCustomizerContext calcCustomizerContext,
			      CalcStep calcStep,
			      CalcStep sourceCalcStep,
			      boolean isTime) throws MetadataManagerException {
	String sourceStepHierID = getStepHierarchy(sourceCalcStep, isTime);
	String stepHierID = getStepHierarchy(calcStep, isTime);
	String lvlID = null;

	// As with hierarchies, the source level is copied only when both steps share the hierarchy.
	// Otherwise the first or last level is chosen according to isLowestLevelDefault.
	if (sourceStepHierID != null &&
	    sourceStepHierID.equals(stepHierID)) {
	    lvlID = getStepLevel(sourceCalcStep, isTime);
	}

	if (lvlID==null) {
	    boolean lowestLevel = isLowestLevelDefault(calcCustomizerContext, calcStep, isTime);
	    lvlID = getLevelID(calcCustomizerContext,
			       stepHierID,
			       lowestLevel);
   	}

	setStepLevel(calcStep, lvlID, isTime);
    }

    /**
     * Apply the calculation step type.
     *
     * @param calcStep       The target calculation step
     * @param type           The step type
     */
    public void applyType(CalcStep calcStep,
			  int type) {
	calcStep.setType(type);
    }

    /**
     * Apply dimension member to operand.
     *
     * @param calcStep       The calculation step
     * @param dimID          The dimension ID (unique id)
     * @param dim            The dimension member
     */
    public void applyDimensionMember(CalcStep calcStep,
				     String dimID,
				     DimensionMember dim) throws
	MetadataManagerException, ThinException {

	// Create the operand to be assigned to the the step
	CalcValue operand = CalcUtils.getOperandCalcValue(getMeasureDimensionID(), dimID, dim);

	// Set the operand on the step.
	calcStep.setOperandDimMember(operand);
    }
    
    /**
     * Apply member type to the operand.
     *
     * @param calcStep       The calculation step
     * @param memberType     The member type
     */
    public void applyMemberType(CalcStep calcStep,
				String memberType) {
	calcStep.setOperandMemberType(memberType);
    }

    /**
     * Get the level ID (unique id) of the hierarchy specified.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param hierID         The hierarchy ID (unique id)
     * @param lowestLevel    True to get the lowest level
     * @return The level ID
     */
    public String getLevelID(CalcCustomizerContext calcCustomizerContext,
			     String hierID,
			     boolean lowestLevel) throws
	MetadataManagerException {
	String levelID = null;
	MDLevel[] lvls = null;

	MDHierarchy tmpHier = calcCustomizerContext.getMetadataManager().
	    getHierarchyByUniqueID(hierID);

	if (tmpHier != null) {
	    lvls = tmpHier.getLevels();
	}

	if ((lvls!=null) && (lvls.length>0)) {
	    if (lowestLevel) {
		// Levels are taken as ordered from top to lowest. With three levels, lowestLevel picks
		// index 2 and otherwise index 0. No levels, or an unknown hierarchy, gives null.
		levelID = lvls[lvls.length-1].getUniqueID();
	    } else {
		levelID = lvls[0].getUniqueID();
	    }
	}

	return levelID;
    }

    /**
     * Get the hierarchy ID (unique ID) of the dimension specified.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param dimID          The dimension ID (unique id)
     * @return The hierarchy ID
     */
    public String getHierarchyID(CalcCustomizerContext calcCustomizerContext,
				 String dimID) throws
	MetadataManagerException {
	String hierID = null;

	// In AW mode the query filter's selected hierarchy is ignored and the dimension's first
	// hierarchy is used.
	if (!calcCustomizerContext.isAwMode())
            hierID = getSelectedHierarchy(dimID);

        if (hierID == null) {
            MDHierarchy[] hierarchies = null;
            MDDimension tmpDim = calcCustomizerContext.getMetadataManager().
                getDimensionByUniqueID(dimID);

            if (tmpDim != null) {
                hierarchies = tmpDim.getHierarchies();
            }

            if ((hierarchies!=null) && (hierarchies.length>0)) {
                // The first hierarchy returned by the dimension is the default. A dimension with
                // no hierarchies, or an unknown ID, yields null.
                hierID = hierarchies[0].getUniqueID();
            }
        }

	return hierID;
    }

    /**
     * Get the hierarchy ID (unique id) from the calculation step.
     *
     * @param calcStep       The target calculation step
     * @param isTime         True if a time calculation step
     * @return The hierarchy ID
     */
    public String getStepHierarchy(CalcStep calcStep,
				   boolean isTime) {
	String hierID = null;

	if (calcStep != null) {
	    if (!isTime) {
		if (calcStep.getOperandHierarchy() != null) {
		    hierID = calcStep.getOperandHierarchy().getValueString();
		}
	    } else {
		if (calcStep.getOperandTimeHierarchy() != null) {
		    hierID = calcStep.getOperandTimeHierarchy().getValueString();
		}
	    }
	}

	return hierID;
    }

    /**
     * Get the level ID (unique id) from the calculation step.
     *
     * @param calcStep       The target calculation step
     * @param isTime         True if a time calculation step
     * @return The level ID
     */
    public String getStepLevel(CalcStep calcStep,
			       boolean isTime) {
	String lvlID = null;

	if (calcStep != null) {
	    if (!isTime) {
		if (calcStep.getOperandLevel()!=null) {
		    lvlID = calcStep.getOperandLevel().getValueString();
		}
	    } else {
		if (calcStep.getOperandTimeLevel()!=null) {
		    lvlID = calcStep.getOperandTimeLevel().getValueString();
		}
	    }
	}

	return lvlID;
    }

    /**
     * Set the dimension ID (unique id) on the calculation step.
     *
     * @param calcStep       The target calculation step
     * @param dimID          The dimension ID
     * @param isTime         True if a time calculation step
     */
    public void setStepDimension(CalcStep calcStep,
				 String dimID,
				 boolean isTime) {
	if (!isTime) {
	    calcStep.setOperandDimension(dimID);
	} else {
	    calcStep.setOperandTimeDimension(dimID);
	}
    }

    /**
     * Set the hierarchy ID (unique id) on the calculation step.
     *
     * @param calcStep       The target calculation step
     * @param hierID         The hierarchy ID
     * @param isTime         True if a time calculation step
     */
    public void setStepHierarchy(CalcStep calcStep,
				 String hierID,
				 boolean isTime) {
	if (!isTime) {
	    calcStep.setOperandHierarchy(hierID);
	} else {
	    calcStep.setOperandTimeHierarchy(hierID);
	}
    }

    /**
     * Set the level ID (unique id) on the calculation step.
     *
     * @param calcStep       The target calculation step
     * @param lvlID          The level ID
     * @param isTime         True if a time calculation step
     */
    public void setStepLevel(CalcStep calcStep,
			     String lvlID,
			     boolean isTime) {
	if (!isTime) {
	    calcStep.setOperandLevel(lvlID);
	} else {
	    calcStep.setOperandTimeLevel(lvlID);
	}
    }

    /**
     * Get the dimension ID (unique id) from the calculation step.
     *
     * @param calcStep       The target calculation step
     * @param isTime         True if a time calculation step
     * @return The dimension ID
     */
    public String getStepDimension(CalcStep calcStep,
				   boolean isTime) {
	String dimID = null;

	if (calcStep != null) {
	    if (!isTime) {
		if (calcStep.getOperandDimension()!=null) {
		    dimID = calcStep.getOperandDimension().getValueString();
		}
	    } else {
                // relationship index step: the time dimension comes from its time member
                if (calcStep.getType() == 501) {
                    // The cast relies on every step of this type being a RelationshipIndexStep.
                    // Any other class with this type would throw ClassCastException.
                    RelationshipIndexStep relIndexStep = (RelationshipIndexStep)calcStep;
                    OlapQDR qdr = CalcUtils.getOlapQDRFromCalcValue(relIndexStep.getOperandTimeDimMember());
                    if (qdr != null) {
                        // The dimension is derived from the time member's QDR, so a step without a
                        // time member gives null.
                        dimID = CalcUtils.getDimensionFromOlapQDR(qdr);
                    }
                } else if (calcStep.getOperandTimeDimension()!=null) {
                    dimID = calcStep.getOperandTimeDimension().getValueString();
		}
	    }
	}

	return dimID;
    }

    /**
     * Get the level ID for the specified level name in the specified hierarchy.
     */
    public String getLevelID(MDHierarchy hier, String levelName) throws
	MetadataManagerException {
	if (hier != null) {
	    MDLevel[] levels =  hier.getLevels();
	    if (levels != null) {
		for (int i=0; i<levels.length; i++) {
		    // Returns the first level whose name matches. It returns null when nothing matches or
		    // hier is null.
		    if (Utility.compareObj(levels[i].getName(), levelName)) {
			return levels[i].getUniqueID();
		    }
		}
	    }
	}
	return null;
    }
    
    /**
     * Updates the current Calc Step's name and description
     */
    public void updateCalcStepName(){
	CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();
        CalcStep calcStep = calcCustomizerContext.getCalcStep();
        String name = calcStep.getName();
        // Captured before setLastAutomaticName runs, so the description check below still compares
        // against the previous automatic name.
        String automaticName = calcCustomizerContext.getLastAutomaticName();
	String calcStepName = getCalcStepName(calcStep);
        // The name is regenerated only while it is empty or still equals the last generated name,
        // so a name the user typed is kept. For example, if the last automatic name was "Sum" and
        // the user changed it to "My total", nothing is overwritten.
        if (name == null ||
	    name.length() == 0 ||
	    name.equals(automaticName)) {
	    // Set the automatic value.
            calcCustomizerContext.setLastAutomaticName(calcStepName);
	    // Apply the automatic value.
            calcStep.setName(
                calcCustomizerContext.getLastAutomaticName());
        }
        String stepDescription = calcStep.getDescription(0);
        if (stepDescription == null ||
	    stepDescription.length() == 0 ||
	    stepDescription.equals(automaticName)) {
            // The description follows the same rule as the name, but it is checked against the old
            // automatic name rather than the name field.
            calcStep.setDescription(0,
                                    calcStepName);
        }
    }

    /**
     * Get the step title.
     *
     * @return The title string
     */
    public String getTitle() {
	// The resource key is the model's prefix plus "TemplateName". Subclasses supply the prefix.
	String title = getCalcCustomizerContext().getResourceString(getResourcePrefix() + "TemplateName");

	// Get the title parameters.
	String[] titleParams = getTitleParams();

	// If parameters exist to apply to the title, do so.
	if (titleParams != null) {
	    // MessageFormat treats single quotes as quoting and braces as placeholders, so resource
	    // text must be written for it. With null parameters the text is returned unformatted,
	    // braces included.
	    title = MessageFormat.format(title, (Object[])titleParams);
	}

	return title;
    }

    /**
     * Get the step description.
     *
     * @return The description string
     */
    public String getDescription() {
	String description = getCalcCustomizerContext().getResourceString(getResourcePrefix() + "Desc");

	// Get the description parameters.
	String[] descriptionParams = getDescriptionParams();

	// If parameters exist to apply to the description, do so.
	if (descriptionParams != null) {
	    // Same formatting rule as the title. The resource key is the prefix plus "Desc".
	    description = MessageFormat.format(description, (Object[])descriptionParams);
	}

	return description;
    }

    /**
     * Get the resources prefix for the model.
     *
     * @return The resources prefix
     */
    abstract public String getResourcePrefix();

    protected MDMeasure[] getMDMeasures() throws MetadataManagerException {
	CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();
        MDMeasure[] mdMeasures = null;
        Query queryFilter = calcCustomizerContext.getQueryFilter();
        if (queryFilter != null) {
            String[] measures = queryFilter.getMeasures();
            if (measures != null) {
		// When the context's dimension is not the measure dimension, only filter measures that are
		// dimensioned by that dimension are kept, in filter order. IDs not found among them are
		// dropped.
		if (isMeasureDimension()) {
		    mdMeasures = new MDMeasure[measures.length];
		    for (int i = 0; i < measures.length; i++) {
			mdMeasures[i] = calcCustomizerContext.getMetadataManager().getMeasureByUniqueID(measures[i]);
		    }
		} else {
		    // Obtain measures designed against selected dimension only.
		    MDDimension[] mdDimensions = new MDDimension[1];
		    mdDimensions[0] = calcCustomizerContext.getMDDimension(calcCustomizerContext.getDimension());
		    MDMeasure[] mdms = calcCustomizerContext.getMetadataManager().measuresOfDimensions(mdDimensions, "Union");
		    // Remove the measures from the total list that are not found in the query filter.
		    Vector measureAry = new Vector();
		    for (int i = 0; i < measures.length; i++) {
			for (int j = 0; j < mdms.length; j++) {
			    if (mdms[j].getUniqueID().equals(measures[i])) {
				measureAry.addElement(mdms[j]);
				break;
			    }
			}
		    }
		    // Store the filtered measures.
		    mdMeasures = new MDMeasure[measureAry.size()];
		    for (int i = 0; i < mdMeasures.length; i++) {
			mdMeasures[i] = (MDMeasure)measureAry.elementAt(i);
		    }
		}
            }
        }
	// With no query filter, or a filter without measures, all measures are used (or all measures
	// of the current dimension).
	if (mdMeasures == null) {
	    if (isMeasureDimension()) {
		mdMeasures = calcCustomizerContext.getMetadataManager().getMeasures();
	    } else {
		MDDimension[] mdDimensions = new MDDimension[1];
		mdDimensions[0] = calcCustomizerContext.getMDDimension(calcCustomizerContext.getDimension());
		mdMeasures = calcCustomizerContext.getMetadataManager().measuresOfDimensions(mdDimensions, "Union");
	    }
	}
	return mdMeasures;
    }
    
    /**
     * Get the measure operands based on the calculation step and the query
     * access filter.
     *
     * @param maxChoiceCount The operand count
     * @return A List value containing the measure operands
     * @see #getDimensionMemberOperands
     */
    protected List getMeasureOperands(int maxChoiceCount) {
        List operands;
        CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();

	CalcStep calcStep = calcCustomizerContext.getCalcStep();

	String dimFilter = null;
	if (calcStep != null) {
	    dimFilter = getOperandDimFilter(calcStep);
	}

	operands = null;
	if (calcCustomizerContext.getQueryFilter() != null) {
	    operands = getSelectedOperands(calcCustomizerContext.getDimension(), maxChoiceCount);
	    if (dimFilter != null) {
		Vector filtered = new Vector();
		for (int i=0; i<operands.size(); i++) {
		    DimensionMember dim = (DimensionMember) operands.get(i);
		    MDMeasure measure = null; 
		    try {
			measure = calcCustomizerContext.getMetadataManager().getMeasureByUniqueID(dim.getDimMemberID());
		    } catch (MetadataManagerException e) {
			calcCustomizerContext.getErrorHandler().
			    error(e, getClass().getName(), "getMeasureOperands()");
		    }
		    // Only measures dimensioned by dimFilter survive. A member whose measure lookup fails
		    // is reported and then dropped.
		    if ((measure != null) && DataUtils.isDimensionedBy(measure, dimFilter)) {
			filtered.addElement(dim);
		    }
		}
		operands = filtered;
	    }
	} else {
	    Vector filtered = new Vector();
	    // Without a query filter, members come straight from metadata, with dimFilter passed as
	    // the restriction (null means none).
	    DataUtils.getMeasures(maxChoiceCount,
				  calcCustomizerContext.getMetadataManager(),
				  calcCustomizerContext.getDisplayMemberLabelType(),
				  filtered,
				  dimFilter,
				  true);
	    operands = filtered;
	}

        return operands;
    }

    /**
     * Get the dimension member operands based on the calculation step and the
     * query access filter.
     *
     * @param maxChoiceCount The operand count
     * @return A List value containing the dimension member operands
     * @see #getMeasureOperands
     */
    protected List getDimensionMemberOperands( int maxChoiceCount ) {
	CalcCustomizerContext calcCustomizerContext =
            getCalcCustomizerContext();

        QueryAccess qdrAccess =
            calcCustomizerContext.getSelectedQueryAccess();
        
        // A selected query access with no selection for the current dimension is treated as
        // absent. Members then come from the available query access for the current hierarchy.
        if ((qdrAccess != null) &&
            (qdrAccess.getSelection(calcCustomizerContext.getDimension()) == null)) {
            qdrAccess = null;
        }
	
	List operands = null;

        try {
	    if (qdrAccess == null) {
		qdrAccess =
		    calcCustomizerContext.getAvailableQueryAccess(getCurrentHierarchy());
	    }

	    if (qdrAccess != null) {
		QueryAccessUtilities queryAccessUtilities;

		queryAccessUtilities =
		    new QueryAccessUtilities(qdrAccess, 
					     null,
					     calcCustomizerContext.
					     getQueryManager().
					     getErrorHandler());

		operands =
		    queryAccessUtilities.getValues(calcCustomizerContext.getDimension(), 
						   getCurrentHierarchy(), 
						   maxChoiceCount,
						   calcCustomizerContext.getMetadataManager(),
						   calcCustomizerContext.getDisplayMemberLabelType()); 
            }
	} catch (MetadataManagerException ex) {
            calcCustomizerContext.getErrorHandler().
		error(ex, getClass().getName(), "getDimensionMemberOperands()");
            // Metadata and thin errors are reported and turned into an empty list. A null query
            // access still yields null.
            operands = new ArrayList();
	} catch (ThinException ex) {
            calcCustomizerContext.getErrorHandler().
		error(ex, getClass().getName(), "getDimensionMemberOperands()");
            operands = new ArrayList();
        }
        
	return operands;
    }

    /**
     * Initialize the number format.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     */
    protected void setNumberFormatDefault( CalcCustomizerContext calcCustomizerContext, 
					   CalcStep calcStep ) {
	// The default index selects from two parallel arrays, so the format strings and categories
	// must stay aligned and share that index.
	String fmtStr = calcCustomizerContext.getNumberFormats()[calcCustomizerContext.getDefaultNumberFormatIndex()];
	int fmtCategory = calcCustomizerContext.getNumberFormatCategories()[calcCustomizerContext.getDefaultNumberFormatIndex()];
	if (calcStep != null) {
	    calcStep.setNumberFormatString(fmtStr);
	    // The format type is fixed to "BIBeans" whenever a default is applied.
	    calcStep.setNumberFormatType("BIBeans");
	    calcStep.setNumberFormatCategory(fmtCategory);
        }
    }

    /**
     * Initialize the percent number format.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     */
    protected void setNumberFormatPercent( CalcCustomizerContext calcCustomizerContext,
					   CalcStep calcStep ) {
	String fmtStr = calcCustomizerContext.getNumberFormats()[calcCustomizerContext.getDefaultNumberFormatPercentIndex()];
	int fmtCategory = calcCustomizerContext.getNumberFormatCategories()[calcCustomizerContext.getDefaultNumberFormatPercentIndex()];
	if (calcStep != null) {
	    calcStep.setNumberFormatString(fmtStr);
	    calcStep.setNumberFormatType("BIBeans");
	    calcStep.setNumberFormatCategory(fmtCategory);
        }
    }
    
    /**
     * Apply operands in the QDR (Query Data Request).
     *
     * @param calcStep The calculation step
     * @param operands The array of QDRs to be applied
     */
    protected void setQDROperands(CalcStep calcStep, 
                                  CalcValue[] operands) {
	CalcValue operand1 = null;
	// The base model applies only the first operand. A null first operand leaves the step's
	// existing operand in place, so callers building two operands depend on subclasses overriding
	// this.
	if (operands.length>0) {
	    operand1 = operands[0];
	}
	if (operand1 != null) {
	    calcStep.setOperand(operand1);
	}
    }

    protected CalcValue[] filterQDROperands(CalcStep calcStep, CalcValue[] operands) throws ThinException {
	List origOperands = null;
	CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();
	if (isMeasureDimension()) {
	    String dimFilter = getOperandDimFilter(calcStep);
	    if (dimFilter != null) {
		for (int i=0; i<operands.length; i++) {
		    CalcValue qdr = operands[i];
		    if (qdr != null) {
			String dimMemberID = CalcUtils.getDimMemberIDFromCalcValue(calcCustomizerContext.getDimension(), qdr);
			if (!DataUtils.isDimensionedBy(calcCustomizerContext.getMetadataManager(), dimMemberID, dimFilter)) {
			    DimensionMember dim = null;
			    if (origOperands==null) {
				// The replacement list is fetched at most once, and only when some operand fails
				// the filter. It is asked for as many members as there are operands so that
				// position i can be matched.
				origOperands = getOperands(operands.length);
			    }
			    // A rejected operand is replaced by the member at the same position, or else by
			    // the first member. If no member is available it becomes null. The array passed in
			    // is modified in place and returned.
			    if (origOperands.size()>i) {
				dim = (DimensionMember) origOperands.get(i);
			    } else if (origOperands.size()>0) {
				dim = (DimensionMember) origOperands.get(0);
			    }
			    if (dim != null) {
				try {
				    // The replacement QDR is built from the member that getOperands returned for
				    // that position.
				    operands[i] = new CalcValue(
					new OlapQDR(getMeasureDimensionID(),
						    calcCustomizerContext.getDimension(),
						    dim.getDimMemberID(),
						    dim.getHierarchyID(),
						    dim.getLevelID()));
				} catch (MetadataManagerException e) {
				    throw new ThinException(e.getMessage(), e);
				}
			    } else {
				operands[i] = null;
			    }
			}
		    }
		}
	    }
	}
	return operands;
    }

    /**
     * Populate a QDR operand (Query Data Request).
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The calculation step
     */
    protected void populateQDROperand( CalcCustomizerContext calcCustomizerContext,
				       CalcStep calcStep )
	     throws MetadataManagerException {
	List operands = getOperands(1);
	
	// With no members the step keeps whatever operand it had.
	if (operands.size()==0) {
	    return;
	}
	
	DimensionMember dim = null;
	if (operands.size()>0) {
	    dim = (DimensionMember) operands.get(0);
	}
	CalcValue tmpQdr1 = null;
	if (dim != null) {
	    tmpQdr1 = new CalcValue(
		new OlapQDR(getMeasureDimensionID(),
			    calcCustomizerContext.getDimension(),
			    dim.getDimMemberID(),
			    dim.getHierarchyID(),
			    dim.getLevelID()));
	}

	CalcValue[] tmpQdr = new CalcValue[1];
	tmpQdr[0] = tmpQdr1;
	setQDROperands(calcStep, tmpQdr);
    }

    /**
     * Populate two QDRs operands (Query Data Request).
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     */
    protected void populateQDROperands( CalcCustomizerContext calcCustomizerContext,
					CalcStep calcStep )
	     throws MetadataManagerException {
	List operands = getOperands(2);
	
	if (operands.size()==0) {
	    return;
	}

	DimensionMember dim1;
	DimensionMember dim2;

	if (operands.size()==1) {
	    // A single available member is used for both operands.
	    dim1 = dim2 = (DimensionMember) operands.get(0);
	} else {
	    dim1 = (DimensionMember) operands.get(0);
	    dim2 = (DimensionMember) operands.get(1);
	}
	
	CalcValue tmpQdr1 = new CalcValue(
			new OlapQDR(getMeasureDimensionID(),
				    calcCustomizerContext.getDimension(),
				    dim1.getDimMemberID(),
				    dim1.getHierarchyID(),
				    dim1.getLevelID()));
	CalcValue tmpQdr2 = new CalcValue(
			new OlapQDR(getMeasureDimensionID(),
				    calcCustomizerContext.getDimension(),
				    dim2.getDimMemberID(),
				    dim2.getHierarchyID(),
				    dim2.getLevelID()));
	CalcValue[] tmpQdr = new CalcValue[2];
	tmpQdr[0] = tmpQdr1;
	tmpQdr[1] = tmpQdr2;
	setQDROperands(calcStep, tmpQdr);
    }

    /**
     * Populate and initialize the calculation step operands.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     * @param sourceCalcStep The source calculation step
     */
    protected void updateOperands(CalcCustomizerContext calcCustomizerContext,
				  CalcStep calcStep,
				  CalcStep sourceCalcStep) throws ThinException {
	// Without a source step the target's operands are left unchanged.
	if (sourceCalcStep==null) {
	    return;
	}

	// The operands are read from the source step but filtered and applied to the target step.
	List operands = getOperands(sourceCalcStep,
				    false,
				    true,
				    false);

	CalcValue[] qdrOperands = new CalcValue[operands.size()];
	for (int i=0; i<operands.size(); i++) {
	    qdrOperands[i] = (CalcValue) operands.get(i);
	}
	
	qdrOperands = filterQDROperands(calcStep, qdrOperands);
	
	setQDROperands(calcStep, qdrOperands);
    }

    /**
     * Get the default dimension ID for the specified calculation type.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param isTime         True if a time calculation step
     * @return The default dimension ID
     */
    protected String getDefaultDimensionID(CalcCustomizerContext calcCustomizerContext,
					   boolean isTime) throws MetadataManagerException {
	String dimID = null;

	if (isTime) {
	    List dims = getTimeDimensions();
            if ((dims!=null) && (dims.size()>0)) {
		// The first time dimension found across the measures is the default.
		dimID = (String) dims.get(0);
	    }
	} else {
	    String[] dims = getDimensions();
	    if ((dims!=null) && (dims.length>0)) {
		// The first available dimension is the default, and null means none.
		dimID = dims[0];
	    }
	}

	return dimID;
    }

    /**
     * Get a value indicating if the lowest level is the default.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     * @param isTime         True if a time calculation step
     * @return True of the lowest level is the default otherwise false
     */
    protected boolean isLowestLevelDefault(CalcCustomizerContext calcCustomizerContext,
					   CalcStep calcStep,
					   boolean isTime) {
	// False by default, so new levels start at the top of the hierarchy. Subclasses override this
	// to start at the lowest level.
	return false;
    }

    /**
     * Get the dimension member operand based on the calculation step and the
     * query access filter.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     * @param sourceCalcStep The source calculation step
     * @param isTime         True if a time calcuation step
     */
    protected void populateDimensionMember( CalcCustomizerContext calcCustomizerContext,
    					    CalcStep calcStep,
    					    CalcStep sourceCalcStep,
    					    boolean isTime )
            	        throws MetadataManagerException {
	CalcValue operand = null;
	if (sourceCalcStep != null) {
	    String sourceStepDim = getStepDimension(sourceCalcStep, isTime);
	    String sourceStepHier = getStepHierarchy(sourceCalcStep, isTime);
	    if ((sourceStepDim != null) && (sourceStepHier != null)) {
		String stepDim = getStepDimension(calcStep, false);
		String stepHier = getStepHierarchy(calcStep, false);
		if ((sourceStepDim.equals(stepDim)) &&
		    (sourceStepHier.equals(stepHier))) {
		    // The source operand is reused only when the source's dimension and hierarchy (read
		    // with isTime) equal the target's non-time dimension and hierarchy.
		    operand = sourceCalcStep.getOperandDimMember();
		}
	    }
	}
	if (operand==null) {
	    String dimID = getStepDimension(calcStep, isTime);
	    String hierID = getStepHierarchy(calcStep, isTime);

	    // The fallback takes the first of up to 21 members of the step's dimension and hierarchy.
	    // If there are none, the step's member operand is left as it was.
	    List l = getOperands(dimID,
				 hierID,
				 21);
	    DimensionMember dim = null;
	    if (l.size()>0) {
		dim = (DimensionMember) l.get(0);
		OlapQDR qdr =
		    new OlapQDR(getMeasureDimensionID(),
				dimID,
				dim.getDimMemberID(),
				dim.getHierarchyID(),
				dim.getLevelID());
		operand = new CalcValue(qdr);
		calcStep.setOperandDimMember(operand);
	    }
	} else {
	    calcStep.setOperandDimMember(operand);
	}
    }

    /**
     * Get the member type from the calculation step.
     *
     * @param calcCustomizerContext  The calculation customizer context
     * @param calcStep       The target calculation step
     * @param sourceCalcStep The source calculation step
     */
    protected void populateMemberType(CalcCustomizerContext calcCustomizerContext,
				      CalcStep calcStep,
				      CalcStep sourceCalcStep)
    {
	String memberType = null;
	CalcValue operand = null;

	if (sourceCalcStep != null) {
	    operand = sourceCalcStep.getOperandMemberType();
	    if (operand != null) {
		memberType = operand.getValueString();
	    }
	}

	// The source member type is carried over only if the target step supports it. Otherwise the
	// default from getDefaultMemberType is used, which may be null and is still wrapped in a
	// CalcValue.
	if (calcStep.isOperandMemberTypeSupported(memberType) == false) {
	    memberType = getDefaultMemberType();
	}

	calcStep.setOperandMemberType(new CalcValue(memberType));
    }

    /**
     * Get the default member type.
     *
     * @return The member type.  Null indicates no default member type should
     * be used.
     */
    protected String getDefaultMemberType() {
	// Null means no default member type.
	return null;
    }

    /**
     * Get the calculation step name.
     *
     * @return The calculation step name
     */
    protected String getCalcStepName(CalcStep calcStep) {
        // The base name depends only on the resource prefix. calcStep is there for overriding
        // models.
        return getCalcCustomizerContext().getResourceString(getResourcePrefix() + "Name");
    }

    /**
     * Get the parameters for the title.
     *
     * @return An array containing the title parameters otherwise null
     */
    protected String[] getTitleParams() {
	return null;
    }

    /**
     * Get the parameters for the description.
     *
     * @return An array containing the description parameters otherwise null
     */
    protected String[] getDescriptionParams() {
	return null;
    }
    
    /**
     * Determine if the given dimension is of type Measure.
     *
     * @param mdDimID  measure group or dim id to check.
     * @return <code>true</code> if the dimension is of type Measure,
     *         otherwise <code>false</code>.
     */
    protected boolean isMeasureDimension(String mdDimID, ErrorHandler errorHandler) {
	boolean result = false;
	String measureDimID = null;
	try {
	    measureDimID = getMeasureDimensionID();
	} catch (MetadataManagerException e) {
	    if (errorHandler != null) {
		errorHandler.error(e, getClass().getName(), "isMeasureDimension");
	    }
	}
	// A failed lookup of the measure dimension makes every ID compare as not the measure
	// dimension.
	if ((measureDimID != null) && measureDimID.equals(mdDimID)) {
	    result = true;
	}
	return result;
    }
    
    /**
     *  Removes from the list all measures that are always hidden from the
     *  end user.
     */
    protected Vector removeHiddenMeasures(MetadataManager mgr,
					  Vector mItems) {
        if ((mgr != null) && (mItems != null)) {
            // Walk the list from the end so that remove(idx) only shifts entries that have already
            // been checked. A member whose metadata lookup throws is kept.
            for (int idx = mItems.size() - 1; idx >= 0; idx--) {
                DimensionMember dim = (DimensionMember)mItems.get(idx);
                if (dim != null) {
                    MDObject mdObj = null;
                    try {
                        mdObj = mgr.getMDObject("Unique ID",
						dim.getDimMemberID(),
						"Measure");
                        if (mdObj != null) {
                            String val = mdObj.getStrPropertyValue("hidden");
                            if ("hide always".equals(val)) {
                                mItems.remove(idx);
                            }
                        }
                    } catch (MetadataManagerException ex) {
                    }
                }
            }
        }
        return mItems;
    }

    /**
     * Get the available measures.
     *
     * @return An array containing the available measures.
     * @exception MetadataManagerException 
     * @see oracle.dss.metadataManager.common.MDMeasure
     */
    protected MDMeasure[] getFilteredMDMeasures() throws MetadataManagerException {
	MDMeasure[] mdMeasures = null;
	// While editing a step on the measure dimension whose operand names a measure, the dimension
	// list is restricted to that one measure's dimensionality. Any lookup failure leaves
	// mdMeasures null and falls back to the general list.
	if (isMeasureDimension()) {
	    CalcStep calcStep = getCalcCustomizerContext().getCalcStep();
	    if (calcStep != null) {
		CalcValue calcValue = calcStep.getOperand();
		if (calcValue != null) {
		    String measureID = calcValue.getValueDimensionMember();
		    if (measureID != null) {
			try {
			    MDMeasure measure = getCalcCustomizerContext().getMetadataManager().getMeasureByUniqueID(measureID);
			    if (measure != null) {
				mdMeasures = new MDMeasure[]{measure};
			    }
			} catch (Exception e) {
			    // Ignored; falls back to the full measure list below.
			}
		    }
		}
	    }
	}

	if (mdMeasures == null) {
	    mdMeasures = getMDMeasures();
	}

	return mdMeasures;
    }

    /**
     * Get a value indicating if the dimension/measure and hierarchy are related.
     *
     * @param dimOrMeasGroupID The dimension/measure group ID
     * @param hierarchyID The hierarchy ID
     * @return True if the dimension and hierarchy are related otherwise false.
     */
    protected boolean isSameDimension(String dimOrMeasGroupID, String hierarchyID) {
	boolean result = false;
	if ((dimOrMeasGroupID != null) && (hierarchyID != null)) {
	    try {
		CalcCustomizerContext calcCustomizerContext = getCalcCustomizerContext();
		if (calcCustomizerContext != null) {
		    String dimOrMeasGroupID2 = null;
		    MDHierarchy hierarchy = calcCustomizerContext.getMetadataManager().getHierarchyByUniqueID(hierarchyID);
		    if (hierarchy != null) {
			MDDimension dimOrMeasGroup = hierarchy.getDimension();
			if (dimOrMeasGroup != null) {
			    dimOrMeasGroupID2 = dimOrMeasGroup.getUniqueID();
			}
		    }
		    // An unknown hierarchy, a hierarchy without a dimension, or any exception gives false.
		    result = dimOrMeasGroupID.equals(dimOrMeasGroupID2);
		}
	    } catch (Exception e) {
		// Treated as not related.
	    }
	}
	return result;
    }


}
