/*
 * Builds a dimension in a fresh AW model with one permanent and one session calculated member,
 * then checks that the Calculated Members folder lists both, each under its own node class.
 */
package oracle.olap.awm.navigator.node.modeler;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.BaseNode;

import org.junit.Test;

public class ModelerCalculateMemberFolderNodeTest
{
  @Test
  public void sessionCalculatedMembersAreListedBesideThePermanentOnes()
  {
    Dimension dimension = new AW().createDimension();
    dimension.createPermanentCalculatedMember().setName("TOTAL");
    dimension.createSessionCalculatedMember().setName("SHARE");
    // ModelDO wraps the dimension; the folder lists the session member SHARE ahead of TOTAL,
    // though TOTAL was made first.
    Vector children = new ModelerCalculateMemberFolderNode(new ModelDO(dimension), "Calculated Members").getChildren();
    assertEquals(2, children.size());
    assertEquals(ModelerCalculateSessMemberNode.class, children.get(0).getClass());
    assertEquals("SHARE", ((BaseNode)children.get(0)).getLabel());
    assertEquals(ModelerCalculatePermMemberNode.class, children.get(1).getClass());
    assertEquals("TOTAL", ((BaseNode)children.get(1)).getLabel());
  }
}
