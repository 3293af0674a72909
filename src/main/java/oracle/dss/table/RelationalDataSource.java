/*
 * Serves a fixed sample data set of 3 rows, 4 columns and 2 pages through the relational data
 * access interfaces, and acts as its own relational director. The constructor loads
 * locale-specific text from a resource bundle, builds 1-based slice labels and fills the cell grid
 * from the first value table. Changing the page edge's current slice reloads the grid from the
 * second or first table and notifies the single registered listener. Edges are numbered 0 for
 * columns, 1 for rows and 2 for pages, and most metadata answers are constants or are derived from
 * the label arrays.
 */
package oracle.dss.table;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataException;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class RelationalDataSource extends DataAccessAdapter 
  implements RelationalDataDirector, RelationalDataAccess, DataSource
{

  // Cell values for the first page
  protected double[][] defaultData1 = {
     {42.0,50.0,38.0,46.0},
     {26.0,34.0,22.0,30.0},
     {10.0,18.0,6.0,14.0}
  };

  // Cell values for the second page
  protected double[][] defaultData2 = {
     {23.0,4.0,17.0,82.0},
     {44.0,3.0,22.0,15.0},
     {33.0,14.0,87.0,94.0}
  };

  /**
   * Edge sizes are set once in the constructor (3 rows, 4 columns, 2 pages); currentPage holds the
   * selected page and every setter shown keeps it within 0..pageCount-1.
   */
  protected int rowCount;
  protected int columnCount;
  protected int pageCount;
  protected int currentPage;
  /**
   * Cell values indexed [row][column]; the grid is rebuilt as Double objects whenever a page is
   * loaded, and setValue may store other types in it.
   */
  private Object[][] cellData;
  protected String[] rowLabels;
  protected String[] columnLabels;
  protected String[] pageLabels;

  /**
   * Locale last passed to setLocale; null means the bundle is looked up with the JVM default
   * locale.
   */
  private Locale loc = null;
  protected ResourceBundle rBundle = null;

  /**
   * Message patterns read from the bundle, filled by MessageFormat to build layer names and
   * page-member names.
   */
  private String baseEdgeDim = null;
  private String baseDim = null;
  private String basePageMem = null;
  private String strPage = null;

  /**
   * Order matters: the bundle must be loaded before any getString call, and populateCellData runs
   * after the counts are set so it builds a 3-by-4 grid.
   */
  public RelationalDataSource()
  {
    updateResourceBundle(null);

    String row = rBundle.getString("Row");
    String column = rBundle.getString("Column");
    strPage = rBundle.getString("Page");
    baseEdgeDim = rBundle.getString("LDSEdgeDim");
    baseDim = rBundle.getString("LDSDim");
    basePageMem = rBundle.getString("LDSPageMem");

    int i;
    pageCount = 2;
    rowCount = 3;
    columnCount = 4;
    currentPage = 0;

    // Page one is loaded first, matching currentPage = 0.
    populateCellData(columnCount, rowCount, defaultData1);

    rowLabels = new String[rowCount];
    for( i=0; i<rowCount; i++ )
    {
      // Numbers are 1-based, so slice 0 gets the bundle's row word followed by " 1".
      Integer number = new Integer(i+1);
      rowLabels[i] = row+" "+number.toString();
    }

    columnLabels = new String[columnCount];
    for( i=0; i<columnCount; i++ )
    {
      Integer number = new Integer(i+1);
      columnLabels[i] = column+" "+number.toString();
    }

    pageLabels = new String[pageCount];
    for( i=0; i<pageCount; i++ )
    {
      Integer number = new Integer(i+1);
      pageLabels[i] = strPage+" "+number.toString();
                   
    }
  }

  /**
   * Replaces the bundle for later lookups only; labels and patterns already read in the
   * constructor keep their old text.
   */
  public void setLocale(Locale locale)
  {
    loc = locale;
    updateResourceBundle(locale);
  }

  public Locale getLocale()
  {
    return loc;
  }

  /**
   * With a null locale getBundle uses the default locale; either call throws
   * MissingResourceException when no bundle matches.
   */
  protected void updateResourceBundle(Locale locale)
  {
    if( locale != null )
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle", locale );
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle");
  }

  /**
   * Replaces the whole grid with a new nRow-by-nCol array, so earlier setValue edits are lost;
   * data needs at least nRow rows of nCol values or an ArrayIndexOutOfBoundsException is thrown.
   */
  public void populateCellData(int nCol, int nRow, double[][] data)
  {
    cellData = new Object[nRow][nCol];
    for (int row = 0; row < nRow; row++)
      for (int col = 0; col < nCol; col ++)
        cellData[row][col] = new Double(data[row][col]);
  }

  /**
   * Returns null; relational access is offered through this same object instead.
   */
  public CubeDataDirector createCubeDataDirector()
  {
    return null;
  }

  public RelationalDataDirector createRelationalDataDirector()
  {
    return this;
  }

  /**
   * Keeps one listener, replacing any earlier one, and tells it at once that data is available; a
   * null argument throws NullPointerException at the notify call.
   */
  public void addDataDirectorListener(DataDirectorListener l)
  {
    listener = l;
    listener.viewDataAvailable(
      new DataAvailableEvent(this, (RelationalDataAccess) this));
  }

  /**
   * Clears the listener only when the same instance is passed; any other argument is ignored.
   */
  public void removeDataDirectorListener(DataDirectorListener l)
  {
    if (listener == l) listener = null;
  }

  /**
   * edgeNumber is ignored and only slice decides: 1 loads the second table, 0 the first, each
   * followed by a change event; any other slice leaves the data unchanged yet still returns true.
   * A listener must have been added first, since both branches call it directly.
   */
  public boolean changeEdgeCurrentSlice( int edgeNumber, int slice )
    throws EdgeOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    if( slice == 1 )
    {
      currentPage = 1;
      populateCellData(columnCount, rowCount, defaultData2);
      listener.viewDataChanged(new DataChangedEvent( this, (RelationalDataAccess)this,
                                                        true, true, true, true ));
    }
    else if( slice == 0 )
    {
      currentPage = 0;
      populateCellData(columnCount, rowCount, defaultData1);
      listener.viewDataChanged(new DataChangedEvent( this, (RelationalDataAccess)this,
                                                        true, false, false, true ));
    }
    return true;
  }

  public boolean changeEdgeCurrentHPos( int hEdgeNumber, int[] hPos,
                                        int horizontalLayer ) 
                        throws EdgeOutOfRangeException, LayerOutOfRangeException,
                        SliceOutOfRangeException, DataDirectorException
  {
    // The entry of hPos at horizontalLayer is used as the slice; a null or too-short hPos, or any
    // failure while switching, becomes a false return.
    try { return changeEdgeCurrentSlice(hEdgeNumber, hPos[horizontalLayer]); }
    catch (Exception e) { return false; } 
  }

  // Edges: 0 = column, 1 = row, 2 = page
  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
  {
    switch(edge)
    {
    case 1:
      return rowCount;
    case 0:
      return columnCount;
    case 2:
      return pageCount;
    }
    // Unknown edge numbers give 0 rather than an exception.
    return 0;
  }

  public int getEdgeCount()
  {
    return 3;
  }

  /**
   * Bounds are checked before fieldName, so bad indices throw even for constant fields, and a null
   * fieldName throws NullPointerException. Names not matched below, such as "dataUnformatted" and
   * "value", fall through to the stored cell.
   */
  public Object getValue(int row, int column, String fieldName)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    if( (row<0)||(row>=rowCount) )
      throw new RowOutOfRangeException(row, rowCount);
    if( (column<0)||(column>=columnCount) )
      throw new ColumnOutOfRangeException(column, columnCount);

    if( fieldName.equals("dataRatio") )
      return new Integer(0);
    if( fieldName.equals("dataGroupSort") )
      return new Integer(0);
    if( fieldName.equals("dataViewFormat") ||
        fieldName.equals("dataViewStyle") ||
        fieldName.equals("dataFormatted") ||
        fieldName.equals("dataAnnotation") )
      return null;
    if( fieldName.equals("dataIsTotal") )
      return new Boolean(false);
      // On page one, row 0 and column 2 give 38.0 unless the cell was edited.
      return cellData[row][column];
  }

  /**
   * Converts the new value to the class of the current value through that class's static
   * valueOf(String), so "12" becomes Double 12.0 when the cell holds a Double. A null current
   * value, a non-String value or a failing conversion leaves the value as given. The cell is
   * always overwritten and true returned; fieldName only changes which current value guides the
   * conversion.
   */
  public boolean setValue(Object value, int row, int column, String fieldName)
         throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    if( (row<0)||(row>=rowCount) )
      throw new RowOutOfRangeException(row, rowCount);
    if( (column<0)||(column>=columnCount) )
      throw new ColumnOutOfRangeException(column, columnCount);

    Object o = getValue(row, column, fieldName);
    if( o != null )
      {
      try{
        // Convert the value to the type of the current cell value
        Class cls = o.getClass();
        Method m = cls.getMethod( "valueOf", new Class[] { String.class } );
        Object prms[] = new Object[1];
        prms[0] = value;
        value = m.invoke(null, prms);
      } catch(Exception e) { ; }
    }
    cellData[row][column] = value;
    return true;
  }

  /**
   * fieldName is ignored; each known edge returns its label after a range check, and an unknown
   * edge returns null.
   */
  public Object getSliceLabel(int edge,int slice, String fieldName)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    switch(edge)
    {
    case 1:
      if( (slice<0)||(slice>=rowCount) )
        throw new SliceOutOfRangeException(slice, rowCount);
      else 
        return rowLabels[slice];
    case 0:
      if( (slice<0)||(slice>=columnCount) )
        throw new SliceOutOfRangeException(slice, columnCount);
      else 
        return columnLabels[slice];
    case 2:
      if( (slice<0)||(slice>=pageCount) )
        throw new SliceOutOfRangeException(slice, pageCount);
      else 
        return pageLabels[slice];
    }
    return null;
  }

  /**
   * Only the page edge has a selected slice; the other edges report 0, and layer is ignored.
   */
  public int getEdgeCurrentSlice(int edge,int layer)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    if( edge == 2 )
    {
      return currentPage;
    }
    return 0;
  }

  /**
   * Out-of-range indices are ignored; unlike changeEdgeCurrentSlice this only moves currentPage,
   * without reloading cells or notifying the listener.
   */
  public void setCurrentPage(long index)
  {
    if( (index < 0)||(index >= pageCount) ) 
    {
      return;
    }
    else
      currentPage = (int)index;
  }

  /**
   * Row and column edges report as many layers as they have slices (3 and 4), the page edge
   * reports one and unknown edges 0; constructSliceQDR loops over this count.
   */
  public int getLayerCount(int edge)
    throws EdgeOutOfRangeException
  {
    if( edge == 1 )
    {
      return rowCount;
    }
    else if( edge == 0 )
    {
      return columnCount;
    }
    else if( edge == 2 )
    {
      return 1;
    }
    return 0;
  }

  /**
   * Every layer reports one member, whatever the arguments.
   */
  public int getSliceMemberCount(int edge,int layer)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return 1;
  }

  /**
   * The constant fields are tested first; any other name, including "dimLongName", gets a
   * formatted name. The page edge fills baseEdgeDim with the page word and "1", and other edges
   * fill baseDim with the 1-based layer, so layer 0 supplies "1".
   */
  public Object getLayerMetadata(int edge, int layer, String fieldName)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    if( fieldName.equals("dimCanPivot") )
      return new Integer(1);
    if( fieldName.equals("dimIsMeasure") )
      return new Boolean(false);
    if( fieldName.equals("viewStyle") )
      return null;

    if( edge == 2 )
    {
      return MessageFormat.format( baseEdgeDim, new String[]{strPage, "1"} );
    } 
    
    return MessageFormat.format( baseDim, new String[]{String.valueOf(layer+1)} );
  }

  /**
   * drillState depends only on layer (0 gives 1, 1 gives 2, others 0). The name fields return the
   * edge's label for slice and ignore layer, so slice must lie within that edge's extent; an
   * unknown edge gives null.
   */
  public Object getMemberMetadata(int edge, int layer, int slice,
  	                                     String fieldName)
    throws EdgeOutOfRangeException, LayerOutOfRangeException,
           SliceOutOfRangeException
  {
    if( fieldName.equals("drillState") )
    {
      switch( layer )
      {
        case 0: return new Integer(1);
        case 1: return new Integer(2);
        default: return new Integer(0);
      }  
    }
    if( fieldName.equals("hierLevel") ||
        fieldName.equals("relIndent") )
    {
      return new Integer(0);
    }
    if( fieldName.equals("value")  || 
        fieldName.equals("displayName") ||
        fieldName.equals("longName") ||
        fieldName.equals("mediumName") ||
        fieldName.equals("shortName") )
    {
      String res = null;
      switch( edge )
      {
        case 0: res = columnLabels[slice]; break;
        case 1: res = rowLabels[slice]; break;
        case 2: res = pageLabels[slice]; break;
      }
      return res;
    }
    return null;
  }

  /**
   * Each member spans one slice.
   */
  public int getMemberExtent(int edge, int layer, int slice)
  {
    return 1;
  }

  public int getMemberDepth(int edge,int layer,int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException,
    SliceOutOfRangeException
  {
    return 1;
  }

  /**
   * Members start at the slice given, so intra maps to itself.
   */
  public int getMemberStartSlice(int edge, int layer, int intra)
    throws EdgeOutOfRangeException, LayerOutOfRangeException,
    SliceOutOfRangeException
  {
    return intra;
  }

  /**
   * Reports two siblings whatever the arguments, the same as pageCount here.
   */
  public int getMemberSiblingCount(int edge, int[] hPos, int layer)
         throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    return 2;
  }

  /**
   * Outside layer 0 with an hPos, joins the first position and hPosLayer, so hPos {1} with
   * hPosLayer 0 gives "1 # 0"; otherwise basePageMem is filled with hPosLayer.
   */
  public Object getMemberMetadata(int edge, int[] hPos, int memberLayer,
                                  int hPosLayer, String fieldName)
    throws EdgeOutOfRangeException, LayerOutOfRangeException,
           SliceOutOfRangeException
  {
    if( (memberLayer != 0)&&(hPos != null) )
    {
      return hPos[0] + " # " + hPosLayer;
    }
    return MessageFormat.format( basePageMem, new String[]{String.valueOf(hPosLayer)} );
  }

  /**
   * A new one-element array holding the current page is returned for any edge.
   */
  public int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException
  { 
    int[] current = new int[1]; 
    current[0] = currentPage;
    return current;
  }

  /**
   * The arguments are ignored; the position is always the current page.
   */
  public int[] getMemberHPos(int edge, int layer, int slice) 
               throws EdgeOutOfRangeException, LayerOutOfRangeException,
               SliceOutOfRangeException
  {
    int[] current = new int[1]; 
    current[0] = currentPage;
    return current;
  }

  /**
   * Page navigation walks positions {0} and {1}: a next position exists only from 0 and a previous
   * only from 1, and null means none or a non-page edge.
   */
  public int[] getNextHPos(int edge, int[] current) throws EdgeOutOfRangeException,
                           LayerOutOfRangeException, SliceOutOfRangeException
  {
    if( (edge == 2)&&(current[0]==0) )
    {
      int[] next = new int[1]; 
      next[0] = 1;
      return next;
    }
    return null;
  }

  public int[] getPrevHPos(int edge, int[] current) throws EdgeOutOfRangeException,
                           LayerOutOfRangeException, SliceOutOfRangeException
  {
    if( (edge == 2)&&(current[0]==1) )
    {
      int[] previous = new int[1]; 
      previous[0] = 0;
      return previous;
    }
    return null;
  }

  /**
   * Only the page edge has a first position, {0}; other edges return null.
   */
  public int[] getFirstHPos(int edge) throws EdgeOutOfRangeException
  {
    if (edge == 2)
    {
      int[] first = new int[1]; 
      first[0] = 0;
      return first;
    }
    else
      return null;
  }

  /**
   * Only the page edge has a last position, {1}, matching the two pages.
   */
  public int[] getLastHPos(int edge) throws EdgeOutOfRangeException
  {
    if (edge == 2)
    {
      int[] last = new int[1]; 
      last[0] = 1;
      return last;
    }
    else
      return null;
  }

  /**
   * Returns a new empty map on each call, while getSupportedDataMap names the data fields.
   */
  public DataMap getDataMap()
  {
    return new DataMap();
  }

  public DataMap getSupportedDataMap()
  {
    String[] list = { "dataUnformatted", "dataFormatted",
                      "dataRatio", "dataViewFormat",
                      "dataViewStyle",
                      "dataGroupSort", "dataAnnotation",
                      "value", "dataIsTotal"};
    return new DataMap( list );
  }

  public MetadataMap getSupportedMetadataMap()
  {
    String[] list = { "longName", "mediumName",
                      "shortName", 
                      "drillState", "viewStyle",
                      "value", 
                      "hierLevel", "relIndent", 
                      "date" };
    return new MetadataMap( list );
  }

  public LayerMetadataMap getSupportedLayerMetadataMap()
  {
    String[] list = { "dimLongName",
                      "dimMediumName", 
                      "dimShortName",
	                    "dimName", 
                      "dimCanPivot", 
	                    "dimIsMeasure",
                      "viewStyle" };
    return new LayerMetadataMap(list);
  }

  /**
   * member is ignored; getLayerMetadata answers "dimLongName" through its name-format branch, so
   * the QDR carries the layer's formatted name.
   */
  public QDR getLayerQDR(int edge, int layer, int member)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    String pageID = getLayerMetadata(edge, layer, "dimLongName").toString();
    // Construct necessary QDR objects
    return new QDR(null, pageID, (String)null);
  }

  /**
   * member is ignored, and layer is passed on as the slice index.
   */
  public QDR getSliceQDR(int rowCol, int layer, int member)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return constructSliceQDR(rowCol, layer);
  }

  /**
   * Builds ";dim:member" pairs for every layer of the edge, each starting with ";", so column
   * slice 0 (4 layers) gives four pairs. A failed count leaves 0 layers and an empty string, and a
   * failed lookup leaves that dimension or member empty.
   */
  protected QDR constructSliceQDR(int rowCol, int slice)
  {
     QDR sliceQDR = null;
     String sliceQDRStr = "";
     int layerCount = 0;

     try{ layerCount = getLayerCount(rowCol); }catch(DataException e) {}

     // Every pair carries the same member label, because getMemberMetadata ignores layer for name
     // fields.
     for( int j=0; j<layerCount; j++)
     {
       String dom = "";
       try{ dom = getLayerMetadata( rowCol, j, "dimLongName").toString(); }
       catch( DataException de )
       {
       }
       String mem = "";
       try{ mem = getMemberMetadata(rowCol, j, slice, "longName").toString(); }
       catch( DataException de )
       {
       }
       // Construct (d1:m1;d2:m2...) string
       sliceQDRStr += ";" + dom.toString() + ":" + mem.toString();
     }
     sliceQDR = new QDR(null,sliceQDRStr);
     return sliceQDR;
  }

  /**
   * Set by addDataDirectorListener; null before that and after a matching remove.
   */
  protected DataDirectorListener listener;
}
