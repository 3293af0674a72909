package oracle.olap.awm.dataobject.dialog.olapi.dimensionmap;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.mapping.UAbstractMappingPanel;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.ULevelMapDO;
import oracle.olap.awm.dataobject.olapi.UModelMapDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mapping.AttributeMap;
import oracle.olapi.metadata.mapping.MemberListMap;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;

/**
 * The mapping of an OLAP API dimension: for each of its levels, from the top down, a row for the
 * source of the level's keys and a row for each attribute the level shows (the dimension's
 * standard attributes and the level's visible ones, those that can be mapped), with the source
 * expression (a column OWNER.TABLE.COLUMN or an expression over columns) of the level's member
 * list map. A column of the source tree, left of the grid, dragged onto a row or copied and pasted
 * into the selected row, becomes the row's source. Only the
 * rows that were changed are written back; an empty source unmaps the key or the attribute.
 */
public class UDimMappingPanel extends UAbstractMappingPanel
{
  public UDimMappingPanel(PropertyViewer viewer)
  {
    super(viewer);
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    UDimensionMapDO dimensionMap = (UDimensionMapDO) dataObject;
    showSourceTree(dataObject);
    // While m_filling is set, the model listener ignores events. Filled rows are therefore not
    // marked changed and are not written back unless edited.
    m_filling = true;
    try
    {
      // m_rows runs parallel to the model: row i of the table is m_rows.get(i). Both must be
      // cleared and filled together.
      m_rows.clear();
      m_model.setRowCount(0);
      List<MdmAttribute> standard = UModelMapDO.GetStandardAttributes(dimensionMap.getDimension());
      for (ULevelMapDO levelMap : dimensionMap.getSortedLevelDOs())
      {
        String column = levelMap.getColumn();
        addRow(new Row(levelMap, null), levelMap.getName(), column);
        // The dimension's standard attributes come first, then the level's own. An attribute in
        // both lists is shown once, and entries that are not MdmBaseAttribute are skipped.
        List<MdmBaseAttribute> attributes = new ArrayList<MdmBaseAttribute>();
        List<Object> shown = new ArrayList<Object>(standard);
        shown.addAll(levelMap.getLevel().getAttributes());
        for (Object attribute : shown)
          if (attribute instanceof MdmBaseAttribute && !attributes.contains(attribute))
            attributes.add((MdmBaseAttribute) attribute);
        for (MdmBaseAttribute attribute : attributes)
        {
          AttributeMap map = findAttributeMap(levelMap.getLevel(), attribute);
          // An attribute with no map, or a map with no expression, shows an empty source.
          String source = (map == null || map.getExpression() == null) ? null : map.getExpression().toSyntax();
          // The row is named LEVEL.ATTRIBUTE, e.g. YEAR.LONG_DESCRIPTION.
          addRow(new Row(levelMap, attribute), levelMap.getName() + "." + attribute.getName(), source);
        }
      }
    }
    finally
    {
      m_filling = false;
    }
  }

  private void addRow(Row row, String name, String source)
  {
    // m_rows and the model grow together, which keeps their indices aligned.
    m_rows.add(row);
    m_model.addRow(new Object[] { name, source == null ? "" : source });
  }

  private static AttributeMap findAttributeMap(MdmDimensionLevel level, MdmBaseAttribute attribute)
  {
    MemberListMap memberListMap = level.getMemberListMap();
    // A level with no member list map has no attribute maps.
    if (memberListMap == null)
      return null;
    for (Object map : memberListMap.getAttributeMaps())
      if (attribute.equals(((AttributeMap) map).getAttribute()))
        return (AttributeMap) map;
    return null;
  }

