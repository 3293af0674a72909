/*
 * Property viewer for model mappings with two panels, a build mapping panel and a refresh mapping
 * panel, each a GeneralPanel built with a different flag. The viewer listens to its own tab
 * changes to switch the help topic for the selected tab, and marks the owning workspace dirty
 * before handing creation to the base class.
 */
package oracle.olap.awm.dataobject.dialog.modelview.modelmap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.modelview.ModelMappingDO;

public class ModelMapPropertyViewer
  extends AwPropertyViewer
  implements ChangeListener
{
  public ModelMapPropertyViewer(int mode)
  {
    super(mode, "prop_dialog_dimension_basic_tab");    
    m_sourcePanel = new GeneralPanel(this, false);    
    m_refreshPanel = new GeneralPanel(this, true);
    
    addPanel("Build Mapping", m_sourcePanel);
    addPanel("Refresh Mapping", m_refreshPanel);
    
    addChangeListener(this);    
  }

  /**
   * The help topic is picked by tab index, and an index with no match keeps the current topic.
   */
  public void stateChanged(ChangeEvent ce){
    int index = getSelectedIndex();
    if(index == 0) setHelpID("prop_dialog_dimension_basic_tab");
    if(index == 1) setHelpID("prop_dialog_dimension_dimensions_tab");
    if(index == 2) setHelpID("prop_dialog_dimension_advanced_tab");
    if(index == 3) setHelpID("prop_dialog_dimension_properties_tab");
  }
  
  
  public ValidationError doCreateAction()
  {
    ValidationError e = null;
    WorkspaceDO wo = ((ModelMappingDO)getDataObject()).getWorkspaceDO();     
    // The workspace is marked dirty before the base create runs, so it stays marked even when the
    // create returns an error.
    AwmFrame.getInstance().markWorkspaceAsDirty(wo);
    
    e = super.doCreateAction();
    if(e == null) {           
    }

    return e;
  }

  private GeneralPanel m_sourcePanel = null;
  private GeneralPanel m_refreshPanel = null;

  private static final int GENERAL_PAGE = 0;
  private static final int LEVEL_PAGE = 1;
  private static final int ATTRIBUTE_PAGE = 2;
  private static final int HIERARCHY_PAGE = 3;


}
