package oracle.dss.dataView.datacache;

import java.util.Enumeration;

import oracle.dss.util.DataAccess;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * Layer of a page edge, holding a single member.
 */
public class PageLayer extends Layer
{
  /** Constructor for light weight data cache */
  public PageLayer()
  {
    // The stub layer gets an empty member, so getMember does not return null for layers built
    // here.
    putMember(new Member());
  }

  /** Read PageLayer from XML */
  public PageLayer(ContainerNode layerNode, oracle.dss.dataView.datacache.Map mdMap, oracle.dss.dataView.datacache.Map lmdMap)
  {
    // Layer metadata is read by Layer with lmdMap. The member below uses mdMap.
    super(layerNode, lmdMap);

    // Read Member from Layer
    Enumeration members = layerNode.getContainedObject(Member.MEMBER);
    // Only the first Member node is read. A missing one gives an empty member.
    if (members.hasMoreElements())
    {
      ObjectNode memberNode = (ObjectNode)members.nextElement();
      putMember(new Member(memberNode, mdMap));
     }
    else
    {
       // Create stub member (property won't change it)
       putMember(new Member());
    }
  }

  /** Create Layer from data access (used for live data cache) */
  public PageLayer(DataAccess dataAccess, int edge, int layerIndex, int slice, oracle.dss.dataView.datacache.Map mdMap, oracle.dss.dataView.datacache.Map lmdMap)
  {
    super(dataAccess, edge, layerIndex, lmdMap);

    // Member at this layer and slice
    putMember(new Member(dataAccess, edge, layerIndex, slice, mdMap));
  }

  /**
   * Add this layer and its member to XML.
   */
  public ContainerNode addLayerToXML(oracle.dss.dataView.datacache.Map mdMap, oracle.dss.dataView.datacache.Map lmdMap)
  {
    // The member node is added to the container Layer wrote, where the XML constructor looks it up
    // by the Member name.
    ContainerNode containerNode = super.addLayerToXML(lmdMap);
    // Now add member that this layer references.
    containerNode.addContainedObject(getMember().addMemberToXML(mdMap));
    return containerNode;
  }

  /** Retrieve member */
  public Member getMember()
  {
    return m_member;
  }

  public void putMember(Member member)
  {
    m_member = member;
  }

  // The member that this layer points to
  private Member    m_member;
}
