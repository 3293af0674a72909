package oracle.dss.selection.calcStep;

import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A step which ranks a "measure" (the operand) for the "members" of a
 * dimension (the operand dimension). The members may be the members
 * at a certain level as indicated by the operand level. They may also be 
 * members beneath another member... for example, members beneath the
 * South region in a Geography hierarchy. They may also be the direct children of
 * a parent member... for example, the children of the Geography dimension
 * member named "Earth", or the children of the State member named "California".
 */
public class RankStep extends CalcStep implements Cloneable, java.io.Serializable,
												 Persistable
{
	//
	// public members
	//
	
	/**
	 * A special level which operates to range inclusive of all levels in a hierarchy
	 */
	static public final String ALL_LEVELS = "AllLevels";
	
	/**
	 * A special hierarchy in which the dimension members are treated as a flat list.
	 */
	static public final String LIST_HIERARCHY = "List";

	/**
	 * Indicates to rank in ascending order.
	 */
	static public final String RANKORDER_ASCENDING = "Ascending";

	/**
	 * Indicates to rank in descending order.
	 */
	static public final String RANKORDER_DESCENDING = "Descending";

	/**
	 * Indicates to rank in ascending order.
	 */
	static public final String ORDER_ASCENDING = RANKORDER_ASCENDING;

	/**
	 * Indicates to rank in descending order.
	 */
	static public final String ORDER_DESCENDING = RANKORDER_DESCENDING;

	/**
	 * Rank within the entire membership.
	 */
	static public final  String WITHINTYPE_TOTAL = "Total";
	
	/**
	 * Rank within only the children of a parent to be specified later
	 */
	static public final  String WITHINTYPE_PARENT = "Parent";
	
	/**
	 * Rank within only the members of one level
	 */
	static public final  String WITHINTYPE_LEVEL = "Level";
	
	/**
	 * Specifies the member type when the total membership is the criteria.
	 */
	static public final  String MEMBERTYPE_TOTAL = WITHINTYPE_TOTAL;
	
	/**
	 * Specifies the member type using a parent.
	 */
	static public final  String MEMBERTYPE_PARENT = WITHINTYPE_PARENT;
	
	/**
	 * Specifies the member type using a specific level.
	 */
	static public final  String MEMBERTYPE_LEVEL = WITHINTYPE_LEVEL;

	//
	// private members
	//
	private static String VIEW_CLASS_NAME =  "oracle.dss.calculation.client.calcStepView.RankStepView";
	/**
	 * Replaces the CalcStep default evaluator name in getEvaluatorClassName. Any evaluator name
	 * other than that default is returned unchanged.
	 */
	private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.RankStepEvaluator";

	// XML property names of the operands, used by addOperandElement(XMLContext,
	// ObjectNode, int) and setOperandElement(XMLContext, ObjectNode, int).
	private static final  String CALCSTEP_RANKDIMENSIONOPERAND = "RankDimension";
	private static final String CALCSTEP_HIERARCHYOPERAND = "Hierarchy";
	private static final  String CALCSTEP_LEVELOPERAND = "Level";
	private static final String CALCSTEP_WITHINOPERAND = "Within";
	private static final String CALCSTEP_WITHINTYPEOPERAND = "WithinType";
	private static final String CALCSTEP_MEASUREOPERAND = "Measure";
	private static final String CALCSTEP_RANKORDEROPERAND = "RankOrder";
	//
	// RankStep class members and methods
	//

	/**
	 * Returns the rank dimension in this step. (This is often a user-friendly
	 * name for this step evaluators often do not use this property.)
	 *
	 * @return The dimension in which to rank this step,
	 *   or <code>null</code> if the rank dimension has not been set.
	 */
	public CalcValue getRankDimension()
	{
		// The stored object itself is returned. A later set call with a non-null value overwrites
		// its type and value in place, so a caller still holding it sees the change.
		return m_rankDimension;
	}

	/**
	 * Returns the rank hierarchy in this step
	 *
	 * @return The hierarchy in  which to rank this step,
	 *   or <code>null</code> if the rank hierarchy has not been set
	 */
	public CalcValue getRankHierarchy()
	{
		return m_rankHierarchy;
	}
	
	/**
	 * Returns the level  to use in this rank step
	 * @return The level in this hierarchy on which to rank,
	 *   or <code>null</code> if the level has not been set.
	 */
	public CalcValue getRankLevel()
	{
		return m_rankLevel;
	}
	
	
	/**
	 * Returns a String identifying the membership on which ranking is done.
	 * The String can be a level name, or the unique identifier of the member
	 * when the RankWithinType is WITHINTYPE_PARENT.
	 * @return The membership
	 *   or <code>null</code> if the membership has not been set.
	 */
	public   CalcValue getRankWithin()
	{
		return m_rankWithin;
	}
	
	/**
	 * Returns the type of membership identified in getRankWithin  This is one of:
	 * WITHINTYPE_TOTAL, WITHINTYPE_PARENT, or WITHINTYPE_LEVEL
	 * @return The WithinType
	 */
	public   CalcValue getRankWithinType()
	{
		return m_rankWithinType;
	}

	/**
	 * Returns the measure to rank in this step. This is the measure which
	 * is ranked for the members of the rank dimension.
	 *
	 * @return The measure to be ranked by this step,
	 *   or <code>null</code> if the measure has not been set.
	 */
	public CalcValue getRankMeasure()
	{
		return m_rankMeasure;
	}

	/**
	 * Returns the rank order in this step. The order is either ascending or descending.
	 *
	 * @return The order in which to rank this step,
	 *   or <code>null</code> if the rank order has not been set. The rank order
	 *   is either RANKORDER_ASCENDING or RANKORDER_DESCENDING.
	 */
	public CalcValue getRankOrder()
	{
		return m_rankOrder;
	}

	/**
	 * Returns the name of the class which implements a View for editing this
	 * step.
	 *
	 * @return The name of the view class for this step.
	 */
	public String getViewClassName() 
	{
		return VIEW_CLASS_NAME;
	}
	

	/**
	 * Sets the rank dimension for this step.
	 *
	 * @param rankDimension The dimension in which to rank this step.
	 */
	public void setRankDimension( CalcValue rankDimension )
	{
		// A null argument clears the operand. A non-null one is never stored itself. The first
		// time, a new CalcValue is built from it; after that the existing object's type and value
		// are overwritten, so the field keeps the same object.
		if( null == rankDimension )
		{
			m_rankDimension = rankDimension;
			return;
		}

		if( m_rankDimension == null )
		{
			m_rankDimension = new CalcValue( rankDimension );
		}
		else
		{
			m_rankDimension.setType( rankDimension.getType() );
			m_rankDimension.setValue( rankDimension.getValue() );
		}
			
	}

	/**
	 * Sets the rank hierarchy for this step. You may specify either a number,
	 * a string, an operation, or another step whose result should be used
	 * for the hierarchy to rank.
	 *
	 * @param rankHierarchy The hierarchy in which to rank this step.
	 */
	public void setRankHierarchy( CalcValue rankHierarchy )
	{
		// Same rule as setRankDimension: null clears, otherwise the stored CalcValue is created
		// once and then updated in place.
		if( null == rankHierarchy )
		{
			m_rankHierarchy = rankHierarchy;
			return;
		}

		if( m_rankHierarchy == null )
		{
			m_rankHierarchy = new CalcValue( rankHierarchy );
		}
		else
		{
			m_rankHierarchy.setType( rankHierarchy.getType() );
			m_rankHierarchy.setValue( rankHierarchy.getValue() );
		}

	}
	
	/**
	 * Sets the level in the hierarchy  in which to rank this step
	 * @param rankLevel the level to rank on
	 */
	public void setRankLevel( CalcValue rankLevel )
	{
		if( null == rankLevel )
		{
			m_rankLevel = rankLevel;
			return;
		}

		if( m_rankLevel == null )
		{
			m_rankLevel = new CalcValue( rankLevel );
		}
		else
		{
			m_rankLevel.setType( rankLevel.getType() );
			m_rankLevel.setValue( rankLevel.getValue() );
		}

	}
	
	/**
	 * Sets the members over which to rank.
	 * @param rankWithin the level name of the parent member value
	 */
	public void setRankWithin(  CalcValue rankWithin )
	{
		if( null == rankWithin )
		{
			m_rankWithin = rankWithin;
			return;
		}

		if( m_rankWithin == null )
		{
			m_rankWithin = new CalcValue( rankWithin );
		}
		else
		{
			m_rankWithin.setType( rankWithin.getType() );
			m_rankWithin.setValue( rankWithin.getValue() );
		}
	}
	
	/**
	 * Sets the type of membership identifier being used.
	 * @param rankWithinType one of WITHINTYPE_TOTAL, WITHINTYPE_PARENT, or 
	 * WITHINTYPE_LEVEL
	 */
	public void setRankWithinType( CalcValue rankWithinType )
	{
		if( null == rankWithinType )
		{
			m_rankWithinType = rankWithinType;
			return;
		}

		if( m_rankWithinType == null )
		{
			m_rankWithinType = new CalcValue( rankWithinType );
		}
		else
		{
			m_rankWithinType.setType( rankWithinType.getType() );
			m_rankWithinType.setValue( rankWithinType.getValue() );
		}
	}

	
	/**
	 * Sets the measure which will be ranked by this step. You may specify either
	 * a number, a string, an operation,  or another step identifier.
	 * @param rankMeasure The measure to be ranked.
	 */
	public void setRankMeasure( CalcValue rankMeasure )
	{
		if( null == rankMeasure )
		{
			m_rankMeasure = rankMeasure;
			return;
		}

		if( m_rankMeasure == null )
		{
			m_rankMeasure = new CalcValue( rankMeasure );
		}
		else
		{
			m_rankMeasure.setType( rankMeasure.getType() );
			m_rankMeasure.setValue( rankMeasure.getValue() );
		}
	}

	/**
	 * Sets the order for this rank step. You may specify the
	 * order by using one of RANKORDER_ASCENDING or RANKORDER_DESCENDING.
	 *
	 * @param rankOrder The order in which to rank this step.
	 */
	public void setRankOrder( CalcValue rankOrder )
	{
		if( null == rankOrder )
		{
			m_rankOrder = rankOrder;
			return;
		}

		if( m_rankOrder == null )
		{
			m_rankOrder = new CalcValue( rankOrder );
		}
		else
		{
			m_rankOrder.setType( rankOrder.getType() );
			m_rankOrder.setValue( rankOrder.getValue() );
		}
	}

	/**
	 * Returns a clone of this rank step. A clone is another instance of this
	 * class. It has similar members.
	 *
	 * @return A copy of RankStep.
 	 */
	public Object clone()
	{
		// Each non-null operand is cloned so the copy shares no CalcValue objects with this step.
		// The setters update the stored objects in place, so shared objects would let a change to
		// one step show in the other.
		RankStep clonee = (RankStep)super.clone();

		// A null from super.clone() is passed on rather than dereferenced.
		if( null == clonee )
			return null;

		if(m_rankDimension != null)
			clonee.m_rankDimension = (CalcValue)m_rankDimension.clone();
		
		if(m_rankHierarchy != null)
			clonee.m_rankHierarchy = (CalcValue)m_rankHierarchy.clone();
		
		if(m_rankLevel != null)
			clonee.m_rankLevel = (CalcValue)m_rankLevel.clone();
		
		if(m_rankWithin != null)
			clonee.m_rankWithin = (CalcValue)m_rankWithin.clone();
	
		if(m_rankWithinType != null)
			clonee.m_rankWithinType = (CalcValue)m_rankWithinType.clone();
	
		if(m_rankMeasure != null)
			clonee.m_rankMeasure = (CalcValue)m_rankMeasure.clone();

		if(m_rankOrder != null)
			clonee.m_rankOrder = (CalcValue)m_rankOrder.clone();

		return clonee;
	}
	
	/**
	 * This returns the value of a given property.
	 *
	 * @return The value that the given property has on this CalcStep.
	 */
	public Object getValidationProperty(String property)
	{
		Object returnValue;
		// Only "dimension" and "hierarchy" are answered here, as the operand's value string, or
		// null when it is unset. Every other property name is left to CalcStep.
		if ( "dimension".equals(property)) {
			if ( (getRankDimension()) != null)
				returnValue = (getRankDimension()).getValueString();
			else
				returnValue = null;
		}
		else if ( "hierarchy".equals(property)) {
			if ( (getRankHierarchy()) != null)
				returnValue = (getRankHierarchy()).getValueString(); 
			else
				returnValue = null;
		}
		else
			returnValue = super.getValidationProperty( property);		
		
		return returnValue;
	}

	/**
	 * Returns <code>true</code> if the given instance of this object is
	 * equal to this one.  The values of all the descendants of
	 * the RankStep class must match. For example, the
	 * value of <code>getRankMeasure ()</code> for one
	 * object must equal the value of <code>getRankMeasure()</code>
	 * for the other object.
	 *
	 * @param obj An instance of RankStep.
	 */
	public boolean equals(Object obj)
	{
		RankStep rankStep = null;

		// Anything that is not a RankStep, null included, is never equal. Base-class state is
		// compared first, then all seven rank operands, and every one must match.
		if( (obj != null) && (obj instanceof RankStep) )
			rankStep = (RankStep)obj;
		else
			return false;

		boolean similar = super.equals( obj );

		similar = similar && Utility.compareObj( m_rankDimension , rankStep.getRankDimension() );
		similar = similar && Utility.compareObj( m_rankHierarchy , rankStep.getRankHierarchy() );
		similar = similar && Utility.compareObj( m_rankLevel , rankStep.getRankLevel() );
		similar = similar && Utility.compareObj( m_rankWithin , rankStep.getRankWithin() );
		similar = similar && Utility.compareObj( m_rankWithinType , rankStep.getRankWithinType() );
		similar = similar && Utility.compareObj( m_rankMeasure , rankStep.getRankMeasure() );
		similar = similar && Utility.compareObj( m_rankOrder , rankStep.getRankOrder() );

		return similar;
	}

	/**
	 * Returns the evaluator class associated with this calculation step.
	 */
	public Class getEvaluatorClass() throws SelectionException
	{
		return _getEvaluatorClass( getEvaluatorClassName() );
	}

	/**
	 * Returns the evaluator class name for this calculation step.
	 */
	public String getEvaluatorClassName()
	{
		String s = super.getEvaluatorClassName();
		// Only the base default is swapped for the rank evaluator, so a different evaluator name
		// held by CalcStep is kept.
		if( CalcStep.EVALUATOR_CLASS_NAME.equals( s ) )
			s = EVALUATOR_CLASS_NAME;
		return s;
	}

	/**
	 * Provide the measure on which this step is ranked.
	 */
	public CalcValue getOperand()
	{
		// The generic operand accessors map onto the rank fields. Operand is the measure, operand
		// dimension the rank dimension, operand member the within membership, operand member type
		// the within type, and operand order the rank order.
		return getRankMeasure();
	}

	/**
	 * Set the measure on which this step is ranked.
	 */
	public void setOperand(CalcValue operand)
	{
		setRankMeasure( operand );
	}

	/**
	 * Get the dimension to be ranked.
	 */
	public CalcValue getOperandDimension()
	{
		return getRankDimension();
	}

	/**
	 * Set the dimension to be ranked to operandDimension.
	 */
	public void setOperandDimension(CalcValue operandDimension)
	{
		setRankDimension( operandDimension );
	}

	/**
	 * Set the dimension to be ranked to the given dimensionName.
	 */
	public void setOperandDimension(String dimensionName)
	{
		// A name is wrapped as a String-typed CalcValue; null clears the dimension.
		setOperandDimension( (dimensionName != null) ? new CalcValue( dimensionName, String.class)  : null);
	}

	/**
	 * Get the hierarchy in which to rank the members.
	 */
	public CalcValue getOperandHierarchy()
	{
		return getRankHierarchy();
	}

	/**
	 * Set the hierarchy in which to rank to operandHierarchy.
	 */
	public void setOperandHierarchy(CalcValue operandHierarchy)
	{
		setRankHierarchy( operandHierarchy );
	}

	/**
	 * Set the hierarchy in which to rank to the given hierarchyName.
	 */
	public void setOperandHierarchy(String hierarchyName)
	{
		setOperandHierarchy( (hierarchyName != null) ? new CalcValue( hierarchyName, String.class) : null );
	}

	/**
	 * Provides the membership to consider for ranking.
	 */
	public CalcValue getOperandMember()
	{
		return getRankWithin();
	}

	/**
	 * Sets the membership to operandMember.
	 */
	public void setOperandMember(CalcValue operandMember)
	{
		setRankWithin( operandMember );
	}

	/**
	 * Returns the membership type. The type describes how the member
	 * is identified (by name of level, by name of parent, or <i>all</i>
	 * for the entire membership).
	 *
	 * @return The member type in this step,
	 *   or <code>null</code> if the member type has not been set.
	 */
	public CalcValue getOperandMemberType()
	{
		return getRankWithinType();
	}

	/**
	 * Sets the membership type to operandMemberType.
	 */
	public void setOperandMemberType(CalcValue operandMemberType)
	{
		setRankWithinType( operandMemberType );
	}

	/**
	 * Determines whether the implementor of this method supports the
	 * given member type. 
	 *
	 * @return <code> true </code> if the given member type is supported
	 *   by RankStep.
	 */
	public boolean isOperandMemberTypeSupported( String memberType )
	{
		boolean supported = false;
		// The comparison is exact and case-sensitive. Null, or any string other than the three
		// MEMBERTYPE values, is unsupported. The MEMBERTYPE values are the same strings as the
		// WITHINTYPE ones.
		if(memberType != null)
		{
			if (memberType.equals(MEMBERTYPE_LEVEL) ||
				memberType.equals(MEMBERTYPE_PARENT) ||
				memberType.equals(MEMBERTYPE_TOTAL))
			{
				supported = true;
			}
		}
		return supported;
	}

	/**
	 * Returns the rank order in this step. The order is either ascending or descending.
	 *
	 * @return The order in which to rank this step,
	 *   or <code>null</code> if the rank order has not been set. The rank order
	 *   is either RANKORDER_ASCENDING or RANKORDER_DESCENDING.
	 *
	 * @see #getRankOrder()
	 */
	public CalcValue getOperandOrder()
	{
		return getRankOrder();
	}

	/**
	 * Sets the order for this rank step. You may specify the
	 * order by using one of RANKORDER_ASCENDING or RANKORDER_DESCENDING.
	 *
	 * @param operandOrder The order in which to rank this step.
	 *
	 * @see #setRankOrder( CalcValue )
	 */
	public void setOperandOrder(CalcValue operandOrder)
	{
		setRankOrder( operandOrder );
	}

	/**
	 * Sets the order for this rank step from its name.
	 *
	 * @param operandOrder String Name for this order.
	 *
	 * @see #setRankOrder( CalcValue )
	 */
	public void setOperandOrder(String operandOrder)
	{
		setOperandOrder( (operandOrder != null) ? new CalcValue( operandOrder, String.class) : null);
	}

	//
	// Persistence methods
	//
	/**
	 * Returns a node suitable for representing this selection as XML data.
	 *
	 * @param context A context in which XML data should be retrieved from this object.
	 */
	public Object getXML(oracle.dss.util.persistence.XMLContext context)
	{
		ObjectNode node = (ObjectNode)super.getXML(context);
		if( null == node )
			return null;

		// Operands are written in this order: dimension (3), hierarchy (7), level (4), within (8),
		// within type (9), measure (2), order (14). If any one fails, including getCalcValueXML
		// returning null for it, the whole node is discarded and null is returned.
		try 
		{
    		// add all parameters
			addOperandElement(context, node, 3 );
			addOperandElement(context, node, 7 );
			addOperandElement(context, node, 4);
			addOperandElement(context, node, 8);
			addOperandElement(context, node, 9);
			addOperandElement(context, node, 2 );
			addOperandElement(context, node, 14);
		}
		catch( Exception e )
		{
			// We don't need to throw this exception.
			// We can just return null
			node = null;
		}

		return node;
	}

	/**
	 * Sets this selection from an XML node.
	 *
	 * @param context A context in which this object retrieves XML data.
	 *
	 * @param xml An XML node containing XML data for this object.
	 */
	public void setXML(oracle.dss.util.persistence.XMLContext context, Object xml)
	{
		ObjectNode node = null;

		// CalcStep state is read first and outside the try, so it is applied even when an operand
		// below fails.
		super.setXML(context, xml);
		
		try 
		{
			node = (ObjectNode)xml;

			// Operands are read in the same order getXML writes them. The first failing operand
			// stops the rest. Earlier fields already hold their new values, later ones keep their
			// previous values, and the exception is swallowed.
			setOperandElement(context, node, 3 );
			setOperandElement(context, node, 7 );
			setOperandElement(context, node, 4);
			setOperandElement(context, node, 8);
			setOperandElement(context, node, 9);
			setOperandElement(context, node, 2 );
			setOperandElement(context, node, 14 );
		}
		catch( NoSuchPropertyException e )
		{
            // do nothing.
		}
		catch( Exception e )
		{
			// Do nothing
		}
	}

	/**
	 * A helper function that adds an operand element to the given XML node.
	 *
	 * @param context A context which represents the object hierarchy of this object
	 * @param node An XMLNode that the operand is added to
	 * @param paramType The operand to add: 2 for the measure, 3 for the dimension,
	 *                  4 for the level, 7 for the hierarchy, 8 for the within
	 *                  membership, 9 for the within type and 14 for the order.
	 *
	 * @exception IllegalArgumentException The node was null.
	 * @exception Exception A general catch all error. This exception is used for
	 *            errors which are not handled by the super class.
	 */
	protected void addOperandElement(oracle.dss.util.persistence.XMLContext context,
									 ObjectNode node,
									 int paramType )
									 throws Exception
	{
		ObjectNode property = null;
		CalcValue operand = null;

		// A code other than those listed selects a null operand and matches no case when the
		// property is added.
		switch( paramType )
		{
			case 2:
				operand = m_rankMeasure;
				// Only the measure is passed through setDependentID before it is written. It is
				// the one operand that may refer to another step's result, and the only one
				// reported by getDependentIDs.
				setDependentID(  context, operand );
			break;
			case 3:
				operand = m_rankDimension;
			    break;
			case 7:
				operand = m_rankHierarchy;
				break;
			case 4:
				operand = m_rankLevel;
				break;
			case 8:
				operand = m_rankWithin;
				break;
			case 9:
				operand = m_rankWithinType;
				break;
			case 14:
				operand = m_rankOrder;
				break;
		}

		// This check comes after the first switch, so for the measure setDependentID has already
		// run when node is null.
		if( (null == node) )
		{
			throw new IllegalArgumentException();
		}

		property = getCalcValueXML( context, operand );
		// A null XML fragment for any operand counts as a failure, and getXML then drops the whole
		// node.
		if( null == property )
		{
			throw new Exception();
		}

		switch( paramType )
		{
			case 2:
				node.addProperty( CALCSTEP_MEASUREOPERAND, property );
				break;
			case 3:
				node.addProperty( CALCSTEP_RANKDIMENSIONOPERAND, property );
			    break;
			case 7:
				node.addProperty( CALCSTEP_HIERARCHYOPERAND, property );
				break;
			case 4:
				node.addProperty( CALCSTEP_LEVELOPERAND, property );
				break;
			case 8:
				node.addProperty( CALCSTEP_WITHINOPERAND, property );
				break;
			case 9:
				node.addProperty( CALCSTEP_WITHINTYPEOPERAND, property );
				break;
			case 14:
				node.addProperty( CALCSTEP_RANKORDEROPERAND, property );
				break;
		}
		
		return;
	}

	/**
	 * A helper function that sets an operand of this step from the given XML node.
	 *
	 * @param context A context which represents the object hierarchy of this object
	 * @param node An XMLNode that the operand is read from
	 *
	 * @param paramType The operand to set, with the same values as in
	 *                  addOperandElement(XMLContext, ObjectNode, int).
	 * @exception IllegalArgumentException The node was null.
	 * @exception Exception A general catch all error. This exception is used for
	 *            errors which are not handled by the super class.
	 */
	protected void setOperandElement(oracle.dss.util.persistence.XMLContext context,
									  ObjectNode node,
									  int paramType )
									  throws Exception
	{
		ObjectNode property = null;
		CalcValue operand = null;

		if( (null == node) )
		{
			throw new IllegalArgumentException();
		}

		// An unlisted code leaves property null, and that null is passed to getXMLCalcValue.
		switch( paramType )
		{
			case 2:
				property  = node.getPropertyValueAsObjectNode( CALCSTEP_MEASUREOPERAND );
			break;
			case 3:
			    property  = node.getPropertyValueAsObjectNode( CALCSTEP_RANKDIMENSIONOPERAND );
			    break;
			case 7:
				property  = node.getPropertyValueAsObjectNode( CALCSTEP_HIERARCHYOPERAND );
				break;
			case 4:
				property  = node.getPropertyValueAsObjectNode( CALCSTEP_LEVELOPERAND );
				break;
			case 8:
				property  = node.getPropertyValueAsObjectNode( CALCSTEP_WITHINOPERAND );
				break;
			case 9:
				property  = node.getPropertyValueAsObjectNode( CALCSTEP_WITHINTYPEOPERAND );
				break;
			case 14:
				property  = node.getPropertyValueAsObjectNode( CALCSTEP_RANKORDEROPERAND );
			break;
		}

		operand = getXMLCalcValue( context, property );

		// Fields are assigned directly, bypassing the setters. The field takes the object from
		// getXMLCalcValue rather than a newly built CalcValue, and a null result clears the
		// operand. The measure is first resolved through getDependentID.
		switch( paramType )
		{
			case 2:
				m_rankMeasure = getDependentID( context, operand );
				break;
			case 3:
				m_rankDimension = operand;
			    break;
			case 7:
				m_rankHierarchy = operand;
				break;
			case 4:
				m_rankLevel = operand;
				break;
			case 8:
				m_rankWithin = operand;
				break;
			case 9:
				m_rankWithinType = operand;
				break;
			case 14:
				m_rankOrder = operand;
			break;
		}


	}

	/**
	 * Exactly one entry is returned: the measure's ID at index 0. setDependentIDs reads that same
	 * index back.
	 */
	public Vector getDependentIDs() 
	{
		Vector retVec = new Vector();
		retVec.addElement(  getMeasureID( getRankMeasure()) );		
		return retVec;
	}

	public void setDependentIDs( Vector idVec) 
	{
		// A null or empty vector is ignored. Element 0 must be a String, or the cast throws
		// ClassCastException.
		if( ((idVec != null) && (!idVec.isEmpty())))
		{
			updateCalcValue( getRankMeasure(),  (String)idVec.elementAt(0) );
		}
	}
	public Vector getDependentIDs(String extendedKey) 
	{ 		
		return getCalcValueMeasureDependencyIDs( getRankMeasure(), extendedKey );
	}
	/**
	 * Entry 0 is applied to the measure and always removed. The same vector is returned, so the
	 * caller can hand the remaining entries to the next step. A null vector comes back as null.
	 */
	public Vector setDependentIDs( String extendedKey,  Vector stepIDVec) 
	{
		if( ((stepIDVec != null) && (!stepIDVec.isEmpty())))
		{
			updateCalcValue( getRankMeasure(), (String)stepIDVec.elementAt(0) );
			stepIDVec.removeElementAt( 0 );
		}
		return stepIDVec;
	}

	/**
	 * Returns a String representation of this object.
	 *
	 * @return A String representation of this object.
	 */
	public String toString() {
		String ret = super.toString();
		ret += "\nRank Dimension: " + m_rankDimension;
		ret += "\nRank Hierarchy: " + m_rankHierarchy;
		ret += "\nRank Level: " + m_rankLevel;
		ret += "\nRank Within: " + m_rankWithin;
		ret += "\nRank Within Type: " + m_rankWithinType;
		ret += "\nRank Measure: " + m_rankMeasure;
		ret += "\nRank Order: " + m_rankOrder;
		return ret;
	}
	
	/**
	 * A handle to the measure in the data source to be ranked.
	 * The value in <code>m_rankMeasure</code> can be the name of the measure, or the
	 * measure's unique identifier if one is known. Alternatively, the measure
	 * can be the result of another step (if its value is an integer which matches
	 * the step identifer returned by that other step.)
	 *
	 * <code>m_rankMeasure</code> can also contain an object implementing
	 * the oracle.dss.selection.calcStep.Operation interface.
	 *
	 * @see CalcValue
	 * @see CalcStep#getStepID()
	 * @see oracle.dss.selection.calcStep.Operation
	 */
	protected CalcValue m_rankMeasure = null;

	/**
	 * Specifies the hierarchy in m_rankDimension in which this step ranks. The
	 * value in <code>m_rankHierarchy</code> can be the name of the hierarchy
	 * or the hierachy's unique identifier if one is known.
	 *
	 * <code>m_rankHierarchy</code> can also contain an object implementing
	 * the oracle.dss.selection.calcStep.Operation interface.
	 *
	 * @see CalcValue
	 * @see oracle.dss.selection.calcStep.Operation
	 */
	protected CalcValue m_rankHierarchy = null;
	
	/**
	 * Specifies the level in m_rankHierarchy in which this step ranks. The
	 * value in <code>m_rankLevel</code> can be the name of the level
	 * or the level's unique identifier if one is known.
	 *
	 * <code>m_rankLevel</code> can also contain an object implementing
	 * the oracle.dss.selection.calcStep.Operation interface.
	 *
	 * @see CalcValue
	 * @see oracle.dss.selection.calcStep.Operation
	 */
	protected CalcValue m_rankLevel = null;

	/**
	 * Specifies the the membership within which ranks are determined. The
	 * value is determined by m_rankWithinType.
	 * If m_rankWithinType is WITHINTYPE_TOTAL, m_rankWithin has no value.
	 * If m_rankWithinType is WITHINTYPE_LEVEL, m_rankWithin contains the name of
	 *  the level on which ranked  is performed, in the hierarchy identified by m_rankHierarchy.
	 * If m_rankWithinType is WITHINTYPE_PARENT, m_rankWithin contains the unique identifier
	 * for the parent member of the family being ranked.
	 * The value of  <code>m_rankWithin</code> is meaningless unless
	 * <code>m_rankWithinType</code> is set to some value.
	 *
	 * @see CalcValue
	 */
	protected CalcValue m_rankWithin = null;
	
	/**
	 * Specifies the meaning of the value in m_rankWithin. Possible values
	 * are WITHINTYPE_TOTAL, WITHINTYPE_LEVEL, and WITHINTYPE_PARENT.
	 *<p>
	 * 
	 * @see CalcValue
	 * @see oracle.dss.selection.calcStep.Operation
	 * @see #WITHINTYPE_TOTAL
	 * @see #WITHINTYPE_LEVEL
	 * @see #WITHINTYPE_PARENT
	 */
	protected CalcValue m_rankWithinType = null;
	
	/**
	 * Specifies the dimension in which this step ranks. The
	 * value in <code>m_rankDimension</code> must be a user-friendly string name
	 * for a dimension.
	 *
	 * This property is for user-valued information only. This step should rank
	 * sets of the dimension members speficied in the <code>m_rankLevel</code>
	 * or <code>m_rankWithin</code> members.
	 *
	 * @see CalcValue
	 */
	protected CalcValue m_rankDimension = null;

	/**
	 * Specifies the order in which this step ranks. The value in
	 * <code>m_rankOrder</code> can be one of the constants defined in this
	 * class, such as RANKORDER_ASCENDING or RANKORDER_DESCENDING.
	 *
	 * @see CalcValue
	 */
	protected CalcValue m_rankOrder = null;
}
