package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.ConsistentSolveCommand;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.ModelCommand;

/**
 * The editor of a dimension's calculation model, shown in the model's property dialog and, to
 * name a new model, in NewModelDialog. Its panel holds the general panel of the model (name and
 * referenced dimensions) and, for an existing model, the table of the dimension's members with
 * the equation the model assigns to each, read through a DimensionModel. The Actions menu
 * imports equations from a table, exports them to one and applies the model to cubes; Sort orders
 * the table by the columns chosen in the SortDialog; the Functions menu puts a calculation template, edited in the expression editor, as the equation of
 * the selected member.
 */
public class ModelEditor implements ActionListener
{
  /** The model edited, null while a new model is named. */
  MdmDimensionCalculationModel m_currentModel;

  /**
   * Edits an existing model; changes are reported to the plugin.
   */
  public ModelEditor(Frame owner, Connection connection, MdmMetadataProvider metadataProvider,
                     AW aw, String dimensionName, MdmDimensionCalculationModel model,
                     AWMEmbeddedModelEditor plugin)
  {
    // Exactly one of m_frame and m_dialog is set; owner() and every dialog created here pick
    // whichever is non-null.
    m_frame = owner;
    init(connection, metadataProvider, aw, dimensionName, model, plugin);
  }

  /**
   * Names a new model of the dimension.
   */
  public ModelEditor(JDialog owner, Connection connection, MdmMetadataProvider metadataProvider,
                     AW aw, String dimensionName)
  {
    m_dialog = owner;
    init(connection, metadataProvider, aw, dimensionName, null, new AWMEmbeddedModelEditor());
  }

