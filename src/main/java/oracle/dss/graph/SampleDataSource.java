/*
 * Supplies a fixed, in-memory sample data set to a Graph through the cube and relational data
 * director/access interfaces, so the graph can draw before any real data is bound.
 * setSampleDataSource reads the graph's current type, picks a row count, column count and one of
 * the built-in double arrays, then copies that block into cellData and builds row and column
 * labels from localized resource strings. The query methods (getValue, getSliceLabel,
 * getEdgeExtent and the metadata calls) all read this shared state. Edge 0 holds the columns
 * (groups), edge 1 the rows (series), and edge 2 holds two pages. Changing the page or locale
 * notifies the single registered listener.
 */
package oracle.dss.graph;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataAccess;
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

/**
 * Sample data source that supplies the graph with built-in data.
 * It is an implementation of <code>DataSource</code> 
 * and provides the minimal data needed by
 * the graph viewer.
 */
public class SampleDataSource extends DataAccessAdapter
implements CubeDataDirector, CubeDataAccess, RelationalDataDirector,
           RelationalDataAccess, DataSource
{
  /** Default data **/
  protected double[][] defaultData1 =
  {
    { 42., 34. },
    { 55., 30. },
    { 36., 50. },
    { 22., 46. },
    { 25., 18. },
  };
  
  /**
   * A single row holding five consecutive runs of three values, one run per group label written by
   * initGroups5_3.
   */
  protected double[][] highLowCloseData =  {{75., 45., 55., 
                                           80., 60., 68., 
                                           58., 38., 48., 
                                           65., 50., 55., 
                                           25., 10., 18.}};

  /**
   * A single row holding five runs of four values, matching the 5 * 4 column count and
   * initGroups5_4 labels used for this data.
   */
  protected double[][] highLowCloseVolumeData = {{65., 45., 40., 15000., 
                                                70., 50., 53., 14000., 
                                                63., 35., 45., 13000., 
                                                75., 53., 60., 16000., 
                                                25., 10., 15., 17000.}};
  
  /**
   * A single row holding five runs of four values, read as 20 columns together with initGroups5_4
   * labels.
   */
  protected double[][] openHiLoCloseData =  {{47., 65., 43., 51., 
                                            65., 80., 55., 60., 
                                            45., 45., 30., 34., 
                                            75., 77., 45., 71., 
                                            85., 85., 65., 76.}};
  
  /**
   * A single row holding five runs of five values, the widest sample; its 25 columns use every
   * slot of strGroupArray.
   */
  protected double[][] openHiLoCloseVolumeData = {{37., 55., 33., 53. ,13000., 
                                                 55., 77., 45., 75. ,14000.,
                                                 25., 50., 23., 45. ,15000., 
                                                 65., 87., 55., 85. ,11000., 
                                                 45., 75., 43., 66. ,10000.}};
  
  /**
   * A single row holding five runs of two values, read with initGroups5_2 labels.
   */
  protected double[][] openCloseData =  {{52., 70., 
                                        60., 80., 
                                        65., 85., 
                                        55., 70., 
                                        58., 70.}};
  
  /**
   * A single row holding five runs of three values, read as 5 * 3 columns.
   */
  protected double[][] openCloseVolumeData = {{32., 60., 13000., 
                                             40., 60., 11000., 
                                             45., 65., 14000., 
                                             35., 55., 15000., 
                                             38., 58., 9000.}};
  
  /**
   * Four rows of nine values; all nine columns are read for the bubble types.
   */
  protected double[][] bubbleData = {{ 15., 25., 5., 25. ,30, 12, 25, 45, 12},
                                   { 15., 15., 8., 20. ,35, 14, 40, 55, 35},
                                   { 10., 10., 8., 18. ,55, 10, 40, 50, 18},
                                   { 8., 20., 6., 11. ,30, 8, 30, 40, 15}};
  
  /**
   * Four rows of six values, read in full for scatter and polar types.
   */
  protected double[][] scatterPolarData = {{ 15., 15., 25., 43. ,25,25},
                                         { 25., 15., 55., 45. ,57,47},
                                         { 17., 36., 32., 52. ,26, 28},
                                         { 38., 22., 43., 43. ,58, 36}};
                                   
  protected double[][] paretoData = {{ 55., 43., 32., 21. ,9.}};                                 
  
  /**
   * Only the first five of the eight columns are read, because the surface case sets columnCount
   * to 5.
   */
  protected double[][] threedSurfaceData = {{ 42., 50., 38., 46. ,55,35,32, 45},
                                          { 26., 34., 22., 30. ,38,40,25, 30},
                                          { 10., 18., 6., 14. ,18,9,19, 20}};
  
  /**
   * Only the first four of the six columns are read, since the area/ribbon case sets columnCount
   * to 4.
   */
  protected double[][] threedAreaRibbonData = {{ 42., 50., 38., 46. ,55, 40},
                                             { 26., 34., 22., 30. ,40, 28},
                                             { 10., 18., 6., 14. ,20, 13}};
  
  /**
   * Read as 5 x 5 for the line and area types, or as the top-left 2 x 4 block for the split
   * dual-axis line types.
   */
  protected double[][] lineData =  {{74., 62., 70., 76. ,66},
                                  {50., 38., 46., 54. ,42},
                                  {34., 22., 30., 32. ,26},
                                  {18., 6., 14., 22. ,10},
                                  {3., 2., 3., 3. ,2}};
  /**
   * Read as 3 x 4 by default, or as its first two rows for the split dual-axis bar and area types.
   */
  protected double[][] defaultData2 =  {{ 42., 50., 38., 46.},
                                      { 26., 34., 22., 30.},
                                      { 10., 18., 6., 14.}};
  
  /**
   * Points at whichever sample array the current graph type chose; cellData holds the working copy
   * taken from it.
   */
  protected double[][] defaultDataCommon;
  /**
   * Only one listener is held; adding another replaces it.
   */
  protected DataDirectorListener listener;
  protected int rowCount;
  protected int columnCount;
  protected int pageCount;
  /**
   * Either 0 or 1; on page 1 getValue adds 10 to every stored number.
   */
  protected int currentPage;
  /**
   * Boxed working values, indexed [row][column]; setValue writes here, so edits last until the
   * next reload by setSampleDataSource.
   */
  private Object cellData[][];
  protected String [] rowLabels;
  protected String [] columnLabels;
  protected String [] pageLabels;
  private Locale loc = null;
  protected ResourceBundle rBundle = null;
  protected ResourceBundle rBundle1 = null;
  protected Graph m_graph = null;
  /**
   * Starts at -1 so that the first setSampleDataSource call sees a different type and loads data,
   * unless the graph itself reports -1.
   */
  protected int m_graphType = -1;
  /**
   * Sized 25, the largest column count any graph type uses (5 * 5), since populateColumnLabels
   * reads the first columnCount entries.
   */
  protected String [] strGroupArray = new java.lang.String[25];
  /**
   * Sized 5, matching the largest row count any graph type uses.
   */
  protected String [] strSeriesArray = new java.lang.String[5];
  private String baseEdgeDim = null;
  private String baseDim = null;
  private String basePageMem = null;
  private String strPage = null;
  /**
   * Forces setSampleDataSource to reload and notify the listener even when the graph type has not
   * changed.
   */
  private boolean localeChanged = false;
  
  /**
   * Constructs an instance to be used as a data source for the graph.
   * @param gr    <code>Graph</code> that will use the data provided.
   */
  public SampleDataSource(Graph gr) 
  {
    // The bundles must be loaded first, because the page and dimension strings below are read from
    // rBundle1.
    updateResourceBundle(gr.getLocale());
    m_graph = gr;
    strPage = rBundle1.getString("Page");
    baseEdgeDim = rBundle1.getString("LDSEdgeDim");
    baseDim = rBundle1.getString("LDSDim");
    basePageMem = rBundle1.getString("LDSPageMem");
    
    // Two pages are fixed here; the HPos navigation methods below hard-code the same positions 0
    // and 1.
    pageCount = 2;
    currentPage = 0;
    pageLabels = new java.lang.String[pageCount];
    
    for (int i = 0; i < pageCount; i++)
    {
      Integer I1 = new Integer(i+1);
      // For i = 0 this gives the localized page word followed by " 1".
      pageLabels[i] = strPage + " " + I1.toString();
    }
    
    // Loads the sample data for the graph's current type; m_graph must be set before this call
    // because the type is read from it.
    setSampleDataSource();
  }

  /**
   * Sets the locale and reloads the sample labels.
   * @param pl the locale to set
   */
  public void setLocale(Locale pl)
  {
    // Unlike the constructor, this stores the locale, so getLocale returns null until this method
    // is called.
    this.loc = pl;
    updateResourceBundle(pl);
    localeChanged = true;
    // Because localeChanged is now true, the reload runs even with an unchanged graph type and
    // ends by notifying the listener.
    setSampleDataSource();
  }

  /**
   * @return the locale
   */
  public Locale getLocale()
  {
    return loc;
  }
  
  /**
   * rBundle supplies group and series labels, rBundle1 the page word and the dimension patterns; a
   * null locale falls back to the default locale lookup.
   */
  protected void updateResourceBundle(Locale loc)
  {
    if(loc != null)
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle", loc);
      rBundle1 = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle", loc);
    }
    else
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle");
      rBundle1 = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle");
    }
  }

  /**
   * Copies the top-left nr x nc block of dar into boxed Doubles, so dar must have at least nr rows
   * of at least nc values each.
   */
  public void populateCellData(int nc, int nr, double [][] dar)
  {
    cellData = new Object[nr][nc];

    for(int i=0; i<nr; ++i)
    {  
      for(int j=0; j<nc; ++j)
      {
        cellData[i][j] = new Double(dar[i][j]);
      }
    }
  }

  /**
   * Series labels come from strSeriesArray, which initGroupAndSeriesArrays fills; r must not
   * exceed its five slots.
   */
  protected void populateRowLabels(int r)
  {
    rowLabels = new java.lang.String[r];
    for (int i=0; i<r; i++)
    {
      rowLabels[i] = strSeriesArray[i];
    }
  }

  /**
   * Reads the first cols group labels; cols must not exceed the 25 slots of strGroupArray.
   */
  protected void populateColumnLabels(int cols)
  {
    columnLabels = new java.lang.String[cols];
    for (int i=0; i<cols; i++)
    {
      columnLabels[i] = strGroupArray[i];
    }
  }

  public CubeDataDirector createCubeDataDirector()
  {
    return this;
  }

  public RelationalDataDirector createRelationalDataDirector()
  {
    return this;
  }

  /**
   * The new listener is told at once that data is available, with this object as both source and
   * director.
   */
  public void addDataDirectorListener(DataDirectorListener dl)
  {
    listener = dl;
    listener.viewDataAvailable(new DataAvailableEvent(this, this));
    
  }

  /**
   * Clears the listener only when it is the same instance that was added; any other argument is
   * ignored.
   */
  public void removeDataDirectorListener(DataDirectorListener dl)
  {
    if(listener == dl)
    {
      listener = null;
    }
    
  }

  /**
   * Slice 1 selects the second page and slice 0 the first, each firing a change event; any other
   * slice changes nothing yet still returns true. A listener must already be registered.
   */
  public boolean changeEdgeCurrentSlice(int edge, int slice)
  throws EdgeOutOfRangeException, SliceOutOfRangeException,
         DataDirectorException
  {
    if(slice == 1)
    {
      currentPage = 1;
      listener.viewDataChanged(new DataChangedEvent
                               (this, this, true, true, true, true));
    }
    else if(slice == 0)
    {
      currentPage = 0;
      listener.viewDataChanged(new DataChangedEvent
                               (this, this, true, false, false, true));
    }

    return true;
  }

  /**
   * The slice is taken from hPos at the given layer; any exception, such as a bad index or a
   * missing listener, is turned into a false result.
   */
  public boolean changeEdgeCurrentHPos(int edge, int hPos[], int layer)
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException, DataDirectorException
  {
    boolean bRet = false;
    try
    {
      bRet = changeEdgeCurrentSlice(edge, hPos[layer]);
    }
    catch(Exception ex)
    {
      bRet = false;
    }
    return bRet;
  }

  public int getEdgeExtent(int edge)
  throws EdgeOutOfRangeException
  {
    // Reloading here lets a graph-type change take effect when the graph asks for sizes; it
    // returns at once if the type and locale are unchanged.
    setSampleDataSource();
    switch(edge)
    {
      case 0:
        return columnCount;
      case 1:
        return rowCount;
      case 2:
        return pageCount;
    }
    // Any edge outside 0 to 2 reports an extent of zero.
    return 0;
  }

  public int getEdgeCount()
  {
    return 3;
  }

  public Object getValue(int row, int col, String dataMask)
  throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    Object objRet = null;

    // Bounds are checked before the mask, so an out-of-range cell throws even for masks that would
    // return null.
    if((row < 0) || (row >= rowCount))
    {
      throw new RowOutOfRangeException(row, rowCount);
    }

    if((col < 0) || (col >= columnCount))
    {
      throw new ColumnOutOfRangeException(col, columnCount);
    }
    // Ratio and group-sort masks get a constant 0, and the formatting masks get null; every other
    // mask falls through to the numeric cell.
    if(dataMask.equals("dataRatio"))
    {
      return new Integer(0);
    }
    if(dataMask.equals("dataGroupSort"))
    {
      return new Integer(0);
    }
    if(dataMask.equals("dataViewFormat") ||
       dataMask.equals("dataViewStyle")||
       dataMask.equals("dataFormatted") ||
       dataMask.equals("dataAnnotation"))
    {
      return null;
    }
    // the second page shows the same data shifted by 10
    if(currentPage == 1)
    {
      // For example, row 0 column 0 of defaultData1 holds 42, so page 1 returns 52. The stored
      // cell is never changed by this shift.
      objRet = new Double(((Double)cellData[row][col]).doubleValue() + 10);
    }
    else
      objRet = cellData[row][col];

    return objRet;
  }

  public boolean setValue(Object value, int row, int col, String dataMask)
  throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    if((row < 0) || (row >= rowCount))
    {
      throw new RowOutOfRangeException(row, rowCount);
    }

    if((col < 0) || (col >= columnCount))
    {
      throw new ColumnOutOfRangeException(col, columnCount);
    }

    // Uses the current value's class to convert the new one. If that value is null (for example,
    // for a formatting mask), or value cannot be passed to its valueOf(String), value is stored
    // unchanged only when it already has the current value's class; otherwise nothing is stored
    // and false is returned.
    Object oOld = getValue(row, col, dataMask);
    Object oNew = value;
    // convert the new value to the type of the current one where possible
    try
    {
      java.lang.reflect.Method m = oOld.getClass().getMethod(
        "valueOf", 
        new Class<?>[]{String.class});
      oNew = m.invoke(null, new Object[]{value});
    }
    catch(Exception ex)
    {
      if (oOld == null || !oOld.getClass().isInstance(value))
        return false;
    }
    
    // The raw cell is written with no page offset, so while page 1 is current a later getValue
    // returns this value plus 10.
    cellData[row][col] = oNew;
    
    return true;
  }

  /**
   * Labels come from the arrays built by the last reload; edges outside 0 to 2 return null instead
   * of throwing.
   */
  public Object getSliceLabel(int edge, int slice, String attrib)
  throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    switch(edge)
    {
      case 0:
      {
        if((slice < 0) || (slice >= columnCount))
        {
          throw new SliceOutOfRangeException(slice, columnCount);
        }
        return columnLabels[slice];
      }
      case 1:
      {
        if((slice < 0) || (slice >= rowCount))
        {
          throw new SliceOutOfRangeException(slice, rowCount);
        }
        return rowLabels[slice];
      }
      case 2:
      {
        if((slice < 0) || (slice >= pageCount))
        {
          throw new SliceOutOfRangeException(slice, pageCount);
        }
        return pageLabels[slice];
      }
      
      default:
      {
        return null;
      }
    }
  }

  /**
   * Only the page edge tracks a current slice; edges 0 and 1 always report slice 0.
   */
  public int getEdgeCurrentSlice(int edge, int index)
  throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    if(edge == 2)
    {
      return currentPage;
    }

    return 0;
  }
  
  /**
   * Out-of-range pages are ignored silently, and unlike changeEdgeCurrentSlice no event is sent to
   * the listener.
   */
  public void setCurrentPage(long cp)
  {
    if ( cp < 0 || cp >= pageCount) return;
    currentPage = (int)cp;
  }
  
  /**
   * Each edge has a single layer, which constructSliceQDR relies on for its loop count.
   */
  public int getLayerCount(int edge)
  throws EdgeOutOfRangeException
  {
    return 1;
  }

  public int getSliceMemberCount(int edge, int slice)
  throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return 1;
  }

  /**
   * The pivot flag is 1 and viewStyle is null; every other mask, including the name masks, returns
   * a string formatted from an rBundle1 pattern.
   */
  public Object getLayerMetadata(int edge, int layer, String dmask)
  throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    if(dmask.equals("dimCanPivot"))
    {
      return new Integer(1);
    }
    if(dmask.equals("viewStyle"))
    {
      return null;
    }
    if ( edge  == 2)
    {
      // The page edge fills its pattern with the page word and "1"; other edges pass only the
      // layer number plus one, so layer 0 gives "1".
      return MessageFormat.format(baseEdgeDim,
                                  new String[]{strPage, "1"});
    }
    else
    {
      return MessageFormat.format(baseDim,
                                  new String[]{String.valueOf(layer+1)});
    }

  }

  public Object getMemberMetadata(int edge, int layer,
                                  int slice, String dmask)
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    // Level and indent both return the slice index itself, so slice 3 reports level 3.
    if(dmask.equals("hierLevel") ||
       dmask.equals("relIndent"))
    {
      Integer I1 = new Integer(slice);
      return I1;
    }

    if((dmask.equals("value")) ||
        (dmask.equals("displayName")) ||
        (dmask.equals("longName")) ||
        (dmask.equals("mediumName")) ||
        (dmask.equals("shortName")))
    {
      // The slice is not checked here, so the caller must keep it within the extent of the edge.
      String strMember = null;
      switch(edge)
      {
        case 0:
          strMember = columnLabels[slice];
          break;
        case 1:
          strMember = rowLabels[slice];
          break;
        case 2:
          strMember = pageLabels[slice];
          break;
      }

      // Stays null for edges outside 0 to 2.
      return strMember;
    }
    return null;
  }

  public int getMemberExtent(int edge, int layer, int slice)
  {
    return 1;
  }

  public int getMemberDepth(int edge, int layer, int slice)
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    return 1;
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    return slice;
  }

  public void setOutline(boolean showall)
  throws DataDirectorException
  {
    listener.viewDataChanged(new DataChangedEvent
                             (this, this, true, true, true, true));
  }

  public boolean isOutline()
  {
    return false;
  }

  public int getMemberSiblingCount(int edge, int hPos[], int member)
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    // Matches the two pages on the page edge.
    return 2;
  }

  public Object getMemberMetadata(int edge, int hPos[], int member, 
                                            int mem, String dmask)
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    // The first member, or a missing position, gets the page-member pattern with mem + 1;
    // otherwise a position {1} and mem 3 give "1 # 3".
    if(member == 0 || hPos == null) 
      return MessageFormat.format(basePageMem,
                                  new String[]{String.valueOf(mem+1)});
    else
      return hPos[0] + " # " + mem;
  }

  /**
   * Returns the current page whatever edge is asked.
   */
  public int[] getEdgeCurrentHPos(int edge)
  throws EdgeOutOfRangeException
  {
    return new int[] {currentPage};
  }
  
  public int[] getMemberHPos(int edge, int layer, int mem)
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    return new int[] {currentPage};
  }

  /**
   * The next position after hPos, null on the last page or on any edge other than 2.
   */
  public int[] getNextHPos(int edge, int hPos[])
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    if(edge == 2 && hPos[0] == 0)
      return new int[] {1};
    return null;
  }

  public int[] getPrevHPos(int edge, int hPos[])
  throws EdgeOutOfRangeException, LayerOutOfRangeException,
         SliceOutOfRangeException
  {
    // Mirrors getNextHPos: only position 1 on edge 2 has a predecessor, which is 0.
    if(edge == 2 && hPos[0] == 1)
      return new int[] {0};
    return null;
  }

  public int[] getFirstHPos(int edge)
  throws EdgeOutOfRangeException
  {
    // Only the page edge supports positions, running from 0 to 1.
    if ( edge == 2 )
       return new int[] {0};
    return null;
  }

  public int[] getLastHPos(int edge)
  throws EdgeOutOfRangeException   
  {
    if(edge == 2 )
      return new int[] {1};
    return null;
  }
  
  public DataMap getDataMap()
  {
    return new DataMap();
  }
  
  /**
   * Lists the data masks the graph may request; getValue answers the ones outside its special
   * cases with the numeric cell.
   */
  public DataMap getSupportedDataMap()
  {
    String [] aMask =    {"dataUnformatted",                               
                         "dataFormatted",
                         "dataRatio",
                         "dataViewFormat",
                         "dataViewStyle",
                         "dataGroupSort",
                         "dataAnnotation",
                         "value"};
    return new DataMap(aMask);
  }
  
  public MetadataMap getSupportedMetadataMap()
  {
    String [] aMask =    {"longName",
                         "mediumName",
                         "shortName",
                         "drillState",
                         "viewStyle",
                         "value",
                         "hierLevel",
                         "relIndent",
                         "date"};
    return new MetadataMap(aMask);                       
  }
  
  public LayerMetadataMap getSupportedLayerMetadataMap()
  {
    String [] aMask =    {"dimLongName",
                         "dimMediumName",
                         "dimShortName",
                         "dimName",
                         "dimCanPivot",
                         "viewStyle"};
    return new LayerMetadataMap(aMask);                       
  }
   
  public QDR getLayerQDR(int edge, int layer, int index)
    throws EdgeOutOfRangeException,
      LayerOutOfRangeException
  {
    // construct a QDR from the long members
    String dimLongName = (getLayerMetadata(edge, layer, "dimLongName")).toString();
    return new QDR(null, dimLongName, (String)null);
  }
  
  public QDR getSliceQDR(int edge, int slice, int index)
    throws EdgeOutOfRangeException,
      SliceOutOfRangeException
  {
    return constructSliceQDR(edge, slice);
  }
  
  /**
   * Builds a string of ";layer:member" pairs, one pair per layer; with one layer, edge 1 slice 0
   * gives ";" plus the dimension name, ":" and the first row label.
   */
  protected QDR constructSliceQDR(int edge, int slice)
  {
    Object layerName = null;
    Object memberName = null;
    String rowQDR = "";
    int count = 0;
    try
    {
      // If the layer count cannot be read, count stays 0 and the QDR is built from an empty
      // string.
      count = getLayerCount(edge);
    }
    catch (DataException exception)
    {}
    for (int i = 0; i < count; i++)
    {
      // try getting the long names, falling back to blanks if that fails
      try
      {
        layerName = getLayerMetadata(edge, i, "dimLongName");
        layerName = layerName.toString();
      } catch (DataException de)
      {
        layerName = "";
      }
      try
      {
        memberName = getMemberMetadata(edge, i, slice, "longName");
        memberName = memberName.toString();
      } catch (DataException de)
      {
        memberName = "";
      }
      rowQDR = rowQDR + ";" + layerName.toString() + ":" + memberName.toString();
    }
    return new QDR(null, rowQDR);
  }
  
  /**
   * Reloads only when the graph type differs from the last one seen or the locale has changed;
   * otherwise cells keep any setValue edits.
   */
  public void setSampleDataSource()
  {
    if (m_graphType != m_graph.getGraphType())
    {
      m_graphType =  m_graph.getGraphType();
    }
    else
    {
      if (!localeChanged) return;
    }
  
    // pick the sample dimensions and data for the current graph type
    switch (m_graphType)
    {
      // Each case fills the label arrays first, then sets the dimensions that populateCellData and
      // the label methods read after the switch.
      case Graph.THREED_AREA_SERIES:
      case Graph.THREED_RIBBON_SERIES:
        initGroupAndSeriesArrays();
        rowCount = 3;
        columnCount = 4;
        defaultDataCommon = threedAreaRibbonData;
        break;
  
      case Graph.THREED_SURFACE:
        initGroupAndSeriesArrays();
        rowCount = 3;
        columnCount = 5;
        defaultDataCommon = threedSurfaceData;
        break;
           
      case Graph.BAR_VERT_CLUST:
      case Graph.BAR_VERT_STACK:
      case Graph.BAR_VERT_CLUST2Y:
      case Graph.BAR_VERT_STACK2Y:
      case Graph.BAR_VERT_PERCENT:
      case Graph.BAR_HORIZ_CLUST:
      case Graph.BAR_HORIZ_STACK:
      case Graph.BAR_HORIZ_CLUST_2Y:
      case Graph.BAR_HORIZ_STACK_2Y:
      case Graph.BAR_HORIZ_PERCENT:
      case Graph.PIE:
      case Graph.RING:
      case Graph.PIE_MULTI:
      case Graph.RING_MULTI:
        initGroupAndSeriesArrays();
        rowCount = 5;
        columnCount = 2;
        defaultDataCommon = defaultData1;
        break;
  
      case Graph.BAR_VERT_CLUST_SPLIT2Y:
      case Graph.BAR_VERT_STACK_SPLIT2Y:
      case Graph.BAR_HORIZ_CLUST_SPLIT2Y:
      case Graph.BAR_HORIZ_STACK_SPLIT2Y:
      case Graph.AREA_VERT_ABS_SPLIT2Y:
      case Graph.AREA_VERT_STACK_SPLIT2Y:
      case Graph.AREA_HORIZ_ABS_SPLIT2Y:
      case Graph.AREA_HORIZ_STACK_SPLIT2Y:
        initGroupAndSeriesArrays();
        rowCount = 2;
        columnCount = 4;
        defaultDataCommon = defaultData2;
        break;
                 
      case Graph.AREA_VERT_ABS:
      case Graph.AREA_VERT_STACK:
      case Graph.AREA_VERT_PERCENT:
      case Graph.LINE_VERT_ABS:
      case Graph.LINE_VERT_STACK:
      case Graph.LINE_VERT_ABS_2Y:
      case Graph.LINE_VERT_STACK_2Y:
      case Graph.LINE_VERT_PERCENT:
      case Graph.LINE_HORIZ_ABS:
      case Graph.LINE_HORIZ_STACK:
      case Graph.LINE_HORIZ_ABS_2Y:
      case Graph.LINE_HORIZ_STACK_2Y:
      case Graph.LINE_HORIZ_PERCENT:
      case Graph.RADAR_LINE:
        initGroupAndSeriesArrays();
        rowCount = 5;
        columnCount = 5;
        defaultDataCommon = lineData;
        break;
  
      case Graph.LINE_VERT_ABS_SPLIT2Y:
      case Graph.LINE_VERT_STACK_SPLIT2Y:
      case Graph.LINE_HORIZ_ABS_SPLIT2Y:
      case Graph.LINE_HORIZ_STACK_SPLIT2Y:
        initGroupAndSeriesArrays();
        rowCount = 2;
        columnCount = 4;
        defaultDataCommon = lineData;
        break;
  
      case Graph.SCATTER:
      case Graph.SCATTER_2Y:
      case Graph.SCATTER_LABELS:
      case Graph.SCATTER_LABELS_2Y:
      case Graph.POLAR:
        initGroupAndSeriesArrays();
        rowCount = 4;
        columnCount = 6;
        defaultDataCommon = scatterPolarData;
        break;
  
      case Graph.STOCK_OHLC_CANDLE:
      case Graph.STOCK_OPEN_HILO_CLOSE:
        initGroups5_4();
        rowCount = 1;
        // Column count is groups times values per group: five groups of four values give 20
        // columns, matching the 20 labels from initGroups5_4.
        columnCount = 5 * 4;
        defaultDataCommon = openHiLoCloseData;
        break;
  
      case Graph.STOCK_OHLC_CANDLE_VOLUME:
      case Graph.STOCK_VOLUME:
        initGroups5_5();
        rowCount = 1;
        columnCount = 5 * 5;
        defaultDataCommon = openHiLoCloseVolumeData;
        break;
  
      case Graph.STOCK_CANDLE:
        initGroups5_2();
        rowCount = 1;
        columnCount = 5 * 2;
        defaultDataCommon = openCloseData;
        break;
  
      case Graph.STOCK_HILO_CLOSE:
        initGroups5_3();
        rowCount = 1;
        columnCount = 5 * 3;
        defaultDataCommon = highLowCloseData;
        break;
  
      case Graph.STOCK_CANDLE_VOLUME:
        initGroups5_3();
        rowCount = 1;
        columnCount = 5 * 3;
        defaultDataCommon = openCloseVolumeData;
        break;
  
      case Graph.STOCK_HILO_CLOSE_VOLUME:
        initGroups5_4();
        rowCount = 1;
        columnCount = 5 * 4;
        defaultDataCommon = highLowCloseVolumeData;
        break;
  
      case Graph.BUBBLE:
      case Graph.BUBBLE_LABELS:
      case Graph.BUBBLE_2Y:
      case Graph.BUBBLE_LABELS_2Y:
        initGroupAndSeriesArrays();
        rowCount = 4;
        columnCount = 9;
        defaultDataCommon = bubbleData;
        break;
  
      case Graph.PARETO:
        initGroupAndSeriesArrays();
        rowCount = 1;
        columnCount = 5;
        defaultDataCommon = paretoData;
        break;
  
      default:
      {
        initGroupAndSeriesArrays();
        rowCount = 3;
        columnCount = 4;
        defaultDataCommon = defaultData2;
        break;
      }
    } 
    
    populateCellData(columnCount, rowCount, defaultDataCommon);
    populateRowLabels(rowCount);
    populateColumnLabels(columnCount);
    // A locale change notifies the listener once and clears the flag, so the next call reloads
    // only if the graph type changes.
    if (localeChanged)
    {
      if (listener != null)
        listener.viewDataChanged(new DataChangedEvent
                               (this, this, true, true, true, true));
      localeChanged = false;
    }
    else if(m_graph.getDataSource() == this)
    {
      // Called only when the graph is already bound to this source and the reload came from a
      // graph-type change.
      m_graph.saveDrillState();
    }
    
  }
    
  /**
   * Repeats each of five group labels twice, giving ten labels for the two-value stock layout.
   */
  protected void initGroups5_2()
  {
    strGroupArray[0] = rBundle.getString("Group A");
    strGroupArray[1] = rBundle.getString("Group A");      
  
    strGroupArray[2] = rBundle.getString("Group B");
    strGroupArray[3] = rBundle.getString("Group B");
    
    strGroupArray[4] = rBundle.getString("Group C");
    strGroupArray[5] = rBundle.getString("Group C");
    
    strGroupArray[6] = rBundle.getString("Group D");
    strGroupArray[7] = rBundle.getString("Group D");
    
    strGroupArray[8] = rBundle.getString("Group E");
    strGroupArray[9] = rBundle.getString("Group E");      
  }
  
  /**
   * Repeats each of five group labels three times, filling slots 0 to 14.
   */
  protected void initGroups5_3()
  {
    strGroupArray[0] = rBundle.getString("Group A");
    strGroupArray[1] = rBundle.getString("Group A");      
    strGroupArray[2] = rBundle.getString("Group A");
  
    strGroupArray[3] = rBundle.getString("Group B");
    strGroupArray[4] = rBundle.getString("Group B");
    strGroupArray[5] = rBundle.getString("Group B");
    
    strGroupArray[6] = rBundle.getString("Group C");
    strGroupArray[7] = rBundle.getString("Group C");
    strGroupArray[8] = rBundle.getString("Group C");
    
    strGroupArray[9] = rBundle.getString("Group D");
    strGroupArray[10] = rBundle.getString("Group D");      
    strGroupArray[11] = rBundle.getString("Group D");
  
    strGroupArray[12] = rBundle.getString("Group E");
    strGroupArray[13] = rBundle.getString("Group E");
    strGroupArray[14] = rBundle.getString("Group E");
  }
  
  /**
   * Repeats each of five group labels four times, filling slots 0 to 19.
   */
  protected void initGroups5_4()
  {
    strGroupArray[0] = rBundle.getString("Group A");
    strGroupArray[1] = rBundle.getString("Group A");      
    strGroupArray[2] = rBundle.getString("Group A");
    strGroupArray[3] = rBundle.getString("Group A");
  
    strGroupArray[4] = rBundle.getString("Group B");
    strGroupArray[5] = rBundle.getString("Group B");
    strGroupArray[6] = rBundle.getString("Group B");
    strGroupArray[7] = rBundle.getString("Group B");
    
    strGroupArray[8] = rBundle.getString("Group C");
    strGroupArray[9] = rBundle.getString("Group C");
    strGroupArray[10] = rBundle.getString("Group C");
    strGroupArray[11] = rBundle.getString("Group C");
    
    strGroupArray[12] = rBundle.getString("Group D");
    strGroupArray[13] = rBundle.getString("Group D");      
    strGroupArray[14] = rBundle.getString("Group D");
    strGroupArray[15] = rBundle.getString("Group D");
  
    strGroupArray[16] = rBundle.getString("Group E");
    strGroupArray[17] = rBundle.getString("Group E");
    strGroupArray[18] = rBundle.getString("Group E");
    strGroupArray[19] = rBundle.getString("Group E");
  }
  
  /**
   * Repeats each of five group labels five times, filling all 25 slots.
   */
  protected void initGroups5_5()
  {
    strGroupArray[0] = rBundle.getString("Group A");
    strGroupArray[1] = rBundle.getString("Group A");      
    strGroupArray[2] = rBundle.getString("Group A");
    strGroupArray[3] = rBundle.getString("Group A");
    strGroupArray[4] = rBundle.getString("Group A");
  
    strGroupArray[5] = rBundle.getString("Group B");
    strGroupArray[6] = rBundle.getString("Group B");
    strGroupArray[7] = rBundle.getString("Group B");
    strGroupArray[8] = rBundle.getString("Group B");
    strGroupArray[9] = rBundle.getString("Group B");
    
    strGroupArray[10] = rBundle.getString("Group C");
    strGroupArray[11] = rBundle.getString("Group C");
    strGroupArray[12] = rBundle.getString("Group C");
    strGroupArray[13] = rBundle.getString("Group C");
    strGroupArray[14] = rBundle.getString("Group C");
    
    strGroupArray[15] = rBundle.getString("Group D");
    strGroupArray[16] = rBundle.getString("Group D");      
    strGroupArray[17] = rBundle.getString("Group D");
    strGroupArray[18] = rBundle.getString("Group D");
    strGroupArray[19] = rBundle.getString("Group D");
  
    strGroupArray[20] = rBundle.getString("Group E");
    strGroupArray[21] = rBundle.getString("Group E");
    strGroupArray[22] = rBundle.getString("Group E");
    strGroupArray[23] = rBundle.getString("Group E");
    strGroupArray[24] = rBundle.getString("Group E");
  }
  
  /**
   * Fills all 25 group slots with a ten-label cycle, so slots 10 to 19 repeat 0 to 9 and 20 to 24
   * repeat 0 to 4, and then sets the five series labels used as row labels.
   */
  protected void initGroupAndSeriesArrays()
  {
    strGroupArray[0] = rBundle.getString("Group A");
    strGroupArray[1] = rBundle.getString("Group B");
    strGroupArray[2] = rBundle.getString("Group C");
    strGroupArray[3] = rBundle.getString("Group D");
    strGroupArray[4] = rBundle.getString("Group E");
    strGroupArray[5] = rBundle.getString("Group AA");      
    strGroupArray[6] = rBundle.getString("Group BB");
    strGroupArray[7] = rBundle.getString("Group CC");
    strGroupArray[8] = rBundle.getString("Group DD");
    strGroupArray[9] = rBundle.getString("Group EE");
    
    strGroupArray[10] = rBundle.getString("Group A");
    strGroupArray[11] = rBundle.getString("Group B");
    strGroupArray[12] = rBundle.getString("Group C");
    strGroupArray[13] = rBundle.getString("Group D");
    strGroupArray[14] = rBundle.getString("Group E");
    strGroupArray[15] = rBundle.getString("Group AA");      
    strGroupArray[16] = rBundle.getString("Group BB");
    strGroupArray[17] = rBundle.getString("Group CC");
    strGroupArray[18] = rBundle.getString("Group DD");
    strGroupArray[19] = rBundle.getString("Group EE");
    
    strGroupArray[20] = rBundle.getString("Group A");
    strGroupArray[21] = rBundle.getString("Group B");
    strGroupArray[22] = rBundle.getString("Group C");
    strGroupArray[23] = rBundle.getString("Group D");
    strGroupArray[24] = rBundle.getString("Group E");    
    
    strSeriesArray[0] = rBundle.getString("Series 1");
    strSeriesArray[1] = rBundle.getString("Series 2");
    strSeriesArray[2] = rBundle.getString("Series 3");
    strSeriesArray[3] = rBundle.getString("Series 4");
    strSeriesArray[4] = rBundle.getString("Series 5");
  }
}
