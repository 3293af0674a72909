/*
 * Shows the columns of a dimension or hierarchy view in a grid and lets the user rename them.
 * initialiseFieldsFast stores the UDimensionViewDO and rebuilds every row through
 * fillGridWithViewDetail. Each row has three visible cells (view column name, SQL type, role
 * label) and two hidden cells: the metadata object behind the column and an Integer type code.
 * After the fill, saveInitialViewColumnNames copies each row's name into the data object's name
 * list, indexed by grid row. When the name cell is edited, cellValueChanged passes it to
 * checkNewColumnName, which either restores the stored name or updates that list and the matching
 * view column.
 */
package oracle.olap.awm.dataobject.dialog.olapi.view;

import java.util.Iterator;
import java.util.List;

import oracle.bali.ewt.grid.NullInputHandler;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.modelview.forecast.AbstractGridPanel;
import oracle.olap.awm.dataobject.olapi.UDimensionViewDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmViewColumn;

/**
 * Grid panel for the column-detail page of a view dialog. The data object's name list is indexed
 * by grid row, so the order of rows written by fillGridWithViewDetail must stay fixed after
 * saveInitialViewColumnNames has run.
 */
class UViewDimDetailGridPanel
    extends AbstractGridPanel
{
  /**
   * Five headers are passed, one for each model column. The last two are placeholders for the
   * object and type-code columns, which jbInit hides.
   */
  public UViewDimDetailGridPanel(PropertyPanel parentPanel)
  {
    //  Set up table
    //  initialise the grid
    super(parentPanel, new String[]{ResourceUtils.getString(
        "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.COLUMN_NAME.COL.LABEL"),
                                    ResourceUtils.getString(
        "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.DATA_TYPE.COL.LABEL"),
                                    ResourceUtils.getString(
        "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.OBJECT_TYPE.COL.LABEL"),
                                    "hidden1",
                                    "hidden2"});

    m_parentPanel = parentPanel;
    m_currentRow = 0;
    jbInit();
    // Widths cover only the three visible columns: 275 + 125 + 200 = 600, the same as the panel
    // width set below.
    setColumnWidths(new int[]{275, 125, 200});
    setSize(600, 250);
  }

  @Override
  public void initialiseFieldsFast(DataObject dobj)
  {
    // Any other DataObject subtype fails this cast with a ClassCastException. Every later read of
    // m_dimensionViewDO depends on this assignment, so this method must run before the grid is
    // filled or edited.
    m_dimensionViewDO = (UDimensionViewDO) dobj;

    // The rebuild runs with the model listener detached and reattached afterwards, so the setData
    // calls made while filling are not reported to it.
    removeModelListener();
    fillGridWithViewDetail();
    addModelListener();
  }

  /**
   * Rebuilds all rows from m_dimensionViewDO in a fixed order: fixed rows (key, level name,
   * optional member type and order columns, plus parent and depth for a hierarchy), then for a
   * level hierarchy each level with its unique keys, then the attributes. rowNo is both the insert
   * position and the count of rows written so far.
   */
  public void fillGridWithViewDetail()
  {
    int currentRow = 0;

    // Clears every old row so a second call does not append to the first result. The guard skips
    // removeRows when the grid is already empty.
    if (m_tableModel.getRowCount() > 0)
    {
      m_tableModel.removeRows(0, m_tableModel.getRowCount());
    }

    int rowNo = 0;

    // A dimension view reads its columns from the dimension. A hierarchy view reads most of them
    // from the hierarchy and its primary dimension.
    if (m_dimensionViewDO.isDimETView())
    {
      //  dimension view

      //  key
      //  add new row
      m_tableModel.addRows(rowNo, 1);
      m_tableModel.setData(COL_COLNAME, rowNo, 
          m_dimensionViewDO.getDimension().
          getETKeyColumn().getViewColumnName());
      m_tableModel.setData(COL_DATATYPE, rowNo, 
          m_dimensionViewDO.getDimension().
          getETKeyColumn().getSQLDataType().getSQLText());
      m_tableModel.setData(COL_OBJTYPE, rowNo,
                           ResourceUtils.getString(
                               "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.KEY.LABEL"));
      // For the key and level-name rows the hidden object is the dimension. The matching switch
      // cases in checkNewColumnName do not read it back; they go through getDimension on the data
      // object.
      m_tableModel.setData(COL_MDMOBJ, rowNo, m_dimensionViewDO.getDimension());
      m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_DIM_KEY));
      m_table.getGrid().setRowVisible(rowNo, true);
      rowNo++;

      //  leveltName
      //  add new row
      m_tableModel.addRows(rowNo, 1);
      m_tableModel.setData(COL_COLNAME, rowNo, 
          m_dimensionViewDO.getDimension().getETLevelNameColumn().
          getViewColumnName());
      m_tableModel.setData(COL_DATATYPE, rowNo, 
          m_dimensionViewDO.getDimension().getETLevelNameColumn().
          getSQLDataType().getSQLText());
      m_tableModel.setData(COL_OBJTYPE, rowNo,
                           ResourceUtils.getString(
                               "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.LEVEL_NAME.LABEL"));
      m_tableModel.setData(COL_MDMOBJ, rowNo, m_dimensionViewDO.getDimension());
      m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_DIM_LEVEL_NAME));
      m_table.getGrid().setRowVisible(rowNo, true);
      rowNo++;

      //  member type
      MdmPrimaryDimension mmDim = m_dimensionViewDO.getDimension();
      // Rows for optional columns are written only when the dimension has that column. Their
      // hidden object is the view column itself, with COL_TYPE_VIEW_COLUMN, so a rename casts it
      // straight back.
      if (mmDim.getETMemberTypeColumn() != null)
      {
        //  add new row
        m_tableModel.addRows(rowNo, 1);
        m_tableModel.setData(COL_COLNAME, rowNo, 
            m_dimensionViewDO.getDimension().
            getETMemberTypeColumn().getViewColumnName());
        m_tableModel.setData(COL_DATATYPE, rowNo, 
            m_dimensionViewDO.getDimension().
            getETMemberTypeColumn().getSQLDataType().getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.MEMBER_TYPE.LABEL"));
        m_tableModel.setData(COL_MDMOBJ, rowNo,
            m_dimensionViewDO.getDimension().getETMemberTypeColumn());
        m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_VIEW_COLUMN));
        m_table.getGrid().setRowVisible(rowNo, true);
        rowNo++;
      }

      // The last fixed row of this branch does not advance rowNo, because the shared increment
      // after both branches does. Example with member type and dimension order present: rowNo
      // reaches 3, the order row is written at 3, and the increment gives 4.
      if (mmDim.getETDimensionOrderColumn() != null)
      {
        //  dimension order
        m_tableModel.addRows(rowNo, 1);
        m_tableModel.setData(COL_COLNAME, rowNo, 
            m_dimensionViewDO.getDimension().
            getETDimensionOrderColumn().getViewColumnName());
        m_tableModel.setData(COL_DATATYPE, rowNo, 
            m_dimensionViewDO.getDimension().
            getETDimensionOrderColumn().getSQLDataType().getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELVIEW.OLAPI.DIM_VIEW.DIMENSION_ORDER.LABEL"));
        m_tableModel.setData(COL_MDMOBJ, rowNo,
            m_dimensionViewDO.getDimension().getETDimensionOrderColumn());
        m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_VIEW_COLUMN));
        m_table.getGrid().setRowVisible(rowNo, true);
      }
      else
      {
        // Without the order column, stepping back cancels the shared increment. Example: rowNo is
        // 3 after the member-type row, drops to 2 here, and returns to 3, the first free row.
        rowNo--;
      }
    }
    else
    {
      //  hierarchy view

      //  key
      //  add new row
      m_tableModel.addRows(rowNo, 1);
      // Hierarchy view: key and level-name values still come from the primary dimension's columns,
      // reached through the hierarchy.
      m_tableModel.setData(COL_COLNAME, rowNo, 
          m_dimensionViewDO.getHierarchy().getPrimaryDimension().
          getETKeyColumn().getViewColumnName());
      m_tableModel.setData(COL_DATATYPE, rowNo, 
          m_dimensionViewDO.getHierarchy().getPrimaryDimension().
          getETKeyColumn().getSQLDataType().getSQLText());
      m_tableModel.setData(COL_OBJTYPE, rowNo,
                           ResourceUtils.getString(
                               "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.KEY.LABEL"));
      // For the key and level name rows the hidden object is the hierarchy itself. The rename switch reaches
      // the key column through its primary dimension.
      m_tableModel.setData(COL_MDMOBJ, rowNo, m_dimensionViewDO.getHierarchy());
      m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_HIER_KEY));
      m_table.getGrid().setRowVisible(rowNo, true);
      rowNo++;

      //  leveltName
      //  add new row
      m_tableModel.addRows(rowNo, 1);
      m_tableModel.setData(COL_COLNAME, rowNo, 
          m_dimensionViewDO.getHierarchy().getPrimaryDimension().
          getETLevelNameColumn().getViewColumnName());
      m_tableModel.setData(COL_DATATYPE, rowNo, 
          m_dimensionViewDO.getHierarchy().getPrimaryDimension().
          getETLevelNameColumn().getSQLDataType().getSQLText());
      m_tableModel.setData(COL_OBJTYPE, rowNo,
                           ResourceUtils.getString(
                               "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.LEVEL_NAME.LABEL"));
      m_tableModel.setData(COL_MDMOBJ, rowNo, m_dimensionViewDO.getHierarchy());
      m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_HIER_LEVEL_NAME));
      m_table.getGrid().setRowVisible(rowNo, true);
      rowNo++;

      //  member type
      MdmPrimaryDimension mmDim = m_dimensionViewDO.
          getDimension();
      if (mmDim.getETMemberTypeColumn() != null)
      {
        //  add new row
        m_tableModel.addRows(rowNo, 1);
        m_tableModel.setData(COL_COLNAME, rowNo, 
            m_dimensionViewDO.getDimension().
            getETMemberTypeColumn().getViewColumnName());
        m_tableModel.setData(COL_DATATYPE, rowNo, 
            m_dimensionViewDO.getDimension().
            getETMemberTypeColumn().getSQLDataType().getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.MEMBER_TYPE.LABEL"));
        m_tableModel.setData(COL_MDMOBJ, rowNo,
            m_dimensionViewDO.getDimension().getETMemberTypeColumn());
        m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_VIEW_COLUMN));
        m_table.getGrid().setRowVisible(rowNo, true);
        rowNo++;
      }

      //  Parent Value
      m_tableModel.addRows(rowNo, 1);
      // The parent row has no null check and is always written. Its visible name comes from
      // getName on the parent column.
      m_tableModel.setData(COL_COLNAME, rowNo,
                           m_dimensionViewDO.
                            getHierarchy().getETParentColumn().getName());
      m_tableModel.setData(COL_DATATYPE, rowNo,
                           m_dimensionViewDO.
                            getHierarchy().getETParentColumn().getSQLDataType().
                           getSQLText());
      m_tableModel.setData(COL_OBJTYPE, rowNo,
                           ResourceUtils.getString(
                               "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.PARENT_LABEL"));
      m_tableModel.setData(COL_MDMOBJ, rowNo, m_dimensionViewDO.getHierarchy().getETParentColumn());
      m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_VIEW_COLUMN));
      m_table.getGrid().setRowVisible(rowNo, true);
      rowNo++;

      // Unlike the dimension branch, this order row advances rowNo itself, because the
      // hierarchy-order and depth rows can still follow it.
      if (mmDim.getETDimensionOrderColumn() != null)
      {
        //  dimension order
        m_tableModel.addRows(rowNo, 1);
        m_tableModel.setData(COL_COLNAME, rowNo, 
            m_dimensionViewDO.getDimension().
            getETDimensionOrderColumn().getViewColumnName());
        m_tableModel.setData(COL_DATATYPE, rowNo, 
            m_dimensionViewDO.getDimension().
            getETDimensionOrderColumn().getSQLDataType().getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELVIEW.OLAPI.DIM_VIEW.DIMENSION_ORDER.LABEL"));
        m_tableModel.setData(COL_MDMOBJ, rowNo,
            m_dimensionViewDO.getDimension().getETDimensionOrderColumn());
        m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_VIEW_COLUMN));
        m_table.getGrid().setRowVisible(rowNo, true);
        rowNo++;
      }

      if (mmDim.getETHierarchyOrderColumn() != null)
      {
        //  hierarchy order
        m_tableModel.addRows(rowNo, 1);
        m_tableModel.setData(COL_COLNAME, rowNo, 
            m_dimensionViewDO.getDimension().
            getETHierarchyOrderColumn().getViewColumnName());
        m_tableModel.setData(COL_DATATYPE, rowNo, 
            m_dimensionViewDO.getDimension().
            getETHierarchyOrderColumn().getSQLDataType().getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELVIEW.OLAPI.HIER_VIEW.HIERARCHY_ORDER.LABEL"));
        m_tableModel.setData(COL_MDMOBJ, rowNo,
            m_dimensionViewDO.getDimension().getETHierarchyOrderColumn());
        m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_VIEW_COLUMN));
        m_table.getGrid().setRowVisible(rowNo, true);
        rowNo++;
      }

      //  add new row
      m_tableModel.addRows(rowNo, 1);
      // A filled depth row keeps rowNo on itself, so the shared increment below moves past it.
      // Otherwise rowNo is stepped back before that increment.
      if (m_dimensionViewDO.getHierarchy().getETDepthColumn()
          != null)
      {
        m_tableModel.setData(COL_COLNAME, rowNo,
                             m_dimensionViewDO.getHierarchy().
                             getETDepthColumn().getName());
        m_tableModel.setData(COL_DATATYPE, rowNo,
                             m_dimensionViewDO.getHierarchy().
                             getETDepthColumn().getSQLDataType().getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELVIEW.OLAPI.HIER_VIEW.DEPTH.LABEL"));
        m_tableModel.setData(COL_MDMOBJ, rowNo,
                             m_dimensionViewDO.getHierarchy().getETDepthColumn());
        m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_VIEW_COLUMN));
        m_table.getGrid().setRowVisible(rowNo, true);
      }
      else
      {
        rowNo--;
      }
    }

    // Shared increment that closes both branches' last fixed row; see the dimension-order and
    // depth cases above.
    rowNo++;

    //  if is LEVEL_BASED_HIERARCHY add hierarchy level values
    if ( (!m_dimensionViewDO.isDimETView()) &&
        (m_dimensionViewDO.getHierarchy() instanceof MdmLevelHierarchy))
    {
      // Only a level hierarchy in a hierarchy view gets level rows. Each level is written in
      // getLevels order.
      List levels = ( (MdmLevelHierarchy) m_dimensionViewDO.getHierarchy()).
          getLevels();
      Iterator iter = levels.iterator();
      while (iter.hasNext())
      {
        MdmHierarchyLevel level = (MdmHierarchyLevel) iter.next();
        // Each level row is followed directly by its unique-key rows. Example: levels A and B with
        // one unique key each give rows level A, key A, level B, key B.
        m_tableModel.addRows(rowNo, 1);
        m_tableModel.setData(COL_COLNAME, rowNo, 
            level.getDimensionLevel().getETViewLevelKeyColumn().getViewColumnName());
        m_tableModel.setData(COL_DATATYPE, rowNo, 
            level.getDimensionLevel().getETViewLevelKeyColumn().
            getSQLDataType().getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.HIERARCHY_LEVEL.LABEL")
            );
        m_tableModel.setData(COL_MDMOBJ, rowNo, level);
        m_tableModel.setData(COL_COLTYPE, rowNo, new Integer(COL_TYPE_HIER_LEVEL));
        m_table.getGrid().setRowVisible(rowNo, true);
        rowNo++;

        //  add unique keys for level
        List uniqueKeys = level.getDimensionLevel().getUniqueKeyAttributes();
        // Unique keys are typed as COL_TYPE_DIM_ATTRIBUTE with the attribute as hidden object, so
        // a rename goes through getETAttributeColumn.
        Iterator uniqKeyIter = uniqueKeys.iterator();
        while (uniqKeyIter.hasNext())
        {
          MdmBaseAttribute uniqKey = (MdmBaseAttribute) uniqKeyIter.next();
          m_tableModel.addRows(rowNo, 1);
          m_tableModel.setData(COL_COLNAME, rowNo, 
              uniqKey.getETAttributeColumn().getViewColumnName());
          m_tableModel.setData(COL_DATATYPE, rowNo, 
              uniqKey.getETAttributeColumn().
              getSQLDataType().getSQLText());
          m_tableModel.setData(COL_OBJTYPE, rowNo,
                               ResourceUtils.getString(
                                   "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.UNIQUE.ATTRIBUTE.LABEL"));
          m_tableModel.setData(COL_MDMOBJ, rowNo, uniqKey);
          m_tableModel.setData(COL_COLTYPE, rowNo,
                               new Integer(COL_TYPE_DIM_ATTRIBUTE));

          m_table.getGrid().setRowVisible(rowNo, true);
          rowNo++;
        }
      }
    }

    //  get list of attributes
    if (m_dimensionViewDO.isDimETView())
    {
      // Dimension view: every attribute of the dimension gets a row, in getAttributes order, with
      // no filtering.
      List attribs = m_dimensionViewDO.getDimension().
          getAttributes();
      Iterator iter = attribs.iterator();
      while (iter.hasNext())
      {
        MdmBaseAttribute attr = (MdmBaseAttribute) iter.next();
        m_tableModel.addRows(rowNo, 1);
        m_tableModel.setData(COL_COLNAME, rowNo, 
            attr.getETAttributeColumn().getViewColumnName());
        m_tableModel.setData(COL_DATATYPE, rowNo, 
            attr.getETAttributeColumn().getSQLDataType().
            getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.ATTRIBUTE.LABEL"));
        m_tableModel.setData(COL_MDMOBJ, rowNo, attr);
        m_tableModel.setData(COL_COLTYPE, rowNo,
                             new Integer(COL_TYPE_DIM_ATTRIBUTE));

        m_table.getGrid().setRowVisible(rowNo, true);
        rowNo++;

      }
    }
    else
    {
      //  get list of attributes from hierarchy hierarchy
      MdmHierarchy hier = m_dimensionViewDO.getHierarchy();
      // Before the hierarchy's own attributes, a level hierarchy lists per-level attributes. Only
      // those not already among the hierarchy attributes and not visible for all qualify.
      if (m_dimensionViewDO.getHierarchy() instanceof MdmLevelHierarchy)
      {
        //  must display all level visible attributes not already in list
        List usedAttributes = hier.getAttributes();

        //  iterate through hierarchy levels
        List levels = ( (MdmLevelHierarchy) m_dimensionViewDO.getHierarchy()).
            getLevels();
        Iterator iter = levels.iterator();
        while (iter.hasNext())
        {
          MdmHierarchyLevel level = (MdmHierarchyLevel) iter.next();
          List levelAttributes = level.getAttributes();
          Iterator attrIter = levelAttributes.iterator();
          while (attrIter.hasNext())
          {
            MdmBaseAttribute attr = (MdmBaseAttribute) attrIter.next();
            // Level attributes pass this filter without being added to usedAttributes.
            if (!usedAttributes.contains(attr) &&
                (!attr.isVisibleForAll()))
            {
              m_tableModel.addRows(rowNo, 1);
              m_tableModel.setData(COL_COLNAME, rowNo, 
                  attr.getETAttributeColumn().getViewColumnName());
              m_tableModel.setData(COL_DATATYPE, rowNo, 
                  attr.getETAttributeColumn().getSQLDataType().
                  getSQLText());
              m_tableModel.setData(COL_OBJTYPE, rowNo,
                                   ResourceUtils.getString(
                                       "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.ATTRIBUTE.LABEL")
                  );
              m_tableModel.setData(COL_MDMOBJ, rowNo, attr);
              m_tableModel.setData(COL_COLTYPE, rowNo,
                                   new Integer(COL_TYPE_DIM_ATTRIBUTE));

              m_table.getGrid().setRowVisible(rowNo, true);
              rowNo++;
            }
          }

          //  check level attributes
          List attribs = level.getDimensionLevel().getAttributes();
          attrIter = attribs.iterator();
          while (attrIter.hasNext())
          {
            MdmBaseAttribute attr = (MdmBaseAttribute) attrIter.next();
            // Dimension-level attributes are also skipped when the hierarchy level already lists
            // them. Adding an accepted one to usedAttributes keeps later levels from writing it
            // again.
            if (!usedAttributes.contains(attr) &&
                (!attr.isVisibleForAll()) &&
                (!levelAttributes.contains(attr)))
            {
              usedAttributes.add(attr);
              m_tableModel.addRows(rowNo, 1);
              m_tableModel.setData(COL_COLNAME, rowNo, 
                  attr.getETAttributeColumn().getViewColumnName());
              m_tableModel.setData(COL_DATATYPE, rowNo, 
                  attr.getETAttributeColumn().getSQLDataType().
                  getSQLText());
              m_tableModel.setData(COL_OBJTYPE, rowNo,
                                   ResourceUtils.getString(
                                       "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.ATTRIBUTE.LABEL")
                  );
              m_tableModel.setData(COL_MDMOBJ, rowNo, attr);
              m_tableModel.setData(COL_COLTYPE, rowNo,
                                   new Integer(COL_TYPE_DIM_ATTRIBUTE));

              m_table.getGrid().setRowVisible(rowNo, true);
              rowNo++;
            }
          }
        }
      }
      // Every hierarchy attribute gets a row here, after all level-derived rows.
      List attributes = hier.getAttributes();
      Iterator iter = attributes.iterator();
      while (iter.hasNext())
      {
        MdmBaseAttribute attr = (MdmBaseAttribute) iter.next();
        m_tableModel.addRows(rowNo, 1);
        m_tableModel.setData(COL_COLNAME, rowNo, 
            attr.getETAttributeColumn().getViewColumnName());
        m_tableModel.setData(COL_DATATYPE, rowNo, 
            attr.getETAttributeColumn().getSQLDataType().
            getSQLText());
        m_tableModel.setData(COL_OBJTYPE, rowNo,
                             ResourceUtils.getString(
                                 "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.ATTRIBUTE.LABEL"));
        m_tableModel.setData(COL_MDMOBJ, rowNo, attr);
        m_tableModel.setData(COL_COLTYPE, rowNo,
                             new Integer(COL_TYPE_DIM_ATTRIBUTE));

        m_table.getGrid().setRowVisible(rowNo, true);
        rowNo++;
      }

      //  add all visible attributes not already in list
      List dimAttributes = m_dimensionViewDO.getDimension().
          getAttributes();
      Iterator dimAttrIter = dimAttributes.iterator();
      while (dimAttrIter.hasNext())
      {
        MdmBaseAttribute attr = (MdmBaseAttribute) dimAttrIter.next();
        // The dimension's visible-for-all attributes are appended only if the hierarchy attributes
        // do not already contain them. Example: dimension attributes X and Y, both visible for
        // all, with X in the hierarchy, add a row only for Y.
        if ((attr.isVisibleForAll()) && (!attributes.contains(attr)))
        {
          m_tableModel.addRows(rowNo, 1);
          m_tableModel.setData(COL_COLNAME, rowNo, 
              attr.getETAttributeColumn().getViewColumnName());
          m_tableModel.setData(COL_DATATYPE, rowNo, 
              attr.getETAttributeColumn().getSQLDataType().
              getSQLText());
          m_tableModel.setData(COL_OBJTYPE, rowNo,
                               ResourceUtils.getString(
                                   "MODELER.OLAPI.VIEW_DIM_DETAIL_GRID_PANEL.ATTRIBUTE.LABEL"));
          m_tableModel.setData(COL_MDMOBJ, rowNo, attr);
          m_tableModel.setData(COL_COLTYPE, rowNo,
                               new Integer(COL_TYPE_DIM_ATTRIBUTE));

          m_table.getGrid().setRowVisible(rowNo, true);
          rowNo++;
        }
      }
    }

    // Runs after the last row is written, so the data object's list gets one name per row in grid
    // order. checkNewColumnName and getPreEditColumnName index that list by grid row.
    saveInitialViewColumnNames();
  }

  /**
   * Reads the name cell of the changed row whatever col is. Only column 0 has an editing input
   * handler (set in jbInit), so edits arrive from the name cell.
   */
  @Override
  public void cellValueChanged(int col, int row)
  {
    checkNewColumnName( (String) m_tableModel.getData(0, row), row);
  }

  private int m_currentRow = 0;
  private PropertyPanel m_parentPanel;
  /**
   * Set only by initialiseFieldsFast. The fill and rename paths dereference it without a null
   * check.
   */
  private UDimensionViewDO m_dimensionViewDO;

  //  column definitions;
  private static final int COL_COLNAME = 0;
  private static final int COL_DATATYPE = 1;
  private static final int COL_OBJTYPE = 2;
  /**
   * The two hidden model columns. COL_MDMOBJ holds the metadata object behind a row and
   * COL_COLTYPE holds one of the type codes below as an Integer.
   */
  private static final int COL_MDMOBJ = 3;
  private static final int COL_COLTYPE = 4;

  //  column types
  private static final int COL_TYPE_DIM_KEY = 1;
  /**
   * Type codes tell checkNewColumnName how to reach the view column to rename. Each code selects
   * one switch case.
   */
  private static final int COL_TYPE_DIM_LOCAL_VALUE = 2;
  private static final int COL_TYPE_DIM_LEVEL_NAME = 3;
  private static final int COL_TYPE_DIM_ATTRIBUTE = 4;

  private static final int COL_TYPE_HIER_KEY = 5;
  private static final int COL_TYPE_HIER_LOCAL_VALUE = 6;
  private static final int COL_TYPE_HIER_LEVEL_NAME = 7;
  private static final int COL_TYPE_HIER_LEVEL = 8;
  private static final int COL_TYPE_HIER_LEVEL_LOCAL = 9;
  private static final int COL_TYPE_HIER_LEVEL_ATTRIBUTE = 10;
  // COL_MDMOBJ holds the view column itself
  private static final int COL_TYPE_VIEW_COLUMN = 11;


  /**
   * Validates an edited name and applies it in two places: the data object's row-indexed name list
   * and the view column found from the row's type code.
   */
  private void checkNewColumnName(String column,
                                  int row)
  {
    // Only a zero-length name is rejected. The cell is then reset to the name stored for that row,
    // and neither the name list nor any view column is changed.
    if (column.length() == 0)
    {
      MiscUtils.showMessage("Bad Column Name Entered","Error");
      m_tableModel.setData(COL_COLNAME,row,getPreEditColumnName(row));
    }
    else
    {
      //  update model
      m_dimensionViewDO.getColumnNames().setElementAt(column,row);

      //  update ET structure
      MdmViewColumn col;
      // The name list is already updated at this point. The switch only chooses which
      // MdmViewColumn receives the same name through updateViewColumn.
      switch ( ( (Integer) m_tableModel.getData(COL_COLTYPE, row)).intValue())
      {
        // The dimension-level cases ignore the hidden object and take the column from the data
        // object's dimension.
        case COL_TYPE_DIM_KEY:
          //  get the column
          col = m_dimensionViewDO.getDimension().
              getETKeyColumn();
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        case COL_TYPE_DIM_LOCAL_VALUE:
          //  get the column
          col = m_dimensionViewDO.getDimension().
              getETLocalValueColumn();
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        case COL_TYPE_DIM_LEVEL_NAME:
          //  get the column
          col = m_dimensionViewDO.getDimension().
              getETLevelNameColumn();
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        // Used for attribute rows and unique-key rows, whose hidden object is an MdmBaseAttribute.
        case COL_TYPE_DIM_ATTRIBUTE:
          //  get the column
          col = ( ( (MdmBaseAttribute) m_tableModel.getData(COL_MDMOBJ, row)).
                 getETAttributeColumn());
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        // The hierarchy cases cast the hidden object to MdmHierarchy, which the hierarchy key and
        // level-name rows store. They then reach the column through its primary dimension.
        case COL_TYPE_HIER_KEY:
          //  get the column
          col = ( ( (MdmHierarchy) m_tableModel.getData(COL_MDMOBJ, row)).
                 getPrimaryDimension().getETKeyColumn());
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        case COL_TYPE_HIER_LOCAL_VALUE:
          //  get the column
          col = ( ( (MdmHierarchy) m_tableModel.getData(COL_MDMOBJ, row)).
                 getPrimaryDimension().getETLocalValueColumn());
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        case COL_TYPE_HIER_LEVEL_NAME:
          //  get the column
          col = ( ( (MdmHierarchy) m_tableModel.getData(COL_MDMOBJ, row)).
                 getPrimaryDimension().getETLevelNameColumn());
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        // Level rows store the MdmHierarchyLevel, and the level key column is reached through its
        // dimension level.
        case COL_TYPE_HIER_LEVEL:
          //  get the column
          col = ( ( (MdmHierarchyLevel) m_tableModel.getData(COL_MDMOBJ, row)).
                 getDimensionLevel().getETViewLevelKeyColumn());
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        case COL_TYPE_HIER_LEVEL_LOCAL:
          //  get the column
          col = ( ( (MdmHierarchyLevel) m_tableModel.getData(COL_MDMOBJ, row)).
                 getDimensionLevel().getETViewLocalValueColumn());
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        case COL_TYPE_HIER_LEVEL_ATTRIBUTE:
          //  get the column
          col = ( ( (MdmBaseAttribute) m_tableModel.getData(COL_MDMOBJ, row)).
                 getETAttributeColumn());
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        // Rows for the optional and parent/depth columns store the view column itself, so no
        // lookup is needed.
        case COL_TYPE_VIEW_COLUMN:
          col = (MdmViewColumn) m_tableModel.getData(COL_MDMOBJ, row);
          m_dimensionViewDO.updateViewColumn(col, column);
          break;
        // For a code with no case, only the name list is changed.
        default:
          //  do nothing
      }
    }
  }

  /**
   * Appends each row's current name to the data object, in row order from 0.
   */
  private void saveInitialViewColumnNames()
  {
    for (int ii = 0; ii < m_tableModel.getRowCount(); ii++)
    {
      m_dimensionViewDO.addNewColumnName( (String) m_tableModel.getData(COL_COLNAME, ii));
    }
  }

  /**
   * Returns the data object's stored name for the row. checkNewColumnName overwrites that entry on
   * every accepted edit, so this is the last accepted name, not always the name from the fill.
   */
  private String getPreEditColumnName(int row)
  {
    return m_dimensionViewDO.getColumnName(row);
  }

  // Component initialization
  private void jbInit()
  {

    // column 0 takes the new view column name
    m_table.getGrid().setColumnCellInputHandler(COL_COLNAME,
                                                new GridCellArgumentInputHandler(this));
    // column 1 is uneditable
    m_table.getGrid().setColumnCellInputHandler(COL_DATATYPE,
                                                NullInputHandler.getCellInputHandler());
    // column 2 is uneditable
    m_table.getGrid().setColumnCellInputHandler(COL_OBJTYPE,
                                                NullInputHandler.getCellInputHandler());

    // Hidden columns still hold their data, which getData reads back in checkNewColumnName.
    m_table.getGrid().setColumnVisible(COL_MDMOBJ, false);
    m_table.getGrid().setColumnVisible(COL_COLTYPE, false);

    // Keyboard focus moves from the column header to the grid body.
    MiscUtils.setNextFocusableComponent(m_table.getColumnHeader(), m_table.getGrid());
  }

  /**
   * Left empty, so this button does not reorder rows here, and the row-indexed name list keeps
   * matching the grid.
   */
  @Override
  protected void upButtonClicked()
  {
  }
  ;

  /**
   * Left empty like the up button, so rows keep the order set by fillGridWithViewDetail.
   */
  @Override
  protected void downButtonClicked()
  {
  }
  ;

}
