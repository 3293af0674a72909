package oracle.AWXML;

/**
 * A named column written as a single self-closing XML element with a Column attribute.
 */
public class SourceColumn extends BaseObject
{
	private String m_column;

	protected SourceColumn(){}

	public SourceColumn(BaseObject owner)
	{
		super( owner );
	}

	public void setColumn(String column)
	{
		m_column = column;
	}

	public String getColumn()
	{
		return m_column;
	}
	
	public String WriteToXML()
	{
		String sContents = null;

		// Writing the SourceColumn element
		sContents = TAB() + WriteElementStart("SourceColumn");
	
		// Writing the attributes of the SourceColumn element
		 sContents += WriteAttributesToXML();
	
		// SourceColumn has no child elements, so the element is closed right away
		sContents += s_EndElementTag + s_NEWLINE;
		
		return sContents;
	}
	
	public String WriteAttributesToXML()
	{
		String sContents = super.WriteAttributesToXML();
	
		// A null from the base means there are no base attributes, so Column is the only one
		// written.
		if (sContents == null)
		{
			sContents = WriteAsAttribute("Column", m_column);
		}
		else
		{
			sContents += WriteAsAttribute("Column", m_column);
		}
	
		return sContents;
	}

        public String WriteContentsToXML()
        {
                return super.WriteContentsToXML();
        }

	/**
	 * Returns the column name, or null if it was never set.
	 */
	public String toString()
	{
		return m_column;
	}
}