  private void init(Connection connection, MdmMetadataProvider metadataProvider, AW aw,
                    String dimensionName, MdmDimensionCalculationModel model,
                    AWMEmbeddedModelEditor plugin)
  {
    m_connection = connection;
    m_metadataProvider = metadataProvider;
    m_aw = aw;
    m_currentModel = model;
    m_plugin = plugin;
    // The dimension is looked up by name in the schema of the AW's owner.
    m_dimension = (MdmPrimaryDimension)metadataProvider.getMetadataObject(aw.getOwnerName() + "." + dimensionName);
    m_generalPanel = new CalcModelGeneralPanel(plugin, aw, m_dimension, model);

    m_modelPanel = new JPanel(new BorderLayout());
    m_modelPanel.add(m_generalPanel, BorderLayout.NORTH);
    // Only an existing model gets the table and buttons; a new model shows just the general panel.
    if (model != null)
    {
      try
      {
        m_dimensionModel = new DimensionModel(connection, metadataProvider, aw, m_dimension, model);
        m_tableModel = new TableModel(connection, m_dimensionModel);
        m_table = new JTable(m_tableModel);
        m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_modelPanel.add(new JScrollPane(m_table), BorderLayout.CENTER);
      }
      catch (Exception e)
      {
        // On failure the panel has no table and m_table stays null, which editFunction checks.
        MiscUtils.showError(e);
      }
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
      final JButton actions = new JButton(ResourceUtils.getString("CALCMODEL_PLUGIN_ACTION_BUTTON.LABEL"));
      actions.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // A new menu is built on every click and opens just below the button.
          new ActionMenu(ModelEditor.this).show(actions, 0, actions.getHeight());
        }
      });
      final JButton functions = new JButton(ResourceUtils.getString("CALCMODEL_PLUGIN_FUNCTION_BUTTON.LABEL"));
      functions.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          new FunctionMenu(ModelEditor.this).show(functions, 0, functions.getHeight());
        }
      });
      JButton sort = new JButton(ResourceUtils.getString("PAGED_QUERY_DIALOG.SORT") + "...");
      sort.setToolTipText(ResourceUtils.getString("CALCMODEL_PLUGIN_MODEL_EDITOR_DIALOG.SORT_BUTTON_TOOL_TIP"));
      sort.setActionCommand("SORT");
      sort.addActionListener(this);
      buttons.add(actions);
      buttons.add(functions);
      buttons.add(sort);
      m_modelPanel.add(buttons, BorderLayout.SOUTH);
    }
  }

  public JPanel getModelPanel()
  {
    return m_modelPanel;
  }

  public MdmPrimaryDimension getDimension()
  {
    return m_dimension;
  }

  /** The dimensions the model refers to besides its own. */
  public List<MdmPrimaryDimension> getReferenceDimensions()
  {
    return m_generalPanel.getReferencedDimensions();
  }

  /** The name typed for the model. */
  public String getModelName()
  {
    return m_generalPanel.getName();
  }

  /**
   * Makes the model named in the panel, with the referenced dimensions, and commits it. False,
   * after showing the error, when that fails.
   */
  public boolean createModel()
  {
    try
    {
      // The name is upper-cased, and a model that already has that name is returned rather than a
      // new one.
      MdmDimensionCalculationModel model = m_dimension.findOrCreateDimCalcModel(getModelName().toUpperCase());
      List<MdmPrimaryDimension> referenced = getReferenceDimensions();
      if (referenced != null)
        for (MdmPrimaryDimension dimension : referenced)
          model.addExplicitDimension(dimension);
      // The cache is built only so that saveModel can write and commit. A model found under the
      // name gets its own equations back, less those of members missing from the view.
      DimensionModel dimensionModel = new DimensionModel(m_connection, m_metadataProvider, m_aw, m_dimension, model);
      dimensionModel.saveModel(model);
      // If saveModel throws, this is skipped and the table stays.
      dimensionModel.dropCache();
      m_currentModel = model;
      return true;
    }
    catch (Exception e)
    {
      MiscUtils.showError(ResourceUtils.getString("CALCMODEL_PLUGIN_NEW_MODEL_DIALOG.CREATE_ERROR_MSG"), e);
      return false;
    }
  }

  /**
   * Writes the equations of the table and the referenced dimensions into the model and commits
   * it. False, after showing the error, when that fails.
   */
  public boolean saveModel()
  {
    // Nothing is saved while a new model is named or when the cache could not be built.
    if (m_currentModel == null || m_dimensionModel == null)
      return false;
    try
    {
      // Every row is written, and a blank equation becomes null so that saveModel removes that
      // member's assignment.
      for (int row = 0; row < m_tableModel.getRowCount(); row++)
        m_dimensionModel.setEquation(m_tableModel.getMemberAt(row), emptyToNull(m_tableModel.getEquationAt(row)));
      // The referenced dimensions are set first so that the commit in saveModel includes them.
      m_generalPanel.setReferencedDimensions(m_currentModel);
      m_dimensionModel.saveModel(m_currentModel);
      return true;
    }
    catch (Exception e)
    {
      MiscUtils.showError(e);
      return false;
    }
  }

  /** Reads the model's equations into the table again, dropping the edits. */
  public void revert()
  {
    if (m_currentModel == null)
      return;
    try
    {
      // A new DimensionModel rebuilds the cache from the model, which drops unsaved edits.
      m_dimensionModel = new DimensionModel(m_connection, m_metadataProvider, m_aw, m_dimension, m_currentModel);
      m_tableModel = new TableModel(m_connection, m_dimensionModel);
      if (m_table != null)
        m_table.setModel(m_tableModel);
    }
    catch (Exception e)
    {
      MiscUtils.showError(e);
    }
  }

  /** Drops the cache table of the model's members. */
  public void cleanup()
  {
    if (m_dimensionModel == null)
      return;
    try
    {
      m_dimensionModel.dropCache();
    }
    catch (Exception e)
    {
      MiscUtils.showError(e);
    }
    // Cleared so that a second cleanup does nothing.
    m_dimensionModel = null;
  }

  /**
   * The commands of the Actions and Functions menus.
   */
  public void actionPerformed(ActionEvent e)
  {
    // All function items share the FUNCTION_MENU command, so the item is known only from the event
    // source.
    String command = e.getActionCommand();
    try
    {
      if ("EXPORT_TABLE".equals(command))
      {
        // The export dialog reads the cache table, so the table's edits are written there first.
        saveEdits();
        ExportToTableDialog dialog = m_frame != null ? new ExportToTableDialog(m_frame, m_dimensionModel)
                                                     : new ExportToTableDialog(m_dialog, m_dimensionModel);
        dialog.setVisible(true);
      }
      else if ("IMPORT_TABLE".equals(command))
        importFromTable();
      else if ("APPLY_TO_CUBES".equals(command))
        applyToCubes();
      else if (FunctionMenu.FUNCTION_MENU.equals(command) && e.getSource() instanceof FunctionMenuItem)
        editFunction((FunctionMenuItem)e.getSource());
      else if ("SORT".equals(command))
        sort();
    }
    catch (Exception ex)
    {
      MiscUtils.showError(ex);
    }
  }

  private void saveEdits() throws java.sql.SQLException
  {
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
      m_dimensionModel.setEquation(m_tableModel.getMemberAt(row), emptyToNull(m_tableModel.getEquationAt(row)));
  }

  /**
   * Reads the equations of a table named by the user, whose first column holds members and third
   * the equations, as ExportToTableDialog writes them.
   */
  private void importFromTable() throws java.sql.SQLException
  {
    String table = javax.swing.JOptionPane.showInputDialog(owner(),
      ResourceUtils.getString("CALCMODEL_PLUGIN_ACTION_POPUP_MENU.IMPORT_FROM_TABLE_LABEL"));
    // The name goes into the SQL as text, so it must be an identifier, optionally
    // schema-qualified. "EQ_TAB" and "S.EQ_TAB" pass; "EQ TAB" and a cancel do nothing.
    if (table == null || !table.trim().matches("[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*)?"))
      return;
    java.sql.Statement stmt = m_connection.createStatement();
    try
    {
      // Columns are read by position: 1 is the member, 3 is the equation. A null equation clears
      // the member's equation, and members not in the cache are skipped without error.
      java.sql.ResultSet rs = stmt.executeQuery("SELECT * FROM " + table.trim());
      while (rs.next())
        m_dimensionModel.setEquation(rs.getString(1), rs.getString(3));
      rs.close();
    }
    finally
    {
      stmt.close();
    }
    m_tableModel.refresh();
    m_plugin.changed();
  }

  /**
   * Adds the model at the end of the solve of the cubes chosen in the dialog, in place of
   * another model of the same dimension, and takes it out of the cubes no longer chosen.
   */
  private void applyToCubes() throws Exception
  {
    ApplyModelToCubesDialog dialog = m_frame != null
      ? new ApplyModelToCubesDialog(m_frame, m_aw, m_dimension, m_currentModel, getReferenceDimensions())
      : new ApplyModelToCubesDialog(m_dialog, m_aw, m_dimension, m_currentModel, getReferenceDimensions());
    dialog.setVisible(true);
    if (!ApplyModelToCubesDialog.DIALOG_OK.equals(dialog.getCloseAction()))
      return;
    for (CubeModelState state : dialog.getCubes())
    {
      // Cubes whose choice did not change are left untouched.
      if (!state.hasSelectionChanged())
        continue;
      MdmCube cube = state.getCube();
      List<ConsistentSolveCommand> commands = new ArrayList<ConsistentSolveCommand>();
      ConsistentSolveSpecification spec = cube.getConsistentSolveSpecification();
      if (spec != null)
        for (ConsistentSolveCommand command : spec.getCommands())
        {
          // Commands of this model or of the cube's earlier model are dropped, so a selected cube
          // runs the model once, as its last command.
          boolean isThisModel = command instanceof ModelCommand &&
            (((ModelCommand)command).getModel().equals(m_currentModel) ||
             ((ModelCommand)command).getModel().equals(state.getOriginalModel()));
          if (!isThisModel)
            commands.add(command);
        }
      if (state.isSelected())
        commands.add(new ModelCommand(m_currentModel));
      // The cube gets a new specification; all cubes are committed together after the loop.
      cube.setConsistentSolveSpecification(new ConsistentSolveSpecification(commands));
    }
    m_metadataProvider.getDataProvider().getTransactionProvider().commitCurrentTransaction();
  }

  /**
   * Orders the table by the columns chosen in the SortDialog, after keeping the edits in the cache
   * table that the table reads again.
   */
  private void sort() throws java.sql.SQLException
  {
    saveEdits();
    // The dialog works on a copy, so the table's sort changes only after OK.
    List<TableColumn> columns = new ArrayList<TableColumn>(m_tableModel.getSortColumns());
    SortDialog dialog = m_frame != null ? new SortDialog(m_frame, m_dimensionModel, columns)
                                        : new SortDialog(m_dialog, m_dimensionModel, columns);
    dialog.setModal(true);
    dialog.pack();
    dialog.setLocationRelativeTo(owner());
    dialog.setVisible(true);
    if (dialog.clickedOK())
      m_tableModel.setSortColumns(dialog.getSortColumns());
  }

  /**
   * Opens the expression editor on the template of the menu item, when it has one, and puts the
   * expression as the equation of the selected member.
   */
  private void editFunction(FunctionMenuItem item)
  {
    // Nothing happens without a table or a selected row.
    int row = m_table == null ? -1 : m_table.getSelectedRow();
    if (row < 0)
      return;
    String expression = item.getExpression();
    if (item.hasEquationEditor())
    {
      ExpressionEditorDialog editor = m_frame != null
        ? new ExpressionEditorDialog(m_frame, m_connection, m_dimension, getReferenceDimensions(), item.getGroup(), item.getName())
        : new ExpressionEditorDialog(m_dialog, m_connection, m_dimension, getReferenceDimensions(), item.getGroup(), item.getName());
      editor.setExpression(expression);
      editor.pack();
      editor.setLocationRelativeTo(owner());
      editor.setModal(true);
      editor.setVisible(true);
      expression = editor.getExpression();
    }
    // A null from the editor leaves the member's equation as it was.
    if (expression == null)
      return;
    // the equation is the last column of the table
    m_tableModel.setValueAt(expression, row, m_tableModel.getColumnCount() - 1);
    m_plugin.changed();
  }

  private Component owner()
  {
    return m_frame != null ? (Component)m_frame : m_dialog;
  }

  private static String emptyToNull(String s)
  {
    // Whitespace-only counts as empty.
    return (s == null || s.trim().length() == 0) ? null : s;
  }

  private Frame m_frame;
  private JDialog m_dialog;
  private Connection m_connection;
  private MdmMetadataProvider m_metadataProvider;
  private AW m_aw;
  private MdmPrimaryDimension m_dimension;
  private AWMEmbeddedModelEditor m_plugin;
  private CalcModelGeneralPanel m_generalPanel;
  private JPanel m_modelPanel;
  private DimensionModel m_dimensionModel;
  private TableModel m_tableModel;
  private JTable m_table;
}
