package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.vds.Vds;

/**
 * Tells the management server's session service every INTERVAL_MILLIS that the client's session
 * is in use, until its thread is interrupted; a failure is told to the client's connection
 * listeners.
 */
class EMOmsConnectionHeartbeat implements Runnable
{
  static final long INTERVAL_MILLIS = 60000;

  private final Client m_client;

  EMOmsConnectionHeartbeat(Client client)
  {
    m_client = client;
  }

  public void run()
  {
    while (!Thread.currentThread().isInterrupted())
    {
      try
      {
        // Sleeping comes first, so the first beat follows a full 60000 ms after start.
        Thread.sleep(INTERVAL_MILLIS);
      }
      catch (InterruptedException e)
      {
        // An interrupt during sleep clears the thread's flag, so the loop test would miss it;
        // returning here ends the thread.
        return;
      }
      Vds sessions = Client.getBackendSessionService();
      // With no session service yet, this beat is skipped and the next comes one interval later.
      if (sessions == null)
        continue;
      try
      {
        sessions.clientHeartbeat(m_client.getSessionKeyNowait());
      }
      catch (org.omg.CORBA.SystemException e)
      {
        Client.notifyListeners(e);
      }
    }
  }
}
