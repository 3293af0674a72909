/*
 * Builds a resizable dialog that shows what an aggregation plan contains. The constructor asks
 * AggPlanBO for the measures and levels owned by the plan, puts each into one of the two lists on
 * the AggPlanViewPanel, and builds an HTML summary that it shows in the panel's label.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultListModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.AwLevelDO;
import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This JDialog is used to hold the AggPlanViewPanel.
 * It creates and lays out the AggPlanViewPanel
 *
 */

public class AggPlanViewDialog extends JEWTDialog
{
  private AggPlanViewPanel m_panel;
  private WorkspaceDO m_workspaceDO;

  // Image
  private final static String APP_ICON_FILENAME = "appIcon.gif";

  public AggPlanViewDialog(Frame frame, WorkspaceDO workspaceDO, AwCubeDO awCubeDO, AggPlanDO aggPlanDO) throws SQLException
  {
    super(frame, ResourceUtils.getString("AGGPLAN_VIEW_DIALOG.NAME"), 7);
    m_workspaceDO = workspaceDO;

    // Set up the Dialog box itself
    setResizable(true);
    setSize(400, 400);

    // Get the panel and add it into the dialog box
    m_panel = new AggPlanViewPanel(this);
    setContent(m_panel);

    // Both queries use the workspace's connection; any SQLException they raise leaves the
    // constructor, so no dialog is made.
    Connection conn = m_workspaceDO.getConnection();
    Vector measureDOs = AggPlanBO.getMeasuresOwnedByAggPlan(conn, workspaceDO, awCubeDO, aggPlanDO);
    Vector levelDOs = AggPlanBO.getLevelsOwnedByAggPlan(conn, workspaceDO, awCubeDO, aggPlanDO);

    AwMeasureDO amdo;
    String htmlText = "<html>" + "<b>Measures</b><ul>";
    DefaultListModel model;
    model = new DefaultListModel();
    // The model is attached before it is filled, so the list shows every element added in the loop
    // below.
    m_panel.getSelectedItemsList().setModel(model);
    for (int i = 0; i < measureDOs.size(); i++)
    {
      amdo = (AwMeasureDO) measureDOs.elementAt(i);
      htmlText += "<li>" + amdo.getName();
      // Each list entry wraps the data object with its display name, while the HTML uses the plain
      // name.
      model.addElement(new Wrapper(amdo, amdo.getDisplayName()));
    }


    AwLevelDO aldo;
    // Starting empty means the first level always opens a dimension heading, and the length check
    // below only closes a nested list that was opened earlier.
    String curDim = "";
    htmlText += "</ul><b>Levels</b><ul>";
    // A new model is made so the levels list does not share the measures list's model.
    model = new DefaultListModel();
    m_panel.getSelectedItemsList2().setModel(model);
    for (int i = 0; i < levelDOs.size(); i++)
    {
      aldo = (AwLevelDO) levelDOs.elementAt(i);
      // A heading is written whenever the dimension name changes. For levels in dimensions A, A,
      // B, there are two headings, but A, B, A gives three.
      if (!curDim.equals(aldo.getDimensionName()))
      {
        if (curDim.length() > 0)
        {
          htmlText += "</ul>";
        }
        curDim = aldo.getDimensionName();
        htmlText += "<li>" + aldo.getDimensionName() + "<ul>";
      }
      htmlText += "<li>" + aldo.getName();
      model.addElement(new Wrapper(aldo, aldo.getDisplayName()));
    }
    htmlText += "</ul>";

    m_panel.getHTMLLabel().setText(htmlText);
  }


  /**
   * Return the WorkspaceDO.
   */
  public WorkspaceDO getWorkspaceDO()
  {
    return (m_workspaceDO);
  }



  /**
   * Return current workspace owner name.
   */
  public String getWorkspaceOwner()
  {
    return (m_workspaceDO.getOwner());
  }


  /**
   * Return this dialog's AggPlanViewPanel.
   */
  public AggPlanViewPanel getPanel()
  {
    return (m_panel);
  }


}
