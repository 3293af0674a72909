package oracle.dss.graph.pfj;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.Detectiv;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

/**
 * LegendMarkersLabels determines the location of the markers and
 * labels, determines label autofit and truncation and creates the
 * detectibles.
 * <P>
 * The Legend object determines the location of each cell and then calls
 * into LegendMarkersLabels for each cell.
 * LegendMarkersLabels is responsible for determining the location of the
 * marker and label for that cell.  LegendMarkersLabels also creates the
 * detectibles for both the marker and the label.  The area of the cell
 * is described with a Rectangle.<p>
 * The marker can be on several different sides of the
 * label (left, right, top, bottom or under) There is a different code
 * path that computes the marker dimentions based on what side of the
 * marker the label is on.<p>
 * The labels are either on the left or right of the marker, or above or
 * below it.
 */
public class LegendMarkersLabels implements Serializable {
// Locations constants where markers and labels are place relative to each other
public static final int LEFT_OF_TEXT = 0;
public static final int RIGHT_OF_TEXT = 1;
public static final int ABOVE_TEXT = 2;
public static final int BELOW_TEXT = 3;
public static final int UNDER_TEXT = 4;

// Direction of computation
public static final boolean LEFT_TO_RIGHT = false;
public static final boolean RIGHT_TO_LEFT = true;

// Distance between lines of text when compisited
public static final int VERT_LABEL_SPACING = 7;

// The minimum number of characters to show before we start replacing
// characters with ...
public static final int MIN_CHARS_FOR_TRUNCATION = 2;

/**
 * Space around a marker
 */
public int MKR_MARGIN;

/**
 * Minimum gap between markers going vertically
 */
public int MIN_V_GAP;

/** Min horizontal gap between markers
 */
public int MIN_H_GAP;

/**
 * Space around two markers and text in between markers
 */
public int DOUBLE_MKR_MARGIN;

//--------------------------------------------------------------
//--- Constants
//--------------------------------------------------------------
// Some of the constants below are Perspective VC and some are
// Destination Coord.

/**
 * The smallest line height we will accept first time autofit screws
 * up this code is in Destination coordinates.
 */
protected static final int MIN_LABEL_HEIGHT = 1000;

/**
 * Until autofit is working (and we should support it someday)
 * we should always get between 8 & 20 points in any font,
 * depending on the amount of data
 */
protected static final int ACCEPTABLE_TEXT_HEIGHT = 2000;

/**
 * The minimum width for a line of text in dest coords
 */
protected static final int MIN_WIDTH_FOR_TEXT = 400;

/**
 * The minimum height for a line of text in dest coord
 */
protected static final int MIN_HEIGHT_FOR_TEXT = 200;

//-- Cached references
protected Perspective m_Perspective;
protected Detectiv m_Detectiv;
protected JChart_Base m_Chart;
protected JGraphType m_gt;

//-- Owning object (used to get legend related info)
protected LegendObj m_Legend;

protected Access m_Access;

//-- Direction of computation
protected boolean m_nBiDirectionalText;

//-- Cell dimentions
//    These are set when the legend area is set
//    This is the dimentions of the marker cell
protected Dimension m_dimMarkerCell;

//    This is the dimentions of the label cell
protected Dimension m_dimLabelCell;

// -- Vectors for marker and label
protected Vector m_vectStrLabels; protected Vector m_vectLabelID; protected Vector m_vectMarkerID;
protected Vector m_vectMarkerTemplate; protected Vector m_vectMarkerBlackBox;
// Specific info for spectral charts
RelativeAxisObj m_axis;

//-- Labels
//   These settings can change whenever the user so desires
protected boolean m_bTextAutofit;

// Font name for text
protected String m_szFontName;

// Bold, Italic, etc
protected int m_nFontStyle;

// Font size in Destination coord
protected int m_nFontSize;
// Font size in VC
protected int m_nFontSizeVC;

// Marker position  (see constants up top)
protected int m_nMarkerPos;

// Do the series even have names?
protected boolean m_bLabelsExist;

// Used to setup the text style
protected TextStyleObj m_textStyle;

// -- Constaints
// The size to make the markers (percent)
protected int m_nMarkerSizePercentX;
protected int m_nMarkerSizePercentY;

// If the labels are truncated boolean is true
protected boolean m_labelsTruncated = false;

// Should this LegendMarkersLabels draw the labels
protected boolean m_drawLabels = true;

/**
 * These are destination units, converted to VC in the constructor.
 */
protected static final int markerMargin = 3;
protected static final int minMarkerGap = 1;

//--------------------------------------------------------------
//--- Constructor
//--------------------------------------------------------------

/** Construct a LegendMarkersLabels
 *  <P>
 *  this can be optimized to know when more calculations are necessary
 *  like when fonts, or adding series (watch 1 at a time per ref or
 *  login, etc).
 */
public LegendMarkersLabels (Perspective p, Access a, JChart_Base jc, LegendObj Legend) {
    m_Perspective = p;
    m_Access = a;
    m_Chart = jc;
    m_Detectiv = m_Perspective.getDetectiv();
    m_Legend = Legend;

    // The margins and gaps are destination sizes converted once per axis, so later VC changes do
    // not affect them.
    MKR_MARGIN = m_Perspective.getVC().destToVirtWidth(markerMargin);
    MIN_V_GAP = m_Perspective.getVC().destToVirtHeight(minMarkerGap);
    MIN_H_GAP = m_Perspective.getVC().destToVirtWidth(minMarkerGap);
    DOUBLE_MKR_MARGIN = 2 * MKR_MARGIN;
}

//--------------------------------------------------------------
//--- Protected methods
//--------------------------------------------------------------
/**
 * Local initialization code
 */
public void init ()
{
    // Reset the vectors
    initVectors(0);

    // Determine positions for text
    m_nMarkerPos = m_Perspective.getLegendMarkerPosition();

    // Determine graph type
    m_gt = m_Perspective.getJGraphType();

    /**
     * Check to see if this is a right to left graph and handle
     * accordingly.
     */
    m_nBiDirectionalText = m_Perspective.getBiDirectional();
    if( m_nBiDirectionalText )
    {
        // Only left and right are mirrored. This must happen before the size and offset
        // calculations read m_nMarkerPos.
        if( m_nMarkerPos == LEFT_OF_TEXT )
            m_nMarkerPos = RIGHT_OF_TEXT;
        else if( m_nMarkerPos == RIGHT_OF_TEXT )
            m_nMarkerPos = LEFT_OF_TEXT;
    }

    // Is autofit on for text?
    m_bTextAutofit = m_Perspective.getLegendTextAutofit();

    // Determine text settings for legend
    boolean bAbsolute;
    IdentObj id = new IdentObj(14, 0);

    bAbsolute = m_Perspective.getFontSizeAbsolute(m_Perspective.getLegendText());

    // cache the font size
    if(bAbsolute)
    {
        // With absolute sizes the destination size is the source and the VC size is derived;
        // otherwise it is the reverse. TextStyleObj receives both.
        m_nFontSize = m_Perspective.getFontSize(id);
        m_nFontSizeVC = m_Perspective.m_VC.destToVirtHeight(m_nFontSize);
    }
    else
    {
        m_nFontSizeVC = m_Perspective.getFontSizeVC(id);
        m_nFontSize = m_Perspective.m_VC.virtToDestHeight(m_nFontSizeVC);
    }

    m_nFontStyle = m_Perspective.getFontStyle(id);
    m_szFontName = m_Perspective.getFontName(id);

    // Use the cached values to create the style object
    m_textStyle = new TextStyleObj(m_Perspective.m_fontCache,
                    m_szFontName, m_nFontStyle,
                    bAbsolute, m_nFontSize, m_nFontSizeVC,
                    m_Perspective.getTextRotation(id),
                    m_Perspective.getTextJustHoriz(id),
                    m_Perspective.getTextJustVert(id),
                    false, false,
                    m_Perspective.getTextWrap(id));

    // Setup for word wrap
    if( m_Perspective.getTextWrap(id) )
       m_textStyle.setTextTruncate(true, -1, MIN_CHARS_FOR_TRUNCATION);
}

/**
 * Calculate the label locations
 * <P>
 * This function caluculates the label locations (rectangles and
 * detectibles).
 */
public void calcLabels ()
{
    // If no labels there is nothing to do
    if(m_bLabelsExist == true && m_drawLabels)
    {
        IdentObj id = new IdentObj(14);
        BlackBoxObj wrapperObj = new BlackBoxObj(m_Perspective, id);
        int nSeriesStart = m_Legend.getSeriesStart();
        // This is an exclusive end. Label vectors are indexed by labelNo, while cells are numbered
        // from 0 within the visible range.
        int nSeriesAfterEnd = m_Legend.getSeriesRange();
        VC vc = m_Perspective.getVC();
        int nCell = 0;

        // font size in destination coordinates
        int virtual_height;

        // Get legend font attributes
        IdentObj id2 = m_Perspective.getLegendText();
        boolean bAbsolute = m_Perspective.getFontSizeAbsolute(id2);
        // cache the font size
        if (!bAbsolute)
            virtual_height = vc.virtToDestHeight(m_Perspective.getFontSizeVC(id2));
        else
            virtual_height = m_Perspective.getFontSize(id2);

        int nFontStyle = TextStyleObj.getJavaFontStyle(m_Perspective.getFontStyle(id2));
        String szFontName = m_Perspective.getFontName(id2);

        // Get at FontMetric object
        FontMetrics fm;

        // The font is built in destination units so the metrics can be converted to VC below.
        Font font = new Font(szFontName, nFontStyle, virtual_height);
        fm = m_Perspective.getGraphicsContext().getFontMetrics(font);

        // Get the height of the font and calculate how many
        //   display lines there are
        int nFontHeight = TextStyleObj.getFontHeight(fm);

        // convert it to virtual height
        int virtFontHeight = vc.destToVirtHeight(nFontHeight);

        int displayLines = getDisplayLines(virtFontHeight, vc);

        // At least one line is kept so that the wrap truncation below never limits a label to zero
        // lines.
        if (displayLines == 0)
            displayLines = 1;

        boolean wrap = m_Perspective.getTextWrap(id2);
        // Relative font sizes combined with legend autofit skip both truncation checks, so
        // m_labelsTruncated stays false for them.
        boolean autoFit = true;

        // Relative font sizes with legend autofit are not checked for truncation
        if (!m_Perspective.getFontSizeAbsolute(id2) && m_Perspective.getLegendTextAutofit())
             autoFit = false;

        // Only the truncation checks below set this back to true. When labels are absent or not
        // drawn, the else branch reports them as truncated instead.
        m_labelsTruncated = false;


        for (int labelNo = nSeriesStart; labelNo < nSeriesAfterEnd; labelNo++, nCell++)
        {
            String strText = (String) m_vectStrLabels.elementAt(labelNo);
            IdentObj strID = (IdentObj) m_vectLabelID.elementAt(labelNo);
            Rectangle rect = calcLabelRect( m_Legend.getCellRect( nCell ) );

            // Check if the label has to be truncated
            if (autoFit && (!wrap) && (fm != null) && (strText != null) && rect.width < vc.destToVirtWidth(fm.stringWidth(strText))) {
                m_labelsTruncated = true;

                // Truncate the text
                if(rect.width < 0)
                    strText = "";
                else
                    strText = TextStyleObj.truncateText(strText, fm, MIN_CHARS_FOR_TRUNCATION, vc.virtToDestWidth(rect.width));
            }

            // If text wrapping is enabled, check if the display lines are sufficient
            if (autoFit && wrap) {
                //  Check the number of lines
                Vector lines = new Vector();
                // Word wrap is measured in destination units against the same font metrics used
                // for the width check.
                int linesNeeded = m_textStyle.extractLinesWordWrap (strText, lines, vc.virtToDestWidth(rect.width), fm);
                if (m_textStyle.isTextTruncated())
                    m_labelsTruncated = true;

                if(displayLines < linesNeeded){
                    // The line limit is set on the shared style object, so it stays in effect for
                    // every label drawn after this one.
                    m_textStyle.setTextTruncate(true, displayLines, MIN_CHARS_FOR_TRUNCATION);
                    m_labelsTruncated = true;
                }
            }


            // If visible and defined, show the 0th series in a different font
            // (if drilling enabled and that is why 0th is show)
            if (labelNo == nSeriesStart)
            {
                // The first label of the visible range is underlined and drawn here, then skips
                // the normal path. The style must be restored before continue because m_textStyle
                // is shared by every label in the loop.
                IdentObj id3 = new IdentObj(235);
                if (m_Perspective.getDrillCallback().isDrillingEnabled() &&
                    m_Perspective.getTextString(id3) != null &&
                    m_Perspective.getDisplay(id3))
                {
                    // Setup for underline
                    int savedFontStyle = m_textStyle.getFontStyle();
                    int newStyle = savedFontStyle;
                    newStyle = newStyle | 4;
                    m_textStyle.setFontStyle(newStyle);

                    // Show the drill label
                    new DetLabel( m_Detectiv, strID, strText, rect, m_textStyle, wrapperObj, false);
                    m_textStyle.setFontStyle(savedFontStyle);
                    continue;
                }
            }

            // Draw the label normally
            if (m_Perspective.getDrillCallback().isDrillingEnabled() )
            {
                // With drilling on, only the underline bit (4) of this label's own style is kept
                // and merged into the shared style. For example, a shared style of 3 and a label
                // style of 6 give (3 & ~4) | (6 & 4) = 7, while a label style of 2 leaves 3.
                int underlineFontStyle = m_Perspective.getFontStyle(strID);
                // Empty out all styles except drill style (underline)
                underlineFontStyle = underlineFontStyle & 4;

                // m_textStyle is new to the job so we don't have to save, restore
                //  just fill in the drill style
                int fntStyle = m_textStyle.getFontStyle();
                // Turn off underlining in whatever style we have selected for the text
                fntStyle = fntStyle & ~4;
                // augment whatever fontstyle we have with underline option
                m_textStyle.setFontStyle(fntStyle | underlineFontStyle);
            }

            // Now display the label
            new DetLabel( m_Detectiv, strID, strText, rect, m_textStyle, wrapperObj, false);
        }
    }
    else
        m_labelsTruncated = true;
}

/** Calculate marker locations
 *  <P>
 *  This function calculates the marker locations
 */
public void calcMarkers ()
{
    int nSeriesStart  = m_Legend.getSeriesStart();
    int nSeriesAfterEnd = m_Legend.getSeriesRange();
    int nLabelNo = nSeriesStart;
    int nCell = 0;

    // All five m_vect lists must hold at least nSeriesAfterEnd entries in the same order, or
    // elementAt throws ArrayIndexOutOfBoundsException.
    for (; nLabelNo < nSeriesAfterEnd; nLabelNo++, nCell++)
    {
        calcOneMarker(nCell,
                      (IdentObj)m_vectMarkerID.elementAt(nLabelNo),
                      (MarkerTemplate)m_vectMarkerTemplate.elementAt(nLabelNo),
                      (BlackBoxIF)m_vectMarkerBlackBox.elementAt(nLabelNo),
                      nLabelNo );
    }
}

/**
 * This routine could be used to create markers or rectangles for a
 *  input legend cell
 */
protected void calcOneMarker( int nCell, IdentObj strID, MarkerTemplate MarkerTemplate, BlackBoxIF wrapperObj, int nLabelNo )
{
    Rectangle rect = calcMarkerRect( m_Legend.getCellRect( nCell ) );

    // UNDER_TEXT draws a plain rectangle filling the marker cell and creates no MarkerObj, so
    // type-specific handling below is skipped.
    if( m_nMarkerPos == LegendMarkersLabels.UNDER_TEXT )
    {
        new DetRect(m_Detectiv, strID, rect.x, rect.y, rect.width, rect.height, wrapperObj);
        return;
    }

    // Types 4 and 10 are the line markers built by loadReferenceLineVectors and
    // getSeriesMarkerTemplate. Their border comes from the line color, or is transparent when the
    // series fill is transparent.
    if (MarkerTemplate.getMarkerType() == 4
            || MarkerTemplate.getMarkerType() == 10)
    {
        // If line or no fill then assign marker color & border
        IdentObj ptObj = m_Perspective.getSeries(nLabelNo);
        if (m_Perspective.getTransparentFillColor(ptObj))
            wrapperObj.setTransparentBorderColor(true);
        else
            wrapperObj.setBorderColor(MarkerTemplate.getLineColor());
    }

    int x = rect.x + rect.width / 2;
    int y = rect.y + rect.height / 2;
    Point markerPoint = new Point(x, y);

    MarkerObj markerObj = null;
    // Type 8 is the drill marker from loadDrillMarker. It gets a fixed size of 8 or 16 in the
    // positions where other markers receive the size percentages, and uses its own IdentObj
    // instead of strID.
    if (MarkerTemplate.getMarkerType() == 8)
    {
        // Set size for drill marker to 16 or 8 according to the font size.
        // cache the font size
        int nFontSize;
        IdentObj id2 = m_Perspective.getLegendText();
        if (!m_Perspective.getFontSizeAbsolute(id2))
        {
            int virtual_height = m_Perspective.getFontSizeVC(id2);
            nFontSize = m_Perspective.m_VC.virtToDestHeight(virtual_height);
        }
        else
            nFontSize = m_Perspective.getFontSize(id2);


        Rectangle MKR_SQUARE = new Rectangle(MarkerTemplate.MARKER_SQUARE);
        int width = 8;
        int height = 8;

        // 18 point font needs bigger markers
        if (nFontSize >= 18)
            width = height = 16;

        IdentObj markerID = new IdentObj(234);
        markerObj = new MarkerObj(m_Detectiv, markerID, MarkerTemplate,
                                 markerPoint, width, height,
                                 wrapperObj, null, false);
    }
    // Add the MarkerObj object
    else
    {
        markerObj = new MarkerObj(m_Detectiv, strID, MarkerTemplate, markerPoint,
                                  m_nMarkerSizePercentX, m_nMarkerSizePercentY,
                                  wrapperObj, null, false);
    }

    // Markers of type 4 carry their label as reference label
    if (MarkerTemplate.getMarkerType() == 4)
    {
        // Type 4 is the reference-line template, so its label is taken from the same index as the
        // marker.
        markerObj.setReferenceLabel(((String)m_vectStrLabels.elementAt(nLabelNo)));
    }
}

/**
 * Caculate the marker size in VC
 */
protected void calcMarkerSize()
{
    // Get marker size in VC
    int nMarkerSize;

    nMarkerSize = m_Perspective.getLegendMarkerSize();

    // Convert it to VC
    int markerWidthVC = m_Perspective.m_VC.destToVirtWidth(nMarkerSize);
    int markerHeightVC = m_Perspective.m_VC.destToVirtHeight(nMarkerSize);

    Rectangle MKR_SQUARE = new Rectangle(MarkerTemplate.MARKER_SQUARE);
    MKR_SQUARE.width = markerWidthVC;
    MKR_SQUARE.height = markerHeightVC;
    // Set marker cell dimention to marker size
    m_dimMarkerCell = new Dimension(MKR_SQUARE.width, MKR_SQUARE.height);

    // Make sure it fits vertically
    Dimension dimCell = m_Legend.getDimCell();
    // Get max height
    int nHeight = dimCell.height;
    // The labels are to be directly below the marker
    if (m_nMarkerPos == ABOVE_TEXT || m_nMarkerPos == BELOW_TEXT) {
        // With ABOVE_TEXT and BELOW_TEXT, the marker and label split the cell height in half.
        nHeight = dimCell.height / 2;
    }

    // When the marker plus the gap is too tall, it takes the whole allowed height. The gap is
    // subtracted only if more than twice the gap remains, so a small cell does not collapse the
    // marker. For example, with nHeight 500 and a gap of 100 the marker gets 400, and with nHeight
    // 150 it stays 150.
    if (MKR_SQUARE.height + MIN_V_GAP > nHeight)
    {
        // Make room for the space
        MKR_SQUARE.height = nHeight;
        if (MKR_SQUARE.height > 2 * MIN_V_GAP)
            MKR_SQUARE.height = nHeight - MIN_V_GAP;

        // The width is rebuilt from the new height through destination units, so the marker stays
        // square on the device.
        int nHeightDest = m_Perspective.m_VC.virtToDestHeight(MKR_SQUARE.height);
        MKR_SQUARE.width = m_Perspective.m_VC.destToVirtWidth(nHeightDest);
    }

    // Make sure it fits horizontally
    if (MKR_SQUARE.width + MIN_H_GAP > dimCell.width)
    {
        // Make room for the space
        MKR_SQUARE.width = dimCell.width;
        if (MKR_SQUARE.width > 2 * MIN_H_GAP)
            MKR_SQUARE.width = dimCell.width - MIN_H_GAP;

        int nWidthDest = m_Perspective.m_VC.virtToDestWidth(MKR_SQUARE.width);
        MKR_SQUARE.height = m_Perspective.m_VC.destToVirtHeight(nWidthDest);
    }

    // Get marker cell sizes
    switch (m_nMarkerPos)
    {
    case RIGHT_OF_TEXT:
    case LEFT_OF_TEXT:
        m_dimMarkerCell = new Dimension(MKR_SQUARE.width, MKR_SQUARE.height);
        break;

    case BELOW_TEXT:
    case ABOVE_TEXT:
        m_dimMarkerCell = new Dimension(dimCell.width, dimCell.height / 2);
        break;

    default:
        m_dimMarkerCell = new Dimension(dimCell);
        break;
    }

    // The percentages come from the fitted square, not from m_dimMarkerCell, which for ABOVE,
    // BELOW and UNDER is the larger cell area.
    calcMarkerSizePercent(MKR_SQUARE);
}

/**
 * Calculate MarkerSizePercentX and MarkerSizePercentY using the ratio of passed
 * square rectangle's dimension and Rectangle(MarkerTemplate.MARKER_SQUARE)
 */
public void calcMarkerSizePercent( Rectangle rectSquare )
{
    Rectangle rectStatic = new Rectangle( MarkerTemplate.MARKER_SQUARE );

    // The size is a percent of the template square, truncated toward zero and floored at 1. For
    // example, a square 1.5 times the template width gives 150.
    m_nMarkerSizePercentX = (int)((double)rectSquare.width / rectStatic.width * (double)100);
    m_nMarkerSizePercentY = (int)((double)rectSquare.height / rectStatic.height * (double)100);

    if( m_nMarkerSizePercentX < 1 )
        m_nMarkerSizePercentX = 1;

    if( m_nMarkerSizePercentY < 1 )
        m_nMarkerSizePercentY = 1;

    // Make the markers square
    if (m_Perspective.getSquareMarkers() && (m_nMarkerPos != UNDER_TEXT))
    {
        // Depending on the orientation of the marker (i.e. horizontal or
        // vertical) use the smaller dimension
        double xDest = m_Perspective.m_VC.virtToDestWidth((double)m_nMarkerSizePercentX);
        // The percentages pass through the VC as if they were lengths, so the larger axis is
        // scaled down to match the smaller one in destination units. For example, X=200 and Y=100
        // with xDest 40 and yDest 30 give X = 200 * 30 / 40 = 150.
        double yDest = m_Perspective.m_VC.virtToDestHeight((double)m_nMarkerSizePercentY);


        if (xDest > yDest)
        {
            // The y is the smaller so make x smaller
            m_nMarkerSizePercentX = (int)((double) m_nMarkerSizePercentX * yDest / xDest);
        }
        else
        {
            // X is the smaller so make y smaller
            m_nMarkerSizePercentY = (int)((double) m_nMarkerSizePercentY * xDest / yDest);
        }

        // Make sure they are big enough to see
        if (m_nMarkerSizePercentX < 1)
            m_nMarkerSizePercentX = 1;
        if (m_nMarkerSizePercentY < 1)
            m_nMarkerSizePercentY = 1;
    }
}

/**
 * Calculate the marker locations
 *
 * @param    rectCell    Rectangle describing the cell
 **/
public Rectangle calcMarkerRect( Rectangle rectCell )
{
    // Calculate the position of the cell
    Dimension dimCell = m_Legend.getDimCell();

    Point ptOffset = calcMarkerOffsets();
    int x = rectCell.x + ptOffset.x;
    int y = rectCell.y + ptOffset.y;

    // Markers auto adjust to the cell

    // Add to make a marker object
    Rectangle rect = new Rectangle(m_dimMarkerCell);
    rect.translate(x, y);

    return rect;
}

/**
 * Calculate the offsets for the marker
 */
public Point calcMarkerOffsets()
{
    // Position the marker cell in the cell
    Dimension dimCell = m_Legend.getDimCell();

    // Determine the starting point (centered)
    int x =0, y = (dimCell.height - m_dimMarkerCell.height) / 2;
    if (y < 0)
        y = 0;

    // Only add if there is text (makes some assumptions)
    if (m_bLabelsExist)
    {
        // Position the marker cell in the cell
        switch (m_nMarkerPos)
        {
        case RIGHT_OF_TEXT:
            // This needs m_dimLabelCell from calcLabelSize.
            x = m_dimLabelCell.width + MKR_MARGIN;
            break;

        case LEFT_OF_TEXT:
            break;

        case ABOVE_TEXT:
            // For ABOVE/BELOW the marker cell is half the cell tall, so this starts the marker at
            // the lower half. BELOW_TEXT evaluates to 0 for the same reason.
            y = m_dimMarkerCell.height;
            break;

        case BELOW_TEXT:
            y = (dimCell.height/2 - m_dimMarkerCell.height) /2;
            break;
        }
        PfjAssert.pfjAssert(x >= 0);
        PfjAssert.pfjAssert(y >= 0); // if bomb, perhaps making small font
    }

    return new Point(x,y);
}

/**
 * Determines if the labels should be created.
 * <P>
 * Clearing this prevents the labels from being drawn.
 */
public void setDrawLabels(boolean b)
{
    m_drawLabels = b;
}

/**
 * Whether the labels required truncation to fit in the legend area.
 */
public boolean isLabelsTruncated()
{
    return m_labelsTruncated;
}

//--------------------------------------------------------------
//--- Protected
//--------------------------------------------------------------
/** Calculate the dimentional constraint
 *  <P>
 *  Calculate the dimentional constraint given the available space.
 */
protected void calcLabelSize ()
{
    // Use position to set bounds
    Dimension dimCell = m_Legend.getDimCell();

    // The method returns before m_dimLabelCell is assigned, so it keeps whatever it held before.
    if (dimCell.width < DOUBLE_MKR_MARGIN ||
            dimCell.height < MIN_HEIGHT_FOR_TEXT) {
        m_bLabelsExist = false;
        return;
    }

    int nWidth;
    switch (m_nMarkerPos)
    {

    case ABOVE_TEXT:
    case BELOW_TEXT:
        m_dimLabelCell = new Dimension(dimCell.width - DOUBLE_MKR_MARGIN,
                        dimCell.height/2);
        break;

    case UNDER_TEXT:
        m_dimLabelCell = new Dimension(dimCell.width - DOUBLE_MKR_MARGIN,
                        dimCell.height);

        break;
    default:
        // This uses m_dimMarkerCell, so calcMarkerSize must run first. For example, a 5000 cell, a
        // 600 marker and a double margin of 300 leave 4100.
        nWidth = dimCell.width - m_dimMarkerCell.width - DOUBLE_MKR_MARGIN;

        if (nWidth <= 0)
        {
            nWidth = 0;
            m_bLabelsExist = false;
        }

        m_dimLabelCell = new Dimension(nWidth, dimCell.height);

        /**
         * Swap left and right justification if the chart is bi directional
         */
        if( m_nBiDirectionalText )
        {
            // Alignment values 0 and 2 are swapped for left/right layouts only; other alignments
            // are left alone.
            switch( m_textStyle.getHorizAlign() )
            {
            case 0:
                m_textStyle.setHorizAlign(2);
                break;

            case 2:
                m_textStyle.setHorizAlign(0);
                break;
            }
        }

        break;
    }

    String strNext = null;

    // Set proper font and calculate the text size for the labels
    {
        String str = new String("THIS IS A VERY VERY LONG DUMMY LABEL SO THE TEXT BOXSIZE FOR THE LEGEND IS MAXIMIZED");
        Vector promoteOneProbThereAreSoftBreaks = new Vector(1);
        promoteOneProbThereAreSoftBreaks.addElement(str);

        // Get the graphics context
        Graphics g = m_Perspective.getGraphicsContext();

        // Autofit works on all labels at once against one label cell, starting from the cached VC
        // font size.
        m_textStyle.formatAndAutofit(
            g, m_Perspective,
            m_bTextAutofit,
            m_Perspective.getTextAutofitMin(),
            m_Perspective.getTextAutofitMax(),
            m_nFontSizeVC,
            m_vectStrLabels,
            m_dimLabelCell,
            m_Perspective.m_VC);
    }
}

/** Calculate the label offsets
 *
 * @return     Point with offset for label
 */
private Point calcLabelOffsets ()
{
    // Position the label cell in the cell
    Dimension dimCell = m_Legend.getDimCell();
    // Determine the starting point
    int x = (dimCell.width - m_dimLabelCell.width) / 2, y = (dimCell.height / 2 - m_dimLabelCell.height / 2);
    // Position the label cell in the cell
    switch (m_nMarkerPos)
    {
    case RIGHT_OF_TEXT:
        x = 0;
        break;

    case ABOVE_TEXT:
        y = (dimCell.height/2 - m_dimLabelCell.height) /2;
        break;

    case BELOW_TEXT:
        // The label starts just below the marker cell.
        y = m_dimMarkerCell.height;
        break;

    case UNDER_TEXT:
        // same cordinate system nothing to do
        break;

    case LEFT_OF_TEXT:
    default:
        x = m_dimMarkerCell.width + MKR_MARGIN;
        break;
    }

    if (x < 0)
        x = 0;
    if (y < 0)
        y = 0;

    return new Point(x,y);
}

/** Calculate the label location
 *  <P>
 *  Calculate the rectangle for a label
 *
 * @param    rectCell    The rectangle for the space alloted for the cell
 */
public Rectangle calcLabelRect (Rectangle rectCell)
{
    Point ptOffset = calcLabelOffsets();
    int x = rectCell.x + ptOffset.x;
    int y = rectCell.y + ptOffset.y;

    Rectangle rect = new Rectangle(m_dimLabelCell);
    rect.translate(x, y);

    return rect;
}

/**  Make the labels & markers vectors
 *
 * @param   Initsize Size of the lists
 */
public void initVectors (int Initsize)
{
    // All five vectors are rebuilt together and must stay parallel: loaders append exactly one
    // entry to each per legend item.
    m_bLabelsExist = false;
    m_vectStrLabels = new Vector(Initsize);
    m_vectLabelID = new Vector(Initsize);
    m_vectMarkerID = new Vector(Initsize);
    m_vectMarkerTemplate = new Vector(Initsize);
    m_vectMarkerBlackBox = new Vector(Initsize);
}

/**  Load Reference Line labels & markers from Perspective into vectors
 *  <P>
 */
public void loadReferenceLineVectors()
{
    IdentObj id;
    BlackBoxIF wrapperObj;
    Vector vectorOfRefLineObjs;
    ReferenceLineObj refLineObj; MarkerTemplate refLineTemplate;

    JGraphType jgt = m_Perspective.getJGraphType();

    // Reference lines get legend items only for these graph types.
    if (jgt.isBLAType() ||
        jgt.isPolar() ||
        jgt.isRadarType() ||
        jgt.isScatter() ||
        jgt.isBubble() ||
        jgt.isParetoType())
    {
        vectorOfRefLineObjs = m_Perspective.getReferenceLineVector();

        // If there are none then return.
        if ((vectorOfRefLineObjs == null) || (vectorOfRefLineObjs.isEmpty()))
            return;
        else
        {
            for(int i=0; i<vectorOfRefLineObjs.size(); i++)
            {
                refLineObj = (ReferenceLineObj)vectorOfRefLineObjs.elementAt(i);
                IdentObj refLineIdentObj = refLineObj.getIdentObj();
                int refLineIndex = refLineObj.getIndex();
                int axisId = refLineObj.getAxisLineObjID();

                // This line will not be drawn, if it is not turned ON.
                if((!m_Perspective.getDisplay(m_Perspective.getReferenceLine(refLineIdentObj, refLineIndex)))
                    || (!refLineObj.IsValidAxis())
                    || (!m_Perspective.getDisplay(m_Perspective.getReferenceLineLegendText(refLineIdentObj, refLineIndex))))
                    continue;

                // Even if strings are null or empty we still want them to show a legend item for the reference line

                // Add the label for this reference line with the list index as miscID
                id = new IdentObj(248, refLineIndex, axisId);
                // The MiscID is the position in the reference line list, not refLineIndex.
                id.setMiscID(i);
                m_vectLabelID.addElement(id);
                String refTxtStr = m_Perspective.getTextString(m_Perspective.getReferenceLine(refLineIdentObj, refLineIndex));
                // Null or empty text is still added, but m_bLabelsExist is not set here.
                m_vectStrLabels.addElement(refTxtStr);

                // Add the marker for this reference line
                id = new IdentObj(249, refLineIndex, axisId);
                id.setMiscID(i);
                m_vectMarkerID.addElement(id);

                // Add the black box with the correct fill color
                wrapperObj = new BlackBoxObj(m_Perspective, id);
                Color referenceLineColor = m_Perspective.getFillColor(m_Perspective.getReferenceLine(refLineIdentObj, refLineIndex));
                wrapperObj.setFillColor(referenceLineColor);
                m_vectMarkerBlackBox.addElement(wrapperObj);

                // Marker should be a line with color, width and style from the reference line
                refLineTemplate = new MarkerTemplate(MarkerTemplate.MARKER_LINE, 4, m_Perspective.getLineWidth(m_Perspective.getReferenceLine(refLineIdentObj, refLineIndex)), referenceLineColor);

                int lineWidth = refLineTemplate.getLineWidth();
                // The line width is stored both in destination units and converted to VC.
                refLineTemplate.setLineWidthVC(m_Perspective.m_VC.destToVirtWidth(lineWidth));
                refLineTemplate.setLineStyle(m_Perspective.getLineStyle(m_Perspective.getReferenceLine(refLineIdentObj, refLineIndex)));
                m_vectMarkerTemplate.addElement(refLineTemplate);
            }
        }
    }
}

/**  Load drill marker into m_vect... lists  */
public void loadDrillMarker()
{
    MarkerTemplate mkTemplate;

    // Everything is in place to show the marker and label
    IdentObj id;
    id = new IdentObj(235);

    // This is the same condition calcLabels checks before underlining the first label. When it
    // fails, no vector gets an entry.
    if( m_Perspective.getDrillCallback().isDrillingEnabled() &&
            m_Perspective.getTextString(id) != null &&
            m_Perspective.getDisplay(id)) {

        m_vectLabelID.addElement(id);
        String drillTextStr = m_Perspective.getTextString(id);
        m_vectStrLabels.addElement(drillTextStr);
    }
    else
        return;

    id = new IdentObj(234);
    m_vectMarkerID.addElement(id);

    BlackBoxIF wrapperObj = new BlackBoxObj(m_Perspective, id);
    m_vectMarkerBlackBox.addElement(wrapperObj);

    // Marker is small square
    mkTemplate = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE, 8);
    m_vectMarkerTemplate.addElement(mkTemplate);
}

