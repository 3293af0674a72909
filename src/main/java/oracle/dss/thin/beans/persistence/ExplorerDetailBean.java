/*
 * Defines a web bean that renders the ExplorerDetail component, with a fixed namespace and the
 * local name explorerDetail. It keeps one value under the shared EXPLORER_DETAIL_ATTR key. That
 * value is set from the constructor argument, an ExplorerDetail or a BoundValue, and the getter
 * returns it as an Object.
 */
package oracle.dss.thin.beans.persistence;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * A bean that renders the ExplorerDetail component.
 */
public class ExplorerDetailBean extends BaseWebBean
{
  
  public ExplorerDetailBean()
  {
    super("http://xmlns.oracle.com/bibeans", "explorerDetail", null);
    // Both constructors register the BI bean renderers, so the bean has them registered however it
    // is built.
    CaboUtils.registerBIBeanRenderers();
  }

  /**
   * Despite its parameter name, any object can be passed here, and it is stored as the explorer
   * detail value.
   */
  public ExplorerDetailBean(Object UINode)
  {
    super("http://xmlns.oracle.com/bibeans", "explorerDetail", null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue(ExplorerDetailBean.EXPLORER_DETAIL_ATTR, UINode);
  }

  public final void setExplorerDetail(BoundValue value)
  {setAttributeValue(ExplorerDetailBean.EXPLORER_DETAIL_ATTR, value);}
  
  public final void setExplorerDetail(ExplorerDetail value)
  {setAttributeValue(ExplorerDetailBean.EXPLORER_DETAIL_ATTR, value);}
  
  public final Object getExplorerDetail()
  {return getAttributeValue(ExplorerDetailBean.EXPLORER_DETAIL_ATTR);}
  

    
  //////////////////////////////////////////////////////////     
  //    Constants
  //////////////////////////////////////////////////////////     
  static public final AttributeKey EXPLORER_DETAIL_ATTR = BIConstants.EXPLORER_DETAIL_ATTR;
}
