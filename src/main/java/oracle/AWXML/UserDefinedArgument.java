/*
 * Aggregation argument that names a database object by string, "userdefinedobj" by default, and
 * writes it as a databaseName attribute on a UserDefinedArgument element.
 */
package oracle.AWXML;

public class UserDefinedArgument extends AggregationArgument {

	private String m_databaseName;
	protected UserDefinedArgument()
	{
		m_databaseName = "userdefinedobj";
	}
	
	public UserDefinedArgument(BaseObject baseObject)
	{
		super(baseObject);
		m_databaseName = "userdefinedobj";
	}
	
	public String WriteToXML()
	{
		String xml = null;
		xml = TAB() + WriteElementStart("UserDefinedArgument");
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
			xml += TAB() + WriteElementEndTag("UserDefinedArgument") + s_NEWLINE;
		}
		return xml;
	}
	
	public String WriteAttributesToXML()
	{
		String xml = super.WriteAttributesToXML();
		xml += WriteAsAttribute("databaseName", m_databaseName);
		return xml;
	}
	
	public String WriteContentsToXML()
	{
		s_Indent++;
		String xml = super.WriteContentsToXML();
		s_Indent--;
		return xml;
	}

	public String getDatabaseName() {
		return m_databaseName;
	}

	public void setDatabaseName(String databaseName) {
		m_databaseName = databaseName;
	}
	
	/**
	 * The argument text is the database name itself, so setDatabaseName changes both the XML
	 * attribute and this text.
	 */
	public String getArgumentText() {
		return m_databaseName;
	}
	
}
