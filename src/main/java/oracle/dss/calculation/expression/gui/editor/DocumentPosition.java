package oracle.dss.calculation.expression.gui.editor;

/**
 * Zero-based line and column, as produced by ExpressionDocument.calculateDocumentPosition.
 */
public class DocumentPosition
{
  protected int m_nLine = -1;
  protected int m_nColumn = -1;
  
  public DocumentPosition(int nLine, int nColumn)
  {
    m_nLine = nLine;
    m_nColumn = nColumn;
  }
  
  /**
   * Returns 0 relative line.
   * 
   * @return int
   */
  public int getLine()
  {
    return m_nLine;
  }
  
  /**
   * Returns 0 relative column.
   * 
   * @return int
   */
  public int getColumn()
  {
    return m_nColumn;
  }
}
