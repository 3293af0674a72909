/*
 * Lays out a data scroller for a graph view: a track with a thumb, plus a three-part edit box that
 * shows how many groups or series lie before, inside and after the visible window. The constructor
 * copies the total, viewable and offset counts from the Perspective, for either groups or series.
 * calc() then checks isPresent(). It converts pixel constants to virtual units through m_VC,
 * computes the rectangles, and stores the track rectangle on the Perspective. It also creates
 * DetRect and DetLabel objects that are bound to the perspective's m_Detectiv. The counts are
 * fixed when the object is built, so they do not follow later scroll changes.
 */
package oracle.dss.graph.pfj;

import java.awt.Rectangle;
import java.io.Serializable;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

public class DataScroller implements Serializable
{
  // dimensions
  public static final int SCROLLER_THICKNESS      = 8;
  /**
   * Pixel width of a vertical scroller; SCROLLER_THICKNESS is the pixel height of a horizontal
   * one.
   */
  public static final int SCROLLER_THICKNESS_HORZ = 12;

  // editbox dimensions
  public static final int EDITBOX_PIXELS = 60;

  // presence modes
  public static final int PRESENCE_NEVER     = 0;
  /**
   * Shown only while some items are hidden; see isPresent.
   */
  public static final int PRESENCE_SOMETIMES = 1;
  public static final int PRESENCE_ALWAYS    = 2;

  // cache info
  protected Perspective m_Perspective;
  /**
   * Area the scroller and edit box must share; calc does nothing when this is null.
   */
  protected Rectangle m_rFrame;
  protected Rectangle m_rScroller;
  protected Rectangle m_rEditBox;

  // settings
  protected boolean m_bVert;    // vertical or horizontal?
  /**
   * Selects whether the counts and ident objects come from the group dimension or the series
   * dimension.
   */
  protected boolean m_bGroups;  // groups or series?

  /**
   * The three counts are copied once at construction and drive the thumb, the labels and
   * isPresent.
   */
  protected int m_nTotal;     // total
  protected int m_nViewable;  // viewable
  protected int m_nOffset;    // offset

  /**
   * The offset read here is the effective offset reported by the Perspective.
   */
  public DataScroller(Perspective ppt, Rectangle rFrame, boolean bVert, boolean bGroups)
  {
    m_Perspective = ppt;

    m_rFrame = rFrame;
    m_bVert = bVert;
    m_bGroups = bGroups;

    if (m_bGroups)
    {
      m_nTotal = m_Perspective.getNumTotalGroups();
      m_nViewable = m_Perspective.getNumGroups();
      m_nOffset = m_Perspective.getEffectiveGroupOffset();
    }
    else
    {
      m_nTotal = m_Perspective.getNumTotalSeries();
      m_nViewable = m_Perspective.getNumSeries();
      m_nOffset = m_Perspective.getEffectiveSeriesOffset();
    }
  }

