package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;
import java.util.Locale;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * PaintContext taking its colors, font and locale from a component, and its
 * defaults from the Swing UIManager.
 */
public class JPaintContext implements PaintContext
{
  public JPaintContext(Component component)
  {
    // Every getter except getPaintData and getPaintUIDefaults reads the component, so the context
    // cannot be used after dispose.
    _component = component;
  }

  public Component getComponent()
  {
    return _component;
  }

  /**
   * Lets go of the component; the context is not used afterwards.
   */
  public void dispose()
  {
    _component = null;
  }

  public Color getPaintForeground()
  {
    return _component.getForeground();
  }

  public Color getPaintBackground()
  {
    return _component.getBackground();
  }

  public Font getPaintFont()
  {
    return _component.getFont();
  }

  public FontMetrics getFontMetrics(Font font)
  {
    return _component.getFontMetrics(font);
  }

  public int getPaintState()
  {
    // Only the disabled and focused states are ever set by this context.
    int state = 0;
    if (!_component.isEnabled())
      state |= STATE_DISABLED;
    if (_component.hasFocus())
      state |= STATE_FOCUSED;
    return state;
  }

  public Object getPaintData(Object key)
  {
    // Holds no paint data, so painters that read data paint nothing through this context.
    return null;
  }

  public ImageObserver getImageObserver()
  {
    // The component is the image observer, so image loading updates reach it, and icon painters
    // pass it to paintIcon.
    return _component;
  }

  public Locale getPaintLocale()
  {
    try
    {
      // Component.getLocale throws when neither the component nor a parent has a locale; the
      // default locale is used then.
      return _component.getLocale();
    }
    catch (java.awt.IllegalComponentStateException e)
    {
      return Locale.getDefault();
    }
  }

  public UIDefaults getPaintUIDefaults()
  {
    return UIManager.getDefaults();
  }

  public float getInteriorAlignmentX()
  {
    return _component.getAlignmentX();
  }

  public float getInteriorAlignmentY()
  {
    return _component.getAlignmentY();
  }

  public int getReadingDirection()
  {
    // Follows the PaintContext encoding: 1 is left to right, 2 is right to left.
    return _component.getComponentOrientation().isLeftToRight() ? 1 : 2;
  }

  /**
   * Stores the paint context that a component's painters use, for
   * components that are not LWComponents.
   */
  public static void putPaintContext(javax.swing.JComponent component,
                                     PaintContext context)
  {
    component.putClientProperty(_PAINT_CONTEXT_KEY, context);
  }

  /**
   * The paint context stored by putPaintContext, or a new JPaintContext on
   * the component when none was stored.
   */
  public static PaintContext getPaintContext(javax.swing.JComponent component)
  {
    Object context = component.getClientProperty(_PAINT_CONTEXT_KEY);
    if (context instanceof PaintContext)
      return (PaintContext) context;
    // The new context is not stored, so each call without a stored context makes a fresh one.
    return new JPaintContext(component);
  }

  private static final Object _PAINT_CONTEXT_KEY = "JPaintContext.paintContext";

  private Component _component;
}
