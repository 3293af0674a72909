/*
 * Hosts the cube property dialog as three tabs (general, dimensions, measures) and reacts to tab
 * switches. On each switch it sets the help page for the selected tab. Before the dimensions or
 * measures tab is shown, it copies the general tab's edits into the shared cube data object, then
 * has that tab reload table columns over the cube's connection. After a successful base create, it
 * validates the cube on the server and shows any errors in a dialog.
 */
package oracle.olap.awm.dataobject.dialog.olapcatalog.cube;

import java.sql.SQLException;
import java.text.MessageFormat;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.olapcatalog.CubeBO;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.ValidateDialog;

/**
 * CubePropertyViewer is the main container for the Cube Property Viewer with its
 * three panels.
 */

public class CubePropertyViewer extends AwPropertyViewer implements ChangeListener
{
  public CubePropertyViewer(int mode)
  {
    // The starting help id is the one that stateChanged sets for the general tab at index 0.
    super(mode, "prop_dialog_dimension_basic_tab");
    String methodName = "CubePropertyViewer(" + mode + ")";

    // add General Panel
    m_generalPanel = new GeneralPanel(this);
    // The tabs are added in the order general, dimensions, measures, so their indices 0, 1 and 2
    // match the constants below.
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.GENERAL.TAB.NAME"), m_generalPanel);

    // add Dimensions Panel
    m_dimensionsPanel = new DimensionsPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.DIMENSIONS.TAB.NAME"), m_dimensionsPanel);

    //add Measures Panel
    m_measuresPanel = new MeasuresPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.MEASURES.TAB.NAME"), m_measuresPanel);


    // Registering itself means stateChanged runs on every tab switch.
    addChangeListener(this); // add listener for tabbed pane's change event
  }

  /**
    * sets the help page for the selected property tab and refreshes the
    * columns of the dimensions and measures panels
    */
   @Override
   public void stateChanged(ChangeEvent e)
   {
     int selectedTab = getSelectedIndex();
     // The data object is cast to CubeDO because its connection is needed to fetch columns.
     CubeDO cubedo = (CubeDO) getDataObject();

     if (selectedTab == GENERAL_PANEL)
     {
       setHelpID("prop_dialog_dimension_basic_tab");
     }

     if (selectedTab == DIMENSIONS_PANEL)
     {
       setHelpID("prop_dialog_dimension_dimensions_tab");
       // The general panel's values are written into the data object first, so the column fetch
       // that follows works from the current edits.
       m_generalPanel.populateDataObject(getDataObject());
       try
       {
         m_dimensionsPanel.updateGridColumnList(cubedo.getConnection(), this.getDataObject());
       }
       catch (SQLException ee)
       {
         // A failed column fetch is logged and shown to the user. The tab stays selected.
         Logger.logError("CubePropertyViewer.stateChange", ee);
         MiscUtils.showError(ResourceUtils.getString("ERROR_FETCH_TABLE_COLUMNS"), ee);
       }

     }
     if (selectedTab == MEASURES_PANEL)
     {
       setHelpID("prop_dialog_dimension_advanced_tab");
       // Same ordering as for the dimensions tab: general values are copied in before the measures
       // columns are refreshed.
       m_generalPanel.populateDataObject(getDataObject());
       try
       {
         m_measuresPanel.refreshColumns(cubedo.getConnection(), this.getDataObject());
       }
       catch (SQLException ee)
       {
         Logger.logError("CubePropertyViewer.stateChange", ee);
         MiscUtils.showError(ResourceUtils.getString("ERROR_FETCH_TABLE_COLUMNS"), ee);
       }
     }
     if (selectedTab == 3)
     {
       setHelpID("prop_dialog_dimension_properties_tab");
     }
   }
  //Runs the base create action, then validates the cube and shows the
  //validation dialog when validation fails
  @Override
  public ValidationError doCreateAction()
  {
    ValidationError msg = super.doCreateAction();
    // A base failure is returned at once, and validation is skipped.
    if (msg != null) return msg;

    String errors="";
    CubeDO cubeDO = (CubeDO)getDataObject();
    try

    {
      // Validation returns error text. Null or an empty string means the cube passed.
      errors = CubeBO.validate(cubeDO.getConnection(), cubeDO.getOwner(), cubeDO.getName());
    }

    catch (SQLException e)
    {
      System.out.println(e);
      // A SQL failure becomes the error text, so it is shown in the same validation dialog.
      errors = e.toString();
    }
    if (errors != null && errors.length() > 0)
    {
      String validatetitle =
      MessageFormat.format(ResourceUtils.getString("VALIDATE_DIALOG.NAME"),cubeDO.fullName());
      ValidateDialog dialog = new ValidateDialog(AwmFrame.getInstance(), validatetitle, errors);
      dialog.setVisible(true);


    }
    // At this point msg is null, so validation errors are reported only through the dialog and do
    // not change the returned result.
    return msg;
  }

  private GeneralPanel m_generalPanel = null;
  private DimensionsPanel m_dimensionsPanel = null;
  private MeasuresPanel m_measuresPanel = null;
  /**
   * These indices must follow the addPanel order in the constructor, or stateChanged picks the
   * wrong help page and refresh.
   */
  private static final int GENERAL_PANEL = 0;
  private static final int DIMENSIONS_PANEL = 1;
  private static final int MEASURES_PANEL = 2;

}
