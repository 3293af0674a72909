package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.bali.ewt.util.LocaleUtils;
import oracle.dss.graph.pfj.FontCache;
import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.SmartText;
import oracle.dss.graph.pfj.VC;

/**
 * This is a class that contains the Text settings for a graph element.
 * It includes the following text attributes:
 *
 * Font Style - Plain(0), Italic(1), Bold(2), Bolditalic(3), or Underline(4)
 * Rotation Angle - none, 90 or 270 degrees
 * Horizontal Justification - Left(0), Center(1), Right(2) or Start(3)
 * Vertical Justification - Top(0), Center(1), or Bottom(2)
 * Adjust Box Size - true or false
 * Auto Adjust Text to Box - true or false
 * Text is DrawingContext or VirtualContext
 * Word Wrap - true or false
 */
public class TextStyleObj implements Serializable
{
  private static final int    NEWLINE = '\n';
  private static final int    BLANK = ' ';
  private static final int    FORCE_LINEBREAK = NEWLINE;
  private static final int    POSSIBLE_LINEBREAK = BLANK;
  private static final int    FORCE_BREAK = 0x01;
  private static final int    POSSIBLE_BREAK = 0x02;
  private static final int    NO_SUCH_CHAR = -1;
  /** Constant that defines the minimum autofit text size */
  private static final int    AUTOFIT_MIN = 200;
  /** Constant that defines the maximum autofit text size */
  private static final int    AUTOFIT_MAX = 2200;
  /** Constant that defines the minimum text size in points */
  private static final int    MIN_SIZE_PTS = 0;
  /** Constant that defines the maximum text size in points */
  private static final int    MAX_SIZE_PTS = Integer.MAX_VALUE;
  /** Constant that defines the minimum text size in vc coords */
  private static final int    MIN_SIZE_VC = 0;
  /** Constant that defines the maximum text size in vc coords */
  private static final int    MAX_SIZE_VC = 6000;

  /** Horizontal Left Justification */
  public static final int ALIGN_HORIZ_LEFT = 0;
  /** Horizontal Center Justification */
  public static final int ALIGN_HORIZ_CENTER = 1;
  /** Horizontal Right Justification */
  public static final int ALIGN_HORIZ_RIGHT = 2;
  /** Horizontal Start Justification */
  public static final int ALIGN_HORIZ_START = 3;
  /** Vertical Top Justification */
  public static final int ALIGN_VERT_TOP = 0;
  /** Vertical Center Justification */
  public static final int ALIGN_VERT_CENTER = 1;
  /** Vertical Bottom Justification */
  public static final int ALIGN_VERT_BOTTOM = 2;

  /** Plain Text Style */
  public static final int STYLE_PLAIN = 0;
  /** italic Text Style */
  public static final int STYLE_ITALIC = 1;
  /** bold Text Style */
  public static final int STYLE_BOLD = 2;
  /** Underline Text Style */
  public static final int STYLE_UNDERLINE = 4;

  /** Text Rotation:  none, 90 or 270 degrees */
  public static final int ROTATE_NONE = 0;
  /** Text Rotation:  none, 90 or 270 */
  public static final int ROTATE_90   = 1;
  /** Text Rotation:  none, 90 or 270 */
  public static final int ROTATE_270  = 2;

  /** Normal Text is Drawn */
  public static final int HEIGHT_AND_WIDTH_OK = 0;
  /** Text is too tall for Bounding Box but width OK */
  public static final int HEIGHT_LARGER = 1;
  /** Text is too wide for Bounding Box but Height OK */
  public static final int WIDTH_LARGER = 2;
  /** Text is too wide and tall for the Bounding Box */
  public static final int WIDTH_AND_HEIGHT_LARGER = 3;

  /**
   * Device font sizes below this use SMALL_DRILL_IMAGE; all others use LARGE_DRILL_IMAGE.
   */
  public static final int LARGE_DRILL_UP_FONT_SIZE = 18;
  public static Image SMALL_DRILL_IMAGE = null;
  public static Image LARGE_DRILL_IMAGE = null;

  //stores whether to truncate the label text
  public boolean m_textTrunc = false;    //stores the text truncate flag

  public int m_minChars = 0;     //minimum # of chars to display.
  public boolean m_textTruncated = false; //Indicates whether the text is truncated
  /**
   * The default -1 never equals a line count, so no line limit applies.
   */
  public int m_stopAtLine = -1;  //indicates when to stop the truncation.
  public static final String ELLIPSES = "...";

// Variables needed to set text style and attributes
  private String    m_strFontName;      // The Font Name used in drawing
  private boolean   m_bUseDC;           // Use Physical Device Coordinates
  private int       m_nFontSizeDC;      // Font Size in points
  // m_nFontSizeVC is the font height in VC coordinates.
  private int       m_nFontSizeVC;
  private int       m_nFontStyle;       // An OR of Font Attribute Flags
  private int       m_nAngleSetting;    // The Rotational Angle of the Text
  private int       m_nJustH;           // The Horizontal Justification
  private int       m_nJustV;           // The Vertical Justification
  private boolean   m_bAutofit;         // Autofit Text to a Box
  private boolean   m_bAdjustBox;       // Adjust Box Size to Text
  private boolean   m_bWordwrap;        // WordWrap Text
  private boolean   m_displayDrillIcon; // Draw the Drill UP icon
  private int       m_imageSize;        // Size of the bullet image
  private Image     m_image;

  // the largest text dimension box keeps track of the longest lines of
  // text.  You need to prescan the text before you use this object
  // else the dimension will not be correct
  private Dimension m_dimLargestTextDC;

  // keeps track of how many text strings a text style object has not
  // drawn due to the limitation of the parent box
  private int       m_nTruncateCount;

  private FontCache m_fontCache;

