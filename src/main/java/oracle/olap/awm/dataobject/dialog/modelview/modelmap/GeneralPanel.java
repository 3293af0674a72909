package oracle.olap.awm.dataobject.dialog.modelview.modelmap;

import java.util.Enumeration;
import java.util.Vector;

import oracle.AWXML.AWObject;
import oracle.AWXML.BaseObject;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.DimensionMapGroup;
import oracle.AWXML.ExternalSourceExpression;
import oracle.AWXML.MappingGroup;
import oracle.AWXML.SourceColumn;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.model.GridObjectPanel;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * A tab of the mapping viewer of a dimension or cube of the model: its source mapping groups,
 * each with its key, parent, attribute and measure maps, and under each map the source columns it
 * reads. On the Build Mapping tab the columns can be changed and a mapping group removed; the
 * Refresh Mapping tab (refresh true) shows the same mappings, from which the object is refreshed,
 * without changing them.
 */
public class GeneralPanel extends GridObjectPanel
{
  public GeneralPanel(PropertyViewer viewer, boolean refresh)
  {
    // The help topic depends on the tab.
    super(viewer, refresh ? "prop_dialog_dimension_dimensions_tab" : "prop_dialog_dimension_basic_tab");
    m_refresh = refresh;
  }

  public String[] getColumns()
  {
    // Data column 2 of each row holds the object the row shows, beyond these two headed columns.
    return new String[] { "Mapping", "Source Column" };
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    BaseObject base = ((ModelDO) dataObject).getBaseObject();

    // The removal list is emptied on every rebuild.
    m_removeObjectVector.removeAllElements();
    // The previous build has one root row at 0; it is removed before the tree is built again.
    if (m_hmodel.getExpandedRowCount() > 0)
      m_hmodel.removeRows(0, 1);
    // An object that is not an AWObject leaves the tree empty.
    if (!(base instanceof AWObject))
      return;

    Vector groups = ((AWObject) base).getSourceMapGroup();
    // m_row walks the rows in expanded order: the object, then each group, each map under its
    // group and each column under its map. A parent's child count must match the rows written
    // after it. For one group with a key map of 2 columns: row 0 object, 1 group, 2 map, 3 and 4
    // columns.
    m_row = 0;
    m_hmodel.addRootRows(0, 1);
    m_hmodel.expandRow(0, m_row);
    m_hmodel.setExpandedData(0, m_row, base.getName());
    m_hmodel.setExpandedData(2, m_row, base);
    m_hmodel.addChildrenRows(m_row, groups.size());
    m_hmodel.expandRow(0, m_row);
    m_row++;
    for (Enumeration e = groups.elements(); e.hasMoreElements(); )
    {
      MappingGroup group = (MappingGroup) e.nextElement();
      Vector maps = new Vector();
      // Null key and parent maps are skipped, so maps.size() equals the rows addMapRows writes.
      if (group instanceof DimensionMapGroup)
      {
        DimensionMapGroup dimensionGroup = (DimensionMapGroup) group;
        if (dimensionGroup.getKeyMap() != null)
          maps.addElement(dimensionGroup.getKeyMap());
        if (dimensionGroup.getParentMap() != null)
          maps.addElement(dimensionGroup.getParentMap());
        maps.addAll(dimensionGroup.getAttributeMaps());
      }
      if (group instanceof CubeMapGroup)
      {
        maps.addAll(((CubeMapGroup) group).getKeyMaps());
        maps.addAll(((CubeMapGroup) group).getMeasureMaps());
      }
      m_hmodel.setExpandedData(0, m_row, group.getName());
      m_hmodel.setExpandedData(2, m_row, group);
      m_hmodel.addChildrenRows(m_row, maps.size());
      m_hmodel.expandRow(0, m_row);
      m_row++;
      for (Enumeration m = maps.elements(); m.hasMoreElements(); )
        addMapRows((ExternalSourceExpression) m.nextElement());
    }
  }

  /** A row for the map, named by the object it fills, with a row for each of its columns. */
  private void addMapRows(ExternalSourceExpression map)
  {
    BaseObject target = map.getTargetObject();
    Vector columns = map.getSourceColumns();
    // A map with no target object is shown by its own name.
    m_hmodel.setExpandedData(0, m_row, target == null ? map.getName() : target.getName());
    m_hmodel.setExpandedData(2, m_row, map);
    m_hmodel.addChildrenRows(m_row, columns.size());
    m_hmodel.expandRow(0, m_row);
    m_row++;
    for (Enumeration c = columns.elements(); c.hasMoreElements(); )
    {
      SourceColumn column = (SourceColumn) c.nextElement();
      m_hmodel.setExpandedData(0, m_row, "Column");
      m_hmodel.setExpandedData(1, m_row, column.getColumn());
      m_hmodel.setExpandedData(2, m_row, column);
      m_row++;
    }
  }

  /**
   * On the Build Mapping tab, writes the edited source columns back and takes the removed mapping
   * groups out of the object.
   */
  public void populateDataObject(DataObject dataObject)
  {
    // The Refresh Mapping tab writes nothing back.
    if (m_refresh)
      return;
    BaseObject base = ((ModelDO) dataObject).getBaseObject();
    for (int row = 0; row < m_hmodel.getExpandedRowCount(); row++)
    {
      Object part = m_hmodel.getExpandedData(2, row);
      Object value = m_hmodel.getExpandedData(1, row);
      // Only column rows with a value are written, trimmed.
      if (part instanceof SourceColumn && value != null)
        ((SourceColumn) part).setColumn(value.toString().trim());
    }
    for (Enumeration e = m_removeObjectVector.elements(); e.hasMoreElements(); )
    {
      Object part = e.nextElement();
      // Only mapping groups are taken out; other objects in the list are ignored.
      if (part instanceof MappingGroup && base instanceof AWObject)
        ((AWObject) base).removeSourceMappingGroup((MappingGroup) part);
    }
    // The list is emptied so that populating again does not remove the groups a second time.
    m_removeObjectVector.removeAllElements();
  }

  private final boolean m_refresh;
  /** The next row while the rows are filled. */
  private int m_row;
}
