/*
 * Builds a property viewer with one general page holding a ModelAGeneralPanel, and keeps the
 * viewer's help ID in step with the selected page. The constructor creates and adds the panel,
 * sets help IDs on both the panel and the viewer, and then registers the viewer as its own change
 * listener. After that, each change event runs stateChanged, which reads the selected index and
 * resets the help ID.
 */
package oracle.olap.awm.dataobject.dialog.modelview.modela;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/*==============================================================================================
*  For each specialized metadata object, such as CubeA, DimensionC etc., the property viewer
*  has specialized flavours too
*=============================================================================================*/

public class ModelAPropertyViewer extends ModelPropertyViewer  implements ChangeListener
{

  private ModelAGeneralPanel m_generalPanel = null;

  public ModelAPropertyViewer(int viewType)
  {
    super(viewType,"awmmod_cs_prop_hierarchy_gen_tab");


    // Create the dialog's content
    // general page
    m_generalPanel = new ModelAGeneralPanel(this);

    // General  Page
    addPanel(ResourceUtils.getString("MODELER.HIERARCHY.TYPE.GENERAL_PANEL.LABEL"),
      m_generalPanel);

    // The panel gets the same help ID as the viewer.
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_hierarchy_gen_tab");
    setHelpID("awmmod_cs_prop_hierarchy_gen_tab");
    addChangeListener(this);
  }
  
  private final static int GENERAL_PAGE          = 0;

  public void stateChanged(ChangeEvent evt)
  {
    // Only index 0 is handled, so any other selected index leaves the current help ID unchanged.
    switch(getSelectedIndex())
    {
      /////////////////////////////////////////////////////////////////////////
      case GENERAL_PAGE: // 0
      /////////////////////////////////////////////////////////////////////////
         setHelpID("awmmod_cs_prop_hierarchy_gen_tab");
         break;       
    }
  }
  

  /*--------------------------------------------------------------------------------------------
   * Return a general panel
   */
  public GeneralPanel getGeneralPanel() { return m_generalPanel;  }

  
}
