package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SimpleBlackBoxObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;
import oracle.dss.graph.pfj.event.TDGEventManager;

/**
 * Abstract base class of the axis objects. It calculates the axis labels,
 * the axis title and the grid lines; subclasses such as Axis2DObj supply
 * the geometry.
 */
public abstract class AxisObj implements Serializable {
    static final CategoryIF LOG = Perspective.getInstance("AXIS.AxisObj");

//-----------------------------------------------------------------------------

    // Axis skip states
    protected static final int kNOSKIP = 0;
    protected static final int kAUTOSKIP = 1;
    protected static final int kMANUALSKIP = 2;

    /*------------- Grid line calculation -------------*/

    // Tick display values:
    protected static final int GRID_TICK_NORMAL = 0;
    protected static final int GRID_TICK_NORMAL_WITH_TICK = 1;
    protected static final int GRID_TICK_INSIDE = 2;
    protected static final int GRID_TICK_OUTSIDE = 3;
    protected static final int GRID_TICK_SPANNING = 4;

    /*------------------------------------------------------------------------*/

    protected static final int MAX_TITLE_HEIGHT = 2300;

    // Label alignment values
    public final static int ALIGN_LEFT = 1;
    public final static int ALIGN_TOPLEFT = 2;
    public final static int ALIGN_TOP = 3;
    public final static int ALIGN_TOPRIGHT = 4;
    public final static int ALIGN_RIGHT = 5;
    public final static int ALIGN_BOTTOMRIGHT = 6;
    public final static int ALIGN_BOTTOM = 7;
    public final static int ALIGN_BOTTOMLEFT = 8;

    // Values that determine which side of the axis flipped to.

    protected static final int AXISSIDE_LEFT = 0;
    protected static final int AXISSIDE_RIGHT = 1;
    protected static final int AXISSIDE_BOTH = 2;        // Means on both sides (2D y-axes only).

    // The following two constants are used to create MiscIds for the lines
    // of the nested O1 labeling (for labeling groups).
    // we assume that there will never be more than NEXTLEVEL_LINE_MISC_OFFSET O1 labels!
    protected static final int CENTER_LINE_MISC_OFFSET = 1000;
    protected static final int NEXTLEVEL_LINE_MISC_OFFSET = 2000;
    protected static final int LEVEL_MISC_OFFSET = 1000;



    protected Perspective m_Perspective;        // The containing perspective object
    protected Access m_Access;                  //  An access object
    protected AxisTemplate m_template;                //  the associated axis template
    protected boolean m_bAscending;             //  The value of this is TRUE if graph is ascending and
    //  false for descending.
    protected int m_numSeries;                  //  Number of non-ignored series.
    protected int m_numGroups;                  //  The number of "groups" such as categories...
    protected int m_numTotalSeries;
    protected int m_numTotalGroups;

    protected boolean m_bReverseGroups;
    protected boolean m_bReverseSeries;
    protected int m_nAxisObjectID;    // the object ID of the axis ident of the template


    protected boolean m_bDelayGridCalc;

    protected boolean m_bDrawGrids;           // True to draw grid lines, false otherwise
    // length and position of the axis relative to the frame
    protected double m_fAxisLengthRel;

    protected double m_fAxisPositionRel;

    protected boolean m_bDelayCalcLabels;

    /*------------- Axis label calculation variables -------------*/

    protected int m_nAutoSkip = kNOSKIP;
    protected int m_nLabelBegin;
    protected int m_nSkipFactor = 0;
    protected boolean m_bSkippedLabels;
    protected int m_axisLabelTextSizeVC;

    protected int m_nOrdinalAxisType;

    protected int m_nNestingLevel;
    protected int m_nTopNestingLevel;

    protected boolean m_bNestedLabelBrackets;
    protected TDGNestedLabel m_cbO1Labels;

    protected SmartAxisBase m_SmartAxis;

    JGraphType m_gt;
    //*************************************************************************/

    /**
     * The constructor.
     */
    public AxisObj(Perspective perspective,
                   Access access,
                   AxisTemplate template,
                   boolean bAscending,
                   int x1OrTheta,
                   int width_X2OrRadius)   {
        super();

        // various display factors and flags
        m_Perspective = perspective;
        m_gt = m_Perspective.getJGraphType();
        m_Access = access;
        m_template = template;
        m_bAscending = bAscending;
        m_numSeries = m_Access.getNumNonIgnoredSeries();
        m_numGroups = m_Access.getNumGroups();
        m_numTotalSeries = m_Access.getNumTotalSeries();
        m_numTotalGroups = m_Access.getNumTotalGroups();
        m_bReverseGroups = m_Perspective.getReverseGroups();
        m_bReverseSeries = m_Perspective.getReverseSeries();

        m_nAxisObjectID = m_template.getAxis().getObjectID();


        m_fAxisLengthRel = width_X2OrRadius / 100.0;

        m_fAxisPositionRel = x1OrTheta / 100.0;


        // By default labels are calc'ed in draw.
        m_bDelayCalcLabels = false;

        m_bDrawGrids = true;

        // get the smallest axis label fontsize in virt coords
        // we will use this to size the first round of labels
        // the draw code will auto size if needed
        m_axisLabelTextSizeVC = m_Perspective.getAxisTextAutofitMin();
        if (m_axisLabelTextSizeVC <= 10) {
            m_axisLabelTextSizeVC = 10;
        }

        // for ordinal scale labels
        m_nNestingLevel = 0;

        m_cbO1Labels = m_Perspective.getO1LabelCallBack();
        if (this.isO1WithNestedLabels()) {
            m_nTopNestingLevel = m_cbO1Labels.getNumLevels() - 1;
        } else {
            m_nTopNestingLevel = 0;
        }
        m_bNestedLabelBrackets =
        m_Perspective.getDisplay(m_Perspective.getNestedO1LabelLine());

        m_SmartAxis = new SmartAxisBase();

    }


    /*************************************************************************/
    /**
     * Calculates the grid lines and the label positions.
     */
    public void calc() {
        // call the preCalc before calcLabels for the nested labels.
        m_SmartAxis.preCalc(this, m_Perspective);

        if (!m_bDelayCalcLabels) {
            try {
                calcLabels();
            } catch (Throwable e) {
                String str = "Exception during label draw, id = ";
                str += m_template.getLabel();
                LOG.warn(str);
            }
        }

        if (m_bDrawGrids) {
            if (!m_SmartAxis.calcGrids())
                calcGrids();
        }
    }

    protected void calcGrids() {
        // number of major grid lines
        int numMajorGrids = getNumMajorGrids();

        if (!m_bDrawGrids)
            return;

        /*---------------- Minor grid lines -------------*/

        if (getMinorGridDisplay(m_template)) {

            SimpleBlackBoxObj MinorGridBox =
                    new SimpleBlackBoxObj(m_Perspective,
                    m_template.getMinor(),
                    true);
            int nMiscID = -3;
            double fCoordVal = 0;
            int numGrids = getNumMinorGrids();
            IdentObj Grid = m_template.getMinor();
            IdentObj GridSave = new IdentObj(Grid);
            for (int i = -1; i <= numMajorGrids; i++) {
                for (int j = 0; j < numGrids; j++) {
                    Grid = new IdentObj(GridSave);
                    Grid.setMiscID(nMiscID++);
                    fCoordVal = getMinorGridPos(i, j);
                    if (fCoordVal > 0.0 && fCoordVal < 1.0) {
                        calcMinorGridLine(Grid, fCoordVal,
                                MinorGridBox);
                    }
                }
            }
        }


        /*---------------- Major grid lines -------------*/
        if (getMajorGridDisplay(m_template)) {

            SimpleBlackBoxObj MajorGridBox =
                    new SimpleBlackBoxObj(m_Perspective,
                    m_template.getMajor(),
                    true);
            IdentObj Grid = m_template.getMajor();


            boolean bDrawGrid = false;
            // when labels are skipped, grid lines that don't have
            // labels will not be drawn

            // calculate the grid lines
            for (int i = 0; i < numMajorGrids; i++) {

                // check if we need to display lines in AutoSkip mode
                bDrawGrid = true;

                if (((m_nAutoSkip == kAUTOSKIP) ||
                        (m_nAutoSkip == kMANUALSKIP)) &&
                        m_bSkippedLabels == true) {
                    if (i >= m_nLabelBegin &&
                            (i - m_nLabelBegin) % (m_nSkipFactor + 1) == 0)
                        bDrawGrid = true;
                    else
                        bDrawGrid = false;
                }

                // if we have numbers, then ignore the skip factor
                // in other words, always draw grids if labels are numbers
                // since numbers don't have large width between each label

                if (m_Perspective.getIgnoreGridSkip() ||
                        m_template.isNumeric()) {
                    bDrawGrid = true;
                }

                if (isO1WithNestedLabels()) {
                    bDrawGrid = false;
                    if (m_cbO1Labels.getNumLevels() > 1) {

                        Vector o1Labels = m_cbO1Labels.getAllLabels(1);
                        if (o1Labels.size() > 1) {
                            for (int k = 1; k < o1Labels.size(); k++) {
                                int nIndex = m_cbO1Labels.getParentIndex(k, 1);
                                if (nIndex == i) {
                                    bDrawGrid = true;
                                }
                            }
                        }
                    }
                }
                if (bDrawGrid) {

                    Grid = new IdentObj(m_template.getMajor());
                    // the tick mark miscid is on a scale that starts with -3
                    Grid.setMiscID(i - 3);
                    // call override
                    calcMajorGridLine(Grid,getMajorGridPos(i),MajorGridBox);
                }
            }
        }

    }


