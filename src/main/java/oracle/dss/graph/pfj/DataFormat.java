/*
 * Describes how many rows and columns of data each chart data point takes and which DataItem
 * belongs to each value, with one shared instance per predefined layout. The constructor is
 * private, so the public DF_ constants are the only instances, and callers read sizes and items
 * through the getters. equals compares name, sizes and the identity of the item array.
 */
package oracle.dss.graph.pfj;

import java.io.Serializable;

/**
 * This class manages the data layout for the associated data point. It also
 * implements the static DataFormat instances that are used to delineate the
 * construction of each ChartType.
 */
public class DataFormat implements Serializable
{
  // Constructor method is private.
  private DataFormat(String name, int nRows, int nCols, DataItem[] dataItems)
  {
    // Rows or columns below 1, and a null or empty item array, throw AssertionException. So every
    // instance has at least one item and getDataItem(0) always succeeds.
    if (nRows < 1)
      throw new AssertionException(
        "DataFormat cannot be constructed " +
        "with nRows < 0");
    else if (nCols < 1)
      throw new AssertionException(
        "DataFormat cannot be constructed " +
        "with nCols < 0");
    else if (dataItems == null)
      throw new AssertionException(
        "DataFormat cannot be constructed " +
        "with null dataItems array");
    else if (dataItems.length < 1)
      throw new AssertionException(
        "DataFormat cannot be constructed " +
        "with dataItems array of length" +
        " < 1");

    m_name          = name;
    m_rowsPerNode   = nRows;
    m_colsPerNode   = nCols;
    // The item array is stored by reference. The predefined arrays are private, so only this class
    // can reach them.
    m_dataItems     = dataItems;
  }

  //_________________________________________________________________________
  public boolean equals(Object obj)
  {
    // instanceof is false for null, so equals(null) returns false instead of throwing.
    if(obj instanceof DataFormat == false)
    {
      return false;
    }
    else
    {
      DataFormat df = (DataFormat)obj;
      if(!m_name.equals(df.m_name))
      {
        return false;
      }
      if(m_rowsPerNode != df.m_rowsPerNode)
      {
        return false;
      }
      if(m_colsPerNode != df.m_colsPerNode)
      {
        return false;
      }
      // The item arrays are compared by identity, not by content. Two formats match only when
      // built from the same array, which for the predefined constants means the same instance.
      if(m_dataItems != df.m_dataItems)
      {
        return false;
      }
    }

    return true;
  }

  public int getColsPerNode()
  {
    return m_colsPerNode;
  }

  public DataItem getDataItem(int i)
  {
    // Valid indexes run from 0 to getNumDataItems() - 1. Any other index throws AssertionException
    // carrying that range and the bad index.
    if (i < 0 || i >= m_dataItems.length)
      throw new AssertionException(
        0, m_dataItems.length, i);

    return m_dataItems[i];
  }

  public int getNumDataItems()
  {
    return m_dataItems.length;
  }

  public int getRowsPerNode()
  {
    return m_rowsPerNode;
  }

  public String getName()
  {
    return m_name;
  }

 //_________________________________________________________________________
  public String toString()
  {
    // Reports only the name and sizes, for example "DF_XY: 1 rows, 2 cols", and leaves out the
    // items.
    return(m_name + ": " + m_rowsPerNode + " rows, " +
                           m_colsPerNode + " cols");
  }

