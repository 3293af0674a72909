/*
 * Lets the user pick and order the dimensions of an object using two list models: available on the
 * left, selected on the right. The slow pass loads the workspace's dimensions and caches them with
 * the workspace they came from. The fast pass fills the right list from the object and the left
 * list with the remaining workspace dimensions, matched by name. populateDataObject copies the
 * right list back in order. The buttons move entries between the models or shift one entry, each
 * change going through fieldValueChanged.
 */
package oracle.olap.awm.dataobject.dialog.aw;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.olap.awm.businessobject.aw.DimensionBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.IDimensionableDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.util.MiscUtils;

/**
 * The dimension list tab of a workspace object that is dimensioned (a variable, formula,
 * relation, valueset or aggmap): the dimensions of the workspace on the left, the object's
 * dimensions, in their order, on the right. The list can be changed only while the object is
 * created; an object keeps the dimensions it was defined with.
 */
public class DimensionListPanel extends PropertyPanel
{
  /**
   * @param includeComposites whether composites are offered besides the dimensions
   * @param includeConjoints whether conjoint dimensions are offered
   */
  public DimensionListPanel(PropertyViewer viewer, boolean includeComposites,
                            boolean includeConjoints)
  {
    super(viewer);
    m_includeComposites = includeComposites;
    m_includeConjoints = includeConjoints;
    jbInit();
  }

  /**
   * The database is read again only when the object's workspace differs, by equals, from the one
   * already loaded; the first call, with m_workspace still null, always loads.
   */
  public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject)
  {
    return m_workspace == null || !m_workspace.equals(((AwDataObject) dataObject).getWorkspaceDO());
  }

  /**
   * Reads the dimensions of the object's workspace.
   */
  public void initialiseFieldsSlow(Connection connection, DataObject dataObject) throws SQLException
  {
    // The workspace is kept so the next isInitialiseFieldsSlowNecessary call can tell whether the
    // cached dimension list still fits.
    m_workspace = ((AwDataObject) dataObject).getWorkspaceDO();
    m_workspaceDimensions = DimensionBO.getDimensionsOwnedByWorkspace(connection, m_workspace,
                                                                      m_includeComposites,
                                                                      m_includeConjoints);
  }

  /**
   * The object's dimensions on the right, the other dimensions of the workspace on the left.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    // Both models are emptied first, so initialising again for another data object does not add
    // entries twice.
    m_selected.clear();
    m_available.clear();
    Vector dimensions = ((IDimensionableDO) dataObject).getDimensions();
    for (Object dimension : dimensions)
      m_selected.addElement(dimension);
    // Matching is by name through contains, so a dimension the object already has is not offered
    // on the left even when it is a different instance.
    for (Object dimension : m_workspaceDimensions)
      if (!contains(m_selected, (AwDataObject) dimension))
        m_available.addElement(dimension);
  }

  public void enableFields()
  {
    // Every control follows the create mode, so in edit mode the whole list is read-only.
    boolean create = isCreate();
    m_availableList.setEnabled(create);
    m_selectedList.setEnabled(create);
    m_addButton.setEnabled(create);
    m_removeButton.setEnabled(create);
    m_upButton.setEnabled(create);
    m_downButton.setEnabled(create);
  }

  /**
   * Gives the object the dimensions of the right-hand list, in their order.
   */
  public void populateDataObject(DataObject dataObject)
  {
    // A new Vector is handed over, so the data object does not share the list model the user keeps
    // editing.
    Vector dimensions = new Vector();
    for (int i = 0; i < m_selected.size(); i++)
      dimensions.addElement(m_selected.get(i));
    ((IDimensionableDO) dataObject).setDimensions(dimensions);
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    // Sources other than the four list buttons, such as the Apply, Revert and Help buttons, fall
    // through to the base handler below.
    if (source == m_addButton)
      move(m_availableList, m_available, m_selected);
    else if (source == m_removeButton)
      move(m_selectedList, m_selected, m_available);
    else if (source == m_upButton || source == m_downButton)
    {
      int index = m_selectedList.getSelectedIndex();
      // Up subtracts one and Down adds one; with three entries and index 2 selected, Down gives 3,
      // which is out of range, so nothing happens, as with no selection (index -1) or Up on index
      // 0.
      int to = index + (source == m_upButton ? -1 : 1);
      if (index < 0 || to < 0 || to >= m_selected.size())
        return;
      // Removing and then inserting at the target index swaps the entry with its neighbour, and
      // the selection follows it.
      Object dimension = m_selected.remove(index);
      m_selected.add(to, dimension);
      m_selectedList.setSelectedIndex(to);
      fieldValueChanged();
    }
    else
      super.actionPerformed(e);
  }

  private void move(JList list, DefaultListModel from, DefaultListModel to)
  {
    int[] indexes = list.getSelectedIndices();
    // Indices are removed from the highest down, so each removal leaves the lower indices still
    // valid; for a selection of 1 and 3, entry 3 goes first, then entry 1, and they land at the
    // end of the target list in that order.
    for (int i = indexes.length - 1; i >= 0; i--)
      to.addElement(from.remove(indexes[i]));
    // An empty selection moves nothing and reports no change.
    if (indexes.length > 0)
      fieldValueChanged();
  }

  /**
   * A linear scan comparing names; an empty model gives false.
   */
  private static boolean contains(DefaultListModel model, AwDataObject dimension)
  {
    for (int i = 0; i < model.size(); i++)
      if (((AwDataObject) model.get(i)).getName().equals(dimension.getName()))
        return true;
    return false;
  }

  private void jbInit()
  {
    // The lists show the shared models, so every add, remove or move is displayed at once.
    m_availableList = new JList(m_available);
    m_selectedList = new JList(m_selected);
    m_addButton = MiscUtils.NewJButton("PROPERTY_VIEWER.AW.DIMENSIONLIST.ADD");
    m_removeButton = MiscUtils.NewJButton("PROPERTY_VIEWER.AW.DIMENSIONLIST.REMOVE");
    m_upButton = MiscUtils.NewJButton("PROPERTY_VIEWER.AW.DIMENSIONLIST.UP");
    m_downButton = MiscUtils.NewJButton("PROPERTY_VIEWER.AW.DIMENSIONLIST.DOWN");
    JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
    JButton[] all = { m_addButton, m_removeButton, m_upButton, m_downButton };
    for (JButton button : all)
    {
      button.addActionListener(this);
      buttons.add(button);
    }
    // The default flow layout of this wrapper keeps the button column at its preferred size
    // instead of letting the center of the border layout stretch it.
    JPanel middle = new JPanel();
    middle.add(buttons);
    setLayout(new BorderLayout(5, 5));
    add(new JScrollPane(m_availableList), BorderLayout.WEST);
    add(middle, BorderLayout.CENTER);
    add(new JScrollPane(m_selectedList), BorderLayout.EAST);
  }

  private final boolean m_includeComposites;
  private final boolean m_includeConjoints;
  private WorkspaceDO m_workspace;
  /**
   * Starts empty so the fast pass can run before any slow pass has loaded dimensions.
   */
  private Vector m_workspaceDimensions = new Vector();
  private final DefaultListModel m_available = new DefaultListModel();
  private final DefaultListModel m_selected = new DefaultListModel();
  private JList m_availableList;
  private JList m_selectedList;
  private JButton m_addButton;
  private JButton m_removeButton;
  private JButton m_upButton;
  private JButton m_downButton;
}
