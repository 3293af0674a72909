package oracle.dss.graph.pfj;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Cell store with two modes: a chunk list keyed by page, row and column, or a plain grid once
 * setGridSize has run. Grid mode wins wherever m_dataGrid is non-null.
 */
public class DataStorage implements Serializable {

	private DataRange m_DataExtents;

	private Vector m_chunks;

	private Object[][] m_dataGrid = null;

	public static final int USER_PAGE = 0;

	public static final int MISSING_DATA_PAGE = 1;

	public DataStorage() {
		m_chunks = new Vector();
		m_DataExtents = new DataRange();
	}

	/**
	 * Copy constructor.
	 */
	public DataStorage(DataStorage ds) {
		m_chunks = new Vector();
		// Each row array is cloned, so no row is shared with ds. Chunks are
		// copied only when ds has no grid.
		if (ds.m_dataGrid != null) {
			m_dataGrid = new Object[ds.m_dataGrid.length][];
			for (int r = 0; r < m_dataGrid.length; r++)
				if (ds.m_dataGrid[r] != null)
					m_dataGrid[r] = (ds.m_dataGrid[r].clone());
		} else {
			for (Enumeration e = ds.m_chunks.elements(); e.hasMoreElements();) {
				DataChunk orig = (DataChunk) e.nextElement();
				DataChunk chunk = new DataChunk(orig);
				m_chunks.addElement(chunk);
			}
		}
		m_DataExtents = new DataRange(ds.m_DataExtents);
	}

	public DataStorage(double[][] theData) {
		this();
		setDataMatrix(theData);
	}

	public DataStorage(double[][] theData, int startRow, int startCol) {
		this();
		setDataMatrix(startRow, startCol, theData);
	}

	public DataStorage(double[] thedata, int startRow) {
		this();
		setDataRow(startRow, thedata);
	}

	public DataStorage(double[] theData, int theRow, int theCol) {
		this();
		setDataRow(theRow, theCol, theData);
	}

	public void dumpPage() {
		dumpPage(USER_PAGE);
	}

	public void dumpPage(int page) {
		for (Enumeration e = m_chunks.elements(); e.hasMoreElements();) {
			DataChunk chunk = (DataChunk) e.nextElement();
			if (chunk.isOnPage(page))
				chunk.dumpChunk();
		}
	}

	public DataChunk findChunk(int page, int row, int col) {
		int vsize = m_chunks.size();
		for (int i = 0; i < vsize; i++) {
			DataChunk chunk = (DataChunk) m_chunks.elementAt(i);
			if (chunk.contains(page, row, col))
				return chunk;
		}
		return null;
	}

	/*
	 * Returns the cell value; an empty cell raises an AssertionException.
	 */
	public Object getData(int row, int col) {
		Object data = null;
		// Row and column are absolute indices, not offsets from the data extents.
		PfjAssert.pfjAssert(row >= 0 && col >= 0);
		if (m_dataGrid != null)
			data = m_dataGrid[row][col];
		else {
			DataChunk chunk = findChunk(USER_PAGE, row, col);
			if (chunk == null)
				PfjAssert.pfjAssert(chunk, "Cell Not In Chunk for row = "
						+ row + ", col = " + col);
			data = chunk.getData(row, col);
		}
		// Both modes treat a null cell as an error, so callers must check the extents first.
		if (data == null) {
			throw new AssertionException("Empty Cell for row = " + row
					+ ", col = " + col);
		}

		return data;
	}

	/**
	 * Grabs and squelches data, returning it as double precision.
	 */
	public double getDataAsDouble(int row, int col) {
		Object obj = getData(row, col);
		if (isObjectNumeric(obj))
			return ((Number) obj).doubleValue();
		else
			throw new AssertionException("Cell at row = " + row + ", col = "
					+ col + " is NOT a Number.");
	}

	/**
	 * Grabs data, and returns it as a string.
	 */
	public String getDataAsString(int row, int col) {
		Object obj = getData(row, col);
		if (obj == null)
			throw new AssertionException("Cell at row = " + row + ", col = "
					+ col + " is NULL");
		else
			return (obj.toString());
	}

	/**
	 * Returns the (row, col) extents of our data set.
	 */
	public DataRange getDataExtents() {
		return m_DataExtents;
	}

	/**
	 * Utility routine - returns true if Object at [_row][_col] is a Number, or
	 * a subclass thereof.
	 */
	public boolean isCellNumeric(int row, int col) {
		return isObjectNumeric(getData(row, col));
	}

