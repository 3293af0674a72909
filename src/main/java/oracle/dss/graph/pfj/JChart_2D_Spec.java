package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * This class is the 2D spectrum impl of an abstract chart object.
 */

public class JChart_2D_Spec extends JChart_2D_Standard {

    /*==========================================================================
     * Data Members
     *==========================================================================*/
    protected RelativeAxisObj m_O2Axis;

    /*==========================================================================
     * Object Methods
     *==========================================================================*/

    /**
     * Calculate itself and draw.
     * This overrides the method in JChart_2D_Standard to add spectral
     * marker and data value drawing.
     */
    public void calc() {
        // The marker code reads m_Frame and m_Y1Axis, so it runs only after the standard
        // calculation. Data values are drawn after the markers, and only when data text display is
        // on.
        super.calc();
        drawSpectralMarkers();
        if (m_bDataTextDisplay) {
            drawDataValues();
        }
    }

    /**
     * Calculates the position of a data value.
     */
    protected Rectangle calcDataValuePosition(int nActualS, int nActualG, Dimension sizeDV) {
        // Get the back wall area
        Rectangle rBackWall = m_Frame.getBackWallBounds();
        final int cxDV = sizeDV.width;
        final int cyDV = sizeDV.height;

        // Calculate the group and series width/height
        final double dblGroupWidth = ((double) rBackWall.width / (double) m_nGroups);
        // Each group gets a column and each series a row. For example, a back wall 400 wide with 4
        // groups gives columns 100 wide.
        final double dblSeriesHeight = ((double) rBackWall.height / (double) m_nSeries);

        // Calculate the relative series and groups
        int nRelS = new SeriesEnumerator(m_Perspective, m_Access, true).getRelativeSeries(nActualS);
        // Cells are placed by relative position among the enumerated series and groups, not by the
        // actual index passed in.
        int nRelG = new GroupsEnumerator(m_Perspective, m_Access, true).getRelativeGroup(nActualG);

        // Calculate the barX and barY values
        double barX = (double) rBackWall.x + nRelG * dblGroupWidth;
        // Series rows stack upward from the bottom of the back wall, so relative series 0 is the
        // bottom row. For example, y=10, height=300, 3 series, nRelS=0: 10+300-100 = 210.
        double barY = ((double) rBackWall.y +
                                rBackWall.height -
                                (nRelS + 1) * dblSeriesHeight);
        // Now barY and barX now specifies the top left corner of the rectangle.
        // Calculate the position of the data value.
        double barCX = barX + (dblGroupWidth / 2.0);
        double barCY = barY + (dblSeriesHeight / 2.0);

        // The label box is centred on the cell and truncated to int. For example, a centre of 150
        // with a width of 41 gives x = 129.5, which becomes 129.
        return new Rectangle((int) (barCX - (cxDV / 2.0)),
                             (int) (barCY - (cyDV / 2.0)),
                             cxDV,
                             cyDV);
    }


    /**
     * Calculate the associated Legend object.
     */
    public void calcLegend() {
        // With no legend there is nothing to calculate.
        if (m_Legend == null) return;

        // set the Y1 axis
        // this allows the color Y1 axis type to work.
        if (m_Legend.isSpectralLegend()) {
            // This has to happen before m_Legend.calc() so the spectral legend can use the same
            // axis as the markers.
            m_Legend.setY1Axis(m_Y1Axis);
        }

        m_Legend.calc();
    }

    /**
     * Create the three axes for spectrum.
     */