/**
 * Load the series information into m_vect... lists
 * <P>
 * Fetch this info from m_Perspective
 */
public void loadSeriesVectors ()
{
    MarkerTemplate mkTemplate;
    boolean bPieUseOther = false;
    JChart_2D_Pie jchart2dPie = null;
    JGraphType jgt = m_Perspective.getJGraphType();

    // If its a pie chart and there is a other wedge, then show label and marker for other wedge.
    if (jgt.isPieType()) {
        jchart2dPie = (JChart_2D_Pie)m_Chart;
        bPieUseOther = jchart2dPie.getOtherPercentageFlag();
    }

    boolean bSingleSeriesOnly = m_Chart.isSingleSeriesOnly();
    boolean bSeriesReverse = m_Perspective.getReverseSeries();
    // This is true when the legend reverse flag matches the series reverse flag. The result is
    // passed to the enumerator as its direction.
    boolean bLegendInReverse = (m_Legend.getLegendReverse() == bSeriesReverse);
    int nSeriesLoopMax = m_Perspective.getSeriesLooping();

    SeriesEnumerator se = m_Chart.getResetSeriesEnumerator(bLegendInReverse);

    while( se.hasMoreElements() )
    {
        int i = se.nextSeries();
        boolean legendVisible = true;
        if(jchart2dPie != null)
            legendVisible = !jchart2dPie.isSeriesPartOfOther(i);

        // Single-series charts list only series 0, and pie wedges folded into Other are left out.
        if (bSingleSeriesOnly && (i != 0) || !legendVisible)
            continue;

        int nSeriesNo = i;

        String strText = m_Perspective.getSeriesLabel(i);
        m_vectStrLabels.addElement(strText);

        // Labels count as existing only if at least one series has a non-empty name.
        if (strText != null && !strText.equals(""))
            m_bLabelsExist = true;

        IdentObj id = new IdentObj(14, nSeriesNo);
        m_vectLabelID.addElement(id);

        IdentObj MK_i = new IdentObj(13, nSeriesNo);
        m_vectMarkerID.addElement(MK_i);

        // Determine what to get the template file form
        IdentObj MK_i2 = new IdentObj(-3, i % nSeriesLoopMax);
        mkTemplate = getSeriesMarkerTemplate( MK_i2 );

        // use the default bubble marker, if usedefaultbubblemarker is true else use circle as the default one
        MK_i2.setSeriesID( i );
        if( jgt.isBubble() && !m_Perspective.getUseDefaultBubbleMarker() )
            mkTemplate = MarkerTemplateArray.PRESET_CIRCLE;

        m_vectMarkerTemplate.addElement(mkTemplate);

        // Get the series' assigned color
        BlackBoxIF seriesColor = m_Chart.assignSeriesColor(i);
        m_vectMarkerBlackBox.addElement(seriesColor);
    }

   /* if the  other percentage box is checked in Pie chart,
      use the Other label along with the marker in the
      MarkerTemplateArray. */
    if (bPieUseOther)
    {
        loadPieOtherVectors();
    }
}

