package oracle.sysman.sdo.sdoa;

import java.awt.event.ActionListener;

/**
 * Lets a long drawing be cancelled: while listening, a stop request is handed to the listener
 * as an action event.
 */
public interface SdoaStopManager
{
  /**
   * Stop requests reach listener until it is passed to stopListeningForCancel.
   */
  public void startListeningForCancel(ActionListener listener);

  public void stopListeningForCancel(ActionListener listener);

  public boolean listeningForStop();
}
