package oracle.AWXML;

/**
 * An AggregationArgument object either provides information about the Aggregation
 * Operator or actual input data for the Aggregation.
 *
 */

abstract public class AggregationArgument extends BaseObject {

    protected AggregationArgument(){}

    public AggregationArgument(BaseObject b_obj)
    {
        super(b_obj);
    }

    /**
     * Returns the string containing the object in XML format
     *
     * @return XML string for the object.
     */
    public String WriteToXML() {
        String sXML = null;
        String sStartTag = null;
        String sContents = null;

        // Same layout as Aggregation: self-closing with no contents, or a full element with a
        // closing AggregationArgument tag.
        sStartTag = TAB() + WriteElementStart("AggregationArgument");

        sXML = sStartTag;

        sXML += WriteAttributesToXML();

        // Contents are written one indent level deeper than this element.
        s_Indent++;
        sContents = WriteContentsToXML();
        s_Indent--;
        if (sContents == null) {
          sXML += s_EndElementTag + s_NEWLINE;
        }
        else {
          sXML +=  s_EndTag + s_NEWLINE + sContents +
                    TAB() + WriteElementEndTag("AggregationArgument") + s_NEWLINE;
        }

        return sXML;
    }

    public String WriteAttributesToXML()
    {
      return super.WriteAttributesToXML();
    }

    public String WriteContentsToXML()
    {
      return super.WriteContentsToXML();
    }

    /**
     * Gets the argument text
     *
     * @return null by default.
     */
    protected String getArgumentText()
    {
      return null;
    }

}
