package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

/**
  *  This class is for two-dimensional Polar charts.
  */
public class JChart_2D_Polar extends JChart_2D_Circular
{
  // Methods
  public void calc()
  {
    // The base calculation runs first so the marker and label drawing below work from the state it
    // leaves behind.
    super.calc();

    // Markers
    if (m_nDepthRadius > 0)
      drawAllMarkersWithDepth(false);
    else
      drawMarkers();

    // labels
    drawLabels();
  }

  public boolean wantLegend()
  {
    return true;
  }

  protected String processDataTextTemplate(String[] arsIndex,
                                           String sTemplate)
  {
    // arsIndex must hold at least two entries: index 0 fills "[X]" and index 1 fills "[Y]". A
    // shorter array throws ArrayIndexOutOfBoundsException.
    sTemplate = ReplaceMacro(sTemplate, "[X]", arsIndex[0]);
    Perspective perspective1 = m_Perspective;
    sTemplate = ReplaceMacro(sTemplate, "[Y]", arsIndex[1]);
    return sTemplate;
  }

  /**
   * Each value getter returns the datum only when it is flagged OK; otherwise it throws
   * AssertionException, so callers must catch it or check validity first.
   */
  public double getLabelXValue(int nSeries, int nGroup) throws AssertionException
  {
    DatumObj datumObj = getDataValue(nSeries, nGroup, DataItem.DI_XY_LBL_X);
    if (datumObj.m_bOK)
        return datumObj.m_fValue;
    else
      throw new AssertionException();
  }

  public double getLabelYValue(int nSeries, int nGroup) throws AssertionException
  {
    DatumObj datumObj = getDataValue(nSeries, nGroup, DataItem.DI_XY_LBL_Y);
    if (datumObj.m_bOK)
        return datumObj.m_fValue;
    else
      throw new AssertionException();
  }

  public double getXValue(int nSeries, int nGroup) throws AssertionException
  {
    DatumObj datumObj = getDataValue(nSeries, nGroup, DataItem.DI_XY_X);
    if (datumObj.m_bOK)
      return datumObj.m_fValue;
    else
      throw new AssertionException();
  }

   public double getXYZ_XValue(int nSeries, int nGroup) throws AssertionException
   {
    DatumObj datumObj = getDataValue(nSeries, nGroup, DataItem.DI_XYZ_X);
    if (datumObj.m_bOK)
      return datumObj.m_fValue;
    else
      throw new AssertionException();
  }

   public double getXYZ_YValue(int nSeries, int nGroup) throws AssertionException
   {
    DatumObj datumObj = getDataValue(nSeries, nGroup, DataItem.DI_XYZ_Y);
    if (datumObj.m_bOK)
      return datumObj.m_fValue;
    else
      throw new AssertionException();
  }

  public double getXYZ_ZValue(int nSeries, int nGroup) throws AssertionException
  {
    DatumObj datumObj = getDataValue(nSeries, nGroup, DataItem.DI_XYZ_Z);
    if (datumObj.m_bOK)
      return datumObj.m_fValue;
    else
      throw new AssertionException();
  }

  public double getYValue(int nSeries, int nGroup) throws AssertionException
  {
    DatumObj datumObj = getDataValue(nSeries, nGroup, DataItem.DI_XY_Y);
    if (datumObj.m_bOK)
      return datumObj.m_fValue;
    else
      throw new AssertionException();
  }

