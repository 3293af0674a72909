/*
 * Hands out one shared instance each of a raised bevel, a lowered bevel and an etched Swing
 * border. Each is created on its first request and reused afterwards.
 */
package oracle.bali.ewt.border;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Shared borders of the toolkit.
 */
public class UIBorderFactory
{
  public static Border getRaisedBevelBorder()
  {
    if (_sRaised == null)
      _sRaised = BorderFactory.createRaisedBevelBorder();
    return _sRaised;
  }

  public static Border getLoweredBevelBorder()
  {
    if (_sLowered == null)
      _sLowered = BorderFactory.createLoweredBevelBorder();
    return _sLowered;
  }

  public static Border getEtchedBorder()
  {
    if (_sEtched == null)
      _sEtched = BorderFactory.createEtchedBorder();
    return _sEtched;
  }

  private UIBorderFactory()
  {
  }

  /**
   * Each field is null until its getter first runs, then holds the border that every later call
   * returns.
   */
  private static Border _sRaised;
  private static Border _sLowered;
  private static Border _sEtched;
}
