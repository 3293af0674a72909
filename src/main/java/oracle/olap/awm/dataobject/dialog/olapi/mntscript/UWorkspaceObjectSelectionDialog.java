package oracle.olap.awm.dataobject.dialog.olapi.mntscript;

import java.awt.Dialog;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.dTree.DTreeItem;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.wizard.awbuild.SimpleTreeNode;

/**
 * UWorkspaceObjectSelectionDialog displays a dialog box with all the DTree Nodes
 * related to each workspace that is supplied in the list passed.
 *
 */
public class UWorkspaceObjectSelectionDialog extends ThreadedDialog implements PropertyChangeListener
{

  /**
   * Defaults to no preselected workspace, capability "ALL" and adding cube dimensions.
   */
  public UWorkspaceObjectSelectionDialog( Frame oFrame, String sTitle, String sHelpID, List<WorkspaceDO> oAwDoList)
  {
    this(oFrame, sTitle, sHelpID, oAwDoList, null, "ALL");
  }
  
  /**
   * Constructs a UWorkspaceObjectSelectionDialog with the indicated Frame, title,
   * help ID, list of WorkspaceDO, and OLAP_CAPABILITY
   * @param oFrame The dialog's parent frame.
   * @param sTitle The dialog's title.
   * @param sHelpID The dialog's help ID.
   * @param oAwDoList The list of workspaces to be included.
   * @param sCapability The minimum capability level of the workspace.
   */
  public UWorkspaceObjectSelectionDialog( Frame oFrame, String sTitle, String sHelpID, List<WorkspaceDO> oAwDoList, WorkspaceDO woSelect, String sCapability)
  {
    this(oFrame, sTitle, sHelpID, oAwDoList, woSelect, sCapability, true);
  }

  public UWorkspaceObjectSelectionDialog( Frame oFrame, String sTitle, String sHelpID, List<WorkspaceDO> oAwDoList, WorkspaceDO woSelect, String sCapability , boolean isAddCubeDimensions)
  {
    super(oFrame, sTitle, 7 );
    this.init(sHelpID, oAwDoList, woSelect, sCapability,isAddCubeDimensions);
  }
  
  public UWorkspaceObjectSelectionDialog( Dialog oFrame, String sTitle, String sHelpID, List<WorkspaceDO> oAwDoList)
  {
    this(oFrame, sTitle, sHelpID, oAwDoList, null, "ALL");
  }

  /**
   * Constructs a UWorkspaceObjectSelectionDialog with the indicated Dialog, title,
   * help ID, list of WorkspaceDO, and OLAP_CAPABILITY
   * @param oFrame The dialog's parent dialog.
   * @param sTitle The dialog's title.
   * @param sHelpID The dialog's help ID.
   * @param oAwDoList The list of workspaces to be included.
   * @param sCapability The minimum capability level of the workspace.
   */
  public UWorkspaceObjectSelectionDialog( Dialog oFrame, String sTitle, String sHelpID, List<WorkspaceDO> oAwDoList, WorkspaceDO woSelect, String sCapability )
  {
    this(oFrame, sTitle, sHelpID, oAwDoList, woSelect, sCapability, true);
  }

  public UWorkspaceObjectSelectionDialog( Dialog oFrame, String sTitle, String sHelpID, List<WorkspaceDO> oAwDoList, WorkspaceDO woSelect, String sCapability, boolean isAddCubeDimensions)
  {
    super(oFrame, sTitle, 7 );
    this.init(sHelpID, oAwDoList, woSelect, sCapability, isAddCubeDimensions );
  }

  public UWorkspaceObjectSelectionDialogPanel getWorkspaceObjectSelectPanel()
  {
    return m_panel;
  }

  public String getSelectedItemID()
  {
    // Returns an empty string when nothing is selected. Only the first selected item is used, and
    // its object must be a UModelDO.
    String sItemID = new String();
    SimpleTreeNode oSelectedNode = (SimpleTreeNode) m_panel.getDTree().getSelection().getFirstItem();
    if (oSelectedNode != null)
    {
      sItemID = ((UModelDO) oSelectedNode.getObject()).getID();
    }
    return sItemID;
  }
  
