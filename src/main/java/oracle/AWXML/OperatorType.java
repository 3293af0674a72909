package oracle.AWXML;

/**
* Describe the operator type, such as numeric or string
*/
public class OperatorType extends BaseObject {

	private String m_operator;

/**
* Default constructor.
*/
protected OperatorType() {
	
}

    /**
     * This constructor sets no owner, unlike the owner-taking constructors of sibling classes.
     */
    public OperatorType ( String operator ){
	   m_operator = operator;
	}
/**
* Set the operator 
*@param operator
*/
public void setOperator(String operator ) {
	m_operator = operator;
}

/**
* Return the operator
*@return operator
*@see #setOperator;
*/
public  String getOperator() {
	return m_operator;
}

/**
* Write this object and all contained objects to the IFile
*@return the xml representation in a string
*/
public String WriteToXML() {
	String xmlString = null;
	xmlString = TAB() + WriteElementStart("OperatorType");
	xmlString += WriteAttributesToXML();
	// Always written as a self-closing element. The contents are never emitted here, even though
	// WriteContentsToXML exists.
	xmlString += s_EndElementTag+s_NEWLINE;
	return xmlString;
}

/**
* This function writes the attributes of an object to the IFile's XML representation for OperatorType
*@return the attributes in a string
*/
public String WriteAttributesToXML() {
	String xmlString = super.WriteAttributesToXML();
	xmlString += WriteAsAttribute("operator", m_operator);
	return xmlString;
}

/**
* This function writes the content of an object to the IFile's XML representation for OperatorType
* This includes all contained objects and child objects of contained objects.
*@return the contents in a string
*/
public String WriteContentsToXML() {
	return super.WriteContentsToXML();
}
/**
 * Returns the raw operator string, which is null if it was never set.
 */
public String toString() {
	return m_operator;
}

}