  /**
   * Computes all geometry and creates the hit-detection objects for the track, thumb, edit box and
   * the box's three parts.
   */
  public void calc()
  {
    // editbox width and height
    int nEditWidthVC    = m_Perspective.m_VC.destToVirtWidth (EDITBOX_PIXELS);
    int nEditHeightVC   = m_Perspective.m_VC.destToVirtHeight(EDITBOX_PIXELS);

    // should this datascroller be displayed?
    if (!isPresent())
      return;

    // cache info
    if (m_rFrame == null)
      return;

    // get the objects we need
    IdentObj objScroller;
    IdentObj objThumb;
    IdentObj objEditBox;
    IdentObj objEditLeft;
    IdentObj objEditThumb;
    IdentObj objEditRight;

    // Groups and series use parallel sets of ident objects, so the layout code below serves both.
    if (m_bGroups)
    {
      objScroller = m_Perspective.getGroupScroller();
      objThumb = m_Perspective.getGroupScrollerThumb();
      objEditBox = m_Perspective.getGroupScrollerEditBox();
      objEditLeft = m_Perspective.getGroupScrollerEditLeft();
      objEditThumb = m_Perspective.getGroupScrollerEditThumb();
      objEditRight = m_Perspective.getGroupScrollerEditRight();
    }
    else
    {
      objScroller = m_Perspective.getSeriesScroller();
      objThumb = m_Perspective.getSeriesScrollerThumb();
      objEditBox = m_Perspective.getSeriesScrollerEditBox();
      objEditLeft = m_Perspective.getSeriesScrollerEditLeft();
      objEditThumb = m_Perspective.getSeriesScrollerEditThumb();
      objEditRight = m_Perspective.getSeriesScrollerEditRight();
    }

    // black boxes for all of them
    BlackBoxObj boxScroller = new BlackBoxObj(m_Perspective, objScroller);
    BlackBoxObj boxThumb = new BlackBoxObj(m_Perspective, objThumb);
    BlackBoxObj boxEditBox = new BlackBoxObj(m_Perspective, objEditBox);
    BlackBoxObj boxEditLeft = new BlackBoxObj(m_Perspective, objEditLeft);
    BlackBoxObj boxEditThumb = new BlackBoxObj(m_Perspective, objEditThumb);
    BlackBoxObj boxEditRight = new BlackBoxObj(m_Perspective, objEditRight);

    // calc numbers for groups & series
    int nPast = m_nTotal - (m_nOffset + m_nViewable);
    String sPastUnder = String.valueOf(m_nOffset);
    String sUnder = String.valueOf(m_nViewable);
    String sOver = String.valueOf(nPast);

    // calc sizes of rectangles
    Rectangle rScroller;
    Rectangle rThumb;
    Rectangle rEditBox;
    Rectangle rEditLeft;
    Rectangle rEditThumb;
    Rectangle rEditRight;

    // calc scroller thickness
    int nHThickness;
    int nVThickness;
    // The edit box takes its share along the scroller's length, and the track gets the rest.
    // Thickness across the scroller comes from the fixed pixel constants.
    if (m_bVert)
    {
      nVThickness = m_rFrame.height - nEditHeightVC;
      nHThickness = m_Perspective.m_VC.destToVirtWidth(SCROLLER_THICKNESS_HORZ);
    }
    else
    {
      nHThickness = m_rFrame.width - nEditWidthVC;
      nVThickness = m_Perspective.m_VC.destToVirtHeight(SCROLLER_THICKNESS);
    }

    // create scroller
    if (m_bVert)
      rScroller = new Rectangle(m_rFrame.x, m_rFrame.y + nEditHeightVC, nHThickness, nVThickness);
    else
      rScroller = new Rectangle(m_rFrame.x, m_rFrame.y, nHThickness, nVThickness);

    // add detectiv for scroller
    DetRect detScroller = new DetRect(m_Perspective.m_Detectiv,
      objScroller, rScroller, boxScroller, null);

    // add scroller to cached info
    if (m_bGroups)
      m_Perspective.setRect(m_Perspective.getGroupScroller(), rScroller);
    else
      m_Perspective.setRect(m_Perspective.getSeriesScroller(), rScroller);

    // compute max offset
    int nMaxOffset = m_nTotal - m_nViewable;

    // create thumb
    if (m_bVert)
    {
      // Thumb length is proportional to the visible share, with a floor so it never gets thinner
      // than the track. A total of zero is treated as one for the division.
      int nThumbHeight = rScroller.height * m_nViewable / Math.max(m_nTotal, 1);
      // Enforces a minimum thumb length of the scroller width constant, converted to virtual
      // height, so short windows still give a grabbable thumb.
      if (nThumbHeight < m_Perspective.m_VC.destToVirtHeight(SCROLLER_THICKNESS_HORZ))
        nThumbHeight = m_Perspective.m_VC.destToVirtHeight(SCROLLER_THICKNESS_HORZ);

      // compute y of center of thumb
      int nThumbY;
      // Offset 0 puts the thumb at the bottom, and larger offsets move it up. With track y=0,
      // height 100, thumb 20 and maxOffset 12, offset 0 gives a center of 90 and a top of 80.
      // Offset 12 gives a center of 10 and a top of 0. A maxOffset of 0 skips the division and
      // puts the thumb at the bottom.
      if (nMaxOffset == 0)
        nThumbY = rScroller.y + rScroller.height - (nThumbHeight / 2);
      else
        nThumbY = rScroller.y + rScroller.height
          - (nThumbHeight / 2) - m_nOffset * (rScroller.height - nThumbHeight) / nMaxOffset;

      // The thumb spans the full track width.
      rThumb = new Rectangle(rScroller.x, nThumbY - (nThumbHeight / 2), nHThickness, nThumbHeight);
    }
    else
    {
      // With a track width of 200, viewable 8 and total 20, the thumb is 80 wide.
      int nThumbWidth = rScroller.width * m_nViewable / Math.max(m_nTotal, 1);
      if (nThumbWidth < m_Perspective.m_VC.destToVirtWidth(SCROLLER_THICKNESS))
        nThumbWidth = m_Perspective.m_VC.destToVirtWidth(SCROLLER_THICKNESS);

      // compute x of center of thumb
      int nThumbX;
      // Offset 0 is at the left edge. In the example above, offset 5 of maxOffset 12 gives a
      // center of 40 + 5*120/12 = 90, so the left edge is at 50.
      if (nMaxOffset == 0)
        nThumbX = rScroller.x + (nThumbWidth / 2);
      else
        nThumbX = rScroller.x + (nThumbWidth / 2) + m_nOffset * (rScroller.width - nThumbWidth) / nMaxOffset;

      rThumb = new Rectangle(nThumbX - (nThumbWidth / 2), rScroller.y, nThumbWidth, nVThickness);
    }

    // add detectiv for scroller thumb
    DetRect detThumb = new DetRect(m_Perspective.m_Detectiv,
      objThumb, rThumb, boxThumb, rScroller);

    // create editbox
    if (m_bVert)
    {
      // In the vertical case the edit box sits above the track. The before count goes in the
      // bottom third and the after count in the top third, matching the thumb rising as the offset
      // grows. With a height of 60, the parts start at 40, 20 and 0.
      rEditBox = new Rectangle(m_rFrame.x, m_rFrame.y, nHThickness, nEditHeightVC);

      rEditLeft = new Rectangle(rEditBox.x, rEditBox.y + ((nEditHeightVC * 2) / 3), nHThickness, nEditHeightVC / 3);
      rEditThumb = new Rectangle(rEditBox.x, rEditBox.y + (nEditHeightVC / 3), nHThickness, nEditHeightVC / 3);
      rEditRight = new Rectangle(rEditBox.x, rEditBox.y, nHThickness, nEditHeightVC / 3);
    }
    else
    {
      // In the horizontal case the edit box sits right of the track, with parts left to right:
      // before, visible, after. Integer thirds can leave one or two units uncovered at the far
      // end.
      rEditBox = new Rectangle(m_rFrame.x + nHThickness, m_rFrame.y, nEditWidthVC, nVThickness);

      rEditLeft = new Rectangle(rEditBox.x, rEditBox.y, nEditWidthVC / 3, nVThickness);
      rEditThumb = new Rectangle(rEditBox.x + (nEditWidthVC / 3), rEditBox.y, nEditWidthVC / 3, nVThickness);
      rEditRight = new Rectangle(rEditBox.x + ((nEditWidthVC * 2) / 3), rEditBox.y, nEditWidthVC / 3, nVThickness);
    }

    // add detectiv for editbox
    DetRect detEditBox = new DetRect(m_Perspective.m_Detectiv,
      objEditBox, rEditBox, boxEditBox, null);

    // create styles for left, thumb, and right
    TextStyleObj styleEditLeft = new TextStyleObj(m_Perspective.m_fontCache, m_Perspective.getFontName(objEditLeft),
      m_Perspective.getFontStyle(objEditLeft), m_Perspective.getFontSizeAbsolute(),
      m_Perspective.getFontSize(objEditLeft), m_Perspective.getFontSizeVC(objEditLeft),
      m_Perspective.getTextRotation(objEditLeft), m_Perspective.getTextJustHoriz(objEditLeft),
      m_Perspective.getTextJustVert(objEditLeft),
      false, false, false);
    // Each part takes its font and justification from its own ident object, so the three labels
    // can be styled independently.
    TextStyleObj styleEditThumb = new TextStyleObj(m_Perspective.m_fontCache, m_Perspective.getFontName(objEditThumb),
      m_Perspective.getFontStyle(objEditThumb), m_Perspective.getFontSizeAbsolute(),
      m_Perspective.getFontSize(objEditThumb), m_Perspective.getFontSizeVC(objEditThumb),
      m_Perspective.getTextRotation(objEditThumb), m_Perspective.getTextJustHoriz(objEditThumb),
      m_Perspective.getTextJustVert(objEditThumb),
      false, false, false);
    TextStyleObj styleEditRight = new TextStyleObj(m_Perspective.m_fontCache, m_Perspective.getFontName(objEditRight),
      m_Perspective.getFontStyle(objEditRight), m_Perspective.getFontSizeAbsolute(),
      m_Perspective.getFontSize(objEditRight), m_Perspective.getFontSizeVC(objEditRight),
      m_Perspective.getTextRotation(objEditRight), m_Perspective.getTextJustHoriz(objEditRight),
      m_Perspective.getTextJustVert(objEditRight),
      false, false, false);

    // add detectiv for left part
    DetLabel detLabelLeft = new DetLabel(m_Perspective.m_Detectiv,
      objEditLeft, sPastUnder, rEditLeft, styleEditLeft, boxEditLeft, false, rScroller);

    // add detectiv for thumb part
    DetLabel detLabelThumb = new DetLabel(m_Perspective.m_Detectiv,
      objEditThumb, sUnder, rEditThumb, styleEditThumb, boxEditThumb, false, rScroller);

    // add detectiv for right part
    DetLabel detLabelRight = new DetLabel(m_Perspective.m_Detectiv,
      objEditRight, sOver, rEditRight, styleEditRight, boxEditRight, false, rScroller);
  }

