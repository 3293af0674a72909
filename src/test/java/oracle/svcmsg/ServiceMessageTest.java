package oracle.svcmsg;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A service message handed on is a copy: clearing the one kept for the next round does not empty
 * what was sent.
 */
public class ServiceMessageTest
{
  @Test
  public void aCopyKeepsItsEntriesWhenTheOriginalIsCleared()
  {
    ServiceMessage held = new ServiceMessage();
    held.setName("piggyback");
    held.addResponse("second");
    // Inserting at 0 puts "first" ahead of the "second" added earlier.
    held.insertResponse(0, "first");
    held.addRequest("request");

    // copyTo fills the given message and returns it.
    ServiceMessage sent = held.copyTo(new ServiceMessage());
    // Clearing the held message must leave the copy's entries intact.
    held.clear();

    assertEquals(0, held.getResponses().size());
    assertEquals("piggyback", sent.getName());
    assertEquals("first", sent.getResponses().get(0));
    assertEquals(2, sent.getResponses().size());
    assertEquals(1, sent.getRequests().size());
  }
}
