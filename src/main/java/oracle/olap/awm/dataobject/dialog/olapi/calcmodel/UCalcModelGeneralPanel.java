/*
 * Shows and edits the ordered assignments of a calculation model on its general tab, backed by a
 * UCalcModelGridPanel. A new assignment starts from a member picked in a data dialog, or from a
 * custom member ID typed by the user. A formula entered in a text dialog is then parsed into an
 * Expression, and the assignment is appended to the grid and, in edit mode, to the data object's
 * edit assignment list. Editing re-parses the selected row's formula in place. Deleting removes
 * the row and rebuilds the edit list from the remaining rows before reloading the grid.
 * m_calcModelDO is set by initialiseFieldsFast and is read by every action handler, so that call
 * must come first.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.bali.ewt.button.PopupButton;
import oracle.olap.app.util.TextViewerDialog;
import oracle.olap.awm.app.App;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCalcModelAssignmentDO;
import oracle.olap.awm.dataobject.olapi.UCalcModelDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.ui.SpreadTableUtils;
import oracle.olap.awm.util.AwmFetchIcon;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmCustomMember;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.Expression;

public class UCalcModelGeneralPanel extends UGeneralPanel
{
  private static final String ICON_FILENAME = "dimensionLarge.gif";

  private static final String DOWN_ARROW_ICON = "downArrow.gif";
  
  private PopupButton m_newStepPopupButton;

  private JButton m_newStepButton;
  
  private JButton m_editStepButton;
  
  private JButton m_deleteStepButton;
  
  /**
   * Holds the attribute names offered for selection; its selected item drives
   * sourceAttributeSelectionChanged, where the entry "<None>" loads nothing.
   */
  private DefaultComboBoxModel m_attributeComboModel;
    
  private JMenuItem m_newAssignment;
  
  private JMenuItem m_newCustomMember;

  /**
   * Grid with one row per assignment, created by jbInitAdd from the constructor so that it exists
   * before any action arrives.
   */
  private UCalcModelGridPanel m_calcModelGridPanel;

  /**
   * The calculation model being edited; every action handler reads and updates it.
   */
  private UCalcModelDO m_calcModelDO;
  
  /**
   * Constructor.
   *
   * @param propertyViewer - property viewer
   */
  public UCalcModelGeneralPanel(PropertyViewer propertyViewer)
  {
    super(propertyViewer);
    
    // The grid is created with this panel as its parent, so text edits in its cells call back
    // fieldValueChanged here.
    jbInitAdd();
  }

  /**
   * Initialise the panel with info from the dataObjectShell.
   *
   * @param dataObject - dataObjectShell
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);

    // The viewer hands this panel a UCalcModelDO; the cast keeps a typed reference for the button
    // and menu handlers.
    m_calcModelDO = (UCalcModelDO) dataObject;

    setFocus();
  }

  // **********************************************************************
  // CANCEL + VALIDATE + INITIALISE + POPULATE
  // **********************************************************************

  /**
   * Cancel this panel.
   *
   * @param dataObject - the data object (not used).
   */
  public boolean cancel(DataObject dataObject)
  {
    UCalcModelDO uCalcModelDO = (UCalcModelDO) dataObject;
    
    return false;
  }

  /**
   * Validate the data in this panel
   *
   * @param dataObject - data object
   *
   * return validation error
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    // The base class validation runs first, and any error it returns is reported without further
    // checks.
    ValidationError retVal = super.validateFields(dataObject);

    if (retVal != null)
    {
      return retVal;
    }

    UCalcModelDO uCalcModelDO = (UCalcModelDO) dataObject;


    String errorMsg = null;
    Component control = null;

    if (errorMsg != null)
    {
      retVal = new ValidationError(errorMsg, null, this, control, null);
    }

    return retVal;
  }
  /**
   * Populate the data object.
   *
   * @param dataObject - data object
   */
  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);

    UCalcModelDO uCalcModelDO = (UCalcModelDO) dataObject;
  }

  /**
   * Enable/Disable the fields.
   */
  public void enableFields()
  {
    isCreate();
  }
  
  /**
   * Enabled/disable the edit button.
   * 
   * @param enabled Boolean determining whether the edit button is enabled/disabled.
   */
  public void enableEditStepButton(boolean enabled)
  {
    m_editStepButton.setEnabled(enabled);
  }

  /**
   * Enabled/disable the delete button.
   * 
   * @param enabled Boolean determining whether the delete button is enabled/disabled.
   */
  public void enableDeleteStepButton(boolean enabled)
  {
    m_deleteStepButton.setEnabled(enabled);
  }

  // **********************************************************************
  // ActionListener Implementation
  // **********************************************************************

   /**
   * ActionListener interface method
   *
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_deleteStepButton)
    {
      // Read from the grid's current selection; the delete branch uses it directly as the row to
      // remove.
      int selectedRow = SpreadTableUtils.getTableSelectedRow(m_calcModelGridPanel.m_table);
      m_calcModelGridPanel.m_tableModel.removeRows(selectedRow, 1);
      // The edit list is cleared and refilled from the rows that remain, in grid order, so that
      // list and grid hold the same assignments afterwards.
      m_calcModelDO.getEditAssignmentDOList().clear();

      for (int i = 0; i < m_calcModelGridPanel.m_tableModel.getRowCount(); i++)
      {
        UCalcModelAssignmentDO uCalcModelAssignmentDO = m_calcModelGridPanel.getModelDO(i);
        m_calcModelDO.getEditAssignmentDOList().add(uCalcModelAssignmentDO);      
      }

      // Reloading renumbers the order column, because setRowData writes the row index plus one.
      // For example, deleting the second of three rows leaves the old first and third rows
      // numbered 1 and 2.
      m_calcModelGridPanel.initialiseFieldsFast(m_calcModelDO);
      fieldValueChanged();
    }
    else if (e.getSource() == m_editStepButton)
    {
      editAssignment();
    }
    else if (e.getSource() == m_newAssignment)
    {
      newAssignment();
    }
    else if (e.getSource() == m_newCustomMember)
    {
      newCustomMember();
    }
    else
    {
      // Any other source, such as the base panel's own controls, goes to the superclass handler.
      super.actionPerformed(e);
    }
  }
  
  /**
   * Register the appropriate field listeners on the components.
   */
  public void registerFieldListeners()
  {
    super.registerFieldListeners();
  }

  /**
   * Sets the label text.
   */
  protected void setTopDescriptionText(JLabel topDescription)
  {
    // The description text is built from a resource string with two arguments: the display name of
    // the data object's type and the name of the model's dimension.
    topDescription.setText(ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.CUBESCRIPT.TOP.DESC",
      DataObjectUtils.getObjectTypeDisplayName(getViewer().getDataObject().getClass()),
        ((UCalcModelDO) getViewer().getDataObject()).getDimensionDO().getName()));
  }

  // **********************************************************************
  // PRIVATE METHODS
  // **********************************************************************

  private void newAssignment()
  {
    WorkspaceDO workspaceDO = m_calcModelDO.getWorkspaceDO();
    UDimensionDO uDimensionDO = m_calcModelDO.getDimensionDO();
    // The MDM dimension is kept so that the chosen member can be looked up among its custom
    // members below.
    MdmPrimaryDimension mdmPrimaryDimension = uDimensionDO.getDimension();
    
    UBiBeanUtil ubiBeanUtil = new UBiBeanUtil();
    UHierarchyDO uHierarchyDO = ubiBeanUtil.getHierarchyDO(uDimensionDO);
    
    // The assignment object is built before the user picks anything and is discarded if nothing is
    // chosen.
    UCalcModelAssignmentDO uCalcModelAssignmentDO = new UCalcModelAssignmentDO(workspaceDO, uDimensionDO, m_calcModelDO, null);
    // The navigator listener is detached while the member picker is open and is reattached after
    // the try/catch. An Exception thrown inside the try therefore does not leave it detached.
    AwmFrame.getInstance().getNavigator().removeNavigatorListener(AwmFrame.getInstance());
    String selectStr = null;
    
    try
    {
      // showData returns the names of the selected members. Only the first is used, and an empty
      // result adds nothing.
      Vector vector = ubiBeanUtil.showData(uDimensionDO, uHierarchyDO, selectStr, true);
      // get selected Member
      Object[] objArray = null;
      if (vector.size() > 0)
      {
        String strValue = (String) vector.get(0);
        uCalcModelAssignmentDO.setName(strValue);
        // Check if Custom Member
        for (Iterator iter = mdmPrimaryDimension.getMdmCustomMembers().iterator(); iter.hasNext();)
          {
            MdmCustomMember mdmCustomMember = (MdmCustomMember) iter.next();
            
            // The name is matched case-insensitively. A custom member is flagged and its existing
            // expression is copied, so the formula dialog opens showing that expression.
            if (mdmCustomMember.getName().equalsIgnoreCase(strValue))
            {
              uCalcModelAssignmentDO.setCustomMemberFlag(true);
              uCalcModelAssignmentDO.setMemberExpression(mdmCustomMember.getMemberExpression());
              break;
            }
        }
        TextViewerDialog textDialog = new TextViewerDialog(AwmFrame.getInstance(),
             "",
             true,
             "",
             true,
             App.getInstance().getResources(),
             AwmFetchIcon.getInstance(),
             App.getInstance().getErrorDisplay(),
             Logger.getLogger("oracle.olap.awm"));
        // Produce TextViewer for entering the member expression
        Expression expression = uCalcModelAssignmentDO.getMemberExpression();
        // When an expression exists, the empty dialog is replaced by one prefilled with the
        // expression's syntax text.
        if (expression != null)
        {
          textDialog = new TextViewerDialog(AwmFrame.getInstance(),
             "",
             true, 
             expression.toSyntax(),
             true,
             App.getInstance().getResources(),
             AwmFetchIcon.getInstance(),
             App.getInstance().getErrorDisplay(),
             Logger.getLogger("oracle.olap.awm"));
        }

        textDialog.setVisible(true);
        String memberFormula = textDialog.getText();
        
        try
        {
          // The text is parsed against the model's metadata provider. If parsing fails, the error
          // is shown and the assignment keeps any expression copied above, yet it is still added
          // to the grid.
          uCalcModelAssignmentDO.setMemberExpression((Expression) Expression.fromSyntax(memberFormula, m_calcModelDO.getMetadataProvider()));
        }
        catch (Exception e)
        {
          MiscUtils.showError(e);
        }

        m_calcModelGridPanel.addModelDO(uCalcModelAssignmentDO);
       
        // In edit mode the assignment also joins the data object's edit list; in create mode only
        // the grid row holds it.
        if (isEdit())
        {
          m_calcModelDO.addEditAssignmentDO(uCalcModelAssignmentDO);
        }
        fieldValueChanged();
      }
    }
    catch (Exception e)
    {
      // Failures from the picker or the dialogs are printed to standard output rather than shown
      // to the user.
      System.out.println(e);
    }
    AwmFrame.getInstance().getNavigator().addNavigatorListener(AwmFrame.getInstance());            
  }
  
  private void newCustomMember()
  {
    WorkspaceDO workspaceDO = m_calcModelDO.getWorkspaceDO();
    UDimensionDO uDimensionDO = m_calcModelDO.getDimensionDO();
    
    UCalcModelAssignmentDO uCalcModelAssignmentDO = new UCalcModelAssignmentDO(workspaceDO, uDimensionDO, m_calcModelDO, null);
    // Cancelling returns null, and a blank entry also adds nothing. The ID is stored as typed; the
    // grid's populateDataObject later upper-cases and trims it.
    String customMemberStr = JOptionPane.showInputDialog("Enter Custom Member ID:");
    if (customMemberStr != null && !customMemberStr.trim().isEmpty())
    {
      uCalcModelAssignmentDO.setName(customMemberStr);
      uCalcModelAssignmentDO.setCustomMemberFlag(true);
      
      // A new custom member has no expression yet, so the formula dialog opens empty.
      TextViewerDialog textDialog = new TextViewerDialog(AwmFrame.getInstance(),
           "",
           true,
           "",
           true,
           App.getInstance().getResources(),
           AwmFetchIcon.getInstance(),
           App.getInstance().getErrorDisplay(),
           Logger.getLogger("oracle.olap.awm"));
          
      textDialog.setVisible(true);
      String memberFormula = textDialog.getText();
        
      try
      {
        uCalcModelAssignmentDO.setMemberExpression((Expression) Expression.fromSyntax(memberFormula, m_calcModelDO.getMetadataProvider()));
      }
      catch (Exception e)
      {
        MiscUtils.showError(e);
      }

      m_calcModelGridPanel.addModelDO(uCalcModelAssignmentDO);
       
      if (isEdit())
      {
        m_calcModelDO.addEditAssignmentDO(uCalcModelAssignmentDO);
      }

      fieldValueChanged();
    }
  }
  
  private void editAssignment()
  {
    int selectedRow = SpreadTableUtils.getTableSelectedRow(m_calcModelGridPanel.m_table);

    // A negative value means no row is selected, so nothing is edited.
    if (selectedRow < 0)
    {
      return;
    }

    UCalcModelAssignmentDO uCalcModelAssignmentDO = m_calcModelGridPanel.getModelDO(selectedRow);
    // The empty default lets an assignment that has no expression open a blank dialog.
    String memberFormula = "";
    
    if (uCalcModelAssignmentDO.getMemberExpression() != null)
    {
      memberFormula = uCalcModelAssignmentDO.getMemberExpression().toSyntax();
    }

    TextViewerDialog textDialog = new TextViewerDialog(AwmFrame.getInstance(),
         "",
         true,
         memberFormula,
         true,
         App.getInstance().getResources(),
         AwmFetchIcon.getInstance(),
         App.getInstance().getErrorDisplay(),
         Logger.getLogger("oracle.olap.awm"));          
    
    textDialog.setVisible(true);
    String calcValueFormula = textDialog.getText();
  
    try
    {
      // The row is rewritten and the change reported only after parsing succeeds, so an invalid
      // formula leaves both the assignment and its row unchanged.
      uCalcModelAssignmentDO.setMemberExpression((Expression) Expression.fromSyntax(calcValueFormula,
                m_calcModelDO.getMetadataProvider()));
      m_calcModelGridPanel.setRowData(uCalcModelAssignmentDO, selectedRow);
      fieldValueChanged();
    }
    catch (Exception ex)
    {
      MiscUtils.showError(ex);
    }
  }
  
  private void sourceAttributeSelectionChanged(ItemEvent e)
  {
    // Item events also fire when an entry is deselected; only the newly selected entry is acted
    // on.
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      UCalcModelDO ucmdo = (UCalcModelDO) getViewer().getDataObject();
      String resultStr = (String) m_attributeComboModel.getSelectedItem();
      if (!resultStr.equals("<None>"))
      {
        try
        {
          // The data object is asked for the assignments of the chosen attribute, and the grid is
          // then reloaded from the data object's edit list.
          ucmdo.getAssignments(resultStr);
          m_calcModelGridPanel.initialiseFieldsFast(ucmdo);
        }
        catch (SQLException ex)
        {
          MiscUtils.showError(ex);
        }
      }
    }
  }

  private void jbInitAdd()
  {
    // Create the grid holding the assignments.
    m_calcModelGridPanel = new UCalcModelGridPanel(this);
  }
}
