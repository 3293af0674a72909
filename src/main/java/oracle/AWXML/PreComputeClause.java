package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
* All the measures in a cube that have default single level storage are stored as
* multi dimensional based upon this PreComputeClause defined in this order
*/
public class PreComputeClause extends BaseObject {

	/**
	 * Expressions are kept and written in insertion order.
	 */
	private Vector m_Expression = new Vector(0);

/**
* Default constructor.
*/
protected PreComputeClause() {

}

/**
* Constructor with parent owner
*@param owner parent owner
*/
public PreComputeClause(BaseObject owner) {
	super(owner);
}

/**
* add a dimensionmember expression to the vector of dimension member expressions for the precompute (storageSpecifier)
*@param expression the new dimension member expression
*@see #removeDimensionMemberExpression
*@see #getDimensionMemberExpressions
*/
public void addDimensionMemberExpression(DimensionMemberExpression expression) {
	m_Expression.add(expression);
	// Adding takes ownership of the expression. Removing does not reset the owner.
	expression.setOwner(this);
}

/**
* remove a dimension member expression from the vector of dimension member expressions
*@param expression the dimension member expression to be removed
*@see #addDimensionMemberExpression
*@see #getDimensionMemberExpressions
*/
public void removeDimensionMemberExpression(DimensionMemberExpression expression ) {
	m_Expression.remove(expression);
}

/**
* get all the dimension member expressions of the pre compute
*@return vector of dimension member expressions
*@see #addDimensionMemberExpression
*@see #removeDimensionMemberExpression
*/
public Vector getDimensionMemberExpressions() {
	// Returns the live Vector, so the caller's changes affect later XML output.
	return m_Expression;
}

/**
* Write this object and all contained objects to the IFile
*@return xml representation in a string
*/
public String WriteToXML() {
	String xmlString = null;
	xmlString = TAB() + WriteElementStart("PreComputeClause");
	xmlString += WriteAttributesToXML();
	s_Indent++;
	String contentsStr = WriteContentsToXML ();
	s_Indent--;
	if (contentsStr == null) {
		xmlString += s_EndElementTag+s_NEWLINE;
	}
	else {
		xmlString += s_EndTag + s_NEWLINE;
		xmlString += contentsStr;
		xmlString += TAB() +WriteElementEndTag("PreComputeClause") + s_NEWLINE;
	}
	return xmlString;
}

/**
* This function writes the attributes of an object to the IFile's XML representation for PreComputeClause
*@return attributes to xml in a string
*/
public String WriteAttributesToXML() {
	return super.WriteAttributesToXML();
}

/**
* This function writes the content of an object to the IFile's XML representation for PreCompute
* This includes all contained objects and child objects of contained objects.
*@return contents in a string
*/
public String WriteContentsToXML() {
	String  xmlString = super.WriteContentsToXML();
	// Inherited contents come first, followed by each expression in insertion order.
	if (m_Expression != null) {
		for (Iterator e = m_Expression.iterator(); e.hasNext();) {
			DimensionMemberExpression tb = (DimensionMemberExpression)e.next();
			if ( xmlString == null ) 
				xmlString = tb.WriteToXML();
			else
				xmlString += tb.WriteToXML();
		}
	}
	return xmlString;
}

/**
* Create a dimensionMemberExpression 
*@return the create dimensionMemberExpression
*/
public DimensionMemberExpression createDimensionMemberExpression() {
	DimensionMemberExpression dme = new DimensionMemberExpression(this);
	// The expression is already registered here, so adding it again would write it twice.
	this.addDimensionMemberExpression(dme);
	return dme;
}
}
