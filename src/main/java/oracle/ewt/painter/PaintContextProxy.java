/*
 * Forwards every PaintContext call to the context returned by getPaintContext, which is asked for
 * anew on each call. A subclass can therefore switch the target between calls, or override single
 * methods such as the colors while the rest pass through.
 */
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;
import java.util.Locale;

import oracle.ewt.ColorScheme;
import oracle.ewt.UIDefaults;

/**
 * A PaintContext that hands every call on to the context returned by
 * getPaintContext; subclasses override the calls they change.
 */
public abstract class PaintContextProxy implements PaintContext
{
  /**
   * Called once for each forwarded call; it must not return null or this, since every method
   * dereferences the result and a return of this would recurse without end.
   */
  protected abstract PaintContext getPaintContext();

  public Color getPaintForeground()
  {
    return getPaintContext().getPaintForeground();
  }

  public Color getPaintBackground()
  {
    return getPaintContext().getPaintBackground();
  }

  public ColorScheme getColorScheme()
  {
    return getPaintContext().getColorScheme();
  }

  public Color getSurroundingColor()
  {
    return getPaintContext().getSurroundingColor();
  }

  public Font getPaintFont()
  {
    return getPaintContext().getPaintFont();
  }

  public FontMetrics getFontMetrics(Font font)
  {
    return getPaintContext().getFontMetrics(font);
  }

  public int getPaintState()
  {
    return getPaintContext().getPaintState();
  }

  /**
   * Keys such as LABEL_KEY pass through unchanged, so painters given this proxy see the same data
   * as the wrapped context unless this method is overridden.
   */
  public Object getPaintData(Object key)
  {
    return getPaintContext().getPaintData(key);
  }

  public ImageObserver getImageObserver()
  {
    return getPaintContext().getImageObserver();
  }

  public Locale getPaintLocale()
  {
    return getPaintContext().getPaintLocale();
  }

  public UIDefaults getPaintUIDefaults()
  {
    return getPaintContext().getPaintUIDefaults();
  }

  public float getInteriorAlignmentX()
  {
    return getPaintContext().getInteriorAlignmentX();
  }

  public float getInteriorAlignmentY()
  {
    return getPaintContext().getInteriorAlignmentY();
  }

  public int getReadingDirection()
  {
    return getPaintContext().getReadingDirection();
  }
}
