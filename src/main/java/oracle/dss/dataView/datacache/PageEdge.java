package oracle.dss.dataView.datacache;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Page edge of the data cache.  It holds one slice with one member per layer.
 */
public class PageEdge implements Edge
{
  /** Constructor.
      @param layers  member layers */
  public PageEdge(PageLayer[] layers)
  {
    m_layers = layers;
    // One zero per layer, because each layer's only member sits at position 0.
    m_defHPos = new int [m_layers.length];  // default h position is all 0's
  }

  public PageEdge(ObjectNode objectNode,
                  oracle.dss.dataView.datacache.Map mdMap,
                  oracle.dss.dataView.datacache.Map lmdMap)
  {
    // Read numLayers attribute if present (use default if missing)
    int numLayers = 0;
    try
    {
      // Without layerCount the edge gets no layers, even when a Layers container is present.
      numLayers = objectNode.getPropertyValueAsInteger("layerCount");
    }
    catch (NoSuchPropertyException ignore)
    {
    }

    // Read layers
    ContainerNode layerContainer = objectNode.getContainer("Layers");
    if (layerContainer == null)
      numLayers = 0;   // No m_layers

    // Member layers for this edge
    m_layers = new PageLayer[numLayers];

    if (layerContainer != null)
    {
      // Read in each layer (pass in containerNode and descendants)
      Enumeration layers = layerContainer.getContainerNodes("Layer");
      // layerCount governs the result. Extra Layer nodes are ignored, and missing ones become stub
      // layers, so no entry of m_layers is null.
      for (int i=0; i<numLayers; i++)
      {
        if (layers.hasMoreElements())
        {
          ContainerNode layerNode = (ContainerNode)layers.nextElement();
          m_layers[i] = new PageLayer(layerNode, mdMap, lmdMap);
        }
        else
        {
          // Create stub layer (property won't change it)
          m_layers[i] = new PageLayer();
        }
      }
    }
    m_defHPos = new int [numLayers];  // default h position is all 0's
  }

  /** Constructor that populates data from a DataAccess.
      Each PageEdge holds only the current slice of the edge.
      @param dataAccess  underlying data source
      @param edge  this Edge's id within the dataAccess
      @param mdMap  member metadata map
      @param lmdMap  layer metadata map */
  public PageEdge(DataAccess dataAccess, int edge, oracle.dss.dataView.datacache.Map mdMap, oracle.dss.dataView.datacache.Map lmdMap)
  {
    int slice=0;
    int layerCount = 0;

    try
    {
      // If the edge is out of range, layerCount stays 0 and the edge is empty.
      slice = dataAccess.getEdgeCurrentSlice(edge);
      layerCount = dataAccess.getLayerCount(edge);
    }
    catch (EdgeOutOfRangeException eoor)
    {
      // No data for the edge
    }

    // Create layers
    m_layers = new PageLayer[layerCount];
    // Populate the page layers from the dataAccess
    for (int i=0; i<layerCount; i++)
    {
      // Each layer captures only the member at the current slice.
      m_layers[i] = new PageLayer(dataAccess, edge, i, slice, mdMap, lmdMap);
    }

    m_defHPos = new int [layerCount];  // default h position is all 0's
  }

  /** Add data to the XML data cache.
      @param name  name of the node to create
      @return the node holding the layer count and the layers */
  public ObjectNode addEdgeToXML(String name, Data callerData,
                                 Map mdMap, Map lmdMap)
  {
    ObjectNode objectNode = new ObjectNode(name);

    // get layer count
    int layerCount = getLayerCount();
    // Add number of m_layers to the data
    objectNode.addProperty("layerCount", layerCount);

    // Create node for layers
    ContainerNode layerContainer = new ContainerNode("Layers");

    // Add each layer
    for (int i=0; i<layerCount; i++)
    {
      layerContainer.addContainedObject(m_layers[i].addLayerToXML(mdMap, lmdMap));
    }

    // Add all layers to the container (attached to node)
    objectNode.addContainer(layerContainer);

    return objectNode;
  }

  /** Retrieve metadata for the member at the specified layer and slice.

      @param layer Layer index.
      @param slice Slice index (only 0 is valid).
      @param mdType metadata type to retrieve.
      @return the metadata value, or null if not set.
      @exception SliceOutOfRangeException, LayerOutOfRangeException */
  public Object getMemberMetadata(int layer, int slice, String mdType)
    throws SliceOutOfRangeException, LayerOutOfRangeException
  {
    return getMember(layer, slice).getMetadata(mdType);
  }


