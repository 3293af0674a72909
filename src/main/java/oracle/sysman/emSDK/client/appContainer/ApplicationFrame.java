package oracle.sysman.emSDK.client.appContainer;

import oracle.ewt.lwAWT.BufferedFrame;

/**
 * The top-level frame a WebApplication shows itself in.
 */
public class ApplicationFrame extends BufferedFrame
{
  public ApplicationFrame(String title)
  {
    // Only passes the title on to BufferedFrame.
    super(title);
  }
}
