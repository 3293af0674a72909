package oracle.AWXML;

public class SessionCalculatedMember extends CalculatedMember {

/**
* Default constructor.
*/
protected SessionCalculatedMember() {

}

/**
* Construct with a parent owner
*@param owner parent owner
*/
public SessionCalculatedMember(BaseObject owner) {
	super(owner);
}

/**
* Write this object and all contained objects to the IFile
*@return an xml representation in a string
*/
public String WriteToXML() {
	String xmlString = null;
	xmlString = TAB() + WriteElementStart(
			"SessionCalculatedMember");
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
		xmlString += TAB() +WriteElementEndTag(
		"SessionCalculatedMember") + s_NEWLINE;
	}
	return xmlString;
}

/**
* This function writes the attributes of an object to the IFile's XML representation for SessionCalculated
*@return attributes in a string
*/
public String WriteAttributesToXML() {
	return super.WriteAttributesToXML();
}

/**
* This function writes the content of an object to the IFile's XML representation for Session
* This includes all contained objects and child objects of contained objects.
*@return contents in a string
*/
public String WriteContentsToXML() {
	// Inherited contents are indented one level beyond what WriteToXML already adds.
	s_Indent++;
	String  xmlString = super.WriteContentsToXML();
	s_Indent--;
	return xmlString;
}

/**
* create a session type calculated member in the aw
*@param conn connection of data
*@return available thru connection.
*/
public String Create(AWConnection conn) {
	String command;
	String impl = "success";
	// Now write out the this calcmember
	command = "call create_calculatedmember("+
				quoteValue(getId()) +","+
				quoteValue(m_expressionText) +","+
				quoteValue("S") +","+
				quoteValue(m_shortName) +","+
				quoteValue(m_longName) +","+
				AWConnection.CommitMode + ")";
	impl = conn.executeCommand(command);
	// save the result and results text from the procedure
	m_listResults = conn.getResults();
	// Element 0 is a numeric status and element 1 is its text. A negative status throws with the
	// id and that text.
	m_commandResults = m_listResults[0];
	m_commandResultText = m_listResults[1];
	if ((new Integer(m_commandResults)).intValue() < 0) {
		throw new AWException ("AWXML-ERR-NUM-200004", new Object[]{getId(), m_commandResultText});
	}			
	return impl;
}

/**
* Delete a calculated member from the aw
*@param conn connection of data
*@return available thru connection.
*/
public String Delete(AWConnection conn) {
	String impl = "Success";
	try {
		super.Delete(conn);
	}
	catch (Exception e) {
		throw new AWException(e);
	}
	return impl;
}

/**
* Alter a calculated member in the aw
*@param conn connection of data
*@return "Success"
*/
public String Alter(AWConnection conn) {
	String impl = "Success";
	try {
		// Delegates to the inherited Alter and wraps any failure in AWException. On success it
		// always returns "Success".
		super.Alter(conn);
	}
	catch (Exception e) {
		throw new AWException(e);
	}
	return impl;
}
}
