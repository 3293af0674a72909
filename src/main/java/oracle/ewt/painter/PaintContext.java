package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;
import java.util.Locale;

import oracle.ewt.ColorScheme;
import oracle.ewt.UIDefaults;

/**
 * The state a Painter paints from: colors, font, paint state bits and
 * component specific data looked up by key.
 * Paint state bits: 1 disabled, 2 armed, 4 inactive, 8 set, 0x10 mouse over,
 * 0x20 focused, 0x40 default.
 */
public interface PaintContext
{
  /**
   * These are bits and may be combined: 0x09 is disabled and set.
   */
  public static final int STATE_DISABLED   = 0x01;
  public static final int STATE_ARMED      = 0x02;
  public static final int STATE_INACTIVE   = 0x04;
  public static final int STATE_SET        = 0x08;
  public static final int STATE_MOUSE_OVER = 0x10;
  public static final int STATE_FOCUSED    = 0x20;
  public static final int STATE_DEFAULT    = 0x40;

  /** Key of the label string of getPaintData. */
  public static final Object LABEL_KEY = "label";
  /** Key of the image of getPaintData. */
  public static final Object IMAGE_KEY = "image";
  /** Key of the image set of getPaintData. */
  public static final Object IMAGESET_KEY = "imageSet";
  /** Key of the mnemonic index of getPaintData. */
  public static final Object MNEMONIC_INDEX_KEY = "mnemonicIndex";

  /**
   * May be null; the painters here then keep the color of the graphics.
   */
  public Color getPaintForeground();
  public Color getPaintBackground();
  public ColorScheme getColorScheme();
  public Color getSurroundingColor();
  /**
   * May be null; the text painters here then use plain Dialog 12.
   */
  public Font getPaintFont();
  public FontMetrics getFontMetrics(Font font);
  public int getPaintState();
  /**
   * The painters here treat null as no data for the key.
   */
  public Object getPaintData(Object key);
  public ImageObserver getImageObserver();
  public Locale getPaintLocale();
  public UIDefaults getPaintUIDefaults();
  /**
   * These are fractions from 0 at the left or top to 1 at the right or bottom, as AlignmentPainter
   * uses them.
   */
  public float getInteriorAlignmentX();
  public float getInteriorAlignmentY();
  /**
   * TruncatingTextPainter places text against the right edge when this is 2.
   */
  public int getReadingDirection();
}
