/*
 * Defines a closed set of shared constants, each describing one value slot in a chart's data
 * layout: where the value sits, whether it must be present, which axis it is plotted against,
 * whether it is a label, and its display text. The constructors are private, so these constants
 * are the only instances, and ignoreInScaling can tell items apart by reference. Row and column
 * offsets are stored for landscape orientation, and the getters swap them otherwise, so one
 * constant serves both layouts.
 */
package oracle.dss.graph.pfj;

import java.io.Serializable;

public class DataItem implements Serializable
{
  /**
   * Offsets as seen in landscape orientation; every shown constant uses row offset 0 and puts its
   * slot position in the column offset.
   */
  private int m_rowOffset;
  private int m_colOffset;
  private boolean m_isRequired;
  /**
   * Cached id taken from m_axisTemplate at construction, or -1 when the item has no axis, as the
   * label items do.
   */
  private int m_assocAxis;
  private AxisTemplate m_axisTemplate;
  /**
   * True only for the two label constants, which are also the only ones built with a null axis and
   * marked not required.
   */
  private boolean m_isLabel;
  private String m_displayString;

  /**
   * Constants that name no axis fall through the four-argument constructor and are bound to the Y1
   * axis.
   */
  public static final DataItem DI_GENERAL           = new DataItem(0, 0, true, "Data");
  public static final DataItem DI_XY_X              = new DataItem(0, 0, true, AxisTemplate.X1_AXIS, "X Value");
  public static final DataItem DI_XY_Y              = new DataItem(0, 1, true, "Y Value");
  /**
   * These match the plain XY items field for field but are separate objects, so reference
   * comparison still tells them apart.
   */
  public static final DataItem DI_XY_LBL_X          = new DataItem(0, 0, true, AxisTemplate.X1_AXIS, "X Value");
  public static final DataItem DI_XY_LBL_Y          = new DataItem(0, 1, true, "Y Value");
  /**
   * A null axis makes getAssocAxis return -1, and false marks the label as optional.
   */
  public static final DataItem DI_XY_LBL_LBL        = new DataItem(0, 2, false, null, "Label", true);
  public static final DataItem DI_XYZ_X             = new DataItem(0, 0, true, AxisTemplate.X1_AXIS, "X Value");
  public static final DataItem DI_XYZ_Y             = new DataItem(0, 1, true, "Y Value");
  public static final DataItem DI_XYZ_Z             = new DataItem(0, 2, true, AxisTemplate.Z1_AXIS, "Size");
  public static final DataItem DI_XYZ_LBL_X         = new DataItem(0, 0, true, AxisTemplate.X1_AXIS, "X Value");
  public static final DataItem DI_XYZ_LBL_Y         = new DataItem(0, 1, true, "Y Value");
  public static final DataItem DI_XYZ_LBL_Z         = new DataItem(0, 2, true, AxisTemplate.Z1_AXIS, "Size");
  public static final DataItem DI_XYZ_LBL_LBL       = new DataItem(0, 3, false, null, "Label", true);
  public static final DataItem DI_GANTT_START       = new DataItem(0, 0, true, "Start");
  public static final DataItem DI_GANTT_END         = new DataItem(0, 1, true, "End");
  public static final DataItem DI_HL_H              = new DataItem(0, 0, true, "High");
  public static final DataItem DI_HL_L              = new DataItem(0, 1, true, "Low");
  public static final DataItem DI_HLC_H             = new DataItem(0, 0, true, "High");
  public static final DataItem DI_HLC_L             = new DataItem(0, 1, true, "Low");
  public static final DataItem DI_HLC_C             = new DataItem(0, 2, true, "Closing");
  public static final DataItem DI_OHLC_O            = new DataItem(0, 0, true, "Opening");
  public static final DataItem DI_OHLC_H            = new DataItem(0, 1, true, "High");
  public static final DataItem DI_OHLC_L            = new DataItem(0, 2, true, "Low");
  public static final DataItem DI_OHLC_C            = new DataItem(0, 3, true, "Closing");
  public static final DataItem DI_HL_VOL_H          = new DataItem(0, 0, true, "High");
  public static final DataItem DI_HL_VOL_L          = new DataItem(0, 1, true, "Low");
  /**
   * Volume items are plotted on the Y2 axis, and they are the items that ignoreInScaling reports.
   */
  public static final DataItem DI_HL_VOL_VOL        = new DataItem(0, 2, true, AxisTemplate.Y2_AXIS, "Volume");
  public static final DataItem DI_HLC_VOL_H         = new DataItem(0, 0, true, "High");
  public static final DataItem DI_HLC_VOL_L         = new DataItem(0, 1, true, "Low");
  public static final DataItem DI_HLC_VOL_C         = new DataItem(0, 2, true, "Closing");
  public static final DataItem DI_HLC_VOL_VOL       = new DataItem(0, 3, true, AxisTemplate.Y2_AXIS, "Volume");
  public static final DataItem DI_OHLC_VOL_O        = new DataItem(0, 0, true, "Opening");
  public static final DataItem DI_OHLC_VOL_H        = new DataItem(0, 1, true, "High");
  public static final DataItem DI_OHLC_VOL_L        = new DataItem(0, 2, true, "Low");
  public static final DataItem DI_OHLC_VOL_C        = new DataItem(0, 3, true, "Closing");
  public static final DataItem DI_OHLC_VOL_VOL      = new DataItem(0, 4, true, AxisTemplate.Y2_AXIS, "Volume");
  public static final DataItem DI_OC_O              = new DataItem(0, 0, true, "Opening");
  public static final DataItem DI_OC_C              = new DataItem(0, 1, true, "Closing");
  public static final DataItem DI_OC_VOL_O          = new DataItem(0, 0, true, "Opening");
  public static final DataItem DI_OC_VOL_C          = new DataItem(0, 1, true, "Closing");
  public static final DataItem DI_OC_VOL_VOL        = new DataItem(0, 2, true, AxisTemplate.Y2_AXIS, "Volume");
  public static final DataItem DI_HLOC_H            = new DataItem(0, 0, true, "High");
  public static final DataItem DI_HLOC_L            = new DataItem(0, 1, true, "Low");
  public static final DataItem DI_HLOC_O            = new DataItem(0, 2, true, "Opening");
  public static final DataItem DI_HLOC_C            = new DataItem(0, 3, true, "Closing");