/**
 * Append the OTHER label to the labels vector to be show in the legend
 * <p>
 */
private void loadPieOtherVectors()
{
    MarkerTemplate mkTemplate;
    if (m_Perspective.PFJRes == null) {
        // The bundle is loaded lazily and cached on the Perspective. getString throws
        // MissingResourceException if the key is absent.
        m_Perspective.PFJRes=ResourceBundle.getBundle
        ("oracle.dss.graph.pfj.TDGResources",m_Perspective.getLocale());
    }
    String sOtherLabel=m_Perspective.PFJRes.getString("OTHER");

    m_vectStrLabels.addElement(sOtherLabel);

    IdentObj id = new IdentObj(14, -1);
    m_vectLabelID.addElement(id);

    IdentObj MK = new IdentObj(-3,-1);

    MK.setSeriesID(-1);
    mkTemplate = getSeriesMarkerTemplate(MK);

    // use the default bubble marker, if usedefaultbubblemarker is true else use circle as the default one
    if( m_Perspective.getJGraphType().isBubble() && !m_Perspective.getUseDefaultBubbleMarker() )
        mkTemplate = MarkerTemplateArray.PRESET_CIRCLE;

    m_vectMarkerTemplate.addElement(mkTemplate);

    IdentObj MK_i = new IdentObj(-3, -1);
    m_vectMarkerID.addElement(MK_i);

    BlackBoxIF wrapperObj = new BlackBoxObj(m_Perspective, MK_i);
    m_vectMarkerBlackBox.addElement(wrapperObj);

    // The Other entry always has text, so labels are marked as existing.
    m_bLabelsExist = true;
}


