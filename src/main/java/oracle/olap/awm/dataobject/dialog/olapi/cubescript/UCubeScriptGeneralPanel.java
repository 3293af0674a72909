/*
 * Provides the General tab of the cube script property dialog: the script name, a checkbox that
 * marks the script as the cube's default, and an ordered grid of build steps with buttons to add,
 * edit and delete steps. initialiseFieldsFast captures the UCubeScriptDO, works out whether any
 * dimension of its cube has calc models, and sets which controls are enabled for create, edit or a
 * system default script. The New Step popup, Edit and Delete buttons all route through
 * actionPerformed. Adding or editing a step opens a nested CreateDialogHost for that step type,
 * and only an OK result changes the grid. validateFields checks the name, the step count and
 * default-script compatibility, and populateDataObject writes the grid and checkbox back into the
 * script object.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cubescript;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.button.PopupButton;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.PropertyViewerFactory;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UAggregateStepDO;
import oracle.olap.awm.dataobject.olapi.UAllocateStepDO;
import oracle.olap.awm.dataobject.olapi.UAnalyzeStepDO;
import oracle.olap.awm.dataobject.olapi.UClearDataStepDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.dataobject.olapi.ULoadStepDO;
import oracle.olap.awm.dataobject.olapi.UModelStepDO;
import oracle.olap.awm.dataobject.olapi.UOLAPDMLStepDO;
import oracle.olap.awm.dataobject.olapi.UPLSQLStepDO;
import oracle.olap.awm.dataobject.olapi.USolveDO;
import oracle.olap.awm.ui.SpreadTableUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The panel is the ActionListener for every button and menu item it builds, so actionPerformed
 * tells requests apart by comparing the event source against each field.
 */
public class UCubeScriptGeneralPanel extends UGeneralPanel implements ActionListener
{
  /**
   * Icon drawn on the New Step popup button to show that it opens a menu.
   */
  private static final String DOWN_ARROW_ICON = "downArrow.gif";

  private static final String UP_ARROW_ICON = "upArrow.gif";



  /**
   * Opens the menu of step types; each menu item is wired back to actionPerformed in jbInitAdd.
   */
  private PopupButton m_newStepPopupButton;

  private JButton m_newStepButton;

  private JButton m_editStepButton;

  private JButton m_deleteStepButton;

  private JMenuItem m_newLoadStep;

  private JMenuItem m_newAggStep;

  private JMenuItem m_newAllocStep;

  private JMenuItem m_newForecastStep;

  private JMenuItem m_newModelStep;

  private JMenuItem m_newClearStep;

  private JMenuItem m_newOLAPDMLStep;

  private JMenuItem m_newPLSQLStep;

  private JMenuItem m_newAnalyzeStep;


  /**
   * Mirrors the script's default flag; populateDataObject copies its state into setDefault, and
   * validateFields rejects it when the cube cannot run a script as default.
   */
  private JCheckBox m_cubeDefaultScriptCheckBox;
  
  /**
   * Holds the ordered list of steps; this panel reaches directly into its table and table model to
   * read the selection and remove rows.
   */
  private UCubeScriptSolveOrderGridPanel m_cubeScriptSolveOrderGridPanel;

  /**
   * Script captured by initialiseFieldsFast; actionPerformed reads its workspace and cube, so
   * initialisation must happen before any action event arrives.
   */
  private UCubeScriptDO m_cubeScriptDO;

  /**
   * The base constructor builds the shared name widgets first, and jbInitAdd then removes some of
   * them and adds the step controls, so the order of these two calls matters.
   */
  public UCubeScriptGeneralPanel(PropertyViewer viewer)
  {
    super(viewer);
    jbInitAdd();
  }