  public static final DataItem DI_RESOURCE_X          = new DataItem(0, 0, true, AxisTemplate.X1_AXIS, "X Value");
  public static final DataItem DI_RESOURCE_Y          = new DataItem(0, 1, true, "Y Value");
  /**
   * The break-even items alternate X1 and Y1 across column offsets 0 to 3, pairing a minimum point
   * with a maximum point.
   */
  public static final DataItem DI_BREAKEVEN_X_MIN          = new DataItem(0, 0, true, AxisTemplate.X1_AXIS, "X Min");
  public static final DataItem DI_BREAKEVEN_Y_MIN          = new DataItem(0, 1, true, AxisTemplate.Y1_AXIS, "Y Min");
  public static final DataItem DI_BREAKEVEN_X_MAX          = new DataItem(0, 2, true, AxisTemplate.X1_AXIS, "X Max");
  public static final DataItem DI_BREAKEVEN_Y_MAX          = new DataItem(0, 3, true, AxisTemplate.Y1_AXIS, "Y Max");

  /**
   * Every one of these Gantt slots is bound to the X1 axis, including the percent-complete and
   * link entries.
   */
  public static final DataItem DI_GANTT_STARTDATE  = new DataItem(0, 0, true, AxisTemplate.X1_AXIS, "Start Date");
  public static final DataItem DI_GANTT_STOPDATE   = new DataItem(0, 1, true, AxisTemplate.X1_AXIS, "End Date");
  public static final DataItem DI_GANTT_PERCENT_COMPLETE = new DataItem(0, 2, true, AxisTemplate.X1_AXIS, "Percent Complete");
  public static final DataItem DI_GANTT_SECOND_STARTDATE = new DataItem(0, 3, true, AxisTemplate.X1_AXIS, "Second Start Date");
  public static final DataItem DI_GANTT_SECOND_STOPDATE  = new DataItem(0, 4, true, AxisTemplate.X1_AXIS, "Second Stop Date");
  public static final DataItem DI_GANTT_CHILDLINKLINE    = new DataItem(0, 5, true, AxisTemplate.X1_AXIS, "ChildLinkLine");
  public static final DataItem DI_GANTT_PARENT_IF_ROLLEDUP    = new DataItem(0, 6, true, AxisTemplate.X1_AXIS, "ParentIfRolledUp");

