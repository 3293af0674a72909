/*
 * Bundles the IdentObj identifiers for one axis's parts (line, body, label, grids, zero line,
 * title, title box and drill labels) with a numeric axis ID and a display name. Instances come
 * only from the private constructor as nine shared constants, one per ID_ value from 0 to 8.
 * isSameType works on the same ID numbers.
 */
package oracle.dss.graph.pfj;

import java.io.Serializable;

import oracle.dss.graph.pfj.draw.IdentObj;

public class AxisTemplate implements Serializable
{

    /**
     * One of the ID_ values; returned by getAxisObjID.
     */
    private int m_nObjId;
    private IdentObj m_axis;
    private IdentObj m_body;
    private IdentObj m_label;
    private IdentObj m_majorGrid;
    private IdentObj m_minorGrid;
    private IdentObj m_zeroLine;
    private IdentObj m_title;
    private IdentObj m_titleBox;
    private IdentObj m_drillLabel;
    private IdentObj m_drillLabelBox;
    private String m_displayString;

    private AxisTemplate(int nObjId, int axis, int numeric, int label, int majorGrid,
        int minorGrid, int zeroLine, int title, int titleBox,
        int drillLabel, int drillLabelBox, String displayString)
    {
        m_nObjId = nObjId;
        m_axis = new IdentObj(axis);
        m_body = new IdentObj(numeric);
        m_displayString = displayString;
        // Label IDs 270 and 274, the O1 and O2 label IDs in the constants below, get the extra
        // pairs (-3, 0) and (0, -3); every other label is built from the ID alone.
        if(label == 270)
            m_label = new IdentObj(label, -3, 0);
        else
        if(label == 274)
            m_label = new IdentObj(label, 0, -3);
        else
            m_label = new IdentObj(label);
        // Only the two grid identifiers are built with the extra true argument.
        m_majorGrid = new IdentObj(majorGrid, true);
        m_minorGrid = new IdentObj(minorGrid, true);
        m_zeroLine = new IdentObj(zeroLine);
        m_title = new IdentObj(title);
        m_titleBox = new IdentObj(titleBox);
        m_drillLabel = new IdentObj(drillLabel);
        m_drillLabelBox = new IdentObj(drillLabelBox);
    }

    public final IdentObj getAxis()
    {
        return m_axis;
    }

    public int getAxisObjID()
    {
        return m_nObjId;
    }

    public final IdentObj getBody()
    {
        return m_body;
    }

    public final IdentObj getLabel()
    {
        return m_label;
    }

    public final IdentObj getMajor()
    {
        return m_majorGrid;
    }

    public final IdentObj getMinor()
    {
        return m_minorGrid;
    }

    public final IdentObj getTitle()
    {
        return m_title;
    }

    public final IdentObj getTitleBox()
    {
        return m_titleBox;
    }

    public final IdentObj getZeroLine()
    {
        return m_zeroLine;
    }

    public final IdentObj getDrillLabel()
    {
        return m_drillLabel;
    }

    public final IdentObj getDrillLabelBox()
    {
        return m_drillLabelBox;
    }

    public String getDisplayString()
    {
        return m_displayString;
    }

    public final boolean isNumeric()
    {
        // Numeric unless the body ID is the O1 or O2 axis line object ID; every other template
        // counts as numeric.
        return m_body.getObjectID() != ObjClassID.kO1AxisLine && m_body.getObjectID() != ObjClassID.kO2AxisLine;
    }

    /**
     * True when the IDs are equal, for the Y1/Y2 pair (0, 1), for the O1/O2 pair (5, 6), and
     * whenever axis2 is 2, 3 or 4, whatever axis1 is. So isSameType(7, 3) is true while
     * isSameType(3, 7) is false.
     */
    public static boolean isSameType(int axis1, int axis2)
    {
        boolean same = false;
        same |= axis1 == axis2;
        same |= axis1 == 0 && axis2 == 1;
        same |= axis1 == 1 && axis2 == 0;
        same |= axis1 == 5 && axis2 == 6;
        same |= axis1 == 6 && axis2 == 5;
        switch(axis2)
        {
        case 2:
        case 3:
        case 4:
            same = true;
            break;
        }
        return same;
    }

    public static final int ID_NOAXIS = -1;
    public static final int ID_Y1 = 0;
    public static final int ID_Y2 = 1;
    public static final int ID_Y3 = 2;
    public static final int ID_Y4 = 3;
    public static final int ID_Y5 = 4;
    public static final int ID_O1 = 5;
    public static final int ID_O2 = 6;
    public static final int ID_X1 = 7;
    public static final int ID_Z1 = 8;
    /**
     * Arguments are axis ID, axis, body, label, major grid, minor grid, zero line, title, title
     * box, drill label, drill label box and name. O1 and O2 pass -3 as the zero line, and the
     * others pass -3 for both drill parts.
     */
    public static final AxisTemplate O1_AXIS = new AxisTemplate(5, 2001, 269, 270, 271, 272, -3, 8, 49, 232, 230, "O1 Axis");
    public static final AxisTemplate O2_AXIS = new AxisTemplate(6, 2002, 273, 274, 275, 276, -3, 9, 50, 233, 231, "O2 Axis");
    public static final AxisTemplate X1_AXIS = new AxisTemplate(7, 2003, 279, 280, 281, 282, 291, 10, 51, -3, -3, "X Axis");
    public static final AxisTemplate Y1_AXIS = new AxisTemplate(0, 2004, 283, 284, 285, 286, 292, 6, 47, -3, -3, "Y1 Axis");
    public static final AxisTemplate Y2_AXIS = new AxisTemplate(1, 2005, 287, 288, 289, 290, 293, 7, 48, -3, -3, "Y2 Axis");
    public static final AxisTemplate Z1_AXIS = new AxisTemplate(8, 2006, 323, 324, 325, 326, 327, 11, 52, -3, -3, "Z Axis");
    public static final AxisTemplate Y3_AXIS = new AxisTemplate(2, 2012, 440, 441, 442, 443, 444, 67, 68, -3, -3, "Y3 Axis");
    public static final AxisTemplate Y4_AXIS = new AxisTemplate(3, 2013, 445, 446, 447, 448, 449, 69, 70, -3, -3, "Y4 Axis");
    public static final AxisTemplate Y5_AXIS = new AxisTemplate(4, 2014, 450, 451, 452, 453, 454, 71, 72, -3, -3, "Y5 Axis");

}