MarkerTemplate getSeriesMarkerTemplate(IdentObj id)
{
    MarkerTemplate mkTemplate=null;

    // Need the shape info for scatter
    boolean useSeriesShapes = m_Perspective.getUseSeriesShapes();
    boolean connectScatterMarkers = m_Perspective.getConnectScatterMarkers();

    // A line marker (type 10) results only when the series or base riser type is 2, series shapes
    // are off, the chart is not polar and is not an unconnected scatter, and line markers are
    // connected. Every other case gives a square or a shape.
    if (((m_Perspective.getSeriesType(id) != 2) &&
         (m_Perspective.getBaseRiserType() != 2)) ||
          useSeriesShapes ||
          ((m_gt.isScatter()) && !(m_gt.isScatter() && connectScatterMarkers)) ||
          m_gt.isPolar() ||
          !(m_Perspective.getConnectLineMarkers())) {
        if (useSeriesShapes){
            // Make shape for series markers
            int shape = m_Perspective.getMarkerShape(id);
            if( shape == 0 )
                mkTemplate = new MarkerTemplate( MarkerTemplate.MARKER_SQUARE );
            else {
                // Shape templates are used only for type 2 series, or for a type 2 base riser when
                // the series type is neither 1 nor 3.
                if ((m_Perspective.getSeriesType(id) == 2) ||
                        ((m_Perspective.getBaseRiserType() == 2) &&
                         (m_Perspective.getSeriesType(id) != 1) &&
                         (m_Perspective.getSeriesType(id) != 3)))
                    mkTemplate = m_Perspective.getMarkerTemplate(id);
                else
                    mkTemplate = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);
            }
        }
        else {
            mkTemplate = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);
        }
    }
    else {
        // Make a line for the marker
        mkTemplate = new MarkerTemplate(MarkerTemplate.MARKER_LINE, 10,
                                        m_Perspective.getLineWidth(id),
                                        m_Perspective.getFillColor(id));
        // Set the line width in VC and style
        mkTemplate.setLineWidthVC(m_Perspective.m_VC.destToVirtWidth(mkTemplate.getLineWidth()));
        mkTemplate.setLineStyle(m_Perspective.getLineStyle(id));
    }

    return mkTemplate;
}