  /**
   * Get the DO's of the selected items
   * @return the selected cubes, cube scripts and dimensions, each preceded by
   *         its cube's dimensions when those are to be added.
   */
  public List<UModelDO> getSelectedItemDOs()
  {
    // Selected nodes other than cubes, cube scripts and dimensions are skipped. When cube
    // dimensions are to be added, a cube's dimensions, or those of a cube script's cube, are
    // placed before it in the list. A dimension shared by two selected cubes, or also selected on
    // its own, appears more than once.
    List<UModelDO> listNodeDos = new ArrayList<UModelDO>();
    SimpleTreeNode oSelectedNode = null;
    DTreeItem[] selectedItems = m_panel.getDTree().getSelection().getItems();
    int iCount = m_panel.getDTree().getSelection().getItemCount();

    for (int i = 0; i < iCount; i++)
    {
      // A fresh list for each item keeps one cube's dimensions from being added again for the next
      // item.
      List<UDimensionPreSummarizationDO> listCubeDimensions = new ArrayList<UDimensionPreSummarizationDO>();
      oSelectedNode = (SimpleTreeNode) selectedItems[i];
      if (oSelectedNode != null)
      {
        UModelDO oUModelDo = (UModelDO) oSelectedNode.getObject();

        if ((oUModelDo != null) && ((oUModelDo instanceof UCubeDO) || (oUModelDo instanceof UCubeScriptDO) || (oUModelDo instanceof UDimensionDO)))
        {
          if(oUModelDo instanceof UCubeDO && m_panel.addCubeDimensions())
            listCubeDimensions = ((UCubeDO)oUModelDo).getDimensionDOs();
          else if(oUModelDo instanceof UCubeScriptDO && m_panel.addCubeDimensions())
            listCubeDimensions = ((UCubeScriptDO)oUModelDo).getCubeDO().getDimensionDOs();
          
          for (UDimensionPreSummarizationDO updsDo:listCubeDimensions)
            listNodeDos.add(updsDo);
          
          listNodeDos.add(oUModelDo);
        }
      }
    }

    return listNodeDos;
  }
  /**
   * Catch all of the selection events so that the dialog's ok button is
   * enabled only when every selected node is a cube, dimension or cube script.
   * @param ev The property change event.
   */
  public void propertyChange( PropertyChangeEvent ev)
  {
  // OK is enabled only when every selected node is a cube, dimension or cube script. An empty
  // selection runs no loop, so OK is enabled.
  boolean bIsEnabled = true;
  SimpleTreeNode oSelectedNode = null;
  DTreeItem[] selectedItems = m_panel.getDTree().getSelection().getItems();
  int iCount = m_panel.getDTree().getSelection().getItemCount();
  DataObject oDataObject;

  for ( int i=0; i<iCount; i++)
    {
    oSelectedNode = (SimpleTreeNode) selectedItems[i];
    if(oSelectedNode != null)
      {
      oDataObject = oSelectedNode.getObject();

      if((oDataObject instanceof UCubeDO)
      ||(oDataObject instanceof UDimensionDO)
      ||(oDataObject instanceof UCubeScriptDO))
        {
        }
      else
        {
        bIsEnabled = false;
        }
      }
    }

  setOKButtonEnabled(bIsEnabled);
  }

  /**
   * The Workspace Selection panel for the dialog.
   */
  private UWorkspaceObjectSelectionDialogPanel m_panel = null;

  /**
   * initialize this dialog's data fields.
   * @param sHelpID The dialog's help ID.
   * @param oAwDoList The list of workspaces to be included.
   * @param sCapability The minimum capability level of the workspace.
   */
  private void init(String sHelpID, List<WorkspaceDO> oAwDoList, WorkspaceDO woSelect, String sCapability , boolean isAddCubeDimensions )
  {
    // The listener is attached only after the panel builds the tree. OK starts disabled until the
    // first selection event re-evaluates it.
    setResizable(true);
    setPreferredSize(400, 400);

    m_panel = new UWorkspaceObjectSelectionDialogPanel(this, sHelpID, oAwDoList, woSelect, sCapability, isAddCubeDimensions);
    setContent(m_panel);
    m_panel.getDTree().addPropertyChangeListener(this);
    setOKButtonEnabled(false);
  }

}
