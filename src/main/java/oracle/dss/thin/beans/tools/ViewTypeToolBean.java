package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/** Class to display the choices for table vs. graph.
 *  Do not use directly -- use ViewTypeTool instead.
 *  @see ViewTypeTool
 */
public class ViewTypeToolBean extends BaseWebBean
{

  /** Default constructor.
   */
  public ViewTypeToolBean()
  {
    // Both constructors register the BI renderers so the "viewTypeTool" element in this namespace
    // can be rendered.
    super("http://xmlns.oracle.com/bibeans", "viewTypeTool",
          null);
    CaboUtils.registerBIBeanRenderers();
  }

  /** Constructor.
   *  @param viewTypeTool the ViewTypeTool for which this component serves
   *    as the UI component.
   */
  public ViewTypeToolBean(Object viewTypeTool)
  {
    super("http://xmlns.oracle.com/bibeans", "viewTypeTool",
          null);
    CaboUtils.registerBIBeanRenderers();

    // Stored under the same key as the setters below; a later set replaces it.
    setAttributeValue(VIEW_TYPE_TOOL_ATTR,viewTypeTool);
  }

  /** Set the associated ViewTypeTool.
   */
  public final void setViewTypeTool(ViewTypeTool viewTypeTool)
  {
    setAttributeValue(VIEW_TYPE_TOOL_ATTR,viewTypeTool);
  }

  /** Get the associated ViewTypeTool.
   */
  public final Object getViewTypeTool()
  {
    return getAttributeValue(VIEW_TYPE_TOOL_ATTR);
  }

  /** Set the associated ViewTypeTool as a bound value.
   */
  public final void setViewTypeTool(BoundValue boundTool)
  {
    // The key holds either the tool itself or a BoundValue, whichever was set last.
    setAttributeValue(VIEW_TYPE_TOOL_ATTR,boundTool);
  }

  /////////////////////////////////////////////////////////////////////
  // Static Constants
  /////////////////////////////////////////////////////////////////////

  public static final AttributeKey VIEW_TYPE_TOOL_ATTR =
    BIConstants.VIEW_TYPE_TOOL_ATTR;

}