/**
 * Load the spectral information into m_vect... lists
 * <P>
 * Fetch the labels from the real y axis labels and translate them to colors
 */
public void loadSpectralVectors()
{
    double numericLabel;
    double lowValue;
    double highValue;
    String strText;

    if( m_Perspective.getExactColorByHeight() )
    {
        // In exact mode the labels come straight from the axis, one ID per label.
        m_vectStrLabels = m_axis.getNumericLabels();

        int size = m_vectStrLabels.size();
        for( int i = 0; i < size; i++)
        {
            IdentObj id = new IdentObj(14, i);
            m_vectLabelID.addElement(id);
        }
    }
    else
    {
        Vector vectNumericLabels = m_axis.getNumericLabelsAsDouble();
        int size = vectNumericLabels.size();
        // Range mode needs at least two axis values to form a midpoint.
        PfjAssert.pfjAssert(size>1);

        int i;
        for( i = 0; i < size-1; i++)
        {
            // Get the current numeric label
            numericLabel = ((Double)vectNumericLabels.elementAt(i)).doubleValue();

            // The high value is the next numeric label
            highValue = ((Double)vectNumericLabels.elementAt(i+1)).doubleValue();

            // Add the average between the two
            numericLabel = (numericLabel + highValue) / 2;

            // For the smallest value show ranges between < and the next value
            if( i == 0 )
            {
                strText = "< " + numericLabel;
            }
            else
            {
                // They want ranges between value, therefore take the average between
                // the previous value and the current one
                lowValue = ((Double)vectNumericLabels.elementAt(i-1)).doubleValue();

                // Add the average between the two
                lowValue = (lowValue + ((Double)vectNumericLabels.elementAt(i)).doubleValue()) / 2;
                strText = lowValue + " - " + numericLabel;
            }

            // Add the text to the list
            m_vectStrLabels.addElement(strText);

            // Add an identobj
            IdentObj id = new IdentObj(14, i);
            m_vectLabelID.addElement(id);
        }

        // For the last label, always do the > value
        numericLabel = ((Double)vectNumericLabels.elementAt(size-2)).doubleValue();
        highValue = ((Double)vectNumericLabels.elementAt(size-1)).doubleValue();
        numericLabel = (numericLabel + highValue) / (double) 2;
        strText = "> " + numericLabel;

        // Add the text to the list
        m_vectStrLabels.addElement(strText);

        // Add an identobj
        IdentObj id = new IdentObj(14, i);
        m_vectLabelID.addElement(id);
    }

    // Add the markers to the vectors
    loadSpectralMarkerVectors();

    /**
     * Labels are assumed to exist if there are any
     */
    if( m_vectStrLabels.size() > 0 )
        m_bLabelsExist = true;
}

