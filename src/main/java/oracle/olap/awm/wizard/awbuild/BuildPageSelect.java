/*
 * The constructor fills a private Navigator with three folder trees of the wizard's workspace. It
 * then wraps the navigator in a scroll pane as the shuttle's source, and backs the target side
 * with m_list over m_model. m_model holds the page's state: it is seeded from the wizard's build
 * candidates, each wrapped with its name. On leaving, its Wrappers are unwrapped, in list order,
 * into the wizard's new candidates. Entering the page only retitles the dialog and relabels two
 * buttons, and validation asks for at least one listed object.
 */
package oracle.olap.awm.wizard.awbuild;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.bali.ewt.dTree.DTreeDeferringRoot;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.RootNodeModel;
import oracle.olap.awm.navigator.node.modeler.ModelerCalcPlansFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeFolderNode;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The 10g maintenance wizard's page of the objects to build: a shuttle from the workspace's
 * dimensions (BuildDimensionFolderNode), cubes and calculation plans, picked with a
 * MetadataDTreePicker, to the list of the wizard's build candidates, which starts with the objects
 * of the node the wizard was launched from.
 */
public class BuildPageSelect extends BuildWizardPage
{
  public BuildPageSelect(BuildWizard wizard)
  {
    WorkspaceDO workspaceDO = wizard.getWorkspaceDO();
    Navigator navigator = new Navigator();
    navigator.setProperty("BASE_NODE.NO_POPUP_MENUS", "Y");
    // The tree model is reached through the deferring root; each showTree call then puts one
    // folder node under its own tree key.
    RootNodeModel root = (RootNodeModel)((DTreeDeferringRoot)navigator.getRoot()).getModel();
    // Dimensions use the 10g picker's own BuildDimensionFolderNode, while cubes and calculation
    // plans use the modeler's folder nodes; all three read the same workspaceDO.
    root.showTree(RootNodeModel.OLAP_MODELER_BUILD_DIMENSION,
                  new BuildDimensionFolderNode(workspaceDO, ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.DIMENSIONS_FOLDER")));
    root.showTree(RootNodeModel.OLAP_MODELER_BUILD_CUBE,
                  new ModelerCubeFolderNode(workspaceDO, ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.CUBES_FOLDER")));
    root.showTree(RootNodeModel.OLAP_MODELER_BUILD_AW,
                  new ModelerCalcPlansFolderNode(workspaceDO, ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.CALC_FOLDER")));
    // The navigator becomes the viewport's view, and the from picker is given both the navigator
    // and its scroll pane.
    EWTScrollPane from = new EWTScrollPane();
    from.getViewport().add(navigator);
    Shuttle shuttle = new Shuttle();
    shuttle.setFromPicker(new MetadataDTreePicker(navigator, from));
    // m_list already exists here: field initializers run before the constructor body, even though
    // the fields are declared at the end of the class.
    shuttle.setToPicker(new MetadataListPicker(m_list));
    shuttle.add(new JLabel(StringUtils.stripMnemonic(ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.AVAILABLE_LABEL"))), "FromHeader");
    shuttle.add(new JLabel(StringUtils.stripMnemonic(ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.SELECTED_LABEL"))), "ToHeader");
    WizardPanel panel = new WizardPanel("wizard_aw_create_select_objects");
    panel.setLayout(new java.awt.BorderLayout());
    panel.add(shuttle);
    initialise(panel, "onepixel.gif", ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.TITLE"));
    // Each candidate is cast to DataObject for its display name, so every candidate must be a
    // DataObject.
    for (Object object : wizard.getBuildCandidates())
      m_model.addElement(new Wrapper(object, ((DataObject)object).getName()));
  }

  protected void onEnterPage()
  {
    // The dialog may not exist yet when the page is entered, so the title is set only once both
    // the wizard and its dialog exist.
    if (getWizard() != null && getWizard().getDialog() != null)
      getWizard().getDialog().setTitle(ResourceUtils.getString("BUILD_WIZARD.NAME") + ": " +
                                       ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.TITLE") + " (" +
                                       getBuildWizard().getWorkspaceDO().getQualifiedName() + ")");
    // 4 is the next button, 5 the finish button
    getBuildWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getBuildWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
  }

  /**
   * The objects listed become the wizard's build candidates.
   */
  protected void onLeavePage()
  {
    // The list order becomes the build order, and an object moved back out of the list is dropped
    // from the candidates.
    Vector candidates = new Vector();
    for (int i = 0; i < m_model.getSize(); i++)
      candidates.add(((Wrapper)m_model.getElementAt(i)).getObject());
    getBuildWizard().refreshBuildCandidates(candidates);
  }

  protected String validateFields()
  {
    // A null result means the page is valid; an empty list gives the no-object message.
    return m_model.isEmpty() ? ResourceUtils.getString("BUILD_WIZARD.PAGE.SELECT_OBJECTS.ERROR.NO_OBJECT_SELECTED") : null;
  }

  /**
   * m_model is the one store of the chosen objects, read by onLeavePage and validateFields.
   */
  private final DefaultListModel m_model = new DefaultListModel();
  private final JList m_list = new JList(m_model);
}