  /**
   * Constructor for TextStyleObj
   * <P> <B>Note:</B> If autofit and using logical coordinates then set the font
   * size in VC coords in fontSizeVC, otherwise set the fontSizePts in pts, regardless
   * if @b bUseDC is set, the height of the $m_nFontSizeVC will still be set
   *
   * @param  fontCache      Cache used to create fonts, may be null
   * @param  fontName       Java Font name
   * @param  fontStyle      An OR of STYLE_ITALIC(1) | STYLE_BOLD(2) | STYLE_UNDERLINE(4)
   * @param  bUseDC         Keep Text Size Constant Relative to Device Coords
   * @param  fontSizePts    Size of the Font in Points if @b bUseDC is true
   * @param  fontSizeVC     Size of the Font in Virtual Coords if @b bUseDC is false
   * @param  angleSetting   Text Angle: ROTATE_NONE, ROTATE_90 or ROTATE_270
   * @param  horizJust      Horizontal Justification: ALIGN_HORIZ_ values
   * @param  vertJust       Vertical   Justification: ALIGN_VERT_ values
   * @param  bAutofit       Autofit Text to a Box if true
   * @param  bAdjustBox     Adjust the Box Dimensions to Text Size if true
   * @param  bWordwrap      WordWrap Text if true: else no WordWrap
   */
  public TextStyleObj(FontCache fontCache,String fontName, int fontStyle,
                      boolean bUseDC,
                      int fontSizePts, int fontSizeVC,
                      int angleSetting,
                      int horizJust, int vertJust,
                      boolean bAutofit, boolean bAdjustBox,
                      boolean bWordwrap)
  {
    m_fontCache    = fontCache;
    m_strFontName = fontName;
    m_nFontStyle = fontStyle;
    m_bUseDC = bUseDC;
    m_nFontSizeDC = fontSizePts;
    m_nFontSizeVC = fontSizeVC;

    // Only the size matching bUseDC is range-checked; the other is stored as given. getFontSizeDC
    // and getFontSizeVC clamp again when read.
    if(m_bUseDC)
      m_nFontSizeDC = rangeChkFontPtSize(m_nFontSizeDC);
    else
      m_nFontSizeVC = rangeChkFontVCSize(m_nFontSizeVC);

    m_nAngleSetting = angleSetting;
    m_nJustH        = horizJust;
    m_nJustV        = vertJust;
    // Autofit works in virtual coordinates, so it is forced off when sizes are fixed in device
    // coordinates.
    m_bAutofit      = bAutofit && !m_bUseDC;
    m_bAdjustBox    = bAdjustBox;
    m_bWordwrap     = bWordwrap;
    m_nTruncateCount = 0;
    m_displayDrillIcon = false;
  }

  /**
   * Copy Constructor.
   */
  public TextStyleObj(TextStyleObj textStyleObj)
  {
    copy(textStyleObj);
  }

  /**
   * Autofit short string in given box
   * @param  componentGr    Perspective Graphics
   * @param  s              The String to Autofit
   * @param  boxDim         Width and Height of an Autofit Box
   * @param  virtContext    VirtualContext
   * @return           New Font Size
   */
  private int autofit(Graphics componentGr, String s, Dimension boxDim,
                      VC virtContext)
  {
    // These parameters determine how agressively the Autofit Algorithm runs
    int fontSizeIncrement = 10;
    int estFontSizeLo = 0;
    int estFontSizeHi = fontSizeIncrement;   // Initial Range

    Dimension textDimension;

    // A null string fits at size 0.
    if(s == null)
    {
      return estFontSizeLo;
    }

    // Grow the upper bound in steps of 10 until the text no longer fits. lo trails hi by 10, so on
    // exit lo is the last size known to fit, or 0. Example: if 10 and 20 fit and 30 does not, lo
    // is 20 and hi is 30.
    do     // Calc Initial Hi Font Size (no word wrap for short strings)
    {
      textDimension = this.getTextSizeDC(componentGr, s, estFontSizeHi,
                                    virtContext, boxDim, null);

      if(textDimension.width > boxDim.width ||
          textDimension.height > boxDim.height)     // Exceeded Range
      {
        break;
      }
      else           // Keep goin
      {
        estFontSizeHi += fontSizeIncrement;
        estFontSizeLo += fontSizeIncrement;
      }

    } while(true);

    // Bisect until lo and hi are adjacent, which leaves lo as the largest size that fits. In the
    // example the range 20..30 closes in on a single step. Measuring uses this object's word wrap
    // setting, so wrapped text is fitted as a whole block.
    do
    {
       // Calc New Font Size
      int estFontSizeMid = estFontSizeLo + (estFontSizeHi - estFontSizeLo) / 2;
      textDimension = this.getTextSizeDC(componentGr, s, estFontSizeMid,
                                    virtContext, boxDim, null);

      // Compare Text Size to Box
      if(textDimension.width > boxDim.width ||
         textDimension.height > boxDim.height)
      {
          estFontSizeHi = estFontSizeMid;     // Down-Size
      }
      else
      {
          estFontSizeLo = estFontSizeMid;     // Up-Size
      }
    } while (estFontSizeLo != estFontSizeHi - 1);

    // Good Fit
    m_nFontSizeDC = estFontSizeLo;
    m_nFontSizeVC = virtContext.destToVirtHeight(estFontSizeLo);
    return estFontSizeLo;
  }

  ///////////////////////////////////////////////////////////////////////////////

  /**
   * Autofit each non-empty string and return the smallest fitting size,
   * starting from the virtual height.
   */
  private int autofit(Graphics componentGr, Vector sVec, Dimension boxDim,
                     VC virtContext)
  {
      // The virtual height is the upper bound. A vector that is empty, or holds only null,
      // non-String or empty entries, returns it unchanged.
      int maxPossibleFontSize = virtContext.getVirtDimension().height;
      int vecSize = sVec.size();

      for(int i = 0; i < vecSize; i++)
      {
              Object obj = sVec.elementAt(i);
              // Only exact String instances are fitted. Other entries are skipped.
              if(obj != null && obj.getClass().getName().equals("java.lang.String"))
              {
                  if (((String)obj).length() > 0)
                      maxPossibleFontSize = Math.min(maxPossibleFontSize,
                          autofit( componentGr, (String)obj, boxDim, virtContext));
              }
      }

      return maxPossibleFontSize;
  }

  /**
   * Copies the values from the @b source TextStyleObj into this
   * one.
   *
   * @param source TextStyleObj to copy
   */
  public void copy(TextStyleObj source)
  {
    // m_dimLargestTextDC, m_image and m_imageSize are not copied. An object made with the copy
    // constructor therefore returns null from getDimLargeTextVC until formatAndAutofit runs on it.
    m_fontCache    = source.m_fontCache;
    m_strFontName = source.m_strFontName;
    m_nFontStyle = source.m_nFontStyle;
    m_bUseDC = source.m_bUseDC;
    m_nFontSizeDC = source.m_nFontSizeDC;
    m_nFontSizeVC = source.m_nFontSizeVC;
    m_nAngleSetting = source.m_nAngleSetting;
    m_nJustH = source.m_nJustH;
    m_nJustV = source.m_nJustV;
    m_bAutofit = source.m_bAutofit;
    m_bAdjustBox = source.m_bAdjustBox;
    m_bWordwrap = source.m_bWordwrap;
    m_nTruncateCount = source.m_nTruncateCount;
    m_textTrunc = source.m_textTrunc;
    m_minChars = source.m_minChars;
    m_textTruncated = source.m_textTruncated;
    m_stopAtLine = source.m_stopAtLine;
    m_displayDrillIcon = source.m_displayDrillIcon;
  }