/**
 * Load the spectral marker information into m_vect... lists
 *
 * Fetch the labels from the real y axis labels and translate them to colors
 */
public void loadSpectralMarkerVectors()
{
    JChart_Base jchart = m_Perspective.getGraphObject();
    MarkerTemplate mkTemplate;
    BlackBoxIF wrapperObj;
    double yValue;
    double percent;
    IdentObj id;

    Vector vectLabelsDbl = m_axis.getNumericLabelsAsDouble();

    // One marker is created per label, colored by the axis value at the same index. Both modes
    // produce as many labels as axis values, and m_axis must be set through setY1Axis first.
    for( int i = 0; i < m_vectStrLabels.size(); i++)
    {
        id = new IdentObj(18);

        id.setMiscID(i);
        m_vectMarkerID.addElement(id);

        // Get the real value, then get the percent for target axis
        yValue = ((Double)vectLabelsDbl.elementAt(i)).doubleValue();
        percent = m_axis.getValueRelCoord(yValue);

        // Get the color that is needed to paint this object
        wrapperObj = jchart.getBlackBox(id, percent);
        m_vectMarkerBlackBox.addElement(wrapperObj);

        mkTemplate = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);
        m_vectMarkerTemplate.addElement(mkTemplate);
    }
}

/** Get the minimum width of the legend cell.
 *  <P>
 *  Loop through all labels in the chart and see what the longest one is
 *
 * @return Minumum Virtual Width of the Legend
 */
