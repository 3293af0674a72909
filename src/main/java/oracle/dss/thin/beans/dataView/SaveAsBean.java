package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * Cabo web bean for the "saveAs" element; its one attribute holds a SaveAs or a BoundValue that
 * resolves to one.
 */
public class SaveAsBean extends BaseWebBean
{

  /**
   * Default constructor
   */
  public SaveAsBean()
  {
    super("http://xmlns.oracle.com/bibeans",
          "saveAs",
          null);
    // Registered in both constructors, so rendering does not depend on which constructor was used.
    CaboUtils.registerBIBeanRenderers();

  }

  /**
   * Takes Object so either a SaveAs or a BoundValue can be stored.
   */
  public SaveAsBean(Object value)
  {
    super("http://xmlns.oracle.com/bibeans",
          "saveAs",
          null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue(SAVEAS_TOOL_ATTR, value); 
  }
  
 
  /**
   * Sets the BoundValue for the SaveAs instance.
   * Note that this method uses a BoundValue that resolves to an instance of 
   * oracle.dss.thin.beans.dataView.SaveAs
   * used to configure the saveas dialog.
   */
  final public void setSaveAs(BoundValue value)
  
  {
    setAttributeValue(SAVEAS_TOOL_ATTR, value);
  }

  final public void setSaveAs(SaveAs value)
  
  {
    setAttributeValue(SAVEAS_TOOL_ATTR, value);
  }
  
  /**
   * Gets the value for the SaveAs instance.
   * Note that this method returns an instance of 
   * oracle.dss.thin.beans.dataView.SaveAs
   * used to configure the saveas dialog.
   */
  final public Object getSaveAs()

  {
    // Returns Object because the attribute may hold the BoundValue given to setSaveAs(BoundValue).
    return getAttributeValue(SAVEAS_TOOL_ATTR);
  }
  

  /**
    * The save as attribute key
    */
  final public static AttributeKey SAVEAS_TOOL_ATTR = BIConstants.SAVEAS_TOOL_ATTR;
}