  /**
   * Draw the Text String.  The position of @b s is WRT its text box. They are
   * aligned with @b boxRect.
   *
   * @param g          PerspectiveComponent Graphics object
   * @param pComp      The Perspective the text belongs to
   * @param s          String to be drawn
   * @param boxRect    The Surrounding Box Dimensions
   * @param fontColor  Color for the offset copy of the text
   * @param nTextCount offset at which the text is also drawn in fontColor; may be null
   * @param virtContext   Supplies Virtual Coordinate System
   */
  public void draw(Graphics g, Component pComp, String s, Rectangle boxRect,
             Color fontColor,Dimension nTextCount,VC virtContext)
  {
    Font tmpFont;
    int fontSize,fontStyle;
    int lineNo;
    FontMetrics fm = null;

    String strBuf;
    Vector strToRender = new Vector();

    fontSize = getFontSizeDC(virtContext);
    fontStyle = getStyleBI(m_nFontStyle);
    tmpFont = getFont(m_strFontName, fontStyle, fontSize);
    fm = g.getFontMetrics( tmpFont );
    lineNo = 1;

    // Okay, make sure the text wraps the bounding box
    if(m_bWordwrap)
    {
      lineNo = extractLinesWordWrap(s, strToRender, boxRect.width, fm);
    }
    else
    {
      strToRender.addElement(s);
    }

    g.setFont(tmpFont);

    // SmartText
    Perspective perspective = (Perspective)pComp;
    // pComp must be a Perspective; the cast throws otherwise.
    SmartText st = perspective.getSmartText();

    Dimension sd = new Dimension(0, 0);
    Rectangle b = new Rectangle( // No Rotation on Text Box - always flat against the Box
        boxRect.x, boxRect.y, boxRect.width, boxRect.height);
    Dimension textDim = new Dimension(b.width, b.height);   // Maximum Text Bounds
    String nullTextInd = null;

    // The lines are already split, so each is measured with wrapping off. Any nTextCount width and
    // drill icon width are included in sd.width.
    for(int i=0; i<lineNo; i++)
    {
      // Convert any String References before the Bounding Rect Calc
      nullTextInd=st.getDisplayString(perspective, (String)strToRender.elementAt(i));
      strBuf = nullTextInd;
      // Get the Text Dimensions
      sd = getTextSizeDC(g, strBuf, fontSize, virtContext, textDim, nTextCount, false);

      // Translate Text Position to Bounding Box
      Point textPos = alignTextInBox( i, lineNo, fm, b, sd, perspective );

      // The offset copy is drawn first in fontColor and the previous color is restored, so the
      // main string paints over it.
      if(nTextCount != null)       // Draw the offset copy
      {
          Point textClipOrig = new Point(textPos.x + nTextCount.width,
                                     textPos.y + nTextCount.height);
          Color oldColor = g.getColor();
          g.setColor(fontColor);
          g.drawString(strBuf, textClipOrig.x, textClipOrig.y);

          // AWT fonts have no underline style, so the underline is drawn as sd.height/10 one-pixel
          // lines starting sd.height/10 below the baseline. Example: sd.height 30 gives lines at
          // baseline+3, +4 and +5.
          if((m_nFontStyle & STYLE_UNDERLINE) != 0)
          {
              for(int opt = 0; opt < sd.height/10; opt++)
                  g.drawLine(textClipOrig.x,
                          textClipOrig.y + opt + sd.height/10,
                          textClipOrig.x + sd.width,
                          textClipOrig.y + opt + sd.height/10 );
          }
          g.setColor(oldColor);
      }

      // The icon sits at the left edge of the box, centred vertically. The text shifts right by
      // the icon width plus 2 and the underline shortens by the same amount. SMALL_DRILL_IMAGE and
      // LARGE_DRILL_IMAGE must be set before the icon is enabled, because getWidth is called on
      // the chosen image.
      if(m_displayDrillIcon)
      {
        Image img = null;
        if(fontSize < LARGE_DRILL_UP_FONT_SIZE)
          img = SMALL_DRILL_IMAGE;
        else
          img = LARGE_DRILL_IMAGE;
        int imageSize = img.getWidth(null);

        g.drawImage(img, b.x, b.y + (b.height - imageSize)/2, null);

        textPos.x += imageSize + 2;
        sd.width -= (imageSize + 2);
      }
      // Draw Main Text String
      g.drawString(strBuf, textPos.x, textPos.y);

      if((m_nFontStyle & STYLE_UNDERLINE) != 0)
        for(int opt = 0; opt < sd.height/10; opt++)
            g.drawLine(textPos.x, textPos.y + opt + sd.height/10,
                   textPos.x + sd.width, textPos.y + opt + sd.height/10 );
    }
   }

  /**
   * Adjust the Text Position to fit correctly in the Bullet Box.
   */
  private Point alignTextInBox(int lineNo, int lineNumber, FontMetrics fm,
     Rectangle box, Dimension textBounds, Perspective perspective)
  {
    Point alignedPoint = new Point(0, 0);

    int justifyH = m_nJustH;

    // Start only impacts Horizontal Justify
    if(m_nJustH == ALIGN_HORIZ_START)
    {
      // Only reading direction 1 or 2 is mapped, to left or right. Any other value falls through
      // to the centred default.
      justifyH = LocaleUtils.getReadingDirectionForLocale(perspective.getLocale());
      if(justifyH == 1)
      {
        justifyH = ALIGN_HORIZ_LEFT;
      }
      if(justifyH == 2)
      {
        justifyH = ALIGN_HORIZ_RIGHT;
      }
    }

    // Horizontal Align
    switch(justifyH)
    {
    case ALIGN_HORIZ_LEFT:
      alignedPoint.x = box.x;
      break;
    case ALIGN_HORIZ_RIGHT:
      // When the text is wider than the box, x ends up left of box.x.
      alignedPoint.x = box.x + box.width - textBounds.width;
      break;
    case ALIGN_HORIZ_CENTER:
    default:
      alignedPoint.x = box.x + (box.width - textBounds.width) / 2;
      break;
    }

    // Baseline adjustment of half the descent
    int adjustment = (int)Math.ceil(fm.getDescent()/2.0);

    // Vertical Align
    switch(m_nJustV)
    {
    // y is a drawString baseline, so line lineNo (zero-based) has its baseline one line height
    // below its top, hence lineNo + 1. Every baseline is raised by half the descent, rounded up.
    case ALIGN_VERT_TOP:
    {
      int yOffset = (lineNo + 1) * textBounds.height;
      alignedPoint.y = box.y + yOffset - adjustment;
      break;
    }
    // The last line's baseline sits on the box bottom, and earlier lines stack upward from it.
    case ALIGN_VERT_BOTTOM:
    {
      int yOffset = (lineNumber - lineNo - 1) * textBounds.height;
      alignedPoint.y = box.y + box.height - yOffset - adjustment;
      break;
    }
    // The block of lineNumber lines is centred. Example: box height 100 with three lines of 20
    // gives startAt 20 and baselines at 40, 60 and 80, before the descent adjustment.
    case ALIGN_VERT_CENTER:
    default:
    {
      int yOffset = (lineNo + 1) * textBounds.height;
      int startAt = (box.height - lineNumber*textBounds.height) / 2;
      alignedPoint.y = box.y + startAt + yOffset - adjustment;
    }
    } // Vertical

    return alignedPoint;
  }

