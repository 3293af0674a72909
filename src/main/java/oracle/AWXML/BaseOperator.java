package oracle.AWXML;

/**
 * This class represents a basic operator on a cube that is computed
 * over another level defined in the cube.
 */
public class BaseOperator extends AggregationOperator
{
/**
 * The aggregation OperatorType being used
 */
  private OperatorType m_opcode = new OperatorType("SUM");

/**
 * The constructor which decendents of the object must use.
 */
  protected BaseOperator()
  {
  }

/**
 * The constructor which each object must use.
 *@param owner the object which owns or contains the current object
 */
  public BaseOperator(BaseObject owner)
  {
    super(owner);
  }

  /**
 * Return the XML representation of this object
 *@return String - the metadata for this object
 */
  public String WriteToXML()
  {
    String result = null;
    String tempstr = TAB() + WriteElementStart("BaseOperator");
    tempstr += WriteAttributesToXML();
    // Indent is raised only while the contents are built, so nested elements sit one level deeper.
    // It is restored before the closing tag is indented.
    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;
    // No contents gives a self-closing element.
    if (contents == null)
      tempstr += s_EndElementTag+ s_NEWLINE ;
    else
    {
      tempstr += s_EndTag + s_NEWLINE;
      tempstr += contents;
      tempstr += TAB() + WriteElementEndTag("BaseOperator") + s_NEWLINE;
    }
    return tempstr;
  }

  /**
 * Return the XML representation of the attributes of this object
 *@return String - the metadata for the attributes of this object
 */
  public String WriteAttributesToXML()
  {
    String temp = super.WriteAttributesToXML();
    // The opcode attribute follows the inherited name, id and schema attributes.
    temp += WriteAsAttribute("opcode", m_opcode.toString());
    return temp;
  }

/**
 * Return the XML representation of the contents of this object
 *@return String - the metadata for the contents of this object
 */
  public String WriteContentsToXML()
  {
    return super.WriteContentsToXML();
  }

/**
 * Sets the OperatorType of the operator used to compute this operator
 *@param newType - the new operator OperatorType to use
 */
  public void setOperatorType(OperatorType newType)
  {
    m_opcode = newType;
  }

/**
 * Return the current aggregation operator OperatorType
 *@return OperatorType - the current aggregation OperatorType
 */
  public OperatorType getOperatorType()
  {
    return m_opcode;
  }

  public String getOpcode()
  {
    return m_opcode.toString();
  }

  public void setOpcode(String input)
  {
    boolean valid = false;
    // Names are compared ignoring case. The input goes to OperatorType as given, and an unknown
    // name throws with the previous opcode kept.
    if(input.equalsIgnoreCase("AVERAGE"))
      valid = true;
    else if(input.equalsIgnoreCase("FIRST"))
      valid = true;
    else if(input.equalsIgnoreCase("HAVERAGE") )
      valid = true;
    else if(input.equalsIgnoreCase("HFIRST"))
      valid = true;
    else if(input.equalsIgnoreCase("HLAST"))
      valid = true;
    else if(input.equalsIgnoreCase("HWAVERAGE"))
      valid = true;
    else if(input.equalsIgnoreCase("HWFIRST"))
      valid = true;
    else if(input.equalsIgnoreCase("HWLAST"))
      valid = true;
    else if(input.equalsIgnoreCase("LAST"))
      valid = true;
    else if( input.equalsIgnoreCase("MIN"))
      valid = true;
    else if( input.equalsIgnoreCase("MAX"))
      valid = true;
    else if(input.equalsIgnoreCase("NOAGG"))
      valid = true;
    else if(input.equalsIgnoreCase("SSUM"))
      valid = true;
    else if(input.equalsIgnoreCase("SUM"))
      valid = true;
    else if(input.equalsIgnoreCase("WAVERAGE"))
      valid = true;
    else if(input.equalsIgnoreCase("WFIRST"))
      valid = true;
    else if(input.equalsIgnoreCase("WLAST"))
      valid = true;
    else if(input.equalsIgnoreCase("WSUM"))
      valid = true;

    if (!valid)
      throw new AWException("AWXML-ERR-NUM-110007", new Object[] {input});
    m_opcode = new OperatorType(input);
  }

/**
  * This method is used to determine if the aggregation function is
  * one of the BaseOperator aggregation functions
  */
  static public boolean isBaseOperator(String function)
  {
    boolean getOperatorResults = false;
    String testfun = function.toUpperCase();

    // Full names and two-letter abbreviations match case-insensitively. A true result does not
    // mean setOpcode accepts the name, since it rejects "AND", "OR" and every abbreviation. A null
    // function throws.
    if (testfun.equals("SU") || testfun.equals("SUM") ||
        testfun.equals("SS") || testfun.equals("SSUM") ||
        testfun.equals("AV") || testfun.equals("AVERAGE") ||
        testfun.equals("WS") || testfun.equals("WSUM") ||
        testfun.equals("WA") || testfun.equals("WAVERAGE") ||
        testfun.equals("MA") || testfun.equals("MAX") ||
        testfun.equals("MI") || testfun.equals("MIN") ||
        testfun.equals("FI") || testfun.equals("FIRST") ||
        testfun.equals("LA") || testfun.equals("LAST") ||
        testfun.equals("OR") || testfun.equals("OR") ||
        testfun.equals("AN") || testfun.equals("AND") ||
        testfun.equals("NO") || testfun.equals("NOAGG") ||
        testfun.equals("HA") || testfun.equals("HAVERAGE") ||
        testfun.equals("HF") || testfun.equals("HFIRST") ||
        testfun.equals("HL") || testfun.equals("HLAST") ||
        testfun.equals("HW") || testfun.equals("HWAVERAGE") ||
        testfun.equals("WFIRST") || testfun.equals("WLAST") ||
        testfun.equals("HWFIRST") || testfun.equals("HWLAST"))
       getOperatorResults = true;

    return getOperatorResults;

  }

  public String toString()
  {
    // Unlike BaseObject, the string form is the opcode, not the object name.
    return m_opcode.toString();
  }


}
