package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;

/**
 * The dataviewCustomizerBean is the XSPP bean wrapper for the
 * {@link oracle.dss.thin.beans.dataViewCustomizer.DataviewCustomizer}class.
 * (i.e. cab:dataviewCustomizer)
 * 
 *
 * @base oracle.cabo.ui.beans.BaseWebBean
 */

public class DataviewCustomizerBean extends BaseWebBean
{
  /**
   * Creates an <code>DataviewCustomizerBean</code> instance.
   *  
   */
  public DataviewCustomizerBean()
  {
    // The namespace and local name identify this bean's element (cab:dataviewCustomizer).
    super("http://xmlns.oracle.com/bibeans", "dataviewCustomizer", null);
  }

  //--------------------------------------------------------------------------
  //Start of CAB accessor methods
  //--------------------------------------------------------------------------  

  /**
   * Create an <code>DataviewCustomizerBean</code> instance.
   * @param customizer Sets the DataviewCustomizer
   *  
   */

  public DataviewCustomizerBean(Object customizer)
  {
    super("http://xmlns.oracle.com/bibeans", "dataviewCustomizer", null);
    // The value is stored as given, so a DataviewCustomizer or a BoundValue ends up under the same
    // attribute key.
    setAttributeValue(DATAVIEW_CUSTOMIZER_ATTR, customizer);
  }
  /**
   * Sets the DataviewCustomizer associated with this bean.
   * 
   * @param customizer the customizer
   */
  public final void setDataviewCustomizer(BoundValue customizer)
  {
    // Shares the key with the other setter and the constructor, so the last call replaces any
    // earlier value.
    setAttributeValue(DATAVIEW_CUSTOMIZER_ATTR, customizer);    
  }

  /**
   * Sets the DataviewCustomizer associated with this bean.
   * 
   * @param customizer the customizer
   */
  public final void setDataviewCustomizer(
    DataviewCustomizer customizer)
  {
    setAttributeValue(DATAVIEW_CUSTOMIZER_ATTR, customizer);    
  }

  /**
   * Gets the DataviewCustomizer.
   * 
   * @return the customizer.
   */
  public final Object getDataviewCustomizer()
  {
    // The result may be a DataviewCustomizer or a BoundValue, depending on which setter was used,
    // so callers must handle both.
    return getAttributeValue(DATAVIEW_CUSTOMIZER_ATTR);
  }
  //--------------------------------------------------------------------------
  //Start of public static constants
  //--------------------------------------------------------------------------
  /**
   * The attribute key associated with the customizer
   */
  public static final AttributeKey DATAVIEW_CUSTOMIZER_ATTR = 
                                   AttributeKey.getAttributeKey("biDataviewCustomizer");                                   

  
}
