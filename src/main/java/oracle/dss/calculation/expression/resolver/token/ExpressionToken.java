/*
 * Base node of the token tree. Each token holds a type, a resolved result, a parent link, an
 * ordered child list and an attribute map. addChild and removeChild keep the parent link in step
 * with the child list. dumpTree walks the subtree depth first and writes each token's toString,
 * indented three spaces per level, to a PrintWriter or an ErrorHandler. Subclasses supply the
 * image and the source position.
 */
package oracle.dss.calculation.expression.resolver.token;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.dss.calculation.expression.CalcExpressionConstants;
import oracle.dss.util.ErrorHandler;

public abstract class ExpressionToken implements CalcExpressionConstants
{
  /**
   * -1 marks an unset type, which makes validate return false.
   */
  protected int        m_nTokenType = -1;
  protected Object     m_resolvedObject;
  protected ExpressionToken m_parent;
  protected ArrayList  m_arChildren = new ArrayList();
  /**
   * Returned directly by getTokenAttributes, so resolvers write into it in place.
   */
  protected HashMap    m_hTokenAttributes = new HashMap();

  public ExpressionToken(int nTokenType)
  {
    m_nTokenType = nTokenType;
  }

  public Object getResolvedObject()
  {
    return m_resolvedObject;
  }

  public void setResolvedObject(Object resolvedObject)
  {
    m_resolvedObject = resolvedObject;
  }

  public ExpressionToken getParent()
  {
    return m_parent;
  }

  public void setParent(ExpressionToken parent)
  {
    m_parent = parent;
  }

  public abstract String getImage();
  public abstract int getBeginLine();
  public abstract int getBeginColumn();
  public abstract int getEndLine();
  public abstract int getEndColumn();

  public int getTokenType()
  {
    return m_nTokenType;
  }

  public void setTokenType(int nTokenType)
  {
    m_nTokenType = nTokenType;
  }
  
  /**
   * Checks only that a token type has been set.
   */
  public boolean validate()
  {
    boolean bIsValid = true;

    if (m_nTokenType == -1)
    {
      bIsValid = false;
    }
    return bIsValid;
  }

  public void dumpTree(PrintWriter pwr, int nStartingIndent)
  {
    outputExpressionTokenTree(this, pwr, nStartingIndent);
  }

  public void dumpTree(ErrorHandler handler, int nStartingIndent)
  {
    outputExpressionTokenTree(this, handler, nStartingIndent);
  }

  public ArrayList getChildren()
  {
    return m_arChildren;
  }
  
  public void addChild(ExpressionToken token)
  {
    // The token's former parent, if any, keeps it in its own list; only the parent link moves
    // here.
    m_arChildren.add(token);
    token.setParent(this);
  }

  public void addChild(ExpressionToken token, int index)
  {
    // index must lie between 0 and the current size, or ArrayList throws
    // IndexOutOfBoundsException.
    m_arChildren.add(index, token);
    token.setParent(this);
  }

  public void removeChild(ExpressionToken token)
  {
    // Removal matches by equals, and the parent link is cleared whether or not the token was
    // found.
    m_arChildren.remove(token);
    token.setParent(null);
  }

  public void removeChild(int nIndex)
  {
    ((ExpressionToken)m_arChildren.remove(nIndex)).setParent(null);
  }  

  public HashMap getTokenAttributes()
  {
    return m_hTokenAttributes;
  }
 
  protected void outputExpressionTokenTree(ExpressionToken tokenToOutput, Object oOutput, int nStartingIndent)
  {
    StringBuffer buffer = new StringBuffer();

    int nCurrentIndent = nStartingIndent;

    // With a starting indent of 1, this token's line gets three spaces, its children's lines get
    // six, and so on down the tree.
    for (int i = 0; i < nCurrentIndent; i++)
    {
      buffer.append("   ");
    }

    buffer.append(tokenToOutput.toString());
    outputContent(oOutput, buffer.toString());

    ArrayList arChildren = tokenToOutput.getChildren();

    for (int i = 0; i < arChildren.size(); i++)
    {
      outputExpressionTokenTree((ExpressionToken)arChildren.get(i), oOutput, nCurrentIndent + 1);
    }
  }

  protected void outputContent(Object oOutput, String strOutput)
  {
    // ErrorHandler is checked before PrintWriter. Any other output type writes nothing, and a null
    // output throws NullPointerException. The trace names the class of the token dumpTree was
    // called on.
    if (ErrorHandler.class.isAssignableFrom(oOutput.getClass()))
    {
        ((ErrorHandler)oOutput).trace(getClass().getName(), "dumpTree", strOutput);
    }
    else if (PrintWriter.class.isAssignableFrom(oOutput.getClass()))
    {
        ((PrintWriter)oOutput).println(strOutput);
    }
  }
}
