/*
 * Holds one look and feel for the whole program in a static field and sends every default lookup
 * through it. getLookAndFeel builds the cross platform look and feel by reflection on first use,
 * so callers need no setup call. The static get, put, typed getters and getUI ask that look and
 * feel for its defaults with a null context and pass the call to the table it returns. The group
 * box factories wrap a string title in a TitlePainter and leave the drawing of the box itself to
 * the look and feel.
 */
package oracle.ewt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;

/**
 * Keeps the current EWT look and feel and reads its default UI values.
 */
public class UIManager
{
  /**
   * Every member is static, so no instance is ever made.
   */
  private UIManager()
  {
  }

  /**
   * The current look and feel; the cross platform one until another is set.
   */
  public static synchronized LookAndFeel getLookAndFeel()
  {
    // The lazy creation runs under the class lock, so two threads calling at once build only one
    // look and feel.
    if (_sLookAndFeel == null)
    {
      try
      {
        // Goes through the reflective setter, which assigns the field, so the field is set by the
        // time of the return below.
        setLookAndFeel(getCrossPlatformLookAndFeelClassName());
      }
      catch (Exception e)
      {
        // The checked reflection failures become an unchecked exception, so callers of this getter
        // need no throws clause; only the cause's text is kept.
        throw new IllegalStateException("no EWT look and feel: " + e);
      }
    }
    return _sLookAndFeel;
  }

  public static synchronized void setLookAndFeel(LookAndFeel laf)
  {
    if (laf == null)
      throw new IllegalArgumentException();
    _sLookAndFeel = laf;
  }

  /**
   * Sets the look and feel by the name of its class.
   */
  public static void setLookAndFeel(String className)
    throws ClassNotFoundException, InstantiationException,
           IllegalAccessException
  {
    // The class must load, have a no-argument constructor and be a LookAndFeel; a class of another
    // type fails the cast with a ClassCastException, which is not caught here.
    Class<?> lafClass = Class.forName(className);
    try
    {
      setLookAndFeel((LookAndFeel)lafClass.getDeclaredConstructor().newInstance());
    }
    catch (ReflectiveOperationException e)
    {
      // Other reflection failures, such as a constructor that throws, are reported as
      // InstantiationException carrying the cause's text.
      throw new InstantiationException(e.toString());
    }
  }

  public static String getCrossPlatformLookAndFeelClassName()
  {
    return "oracle.ewt.laf.oracle.OracleLookAndFeel";
  }

  public static String getSystemLookAndFeelClassName()
  {
    // Returns the same class name as the cross platform choice, so both choices give the same look
    // and feel.
    return getCrossPlatformLookAndFeelClassName();
  }

  /** The defaults of the current look and feel, for no particular context. */
  public static UIDefaults getDefaults()
  {
    // All the static lookups below come through here, so the first of them also triggers the lazy
    // creation.
    return getLookAndFeel().getDefaults(null);
  }

  public static UIDefaults getLookAndFeelDefaults()
  {
    return getDefaults();
  }

  public static Object get(Object key)
  {
    return getDefaults().get(key);
  }

  public static void put(Object key, Object value)
  {
    getDefaults().put(key, value);
  }

  public static Color getColor(Object key)
  {
    return getDefaults().getColor(key);
  }

  public static Font getFont(Object key)
  {
    return getDefaults().getFont(key);
  }

  public static String getString(Object key)
  {
    return getDefaults().getString(key);
  }

  public static Painter getPainter(Object key)
  {
    return getDefaults().getPainter(key);
  }

  public static BorderPainter getBorder(Object key)
  {
    return getDefaults().getBorderPainter(key);
  }

  public static ComponentUI getUI(LWComponent comp)
  {
    return getDefaults().getUI(comp);
  }

  /**
   * A group box around the content border with the label painter as title.
   */
  public static BorderPainter createGroupBoxPainter(Painter contentPainter,
                                                    Painter labelPainter)
  {
    return getLookAndFeel().createGroupBoxPainter(contentPainter, labelPainter);
  }

  public static BorderPainter createGroupBoxPainter(Painter labelPainter)
  {
    return createGroupBoxPainter(null, labelPainter);
  }

  public static BorderPainter createGroupBoxPainter(Painter contentPainter,
                                                    String title)
  {
    // A string title becomes a TitlePainter, and a null title becomes an empty one.
    return createGroupBoxPainter(contentPainter, new TitlePainter(title));
  }

  public static BorderPainter createGroupBoxPainter(String title)
  {
    return createGroupBoxPainter(null, title);
  }

  /**
   * Paints a fixed title in the font and foreground of the context.
   */
  public static class TitlePainter extends AbstractPainter
  {
    public TitlePainter(String title)
    {
      // Null is stored as the empty string, so measuring and drawing never see null.
      _title = (title == null) ? "" : title;
    }

    public String getTitle()
    {
      return _title;
    }

    public Dimension getMinimumSize(PaintContext ctx)
    {
      FontMetrics fm = ctx.getFontMetrics(ctx.getPaintFont());
      // The width of the whole title in the paint font, and the height of one line of that font.
      return new Dimension(fm.stringWidth(_title), fm.getHeight());
    }

    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      Font font = ctx.getPaintFont();
      FontMetrics fm = ctx.getFontMetrics(font);
      g.setFont(font);
      g.setColor(ctx.getPaintForeground());
      // Centres one line vertically: with height 20, font height 14 and ascent 11, the baseline
      // falls at y + 3 + 11 = y + 14; the text starts at x.
      g.drawString(_title, x,
                   y + (height - fm.getHeight()) / 2 + fm.getAscent());
    }

    public int getInvalidateFlags(PaintContext ctx)
    {
      return 0x100; // font
    }

    public int getRepaintFlags(PaintContext ctx)
    {
      return 0x300; // font, foreground
    }

    private final String _title;
  }

  /**
   * Null until set or first read; it is only touched under the class lock.
   */
  private static LookAndFeel _sLookAndFeel;
}