public int getMinWidth()
{
    int minWidth = 0;

    if (m_Legend.getLayoutOrient() == 0)
    {
        // For vertical list
        FontMetrics fm = getLegendFontMetrics();

        // Hold the largest value & loop through
        Dimension dim = new Dimension(0,0);
        for (int i = 0; i < m_vectStrLabels.size(); i++)
        {
            String label = (String) m_vectStrLabels.elementAt(i);
            if (label != null && label.length() > 0)
            {
                int fontWidth = fm.stringWidth(label);
                int fontHeight = fm.getMaxAscent() + fm.getMaxDescent() + fm.getLeading() - fm.getLeading();
                dim.width = Math.max(dim.width, fontWidth);
                dim.height = Math.max(dim.height, fontHeight);
            }
        }
        // Remember, it has to be in VC coordinates

        // Widest label plus half again for the marker part,
        // the box margins and a fixed extra width
        minWidth = m_Perspective.m_VC.destToVirtWidth(dim.width) * 3 / 2 + m_Legend.DOUBLE_BOX_MARGIN_W + 200;
    }
    return minWidth;
}

/**
 * Get the Legend fontmetrics
 */
private FontMetrics getLegendFontMetrics(){
     // Get at FontMetric object
     FontMetrics fm;

     // Calculate the size of a line
     Graphics g = m_Perspective.getGraphicsContext();

     if(g == null)
        g = m_Perspective.createOffscreenImage(1, 1).getGraphics();

     int fnt = 0;
     // Style bits 1 and 2 map to italic and bold. Bit 4 is ignored because AWT Font styles have no
     // underline.
     if ((m_nFontStyle & 1) != 0)
            fnt += Font.ITALIC;
     if ((m_nFontStyle & 2) != 0)
            fnt += Font.BOLD;
     // Cached m_nFontSize is dest height
     fm = g.getFontMetrics(m_Perspective.m_fontCache.getFont(m_szFontName, fnt, m_nFontSize));

     return fm;
}