    /*************************************************************************/

    protected void calcLabels() {
        TextStyleObj LabelStyle;
        BlackBoxObj LabelBlackBox;
        IdentObj Ident;
        int nNumLabels;
        Graphics g;
        int side;

        // if the entire axis is off don't calc any labels
        if (m_Perspective.getDisplay(m_template.getLabel()) == false)
            return;

        // determine the number of labels displayed
        nNumLabels = getNumLabels();

        if (nNumLabels <= 0)
            return;

        // Get the graphics context to measure and draw with.
        g = m_Perspective.getGraphicsContext();
        side = getAxisSide();
        Ident = m_template.getLabel();
        boolean autofit = m_Perspective.getAutofit(Ident);
        int autoSkip = m_Perspective.getAutoSkip(Ident);
        if (isO1WithNestedLabels() == true) {
            drawNestedO1Labels(g, side);
            return;
        }
        Vector rects = new Vector(nNumLabels);
        Vector text = getLabels();
        PfjAssert.pfjAssert(text.size() == nNumLabels);

        int labelBegin = 0;
        int skipCount = 0;
        int fontHeightVC = 0;
        boolean sizeabs = m_Perspective.getFontSizeAbsolute(Ident);
        if (sizeabs) {
            fontHeightVC = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(Ident));
        }
        else {
            fontHeightVC = m_Perspective.getFontSizeVC(Ident);
        }

        int nRotAngle = m_Perspective.getTextRotation(Ident);
        int nLineAngle = 0;
        if ( (isVertical() == false && nRotAngle != 0) || (isVertical() == true && nRotAngle == 0))
            nLineAngle = 1;
        else if (isVertical() == true && nRotAngle == 1)
            nLineAngle = 2;

        LabelStyle = new TextStyleObj(
                m_Perspective.m_fontCache,
                m_Perspective.getFontName(Ident),
                m_Perspective.getFontStyle(Ident),
                sizeabs,
                m_Perspective.getFontSize(Ident),
                fontHeightVC,
        //    Note: Set horiz and vert alignment below for specific labels.
        nRotAngle,
        m_Perspective.getTextJustHoriz(Ident),
        nLineAngle,
                false,
                false,
                m_Perspective.getTextWrap(Ident));

        LabelBlackBox = new BlackBoxObj(m_Perspective, Ident);


        Vector relPositions = getRelLabelPos(nNumLabels);

        // Do automatic rotation and auto skipping if applicable.
        if (m_Perspective.getO1LabelAutoAngle() != 0 && isVertical()==false)
            autoSkip = O1LabelAutoRotate(g, AXISSIDE_LEFT, nNumLabels, rects, relPositions,
                    LabelBlackBox,autofit, autoSkip, labelBegin, skipCount, fontHeightVC,
                    LabelStyle,text);

