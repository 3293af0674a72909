/*
 * Edits how a cube is partitioned: whether it is partitioned, the partition dimension, and an
 * ordered list of levels from that dimension. The first level is stored as the partition level and
 * the rest as secondary levels, each with a precompute percentage. The dimension combo is refilled
 * from the cube's dimensions by stateChanged, and m_filling stops those programmatic changes from
 * reaching the combo's listener. showDimension then passes the chosen dimension to the selection,
 * precompute and explain panels. The sub-panels call back through the MainPartitionPanel methods
 * for the connection, the aggregated hierarchies, the limit on levels and whether percentages may
 * be edited. validateFields checks the selections and populateDataObject writes them to the cube.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.app.Resources;
import oracle.olap.app.metadata.PartitionHierarchyLevel;
import oracle.olap.awm.app.App;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.AwmFetchIcon;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cube.partition.CubeHierarchyOrderDialog;
import oracle.olap.cube.partition.CubePartitionMemberAnalysisPanel;
import oracle.olap.cube.partition.CubePartitionPrecomputePanel;
import oracle.olap.cube.partition.DisplayPartitionMemberContents;
import oracle.olap.cube.partition.MainPartitionPanel;
import oracle.olap.cube.partition.ManagePartitionSelectionPanel;
import oracle.olap.cube.partition.PanelComponentUIHelper;
import oracle.olap.cube.partition.PartitionExplainPanel;
import oracle.olap.cube.partition.model.HierarchyLevelWrapper;
import oracle.olap.cube.partition.model.PartitionOlapApiDependency;

/**
 * The cube's Partitioning tab: whether the cube is partitioned, on which dimension, and the levels
 * of the dimension's aggregated hierarchies that it is partitioned on (the first is the partition
 * level, the others its secondary levels, with their precompute percentages). Its sub-tabs are the
 * selection of the partitions (ManagePartitionSelectionPanel above the partitions' order and
 * precompute values), the member analysis of the selected partitions and their explanation; the
 * partitioning advisor runs from it. The member analysis (DisplayPartitionMemberContents) places
 * its busy bar over this panel's frame.
 */
