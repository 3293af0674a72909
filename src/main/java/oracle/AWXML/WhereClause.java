/*
 * Holds a where-clause string and writes it as the WhereClause attribute of an element that is
 * always self-closing, with no child content even if the base class has some; toString returns the
 * raw string.
 */
package oracle.AWXML;

public class WhereClause extends BaseObject {
	
	private String m_whereClause;
	protected WhereClause()
	{
		
	}
	
	public WhereClause(BaseObject baseObject)
	{
		super(baseObject);
	}

	public void setWhereClause(String whereClause) {
		m_whereClause = whereClause;
	}

	public String getWhereClause() {
		return m_whereClause;
	}
	public String WriteToXML()
	{
		String xml = null;
		xml = TAB() + WriteElementStart("WhereClause");
		xml += WriteAttributesToXML();
		xml += s_EndElementTag + s_NEWLINE;
		return xml;
	}
	
	public String WriteAttributesToXML()
	{
		String xml = super.WriteAttributesToXML();
		if(xml == null)
			xml = WriteAsAttribute("WhereClause", m_whereClause);
		else
			xml += WriteAsAttribute("WhereClause", m_whereClause);
		return xml;
	}
	
	public String WriteContentsToXML()
	{
		return super.WriteContentsToXML();
	}

	public String toString() {
		return m_whereClause;
	}
	
}