  //////////////////////////////////////////////////////////////////////////////////
  // This Routine Does both Autofit and WordWrap
  //////////////////////////////////////////////////////////////////////////////////

  /**
   * This routine does both AutoFit and WordWrap
   * @param componentGr       PerspectiveComponent Graphics. This component is
   *                          used when determining the header string width
   *                          which is then used to calculate overflow
   * @param processXAxisLayout autofit the font size to the box (only when
   *                          not using device coords)
   * @param minFontSizeVC     Minimum FontSize in VC coords.
   * @param maxFontSizeVC     Maximum FontSize in VC coords.
   * @param fontSizeVC        FontSize in VC coords used when not autofitting
   * @return bit flags HEIGHT_LARGER and WIDTH_LARGER
   */
   public int formatAndAutofit(Graphics componentGr, Perspective pComp, boolean processXAxisLayout,
                                int minFontSizeVC, int maxFontSizeVC,
                               int fontSizeVC,Vector myText,
                               Dimension theBox,
                               VC virtContext )
  {
    int hiddenText = 0;

    // Calc Box Dimensions and Quick Check - hiddenText is a rolling bit flag
    boolean isRotated = getRotationAngle() != ROTATE_NONE;
    Dimension box972rd = null;

    // The box is converted to device coordinates, with width and height swapped for rotated text,
    // so wrapping and fitting run along the text's own axis.
    if(isRotated)           // Flip Box Dimensions
    {
      box972rd = new Dimension(virtContext.virtToDestHeight(theBox.height),
        virtContext.virtToDestWidth(theBox.width));
    }
    else
    {
      box972rd = virtContext.virtToDest(theBox);
    }

      // 1)  Adjust Font to Fit
      if((processXAxisLayout) && (!m_bUseDC))
      {
          // Autofit Text Size to Box Size
          int autofitTextSize = autofit(
                  componentGr,myText, box972rd,
                  virtContext);

          // Check to see if VCFontSize is out of range
          fontSizeVC = virtContext.destToVirtHeight(autofitTextSize);

          // The fitted size is clamped into minFontSizeVC..maxFontSizeVC. When not autofitting,
          // the fontSizeVC argument is used as given rather than m_nFontSizeVC.
          if(fontSizeVC < minFontSizeVC)
              fontSizeVC = minFontSizeVC;

          if(fontSizeVC > maxFontSizeVC)
              fontSizeVC = maxFontSizeVC;

          // Clearing m_bAutofit below makes preDraw use this stored size instead of fitting each
          // string again.
          m_nFontSizeVC = fontSizeVC;

          // In order to get autofit to textsize passed into useDC mode, the autofit flag must be reset
          m_bAutofit = false;
      }

      // This is reset on every call. getDimLargeTextVC reads it and returns null until the first
      // call.
      m_dimLargestTextDC = new Dimension(0,0);

      // theFontSize holds the AWT style and is passed as the style argument.
      int theFontSize= getStyleBI(m_nFontStyle);
      int fsize = virtContext.virtToDestHeight(fontSizeVC);
      Font tmpFont = getFont(m_strFontName, theFontSize, fsize);
      FontMetrics fm1 = componentGr.getFontMetrics( tmpFont );

      Vector strToRender;     //used to store the text to render in later stage
      for(int i=0; i < myText.size(); i++)
      {
        // Entries must be Strings, since the cast throws otherwise. Null and empty entries are
        // skipped and do not enlarge the largest size.
        String s = (String) myText.elementAt(i);
        if(s == null || s.length() <= 0)
          continue;
        Dimension sd = new Dimension(0, 0);
        strToRender = new Vector();
        if(m_bWordwrap)
        {
          extractLinesWordWrap(s, strToRender, box972rd.width,fm1);
        }
        else       // No Word Wrap
        {
          strToRender.addElement(s);
        }

        sd = this.getSizeBoxDC(strToRender, fm1);

        //compensate the additional length for the drill icon.
        if(m_displayDrillIcon)
        {
          Image img = null;
          if(fsize < TextStyleObj.LARGE_DRILL_UP_FONT_SIZE)
            img = TextStyleObj.SMALL_DRILL_IMAGE;
          else
            img = TextStyleObj.LARGE_DRILL_IMAGE;
          int w = img.getWidth(null);
          sd.width += (w+2);
        }

        // Size Box
        m_dimLargestTextDC.width = Math.max(m_dimLargestTextDC.width, sd.width);
        m_dimLargestTextDC.height = Math.max(m_dimLargestTextDC.height, sd.height);
      }

      // The flags are added, so overflowing both ways gives 3, WIDTH_AND_HEIGHT_LARGER.
      if(m_dimLargestTextDC.height > box972rd.height)
          hiddenText += HEIGHT_LARGER;

      if(m_dimLargestTextDC.width > box972rd.width)
          hiddenText += WIDTH_LARGER;

      // 2)      Adjust to Text (Fixes size to be at most as large as the generated text block
      box972rd.width = Math.min(box972rd.width, m_dimLargestTextDC.width);
      box972rd.height = Math.min(box972rd.height, m_dimLargestTextDC.height);

    // The shrunk box is written back into the caller's theBox, with the axes swapped back for
    // rotated text.
    if(isRotated)
    {
      theBox.width = virtContext.destToVirtWidth(box972rd.height);
      theBox.height = virtContext.destToVirtHeight(box972rd.width);
    }
    else
    {
      theBox.width = virtContext.destToVirtWidth(box972rd.width);
      theBox.height = virtContext.destToVirtHeight(box972rd.height);
    }

    return hiddenText;
  }

