package oracle.AWXML;

/**
 * Contains selection criteria for a Hierarchy.
 * 
 *
 */
public class MemberSelection extends AWObject
{
	
  /** isDimensioned flag.*/
  protected boolean m_isDimensioned;

  
  /**
   * Protected constructor to disallow default instantiation.
   */
  protected MemberSelection()
  {
	  super();
  }
  
  public MemberSelection(BaseObject owner)
  {
    super(owner);
  }
  
  /**
   * Returns the MemberSelection as XML.
   * @return String  XML representation.
   */ 
  public String WriteToXML()
  {
    String sXML = null;
    String sContainresXML = null;
	// Unlike the other writers here, no TAB() is added before the start tag.
	sXML = WriteElementStart("MemberSelection");
    
	// attributes
	sXML = sXML + this.WriteAttributesToXML();

	// contents    
    s_Indent++;
	sContainresXML = this.WriteContentsToXML();
    s_Indent--;
    
    if (sContainresXML == null)
    {
      sXML = sXML + s_EndElementTag + s_NEWLINE;
    }
    else
    {
      sXML = sXML + s_EndTag + s_NEWLINE;
      sXML = sXML + sContainresXML;
      sXML = sXML + TAB() + WriteElementEndTag("MemberSelection") + s_NEWLINE;
    }
    return sXML;
  }

  /**
   * Returns attributes for the MemberSelection as XML.
   * @return String  XML representation.
   */  
  public String WriteAttributesToXML()
  {
	String sXML = super.WriteAttributesToXML();

    if (sXML == null)
    {
      // isDimensioned is always written, as true or false, even when never set.
      sXML = WriteAsAttribute("isDimensioned",
    		  (new Boolean(m_isDimensioned)).toString());
    }
    else
    {
      sXML = sXML + WriteAsAttribute("isDimensioned",
    		  (new Boolean(m_isDimensioned)).toString());
    }
    
    return sXML;
  }

  /**
   * Returns the objects contained within the MemberSelection as XML.
   * @return String  XML representation.
   */ 
  public String WriteContentsToXML()
  {
	return super.WriteContentsToXML();
  }

  /**
   * Gets isDimensioned property.
   * @return boolean
   */
  public boolean isDimensioned()
  {
    return m_isDimensioned;
  }

  /**
   * Sets isDimensioned property.
   * @param bIsDimensioned 
   */
  public void setIsDimensioned(boolean bIsDimensioned)
  {
    m_isDimensioned = bIsDimensioned;
  }

  /**
   * Sets isDimensioned property.
   * @param bIsDimensioned 
   */
  public void setIsDimensioned(Boolean bIsDimensioned)
  {
    // The argument must not be null; unboxing a null throws NullPointerException.
    m_isDimensioned = bIsDimensioned.booleanValue();
  }

}
