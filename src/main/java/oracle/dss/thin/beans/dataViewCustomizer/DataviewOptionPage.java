package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * This is the Option page of the <code>DataViewCustomizer</code>
 * used for displaying and setting options.
 */
public class DataviewOptionPage extends BaseDataviewPage
{
  public  UINode  getContentUINode(RenderingContext arc)
  {
    // A new bean is built on every render, unlike the layout page, which caches its bean.
    return new DataviewOptionPageBean(this);
  }
}
