/*
 * Aggregation operator that refers either to a database object by name or to an Attribute or
 * Measure object, and each setter clears the other field, so only one is set at a time. getOpcode
 * and the XML writers read whichever is set: the name appears as a databaseName attribute, and the
 * object appears as a RefObject reference inside a BaseObject element.
 */
package oracle.AWXML;

public class UserDefinedOperator extends AggregationOperator {

	
	private String m_databaseName;
	private BaseObject m_refObject;
	protected UserDefinedOperator()
	{
		m_databaseName = "userdefinedobj";
		m_refObject = null;
	}
	
	public UserDefinedOperator(BaseObject baseObject)
	{
		super(baseObject);
		m_databaseName = "userdefinedobj";
		m_refObject = null;
	}
	
	public String WriteToXML()
	{
		String xml = null;
		xml = TAB() + WriteElementStart("UserDefinedOperator");
		xml += WriteAttributesToXML();
		s_Indent++;
		String xml_contents = WriteContentsToXML();
		s_Indent--;
		if(xml_contents == null)
			xml += s_EndElementTag + s_NEWLINE;
		else
		{
			xml += s_EndTag + s_NEWLINE;
			xml += xml_contents;
			xml += TAB() + WriteElementEndTag("UserDefinedOperator") + s_NEWLINE;
		}
		return xml;
	}
	
	public String WriteAttributesToXML()
	{
		String xml = super.WriteAttributesToXML();
		// The name is null once setRefObject has run, and in that case the attribute is left out.
		if(m_databaseName != null)
			xml += WriteAsAttribute("databaseName", m_databaseName);
		return xml;
	}
	
	public String WriteContentsToXML()
	{
		String xml = super.WriteContentsToXML();
		String object;
		if(m_refObject != null)
		{
			if(xml == null)
				xml = TAB() + WriteElementStart("BaseObject") + s_EndTag + s_NEWLINE;
			else
				xml += TAB() + WriteElementStart("BaseObject") + s_EndTag + s_NEWLINE;
			s_Indent++;
			object = "RefObject";
			xml += WriteAsIDRef(object, m_refObject);
			s_Indent--;
			xml += TAB() + WriteElementEndTag("BaseObject") + s_NEWLINE;
		}
		return xml;
	}

	

	public String getDatabaseName() {
		return m_databaseName;
	}

	public void setDatabaseName(String databaseName) {
		m_databaseName = databaseName;
		m_refObject = null;
	}
	
	
	/**
	 * With a reference set, the opcode is that object's id; otherwise it is the database name,
	 * which defaults to "userdefinedobj".
	 */
	public String getOpcode() {
		String val = null;
		if(m_refObject == null)
			val = m_databaseName;
		else
			val = m_refObject.getId();
		return val;
	}

	public void setRefObject(Attribute refObject) {
		m_refObject = refObject;
		m_databaseName = null;
	}
	
	public void setRefObject(Measure refObject) {
		m_refObject = refObject;
		m_databaseName = null;
	}

	public BaseObject getRefObject() {
		return m_refObject;
	}
	
}
