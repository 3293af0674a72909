/*
 * Table-specific formats panel that supplies table rule editors to its base class. The
 * getRulesPanel overloads build one TableRulesPanel on first request and afterwards reuse it,
 * pointing it at the given grid view; cleanUp releases it so the next request builds a fresh one.
 */
package oracle.dss.table.gui;

import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.UIGridView;
import oracle.dss.gridView.gui.FormatsPanel;
import oracle.dss.gridView.gui.RulesPanel;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.table.TableFormatUtil;
import oracle.dss.table.UITable;

public class TableFormatsPanel extends FormatsPanel
{
  public TableFormatsPanel(UITable v)
  {
    super(v);
  }

  public void cleanUp()
  {
    super.cleanUp();
    if (m_rulesPanel != null)
    {
      m_rulesPanel.cleanUp();
      m_rulesPanel = null;
    }
  }

  protected RulesPanel getRulesPanel(UIGridView gv)
  {
    return getRulesPanel(gv, false);
  }

  protected RulesPanel getRulesPanel(UIGridView gv, boolean openToRow)
  {
    if (m_rulesPanel == null)
      m_rulesPanel = new TableRulesPanel(gv, openToRow);
    else
      m_rulesPanel.setGridView(gv, openToRow);
    return m_rulesPanel;
  }

  protected RulesPanel getRulesPanel(UIGridView gv, Discriminator condition, ConditionElement header, boolean openToRow)
  {
    if (m_rulesPanel == null)
      m_rulesPanel = new TableRulesPanel(gv, condition, openToRow);
    // Runs for a just-built panel too, so the passed condition is applied on every call.
    m_rulesPanel.setGridView(gv, condition, null, openToRow);
    return m_rulesPanel;
  }

  protected RulesPanel getStoplightRulesPanel(UIGridView gv, Discriminator discriminator)
  {
    // Stoplight editors are built anew on each call and never cached, so cleanUp does not release
    // them.
    if (discriminator == null)
      return (RulesPanel)new TableRulesPanel(gv, false);
    else
      return (RulesPanel)new TableRulesPanel(gv, discriminator, false);
  }

  protected Discriminator getSelectionDisc()
  {
    try
    {
      // Any exception from building or reading the discriminator yields null.
      return new TableFormatUtil(m_gridView, m_gridView.getSelectedObject()).getDiscriminator();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private TableRulesPanel m_rulesPanel = null;

}
