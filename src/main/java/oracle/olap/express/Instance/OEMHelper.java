package oracle.olap.express.Instance;

import java.awt.Frame;

/**
 * Keeps the frame of the application that hosts the OLAP worksheet, so that the worksheet's
 * dialogs open over it.
 */
public class OEMHelper
{
  private static Frame s_frame;

  private OEMHelper()
  {
  }

  public static void setFrame(Frame frame)
  {
    s_frame = frame;
  }

  /**
   * The host's frame; with none set, the frame given (which may be null, for a dialog without an
   * owner).
   */
  public static Frame getDataDrivenTreeFrame(Frame defaultFrame)
  {
    return s_frame != null ? s_frame : defaultFrame;
  }
}
