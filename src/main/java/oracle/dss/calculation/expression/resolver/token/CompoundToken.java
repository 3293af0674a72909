/*
 * Token made of an ordered list of operator tokens. Its image joins their images with single
 * spaces, and its span runs from the first operator token's start to the last one's end.
 */
package oracle.dss.calculation.expression.resolver.token;

import java.util.ArrayList;

public class CompoundToken extends ExpressionToken
{
  /**
   * The list passed to the constructor is stored as given. CmExpressionResolver reads entries 0
   * and 1 as the opening and closing operators.
   */
  protected ArrayList m_arChildOperatorTokens;

  public CompoundToken(int nTokenType, ArrayList children)
  {
    super(nTokenType);
    m_arChildOperatorTokens = children;
  }

  public ArrayList getChildOperatorTokens()
  {
    return m_arChildOperatorTokens;
  }

  public String getImage()
  {
    StringBuffer buffer = new StringBuffer("");

    ArrayList arChildOperatorTokens = getChildOperatorTokens();

    // Operator images ( and ) give the image "( )", with no space after the last one.
    for (int i = 0; i < arChildOperatorTokens.size(); i++)
    {
      buffer = buffer.append(((ExpressionToken)arChildOperatorTokens.get(i)).getImage());
      if (i < arChildOperatorTokens.size() - 1)
      {
        buffer = buffer.append(" ");
      }
    }

    return buffer.toString();
  }

  public int getBeginLine()
  {
    // The position getters need at least one operator token; an empty list throws
    // IndexOutOfBoundsException.
    return ((ExpressionToken)getChildOperatorTokens().get(0)).getBeginLine();
  }

  public int getBeginColumn()
  {
    return ((ExpressionToken)getChildOperatorTokens().get(0)).getBeginColumn();
  }

  public int getEndLine()
  {
    ArrayList arChildOperatorTokens = getChildOperatorTokens();
    return ((ExpressionToken)arChildOperatorTokens.get(arChildOperatorTokens.size() - 1)).getEndLine();
  }

  public int getEndColumn()
  {
    ArrayList arChildOperatorTokens = getChildOperatorTokens();
    return ((ExpressionToken)arChildOperatorTokens.get(arChildOperatorTokens.size() - 1)).getEndColumn();
  }
}