  // Data items of each of the pre-defined data formats
  private static final DataItem[] DFITEMS_GENERAL = 
  {
    DataItem.DI_GENERAL
  };
  /**
   * Each array's length equals the column count of the format that uses it. For example, the two
   * XY items match DF_XY's two columns.
   */
  private static final DataItem[] DFITEMS_XY =
  {
    DataItem.DI_XY_X,
    DataItem.DI_XY_Y
  };
  private static final DataItem[] DFITEMS_XY_LBL =
  {
    DataItem.DI_XY_LBL_X,
    DataItem.DI_XY_LBL_Y,
    DataItem.DI_XY_LBL_LBL
  };
  private static final DataItem[] DFITEMS_XYZ =
  {
    DataItem.DI_XYZ_X,
    DataItem.DI_XYZ_Y,
    DataItem.DI_XYZ_Z
  };
  private static final DataItem[] DFITEMS_XYZ_LBL =
  {
    DataItem.DI_XYZ_LBL_X,
    DataItem.DI_XYZ_LBL_Y,
    DataItem.DI_XYZ_LBL_Z,
    DataItem.DI_XYZ_LBL_LBL
  };
  /**
   * The Gantt set is the largest, at seven items, matching DF_GANTT's seven columns.
   */
  private static final DataItem[] DFITEMS_GANTT =
  {
    DataItem.DI_GANTT_STARTDATE,
    DataItem.DI_GANTT_STOPDATE,
    DataItem.DI_GANTT_PERCENT_COMPLETE,
    DataItem.DI_GANTT_SECOND_STARTDATE,
    DataItem.DI_GANTT_SECOND_STOPDATE,
    DataItem.DI_GANTT_CHILDLINKLINE,
    DataItem.DI_GANTT_PARENT_IF_ROLLEDUP
  };
  private static final DataItem[] DFITEMS_HL =
  {
    DataItem.DI_HL_H,
    DataItem.DI_HL_L
  };
  private static final DataItem[] DFITEMS_HLC =
  {
    DataItem.DI_HLC_H,
    DataItem.DI_HLC_L,
    DataItem.DI_HLC_C
  };
  private static final DataItem[] DFITEMS_OHLC =
  {
    DataItem.DI_OHLC_O,
    DataItem.DI_OHLC_H,
    DataItem.DI_OHLC_L,
    DataItem.DI_OHLC_C
  };
  private static final DataItem[] DFITEMS_HL_VOL =
  {
    DataItem.DI_HL_VOL_H,
    DataItem.DI_HL_VOL_L,
    DataItem.DI_HL_VOL_VOL
  };
  private static final DataItem[] DFITEMS_HLC_VOL =
  {
    DataItem.DI_HLC_VOL_H,
    DataItem.DI_HLC_VOL_L,
    DataItem.DI_HLC_VOL_C,
    DataItem.DI_HLC_VOL_VOL
  };
  private static final DataItem[] DFITEMS_OHLC_VOL =
  {
    DataItem.DI_OHLC_VOL_O,
    DataItem.DI_OHLC_VOL_H,
    DataItem.DI_OHLC_VOL_L,
    DataItem.DI_OHLC_VOL_C,
    DataItem.DI_OHLC_VOL_VOL
  };
  private static final DataItem[] DFITEMS_OC =
  {
    DataItem.DI_OC_O,
    DataItem.DI_OC_C
  };
  private static final DataItem[] DFITEMS_OC_VOL =
  {
    DataItem.DI_OC_VOL_O,
    DataItem.DI_OC_VOL_C,
    DataItem.DI_OC_VOL_VOL
  };
  private static final DataItem[] DFITEMS_RESOURCE =
  {
    DataItem.DI_RESOURCE_X,
    DataItem.DI_RESOURCE_Y
  };
  private static final DataItem[] DFITEMS_BREAKEVEN =
  {
    DataItem.DI_BREAKEVEN_X_MIN,
    DataItem.DI_BREAKEVEN_Y_MIN,
    DataItem.DI_BREAKEVEN_X_MAX,
    DataItem.DI_BREAKEVEN_Y_MAX
  };

  // Static instances of each of the pre-defined data formats
  public static final DataFormat DF_GENERAL =
    new DataFormat("DF_GENERAL",
                   1,
                   1,
                   DFITEMS_GENERAL);
  /**
   * Static fields are initialized in textual order, so the item arrays above exist before these
   * constructors run. Moving a DFITEMS array below the format that uses it would pass null and
   * make class initialization throw.
   */
  public static final DataFormat DF_XY =
    new DataFormat("DF_XY",
                   1,
                   2,
                   DFITEMS_XY);
  public static final DataFormat DF_XY_LBL =
    new DataFormat("DF_XY_LBL",
                   1,
                   3,
                   DFITEMS_XY_LBL);
  public static final DataFormat DF_XYZ =
    new DataFormat("DF_XYZ",
                   1,
                   3,
                   DFITEMS_XYZ);
  public static final DataFormat DF_XYZ_LBL =
    new DataFormat("DF_XYZ_LBL",
                   1,
                   4,
                   DFITEMS_XYZ_LBL);
  public static final DataFormat DF_GANTT =
    new DataFormat("DF_GANTT",
                   1,
                   7,
                   DFITEMS_GANTT);
  public static final DataFormat DF_HL =
    new DataFormat("DF_HL",
                   1,
                   2,
                   DFITEMS_HL);
  public static final DataFormat DF_HLC =
    new DataFormat("DF_HLC",
                   1,
                   3,
                   DFITEMS_HLC);
  public static final DataFormat DF_OHLC =
    new DataFormat("DF_OHLC",
                   1,
                   4,
                   DFITEMS_OHLC);
  public static final DataFormat DF_HL_VOL =
    new DataFormat("DF_HL_VOL",
                   1,
                   3,
                   DFITEMS_HL_VOL);
  public static final DataFormat DF_HLC_VOL =
    new DataFormat("DF_HLC_VOL",
                   1,
                   4,
                   DFITEMS_HLC_VOL);
  public static final DataFormat DF_OHLC_VOL =
    new DataFormat("DF_OHLC_VOL",
                   1,
                   5,
                   DFITEMS_OHLC_VOL);
  public static final DataFormat DF_OC =
    new DataFormat("DF_OC",
                   1,
                   2,
                   DFITEMS_OC);
  public static final DataFormat DF_OC_VOL =
    new DataFormat("DF_OC_VOL",
                   1,
                   3,
                   DFITEMS_OC_VOL);
  public static final DataFormat DF_RESOURCE =
    new DataFormat("DF_RESOURCE",
                   1,
                   2,
                   DFITEMS_RESOURCE);
  public static final DataFormat DF_BREAKEVEN =
    new DataFormat("DF_BREAKEVEN",
                   1,
                   4,
                   DFITEMS_BREAKEVEN);

  /**
   * equals and toString use this name, and each predefined instance is named after its own field.
   */
  private String   m_name;
  /**
   * Every predefined format has 1 row per node.
   */
  private int      m_rowsPerNode;
  /**
   * In every predefined format the column count equals the number of data items.
   */
  private int      m_colsPerNode;
  private DataItem[]  m_dataItems;
}