  /**
   * Defaults the axis to Y1 and the label flag to false.
   */
  private DataItem(int rOffset, int cOffset, boolean bRequired, String sDispStr)
  {
    this(rOffset, cOffset, bRequired, AxisTemplate.Y1_AXIS, sDispStr, false);
  }

  /**
   * Keeps the given axis, which may be null, and defaults the label flag to false.
   */
  private DataItem(int rOffset, int cOffset, boolean bRequired, AxisTemplate axis, String sDispStr)
  {
    this(rOffset, cOffset, bRequired, axis, sDispStr, false);
  }

  /**
   * Every instance is built here, and the axis id is read from the template only once.
   */
  private DataItem(int rOffset, int cOffset, boolean bRequried, AxisTemplate axisTemplate, String sDispStr, boolean bLabel)
  {
    m_rowOffset = rOffset;
    m_colOffset = cOffset;
    m_isRequired = bRequried;
    m_axisTemplate = axisTemplate;
    // A null template has no id to read, so -1 is stored as the no-axis marker.
    if (m_axisTemplate == null)
      m_assocAxis = -1;
    else
      m_assocAxis = m_axisTemplate.getAxisObjID();
    m_isLabel = bLabel;
    m_displayString = sDispStr;
  }

  public int getAssocAxis()
  {
    return m_assocAxis;
  }

  public AxisTemplate getAxisTemplate()
  {
    return m_axisTemplate;
  }

  /**
   * In landscape this returns the stored column offset; otherwise it returns the row offset. For
   * DI_OHLC_C (0,3), landscape gives column 3, and portrait gives column 0 with row 3.
   */
  public int getColOffset(boolean bLandscape)
  {
    if (bLandscape)
      return m_colOffset;
    else
      return m_rowOffset;
  }

  /**
   * This mirrors getColOffset. For DI_OHLC_C, landscape gives row 0, and portrait gives row 3.
   */
  public int getRowOffset(boolean bLandscape)
  {
    if (bLandscape)
      return m_rowOffset;
    else
      return m_colOffset;
  }

  /**
   * The check uses reference identity against the four volume constants. Other items on Y2 would
   * still be scaled, and so would DI_HL_VOL_H.
   */
  public boolean ignoreInScaling()
  {
    // the volume items are left out of scaling
    if ((this == DI_HL_VOL_VOL) || (this == DI_HLC_VOL_VOL) || (this == DI_OHLC_VOL_VOL) || (this == DI_OC_VOL_VOL))
      return true;
    else
      return false;
  }

  public boolean isLabel()
  {
    return m_isLabel;
  }

  public boolean isRequired()
  {
    return m_isRequired;
  }

  public String getDisplayString()
  {
    return m_displayString;
  }

  public String toString()
  {
    // Shows the numeric axis id rather than the template, so label items print axis=-1.
    return "(displayStr = "+m_displayString+", r="+m_rowOffset+", c="+m_colOffset+", bReq="+m_isRequired+", axis="+m_assocAxis+", bLabel="+m_isLabel+")";
  }
}