  /** Retrieve metadata for the specified layer.

      @param layer Layer index.
      @param mdType metadata type to retrieve.
      @return the metadata value, or null if not set.
      @exception LayerOutOfRangeException if the layer is past the last layer. */
  public Object getLayerMetadata(int layer, String mdType)
    throws LayerOutOfRangeException
  {
    // Check to make sure layer is valid
    if (layer >= m_layers.length)
      throw new LayerOutOfRangeException(layer, m_layers.length - 1);

    return m_layers[layer].getMetadata(mdType);
  }

  /** Retrieve the number of layers on this edge.
      @return layer count */
  public int getLayerCount()
  {
    return m_layers.length;
  }

  /** Retrieve the extent of this edge.
      @return always 1 */
  public int getExtent() {
    // Extent always 1 for PageEdge
    return 1;
  }

  /** Retrieve the limit of this edge.
      @return always -1 */
  public int getLimit() {
    // No limit for PageEdge
    return -1;
  }

  /* Retrieve slice outline layer for specified slice.

     @param slice Slice index.
     @return always 0
     @exception SliceOutOfRangeException */
  public int getSliceOutlineLayer(int slice) throws SliceOutOfRangeException
  {
    return 0;
  }

  /** Retrieve label for this slice.  Not supported by the PageEdge.

      @param slice Slice index.
      @return null

      @exception SliceOutOfRangeException */
  public Object getSliceLabel(int slice) throws SliceOutOfRangeException
  {
    return null;
  }

  /** Retrieve count for number of members for this slice.

      @param slice Slice index.
      @return count

      @exception SliceOutOfRangeException */
  public int getSliceMemberCount(int slice) throws SliceOutOfRangeException
  {
    // The single slice holds one member per layer, so its member count is the layer count.
    if (slice == 0)
      return m_layers.length;
    else
    {
      throw new SliceOutOfRangeException(slice, 0);
    }
  }

  /** Retrieve depth of member.

      @param layer Layer index.
      @param slice Slice index.
      @return member depth

      @exception LayerOutOfRangeException, SliceOutOfRangeException */
  public int getMemberDepth(int layer, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // The call only validates layer and slice. Its result is not used. The same holds in the
    // methods below.
    getMember(layer, slice);

    // Page members always have depth 1.  We only have one level.
    return 1;
  }

  /** Retrieve starting layer for member that contains the layer.

      @param layer Layer index.
      @param slice Slice index.
      @return start layer

      @exception LayerOutOfRangeException, SliceOutOfRangeException */
  public int getMemberStartLayer(int layer, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    getMember(layer, slice);

    // PageEdge always has default layer as start layer
    return layer;
  }

  /** Get the slice extent of the specified member.

      @param layer Layer index.
      @param slice Slice index.
      @return always 1
      @exception SliceOutOfRangeException, LayerOutOfRangeException */
  public int getMemberExtent(int layer, int slice) throws SliceOutOfRangeException, LayerOutOfRangeException
  {
    getMember(layer, slice);

    // PageEdge hierarchy always has 1 member
    return 1;
  }

  /** Get the starting slice for the specified member.

      @param layer
      @param slice

      @exception LayerOutOfRangeException, SliceOutOfRangeException
   */
  public int getMemberStartSlice(int layer, int slice) throws SliceOutOfRangeException, LayerOutOfRangeException
  {
    getMember(layer, slice);

    // The member starts at the given (validated) slice
    return slice;
  }