	/**
	 * Utility routine - returns true if Object is a Number, or a subclass
	 * thereof.
	 */
	public static boolean isObjectNumeric(Object obj) {
		if (obj == null)
			return false;
		boolean result = false;
		if (obj instanceof Number) {
			result = true;
		}
		return result;
	}

	/*
	 * These calls expand the scope of the data set as appropriate.
	 */
	public void setData(int row, int col, double data) {
		// NaN becomes null in setData(int, int, Object), so it never widens the extents.
		setData(row, col, new Double(data));
	}

	public void setData(int row, int col, Object data) {
		PfjAssert.pfjAssert(row >= 0 && col >= 0);
		if (row < 0 || col < 0)
			return;
		// Grid mode writes straight into the array. There is no NaN conversion, no extent growth
		// and no missing-data flag.
		if (m_dataGrid != null)
			m_dataGrid[row][col] = data;
		else {
			DataChunk chunk = findChunk(USER_PAGE, row, col);
			if (chunk == null) {
				chunk = new DataChunk(USER_PAGE, row, col);
				m_chunks.addElement(chunk);
			}
			// NaN is stored as an empty cell, so getData throws for it as for any cell never set.
			if (data instanceof Double && ((Double) data).isNaN())
				data = null;
			// The cell is written before the extents grow, and only non-null values grow them.
			// Writing null never shrinks the extents.
			chunk.setData(row, col, data);
			if (data != null)
				m_DataExtents.extendTo(row, col);
			// Any user write marks the cell as not filled in on MISSING_DATA_PAGE.
			setFillMissingData(row, col, false);
		}
	}

	/*
	 * Shifts all values from [_row + 1] to the end by one row and clears the
	 * old end row. Also, resets the notified extents of the object.
	 */
	public void deleteRow(int row) {
		if (m_dataGrid != null) {
			// Grid mode moves whole row references up and gives the last row a new empty array.
			// deleteCol still skips null rows.
			for (int r = row; r + 1 < m_dataGrid.length; r++)
				m_dataGrid[r] = m_dataGrid[r + 1];
			m_dataGrid[m_dataGrid.length - 1] = new Object[m_dataGrid[m_dataGrid.length - 1].length];
		} else {
			int rows = m_DataExtents.getNumRows();
			int cols = m_DataExtents.getNumCols();
			// A cell is copied only when both it and the row below already sit in chunks.
			// Otherwise it keeps its old value.
			for (int r = row; r + 1 < rows; r++)
				for (int c = 0; c < cols; c++) {
					DataChunk chunk = findChunk(USER_PAGE, r, c);
					if (chunk != null) {
						DataChunk nextChunk = findChunk(USER_PAGE, r + 1, c);
						if (nextChunk != null)
							chunk.setData(r, c, nextChunk
									.getData(r + 1, c));
					}
				}
			for (int c = 0; c < cols; c++) {
				DataChunk lastChunk = findChunk(USER_PAGE, rows - 1, c);
				if (lastChunk != null)
					lastChunk.setData(rows - 1, c, null);
			}
		}
		// Only the row stop moves back by one; the row start is unchanged.
		m_DataExtents.shrinkTo(m_DataExtents.getRowStart(), m_DataExtents
				.getColStart(), m_DataExtents.getRowStop() - 1, m_DataExtents
				.getColStop());
	}

	/*
	 * Shifts all values from [col + 1] to the end by one column and clears
	 * the vacated cells. Also, resets the notified extents of the object.
	 */
	public void deleteCol(int col) {
		if (m_dataGrid != null) {
			for (int r = 0; r < m_dataGrid.length; r++)
				if (m_dataGrid[r] != null) {
					// Each row is shifted on its own length, so ragged rows keep their own last
					// cell.
					for (int c = col; c + 1 < m_dataGrid[r].length; c++)
						m_dataGrid[r][c] = m_dataGrid[r][c + 1];
					m_dataGrid[r][m_dataGrid[r].length - 1] = null;
				}
		} else {
			int rows = m_DataExtents.getNumRows();
			int cols = m_DataExtents.getNumCols();
			// Same rule as deleteRow: a cell changes only when both it and its right neighbour
			// have chunks.
			for (int c = col; c + 1 < cols; c++)
				for (int r = 0; r < rows; r++) {
					DataChunk chunk = findChunk(USER_PAGE, r, c);
					if (chunk != null) {
						DataChunk nextChunk = findChunk(USER_PAGE, r, c + 1);
						if (nextChunk != null)
							chunk.setData(r, c, nextChunk
									.getData(r, c + 1));
					}
				}
			for (int r = 0; r < rows; r++) {
				DataChunk lastChunk = findChunk(USER_PAGE, r, cols - 1);
				if (lastChunk != null)
					lastChunk.setData(r, cols - 1, null);
			}
		}
		m_DataExtents.shrinkTo(m_DataExtents.getRowStart(), m_DataExtents
				.getColStart(), m_DataExtents.getRowStop(), m_DataExtents
				.getColStop() - 1);
	}

