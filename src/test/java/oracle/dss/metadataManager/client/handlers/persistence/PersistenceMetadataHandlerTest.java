/*
 * Checks that getObjectInstance, given a state agent holding stored attributes and an existing
 * object, copies those attributes into that object.
 */
package oracle.dss.metadataManager.client.handlers.persistence;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.util.persistence.PersistableAdapter;
import oracle.dss.util.persistence.PersistableAttributes;

import org.junit.Test;

public class PersistenceMetadataHandlerTest
{
  @Test
  public void aLookupIntoABaseObjectRestoresTheStoredAttributes() throws Exception
  {
    PersistableAttributes stored = new PersistableAttributes();
    stored.setObjectType("Report");
    stored.setObjectName("Sales");
    StateAgentImpl agent = new StateAgentImpl();
    agent.setPersistableAttributes(stored);
    // The XML methods return null and true, so only the attributes carry anything from the agent
    // to the object.
    PersistableAdapter base = new PersistableAdapter("Report")
    {
      public String getXMLAsString() { return null; }
      public boolean setXMLAsString(String xml) { return true; }
    };
    // Name, context and attributes are null and the environment is empty; the base object is the
    // one restored into.
    new PersistenceMetadataHandler().getObjectInstance(null, agent, base, null, null, new Hashtable());
    assertEquals("Sales", base.getPersistableAttributes(null).getObjectName());
  }
}