public class UCubeSecondaryLevelPartitionPanel extends PropertyPanel implements MainPartitionPanel
{
  public UCubeSecondaryLevelPartitionPanel(PropertyViewer viewer)
  {
    super(viewer, AwmHelpID.AW_PROP_MODELER_OLAPI_CUBE_PARTITION_TAB);
    PanelComponentUIHelper ui = new PanelComponentUIHelper(m_resources);
    m_partitionCheckBox = ui.newJCheckBox("MODELER.CUBE.PARTITION.PARTITION_CUBE_LABEL");
    m_autoCheckBox = ui.newJCheckBox("MODELER.CUBE.PARTITION.AUTOMATICALLY_MANAGE_ORDER_LABEL");
    m_orderButton = ui.newJButton("MODELER.CUBE.PARTITION.ORDER_HIERARCHIES_LABEL");
    m_clearButton = ui.newJButton("MODELER.CUBE.PARTITION.CLEAR_SELETIONS_LABEL");
    m_advisorButton = ui.newJButton("MODELER.CUBE.PARTITION.ADVISOR");
    JLabel dimensionLabel = ui.newJLabel("MODELER.CUBE.PARTITION.SELECTION_DIMENSION_LABEL");
    dimensionLabel.setLabelFor(m_dimensionCombo);

    // The selection and analysis panels share one HierarchyLevelUtilities, and each sub-panel
    // except the explain panel gets this panel as its MainPartitionPanel callback.
    m_selectionPanel = new ManagePartitionSelectionPanel(this, m_helper, m_resources);
    m_precomputePanel = new CubePartitionPrecomputePanel(this, m_resources);
    m_analysisPanel = new CubePartitionMemberAnalysisPanel(this, m_helper, m_resources);
    m_explainPanel = new PartitionExplainPanel(m_resources);

    setLayout(new BorderLayout(0, 5));
    JPanel top = new JPanel(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 3;
    c.weightx = 1;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(0, 0, 5, 0);
    m_descText = new MultiLineTextArea("");
    top.add(m_descText, c);
    c.gridy++;
    top.add(m_partitionCheckBox, c);
    c.gridy++;
    c.gridwidth = 1;
    c.weightx = 0;
    top.add(dimensionLabel, c);
    c.gridx = 1;
    top.add(m_dimensionCombo, c);
    c.gridx = 2;
    c.weightx = 1;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.EAST;
    top.add(m_advisorButton, c);
    c.gridx = 0;
    c.gridy++;
    c.anchor = GridBagConstraints.WEST;
    c.weightx = 0;
    top.add(ui.newJLabel("MODELER.CUBE.PARTITION.SELECTION_HIERARCHY_LABEL"), c);
    c.gridx = 1;
    c.gridwidth = 2;
    c.insets = new Insets(0, 5, 5, 0);
    top.add(m_hierarchiesLabel, c);
    add(top, BorderLayout.NORTH);

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    buttons.add(m_orderButton);
    buttons.add(m_clearButton);
    buttons.add(m_autoCheckBox);
    // The selection list and the precompute panel both take vertical space, while the button row
    // between them keeps its own height.
    JPanel selectPage = new JPanel(new GridBagLayout());
    GridBagConstraints s = new GridBagConstraints();
    s.gridx = 0;
    s.gridy = 0;
    s.weightx = 1;
    s.weighty = 1;
    s.fill = GridBagConstraints.BOTH;
    selectPage.add(new JScrollPane(m_selectionPanel), s);
    s.gridy++;
    s.weighty = 0;
    s.fill = GridBagConstraints.HORIZONTAL;
    selectPage.add(buttons, s);
    s.gridy++;
    s.weighty = 1;
    s.fill = GridBagConstraints.BOTH;
    selectPage.add(m_precomputePanel, s);

    m_tabs.addTab(ResourceUtils.getString("MODELER.CUBE.PARTITION.TAB.SELECT_PARTITIONS"), selectPage);
    m_tabs.addTab(ResourceUtils.getString("MODELER.CUBE.PARTITION.TAB.MEMBER_ANALYSIS"), m_analysisPanel);
    m_tabs.addTab(ResourceUtils.getString("MODELER.CUBE.PARTITION.TAB.UNDERSTANDING_PARTITIONING"), m_explainPanel);
    add(m_tabs, BorderLayout.CENTER);

    m_partitionCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        enableFields();
        fieldValueChanged();
      }
    });
    m_dimensionCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Changes made while the combo is refilled or set programmatically neither redraw the
        // dimension nor mark the panel changed.
        if (!m_filling)
        {
          showDimension(false);
          fieldValueChanged();
        }
      }
    });
    m_autoCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_selectionPanel.showAutomaticPartitionOrder();
        fieldValueChanged();
      }
    });
    m_clearButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The panel is marked changed only when clearSelections returns true.
        if (m_selectionPanel.clearSelections())
          fieldValueChanged();
      }
    });
    m_orderButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The dialog gets a copy of the ordered hierarchy names along with the selection panel;
        // getFrame can return null here.
        CubeHierarchyOrderDialog dialog = new CubeHierarchyOrderDialog(getFrame(),
          ResourceUtils.getString("MODELER.CUBE.PARTITION.ORDER_HIERARCHIES.TITLE"),
          new ArrayList<String>(m_selectionPanel.getOrderedHierarchies()), m_selectionPanel, m_resources,
          AwmFetchIcon.getInstance());
        dialog.pack();
        dialog.setLocationRelativeTo(UCubeSecondaryLevelPartitionPanel.this);
        dialog.setVisible(true);
      }
    });
    m_advisorButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // While editing a cube with unsaved changes, the advisor is not run and a message asks for
        // the changes to be saved first; otherwise the advisor runs on the viewer's cube.
        if (isEdit() && getViewer().isDirty())
          MiscUtils.showMessage(ResourceUtils.getString("CUBE_ADVISOR_PARTITION_SAVE_PENDING_MSG"),
                                ResourceUtils.getString("CUBE_ADVISOR_DIALOG_PARTITIONING_TITLE"));
        else
          new UCubeAdvisor((UCubeDO)getViewer().getDataObject()).doPartitionAdvisor();
      }
    });
    m_tabs.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        // The member analysis is run again each time its tab is selected.
        if (m_tabs.getSelectedComponent() == m_analysisPanel)
          analyseMembers();
      }
    });
  }

  /**
   * The frame that holds this panel, or null while it is not shown in one.
   */
  public JFrame getFrame()
  {
    // getAncestorOfClass returns null when no JFrame contains this panel, for example while it is
    // shown inside a dialog.
    return (JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this);
  }

  /** The cube's partitioning as it stands: its dimensions, its partition dimension and levels. */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    UCubeDO cube = (UCubeDO)dataObject;
    m_descText.setText(ResourceUtils.getString(isTier2() ? "MODELER.CUBE.PARTITION.DIM.DESC_TIER_2"
                                                        : "MODELER.CUBE.PARTITION.DIM.DESC_TIER_1"));
    // The box is ticked only when the cube is partitioned and names a partition dimension.
    m_partitionCheckBox.setSelected(cube.isPartitioned() && cube.getPartitionDimensionName() != null);
    // This fills the combo from the cube's dimensions first, so the fallback below can read the
    // combo's selected item.
    stateChanged(cube);
    // An unpartitioned cube falls back to whatever the combo holds, normally the first dimension
    // added.
    String dimension = m_partitionCheckBox.isSelected() ? cube.getPartitionDimensionName()
                                                        : (String)m_dimensionCombo.getSelectedItem();
    // A cube with no dimensions leaves the combo empty, so there is nothing to show.
    if (dimension == null)
      return;
    m_filling = true;
    m_dimensionCombo.setSelectedItem(dimension);
    m_filling = false;
    // The selections are seeded from the cube's stored levels only when it is partitioned;
    // otherwise they start empty.
    m_selectionPanel.initializePartitionSelections(dimension, m_helper.buildHierarchyLevelWrapperFromPartitionHierarchyLevel(
      m_partitionCheckBox.isSelected() ? cube.getPartitionedHierarchyLevels() : new ArrayList<PartitionHierarchyLevel>()));
    // The precompute cache is built first, then showDimension fills the table, then the cached
    // percentages are restored into that table; restoring before the table exists would have no
    // rows to fill.
    m_precomputePanel.initializeCache(dimension, cube.getSecondaryLevelPrecomputeValues());
    showDimension(true);
    m_precomputePanel.restoreCachedSelections(dimension);
  }

  /** The cube's dimensions changed (on the general tab): the dimension list follows. */
  public void stateChanged(UCubeDO cube)
  {
    // The previous choice is put back after the refill; if that name is no longer listed, a
    // non-editable JComboBox keeps its first item.
    Object chosen = m_dimensionCombo.getSelectedItem();
    m_filling = true;
    m_dimensionCombo.removeAllItems();
    for (UDimensionPreSummarizationDO dimension : cube.getDimensionDOs())
      m_dimensionCombo.addItem(dimension.getName());
    if (chosen != null)
      m_dimensionCombo.setSelectedItem(chosen);
    m_filling = false;
    showDimension(false);
  }

  /** Shows the levels of the chosen dimension, with the selections kept for it. */
  private void showDimension(boolean createEntry)
  {
    String dimension = (String)m_dimensionCombo.getSelectedItem();
    m_selectionPanel.showSelectedDimension(dimension, createEntry);
    // The label lists the aggregated level hierarchies joined by commas, for example "H1, H2", or
    // is empty when no dimension is chosen.
    m_hierarchiesLabel.setText(dimension == null ? "" : String.join(", ", getAggregatedHierarchies(dimension)));
    if (dimension != null)
    {
      populatePartitionTable(m_selectionPanel.getPartitionSelections());
      m_selectionPanel.refreshPartitionLevelNames();
      m_explainPanel.explainPartitions(dimension);
    }
    else
      populatePartitionTable(new ArrayList<HierarchyLevelWrapper>());
    // enableFields runs last, so the controls refreshed above are re-enabled or disabled to match
    // the check box.
    enableFields();
  }

  public void enableFields()
  {
    // Every editing control follows the partition check box, but the advisor button depends only
    // on whether an existing cube is being edited.
    boolean on = m_partitionCheckBox.isSelected();
    m_dimensionCombo.setEnabled(on);
    m_orderButton.setEnabled(on);
    m_clearButton.setEnabled(on);
    m_autoCheckBox.setEnabled(on);
    m_selectionPanel.enableUI(on);
    m_precomputePanel.enableUI(on);
    m_advisorButton.setEnabled(isEdit());
  }

  /**
   * A partitioned cube needs a level to partition on; several levels need a compressed cube, and
   * then each a precompute percentage above 0.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    // Nothing is checked while partitioning is off or before the panel has been initialised.
    if (!m_partitionCheckBox.isSelected() || !isInitialised())
      return null;
    // Any cell edit in progress is committed first, so the percentages read below are current.
    m_precomputePanel.stopEditing();
    List<HierarchyLevelWrapper> selections = m_selectionPanel.getPartitionSelections();
    String key = null;
    // The checks run in order. A missing dimension or empty selection fails first; several levels
    // on an uncompressed cube fail next. A single level never has its percentage checked.
    if (m_dimensionCombo.getSelectedItem() == null || selections.isEmpty())
      key = "MODELER.CUBE.PARTITION.CHOOSE_ONE_LEVEL_ERROR_TEXT";
    else if (selections.size() > 1 && !isCompressed())
      key = "MODELER.CUBE.PARTITION.UNCOMPRESSED_CUBE_LIMIT_ERROR_TEXT";
    else if (selections.size() > 1)
      for (HierarchyLevelWrapper level : selections)
      {
        // Every level is checked, and any null or non-positive percentage sets the error; for
        // example, percentages of 40 and 0 fail.
        Integer percent = m_precomputePanel.getPrecomputeForHierarchyLevel(level);
        if (percent == null || percent.intValue() <= 0)
          key = "MODELER.CUBE.PARTITION.PRECOMPUTE_NON_ZERO_ERROR_TEXT";
      }
    return key == null ? null : new ValidationError(key, ResourceUtils.getString(key), this, m_selectionPanel, null);
  }

  /** The first selected level is the partition level, the others are its secondary levels. */
  public void populateDataObject(DataObject dataObject)
  {
    UCubeDO cube = (UCubeDO)dataObject;
    m_precomputePanel.stopEditing();
    List<HierarchyLevelWrapper> selections = m_selectionPanel.getPartitionSelections();
    String dimensionName = (String)m_dimensionCombo.getSelectedItem();
    // When the box is ticked but no dimension or no level is chosen, the cube is saved as
    // unpartitioned.
    boolean partitioned = m_partitionCheckBox.isSelected() && dimensionName != null && !selections.isEmpty();
    cube.setIsPartitioned(partitioned);
    // Old secondary levels are reset before every save, so levels the user removed are not kept.
    cube.resetSecondaryLevelPartitions();
    if (!partitioned)
    {
      cube.setPartitionDimension(null);
      cube.setPartitionHierarchy(null);
      cube.setPartitionHierarchyLevel(null);
      return;
    }
    UDimensionDO dimension = getDimensionDO(dimensionName);
    // For selections [A, B, C], A becomes the partition hierarchy and level, and B and C are added
    // as secondary levels with their own percentages.
    for (int i = 0; i < selections.size(); i++)
    {
      HierarchyLevelWrapper level = selections.get(i);
      UHierarchyDO hierarchy = m_helper.getHierarchyDOFromName(dimensionName, level.getHierarchyName());
      if (i == 0)
      {
        cube.setPartitionDimension(dimension);
        cube.setPartitionHierarchy(hierarchy);
        cube.setPartitionHierarchyLevel((UHierarchyLevelDO)level.getPartitionHierarchyLevel());
      }
      else
        cube.addSecondaryLevelPartition(dimension, hierarchy, level.getPartitionHierarchyLevel(),
                                        m_precomputePanel.getPrecomputeForHierarchyLevel(level));
    }
  }

  /**
   * Collects the member counts of the selected partitions, as the analysis tab shows them; the
   * dimension must be loaded.
   */
  private void analyseMembers()
  {
    String dimension = (String)m_dimensionCombo.getSelectedItem();
    List<HierarchyLevelWrapper> selections = m_selectionPanel.getPartitionSelections();
    // The analysis needs a chosen dimension and at least one selected level; otherwise a message
    // is shown.
    if (dimension == null || selections.isEmpty())
    {
      MiscUtils.showMessage(ResourceUtils.getString("MODELER.CUBE.PARTITION.NO_PARTITIONS_SELECTED.MSG"),
                            ResourceUtils.getString("MODELER.CUBE.PARTITION.NO_PARTITIONS_SELECTED.TITLE"));
      return;
    }
    try
    {
      // A member count of 0 is taken to mean the dimension is not loaded, and the analysis stops
      // with a message; a database error is shown and also stops it.
      if (getDimensionDO(dimension).getMemberCount() == 0)
      {
        MiscUtils.showMessage(ResourceUtils.getString("MODELER.CUBE.PARTITION.DIMENSION_NOT_LOADED.MSG", dimension),
                              ResourceUtils.getString("MODELER.CUBE.PARTITION.DIMENSION_NOT_LOADED.TITLE"));
        return;
      }
    }
    catch (SQLException e)
    {
      MiscUtils.showError(e);
      return;
    }
    // The analysis runs on the selected levels, with the application's error display.
    DisplayPartitionMemberContents contents = new DisplayPartitionMemberContents(this, m_analysisPanel,
      m_resources, App.getInstance().getErrorDisplay(), dimension, selections, m_helper);
    contents.setLogger(Logger.getLogger(getClass().getName()));
    contents.displayPartitionMemberDetails();
  }

  private UDimensionDO getDimensionDO(String dimensionName)
  {
    return ((UCubePropertyViewer)getViewer()).getDimensionDOFromName(dimensionName);
  }

  private boolean isTier2()
  {
    // With no cube yet, the first tier is assumed.
    UCubeDO cube = (UCubeDO)getViewer().getDataObject();
    return cube != null && cube.isSupported("MULTI_LEVEL_PARTITION_TIER_2_SUPPORT");
  }

  // ---- MainPartitionPanel ----

  public Connection getConnection(String dimensionName)
  {
    // The dimension name is not used; the connection always comes from the viewer's cube.
    return getViewer().getDataObject().getConnection();
  }

  public PartitionOlapApiDependency getPartitionOlapApiDependency()
  {
    return m_deployment;
  }

  public String getOwner()
  {
    return ((UCubeDO)getViewer().getDataObject()).getWorkspaceDO().getOwner();
  }

  public void populatePartitionTable(List<HierarchyLevelWrapper> partitionSelections)
  {
    m_precomputePanel.populateTable(partitionSelections);
  }

  public boolean autoManagePartitionOrder()
  {
    return m_autoCheckBox.isSelected();
  }

  public void setAutoCheckBoxSelected(boolean selected)
  {
    m_autoCheckBox.setSelected(selected);
  }

  /** The level hierarchies of the dimension that the cube aggregates over. */
  public List<String> getAggregatedHierarchies(String dimensionName)
  {
    List<String> names = new ArrayList<String>();
    UDimensionDO dimension = getDimensionDO(dimensionName);
    if (dimension != null)
      for (UHierarchyDO hierarchy : dimension.getHierarchyDOs())
        if (hierarchy.isLevelHierarchy() && hierarchy.isSelected())
          names.add(hierarchy.getName());
    return names;
  }

  /** One level on a cube of the first tier, any number from the second. */
  public int getMaxNumberOfPartitions()
  {
    // On the first tier only the partition level itself can be chosen.
    return isTier2() ? Integer.MAX_VALUE : 1;
  }

  public void refreshPartitionLevelNames(List<HierarchyLevelWrapper> partitionsCutList, List levelNameList)
  {
    m_precomputePanel.refreshPartitionLevelNames(partitionsCutList, levelNameList);
  }

  public boolean allowPrecomputePercentEdit()
  {
    // Percentages can be edited only on a second-tier cube that is compressed.
    return isTier2() && isCompressed();
  }

  /** Whether the cube is compressed, as the storage tab stands. */
  public boolean isCompressed()
  {
    UPhysicalPropCubePanel storage = ((UCubePropertyViewer)getViewer()).getPhysicalPropCubePanel();
    // Once the storage tab has been initialised, its current setting is used, including unsaved
    // edits; before that, the cube's getSparse value is used.
    return storage.isInitialised() ? storage.isCompressed() : ((UCubeDO)getViewer().getDataObject()).getSparse();
  }

  /**
   * The selection panel is reordered to the given names, its level names are refreshed, and the
   * panel is marked changed.
   */
  public void reorderPartitionSelections(List<String> sortedPartitionSelections)
  {
    m_selectionPanel.reorderPartitionSelections(sortedPartitionSelections);
    m_selectionPanel.refreshPartitionLevelNames();
    fieldValueChanged();
  }

  private final Resources m_resources = App.getInstance().getResources();
  private final HierarchyLevelUtilities m_helper = new HierarchyLevelUtilities();
  private final PartitionAWDeployment m_deployment = new PartitionAWDeployment();
  private final ManagePartitionSelectionPanel m_selectionPanel;
  private final CubePartitionPrecomputePanel m_precomputePanel;
  private final CubePartitionMemberAnalysisPanel m_analysisPanel;
  private final PartitionExplainPanel m_explainPanel;
  private final JTabbedPane m_tabs = new JTabbedPane();
  private final JComboBox m_dimensionCombo = new JComboBox();
  private final JLabel m_hierarchiesLabel = new JLabel();
  private final JCheckBox m_partitionCheckBox;
  private final JCheckBox m_autoCheckBox;
  private final JButton m_orderButton;
  private final JButton m_clearButton;
  private final JButton m_advisorButton;
  private final MultiLineTextArea m_descText;
  /** Set while the dimension list is filled, when its changes are not the user's. */
  private boolean m_filling;
}
