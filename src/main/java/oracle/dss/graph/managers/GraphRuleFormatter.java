package oracle.dss.graph.managers;

import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.GraphFormatManager;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ObjectNode;

/**
 * The graph's rule based format manager: a value is formatted with its view format after the
 * format rules (the bundles, then the UI bundle) have been resolved on it.
 */
public class GraphRuleFormatter extends RuleManager implements GraphFormatManager, Cloneable
{
  /**
   * Element name under which getXML writes this manager.
   */
  public static final String FORMAT_MANAGER_NAME = "FormatManager";

  public String formatAxisValue(double value, ViewFormat vf, double max, double min, double step,
      int labelType, boolean dateParsable, boolean logarithmic, double logBase)
  {
    RuleContext ctx = new RuleContext();
    // Only the label type reaches the rules; max, min, step, date and logarithmic arguments are
    // not used.
    ctx.put("COMPONENT_TYPE", new Integer(labelType));
    return _format(ctx, value, vf);
  }

  public String formatPieValue(double value, ViewFormat vf, boolean percent, QDR qdr, boolean toolTip)
  {
    // Pie values go through formatDataValue with -1 for value type, column and row, so POSITION is
    // never set for them.
    return formatDataValue(value, vf, -1, -1, -1, percent, qdr, toolTip);
  }

  /**
   * The rules see the value, its QDR and, when a row and column are given, its position; the value
   * type picks nothing here, because the caller's view format already is the one of its value type.
   */
  public String formatDataValue(double value, ViewFormat vf, int valueType, int column, int row,
      boolean percent, QDR qdr, boolean toolTip)
  {
    RuleContext ctx = new RuleContext();
    ctx.put("COMPONENT_TYPE", new Integer(9));
    // Both indexes must be zero or more; a -1 in either leaves POSITION out.
    if (row >= 0 && column >= 0)
      ctx.put("POSITION", new DataComponentInfo(row, column));
    if (qdr != null)
      ctx.put("QDR", qdr);
    if (percent)
    {
      // a fraction shown as a percent (0.4 as 40%), unless the format names its own number type
      ViewFormat percentVf = (vf == null) ? new ViewFormat() : (ViewFormat)vf.clone();
      if (!percentVf.isNumberTypeUsed())
        percentVf.setNumberType(ViewFormat.NUMTYPE_PERCENT);
      // The caller's format is cloned, not changed, so the percent type never leaks back into it.
      vf = percentVf;
    }
    return _format(ctx, value, vf);
  }

  // The rules run on the number; a null format, or rules that give none, leave it as Java prints it.
  private String _format(RuleContext ctx, double value, ViewFormat vf)
  {
    Double number = new Double(value);
    if (vf == null)
      return number.toString();
    ctx.put("NUMBER_VALUE", number);
    ViewFormat localVf = vf;
    try
    {
      if (m_bundles != null)
        localVf = (ViewFormat)ResolutionService.resolveRules(ctx, localVf, m_bundles);
      // The UI bundle resolves on the result of the general bundles, so it sees and can change
      // their outcome.
      if (m_uiBundle != null && localVf != null)
        localVf = (ViewFormat)ResolutionService.resolveRules(ctx, localVf, m_uiBundle);
    }
    catch (ClassCastException e)
    {
      // A result from either bundle that is not a ViewFormat drops all rule results and falls back
      // to the caller's format.
      localVf = vf;
    }
    if (localVf == null)
      localVf = vf;
    return localVf.ObjectToString(number);
  }

  public void setBundles(DataviewCommon view, Vector bundles)
  {
    super.setBundles(view, bundles);
    if (view != null)
    {
      // A new bundle changes every formatted value, so the view refreshes its formats and
      // repaints; with a null view this is skipped.
      view.dataFormatChanged();
      view.repaint();
    }
  }

  public void setUIBundle(DataviewCommon view, RuleBundle uiBundle)
  {
    super.setUIBundle(view, uiBundle);
    if (view != null)
    {
      view.dataFormatChanged();
      view.repaint();
    }
  }

  public ObjectNode getXML(boolean all, DataviewCommon view)
  {
    return getXML(all, FORMAT_MANAGER_NAME, view);
  }

  public Object clone() throws CloneNotSupportedException
  {
    GraphRuleFormatter newMan = new GraphRuleFormatter();
    // A null view keeps the copy from refreshing or repainting any view; the UI bundle is cloned,
    // while the bundle vector goes to setBundles directly.
    newMan.setBundles(null, m_bundles);
    newMan.setUIBundle(null, getUIBundle() != null ? (RuleBundle)getUIBundle().clone() : null);
    return newMan;
  }
}