/**
 * Gets the number of lines of text that can be shown in the legend.
 * Rows are separated by VERT_LABEL_SPACING.
 */
private int getDisplayLines(int nFontHeight, VC vc){
    int virtLblSpace = vc.destToVirtHeight(VERT_LABEL_SPACING);
    // Legend height, less the box margins and the gaps between rows, divided by the height of one
    // line in every row. For example, a height of 10000, margins of 400, 3 rows, a gap of 100 and
    // a font height of 1500 give (10000 - 400 - 200) / 4500 = 2. Integer division can yield 0, and
    // a zero font height or row count throws ArithmeticException.
    return ((m_Perspective.getLegendRect().height - m_Legend.DOUBLE_BOX_MARGIN_HT - (m_Legend.getNumOfRows() - 1) * virtLblSpace)/(nFontHeight * m_Legend.getNumOfRows()));

}

/** Return the number of labels
 */
public int getNumLabels ()
{
    int nLabels = 0;
    if (m_vectStrLabels != null)
        nLabels = m_vectStrLabels.size();
    return nLabels;
}

/**
 * Return the labels
 */
public Vector getLabels()
{
     return m_vectStrLabels;
}

/** Get the PinPos from an IdentObj
 *
 * @param   id    IdentObj of the series
 */
public double getPinPosFromMarker (IdentObj id)
{
    // Get the nth marker
    int nPos = id.getSeriesID();

    // A series id of -3 is placed at the first position
   if (nPos == -3)
   {
     nPos=0;
   }

    double step;

    if (getNumLabels() == 1)
        step = 1;
    else
        step = 1. / (getNumLabels()-1);

    double percent = nPos * step;

    PfjAssert.pfjAssert(percent >= 0. && percent <= 1.);
    return percent;
}

/** Set the axis for the real y coord
 *
 * @param   axis    Axis for the real y coords
 */
public void setY1Axis (RelativeAxisObj axis)
{
    m_axis = axis;
}

/**
 * Get rid of references to owner Perspective
 */
public void releaseReferences ()
{
    // After this, any method that reaches m_Perspective throws NullPointerException.
    m_Perspective = null;
}

// Access routines
public Dimension getDimLabelCell() { return m_dimLabelCell; }

public TextStyleObj getTextStyleObj() { return m_textStyle; }
}