        switch(autoSkip) {
            case kAUTOSKIP:
                m_bSkippedLabels = calcLabelsAutoSkip(side, nNumLabels, relPositions,
                        fontHeightVC,LabelStyle,g, autofit, autoSkip, LabelBlackBox);
                break;

            case kMANUALSKIP:
                m_bSkippedLabels = true;
                calcLabelsManualSkip(side,nNumLabels, relPositions,
                        fontHeightVC,LabelStyle,g, autofit, autoSkip,LabelBlackBox);
                break;

            case kNOSKIP:
            default:
                m_bSkippedLabels = false;
                calcLabelsNoSkip(side,nNumLabels, relPositions,
                        fontHeightVC,LabelStyle,g, autofit, autoSkip,LabelBlackBox, rects, text);
                break;

        }	// end switch


    }

    private void calcLabelsNoSkip(int side, int nNumLabels, Vector relPositions,
                              int fontHeightVC, TextStyleObj LabelStyle, Graphics g,
                              boolean autofit, int autoSkip, BlackBoxObj LabelBlackBox,
                              Vector rects, Vector text) {

        int labelBegin = 0;
        int skipCount = 0;
        Vector ids = getLabelIdents();
        if ( (side == AXISSIDE_LEFT || side == AXISSIDE_BOTH)
                && isAxisLabelVisible(AXISSIDE_LEFT))     {
            calcLabelsOneSide(g,  AXISSIDE_LEFT, nNumLabels,
                    rects, relPositions,
                    LabelBlackBox, autofit, autoSkip,
                    labelBegin,skipCount,fontHeightVC,
                    LabelStyle,text, ids);

        }

        if (m_SmartAxis.isInQALabelMode())
            nNumLabels = text.size();

        if ( (side == AXISSIDE_RIGHT || side == AXISSIDE_BOTH)
                && isAxisLabelVisible(AXISSIDE_RIGHT))
                    calcLabelsOneSide(g, AXISSIDE_RIGHT, nNumLabels,
                            rects, relPositions,
                            LabelBlackBox, autofit, autoSkip,
                            labelBegin,skipCount, fontHeightVC,
                            LabelStyle, text,ids);

    }

    private boolean calcLabelsAutoSkip(int side, int nNumLabels, Vector relPositions,
                                    int fontHeightVC, TextStyleObj LabelStyle, Graphics g,
                                    boolean autofit, int autoSkip, BlackBoxObj LabelBlackBox) {


        boolean bSkip = false;
        if (m_template.isNumeric() == false &&
                (this instanceof Axis2DObj) &&
                isO1Axis() == true) {
            if (side == AXISSIDE_LEFT || side == AXISSIDE_BOTH) {
                if (isAxisLabelVisible(AXISSIDE_LEFT)) {
                    if (isVertical()) {
                        bSkip = calcLabelsAutoSkipFrameHeight(side, nNumLabels,
                                relPositions, fontHeightVC,
                                LabelStyle, g, autofit, autoSkip, LabelBlackBox);
                    }
                    else {
                        bSkip = calcLabelsAutoSkipFrameWidth(side, nNumLabels,
                                relPositions, fontHeightVC,
                                LabelStyle, g, autofit, autoSkip, LabelBlackBox);
                    }
                }
            }
            if (side == AXISSIDE_RIGHT || side == AXISSIDE_BOTH) {
                if (isAxisLabelVisible(AXISSIDE_RIGHT)) {
                    if (isVertical()) {
                        bSkip = calcLabelsAutoSkipFrameHeight(side, nNumLabels,
                                relPositions, fontHeightVC,
                                LabelStyle, g, autofit, autoSkip, LabelBlackBox);

                    }
                    else {
                        bSkip = calcLabelsAutoSkipFrameWidth(side, nNumLabels,
                                relPositions, fontHeightVC,
                                LabelStyle, g, autofit, autoSkip, LabelBlackBox);
                    }
                }
            }
        }
        else {
            bSkip = calcLabelsAutoSkip3D(side,nNumLabels,relPositions,
                    fontHeightVC, LabelStyle, g, autofit,  autoSkip,LabelBlackBox);
        }
        return bSkip;
    }

    // this method takes a more sophisticated approach to calculating
    // label skip for 3D charts and plots and time axis labeling

    private boolean calcLabelsAutoSkip3D(int side, int nNumLabels, Vector relPositions,
                                         int fontHeightVC, TextStyleObj LabelStyle, Graphics g,
                                         boolean autofit, int autoSkip, BlackBoxObj LabelBlackBox)
    {
        int nReturn;
        boolean bSkip = false;
        Vector rects = new Vector(nNumLabels);
        Vector text = getLabels();
        Vector ids = getLabelIdents();
        Vector skipText = new Vector(nNumLabels);
        Vector skipIds = null;
        if (m_template.isNumeric() == false)
            skipIds = new Vector(nNumLabels);
        Vector skipRelPositions = new Vector(nNumLabels);
        int skipBegin = 0;
        int skipFactor = 0;
        int maxSkipCalcs = 25;
        int nCount = 0;
        boolean overlap = false;
        boolean saveTestLabelCalc = m_Perspective.getTestLabelCalc();

        // each time we calculate label corners, we need to see if
        // the nested O1 labels need to be recalculated and moved
        // sadly, we don't do this now.
        m_Perspective.setTestLabelCalc(true);
        int i = 0;
        while (i < maxSkipCalcs) {
            i++;

            // store original set of labels
            skipText.removeAllElements();
            if (skipIds != null)
                skipIds.removeAllElements();
            skipRelPositions.removeAllElements();
            nCount = 0;
            for (int j = 0; j < nNumLabels; j++) {
                skipText.addElement(text.elementAt(j));
                if (skipIds != null)
                    skipIds.addElement(ids.elementAt(j));
                skipRelPositions.addElement(relPositions.elementAt(j));
                nCount++;
            }

            // try to draw the labels using current skip factors
            nReturn = calcLabelsOneSide(g, side, nCount,
                    rects, skipRelPositions,
                    LabelBlackBox, autofit, autoSkip,
                    skipBegin, skipFactor, fontHeightVC,
                    LabelStyle, skipText, skipIds);

            // if labels don't fit
            if (nReturn != 0) {

                skipBegin = m_Perspective.getSkipBegin(m_template.getLabel());

                if (skipBegin < 0)
                    skipBegin = 0;
                if (skipBegin > nNumLabels - 1)
                    skipBegin = nNumLabels - 1;
                if (skipFactor == 0)
                    skipBegin = 0;
                if (skipBegin > skipFactor)
                    skipBegin = 0;

                bSkip = true;
                // rebuild the set of labels using the current skip factor
                skipText.removeAllElements();
                if (skipIds != null)
                    skipIds.removeAllElements();
                skipRelPositions.removeAllElements();
                nCount = 0;
                for (int j = 0; j < nNumLabels; j++) {
                    if (j >= skipBegin) {
                        if ((j - skipBegin) % (skipFactor + 1) == 0) {

                            skipText.addElement(text.elementAt(j));
                            if (skipIds != null)
                                skipIds.addElement(ids.elementAt(j));
                            skipRelPositions.addElement(relPositions.elementAt(j));
                            nCount++;
                        }
                    }
                }

                nReturn = calcLabelsOneSide(g, side, nCount,
                        rects, skipRelPositions,
                        LabelBlackBox, autofit, autoSkip,
                        skipBegin, skipFactor, fontHeightVC,
                        LabelStyle, skipText, skipIds);

            }
            if (LabelStyle.getRotationAngle() != 0)
                overlap = true;
            else
                overlap = false;
            if (isVertical()) {
                if (overlap) {
                    if (nReturn != 2 && nReturn != 3)
                        break;
                }
                else {
                    if (nReturn != 1 && nReturn != 3)
                        break;
                }
            }
            else {
                if (overlap) {
                    if (nReturn != 1 && nReturn != 3)
                        break;
                }
                else {
                    if (nReturn != 2 && nReturn != 3)
                        break;
                }
            }
            // labels still don't fit, increase the skip factor
            skipFactor++;
        }
        m_Perspective.setTestLabelCalc(saveTestLabelCalc);


        calcLabelsOneSide(g,side, nCount,
                rects, skipRelPositions,
                LabelBlackBox, autofit, autoSkip,
                skipBegin,skipFactor,fontHeightVC,
                LabelStyle,skipText,skipIds);


        return bSkip;
    }

    private int O1LabelAutoRotate(Graphics g, int nAxis, int nNumLabels, Vector rects, Vector relPositions,
                                  BlackBoxObj LabelBlackBox,boolean autofit, int autoSkip,
                                  int labelBegin, int skipFactor, int fontHeightVC,
                                  TextStyleObj LabelStyle,Vector labelStr) {
        TDGEventManager eventManager;
        int nOverlap;
        Dimension dimFontVC;

        // if x and y are switch, we do not auto rotate, since the
        // category axis is now the z axis.
        if ((m_gt.isBLAType() == false && m_gt.isStockType() == false)
                || m_gt.isOrientHorz() || isO1Axis() == false)
            return autoSkip;
        //determine if any of the labels on this side overlap
        nOverlap = labelsOverlap(g, 0, nNumLabels, rects, relPositions,
                LabelBlackBox, autofit, autoSkip, labelBegin, skipFactor, fontHeightVC,
                LabelStyle,labelStr);
        dimFontVC = LabelStyle.getDimLargeTextVC(m_Perspective.m_VC);

        eventManager = m_Perspective.getEventManager();

        switch (nOverlap) {
            case 0:
                // labels don't overlap

                if ( autoSkip == kAUTOSKIP) {
                    autoSkip = kNOSKIP;
                }
                break;

            case 1:
                // labels overlap but autofit allows it, if labels are
                // still overlapping after autofit, need to turn on autorotate
                dimFontVC.width = 0;
                eventManager.notifyPerspectiveListener(
                        m_Perspective,
                        3982,
                        dimFontVC);

                break;
            case 2:
            case 3:

                // labels overlap even after autofit, or else autofit is not set
                // turn on O1 autorotate and report O1 label size
                eventManager.notifyPerspectiveListener(
                        m_Perspective,
                        3982,
                        dimFontVC);

                // set the rotation angle on the text style, so that
                // the second pass does not mispredict
                LabelStyle.setRotationAngle(m_Perspective.getO1LabelAutoAngle());

                break;
            default:   break;  // do nothing
        }

        Vector truncLabelInfo = new Vector(nNumLabels);

        return autoSkip;

    }

    // routine measures the labels on this side, and the title on this side
    // then calcs if the labels overlap. If they do overlap, the routine
    // calcs a new bounding box and tries to see if this area can
    // hold the current fontstyle. (autofit)
    //
    // returns the overlap code from formatAndAutofit (0 if the labels fit)

    private int labelsOverlap(Graphics g, int nSide, int nNumLabels, Vector rects, Vector relPositions,
                               BlackBoxObj LabelBlackBox,boolean autofit, int autoSkip,
                               int labelBegin, int skipFactor, int fontHeightVC,
                               TextStyleObj LabelStyle,Vector labels)
    {
        int nReturn;
        Rectangle Rect1;
        Vector titlePositions;
        Dimension SmallestOverallLabel;
        int min_font, max_font;
        IdentObj Ident;
        boolean bRotate;

        // check to see if this side has its title off
        Rect1 = null;
        titlePositions = new Vector(nNumLabels);
        Ident = this.getTitle();
        nReturn = 0;
        boolean bReposition = m_Perspective.getMoveAxisTitles();
        if ( m_Perspective.getDisplay(Ident) ) {
            if (bReposition) {
                Rectangle r = m_Perspective.getRect(Ident);
                if (r == null) {
                    nReturn = 0;
                    Rect1 = new Rectangle(0,0,0,0);
                }
                else {

                    if (r.width == 0 && r.height == 0) {
                        nReturn = 0;
                        Rect1 = new Rectangle(0,0,0,0);

                    }
                    else
                    nReturn = 1;
                }
            } else {
                Rect1 = new Rectangle(0,0,0,0);
            }
        }
        // get the label rotation angle

        bRotate = LabelStyle.getRotationAngle()!=0;
        getLabelAndTitlePos(nSide, nNumLabels, rects, relPositions,
                titlePositions,Rect1,bRotate,autoSkip,labelBegin,skipFactor,LabelStyle);


        if (bReposition) {
            if (nReturn == 1) {
                Rectangle r1 = m_Perspective.getRect(Ident);
                Rect1 = new Rectangle(r1);
            }
        }

        // find the smallest label
        SmallestOverallLabel = getSmallestLabel(rects, nNumLabels);

        // check for min max autofit range
        min_font = getAutofitMinConstrained(autofit);
        max_font = getAutofitMaxConstrained(autofit);

        return LabelStyle.formatAndAutofit(g, m_Perspective, autofit, min_font,
                max_font, fontHeightVC, labels,
                SmallestOverallLabel, m_Perspective.m_VC);

    }

    private boolean calcLabelsAutoSkipFrameWidth(int side, int nNumLabels, Vector relPositions,
                                              int fontHeightVC, TextStyleObj LabelStyle, Graphics g,
                                              boolean autofit, int autoSkip, BlackBoxObj LabelBlackBox) {

        int nWidth, nTotalWidth;
        boolean bSkip = false;
        Dimension dim;
        // get the frame size
        boolean bRotated = LabelStyle.getRotationAngle()!=0;

        Rectangle Frame = ((Axis2DObj) this).getFrameRect();

        Dimension d = new Dimension( Frame.width / nNumLabels,Frame.height);


        // convert to dc coords
        Dimension dimVC = m_Perspective.m_VC.virtToDest(d);

        Vector labels = getLabels();
        dim = findLargestLabelFastest(g, nNumLabels, dimVC,labels,fontHeightVC,LabelStyle,bRotated);

        if (bRotated) {
            nWidth = dim.height;
        } else {
            nWidth = dim.width;
        }
        nTotalWidth = nWidth * nNumLabels;

        // we need to calculate which labels need to show

        // experience indicates that its best to calc skip based on original
        // amount of labels
        // temporarily use nWidth instead of fontHeightVC, we need to
        // find out divisions where the label gets removed
        int nBegin = m_Perspective.getSkipBegin(m_template.getLabel());
        int nFactor = calcSkipFactor(nWidth, nNumLabels, nBegin,
                nTotalWidth,m_Perspective.m_VC.virtToDestWidth( Frame.width));

        skipAndDrawLabels(side,nNumLabels,relPositions,fontHeightVC,LabelStyle,
                g,autofit,autoSkip,LabelBlackBox,labels,nBegin,nFactor);

        if (nFactor > 0)
            bSkip = true;

        return bSkip;
    }

    private boolean calcLabelsAutoSkipFrameHeight(int side, int nNumLabels, Vector relPositions,
                                               int fontHeightVC, TextStyleObj LabelStyle, Graphics g,
                                               boolean autofit, int autoSkip, BlackBoxObj LabelBlackBox) {

        int nHeight, nTotalHeight;
        boolean bSkip = false;
        Dimension dim;

        boolean bRotate = LabelStyle.getRotationAngle()!=0;
        Rectangle Frame = ((Axis2DObj) this).getFrameRect();


        Dimension d = new Dimension(Frame.height / nNumLabels,Frame.width);

        // convert to dc coords
        Dimension dimVC = m_Perspective.m_VC.virtToDest(d);

        Vector labels = getLabels();
        dim = findLargestLabelFastest(g, nNumLabels, dimVC,labels,fontHeightVC,LabelStyle,bRotate);

        // we need to calculate which labels need to show
        if (bRotate) {
            nHeight = dim.width;
        } else {
            nHeight = dim.height;
        }
        nTotalHeight = nHeight * nNumLabels;

        // temporarily use nHeight instead of fontHeightVC, we need to
        // find out divisions where the label gets removed

        int nBegin = m_Perspective.getSkipBegin(m_template.getLabel());
        int nFactor = calcSkipFactor(nHeight, nNumLabels, nBegin,
                nTotalHeight,m_Perspective.m_VC.virtToDestWidth( Frame.height));

        skipAndDrawLabels(side,nNumLabels,relPositions,fontHeightVC,LabelStyle,
                g,autofit,autoSkip,LabelBlackBox,labels,nBegin,nFactor);
        if (nFactor > 0)
            bSkip = true;

        return bSkip;
    }

    private int calcSkipFactor(int nWidthHeight, int nNumLabels, int nBegin, int nTotalWidthHeight
                        ,int nFrameWidth) {

        int nFactor = 0;
        int i, nVisible, nCnt;

        if (nTotalWidthHeight > nFrameWidth) {
            if (nWidthHeight < nFrameWidth) {
                nFactor = 0;
                do {
                    nCnt = 0;
                    nFactor++;
                    nVisible = (nNumLabels + nFactor) / (nFactor + 1);
                    for (i = 0; i < nNumLabels; i++) {
                        if (i >= nBegin) {
                            if ((i - nBegin) % (nFactor + 1) == 0) {
                                nCnt += nWidthHeight;
                                if (nCnt > nFrameWidth)
                                    break;
                            }
                        }
                    }
                } while (nCnt > nFrameWidth && nVisible >= 2);
            } else
                nFactor = nNumLabels - nBegin;
        }
        return nFactor;
    }

    private void skipAndDrawLabels(int side, int nNumLabels, Vector relPositions,
                             int fontHeightVC, TextStyleObj LabelStyle, Graphics g,
                             boolean autofit, int autoSkip, BlackBoxObj LabelBlackBox,
                                   Vector labels, int nBegin, int nFactor) {

        // do the skip
        int i, nCnt;
        nCnt = 0;
        Vector ids = getLabelIdents();
        Vector rects = new Vector(nNumLabels);

        Vector useRelPositions = new Vector(nNumLabels);
        Vector useText = new Vector(nNumLabels);
        Vector useIds = new Vector(nNumLabels);

        // create new label array with only skipped labels
        for (i = 0; i < nNumLabels; i++) {
            if (i >= nBegin) {
                if ((i - nBegin) % (nFactor + 1) == 0) {

                    useText.addElement(labels.elementAt(i));
                    useIds.addElement(ids.elementAt(i));
                    useRelPositions.addElement(relPositions.elementAt(i));
                    nCnt++;
                }
            }
        }

        calcLabelsOneSide(g, side, nCnt,
                rects, useRelPositions,
                LabelBlackBox, autofit, autoSkip,
                nBegin, nFactor, fontHeightVC,
                LabelStyle, useText, useIds);

    }


    private void calcLabelsManualSkip(int nAxis, int nNumLabels, Vector relPositions,
                                    int fontHeightVC, TextStyleObj LabelStyle, Graphics g,
                                    boolean autofit, int autoSkip, BlackBoxObj LabelBlackBox)
    {
        int j, nCount;
        Vector rects = new Vector(nNumLabels);
        Vector text = getLabels();
        Vector afterskipRelPositions = new Vector(nNumLabels);
        Vector afterskipText = new Vector(nNumLabels);
        Vector afterskipIds = null;
        if (m_template.isNumeric() == false)
            afterskipIds = new Vector(nNumLabels);


        Vector Ids = getLabelIdents();
        int skipBegin = 0;
        int skipCount = 0;

        nCount = 0;
        skipCount = m_Perspective.getSkipCount(m_template.getLabel());
        skipBegin = m_Perspective.getSkipBegin(m_template.getLabel());

        if (skipBegin < 0)
            skipBegin = 0;
        if (skipBegin > nNumLabels - 1)
            skipBegin = nNumLabels - 1;
        if (skipCount < 0)
            skipCount = 0;

        if (skipCount == 0)
            skipBegin = 0;
        if (skipBegin > skipCount)
            skipBegin = 0;

        for (j = 0; j < nNumLabels; j++) {
            if (j >= skipBegin) {
                if ((j - skipBegin) % (skipCount + 1) == 0) {
                    afterskipText.addElement(text.elementAt(j));
                    afterskipRelPositions.addElement(relPositions.elementAt(j));
                    nCount++;
                    if (m_template.isNumeric() == false)
                        afterskipIds.addElement(Ids.elementAt(j));
                }
            }
        }
        if ( (nAxis == AXISSIDE_LEFT || nAxis == AXISSIDE_BOTH)
                && isAxisLabelVisible(AXISSIDE_LEFT))
        {

            calcLabelsOneSide(g, AXISSIDE_LEFT, nCount,
                    rects, afterskipRelPositions,
                    LabelBlackBox, autofit, autoSkip,
                    skipBegin,skipCount, fontHeightVC,
                    LabelStyle,afterskipText, afterskipIds);

        }

        if ( (nAxis == AXISSIDE_RIGHT || nAxis == AXISSIDE_BOTH)
                && isAxisLabelVisible(AXISSIDE_RIGHT)) {
            calcLabelsOneSide(g, AXISSIDE_RIGHT, nCount,
                    rects, afterskipRelPositions,
                    LabelBlackBox, autofit, autoSkip,
                    skipBegin,skipCount,fontHeightVC,
                    LabelStyle,afterskipText,afterskipIds);

        }


    }

    private void drawNestedO1Labels(Graphics g, int side) {
        int i, nSkipCount;
        Vector rects, text, relPositions;
        IdentObj Ident = m_template.getLabel();
        boolean autofit = m_Perspective.getAutofit(Ident);

        if (m_cbO1Labels == null) {
            return ;
        }
        // Construct text style/black box

        boolean sizeabs = m_Perspective.getFontSizeAbsolute(Ident);
        int fontHeightVC = 0;
        if (sizeabs) {
            fontHeightVC = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(Ident));
        }
        else {
            fontHeightVC = m_Perspective.getFontSizeVC(Ident);
        }

        TextStyleObj LabelStyle = new TextStyleObj(
                                    m_Perspective.m_fontCache,
                                    m_Perspective.getFontName(Ident),
                                    m_Perspective.getFontStyle(Ident),
                                    sizeabs,
                                    m_Perspective.getFontSize(Ident),
                                    fontHeightVC,
                            //    Note: Set horiz and vert alignment below for specific labels.
                            m_Perspective.getTextRotation(Ident),
                            m_Perspective.getTextJustHoriz(Ident),
                            m_Perspective.getTextJustVert(Ident),
                            false,
                            false,
                            m_Perspective.getTextWrap(Ident));

        BlackBoxObj LabelBlackBox = new BlackBoxObj(m_Perspective, Ident);


        // determine the number of labels displayed
        int nNumLabelsPerLevel;

        int nNumLevels = m_cbO1Labels.getNumLevels();

        for (int nLevel = 0;nLevel < nNumLevels; nLevel++) {

            // set the current level
            m_nNestingLevel = nLevel;

            // get the object for the current level, this designates the
            // ordinal-ness of this level of labels.
            // get it from ObjClassID
            ObjClassID.getObjectFromLevel(nLevel);

            calcOrdinalScale();

            // get the actual number of labels for the current level
            // ordinal offsets and count will not apply for the nested labels
            nNumLabelsPerLevel = m_cbO1Labels.getNumLabelsOnLevel(m_nNestingLevel);

            // number of actual labels
            rects = new Vector(nNumLabelsPerLevel);

            text = getLabels();


            relPositions = getRelLabelPos(nNumLabelsPerLevel);
            nSkipCount = m_Perspective.getNestedSkipCount(m_nNestingLevel);

            Vector ids = getLabelIdents();
            if (nSkipCount > 0) {
                // need to recalculate (cheap math) relative positions
                // and number of labels for this level

                Vector useRelPositions = new Vector(nNumLabelsPerLevel);
                Vector useText = new Vector(nNumLabelsPerLevel);
                Vector useIds = new Vector(nNumLabelsPerLevel);
                int nNumUseLabelsPerLevel = 0;
                int nSkip = nSkipCount + 1;
                // irregular time axis skipping counts only the non-empty labels
                boolean bIrregular = m_Perspective.isTimeAxis() && isO1WithNestedLabels()
                        && m_Perspective.isIrregularO1Skipping() && m_nNestingLevel == 0;
                int nNonEmpty = -1;
                for (i = 0; i < nNumLabelsPerLevel; i++) {
                    boolean bUse = (i % nSkip == 0);
                    Object label = text.elementAt(i);
                    if (bIrregular) {
                        if (label != null && ((String) label).length() >= 1) {
                            nNonEmpty++;
                            bUse = (nNonEmpty % nSkip == 0);
                        } else {
                            bUse = false;
                        }
                    }
                    if (bUse) {

                        useText.addElement(text.elementAt(i));
                        useRelPositions.addElement(relPositions.elementAt(i));
                        nNumUseLabelsPerLevel++;
                        useIds.addElement(ids.elementAt(i));
                    }
                }
                ids = useIds;
                text = useText;
                relPositions = useRelPositions;
                nNumLabelsPerLevel = nNumUseLabelsPerLevel;
            }


            if ( (side == AXISSIDE_LEFT || side == AXISSIDE_BOTH)
                    && isAxisLabelVisible(AXISSIDE_LEFT)) {
                calcLabelsOneSide(g, AXISSIDE_LEFT, nNumLabelsPerLevel,
                        rects, relPositions,
                        LabelBlackBox, autofit,0,0,nSkipCount,fontHeightVC,
                        LabelStyle,text,ids);
            }

            if ( (side == AXISSIDE_RIGHT || side == AXISSIDE_BOTH)
                    && isAxisLabelVisible(AXISSIDE_RIGHT)){
                calcLabelsOneSide(g, AXISSIDE_RIGHT, nNumLabelsPerLevel,
                        rects, relPositions,
                        LabelBlackBox, autofit,0,0,nSkipCount,fontHeightVC,
                        LabelStyle,text,ids);

            }

        }	// end for loop move to the next level

        // set the member variable back to zero, level 0 is getLabels()
        m_nNestingLevel = 0;

        // reset the axis nesting level to the first level
        calcOrdinalScale();
    }

    private int getAutofitMinConstrained(boolean autofit) {
        int min_font = m_Perspective.getAxisTextAutofitMin();
        if (autofit) {
            switch (m_Perspective.getAxisTextAutofitMode()) {
                case 1:
                    min_font = m_Perspective.getMinimumAxisTextSizeVC();
                    break;
                case 2: {
                    // allow the given percentage below the minimum axis text size
                    double dSize = m_Perspective.getMinimumAxisTextSizeVC();
                    min_font = (int) (dSize - dSize * (m_Perspective.getAxisTextAutofitPercent() / 100.0));
                    break;
                }
                default:
                    break;
            }
            if (min_font < m_Perspective.getAxisTextAutofitMin())
                min_font = m_Perspective.getAxisTextAutofitMin();
        }
        return min_font;
    }

    private int getAutofitMaxConstrained(boolean autofit) {
        int max_font = m_Perspective.getAxisTextAutofitMax();
        if (autofit) {
            switch (m_Perspective.getAxisTextAutofitMode()) {
                case 1:
                    max_font = m_Perspective.getMinimumAxisTextSizeVC();
                    break;
                case 2: {
                    // allow the given percentage above the minimum axis text size
                    double dSize = m_Perspective.getMinimumAxisTextSizeVC();
                    max_font = (int) (dSize + dSize * (m_Perspective.getAxisTextAutofitPercent() / 100.0));
                    break;
                }
                default:
                    break;
            }
            if (max_font > m_Perspective.getAxisTextAutofitMax())
                max_font = m_Perspective.getAxisTextAutofitMax();
        }
        return max_font;
    }

    private Dimension getSmallestLabel(Vector rects, int nNumLabels) {
        Dimension ret = new Dimension(1000000, 1000000);
        for (int i = 0; i < nNumLabels; i++) {
            Rectangle r = (Rectangle) rects.elementAt(i);
            ret.width = Math.min(ret.width, r.width);
            ret.height = Math.min(ret.height, r.height);
        }
        return ret;
    }

    // positions, autofits, aligns and draws the labels and the title of one side
    private int calcLabelsOneSide(Graphics g, int side, int nNumLabels, Vector rects, Vector relPositions,
                                  BlackBoxObj LabelBlackBox, boolean autofit, int autoSkip,
                                  int labelBegin, int skipFactor, int fontHeightVC,
                                  TextStyleObj LabelStyle, Vector text, Vector ids) {
        boolean bRotate = LabelStyle.getRotationAngle() != 0;
        Rectangle titleRect = null;
        Vector alignments = new Vector(nNumLabels);
        IdentObj Ident = this.getTitle();
        boolean bHasTitleRect = false;
        boolean bReposition = m_Perspective.getMoveAxisTitles();
        if (m_Perspective.getDisplay(Ident)) {
            if (bReposition) {
                Rectangle r = m_Perspective.getRect(Ident);
                if (r == null) {
                    bHasTitleRect = false;
                    titleRect = new Rectangle(0,0,0,0);
                }
                else if (r.width == 0 && r.height == 0) {
                    bHasTitleRect = false;
                    titleRect = new Rectangle(0,0,0,0);
                }
                else
                    bHasTitleRect = true;
            } else {
                titleRect = new Rectangle(0,0,0,0);
            }
        }

        getLabelAndTitlePos(side, nNumLabels, rects, relPositions,
                alignments, titleRect, bRotate, autoSkip, labelBegin, skipFactor, LabelStyle);

        if (bReposition && bHasTitleRect) {
            Rectangle r1 = m_Perspective.getRect(Ident);
            titleRect = new Rectangle(r1);
        }

        // find the smallest label
        Dimension SmallestOverallLabel = getSmallestLabel(rects, nNumLabels);

        // check for min max autofit range
        int min_font = getAutofitMinConstrained(autofit);
        int max_font = getAutofitMaxConstrained(autofit);
        int nReturn = 0;
        if (autofit || m_gt.is3DType() || m_template.isNumeric()) {
            nReturn = LabelStyle.formatAndAutofit(g, m_Perspective, autofit, min_font,
                    max_font, fontHeightVC, text,
                    SmallestOverallLabel, m_Perspective.m_VC);
        }

        // remember the skip settings for the grid line calculation
        if (autoSkip == kAUTOSKIP || autoSkip == kMANUALSKIP) {
            m_nAutoSkip = autoSkip;
            m_nLabelBegin = labelBegin;
            if (skipFactor > m_nSkipFactor)
                m_nSkipFactor = skipFactor;
        }

        // in QA label mode only the first and the last label are kept
        if (m_SmartAxis.isInQALabelMode() && nNumLabels > 2) {
            Object firstRect = rects.elementAt(0);
            Object lastRect = rects.elementAt(nNumLabels - 1);
            rects.removeAllElements();
            rects.addElement(firstRect);
            rects.addElement(lastRect);
            Object firstText = text.elementAt(0);
            Object lastText = text.elementAt(nNumLabels - 1);
            text.removeAllElements();
            text.addElement(firstText);
            text.addElement(lastText);
            Object firstAlign = alignments.elementAt(0);
            Object lastAlign = alignments.elementAt(nNumLabels - 1);
            alignments.removeAllElements();
            alignments.addElement(firstAlign);
            alignments.addElement(lastAlign);
            ids = null;
            nNumLabels = 2;
        }

        if (this instanceof CircularAxisObj && LabelStyle.getWordWrap() && LabelStyle.getRotationAngle() == 0)
            SmallestOverallLabel.height *= 2;

        alignLabelsOneSide(side, nNumLabels, SmallestOverallLabel, rects, text, alignments, ids,
                fontHeightVC, LabelStyle, g, bRotate, autofit, LabelBlackBox);

        if (titleRect != null && !titleRect.isEmpty() && m_nNestingLevel == m_nTopNestingLevel)
            drawAxisTitle(side, bHasTitleRect, titleRect, rects, g);

        drawAxisLabels(nNumLabels, rects, text, ids, LabelStyle, LabelBlackBox, g);

        if (isO1WithNestedLabels() && !m_Perspective.getTestLabelCalc() && m_bNestedLabelBrackets
                && m_nNestingLevel < m_nTopNestingLevel)
            drawNestedLabelBrackets(nNumLabels, rects);

        return nReturn;
    }


    protected TextStyleObj getTitleTextStyle(int side) {
        boolean autofit;

        IdentObj ident = getTitle();
        autofit = m_Perspective.getAutofit(ident);
        int fontSizeVC = getTitleFontSizeVC();

        boolean sizeabs = m_Perspective.getFontSizeAbsolute(ident);

        TextStyleObj ret =
                new TextStyleObj(
                                    m_Perspective.m_fontCache,
                                    m_Perspective.getFontName(ident),
                                    m_Perspective.getFontStyle(ident),
                                    sizeabs,
                                    m_Perspective.getFontSize(ident),
                                    fontSizeVC,
                                    getTitleRotation(m_template,side),
                                    m_Perspective.getTextJustHoriz(ident),
                                    m_Perspective.getTextJustVert(ident),
                                    autofit,
                                    false,
                                    m_Perspective.getTextWrap(ident));

        // drill titles show a drill icon
        if (ident.getObjectID() == ObjClassID.kO1DrillLabel
          || ident.getObjectID() == ObjClassID.kO2DrillLabel) {
            int drillImageSize = m_Perspective.m_VC.virtToDestHeight(fontSizeVC);
            if ((drillImageSize < 18) && (TextStyleObj.SMALL_DRILL_IMAGE == null))
                TextStyleObj.SMALL_DRILL_IMAGE = TextStyleObj.getImageResource(TextStyleObj.class, "images/graph_drill_up.gif");

            else if ((drillImageSize >= 18) && (TextStyleObj.LARGE_DRILL_IMAGE  == null))
                TextStyleObj.LARGE_DRILL_IMAGE = TextStyleObj.getImageResource(TextStyleObj.class, "images/large_drill_up.gif");

            ret.setDisplayDrillIcon(true);
        }
        return ret;
    }

    protected int getTitleFontSizeVC() {
        int fontSizeVC = 0;
        IdentObj ident = getTitle();
        if ( m_Perspective.getFontSizeAbsolute(ident) )
            fontSizeVC = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(ident));
        else
            fontSizeVC = m_Perspective.getFontSizeVC(ident);
        return fontSizeVC;
    }

    private void drawAxisTitle(int side, boolean bReposition,Rectangle r,Vector rects,Graphics g) {
        int 	fontHeightVC;

        IdentObj Ident = this.getTitle();
        boolean autofit = m_Perspective.getAutofit(Ident);

        if (bReposition == false)
                adjustTitlePosPass1(side,rects,r);

        TextStyleObj TitleStyle = getTitleTextStyle(side);
        fontHeightVC = getTitleFontSizeVC();

        Dimension dimLargestLabelVC = new Dimension(r.width,r.height);
        Vector v = new Vector();
        v.addElement(m_Perspective.getTextString(Ident));
        if (autofit == true || m_gt.is3DType() || m_gt.isPolar() || m_gt.isRadarType())  {
            TitleStyle.formatAndAutofit(g,
                m_Perspective,
                autofit,
                m_Perspective.getTextAutofitMin(),
                m_Perspective.getTextAutofitMax(),
                fontHeightVC,
                                                  v,
                dimLargestLabelVC,
                                                  m_Perspective.m_VC);
        }

        if (bReposition == false)
            adjustTitlePosPass2(Ident,side,r,dimLargestLabelVC);

        BlackBoxObj TitleBlackBox = new BlackBoxObj(m_Perspective, Ident);
        if (m_Perspective.getTestLabelCalc() == false &&
            this.doDisplayOnCalc() ) {
            // draw the title box if it is displayed
            IdentObj BoxObj = this.getTitleBox();
            BlackBoxObj BoxObjBlack = new BlackBoxObj(m_Perspective, BoxObj);
            if (m_Perspective.getDisplay(BoxObj)) {
                DetRect detrect = new DetRect(m_Perspective.getDetectiv(),
                          BoxObj,
                          r.x,
                          r.y,
                          r.width,
                          r.height,
                          BoxObjBlack,
                          null,
                          false,
                          true,
                          true);
            }
            String str = m_Perspective.getTextString(Ident);


            int nTitleHeight;
            if (!m_Perspective.getFontSizeAbsolute(Ident)) {
                if (this.isVertical())
                    nTitleHeight = m_Perspective.getVC().virtToDestWidth(m_Perspective.getFontSizeVC(Ident));
                else
                    nTitleHeight = m_Perspective.getVC().virtToDestHeight(m_Perspective.getFontSizeVC(Ident));
            }
            else
                nTitleHeight = m_Perspective.getFontSize(Ident);

            int nStyle = TextStyleObj.getJavaFontStyle(m_Perspective.getFontStyle(Ident));
            String fn = m_Perspective.getFontName(Ident);
            FontMetrics fm = m_Perspective.getGraphicsContext().getFontMetrics(new Font(fn,nStyle,nTitleHeight));

            // the available length of the title along the axis

            int nTestDimension;
            if (this.isVertical())
                nTestDimension = m_Perspective.getVC().virtToDestHeight(r.height);
            else
                nTestDimension = m_Perspective.getVC().virtToDestWidth(r.width);

            if (!m_Perspective.getTextWrap(Ident) && nTestDimension < fm.stringWidth(str)  ) {
                str = TextStyleObj.truncateText(str,fm,2,
                                                nTestDimension);
                m_Perspective.setAxisTitleTruncated(true,m_template.getAxisObjID(),Ident);

            }

            DetLabel detlabel = new DetLabel(m_Perspective.getDetectiv(),
                                         Ident,
                                         str,
                                         r,
                                         TitleStyle,
                                         TitleBlackBox,m_Perspective.getMoveAxisTitles());
        }

    }

    private void drawNestedLabelBrackets(int nNumLabels, Vector rects) {
        int i,nIndex;
        Rectangle r;
        int x1,x2,y1,y2;
        int xStart = 0;
        int yStart = 0;
        int nGroup;
        IdentObj Ident,Ident1;
        Ident1 = m_Perspective.getNestedO1LabelLine();

        BlackBoxObj LineBlackBox = new BlackBoxObj(m_Perspective, Ident1);

        int nLineWidth = m_Perspective.getLineWidth(m_Perspective.getNestedO1LabelLine());
        boolean vertical = isVertical();
        int offset = m_Perspective.getEffectiveGroupOffset();


        for (i = 0,nIndex = 0; i < nNumLabels; i++) {
            nGroup = m_cbO1Labels.getLabelGrouping(i+offset,m_nNestingLevel);
            r = (Rectangle)rects.elementAt(i);
            if (r == null || r.isEmpty()==true)
                continue;

            // draw the straight line
            if (vertical) {
                x1 = r.x;
                x2 = r.x - r.width/4;
                y1 = r.y + r.height/2;
                y2 = y1;
            }
            else {
                x1 = r.x + r.width/2;
                x2 = x1;
                y1 = r.y;
                y2 = r.y - r.height/4;
            }

            Ident = new IdentObj(Ident1);
            Ident.setMiscID(i);
           DetLine L = new DetLine(m_Perspective.getDetectiv(),
                        Ident,
                        x1,y1,x2,y2,
                        LineBlackBox,null,nLineWidth);

            // store the beginning point for the bracket
            if (nIndex==0) {
                xStart = x2;
                yStart = y2;
            }

            // draw brackets
            if (nIndex == nGroup - 1) {
                Ident = new IdentObj(Ident1);
                Ident.setMiscID(i + CENTER_LINE_MISC_OFFSET);
                L = new DetLine(m_Perspective.getDetectiv(),
                                Ident,
                                xStart,yStart,x2,y2,
                                LineBlackBox,null,nLineWidth);

                // draw the line from the middle of the bracket to the level above
                if (vertical) {
                    x1 = xStart;
                    x2 = xStart - r.width/4;
                    y1 = (yStart + y2) / 2;
                    y2 = y1;
                }
                else {
                    x1 = (xStart + x2) /2;
                    x2 = x1;
                    y1 = (yStart + y2) / 2;
                    y2 = y1 - r.height/4;
                }
                Ident = new IdentObj(Ident1);
                Ident.setMiscID(i + NEXTLEVEL_LINE_MISC_OFFSET);
                L = new DetLine(m_Perspective.getDetectiv(),
                                Ident,
                                x1,y1,x2,y2,
                                LineBlackBox,null,nLineWidth);

                nIndex = 0;
            }
            else {
                nIndex++;
            }
        }
    }

    protected void alignTop(Rectangle r, Dimension dim) {
        r.y = r.y + r.height - dim.height;
    }
    protected void alignBottom(Rectangle r, Dimension dim) {
    }
    private Dimension alignLabelsOneSide(int side, int nNumLabels,Dimension size, Vector rects, Vector text,
                                        Vector alignments,Vector labelIdents,
                                        int fontHeightVC, TextStyleObj LabelStyle,
                                        Graphics g,
                                        boolean bRotate,
                                        boolean autofit, BlackBoxObj LabelBlackBox) {

        int i;
        Rectangle r;
        Dimension dim,dimLargestLabelVC;

        TDGEventManager eventManager;

        Dimension maxSize = new Dimension(0,0);

        dim = findLargestLabelFastest(g,nNumLabels,size,text,fontHeightVC,LabelStyle,bRotate);

        // bounding boxes must be recalculated for rotated text
        if (bRotate) {
            int nTemp = dim.height;
            dim.height = dim.width;
            dim.width = nTemp;
        }

        dimLargestLabelVC = m_Perspective.m_VC.destToVirt(dim);

        for (i = 0; i < nNumLabels; i++) {

            if (skipFirstOrLastLabel(i,nNumLabels))
                continue;

            r = (Rectangle)rects.elementAt(i);

            Integer intalign = (Integer)alignments.elementAt(i);

            switch(intalign.intValue()) {

                // getLabelAndTitlePos placed the labels, so here we
                // just make the width and length equal to the largest
                // label in the vector
                case ALIGN_LEFT:
                    r.y += (r.height- dimLargestLabelVC.height)/2;
                    break;

                case ALIGN_BOTTOMLEFT:
                    alignBottom(r,dimLargestLabelVC);
                    break;

                case ALIGN_TOPLEFT:
                    alignTop(r,dimLargestLabelVC);
                    break;

                case ALIGN_RIGHT:
                    r.x = r.x + r.width - dimLargestLabelVC.width;
                    r.y += (r.height- dimLargestLabelVC.height)/2;
                    break;

                case ALIGN_BOTTOMRIGHT:
                    r.x = r.x + r.width - dimLargestLabelVC.width;
                    alignBottom(r,dimLargestLabelVC);
                    break;

                case ALIGN_TOPRIGHT:
                    r.x = r.x + r.width - dimLargestLabelVC.width;
                    alignTop(r,dimLargestLabelVC);
                    break;

                case ALIGN_BOTTOM:
                    r.x += (r.width - dimLargestLabelVC.width)/2;
                    alignBottom(r,dimLargestLabelVC);
                    break;

                case ALIGN_TOP:
                    if (m_nNestingLevel != 1)
                        r.x += (r.width - dimLargestLabelVC.width)/2;
                    alignTop(r,dimLargestLabelVC);
                    break;

                default:
                    break;
            }

            r.width  = dimLargestLabelVC.width;
            r.height = dimLargestLabelVC.height;

            adjustLabelPos(side,nNumLabels,rects);

            // store the new font height
            m_axisLabelTextSizeVC = LabelStyle.getFontSizeVC(m_Perspective.m_VC);

            maxSize.width = Math.max(maxSize.width,r.width);
            maxSize.height = Math.max(maxSize.height,r.height);
        }
        JGraphType gt = m_Perspective.getJGraphType();

        if (isO1Axis() && gt.isOrientHorz()) {
            eventManager = m_Perspective.getEventManager();
            eventManager.notifyPerspectiveListener(
                    m_Perspective,
                    3982,
                    maxSize);

        }
        return dimLargestLabelVC;

    }

    // code to draw all visible axis labels for this side
    private void drawAxisLabels(int nNumLabels, Vector rects, Vector text,
                               Vector ids,TextStyleObj LabelStyle,
                               BlackBoxObj LabelBlackBox,Graphics g) {

        int i;
        boolean truncated = false;

        for (i = 0; i < nNumLabels; i++) {


            if (skipFirstOrLastLabel(i,nNumLabels))
                continue;
            Object str = text.elementAt(i);
            if (m_Perspective.isTimeAxis() &&
                this.isO1WithNestedLabels() &&
                m_Perspective.isIrregularO1Skipping()) {
                if (str == null || ((String)str).length() < 1)
                    continue;
            }


            Rectangle r = (Rectangle)rects.elementAt(i);

            if (m_template.isNumeric() &&
                (i == 0 || i == nNumLabels - 1)){
                if ( m_Perspective.getVC().getVirtCoords().contains(r) == false)
                    continue;
                 IdentObj Ident = m_Perspective.getLegendArea();

                     if ( m_Perspective.getDisplay(Ident) && r.intersects(m_Perspective.getRect(Ident)) == true)
                        continue;


            }

            IdentObj Ident;
            if (ids == null || ids.elementAt(i)==null) {
                Ident = new IdentObj(m_template.getLabel());
                Ident.setMiscID(i + m_nNestingLevel * LEVEL_MISC_OFFSET);
            }
            else {
                IdentObj tmp = (IdentObj)ids.elementAt(i);
                int nSeries = tmp.getSeriesID();
                int nGroup = tmp.getGroupID();

                if (m_nNestingLevel > 0) {
                    nGroup = m_cbO1Labels.getParentIndex(nGroup,m_nNestingLevel);
                }
                Ident = new IdentObj(m_template.getLabel().getObjectID(),nSeries,nGroup);
                if (nSeries ==  -3 && nGroup == -3) {
                    Ident.setMiscID(i + m_nNestingLevel * LEVEL_MISC_OFFSET);
                }
                if (m_Perspective.getDrillCallback().isDrillingEnabled()) {
                    int nDrillFlag = m_Perspective.getFontStyle(Ident) & 4;
                    LabelStyle.setFontStyle((LabelStyle.getFontStyle() & ~4) | nDrillFlag);
                }
                if (isO1WithNestedLabels()) {
                    Ident.setMiscID(m_nTopNestingLevel - m_nNestingLevel);
                }

            }


            // set the horizontal alignment for the parent groups level
            if (m_nNestingLevel == 1) {
                LabelStyle.setHorizAlign(0);

                // for drillable groups, remove the drill font flag
                if (m_Perspective.getDrillCallback().isDrillingEnabled())
                    LabelStyle.setFontStyle(LabelStyle.getFontStyle() & ~4);
            }

            if (m_Perspective.getTestLabelCalc() == false &&
                this.doDisplayOnCalc() )
            {

                String textString = (String)text.elementAt(i);

                if (this instanceof CircularAxisObj &&
                 LabelStyle.getRotationAngle() == 0 && m_nAxisObjectID == 2001) {
                    Rectangle legendRect = m_Perspective.getRect(m_Perspective.getLegendArea());
                    Rectangle frameRect = m_Perspective.getRect(m_Perspective.getFrame());

                    boolean leftLegend = false;
                    boolean rightLegend = false;
                    if (m_Perspective.getDisplay(m_Perspective.getLegendArea())) {
                        // figure out if legend is left or right
                        if (legendRect.x < frameRect.x &&
                            legendRect.y + legendRect.height >
                            frameRect.y) {
                            leftLegend = true;
                        }
                        else {
                           if (legendRect.x + legendRect.width>
                              frameRect.x + frameRect.width &&
                              legendRect.y + legendRect.height >
                              frameRect.y)
                              rightLegend =true;

                        }
                    }
                    int nLeft = -16000;
                    int nRight = 16000;


                    if (leftLegend)
                        nLeft = legendRect.x + legendRect.width ;
                    if (rightLegend)
                        nRight = legendRect.x ;


                    boolean bWrap = false;
                    bWrap = LabelStyle.getWordWrap();


                    boolean bTruncate = true;
                    if (!m_Perspective.getFontSizeAbsolute(Ident) &&
                        m_Perspective.getLegendTextAutofit() == true) {
                        bTruncate = false;
                    }
                    int nFontSize;
                    if (!m_Perspective.getFontSizeAbsolute(Ident)) {
                        nFontSize = m_Perspective.getVC().virtToDestHeight(m_Perspective.getFontSizeVC(Ident));
                    }
                    else
                        nFontSize = m_Perspective.getFontSize(Ident);
                    int nStyle = TextStyleObj.getJavaFontStyle(m_Perspective.getFontStyle(Ident));
                    String fn = m_Perspective.getFontName(Ident);
                    FontMetrics fm = g.getFontMetrics(new Font(fn,nStyle,nFontSize));
                    int nHeight = TextStyleObj.getFontHeight(fm);
                    nHeight = m_Perspective.getVC().destToVirtHeight(nHeight);

                    if (r.x < frameRect.x) {
                        r.width -=  nLeft - r.x;
                        r.x = nLeft;
                    }

                    if (r.x > frameRect.x) {
                          r.width -= r.x + r.width - nRight;
                    }
                    // justify the label by its side of the axis if it
                    // lies within the frame vertically
                  if (r.y + r.height > frameRect.y &&
                      r.y < frameRect.y + frameRect.height) {

                      if (r.x < frameRect.x)
                            LabelStyle.setHorizAlign(2);
                      else if (r.x > frameRect.x)
                            LabelStyle.setHorizAlign(0);

                  }
                  else
                      LabelStyle.setHorizAlign(1);

                  if (r.y > frameRect.y + frameRect.height/2)
                      LabelStyle.setVertAlign(2);
                  else
                      LabelStyle.setVertAlign(0);

                  // determine if the text is truncated, and if so,
                  // set  member var calling notification
                  // using simple length and assuming same font,
                  // we don't care where the text is cut off, just
                  // if the total length is PAST edge of screen

                    //determine if the text needs to be truncated

                    int width = m_Perspective.getVC().virtToDestWidth(r.width);
                    int maxWidth = r.width;  // used for comparison
                    if (bTruncate && !bWrap) {
                        if ( fm != null && textString != null) {
                            int stringWidth = m_Perspective.getVC().destToVirtWidth( fm.stringWidth(textString));
                            if (maxWidth < stringWidth) {
                                textString =
                                        TextStyleObj.truncateText(
                                                                    textString, fm,
                                                                    2,
                                                                    width);
                                truncated = true;
                            }
                        }
                    }
                    if (bTruncate && bWrap) {

                        Vector lines = new Vector();
                        int nLines = LabelStyle.extractLinesWordWrap(
                                                textString,
                                                lines,
                                                m_Perspective.getVC().virtToDestWidth(r.width),
                                                fm);

                        if (LabelStyle.isTextTruncated())
                            truncated = true;
                        // now we have an array of strings and a count
                        // truncate all but two lines if necessary

                            int nMaxLines = 2;
                            if (nMaxLines < nLines) {
                                LabelStyle.setTextTruncate(true,nMaxLines,2);
                                truncated = true;

                            }
                    }


                    m_Perspective.setO1LabelsTruncated(truncated);
                } // end if circular O1 label
                DetLabel detlabel = new DetLabel(m_Perspective.getDetectiv(),
                                 Ident,
                                 textString,
                                 r,
                                 LabelStyle,
                                 LabelBlackBox,false);
            }
        } // end-for loop
    }

    // routine that determines if this is a label that needs to be skipped based on
    // min/max exclude flags

    private boolean skipFirstOrLastLabel(int nIndex,int nNumLabels) {
        boolean bRetVal = false;


       boolean bExcludeMin = m_Perspective.getExcludeMinLabel(this.getAxisTemplate().getLabel());
       boolean bExcludeMax = m_Perspective.getExcludeMaxLabel(this.getAxisTemplate().getLabel());

       if ((m_Perspective.getGraphType() == 65 ||
            m_Perspective.getGraphType() == 66)
           &&  this.getAxisIdentObj().getObjectID() == ObjClassID.kX1Axis &&
           !bExcludeMin && !bExcludeMax)
           bExcludeMax = true;


       if (nIndex == 0 && bExcludeMin)
            bRetVal = true;

       if (nIndex == nNumLabels - 1 && bExcludeMax)
            bRetVal = true;

        return bRetVal;
    }

    /**
     * Calculate the relative positions of the axis labels.
     * Return values in a Vector of Doubles.
     * @param nCount the number of visible labels
     */
    private Vector getRelLabelPos(int nCount) {

        int nIndex;
        boolean bReversePositions = false;
        boolean bReverseSeries = m_bReverseSeries;
        boolean bReverseGroups = m_bReverseGroups;
        Vector ret = new Vector(nCount);

        if ( m_gt.is3DType() && !m_gt.is3DSurface() &&  m_nAxisObjectID == 2001) {
            if (!bReverseGroups && m_nAxisObjectID == 2001)
                bReversePositions = true;
            if (bReverseSeries && m_nAxisObjectID == 2002)
                bReversePositions = true;
        }
        else {
            if (bReverseGroups && m_nAxisObjectID == 2001)
                bReversePositions = true;
            if (bReverseSeries && m_nAxisObjectID == 2002)
                bReversePositions = true;
        }

        for (int i = 0; i < nCount; i++) {

            if (bReversePositions)
                nIndex = nCount - i - 1;
            else
                nIndex = i;
            ret.addElement(new Double(getLabelRelPos(nIndex)));
        }
        return ret;
    }

    public int getAxisTextLabelSizeVC() { return m_axisLabelTextSizeVC; }
    public int getAxisObjID() { return m_template.getAxisObjID(); }

    // get the axis obj template
    public AxisTemplate getAxisTemplate() { return m_template; }

    // return the axis identobj
    public IdentObj getAxisIdentObj() { return m_template.getAxis(); }

    public double getAutoLowerSplitValue() {
        return m_SmartAxis.getAutoLowerSplitValue();
    }
    public double getAutoHigherSplitValue() {
        return m_SmartAxis.getAutoHigherSplitValue();
    }

    public boolean isAscending() { return m_bAscending; }
    public boolean isDescending() { return !m_bAscending; }

    public boolean isO1WithNestedLabels() {
        if (m_cbO1Labels == null
            || isO1Axis() == false
            || m_Perspective.getNestedLabels() == false) {
            return false;
        } else {

            return isO1Axis();
        }
    }

    public boolean isO1Axis() {
        return (m_nAxisObjectID == 2001);
    }
    public boolean isY2Axis() {
        return (m_nAxisObjectID == 2005);
    }
    public boolean isY3Axis() {
        return (m_nAxisObjectID == 2012);
    }
    public boolean isY4Axis() {
        return (m_nAxisObjectID == 2013);
    }
    public boolean isY5Axis() {
        return (m_nAxisObjectID == 2014);
    }


    public void releaseReferences() {
        m_Perspective = null;
    }

    public void setDrawGrids(boolean b) {
        m_bDrawGrids = b;
    }


    protected IdentObj getTitle() {
        if (m_template.getAxisObjID() == 5 ||
                                      m_template.getAxisObjID() == 6 ) {
            if (m_Perspective.getDrillCallback().isDrillingEnabled() &&
                m_Perspective.getTextString(m_template.getDrillLabel()) != null  &&
                m_Perspective.getDisplay(m_template.getDrillLabel()) == true)
                return m_template.getDrillLabel();
            else
                return m_template.getTitle();
        }
        return m_template.getTitle();
    }

    protected IdentObj getTitleBox() {
        if (m_template.getAxisObjID() == 5 ||
                                      m_template.getAxisObjID() == 6 ) {
            if (m_Perspective.getDrillCallback().isDrillingEnabled() &&
                m_Perspective.getTextString(m_template.getDrillLabel()) != null  &&
                m_Perspective.getDisplay(m_template.getDrillLabel()) == true)
                return m_template.getDrillLabelBox();
            else
                return m_template.getTitleBox();
        }
        return m_template.getTitleBox();
    }

    private Dimension findLargestLabelFastest(Graphics g, int nNumLabels, Dimension size,Vector text,
                                              int fontHeightVC,TextStyleObj LabelStyle, boolean bRotate) {
    Dimension ret = new Dimension(0,0);
    Dimension bBox = null;

    int nFontSize = m_Perspective.m_VC.virtToDestHeight(fontHeightVC);
    Dimension d = m_Perspective.m_VC.virtToDest(size);	// convert to DC
    if (bRotate) { // swap the dimensions
        int width = d.width;
        d.width = d.height;
        d.height = width;
    }
    for (int i = 0; i < nNumLabels; i++) {
        if (skipFirstOrLastLabel(i,nNumLabels))
            continue;

        String  str = (String)text.elementAt(i);
        bBox = LabelStyle.getTextSizeDC(g,str,nFontSize,m_Perspective.m_VC,d,
                                       null);
        if ( bBox.width > ret.width)
            ret.width = bBox.width;
        if ( bBox.height > ret.height)
            ret.height = bBox.height;
    }
    return ret;

    }

    // functions that are defined in subclasses
    protected abstract boolean isVertical();
    protected abstract void adjustTitlePosPass1(int side,Vector rects,Rectangle r);
    protected abstract void adjustTitlePosPass2(IdentObj Title, int side,Rectangle r,Dimension dimMaxLabel);
    protected abstract void adjustLabelPos(int nSide, int nNumLabels, Vector rects);
    protected abstract boolean isAxisLabelVisible(int nSide);
    protected abstract boolean doDisplayOnCalc();
    protected abstract void calcMajorGridLine(IdentObj Grid,double fCoordVal,BlackBoxIF tickBox);
    protected abstract void calcMinorGridLine(IdentObj Grid,double fCoordVal,BlackBoxIF tickBox);
    protected abstract int getAxisSide();
    protected abstract void getLabelAndTitlePos(int nSide, int nNumLabels, Vector rects, Vector relPositions, Vector labelIdents,
                                            Rectangle axisRect, boolean bRotate,int nAutoSkip,int labelBegin,
                                            int skipFactor,TextStyleObj LabelStyle);
    protected abstract Vector getLabels();
    protected abstract Vector getLabelIdents();
    protected abstract double getLabelRelPos(int nPos);
    protected abstract boolean getMajorGridDisplay(AxisTemplate ObjAxis);
    protected abstract double getMajorGridPos(int i);
    protected abstract boolean getMinorGridDisplay(AxisTemplate ObjAxis);
    protected abstract double getMinorGridPos(int i,int j);
    public abstract double getMinValue();
    public abstract double getMaxValue();
    protected abstract void calcOrdinalScale();
    protected abstract int getNumLabels();
    protected abstract int getNumMajorGrids();
    protected abstract int getNumMinorGrids();
    protected abstract int getTitleRotation(AxisTemplate template, int side);
    protected abstract boolean isLogScale();
    protected abstract boolean isPolarAxis();
    protected abstract int getTitleJustVert(IdentObj Ident,int nSide);
    protected abstract int getTitleJustHoriz(IdentObj Ident,int nSide);
    protected abstract double getValueCoord(double dVal);
    public abstract String getNonZeroBaselineLabel();
}
