package oracle.AWXML;

public class Parameter extends BaseObject {

	/**
	 * The defaults are written to XML even when neither setter is called, so a fresh Parameter
	 * serializes keyWord="WeightBy" value="Sales".
	 */
	private String m_keyWord = "WeightBy";

	private String m_value = "Sales";

/**
* Default constructor.
*/
protected Parameter() {

}

/**
* Construct a Parameter for a owner
*@param owner owner
*/
public Parameter(BaseObject owner) {
	super(owner);
}

/**
* Write this object and all contained objects to the IFile
*@return xml representation in a string
*/
public String WriteToXML() {
	String xmlString = null;
	xmlString = TAB() + WriteElementStart("Parameter");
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
		xmlString += TAB() +WriteElementEndTag("Parameter") + s_NEWLINE;
	}
	return xmlString;
}

/**
* This function writes the attributes of an object to the IFile's XML representation for Parameter
*@return attributes to xml in a string
*/
public String WriteAttributesToXML() {
	String xmlString = super.WriteAttributesToXML();
	if ( xmlString == null ) 
		xmlString = WriteAsAttribute("keyWord", m_keyWord);
	else
		xmlString += WriteAsAttribute("keyWord", m_keyWord);
	xmlString += WriteAsAttribute("value", m_value);
	return xmlString;
}

/**
* This function writes the content of an object to the IFile's XML representation for Parameter
* This includes all contained objects and child objects of contained objects.
*@return contents in a string
*/
public String WriteContentsToXML() {
	String xmlString=null;
	// Together with the raise in WriteToXML, inherited contents end up two levels deeper than the
	// Parameter element.
	s_Indent++;
	xmlString = super.WriteContentsToXML();
	s_Indent--;
	return xmlString;
}

/**
* Set the keyword -- valid values for aggregate operator are
* DIVIDEBYZERO, DECIMALOVERFLOW, NASKIP, WEIGHTBY, WNAFILL
* see allocate operator parms
*@param keyWord key word value
*/
public void setKeyWord(String keyWord) {
	// A null keyword throws NullPointerException here. The stored keyword is always upper-cased,
	// whatever the owner.
	String keyWordUC = keyWord.toUpperCase();
	// validate the keyword based on the current owner
	if (m_owner != null) {
		// Validation depends on the owner type. With no owner, or any other owner type, every
		// keyword is accepted unchecked.
		if (m_owner instanceof ConfigurationParameters) {
			boolean validKeyWord = false;
			if (keyWordUC.equalsIgnoreCase("DIVIDEBYZERO") ||
			    keyWordUC.equalsIgnoreCase("DECIMALOVERFLOW") ||
			    keyWordUC.equalsIgnoreCase("NASKIP") ||		
			    keyWordUC.equalsIgnoreCase("WEIGHTBY") ||
			    keyWordUC.equalsIgnoreCase("WNAFILL"))
				validKeyWord = true;
			// The error carries the upper-cased keyword, not the text the caller passed.
			if (!validKeyWord)
				throw new AWException ("AWXML-ERR-NUM-900005", new Object[]{keyWordUC});
		}	
		if (m_owner instanceof AllocationArgument) {
			boolean validKeyWord = false;
			if (keyWordUC.equalsIgnoreCase("DIM_VSET") ||
			    keyWordUC.equalsIgnoreCase("FLOOR") ||
			    keyWordUC.equalsIgnoreCase("CEILING") ||		
			    keyWordUC.equalsIgnoreCase("MIN") ||
			    keyWordUC.equalsIgnoreCase("MAX") ||
			    keyWordUC.equalsIgnoreCase("NAHANDLE") ||
			    keyWordUC.equalsIgnoreCase("ADD") ||
			    keyWordUC.equalsIgnoreCase("ASSIGN") ||
			    keyWordUC.equalsIgnoreCase("PROTECTLIST") ||
			    keyWordUC.equalsIgnoreCase("NORMALIZE") ||
			    keyWordUC.equalsIgnoreCase("READWRITE") ||
			    keyWordUC.equalsIgnoreCase("WRITE") ||
			    keyWordUC.equalsIgnoreCase("WEIGHTBY") ||
			    keyWordUC.equalsIgnoreCase("MULITPLY") ||
			    keyWordUC.equalsIgnoreCase("MULTIPLY") ||
			    keyWordUC.equalsIgnoreCase("WNAFILL") )
				validKeyWord = true;
			if (!validKeyWord)
				throw new AWException ("AWXML-ERR-NUM-900005", new Object[]{keyWordUC});
		}			
	}
	// The keyword is stored only after the checks pass, so a rejected keyword leaves the previous
	// value in place.
	m_keyWord = keyWordUC;
}

/**
* Return the keyword.
*@return keyword
*/
public String getKeyWord() {
	return m_keyWord;
}

/**
* Set the value associated with the keyword such as SALES
*@param value key value
*/
public void setValue(String value) {
	m_value = value;
}

/**
* Return the value of the keyword
*@return keyword value
*/
public String getValue() {
	return m_value;
}


}
