/*
 * Tree root with no source text of its own. Its image and position getters throw
 * UnsupportedOperationException. toString reports the class name and the fixed image _root_
 * through CalcExpressionUtils.appendTokenInfo.
 */
package oracle.dss.calculation.expression.resolver.token;

import oracle.dss.calculation.expression.utils.CalcExpressionUtils;

public class RootExpressionToken extends ExpressionToken
{
  public RootExpressionToken(int nTokenType)
  {
    super(nTokenType);
  }

  public String getImage()
  {
    throw new UnsupportedOperationException();
  }

  public int getBeginLine()
  {
    throw new UnsupportedOperationException();
  }

  public int getBeginColumn()
  {
    throw new UnsupportedOperationException();
  }

  public int getEndLine()
  {
    throw new UnsupportedOperationException();
  }

  public int getEndColumn()
  {
    throw new UnsupportedOperationException();
  }  

  public String toString()
  {
    StringBuffer buffer = new StringBuffer("");
    // dumpTree prints toString, so a root can be dumped even though getImage throws.
    buffer = CalcExpressionUtils.appendTokenInfo(buffer, "class", getClass().getName());    
    buffer = CalcExpressionUtils.appendTokenInfo(buffer, "image", "_root_");

    return buffer.toString();
  }
}
