/*
 * Abstract styled text document that holds an expression and converts between character offsets
 * and line and column positions using the root element's per-line children. Subclasses supply
 * inserting, reading and updating of expression content; the helpers build single-attribute sets
 * and choose unused keys for an expression's object map.
 */
package oracle.dss.calculation.expression.gui.editor;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;

import oracle.dss.calculation.expression.model.ExpressionModel;
import oracle.dss.calculation.expression.model.ExpressionObjectMap;
import oracle.dss.datautil.gui.component.BiComponentContext;

public abstract class ExpressionDocument extends DefaultStyledDocument
{
  protected static final String CALC_OBJECT_MAP_VALUE_BASE_KEY = "CalcObjectMapValue";
  
  protected BiComponentContext m_compContext = null;
  
  public ExpressionDocument(BiComponentContext compContext)
  {
    super();
    setComponentContext(compContext);
  }
  
  public BiComponentContext getComponentContext()
  {
    return m_compContext;
  }
  
  public void setComponentContext(BiComponentContext compContext)
  {
    m_compContext = compContext;
  }
  
  public abstract boolean insertExpressionContent(Object oToInsert, ExpressionPosition insertPosition);
  
  public abstract ExpressionModel getExpressionContent();
  
  public abstract boolean updateExpressionContent(ExpressionModel oExpressionToUpdate);
  
  /**
   * Takes a one-based row and column and returns a zero-based offset, or -1 when either is below
   * 1, the row is past the last line, or the offset falls beyond the last character. For the text
   * "ab\ncd", row 2 column 2 gives line start 3 plus 1, so offset 4.
   */
  public int calculateDocumentOffset(int nRow, int nColumn)
  {
    if ((nRow <= 0) || (nColumn <= 0))
    {
      return -1;
    }
    
    // nRow and nColumn are one based
    Element elemRoot = getDefaultRootElement();
    if (nRow > elemRoot.getElementCount())
    {
      return -1;
    }

    Element rowElem = elemRoot.getElement(nRow-1);
    if (null == rowElem)
    {
      return -1;
    }

    int nOffset = rowElem.getStartOffset() + (nColumn-1);
    if (nOffset > (getLength()-1))
    {
      return -1;
    }

    return nOffset;    
  }
  
  public DocumentPosition calculateDocumentPosition(int nOffset)
  {
    int nRow = -1;
    int nColumn = -1;
    
    Element elemRoot = getDefaultRootElement();
    if (null == elemRoot)
    {
      return null;
    }
    
    for (int nElement = 0; nElement < elemRoot.getElementCount(); nElement++)
    {
      Element elem = elemRoot.getElement(nElement);
      if (null != elem)
      {
        int nStartOffset = elem.getStartOffset();
        int nEndOffset = elem.getEndOffset();
        
        if ((nStartOffset <= nOffset) && (nOffset < nEndOffset))
        {
          nRow = nElement;
          if (0 == nRow)
          {
            nColumn = nOffset;
          }
          else
          {
            nColumn = nOffset-nStartOffset;
          }
          
          break;
        }
      }
    }
    
    if ((-1 == nRow) || (-1 == nColumn))
    {
      return null;
    }
    
    return new DocumentPosition(nRow, nColumn);
  }
  
  protected SimpleAttributeSet createAttributeSet(Object attrKey, Object attrValue)
  {
    SimpleAttributeSet attrs = new SimpleAttributeSet();
    attrs.addAttribute(attrKey, attrValue);
    
    return attrs;
  }
  
  /**
   * Tries CalcObjectMapValue1 and counts upward until the map lacks the key, so a map already
   * holding keys 1 and 2 yields CalcObjectMapValue3, and a null map yields the key ending in 1.
   */
  protected String generateObjectMapKey(ExpressionObjectMap expressionObjMap)
  {
    int nUniqueNumber = 1;
    String sKey = null;
    
    while (true)
    {
      sKey = CALC_OBJECT_MAP_VALUE_BASE_KEY + Integer.toString(nUniqueNumber);
      if (null == expressionObjMap)
      {
        break;
      }
      
      if (!expressionObjMap.containsKey(sKey))
      {
        break;
      }
      
      nUniqueNumber++;
    }
    
    return sKey;
  }
}
