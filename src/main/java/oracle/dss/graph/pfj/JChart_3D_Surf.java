/*
 * Turns a grid of series and group values into a 3D surface for the 3D chart engine.
 * define3DMatrixObjects walks each pair of neighbouring series and groups and, for each cell whose
 * four corners are valid, adds two Model3DSurface faces to m_objectList; the faces meet along the
 * diagonal from (s,g) to (sNext,gNext). Series positions come from m_O2Axis and group positions
 * from m_O1Axis, both placed along the x and z coordinates. m_gt selects which grid lines each
 * face draws. A legend exists only in colour mode 3, and wantLegend reports the same test.
 */
package oracle.dss.graph.pfj;

import java.util.Vector;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.model3d.Model3DFlatFace;
import oracle.dss.graph.pfj.model3d.Model3DSurface;
import oracle.dss.graph.pfj.model3d.Point3d;

/**
 * This class is the 3D Surface specialty of the chart object.
 */
public class JChart_3D_Surf
    extends JChart_3D {
  //*==========================================================================
// Static Members
//*==========================================================================
  final static CategoryIF LOG = Perspective.getInstance("ENGINE.JChart.3D_Surf");

// the first riser of a surface gets its own misc ID
  private final static boolean FIRST_RISER_FOR_ID = true;
  /**
   * Misc ID given to the first face of each cell, so the two triangles of one cell can be told
   * apart.
   */
  static final int FIRST_OFFSET = 100;

  /**
   * Only a spectral legend gets the Y1 axis, and this must happen before m_Legend.calc() so that
   * it is used. Does nothing when createLegend made no legend.
   */
  public void calcLegend() {
    if (m_Legend == null) {
      return;
    }
    // set the Y1 axis
    // this allows the color Y1 axis type to work.
    if (m_Legend.isSpectralLegend()) {
      m_Legend.setY1Axis(m_Y1Axis);
    }

    m_Legend.calc();
  }

  /**
   * Leaves m_Legend unchanged unless m_nEffColorMode is 3, which matches wantLegend.
   */
  public void createLegend() {
    if (m_nEffColorMode == 3) {
      m_Legend =
          new LegendObj(m_Perspective, m_Access, this, true);
    }
  }

  /**
   * The last series and the last group are never the start of a cell, because each cell needs a
   * next neighbour. With S series and G groups this makes at most 2*(S-1)*(G-1) faces.
   */
  public void define3DMatrixObjects() {
    double seriesStart, seriesEnd, groupStart, groupEnd, tempCoord;
    Point3d p3[] = new Point3d[6];

    SeriesEnumerator seriesEnum =
        new SeriesEnumerator(m_Perspective, m_Access, true);
    GroupsEnumerator groupEnum =
        new GroupsEnumerator(m_Perspective, m_Access, true);
    int s, sNext, sC, sCNext;
    int g, gNext, gC, gCNext;

    // The capacity is only a sizing hint. The list is replaced on every call, so faces from an
    // earlier build are dropped.
    m_objectList = new Vector<>(m_nSeries * m_nGroups);

    double baseY = m_Y1Axis.getBaseCoord();

    int i;
    for (i = 0; i < 6; i++) {
      p3[i] = new Point3d(0.0, 0.0, 0.0);
    }

    // Row 0 is always off, and row 1 takes the X, Y and Z grid riser display settings. The same
    // array is passed to every face.
    boolean[][] bDisplayRiser = new boolean[2][3];
    bDisplayRiser[0][0] = false;
    bDisplayRiser[0][1] = false;
    bDisplayRiser[0][2] = false;
    bDisplayRiser[1][0] = m_bGrid3DRiserDisplayX;
    bDisplayRiser[1][1] = m_bGrid3DRiserDisplayY;
    bDisplayRiser[1][2] = m_bGrid3DRiserDisplayZ;

// Variables to define what lines to draw depending on the surface type
    boolean drawXZ = false;
    boolean drawXY = false;

    // Type 12 draws only XY grid lines, 13 draws both XY and XZ, and 14 draws only XZ. Any other
    // value throws before any face is built.
    if (m_gt.equals(12)) {
      drawXY = true;
    }
    else if (m_gt.equals(13)) {
      drawXY = true;
      drawXZ = true;
    }
    else if (m_gt.equals(14)) {
      drawXZ = true;
    }
    else {
      throw new AssertionException("Unknown type of Surface!");
    }

// Find the first and last series and groups
    int firstSeries = seriesEnum.getFirstSeries();
    int lastSeries = seriesEnum.getLastSeries();

    if (seriesEnum.hasMoreElements()) {
      PfjAssert.pfjAssert(firstSeries >= 0 && lastSeries >= 0);
    }

    // The first relative series and group seed the running start and end coordinates.
    sC = seriesEnum.getRelativeSeries(firstSeries);
    PfjAssert.pfjAssert(sC >= 0 && sC < m_nSeries);

    int firstGroup = groupEnum.getFirstGroup();
    int lastGroup = groupEnum.getLastGroup();

    if (groupEnum.hasMoreElements()) {
      PfjAssert.pfjAssert(firstGroup >= 0 && lastGroup >= 0);
    }

    gC = groupEnum.getRelativeGroup(firstGroup);
    PfjAssert.pfjAssert(gC >= 0 && gC < m_nGroups);

    // seriesEnd carries over between series passes. Each pass starts where the previous one ended,
    // and the first pass starts at the first series centre.
    tempCoord = m_O2Axis.getCenterCoord(sC);
    seriesEnd = tempCoord;

// for each series
    while (seriesEnum.hasMoreElements()) {
      s = seriesEnum.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

      if (seriesEnum.hasMoreElements()) {
        sNext = seriesEnum.peekAtNextSeries();
        PfjAssert.pfjAssert(sNext >= 0 && sNext < m_nTotalSeries);

        sCNext = seriesEnum.getRelativeSeries(sNext);
        PfjAssert.pfjAssert(sCNext >= 0 && sCNext < m_nSeries);

        seriesStart = seriesEnd;
        seriesEnd = m_O2Axis.getCenterCoord(sCNext);
        // gC is only set for the first group, so groupEnd goes back to the first group's centre at
        // the start of each series pass.
        tempCoord = m_O1Axis.getCenterCoord(gC);
        groupEnd = tempCoord;

        groupEnum.reset();

// for each group
        while (groupEnum.hasMoreElements()) {
          g = groupEnum.nextGroup();
          PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);

          if (groupEnum.hasMoreElements()) {
            gNext = groupEnum.peekAtNextGroup();
            PfjAssert.pfjAssert(gNext >= 0 && gNext < m_nTotalGroups);

            gCNext = groupEnum.getRelativeGroup(gNext);
            PfjAssert.pfjAssert(gCNext >= 0 && gCNext < m_nGroups);

            // Slides the group window forward. For example, with centres 10, 30 and 50, the cells
            // span 10 to 30 and then 30 to 50.
            groupStart = groupEnd;
            groupEnd = m_O1Axis.getCenterCoord(gCNext);

            boolean dataOK1 = m_dataOK[s][g];
            boolean dataOK2 = m_dataOK[s][gNext];
            boolean dataOK3 = m_dataOK[sNext][g];
            boolean dataOK4 = m_dataOK[sNext][gNext];

            // A cell is built only when all four corners are valid. Otherwise it is skipped whole
            // and logged.
            if (dataOK1 && dataOK2 && dataOK3 && dataOK4) {
              double y00 = m_numYCoords[s][g];
              double y01 = m_numYCoords[sNext][g];
              double y11 = m_numYCoords[sNext][gNext];
              double y10 = m_numYCoords[s][gNext];

              IdentObj obj = new IdentObj(517, s, g);

// Now that we have our coordinate set, define the object
              p3[0].x = p3[3].x =
                  seriesStart;
              p3[1].x = p3[2].x =
                  p3[4].x = p3[5].x =
                  seriesEnd;
              p3[0].z = p3[1].z =
                  p3[3].z = p3[4].z =
                  groupStart;
              p3[2].z = p3[5].z =
                  groupEnd;
              // Points 0 to 2 lie on the base plane and points 3 to 5 sit above them at the corner
              // heights. This first face covers corners (s,g), (sNext,g) and (sNext,gNext).
              p3[0].y = p3[1].y = p3[2].y = baseY;
              p3[3].y = y00;
              p3[4].y = y01;
              p3[5].y = y11;

// With both grid types, the side grid is turned off for an inner block
// (not on the outer edges of the surface)
              boolean cellDrawXZ = drawXZ;
              // When both grid types are on, only cells on the outer rows and columns keep XZ
              // lines. The test uses actual indices, so a cell with s equal to firstSeries keeps
              // them.
              if (drawXY && drawXZ) {
                if ((s > firstSeries) && (s < lastSeries) &&
                    (g > firstGroup) && (g < lastGroup)) {
                  cellDrawXZ = false;
                }
              }

              // The true final argument marks this face as the first of the cell.
              Model3DFlatFace theObj = defineRiserObject(seriesEnum, groupEnum,
                  obj, p3, bDisplayRiser, true, drawXY, cellDrawXZ, true);
              if (theObj != null) {
                m_objectList.addElement(theObj);
              }

              // Reuses the same p3 array after the first face is defined. Moving point 1 and point
              // 4 to (seriesStart, groupEnd) turns the face into the triangle (s,g), (s,gNext),
              // (sNext,gNext).
              p3[1].x = p3[4].x = seriesStart;
              p3[1].z = p3[4].z = groupEnd;
              p3[4].y = y10;

              theObj = defineRiserObject(seriesEnum, groupEnum, obj, p3,
                  bDisplayRiser, false, drawXY, cellDrawXZ);
              if (theObj != null) {
                m_objectList.addElement(theObj);
              }
            }
            else {
              LOG.info("Data NOT OK: s = " + s + " g = " + g);
              LOG.info("  m_dataOK[s][g]  = " + dataOK1 +
                  " m_dataOK[s][gNext] = " + dataOK2);
              LOG.info("  m_dataOK[sNext][g]  = " + dataOK3 +
                  " m_dataOK[sNext][gNext] = " + dataOK4);

            }
          }
        }
      }
    }
  }

  /**
   * Copies obj so that setting the misc ID does not change the caller's IdentObj. The surface is
   * given its grids through calcGrids before it is returned.
   */
  public Model3DFlatFace defineRiserObject(SeriesEnumerator seriesEnum,
                                           GroupsEnumerator groupEnum,
                                           IdentObj obj,
                                           Point3d p3[],
                                           boolean bDisplayRiser[][],
                                           boolean bUsePlane1,
                                           boolean bDrawXY,
                                           boolean bDrawXZ,
                                           boolean bFirstObjectInSurface) {

    IdentObj idObj = new IdentObj(obj);

    if (bFirstObjectInSurface) {

      if (FIRST_RISER_FOR_ID) {
        idObj.setMiscID(FIRST_OFFSET);
      }
    }

    Model3DSurface theObj = new Model3DSurface(
        this, idObj, null, p3, bDrawXZ, bDrawXY,
        seriesEnum, groupEnum, bDisplayRiser, bUsePlane1,
        m_bColorAutoshading);

    theObj.calcGrids();
    return theObj;

  }

  /**
   * Same as the nine-argument form, but the face never gets the FIRST_OFFSET misc ID.
   */
  public Model3DFlatFace defineRiserObject(SeriesEnumerator seriesEnum,
                                           GroupsEnumerator groupEnum,
                                           IdentObj obj,
                                           Point3d p3[],
                                           boolean bDisplayRiser[][],
                                           boolean bUsePlane1,
                                           boolean bDrawXY,
                                           boolean bDrawXZ) {
// by default, do not do the special ID override
    return defineRiserObject(seriesEnum, groupEnum, obj, p3, bDisplayRiser,
        bUsePlane1, bDrawXY, bDrawXZ, false);
  }

  /**
   * Returns the largest valid y coordinate among the four corners of the cell that starts at
   * (s,g). A missing next series or group is shown by -1. The result starts at 0, so it is never
   * below 0 and is 0 when no corner is valid.
   */
  protected int getYCoordForHeight(int s, int g) {
    SeriesEnumerator seriesEnum =
        new SeriesEnumerator(m_Perspective, m_Access, true);
    GroupsEnumerator groupEnum =
        new GroupsEnumerator(m_Perspective, m_Access, true);

    // Using s and g as the current series and group index, find the
    // next group and series
    int yHeightVal;

    // This surface is drawn to the full height of any of the
    // points around it.
    int nextS = seriesEnum.peekAtSeriesAfter(s);
    int nextG = groupEnum.peekAtGroupAfter(g);

    yHeightVal = 0;

    // use the heights at the three corners.
    if (m_dataOK[s][g]) {
      yHeightVal = m_numYCoords[s][g];
    }
    if ((nextS != -1) && (m_dataOK[nextS][g])) {
      if (m_numYCoords[nextS][g] > yHeightVal) {
        yHeightVal = m_numYCoords[nextS][g];
      }
    }
    if ((nextG != -1) && (m_dataOK[s][nextG])) {
      if (m_numYCoords[s][nextG] > yHeightVal) {
        yHeightVal = m_numYCoords[s][nextG];
      }
    }
    // Also compare with the point diagonal from this one
    if ((nextS != -1) && (nextG != -1) && (m_dataOK[nextS][nextG])) {
      if (m_numYCoords[nextS][nextG] > yHeightVal) {
        yHeightVal = m_numYCoords[nextS][nextG];
      }
    }

    // For example, with corner values 40, 55 and 30 and one invalid corner, the method returns 55.
    return yHeightVal;
  }

  /**
   * True only in colour mode 3, the same test createLegend uses.
   */
  public boolean wantLegend() {
    return (m_nEffColorMode == 3);
  }


}
