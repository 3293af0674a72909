/*
 * Compound token that also keeps a list of argument tokens. Its function name is the image of its
 * first operator token.
 */
package oracle.dss.calculation.expression.resolver.token;

import java.util.ArrayList;

public class FunctionToken extends CompoundToken
{
  protected ArrayList m_arArguments = null;
  
  public FunctionToken(int nTokenType, ArrayList childOperatorTokens, ArrayList anArguments)
  {
    super(nTokenType, childOperatorTokens);
    // The argument list is stored as given and may be null.
    m_arArguments = anArguments;
  }

  public ArrayList getArguments()
  {
    return m_arArguments;
  }
  
  public String getFunctionName()
  {
    String strFunctionName = null;
    
    ArrayList arChildOperatorTokens = getChildOperatorTokens();

    // Returns null when the operator list is null or empty, or when its first entry is null.
    if ((null != arChildOperatorTokens) && (0 != arChildOperatorTokens.size()))
    {
      ExpressionToken token = (ExpressionToken)arChildOperatorTokens.get(0);

      if (null != token)
      {
        strFunctionName = token.getImage();
      }
    }

    return strFunctionName;
  }
}
