package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import oracle.olap.awm.app.App;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.plugin.AWMPluginInit;
import oracle.olap.awm.plugin.CalcPlugin;
import oracle.olap.awm.plugin.PanelChanged;
import oracle.olap.awm.plugin.derivedmeasure.CalcManager;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.syntax.Expression;

/**
 * General tab of a calculated measure: its names, then the calculation, chosen among the types
 * of the calc plugins (the OLAP DML expression and program of ProgramCalcPlugin, and those of the
 * plugins the plugin folder loads) and specified in the type's panel. The type of an existing
 * measure is fixed.
 */
public class UDerivedMeasureGeneralPanel extends UGeneralPanel implements PanelChanged
{
  /** ProgramCalcPlugin's type for an OLAP DML expression. */
  private static final String OLAP_DML_CALC = "OLAP_DML_CALC";
  /** ProgramCalcPlugin's type for an OLAP DML program. */
  private static final String OLAP_FUNCTION_CALC = "OLAP_DML_FUNCTION_CALC";

  public UDerivedMeasureGeneralPanel(UDerivedMeasurePropertyViewer viewer)
  {
    super(viewer);
    m_viewer = viewer;
    jbInitAdd();
  }

  /** An edit in the calculation's panel. */
  public void changed()
  {
    // Calls that arrive while m_initializing is set come from the manager's own init (this panel
    // is passed to it as the PanelChanged), so they are not user edits and must not mark the panel
    // changed.
    if (!m_initializing)
      fieldValueChanged();
  }

  /**
   * Gives the viewer its calc plugins (once), and shows the database's calculation manager for the
   * measure: for an existing one its type (program or expression) and calculation.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    UDerivedMeasureDO measureDO = (UDerivedMeasureDO)dataObject;
    List<CalcPlugin> plugins = m_viewer.getCalcPlugins();
    // The plugin list is built once and kept by the viewer, so later initializations reuse it.
    // ProgramCalcPlugin is always element 0, and the cast below relies on that.
    if (plugins == null)
    {
      plugins = new ArrayList<CalcPlugin>();
      plugins.add(new ProgramCalcPlugin());
      for (Object plugin : AWMPluginInit.getInstance().getPluginClasses(CalcPlugin.class))
        plugins.add((CalcPlugin)plugin);
      m_viewer.setCalcPlugins(plugins);
    }
    // the plugin's texts come from the workspace manager's resources, set again as a cleanup drops them
    ((ProgramCalcPlugin)plugins.get(0)).setProperty("RESOURCES", App.getInstance().getResources());

    DatabaseDO databaseDO = measureDO.getDatabaseDO();
    databaseDO.setCalcBeansActive(true);
    m_manager = UDerivedMeasureInstance.getInstance(databaseDO.getName());

    MdmDerivedMeasure measure = null;
    String type = null;
    // For a new measure, measure and type stay null and init gets nulls for both.
    if (isEdit())
    {
      measure = measureDO.getDerivedMeasure();
      try
      {
        // If the program check throws, type stays null and the error is only logged; init still
        // runs.
        type = measureDO.isProgramCalc() ? OLAP_FUNCTION_CALC : OLAP_DML_CALC;
      }
      catch (Exception e)
      {
        Logger.logError("UDerivedMeasureGeneralPanel.initialiseFieldsFast", e);
      }
    }
    // The flag covers init only, and the finally block clears it even when init throws, so later
    // edits are reported again.
    m_initializing = true;
    try
    {
      m_manager.init(measureDO.getConnection(), plugins, this, this, measureDO.getMetadataProvider(),
                     measureDO.getCubeDO().getCube(), measure, type);
    }
    catch (Exception e)
    {
      Logger.logError("UDerivedMeasureGeneralPanel.initialiseFieldsFast", e);
      // A failed init is shown to the user, but the manager is still put on the panel below.
      MiscUtils.showError(e);
    }
    finally
    {
      m_initializing = false;
    }
    // The calculation type can be chosen only for a new measure.
    m_manager.setTypeEnabled(!isEdit());
    // removeAll drops whatever an earlier initialization put here before the manager is added
    // again.
    m_calcPanel.removeAll();
    m_calcPanel.add(m_manager, BorderLayout.CENTER);
    // The panel is already showing, so the layout must be recomputed for the added component.
    m_calcPanel.revalidate();
    // the dialog was sized before the calculation's panel was in it
    if (m_viewer.getHostDialog() != null)
      m_viewer.getHostDialog().pack();
  }

  /** The names, then the calculation's input (its plugin shows what is wrong). */
  public ValidationError validateFields(DataObject dataObject)
  {
    ValidationError error = super.validateFields(dataObject);
    if (error != null)
      return error;
    // With no manager (before init or after cleanup), validation always fails, and the error
    // carries a null calc type.
    if (m_manager == null || !m_manager.validateCalc())
      return new ValidationError(null, m_manager == null ? null : m_manager.getCalcType(), this, m_manager, null);
    return null;
  }

  /** The names, and the calculation's expression when it gives one. */
  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    if (m_manager == null)
      return;
    Expression expression = m_manager.getExpression();
    // A null expression leaves the measure's current expression as it is.
    if (expression != null)
      ((UDerivedMeasureDO)dataObject).setMeasureExpression(expression);
  }

  protected boolean getUIAdded()
  {
    return true;
  }

  /** Takes the calculation manager off the panel; the viewer releases the plugins. */
  public void cleanup()
  {
    if (m_manager != null)
      m_calcPanel.remove(m_manager);
    // After this, validateFields fails and populateDataObject writes only the names until the
    // panel is initialized again.
    m_manager = null;
  }

  /**
   * The calculation panel goes in the next free row and takes all spare width and height (weights
   * 1.0, fill BOTH).
   */
  private void jbInitAdd()
  {
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = GridBagConstraints.RELATIVE;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.insets = getPanelInsets();
    add(m_calcPanel, constraints);
  }

  private final UDerivedMeasurePropertyViewer m_viewer;
  private final JPanel m_calcPanel = new JPanel(new BorderLayout());
  private CalcManager m_manager;
  private boolean m_initializing;
}
