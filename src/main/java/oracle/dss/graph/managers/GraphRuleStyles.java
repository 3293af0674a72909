/*
 * Resolves style rules onto the style of one graph member. getMetadataStyle builds a RuleContext
 * from the member's edge position, its value keyed by type, and its QDR when the data yields one,
 * then runs the rule bundles on the given style. The bundle setters tell the view that metadata
 * styles changed. clone builds a new instance with no view to notify.
 */
package oracle.dss.graph.managers;

import java.util.Date;
import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphStyleManager;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ObjectNode;

/**
 * The graph's rule based style manager: the style of a member (a series, group or page item) is
 * the given style with the style rules resolved on it, the bundles first, then the UI bundle.
 */
public class GraphRuleStyles extends RuleManager implements GraphStyleManager, Cloneable
{
  public static final String STYLE_MANAGER_NAME = "StyleManager";

  public ViewStyle getMetadataStyle(Graph block, Object seriesID, ViewStyle overStyle, int levelType, int level,
      int is3D)
  {
    // A null style, or no bundles of either kind, returns the given style unchanged and builds no
    // context.
    if (overStyle == null || (m_bundles == null && m_uiBundle == null))
      return overStyle;

    RuleContext context = new RuleContext();
    einfo.setEdgeDepthIndex(levelType, level, is3D);
    context.put("POSITION", einfo);
    if (seriesID != null)
      context.put(seriesID instanceof Number ? "NUMBER_VALUE"
                  : seriesID instanceof Date ? "DATE_VALUE" : "STRING_VALUE", seriesID);
    // An is3D of -1 or below skips the QDR lookup, so the context then holds only position and
    // value.
    if (block != null && block.getGraphModel() != null && block.getGraphModel().getDataAccess() != null && is3D > -1)
    {
      // A member out of the data's range has no QDR.
      QDR qdr = einfo.getQDR(block.getGraphModel().getDataAccess(), 1);
      if (qdr != null)
        context.put("QDR", qdr);
    }
    ViewStyle style = overStyle;
    try
    {
      if (m_bundles != null)
        style = (ViewStyle)ResolutionService.resolveRules(context, style, m_bundles);
      // When the first pass yields null, the UI bundle is skipped and null is returned.
      if (m_uiBundle != null && style != null)
        style = (ViewStyle)ResolutionService.resolveRules(context, style, m_uiBundle);
    }
    catch (ClassCastException cce)
    {
      // A rule result that is not a ViewStyle gives null, not a half-resolved style.
      return null;
    }
    return style;
  }

  public void setBundles(DataviewCommon view, Vector bundles)
  {
    super.setBundles(view, bundles);
    // A null view, as clone passes, skips the notification.
    if (view != null)
      view.metadataStyleChanged();
  }

  public void setUIBundle(DataviewCommon view, RuleBundle uiBundle)
  {
    super.setUIBundle(view, uiBundle);
    if (view != null)
      view.metadataStyleChanged();
  }

  public ObjectNode getXML(boolean all, DataviewCommon view)
  {
    return getXML(all, STYLE_MANAGER_NAME, view);
  }

  public Object clone() throws CloneNotSupportedException
  {
    GraphRuleStyles clone = new GraphRuleStyles();
    clone.setBundles(null, m_bundles);
    // The bundles Vector is passed on as the same reference, while the UI bundle is cloned.
    clone.setUIBundle(null, getUIBundle() != null ? (RuleBundle)getUIBundle().clone() : null);
    return clone;
  }

  /**
   * Reset by setEdgeDepthIndex on each getMetadataStyle call before it goes into the context.
   */
  protected transient EdgeComponentInfo einfo = new EdgeComponentInfo(0, 0, 0);
}
