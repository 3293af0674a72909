/*
 * Holds the operands of a share calculation step: a measure, a share dimension, a hierarchy, a
 * share dimension member, a member and a member type, each kept as a CalcValue. The generic
 * operand accessors inherited from CalcStep are mapped onto these share fields, so base-class code
 * can read and write them without knowing this subclass. The setters either create a new CalcValue
 * from the argument or overwrite the type and value of the one already held. getXML writes each
 * operand as a named child property after the base properties, and setXML reads them back in the
 * same order. When the member type is "DimMember", the share dimension member also takes part in
 * member dependencies and member renaming.
 */
package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.datautil.DataUtils;
import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

public
class RelationshipShareStep extends CalcStep 
	implements Cloneable, Serializable, Persistable
{

	/**
	 * Defines the member type as the total for the dimension.
	 */
	public static final String	MEMBERTYPE_TOTAL		= "Total";

	/**
	 * Defines the member type as the parent of the member.
	 */
	public static final String	MEMBERTYPE_PARENT		= "Parent";

	/**
	 * Defines the member type as the level of the member.
	 */
	public static final String	MEMBERTYPE_LEVEL		= "Level";

	/**
	 * Defines the member type as an alternative member for the same level.
	 */
	public static final String	MEMBERTYPE_DIMMEMBER	= "DimMember";
	
	/**
	 * Returned by getViewClassName as the view for this step.
	 */
	private static String						VIEW_CLASS_NAME				= "oracle.dss.calculation.client.calcStepView.RelationshipShareStepView";

	/**
	 * Used by getEvaluatorClassName only when the base class still reports its own default
	 * evaluator name.
	 */
	private static String						EVALUATOR_CLASS_NAME		= "oracle.dss.dataSource.calcStepEvaluator.RelationshipShareStepEvaluator";

    /**
     * Property names under which addOperandElement writes each operand and setOperandElement reads
     * it back; changing one makes saved XML with the old name unreadable for that operand.
     */
    private static final String CALCSTEP_MEASUREOPERAND = "MeasureOperand";
    private static final String CALCSTEP_SHAREDIMENSIONOPERAND = "ShareDimensionOperand";
    private static final String CALCSTEP_DIMENSIONMEMBEROPERAND = "DimensionMemberOperand";
    private static final String CALCSTEP_HIERARCHYOPERAND = "HierarchyOperand";
    private static final String CALCSTEP_MEMBEROPERAND = "MemberOperand";
    private static final String CALCSTEP_MEMBERTYPEOPERAND = "MemberTypeOperand";

	/**
	 * The measure being shared; getOperand returns it, and its measure ID is the only ID reported
	 * by getDependentIDs().
	 */
	protected CalcValue				m_measure					= null;

	/**
	 * Share dimension, also exposed as the operand dimension; getMemberDependencies and
	 * replaceDimensionMembers use its value to pick the QDR entry.
	 */
	protected CalcValue				m_dimension					= null;

	protected CalcValue				m_dimensionMember			= null;

	/**
	 * Holds either a plain member string or a QDR; code that reads it checks which with instanceof
	 * before extracting a member name.
	 */
	protected CalcValue				m_shareDimensionMember		= null;

	protected CalcValue				m_hierarchy					= null;

	protected CalcValue				m_member					= null;

	protected CalcValue				m_memberType				= null;

	/**
	 * Reused wrapper that getOperandDimMember refills on each call, so every caller gets the same
	 * CalcValue instance.
	 */
	protected CalcValue				m_calcValueQDR				= null;

	/**
	 * Reset and rebuilt on every call to getOperandDimensionMember.
	 */
	protected OlapQDR				m_olapQDR					= null;

	/**
	 * Shared buffer for translating the member type in both directions; setOperandMemberType hands
	 * it to setShareMemberType, and getOperandMemberType overwrites it.
	 */
	protected CalcValue				m_calcValueMemberType		= null;

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#getDependentIDs()
	 */
	public Vector getDependentIDs() {
		// Always a one-element vector holding the ID of the share measure.
		Vector v = new Vector();
		v.addElement(getMeasureID(getShareMeasure()));

		return v;
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setDependentIDs(java.util.Vector)
	 */
	public void setDependentIDs(Vector v) {
		// Only the first element is used; any later elements are ignored.
		if ((v != null) && !v.isEmpty()) {
			updateCalcValue(getShareMeasure(), (String) v.elementAt(0));
		}
	}

	public Object clone() {
		// super.clone copies field references, so each non-null operand below is replaced by its
		// own clone; edits to those operands in the copy then do not reach the original.
		RelationshipShareStep result = (RelationshipShareStep) super.clone();

		if (m_measure != null) {
			result.m_measure = (CalcValue) m_measure.clone();
		}
		if (m_dimension != null) {
			result.m_dimension = (CalcValue) m_dimension.clone();
		}
		if (m_shareDimensionMember != null) {
			result.m_shareDimensionMember = (CalcValue) m_shareDimensionMember
				.clone();
		}
		if (m_hierarchy != null) {
			result.m_hierarchy = (CalcValue) m_hierarchy.clone();
		}
		if (m_member != null) {
			result.m_member = (CalcValue) m_member.clone();
		}
		if (m_memberType != null) {
			result.m_memberType = (CalcValue) m_memberType.clone();
		}

		return result;
	}

	/**
	 * Overridden for dimension and hierarchy
	 * property access
	 */
	public Object getValidationProperty(String name) {
		Object obj = null;

		// "dimension" and "hierarchy" are answered from the share fields as value strings, or null
		// when unset; every other name falls through to the base class.
		if ("dimension".equals(name)) {
			if (getShareDimension() != null) {
				obj = getShareDimension().getValueString();
			}
		} else if ("hierarchy".equals(name)) {
			if (getShareHierarchy() != null) {
				obj = getShareHierarchy().getValueString();
			}
		} else {
			obj = super.getValidationProperty(name);
		}

		return obj;
	}

	public boolean equals(Object obj) {
		boolean retval = false;

		if (obj != null && obj instanceof RelationshipShareStep)
		{
			RelationshipShareStep step = (RelationshipShareStep) obj;
			// Equal only when the base state and all six share operands match, each compared with
			// Utility.compareObj.
			retval = super.equals(obj)
					&& Utility.compareObj(m_measure, step.getShareMeasure())
					&& Utility.compareObj(m_dimension,
							step.getShareDimension())
					&& Utility.compareObj(m_shareDimensionMember,
							step.getShareDimensionMember())
					&& Utility.compareObj(m_hierarchy, step.getShareHierarchy())
					&& Utility.compareObj(m_member, step.getShareMember())
					&& Utility.compareObj(m_memberType, step
							.getShareMemberType());
		}

		return retval;
	}

	/**
	 * Retrieves the dependencies based on member: ID or member: level
	 * @returns Vector
	 */
	public Vector getDependentIDs(String depID) {
		// Collects the measure dependency IDs of the share measure for the given dependency ID.
		return getCalcValueMeasureDependencyIDs(getShareMeasure(), depID);
	}

	/**
	 * Sets the dependencies for member: ID and member: level
	 */
	public Vector setDependentIDs(String id, Vector ret) {
		// Consumes the first ID: for ["M1","M2"] the measure is updated to M1 and ["M2"] is
		// returned.
		if ((ret != null) && !ret.isEmpty()) {
			updateCalcValue(getShareMeasure(), (String) ret.elementAt(0));
			ret.removeElementAt(0);
		}
		return ret;
	}

	/**
	 * Applies only if the CalcValue member type is "DimMember". 
	 * @see oracle.dss.selection.calcStep.CalcStep#getMemberDependencies()
	 */
	public Vector getMemberDependencies() {
		Vector ret = super.getMemberDependencies();

		// Member dependencies grow only when the stored member type is the raw value "DimMember",
		// not the "MEMBERTYPE_DIMMEMBER" name.
		String memType = getShareMemberType() != null ? (String) getShareMemberType().getValue() : null;
		if (memType != null && memType.equals(MEMBERTYPE_DIMMEMBER)) {
			String dimension = (String) getShareDimension().getValue();
			String member = null;
			// For a QDR value, the member is taken from the entry for the share dimension, and
			// only when that entry has type 0.
			if (getShareDimensionMember().getValue() instanceof QDR) {
				QDR value = (QDR) getShareDimensionMember().getValue();
				QDRMember qdrMember = value.getDimMember(dimension);
				if (qdrMember.getType() == 0)
					member = (String) qdrMember.getData();
			} else {
				member = (String) getShareDimensionMember().getValue();
			}

			// Dependency in "dimension:member" form, e.g. dimension "GEO" and member "US" give
			// "GEO:US"; it is added only if not already present.
			String dimensionID = dimension + ":" + member;

			if (!ret.contains(dimensionID)) {
				ret.addElement(dimensionID);
			}
		}

		return ret;
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#replaceDimensionMembers(java.util.Vector,
	 *      java.util.Vector, java.util.Vector)
	 */
	public void replaceDimensionMembers(Vector dimensions, Vector oldMembers,
			Vector newMembers) {
		// The base class replaces its own members first; this method then handles the share
		// dimension member.
		super.replaceDimensionMembers(dimensions, oldMembers, newMembers);
		
		String memType = getShareMemberType() != null ? (String) getShareMemberType().getValue() : null;
		if (memType != null && memType.equals(MEMBERTYPE_DIMMEMBER)) {
			
			String dim = (String) getShareDimension().getValue();
			String mem = null;
			if (getShareDimensionMember().getValue() instanceof QDR) {
				QDR value = (QDR) getShareDimensionMember().getValue();
				QDRMember qdrMember = value.getDimMember(dim);
				if (qdrMember.getType() == 0)
					mem = (String) qdrMember.getData();
			} else {
				mem = (String) getShareDimensionMember().getValue();
			}
			// The three vectors are parallel, index i pairing a dimension with its old and new
			// member; only the first index matching both member and dimension is applied, and the
			// new member replaces the whole stored value.
			for (int i = 0; i < oldMembers.size(); i++) {
				if (oldMembers.elementAt(i).equals(mem)
						&& dimensions.elementAt(i).equals(dim)) {

					getShareDimensionMember().setValue(newMembers.elementAt(i));
					break;
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see oracle.dss.selection.calcStep.CalcStep#areMemberLevelPropertiesSet(oracle.dss.selection.MetadataInfo,
	 *      java.lang.String, java.lang.String, java.util.Vector)
	 */
	public Vector areMemberLevelPropertiesSet(MetadataInfo info,
			String dimension, String hierarchy, Vector levelStructs)
			throws SelectionException {
		// Info is kept in m_info before the base call, which receives the same object.
		m_info = info;
		String newDimension = dimension;
		String newHierarchy = hierarchy;

		// A share dimension or hierarchy overrides the passed-in argument only when its value is a
		// String.
		if (getOperandDimension() != null
				&& getOperandDimension().getValue() instanceof String) {
			newDimension = getOperandDimension().getValueString();
		}

		if (getOperandHierarchy() != null
				&& getOperandHierarchy().getValue() instanceof String) {
			newHierarchy = getOperandHierarchy().getValueString();
		}

		Vector retValue = super.areMemberLevelPropertiesSet(m_info,
				newDimension, newHierarchy, levelStructs);

		CalcValue dim = getShareDimensionMember();

		if (dim != null) {
			// The share dimension member adds its own level structures to the vector returned by
			// the base class.
			retValue = getLevelStructForCalcValue(dim, m_info, newDimension,
					newHierarchy, retValue);
		}

		return retValue;
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setMemberLevels(oracle.dss.selection.MemberLevelStruct.Structure)
	 */
	public void setMemberLevels(MemberLevelStruct.Structure structure) {
		// Acts only when both members and levels are non-empty; only the first member and first
		// level are used.
		if (structure.getMembers() != null
				&& structure.getMembers().size() > 0
				&& structure.getLevels() != null
				&& structure.getLevels().size() > 0) {
			OlapQDR qdr = new OlapQDR(null, structure.getDimension(), (String) structure
					.getMembers().elementAt(0), structure.getHierarchy(),
					(String) structure.getLevels().elementAt(0));
			CalcValue value = new CalcValue(qdr);
			setShareDimensionMember(value);
		}
	}

	public Class getEvaluatorClass() throws SelectionException {

		return _getEvaluatorClass(getEvaluatorClassName());
	}

	public String getEvaluatorClassName() {
		String evaluatorClassName = super.getEvaluatorClassName();
		// Only the base default evaluator name is swapped for this step's evaluator; any other
		// name is returned unchanged.
		if (CalcStep.EVALUATOR_CLASS_NAME.equals(evaluatorClassName)) {
			evaluatorClassName = EVALUATOR_CLASS_NAME;
		}

		return evaluatorClassName;
	}

	public  CalcValue getShareDimension() {
		return m_dimension;
	}

	public  CalcValue getShareDimensionMember() {
		return m_shareDimensionMember;
	}

	public  CalcValue getShareHierarchy() {
		return m_hierarchy;
	}

	public CalcValue getShareMeasure() {
		return m_measure;
	}

	public  CalcValue getShareMember() {
		return m_member;
	}

	public  CalcValue getShareMemberType() {
		return m_memberType;
	}

    public String getViewClassName()
    {
        return VIEW_CLASS_NAME;
    }


    /**
     * Each share setter follows the same pattern: null clears the field, the first non-null value
     * creates a new CalcValue from the argument, and later values overwrite type and value in the
     * held instance.
     */
    public  void setShareDimension(CalcValue value) {
		if (null == value) {
			m_dimension = value;
		} else if (m_dimension == null) {
			m_dimension = new CalcValue(value);
		} else {
			m_dimension.setType(value.getType());
			m_dimension.setValue(value.getValue());			
		}
	}

	public  void setShareDimensionMember(CalcValue value) {
		if (null == value) {
			m_shareDimensionMember = value;
		} else if (m_shareDimensionMember == null) {
			m_shareDimensionMember = new CalcValue(value);
		} else {
			m_shareDimensionMember.setType(value.getType());
			m_shareDimensionMember.setValue(value.getValue());			
		}
	}

	public  void setShareHierarchy(CalcValue value) {
		if (null == value) {
			m_hierarchy = value;
		} else if (m_hierarchy == null) {
			m_hierarchy = new CalcValue(value);
		} else {
			m_hierarchy.setType(value.getType());
			m_hierarchy.setValue(value.getValue());			
		}
	}

	public  void setShareMeasure(CalcValue value) {
		if (null == value) {
			m_measure = null;
		} else if (m_measure == null) {
			m_measure = new CalcValue(value);
		} else {
			m_measure.setType(value.getType());
			m_measure.setValue(value.getValue());			
		}
	}

	public  void setShareMember(CalcValue value) {
		if (null == value) {
			m_member = null;
		} else if (m_member == null) {
			m_member = new CalcValue(value);
		} else {
			m_member.setType(value.getType());
			m_member.setValue(value.getValue());			
		}
	}

	public  void setShareMemberType(CalcValue value) {
		if (null == value) {
			m_memberType = null;
		} else if (m_memberType == null) {
			m_memberType = new CalcValue(value);
		} else {
			m_memberType.setType(value.getType());
			m_memberType.setValue(value.getValue());			
		}
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#getOperand()
	 */
	public CalcValue getOperand() {
		return getShareMeasure();
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setOperand(oracle.dss.selection.calcStep.CalcValue)
	 */
	public void setOperand(CalcValue value) {
		setShareMeasure(value);
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#getOperandDimension()
	 */
	public CalcValue getOperandDimension() {
		return getShareDimension();
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setOperandDimension(oracle.dss.selection.calcStep.CalcValue)
	 */
	public void setOperandDimension(CalcValue dim) {
		setShareDimension(dim);
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setOperandDimension(java.lang.String)
	 */
	public void setOperandDimension(String dim) {
		// A dimension name is wrapped as a String-typed CalcValue; null clears the share
		// dimension.
		setOperandDimension(dim != null ? new CalcValue(dim, String.class)
				: null);
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#getOperandHierarchy()
	 */
	public CalcValue getOperandHierarchy() {
		return getShareHierarchy();
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setOperandHierarchy(oracle.dss.selection.calcStep.CalcValue)
	 */
	public void setOperandHierarchy(CalcValue hier) {
		setShareHierarchy(hier);
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setOperandHierarchy(java.lang.String)
	 */
	public void setOperandHierarchy(String hier) {
		// A hierarchy name is wrapped as a String-typed CalcValue; null clears the share
		// hierarchy.
		setOperandHierarchy(hier != null ? new CalcValue(hier, String.class)
				: null);
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#getOperandDimMember()
	 */
	public CalcValue getOperandDimMember() {
		// Rebuilt from the share fields on each call; when no dimension is set the cached wrapper
		// is dropped and null is returned.
		OlapQDR operand = getOperandDimensionMember();
		if (operand == null) {
			m_calcValueQDR = null;
		} else {
			if (m_calcValueQDR == null) {
				m_calcValueQDR = new CalcValue();
			}
			m_calcValueQDR.setType(OlapQDR.class);
			m_calcValueQDR.setValue(operand);
		}

		return m_calcValueQDR;
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setOperandDimMember(oracle.dss.selection.calcStep.CalcValue)
	 */
	public void setOperandDimMember(CalcValue dimMember) {
		Object object = null;
		if (dimMember != null) {
			object = dimMember.getValue();
		}
		OlapQDR operand = null;

		// A QDR value is split into dimension, hierarchy, level and member fields; any other
		// value, including null, is stored directly as the share dimension member.
		if (object instanceof QDR) {
			setOperandDimensionMember((QDR) object);
		} else {
			setShareDimensionMember(dimMember);
		}
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#getOperandMemberType()
	 */
	public CalcValue getOperandMemberType() {
		CalcValue memType = getShareMemberType();
		if (memType == null) {
			return null;
		}

		if (m_calcValueMemberType == null) {
			m_calcValueMemberType = new CalcValue();
		}
		// Stored raw values map to constant names, e.g. "Level" becomes "MEMBERTYPE_LEVEL"; any
		// other value passes through unchanged.
		String dim = memType.getValueString();
		if ("Level".equals(dim)) {
			dim = "MEMBERTYPE_LEVEL";
		} else if ("Parent".equals(dim)) {
			dim = "MEMBERTYPE_PARENT";
		} else if ("Total".equals(dim)) {
			dim = "MEMBERTYPE_TOTAL";
		} else if ("DimMember".equals(dim)) {
			dim = "MEMBERTYPE_DIMMEMBER";
		}
		m_calcValueMemberType.setType(memType.getType());
		m_calcValueMemberType.setValue(dim);

		return m_calcValueMemberType;
	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#setOperandMemberType(oracle.dss.selection.calcStep.CalcValue)
	 */
	public void setOperandMemberType(CalcValue memberType) {
		if (memberType == null) {
			setShareMemberType(null);
			m_calcValueMemberType = null;
			return;
		}

		if (m_calcValueMemberType == null) {
			m_calcValueMemberType = new CalcValue();
		}
		String mt = memberType.getValueString();

		// Reverse of getOperandMemberType: "MEMBERTYPE_PARENT" becomes "Parent"; unrecognised
		// strings are stored as given.
		if ("MEMBERTYPE_LEVEL".equals(mt)) {
			mt = "Level";
		} else if ("MEMBERTYPE_PARENT".equals(mt)) {
			mt = "Parent";
		} else if ("MEMBERTYPE_TOTAL".equals(mt)) {
			mt = "Total";
		} else if ("MEMBERTYPE_DIMMEMBER".equals(mt)) {
			mt = "DimMember";
		}
			
		m_calcValueMemberType.setType(memberType.getType());
		m_calcValueMemberType.setValue(mt);
		setShareMemberType(m_calcValueMemberType);

	}

	/**
	 * @see oracle.dss.selection.calcStep.CalcStep#isOperandMemberTypeSupported(java.lang.String)
	 */
	public boolean isOperandMemberTypeSupported(String memberType) {

		boolean supported = false;

		// Accepts only the four raw member type values such as "Total", not their "MEMBERTYPE_"
		// names.
		if (memberType != null
				&& (memberType.equals(MEMBERTYPE_TOTAL)
						|| memberType.equals(MEMBERTYPE_PARENT)
						|| memberType.equals(MEMBERTYPE_LEVEL)
						|| memberType.equals(MEMBERTYPE_DIMMEMBER))) {
			supported = true;
		}

		return supported;
	}
    
    public Object getXML(XMLContext context)
    {
        Object value = null;

        // Get the full properties set.
        value = super.getXML(context);
        // If the base class yields no node, no operands are written and null is returned.
        ObjectNode node = (ObjectNode)value; 
        if (null == node)
        {
            return null;
        }

        // Add all operand: measure, dimension, hierarchy,
        // shareDimensionMember, member, memberType.
        try
        {
            // Codes 2, 3, 7, 5, 8 and 9 select the measure, dimension, hierarchy, share dimension
            // member, member and member type in the switches of addOperandElement; if any operand
            // cannot be written, the whole result becomes null rather than a partial node.
            addOperandElement(context, node, 2);
            addOperandElement(context, node, 3);
            addOperandElement(context, node, 7);
            addOperandElement(context, node, 5);
            addOperandElement(context, node, 8);
            addOperandElement(context, node, 9);
        }
        catch(Exception e)
        {
        	node = null;
        }

        return node;
    }
    
    public void setXML(XMLContext context, Object value)
    {
        //Set the full properties set
        super.setXML(context, value);

        // Set all operand.
        ObjectNode node = null;
        try
        {
        	// Each operand is read in its own try, so one whose property lookup raises
        	// NoSuchPropertyException is skipped while the rest still load; any other exception is
        	// rethrown as a RuntimeException carrying only the message.
        	node = (ObjectNode)value;

            // Set the measure.
            try
            {
            	setOperandElement(context, node, 2);
            }
            catch(NoSuchPropertyException e)
            {    
            	//ignore
            }

            // Set the dimension.
            try
            {
            	setOperandElement(context, node, 3);
            }
            catch(NoSuchPropertyException e)
            {
            	//ignore
            }

            // Set the hierarchy.
            try
            {
            	setOperandElement(context, node, 7);
            }
            catch(NoSuchPropertyException e)
            {
            	//ignore
            }

            // Set the shareDimensionMember.
            try
            {
            	setOperandElement(context, node, 5);
            }
            catch(NoSuchPropertyException e)
            {
            	//ignore
            }

            // Set the member.
            try
            {
            	setOperandElement(context, node, 8);
            }
            catch(NoSuchPropertyException e)
            {
            	//ignore
            }

            // Set the memberType.
            try
            {
            	setOperandElement(context, node, 9);
            }
            catch(NoSuchPropertyException e)
            {
            	//ignore
            }
        }
        catch(Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }
    
    protected void addOperandElement(XMLContext context, ObjectNode objectNode, int operand) throws Exception 
    {   
        CalcValue operandValue = null;
    	Object result = null;
    	
        // Get the calcValue for the measure, dimension, dimensionMember,
        // hierarchy, member, memberType.
        switch (operand) 
        {
            case 2:
            { 
                operandValue = m_measure;
                if (m_measure != null)
                {
                    // Before the measure is written, its dependency ID is registered with the
                    // context; setOperandElement reverses this with getDependentID.
                    setDependentID(context, m_measure);
                }
            } break;
            case 3:
            { 
                operandValue = m_dimension;
            } break;
            case 5:
            { 
                operandValue = m_shareDimensionMember;
            } break;
            case 7:
            { 
                operandValue = m_hierarchy;
            } break;
            case 8:
            { 
                operandValue = m_member;
            } break;
            case 9:
            { 
                operandValue = m_memberType;
            } break;
        }

        // This null check comes after the first switch, so the measure's dependency may already be
        // registered when it throws.
        if (null == objectNode)
        {
            throw new java.lang.IllegalArgumentException();
        }
        ObjectNode node = getCalcValueXML(context, operandValue);
        if (null == node)
        {
            // A null node raises a plain Exception, which getXML turns into a null result.
            throw new Exception();
        }
        
        // Add the element to the Calcstep associated objectNode.        
        switch (operand)
        {
            case 2:
                objectNode.addProperty(CALCSTEP_MEASUREOPERAND, node);
                break;
            case 3:
                objectNode.addProperty(CALCSTEP_SHAREDIMENSIONOPERAND, node);
                break;
            case 5:
                objectNode.addProperty(CALCSTEP_DIMENSIONMEMBEROPERAND, node);
                break;
            case 7:
                objectNode.addProperty(CALCSTEP_HIERARCHYOPERAND, node);
                break;
            case 8:
                objectNode.addProperty(CALCSTEP_MEMBEROPERAND, node);
                break;
            case 9:
                objectNode.addProperty(CALCSTEP_MEMBERTYPEOPERAND, node);
                break;
        }
    }

    protected void setOperandElement(XMLContext context, ObjectNode objectNode, int operand) throws Exception
    {   
    	Object result = null;
        ObjectNode operandNode = null;

        if (null == objectNode)
        {
            throw new java.lang.IllegalArgumentException();
        }
        
        // Get the ObjectNode for the measure, dimension, dimensionMember,
        // hierarchy, member, memberType.
        switch (operand) 
        {
            case 2:
            { 
                // Operand codes match those of addOperandElement, each reading its own named
                // property.
                operandNode = objectNode.getPropertyValueAsObjectNode(CALCSTEP_MEASUREOPERAND);
            } break;
            case 3:
            { 
                operandNode = objectNode.getPropertyValueAsObjectNode(CALCSTEP_SHAREDIMENSIONOPERAND);
            } break;
            case 5:
            { 
                operandNode = objectNode.getPropertyValueAsObjectNode(CALCSTEP_DIMENSIONMEMBEROPERAND);
            } break;
            case 7:
            { 
                operandNode = objectNode.getPropertyValueAsObjectNode(CALCSTEP_HIERARCHYOPERAND);
            } break;
            case 8:
            { 
                operandNode = objectNode.getPropertyValueAsObjectNode(CALCSTEP_MEMBEROPERAND);
            } break;
            case 9:
            { 
                operandNode = objectNode.getPropertyValueAsObjectNode(CALCSTEP_MEMBERTYPEOPERAND);
            } break;
        }

        // Get the calcValue.
        CalcValue calcValue = getXMLCalcValue(context, operandNode);
        
        // Set the new calcValue for measure, dimension,sharedimensionmember,
        // hierarchy, member, memberType.
        switch (operand) 
        {
            case 2:
            { 
                // The measure passes through getDependentID with the context; the others are
                // assigned directly, so the CalcValue read from XML becomes the field itself
                // rather than going through the setters.
                m_measure = getDependentID(context, calcValue);
            } break;
            case 3:
            { 
                m_dimension = calcValue;
            } break;
            case 7:
            { 
                m_hierarchy = calcValue;
            } break;
            case 5:
            { 
                m_shareDimensionMember = calcValue;
            } break;
            case 8:
            { 
                m_member = calcValue;
            } break;
            case 9:
            { 
                m_memberType = calcValue;
            } break;
        }        
    }
	
	/* (non-Javadoc)
	 * @see oracle.dss.selection.calcStep.CalcStep#toString()
	 */
	public String toString() {
		// Appends each share operand on its own line after the base text.
		String retString = super.toString();
		String nl = "\n";
		
		retString += nl + "Share measure: " + m_measure;
		retString += nl + "Share dimension: " + m_dimension;
		retString += nl + "Share dimension member: " + m_shareDimensionMember;
		retString += nl + "Share hierarchy: " + m_hierarchy;
		retString += nl + "Share member: " + m_member;
		retString += nl + "Share member type: " + m_memberType;
		
		return retString;
	}

	/**
	 * @param qdr
	 */
	protected void setOperandDimensionMember(QDR qdr) {
		String dim = null;
		String hier = null;
		String level = null;
		String mem = null;

		if (qdr != null) {
			// Walks every dimension of the QDR; dimension and member are overwritten each time, so
			// the last dimension with a non-null member wins, while hierarchy and level change
			// only for an OlapQDRMember of type 0.
			Enumeration dims = qdr.getDimensions();

			while (dims.hasMoreElements()) {
				dim = (String) dims.nextElement();
				QDRMember qdrMember = qdr.getDimMember(dim);

				if (qdrMember != null) {
					mem = (String) qdrMember.getData();
					if (qdrMember instanceof OlapQDRMember) {
						if (qdrMember.getType() == 0) {
							hier = (String) ((OlapQDRMember) qdrMember)
									.getHierarchy();
							level = (String) ((OlapQDRMember) qdrMember)
									.getLevel();
						}
					}
				}
			}

			// Each field is set only when a value was found, so an absent part leaves the existing
			// field as it was; the level goes to the inherited operand level.
			if (dim != null) {
				setShareDimension(new CalcValue(dim));
			}

			if (hier != null) {
				setShareHierarchy(new CalcValue(hier));
			}

			if (level != null) {
				setOperandLevel(new CalcValue(level));
			}

			if (mem != null) {
				setShareDimensionMember(new CalcValue(mem));
			}
		}
	}

	/**
	 * Builds an OlapQDR from the share dimension, hierarchy, level and
	 * dimension member, or returns null if no dimension is set.
	 */
	protected OlapQDR getOperandDimensionMember() {
		// Rebuilt on every call; null when no share dimension is set.
		m_olapQDR = null;

		CalcValue shareDimCalc = getShareDimension();
		String dim = shareDimCalc != null ? (String) shareDimCalc.getValue()
				: null;

		CalcValue shareHierarchy = getShareHierarchy();
		String hier = shareHierarchy != null ? (String) shareHierarchy
				.getValue() : null;

		CalcValue levelCalc = getOperandLevel();
		String level = levelCalc != null ? (String) levelCalc.getValue()
				: null;
		// With dimension "GEO", hierarchy "H1", level "COUNTRY" and member "US", the result is
		// OlapQDR(null, "GEO", "US", "H1", "COUNTRY").
		String mem = DataUtils.getStringValue(getShareDimensionMember());

		if (dim != null)
			m_olapQDR = new OlapQDR(null, dim, mem, hier, level);

		return m_olapQDR;
	}
		
}
