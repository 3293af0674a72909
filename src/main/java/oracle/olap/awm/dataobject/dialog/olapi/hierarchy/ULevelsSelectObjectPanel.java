/*
 * Edits a hierarchy through three hooks of the general panel. initialiseFieldsFast copies the
 * default flag, the hierarchy kind and the level list into the widgets; validateFields checks
 * them; populateDataObject writes them back. Every selected or available entry is a Wrapper
 * holding the ULevelDO and showing its name, and populateDataObject unwraps the ULevelDOs from it.
 * The check box, the radios and the shuttle all report changes through fieldValueChanged, and a
 * radio change also runs enableFields so that the shuttle follows the hierarchy kind.
 */
package oracle.olap.awm.dataobject.dialog.olapi.hierarchy;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.ButtonGroup;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of a hierarchy: the names of the general panel, whether it is the dimension's
 * default hierarchy, whether it is a level or a value (parent-child) hierarchy, and for a level
 * hierarchy its levels, shuttled from the dimension's levels and ordered from the top down.
 */
public class ULevelsSelectObjectPanel extends UGeneralPanel
{
  public ULevelsSelectObjectPanel(PropertyViewer viewer)
  {
    super(viewer);
    jbInitAdd();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    UHierarchyDO hierarchyDO = (UHierarchyDO)dataObject;
    m_defaultCheckBox.setSelected(hierarchyDO.getIsDefault());
    m_levelRadio.setSelected(hierarchyDO.isLevelHierarchy());
    m_valueRadio.setSelected(!hierarchyDO.isLevelHierarchy());

    // Both models are emptied first, so refilling the panel doesn't append to the lists from an
    // earlier fill.
    m_selectedModel.removeAllElements();
    m_availableModel.removeAllElements();
    List<String> selectedNames = new ArrayList<String>();
    for (UHierarchyLevelDO hl : hierarchyDO.getHierarchyLevelDOs())
    {
      ULevelDO levelDO = hl.getLevelDO();
      // Hierarchy levels without a ULevelDO are skipped, so they appear in neither list.
      if (levelDO != null)
      {
        m_selectedModel.addElement(new Wrapper(levelDO, levelDO.getName()));
        selectedNames.add(levelDO.getName());
      }
    }
    // Available levels are matched to selected ones by name, not by object. For example, with
    // dimension levels A, B, C and a hierarchy holding C then A, the selected list shows C, A and
    // the available list shows only B.
    for (ULevelDO levelDO : hierarchyDO.getDimensionDO().getLevelDOs())
      if (!selectedNames.contains(levelDO.getName()))
        m_availableModel.addElement(new Wrapper(levelDO, levelDO.getName()));
  }

