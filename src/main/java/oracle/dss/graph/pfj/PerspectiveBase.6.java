package oracle.dss.graph.pfj;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * Panel exposing graph properties as get/set pairs. Most properties have three forms: a
 * default-level one, an IdentObj one, and an int one that wraps the int as an object ID. Setters
 * store through putToLookAndRepaint.
 */
public class PerspectiveBase extends JPanel
 {

  public void setRect(int iId, Rectangle rNew)
    {
      setRect(new IdentObj(iId), rNew);
    }

  public double getScaleMax()
    {
      // The cast and unboxing assume the look holds a Double for ScaleMax. A null value throws
      // NullPointerException and any other type throws ClassCastException. The same holds for
      // every boxed getter in this class.
      return ((Double) getFromLook(Attr.ScaleMax)).doubleValue();
    }

  public double getScaleMax(IdentObj ider)
    {
      // axis objects keep their own scale maximum
      Attr attrTag = Attr.ScaleMax;
      // Any other object ID falls through to the generic ScaleMax. The setter uses the same
      // mapping, so a value set for 2003, 2004 or 2005 reads back from the same attribute.
      switch (ider.getObjectID())
        {

          case 2003 :
            attrTag = Attr.X1ScaleMax;
            break;
          case 2004 :
            attrTag = Attr.Y1ScaleMax;
            break;
          case 2005 :
            attrTag = Attr.Y2ScaleMax;
            break;
        }
      return ((Double) getFromLook(ider, attrTag)).doubleValue();
    }

  public double getScaleMax(int iObjectID)
    {
      return getScaleMax(new IdentObj(iObjectID));
    }

  public void setScaleMax(double dMax)
    {
      putToLookAndRepaint(Attr.ScaleMax, new Double(dMax));
    }

  public void setScaleMax(IdentObj ider, double dMax)
    {
      // This mapping must match getScaleMax(IdentObj) exactly, or a value written here is read
      // from a different attribute.
      Attr attrTag = Attr.ScaleMax;
      switch (ider.getObjectID())
        {
          case 2003 :
            attrTag = Attr.X1ScaleMax;
            break;
          case 2004 :
            attrTag = Attr.Y1ScaleMax;
            break;
          case 2005 :
            attrTag = Attr.Y2ScaleMax;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Double(dMax));
    }

  public void setScaleMax(int iObjectID, double dMax)
    {
      setScaleMax(new IdentObj(iObjectID), dMax);
    }

  public boolean getScaleMaxAuto()
    {
      return ((Boolean) getFromLook(Attr.ScaleMaxAuto)).booleanValue();
    }

  public boolean getScaleMaxAuto(IdentObj ider)
    {
      return ((Boolean) getFromLook(ider, Attr.ScaleMaxAuto)).booleanValue();
    }

  public boolean getScaleMaxAuto(int iObjectID)
    {
      return getScaleMaxAuto(new IdentObj(iObjectID));
    }

  public void setScaleMaxAuto(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.ScaleMaxAuto, new Boolean(bYesNo));
    }

  public void setScaleMaxAuto(IdentObj ider, boolean bYesNo)
    {
      putToLookAndRepaint(ider, Attr.ScaleMaxAuto, new Boolean(bYesNo));
    }

  public void setScaleMaxAuto(int iObjectID, boolean bYesNo)
    {
      setScaleMaxAuto(new IdentObj(iObjectID), bYesNo);
    }

  public double getScaleMin()
    {
      return ((Double) getFromLook(Attr.ScaleMin)).doubleValue();
    }

  public double getScaleMin(IdentObj ider)
    {
      Attr attrTag = Attr.ScaleMin;
      // Only 2005 has its own minimum. 2003 and 2004 keep a separate maximum but share the generic
      // ScaleMin.
      switch (ider.getObjectID())
        {

          case 2005 :
            attrTag = Attr.Y2ScaleMin;
            break;
        }
      return ((Double) getFromLook(ider, attrTag)).doubleValue();
    }

  public double getScaleMin(int iObjectID)
    {
      return getScaleMin(new IdentObj(iObjectID));
    }

  public void setScaleMin(double dMin)
    {
      putToLookAndRepaint(Attr.ScaleMin, new Double(dMin));
    }

  public void setScaleMin(IdentObj ider, double dMin)
    {
      Attr attrTag = Attr.ScaleMin;
      switch (ider.getObjectID())
        {
          case 2005 :
            attrTag = Attr.Y2ScaleMin;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Double(dMin));
    }

  public void setScaleMin(int iObjectID, double dMin)
    {
      setScaleMin(new IdentObj(iObjectID), dMin);
    }

  public boolean getScaleMinAuto()
    {
      return ((Boolean) getFromLook(Attr.ScaleMinAuto)).booleanValue();
    }

  public boolean getScaleMinAuto(IdentObj ider)
    {
      return ((Boolean) getFromLook(ider, Attr.ScaleMinAuto)).booleanValue();
    }

  public boolean getScaleMinAuto(int iObjectID)
    {
      return getScaleMinAuto(new IdentObj(iObjectID));
    }

  public void setScaleMinAuto(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.ScaleMinAuto, new Boolean(bYesNo));
    }

  public void setScaleMinAuto(IdentObj ider, boolean bYesNo)
    {
      putToLookAndRepaint(ider, Attr.ScaleMinAuto, new Boolean(bYesNo));
    }

  public void setScaleMinAuto(int iObjectID, boolean bYesNo)
    {
      setScaleMinAuto(new IdentObj(iObjectID), bYesNo);
    }

  public boolean getScaleMustIncludeZero()
    {
      return ((Boolean) getFromLook(Attr.ScaleMustIncludeZero)).booleanValue();
    }

  public boolean getScaleMustIncludeZero(IdentObj ider)
    {
      return ((Boolean) getFromLook(ider, Attr.ScaleMustIncludeZero))
          .booleanValue();
    }

  public boolean getScaleMustIncludeZero(int iObjectID)
    {
      return getScaleMustIncludeZero(new IdentObj(iObjectID));
    }

  public void setScaleMustIncludeZero(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.ScaleMustIncludeZero, new Boolean(bYesNo));
    }

  public void setScaleMustIncludeZero(IdentObj ider, boolean bYesNo)
    {
      putToLookAndRepaint(ider, Attr.ScaleMustIncludeZero, new Boolean(bYesNo));
    }

  public void setScaleMustIncludeZero(int iObjectID, boolean bYesNo)
    {
      setScaleMustIncludeZero(new IdentObj(iObjectID), bYesNo);
    }

    /**
     * Returns null for an index at or past the end, and for a padded slot that was never set. A
     * negative index throws ArrayIndexOutOfBoundsException from elementAt.
     */
    public String getSeriesLabel(int i) {
        String result = null;
        if(m_seriesLabels.size() > i) {
            result = (String) m_seriesLabels.elementAt(i);
        }
        return result;
    }

    /**
     * Inserts rather than overwrites, so any label already at i or above moves up one index. When
     * the size is below i, the vector is first padded with nulls so the insert index is in range.
     * When the size equals i, the insert appends.
     */
    public void setSeriesLabel(int i, Object obj) {
        if(m_seriesLabels.size() < i) {
            m_seriesLabels.setSize(i+1);
        }
        m_seriesLabels.insertElementAt(obj, i);
    }

  public boolean getShadowDisplay()
    {
      return ((Boolean) getFromLook(Attr.ShadowDisplay)).booleanValue();
    }

  public boolean getShadowDisplay(IdentObj ider)
    {
      return ((Boolean) getFromLook(ider, Attr.ShadowDisplay)).booleanValue();
    }

  public boolean getShadowDisplay(int iObjectID)
    {
      return getShadowDisplay(new IdentObj(iObjectID));
    }

  public void setShadowDisplay(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.ShadowDisplay, new Boolean(bYesNo));
    }

  public void setShadowDisplay(IdentObj ider, boolean bYesNo)
    {
      putToLookAndRepaint(ider, Attr.ShadowDisplay, new Boolean(bYesNo));
    }

  public void setShadowDisplay(int iObjectID, boolean bYesNo)
    {
      setShadowDisplay(new IdentObj(iObjectID), bYesNo);
    }

  public int getShadowXOffset()
    {
      return ((Integer) getFromLook(Attr.ShadowXOffset)).intValue();
    }

  public int getShadowXOffset(IdentObj ider)
    {
      return ((Integer) getFromLook(ider, Attr.ShadowXOffset)).intValue();
    }

  public int getShadowXOffset(int iObjectID)
    {
      return getShadowXOffset(new IdentObj(iObjectID));
    }

  public void setShadowXOffset(int iNew)
    {
      putToLookAndRepaint(Attr.ShadowXOffset, new Integer(iNew));
    }

  public void setShadowXOffset(IdentObj ider, int iNew)
    {
      putToLookAndRepaint(ider, Attr.ShadowXOffset, new Integer(iNew));
    }

  public void setShadowXOffset(int iObjectID, int iNew)
    {
      setShadowXOffset(new IdentObj(iObjectID), iNew);
    }

  public int getShadowYOffset()
    {
      return ((Integer) getFromLook(Attr.ShadowYOffset)).intValue();
    }

  public int getShadowYOffset(IdentObj ider)
    {
      return ((Integer) getFromLook(ider, Attr.ShadowYOffset)).intValue();
    }

  public int getShadowYOffset(int iObjectID)
    {
      return getShadowYOffset(new IdentObj(iObjectID));
    }

  public void setShadowYOffset(int iNew)
    {
      putToLookAndRepaint(Attr.ShadowYOffset, new Integer(iNew));
    }

  public void setShadowYOffset(IdentObj ider, int iNew)
    {
      putToLookAndRepaint(ider, Attr.ShadowYOffset, new Integer(iNew));
    }

  public void setShadowYOffset(int iObjectID, int iNew)
    {
      setShadowYOffset(new IdentObj(iObjectID), iNew);
    }

  public int getTextFormatPreset()
    {
      return ((Integer) getFromLook(Attr.TextFormatPreset)).intValue();
    }

  public int getTextFormatPreset(IdentObj ider)
    {
      Attr attrTag = Attr.TextFormatPreset;
      // Only the preset is redirected for 295. The format pattern for 295 (see
      // setPieFeelerTextFormatPattern) stays under TextFormatPattern.
      if (ider.getObjectID() == 295)
        attrTag = Attr.SliceLabelTextFormatPreset;
      return ((Integer) getFromLook(ider, attrTag)).intValue();
    }

  public int getTextFormatPreset(int iId)
    {
      return getTextFormatPreset(new IdentObj(iId));
    }

  public void setTextFormatPreset(int iFormat)
    {
      putToLookAndRepaint(Attr.TextFormatPreset, new Integer(iFormat));
    }

  public void setTextFormatPreset(IdentObj ider, int iFormat)
    {
      Attr attrTag = Attr.TextFormatPreset;
      if (ider.getObjectID() == 295)
        attrTag = Attr.SliceLabelTextFormatPreset;
      putToLookAndRepaint(ider, attrTag, new Integer(iFormat));
    }

  public void setTextFormatPreset(int iObjectID, int iFormat)
    {
      setTextFormatPreset(new IdentObj(iObjectID), iFormat);
    }

  public int getTextJustHoriz()
    {
      return ((Integer) getFromLook(Attr.TextJustHoriz)).intValue();
    }

  public int getTextJustHoriz(IdentObj ider)
    {
      Attr attrTag = Attr.TextJustHoriz;
      // IDs 3, 14 and 235 read the left attribute, and 274, 284 and 288 read the right one. All
      // other IDs read the generic attribute.
      switch (ider.getObjectID())
        {
          case 3 :
          case 14 :
          case 235 :
            attrTag = Attr.LeftTextJustHoriz;
            break;
          case 274 :
          case 284 :
          case 288 :
            attrTag = Attr.RightTextJustHoriz;
            break;
        }
      return ((Integer) getFromLook(ider, attrTag)).intValue();
    }

  public int getTextJustHoriz(int iObjectID)
    {
      return getTextJustHoriz(new IdentObj(iObjectID));
    }

  public void setTextJustHoriz(int iNew)
    {
      putToLookAndRepaint(Attr.TextJustHoriz, new Integer(iNew));
    }

  public void setTextJustHoriz(IdentObj ider, int iNew)
    {
      Attr attrTag = Attr.TextJustHoriz;
      switch (ider.getObjectID())
        {
          case 3 :
          case 14 :
          case 235 :
            attrTag = Attr.LeftTextJustHoriz;
            break;
          case 260 :
          case 274 :
          case 284 :
          case 288 :
            attrTag = Attr.RightTextJustHoriz;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Integer(iNew));
    }

  public void setTextJustHoriz(int iObjectID, int iNew)
    {
      setTextJustHoriz(new IdentObj(iObjectID), iNew);
    }

  public int getTextJustVert()
    {
      return ((Integer) getFromLook(Attr.TextJustVert)).intValue();
    }

  public int getTextJustVert(IdentObj ider)
    {
      Attr attrTag = Attr.TextJustVert;
      // Only 270 is redirected. Every other object reads the generic vertical justification.
      if (ider.getObjectID() == 270)
        attrTag = Attr.TopTextJustVert;
      return ((Integer) getFromLook(ider, attrTag)).intValue();
    }

  public int getTextJustVert(int iObjectID)
    {
      return getTextJustVert(new IdentObj(iObjectID));
    }

  public void setTextJustVert(int iNew)
    {
      putToLookAndRepaint(Attr.TextJustVert, new Integer(iNew));
    }

  public void setTextJustVert(IdentObj ider, int iNew)
    {
      Attr attrTag = Attr.TextJustVert;
      if (ider.getObjectID() == 270)
        attrTag = Attr.TopTextJustVert;
      putToLookAndRepaint(ider, attrTag, new Integer(iNew));
    }

  public void setTextJustVert(int iObjectID, int iNew)
    {
      setTextJustVert(new IdentObj(iObjectID), iNew);
    }

  public int getTextRotation()
    {
      return ((Integer) getFromLook(Attr.TextRotation)).intValue();
    }

  public int getTextRotation(IdentObj ider)
    {
      Attr attrTag = Attr.TextRotation;
      // 7 is the object getY2TitleString uses, so Y2 title rotation lives in Y2TextRotation. The
      // label IDs 284, 288 and 280 used by the label rotate methods are not remapped and use
      // TextRotation.
      switch (ider.getObjectID())
        {
          case 6 :
            attrTag = Attr.Y1TextRotation;
            break;
          case 7 :
            attrTag = Attr.Y2TextRotation;
            break;
        }
      return ((Integer) getFromLook(ider, attrTag)).intValue();
    }

  public int getTextRotation(int iObjectID)
    {
      return getTextRotation(new IdentObj(iObjectID));
    }

  public void setTextRotation(int iNew)
    {
      putToLookAndRepaint(Attr.TextRotation, new Integer(iNew));
    }

  public void setTextRotation(IdentObj ider, int iNew)
    {
      Attr attrTag = Attr.TextRotation;
      switch (ider.getObjectID())
        {
          case 6 :
            attrTag = Attr.Y1TextRotation;
            break;
          case 7 :
            attrTag = Attr.Y2TextRotation;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Integer(iNew));
    }

  public void setTextRotation(int iObjectID, int iNew)
    {
      setTextRotation(new IdentObj(iObjectID), iNew);
    }

  public String getTextString()
    {
      // Plain cast with no unboxing, so a null stored text is returned as null rather than
      // throwing.
      return (String) getFromLook(Attr.TextString);
    }

  public String getTextString(IdentObj ider)
    {
      return (String) getFromLook(ider, Attr.TextString);
    }

  public String getTextString(int iObjectID)
    {
      return getTextString(new IdentObj(iObjectID));
    }

  public void setTextString(String sText)
    {
      putToLookAndRepaint(Attr.TextString, sText);
    }

  public void setTextString(IdentObj ider, String sText)
    {
      putToLookAndRepaint(ider, Attr.TextString, sText);
    }

  public void setTextString(int iObjectID, String sText)
    {
      setTextString(new IdentObj(iObjectID), sText);
    }

  public boolean getTextWrap()
    {
      return ((Boolean) getFromLook(Attr.TextWrap)).booleanValue();
    }

  public boolean getTextWrap(IdentObj ider)
    {
      // title objects use their own wrap setting
      Attr attrTag = Attr.TextWrap;
      switch (ider.getObjectID())
        {
          case 3 :
          case 4 :
          case 5 :
          case 6 :
          case 7 :
          case 8 :
          case 9 :
          case 10 :
          case 232 :
          case 233 :
          case 260 :
            attrTag = Attr.TitleTextWrap;
            break;
        }
      return ((Boolean) getFromLook(ider, attrTag)).booleanValue();
    }

  public boolean getTextWrap(int iObjectID)
    {
      return getTextWrap(new IdentObj(iObjectID));
    }

  public void setTextWrap(boolean bYesNo)
    {
      putToLookAndRepaint(Attr.TextWrap, new Boolean(bYesNo));
    }

  public void setTextWrap(IdentObj ider, boolean bYesNo)
    {
      // This ID list must stay identical to the one in getTextWrap, or a wrap set on a title reads
      // back from the other attribute.
      Attr attrTag = Attr.TextWrap;
      switch (ider.getObjectID())
        {
          case 3 :
          case 4 :
          case 5 :
          case 6 :
          case 7 :
          case 8 :
          case 9 :
          case 10 :
          case 232 :
          case 233 :
          case 260 :
            attrTag = Attr.TitleTextWrap;
            break;
        }
      putToLookAndRepaint(ider, attrTag, new Boolean(bYesNo));
    }

  public void setTextWrap(int iObjectID, boolean bYesNo)
    {
      setTextWrap(new IdentObj(iObjectID), bYesNo);
    }

  public int getSeriesType()
    {
      // Uses the same fixed second argument as setSeriesType(int), so the two stay paired.
      return ((Integer) getFromLook(Attr.SeriesType, 1)).intValue();
    }

  public int getSeriesType(IdentObj ider)
    {
      return ((Integer) getFromLook(ider, Attr.SeriesType)).intValue();
    }

  /**
   * Unlike most int overloads, the int here is a series index, not an object ID. It becomes the
   * middle field of the identifier.
   */
  public int getSeriesType(int iSeries)
    {
      return getSeriesType(new IdentObj(-3, iSeries,
                                        -3));
    }

  public void setSeriesType(int iNew)
    {
      putToLookAndRepaint(Attr.SeriesType, new Integer(iNew), 1);
    }

  public void setSeriesType(IdentObj ider, int iNew)
    {
      putToLookAndRepaint(ider, Attr.SeriesType, new Integer(iNew));
    }

  /**
   * The first int is the series index and the second is the new type.
   */
  public void setSeriesType(int iSeries, int iNew)
    {
      setSeriesType(new IdentObj(-3, iSeries,
                                 -3),
                    iNew);
    }

  /**
   * This and the following graph-wide values are stored against object 2000 rather than through
   * the default-level lookup. The getter and setter of each pair use the same identifier.
   */
  public int getDataLineThickness()
    {
      return ((Integer) getFromLook(new IdentObj(2000),
                                    Attr.DataLineThickness)).intValue();
    }

  public void setDataLineThickness(int iNew)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.DataLineThickness,
                          new Integer(iNew));
    }

  public boolean getLegendReverse()
    {
      return ((Boolean) getFromLook(new IdentObj(2000),
                                    Attr.LegendReverse)).booleanValue();
    }

  public void setLegendReverse(boolean bYesNo)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.LegendReverse,
                          new Boolean(bYesNo));
    }

  public String getY2TitleString()
    {
      return getTextString(new IdentObj(7));
    }


  /**
   * The text is stored before the display flag is touched. With cascading on, a non-empty title
   * also turns the Y2 title display on; an empty one never turns it off. A null text throws only
   * when getCascade() is true, because the length check is short-circuited.
   */
  public void setY2TitleString(String sText)
    {
      setTextString(new IdentObj(7), sText);
      if (getCascade() && sText.length() > 0)
        setY2TitleDisplay(true);
    }

  public boolean getDisplayBarAsPictograph()
    {
      return ((Boolean) getFromLook(new IdentObj(2000),
                                    Attr.DisplayBarAsPictograph)).booleanValue();
    }

  public void setDisplayBarAsPictograph(boolean bYesNo)
    {
      putToLookAndRepaint(new IdentObj(2000),
                          Attr.DisplayBarAsPictograph, new Boolean(bYesNo));
    }


  public String getDataTextTemplateHiLo()
    {
      return (String) getFromLook(new IdentObj(2000),
                                  Attr.DataTextTemplateHiLo);
    }

  public void setDataTextTemplateHiLo(String s)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.DataTextTemplateHiLo,
                          s);
    }


  public String getTextFormatPattern()
    {
      return (String) getFromLook(Attr.TextFormatPattern);
    }

  public String getTextFormatPattern(IdentObj ider)
    {
      return (String) getFromLook(ider, Attr.TextFormatPattern);
    }

  public String getTextFormatPattern(int iId)
    {
      return getTextFormatPattern(new IdentObj(iId));
    }

  public void setTextFormatPattern(String sPattern)
    {
      putToLookAndRepaint(Attr.TextFormatPattern, sPattern);
    }

  public void setTextFormatPattern(IdentObj ider, String sPattern)
    {
      putToLookAndRepaint(ider, Attr.TextFormatPattern, sPattern);
    }

  public void setTextFormatPattern(int iObjectID, String sPattern)
    {
      setTextFormatPattern(new IdentObj(iObjectID), sPattern);
    }

  public String getDataTextFormatPattern()
    {
      // Delegates to the generic pattern accessor with object 2000, so it shares storage with
      // getTextFormatPattern(2000).
      return getTextFormatPattern(new IdentObj(2000));
    }
  public void setDataTextFormatPattern(String s)
    {
      setTextFormatPattern(new IdentObj(2000), s);
    }

  public int getTextureDisplayMode()
    {
      return ((Integer) getFromLook(new IdentObj(2000),
                                    Attr.TextureDisplayMode)).intValue();
    }

  public void setTextureDisplayMode(int i)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.TextureDisplayMode,
                          new Integer(i));
    }

  public double getCubeLightSourceX()
    {
      return ((Double) getFromLook(new IdentObj(2000),
                                   Attr.CubeLightSourceX)).doubleValue();
    }

  public void setCubeLightSourceX(double dX)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.CubeLightSourceX,
                          new Double(dX));
    }

  public double getCubeLightSourceY()
    {
      return ((Double) getFromLook(new IdentObj(2000),
                                   Attr.CubeLightSourceY)).doubleValue();
    }

  public void setCubeLightSourceY(double dY)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.CubeLightSourceY,
                          new Double(dY));
    }

  public String getPieFeelerTextFormatPattern()
    {
      return getTextFormatPattern(new IdentObj(295));
    }

  public void setPieFeelerTextFormatPattern(String sStr)
    {
      setTextFormatPattern(new IdentObj(295), sStr);
    }

  public String getPieRingTotalFormatPattern()
    {
      return getTextFormatPattern(new IdentObj(297));
    }

  public void setPieRingTotalFormatPattern(String sStr)
    {
      setTextFormatPattern(new IdentObj(297), sStr);
    }

  public String getX1LabelFormatPattern()
    {
      return getTextFormatPattern(new IdentObj(280));
    }

  public void setX1LabelFormatPattern(String str)
    {
      setTextFormatPattern(new IdentObj(280), str);
    }

  public int getQuadrantLineCountX()
    {
      return ((Integer) getFromLook(new IdentObj(2000),
                                    Attr.QuadrantLineCountX)).intValue();
    }

  public void setQuadrantLineCountX(int i)
    {
      putToLookAndRepaint(new IdentObj(2000), Attr.QuadrantLineCountX,
                          new Integer(i));
    }



    public int getO1LabelRotate() {
      return getTextRotation(getO1Label());
    }

    public void setO1LabelRotate(int iRotate) {
      setTextRotation(getO1Label(), iRotate);
    }

    public int getO2LabelRotate() {
      return getTextRotation(getO2Label());
    }

    public void setO2LabelRotate(int iRotate) {
      setTextRotation(getO2Label(), iRotate);
    }

    public int getY1LabelRotate()
    {
      return getTextRotation(new IdentObj(284));
    }

    public void setY1LabelRotate(int iRotate)
    {
      setTextRotation(new IdentObj(284), iRotate);
    }

  public int getY2LabelRotate()
    {
      return getTextRotation(new IdentObj(288));
    }

    public void setY2LabelRotate(int iRotate)
    {
      setTextRotation(new IdentObj(288), iRotate);
    }

    public int getX1LabelRotate()
    {
      return getTextRotation(new IdentObj(280));
    }

    public void setX1LabelRotate(int iRotate)
    {
      setTextRotation(new IdentObj(280), iRotate);
    }

  public String getToolTipCustomString()
    {
      // Uses the same fixed second argument form as the other default-level lookups that take one.
      // The IdentObj and series overloads do not pass it.
      return (String) getFromLook(Attr.ToolTipCustomString,
                                  3);
    }

  public String getToolTipCustomString(IdentObj ider)
    {
      return (String) getFromLook(ider, Attr.ToolTipCustomString);
    }

  /**
   * As in getSeriesType(int), the int is a series index, not an object ID.
   */
  public String getToolTipCustomString(int series)
    {
      return getToolTipCustomString(new IdentObj(-3, series,
                                                 -3));
    }


     /**
      * The 100 is only the initial capacity. The size starts at 0, so every label reads as null
      * until set.
      */
     protected Vector m_seriesLabels = new Vector(100);
 }
