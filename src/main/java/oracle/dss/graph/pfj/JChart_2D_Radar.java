/*
 * Lays out a two-dimensional radar chart after the shared circular calculation: calc either
 * connects and marks the data points or draws risers, depending on the base type, then adds
 * transparent markers and data labels. Labels are handled in two passes over the same series and
 * group enumerators. The first gathers the label of every valid cell so that one text style can be
 * autofitted to all of them. The second anchors each label at its point's stored view coordinates.
 * drawLines walks each qualifying series group by group, joins each valid point to the next, and
 * can close the ring back to group 0.
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

/**
  *  This class is for two-dimensional Radar charts.
  */
public class JChart_2D_Radar extends JChart_2D_Circular
{
  //Methods
  public void calc()
  {
    // The shared circular calculation runs before any drawing. The steps below then draw in a
    // fixed order: series first, transparent markers next, and labels last.
    super.calc();

    // draw series
    if (m_nBaseType == 2)
    {
      // lines
      if (m_Perspective.getConnectLineMarkers())
          drawLines(true);

     // markers
     drawMarkers();
    }
    else
      // floor, riser & riser-fill
      drawRisers();

    // transparent marker
    if (m_Perspective.getTransparentMarkers())
      drawTransparentMarkers(2);

    // labels
    drawLabels();
  }

  public boolean wantLegend()
  {
    return true;
  }

  /**
   * No macros are replaced here: arsIndex is ignored and the template is returned exactly as
   * given.
   */
  protected String processDataTextTemplate(String[] arsIndex,
                                           String sTemplate)
  {
    return sTemplate;
  }

  protected void drawLabels()
  {
    SeriesEnumerator series = new SeriesEnumerator(m_Perspective, m_Access, true);
    GroupsEnumerator groups = new GroupsEnumerator(m_Perspective, m_Access, true);
    BlackBoxObj bboxObj = null;
    IdentObj seriesDataTextIdent = m_Perspective.getDataText();

    // use filtered origional data-item count not stacked item count
    int i = m_Access.getDataFormat().getNumDataItems();

    Rectangle rectBound = m_Perspective.getFrameRect(true);

    // Returns before any label work when data text display is off; the enumerators, ident and
    // frame rectangle built above then go unused.
    if (!m_bDataTextDisplay)
      return;

    // The capacity hint is series times groups, the most cells the first pass can visit. For
    // example, 4 series and 6 groups give room for 24 labels.
    Vector DataLabelsSet = new Vector(m_nSeries * m_nGroups);
    do
    {
      if (!series.hasMoreElements())
        break;
      int nSeriesAbs = series.nextSeries();
      PfjAssert.pfjAssert(nSeriesAbs >= 0 && nSeriesAbs < m_nTotalSeries);
      groups.reset();
      do
      {
        if (!groups.hasMoreElements())
          break;
        int nGroupAbs = groups.nextGroup();
        PfjAssert.pfjAssert(nGroupAbs >= 0 && nGroupAbs < m_nTotalGroups);

        // Cells not flagged OK are left out, so autofit measures only labels for points that have
        // data.
        if (!m_dataOK[nSeriesAbs][nGroupAbs])
          continue;

        /* There are three basic labels for a chart:
         *   (1) Data
         *   (2) Categories, etc.
         *   (3) Axes Line, tick, tick mark
         * All the augmented text will be in the top level of the tree and know
         * how to vertically justify. I don't know whether these things will
         * rotate till later on. All the text is inside the hierarchy and can use
         * the same size justification rectangle, color, box, shout lines, etc.
         * but these things can all be done in different ways depending on the
         * nature of the data. Attach them off the root and resolve all of the
         * attributes in the end.
         */

        DataLabelsSet.addElement(m_DataLabel[nSeriesAbs][nGroupAbs]);

      } while (true);

    } while (true);

    // This fixed maximum label size in virtual coordinates is used for autofit and again as the
    // width and height of every label rectangle.
    Dimension maxSizeVC = new Dimension(5000, 1600);

    boolean bAbsSize = m_Perspective.getFontSizeAbsolute(seriesDataTextIdent);
    TextStyleObj tsStyle = new TextStyleObj(m_Perspective.m_fontCache,
                                 m_Perspective.getFontName(seriesDataTextIdent),
                                 m_Perspective.getFontStyle(seriesDataTextIdent),
                                 bAbsSize,
                                 m_Perspective.getFontSize(seriesDataTextIdent),
                                 m_Perspective.getFontSizeVC(seriesDataTextIdent),
                                 m_Perspective.getTextRotation(seriesDataTextIdent),
                                 m_Perspective.getTextJustHoriz(seriesDataTextIdent),
                                 m_Perspective.getTextJustVert(seriesDataTextIdent),
                                 false,
                                 false,
                                 m_Perspective.getTextWrap(seriesDataTextIdent));

    int iPointSize;
    // An absolute font size is converted from destination units to virtual height. Otherwise the
    // size is already held in virtual coordinates and is used as it is.
    if (bAbsSize)
      iPointSize = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(seriesDataTextIdent));
    else
      iPointSize = m_Perspective.getFontSizeVC(seriesDataTextIdent);

