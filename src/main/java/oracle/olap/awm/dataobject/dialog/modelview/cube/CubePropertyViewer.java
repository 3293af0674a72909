package oracle.olap.awm.dataobject.dialog.modelview.cube;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.modelview.model.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.model.SelectObjectPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property viewer of a cube of the model, made as the model's ModelPropertyViewer makes a
 * cube's: its general tab with the cube's rows (data type, sparsity, partition hierarchy and level,
 * global index), its names in the languages of the workspace (at index 1) and its dimensions.
 */
public class CubePropertyViewer extends ModelPropertyViewer implements ChangeListener
{
  public CubePropertyViewer(int mode)
  {
    super(mode, AwmHelpID.AW_PROP_MODELER_CUBE_GENERAL_TAB);
    m_generalPanel = new GeneralPanel(this);
    addPanel(ResourceUtils.getString("MODELER.CUBE.TYPE.GENERAL_PANEL.LABEL"), m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, AwmHelpID.AW_PROP_MODELER_CUBE_GENERAL_TAB);
    setHelpID(AwmHelpID.AW_PROP_MODELER_CUBE_GENERAL_TAB);
    // The language tab must be added second, because stateChanged takes index 1 as LANGUAGE_PAGE.
    addLanguagePanel(AwmHelpID.AW_PROP_MODELER_CUBE_LANGUAGE_TAB);
    m_selectObjectPanel = new SelectObjectPanel(this);
    // This is the third tab (DIMENSIONS_PAGE, index 2). Its help topic is the cube's physical-tab
    // topic.
    addPanel("Dimensions", m_selectObjectPanel);
    AwmHelp.getInstance().setHelpID(m_selectObjectPanel, AwmHelpID.AW_PROP_MODELER_CUBE_PHYSICAL_TAB);
    addChangeListener(this);
  }

  /**
   * The general panel is shared by all kinds of model objects: it shows the cube's rows only.
   */
  public void initialise(DataObject dob)
  {
    super.initialise(dob);
    // Removes the custom rows added before, then adds the cube's, so the shared panel shows only
    // the cube's rows.
    m_generalPanel.removeCustomUI();
    m_generalPanel.addCubeUI(true);
    m_generalPanel.addMeasureAndCubeUI(true);
    // The added rows change the panel's size, so the host dialog is packed to fit them. The dialog
    // may be null, and then nothing is resized.
    JEWTDialog d = getHostDialog();
    if (d != null)
      d.pack();
  }

  /**
   * Every tab is filled when a cube is shown: Apply validates the Dimensions tab (a cube needs a
   * dimension) even when it was not opened.
   */
  public boolean initialiseAll()
  {
    return true;
  }

  /**
   * The help topic follows the selected tab.
   */
  public void stateChanged(ChangeEvent e)
  {
    int selected = getSelectedIndex();
    if (selected == GENERAL_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_CUBE_GENERAL_TAB);
    else if (selected == LANGUAGE_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_CUBE_LANGUAGE_TAB);
    else if (selected == DIMENSIONS_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_CUBE_PHYSICAL_TAB);
  }

  public SelectObjectPanel getSelectObjectPanel()
  {
    return m_selectObjectPanel;
  }

  /**
   * Tab indices follow the order in which the constructor adds the panels. Reorder both together.
   */
  private static final int GENERAL_PAGE = 0, LANGUAGE_PAGE = 1, DIMENSIONS_PAGE = 2;

  private GeneralPanel m_generalPanel;
  private SelectObjectPanel m_selectObjectPanel;
}
