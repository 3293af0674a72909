package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * A <code>FormatNameBean</code> represents the Format Customizer Name Section data.
 * The information contained in this bean is the FormatName object.
 */
public class FormatNameBean extends BaseWebBean
{
    /**
     * Create a new FormatNameBean
     */
  public FormatNameBean()
  {
    // The namespace and the "NameSection" local name select how this bean is rendered.
    super("http://xmlns.oracle.com/bibeans", "NameSection", null);
  }

  /** Creates a new FormatNameBean instance specifying the formatName. */
  public FormatNameBean(Object formatName)
  {
    super("http://xmlns.oracle.com/bibeans", "NameSection", null);
    // Any object is accepted, including a BoundValue that resolves to a FormatName.
    setAttributeValue(FORMAT_NAME_ATTR, formatName);
  }

  /**
   * Sets the FormatName(FormatName) to display for this FormatNameBean.  
   * @param formatName The FormatName object
   */
  public final void setFormatName(FormatName formatName)
  {
    // FORMAT_NAME_ATTR is the shared BIConstants key, so whatever reads that key sees this value.
    setAttributeValue(FORMAT_NAME_ATTR, formatName);
  }

  /**
   * Returns the FormatName to display for this FormatNameBean. 
   * This value may either be a FormatName or a BoundValue which
   * resolves to a FormatName. 
   */
  public final Object getFormatName()
  {
    return getAttributeValue(FORMAT_NAME_ATTR);
  }

  /** See Also setFormatName(FormatName) */
  public final void setFormatName(BoundValue formatName)
  {
    setAttributeValue(FORMAT_NAME_ATTR, formatName);
  }
  
   /** 
    *  The Format name.
    *         <p/> A FormatName object that represents the FormatName Section.
    */
   public static final AttributeKey FORMAT_NAME_ATTR = BIConstants.FORMATNAME_SECTION_ATTR;

}
