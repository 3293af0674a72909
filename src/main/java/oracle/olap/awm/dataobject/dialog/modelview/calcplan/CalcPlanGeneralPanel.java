/*
 * Keeps the list of a calculation plan's steps, lets the user add, edit and delete steps through
 * modal dialogs, and hands the list back to the plan. initialiseFieldsFast loads m_stepModel from
 * the plan and resets m_removed. actionPerformed routes the menu items and buttons, and every
 * change it makes calls fieldValueChanged. populateDataObject passes the listed steps, in list
 * order, together with the deleted ones to setStepDOs. A new step is created as a solve on the
 * plan's SolveGroup and is removed from the group again if its dialog is cancelled.
 * initialiseFieldsFast must run before any action, because actionPerformed reads m_planDO.
 */
package oracle.olap.awm.dataobject.dialog.modelview.calcplan;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.AWXML.Solve;
import oracle.AWXML.SolveGroup;
import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.button.PopupButton;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.PropertyViewerFactory;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.dataobject.modeler.CalcPlanDO;
import oracle.olap.awm.dataobject.modeler.ForecastDO;
import oracle.olap.awm.dataobject.modeler.SolveDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of a calculation plan: below the names, the plan's steps in the order they run,
 * with New Step (one item a kind of step), Edit Step and Delete Step. Each step opens in a dialog
 * of its own property viewer; the plan makes the steps in the workspace when it is created or
 * applied.
 */
public class CalcPlanGeneralPanel extends GeneralPanel implements ActionListener
{
  public CalcPlanGeneralPanel(PropertyViewer viewer)
  {
    super(viewer);
    jbInitAdd();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    // The parent panel loads the names first; the plan and its steps are read only after that.
    super.initialiseFieldsFast(dataObject);
    m_planDO = (CalcPlanDO) dataObject;
    // A fresh m_removed for each load, so steps deleted while editing an earlier object are not
    // passed on.
    m_removed = new Vector();
    m_stepModel.clear();
    for (Object step : m_planDO.getStepDOs())
      m_stepModel.addElement(wrap((SolveDO) step));
    // Clearing the model also clears the selection, so Edit and Delete stay disabled until a step
    // is picked.
    enableStepButtons();
  }