  public Dimension getDimLargeTextVC(VC virtContext)
  {
    Dimension d = null;
    if(m_dimLargestTextDC != null)
    {
      d = new Dimension(m_dimLargestTextDC);
      d.width = virtContext.destToVirtWidth(m_dimLargestTextDC.width);
      d.height = virtContext.destToVirtHeight(m_dimLargestTextDC.height);
    }
    return d;
  }
  /**
   * Returns the font the text is drawn with
   *
   * @param   virtContext    Supplies Virtual Coordinate System
   */
  public Font getFont(VC virtContext)
  {
    Font tmpFont;
    int fontSize,fontStyle;

    fontSize = getFontSizeDC(virtContext);
    fontStyle = getStyleBI(m_nFontStyle);
    tmpFont = getFont(m_strFontName, fontStyle, fontSize);

    return tmpFont;
  }

  private Font getFont(String fontname, int style, int size)
  {
    Font font = null;
    if(m_fontCache != null)
    {
      font = m_fontCache.getFont(fontname, style, size);
    }
    else
    {
      font = new Font(fontname, style, size);
    }
    return font;
  }

  /**
   * Retrieves the font size in points based on the current font size setting.
   * This can either be in points or virtual coordinates, and this method returns
   * the equivalent font size in points.
   *
   * @return  Font size in points of the associated TextStyleObj
   */
  public int getFontSizeDC(VC virtContext)
  {
    int fontSizeDC = 0;
    if(m_bUseDC)
      fontSizeDC = m_nFontSizeDC;
    else
      fontSizeDC = virtContext.virtToDestHeight(m_nFontSizeVC);

    // The result is clamped to at least 1. The upper limit is Integer.MAX_VALUE, so large sizes
    // pass unchanged.
    fontSizeDC = rangeChkFontPtSize(fontSizeDC);
    return fontSizeDC;
  }

  /**
   * Retrieves the font size in virtual coordinates based on the current font size setting.
   * This can either be in points or virtual coordinates and this method returns the
   * equivalent font size in virtual coordinates.
   *
   * @return Font size in virtual coordinates of the associated TextStyleObj
   */
  public int getFontSizeVC(VC virtContext)
  {
    int fontSizeVC = 0;
    if(m_bUseDC)
      fontSizeVC = virtContext.destToVirtHeight(m_nFontSizeDC);
    else
      fontSizeVC = m_nFontSizeVC;

    fontSizeVC = rangeChkFontVCSize(fontSizeVC);
    return fontSizeVC;
  }

  /**
   * Inquire the Horizontal Justification.
   */
  public int getHorizAlign()
  { return m_nJustH; }

  /**
   * Inquire the Vertical Justification Value.
   */
  public int getVertAlign()
  { return m_nJustV; }

  /**
   * Inquire the Text Rotation Angle.
   */
  public int getRotationAngle()
  { return m_nAngleSetting; }

  /**
   * Sets the text rotation settings.
   *
   * @param angleRotation Angle of rotation, possible values are ROTATE_NONE,
   *        ROTATE_90 and ROTATE_270.
   */
  public void setRotationAngle(int angleRotation)
  { m_nAngleSetting = angleRotation; }

  /**
   * Sets the font style settings.
   *
   * @param fontStyle Font style type, possible values are STYLE_PLAIN,
   *        STYLE_BOLD, STYLE_ITALIC, and STYLE_UNDERLINE.
   */
   public void setFontStyle(int fontStyle)
   {
     m_nFontStyle = fontStyle;
   }

   /**
    * Returns the font style.
    *
    * @return font style, possible values are STYLE_PLAIN,
    *        STYLE_BOLD, STYLE_ITALIC, and STYLE_UNDERLINE.
    */

  public int getFontStyle(){
      return m_nFontStyle;
  }

  /**
   * Return the number of lines the text occupies
   * @param componentGr contextual information needed for determine the
   *        screen font info.  This is needed for calculating the box size.
   * @param tempStr     string to be expanded
   * @param box         Width of the surrounding box
   * @param nTextCount  not used
   * @param virtContext Supplies Virtual Coordinate System
   */
  public int getNumLines(Graphics componentGr, String tempStr,
                         int box,Dimension nTextCount,VC virtContext)
  {
    FontMetrics fm = getFontMetrics(componentGr, virtContext);
    Vector strToRender = new Vector();
    int nLine = 1;

    // Without word wrap the count is always 1, even when the text contains newlines.
    if(m_bWordwrap)
    {
      nLine = extractLinesWordWrap(tempStr, strToRender, box ,fm);
    }

    return nLine;
  }

  /**
   * get the fontmetrics for the current style object
   * @param virtContext Supplies Virtual Coordinate System
   */
  public FontMetrics getFontMetrics(Graphics componentGr, VC virtContext)
  {
    Font tmpFont;
    int nfontSize,fontStyle;
    FontMetrics fm =null;

    nfontSize = getFontSizeDC(virtContext);
    fontStyle = getStyleBI(m_nFontStyle);
    tmpFont = getFont(m_strFontName, fontStyle,nfontSize);

    fm = componentGr.getFontMetrics( tmpFont );
    return fm;
  }

  /**
   * Returns the text box for the text. The lines of the text are measured,
   * but the returned box is a copy of the given box.
   * This calls doesn't take into text rotation. It assumes that
   * the specified box takes into account the rotation angle
   * @param cmp Graphics used to measure the text.
   * @param tempStr String to be expanded
   * @param box The Surrounding Box Dimensions
   * @param nTextCount extra dimension whose width is added to each measured line; may be null
   * @param virtContext Supplies Virtual Coordinate System
   * @return Returns a copy of the surrounding box
   */
  public Rectangle getTextBox(Graphics cmp, String tempStr,
                           Rectangle box,Dimension nTextCount,VC virtContext)
  {
    int leading  =0;

    Rectangle b = null;
    Dimension sd;
    Vector strToRender = new Vector();
    int fontSize = getFontSizeDC(virtContext);

    FontMetrics fm = getFontMetrics(cmp, virtContext);
    leading = fm.getLeading();

    // Split Lines into Block w/ WordWrap
    if(m_bWordwrap)
    {
      extractLinesWordWrap(tempStr, strToRender, box.width, fm);
    }
    else
    {
      strToRender.addElement(tempStr);
    }

    // No Rotation on Text Box - always flat against the Box
    b = new Rectangle(box.x, box.y, box.width, box.height);

    Dimension textDim = new Dimension(b.width, b.height);   // Maximum Text Bounds

    int bWidth = 0;
    int nLine = strToRender.size();

    for(int i=0; i<nLine; i++)
    {
      sd = getTextSizeDC(cmp, (String)(strToRender.elementAt(i)), fontSize, virtContext, textDim, nTextCount, false);
      bWidth = Math.max(sd.width, bWidth);
    }

    return b;
  }