    // One TextStyleObj is fitted against the whole collected set, so every data label drawn below
    // shares the same style and size.
    tsStyle.formatAndAutofit(m_Perspective.getGraphicsContext(),
                    m_Perspective,
                    m_Perspective.getAutofit(new IdentObj(260, -3,
                                                              -3)),
                    m_Perspective.getTextAutofitMin(),
                    m_Perspective.getTextAutofitMax(),
                    iPointSize,
                    DataLabelsSet,
                    maxSizeVC,
                    m_Perspective.m_VC);

    // The series enumerator was exhausted by the first pass and must be reset here. The groups
    // enumerator is reset once for each series.
    series.reset();
    do
    {
      if (!series.hasMoreElements())
        break;

      int nSeriesAbs = series.nextSeries();
      PfjAssert.pfjAssert(nSeriesAbs >= 0 && nSeriesAbs < m_nTotalSeries);

      groups.reset();
      do
      {
        if (!groups.hasMoreElements())
          break;

        int nGroupAbs = groups.nextGroup();
        PfjAssert.pfjAssert(nGroupAbs >= 0 && nGroupAbs < m_nTotalGroups);

        // A null label is skipped here even though the first pass collected cells without this
        // check.
        if (!m_dataOK[nSeriesAbs][nGroupAbs] ||
            m_DataLabel[nSeriesAbs][nGroupAbs] == null)
          continue;

        // Each label gets its own BlackBoxObj built from the data-text ident.
        bboxObj = new BlackBoxObj(m_Perspective, seriesDataTextIdent);
        Rectangle rectVC = calcDataValuePosition(nSeriesAbs,
                                                 nGroupAbs,
                                                 maxSizeVC);
        if (rectVC == null)
          continue;
        else
        {
          IdentObj ident = new IdentObj(seriesDataTextIdent.getObjectID(),
                                        nSeriesAbs,
                                        nGroupAbs);
          // Each label is constructed against m_Detectiv and the reference is not kept. The frame
          // rectangle from above is passed as its bounding rectangle.
          new DetLabel(m_Detectiv,
                             ident,
                             m_DataLabel[nSeriesAbs][nGroupAbs],
                             rectVC,
                             tsStyle,
                             bboxObj,
                             false,
                             rectBound);

        }
      } while (true);
    } while (true);
  }

  /**
   * Find out the data value's text label position in view coords and size.
   *
   * @param nSeries int stacked series
   * @param nGroup  int stacked group
   * @param maxSizeVC Dimension of the maximum allowable text size
   *
   * @return Rectangle The text label size and position
   */
  protected Rectangle calcDataValuePosition(int nSeries,
                                            int nGroup,
                                            Dimension maxSizeVC)
  {
    // The rectangle's origin is the point's stored coordinate and its size is always maxSizeVC.
    // For example, a point at (1200, 800) gives Rectangle(1200, 800, 5000, 1600).
    Dimension sizeVC = maxSizeVC;
    int iW = sizeVC.width;
    int iH = sizeVC.height;
    int x = m_numXCoords[nSeries][nGroup];
    int y = m_numYCoords[nSeries][nGroup];

    return new Rectangle(x, y, iW, iH);
  }

  /**
   * Draws one segment between each pair of consecutive valid groups of a series. When godiagonal
   * is true, it adds a final segment from the last group reached back to group 0.
   */
  protected void drawLines(boolean godiagonal)
  {
    SeriesEnumerator series = getResetSeriesEnumerator();
    GroupsEnumerator groups = getResetGroupsEnumerator();

    boolean bDataOK;

    int nGroupStart = 0;
    int nGroupNext;
    int nGroupAbs = 0;

    // This flag becomes true once any series yields a group, and nothing in the loop sets it back
    // to false for later series.
    boolean bGroupsAreValid = false;
    Point ptrStart = null;
    Point ptrNext = null;
    IdentObj seriesIdent = null;
    BlackBoxIF seriesColors = null;

    int nLineWidth = 0;
    int nLineStyle = Perspective.SOLID;

    do
    {
      if (!series.hasMoreElements())
        break;

      int nSeriesAbs = series.nextSeries();
      PfjAssert.pfjAssert(nSeriesAbs >= 0 && nSeriesAbs < m_nTotalSeries);

      // only line series are connected
      if (m_seriesTypes[nSeriesAbs] != 2)
        continue;

      // connect lines for each valid data value in each series
      seriesIdent = new IdentObj(-3, nSeriesAbs);
      // Groups are re-enumerated from the start for every series that passes the series-type test.
      groups.reset();

      if (groups.hasMoreElements())
        bGroupsAreValid = true;

      do
      {
        if (!groups.hasMoreElements())
          break;
        nGroupAbs = groups.nextGroup();
        PfjAssert.pfjAssert(nGroupAbs >= 0 && nGroupAbs < m_nTotalGroups);

        // connect to the next group
        if (groups.hasMoreElements())
        {
          // peekAtNextGroup reads the following group without consuming it, so that group is still
          // visited as the start of the next segment.
          nGroupNext = groups.peekAtNextGroup();
          if (m_Perspective.isTimeAxis())
          {
          int DateFreq = m_Perspective.getDateFrequency();
          // On a time axis with date frequency 3, invalid groups are consumed until a valid one is
          // found. For example, with groups 3, 4 and 5 where 4 is invalid, the segment runs from 3
          // to 5, and 5 becomes the next start.
          if (DateFreq == 3)
          {
            if (!m_dataOK[nSeriesAbs][nGroupNext])
            {
              while(true)
              {
                if (!groups.hasMoreElements() ||
                           m_dataOK[nSeriesAbs][nGroupNext]) break;
                groups.nextGroup();
                nGroupNext = groups.peekAtNextGroup();
              }
            }
          }
          }

          PfjAssert.pfjAssert(nGroupNext >= 0 && nGroupNext < m_nTotalGroups);
          // don't draw lines for null data
          if (!m_dataOK[nSeriesAbs][nGroupAbs] ||
              !m_dataOK[nSeriesAbs][nGroupNext])
            {
            // If either end has no data, no segment is drawn. Without the date skipping above,
            // this leaves a gap in the ring.
            continue;
            }
          // The border color is set to the fill color whenever the fill color is non-null, so the
          // line is drawn in the series fill color.
          seriesColors = assignSeriesColor(nSeriesAbs, nGroupAbs);
          seriesColors.setTransparentBorderColor(false);
          if (seriesColors.getFillColor()!=null)
            seriesColors.setBorderColor(seriesColors.getFillColor());

          ptrStart = getCoords(nSeriesAbs, nGroupAbs);
          ptrNext = getCoords(nSeriesAbs, nGroupNext);

          nLineWidth = m_Perspective.getLineWidth(seriesIdent);
          nLineStyle = m_Perspective.getLineStyle(seriesIdent);

          boolean bDraw = true;

          // When missing-data filling is on and the start cell's value was filled in,
          // drawMissingLineData draws the segment with the configured number of segments. The
          // ordinary line is then suppressed.
          if (m_nFillMissingData != 0)
          {
            bDraw = true;
            bDataOK = m_Access.m_DataStorage.isMissingDataFilledIn(nSeriesAbs,
                nGroupAbs);
            int nNumSegments = m_Perspective.getNumMissingDataSegments();

            if (bDataOK && nNumSegments != 0)
            {
              drawMissingLineData(nNumSegments,
                                  ptrStart,
                                  ptrNext,
                                  nSeriesAbs,
                                  nGroupAbs,
                                  seriesColors,
                                  nLineWidth,
                                  nLineStyle);
              bDraw = false;
            }
          } // if - missing data

          if (bDraw)
          {
              // A series whose fill color is transparent gets no connecting line.
              if (!seriesColors.getTransparentFillColor())
            {
                new DetLine(m_Detectiv,
                          new IdentObj(258, nSeriesAbs, nGroupAbs),
                          ptrStart.x,
                          ptrStart.y,
                          ptrNext.x,
                          ptrNext.y,
                          seriesColors,
                          null,
                          nLineWidth,
                          nLineStyle);
          }
          }
        }
      } while (true);

      // close polygon (all groups in the series)
      if (godiagonal && m_dataOK[nSeriesAbs][0])
      {
         // nGroupAbs still holds the last group visited by the inner loop. The closing segment
         // needs both that group and group index 0 to be valid.
         if (m_dataOK[nSeriesAbs][nGroupAbs] &&
             bGroupsAreValid)
       {
         // The colors, width and style are fetched again, as in the loop above, so the closing
         // segment looks like the other segments.
         ptrStart = getCoords(nSeriesAbs, nGroupAbs);
         ptrNext = getCoords(nSeriesAbs, 0);
         seriesColors = assignSeriesColor(nSeriesAbs, nGroupAbs);
         seriesColors.setTransparentBorderColor(false);
         if (seriesColors.getFillColor()!=null)
            seriesColors.setBorderColor(seriesColors.getFillColor());
         nLineWidth = m_Perspective.getLineWidth(seriesIdent);
         nLineStyle = m_Perspective.getLineStyle(seriesIdent);
          if (!seriesColors.getTransparentFillColor())
           new DetLine(m_Detectiv,
                         new IdentObj(258, nSeriesAbs, nGroupAbs),
                         ptrStart.x,
                         ptrStart.y,
                         ptrNext.x,
                         ptrNext.y,
                         seriesColors,
                         null,
                         nLineWidth,
                         nLineStyle);
       }
      }

    } while (true);
  }

}
