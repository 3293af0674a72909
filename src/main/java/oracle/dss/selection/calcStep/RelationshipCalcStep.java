package oracle.dss.selection.calcStep;

import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/** 
 * A calculation step for the relationship between two measures or steps,
 * given as its left and right operands.
 */ 
public class RelationshipCalcStep extends CalcStep implements Cloneable,
                                                             java.io.Serializable, Persistable
{
	/** 
	 * Returns the name of the class which implements a View for editing this object. 
     *
	 * @return A View for editing this object.
	 */ 
	public String getViewClassName()
	{
		return VIEW_CLASS_NAME;
	}

	/**
	 * Only the base default is replaced. A default evaluator type of "OLAPDML" selects
	 * AwRelationshipCalcStepEvaluator; any other type, null included, selects
	 * RelationshipCalcStepEvaluator. A different evaluator name set on CalcStep is returned
	 * unchanged.
	 */
	public String getEvaluatorClassName()
	{
		// Associate different CalcStep evaluators with the default evaluator type.
		String evaluator = super.getEvaluatorClassName();
		if( CalcStep.EVALUATOR_CLASS_NAME.equals( evaluator ) )
		{
			if( "OLAPDML".equals( getDefaultEvaluatorType() ) )
				evaluator = OLAP_DML_EVALUATOR_CLASS_NAME;
			else
				evaluator = OLAP_API_EVALUATOR_CLASS_NAME;
		}
		return evaluator;
	}

	/**
	 * Returns the evaluator class associated with this calculation step.
	 */
	public Class getEvaluatorClass() throws SelectionException  
	{
		return _getEvaluatorClass( getEvaluatorClassName() );
	}
	
	public String toString() {
		String ret = super.toString();
		ret += "\nLeft Operand: ";
		ret += getLeftOperand();
		ret += "\nRight Operand: ";
		ret += getRightOperand();
		return ret;
	}
	
	/** 
	 * Returns the measure specified in the left operand of this expression. The measure
	 * identified in the left operand must be a <b>summary</b> measure. The summary
	 * must also be <b>related</b> to the summary specified in the right operand.
	 *
	 * @return The left operand summary measure in this step.
	 */ 
	public CalcValue getLeftOperand()
	{
		// Behaviour is that of CalcStep; only the documented contract, a related summary measure,
		// is added here.
		return super.getLeftOperand();
	}

	/** 
	 * Returns the measure specified in the right operand of this expression. The measure
	 * identified in the right operand must be a <b>summary</b> measure. It must
	 * be <b>related</b> to the summary specified in the left operand.
	 *
	 * @return The right operand summary measure in this step.
	 */ 
	public CalcValue getRightOperand()
	{
		return super.getRightOperand();
	}

	/** 
	 * Sets the measure in the left operand of this expression. This step 
	 * determines the <b>relationship</b> between two measures.
	 * This step does not keep the value of this relationship,
	 * but instead performs the calculation that determines
	 * this relationship. The left operand must identify a <b>summary</b> measure.
	 * This summary must be <b>related</b> to the summary specified in the right operand.
	 *
	 * @param leftOperand The left operand summary measure in this step.
	 */ 
	public void setLeftOperand(CalcValue leftOperand)
	{
		super.setLeftOperand( leftOperand );
	}

	/** 
	 * Sets the measure in the right operand of this expression. This step 
	 * determines the <b>relationship</b> between two measures.
	 * This step does not keep the value of this relationship,
	 * but instead performs the calculation that determines
	 * this relationship. The right operand must identify a <b>summary</b> measure.
	 * This summary must be <b>related</b> to the summary specified in the left operand.
	 *
	 * @param rightOperand The right operand summary measure in this step.
	 */ 
	public void setRightOperand(CalcValue rightOperand)
	{
		super.setRightOperand( rightOperand );
	}

	/** 
	 * Returns a Vector containing the names, unique identifiers, or 
	 * instances of Operation or CalcStep needed as the left and right operands of this
	 * RelationshipCalcStep. These identifiers can be used when
	 * setting the left or right operands or when 
     * displaying this step to a user.
	 *
	 * @return The names, unique identifiers, or instances of Operation 
	 *   or CalcStep that comprise the left or right operands of this RelationshipCalcStep.
	 */ 
	public Vector getDependentIDs()
	{
		Vector retVec = new Vector();
		// Index 0 is always the left operand and index 1 the right. Both setDependentIDs overloads
		// rely on this order.
		retVec.addElement(  getMeasureID( getLeftOperand() ) );
		retVec.addElement(  getMeasureID( getRightOperand() ) );
		return retVec;
	}

	/** 
	 * Sets the names, unique identifiers, or instances of Operation 
	 * or CalcStep in the required sequence of left and right operands of this
	 * RelationshipCalcStep.
	 *
	 * @param stepIDVec The identifiers for the left and right operands, in that order.
	 */ 
	public void setDependentIDs(Vector stepIDVec)
	{
	     // A non-empty vector must hold at least two String entries, left then right. With only
	     // one, elementAt(1) throws ArrayIndexOutOfBoundsException.
	     if( ((stepIDVec != null) && (!stepIDVec.isEmpty())))
		 {
			 updateCalcValue( getLeftOperand(),  (String)stepIDVec.elementAt(0) );
			 updateCalcValue( getRightOperand(), (String)stepIDVec.elementAt(1) );
		 }
		return;
	}

	/** 
     * Returns true if <b>this</b> RelationshipCalcStep and <b>obj</b> are <i>similar</i>.
     * 
     * @return True if <b>this</b> RelationshipCalcStep and <b>obj</b> are <i>similar</i>.
	 */ 
	public boolean equals(Object obj)
	{
		RelationshipCalcStep relationshipStep = null;

		if( (obj != null) && (obj instanceof RelationshipCalcStep) )
			relationshipStep = (RelationshipCalcStep)obj;
		else
			return false;

		boolean similar = super.equals( obj );

		similar = similar && Utility.compareObj( getLeftOperand() , relationshipStep.getLeftOperand() );
		similar = similar && Utility.compareObj( getRightOperand() , relationshipStep.getRightOperand() );

		return similar;
	}

	/** 
	 * Returns a Vector containing the names, unique identifiers, or 
	 * instances of Operation or CalcStep needed by this
	 * CalcStep. These identifiers can be used when
	 * setting the dependents or when 
     * displaying this step to a user.
	 *
	 * @param dependentKey The extended key of the measure on which this RelationshipCalcStep
	 * depends.
	 *
	 * @return The names, unique identifiers, or instances of Operation 
	 *   or CalcStep that this RelationshipCalcStep needs from the given dependent.
	 */ 
	public Vector getDependentIDs(String dependentKey)
	{
		// The key is ignored, and both operand IDs are returned whichever dependent is asked
		// about.
		return getDependentIDs();
	}

	/** 
	 * Sets the names, unique identifiers, or instances of Operation 
	 * or CalcStep that this RelationshipCalcStep needs from the given dependent.
	 *
	 * @param dependentKey The extended key of the measure on which this RelationshipCalcStep
	 * depends.
	 *
	 * @return The identifiers that were not used by this RelationshipCalcStep.
	 */ 
	public Vector setDependentIDs(String dependentKey, Vector stepIDVec)
	{
     if( ((stepIDVec != null) && (!stepIDVec.isEmpty())))
	 {
		 // An entry is removed only when updateCalcValue reports it was used. The right operand
		 // then reads index 0 again: the entry after the one the left consumed, or the same entry
		 // if the left did not take it. If the left consumed the only entry, the right is skipped.
		 if( updateCalcValue( getLeftOperand(), (String)stepIDVec.elementAt(0) ))
			 stepIDVec.removeElementAt( 0 );

		 if( !stepIDVec.isEmpty() && updateCalcValue( getRightOperand(), (String)stepIDVec.elementAt(0)) )
			 stepIDVec.removeElementAt( 0 );
	 }
	 // The same vector, minus the consumed entries, is returned for the next step to use.
	 return stepIDVec;
	}

	/** 
     * Returns a deep copy of this RelationshipCalcStep.
     * 
	 * @return A clone of this RelationshipCalcStep.
	 */ 
	public Object clone()
	{
		RelationshipCalcStep clonedStep = (RelationshipCalcStep)super.clone();

		// Both operands are replaced with their own clones so the copy shares no CalcValue objects
		// with this step.
		if( getLeftOperand() != null )
		{
			clonedStep.setLeftOperand( (CalcValue)getLeftOperand().clone() );
		}

		if( getRightOperand() != null )
		{
			clonedStep.setRightOperand( (CalcValue)getRightOperand().clone() );
		}

		return clonedStep;
	}

	/**
	 * Returns a node suitable for representing this step as XML data.
	 *
	 * @param context A context in which XML data should be retrieved from this object.
	 */
	public Object getXML(XMLContext context)
	{
		ObjectNode node = (ObjectNode)super.getXML(context);
		if( null == node )
			return null;

		try
		{
			// Left operand first, then right. A missing operand makes addOperandElement throw, and
			// the whole node is discarded, so a step without both operands serializes to null.
			addOperandElement(context, node, 0 );
			addOperandElement(context, node, 1 );
		}
		catch( Exception e )
		{
			// An operand could not be written; return null
			node = null;
		}

		return node;
	}

	/**
	 * Sets this step from an XML node.
	 *
	 * @param context A context in which this object retrieves XML data.
	 *
	 * @param xml An XML node containing XML data for this object.
	 */
	public void setXML(XMLContext context, Object xml)
	{
		ObjectNode node = null;

		// CalcStep state is applied before and outside the try, so it survives an operand failure.
		super.setXML(context, xml);

		try
		{
			node = (ObjectNode)xml;
			// If the left operand fails, the right is never read. Exceptions are swallowed, and
			// any operand not read keeps its previous value.
			setOperandElement(context, node, 0 );
			setOperandElement(context, node, 1 );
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
     *
	 * @param context A context which represents the object hierarchy of this object
	 * @param node An XMLNode that the operand is added to
	 * @param paramType 
	 *                  The following operand param types are supported:
	 *                          0 for left operand
	 *                          1 for right operand
	 *
	 * @exception IllegalArgumentException The node or the operand was null.
	 * @exception Exception A general catch all error. This exception is used for
	 *            errors which are not handled by the super class.
	 */
	protected void addOperandElement(XMLContext context, 
									 ObjectNode node, 
									 int paramType )
									 throws Exception
	{
		CalcValue operand = null;
		ObjectNode property = null;
	
		// Any code other than 0 or 1 leaves operand null and ends in IllegalArgumentException.
		if( paramType == 0 )
		{
			operand = getLeftOperand();
		}
		else if( paramType == 1 )
		{
			operand = getRightOperand();
		}
		
		setDependentID( context, operand );
		
		// Unlike in RankStep, an unset operand is an error here rather than something written
		// through.
		if( (null == node) || (operand == null) )
		{
			throw new IllegalArgumentException();
		}
		
		property = getCalcValueXML( context, operand );
		if( null == property )
		{
			throw new Exception();
		}
	
		if( paramType == 0 )
		{
			node.addProperty( CALCSTEP_LEFTOPERAND , property );
		}
		else if( paramType == 1 )
		{
			node.addProperty( CALCSTEP_RIGHTOPERAND , property );
		}
		
		return;
	}

	/**
	 * A helper function that sets an operand of this step from the given XML node.
	 *
	 * @param context A context which represents the object hierarchy of this object
	 * @param node An XMLNode that the operand is read from
     *
	 * @param paramType 
	 *                  The following operand param types are supported:
	 *                          0 for left operand
	 *                          1 for right operand
	 *
	 * @exception IllegalArgumentException The node was null.
	 * @exception Exception A general catch all error. This exception is used for
	 *            errors which are not handled by the super class.
	 */
	protected void setOperandElement(XMLContext context, 
									  ObjectNode node, 
									  int paramType)
									  throws Exception
	{
		CalcValue operand = null;
		ObjectNode property = null;
	
		if( (null == node) )
		{
			throw new IllegalArgumentException();
		}
		
		if( paramType == 0 )
		{
			property = node.getPropertyValueAsObjectNode( CALCSTEP_LEFTOPERAND );
		}
		else if( paramType == 1 )
		{
			property = node.getPropertyValueAsObjectNode( CALCSTEP_RIGHTOPERAND );
		}
		
		operand = getXMLCalcValue( context, property );
		// A missing operand in the XML is an error, so both operands must be present to read this
		// step back.
		if( operand == null )
		{
			throw new Exception();
		}
		
		// On both sides the operand is resolved through getDependentID before it is stored.
		operand = getDependentID( context, operand );
		if( paramType == 0 )
		{
			setLeftOperand( operand );
		}
		else if( paramType == 1 )
		{
			setRightOperand( operand );
		}
		
		return;
	}

    //
    // Private members and methods
	//
	
    // XML property names of the operands.
    private static final String CALCSTEP_LEFTOPERAND = "LeftOperand";
    private static final String CALCSTEP_RIGHTOPERAND = "RightOperand";

	// View and evaluator class names.
	private static final String VIEW_CLASS_NAME = "oracle.dss.calculation.client.calcStepView.RelationshipCalcStepView";
	private static final String OLAP_API_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.RelationshipCalcStepEvaluator";
	private static String OLAP_DML_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.AwRelationshipCalcStepEvaluator";

}
