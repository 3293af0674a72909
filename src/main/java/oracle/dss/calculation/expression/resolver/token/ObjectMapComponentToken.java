/*
 * Simple token that can hand its image and position over to a display token. When a display token
 * is set, every getter reports that token's values; otherwise the token reports its own.
 */
package oracle.dss.calculation.expression.resolver.token;

public class ObjectMapComponentToken extends SimpleExpressionToken
{
  // Optional token whose image and position are reported instead of this token's own
  private ExpressionToken m_displayToken;
  
  public ObjectMapComponentToken
  (
    int nTokenType,
    String sImage,
    int nBeginLine,
    int nBeginColumn,
    int nEndLine,
    int nEndColumn,
    SimpleExpressionToken objectMapComponent
  )
  {
    super(nTokenType, sImage, nBeginLine, nBeginColumn, nEndLine, nEndColumn);
    // objectMapComponent may be null, in which case the token's own image and position are used.
    m_displayToken = (ExpressionToken) objectMapComponent;
  }
  
  public ExpressionToken getDisplayToken()
  {
    return m_displayToken;
  }
  
  public String getImage()
  {
    return m_displayToken != null ? m_displayToken.getImage() : super.getImage();
  }
  
  public int getBeginLine()
  {
    return m_displayToken != null ? m_displayToken.getBeginLine() : super.getBeginLine();
  }
  
  public int getBeginColumn()
  {
    return m_displayToken != null ? m_displayToken.getBeginColumn() : super.getBeginColumn();
  }
  
  public int getEndLine()
  {
    return m_displayToken != null ? m_displayToken.getEndLine() : super.getEndLine();
  }
  
  public int getEndColumn()
  {
    return m_displayToken != null ? m_displayToken.getEndColumn() : super.getEndColumn();
  }
  
  public boolean setDisplayToken(ExpressionToken displayToken)
  {
    // A null argument is ignored and returns false. Once a display token is set, this method
    // cannot clear it.
    if (null != displayToken)
    {
      m_displayToken = displayToken;
      
      return true;
    }
    
    return false;
  }
}
