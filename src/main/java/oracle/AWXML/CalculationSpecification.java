/*
 * Base for calculation specifications: holds an integer calculation order, defaulting to 0, and
 * writes it as the CalculationOrder attribute after the inherited attributes.
 */
package oracle.AWXML;

public abstract class CalculationSpecification extends BaseObject
{
 
  protected CalculationSpecification ()
  {
    super ();
  }
  
  public CalculationSpecification (BaseObject owner)
  {
    super (owner);
  }

 public void setCalculationOrder (int order)
  {
    m_calculationOrder = order;
  }
  
  /**
   * Parses the text with the Integer constructor, so null or non-numeric input such as "2a" throws
   * NumberFormatException and leaves the previous order unchanged.
   */
  public void setCalculationOrder (String order)
  {
    m_calculationOrder = new Integer(order).intValue();
  }
  
  public int getCalculationOrder ()
  {
    return m_calculationOrder;
  }
  
  
  public String WriteToXML ()
  {
    BaseObject ctxt = null;
    String s = TAB() + WriteElementStart("CalculationSpecification");
    s +=       WriteAttributesToXML();
    
    ++s_Indent;
    String t = WriteContentsToXML();
    --s_Indent;
    
    if (t == null)
    {
      s += s_EndElementTag + s_NEWLINE;
    }
    else
    {
      s += s_EndTag + s_NEWLINE;
      s += t;
      s += TAB() + WriteElementEndTag("CalculationSpecification") + s_NEWLINE;
    }
    
    return s;
  }

  public String WriteAttributesToXML ()
  {
    String s = super.WriteAttributesToXML();
    
    // The inherited attributes may be null, so the order attribute either starts the string or is
    // appended; it is always written, even when the order is 0.
    if (s == null)
    {
      s = WriteAsAttribute("CalculationOrder",new Integer(m_calculationOrder).toString());
    }
    else
    {
      s += WriteAsAttribute("CalculationOrder",new Integer(m_calculationOrder).toString());
    }
    return s;
  }

  public String WriteContentsToXML ()
  {
    return super.WriteContentsToXML();
  }  
  
  /**
   * Calculation specifications without aggregation text
   * return null here.
   */
  public String getAggregationText (AWConnection conn)
  {
    return null;
  }

  /**
   * Creation logic does not apply for CalcSpecs.
   * 
   */
  public String Create (AWConnection conn)
  {
    return null;
  }
  
  protected int       m_calculationOrder= 0;
  
  
}
