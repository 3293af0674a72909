package oracle.dss.dataView.datacache;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.util.DataAccess;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * Layer of a row or column edge. It holds the members of the layer, shared by
 * their "value" metadata, so that a member spanning several slices is stored once.
 */
public class CubeLayer extends Layer
{
  /** Create the layer from data access (used for live data cache) */
  public CubeLayer(DataAccess dataAccess, int edge, int layerIndex, oracle.dss.dataView.datacache.Map lmdMap)
  {
    super(dataAccess, edge, layerIndex, lmdMap);
  }

  /** Read the layer and its members from XML */
  public CubeLayer(ContainerNode layerNode, oracle.dss.dataView.datacache.Map lmdMap, oracle.dss.dataView.datacache.Map mdMap)
  {
    super(layerNode, lmdMap);

    // Layer metadata is read by super first; then each Member node becomes one member.
    for (Enumeration members = layerNode.getContainedObject(Member.MEMBER); members.hasMoreElements(); )
    {
      Member member = new Member((ObjectNode)members.nextElement(), mdMap);
      // Members sharing a "value" collapse to one key; the last one read replaces earlier ones.
      putMember(member.getMetadata(VALUE), member);
    }
  }

  /**
   * Add this layer and all its members to XML.
   */
  public ContainerNode addLayerToXML(oracle.dss.dataView.datacache.Map mdMap, oracle.dss.dataView.datacache.Map lmdMap)
  {
    ContainerNode containerNode = super.addLayerToXML(lmdMap);
    // Members are written in Hashtable order, which need not match the order they were read.
    for (Enumeration members = m_members.elements(); members.hasMoreElements(); )
    {
      containerNode.addContainedObject(((Member)members.nextElement()).addMemberToXML(mdMap));
    }
    return containerNode;
  }

  /** Retrieve the member of the given value, or null */
  public Member getMember(Object value)
  {
    // Keys are String.valueOf(value), so Integer 5 and "5" find the same member, and a null value
    // looks up the key "null".
    return (Member)m_members.get(String.valueOf(value));
  }

  /** Store the member of the given value */
  public void putMember(Object value, Member member)
  {
    m_members.put(String.valueOf(value), member);
  }

  /** The members of this layer, keyed by their value */
  public Dictionary getMembers()
  {
    return m_members;
  }

  /**
   * Metadata type that identifies a member within its layer
   */
  private static final String VALUE = "value";

  // Members keyed by the string form of their value
  private Dictionary m_members = new Hashtable<String, Member>();
}
