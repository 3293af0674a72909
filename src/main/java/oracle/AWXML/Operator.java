package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
* An operator applied to one or more inputs
* to form a derived measure or calculated measure.
* Also, an operator can be made up of one or more operators
* @see DerivedMeasure
*/
public class Operator extends BaseObject implements DerivedMeasureInput {

	private String m_OpCode;

	/**
	 * Inputs are written as ID references, not as nested elements, so each input must have an id
	 * for the output to resolve.
	 */
	private Vector m_Inputs = new Vector(0);

	/**
	 * Nested operators are written in full as child elements, after all input references.
	 */
	private Vector m_Operators = new Vector(0);

/**
* Default constructor.
*/
protected Operator() {
	
}

/**
* Constructor with owner paramenter.
*@param owner owner of this object
*/
public Operator(BaseObject owner) {
	super(owner);
}

/**
* get operation code of the operator
*@return the currently operation code of the operator
* @see #setOpCode;
*/
public String getOpCode() {
	return m_OpCode;
}

/**
* set the operation code of the operator
*@param opCode the new operation code
*@see #getOpCode;
*/
public void setOpCode (String opCode ) {
	m_OpCode = opCode;
}

/**
* Create an operator under this operator
*@return the created operator
*/
public Operator createOperator() {
	Operator temp = new Operator(this);
	// The new operator is owned by this operator. addOperator only appends and leaves the owner of
	// the added operator unchanged.
	m_Operators.add(temp);
	return temp;
}

/**
* Add an Operator to the Vector of Opeator's
*@param operator the new operator
*/
public void addOperator(Operator operator) {
	m_Operators.add(operator);
}

/**
* get all operators
*@return all operators
*@see #addOperator;
*/
public Vector getOperators() {
	// Returns the live Vector, so changes made by the caller show up in the XML written
	// afterwards.
	return m_Operators;
}

/**
* Add an input to the Vector of operator inputs
*@param input the new DerivedMeasureInput
*/
public void addDerivedMeasureInput(DerivedMeasureInput input) {
	m_Inputs.add(input);
}

/**
* remove an input from the Vector of inputs
*@param input the DerivedMeasureInput
*/
public void removeDerivedMeasureInput(DerivedMeasureInput input) {
	// Vector.remove matches with equals and removes only the first match. An input that is not
	// present is ignored.
	m_Inputs.remove(input);
}

/**
* retrieve all inputs of this operator
*@return inputs of this operator
*/
public Vector getDerivedMeasureInputs() {
	return m_Inputs;
}

/**
* Write this object and all contained objects to the IFile
*@return the xml representation in a string
*/
public String WriteToXML() {
	String xmlString = null;
	xmlString = TAB() + WriteElementStart("Operator");
	xmlString += WriteAttributesToXML();
	// The indent is raised only while the children are written and restored before the closing
	// tag, so the end tag lines up with the start tag.
	s_Indent++;
	String contentsStr = WriteContentsToXML ();
	s_Indent--;
	// No contents means a self-closing element with no end tag.
	if (contentsStr == null) {
		xmlString += s_EndElementTag+s_NEWLINE;
	}
	else {
		xmlString += s_EndTag + s_NEWLINE;
		xmlString += contentsStr;		
		xmlString += TAB() +WriteElementEndTag("Operator") + s_NEWLINE;
	}
	return xmlString;
}

/**
* This function writes the attributes of an object to the IFile's XML representation for Operator
*@return the attributes in a string
*/
public String WriteAttributesToXML() {
	String xmlString = super.WriteAttributesToXML();
	if ( m_OpCode != null) {
		if ( xmlString == null ) 
			xmlString = WriteAsAttribute("OpCode", m_OpCode);
		else
			xmlString += WriteAsAttribute("OpCode", m_OpCode);
	}
	return xmlString;
}

/**
* This function writes the content of an object to the IFile's XML representation for Operator
* This includes all contained objects and child objects of contained objects.
*@return the contents in a string
*/
public String WriteContentsToXML() {
	String  xmlString = super.WriteContentsToXML();
	if ( m_Inputs == null )
		return xmlString;
	else {
		// Inputs come first, then nested operators. Reordering these loops changes the element
		// order in the output.
		for (Iterator e = m_Inputs.iterator(); e.hasNext();) {
			DerivedMeasureInput tb = (DerivedMeasureInput)e.next();
			if ( xmlString == null ) 
				xmlString = WriteAsIDRef("DerivedMeasureInput", (BaseObject)tb);
			else
				xmlString += WriteAsIDRef("DerivedMeasureInput", (BaseObject)tb);
		}
	}
	for (Iterator e = m_Operators.iterator(); e.hasNext();) {
		Operator tb = (Operator)e.next();
		if ( xmlString == null ) 
			xmlString = tb.WriteToXML();
		else
			xmlString += tb.WriteToXML();
	}
	return xmlString;
}

	
}