  /** A level hierarchy needs at least one level. */
  public ValidationError validateFields(DataObject dataObject)
  {
    ValidationError error = super.validateFields(dataObject);
    // Runs only when the inherited checks pass. A value hierarchy may have an empty level list,
    // and the error points at m_selectedList.
    if (error == null && m_levelRadio.isSelected() && m_selectedModel.isEmpty())
      error = new ValidationError("MODELER.HIERARCHY.NO.LEVELS", null, this, m_selectedList, null);
    return error;
  }

  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    UHierarchyDO hierarchyDO = (UHierarchyDO)dataObject;
    hierarchyDO.setIsDefault(m_defaultCheckBox.isSelected());
    hierarchyDO.setIsLevelHierarchy(m_levelRadio.isSelected());
    // initialiseHierarchyLevelDOs is called before any level is added. A value hierarchy then gets
    // no levels from this panel, whatever the selected list still holds.
    hierarchyDO.initialiseHierarchyLevelDOs();
    if (m_levelRadio.isSelected())
    {
      // Levels are added in selected-list order, which the user can change, so the hierarchy takes
      // its top-down order from that list.
      Enumeration e = m_selectedModel.elements();
      while (e.hasMoreElements())
      {
        ULevelDO levelDO = (ULevelDO)((Wrapper)e.nextElement()).getObject();
        hierarchyDO.addHierarchyLevelDO(new UHierarchyLevelDO(hierarchyDO, levelDO));
      }
    }
  }

  /** The kind of hierarchy is chosen only while creating it, and levels only for a level one. */
  public void enableFields()
  {
    super.enableFields();
    m_levelRadio.setEnabled(isCreate());
    m_valueRadio.setEnabled(isCreate());
    // Whenever a radio changes, the listener in jbInitAdd calls this again, so the shuttle is
    // disabled as soon as the value radio is picked.
    m_shuttle.setEnabled(m_levelRadio.isSelected());
  }

  private void jbInitAdd()
  {
    // The shared ButtonGroup keeps exactly one of the two radios selected.
    ButtonGroup group = new ButtonGroup();
    group.add(m_levelRadio);
    group.add(m_valueRadio);

    m_shuttle.setButtonsShown(15);
    m_shuttle.setFromPicker(new ListPicker(new JList(m_availableModel)));
    // Only the right-hand side is reorderable, because only the order of the chosen levels is
    // saved.
    m_shuttle.setToPicker(new ReorderableListPicker(m_selectedList));
    m_shuttle.add(new JLabel(ResourceUtils.getString("MODELER.HIERARCHY.TYPE.SHUTTLE.LHS.LABEL")), "FromHeader");
    m_shuttle.add(new JLabel(ResourceUtils.getString("MODELER.HIERARCHY.TYPE.SHUTTLE.RHS.LABEL")), "ToHeader");
    m_shuttle.setMinimumSize(new Dimension(250, 250));

    // Each component spans two columns. Only the shuttle gets both-way fill and a vertical weight
    // of 1.0, so it takes all the extra height.
    c.gridx = GridBagConstraints.RELATIVE;
    c.gridwidth = 2;
    addFull(m_defaultCheckBox, 0.0);
    addFull(m_levelRadio, 0.0);
    addFull(m_valueRadio, 0.0);
    c.fill = GridBagConstraints.BOTH;
    addFull(m_shuttle, 1.0);
    // Leaves horizontal fill and a width of one for any rows added after these.
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridwidth = 1;

    ActionListener changed = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        enableFields();
        fieldValueChanged();
      }
    };
    m_defaultCheckBox.addActionListener(changed);
    m_levelRadio.addActionListener(changed);
    m_valueRadio.addActionListener(changed);
    // Reorders also count as changes, because populateDataObject saves the list order.
    m_shuttle.addShuttleListener(new ShuttleListener()
    {
      public void shuttleItemsMoved(ShuttleEvent e)
      {
        fieldValueChanged();
      }

      public void shuttleItemsRemoved(ShuttleEvent e)
      {
        fieldValueChanged();
      }

      public void shuttleItemsReordered(ShuttleEvent e)
      {
        fieldValueChanged();
      }
    });
  }

  /**
   * Places the component on the next row of m_namePanel with label insets. Afterwards the weight
   * goes back to 0.0, so later rows don't stretch unless asked.
   */
  private void addFull(Component component, double weighty)
  {
    c.gridy += 1;
    c.weighty = weighty;
    c.insets = getLabelInsets();
    m_namePanel.add(component, c);
    c.weighty = 0.0;
  }

  protected boolean getUIAdded()
  {
    return true;
  }

  private final JCheckBox m_defaultCheckBox = MiscUtils.NewJCheckBox("MODELER.HIERARCHY.DEFAULT.LABEL");
  private final JRadioButton m_levelRadio =
    new JRadioButton(ResourceUtils.getString("MODELER.HIERARCHY.LEVEL_BASED.LABEL"), true);
  private final JRadioButton m_valueRadio =
    new JRadioButton(ResourceUtils.getString("MODELER.HIERARCHY.VALUE_BASED.LABEL"));
  private final DefaultListModel m_availableModel = new DefaultListModel();
  /**
   * The selected model is shared with m_selectedList, which is kept as a field so a validation
   * error can point at it.
   */
  private final DefaultListModel m_selectedModel = new DefaultListModel();
  private final JList m_selectedList = new JList(m_selectedModel);
  private final Shuttle m_shuttle = new Shuttle();
}
