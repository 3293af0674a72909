/*
 * Abstract base for allocation objects, written as an Allocation XML element. It holds an operator
 * object, an argument object, optional NaOperator and RemOperator strings and a calculation order.
 * Attributes are BaseObject's plus CalculationOrder and the two optional strings; child content is
 * BaseObject's followed by the operator and then the arguments. The operator and argument setters
 * register this object as owner of the child.
 */
package oracle.AWXML;

public abstract class Allocation extends BaseObject
{
  protected AllocationOperator m_operator;
  protected AllocationArgument m_arguments;
  protected String m_naOperator;
  protected String m_remOperator;
  /**
   * Defaults to 0 and is written to XML even when never set.
   */
  protected int m_calculationOrder = 0;

  protected Allocation()
  {
  }

  public Allocation( BaseObject rparent )
  {
    super( rparent );
  }

  public String WriteToXML()
  {
    String xml = null;

    xml = TAB() + WriteElementStart("Allocation");

    xml += WriteAttributesToXML();
    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;
    if ( contents == null )
    {
      xml += (s_EndElementTag + s_NEWLINE);
    }
    else
    {
      xml += (s_EndTag + s_NEWLINE);
      xml += contents;
      xml += TAB() + WriteElementEndTag("Allocation") + s_NEWLINE;
    }

    return xml;
  }

  /**
   * CalculationOrder is always written, so the result is never null; NaOperator and RemOperator
   * appear only when non-null.
   */
  public String WriteAttributesToXML()
  {
    String xml = null;

    xml = super.WriteAttributesToXML();
    if (xml == null)
      xml = WriteAsAttribute("CalculationOrder",new Integer(m_calculationOrder).toString());
    else
      xml += WriteAsAttribute("CalculationOrder",new Integer(m_calculationOrder).toString());

    if (m_naOperator != null)
    {
      if (xml == null)
        xml = WriteAsAttribute("NaOperator",m_naOperator);
      else
        xml += WriteAsAttribute("NaOperator",m_naOperator);
    }

    if (m_remOperator != null)
    {
      if (xml == null)
        xml = WriteAsAttribute("RemOperator",m_remOperator);
      else
        xml += WriteAsAttribute("RemOperator",m_remOperator);
    }

    return xml;
  }

  /**
   * Operator content comes before argument content; the result is null only when BaseObject and
   * both children contribute nothing.
   */
  public String WriteContentsToXML()
  {
    String xml = super.WriteContentsToXML();

    if (m_operator != null)
    {
      if (xml == null)
        xml = m_operator.WriteToXML();
      else
        xml += m_operator.WriteToXML();
    }
    if (m_arguments != null)
    {
      if (xml == null)
        xml = m_arguments.WriteToXML();
      else
        xml += m_arguments.WriteToXML();
    }

    return xml;
  }

  public AllocationOperator getAllocationOperator()
  {
    return m_operator;
  }

  /**
   * Also makes this allocation the operator's owner, so a null operator throws
   * NullPointerException.
   */
  public void setAllocationOperator(AllocationOperator operator)
  {
    m_operator = operator;
    operator.setOwner(this);
  }

  public void setAllocationArgument(AllocationArgument arguments)
  {
    m_arguments = arguments;
    arguments.setOwner(this);
  }

  public AllocationArgument getAllocationArguments()
  {
    return m_arguments;
  }

  public AllocationOperator createAllocationOperator()
  {
    AllocationOperator operator = new AllocationOperator(this);
    setAllocationOperator(operator);
    return operator;
  }

  /**
   * Builds the argument with this allocation as its parent and replaces any earlier argument
   * object.
   */
  public AllocationArgument createAllocationArgument()
  {
    m_arguments = new AllocationArgument(this);
    return m_arguments;
  }

  /**
   * Returns null at this level; no text is built here.
   */
  public String  getAllocationText()
  {
    return null;
  }

  public String getNaOperator()
  {
    return m_naOperator;
  }

  public void setNaOperator(String naOperator)
  {
    m_naOperator = naOperator;
  }

  public String getRemOperator()
  {
    return m_remOperator;
  }

  public void setRemOperator(String remOperator)
  {
    m_remOperator = remOperator;
  }

  /**
   * Returns null at this level and sends no command.
   */
  public String Create(AWConnection connection)
  {
    return null;
  }

  public void setCalculationOrder(int order)
  {
    m_calculationOrder = order;
  }

  /**
   * Parses a decimal string, so "3" gives 3; non-numeric or null input throws
   * NumberFormatException.
   */
  public void setCalculationOrder(String order)
  {
    m_calculationOrder = (new Integer(order)).intValue();
  }

  public int getCalculationOrder()
  {
    return m_calculationOrder;
  }
}
