/*
 * Token for a dotted object name: an optional path token followed by name components. The image is
 * the path's image followed by the components joined with ".". The begin position comes from the
 * path when one is present and otherwise from the first component. The end position always comes
 * from the last component.
 */
package oracle.dss.calculation.expression.resolver.token;

import java.util.ArrayList;

public class ObjectNameToken extends ExpressionToken
{
  protected SimpleExpressionToken m_objectPath;
  protected ArrayList            m_arNameComponents;
  /**
   * The default of 1 is always overwritten by the constructor.
   */
  protected int                  m_nObjectType = 1;

  public ObjectNameToken(int nTokenType, SimpleExpressionToken objectPath, ArrayList nameComponents, int nObjectType)
  {
    super(nTokenType);
    m_objectPath = objectPath;
    m_arNameComponents = nameComponents;
    m_nObjectType = nObjectType;
  }

  public SimpleExpressionToken getObjectPath()
  {
    return m_objectPath;
  }

  public ArrayList getNameComponents()
  {
    ArrayList arNameComponents = m_arNameComponents;

    // A null list yields a new empty list on each call, so anything added to it is not kept.
    if (null == m_arNameComponents)
    {
      arNameComponents = new ArrayList();
    }
    return arNameComponents;
  }

  public int getObjectType()
  {
    return m_nObjectType;
  }

  public String getImage()
  {
    StringBuffer buffer = new StringBuffer("");

    SimpleExpressionToken objectPath = getObjectPath();

    if (null != objectPath)
    {
      // No separator follows the path: a path p with components a and b gives pa.b.
      buffer = buffer.append(objectPath.getImage());
    }

    ArrayList arNameComponents = getNameComponents();

    for (int i = 0; i < arNameComponents.size(); i++)
    {
      buffer = buffer.append(((ExpressionToken)arNameComponents.get(i)).getImage());
      if (i < arNameComponents.size() - 1)
      {
        buffer = buffer.append(".");
      }
    }
    
    return buffer.toString();
  }

  public int getBeginLine()
  {
    int nLine = 0;
    SimpleExpressionToken objectPath = getObjectPath();

    if (null != objectPath)
    {
      nLine = objectPath.getBeginLine();
    }
    else
    {
      // With no path, at least one name component is needed, or this throws
      // IndexOutOfBoundsException.
      nLine = ((ExpressionToken)getNameComponents().get(0)).getBeginLine();
    }
    return nLine;
  }

  public int getBeginColumn()
  {
    int nColumn = 0;
    SimpleExpressionToken objectPath = getObjectPath();

    if (null != objectPath)
    {
      nColumn = objectPath.getBeginColumn();
    }
    else
    {
      nColumn = ((ExpressionToken)getNameComponents().get(0)).getBeginColumn();
    }
    return nColumn;
  }

  public int getEndLine()
  {
    ArrayList arNameComponents = getNameComponents();
    // The end position is taken from the last name component even when a path exists, so an empty
    // component list throws IndexOutOfBoundsException.
    return ((ExpressionToken)arNameComponents.get(arNameComponents.size() - 1)).getEndLine();
  }

  public int getEndColumn()
  {
    ArrayList arNameComponents = getNameComponents();
    return ((ExpressionToken)arNameComponents.get(arNameComponents.size() - 1)).getEndColumn();
  }
}