  /**
   * Computes the size of the text using the word wrap setting of this
   * object.
   * This calls doesn't take into text rotation. It assumes that
   * the specified box takes into account the rotation angle
   * @param cmp Graphics used to measure the text
   * @param s String to be expanded
   * @param fontSize font size to use
   * @param virtContext Supplies Virtual Coordinate System
   * @param encBounds The enclosing Bounds
   * @param nTextCount extra dimension whose width is added to the result; may be null
   *@return Returns the size of the box. We need this facility to
   *  caculate the size by passing in a fontSize. This need arise
   *  when we autofit the size of the box.
   */
  public Dimension getTextSizeDC(Graphics cmp, String s, int fontSize,
    VC virtContext, Dimension encBounds, Dimension nTextCount)
  {
    return getTextSizeDC( cmp, s, fontSize, virtContext, encBounds, nTextCount, m_bWordwrap );
  }

  public Dimension getTextSizeDC(Graphics componentGr,
                                 String tempStr, int fontSize,
                                 VC virtContext, Dimension encBounds, Dimension textCount, boolean wrap_it)
  {
    Dimension retDim;
    int theFontSize;
    int theFontStyle;
    Font tmpFont;
    FontMetrics fm;
    Vector strToRender = new Vector();

    theFontSize = fontSize;
    theFontStyle = getStyleBI(m_nFontStyle);
    tmpFont = getFont(m_strFontName, theFontStyle, fontSize);
    fm = componentGr.getFontMetrics(tmpFont);

    // Split Lines into Block w/ WordWrap
    if(wrap_it)
    {
      extractLinesWordWrap(tempStr, strToRender, encBounds.width ,fm);
    }
    else
    {
      strToRender.addElement(tempStr);
    }

    retDim = getSizeBoxDC(strToRender, fm);

    //compensate the additional length for the drill icon.
    if(m_displayDrillIcon)
    {
      Image img = null;
      if(theFontSize < TextStyleObj.LARGE_DRILL_UP_FONT_SIZE)
        img = TextStyleObj.SMALL_DRILL_IMAGE;
      else
        img = TextStyleObj.LARGE_DRILL_IMAGE;
      int w = img.getWidth(null);
      retDim.width += (w+2);
    }

    // textCount adds its width plus 1; its height is not used here.
    if(textCount != null)
    {
      retDim.width = retDim.width + textCount.width + 1;
    }
    return retDim;
  }

 /**
  * Caculate the size of the  string that is passed in that will
  * fit within the bound
  *
  * @param strToReturn Vector storing string to render
  * @param fm the fontmetrics of the current setting
  * @return return the size of box for the sting
  */
  private Dimension getSizeBoxDC(Vector strToReturn, FontMetrics fm)
  {
    int nLine = strToReturn.size();
    int widthSoFar = 0;
    Dimension retDim = new Dimension(0,0);

    for(int i=0; i<nLine; i++)
    {
      widthSoFar = fm.stringWidth((String)(strToReturn.elementAt(i)));
      retDim.width = Math.max(retDim.width,widthSoFar);
    }

    int physicalFontHeight = getFontHeight(fm);
    // An empty vector gives 0 x 0; otherwise the width is that of the widest line.
    retDim.height = nLine * physicalFontHeight;    // Vector String Height
    return retDim;
  }

  /**
   * Return the height of the font
   *
   * @return return the size of a font
   */
  public static int getFontHeight(FontMetrics fm)
  {
    // Line height is 85% of fm.getHeight(), which includes leading. Example: a height of 20 gives
    // 17. Block heights and underline thickness both come from this value.
    int retValue = 0;
    fm.getHeight();   // wants to include the leading which is > than ascent
    retValue = (int)(85 * fm.getHeight() / 100.0);
    return retValue;
  }

  /**
   * The preDraw allows you to preview the size of the text.
   * It does not do anything else.
   * @return Returns the size of the string to be rendered. Hence this
   * will be needed to determine the size of the box.
   */
  public Dimension preDraw(Graphics componentGr, String s, Rectangle box,
                           VC virtContext,Dimension nTextCount)
  {
    int fontSize;
    Dimension sd = null;
    Dimension textEnclosed = null;

    // Autofit takes priority and changes the stored sizes. Every branch is then range-checked to
    // at least 1 before measuring.
    if((m_bAutofit))     // Text is relative to box (always)
    {
      textEnclosed = new Dimension(box.width, box.height);
      fontSize = autofit(componentGr, s, textEnclosed, virtContext);
    }
    else if(m_bUseDC)           // Text is permanently scaled to constant size
    {
      fontSize = m_nFontSizeDC;
    }
    else
    {
      fontSize = virtContext.virtToDestHeight(m_nFontSizeVC);
    }

    fontSize = rangeChkFontPtSize(fontSize);

    sd = getTextSizeDC(componentGr, s, fontSize, virtContext,
      new Dimension(box.width, box.height), nTextCount);
    return sd;
  }

  /**
   * Set the horizontal justification for the text associated with
   * the text style object
   * @param val just value can be {@link #ALIGN_HORIZ_LEFT}
   */
  public void setHorizAlign(int val)
  {
    m_nJustH = val;
  }

  /**
   * Set the vertical justification for the text associated with
   * the text style object
   * @param val just value can be {@link #ALIGN_VERT_CENTER}
   */
  public void setVertAlign(int val)
  {
    m_nJustV = val;
  }

  /**
   * Range Check Text Font Size.
   */
  private int rangeChkFontPtSize(int checkFontSize)
  {
    // JFC Has framework for arbitrary ranges from 0 - 2,147,483,647 pts.
    return checkFontSize > MAX_SIZE_PTS ? MAX_SIZE_PTS :
      ((checkFontSize <= MIN_SIZE_PTS) ? 1 : checkFontSize);
  }

  /**
   * VC sizes are clamped to 1..6000, and zero or negative values become 1.
   */
  private int rangeChkFontVCSize(int checkFontSize)
  {
    return checkFontSize > MAX_SIZE_VC ? MAX_SIZE_VC : ((checkFontSize <= MIN_SIZE_VC) ? 1 : checkFontSize);
  }