    protected void createAxes() {
        // define member variables
        int nSpare = 2;
        int nXLabels = 1;
        boolean bReversed = false;
        boolean bAlign = true;
        // This is the inverse of the perspective's Y1 descending setting.
        boolean bDescending = !m_Perspective.getY1AxisDescending();
        // Zero is never forced onto a log-scaled axis, because a log scale cannot show zero.
        boolean bIncludeZero = m_Perspective.getY1MustIncludeZero() && !m_Perspective.getY1LogScale();
        boolean bStrictRoundOff = false;
        int yIncrLines = 0;
        int yDecrLines = 100;

        // Create the axes
        // X axis
        m_O1Axis = new Axis2DObj(m_Perspective, m_Access,
                                 AxisTemplate.O1_AXIS,
                                 7,
                                 bReversed,
                                 bAlign);
        if (m_O1Axis != null) m_O1Axis.calc();

        // This axis is not visible.
        m_O2Axis = new Axis2DObj(m_Perspective, m_Access,
                                 AxisTemplate.O2_AXIS,
                                 8,
                                 !bReversed,
                                 !bAlign);
        // This axis is built with the opposite reversed and align flags from the O1 axis.
        if (m_O2Axis != null) m_O2Axis.calc();

        // Y1 axis
        MinMaxObj limits = findLimits(0, nXLabels, bIncludeZero, null);
        // The marker colours come from a value's relative position on this axis, so its limits set
        // the colour range.
        m_Y1Axis = new Axis2DObj(m_Perspective, m_Access,
                                 AxisTemplate.Y1_AXIS,
                                 limits,
                                 bReversed,
                                 bDescending,
                                 yIncrLines,
                                 yDecrLines,
                                 bStrictRoundOff);
        if (m_Y1Axis != null) m_Y1Axis.calc();
    }

    /**
     * Create the frame object.
     */
    public void createFrame() {
        m_Frame = new FrameObj(m_Perspective, true);
    }

    /**
     * Create the associated Legend object.
     */
    public void createLegend() {
        m_Legend =
                new LegendObj(m_Perspective, m_Access, this, true);
    }

