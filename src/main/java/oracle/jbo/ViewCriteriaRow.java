/*
 * Holds one row of query-by-example criteria values for a view criteria, with one slot per
 * attribute of the owning view object, plus a conjunction code and an upper-columns flag. Values
 * are stored by position, and name lookups are passed to the view criteria. A blank value is
 * stored as null, and a hasData flag records whether any non-blank value was ever stored. The XML,
 * lock, key and validation members of the Row contract do nothing here, while remove goes through
 * the view criteria after making this row current.
 */
package oracle.jbo;

import com.sun.java.util.collections.HashMap;

import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ViewCriteriaRow implements Row
{
  /* CONJ_OR constant. */
  public static int VCROW_CONJ_OR = 0;

  /* CONJ_AND constant. */
  public static int VCROW_CONJ_AND = 1;

  /* CONJ_NOT constant. */
  public static int VCROW_CONJ_NOT = 0x8000;

  /**
   * One slot per view object attribute, in the same order as the view object's attribute defs.
   */
  private Object[] mData;
  private ViewCriteria mViewCriteria;
  private boolean mUpperColumns = false;
  /**
   * Set true by the data constructor or by storing a non-blank value; setting a value back to null
   * does not clear it, only refresh does.
   */
  private boolean mHasData = false;
  /**
   * Defaults to VCROW_CONJ_OR, which is 0.
   */
  private int mConjunction = VCROW_CONJ_OR;
  
  ViewCriteriaRow(ViewCriteria pViewCriteria)
  {
    this(pViewCriteria, null);
  }
  
  public ViewCriteriaRow(ViewCriteria pViewCriteria, Object[] pData)
  {
    mViewCriteria = pViewCriteria;
    // The array is always sized from the view object's attribute count, not from pData.
    mData = new Object[mViewCriteria.getViewObject().getAttributeCount()];
    if (pData != null)
    {
      // Copies the smaller of the two lengths: with 5 values and 3 attributes only the first 3 are
      // kept, and with 2 values the third slot stays null. hasData becomes true even when pData is
      // empty or holds only nulls.
      System.arraycopy(pData, 0, mData, 0, (pData.length <= mData.length) ? pData.length : mData.length);
      mHasData = true;
    }
  }
  
  public int getConjunction()
  {
    return mConjunction;
  }
  
  public void setConjunction(int pConjunction)
  {
    mConjunction = pConjunction;
  }
  
  public boolean isUpperColumns()
  {
    return mUpperColumns;
  }
  
  public void setUpperColumns(boolean pUpperColumns)
  {
    mUpperColumns = pUpperColumns;
  }
  
  public Object getAttribute(int attrIndex)
  {
    return mData[attrIndex]; 
  }
  
  public final Object getAttribute(String attrName)
  {
    return getAttribute(getAttributeIndexOf(attrName));
  }
  
  public void setAttribute(int attrIndex, Object value)
  {
    // The blank test goes through toString, so a value of "  " is stored as null, as is any object
    // whose toString trims to empty.
    if (value != null && value.toString().trim().length() > 0)
    {
      mData[attrIndex] = value; 
      mHasData = true;
    }
    else
    {
      mData[attrIndex] = null;
    }
  }
  
  public final void setAttribute(java.lang.String attrName, Object value)
  {
    setAttribute(getAttributeIndexOf(attrName), value);
  }

  public int getAttributeCount()
  {
    return mData.length;  
  }

  public int getAttributeIndexOf(String attrName)
  {
    return mViewCriteria.getAttributeIndexOf(attrName);
  }

  public String[] getAttributeNames()
  {
    String[] names = new String[getAttributeCount()];
    AttributeDef[] attrs = mViewCriteria.getViewObject().getAttributeDefs();
    for (int z=0; z < attrs.length; z++)
      names[z] = attrs[z].getName();
    return names;
  }

  public Object[] getAttributeValues()
  {
    Object[] values = new Object[getAttributeCount()];
    for (int z=0; z < values.length; z++)
      values[z] = getAttribute(z);
    return values;
  }
  
  public Key getKey()
  {
    return null;  
  }

  /**
   * No validation performed on ViewCriteriaRow.
   */
  public void validate()
  {
    // does nothing
  }

  public Node writeXML(long p1, HashMap p2)
  {
    return null;  
  }

  public Node writeXML(long p1, HashMap p2, XSLStylesheet style)
  {
    return null;  
  }

  public Node writeXML(int p1, long p2)
  {
    return null;  
  }

  public Node writeXML(int p1, long p2, XSLStylesheet style)
  {
    return null;  
  }

  public void readXML(Element p1, int p2)
  {
    // does nothing  
  }

  public void readXML(Element p1, int p2, XSLStylesheet style)
  {
    // does nothing  
  }

  public void remove()
  {
    // The row is removed only when setCurrentRow reports success; otherwise nothing happens.
    if (mViewCriteria.setCurrentRow(this))
      mViewCriteria.removeCurrentRow();  
  }

  public void removeFromCollection()
  {
    remove();  
  }

  public void removeAndRetain()
  {
    remove();  
  }

  public void refresh(int p1)
  {
    // The argument is ignored, and all values are dropped. The new array takes the view object's
    // current attribute count, which may differ from the count at construction.
    mData = new Object[mViewCriteria.getViewObject().getAttributeCount()];
    mHasData = false;
  }

  public void lock()
  {
    // does nothing  
  }

  public boolean isAttributeUpdateable(int attrIndex)
  {
    // A criteria attribute counts as updateable exactly when its view object attribute is
    // queriable.
    return mViewCriteria.getViewObject().getAttributeDef(attrIndex).isQueriable();  
  }

  public StructureDef getStructureDef()
  {
    return mViewCriteria.getViewObject();  
  }

  /**
   * This method is not supported.
   */
  public void setNewRowState(byte p1)
  {
    // does nothing 
  }
  
  public final boolean hasData()
  {
    return mHasData;  
  }
}
