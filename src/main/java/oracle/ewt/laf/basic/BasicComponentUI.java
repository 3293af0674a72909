package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Font;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;

/**
 * The UI of a component read from the UI defaults of its look and feel:
 * for a component of UI class id "XxxUI", the keys "Xxx.background",
 * "Xxx.foreground", "Xxx.font" and "Xxx.border". A component without a
 * background of its own shows its parent's.
 */
public class BasicComponentUI implements ComponentUI
{
  public BasicComponentUI()
  {
  }

  public void installUI(LWComponent c)
  {
  }

  public void uninstallUI(LWComponent c)
  {
  }

  public void componentAddNotify(LWComponent c)
  {
  }

  public void componentRemoveNotify(LWComponent c)
  {
  }

  public UIDefaults getUIDefaults(PaintContext context)
  {
    // Reads the current global look and feel, not the component's own.
    return oracle.ewt.UIManager.getLookAndFeel().getDefaults(context);
  }

  public BorderPainter getDefaultBorderPainter(LWComponent c)
  {
    BorderPainter border = _getDefaults(c).getBorderPainter(_key(c, ".border"));
    // Never returns null: a component with no border entry gets the null painter.
    return (border != null) ? border : NullPainter.getPainter();
  }

  /**
   * The background painter where the defaults give the component a
   * background, else no fill.
   */
  public Painter getDefaultFill(LWComponent c)
  {
    UIDefaults defaults = _getDefaults(c);
    // A component whose defaults give no background color gets no fill, so its parent's background
    // shows through.
    if (defaults.getColor(_key(c, ".background")) != null)
    {
      Painter fill = defaults.getPainter(LookAndFeel.BACKGROUND_PAINTER);
      if (fill != null)
        return fill;
    }
    return NullPainter.getPainter();
  }

  public Color getDefaultForeground(LWComponent c)
  {
    return _getDefaults(c).getColor(_key(c, ".foreground"));
  }

  public Color getDefaultBackground(LWComponent c)
  {
    return _getDefaults(c).getColor(_key(c, ".background"));
  }

  public Font getDefaultFont(LWComponent c)
  {
    Font font = _getDefaults(c).getFont(_key(c, ".font"));
    // Falls back to the shared "font" entry that every look and feel puts in its defaults.
    return (font != null) ? font : _getDefaults(c).getFont("font");
  }

  // Read for the color the component sits on (its border context), as the
  // component's own background is what is being looked up.
  private UIDefaults _getDefaults(LWComponent c)
  {
    return c.getLookAndFeel().getDefaults(c.getBorderContext());
  }

  // "LabelUI" and ".background" give "Label.background".
  private static String _key(LWComponent c, String suffix)
  {
    // String.valueOf turns a null id into "null" instead of throwing.
    String id = String.valueOf(c.getUIClassID());
    // Only a trailing "UI" is removed; an id without one is used whole, so "Grid" gives
    // "Grid.border".
    if (id.endsWith("UI"))
      id = id.substring(0, id.length() - 2);
    return id + suffix;
  }
}
