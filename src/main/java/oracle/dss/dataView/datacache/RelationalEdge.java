/*
 * Models an edge whose layers each hold one Member, built either from a saved XML ObjectNode or
 * from one edge of a DataAccess, and written back to XML by addEdgeToXML in the same shape the XML
 * constructor reads. The layer count is simply the length of the member array, and getExtent
 * reports the same number. Metadata lookups resolve a layer index, or a slice index in
 * getSliceLabel, to a member through getMember, which checks the range. Most hierarchy, position
 * and QDR queries answer with fixed values or null.
 */
package oracle.dss.dataView.datacache;

import java.util.Enumeration;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

public class RelationalEdge implements Edge

{
  private int m_nLimit = -1; // -1 means no limit on the layer count
  /**
   * One Member per layer; its length is the layer count and extent, and it also bounds the index
   * check in getMember.
   */
  private Member[] m_members;

  /**
   * A null xmlEdge gives an empty edge. A missing "layerCount" property leaves the count at 0, and
   * a missing "limit" leaves m_nLimit at -1. If there are fewer Member nodes than layerCount, the
   * remaining slots get an empty Member(), so every slot is filled.
   */
  public RelationalEdge(ObjectNode xmlEdge, Data data, Map map)
  {
    ContainerNode xmlMembers = null;
    int nLayerCount = 0;
    if (xmlEdge != null)
    {
      try
      {
        nLayerCount = xmlEdge.getPropertyValueAsInteger("layerCount");
      }
      catch (NoSuchPropertyException npe)
      {
      }
      try
      {
        m_nLimit = xmlEdge.getPropertyValueAsInteger("limit");
      }
      catch (NoSuchPropertyException npe) {}
      xmlMembers = xmlEdge.getContainer("Layers");
      // Forcing the count to 0 here keeps the loop below from dereferencing a null Layers
      // container.
      if (xmlMembers == null)
        nLayerCount = 0;
    }
    m_members = new Member[nLayerCount];
    if (nLayerCount > 0)
    {
      Enumeration xmlMemberEnum = xmlMembers.getContainedObject("Member");
      for (int i = 0; i < nLayerCount; i++)
      {
        if (xmlMemberEnum.hasMoreElements())
        {
          ObjectNode xmlMbr = (ObjectNode)xmlMemberEnum.nextElement();
          m_members[i] = new Member(xmlMbr, map);
          ContainerNode xmlData = xmlMbr.getContainer("Data");
          // Data for layer i is read with the same index i that addEdgeToXML used when writing it,
          // so each layer's data lines up with its member.
          if ((data != null) && (xmlData != null))
            data.readDataFromXML(xmlData, i);
        }
        else
        {
          m_members[i] = new Member();
        }
      }
    }
  }

  /**
   * If getLayerCount throws EdgeOutOfRangeException, the count stays at 1 and one member is still
   * built.
   */
  public RelationalEdge(DataAccess da, int nEdge, Map map, int nLimit)
  {
    int nLayerCount = 1;
    try
    {
      nLayerCount = da.getLayerCount(nEdge);
    }
    catch(EdgeOutOfRangeException eoore)
    {
    }
    //cap the layer count at the limit, if one is set
    if ((nLimit != -1) && (nLayerCount > nLimit))
    {
      nLayerCount = nLimit;
      // m_nLimit is recorded only when truncation happens. For example, 5 layers with a limit of 3
      // give 3 members and a limit of 3, while 2 layers with a limit of 3 give 2 members and
      // m_nLimit stays -1.
      m_nLimit = nLimit;
    }
    m_members = new Member[nLayerCount];
    for (int i = 0; i < nLayerCount; i++)
      m_members[i] = new Member(da, nEdge, i, 0, map);
  }

  /**
   * Writes the "layerCount" and "limit" properties and one member node per layer under "Layers".
   * When data is given, each member node also gets a "Data" container filled for that layer index,
   * which readDataFromXML in the XML constructor reads back.
   */
  public ObjectNode addEdgeToXML(String containerName, Data data, Map map, Map keyIndexMap)
  {
    ObjectNode xmlEdge = new ObjectNode(containerName);
    int nLayerCount = getLayerCount();
    xmlEdge.addProperty("layerCount", nLayerCount);
    xmlEdge.addProperty("limit", getLimit());
    ContainerNode xmlLayers = new ContainerNode("Layers");
    for (int i = 0; i < nLayerCount; i++ )
    {
      ObjectNode xmlMember = m_members[i].addMemberToXML(map);
      if (data != null)
      {
        ContainerNode xmlData = new ContainerNode("Data");
        data.addDataToXML(xmlData, i);
        xmlMember.addContainer(xmlData);
      }
      xmlLayers.addContainedObject(xmlMember);
    }
    xmlEdge.addContainer(xmlLayers);
    return xmlEdge;
  }

