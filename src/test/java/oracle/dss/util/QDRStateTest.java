/*
 * Checks QDR and QDRMember. A QDR with a fixed member, a list member and a target is saved to a
 * state string and read back, and list and varies members are tested for containment.
 * Utility.cloneVector is shown to keep a QDRMember element as the same instance.
 */
package oracle.dss.util;

import java.util.List;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QDRStateTest
{
  /** A QDR written to a state string with a member context list is read back the same. */
  @Test
  public void stateStringRoundTrip()
  {
    QDR qdr = new QDR("Measures");
    qdr.addDimMemberPair("Geography", "West");
    Vector list = new Vector();
    list.addElement("1998");
    list.addElement("1999");
    qdr.addDimMemberPair("Time", new QDRMember(QDRMember.METHOD_LIST, list));
    qdr.setTarget(new QDRMember(QDRMember.METHOD_FIXED, "Time"));

    // getStateString fills this list with member contexts, which must be passed back when the
    // state is read.
    List members = new Vector();
    String state = qdr.getStateString(members);
    // the member contexts survive being saved with the state
    List restoredMembers = RuleMemberContext.deserializeDimMembersContext(
        RuleMemberContext.serializeDimMembersContext(members));
    QDR read = QDR.setStateString(restoredMembers, state);

    // A plain string member reads back equal to a member built from that string.
    assertEquals(new QDRMember("West"), read.getDimMember("Geography"));
    assertEquals(new QDRMember(QDRMember.METHOD_LIST, list), read.getDimMember("Time"));
    assertEquals("Time", read.getTarget().getData());
  }

  @Test
  public void listMemberContainsItsMembersAndVariesContainsAll()
  {
    Vector list = new Vector();
    list.addElement("East");
    list.addElement("West");
    QDRMember listMember = new QDRMember(QDRMember.METHOD_LIST, list);
    assertTrue(listMember.contains(new QDRMember("West")));
    assertFalse(listMember.contains(new QDRMember("North")));
    // A varies member contains any member, even one listed nowhere.
    assertTrue(new QDRMember(QDRMember.METHOD_VARIES).contains(new QDRMember("North")));
  }

  @Test
  public void cloneVectorClonesVectorCloneElementsOnly() throws Exception
  {
    QDRMember member = new QDRMember("West");
    Vector v = new Vector();
    v.addElement(member);
    Vector copy = Utility.cloneVector(v);
    // This is an identity check: the element is the same object, not a clone.
    assertTrue(copy.elementAt(0) == member);
  }
}
