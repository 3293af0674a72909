/*
 * Drives the persistence dialogs without a page. AddUsersRoles receives a posted event through a
 * stubbed QueryParameterProvider whose parameters come from a map. Privileges has its page state
 * restored before users are added, and Properties has its saved state written to XML and read
 * back. The tests check that picks land in the right list, that the privileges list still gets new
 * entries after a restore, and that the modification stamp is saved only once it differs from the
 * snapshot.
 */
package oracle.dss.thin.beans.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.security.BIUser;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

public class PersistenceDialogsTest
{
  // Posts the dialog's apply with the given shuttle picks.
  private static void add(AddUsersRoles dialog, String users, String roles) throws Exception
  {
    // Only getQueryParameter is answered, from this map; the keys are the event name, the
    // component path and the trailing items of each shuttle.
    final Map params = new HashMap();
    params.put("event", "bi_addUsersRoles");
    params.put("bi_cPath", "p");
    params.put("bi_usersp:trailing:items", users);
    params.put("bi_rolesp:trailing:items", roles);
    dialog.handleComponentEvent((QueryParameterProvider)Proxy.newProxyInstance(
      QueryParameterProvider.class.getClassLoader(), new Class[] {QueryParameterProvider.class},
      (proxy, method, args) -> "getQueryParameter".equals(method.getName()) ? params.get(args[0]) : null));
  }

  // Each shuttle's picks are matched against its own list: the users shuttle adds users and the
  // roles shuttle adds roles.
  @Test
  public void addUsersRolesTakesEachShuttleForItsOwnList() throws Exception
  {
    AddUsersRoles dialog = new AddUsersRoles();
    // Null is passed here, yet the later size check expects two entries, so the dialog must build
    // its own list.
    dialog.setPrivilegeEntries(null);
    dialog.getAvailableUsers().add(new BIUser("scott"));
    // A role is a BIUser too; only the list it is added to marks it as a role.
    dialog.getAvailableRoles().add(new BIUser("dba"));

    add(dialog, "scott", "dba");

    // One user plus one role gives two entries.
    assertEquals(2, dialog.getPrivilegeEntries().size());
    assertEquals("scott", ((AclEntry)dialog.getSelectedUsers().get(0)).getUser().getName());
    assertEquals("dba", ((AclEntry)dialog.getSelectedRoles().get(0)).getUser().getName());
  }

  // After the page state is restored, users added in the users and roles dialog still reach the
  // privileges list.
  @Test
  public void privilegesKeepUsersAddedAfterARestore() throws Exception
  {
    Privileges privileges = new Privileges();
    privileges.setPrivilegeEntries(new Vector());
    // The users and roles dialog is opened before the base state is taken, so the snapshot
    // includes it.
    privileges.showAddUsersRoles();
    privileges.establishBaseState();
    // A null node returns the dialog to its base state; the users dialog must still be linked to
    // this privileges list afterwards.
    privileges.setStateAsObjectNode(null, false);
    privileges.m_usersRoles.getAvailableUsers().add(new BIUser("scott"));

    // The roles pick is empty, so only the one user is added.
    add(privileges.m_usersRoles, "scott", "");

    assertEquals(1, privileges.getPrivilegeEntries().size());
  }

  private static ObjectNode readBack(ObjectNode node) throws Exception
  {
    // No node means no state was saved.
    if (node == null)
      return null;
    StringWriter out = new StringWriter();
    new XMLObjectWriter(out).writeObjectNode(node);
    return new XMLObjectReader(out.toString()).readObjectNode();
  }

  // The modification stamp is saved only when it differs from the snapshot.
  @Test
  public void propertiesSaveTheStampOnlyWhenItChanged() throws Exception
  {
    Properties properties = new Properties();
    properties.establishBaseState();
    ObjectNode unchanged = readBack(properties.getStateAsObjectNode("props", false));
    // With no change the node may be absent or may lack the "m" property; both count as not saved.
    assertNull(unchanged == null ? null : unchanged.getProperty("m"));

    // Setting the field directly, bypassing any setter, makes it differ from the snapshot.
    properties.m_modified = 42;
    ObjectNode changed = readBack(properties.getStateAsObjectNode("props", false));
    // The stamp is read back as a long after the XML round trip.
    assertEquals(42, changed.getProperty("m").getValueAsLong());
  }
}