  /**
   * Binds the panel to the script and sets each control's enabled state. In create mode only the
   * grid and buttons are prepared; in edit mode the checkbox and grid are filled from the script,
   * and a system default script is made read-only.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);

    UCubeScriptDO dataObjectTmp = (UCubeScriptDO) dataObject;
    m_cubeScriptDO = dataObjectTmp;
    // Scans every dimension of the cube so the Model step menu item can refuse to open when no
    // calc models exist.
    List udpsDOList = m_cubeScriptDO.getCubeDO().getDimensionDOs();
    List udpsCalcModelDOList = new ArrayList();

    m_haveCalcModels = false;
    for (UDimensionPreSummarizationDO udpsDO : (List<UDimensionPreSummarizationDO>) udpsDOList)
    {
      try
      {
        udpsCalcModelDOList = udpsDO.getCalcModelDOs();
      }
      catch(CloneNotSupportedException ce)
      {
      }
      
      // Any single dimension with calc models is enough: dimensions reporting 0, 2 and 0 models
      // give true.
      if (udpsCalcModelDOList.size() > 0)
        m_haveCalcModels = true;
    }
    
    if (isCreate())
    {
      // A new script has no saved state yet, so column index 3 of the step table is hidden while
      // creating.
      m_cubeScriptSolveOrderGridPanel.m_table.setColumnVisible(3, false);
      // nothing is selected yet, so there is no step to edit or delete
      m_editStepButton.setEnabled(false);
      m_deleteStepButton.setEnabled(false);
      setFocus();
    }

    if (isEdit())
    {
      // The checkbox starts from the script's stored default flag, and populateDataObject later
      // writes it back.
      if (dataObjectTmp.isDefault())
      {
        m_cubeDefaultScriptCheckBox.setSelected(true);
      }
      else
      {
        m_cubeDefaultScriptCheckBox.setSelected(false);  
      }
      
      //set up solve order grid panel
      m_cubeScriptSolveOrderGridPanel.initialiseFieldsFast(dataObjectTmp);

      // A system default script stays visible but cannot be changed: the checkbox, the step
      // buttons and the table are all disabled.
      if (dataObjectTmp.isSystemDefault())
      {
        // system generated default script was selected
        m_cubeDefaultScriptCheckBox.setEnabled(false);
        m_editStepButton.setEnabled(false);
        m_deleteStepButton.setEnabled(false);
        m_newStepPopupButton.setEnabled(false);

        // system generated default script selected, 
        // disable columns, disable sorting anlaysis group or edit cell value
        m_cubeScriptSolveOrderGridPanel.setOrderButtons(false);
        m_cubeScriptSolveOrderGridPanel.m_table.setEnabled(false);
      }
      else
      {
        // A user script is editable, but Edit and Delete remain disabled until a row is chosen,
        // and the order buttons start off.
        m_cubeDefaultScriptCheckBox.setEnabled(true);
        m_editStepButton.setEnabled(false);
        m_deleteStepButton.setEnabled(false);
        m_newStepPopupButton.setEnabled(true);

        m_cubeScriptSolveOrderGridPanel.setOrderButtons(false);
        m_cubeScriptSolveOrderGridPanel.m_table.setEnabled(true);

        setFocus();
      }
    }
  }

  /**
   * Returns the base panel's error if there is one; otherwise returns null when valid, or a single
   * ValidationError for the last failing check. The checks run in sequence and a later failure
   * overwrites an earlier one, so default incompatibility outranks a missing step, which outranks
   * any name error. For example, a script named sys_default with no steps reports NOSTEPS against
   * the grid.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    ValidationError ve = super.validateFields(dataObject);
    
    if (ve != null)
      return ve;

    UCubeScriptDO dataObjectTmp = (UCubeScriptDO) dataObject;
    UCubeDO cubeDO = dataObjectTmp.getCubeDO();

    String messageKey = null;
    JComponent invalid = null;
    if (messageKey == null)
    {
      // The comparison ignores case, so SYS_DEFAULT, sys_default and Sys_Default are all rejected.
      if (dataObjectTmp.getName().equalsIgnoreCase("SYS_DEFAULT"))
      {
        // script name is reserved
        messageKey = "MODELER.CUBE.CUBESCRIPT.ERROR.INVALID.NAME";
        invalid = m_nameTextField;
      } 
      else if (!dataObjectTmp.isNameValid())
      {
        messageKey = "MODELER.CUBE.CUBESCRIPT.ERROR.INVALID.NAME2";
        invalid = m_nameTextField;
      }
      else if (isEdit() && dataObjectTmp.isDuplicate())
      {
        // script name is already in use
        if (!m_cubeScriptDO.getName().equalsIgnoreCase(dataObjectTmp.getName()))
        {
          messageKey = "MODELER.ERROR.DUPLICATE.NAME";
          invalid = m_nameTextField;
        }
      }

      // A script needs at least one build step; the error focuses the grid panel rather than a
      // text field.
      if (dataObjectTmp.getBuildCommandDOList().size() == 0)
      {
        messageKey = "MODELER.CUBE.CUBESCRIPT.ERROR.NOSTEPS";
      
        invalid = m_cubeScriptSolveOrderGridPanel;
      }
      
      // This check applies only when the script is being made the default, and it asks the cube's
      // MV object whether its steps can run from a script.
      if (m_cubeDefaultScriptCheckBox.isSelected() && 
    	  !cubeDO.getUCubeMVDO().isCubeScriptCompatible())
      {
          // cube not compatible running cube script as default
          // not all cube steps returned being able to run in cube script
          messageKey = "MODELER.CUBE.CUBESCRIPT.ERROR.DEFAULTSCRIPT";
          invalid = m_cubeDefaultScriptCheckBox;
      }
    }

    ValidationError e = null;
    // The dialog gets the message key, this panel as the page and the component to focus; the two
    // null arguments are passed through unchanged.
    if (messageKey != null)
    {
      e = new ValidationError(messageKey, null, this, invalid, null);
    }

    return e;
  }


  /**
   * Runs after validation: the base panel writes the name, the grid writes the steps, and then the
   * default flag follows the checkbox.
   */
  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);

    UCubeScriptDO dataObjectTmp = (UCubeScriptDO) dataObject;

    m_cubeScriptSolveOrderGridPanel.populateDataObject(dataObjectTmp);

    if (m_cubeDefaultScriptCheckBox.isSelected())
      dataObjectTmp.setDefault(true);
    else
      dataObjectTmp.setDefault(false);

    // In edit mode the object is marked for a deferred alter; create mode leaves that flag as it
    // is.
    if (isEdit())
      dataObjectTmp.setDeferredAlter(true);
    
  }


  public void enableFields()
  {
    if (isCreate())
    {
    }
  }


  /**
   * Dispatches on the event source. Delete, Edit and the step-type menu items are handled here,
   * and any other source, including the default checkbox, goes to the base panel.
   */
  public void actionPerformed(ActionEvent actionEvent)
  {
		WorkspaceDO workspaceDO = m_cubeScriptDO.getWorkspaceDO();

		int i=0;
		
    if (actionEvent.getSource() == m_deleteStepButton)
    {
      // The selected row index is used as it is to remove one row from the table model.
      int row = SpreadTableUtils.getTableSelectedRow(m_cubeScriptSolveOrderGridPanel.m_table);
      
    	m_cubeScriptSolveOrderGridPanel.m_tableModel.removeRows(row, 1);
    	
    	// Rather than removing one entry, the edit list is rebuilt from the rows that remain, so
    	// its order always matches the grid after a delete.
    	m_cubeScriptDO.getEditBuildCommandDOList().clear();
    	
    	for (int j=0; j<m_cubeScriptSolveOrderGridPanel.m_tableModel.getRowCount(); j++)
    	{
    		USolveDO modelDO = m_cubeScriptSolveOrderGridPanel.getModelDO(j);
    		
    		m_cubeScriptDO.getEditBuildCommandDOList().add(modelDO);
    	}
    	
    	// Reinitialising the grid from the script redraws it from the rebuilt list.
    	m_cubeScriptSolveOrderGridPanel.initialiseFieldsFast(m_cubeScriptDO);

      // a row was removed, so the cube script has changed
      fieldValueChanged();

    }
    else if (actionEvent.getSource() == m_editStepButton)
    {
      editSolve();
    }
    else if (actionEvent.getSource() == m_newAggStep)
    {
  		// Only the aggregate step is built with the cube's consistent solve specification; the
  		// other step types take just the workspace and the cube.
  		newSolve(
					 new UAggregateStepDO(workspaceDO, m_cubeScriptDO.getCubeDO(), 
																m_cubeScriptDO.getCubeDO().getCube().getConsistentSolveSpecification()),
					 ResourceUtils.getString("AGGREGATE_NEW_STEP_TITLE"));
    }
    else if (actionEvent.getSource() == m_newAllocStep)
    {
  		newSolve(
  				 new UAllocateStepDO(workspaceDO, m_cubeScriptDO.getCubeDO()),	
					 ResourceUtils.getString("ALLOCATE_NEW_STEP_TITLE"));
    }
    else if (actionEvent.getSource() == m_newForecastStep)
    {
  		newSolve(
					 new UForecastStepDO(workspaceDO, m_cubeScriptDO.getCubeDO()), 
					 ResourceUtils.getString("FORECAST_NEW_STEP_TITLE"));
    }
    else if (actionEvent.getSource() == m_newLoadStep)
    {
  		newSolve(
					 new ULoadStepDO(workspaceDO, m_cubeScriptDO.getCubeDO()), 
					 ResourceUtils.getString("LOAD_NEW_STEP_TITLE"));
    }
    else if (actionEvent.getSource() == m_newOLAPDMLStep)
    {
  		newSolve(
					 new UOLAPDMLStepDO(workspaceDO, m_cubeScriptDO.getCubeDO()), 
					 ResourceUtils.getString("OLAPDML_NEW_STEP_TITLE"));
    }
    else if (actionEvent.getSource() == m_newPLSQLStep)
    {
  		newSolve(
					 new UPLSQLStepDO(workspaceDO, m_cubeScriptDO.getCubeDO()), 
					 ResourceUtils.getString("PLSQL_NEW_STEP_TITLE"));
    }
    else if (actionEvent.getSource() == m_newClearStep)
    {
  		newSolve(
					 new UClearDataStepDO(workspaceDO, m_cubeScriptDO.getCubeDO()), 
					 ResourceUtils.getString("CLEAR_NEW_STEP_TITLE"));
    }
    else if (actionEvent.getSource() == m_newAnalyzeStep)
    {
    	// An analyze step has no settings dialog, so it is added to the grid at once and, when
    	// editing, to the script's edit list as well.
    	UAnalyzeStepDO analyzeStepDO = new UAnalyzeStepDO(workspaceDO, m_cubeScriptDO.getCubeDO());
    	
    	m_cubeScriptSolveOrderGridPanel.addModelDO(analyzeStepDO);

      if (isEdit())
    	{
        m_cubeScriptDO.addEditBuildCommandDO(analyzeStepDO);
      }
        
      fieldValueChanged();
    }
    else if (actionEvent.getSource() == m_newModelStep)
    {
    	// A model step needs calc models to refer to, so without them a message is shown and no
    	// dialog opens.
    	if (m_haveCalcModels == true)
    	{
	  		newSolve(
						 new UModelStepDO(workspaceDO, m_cubeScriptDO.getCubeDO()), 
						 ResourceUtils.getString("MODEL_COMMAND_NEW_STEP_TITLE"));
    	}
    	else
    	{
    		MiscUtils.showMessage(ResourceUtils.getString("MODEL_COMMAND_NEW_STEP_ERROR_MESSAGE"), 
    				ResourceUtils.getString("MODEL_COMMAND_NEW_STEP_ERROR_TITLE"));
    	}
    }
    else
    {
      // Sources not listed above, such as the default checkbox, fall through to the base panel's
      // handling.
      super.actionPerformed(actionEvent);
    }
  }


  /**
   * In this class both step buttons are disabled after every initialisation, so turning them on
   * depends on callers of these two methods.
   */
  public void enableEditStepButton(boolean flag)
  {
    m_editStepButton.setEnabled(flag);
  }

  public void enableDeleteStepButton(boolean flag)
  {
    m_deleteStepButton.setEnabled(flag);
  }


  /**
   * Returns true, in which case all panels in this class have to handle themselves
   */
  protected boolean getUIAdded()
  {
    return true;
  }

  /**
   * Fills the header text from a resource pattern with two arguments: the display name of the data
   * object's type and the name of the script's cube.
   */
  protected void setTopDescriptionText(JLabel topDescLabel)
  {
    topDescLabel.setText(ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.CUBESCRIPT.TOP.DESC",
        DataObjectUtils.getObjectTypeDisplayName(getViewer().getDataObject().getClass()),
        ((UCubeScriptDO)getViewer().getDataObject()).getCubeDO().getName()));
  }
  
	/**
	 * Opens the create dialog for a step that is not yet attached to anything. On OK the step is
	 * added to the grid and, in edit mode, to the script's edit list; in create mode only the grid
	 * holds it until populateDataObject runs. On cancel the step is discarded.
	 */
	private void newSolve(USolveDO usolveDO, String title)
	{
  	final USolveDO newModelDO = usolveDO;
  	final String dialogTitle = title;

  	// The mode value passed to the factory here differs from the one used in editSolve for the
  	// same step classes.
  	final PropertyViewer dataObjectDialog =
  		PropertyViewerFactory.getInstance().create(newModelDO.getClass(), (short) 1);

  	CreateDialogHost cdh = new CreateDialogHost(AwmFrame.getInstance(), dataObjectDialog, false);
  	cdh.setOKButtonText(ResourceUtils.getString("OK.BUTTON"));
  	cdh.setPreferredSize(795, 530);
  	cdh.setTitle(dialogTitle);

  	// The viewer is initialised with the step only once the window opens, and it is cleaned up if
  	// the user closes the window directly.
  	cdh.addWindowListener(new WindowAdapter()
		{
  		public void windowOpened(WindowEvent e)
  		{
  			dataObjectDialog.initialise(newModelDO);
  		}
  		public void windowClosing(WindowEvent e)
  		{
  			dataObjectDialog.cleanup();
  		}
  	});

  	// The main frame stops receiving navigator events while the step dialog runs and is registered
  	// again after the dialog is disposed, whether the result was OK or cancel.
  	AwmFrame.getInstance().getNavigator().removeNavigatorListener(AwmFrame.getInstance());
  	// runDialog blocks until the dialog ends; a true result is the OK path.
  	if(cdh.runDialog())
  	{
  		m_cubeScriptSolveOrderGridPanel.addModelDO(newModelDO);

  		if (isEdit())
    	{
      	m_cubeScriptDO.addEditBuildCommandDO(newModelDO);
      }
      
      fieldValueChanged();
  	}
  	// The host is disposed and its viewer cleaned up on both outcomes.
  	cdh.dispose();
  	cdh.getPropertyViewer().cleanup();
  	AwmFrame.getInstance().getNavigator().addNavigatorListener(AwmFrame.getInstance());
	}

	/**
	 * Edits the selected step in place. The step's class picks the dialog title and a type flag,
	 * and after OK the matching setEditState(true) call marks it as changed. Nothing happens when
	 * no row is selected.
	 */
	private void editSolve()
	{
  	boolean aggregate = false;
  	boolean allocate = false;
  	boolean forecast = false;
  	boolean load = false;
  	boolean clear = false;
  	boolean olapdml = false;
  	boolean plsql = false;
  	boolean analyze = false;
  	boolean model = false;
  	String dialogTitle = "";
		
  	// The step object is the one held by the grid, so changes in the dialog apply to it directly
  	// and no row is replaced.
  	final int row = SpreadTableUtils.getTableSelectedRow(m_cubeScriptSolveOrderGridPanel.m_table);
  	final USolveDO newModelDO;
  	
  	// row not selected, do nothing
  	if (row < 0)
  		return;
  	
  	newModelDO = m_cubeScriptSolveOrderGridPanel.getModelDO(row);

  	// These tests are independent ifs, so for a class that matched several of them the last
  	// matching test would set the title and flag.
  	if (newModelDO instanceof UAggregateStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("AGGREGATE_EDIT_STEP_TITLE");
    	aggregate = true;
  	}

  	if (newModelDO instanceof UAllocateStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("ALLOCATE_EDIT_STEP_TITLE");
    	allocate = true;
  	}

  	if (newModelDO instanceof UForecastStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("FORECAST_EDIT_STEP_TITLE");
    	forecast = true;
  	}

  	if (newModelDO instanceof ULoadStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("LOAD_EDIT_STEP_TITLE");
    	load = true;
  	}

  	if (newModelDO instanceof UClearDataStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("CLEAR_EDIT_STEP_TITLE");
    	clear = true;
  	}
  	
  	if (newModelDO instanceof UOLAPDMLStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("OLAPDML_EDIT_STEP_TITLE");
    	olapdml = true;
  	}

  	if (newModelDO instanceof UPLSQLStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("PLSQL_EDIT_STEP_TITLE");
    	plsql = true;
  	}

  	if (newModelDO instanceof UAnalyzeStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("ANALYZE_EDIT_STEP_TITLE");
    	analyze = true;
  	}

  	if (newModelDO instanceof UModelStepDO)
  	{
    	dialogTitle = ResourceUtils.getString("MODEL_COMMAND_EDIT_STEP_TITLE");
    	model = true;
  	}

  	
  	// A forecast step returns here without a dialog when the workspace does not support FORECAST.
  	if (newModelDO.getWorkspaceDO().isSupported("FORECAST") == false && 
  			newModelDO instanceof UForecastStepDO) 
  		return;

  	// The dialog is created in the mode used for editing, with true as the host's third argument
  	// where newSolve passes false.
  	final PropertyViewer dataObjectDialog =
  		PropertyViewerFactory.getInstance().create(newModelDO.getClass(),
  							   (short) 3);

  	final CreateDialogHost cdh = new CreateDialogHost(AwmFrame.getInstance(), dataObjectDialog, true);
  	cdh.setPreferredSize(795, 530);
  	cdh.setTitle(dialogTitle);
  	cdh.addWindowListener(new WindowAdapter()
		{
  		public void windowOpened(WindowEvent e)
  		{
  			dataObjectDialog.initialise(newModelDO);
  		}
  		public void windowClosing(WindowEvent e)
  		{
  			dataObjectDialog.cleanup();
  		}
  	});
  	// On OK the panel is marked changed first, then the step's edit state is set through its own
  	// concrete type.
  	if(cdh.runDialog())
  	{
      fieldValueChanged();
  		if (allocate)
  			((UAllocateStepDO)newModelDO).setEditState(true);
  		else if (forecast)
  			((UForecastStepDO)newModelDO).setEditState(true);
  		else if (aggregate)
  			((UAggregateStepDO)newModelDO).setEditState(true);
  		else if (load)
  			((ULoadStepDO)newModelDO).setEditState(true);
  		else if (clear)
  			((UClearDataStepDO)newModelDO).setEditState(true);
  		else if (olapdml)
  			((UOLAPDMLStepDO)newModelDO).setEditState(true);
  		else if (plsql)
  			((UPLSQLStepDO)newModelDO).setEditState(true);
  		else if (analyze)
  			((UAnalyzeStepDO)newModelDO).setEditState(true);
  		else if (forecast)
  			;
  		else if (model)
  			((UModelStepDO)newModelDO).setEditState(true);
  	}

  	// Here the viewer is cleaned up before the host is disposed, the reverse of the order in
  	// newSolve.
  	cdh.getPropertyViewer().cleanup();
  	cdh.dispose();
	}

	/**
	 * Set by initialiseFieldsFast when at least one cube dimension has calc models; read when a
	 * Model step is requested.
	 */
	private boolean m_haveCalcModels = false;
  /**
   * Removes the inherited short name, long name, plural name and id widgets from the name panel,
   * leaving the name field that validateFields checks. It then builds the step menu, buttons,
   * checkbox and grid and lays them out in one nested panel.
   */
  private void jbInitAdd()
  {
    m_namePanel.remove(m_shortNameLabel);
    m_namePanel.remove(m_longNameLabel);
    m_namePanel.remove(m_idLabel);
    m_namePanel.remove(m_idNameLabel);
    m_namePanel.remove(m_pluralNameLabel);

    m_namePanel.remove(m_shortNameTextField);
    m_namePanel.remove(m_longNameTextField);
    m_namePanel.remove(m_pluralNameTextField);
    
    // The grid panel gets a reference to this panel when it is built.
    m_cubeScriptSolveOrderGridPanel = new UCubeScriptSolveOrderGridPanel(this);
    m_cubeDefaultScriptCheckBox = new JCheckBox(ResourceUtils.getString("MODELER.CUBE.SCRIPT.DEFAULT.LABEL"));

    // The resource text carries a mnemonic marker: the visible label is the stripped text, and the
    // marker's position and key code are applied separately.
    String s = ResourceUtils.getString("MODELER.CALC.NEW.STEP.FIX");
    m_newStepPopupButton = new PopupButton(StringUtils.stripMnemonic(s), MiscUtils.getIcon(DOWN_ARROW_ICON));
    int index = StringUtils.getMnemonicIndex(s);
    m_newStepPopupButton.setDisplayedMnemonicIndex(index);
    m_newStepPopupButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    m_newStepPopupButton.setDelay(5);
    JPopupMenu popupMenu = new JPopupMenu();
    m_newClearStep = new JMenuItem(ResourceUtils.getString("MODELER.CUBE.SCRIPT.NEW.CLEAR.STEP"));
    popupMenu.add(m_newClearStep);
    m_newClearStep.addActionListener(this);
    m_newLoadStep = new JMenuItem(ResourceUtils.getString("MODELER.CUBE.SCRIPT.NEW.LOAD.STEP"));
    popupMenu.add(m_newLoadStep);
    m_newLoadStep.addActionListener(this);
    m_newAggStep = new JMenuItem(ResourceUtils.getString("MODELER.CALC.NEW.AGG.STEP"));
    popupMenu.add(m_newAggStep);
    m_newAggStep.addActionListener(this);
    // The Model step item exists only when hidden features are shown; otherwise the field stays
    // null and no event source can match it.
    if (AwmFrame.showHiddenFeature())
    {
      m_newModelStep = new JMenuItem(ResourceUtils.getString("MODELER.CUBE.SCRIPT.NEW.MODEL.STEP"));
      popupMenu.add(m_newModelStep);
      m_newModelStep.addActionListener(this);
    }
    m_newAnalyzeStep = new JMenuItem(ResourceUtils.getString("MODELER.CUBE.SCRIPT.NEW.ANALYZE.STEP"));
    popupMenu.add(m_newAnalyzeStep);
    m_newAnalyzeStep.addActionListener(this);
    m_newOLAPDMLStep = new JMenuItem(ResourceUtils.getString("MODELER.CUBE.SCRIPT.NEW.OLAPDML.STEP"));
    popupMenu.add(m_newOLAPDMLStep);
    m_newOLAPDMLStep.addActionListener(this);
    m_newPLSQLStep = new JMenuItem(ResourceUtils.getString("MODELER.CUBE.SCRIPT.NEW.PLSQL.STEP"));
    popupMenu.add(m_newPLSQLStep);
    m_newPLSQLStep.addActionListener(this);
    m_newStepPopupButton.setPopupMenu(popupMenu);

    s = ResourceUtils.getString("MODELER.CALC.NEW.STEP.FIX");
    m_newStepButton = new JButton(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicIndex(s);
    m_newStepButton.setDisplayedMnemonicIndex(index);
    m_newStepButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    m_newStepButton.addActionListener(this);
    
    s = ResourceUtils.getString("MODELER.CALC.EDIT.STEP");
    m_editStepButton = new JButton(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicIndex(s);
    m_editStepButton.setDisplayedMnemonicIndex(index);
    m_editStepButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    m_editStepButton.addActionListener(this);

    s = ResourceUtils.getString("MODELER.CALC.DELETE.STEP");
    m_deleteStepButton = new JButton(StringUtils.stripMnemonic(s));
    index = StringUtils.getMnemonicIndex(s);
    m_deleteStepButton.setDisplayedMnemonicIndex(index);
    m_deleteStepButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    m_deleteStepButton.addActionListener(this);

    // The button bar holds the popup, Edit and Delete buttons, and it sits below the grid.
    ButtonBar buttonBar = new ButtonBar();
    buttonBar.add(m_newStepPopupButton);
    buttonBar.add(m_editStepButton);
    buttonBar.add(m_deleteStepButton);

    MultiLineLabel descriptionLabel = new MultiLineLabel(ResourceUtils.getString("MODELER.CUBE.SCRIPT.PANEL.LABEL"));
    s = ResourceUtils.getString("MODELER.CUBE.SCRIPT.PANEL.GRID.HEADER.LABEL");
    JLabel cubeScriptStepGridHeaderLabel = new JLabel(StringUtils.stripMnemonic(s));
    cubeScriptStepGridHeaderLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(s));
    cubeScriptStepGridHeaderLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
    cubeScriptStepGridHeaderLabel.setLabelFor(m_cubeScriptSolveOrderGridPanel);

    JPanel calcStepPanel = new JPanel();
    calcStepPanel.setLayout(new GridBagLayout());
    
    // layout constraints shared with the base panel
    GridBagConstraints gridBagConstraints = c;

    // The first use of the shared constraints adds the step panel to this panel, filling both
    // directions with weight 1, so it takes the space the name panel leaves.
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    gridBagConstraints.insets = getPanelInsets();
    add(calcStepPanel, gridBagConstraints);

    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.WEST;

    gridBagConstraints.weightx = getLabelWeightX();
    gridBagConstraints.insets = getLabelInsets();

    // From here the same constraints place rows inside the step panel; a RELATIVE gridy puts each
    // component on the row below the previous one, spanning two columns.
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = getLabelInsets();
    calcStepPanel.add(m_cubeDefaultScriptCheckBox, gridBagConstraints);

    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = getLabelInsets();
    calcStepPanel.add(descriptionLabel, gridBagConstraints);

    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = getLabelInsets();
    calcStepPanel.add(cubeScriptStepGridHeaderLabel, gridBagConstraints);

    // Only the grid has vertical weight, so when the dialog is resized the grid grows and the rows
    // above and below it keep their height.
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    calcStepPanel.add(m_cubeScriptSolveOrderGridPanel, gridBagConstraints);

    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.SOUTH;
    calcStepPanel.add(buttonBar, gridBagConstraints);

    // The checkbox's events reach actionPerformed, which passes them to the base panel.
    m_cubeDefaultScriptCheckBox.addActionListener(this);
  }
}
