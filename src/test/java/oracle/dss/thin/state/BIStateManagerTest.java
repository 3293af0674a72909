/*
 * Checks the lifecycle of page states in BIStateManager. New states are registered under their ID
 * and found again, and a bounded manager expires the oldest state when a new one exceeds its
 * capacity. An expired manager refuses new states, and a URLState persists only string values to
 * XML.
 */
package oracle.dss.thin.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.cabo.servlet.state.MutableState;
import oracle.dss.util.persistence.BIPersistenceException;

import org.junit.Test;

public class BIStateManagerTest
{
  // A page's state is kept under a new id, found again by that id on the next request, and
  // persisted as XML from which an equal state is read back.
  @Test
  public void aNewStateIsFoundByItsIdAndSurvivesItsXML() throws Exception
  {
    BIStateManager manager = new BIStateManager();
    MutableState state = manager.getNewState();
    state.putValue("view", "crosstab");
    state.putValue("page", "2");

    // The same instance, not a copy, comes back by ID.
    assertSame(state, manager.getState(state.getID()));

    URLState copy = new URLState();
    // setXMLAsString reports success by returning true.
    assertTrue(copy.setXMLAsString(((URLState)state).getXMLAsString()));
    assertEquals("crosstab", copy.getValue("view"));
    assertEquals("2", copy.getValue("page"));
  }

  @Test
  public void theOldestStateExpiresWhenTheQueueIsFull()
  {
    // With a capacity of 2, the third state pushes out the first.
    BIStateManager manager = new BIStateManager(null, 2);
    MutableState first = manager.getNewState();
    MutableState second = manager.getNewState();
    manager.getNewState();

    assertTrue(first.isExpired());
    // An expired state is also gone from the lookup.
    assertNull(manager.getState(first.getID()));
    assertSame(second, manager.getState(second.getID()));
  }

  @Test
  public void anExpiredManagerGivesNoNewStates()
  {
    BIStateManager manager = new BIStateManager();
    MutableState state = manager.getNewState();
    // Expiring the manager expires its states too, and any later getNewState throws
    // IllegalStateException.
    manager.expire();
    assertTrue(state.isExpired());
    try
    {
      manager.getNewState();
      fail();
    }
    catch (IllegalStateException expected)
    {
    }
  }

  @Test(expected = BIPersistenceException.class)
  public void aValueThatIsNoStringCannotBePersisted() throws Exception
  {
    URLState state = (URLState)new BIStateManager().getNewState();
    // putValue accepts the Integer; the failure comes only when the XML is written.
    state.putValue("count", Integer.valueOf(3));
    state.getXMLAsString();
  }
}
