package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UCalcModelAssignmentDO;
import oracle.olap.awm.dataobject.olapi.UCalcModelDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer for the calculation model.
 */
public class UCalcModelPropertyViewer extends UModelPropertyViewer implements ChangeListener
{
  //  the help IDs.
  private static final String LEVEL_GENERAL_TAB_HELPID = "awmmod_cs_prop_levels_gen_tab";

  // General panel instance variable.
  private UCalcModelGeneralPanel m_generalPanel = null;
  /**
   * Tab indices below must follow the order in which panels are added in the constructor.
   */
  private UCalcModelEditPanel m_editPanel = null;
  
  // Tab page order
  private static final int GENERAL_PAGE = 0;
  private static final int EDIT_PAGE = 1;
  private static final int LANGUAGE_PAGE = 2;

  /**
   * Constructor.
   *
   * @param editMode mode passed to the base viewer
   */
  public UCalcModelPropertyViewer(int editMode)
  {
    super(editMode, LEVEL_GENERAL_TAB_HELPID);

    //Instantiate and add Tabs
    m_generalPanel = new UCalcModelGeneralPanel(this);
    addPanel(ResourceUtils.getString("MODELER.LEVEL.TYPE.GENERAL_PANEL.LABEL"), m_generalPanel);
    
    m_editPanel = new UCalcModelEditPanel(this);
    // Added second so that it sits at EDIT_PAGE, the index stateChanged compares against.
    addPanel("Calculations", m_editPanel);

    AwmHelp.getInstance().setHelpID(m_generalPanel, LEVEL_GENERAL_TAB_HELPID);
    setHelpID(LEVEL_GENERAL_TAB_HELPID);

    AwmHelp.getInstance().setHelpID(m_editPanel, LEVEL_GENERAL_TAB_HELPID);
    setHelpID(LEVEL_GENERAL_TAB_HELPID);

    addChangeListener(this);
  }

  /**
   * Changes the help topic depending on which tab is currently being displayed.
   */
  public void stateChanged(ChangeEvent e)
  {
    // This is the tabbed pane being changed.
    int selectedIndex = this.getSelectedIndex();
        
    if (selectedIndex == GENERAL_PAGE)
    {
      setHelpID(LEVEL_GENERAL_TAB_HELPID);
    }

    if (selectedIndex == EDIT_PAGE)
    {
      setHelpID(LEVEL_GENERAL_TAB_HELPID);
    }
  }

  /**
   * Initialise the dialog with the supplied dataObject.
   *
   * @param dataObject - dataObject
   */
  public void initialise(DataObject dataObject)
  {
    ((UCalcModelDO) dataObject).init();
    // The data object's init runs before the base viewer is initialised with it.
    super.initialise(dataObject);
  }

  /**
   * Revert the changes by rebuilding the edit list from the data object's assignments.
   */
  public void doRevertAction()
  {
    UCalcModelDO ucmdo = (UCalcModelDO) this.getDataObject();
    
    // Revert discards dialog edits by refilling the edit list with clones of the saved
    // assignments. The saved objects themselves are left untouched. This runs before the base
    // revert, since the grid builds its rows from the edit list.
    ucmdo.getEditAssignmentDOList().clear();

    Iterator i = ucmdo.getAssignmentDOList().iterator();

    while (i.hasNext())
    {
      UCalcModelAssignmentDO uCalcModelAssignmentDO = (UCalcModelAssignmentDO) i.next();
        try
        {
          ucmdo.getEditAssignmentDOList().add((UCalcModelAssignmentDO) uCalcModelAssignmentDO.clone());
        }
        catch (CloneNotSupportedException e)
        {
          // A failed clone shows the error and leaves that assignment out, so the edit list ends
          // up shorter than the saved list.
          e.fillInStackTrace();
          MiscUtils.showError(e);
        }
    }
    
    super.doRevertAction();
  }

  /**
   * Return the general panel.
   *
   * @return the general panel
   */
  public UGeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }

  /**
   * Refresh the navigator after update
   */
  protected boolean refreshNavigatorAfterUpdate()
  {
    return true;
  }
}