    /**
     * Draw the data as a series of spectral markers.
     */
    public void drawSpectralMarkers() {
        // These start at -1 until the first series and group are read.
        int s = -1, g = -1;         // series/groups identification
        int sC = 0, gC = 0;         // relative series/groups position
        SeriesEnumerator seriesEnum =
                new SeriesEnumerator(m_Perspective, m_Access, true);
        GroupsEnumerator groupEnum =
                new GroupsEnumerator(m_Perspective, m_Access, true);

        // obtain the backwall Rect
        Rectangle rBack;
        rBack = m_Frame.getBackWallBounds();      // place information

        // Initialize spatial values and quality flags.
        int nMarkTemplate = m_Perspective.getMarkerShape(m_Perspective.getSpectralMarker());

        // Now, iterate through the frame dimensions.
        if (m_nSeries == 0 || m_nGroups == 0)
            return;
        // The zero check above keeps these divisions finite. For example, a 300-high wall with 3
        // series gives rows 100 high.
        final double groupWidth = ((double) rBack.width / m_nGroups);
        final double seriesHeight = ((double) rBack.height / m_nSeries);

        // Every visible series row is paired with every visible group column. groupEnum is shared
        // between series, so it is reset before each inner pass.
        while (seriesEnum.hasMoreElements()) {     // series loop
            // set s to next series
            s = seriesEnum.nextSeries();
            PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

            // compute series position
            sC = seriesEnum.getRelativeSeries(s);
            PfjAssert.pfjAssert(sC >= 0 && sC < m_nSeries);

            // reset the group position
            groupEnum.reset();

            while (groupEnum.hasMoreElements()) {  // group loop
                // set g to next group
                g = groupEnum.nextGroup();
                PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);

                // compute group position
                gC = groupEnum.getRelativeGroup(g);
                PfjAssert.pfjAssert(gC >= 0 && gC < m_nGroups);

                // proceed with marker if data point is valid
                if (m_dataOK[s][g]) {

                    // set the series value and identification for appearance determination
                    double dblDataVal = getQuantizedDataValue(s, g);
                    IdentObj detectiv = new IdentObj(330, s, g);
                    // The appearance is chosen from the quantized value's relative position on the
                    // Y1 axis, not from the raw value.
                    BlackBoxIF theBlackBox = getBlackBox(detectiv, m_Y1Axis.getValueRelCoord(dblDataVal));

                    // Calculate the item's position
                    double barLeft = ((double) rBack.x +
                            (gC * groupWidth));
                    // This uses the same bottom-up row layout as calcDataValuePosition, so data
                    // values land on their markers.
                    double barTop = ((double) rBack.y +
                            rBack.height -
                            ((sC + 1) * seriesHeight));
                    // Now barTop and barLeft now specifies the top left corner of the bar.
                    if (nMarkTemplate == 0) {
                        // Marker shape 0 fills the whole cell with a rectangle instead of drawing
                        // a marker.
                        new DetRect(m_Detectiv,              // Detectiv base object (for handles)
                                detectiv,                // identification
                                (int) barLeft,
                                (int) barTop,        // top left corner
                                (int) groupWidth,
                                (int) seriesHeight,  // dimensions of rectangle
                                theBlackBox,         // BlackBoxIF of composite
                                false,               // pop-on (true)/pop-off (false)
                                true);
                    } else {
                        // Use a marker
                        MarkerTemplate theMT = m_Perspective.getMarkerTemplate(nMarkTemplate);

                        // set the current perspective according to the markers' quality then do the actual drawing
                        Point center = new Point((int) (barLeft + (groupWidth / 2.0)), (int) (barTop + (seriesHeight / 2.0)));
                        // Set the sizes.
                        int nDefaultSize = 1800;
                        // This converts pixel cell size to virtual marker size. For example, a
                        // 90-pixel column gives 90*100/1800 = 5. Cells under 18 pixels give 0.
                        int nVirtWidth = (int)(groupWidth * 100.0/ nDefaultSize);
                        int nVirtHeight = (int)(seriesHeight * 100.0/ nDefaultSize);
                                    
                        // make virtual sizes square if required
                        if (m_bSquareMarkers) {
                            double  dblWidth = m_Perspective.m_VC.virtToDestWidth((double)nVirtWidth);
                            double  dblHeight = m_Perspective.m_VC.virtToDestHeight((double)nVirtHeight);
                            if (dblWidth > dblHeight) {
                                // The longer side is shrunk to the shorter side's destination
                                // length. For example, width 20, height 10 and nVirtWidth 8 give
                                // 4.
                                nVirtWidth = (int)(dblHeight*nVirtWidth/dblWidth);
                            } else {
                                nVirtHeight = (int)(dblWidth*nVirtHeight/dblHeight);
                            }
                        }
                                    
                        // The marker is clipped to m_rClip.
                        new MarkerObj(m_Detectiv,               // Detectiv base object
                                detectiv,                 // Identification object
                                theMT,                   // draw it
                                center,                  // center of the marker
                                nVirtWidth,              // virtual size of the marker 
                                nVirtHeight,
                                theBlackBox,             // BlackBoxIF of composite
                                m_rClip,                 // clipping bounds
                                false);                  // pop-on (true) or pop-off (false)
                    }
                } // if dataOK
            } // for groups
        } // for series
    } // drawSpectralMarkers()

    /**
     * Gets the coordinates for a particular series/group location.
     */
    protected Point getCoords(int nActualS, int nActualG) {
        // obtain the backwall Rect
        Rectangle rBack = m_Frame.getBackWallBounds();

        // Initialize spatial values and quality flags.
        final double seriesWidth = (double) rBack.height / m_nSeries;
        // Like the marker layout, this puts groups along x and series rows bottom-up along y. It
        // converts the actual indices to relative positions.
        final double groupHeight = (double) rBack.width / m_nGroups;
        int nRelS = new SeriesEnumerator(m_Perspective, m_Access, true).getRelativeSeries(nActualS);
        int nRelG = new GroupsEnumerator(m_Perspective, m_Access, true).getRelativeGroup(nActualG);

        // Adding 0.5 gives the centre of the cell. For example, x=0, width 300, 3 groups and
        // relative group 1 give 150.
        double cell_X = (rBack.x + ((nRelG + 0.5) * groupHeight));
        double cell_Y = (rBack.y + rBack.height - ((nRelS + 0.5) * seriesWidth));

        return new Point((int) cell_X, (int) cell_Y);
    } // getCoords()


    /**
     * Override from JChart_2D_Standard to prevent ever
     * using the template.
     */
    protected String processDataTextTemplate(String[] args, String pszLabel) {
        // The label is always returned unchanged and args are ignored, so no template is ever
        // applied.
        return pszLabel;
    }

    /**
     * Forces classes to release all their references.
     */
    public void releaseReferences() {
        // Release the O2 axis first, then let super release its references
        if(m_O2Axis != null) {
            // The null check covers the case where createAxes never ran. The O2 axis is released
            // before the superclass releases its own references.
            m_O2Axis.releaseReferences();
        }
        super.releaseReferences();
    }
} // JChart_2D_Spec
