package oracle.AWXML;

/**
* Description of the Restricted Source Expression
*/
public abstract class RestrictedSourceExpression extends ExternalSourceExpression {

	/**
	 * Single restriction. setWhereClause and setRestriction are aliases for the same field, as are
	 * the two getters.
	 */
	protected WhereClause m_restriction;

/**
* Default constructor.
*/
protected RestrictedSourceExpression() {

}

/**
* Construct with parents
*@param owner
*/
public RestrictedSourceExpression(BaseObject owner) {
	super(owner);
}

/**
* Write this object and all contained objects to the IFile
*@return the xml representation in a string
*/
public String WriteToXML() {
	String xmlString = null;
	// Subclasses that do not override this method are written under this same element name.
	xmlString = TAB() + WriteElementStart("RestrictedSourceExpression");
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
		xmlString += TAB() +WriteElementEndTag("RestrictedSourceExpression") + s_NEWLINE;
	}
	return xmlString;
}

/**
* This function writes the attributes of an object to the IFile's XML representation for RestrictedSourceExpression
* There are none of its own
*@return the inherited attributes in a string
*/
public String WriteAttributesToXML() {
	return super.WriteAttributesToXML();
}

/**
* This function writes the content of an object to the IFile's XML representation for RestrictedSourceExpression
* This includes all contained objects and child objects of contained objects.
*@return the contents in a string
*/
public String WriteContentsToXML() {
	String  xmlString = super.WriteContentsToXML();
	// A missing restriction adds nothing. When present, it is written after the inherited
	// contents.
	if (m_restriction != null) {
		if ( xmlString == null ) 
			xmlString = m_restriction.WriteToXML();
		else
			xmlString += m_restriction.WriteToXML();
	}
	return xmlString;
}


/**
* set the WhereClause of this expression
*@param restriction the WhereClause
*@see #getWhereClause
*/
public void setWhereClause(WhereClause restriction ) {
	m_restriction = restriction;
}

/**
* get the Where Clause in this OLAP External Source Expression
*@return WhereClause 
*@see #setWhereClause
*/
public WhereClause getWhereClause() {
	return m_restriction;
}

/**
* Set the restriction
*@param restriction 
*/
public void setRestriction(WhereClause restriction) {
	m_restriction = restriction;
}

/**
* Get the restriction
*@return the restriction
*/
public WhereClause getRestriction() {
	return m_restriction;
}

/**
* Create a WhereClause
*@return the created WhereClause
*/
public WhereClause createRestriction() {
	// Replaces any existing restriction, with no merge.
	WhereClause where = new WhereClause(this);
	setRestriction(where);
	return where;
}
}