  /**
   * Writes the edited rows into the member list maps of their levels: the key expression of a
   * level row, the attribute map of an attribute row.
   */
  public void populateDataObject(DataObject dataObject)
  {
    // A pending edit is committed so its text is read, and the listener marks its row changed.
    if (m_table.isEditing())
      m_table.getCellEditor().stopCellEditing();
    for (int i = 0; i < m_rows.size(); i++)
    {
      Row row = m_rows.get(i);
      // Unchanged rows are not written, so their maps stay exactly as loaded.
      if (!row.changed)
        continue;
      String source = ((String) m_model.getValueAt(i, 1)).trim();
      ULevelMapDO levelMap = row.levelMap;
      MdmDimensionLevel level = levelMap.getLevel();
      if (row.attribute == null)
      {
        // A key row keeps a single source column. An empty source sets a null key expression,
        // unmapping the key.
        levelMap.clearColumns();
        levelMap.setColumn(source);
        level.findOrCreateMemberListMap().setKeyExpression(
          source.length() == 0 ? null : levelMap.getExpression(source));
      }
      else if (source.length() == 0)
      {
        // A map found here means the member list map exists, so getMemberListMap is not null
        // below.
        AttributeMap map = findAttributeMap(level, row.attribute);
        if (map != null)
          level.getMemberListMap().removeAttributeMap(map);
      }
      else
      {
        // The member list map and the attribute map are created when missing.
        level.findOrCreateMemberListMap().findOrCreateAttributeMap(row.attribute)
          .setExpression(levelMap.getExpression(source));
      }
      // The flag is cleared so a second populate does not write the row again.
      row.changed = false;
    }
  }

  /** The objects of the modeler's models are not mapped on this panel. */
  public boolean isMappingValid(ModelDO modelDO)
  {
    return false;
  }

  /** Lays the rows out again for the panel's new width. */
  public void resetCanvasButtonSize()
  {
    revalidate();
    repaint();
  }

  /**
   * Lets go of the rows and of the column last copied from the source tree when the viewer
   * closes.
   */
  public void cleanup()
  {
    // The pending edit is dropped, not committed.
    if (m_table.isEditing())
      m_table.getCellEditor().cancelCellEditing();
    // The flag keeps the clearing from marking rows changed.
    m_filling = true;
    m_rows.clear();
    m_model.setRowCount(0);
    m_filling = false;
    TABLE_COLUMN_ITEM = null;
  }

  /** Puts the column last copied from the source tree into the selected row. */
  void pasteColumn()
  {
    int row = m_table.getSelectedRow();
    // With no row selected, nothing is pasted.
    if (row < 0)
      return;
    try
    {
      // The clipboard must hold text. Any failure to read it is shown to the user. Setting the
      // value marks the row changed through the model listener.
      Object text = getClipboard().getData(DataFlavor.stringFlavor);
      if (text != null)
        m_model.setValueAt(text.toString(), row, 1);
    }
    catch (Exception e)
    {
      MiscUtils.showError(e);
    }
  }

  private void jbInit()
  {
    setLayout(new BorderLayout(0, 5));
    m_model = new DefaultTableModel(new Object[] {
        ResourceUtils.getString("MODELER.MAPPING.TARGET.LABEL"),
        ResourceUtils.getString("MODELER.MAPPING.SOURCE.LABEL") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        // Only the source column can be edited; the target names are fixed.
        return column == 1;
      }
    };
    m_model.addTableModelListener(new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        // Inserts, deletes, the fill and header or structure events (first row -1) are ignored;
        // only cell updates mark rows.
        if (m_filling || e.getType() != TableModelEvent.UPDATE || e.getFirstRow() < 0)
          return;
        // The loop is bounded by m_rows because a whole-table update reports Integer.MAX_VALUE as
        // its last row.
        for (int row = e.getFirstRow(); row <= e.getLastRow() && row < m_rows.size(); row++)
          m_rows.get(row).changed = true;
        fieldValueChanged();
      }
    });
    m_table = new JTable(m_model);
    add(withSourceTree(m_table), BorderLayout.CENTER);

    JButton paste = MiscUtils.NewJButton("MODELER.MAPPING.PASTE.BUTTON");
    paste.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        pasteColumn();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(paste);
    add(buttons, BorderLayout.SOUTH);
  }

  /** A row of the table: the key of a level, or an attribute of it. */
  private static class Row
  {
    Row(ULevelMapDO levelMap, MdmBaseAttribute attribute)
    {
      this.levelMap = levelMap;
      this.attribute = attribute;
    }

    final ULevelMapDO levelMap;
    final MdmBaseAttribute attribute;
    boolean changed;
  }

  private DefaultTableModel m_model;
  private JTable m_table;
  private final List<Row> m_rows = new ArrayList<Row>();
  private boolean m_filling;
}