  /**
   * nSlice is ignored; the result depends only on the member at nLayer.
   */
  public Object getMemberMetadata(int nLayer,
                                  int nSlice,
                                  String attr)
                                  throws SliceOutOfRangeException,
                                         LayerOutOfRangeException
{
    return getMember(nLayer).getMetadata(attr);
  }

  public Object getLayerMetadata(int nLayer,
                                 String attr)
                                 throws LayerOutOfRangeException
  {
    // Dimension-level attribute names are mapped to member attribute names; for example,
    // "dimLongName" becomes "longName" and "dimName" becomes "value". Other names pass through
    // unchanged, and a null attr throws NullPointerException here.
    if (attr.equals("dimShortName"))
       attr = "shortName";
    else if (attr.equals("dimMediumName"))
       attr = "mediumName";
    else if (attr.equals("dimLongName"))
       attr = "longName";
    else if (attr.equals("dimName"))
       attr = "value";
    return getMember(nLayer).getMetadata(attr);
  }

  public int getLayerCount() { return m_members.length; }
  public int getExtent() { return getLayerCount(); }
  public int getLimit() {return m_nLimit; }
  /**
   * The slice index is used as a layer index. An index out of range in either direction returns
   * null instead of throwing.
   */
  public Object getSliceLabel(int nSlice) throws SliceOutOfRangeException
  {
    Object label = null;
    try
    {
      label = getMember(nSlice).getMetadata("longName");
    }
    catch (LayerOutOfRangeException e)
    {
      label = null;
    }
    return label;
  }

  public int getSliceMemberCount(int nSlice) throws SliceOutOfRangeException
  {
    return 0;
  }

  public int getMemberDepth(int nLayer,
                            int nSlice)
                            throws LayerOutOfRangeException,
                                   SliceOutOfRangeException
  {
    return 1;
  }

  public int getSliceOutlineLayer(int nSlice) throws SliceOutOfRangeException
  {
    return 0;
  }

  public int getMemberStartLayer(int nLayer,
                                 int nSlice)
                                 throws LayerOutOfRangeException,
                                        SliceOutOfRangeException
  {
    return 0;
  }

  public int getMemberExtent(int nLayer,
                             int nSlice)
                             throws SliceOutOfRangeException,
                                    LayerOutOfRangeException
  {
    return 1;
  }

  public int getMemberStartSlice(int nLayer,
                                 int nSlice)
                                 throws SliceOutOfRangeException,
                                        LayerOutOfRangeException
  {
          return 0;
  }

  public int getMemberSiblingCount(int[] parPos,
                                   int nLayer)
                                   throws LayerOutOfRangeException,
                                          SliceOutOfRangeException
  {
    return 0;
  }

  public Object getMemberMetadata(int[] siblPos,
                                  int nLayer,
                                  int nSlice,
                                  String attr)
                                  throws LayerOutOfRangeException,
                                         SliceOutOfRangeException
  {
    return null;
  }

  public int[] getMemberHPos(int nLayer,
                             int nSlice)
                             throws LayerOutOfRangeException,
                                    SliceOutOfRangeException
  {
    return null;
  }

  public int[] getFirstHPos() { return null; }

  public int[] getLastHPos() { return null; }

  public int[] getPrevHPos(int[] part) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public int[] getNextHPos(int[] part) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public int getCurrentSlice() { return 0; }

  public int[] getCurrentHPos()
  {
    return null;
  }

  public QDR getMemberQDR(int nLayer, int nSlice)
  {
    return null;
  }

  public QDR getSliceQDR(int nSlice)
  {
    return null;
  }

  /**
   * For an index that is too high, the exception reports length - 1 as the maximum, which is -1 on
   * an empty edge. For a negative index it reports 0.
   */
  private Member getMember(int nLayer)
                           throws LayerOutOfRangeException
  {
    if (nLayer >= m_members.length)
    {
      throw new LayerOutOfRangeException(nLayer, m_members.length - 1);
    }
    else if (nLayer < 0)
    {
      throw new LayerOutOfRangeException(nLayer, 0);
    }
    else
    {
      return m_members[nLayer];
    }
  }

  public Enumeration getMemberEnumeration(int nLayer)
  {
    return null;
  }
}
