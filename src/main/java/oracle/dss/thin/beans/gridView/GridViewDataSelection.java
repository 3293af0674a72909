package oracle.dss.thin.beans.gridView;

import oracle.dss.util.ColumnComponentInfo;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.RowComponentInfo;

/**
 * GridViewDataSelection holds grid view selection info 
 * there are several type of selection:
 * 1. row range of grid view data body. getStartRow(), getEndRow() methods return non-negative value,
 *    getStartColumn() and getEndColumn() methods return -1.
 * 2. a column range of grid view data body. getStartColumn() and getEndColumn() methods return non-negative value,
 *    getStartRow() and getEndRow() methods return -1.
 * 3. a cell range of grid view data body. getStartColumn(), getEndRow(),
 *    getStartRow() and getEndColumn() methods return non-negative value.
 * 4. grid view data body. : getStartColumn(), getEndRow(),
 *    getStartRow() and getEndColumn() methods return -1.
 */
public class GridViewDataSelection {

	/**
	 * For the range tests, any negative value marks an axis as not selected. The whole-databody
	 * test needs exactly -1.
	 */
	private int m_startCol;
	private int m_startRow;
	private int m_endCol;
	private int m_endRow;
	/**
	 * create a GridViewDataSelection object with given info.
	 */
	public GridViewDataSelection (int startCol, int startRow, int endCol, int endRow)
	{
		// An end below its start is raised to the start. For example, startCol 2, startRow 5,
		// endCol 1, endRow 3 becomes the single cell at column 2, row 5.
		m_startCol = startCol;
		m_startRow = startRow;
		m_endCol = endCol;
		m_endRow = endRow;
		// make sure end >= start
		if (m_endCol < m_startCol)
			m_endCol = m_startCol;
		if (m_endRow < m_startRow)
			m_endRow = m_startRow;
	}

	/**
	 * constructor. Construct a GridViewDataSelection object to represent 
	 * a whole grid view data body selection. 
	 */
	public GridViewDataSelection ()
	{
		m_startCol = -1;
		m_startRow = -1;
		m_endCol = -1;
		m_endRow = -1;
	}

	/**
	 * is the whole grid view data body is selected?
	 */
	public boolean isDatabodySelected()
	{
		// Only the start values are tested, so both starts at -1 count as a whole-databody
		// selection whatever the ends are.
		return (m_startCol == -1 && m_startRow == -1);
	}

	/**
 	 * is a row range of grid view data body is selected?
  	 */
 	public boolean isRowRangeSelected()
	{
		return (m_startRow >= 0 && m_startCol < 0);
	}

	/**
 	 * is a column range is selected?
 	 */
 	public boolean isColumnRangeSelected()
	{
		return (m_startCol >= 0 && m_startRow < 0);
	}

	/**
 	 * is a cell range is selected?
 	 */
 	public boolean isCellRangeSelected()
	{
		return (m_startCol >= 0 && m_startRow >= 0);
	}

	/**
	 * getStartColumn/getStartRow/getEndRow/getEndColumn methods have different 
	 * return values for different selection types. 
	 *
	 * 1. Whole databody selection, four functons return: -1,-1,-1,-1
	 * 2. Row Range selection	 -1,startRow,endRow,-1;
	 * 3. Column Range selection startCol,-1,-1,endCol
	 * 4. Cell Range selection	 startCol,startRow,endRow,endCol
	 */

	public int getStartColumn() 
		{ return m_startCol; }
	public int getStartRow()
		{ return m_startRow; }
	public int getEndRow()
		{ return m_endRow; }
	public int getEndColumn()
		{ return m_endCol; }

	/** 
	 * get the ComponentInfo of the first selected cell
	 */
	public ComponentInfo getFirstComponentInfo()
	{
		// Returns null for a whole-databody selection.
		ComponentInfo componentInfo = null;
		if (m_startRow >= 0 && m_startCol >= 0)
		{
			componentInfo = new DataComponentInfo (m_startRow, m_startCol);
		}
		else if (m_startRow >= 0)
		{
			componentInfo = new RowComponentInfo(m_startRow);
		}
		else if (m_startCol >= 0)
		{
			componentInfo = new ColumnComponentInfo(m_startCol);
		}

		return componentInfo;	
	}

	/** 
	 * get the array of the ComponentInfo for the selected cell
	 */
	public ComponentInfo[] getComponentInfos()
	{
		ComponentInfo[] ciArray = null;
		if (m_startRow >= 0 && m_startCol >= 0)
		{
			int i = 0;
			// Cells are listed column by column. Columns 1..2 over rows 3..5 give 2 × 3 = 6
			// entries, with all rows of column 1 first. A whole-databody selection returns null.
			ciArray = new ComponentInfo[(m_endCol - m_startCol + 1) * (m_endRow - m_startRow + 1)];
			for (int col = m_startCol; col <= m_endCol; col++)
			{
				for (int row = m_startRow; row <= m_endRow; row++)
				{
					ciArray[i++] = new DataComponentInfo (row, col);
				}
			}

		}
		else if (m_startRow >= 0)
		{
			int i = 0;
			ciArray = new ComponentInfo[m_endRow - m_startRow + 1];
			for (int row = m_startRow; row <= m_endRow; row++)
			{
				ciArray[i++] = new RowComponentInfo(row);
			}
		}
		else if (m_startCol >= 0)
		{
			int i = 0;
			ciArray = new ComponentInfo[m_endCol - m_startCol + 1];
			for (int col = m_startCol; col <= m_endCol; col++)
			{
				ciArray[i++] = new ColumnComponentInfo(col);
			}
		}

		return ciArray;	
	}
}
