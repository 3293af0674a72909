/*
 * Everything a painter reads about its target: colors, font, a bit set of states, keyed data,
 * image observer, locale, look-and-feel defaults, alignment and reading direction.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;
import java.util.Locale;

import javax.swing.UIDefaults;

/**
 * What a Painter paints with: colors, font, state, data and the defaults of
 * the look and feel.
 */
public interface PaintContext
{
  /**
   * Each state is its own bit, so getPaintState returns an OR of them and painters test with
   * masks; e.g. disabled and focused give 0x41.
   */
  public static final int STATE_DISABLED = 0x01;
  public static final int STATE_ARMED = 0x02;
  public static final int STATE_INACTIVE = 0x04;
  public static final int STATE_SET = 0x08;
  public static final int STATE_MOUSE_OVER = 0x10;
  public static final int STATE_SELECTED = 0x20;
  public static final int STATE_FOCUSED = 0x40;

  /**
   * Keys for getPaintData; the icon, image and image-set painters read ICON_KEY, IMAGE_KEY and
   * IMAGESET_KEY by default.
   */
  public static final Object LABEL_KEY = "label";
  public static final Object IMAGE_KEY = "image";
  public static final Object IMAGESET_KEY = "imageSet";
  public static final Object ICON_KEY = "icon";
  public static final Object MNEMONIC_INDEX_KEY = "mnemonicIndex";

  public Color getPaintForeground();

  public Color getPaintBackground();

  public Font getPaintFont();

  public FontMetrics getFontMetrics(Font font);

  public int getPaintState();

  public Object getPaintData(Object key);

  public ImageObserver getImageObserver();

  public Locale getPaintLocale();

  public UIDefaults getPaintUIDefaults();

  /**
   * AlignmentPainter multiplies the spare room by these fractions to place its content.
   */
  public float getInteriorAlignmentX();

  public float getInteriorAlignmentY();

  /** 1 left to right, 2 right to left. */
  public int getReadingDirection();
}
