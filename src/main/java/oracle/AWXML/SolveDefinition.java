package oracle.AWXML;

/**
 * Base for concrete solve definitions. Both constructors fix the schema to AW$DEFAULT.
 */
public abstract class SolveDefinition extends BaseObject
{
    public SolveDefinition(){ m_schema = "AW$DEFAULT"; }

    public SolveDefinition(BaseObject owner)
    { 
        super( owner );
        m_schema = "AW$DEFAULT";
    }

    public String WriteToXML()
    {
        String sContents = null;

        // Writing the SolveDefinition element
        sContents = WriteElementStart("SolveDefinition");

        // Writing the attributes of the SolveDefinition element
        sContents += WriteAttributesToXML();

        s_Indent++;

        // Writing the child elements of the SolveDefinition element
        String childElements =null;
        childElements = WriteContentsToXML();

        s_Indent--;

        // With no child content the element self-closes; otherwise the children are written
        // between the start and end tags.
        if(childElements == null)
        {
            sContents += s_EndElementTag + s_NEWLINE;
        }
        else
        {
            sContents += s_EndTag + s_NEWLINE;
            sContents += childElements;

            // Writing the end tag of the SolveDefinition element
            sContents += TAB() + WriteElementEndTag("SolveDefinition") + s_NEWLINE;

        }
        return sContents;
    }

    /**
     * Adds nothing of its own, so subclasses extend the base attributes and contents directly.
     */
    public String WriteAttributesToXML()
    {
        return super.WriteAttributesToXML();
    }

    public String WriteContentsToXML()
    {
        return super.WriteContentsToXML();
    }

}
