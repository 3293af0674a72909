/*
 * Answers the PaintContext queries for a VirtualComponent by reading the same object through two
 * views. The component view gives colors, font, metrics, alignment and enabled state, and the
 * VirtualComponent view gives color scheme, UI defaults, activity and reading direction. Nothing
 * is cached, so every call reflects the component's current values.
 */
package oracle.ewt.lwAWT;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;
import java.util.Locale;

import oracle.ewt.ColorScheme;
import oracle.ewt.UIDefaults;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.LocaleUtils;

/**
 * The paint context of a heavyweight VirtualComponent, such as a buffered
 * panel or frame: its colors, font and state, read from the component.
 */
public class VComponentPaintContext implements PaintContext
{
  public VComponentPaintContext(VirtualComponent comp)
  {
    _vComp = comp;
    // The VirtualComponent passed in must also be a Component, or this cast throws
    // ClassCastException.
    _comp = (Component)comp;
  }

  public Color getPaintForeground()
  {
    return _comp.getForeground();
  }

  public Color getPaintBackground()
  {
    return _comp.getBackground();
  }

  public ColorScheme getColorScheme()
  {
    return _vComp.getColorScheme();
  }

  public Color getSurroundingColor()
  {
    // The surrounding color is the component's own background.
    return _comp.getBackground();
  }

  public Font getPaintFont()
  {
    return _comp.getFont();
  }

  public FontMetrics getFontMetrics(Font font)
  {
    return _comp.getFontMetrics(font);
  }

  /**
   * Disabled (1) and inactive (4) bits.
   */
  public int getPaintState()
  {
    int state = 0;
    if (!_comp.isEnabled())
      state |= STATE_DISABLED;
    if (!_vComp.isActive())
      state |= STATE_INACTIVE;
    return state;
  }

  public Object getPaintData(Object key)
  {
    // No paint data is offered for any key.
    return null;
  }

  public ImageObserver getImageObserver()
  {
    // The component itself observes images drawn by painters, so it learns when they finish
    // loading.
    return _comp;
  }

  public Locale getPaintLocale()
  {
    return LocaleUtils.getDefaultableLocale(_comp);
  }

  public UIDefaults getPaintUIDefaults()
  {
    return _vComp.getUIDefaults();
  }

  public float getInteriorAlignmentX()
  {
    return _comp.getAlignmentX();
  }

  public float getInteriorAlignmentY()
  {
    return _comp.getAlignmentY();
  }

  public int getReadingDirection()
  {
    return _vComp.getActualReadingDirection();
  }

  private final VirtualComponent _vComp;
  private final Component _comp;
}
