/*
 * Supplies crosstab-specific pieces to the inherited formats panel. The selection discriminator
 * comes from a CrosstabFormatUtil built over the grid's selected object, and rules panels are
 * CrosstabRulesPanel instances. The ordinary rules panel is created once and cached in
 * m_rulesPanel; later requests rebind that same instance to the given grid and settings instead of
 * building another, and cleanUp releases it. Stoplight panels are built new on each call and are
 * not cached.
 */
package oracle.dss.crosstab.gui;

import oracle.dss.crosstab.CrosstabFormatUtil;
import oracle.dss.crosstab.UICrosstab;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.UIGridView;
import oracle.dss.gridView.gui.FormatsPanel;
import oracle.dss.gridView.gui.RulesPanel;
import oracle.dss.rules.discriminator.Discriminator;

public class CrosstabFormatsPanel  extends FormatsPanel
{
  /**
   * Constructor, constructs the CrosstabFormatsPanel.
   * @param gridView the associated grid
   */
  public CrosstabFormatsPanel(UICrosstab gridView)
  {    
    super(gridView);
  }

  //********************************************************************
  // Public methods
  //********************************************************************
  /**
   * The cleanUp method releases any resources during
   * the destruction of the instance.  This method should not
   * be called by the application.
   * @internal
   */
  public void cleanUp ()
  {
    super.cleanUp();
    // The cached panel exists only after a getRulesPanel call, so it may still be null here;
    // clearing the field lets the next request build a new one.
    if (m_rulesPanel != null)
    {
      m_rulesPanel.cleanUp();
      m_rulesPanel = null;
    }
  }

  //********************************************************************
  // Protected Methods
  //********************************************************************
  protected Discriminator getSelectionDisc() 
  { 
    // A new utility is built on each call, so the discriminator reflects whatever object is
    // selected at that moment.
    CrosstabFormatUtil util = new CrosstabFormatUtil(m_gridView, 
                                                     m_gridView.getSelectedObject());
    return util.getDiscriminator(); 
  }

  protected RulesPanel getRulesPanel(UIGridView gridView,
                                     boolean isHeaderFormat)
  {
    if (m_rulesPanel == null)
    {
      m_rulesPanel = new CrosstabRulesPanel(gridView, isHeaderFormat);
      // memberLabelType is applied only at creation; a reused panel keeps the label type it was
      // given then.
      m_rulesPanel.setMemberLabelType(memberLabelType);
    }
    else
    {
      m_rulesPanel.setGridView(gridView, isHeaderFormat);
    }

    return m_rulesPanel;
  }

  protected RulesPanel getRulesPanel(UIGridView gridView)
  {
    // Passes isHeaderFormat as false and so shares the same cached panel as the other overloads.
    return getRulesPanel(gridView, false);
  }


  protected RulesPanel getRulesPanel(UIGridView gridView, Discriminator disc,
                                     ConditionElement ce, boolean isHeaderFormat)
  {
    if (m_rulesPanel == null)
    {
      m_rulesPanel = new CrosstabRulesPanel(gridView, disc, ce, isHeaderFormat);
      m_rulesPanel.setMemberLabelType(memberLabelType);
    }
    else
    {
      m_rulesPanel.setGridView(gridView, disc, ce, isHeaderFormat);
    }

    return m_rulesPanel;
  }

  protected RulesPanel getStoplightRulesPanel(UIGridView gridView, Discriminator disc)
  {
    // Both branches pass false as the boolean flag. The panel is returned without being stored in
    // m_rulesPanel, so cleanUp here does not reach it.
    if (disc==null)
      return new CrosstabRulesPanel(gridView, false);
    else 
      return new CrosstabRulesPanel(gridView, disc, false); 
  }

  //********************************************************************
  // Member variables
  //********************************************************************
  private CrosstabRulesPanel m_rulesPanel = null;
}