  /**
   * The same converted value calc uses for the thickness of a horizontal track.
   */
  public int getScrollerHeightVC()
  {
    return m_Perspective.m_VC.destToVirtHeight(SCROLLER_THICKNESS);
  }

  /**
   * The same converted value calc uses for the width of a vertical track and its edit box.
   */
  public int getScrollerWidthVC()
  {
    return m_Perspective.m_VC.destToVirtWidth(SCROLLER_THICKNESS_HORZ);
  }

  /**
   * The result depends on the presence preference for the chosen dimension and on the copied
   * counts. With SOMETIMES, total 10 and viewable 10, the scroller is hidden, while viewable 8
   * would show it.
   */
  public boolean isPresent()
  {
    // presence preference mode
    int nPresencePref;

    if (m_bGroups)
      nPresencePref = m_Perspective.getDataScrollerPresenceGroups();
    else
      nPresencePref = m_Perspective.getDataScrollerPresenceSeries();

    // never
    if (nPresencePref == PRESENCE_NEVER)
      return false;

    // datascroller must not "always" be there, so figure out
    if ((nPresencePref == PRESENCE_SOMETIMES) && (m_nViewable >= m_nTotal))
      return false;

    // Reached for ALWAYS, and for SOMETIMES when items are hidden, but also for any other
    // preference value.
    return true;
  }

  public boolean isVertScroller()
  {
    return m_bVert;
  }

  /**
   * After this call the Perspective is gone, so calc, isPresent and the size getters would fail on
   * it.
   */
  public void releaseReferences()
  {
    m_Perspective = null;
  }

  public String toString()
  {
    // Adds nothing beyond the default Object text; the counts are not shown.
    return super.toString();
  }
}
