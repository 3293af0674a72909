package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.util.MiscUtils;

/**
 * Represents the drop-down action menu in the calculation plugin. It provides the user options for manipulating
 * the calculation plugin.
 *
 */
public class ActionMenu extends JPopupMenu
{
  ModelEditor m_modelEditor;
  private boolean m_isCreate = false;

  /**
   * Creates the Action menu object.
   * @param ed parent calculation plugin object.
   */
  public ActionMenu( ModelEditor ed )
  {
    m_modelEditor = ed;
    // A null current model on the editor means the model is being created. Only in that case is
    // the apply-to-cubes item disabled.
    if (m_modelEditor.m_currentModel == null)
    {
      m_isCreate = true;
    }

    renderMenu();
  }

  /* creates the drop down menu */
  private void renderMenu()
  {
    JMenu importMenu = MiscUtils.NewJMenu( "EIF_IMPORT_DIALOG.BUTTON.OK.LABEL" );
    add( importMenu );
    JMenuItem from_table = MiscUtils.NewJMenuItem( "CALCMODEL_PLUGIN_ACTION_POPUP_MENU.IMPORT_FROM_TABLE_LABEL" );
    from_table.setActionCommand( "IMPORT_TABLE" );
    // The model editor receives these action command strings in its ActionEvent, so they have to
    // match what it checks for.
    from_table.addActionListener( m_modelEditor );
    importMenu.add( from_table );
    JMenu exportMenu = MiscUtils.NewJMenu( "EIF_EXPORT_DIALOG.BUTTON.OK.LABEL" );
    add( exportMenu );
    JMenuItem to_table = MiscUtils.NewJMenuItem( "CALCMODEL_PLUGIN_ACTION_POPUP_MENU.EXPORT_TO_TABLE_LABEL" );
    to_table.setActionCommand( "EXPORT_TABLE" );
    to_table.addActionListener( m_modelEditor );
    exportMenu.add( to_table );

    JMenuItem apply_to_cubes = MiscUtils.NewJMenuItem( "CALCMODEL_PLUGIN_ACTION_POPUP_MENU.APPLY_TO_CUBES_LABEL" );
    apply_to_cubes.setActionCommand( "APPLY_TO_CUBES" );
    apply_to_cubes.addActionListener( m_modelEditor );
    // Applying to cubes is offered only for a model that already exists.
    if (!m_isCreate)
    {
      apply_to_cubes.setEnabled(true);
    }
    else
    {
      apply_to_cubes.setEnabled(false);
    }
    add( apply_to_cubes );
  }

}
