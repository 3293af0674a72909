package oracle.dss.graph;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.util.CustomStyle;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Graph view whose saved style is replayed after loading, and which builds its local data source
 * from relational or grid XML nodes or from a list of tabular rows.
 */
public class Graph extends Dataview implements UIGraph,
    DataviewAttributes, ExportableGraph
{
  /**
   * Stands in for an empty cell in the data maps, because a Hashtable cannot hold null values. One
   * shared instance is created on first use.
   */
  private static class NullObject {
    public static NullObject getNullObject() {
      if( m_nullObj == null ) {
        m_nullObj = new NullObject();
      }
      return m_nullObj;
    }

    private static NullObject m_nullObj = null;
  }

  private CustomStyle _baseStyle  = null;
  /**
   * Style XML kept by setXMLAsString until loadCompleted applies it. It is null when nothing is
   * pending.
   */
  private String      _saveXML    = null;

  /**
   * Parses non-millisecond date labels. setDateFormat changes it for every later parse, including
   * parses in other data loads.
   */
  protected PFJDateFormat m_pfjDateFormat = null;

  private boolean getStylePathXML(boolean bExport,
                                     ObjectNode parentNode)
  {
    boolean wrote = false;

    // The style path is written on export, or when user override flag 20 is set. Returns true only
    // if a property was added.
    if (bExport || isUserOverrideFlag(20))
    {
      if (getStylePath() != null)
      {
        parentNode.addProperty("stylePath", getStylePath());
        wrote = true;
      }
    }
    return wrote;
  }

  private void setStylePathXML(ObjectNode parentNode)
  {
    PropertyNode pPropNode = parentNode.getProperty("stylePath");
    if (pPropNode != null)
    {
      String stylePath = pPropNode.getValueAsString();
      // An unknown style path is logged, not thrown, so the rest of the load goes on with the
      // current style.
      try
      {
        setStylePath(stylePath);
      }
      catch (Exception e)
      {
        getErrorHandler().log("Style '" + stylePath + "'" + " not found.",
          getClass().getName(), "setStylePath(String stylePath)");
      }
    }
  }


  /////////// Persistable
  public boolean setXMLAsString(String xml) throws BIPersistenceException
  {
    try
    {
      // Only stored here. Nothing is applied until loadCompleted runs.
      _saveXML = xml;
      return true;
    } catch (Exception e)
    {
      throw new BIPersistenceException(e.getMessage(), e);
    }
  }


  /**
   * Get the PersistableAttributes for this object
   * 
   * @param aggregatedAttributes PersistableAttributes being persisted by parent
   * @return The PersistableAttributes object for this object
   */
  public PersistableAttributes getPersistableAttributes(
    PersistableAttributes aggregatedAttributes)
  {
    // clone the attributes so we don't change the original
    PersistableAttributes attrs;
    if (m_attrs == null)
      attrs = new PersistableAttributes();
    else
      attrs = (PersistableAttributes) m_attrs.clone();

    // merge in the properties set by the parent
    if (aggregatedAttributes != null)
      attrs.merge(aggregatedAttributes);

    // This attribute denotes the type of object that the PersistableAttributes
    // belongs to.
    attrs.setObjectType("Graph"); //$NON-NLS-1$
    String tmpString = null;
    // An empty dataview title falls back to the graph title's text, so the saved title is never
    // taken from an empty dataview title.
    if( !getDataviewTitle().getText().equals("")) { //$NON-NLS-1$
      tmpString = getDataviewTitle().getText();
    }
    else {
      tmpString = ((GraphTitle)this.getTitle()).getText();
    }
    attrs.setTitle(tmpString);
    attrs
      .setCompSubType1(convertGraphTypeToString(this.getGraphType()));
    attrs.setObjectTypeVersion(1);

    return attrs;
  }

  /**
   * @return array of aggregate info structs, which allows MetaData to save and load contained object data
   */
  public AggregateInfo[] getPersistableComponents() {
    AggregateInfo[] parentComponents = super.getPersistableComponents();
    CustomStyle s = getBaseStyle();
    // The base style is saved only when it has XML. Otherwise the parent's components come back
    // unchanged.
    if( s != null && s.getXMLAsString() != null ) {
      int numParentComponents = parentComponents == null ? 0 :
        parentComponents.length;
      AggregateInfo[] components = new AggregateInfo[numParentComponents +
                                                     1];

      int i = 0;
      for(; i < numParentComponents; i++) {
        components[i] = parentComponents[i];
      }

      // The style always goes last, at index numParentComponents. For example, two parent
      // components give an array of three with the style at index 2.
      components[i] = new AggregateInfo(s, numParentComponents);
      return components;
    }

    return parentComponents;
  }

  /**
   * @param components array of aggregate info structs, which allows MetaData to save and load contained object data
   */
  public void setPersistableComponents(AggregateInfo[] components) {
      if (components != null){
          super.setPersistableComponents(components);
          // Only the first CustomStyle found becomes the base style. Any later ones are ignored.
          for(int i = 0; i < components.length; i++) {
            Persistable persistable = components[i].getPersistable();

            if( persistable instanceof CustomStyle ) {
              setBaseStyle((CustomStyle)persistable);
              break;
            }
          }
      }

      // This runs even when components is null, so pending XML from setXMLAsString is still
      // applied. Its exceptions are swallowed.
      try {
          loadCompleted();
      } catch (Exception e){
          // failures while applying the saved style are ignored
      }
  }

  public void loadCompleted() throws BIPersistenceException
  {
    if (_saveXML != null)
    {
      CustomStyle p = new CustomStyle(_saveXML);
      // The current base style is attached before getBaseStyle is read back, so the saved XML is
      // applied on top of it.
      p.setBaseStyle(_baseStyle);
      try {
      setBaseStyle(p.getBaseStyle());
      applyStyle(p, 0, false);
      }
      catch (Exception e)
      {
        throw new BIPersistenceException(e.getMessage(), e);
      }
      // Cleared only after a successful apply, so a second call does nothing. After an exception
      // the XML stays pending.
      _saveXML = null;
    }
  }

  protected LocalXMLDataSource createLocalRelationalDataSource(ContainerNode dataNode) {
    int numCols = 0;
    int numRows = 0;

    boolean bTimeAxis = false;
    int milliseconds = 1;
    PropertyNode timeProp = dataNode.getProperty("timeAxis");
    if (timeProp != null)
      bTimeAxis = timeProp.getValueAsBoolean();
    PropertyNode dateFormatPropNode = dataNode.getProperty("dateFormat");
    if (dateFormatPropNode != null)
    {
      String dateFormat = dateFormatPropNode.getValueAsString();
      // With "milliseconds" or no dateFormat, time-axis column keys are parsed as epoch
      // milliseconds. Any other value becomes the pattern for m_pfjDateFormat.
      if (dateFormat.equals("milliseconds"))
      {
        milliseconds = 1;
      }
      else
      {
        milliseconds = 0;
        m_pfjDateFormat.setDateFormat(dateFormat);
      }
    }
    else
    {
      milliseconds = 1;
    }

    PropertyNode rowCountPropNode = dataNode.getProperty("RowKeyCount");
    // RowKeyCount and ColumnKeyCount are optional. When present they must be at least 1. When
    // absent, the distinct key counts are used instead.
    if (rowCountPropNode != null) {
      numRows = rowCountPropNode.getValueAsInteger();
      if (numRows < 1) {
        getErrorHandler().log("row count less than 1",
            getClass().getName(), "createLocalRelationalDataSource");
        return null;
      }
    }

    PropertyNode colCountPropNode = dataNode.getProperty("ColumnKeyCount");
    if (colCountPropNode != null) {
      numCols = colCountPropNode.getValueAsInteger();
      if (numCols < 1) {
        getErrorHandler().log("column count less than 1",
            getClass().getName(), "createLocalRelationalDataSource");
        return null;
      }
    }

    int numRowKeys     = 0;
    int numColumnKeys  = 0;

    Hashtable<Object, Integer>  rowKeyMap      = new Hashtable<Object, Integer>();
    Hashtable<Object, Integer>  columnKeyMap   = new Hashtable<Object, Integer>();
    Hashtable<String, Object>  dataMap         = new Hashtable<String, Object>();
    List<Object>              rowKeyList      = new ArrayList<Object>();
    List<Object>              columnKeyList   = new ArrayList<Object>();

    Object columnKey = null;
    Object dataValue = null;
    StringBuffer rowColumnKey = null;
    String emptyString = "";
    Object prevEntry = null;

    // process the <Row> containers
    Enumeration enumRows = dataNode.getContainedObject("Row");
    String rowKeyString = null;
    String dataValueString = null;
    while (enumRows.hasMoreElements()) {
      ObjectNode rowNode = (ObjectNode) enumRows.nextElement();
      if (rowNode != null) {
        try {
          rowKeyString = rowNode.getPropertyValueAsString("rowKey");
        } catch (NoSuchPropertyException npe) {
          getErrorHandler().error(npe,
              getClass().getName(), "createLocalRelationDataSource");
          // A missing rowKey becomes the empty string, so every such row shares one row key.
          rowKeyString = emptyString;
        }

        // Row and column indexes follow first appearance. A key seen again keeps its first index.
        if (!rowKeyMap.containsKey(rowKeyString)) {
          rowKeyMap.put(rowKeyString, new Integer(numRowKeys++));
          rowKeyList.add(rowKeyString);
        }

        try
        {
          if (bTimeAxis == false)
              columnKey = rowNode.getPropertyValueAsString("columnKey");
          else
          {
              if (milliseconds != 0)
              {
                  long timeAxisTicks = Long.parseLong(rowNode.getPropertyValueAsString("columnKey"));
                  columnKey = new Date(timeAxisTicks);
              }
              else
              {
                  columnKey = (Object) m_pfjDateFormat.stringToDate(rowNode.getPropertyValueAsString("columnKey")); //$NON-NLS-1$
                  // A date that cannot be parsed leaves columnKey null. It is then not added as a
                  // column, but the cell is still stored under the row key plus a bare comma.
                  if( columnKey == null ) {
                    getErrorHandler().log("stringToDate() returned null, ParseException in ViewFormat",
                                           getClass().getName() , "createLocalRelationalDataSource");
                  }
              }


          }
        }
          catch (NoSuchPropertyException npe) {
          getErrorHandler().error(npe,
              getClass().getName(), "createLocalRelationalDataSource");
          columnKey = (Object) emptyString;
        }


        if (columnKey != null && !columnKeyMap.containsKey(columnKey)) {
          columnKeyMap.put(columnKey, new Integer(numColumnKeys++));
          columnKeyList.add(columnKey);
        }

        // The cell key is "row,column", using getTime for dates. For example, row "East" with a
        // column date of 86400000 ms gives "East,86400000".
        rowColumnKey = new StringBuffer(rowKeyString.toString()).append(",");
        if (columnKey != null)
        {
          if (columnKey instanceof Date)
            rowColumnKey.append(((Date)columnKey).getTime());
          else
            rowColumnKey.append(columnKey.toString());
        }

        try {
          dataValueString = rowNode.getPropertyValueAsString("dataValue");
        } catch (NoSuchPropertyException npe) {
          getErrorHandler().error(npe,
              getClass().getName(), "createLocalRelationalDataSource");
          dataValueString = emptyString;
        }

        // An empty dataValue is an empty cell, not a parse error.
        if (dataValueString.equals(emptyString))
          dataValue = null;
        else
          try {
                dataValue = new Double(rowNode.getPropertyValueAsDouble("dataValue"));
          } catch (NoSuchPropertyException npe) {
                getErrorHandler().error(npe,
                getClass().getName(), "createLocalRelationalDataSource");
                dataValue = null;
            }

        prevEntry = dataMap.get(rowColumnKey.toString());
        // A duplicate is only logged. The put below replaces the earlier value, so the last row
        // wins.
        if (prevEntry != null) {
          getErrorHandler().log("duplicate data at (row,column) = ("
              + rowColumnKey + ")",
              getClass().getName(),
              "createLocalRelationalDataSource");
        }

        if (dataValue != null)
          dataMap.put(rowColumnKey.toString(), dataValue);
        else
          dataMap.put(rowColumnKey.toString(), NullObject.getNullObject());

      } else {
        getErrorHandler().log("null Row node",
            getClass().getName(), "createLocalRelationalDataSource");
      }
    }

    if (numRowKeys < 1 || numColumnKeys < 1) {
      getErrorHandler().log("fewer than 1 column or 1 row of data provided",
          getClass().getName(), "createLocalRelationalDataSource");
      return null;
    }

    // When no counts were given, the arrays are sized from the distinct keys.
    numRows = numRows < 1 ? numRowKeys : numRows;
    numCols = numCols < 1 ? numColumnKeys : numCols;

    Object[] rowLabels = new Object[numRows];
    Object[] colLabels = new Object[numCols];
    // Data is indexed [column][row] here and in every other builder in this class.
    Object[][] data    = new Object[numCols][numRows];

    _fillRelationalDataArrays(numCols, numRows, columnKeyList, rowKeyList,
                              dataMap, colLabels, rowLabels, data);

    LocalXMLDataSource rVal = new LocalXMLDataSource(colLabels, rowLabels, data);
    return rVal;
  }

  protected LocalXMLDataSource createLocalGridDataSource(ObjectNode dataNode) {
    int numRows;
    int numCols;
    int rowIndex;
    int colIndex;

    boolean bTimeAxis = false;
    int milliseconds = 1;

    // rowCount and colCount are both required and must be at least 1. Otherwise nothing is built.
    PropertyNode rowCountPropNode = dataNode.getProperty("rowCount");
    if (rowCountPropNode != null) {
      numRows = rowCountPropNode.getValueAsInteger();
      if (numRows < 1) {
        getErrorHandler().log("row count less than 1",
            getClass().getName(), "createLocalGridDataSource");
        return null;
      }

      PropertyNode colCountPropNode = dataNode.getProperty("colCount");
      if (colCountPropNode != null) {
        numCols = colCountPropNode.getValueAsInteger();
        PropertyNode timeProp = dataNode.getProperty("timeAxis");
        if (timeProp != null)
          bTimeAxis = timeProp.getValueAsBoolean();
        // The date format is set before numCols is checked, so a node rejected for its column
        // count still changes m_pfjDateFormat.
        PropertyNode dateFormatPropNode = dataNode.getProperty("dateFormat");
        if (dateFormatPropNode != null) {
          String dateFormat = dateFormatPropNode.getValueAsString();
          if (dateFormat.equals("milliseconds"))
            milliseconds = 1;
          else {
          milliseconds = 0;
          m_pfjDateFormat.setDateFormat(dateFormat);
          }
        }
        else
          milliseconds = 1;
        if (numCols < 1) {
          getErrorHandler().log("column count less than 1",
              getClass().getName(), "createLocalGridDataSource");
          return null;
        }
      } else {
        getErrorHandler().log("no column count provided",
            getClass().getName(), "createLocalGridDataSource");
        return null;
      }
    } else {
      getErrorHandler().log("no row count provided",
          getClass().getName(), "createLocalGridDataSource");
      return null;
    }

    Object[] rowLabels = new Object[numRows];
    Object[] colLabels = new Object[numCols];
    Object[][] data = new Object[numCols][numRows];

    // process the <RowLabels> container
    ContainerNode rowLabelsNode = dataNode.getContainer("RowLabels");
    if (rowLabelsNode != null) {
      rowIndex = 0;
      Enumeration rowLabels_enum =
        rowLabelsNode.getPropertyNodes("Label");
      while (rowLabels_enum.hasMoreElements()) {
        PropertyNode labelNode = (PropertyNode) rowLabels_enum.nextElement();
        if (labelNode != null) {
          // Labels past numRows are logged and dropped. A null label node still uses up an index.
          if (rowIndex < numRows) {
            rowLabels[rowIndex] = labelNode.getValueAsString();
          } else {
            getErrorHandler().log("label for out of bounds row index " + rowIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
        }
        else {
          if (rowIndex < numRows) {
            rowLabels[rowIndex] = null;
            getErrorHandler().log("null label node for row index " + rowIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
          else {
            getErrorHandler().log("null label node for out of bounds row index " + rowIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
        }
        rowIndex++;
      }

      // Rows without a label keep a null label. Each one is logged.
      for (; rowIndex < numRows; rowIndex++) {
        rowLabels[rowIndex] = null;
        getErrorHandler().log("label missing for row index " + rowIndex,
            getClass().getName(), "createLocalGridDataSource");
      }
    }
    else {
      for (rowIndex = 0; rowIndex < numRows; rowIndex++) {
        rowLabels[rowIndex] = null;
        getErrorHandler().log("no row labels: row index " + rowIndex,
            getClass().getName(), "createLocalGridDataSource");
      }
    }

    // process the <ColLabels> container
    ContainerNode colLabelsNode = dataNode.getContainer("ColLabels");
    if (colLabelsNode != null) {
      colIndex = 0;
      Enumeration colLabels_enum =
        colLabelsNode.getPropertyNodes("Label");
      while (colLabels_enum.hasMoreElements()) {
        PropertyNode labelNode =
          (PropertyNode) colLabels_enum.nextElement();
        if (labelNode != null) {
          if (colIndex < numCols) {
            // Time-axis column labels are converted the same way as relational column keys: epoch
            // milliseconds, or parsed with m_pfjDateFormat.
            if (bTimeAxis == false)
              colLabels[colIndex] = labelNode.getValueAsString();
            else
            {
              if (milliseconds != 0)
              {
                  long timeAxisTicks = Long.parseLong(labelNode.getValueAsString());
                  colLabels[colIndex] = new Date(timeAxisTicks);
              }
              else
                  colLabels[colIndex] = (Object) m_pfjDateFormat.stringToDate(labelNode.getValueAsString()); //$NON-NLS-1$
            }
          } else {
            getErrorHandler().log("label for out of bounds column index " + colIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
        }
        else {
          if (colIndex < numCols) {
            colLabels[colIndex] = null;
            getErrorHandler().log("null label node for column index " + colIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
          else {
            getErrorHandler().log("null label node for out of bounds column index " + colIndex,
                getClass().getName(), "createLocalGridDataSource");
          }
        }
        colIndex++;
      }

      for (; colIndex < numCols; colIndex++) {
        colLabels[colIndex] = null;
        getErrorHandler().log("label missing for column index " + colIndex,
            getClass().getName(), "createLocalGridDataSource");
      }
    }
    else {
      for (colIndex = 0; colIndex < numCols; colIndex++) {
        colLabels[colIndex] = null;
        getErrorHandler().log("no column labels: column index " + colIndex,
            getClass().getName(), "createLocalGridDataSource");
      }
    }

    String dataString;

    ContainerNode dataValuesNode = dataNode.getContainer("DataValues");
    if (dataValuesNode != null) {
      rowIndex = 0;
      // Each RowData is one row and each Cell in it is the next column, stored at
      // data[colIndex][rowIndex].
      Enumeration dataRows_enum = dataValuesNode.getContainerNodes("RowData");
      while (dataRows_enum.hasMoreElements()) {
        ContainerNode dataRowNode = (ContainerNode) dataRows_enum.nextElement();
        if (dataRowNode != null) {
          colIndex = 0;
          Enumeration dataCells_enum = dataRowNode.getPropertyNodes("Cell");
          while (dataCells_enum.hasMoreElements()) {
            PropertyNode cellNode = (PropertyNode) dataCells_enum.nextElement();
            if (cellNode != null) {
              if (colIndex < numCols && rowIndex < numRows) {
                dataString = cellNode.getValueAsString();
                // An empty or null cell string gives a null cell. Anything else is read as a
                // double.
                if (dataString != null && !dataString.equals("")) {
                  //extract the value for the Cell element,
                  // convert it from String to double, and set
                  // the value in data[][] at [colIndex][rowIndex].
                  data[colIndex][rowIndex] =
                    new Double(cellNode.getValueAsDouble());
                }
                else {
                  data[colIndex][rowIndex] = null;
                }
              } else {
                getErrorHandler().log("cell at out of bounds (col, row) indexes"
                    + " (" + colIndex
                    + ", " + rowIndex + ")",
                    getClass().getName(), "createLocalGridDataSource");
              }
            }
            else {
              if (colIndex < numCols && rowIndex < numRows) {
                data[colIndex][rowIndex] = null;
                getErrorHandler().log("null cell node at (col, row) indexes"
                    + " (" + colIndex
                    + ", " + rowIndex + ")",
                    getClass().getName(), "createLocalGridDataSource");
              }
              else {
                getErrorHandler().log("null cell node at out of bounds (col, row) indexes"
                    + " (" + colIndex
                    + ", " + rowIndex + ")",
                    getClass().getName(), "createLocalGridDataSource");
              }
            }
            colIndex++;
          }

          // A short row is padded with null cells up to numCols.
          for (; colIndex < numCols; colIndex++) {
            if (rowIndex < numRows) {
              data[colIndex][rowIndex] = null;
              getErrorHandler().log("missing data for column index " + colIndex +
                  " at row index " + rowIndex,
                  getClass().getName(), "createLocalGridDataSource");
            }
            else {
              getErrorHandler().log("missing data for column index " + colIndex +
                  " at out of bounds row index " + rowIndex,
                  getClass().getName(), "createLocalGridDataSource");
            }
          }
        }
        else {

          if (rowIndex < numRows) {
            for (colIndex = 0; colIndex < numCols; colIndex++) {
              data[colIndex][rowIndex] = null;
              getErrorHandler().log("null row data node at (col, row) indexes"
                  + " (" + colIndex
                  + ", " + rowIndex + ")",
                  getClass().getName(), "createLocalGridDataSource");
            }
          }
          else {
            for (colIndex = 0; colIndex < numCols; colIndex++) {
              getErrorHandler().log("null row data node at out of bounds (col, row) indexes"
                  + " (" + colIndex
                  + ", " + rowIndex + ")",
                  getClass().getName(), "createLocalGridDataSource");
            }
          }
        }
        rowIndex++;
      }

      // Rows missing after the last RowData are filled with nulls.
      for (; rowIndex < numRows; rowIndex++) {
        for (colIndex = 0; colIndex < numCols; colIndex++) {
          data[colIndex][rowIndex] = null;
          getErrorHandler().log("missing data for row index " + rowIndex +
              " at column index " + colIndex,
              getClass().getName(), "createLocalGridDataSource");
        }
      }
    }
    else {
      // set null data
      for (rowIndex = 0; rowIndex < numCols; rowIndex++) {
        // Here rowIndex counts columns and colIndex counts rows, which matches data[column][row]
        // and the "(column, row)" wording of the log.
        for (colIndex = 0; colIndex < numRows; colIndex++) {
          data[rowIndex][colIndex] = null;
          getErrorHandler().log("no data for cell at "
              + "(column, row) indexes"
              + " (" + rowIndex
              + ", " + colIndex + ")",
              getClass().getName(), "createLocalGridDataSource");
        }
      }
    }

    LocalXMLDataSource rVal = new LocalXMLDataSource(colLabels, rowLabels, data);
    return rVal;
  }
  
  
  /**
   * Each element of tableRows is an Object[] of {column key, row key, value}. Note that column
   * comes first. Extra elements are ignored. Returns false and keeps the current data source when
   * the list is null or has no valid rows.
   */
  public boolean setTabularData( List tableRows )
  {
    if ( tableRows == null )
    {
      getErrorHandler().log("tableRows list null",
        getClass().getName(), "setTabularData");
      return false;
    }

    int     numCols = 0;
    int     numRows = 0;
    Object  rowKey;

    // map from row/column key to indexes
    Hashtable       rowKeyMap = new Hashtable();
    Hashtable       colKeyMap = new Hashtable();
    Hashtable       dataMap = new Hashtable();
    List            rowKeyList = new ArrayList();
    List            colKeyList = new ArrayList();
    StringBuffer rowColKey = null;
    Object prevEntry = null;

    boolean bOneRowGood = false;
    for (Object row : tableRows)
    {
      Object  data, colKey;
      
      if ( row == null )
      {
        getErrorHandler().log("element of tableRows list null",
          getClass().getName(), "setTabularData");
        continue;
      }
      else if (!(row instanceof Object[])) {
        getErrorHandler().log("element of tableRows list not Object[]",
          getClass().getName(), "setTabularData");
        continue;
      }
      bOneRowGood = true;
      Object[] rowAsArray = (Object[])row;
      Object[] newArray = null;
      // Shorter arrays are padded with null. A missing value becomes an empty cell, and a missing
      // key becomes "" below.
      if (rowAsArray.length < 3) {
        newArray = new Object[3];
        for (int j=0; j<rowAsArray.length; j++)
          newArray[j] = rowAsArray[j];
      }
      else {
        newArray = rowAsArray;
      }

      // add column key to map if not already there
      colKey = newArray[0];
      if (colKey == null) {
        getErrorHandler().log("null column label",
          getClass().getName(), "setTabularData");
        // Null keys become "", so null and empty-string labels merge into one column or row.
        colKey = "";
      }
      if (!colKeyMap.containsKey(colKey))
      {
        colKeyMap.put(colKey, new Integer(numCols++));
        colKeyList.add(colKey);
      }

      // add row key to map if not already there
      rowKey = newArray[1];
      if (rowKey == null) {
        getErrorHandler().log("null row label",
          getClass().getName(), "setTabularData");
        rowKey = "";
      }
      if (!rowKeyMap.containsKey(rowKey))
      {
        rowKeyMap.put(rowKey, new Integer(numRows++));
        rowKeyList.add(rowKey);
      }
      
      // combine the z column as a cell value in the combined row/column data table
      rowColKey = new StringBuffer(rowKey.toString()).append(",");
      if (colKey instanceof Date)
        rowColKey.append(((Date)colKey).getTime());
      else        
        rowColKey.append(colKey.toString());
      data = newArray[2];
      
      prevEntry = dataMap.get(rowColKey.toString());
      // As in the relational XML path, a duplicate is logged and the last value wins.
      if (prevEntry != null) {
        getErrorHandler().log("duplicate data at (row,column) = ("
                 + rowColKey + ")",
          getClass().getName(), "setTabularData");
      }
      if (data != null)
        dataMap.put(rowColKey.toString(), data);
      else
        dataMap.put(rowColKey.toString(), NullObject.getNullObject());
    }

    if (!bOneRowGood) {
      getErrorHandler().log("all relational rows are null",
        getClass().getName(), "setTabularData");
      return false;
    }
    
    if (numRows < 1 || numCols < 1)
    {
      getErrorHandler().log("fewer than 1 column or 1 row of data provided",
        getClass().getName(), "setTabularData");
      return false;
    }

    Object[] rowLabels = new Object[numRows];
    Object[] colLabels = new Object[numCols];
    // Dimensions come only from the distinct keys. There are no declared counts here.
    Object[][] data    = new Object[numCols][numRows];

    _fillRelationalDataArrays(numCols, numRows, colKeyList, rowKeyList,
                              dataMap, colLabels, rowLabels, data);

    LocalXMLDataSource ds = new LocalXMLDataSource( colLabels, rowLabels, data );

    // The data source is replaced only after every check has passed.
    this.setDataSource(ds);
    return true;
  }
}