  /** The steps in the order listed, and those deleted, go to the plan. */
  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    Vector steps = new Vector();
    for (int i = 0; i < m_stepModel.size(); i++)
      steps.add(((Wrapper) m_stepModel.get(i)).getObject());
    ((CalcPlanDO) dataObject).setStepDOs(steps, new Vector(m_removed));
  }

  /**
   * Returns true.
   */
  protected boolean getUIAdded()
  {
    return true;
  }

  public void actionPerformed(ActionEvent event)
  {
    SolveGroup group = (SolveGroup) m_planDO.getBaseObject();
    // The value is -1 when no step is selected. An Edit or Delete event with no selection then
    // falls through to the parent's handler.
    int row = m_stepList.getSelectedIndex();
    if (event.getSource() == m_newAggStep)
      newStep(group.createAggregationSolve());
    else if (event.getSource() == m_newForecastStep)
      newStep(group.createForecastSolve());
    else if (event.getSource() == m_newAllocStep)
      newStep(group.createAllocationSolve());
    else if (event.getSource() == m_editStepButton && row >= 0)
    {
      SolveDO step = (SolveDO) ((Wrapper) m_stepModel.get(row)).getObject();
      // The create state is read before the dialog runs and put back after OK. A step that is
      // still to be created stays that way, while a step that already exists is marked as edited.
      boolean created = step.getCreateState();
      if (runStepDialog(step, PropertyViewer.DIALOG_EDIT))
      {
        step.setCreateState(created);
        step.setEditState(!created);
        // The step is wrapped again so that a name changed in the dialog shows in the list.
        m_stepModel.set(row, wrap(step));
        fieldValueChanged();
      }
    }
    else if (event.getSource() == m_deleteStepButton && row >= 0)
    {
      // The deleted step is remembered so that the plan receives it in populateDataObject.
      m_removed.add(((Wrapper) m_stepModel.remove(row)).getObject());
      fieldValueChanged();
    }
    else
      super.actionPerformed(event);
    // Runs after every event so the buttons follow the current selection.
    enableStepButtons();
  }

  /** A new solve of the plan's group opens in its create dialog; Cancel takes it out again. */
  private void newStep(Solve solve)
  {
    SolveDO step = m_planDO.createStepDO(solve);
    if (runStepDialog(step, PropertyViewer.CREATE))
    {
      m_stepModel.addElement(wrap(step));
      // Selecting the new row enables Edit and Delete through the list's selection listener.
      m_stepList.setSelectedIndex(m_stepModel.size() - 1);
      fieldValueChanged();
    }
    else
      ((SolveGroup) m_planDO.getBaseObject()).removeSolve(solve);
  }

  /** Runs the dialog of the step's own viewer; true when it was closed with OK. */
  private boolean runStepDialog(final SolveDO step, int mode)
  {
    // The viewer is chosen by the step's class, so each kind of step gets its own tabs.
    final PropertyViewer viewer = PropertyViewerFactory.getInstance().create(step.getClass(), mode);
    CreateDialogHost cdh = new CreateDialogHost(AwmFrame.getInstance(), viewer, mode != PropertyViewer.CREATE);
    cdh.setOKButtonText(ResourceUtils.getString("OK.BUTTON"));
    cdh.setPreferredSize(795, 530);
    // For example, a new aggregate step reads AGGREGATE_NEW_STEP_TITLE, and editing a forecast
    // step reads FORECAST_EDIT_STEP_TITLE.
    cdh.setTitle(ResourceUtils.getString(kind(step) + (mode == PropertyViewer.CREATE ? "_NEW_STEP_TITLE" : "_EDIT_STEP_TITLE")));
    cdh.addWindowListener(new WindowAdapter()
    {
      public void windowOpened(WindowEvent e)
      {
        // The viewer is given the step only after the dialog window has opened.
        viewer.initialise(step);
      }
    });
    boolean ok = cdh.runDialog();
    // The dialog is disposed and the viewer cleaned up whether it was closed with OK or with
    // Cancel.
    cdh.dispose();
    viewer.cleanup();
    return ok;
  }

  private static String kind(SolveDO step)
  {
    // Any step that is neither an aggregate nor a forecast is treated as an allocation.
    return step instanceof AggregateDO ? "AGGREGATE" : step instanceof ForecastDO ? "FORECAST" : "ALLOCATE";
  }

  /** A step is listed by its name and kind. */
  private static Wrapper wrap(SolveDO step)
  {
    // These keys differ from kind(): for an aggregate step named S1 the list shows S1 followed by
    // the text of MODELER.CALC.PANEL.AGGREGATION in parentheses.
    String kind = step instanceof AggregateDO ? "AGGREGATION" : step instanceof ForecastDO ? "FORECAST" : "ALLOCATION";
    return new Wrapper(step, step.getName() + " (" + ResourceUtils.getString("MODELER.CALC.PANEL." + kind) + ")");
  }

  private void enableStepButtons()
  {
    m_editStepButton.setEnabled(m_stepList.getSelectedIndex() >= 0);
    m_deleteStepButton.setEnabled(m_stepList.getSelectedIndex() >= 0);
  }

  private JButton button(String key)
  {
    // The label, the mnemonic index and the mnemonic key all come from the same resource string,
    // so the visible text and its shortcut always agree.
    String s = ResourceUtils.getString(key);
    JButton button = new JButton(StringUtils.stripMnemonic(s));
    button.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(s));
    button.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    button.addActionListener(this);
    return button;
  }

  private JMenuItem item(JPopupMenu menu, String key)
  {
    JMenuItem item = menu.add(new JMenuItem(ResourceUtils.getString(key)));
    item.addActionListener(this);
    return item;
  }

  /**
   * New Step offers aggregation and forecast steps, and allocation steps where AllocateDO
   * supports them.
   */
  private void jbInitAdd()
  {
    String s = ResourceUtils.getString("MODELER.CALC.NEW.STEP.FIX");
    PopupButton newStepButton = new PopupButton(StringUtils.stripMnemonic(s), MiscUtils.getIcon("downArrow.gif"));
    newStepButton.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(s));
    newStepButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    newStepButton.setDelay(5);
    JPopupMenu menu = new JPopupMenu();
    m_newAggStep = item(menu, "MODELER.CALC.NEW.AGG.STEP");
    m_newForecastStep = item(menu, "FORECAST_NEW_STEP_TITLE");
    // When this check fails m_newAllocStep stays null, and no event source ever matches it in
    // actionPerformed.
    if (AllocateDO.Supported())
      m_newAllocStep = item(menu, "ALLOCATE_NEW_STEP_TITLE");
    newStepButton.setPopupMenu(menu);
    m_editStepButton = button("MODELER.CALC.EDIT.STEP");
    m_deleteStepButton = button("MODELER.CALC.DELETE.STEP");
    ButtonBar buttonBar = new ButtonBar();
    buttonBar.add(newStepButton);
    buttonBar.add(m_editStepButton);
    buttonBar.add(m_deleteStepButton);

    m_stepList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // The selection alone decides whether Edit and Delete are enabled.
    m_stepList.addListSelectionListener(e -> enableStepButtons());
    s = ResourceUtils.getString("MODELER.CUBE.SCRIPT.PANEL.GRID.HEADER.LABEL");
    JLabel stepsLabel = new JLabel(StringUtils.stripMnemonic(s));
    stepsLabel.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(s));
    stepsLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
    // The label's mnemonic moves focus to the step list.
    stepsLabel.setLabelFor(m_stepList);

    c.gridx = 0;
    // Each component is placed in the row below the previous one, two columns wide.
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 2;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = getPanelInsets();
    add(stepsLabel, c);
    // The list alone gets a vertical weight, so it takes all spare height while the label and the
    // buttons keep their own height.
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    add(new JScrollPane(m_stepList), c);
    c.weighty = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    add(buttonBar, c);
  }

  private CalcPlanDO m_planDO;
  /**
   * Each element is a Wrapper that holds a SolveDO and its display text.
   */
  private final DefaultListModel m_stepModel = new DefaultListModel();
  private final JList m_stepList = new JList(m_stepModel);
  /** The steps deleted from the list since the plan was last made. */
  private Vector m_removed = new Vector();
  private JMenuItem m_newAggStep;
  private JMenuItem m_newForecastStep;
  private JMenuItem m_newAllocStep;
  private JButton m_editStepButton;
  private JButton m_deleteStepButton;
}
