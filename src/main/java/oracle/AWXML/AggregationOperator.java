package oracle.AWXML;

/**
 * Java Class to implement the Oracle AW XML lang. AggregationOperator element.
 */
public abstract class AggregationOperator extends BaseObject { protected AggregationOperator() {};
	/** AggregationOperator Constructor */
	public AggregationOperator(BaseObject paramOwner)
	{
		super(paramOwner);
	}

	/** WriteToXML */
    public String WriteToXML()
	{
		String xml = null;
		// write the element begin tag: "<ClassName" "TAB"
	    xml = TAB() + WriteElementStart("AggregationOperator") ;
		// include and defined attributes: " Name=\"Column1\""
		xml += WriteAttributesToXML();
		// Indent rises only while children are written, so the closing tag aligns with the opening
		// one.
		s_Indent++;
		// write contents: child tags
		String contentsXML = WriteContentsToXML();
		s_Indent--;
		// write the end tag: "</ClassName>" 
		if (contentsXML == null)
		   xml += s_EndElementTag + s_NEWLINE;
		else
		{
		   xml += s_EndTag + s_NEWLINE;
		   xml += contentsXML;
		   xml += TAB() + WriteElementEndTag("AggregationOperator") + s_NEWLINE;
		}
		return xml;
	}
	
	/** WriteAttributesToXML
		mainly a placeholder
	*/
	public String WriteAttributesToXML()
	{
		String xml = null;
		xml = super.WriteAttributesToXML();
	    return xml;
	}

	/** WriteContentsToXML
		mainly a placeholder
	*/
	public String WriteContentsToXML()
	{
		String xml = null;
		xml = super.WriteContentsToXML();
		return xml;
	}
	// base implementation has no opcode
	public String getOpcode()
	{
		// Operators that do not override this have no opcode, so callers must accept null.
		return null;
	}
	
}
