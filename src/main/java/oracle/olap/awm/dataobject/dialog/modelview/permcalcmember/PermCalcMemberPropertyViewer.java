/*
 * Property viewer for a permanent calculated member that adds one general tab built from
 * PermCalcMemberGeneralPanel and ties a help topic to it.
 */
package oracle.olap.awm.dataobject.dialog.modelview.permcalcmember;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The PermCalcMemberPropertyViewer class.
 */

public class PermCalcMemberPropertyViewer 
    extends ModelPropertyViewer  
    implements ChangeListener{
  
  public PermCalcMemberPropertyViewer(int mode)
  {
    super(mode, "awmmod_cs_prop_levels_gen_tab");
    
    m_generalPanel = new PermCalcMemberGeneralPanel(this);
    addPanel(ResourceUtils.getString("MODELER.LEVEL.TYPE.GENERAL_PANEL.LABEL"), 
                                                                         m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_levels_gen_tab");
    setHelpID("awmmod_cs_prop_levels_gen_tab");
    
    addChangeListener(this);  
  }

  /**
   * Only index 0 maps to a help topic; any other index, as adjusted by the inherited
   * getSelectedIndex, keeps the current topic.
   */
  public void stateChanged(ChangeEvent ce){
    int index = getSelectedIndex();
    if(index == 0) setHelpID("awmmod_cs_prop_levels_gen_tab");
  }

  /**
   * Overrides the inherited null so the inherited focus listener can move focus into this panel
   * when the first tab is selected.
   */
  public GeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }
  
  private PermCalcMemberGeneralPanel m_generalPanel = null;  
  
  private static final int GENERAL_PAGE = 0;
     
}
