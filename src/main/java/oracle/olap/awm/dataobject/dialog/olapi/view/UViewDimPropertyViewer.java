package oracle.olap.awm.dataobject.dialog.olapi.view;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UDimensionViewDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer for the view of a dimension or of one of its hierarchies: the view's name and
 * the grid of its columns, whose names can be edited (UViewDimDetailGridPanel).
 */
public class UViewDimPropertyViewer extends UModelPropertyViewer
{
  public UViewDimPropertyViewer(int mode)
  {
    super(mode, AwmHelpID.AW_PROP_MODELER_DIMENSION_VIEW_GENERAL_TAB);
    m_generalPanel = new ViewPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, AwmHelpID.AW_PROP_MODELER_DIMENSION_VIEW_GENERAL_TAB);
    setHelpID(AwmHelpID.AW_PROP_MODELER_DIMENSION_VIEW_GENERAL_TAB);
  }

  /** The general tab: the view's name over the grid of its columns. */
  private static class ViewPanel extends PropertyPanel
  {
    ViewPanel(PropertyViewer viewer)
    {
      super(viewer);
      setLayout(new BorderLayout(0, 6));
      // This border gives the label the same 6 pixel spacing on the top, left and right as the
      // cube view's name row.
      m_nameLabel.setBorder(BorderFactory.createEmptyBorder(6, 6, 0, 6));
      // The name is only a label and cannot be edited here; only the grid's column names can.
      add(m_nameLabel, BorderLayout.NORTH);
      // The grid is handed this panel, through which its committed cell edits mark the view
      // changed.
      m_grid = new UViewDimDetailGridPanel(this);
      add(m_grid, BorderLayout.CENTER);
    }

    public void initialiseFieldsFast(DataObject dataObject)
    {
      m_nameLabel.setText(((UDimensionViewDO)dataObject).getViewName());
      // The grid fills its rows from the same view object.
      m_grid.initialiseFieldsFast(dataObject);
    }

    private final JLabel m_nameLabel = new JLabel();
    private final UViewDimDetailGridPanel m_grid;
  }

  private final PropertyPanel m_generalPanel;
}
