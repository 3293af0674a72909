/*
 * The cube's summarize-to tab hands all its work to one UPresummarizationOptionsPanel. The
 * constructor puts a description above that panel. initialiseFieldsFast and stateChanged give it
 * the cube and the cube's dimensions. populateDataObject calls the panel's own populateDataObject
 * without passing the data object on.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.awt.BorderLayout;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.aggregate.UPresummarizationOptionsPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The summarize-to tab of a cube: the levels of each of its dimensions that its build
 * precomputes.
 */
public class UCubeSummarizeToPanel extends PropertyPanel
{
  public UCubeSummarizeToPanel(PropertyViewer viewer)
  {
    super(viewer, "awmmod_cs_prop_cube_summarize_tab");
    setLayout(new BorderLayout(0, 5));
    add(new MultiLineTextArea(ResourceUtils.getString("MODELER.CUBE.SUMMARIZE.DESC")), BorderLayout.NORTH);
    m_optionsPanel = new UPresummarizationOptionsPanel(this);
    add(m_optionsPanel, BorderLayout.CENTER);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    // The cast means this tab only takes cubes; any other data object throws ClassCastException
    // here.
    m_optionsPanel.initialise(dataObject, ((UCubeDO) dataObject).getDimensionDOs());
  }

  public void populateDataObject(DataObject dataObject)
  {
    m_optionsPanel.populateDataObject();
  }

  /** The cube's dimensions changed on the general tab. */
  public void stateChanged(UCubeDO cube)
  {
    // The options panel is re-initialised from the given cube, so it follows the dimensions now
    // chosen on the general tab.
    m_optionsPanel.initialise(cube, cube.getDimensionDOs());
  }

  private UPresummarizationOptionsPanel m_optionsPanel;
}
