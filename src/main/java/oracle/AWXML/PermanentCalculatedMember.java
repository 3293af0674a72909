package oracle.AWXML;

public class PermanentCalculatedMember extends CalculatedMember {

	/**
	 * setStorageType accepts only DYNAMIC or PRECOMPUTE, in any case, and stores them upper-cased.
	 * Any other value is ignored silently, and null throws NullPointerException.
	 */
	private String m_storageType = "DYNAMIC";
	
	private String m_lhs = null;

	private boolean m_isOverride = false;	
/**
* Default constructor.
*/
protected PermanentCalculatedMember() {
	
}

/**
* Construct a PermanentCalculatedMember with a parent owner.
*@param owner owner
*/
public PermanentCalculatedMember(BaseObject owner) {
	super(owner);
}

/**
* Write this object and all contained objects to the IFile
*@return an xml representation in a string.
*/
public String WriteToXML() {
	String xmlString = null;
	xmlString = TAB() + WriteElementStart("PermanentCalculatedMember");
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
		xmlString += TAB() +WriteElementEndTag("PermanentCalculatedMember") + s_NEWLINE;
	}
	return xmlString;
}

/**
* This function writes the attributes of an object to the IFile's XML representation for PermanentCalculated
*@return attributes in a string
*/
public String WriteAttributesToXML() {
	String xmlString = super.WriteAttributesToXML();
	// StorageType is always written. MemberReference is written only when set, and IsOverride only
	// when true, so false never appears in the XML.
	xmlString += WriteAsAttribute("StorageType", m_storageType);
	if (m_lhs != null)
		xmlString += WriteAsAttribute("MemberReference", m_lhs);
	if (m_isOverride)
		xmlString += WriteAsAttribute("IsOverride", java.lang.Boolean.toString(m_isOverride));
		
	return xmlString;
}

/**
* This function writes the content of an object to the IFile's XML representation for Permanent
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
* Get the storage type
*@return storage type
*/
public String getStorageType() {
	return m_storageType;
}

/**
* Set the storageType
*@param storageType the new storage type
*/
public void setStorageType(String storageType) {
	if (storageType.equalsIgnoreCase("DYNAMIC") || storageType.equalsIgnoreCase("PRECOMPUTE"))
		m_storageType = storageType.toUpperCase();
}	

/**
* Create the definition in the aw
*@param conn connection information
*@return available through the connection information
*/
public String Create(AWConnection conn) {
	String command;
	String impl = "success";
	// With no member reference, the unquoted AWNULL is passed instead. Create treats an empty
	// reference as absent, while Alter quotes an empty string.
	String lhs = AWNULL;
	if ((m_lhs != null) && (m_lhs.length() > 0))
		lhs = quoteValue(m_lhs);
	String expression = m_expressionText;
	// Now write out the this calcmember with its measure reference
	command = "call create_calculatedmember("+
				quoteValue(getId()) +","+
				quoteValue(expression) +","+
				quoteValue(m_storageType) +","+
				quoteValue(m_shortName) +","+
				quoteValue(m_longName) +","+
				AWConnection.CommitMode +","+
				lhs +")";
	impl = conn.executeCommand(command);
	// save the result and results text from the procedure
	m_listResults = conn.getResults();
	// Result element 0 is a numeric status and element 1 is its text. A non-numeric status throws
	// NumberFormatException, and a negative one throws AWException with the id and text.
	m_commandResults = m_listResults[0];
	m_commandResultText = m_listResults[1];
	if ((new Integer(m_commandResults)).intValue() < 0) {
		throw new AWException ("AWXML-ERR-NUM-200004", new Object[]{getId(), m_commandResultText});
	}			
	return impl;
}

/**
* alter a permanent calculated member in the aw
*@param conn connection of data
*@return available thru connection.
*/
public String Alter(AWConnection conn) {
	String command;
	String impl = "success";
	String lhs = AWNULL;
	if (m_lhs != null)
		lhs = quoteValue(m_lhs);
	String expression = m_expressionText;
	command = "call alter_calculatedmember("+
				quoteValue(getId()) +","+
				quoteValue(expression) +","+
				quoteValue(m_storageType) +","+
				quoteValue(m_shortName) +","+
				quoteValue(m_longName) +","+
				AWConnection.CommitMode +","+
				lhs +")";
	impl = conn.executeCommand(command);
	// save the result and results text from the procedure
	m_listResults = conn.getResults();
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
		// Any failure from the inherited delete is rethrown wrapped in AWException.
		throw new AWException(e);
	}
	return impl;
}

/**
* set the member reference for the override
*@param memberReference the member reference
*/
public void setMemberReference(String memberReference ) {
	m_lhs = memberReference;
}

/**
* get the value of the member reference
*@return the member reference
*/
public String getMemberReference() {
	return m_lhs;
}

/**
* set whether this calc member is an override
*@param isOverride the new isOverride
*/
public void setIsOverride(boolean isOverride) {
	m_isOverride = isOverride;
}

/**
* set the isOverride as a boolean
*@param isOverride the new isOverride
*/
public void setIsOverride(Boolean isOverride) {
	// A null Boolean throws NullPointerException.
	m_isOverride = isOverride.booleanValue();
}

/**
* Is the calculated member an override
*@return true if it is an override
*/
public boolean isOverride()
	 {
		return m_isOverride;
	}
}