	/*
	 * These calls dump data directly into the data set. They call setData to
	 * do the common work involved.
	 * 
	 * setDataMatrix([data]) will start filling at [0,0]
	 * setDataMatrix([start row], [start col], ...) will start filling at
	 * [startRow,startCol]
	 */
	public void setDataMatrix(double[][] input) {
		setDataMatrix(0, 0, input);
	}

	public void setDataMatrix(Object[][] input) {
		setDataMatrix(0, 0, input);
	}

	public void setDataMatrix(int start_row, int start_col, double[][] input) {
		// Column count comes from input[0]. Longer rows are cut off, shorter ones throw
		// ArrayIndexOutOfBoundsException, and an empty array throws at input[0].
		int rows = input.length;
		int cols = input[0].length;
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				// For example, setDataMatrix(2, 1, a 2x3 array) fills rows 2-3 and columns 1-3.
				setData(start_row + r, start_col + c, new Double(input[r][c]));
			}
	}

	public void setDataMatrix(int start_row, int start_col, Object[][] input) {
		int rows = input.length;
		int cols = input[0].length;
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++)
				setData(start_row + r, start_col + c, input[r][c]);
	}

	/*
	 * These calls dump data directly into the data set, in the same fashion as
	 * setDataMatrix.
	 * 
	 * setDataRow(row, [data]) will start filling at [row,0]
	 * setDataRow(row, startCol, [data]) will start filling at [row, startCol]
	 */
	public void setDataRow(int row, double[] input) {
		setDataRow(row, 0, input); // start at column 0
	}

	public void setDataRow(int row, Object[] input) {
		setDataRow(row, 0, input); // start at column 0
	}

	public void setDataRow(int row, int startCol, double[] input) {
		int cols = input.length;
		for (int c = 0; c < cols; c++)
			setData(row, startCol + c, new Double(input[c]));
	}

	public void setDataRow(int row, int startCol, Object[] input) {
		int cols = input.length;
		for (int c = 0; c < cols; c++)
			setData(row, startCol + c, input[c]);
	}

	/*
	 * Store the boolean boolFillMissing data at (row, col) on the
	 * MISSING_DATA_PAGE.
	 */
	public void setFillMissingData(int row, int col, boolean fillMissingData) {
		// This page is kept in chunks even in grid mode.
		Boolean data = fillMissingData ? Boolean.TRUE : Boolean.FALSE;
		DataChunk chunk = findChunk(MISSING_DATA_PAGE, row, col);
		if (chunk == null) {
			chunk = new DataChunk(MISSING_DATA_PAGE, row, col);
			m_chunks.addElement(chunk);
		}
		chunk.setData(row, col, data);
	}

	/*
	 * Determine whether fill missing data (interpolation, filling missing
	 * categories, etc.) is occurring.
	 */
	public boolean isMissingDataFilledIn(int row, int col) {
		PfjAssert.pfjAssert(row >= 0 && col >= 0);
		// Grid mode never records fill flags, so it always reports false.
		if (m_dataGrid != null)
			return false;
		DataChunk chunk = findChunk(MISSING_DATA_PAGE, row, col);
		if (chunk == null)
			PfjAssert.pfjAssert(chunk, "Cell Not In Chunk for row = " + row
					+ ", col = " + col);
		// The cast relies on this page holding only the Booleans written by setFillMissingData.
		Boolean data = (Boolean) chunk.getData(row, col);
		if (data == null)
			throw new AssertionException("Empty Missing Data Cell for row = "
					+ row + ", col = " + col);
		return data.booleanValue();
	}

	public void setGridSize(int rows, int cols) {
		// This switches every later read and write to the grid and leaves existing chunks unused.
		// Any grid already set is replaced.
		m_dataGrid = new Object[rows][cols];
		// The extents grow to the last index; setGridSize(3, 4) extends to (2, 3).
		m_DataExtents.extendTo(rows - 1, cols - 1);
	}
}
