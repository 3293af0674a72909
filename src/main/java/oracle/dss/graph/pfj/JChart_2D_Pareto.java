/*
 * Computes and draws a two-dimensional Pareto chart for the one series named by
 * getDisplayParetoSeries. It draws one bar per group and a line through the Pareto coordinate
 * arrays, and both can be extruded into depth. calc runs a fixed sequence: it reads the display
 * threshold, caches front and back depth offsets for each series, calls calcParetoData, finds the
 * threshold group, places the bars, splits the frame at the threshold, then draws bars, the line
 * or ribbon, markers and data text. calcParetoMax allocates m_nThreshold and m_fThresholdValue
 * during axis creation, and findThresholdValues later fills them, so those arrays exist only once
 * an axis has been built. The methods share per-calc state through fields: m_numYCoords and
 * m_dataOK hold value coordinates and validity, m_ordCoords and m_barThickCoord hold ordinal
 * placement, and the offset arrays hold depth vectors.
 */
package oracle.dss.graph.pfj;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SimpleBlackBoxObj;

/**
 * Builds on JChart_2D_Standard and replaces its calculation, axis limits, frame and drawing steps
 * with Pareto-specific versions, while keeping the base class's enumerators, axes and Detectiv
 * drawing list.
 */
public class JChart_2D_Pareto extends JChart_2D_Standard
{

    /**
     * Sets defaults that calc may override. The threshold fraction starts at 0.2 with the
     * threshold disabled, and calc recomputes both from the perspective on every pass.
     */
    public JChart_2D_Pareto()
    {
        m_fThreshholdPercent = 0.20000000000000001D;
        m_bParetoPlotFromLeft = false;
        m_bParetoThresholdEnabled = false;
        m_bDebugPrint = false;
        // Fixed amount added to every threshold x position computed in drawOneLineRiser, drawLines
        // and makeRects, on top of half the bar thickness.
        m_nConverge = 250;
    }

    /**
     * Order matters here: the threshold search reads the Pareto value arrays, makeRects and the
     * drawing steps need m_barThickCoord and m_ordCoords from calcBarOrdinalCoords, and the depth
     * offsets must be cached before any depth bar or ribbon is drawn.
     */
    public void calc()
    {
        super.calc();
        // Re-arms the one-time threshold-crossing segment in drawOneLineRiser, which clears this
        // flag after drawing it, so each calc pass can draw that segment again.
        m_bFirstPassWithDepth = true;
        double displayThreshold = m_Perspective.getParetoDisplayThreshold();
        // A display threshold below 1 turns the feature off. Otherwise it is read as a percent,
        // for example 80 becomes 0.8. A value of 100 gives 1.0, which enables threshold colouring
        // but fails the below-1.0 checks that draw the crossing segment and split the frame.
        if(displayThreshold < 1.0D) {
            m_bParetoThresholdEnabled = false;
        } else {
            m_fThreshholdPercent = displayThreshold / 100D;
            m_bParetoThresholdEnabled = true;
        }
        boolean flag = m_bHorz && m_nDepthAngle > 90;
        // The offsets are allocated and filled only when depth is wanted. Their readers,
        // drawTwoHalfDBarRiser, drawOneLineRiser's depth branch and getVCPositionsXY, read them
        // only behind the same wantDepthEffect test.
        if(wantDepthEffect())
        {
            m_seriesBackOffsets = new Point[m_nTotalSeries];
            m_seriesFrontOffsets = new Point[m_nTotalSeries];
            for(SeriesEnumerator senumeration = getResetSeriesEnumerator(); senumeration.hasMoreElements();)
            {
                int s = senumeration.nextSeries();
                PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
                // The back and front offsets of one series differ by that series' depth vector,
                // and the polygon code below uses this difference as the extrusion.
                m_seriesBackOffsets[s] = calcSeriesOffset(s, false);
                m_seriesFrontOffsets[s] = calcSeriesOffset(s, true);
            }

        }
        // The threshold search and all line drawing read m_fParetoYCoords and the Pareto VC
        // coordinate arrays, so this call comes ahead of them in the sequence.
        calcParetoData();
        if(m_bParetoThresholdEnabled)
            findThresholdValues();
        // Bar thickness and ordinal coordinates are set here. makeRects, the bar risers and
        // calcThresholdXPos all read m_barThickCoord, so this step must stay before them.
        calcBarOrdinalCoords();
        // Splitting the frame into two sections happens only when the threshold is enabled.
        // Otherwise the frame keeps the single rectangle built by createFrame.
        if(m_bParetoThresholdEnabled)
            makeRects();
        drawBarRisers();
        drawLineRisers();
        if(m_bDataTextDisplay)
            drawDataValues();
        fireInapropriateDataEvent();
    }

