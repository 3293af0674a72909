package oracle.dss.graph.pfj;

import java.io.Serializable;

/**
 * DataChunk caches a block of data cells.
 */
public class DataChunk implements Serializable
{
  static final CategoryIF LOG = Perspective.getInstance("DATA.DataChunk");

  //---------------------------------------------------------------------------
  public DataChunk(int pageNum, int row, int col)
  {
    // Determine the beginning of the page/row/col covered by this chunk
    int rowStart = (row/ROWS_PER_CHUNK) * ROWS_PER_CHUNK;
    // The column start is rounded the same way as the row start. E.g. col 37 gives 37/16 = 2, so
    // the start is 32 and the chunk covers columns 32..47.
    int colStart = (col/COLS_PER_CHUNK) * COLS_PER_CHUNK;

    // Now create the chunk and fill in the page/row/col info
    m_page = pageNum;
    m_rowStart = rowStart;
    m_colStart = colStart;

    // Next, create the array of data cell objects (they start off all null)
    m_cells = new Object[ROWS_PER_CHUNK][COLS_PER_CHUNK];
  }

  //---------------------------------------------------------------------------
  public DataChunk(DataChunk dc)
  {
    // Copy constructor. Cells go into a fresh array, so the two chunks never share cell storage.
    m_page = dc.m_page;
    m_rowStart = dc.m_rowStart;
    m_colStart = dc.m_colStart;
    m_cells = new Object[ROWS_PER_CHUNK][COLS_PER_CHUNK];

    // Copy the cell data
    for(int i = 0; i < ROWS_PER_CHUNK; i++)
    {
      for(int j = 0; j < COLS_PER_CHUNK; j++)
      {
        // Retrieve the object in this cell
        Object obj = dc.m_cells[i][j];
        // Null cells stay null. Any Number becomes a new Double, and Strings are immutable, so
        // they are shared. Cells of any other type stay null in the copy.
        if(obj != null)
        {
          // NOTE: If you add more objects to the data model, be sure
          //       to update this code to handle cloning them.
          if(obj instanceof Number)
          {
            // Treat all numbers as Doubles
            m_cells[i][j] = new Double(((Number)obj).doubleValue());
          }
          else if(obj instanceof String)
          {
            // This one is easy...
            m_cells[i][j] = (String)obj;
          }
        }
      }
    }
  }

  //---------------------------------------------------------------------------
  public boolean contains(int page, int row, int col)
  {
    // Bounds are half-open. A chunk starting at row 32 holds rows 32 through 47, and row 48
    // belongs to the next chunk.
    return page == m_page  &&
           row >= m_rowStart  &&
           row <  m_rowStart + ROWS_PER_CHUNK  &&
           col >= m_colStart  &&
           col <  m_colStart + COLS_PER_CHUNK;
  }

  //---------------------------------------------------------------------------
  public void dumpChunk()
  {
    for(int i = 0; i < ROWS_PER_CHUNK; i++)
      for(int j = 0; j < COLS_PER_CHUNK; j++)
        if(m_cells[i][j] != null)
          LOG.info("(" + m_page + "," +
                   (i + m_rowStart) + "," +
                   (j + m_colStart) + "): " +
                   m_cells[i][j].toString());
  }

  //---------------------------------------------------------------------------
  public Object getData(int row, int col)
  {
    // Callers must check contains() first. Indices outside the chunk throw
    // ArrayIndexOutOfBoundsException, and a cell never written returns null.
    return m_cells[row - m_rowStart][col - m_colStart];
  }

  //---------------------------------------------------------------------------
  public boolean isOnPage(int page)
  {
    return page == m_page;
  }

  //---------------------------------------------------------------------------
  public void setData(int row, int col, Object data)
  {
    // Same precondition as getData: the row and column must lie inside this chunk.
    m_cells[row - m_rowStart][col - m_colStart] = data;
  }

  //---------------------------------------------------------------------------
  public String toString()
  {
    return "Chunk(" + m_page + "," + m_rowStart + "," + m_colStart + ")";
  }

  // Each data chunk represents a certain number of rows/columns.
  public static final int ROWS_PER_CHUNK = 16;
  /**
   * These sizes fix the chunk boundaries and the slots per chunk, here 16 x 16 = 256.
   */
  public static final int COLS_PER_CHUNK = 16;

  // Data members...
  private int        m_page;      // The page/row/col for the upper-left
  private int        m_rowStart;  // corner of the chunk
  private int        m_colStart;
  private Object[][] m_cells;     // The raw cell data
}
