package oracle.AWXML;

/**
 * Represents metadata about AW objects
 */
public class ExtendedProperty extends BaseObject {
	private String m_creator;
	private String m_extensionName;
	private String m_extensionValue;
	private String m_referencedObjectId;

	/* protected no-args constructor so class cannot be instantiated by arbitrary code */
	protected ExtendedProperty() {	}

	/**
	 * Creates new ExtendedProperty 
	 * @param name Creator name
	 * @param extName Extension Name
	 * @param referenced object to which this extension refers.
	 */
	public ExtendedProperty(String name, String extName, BaseObject referenced) {
		// Creator "SYSTEM" is rejected in any case. A null name or a null referenced object throws
		// NullPointerException. Only the referenced object's id is kept.
		if(name.equalsIgnoreCase("SYSTEM"))
			throw new AWException("Invalid Creator");
		m_creator = name;
		m_extensionName = extName;
		m_referencedObjectId = referenced.getId();
	}
	/**
	 * Returns the Id of the ExtendedProperty object
	 * @return String containing Id (name+"."+class name when no Id is set)
	 */
	public String getId() {
		// An explicit id is returned upper-cased. Otherwise the id is the name plus the simple
		// class name, for example name "prop" gives "PROP.EXTENDEDPROPERTY". A null name then
		// throws NullPointerException.
		if (m_id != null) return m_id.toUpperCase();
		else {
			String Oclass = getClass().getName();
			Oclass = Oclass.substring(Oclass.lastIndexOf('.') + 1).toUpperCase();
			return m_name.toUpperCase() + "."+Oclass.toUpperCase();
		}
	}
	/* gets the creator attribute */
	public String getCreator() { return m_creator; }
	/* sets the creator attribute */
	public void setCreator(String name) { m_creator = name; }
	/* gets extension name */
	public String getExtensionName() { return m_extensionName; }
	/* sets extension name */
	public void setExtensionName(String name) { m_extensionName = name; }
	/* gets extension value */
	public String getExtensionValue() { return m_extensionValue; }
	/* sets extension value */
	public void setExtensionValue(String value) { m_extensionValue = value; }
	/* gets referenced object */
	public String getReferencedObjectId() { return m_referencedObjectId; }
	/* sets referenced object */
	public void setReferencedObjectId(String id) { m_referencedObjectId = id; }
	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteToXML() {
		String XML = null;
		XML = TAB() + WriteElementStart("ExtendedProperty");
		XML = XML + WriteAttributesToXML();
		s_Indent ++;
		String s = WriteContentsToXML();
		s_Indent --;
		if(s == null) 
			XML = XML + s_EndElementTag + s_NEWLINE;
		else {
			XML = XML + s_EndTag + s_NEWLINE;
			XML = XML + s;
			XML = XML + TAB() + WriteElementEndTag("ExtendedProperty") + s_NEWLINE;
		}
		return XML;
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteAttributesToXML() {
		String XML = super.WriteAttributesToXML();
		if(XML == null) XML = WriteAsAttribute("Creator", m_creator);
		else
			XML = XML + WriteAsAttribute("Creator", m_creator);
		if(XML == null) XML = WriteAsAttribute("ExtensionName", m_extensionName);
		else
			XML = XML + WriteAsAttribute("ExtensionName", m_extensionName);
		if(XML == null) XML = WriteAsAttribute("ExtensionValue", m_extensionValue);
		else
			XML = XML + WriteAsAttribute("ExtensionValue", m_extensionValue);
		if(XML == null) XML = WriteAsAttribute("ReferencedObjectId", m_referencedObjectId);
		else
			XML = XML + WriteAsAttribute("ReferencedObjectId", m_referencedObjectId);
		return XML;
	}

	/**
	 * Returns a String containing the XML representation of this element.
	 * @return String containing the XML representation of this element.
	 */
	public String WriteContentsToXML() {
		// This adds one indent level on top of the one WriteToXML already adds, so contents sit
		// two levels below the element.
		s_Indent++;
		String XML = super.WriteContentsToXML();
		s_Indent--;
		return XML;
	}
	/**
	 * Creates ExtendedProperty object in AW / Warehouse.
	 */
	public String Create(AWConnection aw) {
		String rc = "Success";
		try {
			// A null extension value is sent as AWNULL rather than as a quoted string.
			String xval = AWNULL;
			if(m_extensionValue != null) xval = quoteValue(m_extensionValue);
			aw.executeCommand("call create_tools_property("
										+ quoteValue(getId())
										+ "," + quoteValue(m_referencedObjectId)
										+ "," + quoteValue(m_creator)
										+ "," + quoteValue(m_extensionName)
										+ "," + xval
										+ "," + aw.CommitMode
										+ ")");
			m_listResults = aw.getResults();
			m_commandResults = m_listResults[0];
			m_commandResultText = m_listResults[1];
			if( (new Integer(m_commandResults)).intValue() < 0) {
				throw new AWException("AWXML-ERR-NUM-900009", new Object[] { getId(), m_commandResultText} );
			}
		} catch(Exception e) {
			throw new AWException("AWXML-ERR-NUM-900009", new Object[] { getId()}, e);
		}
		return rc;
	}

	/**
	 * Removes the ExtendedProperty from the AW
	 * @param aw AWConnection to work with.
	 * @exception AWException if unable to delete
	 */
	public String Delete(AWConnection aw) {
		String rc = "Success";
		aw.executeCommand("call delete_tools_property("
									+ quoteValue(getId()) + "," + aw.CommitMode + ")");
		m_listResults = aw.getResults();
		m_commandResults = m_listResults[0];
		m_commandResultText = m_listResults[1];
		if( (new Integer(m_commandResults)).intValue() < 0) {
			throw new AWException("AWXML-ERR-NUM-900010", new Object[] { getId(), m_commandResultText} );
		}
		return rc;
	}
	/**
	 * Raise exception
	 */
	public String Alter(AWConnection aw) {
		// Changes have to be made by deleting and creating the property again.
		throw new AWFunctionNotSupported("Alter not supported on this object");

	}


}