    /**
     * Fills value coordinates, validity flags and optional labels for the Pareto display series
     * only. The arrays are freshly allocated, so every other series row keeps Java defaults of 0
     * and false, and drawOneBarRiser then returns early for those series.
     */
    protected void calcDataAbsolute()
    {
        SeriesEnumerator senumeration = getResetSeriesEnumerator();
        GroupsEnumerator genumeration = new GroupsEnumerator(m_Perspective, m_Access, true);
        double fMaxAbs = 0.0D;
        calcRisersPerPixel();
        boolean bUseFmtCallBack = m_Perspective.isNumberFormatCallBack();
        int format = m_Perspective.getDataTextFormat();
        String fmtPattern = m_Perspective.getDataTextFormatPattern();
        m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
        m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
        if(m_bDataTextDisplay)
            m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
        // Only this series index is written in the group loop below, whatever the series
        // enumerator would yield.
        int s = m_Perspective.getDisplayParetoSeries();
        for(genumeration.reset(); genumeration.hasMoreElements();)
        {
            int g = genumeration.nextGroup();
            // A group starts valid and is cleared below if the datum is flagged bad, cannot be
            // shown on a log scale, or is ignored as off scale.
            m_dataOK[s][g] = true;
            RelativeAxisObj yAxis = whichAxisForSeries(s, null);
            if(yAxis != null)
            {
                DatumObj datum = getDataValue(s, g, DataItem.DI_GENERAL);
                double value = datum.m_fValue;
                if(!datum.m_bOK)
                    m_dataOK[s][g] = false;
                // The negative flag comes from the raw value, before the log-scale and off-scale
                // checks can reset it to zero.
                if(value < 0.0D)
                    m_negativeVal = true;
                // A log axis cannot place zero or negative values, so such a point is marked
                // invalid and its value forced to 0 for the coordinate below.
                if(value <= 0.0D && yAxis.isLogScale())
                {
                    m_dataOK[s][g] = false;
                    value = 0.0D;
                }
                if(isIgnoredOffScale(yAxis, value))
                {
                    m_dataOK[s][g] = false;
                    value = 0.0D;
                }
                // The zero flag is also set when a value was forced to 0 above but the datum
                // itself was reported OK.
                if(value == 0.0D && datum.m_bOK)
                    m_zeroVal = true;
                if(value > 0.0D)
                    m_positiveVal = true;
                // Coordinates and labels both use the magnitude, so -5 and 5 land on the same
                // coordinate and show the same text. Pareto bars therefore always rise from the
                // same side.
                double valueAbs = Math.abs(value);
                m_numYCoords[s][g] = (int)yAxis.getValueCoord(valueAbs);
                if(m_bDataTextDisplay)
                    if(bUseFmtCallBack)
                    {
                        int refAxis = axisAssignedToSeries(s, DataItem.DI_GENERAL);
                        m_Perspective.getNumberFormatCallBack().setState(3, s, g, refAxis, -3);
                        m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(valueAbs);
                    } else
                    {
                        m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective, format, valueAbs, fmtPattern);
                    }
            }
        }

    }

    /**
     * Converts the series' depth plane into a pixel offset through the frame. front selects
     * calcFrontOffset and otherwise calcBackOffset, and both take m_seriesPlanes[s] and
     * m_nDepthPlanes. Requires m_Frame and m_seriesPlanes to be set.
     */
    public Point calcSeriesOffset(int s, boolean front)
    {
        Point pt;
        if(front)
        {
            double frontOffset = calcFrontOffset(m_seriesPlanes[s], m_nDepthPlanes);
            pt = m_Frame.getDepthOffset(frontOffset);
        } else
        {
            double backOffset = calcBackOffset(m_seriesPlanes[s], m_nDepthPlanes);
            pt = m_Frame.getDepthOffset(backOffset);
        }
        return pt;
    }

    protected void copyParams()
    {
        super.copyParams();
        // Waterfall graphs never scale from zero here, whatever the perspective setting says. All
        // other graph types take the perspective's scale-from-zero flag.
        m_bFromZero = m_gt.isWaterfall() ? false : m_Perspective.getScaleFromZero();
        m_bBipolar = m_gt.isBipolar();
        m_bDualY = m_gt.isDualY();
        m_nLineThick = m_Perspective.getDataLineThickness();
    }

    /**
     * Paints bars in an order chosen by depth angle so nearer bars come after farther ones.
     * Horizontal charts always go back to front, and vertical ones do so only when the depth angle
     * exceeds 90. The primary pass draws only the Pareto series in each group. The secondary pass
     * runs only on bipolar charts, walks every series and draws those on axis 1.
     */
    private void drawAxisBarRisersAbsolute(boolean wantPrimary, boolean wantSecondary)
    {
        boolean seriesBackToFront;
        boolean groupsBackToFront;
        int depthAngle = m_nDepthAngle;
        if(m_bHorz)
        {
            groupsBackToFront = seriesBackToFront = true;
        } else
        {
            seriesBackToFront = depthAngle > 90;
            groupsBackToFront = depthAngle > 90;
        }
        SeriesEnumerator senumeration = getResetSeriesEnumerator(!seriesBackToFront);
        GroupsEnumerator genumeration = new GroupsEnumerator(m_Perspective, m_Access, !groupsBackToFront);
        senumeration.getFirstSeries();
        senumeration.getLastSeries();
        genumeration.getFirstGroup();
        while(genumeration.hasMoreElements())
        {
            int g = genumeration.nextGroup();
            PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
            if(wantPrimary)
            {
                senumeration.reset();
                int s = m_Perspective.getDisplayParetoSeries();
                PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
                RelativeAxisObj yAxis = whichAxisForSeries(s, null);
                if(yAxis != null)
                {
                    // On a bipolar chart this continue also skips the secondary pass for the same
                    // group, so the next group starts at once.
                    if(yAxis.getAxisObjID() != 0 && m_bBipolar)
                        continue;
                    drawOneBarRiser(s, g, senumeration, genumeration);
                }
            }
            if(wantSecondary && m_bBipolar)
            {
                for(senumeration.reset(); senumeration.hasMoreElements();)
                {
                    int s = senumeration.nextSeries();
                    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
                    RelativeAxisObj yAxis = whichAxisForSeries(s, null);
                    // Inside this block m_bBipolar is already true, so only series whose axis ID
                    // is 1 pass the test.
                    if(yAxis != null && (yAxis.getAxisObjID() == 1 || !m_bBipolar))
                        drawOneBarRiser(s, g, senumeration, genumeration);
                }

            }
        }

    }

    /**
     * Draws the depth-mode line ribbon and markers for the Pareto series when it belongs to the
     * requested axis, or for any axis on an absolute, non-bipolar chart. With the threshold
     * enabled the angle is treated as 0, so groups run front to back unless the chart is
     * horizontal.
     */
    private void drawAxisLineRisers(int axisID)
    {
        int angle = m_nDepthAngle;
        if(m_bParetoThresholdEnabled)
            angle = 0;
        boolean fromBack = m_bHorz || angle > 90;
        SeriesEnumerator senumeration = getResetSeriesEnumerator(true);
        GroupsEnumerator genumeration = new GroupsEnumerator(m_Perspective, m_Access, !fromBack);
        int s = m_Perspective.getDisplayParetoSeries();
        RelativeAxisObj yAxis = whichAxisForSeries(s, null);
        if(yAxis != null)
        {
            if(yAxis.getAxisObjID() == axisID || m_bAbsolute && !m_bBipolar)
            {
                if(m_Perspective.getConnectLineMarkers())
                {
                    for(genumeration.reset(); genumeration.hasMoreElements();)
                    {
                        int g = genumeration.nextGroup();
                        PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
                        // When groups run from the back, the group reported by getFirstGroup gets
                        // no segment call. Each segment reaches from one group to its neighbour,
                        // so the other groups still cover the line.
                        if(!fromBack || g != genumeration.getFirstGroup())
                            drawOneLineRiser(s, g, genumeration);
                    }

                }
                // Markers are created after every segment of the series, so in the drawing list
                // they come after the ribbon. Transparent markers are used only when normal
                // markers are off.
                if(m_nDepthRadius > 0)
                {
                    if(m_bMarkerDisplay)
                        drawMarkersWithDepth(s);
                    else
                    if(!m_bMarkerDisplay && m_Perspective.getTransparentMarkers())
                        drawTransparentMarkersWithDepth(s);
                }
            }
        }
    }

    /**
     * Draws one group's bars, filtered by side of zero and by axis. A bar is kept only when its
     * above-zero state equals revGroups. Axis 0 bars need draw1 and axis 1 bars need draw2, while
     * bars on other axis IDs pass both tests. Each step of the series enumerator uses the Pareto
     * display series index.
     */
    private void drawBarGroup(int g, boolean draw1, boolean draw2, boolean revSeries, boolean revGroups, GroupsEnumerator genumeration)
    {
        boolean forward = !revSeries;
        int firstGroup = genumeration.getFirstGroup();
        SeriesEnumerator senumeration = getResetSeriesEnumerator(forward);
        senumeration.getFirstSeries();
        senumeration.getLastSeries();
        for(; senumeration.hasMoreElements();)
        {
            senumeration.nextSeries();
            int s = m_Perspective.getDisplayParetoSeries();
            PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
            RelativeAxisObj yAxis = whichAxisForSeries(s, null);
            if(yAxis != null)
            {
                int zeroCoord = (int)yAxis.getValueCoord(0.0D);
                int currentCoord = m_numYCoords[s][g];
                boolean descending = yAxis.isDescending();
                // The sense of 'above' flips with axis direction. With zeroCoord 400 and
                // currentCoord 150 on a non-descending axis, 150 < 400 gives above = true. On a
                // descending axis the same numbers give false.
                boolean above = descending ? currentCoord > zeroCoord : currentCoord < zeroCoord;
                if(above != revGroups)
                    continue;
                int axisID = yAxis.getAxisObjID();
                if(draw1 || axisID != 0)
                    if(draw2 || axisID != 1)
                        drawOneBarRiser(s, g, senumeration, genumeration);
            }
        }

    }

    /**
     * Bipolar charts draw the axis 1 pass before the primary pass. Dual-Y charts pass both flags,
     * but the secondary block also requires m_bBipolar, so a non-bipolar dual-Y chart draws only
     * the primary pass.
     */
    private void drawBarRisers()
    {
        if(m_bBipolar)
        {
            drawAxisBarRisersAbsolute(false, true);
            drawAxisBarRisersAbsolute(true, false);
        } else
        {
            if(m_bDualY)
                drawAxisBarRisersAbsolute(true, true);
            else
                drawAxisBarRisersAbsolute(true, false);
        }
    }

    /**
     * Depth charts draw everything through drawLinesWithDepth. Flat charts draw the connecting
     * lines, then markers, and transparent markers only when normal markers are off.
     */
    private void drawLineRisers()
    {
        if(wantDepthEffect())
            drawLinesWithDepth();
        else
        {
            if(m_Perspective.getConnectLineMarkers())
                drawLines(false);
            if(m_bMarkerDisplay)
                drawMarkers();
            if(!m_bMarkerDisplay && m_Perspective.getTransparentMarkers())
                drawTransparentMarkers();
        }
    }

    /**
     * Bipolar charts draw axis 1 before axis 0, and dual-Y charts draw axis 0 first. Whichever is
     * created later comes later in the drawing list.
     */
    protected void drawLinesWithDepth()
    {
        if(m_bBipolar)
        {
            drawAxisLineRisers(1);
            drawAxisLineRisers(0);
        } else
        {
            if(m_bDualY)
            {
                drawAxisLineRisers(0);
                drawAxisLineRisers(1);
            } else
            {
                drawAxisLineRisers(0);
            }
        }
    }

    /**
     * Builds the bar rectangle from a base coordinate and the value coordinate. Absolute charts,
     * or a series with no earlier series on the axis (prevS of -2), start at zero or at the axis
     * base. Otherwise the bar starts at the previous series' coordinate in the same group. Invalid
     * points and series without an axis draw nothing.
     */
    private void drawOneBarRiser(int s, int g, SeriesEnumerator senumeration, GroupsEnumerator genumeration)
    {
        int currentCoord = m_numYCoords[s][g];
        senumeration.getFirstSeries();
        senumeration.getLastSeries();
        genumeration.getFirstGroup();
        genumeration.getLastGroup();
        if(!m_dataOK[s][g])
            return;
        Axis2DObj yAxis = (Axis2DObj)whichAxisForSeries(s, null);
        if(yAxis == null)
            return;
        int zeroCoord = (int)yAxis.getValueCoord(0.0D);
        boolean descending = yAxis.isDescending();
        BlackBoxIF fillBBIF = assignSeriesColor(s, g);
        BlackBoxIF fillMissingBBIF = getMissingDataBlackBox(s, g);
        // When no missing-data style exists, the bar uses the normal series colour box.
        if(fillMissingBBIF == null)
            fillMissingBBIF = fillBBIF;
        boolean above = descending ? currentCoord > zeroCoord : currentCoord < zeroCoord;
        int prevS = prevSeriesForAxis(s, g, yAxis, above);
        boolean fromZero = wantRisersFromZero(yAxis);
        int baseCoord;
        if(m_bAbsolute || prevS == -2)
        {
            if(fromZero)
                baseCoord = zeroCoord;
            else
                baseCoord = (int)yAxis.getBaseCoord();
        } else
        {
            baseCoord = m_numYCoords[prevS][g];
        }
        int coord1;
        int coord2;
        // From zero, the smaller coordinate always comes first, so the height stays non-negative.
        // For example, zero at 400 and value at 150 on a non-descending axis give above = true,
        // coord1 = 150 and coord2 = 400, so the bar is 250 high.
        if(fromZero)
        {
            coord1 = descending == above ? baseCoord : currentCoord;
            coord2 = descending == above ? currentCoord : baseCoord;
        } else
        {
            coord1 = descending ? currentCoord : baseCoord;
            coord2 = descending ? baseCoord : currentCoord;
        }
        Rectangle rectRise;
        // The bar is centred on m_ordCoords: a thickness of 40 at ordinal 300 spans 280 to 320
        // across the value direction.
        if(m_bHorz)
            rectRise = new Rectangle(coord1, m_ordCoords[s][g] - m_barThickCoord / 2, coord2 - coord1, m_barThickCoord);
        else
            rectRise = new Rectangle(m_ordCoords[s][g] - m_barThickCoord / 2, coord1, m_barThickCoord, coord2 - coord1);
        // With depth and a frame, the bar is split into extruded faces. Otherwise a single
        // rectangle is registered, clipped to m_rClip.
        if(wantDepthEffect() && m_Frame != null)
            drawTwoHalfDBarRiser(s, g, rectRise, fillMissingBBIF);
        else
        {
            IdentObj ident = new IdentObj(277, s, g);
            new DetRect(m_Detectiv, ident, rectRise, fillMissingBBIF, m_rClip);
        }
    }

    /**
     * Draws a bar as up to three faces: a side face, a face along the rectangle's y + height edge,
     * and the front face. It first moves the passed rectangle in place by the series front offset,
     * then extrudes by front minus back offset. The faces are created in that order, so the front
     * comes last.
     */
    private void drawTwoHalfDBarRiser(int s, int g, Rectangle rectRise, BlackBoxIF fillMissingBBIF)
    {
        Point backOffset = m_seriesBackOffsets[s];
        Point frontOffset = m_seriesFrontOffsets[s];
        rectRise.x -= frontOffset.x;
        rectRise.y -= frontOffset.y;
        // At exactly 90 degrees no side face is drawn. Above 90 the left edge is extruded and
        // otherwise the right. For example, rectangle (100,50,20,80) with front (10,-6) and back
        // (2,-1) moves to (90,56). At angle 45 this gives side points (110,56), (110,136),
        // (118,131) and (118,51).
        if(m_nDepthAngle != 90)
        {
            int side;
            if(m_nDepthAngle > 90)
                side = rectRise.x;
            else
                side = rectRise.x + rectRise.width;
            Polygon polygon1 = new Polygon();
            polygon1.addPoint(side, rectRise.y);
            polygon1.addPoint(side, rectRise.y + rectRise.height);
            polygon1.addPoint(side + (frontOffset.x - backOffset.x), rectRise.y + rectRise.height + (frontOffset.y - backOffset.y));
            polygon1.addPoint(side + (frontOffset.x - backOffset.x), rectRise.y + (frontOffset.y - backOffset.y));
            polygon1.addPoint(side, rectRise.y);
            double shadeFactor;
            // The side face is darkened to 0.6 only with autoshading. Without it the side uses the
            // full colour.
            if(m_bColorAutoshadeRisers)
                shadeFactor = 0.59999999999999998D;
            else
                shadeFactor = 1.0D;
            IdentObj ident = new IdentObj(312, s, g);
            new DetPolygon(m_Detectiv, ident, polygon1, fillMissingBBIF, shadeFactor);
        }
        // The y + height face is skipped at 0 and 180 degrees and otherwise always uses shade 0.8,
        // whatever the autoshade setting.
        if(m_nDepthAngle != 0 && m_nDepthAngle != 180)
        {
            Polygon polygon2 = new Polygon();
            polygon2.addPoint(rectRise.x, rectRise.y + rectRise.height);
            polygon2.addPoint(rectRise.x + rectRise.width, rectRise.y + rectRise.height);
            polygon2.addPoint(rectRise.x + rectRise.width + (frontOffset.x - backOffset.x), rectRise.y + rectRise.height + (frontOffset.y - backOffset.y));
            polygon2.addPoint(rectRise.x + (frontOffset.x - backOffset.x), rectRise.y + rectRise.height + (frontOffset.y - backOffset.y));
            polygon2.addPoint(rectRise.x, rectRise.y + rectRise.height);
            double shadeFactor = 0.80000000000000004D;
            IdentObj ident = new IdentObj(313, s, g);
            new DetPolygon(m_Detectiv, ident, polygon2, fillMissingBBIF, shadeFactor);
        }
        IdentObj ident = new IdentObj(277, s, g);
        // With autoshading the front is drawn as a closed polygon at shade 1.0. Without it, an
        // unclipped DetRect is used.
        if(m_bColorAutoshadeRisers)
        {
            double shadeFactor = 1.0D;
            Polygon polygon3 = new Polygon();
            polygon3.addPoint(rectRise.x, rectRise.y);
            polygon3.addPoint(rectRise.x + rectRise.width, rectRise.y);
            polygon3.addPoint(rectRise.x + rectRise.width, rectRise.y + rectRise.height);
            polygon3.addPoint(rectRise.x, rectRise.y + rectRise.height);
            polygon3.addPoint(rectRise.x, rectRise.y);
            new DetPolygon(m_Detectiv, ident, polygon3, fillMissingBBIF, shadeFactor);
        } else
        {
            new DetRect(m_Detectiv, ident, rectRise, fillMissingBBIF, null);
        }
    }

    /**
     * Draws one 2.5D line step for the Pareto series: a flat band between this group's point and
     * its neighbour in enumeration order, a face extruded by the depth vector, and an end cap at
     * line ends or beside invalid points. With the threshold enabled, the first group above the
     * threshold also gets a band from the interpolated crossing point, and faces at or after
     * m_nThreshold use the fill colour box instead of the line box.
     */
    private void drawOneLineRiser(int seriesIndex, int groupIndex, GroupsEnumerator genumeration)
    {
        BlackBoxIF lineRiserBBIF = null;
        BlackBoxIF lineRiserBBIF1 = null;
        BlackBoxIF lineRiserBBIF2 = null;
        BlackBoxIF lineMissingBBIF = null;
        BlackBoxIF fillMissingBBIF = null;
        double shadeFactor = 1.0D;
        int currentCoord = m_numYCoords[seriesIndex][groupIndex];
        int firstGroup = genumeration.getFirstGroup();
        int lastGroup = genumeration.getLastGroup();
        // Neighbour peeks yield -1 when no such group exists, which the checks below rely on to
        // detect both ends of the line.
        int prevGroup = genumeration.peekAtGroupBefore(groupIndex);
        int nextGroup = genumeration.peekAtGroupAfter(groupIndex);
        int nextNextGroup = genumeration.peekAtGroupAfter(nextGroup);
        int prevPrevGroup = genumeration.peekAtGroupBefore(prevGroup);
        boolean fromBack = m_nDepthAngle > 90;
        // Enumeration direction: when the first group index is no larger than the last, the line
        // runs to the next group, otherwise to the previous one.
        boolean ascending = firstGroup <= lastGroup;
        PfjAssert.pfjAssert(firstGroup >= 0 && lastGroup >= 0 && groupIndex >= 0 && groupIndex < m_nTotalGroups);
        // Without the threshold, the last group in direction returns at once. With it, the method
        // continues so the crossing band can still be drawn there, and the later neighbour check
        // returns before the regular band.
        if(!m_bParetoThresholdEnabled)
        {
            if(ascending)
            {
                if(nextGroup == -1)
                    return;
            } else
            {
                if(prevGroup == -1)
                    return;
            }
        }
        // These throw AssertionException, so callers must be in depth mode with a frame that
        // reports back-wall bounds.
        if(m_nDepthRadius <= 0)
            throw new AssertionException("Can't draw 2.5D lines without positive DepthRadius");
        if(m_Frame == null)
            throw new AssertionException("Can't draw 2.5D lines without m_Frame");
        Rectangle backRect = m_Frame.getBackWallBounds();
        if(backRect == null)
            throw new AssertionException("Can't draw 2.5D lines when m_Frame has no bounding rect");
        // Half line width scales with a twelfth of the back wall extent across the value
        // direction. For example, a height of 600 gives 50, and a thickness of 4 gives
        // (int)(200.0)/100 = 2 pixels.
        double dHypot = m_bHorz ? (double)backRect.width / 12D : (double)backRect.height / 12D;
        int lineWidthHalf = (int)((double)m_nLineThick * dHypot) / 100;
        RelativeAxisObj yAxis = whichAxisForSeries(seriesIndex, null);
        if(yAxis == null)
            return;
        int zeroCoord = (int)yAxis.getValueCoord(0.0D);
        boolean descending = yAxis.isDescending();
        // The threshold mode takes two colour boxes, one for points before the threshold and one
        // for points after. Otherwise a single box is used.
        if(m_bParetoThresholdEnabled)
        {
            IdentObj ident = new IdentObj(491, seriesIndex, groupIndex);
            lineRiserBBIF = assignSeriesColor(ident);
            ident = new IdentObj(492, seriesIndex, groupIndex);
            lineRiserBBIF1 = assignSeriesColor(ident);
        } else
        {
            IdentObj ident = new IdentObj(473, seriesIndex, groupIndex);
            lineRiserBBIF2 = assignSeriesColor(ident);
        }
        // Without the threshold, a missing-data style overrides lineRiserBBIF2. With it, both
        // missing boxes are recomputed below, falling back to the before and after boxes
        // respectively.
        lineMissingBBIF = getMissingDataBlackBox(seriesIndex, groupIndex);
        if(lineMissingBBIF == null)
            lineMissingBBIF = lineRiserBBIF2;
        if(m_bParetoThresholdEnabled)
        {
            lineMissingBBIF = getMissingDataBlackBox(seriesIndex, groupIndex);
            fillMissingBBIF = getMissingDataBlackBox(seriesIndex, groupIndex);
            if(lineMissingBBIF == null)
                lineMissingBBIF = lineRiserBBIF;
            if(fillMissingBBIF == null)
                fillMissingBBIF = lineRiserBBIF1;
        }
        boolean above = descending ? currentCoord > zeroCoord : currentCoord < zeroCoord;
        Point lineLeaveOffset;
        int horzOffsetFront;
        int vertOffsetFront;
        // Flat geometry uses zero offsets, so the extruded faces collapse onto the band.
        if(wantDepthEffect())
        {
            Point backOffset = m_seriesBackOffsets[seriesIndex];
            lineLeaveOffset = m_seriesFrontOffsets[seriesIndex];
            horzOffsetFront = lineLeaveOffset.x - backOffset.x;
            vertOffsetFront = lineLeaveOffset.y - backOffset.y;
        } else
        {
            lineLeaveOffset = new Point();
            horzOffsetFront = 0;
            vertOffsetFront = 0;
        }
        Polygon lineRiserPolygon = new Polygon();
        getParetoCoords(seriesIndex, groupIndex);
        // first segment beyond the threshold starts at the interpolated threshold crossing
        if(m_bParetoThresholdEnabled && m_fThreshholdPercent < 1.0D && m_bFirstPassWithDepth && m_fParetoYCoords[seriesIndex][groupIndex] > m_fThresholdValue[seriesIndex])
        {
            RelativeAxisObj yOtherAxis = whichAxisForSeries(seriesIndex, null);
            if(yOtherAxis != null)
            {
                Point ptOtherLeave = new Point();
                // The crossing point's value coordinate comes from the threshold value. Its
                // ordinal coordinate is the interpolated x from calcThresholdXPos plus half a bar
                // and m_nConverge.
                ptOtherLeave.y = (int)yOtherAxis.getValueCoord(m_fThresholdValue[seriesIndex]);
                ptOtherLeave.x = (int)calcThresholdXPos(ptOtherLeave.y, seriesIndex, groupIndex) + m_barThickCoord / 2 + m_nConverge;
                m_bFirstPassWithDepth = false;
                lineRiserPolygon.addPoint(ptOtherLeave.x - lineLeaveOffset.x, ptOtherLeave.y - lineLeaveOffset.y);
                Point point1;
                if(ascending)
                    point1 = getParetoCoords(seriesIndex, groupIndex);
                else
                    point1 = getParetoCoords(seriesIndex, groupIndex);
                lineRiserPolygon.addPoint(point1.x - lineLeaveOffset.x, point1.y - lineLeaveOffset.y);
                // Band slope in degrees (57.29... is 180/pi). It is compared with the depth angle
                // to decide which long edge gets the extruded face.
                double ptsAngle = Math.atan2((point1.y - lineLeaveOffset.y) - (ptOtherLeave.y - lineLeaveOffset.y), (point1.x - lineLeaveOffset.x) - (ptOtherLeave.x - lineLeaveOffset.x)) * 57.29577951308232D;
                boolean fromLeft;
                double leaveX;
                double leaveY;
                double arriveX;
                double arriveY;
                Polygon farSource;
                // For example, a vertical chart at depth angle 45 with a slope of 60 gives
                // fromLeft = true. At depth angle 135 a slope of -60 gives 120 < 135, so also
                // true.
                if(m_nDepthAngle <= 90)
                {
                    if(m_bHorz)
                        fromLeft = ptsAngle < (double)(m_nDepthAngle - 180);
                    else
                        fromLeft = ptsAngle > (double)m_nDepthAngle;
                } else
                {
                    fromLeft = ptsAngle + 180D < (double)m_nDepthAngle;
                }
                // The band's second edge is the centre line moved by lineWidthHalf, along x on
                // horizontal charts and along y otherwise. Both ends are also moved back by the
                // front offset.
                if(m_bHorz)
                {
                    leaveX = point1.x - lineWidthHalf - lineLeaveOffset.x;
                    leaveY = point1.y - lineLeaveOffset.y;
                    arriveX = ptOtherLeave.x - lineWidthHalf - lineLeaveOffset.x;
                    arriveY = ptOtherLeave.y - lineLeaveOffset.y;
                } else
                {
                    leaveX = point1.x - lineLeaveOffset.x;
                    leaveY = point1.y - lineWidthHalf - lineLeaveOffset.y;
                    arriveX = ptOtherLeave.x - lineLeaveOffset.x;
                    arriveY = ptOtherLeave.y - lineWidthHalf - lineLeaveOffset.y;
                }
                lineRiserPolygon.addPoint((int)leaveX, (int)leaveY);
                lineRiserPolygon.addPoint((int)arriveX, (int)arriveY);
                lineRiserPolygon.addPoint(ptOtherLeave.x - lineLeaveOffset.x, ptOtherLeave.y - lineLeaveOffset.y);
                // fromLeft extrudes the moved edge. Otherwise the centre edge from the crossing
                // point to point1 is extruded.
                if(fromLeft)
                {
                    farSource = new Polygon();
                    farSource.addPoint((int)leaveX, (int)leaveY);
                    farSource.addPoint((int)arriveX, (int)arriveY);
                    farSource.addPoint((int)arriveX + horzOffsetFront, (int)arriveY + vertOffsetFront);
                    farSource.addPoint((int)leaveX + horzOffsetFront, (int)leaveY + vertOffsetFront);
                    farSource.addPoint((int)leaveX, (int)leaveY);
                } else
                {
                    farSource = new Polygon();
                    farSource.addPoint(ptOtherLeave.x - lineLeaveOffset.x, ptOtherLeave.y - lineLeaveOffset.y);
                    farSource.addPoint(point1.x - lineLeaveOffset.x, point1.y - lineLeaveOffset.y);
                    farSource.addPoint(point1.x - lineLeaveOffset.x + horzOffsetFront, point1.y - lineLeaveOffset.y + vertOffsetFront);
                    farSource.addPoint(ptOtherLeave.x - lineLeaveOffset.x + horzOffsetFront, ptOtherLeave.y - lineLeaveOffset.y + vertOffsetFront);
                    farSource.addPoint(ptOtherLeave.x - lineLeaveOffset.x, ptOtherLeave.y - lineLeaveOffset.y);
                }
                // With autoshading, horizontal faces use 0.6 and vertical ones use 0.4 when
                // fromLeft, otherwise 0.8. Without it the shade keeps its current value, which
                // starts at 1.0.
                if(m_bColorAutoshadeRisers)
                    if(m_bHorz)
                        shadeFactor = 0.59999999999999998D;
                    else
                    if(fromLeft)
                        shadeFactor = 0.40000000000000002D;
                    else
                        shadeFactor = 0.80000000000000004D;
                // Groups at or after the threshold index use the fill box and the after-threshold
                // IDs. Earlier groups use the line box.
                if(groupIndex >= m_nThreshold[seriesIndex])
                {
                    IdentObj ident = new IdentObj(496, seriesIndex, groupIndex);
                    new DetPolygon(m_Detectiv, ident, farSource, fillMissingBBIF, shadeFactor);
                } else
                {
                    IdentObj ident = new IdentObj(495, seriesIndex, groupIndex);
                    new DetPolygon(m_Detectiv, ident, farSource, lineMissingBBIF, shadeFactor);
                }
                // Restores full intensity for the band itself after the shaded extruded face.
                if(m_bColorAutoshadeRisers)
                    shadeFactor = 1.0D;
                if(groupIndex >= m_nThreshold[seriesIndex])
                {
                    IdentObj ident = new IdentObj(492, seriesIndex, groupIndex);
                    new DetPolygon(m_Detectiv, ident, lineRiserPolygon, fillMissingBBIF, shadeFactor);
                } else
                {
                    IdentObj ident = new IdentObj(491, seriesIndex, groupIndex);
                    new DetPolygon(m_Detectiv, ident, lineRiserPolygon, lineMissingBBIF, shadeFactor);
                }
                // A cap is needed where the ribbon's end would show. Going back to front, or on
                // horizontal charts, that is at this group when it is the first in direction or
                // follows an invalid point. Otherwise it is one step ahead: when the next group is
                // last, or the group after it is invalid.
                boolean xDomain = fromBack || m_bHorz;
                boolean drawBottomOfLineFill;
                if(ascending)
                {
                    if(xDomain)
                        drawBottomOfLineFill = groupIndex == firstGroup || prevGroup != -1 && !m_dataOK[seriesIndex][prevGroup];
                    else
                        drawBottomOfLineFill = nextGroup == lastGroup || nextNextGroup != -1 && !m_dataOK[seriesIndex][nextNextGroup];
                } else
                if(xDomain)
                    drawBottomOfLineFill = groupIndex == lastGroup || nextGroup != -1 && !m_dataOK[seriesIndex][nextGroup];
                else
                    drawBottomOfLineFill = prevGroup == firstGroup || prevPrevGroup != -1 && !m_dataOK[seriesIndex][prevPrevGroup];
                if(drawBottomOfLineFill)
                {
                    Polygon baseSource = new Polygon();
                    // The cap extrudes the crossing-side edge in the back-to-front case and the
                    // point1 side otherwise, shaded 0.8 on horizontal charts and 0.6 on vertical
                    // ones when autoshading.
                    if(xDomain)
                    {
                        baseSource.addPoint(ptOtherLeave.x - lineLeaveOffset.x, ptOtherLeave.y - lineLeaveOffset.y);
                        baseSource.addPoint((int)arriveX, (int)arriveY);
                        baseSource.addPoint((int)arriveX + horzOffsetFront, (int)arriveY + vertOffsetFront);
                        baseSource.addPoint(ptOtherLeave.x - lineLeaveOffset.x + horzOffsetFront, ptOtherLeave.y - lineLeaveOffset.y + vertOffsetFront);
                        baseSource.addPoint(ptOtherLeave.x - lineLeaveOffset.x, ptOtherLeave.y - lineLeaveOffset.y);
                    } else
                    {
                        baseSource.addPoint(point1.x - lineLeaveOffset.x, point1.y - lineLeaveOffset.y);
                        baseSource.addPoint((int)leaveX, (int)leaveY);
                        baseSource.addPoint((int)leaveX + horzOffsetFront, (int)leaveY + vertOffsetFront);
                        baseSource.addPoint(point1.x - lineLeaveOffset.x + horzOffsetFront, point1.y - lineLeaveOffset.y + vertOffsetFront);
                        baseSource.addPoint(point1.x - lineLeaveOffset.x, point1.y - lineLeaveOffset.y);
                    }
                    if(m_bColorAutoshadeRisers)
                        shadeFactor = m_bHorz ? 0.80000000000000004D : 0.59999999999999998D;
                    if(groupIndex >= m_nThreshold[seriesIndex])
                    {
                        IdentObj ident = new IdentObj(498, seriesIndex, groupIndex);
                        new DetPolygon(m_Detectiv, ident, baseSource, fillMissingBBIF, shadeFactor);
                    } else
                    {
                        IdentObj ident = new IdentObj(497, seriesIndex, groupIndex);
                        new DetPolygon(m_Detectiv, ident, baseSource, lineMissingBBIF, shadeFactor);
                    }
                }
            }
        }
        // The regular band needs a neighbour in enumeration direction. The last group stops here,
        // after any crossing band.
        if(ascending)
        {
            if(nextGroup == -1)
                return;
        } else
        if(prevGroup == -1)
            return;
        // lineRiserPolygon is not reset after the crossing block. On that pass the points added
        // here follow its five points in the same polygon.
        Point ptLeave = getParetoCoords(seriesIndex, groupIndex);
        lineRiserPolygon.addPoint(ptLeave.x - lineLeaveOffset.x, ptLeave.y - lineLeaveOffset.y);
        Point ptArrive;
        if(ascending)
            ptArrive = getParetoCoords(seriesIndex, nextGroup);
        else
            ptArrive = getParetoCoords(seriesIndex, prevGroup);
        lineRiserPolygon.addPoint(ptArrive.x - lineLeaveOffset.x, ptArrive.y - lineLeaveOffset.y);
        double pointsAngle = Math.atan2((ptArrive.y - lineLeaveOffset.y) - (ptLeave.y - lineLeaveOffset.y), (ptArrive.x - lineLeaveOffset.x) - (ptLeave.x - lineLeaveOffset.x)) * 57.29577951308232D;
        boolean fromLeft;
        double leaveX;
        double leaveY;
        double arriveX;
        double arriveY;
        Polygon bottom1Polygon;
        if(m_nDepthAngle <= 90)
        {
            if(m_bHorz)
                fromLeft = pointsAngle < (double)(m_nDepthAngle - 180);
            else
                fromLeft = pointsAngle > (double)m_nDepthAngle;
        } else
        {
            fromLeft = pointsAngle + 180D < (double)m_nDepthAngle;
        }
        // Here leave takes the arrive point's moved edge, so the band runs ptLeave, ptArrive,
        // moved arrive, moved leave and back to ptLeave.
        if(m_bHorz)
        {
            leaveX = ptArrive.x - lineWidthHalf - lineLeaveOffset.x;
            leaveY = ptArrive.y - lineLeaveOffset.y;
            arriveX = ptLeave.x - lineWidthHalf - lineLeaveOffset.x;
            arriveY = ptLeave.y - lineLeaveOffset.y;
        } else
        {
            leaveX = ptArrive.x - lineLeaveOffset.x;
            leaveY = ptArrive.y - lineWidthHalf - lineLeaveOffset.y;
            arriveX = ptLeave.x - lineLeaveOffset.x;
            arriveY = ptLeave.y - lineWidthHalf - lineLeaveOffset.y;
        }
        lineRiserPolygon.addPoint((int)leaveX, (int)leaveY);
        lineRiserPolygon.addPoint((int)arriveX, (int)arriveY);
        lineRiserPolygon.addPoint(ptLeave.x - lineLeaveOffset.x, ptLeave.y - lineLeaveOffset.y);
        if(fromLeft)
        {
            bottom1Polygon = new Polygon();
            bottom1Polygon.addPoint((int)leaveX, (int)leaveY);
            bottom1Polygon.addPoint((int)arriveX, (int)arriveY);
            bottom1Polygon.addPoint((int)arriveX + horzOffsetFront, (int)arriveY + vertOffsetFront);
            bottom1Polygon.addPoint((int)leaveX + horzOffsetFront, (int)leaveY + vertOffsetFront);
            bottom1Polygon.addPoint((int)leaveX, (int)leaveY);
        } else
        {
            bottom1Polygon = new Polygon();
            bottom1Polygon.addPoint(ptLeave.x - lineLeaveOffset.x, ptLeave.y - lineLeaveOffset.y);
            bottom1Polygon.addPoint(ptArrive.x - lineLeaveOffset.x, ptArrive.y - lineLeaveOffset.y);
            bottom1Polygon.addPoint(ptArrive.x - lineLeaveOffset.x + horzOffsetFront, ptArrive.y - lineLeaveOffset.y + vertOffsetFront);
            bottom1Polygon.addPoint(ptLeave.x - lineLeaveOffset.x + horzOffsetFront, ptLeave.y - lineLeaveOffset.y + vertOffsetFront);
            bottom1Polygon.addPoint(ptLeave.x - lineLeaveOffset.x, ptLeave.y - lineLeaveOffset.y);
        }
        if(m_bColorAutoshadeRisers)
            if(m_bHorz)
                shadeFactor = 0.59999999999999998D;
            else
            if(fromLeft)
                shadeFactor = 0.40000000000000002D;
            else
                shadeFactor = 0.80000000000000004D;
        // Without the threshold, the extruded face and band use IDs keyed by series only. With it,
        // the IDs carry the group and switch at m_nThreshold.
        if(m_bParetoThresholdEnabled)
        {
            if(groupIndex >= m_nThreshold[seriesIndex])
            {
                IdentObj ident = new IdentObj(496, seriesIndex, groupIndex);
                new DetPolygon(m_Detectiv, ident, bottom1Polygon, fillMissingBBIF, shadeFactor);
            } else
            {
                IdentObj ident = new IdentObj(495, seriesIndex, groupIndex);
                new DetPolygon(m_Detectiv, ident, bottom1Polygon, lineMissingBBIF, shadeFactor);
            }
        } else
        {
            IdentObj ident = new IdentObj(475, seriesIndex);
            new DetPolygon(m_Detectiv, ident, bottom1Polygon, lineMissingBBIF, shadeFactor);
        }
        if(m_bColorAutoshadeRisers)
            shadeFactor = 1.0D;
        if(m_bParetoThresholdEnabled)
        {
            if(groupIndex >= m_nThreshold[seriesIndex])
            {
                IdentObj ident = new IdentObj(492, seriesIndex, groupIndex);
                new DetPolygon(m_Detectiv, ident, lineRiserPolygon, fillMissingBBIF, shadeFactor);
            } else
            {
                IdentObj ident = new IdentObj(491, seriesIndex, groupIndex);
                new DetPolygon(m_Detectiv, ident, lineRiserPolygon, lineMissingBBIF, shadeFactor);
            }
        } else
        {
            IdentObj ident = new IdentObj(473, seriesIndex);
            new DetPolygon(m_Detectiv, ident, lineRiserPolygon, lineMissingBBIF, shadeFactor);
        }
        // Same end-cap rule as for the crossing band: back to front or horizontal caps this
        // group's end, otherwise the end one step ahead.
        boolean descendOrder = fromBack || m_bHorz;
        boolean drawBottomOfLineFill;
        if(ascending)
        {
            if(descendOrder)
                drawBottomOfLineFill = groupIndex == firstGroup || prevGroup != -1 && !m_dataOK[seriesIndex][prevGroup];
            else
                drawBottomOfLineFill = nextGroup == lastGroup || nextNextGroup != -1 && !m_dataOK[seriesIndex][nextNextGroup];
        } else
        if(descendOrder)
            drawBottomOfLineFill = groupIndex == lastGroup || nextGroup != -1 && !m_dataOK[seriesIndex][nextGroup];
        else
            drawBottomOfLineFill = prevGroup == firstGroup || prevPrevGroup != -1 && !m_dataOK[seriesIndex][prevPrevGroup];
        if(drawBottomOfLineFill)
        {
            Polygon bottom2Polygon = new Polygon();
            if(descendOrder)
            {
                bottom2Polygon.addPoint(ptLeave.x - lineLeaveOffset.x, ptLeave.y - lineLeaveOffset.y);
                bottom2Polygon.addPoint((int)arriveX, (int)arriveY);
                bottom2Polygon.addPoint((int)arriveX + horzOffsetFront, (int)arriveY + vertOffsetFront);
                bottom2Polygon.addPoint(ptLeave.x - lineLeaveOffset.x + horzOffsetFront, ptLeave.y - lineLeaveOffset.y + vertOffsetFront);
                bottom2Polygon.addPoint(ptLeave.x - lineLeaveOffset.x, ptLeave.y - lineLeaveOffset.y);
            } else
            {
                bottom2Polygon.addPoint(ptArrive.x - lineLeaveOffset.x, ptArrive.y - lineLeaveOffset.y);
                bottom2Polygon.addPoint((int)leaveX, (int)leaveY);
                bottom2Polygon.addPoint((int)leaveX + horzOffsetFront, (int)leaveY + vertOffsetFront);
                bottom2Polygon.addPoint(ptArrive.x - lineLeaveOffset.x + horzOffsetFront, ptArrive.y - lineLeaveOffset.y + vertOffsetFront);
                bottom2Polygon.addPoint(ptArrive.x - lineLeaveOffset.x, ptArrive.y - lineLeaveOffset.y);
            }
            if(m_bColorAutoshadeRisers)
                shadeFactor = m_bHorz ? 0.80000000000000004D : 0.59999999999999998D;
            if(m_bParetoThresholdEnabled)
            {
                if(groupIndex >= m_nThreshold[seriesIndex])
                {
                    IdentObj ident = new IdentObj(498, seriesIndex, groupIndex);
                    new DetPolygon(m_Detectiv, ident, bottom2Polygon, fillMissingBBIF, shadeFactor);
                } else
                {
                    IdentObj ident = new IdentObj(497, seriesIndex, groupIndex);
                    new DetPolygon(m_Detectiv, ident, bottom2Polygon, lineMissingBBIF, shadeFactor);
                }
            } else
            {
                IdentObj ident = new IdentObj(476, seriesIndex);
                new DetPolygon(m_Detectiv, ident, bottom2Polygon, lineMissingBBIF, shadeFactor);
            }
        }
    }

    /**
     * Horizontal charts take the value coordinate as x and the bar centre as y. Vertical charts
     * take x from the Pareto VC array and y from the value coordinate.
     */
    protected Point getCoords(int seriesIndex, int groupIndex)
    {
        Point point = null;
        int vcPos = m_ordCoords[seriesIndex][groupIndex] + m_barThickCoord / 2;
        if(m_bHorz)
            point = new Point(m_numYCoords[seriesIndex][groupIndex], vcPos);
        else
            point = new Point(m_nParetoCoordsVC[seriesIndex][groupIndex], m_numYCoords[seriesIndex][groupIndex]);
        return point;
    }

    /**
     * Maps a series, ordinal and value to a drawing point: the ordinal axis low coordinate for the
     * series' offset from the first series plus half a bar, and the value coordinate. Both are
     * moved back by the front offset in depth mode. For example, low 200, bar 40, value 300 and
     * front offset (10,-6) give (210,306) on a vertical chart.
     */
    protected Point getVCPositionsXY(int s, double ordinal, double value)
        throws AssertionException
    {
        int seriesBase = m_sEnumForward.getFirstSeries();
        Axis2DObj o1Axis = (Axis2DObj)m_O1Axis;
        Axis2DObj yAxis = (Axis2DObj)whichAxisForSeries(s, null);
        int ordinalPos = (int)o1Axis.getLowCoord(s - seriesBase, ordinal) + m_barThickCoord / 2;
        int valuePos = (int)yAxis.getValueCoord(value);
        int posVC;
        int vertVC;
        if(wantDepthEffect())
        {
            Point frontOffset = m_seriesFrontOffsets[s];
            ordinalPos -= frontOffset.x;
            valuePos -= frontOffset.y;
        }
        if(m_bHorz)
        {
            posVC = valuePos;
            vertVC = ordinalPos;
        } else
        {
            posVC = ordinalPos;
            vertVC = valuePos;
        }
        return new Point(posVC, vertVC);
    }

    public boolean isBottomStackedArea(int s)
    {
        return isVisibleStackedArea(s, false);
    }

    public boolean isTopStackedArea(int s)
    {
        return isVisibleStackedArea(s, true);
    }

    /**
     * Returns false when any series before s (bottom search) or after s (top search) has series
     * type 3 on the same axis as s. If none is found, or s is reached first, it returns true.
     */
    public boolean isVisibleStackedArea(int s, boolean getTop)
    {
        int myAxisID = getAxisAssignment(s);
        boolean forward = !getTop;
        boolean accepted = true;
        for(SeriesEnumerator senumeration = getResetSeriesEnumerator(forward); accepted && senumeration.hasMoreElements();)
        {
            int is = senumeration.nextSeries();
            boolean stop = forward ? is >= s : is <= s;
            if(stop)
                break;
            if(m_seriesTypes[is] == 3)
                if(getAxisAssignment(is) == myAxisID)
                    accepted = false;
        }

        return accepted;
    }

    /**
     * The template is ignored, so data text is always the preformatted string computed in
     * calcDataAbsolute.
     */
    protected String processDataTextTemplate(String aTemplate[], String aString)
    {
        return aString;
    }

    /**
     * Depth needs both a positive depth radius and a graph type that allows it, so a positive
     * radius alone keeps the chart flat.
     */
    protected boolean wantDepthEffect()
    {
        return m_nDepthRadius > 0 && m_gt.wantDepthEffect();
    }

    /**
     * Bars start from zero when configured. Otherwise they do so when the axis holds negative
     * data, provided the chart is neither absolute nor log-scale.
     */
    protected boolean wantRisersFromZero(RelativeAxisObj yAxis)
    {
        boolean fromZero = m_bFromZero;
        if(!fromZero)
            fromZero = yAxis.hasNegData() && !m_bAbsolute && !yAxis.isLogScale();
        return fromZero;
    }

    /**
     * Reads the Pareto VC arrays directly, so they must be sized for the series and group indexes
     * passed.
     */
    protected Point getParetoCoords(int seriesIndex, int groupIndex)
    {
        return new Point(m_nParetoCoordsVC[seriesIndex][groupIndex], m_nParetoYCoordsVC[seriesIndex][groupIndex]);
    }

    /**
     * Scales the axis from running totals rather than single values. Only method 1 is handled, and
     * any other method throws AssertionException. For types 0 to 4, series assigned to another
     * axis are skipped. Each matching data item's value is added to the series total before the
     * validity, log and useLimits checks, then the total is tested. For example, values 5, 3 and 2
     * test 5, 8 and 10.
     */
    protected MinMaxObj findLimits(int type, int method, boolean scaleFromZero, MinMaxObj useLimits)
    {
        double fRunningTotal = 0.0D;
        double fMaxAbs = 0.0D;
        MinMaxObj minMax = new MinMaxObj(scaleFromZero);
        DataFormat df = m_Access.getDataFormat();
        int nDataItems = df.getNumDataItems();
        int allTypes[] = new int[m_nTotalSeries];
        for(int allS = 0; allS < m_nTotalSeries; allS++)
            allTypes[allS] = getAxisAssignment(allS);

        // Non-data limits go in first, so data totals only widen the range they set.
        setNonDataLimits(minMax);
        switch(method)
        {
        case 1:
            for(int s = 0; s < m_nTotalSeries; s++)
            {
                if((type == 0 || type == 1 || type == 2 || type == 3 || type == 4) && allTypes[s] != type)
                    continue;
                double seriesTotal = 0.0D;
                for(int g = 0; g < m_nTotalGroups; g++)
                {
                    for(int i = 0; i < nDataItems; i++)
                    {
                        DataItem item = df.getDataItem(i);
                        if(item.ignoreInScaling() || !AxisTemplate.isSameType(item.getAssocAxis(), type))
                            continue;
                        DatumObj datum = getDataValue(s, g, item);
                        double value = datum.m_fValue;
                        seriesTotal += value;
                        if(!datum.m_bOK)
                            continue;
                        if(value <= 0.0D && isBadValueInLogscale(type, value))
                            continue;
                        // The useLimits window filters on the single value. The total it then
                        // tests already includes that value.
                        if(useLimits != null && (value < useLimits.getAdjMin() || value > useLimits.getAdjMax()))
                            continue;
                        minMax.testRawValue(seriesTotal);
                    }

                }

            }

            break;

        default:
            throw new AssertionException(1, 5, method);
        }
        return minMax;
    }

    /**
     * calcParetoMax runs on the axis built from unzoomed limits. When zooming yields limits,
     * m_Y1Axis is rebuilt from them afterwards.
     */
    protected void createY1Axis(boolean z, boolean alt, int splitPercent, int minY1Pixels)
    {
        boolean mustIncludeZero = m_Perspective.getY1MustIncludeZero() && !m_Perspective.getY1LogScale();
        MinMaxObj limits = findLimits(0, m_scaling, mustIncludeZero, null);
        m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, limits, z, alt, splitPercent, minY1Pixels);
        calcParetoMax(m_Y1Axis, AxisTemplate.Y1_AXIS);
        if(isZoomingArmed())
        {
            MinMaxObj zoomLimits = createMinMaxZoom(m_Y1Axis);
            if(zoomLimits != null)
                m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, zoomLimits, z, alt, splitPercent, minY1Pixels);
        }
    }

    /**
     * Bar thickness is the full spacing between adjacent high coordinates when Pareto bars are
     * connected, and the width of one slot otherwise. Absolute charts place each series in its own
     * slot si. Others share slot 0, or slot 1 for stacked dual-Y series on axis 1.
     */
    protected void calcBarOrdinalCoords()
    {
        SeriesEnumerator senumeration = m_sEnumForward;
        GroupsEnumerator genumeration = m_gEnumForward;
        m_ordCoords = new int[m_nTotalSeries][m_nTotalGroups];
        if(m_Perspective.getConnectParetoBars())
            m_barThickCoord = (int)(m_O1Axis.getHighCoord(0, 1) - m_O1Axis.getHighCoord(0, 0));
        else
            m_barThickCoord = (int)(m_O1Axis.getHighCoord(0, 0) - m_O1Axis.getLowCoord(0, 0));
        for(int si = 0; si < m_nSeries; si++)
        {
            int s = senumeration.seriesAt(si);
            PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
            int axisID = getAxisAssignment(s);
            int oindex = 0;
            if(m_gt.isDualY() && m_bStacked && axisID == 1)
                oindex = 1;
            for(int gi = 0; gi < m_nGroups; gi++)
            {
                int g = genumeration.groupAt(gi);
                PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
                if(m_bAbsolute)
                    m_ordCoords[s][g] = (int)m_O1Axis.getLowCoord(si, gi);
                else
                    m_ordCoords[s][g] = (int)m_O1Axis.getLowCoord(oindex, gi);
            }

        }

    }

    protected void createY2Axis(boolean z, boolean alt, int splitPercent, int minY1Pixels)
    {
        boolean mustIncludeZero = m_Perspective.getY2MustIncludeZero() && !m_Perspective.getY2LogScale();
        MinMaxObj limits = findLimits(1, m_scaling, mustIncludeZero, null);
        // In depth mode with an angle over 90, the alternate-side flag is flipped unless z is set.
        if(m_nDepthRadius > 0 && m_nDepthAngle > 90 && !z)
            alt = !alt;
        m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, limits, z, alt, splitPercent, minY1Pixels);
        calcParetoMax(m_Y2Axis, AxisTemplate.Y2_AXIS);
        if(isZoomingArmed())
        {
            MinMaxObj zoomLimits = createMinMaxZoom(m_Y2Axis);
            if(zoomLimits != null)
                m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, zoomLimits, z, alt, splitPercent, minY1Pixels);
        }
    }

    /**
     * Draws square markers with a transparent fill at each valid Pareto point of the display
     * series. Sizes are corrected so the marker stays square on the destination. For example,
     * width 10 mapping to 12 wide and 8 high becomes (int)(10*8/12) = 6.
     */
    protected void drawTransparentMarkers()
    {
        GroupsEnumerator genumeration = getResetGroupsEnumerator();
        int s = m_Perspective.getDisplayParetoSeries();
        PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
        IdentObj markerIdent = new IdentObj(m_Perspective.getParetoLineMarker().getObjectID(), s);
        // Marker styles repeat every m_nSeriesLooping series: s = 7 with looping 5 uses style slot
        // 2.
        int seriesColorWrap = s % m_nSeriesLooping;
        markerIdent = new IdentObj(m_Perspective.getParetoLineMarker().getObjectID(), seriesColorWrap);
        MarkerTemplate markerShape = MarkerTemplateArray.PRESET_SQUARE;
        for(genumeration.reset(); genumeration.hasMoreElements();)
        {
            int g = genumeration.nextGroup();
            PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
            if(m_dataOK[s][g])
            {
                Point pt = getParetoCoords(s, g);
                int markerWidth = getTransparentMarkerDimension().width;
                int markerHeight = markerWidth;
                double markerWidthVD = m_Perspective.m_VC.virtToDestWidth(markerWidth);
                double markerHeightVD = m_Perspective.m_VC.virtToDestHeight(markerHeight);
                if(markerWidthVD > markerHeightVD)
                    markerWidth = (int)((double)markerWidth * markerHeightVD / markerWidthVD);
                else
                    markerHeight = (int)((double)markerHeight * markerWidthVD / markerHeightVD);
                markerIdent = new IdentObj(474, s, g);
                SimpleBlackBoxObj fillBBIF = new SimpleBlackBoxObj(m_Perspective, markerIdent, false);
                fillBBIF.setTransparentFillColor(true);
                new MarkerObj(m_Detectiv, new IdentObj(474, s, g), markerShape, pt, markerWidth, markerHeight, fillBBIF, null, true, false, 0, 0, 0, false);
            }
        }

    }

    /**
     * Draws the configured marker shape at each valid Pareto point. Squareness correction applies
     * only when m_bSquareMarkers is set, and colour comes from the series colour box for the
     * marker identifier.
     */
    protected void drawMarkers()
    {
        GroupsEnumerator genumeration = getResetGroupsEnumerator();
        int s = m_Perspective.getDisplayParetoSeries();
        PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
        IdentObj markerIdent = new IdentObj(m_Perspective.getParetoLineMarker().getObjectID(), s);
        int seriesColorWrap = s % m_nSeriesLooping;
        markerIdent = new IdentObj(m_Perspective.getParetoLineMarker().getObjectID(), seriesColorWrap);
        MarkerTemplate markerShape = getMarkerShape(markerIdent);
        for(genumeration.reset(); genumeration.hasMoreElements();)
        {
            int g = genumeration.nextGroup();
            PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
            if(m_dataOK[s][g])
            {
                Point pt = getParetoCoords(s, g);
                int markerWidth = getMarkerSize(s, g);
                int markerHeight = markerWidth;
                if(m_bSquareMarkers)
                {
                    double markerWidthVD = m_Perspective.m_VC.virtToDestWidth(markerWidth);
                    double markerHeightVD = m_Perspective.m_VC.virtToDestHeight(markerHeight);
                    if(markerWidthVD > markerHeightVD)
                        markerWidth = (int)((double)markerWidth * markerHeightVD / markerWidthVD);
                    else
                        markerHeight = (int)((double)markerHeight * markerWidthVD / markerHeightVD);
                }
                BlackBoxIF markerBBIF = assignSeriesColor(new IdentObj(474, s, g));
                new MarkerObj(m_Detectiv, new IdentObj(474, s, g), markerShape, pt, markerWidth, markerHeight, markerBBIF, null, true);
            }
        }

    }

    /**
     * Flat line path for the Pareto series. Each group draws a segment to the next group, coloured
     * before or after the threshold by whether its Pareto value exceeds m_fThresholdValue. The
     * first group over the threshold also gets one line from the crossing point. The last group
     * draws no forward segment, and toBase adds a closing line from the last group to group 0.
     */
    protected void drawLines(boolean toBase)
    {
        SeriesEnumerator senumeration = getResetSeriesEnumerator();
        GroupsEnumerator genumeration = getResetGroupsEnumerator();
        int nextGroup = 0;
        int currentGroup = 0;
        BlackBoxIF lineMissingBBIF2 = null;
        BlackBoxIF lineRiserBBIF = null;
        BlackBoxIF lineRiserBBIF2 = null;
        int firstGroup = 0;
        boolean before = true;
        Point ptLeave = new Point();
        Point ptArrive = new Point();
        int s = m_Perspective.getDisplayParetoSeries();
        PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
        IdentObj ident = new IdentObj(m_Perspective.getParetoLineRiser().getObjectID(), s);
        for(genumeration.reset(); genumeration.hasMoreElements();)
        {
            firstGroup = 1;
            currentGroup = genumeration.nextGroup();
            PfjAssert.pfjAssert(currentGroup >= 0 && currentGroup < m_nTotalGroups);
            ptLeave = getParetoCoords(s, currentGroup);
            // nextGroup still holds the group peeked on the previous pass, 0 before the first, so
            // ptArrive refers to that group.
            ptArrive = getParetoCoords(s, nextGroup);
            if(m_bParetoThresholdEnabled)
            {
                if(m_fParetoYCoords[s][currentGroup] > m_fThresholdValue[s])
                    lineRiserBBIF2 = assignSeriesColor(new IdentObj(492, s, currentGroup));
                else
                    lineRiserBBIF2 = assignSeriesColor(new IdentObj(491, s, currentGroup));
            } else
            {
                lineRiserBBIF = assignSeriesColor(new IdentObj(473, s, currentGroup));
            }
            // Border colour is set to the fill colour so the line has one uniform colour.
            if(m_bParetoThresholdEnabled)
                lineRiserBBIF2.setBorderColor(lineRiserBBIF2.getFillColor());
            else
                lineRiserBBIF.setBorderColor(lineRiserBBIF.getFillColor());
            // before makes the crossing line a one-time event. It runs from the interpolated
            // threshold point to ptArrive and uses the same x formula as drawOneLineRiser.
            if(m_bParetoThresholdEnabled && m_fThreshholdPercent < 1.0D && before && m_fParetoYCoords[s][currentGroup] > m_fThresholdValue[s])
            {
                RelativeAxisObj yAxis = whichAxisForSeries(s, null);
                if(yAxis != null)
                {
                    ptLeave.y = (int)yAxis.getValueCoord(m_fThresholdValue[s]);
                    ptLeave.x = (int)calcThresholdXPos(ptLeave.y, s, currentGroup) + m_barThickCoord / 2 + m_nConverge;
                    before = false;
                    int lineThickness = m_Perspective.getLineWidth(ident);
                    int lineType = m_Perspective.getLineStyle(ident);
                    new DetLine(m_Detectiv, new IdentObj(492, s, currentGroup), ptLeave.x, ptLeave.y, ptArrive.x, ptArrive.y, lineRiserBBIF2, null, lineThickness, lineType);
                }
            }
            if(!genumeration.hasMoreElements())
                continue;
            nextGroup = genumeration.peekAtNextGroup();
            PfjAssert.pfjAssert(nextGroup >= 0 && nextGroup < m_nTotalGroups);
            Point ptCurrent = getParetoCoords(s, currentGroup);
            Point ptNext = getParetoCoords(s, nextGroup);
            int lineThickness = m_Perspective.getLineWidth(ident);
            int lineType = m_Perspective.getLineStyle(ident);
            boolean drawOne = true;
            // When missing-data fill is on and this point was filled in, the segment is drawn
            // dashed by drawMissingLineData instead of as one line.
            if(m_nFillMissingData != 0)
            {
                boolean filledIn = m_Access.m_DataStorage.isMissingDataFilledIn(s, currentGroup);
                int numSegs = m_Perspective.getNumMissingDataSegments();
                if(filledIn && numSegs != 0)
                {
                    drawMissingLineData(numSegs, ptCurrent, ptNext, s, currentGroup, m_bParetoThresholdEnabled ? lineRiserBBIF2 : lineRiserBBIF, lineThickness, lineType);
                    drawOne = false;
                }
            }
            if(drawOne)
                if(m_bParetoThresholdEnabled)
                {
                    if(m_fParetoYCoords[s][currentGroup] > m_fThresholdValue[s])
                        new DetLine(m_Detectiv, new IdentObj(492, s, currentGroup), ptCurrent.x, ptCurrent.y, ptNext.x, ptNext.y, lineRiserBBIF2, null, lineThickness, lineType);
                    else
                        new DetLine(m_Detectiv, new IdentObj(491, s, currentGroup), ptCurrent.x, ptCurrent.y, ptNext.x, ptNext.y, lineRiserBBIF2, null, lineThickness, lineType);
                } else
                {
                    new DetLine(m_Detectiv, new IdentObj(473, s, currentGroup), ptCurrent.x, ptCurrent.y, ptNext.x, ptNext.y, lineRiserBBIF, null, lineThickness, lineType);
                }
        }

        // firstGroup is set to 1 inside the loop, so the closing line is drawn only when at least
        // one group was visited and both end points are valid. calc path callers pass false.
        if(toBase && m_dataOK[s][0] && m_dataOK[s][currentGroup] && firstGroup != 0)
        {
            Point ptFirst = getParetoCoords(s, currentGroup);
            Point ptLast = getParetoCoords(s, 0);
            lineMissingBBIF2 = assignSeriesColor(new IdentObj(473, s, currentGroup));
            lineMissingBBIF2.setBorderColor(lineMissingBBIF2.getFillColor());
            int lineThickness = m_Perspective.getLineWidth(ident);
            int lineType = m_Perspective.getLineStyle(ident);
            new DetLine(m_Detectiv, new IdentObj(473, s, currentGroup), ptFirst.x, ptFirst.y, ptLast.x, ptLast.y, lineMissingBBIF2, null, lineThickness, lineType);
        }
    }

    /**
     * Splits the segment into 2n+1 equal parts and draws the odd-numbered ones. For example,
     * numSegs 3 gives denominator 7 and draws the parts with arguments (1,2), (3,4) and (5,6).
     */
    protected void drawMissingLineData(int numSegs, Point ptCurrent, Point ptNext, int s, int gc, BlackBoxIF lineMissingBBIF, 
            int lineThickness, int lineType)
    {
        Line line = new Line(ptCurrent, ptNext);
        int denominator = numSegs * 2 + 1;
        // draw every other fraction of the line to get a dashed look
        for(int seg = 1; seg < denominator; seg += 2)
        {
            Point startPt = line.fractionalPoint(seg, denominator);
            Point endPt = line.fractionalPoint(seg + 1, denominator);
            IdentObj identObj = new IdentObj(258, s, gc);
            new DetLine(m_Detectiv, identObj, startPt.x, startPt.y, endPt.x, endPt.y, lineMissingBBIF, null, lineThickness, lineType);
        }

    }

    /**
     * Draws depth markers at each valid Pareto point, moved back by the series front offset.
     * Throws AssertionException without depth radius or frame. Marker type 2 is replaced by the
     * depth-circle preset.
     */
    protected void drawMarkersWithDepth(int s)
    {
        GroupsEnumerator genumeration = getResetGroupsEnumerator();
        Point pt = new Point();
        if(m_nDepthRadius <= 0)
            throw new AssertionException("Can't draw 2.5D markers without positive DepthRadius");
        if(m_Frame == null)
            throw new AssertionException("Can't draw 2.5D markers without m_Frame");
        PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
        int seriesColorWrap = s % m_nSeriesLooping;
        IdentObj markerIdent = new IdentObj(m_Perspective.getParetoLineMarker().getObjectID(), seriesColorWrap);
        MarkerTemplate markerShape = getMarkerShape(markerIdent);
        if(markerShape.m_markerType == 2)
            markerShape = MarkerTemplateArray.PRESET_DEPTHCIRCLE;
        double markerWidthVD;
        double markerHeightVD;
        int depthWidth;
        int depthHeight;
        Point frontOffset;
        Point backOffset;
        if(m_nDepthRadius > 0 && m_nDepthPlanes > 0)
        {
            double frontZoneFactor = calcFrontOffset(m_seriesPlanes[s], m_nDepthPlanes);
            frontOffset = m_Frame.getDepthOffset(frontZoneFactor);
            double backZoneFactor = calcBackOffset(m_seriesPlanes[s], m_nDepthPlanes);
            backOffset = m_Frame.getDepthOffset(backZoneFactor);
            int offsetWidth = frontOffset.x - backOffset.x;
            int offsetHeight = frontOffset.y - backOffset.y;
            // Marker depth is three times the series depth vector: an offset of (8,-5) gives
            // depthWidth 24 and depthHeight -15. With no depth planes both are 0.
            depthWidth = 3 * offsetWidth;
            depthHeight = 3 * offsetHeight;
        } else
        {
            frontOffset = new Point();
            backOffset = new Point();
            depthWidth = 0;
            depthHeight = 0;
        }
        for(genumeration.reset(); genumeration.hasMoreElements();)
        {
            int g = genumeration.nextGroup();
            PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
            if(m_dataOK[s][g])
            {
                Point srcPt = getParetoCoords(s, g);
                pt.x = srcPt.x - frontOffset.x;
                pt.y = srcPt.y - frontOffset.y;
                int markerWidth = getMarkerSize(s, g);
                int markerHeight = markerWidth;
                if(m_bSquareMarkers)
                {
                    markerWidthVD = m_Perspective.m_VC.virtToDestWidth(markerWidth);
                    markerHeightVD = m_Perspective.m_VC.virtToDestHeight(markerHeight);
                    if(markerWidthVD > markerHeightVD)
                        markerWidth = (int)((double)markerWidth * markerHeightVD / markerWidthVD);
                    else
                        markerHeight = (int)((double)markerHeight * markerWidthVD / markerHeightVD);
                }
                BlackBoxIF markerBBIF = assignSeriesColor(new IdentObj(474, s, g));
                IdentObj ident = new IdentObj(474, s, g);
                ident.setMiscID(0);
                new MarkerObj(m_Detectiv, ident, markerShape, pt, markerWidth, markerHeight, markerBBIF, null, true, true, depthWidth, depthHeight, m_nDepthAngle);
            }
        }

    }

    /**
     * Same placement and depth sizing as drawMarkersWithDepth, but every marker is a
     * transparent-filled square whose size comes from getTransparentMarkerDimension, always
     * corrected to stay square on the destination.
     */
    protected void drawTransparentMarkersWithDepth(int s)
    {
        GroupsEnumerator genumeration = getResetGroupsEnumerator();
        Point pt = new Point();
        if(m_nDepthRadius <= 0)
            throw new AssertionException("Can't draw 2.5D markers without positive DepthRadius");
        if(m_Frame == null)
            throw new AssertionException("Can't draw 2.5D markers without m_Frame");
        PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
        int seriesColorWrap = s % m_nSeriesLooping;
        IdentObj markerIdent = new IdentObj(m_Perspective.getParetoLineMarker().getObjectID(), seriesColorWrap);
        MarkerTemplate markerShape = MarkerTemplateArray.PRESET_SQUARE;
        double markerWidthVD;
        double markerHeightVD;
        int depthWidth;
        int depthHeight;
        Point frontOffset;
        Point backOffset;
        if(m_nDepthRadius > 0 && m_nDepthPlanes > 0)
        {
            double viewCombineZoneFactor = calcFrontOffset(m_seriesPlanes[s], m_nDepthPlanes);
            frontOffset = m_Frame.getDepthOffset(viewCombineZoneFactor);
            double backZoneFactor = calcBackOffset(m_seriesPlanes[s], m_nDepthPlanes);
            backOffset = m_Frame.getDepthOffset(backZoneFactor);
            int offsetWidth = frontOffset.x - backOffset.x;
            int offsetHeight = frontOffset.y - backOffset.y;
            depthWidth = 3 * offsetWidth;
            depthHeight = 3 * offsetHeight;
        } else
        {
            frontOffset = new Point();
            backOffset = new Point();
            depthWidth = 0;
            depthHeight = 0;
        }
        int markerWidth = getTransparentMarkerDimension().width;
        int markerHeight = markerWidth;
        for(genumeration.reset(); genumeration.hasMoreElements();)
        {
            int g = genumeration.nextGroup();
            PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
            if(m_dataOK[s][g])
            {
                Point srcPt = getParetoCoords(s, g);
                pt.x = srcPt.x - frontOffset.x;
                pt.y = srcPt.y - frontOffset.y;
                markerWidth = getTransparentMarkerDimension().width;
                markerHeight = markerWidth;
                markerWidthVD = m_Perspective.m_VC.virtToDestWidth(markerWidth);
                markerHeightVD = m_Perspective.m_VC.virtToDestHeight(markerHeight);
                if(markerWidthVD > markerHeightVD)
                    markerWidth = (int)((double)markerWidth * markerHeightVD / markerWidthVD);
                else
                    markerHeight = (int)((double)markerHeight * markerWidthVD / markerHeightVD);
                IdentObj ident = new IdentObj(474, s, g);
                ident.setMiscID(0);
                SimpleBlackBoxObj fillBBIF = new SimpleBlackBoxObj(m_Perspective, ident, false);
                fillBBIF.setTransparentFillColor(true);
                new MarkerObj(m_Detectiv, ident, markerShape, pt, markerWidth, markerHeight, fillBBIF, null, true, true, depthWidth, depthHeight, m_nDepthAngle, false);
            }
        }

    }

    /**
     * Gives each series the sum of its absolute values as Pareto maximum and its smallest absolute
     * value as minimum, and passes both to the axis. For example, 5, -3 and 2 give max 10 and min
     * 2. With no groups the max is 0 and the min is Double.MAX_VALUE. It also reallocates the
     * threshold arrays, which resets earlier threshold results.
     */
    protected void calcParetoMax(RelativeAxisObj yAxis, AxisTemplate whichY)
    {
        double fPos = 0.0D;
        double fNeg = 0.0D;
        double fMaxAbs = Double.MAX_VALUE;
        SeriesEnumerator senumeration = getResetSeriesEnumerator();
        GroupsEnumerator genumeration = getResetGroupsEnumerator();
        m_fMaxParetoActuals = new double[m_nTotalSeries];
        m_fMinParetoActuals = new double[m_nTotalSeries];
        m_nThreshold = new int[m_nTotalSeries];
        m_fThresholdValue = new double[m_nTotalSeries];
        for(senumeration.reset(); senumeration.hasMoreElements();)
        {
            double fTemp = 0.0D;
            double fTempMin = Double.MAX_VALUE;
            int s = senumeration.nextSeries();
            PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
            m_fMaxParetoActuals[s] = 0.0D;
            m_fMinParetoActuals[s] = Double.MAX_VALUE;
            for(genumeration.reset(); genumeration.hasMoreElements();)
            {
                int g = genumeration.nextGroup();
                PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
                DatumObj datum = getDataValue(s, g, DataItem.DI_GENERAL);
                double value = datum.m_fValue;
                fTemp += Math.abs(value);
                m_fMaxParetoActuals[s] = fTemp;
                if(Math.abs(value) < fTempMin)
                {
                    fTempMin = Math.abs(value);
                    m_fMinParetoActuals[s] = fTempMin;
                }
            }

            yAxis.setParetoSeriesMaximum(s, m_fMaxParetoActuals[s]);
            yAxis.setParetoSeriesMinimum(s, m_fMinParetoActuals[s]);
        }

    }

    /**
     * For each series the threshold sits the chosen fraction of the way from the first Pareto
     * value to the last: first 5, last 10 and fraction 0.8 give 9. The first group whose running
     * absolute total exceeds it becomes the threshold group. If no group exceeds it, both entries
     * stay 0 from the allocation in calcParetoMax.
     */
    protected void findThresholdValues()
    {
        SeriesEnumerator senumeration = getResetSeriesEnumerator();
        GroupsEnumerator genumeration = getResetGroupsEnumerator();
        double fThresh = m_fThreshholdPercent;
        for(senumeration.reset(); senumeration.hasMoreElements();)
        {
            double fRunningTotal = 0.0D;
            int s = senumeration.nextSeries();
            // Reads index m_nTotalGroups - 1, so at least one group is required.
            double fRealThresh = m_fParetoYCoords[s][0] + (m_fParetoYCoords[s][m_nTotalGroups - 1] - m_fParetoYCoords[s][0]) * fThresh;
            for(genumeration.reset(); genumeration.hasMoreElements();)
            {
                int g = genumeration.nextGroup();
                DatumObj datum = getDataValue(s, g, DataItem.DI_GENERAL);
                double value = datum.m_fValue;
                fRunningTotal += Math.abs(value);
                if(fRunningTotal > fRealThresh)
                {
                    m_nThreshold[s] = g;
                    m_fThresholdValue[s] = fRealThresh;
                    if(m_bDebugPrint)
                        System.out.println(" value " + fRealThresh + " for series " + s + "  " + m_nParetoCoordsVC[s][g - 1]);
                    break;
                }
            }

        }

    }

    /**
     * Splits the frame at the threshold: the right rectangle starts at the interpolated threshold
     * x and the left rectangle takes the remaining width. Both are stored on the perspective, and
     * the Pareto frame then draws its sections and major grids. Nothing happens when the series
     * has no axis or the fraction is 1.0 or more.
     */
    protected void makeRects()
    {
        Rectangle frameRect = m_Perspective.getRect(m_Perspective.getFrame());
        Rectangle rect1 = new Rectangle(frameRect);
        Rectangle rect2 = new Rectangle(frameRect);
        int groupWidthCoord = frameRect.width / m_nGroups;
        int s = m_Perspective.getDisplayParetoSeries();
        int nGroup = m_nThreshold[s];
        if(m_bDebugPrint)
            System.out.println(" value " + m_nParetoYCoordsVC[s][0] + " for series " + s + "  " + m_fThresholdValue[s] + " " + m_nParetoYCoordsVC[s][1] + " group " + nGroup);
        RelativeAxisObj yAxis = whichAxisForSeries(s, null);
        if(yAxis == null)
            return;
        // calcThresholdXPos does not read its first argument, so the split position depends only
        // on m_fThresholdValue and the threshold group.
        int currentCoord = (int)yAxis.getValueCoord(m_fMaxParetoActuals[s] * m_fThreshholdPercent);
        if(m_fThreshholdPercent < 1.0D)
        {
            rect2.x = (int)calcThresholdXPos(currentCoord, s, nGroup) + m_barThickCoord / 2 + m_nConverge;
            rect2.y = frameRect.y;
            rect2.height = frameRect.height;
            // For example, a frame at x 0 with width 800 and a split at 500 gives the right part
            // width 300 and the left part width 500, so the two meet at 500.
            int adjust = Math.abs(frameRect.x) + rect2.x;
            rect2.width = frameRect.width - adjust;
            m_Perspective.setRect(m_Perspective.getParetoChartFrame2(), rect2);
            rect1.x = frameRect.x;
            rect1.y = frameRect.y;
            rect1.height = frameRect.height;
            rect1.width = frameRect.width - rect2.width;
            m_Perspective.setRect(m_Perspective.getParetoChartFrame1(), rect1);
            ((ParetoFrameObj)m_Frame).drawFrameSections();
            ((ParetoFrameObj)m_Frame).drawMajorGrids(m_O1Axis, AxisTemplate.X1_AXIS);
            ((ParetoFrameObj)m_Frame).drawMajorGrids(m_Y1Axis, AxisTemplate.Y1_AXIS);
        }
    }

    public boolean wantLegend()
    {
        return false;
    }

    /**
     * makeRects casts m_Frame to ParetoFrameObj, so this frame type is required for threshold
     * splitting.
     */
    public void createFrame()
    {
        m_Frame = new ParetoFrameObj(m_Perspective);
    }

    /**
     * Linearly interpolates the fractional group index where the Pareto values reach
     * m_fThresholdValue, using group g and g-1, or g+1 when g is 0. For example, 90 at group 3, 70
     * at group 2 and threshold 80 give slope 20, intercept 30 and fraction 2.5. With width 800
     * over 8 groups this is frame x + 250, plus half a bar (a full bar when
     * m_bParetoPlotFromLeft).
     */
    private double calcThresholdXPos(int YVD, int s, int g)
    {
        Rectangle frameRect = m_Perspective.getRect(m_Perspective.getFrame());
        int groupWidthCoord = frameRect.width / m_nGroups;
        int barHalf = m_barThickCoord / 2;
        int otherGroup = 0;
        if(g > 0)
            otherGroup = g - 1;
        else
            otherGroup = g + 1;
        // linear interpolation of the fractional group index where the curve reaches the threshold
        double x2 = otherGroup;
        double x1 = g;
        double y1 = m_fParetoYCoords[s][g];
        double y2 = m_fParetoYCoords[s][otherGroup];
        double slope = (y1 - y2) / (x1 - x2);
        double groupNumberFrac = (m_fThresholdValue[s] - (y1 - x1 * slope)) / slope;
        double xVD = frameRect.x + groupWidthCoord * groupNumberFrac;
        if(m_bDebugPrint)
            System.out.println(" Group No  " + groupNumberFrac);
        if(m_bDebugPrint)
            System.out.println("xVD = " + xVD);
        if(m_bParetoPlotFromLeft)
            barHalf = m_barThickCoord;
        return xVD + barHalf;
    }

    /**
     * These constants match literal values used in the drawing code: 12 is the back-wall divisor
     * in drawOneLineRiser, and 1.0, 0.8, 0.6 and 0.4 are the shade factors.
     */
    public static final double DEPTH_FACTOR = 12D;
    public static final double UNSHADED = 1.0D;
    public static final double SHADING_FRONT = 1.0D;
    public static final double SHADING_TOP = 0.80000000000000004D;
    public static final double SHADING_SIDE = 0.59999999999999998D;
    public static final double SHADING_BOTTOM = 0.40000000000000002D;
    public static final boolean DRAW_NEG_SERIES = true;
    public static final boolean DRAW_POS_SERIES = false;
    /**
     * Set in copyParams and read by wantRisersFromZero.
     */
    boolean m_bFromZero;
    boolean m_bBipolar;
    boolean m_bDualY;
    int m_nLineThick;
    /**
     * Indexed by series and allocated in calc only when depth is wanted. front minus back is the
     * extrusion vector for bars and ribbons.
     */
    Point m_seriesBackOffsets[];
    Point m_seriesFrontOffsets[];
    /**
     * Threshold as a fraction of the distance from the first to the last Pareto value, derived
     * from the perspective percent in calc.
     */
    double m_fThreshholdPercent;
    /**
     * When true, calcThresholdXPos adds a full bar thickness instead of half.
     */
    public boolean m_bParetoPlotFromLeft;
    /**
     * Public, but calc overwrites it from the perspective's display threshold on every pass.
     */
    public boolean m_bParetoThresholdEnabled;
    /**
     * Re-armed by calc and cleared after drawOneLineRiser draws the crossing band.
     */
    boolean m_bFirstPassWithDepth;
    /**
     * Enables console output in findThresholdValues, makeRects and calcThresholdXPos.
     */
    public boolean m_bDebugPrint;
    int m_nConverge;
    /**
     * Per series, the first group whose running absolute total exceeds the threshold. It is
     * allocated in calcParetoMax and filled by findThresholdValues.
     */
    int m_nThreshold[];
    /**
     * Per series, the threshold in Pareto value units. It is compared with m_fParetoYCoords to
     * choose colours and mapped through the axis for the crossing point.
     */
    double m_fThresholdValue[];
}
