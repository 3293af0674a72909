package oracle.dss.dataView.datacache;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * An implementation of the {@link oracle.dss.util.RelationalDataDirector}
 * interface that wraps {@link oracle.dss.util.DataAccess} output
 * in a lightweight cache implementation.
 * <p/>
 *
 * Use the {@link #createCachedDataSource(DataAccess, DataDirector)}
 * or {@link #createCachedDataSource(DataAccess, DataDirector, int, int)} methods to
 * instantiate a RelationalCachedDataSource.
 * <p/>
 *
 */
public class RelationalCachedDataSource extends BaseCachedDataSource implements RelationalDataDirector
{
  /**
  * Create a cached data source for the the specified data provider/access pair
  * using live data as a starting point.
  *
  * @param provider pointer to a data provider
  * @param access pointer to a data access
  */
  public static RelationalCachedDataSource createCachedDataSource(
    DataAccess access, DataDirector provider)
  {
    RelationalCachedDataSource cache = new RelationalCachedDataSource();
    // This is the same as the four-argument form with edge and slice both -1.
    cache.initializeDataSource(access, provider, -1, -1);
    return cache;
  }

  /** Create a cached data source for the the specified data provider/access pair
      using live data as a starting point.

      @param provider pointer to a data provider
      @param access pointer to a data access
      @param edge passed on to the data source initialization
      @param slice passed on to the data source initialization */
  public static RelationalCachedDataSource createCachedDataSource(
    DataAccess access, DataDirector provider, int edge, int slice)
  {
    RelationalCachedDataSource cache = new RelationalCachedDataSource();
    cache.initializeDataSource(access, provider, edge, slice);
    return cache;
  }


  /**
   * Retrieve the QDR of the value at the specified row and column.
   *
   * @param row The Row index.
   * @param column The column index.
   * @param option Option.
   * @return Qualified data reference, or null if it could not be built.
   * @exception RowOutOfRangeException
   * @exception ColumnOutOfRangeException
   */
  public QDR getValueQDR(int row, int column, int option)
    throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    QDR qdr = null;

    try
    {
      // Get qdr for current slice
      qdr = getSliceQDR(1, row, option);
      // Get name of column on layer
      String columnName = (String)getLayerMetadata(0, column, "dimName");

      // Create property filter for column
      qdr.setTarget(new QDRMember(columnName));
    }
    catch (EdgeOutOfRangeException ignore) {}
    catch (LayerOutOfRangeException ignore) {}
    catch (SliceOutOfRangeException ignore) {}

    // A range error after the slice QDR is built returns that QDR without a target. An earlier
    // error returns null.
    return qdr;
  }


  /**
   * Retrieve a QDR for the specified slice on the specified edge.
   *
   */
  public QDR getSliceQDR(int edge, int slice, int option)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    Object foo = null;

    switch (edge)
    {
      case 0:
      {
        // Pass call to LayerQDR
        try
        {
          // On edge 0 the slice is a column index, so it is looked up as a layer. A bad column is
          // reported as a slice error whose maximum is the layer count.
          foo = getLayerQDR(edge, slice, option);
        }
        catch (LayerOutOfRangeException lore)
        {
          throw new SliceOutOfRangeException(slice, getLayerCount(edge));
        }
        break;
      }
      case 1:
      {
        foo = createQDR();

        try
        {
          // Add row to qdr passed in
          addEdgeToQDR((QDR)foo, edge, slice);
          // Add page edge?
          if (option == 1)
            addPageEdgeToQDR((QDR)foo);
        }
        catch (LayerOutOfRangeException ignore) { foo = null; }

        break;
      }
      case 2:
      {
        foo = createQDR();

        try
        {
          // Add page edge to qdr passed in
          addPageEdgeToQDR((QDR)foo);
        }
        catch (LayerOutOfRangeException ignore) { foo = null; }

        break;
      }
      default: // -- just call super method ---------
      // Other edges go to the base class, with option forced to 0.
      foo = super.getSliceQDR(edge, slice, 0);
    } // switch

    return (QDR)foo;
  }

  /**
   * Retrieve a QDR for the member at the specified edge, layer and slice.
   */
  public QDR getMemberQDR(int edge, int layer, int slice, int option)
    throws EdgeOutOfRangeException, LayerOutOfRangeException,
           SliceOutOfRangeException
  {
    QDR qdr = null;

    switch (edge)
    {
      case 0:
      {
        qdr = getLayerQDR(edge, layer, option);
        break;
      }
      case 1:
      {
        // On edge 1 the layer argument is passed as the slice, that is, as a row index.
        qdr = getSliceQDR(edge, layer, option);
        break;
      }
      case 2:
      {
        // Return data for page edge member
        qdr = createQDR();
        // Add properties for each layer from 0->layer of page edge
        for (int i=0; i<=layer; i++)
        {
          Object value = getMemberMetadata(edge, i, slice, "value");
          qdr.addDimMemberPair((String)getLayerMetadata(edge, i, "dimName"),
                               (value == null) ? null : value.toString());
        }
        break;
      }
    }

    // Edges other than 0, 1 and 2 return null.
    return qdr;
  }

  /**
   * Retrieve a QDR for the member at the specified hierarchy position and layer.
   */
  public QDR getMemberQDR(int edge, int[] hPos, int layer, int option)
    throws EdgeOutOfRangeException, LayerOutOfRangeException,
           SliceOutOfRangeException
  {
    QDR qdr = null;

    switch (edge)
    {
      case 0:
      {
        qdr = getLayerQDR(edge, layer, option);
        break;
      }
      case 1:
      {
        qdr = getSliceQDR(edge, layer, option);
        break;
      }
      case 2:
      {
        // Return data for page edge member
        qdr = createQDR();
        // Add properties for each layer from 0->layer of page edge
        for (int i=0; i<=layer; i++)
        {
          // hPos[i] serves as the slice for layer i, so hPos needs at least layer + 1 entries.
          Object value = getMemberMetadata(edge, hPos, i, hPos[i], "value");
          qdr.addDimMemberPair((String)getLayerMetadata(edge, i, "dimName"),
                               (value == null) ? null : value.toString());
        }
        break;
      }
    }

    return qdr;
  }

  /**
   * Retrieve a QDR for the specified layer.
   *
   * @see #getLayerQDR
   */
  public QDR getLayerQDR(int edge, int layer, int option)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    QDR qdr = null;

    switch (edge)
    {
      // Edge 1 is not handled here and returns null.
      case 0:
      case 2:
      {
        // Get column name associated with this layer (ie, member name)
        String memberName = (String)getLayerMetadata(edge, layer, "dimName");

        // QDR represents member filter for column
        qdr = new QDR();

        try
        {
          // Add page edge?
          if (edge != 2 && option == 1)
            addPageEdgeToQDR(qdr);
        }
        catch (SliceOutOfRangeException ignore) { qdr = null; }

        // Add null pair to return all rows associated with target
        if (qdr != null)
          qdr.addDimMemberPair(memberName, (String)null);
        break;
      }
    }

    return qdr;
  }

  /** Get the view implementation of RelationalDataDirector.
      @return RelationalDataDirector */
  public RelationalDataDirector createRelationalDataDirector()
  {
    // This class is its own relational data director.
    return this;
  }


  /**
   * Get model type name to write the node to disk.
   *
   * @return Type name for relation model.
   */
  protected String getXMLObjectType()
  {
    return "RelationalDataCache";
  }

  /**
   * Get model object name to write the node to disk.
   *
   * @return Object name for relation model (used when persisting to XML)
   */
  protected String getXMLObjectName()
  {
    return CACHED_DATA;
  }

  /**
   * Called to create a relational edge.
   *
   * @param objectNode The object used to read data from
   * @param mdMap The metadata map.
   * @param lMap The layer metadata map.
   * @return A RelationalEdge
   * @see #createRowColumnEdge(ObjectNode,boolean,Data,Map,Map)
   */
  protected Edge createRowColumnEdge(ObjectNode objectNode, Data data, Map mdMap, Map lMap)
  {
    return new RelationalEdge(objectNode, data, mdMap);
  }

  /**
   * Called to create a relational edge.
   *
   * @param access data access to a data provider
   * @param edge edge where the dimension is located
   * @param mdMap The metadata map.
   * @param lMap The layer metadata map.
   * @param maxLayer The max number of layers to harvest data from.
   * @return A RelationalEdge
   * @see #createRowColumnEdge(DataAccess,boolean,int,Map,Map,int)
   */
  protected Edge createRowColumnEdge(DataAccess access, int edge, Map mdMap, Map lMap, int maxLayer)
  {
    return new RelationalEdge(access, edge, mdMap, maxLayer);
  }

  /**
   * Called to create a relational edge.
   *
   * @param objectNode The object used to read data from
   * @param mdMap The metadata map.
   * @param lMap The layer metadata map.
   * @return A RelationalEdge
   * @see #createRowColumnEdge(ObjectNode,Data,Map,Map)
   */
  protected Edge createRowColumnEdge(ObjectNode objectNode, boolean isXEdge, Data data, Map mdMap, Map lMap)
  {
    // Relational edges are built the same way for both axes.
    return createRowColumnEdge(objectNode, data, mdMap, lMap);
  }

  /**
   * Called to create a relational edge.
   *
   * @param access data access to a data provider
   * @param edge edge where the dimension is located
   * @param mdMap The metadata map.
   * @param lMap The layer metadata map.
   * @param maxLayer The max number of layers to harvest data from.
   * @return A RelationalEdge
   * @see #createRowColumnEdge(DataAccess,int,Map,Map,int)
   */
  protected Edge createRowColumnEdge(DataAccess access, boolean isXEdge, int edge, Map mdMap, Map lMap, int maxLayer)
  {
    return createRowColumnEdge(access, edge, mdMap, lMap, maxLayer);
  }

  /** Retrieve the number of members from an XML object for the specified edge.
      @param edgeNode edge node (from XML cache)
      @return edge extent
      @exception NoSuchPropertyException */
  protected int getEdgeExtent(ObjectNode edgeNode)
    throws NoSuchPropertyException
  {
    // For relational edges the extent comes from the layerCount property.
    return edgeNode.getPropertyValueAsInteger("layerCount");
  }

  /**
   * Get default supported metadata map.
   *
   * @return The metadata map built from the default metadata types.
   */
  protected MetadataMap getDefaultSupportedMetadataMap()
  {
    return new MetadataMap(DEFAULT_SUPPORTED_METADATAMAP);
  }


  /**
   * Add the page edge to the QDR object.
   * If an exception occurs, this is bubbled up to the caller.
   */
  private void addPageEdgeToQDR(QDR qdr)
    throws EdgeOutOfRangeException, SliceOutOfRangeException,
           LayerOutOfRangeException
  {
    // Add current members of the page edge, if it exists
    Edge edge = m_edges[2];
    if (edge == null)
      return;

    int[] hPos = edge.getCurrentHPos();
    for (int i=0; i<hPos.length; i++)
    {
      // Skip empty m_layers
      if (hPos[i] == -1)
        continue;

      String memberName = (String)edge.getLayerMetadata(i, "dimName");
      // The hPos entry serves as the slice for this layer.
      Object value = edge.getMemberMetadata(hPos, i, hPos[i], "value");
      qdr.addDimMemberPair(memberName, (value == null) ? null : value.toString());
    }
  }

  /**
   * Add the values of the specified row to the QDR object,
   * one pair per layer of edge 0.
   * This method allows this code to be shared for getValueQDR and getSliceQDR
   */
  private void addEdgeToQDR(QDR qdr, int edge, int slice)
    throws EdgeOutOfRangeException, SliceOutOfRangeException,
           LayerOutOfRangeException
  {
    int edgeX = 0;

    try
    {
      // There is one pair per column layer of edge 0. A range error stops adding pairs but keeps
      // those already added.
      for (int i=0; i<getLayerCount(edgeX); i++)
      {
        qdr.addDimMemberPair((String)getLayerMetadata(edgeX, i, "dimName"),
                             new QDRMember(0, getValue(slice, i, "dataUnformatted").toString()));
      }
    }
    catch (LayerOutOfRangeException ignore) {}
    catch (ColumnOutOfRangeException ignore) {}
    catch (RowOutOfRangeException ignore) {}
  }


  /**
   * Write debug information about the Qualified Data Reference
   *
   * @param label the QDR label
   * @param qdr The qdr
   */
  private void writeQDR(String label, QDR qdr)
  {
    System.out.println("***** " + label);
    System.out.print("QDR = ");
    if (qdr == null)
      System.out.println("null");
    else
    {
      System.out.println(qdr.toString());
      QDRMember member = qdr.getTarget();
      if (member != null)
        System.out.println("\tTarget = " + member.toString());
    }
  }

  private static final boolean DEBUG_QDR = false;

   /** Metadata types that are provided by default */
   protected final static String[] DEFAULT_SUPPORTED_METADATAMAP =
   {
    "longName",
    "mediumName",
    "shortName",
    "value",
    "dataType",
    "isTotal"
   };

  /** Default to xml keyword */
  public final static String CACHED_DATA = "RelationalCachedData";
}