  /**
   * @param attr from AttributeContext of Bullet etc
   * @return and bit flag that indicates to use Font Attributes
   */
  protected static int getStyleBI(int attr)
  {
    // Graph style flags differ from AWT's, which use BOLD 1 and ITALIC 2, so each flag is mapped.
    // Underline is dropped because AWT fonts have no such style and draw paints it instead.
    return (((attr & STYLE_ITALIC) != 0) ? Font.ITALIC : 0) +
         (((attr & STYLE_BOLD)   != 0) ? Font.BOLD : 0);
  }

  /**
   * Given a string and a box with a width, return a vector of string that
   * will fit within that box width
   * @param tempStr - Input String
   * @param outputStr - Vector to generate Output
   * @param wBox - Requested Width
   * @param fm - Font Info
   * @return number of rows in Box.
   */
   public int extractLinesWordWrap(String tempStr, Vector outputStr,
      int wBox, FontMetrics fm)
  {
    // Remove previous strings
    outputStr.removeAllElements();
    // The vector was cleared above, so the return value counts only this call's lines.
    int widthSoFar = 0;

    // Let's parse this string to break it into words
    String str = "";
    String delims = " \t\n\r\f"; // space is used as one of the delimners
    int spaceWidth = fm.charWidth(' ');     // width of a space

    if(tempStr==null)
        return outputStr.size();

    // Delimiters are returned as tokens so that "\n" can force a break. Every other whitespace
    // token is dropped and words are rejoined with a single space, so "a \t b" becomes "a b".
    StringTokenizer st = new StringTokenizer(tempStr, delims, true);
    // Let's form lines based on word wrap. There shouldn't be
    // a leading space when we start the line

    while(st.hasMoreTokens()) {
      String theToken = st.nextToken();

      // Check if the extracted token is a deliminator.
      // If it is then don't add it to the bigger string
      if (delims.indexOf(theToken) != -1) {
        // We need to create a new string. But create these
        // string only as necessary. If there are too many breaks
        // we can avoid creating these temporary strings
        if (theToken.equals("\n")) {
          // Add to array
          if (m_textTrunc) {
            // check to see if we need to truncate the text, and if we have reached the max
            // need to check this since we might force more line breaks.
            if (truncateText(outputStr, str, wBox, fm,true))
              return outputStr.size();

          } else {
            outputStr.addElement(str);
          }
          // reset Str here
          widthSoFar = 0;
          str = "";
        }
        continue;
      } else { //adds to the string
        int width = fm.stringWidth(theToken);
        // if this is not the first word on the line, need to
        // account for the trailing space
        boolean noWords = (str.length() == 0);
        // The separating space is counted only between words, matching the single space appended
        // when the word is joined.
        if (!noWords) widthSoFar += spaceWidth;
        widthSoFar += width;
        // Check if the string is ready not exceeding..
        if (widthSoFar > wBox) {

          // string won't fit in box so we break. There should be
          // no leading trailing space in str.
          if (!noWords) {
            if (m_textTrunc) {
              // check to see if we need to truncate the text, and if we have reached the max
              if (truncateText(outputStr, str, wBox, fm,true))
                return outputStr.size();
            } else {
              outputStr.addElement(str);
            }
          }
          str = theToken;
          widthSoFar = width;
        } else { // Look for output, the string will fit, so add it
          if (!noWords) {        // Not adding a leading space
            str += " ";
          }
          str += theToken;
        }
      }
    } // end of while

    // There may be a remaining string, so lets add it in
    if (m_textTrunc) {
      // check to see if we need to truncate the text, and if we have reached the max
      if (truncateText(outputStr, str, wBox, fm,false))
        return outputStr.size();
    } else {
      outputStr.addElement(str);
    }

    // return size of vector
    return outputStr.size();
  }

   /**
    * Return the Word wrap property for TextStyle Object
    * @return Boolean value indicating whether the text wrap is on
    */
   public boolean getWordWrap(){
       return m_bWordwrap;
   }

   /**
    * Set the Word wrap property for TextStyle Object
    *
    * @param textWrap <code>boolean</code> value used to indicate wheter the
    *                text is wrapped.
    */
   public void setWordWrap(boolean textWrap){
       m_bWordwrap = textWrap;
   }

   /**
    * Set the Text truncate flag for the text style object. This flag determines
    * whether to truncate the text
    *
    * @param trunc :used to indicate if truncation of text is necessary.
    * @param numAtLine indicates at what line truncation should stop.
    * @param numChars indicates minimum # of chars to display, if the string is truncated.
    * <p>
    */

   public void setTextTruncate(boolean trunc, int numAtLine, int numChars ){
       m_textTrunc = trunc;
       m_stopAtLine = numAtLine;
       m_minChars = numChars;
   }

   /**
    * Set the Text truncated flag to indicate whether the text is truncated
    *
    * @param trunc :used to indicate if truncation of text has occured.
    * <p>
    */

   public void setTextTruncated(boolean trunc){
       m_textTruncated = trunc;
   }


   public boolean isTextTruncated(){
       return m_textTruncated;
   }

   /**
    * get the Font style attribute that javax.awt.Font understands.
    * @param  s Graph Style Font Attribute
    * @return Java Style Font Attribute
    */
   public static int getJavaFontStyle(int s) {
      // This is the same mapping as getStyleBI.
      return
      (((s & STYLE_ITALIC) != 0)   ? Font.ITALIC : 0) |
      (((s & STYLE_BOLD) != 0)     ? Font.BOLD : 0);
  }

   /**
    * Truncate the Input Text String so that it would fit with in the boundary
    * width, subject to the minimum number of characters to display.
    *
    * @param inStr Input String
    * @param fm <code>FontMetrics</code> used to get hold of the string width
    * @param minChars minimum number of characters to display
    * @param maxWidth <code>int</code> Maximum Width of the Text.
    * @return the truncated string.
    */

