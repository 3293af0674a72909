package oracle.jbo.server.emd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The manager client reaches the application server's manager bean through the server's naming
 * service; with no server listening, it answers "connection refused" (2), and its getters no data.
 */
public class BC4JManagerClientTest
{
  @Test
  public void serverThatIsNotListeningIsReportedAsConnectionRefused()
  {
    BC4JManagerClient client = new BC4JManagerClient();
    // Refused before host and port are set, and again after, since nothing listens on that port.
    assertEquals(2, client.setOC4JName("home"));
    client.setHostName("localhost");
    client.setOC4JRMIPort(23791);
    assertEquals(2, client.setOC4JName("home"));
    // Even with no connection, getAMPoolList returns an array of one entry.
    assertEquals(1, client.getAMPoolList().length);
  }
}
