/*
 * Token for an object-map reference built from a list of component tokens. Its image is their
 * images joined with no separator, and its span runs from the first component's start to the last
 * component's end. The object type default of 1 is always overwritten by the constructor.
 */
package oracle.dss.calculation.expression.resolver.token;

import java.util.ArrayList;

public class ObjectMapToken extends ExpressionToken
{
  protected ArrayList m_arObjectMapComponents;
  protected int      m_nObjectType = 1;

  public ObjectMapToken(int nTokenType, ArrayList objectMapComponents, int nObjectType)
  {
    super(nTokenType);
    m_arObjectMapComponents = objectMapComponents;
    m_nObjectType = nObjectType;
  }

  public ArrayList getObjectMapComponents()
  {
    ArrayList arObjectMapComponents = m_arObjectMapComponents;

    // A null list yields a new empty list on each call, so anything added to it is not kept.
    if (null == m_arObjectMapComponents)
    {
      arObjectMapComponents = new ArrayList();
    }
    return arObjectMapComponents;
  }

  public int getObjectType()
  {
    return m_nObjectType;
  }

  public String getImage()
  {
    StringBuffer buffer = new StringBuffer("");

    ArrayList arObjectMapComponents = getObjectMapComponents();

    for (int i = 0; i < arObjectMapComponents.size(); i++)
    {
      // Components with images [, k and ] give [k], the form CmObjectResolver reads its key from.
      buffer = buffer.append(((ExpressionToken)arObjectMapComponents.get(i)).getImage());
    }
    
    return buffer.toString();
  }

  public int getBeginLine()
  {
    // With no components, the position getters throw IndexOutOfBoundsException.
    return ((ExpressionToken)getObjectMapComponents().get(0)).getBeginLine();
  }

  public int getBeginColumn()
  {
    return ((ExpressionToken)getObjectMapComponents().get(0)).getBeginColumn();
  }

  public int getEndLine()
  {
    ArrayList arObjectMapComponents = getObjectMapComponents();
    return ((ExpressionToken)arObjectMapComponents.get(arObjectMapComponents.size() - 1)).getEndLine();
  }

  public int getEndColumn()
  {
    ArrayList arObjectMapComponents = getObjectMapComponents();
    return ((ExpressionToken)arObjectMapComponents.get(arObjectMapComponents.size() - 1)).getEndColumn();
  }
}