    public static String truncateText(String inStr, FontMetrics fm, int minChars, int maxWidth){
        String retStr = "";
        int origStrLen = inStr.length();

        // Strings no longer than minChars are never shortened; they come back empty.
        if(origStrLen > minChars){
            // The instance truncateText only calls this for a line wider than maxWidth, so ratio
            // is below 1 and the first guess for count stays inside the string.
            float ratio = (float)maxWidth/ (float)fm.stringWidth(inStr);

            StringBuffer strBuf = new StringBuffer();
            int count = 0;
            // charOff5Percent holds 20% of the length and selects the starting guess. Strings of
            // 15 or more characters start at (ratio - 0.1) of the length, 5 to 14 at (ratio -
            // 0.2), and shorter ones at zero. Example: 40 characters at ratio 0.5 start with count
            // 16; 10 characters at ratio 0.6 start with count 4.
            int charOff5Percent = (int)(origStrLen * .2);   //Gets 20% of # of chars

            if(charOff5Percent > 2){    //Start Off with 10% Lower than Ratio
                if(ratio > .2){
                    count = (int)(origStrLen * (ratio - .1f));  //Start off with 10% lower than Ratio

                    strBuf.append(inStr.substring(0,count));
                }
            } else if(charOff5Percent < 1){ //Doc is short don't do anything fancy
                count = 0;
            } else if( ratio > .3){
                count = (int)(origStrLen * (ratio - .2f));
                strBuf.append(inStr.substring(0,count));
            } //else, if neither conditions, leave count=0, and the following
              //will determine maximum display from beginning
            int plusEllipsW = fm.stringWidth(ELLIPSES);
            // If the guess plus "..." still fits, characters are added one at a time. count
            // becomes the index of the first character that overflows, so substring(0, count)
            // leaves that character out.
            if(fm.stringWidth(strBuf.toString()) + plusEllipsW < maxWidth){//Add to beginning till reaching max width
                int len = inStr.length();
                for(int i = count; i<len; i++){
                    strBuf.append(inStr.charAt(i));
                    //Good Time to make sure we haven't reached our limit yet
                    if(fm.stringWidth(strBuf.toString()) + plusEllipsW > maxWidth){
                        //Great We have a truncation Point,
                        count=i;
                        break;
                    }
                }
            } else { //this is hard one,
                //remove from the back one at a time till we get to the place
                for(int i = count - 1; i>=0;i--){
                    strBuf.deleteCharAt(i);
                    //See if we made it yet
                    if(fm.stringWidth(strBuf.toString()) + plusEllipsW < maxWidth){
                        count = i;
                        break;
                    }
                }//END for(int i = count - 1,i>=0,i--)

            }

            // A cut shorter than minChars gives an empty string rather than a short stub. A bare
            // "..." that is itself too wide also gives an empty string.
            if(count < minChars)
                retStr = "";
            else{
                String subStr = new StringBuffer(inStr).substring(0,count);
                retStr = subStr + ELLIPSES;
                if (count == 0 && fm.stringWidth(retStr) > maxWidth)
                    retStr = "";
            }
        } else {
            retStr = "";
        }

        return retStr;
    }

    /**
     * Adds a line to the output, appending ellipses on the last allowed
     * line and truncating it when it exceeds the width.
     *
     * @return true if the line limit has been reached
     */
    private boolean truncateText(Vector strToRender, String str, int wBox, FontMetrics fm, boolean newline) {

        // Size m_stopAtLine - 1 means this line will be the last one allowed. When more text
        // follows (newline true) it gets "..." to show the cut. The final remainder is passed with
        // newline false, so it gets an ellipsis only if it is too wide.
        if (strToRender.size() == (m_stopAtLine - 1) && newline) {
            //append the elipses text to the end of the string.
            String truncatedText = str + ELLIPSES;
            m_textTruncated = true;
            str = truncatedText;
        }

        if (fm.stringWidth(str) <= wBox) {    //we are under the max length
            strToRender.addElement(str);
            // Returning true tells extractLinesWordWrap to stop adding lines. With the default
            // m_stopAtLine of -1 the size never matches, so every line is kept.
            if (strToRender.size() == m_stopAtLine) {
                return true;
            } else {
                return false;
            }
        } else {                               //truncate the text
            String truncatedText = null;
            m_textTruncated = true;
            // The static overload adds its own "..." and may return an empty string. That string
            // is still added as a line.
            truncatedText = truncateText(str, fm, m_minChars, wBox);
            strToRender.addElement(truncatedText);
            if (strToRender.size() == m_stopAtLine) {
                return true;
            } else {
                return false;
            }
        }
    }



  /**
   * Return the truncated string of a certain maximum length
   * @param s String to be truncated
   * @param maxLen maximum length that we want to keep display the string
   */
  public String truncateString(String s, int maxLen)
  {
    String resultString = s;
    // This keeps maxLen - 3 characters plus "...", so the result has exactly maxLen characters;
    // "abcdefgh" with 6 gives "abc...". A maxLen of 3 or less returns s unchanged.
    if(s.length() > maxLen && maxLen > 3)
    {
      resultString = s.substring(0, maxLen-3).concat("...");
    }
    return resultString;
  }

  /**
   * Inquiry a Relative Axis Label Gap Above the Plot Area
   *
   * @param plotGap  The Axis Location (which defines the Plot Gap in VC)
   *
   * @return The Relative Gap Size for the Axis Label Text
   */
  public static int calcAxisLabelGap(int plotGap)
  {
    // (Percent VC Gap) * 50 ratio Default (w/ Base 10 Correction) Plus Base 10
    return 10 + (plotGap - 10) * 100 / 10 * 50 * 10 / 26000;
  }


  public void setDisplayDrillIcon(boolean val)
  {
    m_displayDrillIcon = val;
  }

  public static Image getImageResource(Class cRef, String fileName)
  {
    byte[] imgBuf = null;
    // null is returned when the resource is missing or the image does not load.
    InputStream is =  cRef.getResourceAsStream(fileName);
    Image img = null;
    if(is != null)
    {
      BufferedInputStream bin = null;

      try {
        bin =  new BufferedInputStream(is);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);

        imgBuf = new byte[1024];
        int len = 0;
        // read returns -1 at end of stream; the buffer is non-empty, so 0 is not returned.
        while((len = bin.read(imgBuf)) > 0)
        {
          bos.write(imgBuf, 0, len);
        }
        bos.flush();
        imgBuf = bos.toByteArray();
      }
      catch(IOException e)
      {
      }
      finally
      {
        // The resource stream is closed in every case, and errors while closing are ignored.
        try{ is.close(); } catch(IOException e){}
      }

    }


    if(imgBuf != null)
    {
      Image tmp = null;
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      tmp = toolkit.createImage(imgBuf);

      // Passing -1 for width and height checks the unscaled image.
      int flags = toolkit.checkImage(tmp, -1, -1, null);
      boolean errorStatus = false;
      // Wait for the image unless it is already loaded
      if((flags & (ImageObserver.FRAMEBITS | ImageObserver.ALLBITS)) == 0)
      {
        // This waits only when neither a frame nor all bits are available yet, and the loader's
        // result decides whether the image is returned.
        ImageLoader imgLoader = new ImageLoader(tmp);
        imgLoader.start();
        errorStatus =  imgLoader.waitFor();
      }
      else
      {
        errorStatus = true;
      }
      if(errorStatus)
      {
        img = tmp;
      }
    }
    return img;
  }
}