  /** Retrieves the number of sibling members for a hierarchy position.
      Always returns 1.

      @param hPos the vector of hierarchy positions leading to the member.
      @param layer Layer index.
      @exception LayerOutOfRangeException, SliceOutOfRangeException */
  public int getMemberSiblingCount(int[] hPos, int layer) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 1;
  }

  /** Retrieve metadata for the member at the specified layer.
      The hierarchy positions and slice are ignored; slice 0 is used.

      @param hPos the vector of hierarchy positions leading to the member.
      @param layer Layer index.
      @param slice Slice index.
      @param mdType metadata type to retrieve.
      @return the metadata value, or null if not set.
      @exception LayerOutOfRangeException, SliceOutOfRangeException */
  public Object getMemberMetadata(int[] hPos, int layer, int slice, String mdType)
    throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // The hPos and slice arguments are ignored, and slice 0 is always read.
    return getMemberMetadata(layer, 0, mdType);
  }

  /** Retrieve hierarchy position for the specified layer and slice value.

      @param layer index representing the layout layer
      @param slice index representing the layout slice
      @return array of layer+1 zeros
      @exception LayerOutOfRangeException, SliceOutOfRangeException */
  public int[] getMemberHPos(int layer, int slice) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    // For example, layer 2 gives {0, 0, 0}.
    getMember(layer, slice);

    // don't support h position for page edge
    return new int [layer+1];  // hierarchy position is always (0,0,0,...)
  }

  /** Get default hierarchy positions for the first member on this edge.
      @return hierarchy position */
  public int[] getFirstHPos()
  {
     // This is the same array that getLastHPos and getCurrentHPos return. A caller that changes it
     // changes all three.
     return m_defHPos;
  }

  /** Get the hierarchy positions for the last member on this edge.
      @return hierarchy position */
  public int[] getLastHPos()
  {
    return m_defHPos;
  }

  /** Get the hierarchy positions for the member immediately preceding
      the member identified by the given <code>hPos[]</code>.
      Not supported; returns null.

      @param hPos the hierarchy positions for a member on this edge.
      @exception SliceOutOfRangeException, LayerOutOfRangeException */
  public int[] getPrevHPos(int[] hPos)
    throws SliceOutOfRangeException, LayerOutOfRangeException
  {
     return null;
  }

  /** Get the hierarchy positions for the member immediately following
      the member identified by the given <code>hPos[]</code>.
      Not supported; returns null.

      @param hPos the hierarchy positions for a member on this edge.
      @exception SliceOutOfRangeException, LayerOutOfRangeException */
  public int[] getNextHPos(int[] hPos)
    throws SliceOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  /** Get Current Slice
      @return slice */
  public int getCurrentSlice()
  {
    // Only supports slice 0
    return 0;
  }

  /** Get Current position
      @return default hierarchy positions for this edge. */
  public int[] getCurrentHPos()
  {
    return m_defHPos;
  }

  /** Retrieve a QDR for the slice.  Not supported; returns null.

      @param slice Slice index. */
  public QDR getSliceQDR(int slice)
  {
    return null;
  }

  /** Retrieve a QDR for the Member at the specified layer and slice.
      Not supported; returns null.

  @param layer Layer index.
  @param slice Slice index. */
  public QDR getMemberQDR(int layer, int slice)
  {
    return null;
  }

  /** Get member at specified slice and layer position.

      @param layer Layer index
      @param slice Slice index
      @return member
      @exception SliceOutOfRangeException, LayerOutOfRangeException */
  private Member getMember(int layer, int slice)
    throws SliceOutOfRangeException, LayerOutOfRangeException
  {
    // Slice 0 is the only slice, so 0 is reported as the maximum.
    if (slice != 0)
      throw new SliceOutOfRangeException(slice, 0);

    if (layer < 0)
    {
      throw new LayerOutOfRangeException(layer, 0);
    }

    // Check to make sure layer is valid
    if (layer >= m_layers.length)
    {
      // For an edge with no layers the reported maximum is -1.
      throw new LayerOutOfRangeException(layer, m_layers.length - 1);
    }

    return m_layers[layer].getMember();
  }

  /** Retrieves an enumeration of the data members on this edge at
      the specified layer

      @param layer layer index
      @return Enumeration of members */
  public Enumeration getMemberEnumeration(int layer)
  {
    // layer must lie between 0 and getLayerCount() - 1. It is not checked here.
    return new _MemberEnumeration(layer);
  }

  /** Enumeration over the single member of a layer
  */
  private class _MemberEnumeration implements Enumeration
  {
    _MemberEnumeration(int layer)
    {
      member = m_layers[layer].getMember();
    }

    public boolean hasMoreElements()
    {
      // The enumeration yields the layer's member once. A null member gives an empty enumeration.
      return (member != null);
    }

    public Object nextElement() throws NoSuchElementException
    {
      Object obj=null;

      if (hasMoreElements())
      {
        obj = member;
        // Clearing the field marks the single element as used, so the next call throws.
        member = null;
      }
      else
      {
        throw new NoSuchElementException();
      }
      return obj;
    }

    private Member member;
  }

  /** Page layers for this edge */
  private PageLayer[] m_layers;

  private int[] m_defHPos;
}
