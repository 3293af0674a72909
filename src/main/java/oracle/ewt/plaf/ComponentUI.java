package oracle.ewt.plaf;

import java.awt.Color;
import java.awt.Font;

import oracle.ewt.UIDefaults;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * The look and feel of one kind of component: its default painters,
 * colors and font, and what it does when installed on a component.
 */
public interface ComponentUI
{
  /** The paint data key of the mnemonic index of a label. */
  public static final Object MNEMONIC_INDEX_KEY = PaintContext.MNEMONIC_INDEX_KEY;

  /**
   * installUI and uninstallUI bracket the time this UI belongs to a component. componentAddNotify
   * and componentRemoveNotify follow the component's own notifications.
   */
  public void installUI(LWComponent c);
  public void uninstallUI(LWComponent c);
  public void componentAddNotify(LWComponent c);
  public void componentRemoveNotify(LWComponent c);

  public UIDefaults getUIDefaults(PaintContext context);

  /**
   * These are defaults for a component that sets no painter, fill, color or font of its own.
   */
  public BorderPainter getDefaultBorderPainter(LWComponent c);
  public Painter getDefaultFill(LWComponent c);
  public Color getDefaultForeground(LWComponent c);
  public Color getDefaultBackground(LWComponent c);
  public Font getDefaultFont(LWComponent c);
}