  /**
   * Labels are handled in two passes. The first pass collects every valid label so that one shared
   * text style can be autofit across all of them. The second pass places each label with that
   * style.
   */
  protected void drawLabels()
  {
    SeriesEnumerator series = new SeriesEnumerator(m_Perspective, m_Access, true);
    GroupsEnumerator groups = new GroupsEnumerator(m_Perspective, m_Access, true);
    BlackBoxObj bboxObj = null;
    IdentObj seriesDataTextIdent = m_Perspective.getDataText();

    // use filtered origional data-item count not stacked item count
    int i = m_Access.getDataFormat().getNumDataItems();

    Rectangle rectBound = m_Perspective.getFrameRect(true);

    // The enumerators and the frame bounds are built before this check, so a disabled data-text
    // display returns with nothing drawn.
    if (!m_bDataTextDisplay)
      return;

    // The capacity is only a hint. Labels are added without a null check here; the placement pass
    // skips null labels.
    Vector DataLabelsSet = new Vector(m_nSeries * m_nGroups);
    do
    {
      if (!series.hasMoreElements())
        break;
      int nSeriesAbs = series.nextSeries();
      PfjAssert.pfjAssert(nSeriesAbs >= 0 && nSeriesAbs < m_nTotalSeries);
      // The group enumerator is exhausted by the previous series, so it is reset for each series.
      groups.reset();
      do
      {
        if (!groups.hasMoreElements())
          break;
        int nGroupAbs = groups.nextGroup();
        PfjAssert.pfjAssert(nGroupAbs >= 0 && nGroupAbs < m_nTotalGroups);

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

    // A fixed maximum label box in virtual coordinates. It is the limit for autofit and also the
    // size of every placed label rectangle.
    Dimension maxSizeVC = new Dimension(5000, 1600);

    boolean bAbsSize = m_Perspective.getFontSizeAbsolute(seriesDataTextIdent);
    // Horizontal justification is passed as 0 here rather than read from the data-text settings.
    TextStyleObj tsStyle = new TextStyleObj(m_Perspective.m_fontCache,
                                 m_Perspective.getFontName(seriesDataTextIdent),
                                 m_Perspective.getFontStyle(seriesDataTextIdent),
                                 bAbsSize,
                                 m_Perspective.getFontSize(seriesDataTextIdent),
                                 m_Perspective.getFontSizeVC(seriesDataTextIdent),
                                 m_Perspective.getTextRotation(seriesDataTextIdent),
                                 0,
                                 m_Perspective.getTextJustVert(seriesDataTextIdent),
                                 false,
                                 false,
                                 m_Perspective.getTextWrap(seriesDataTextIdent));

    // Autofit needs the size in virtual units. An absolute font size is converted from destination
    // height; otherwise the stored virtual size is used directly.
    int iPointSize;
    if (bAbsSize)
      iPointSize = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(seriesDataTextIdent));
    else
      iPointSize = m_Perspective.getFontSizeVC(seriesDataTextIdent);

    // This must run before placement, because the same tsStyle object is handed to every DetLabel
    // below.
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

    // The series enumerator was consumed by the collection pass and must be rewound before
    // placement.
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

        if (!m_dataOK[nSeriesAbs][nGroupAbs] ||
            m_DataLabel[nSeriesAbs][nGroupAbs] == null)
          continue;

        // Each label gets its own black box; none is shared between labels.
        bboxObj = new BlackBoxObj(m_Perspective, seriesDataTextIdent);
        Rectangle rectVC = calcDataValuePosition(nSeriesAbs,
                                                 nGroupAbs,
                                                 maxSizeVC);
        // A null position skips only this label. This class never returns null, but an override
        // may.
        if (rectVC == null)
          continue;
        else
        {
          IdentObj ident = new IdentObj(seriesDataTextIdent.getObjectID(),
                                        nSeriesAbs,
                                        nGroupAbs);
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
    // The origin is the point's stored coordinate and the size is always the full maximum. For
    // example, a point at (120, 340) with a 5000x1600 maximum gives Rectangle(120, 340, 5000,
    // 1600).
    Dimension sizeVC = maxSizeVC;
    int iW = sizeVC.width;
    int iH = sizeVC.height;
    int x = m_numXCoords[nSeries][nGroup];
    int y = m_numYCoords[nSeries][nGroup];

    return new Rectangle(x, y, iW, iH);
  }
}
