/*
 * Keeps one mutable attribute set for each string key in m_keys, and inside it optional nested
 * sets stored as attribute values under a category key. The public update methods find the target
 * set through keySet and innerSet. They then apply the flag through update for a single attribute,
 * or through updateSet for a whole set. Add and set flags create missing sets along the way, but
 * remove never does, so removing from an absent key or category returns false. The getters walk
 * the same two levels without creating anything.
 */
package oracle.dss.datautil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

import oracle.dss.datautil.gui.KeyAttributeSet;

/**
 * Attribute sets kept by key in a hashtable, such as the display attributes of the tokens of a
 * parser. Under a key, an attribute may itself hold an attribute set, kept by a second key.
 * The update flags are those of CustomPaneParser: 1 adds, 2 removes, 3 sets (replaces).
 * Also held by the calculation step evaluators (CalcStepEvaluatorUtil).
 */
public class KeyAttributeSetHashtableImpl implements KeyAttributeSet
{
  public static final int ATTRIBADD = 1;
  public static final int ATTRIBREMOVE = 2;
  public static final int ATTRIBSET = 3;

  /**
   * Every put in this class stores a SimpleAttributeSet, which keySet relies on when it casts a
   * value to MutableAttributeSet.
   */
  protected Hashtable m_keys = new Hashtable();

  /**
   * The attribute set of the key, or null.
   */
  public AttributeSet getKeyAttributes(String key)
  {
    if (key == null)
      return null;
    return (AttributeSet)m_keys.get(key);
  }

  public Object getKeyAttributeValue(String key, Object attrName)
  {
    AttributeSet attrs = getKeyAttributes(key);
    if (attrs == null || attrName == null)
      return null;
    return attrs.getAttribute(attrName);
  }

  /**
   * Every key with its attribute set as the value, or null when there is none.
   */
  public AttributeSet getKeyList()
  {
    if (m_keys.isEmpty())
      return null;
    SimpleAttributeSet list = new SimpleAttributeSet();
    // Hashtable enumeration order is unspecified, so the keys appear in no fixed order.
    for (Enumeration keys = m_keys.keys(); keys.hasMoreElements(); )
    {
      Object key = keys.nextElement();
      list.addAttribute(key, m_keys.get(key));
    }
    return list;
  }

  /**
   * The names of the attributes in the set held under the second key of the key, or null.
   */
  public Vector getAttributeNameList(Object name, Object category)
  {
    AttributeSet attrs = getAttributeSet(name, category);
    if (attrs == null)
      return null;
    Vector names = new Vector();
    for (Enumeration e = attrs.getAttributeNames(); e.hasMoreElements(); )
      names.addElement(e.nextElement());
    return names;
  }

  public boolean updateKeyAttribute(String keyName, Object attrName, Object attrValue, int aFlag)
  {
    if (keyName == null || attrName == null)
      return false;
    // Any flag but remove creates the key's set first, so adding to a new key works; removing from
    // a missing key passes null to update, which returns false.
    return update(keySet(keyName, aFlag != ATTRIBREMOVE), attrName, attrValue, aFlag);
  }

  public boolean updateKeyAttributeSet(String key, AttributeSet attrs, int aFlag)
  {
    if (key == null || attrs == null)
      return false;
    // Set replaces the key's whole set with a new copy, which drops any nested sets held under it.
    // Add and remove change the existing set in place, and any other flag ends in false.
    if (aFlag == ATTRIBSET)
    {
      m_keys.put(key, new SimpleAttributeSet(attrs));
      return true;
    }
    return updateSet(keySet(key, aFlag == ATTRIBADD), attrs, aFlag);
  }

  public boolean updateAttribute(Object aSet, Object attrName, Object attrValue, Object category, int aFlag)
  {
    MutableAttributeSet attrs = innerSet(aSet, category, aFlag != ATTRIBREMOVE);
    if (attrs == null || attrName == null)
      return false;
    return update(attrs, attrName, attrValue, aFlag);
  }

  public boolean updateAttributeSet(Object name, Object category, AttributeSet attrs, int aFlag)
  {
    if (attrs == null)
      return false;
    MutableAttributeSet inner = innerSet(name, category, aFlag != ATTRIBREMOVE);
    if (inner == null)
      return false;
    // Set empties the nested set through a snapshot copy of its own attributes and then adds. For
    // flag 3 with key "k" and category "c", the set under "c" ends up holding exactly attrs.
    if (aFlag == ATTRIBSET)
      inner.removeAttributes(inner.copyAttributes());
    return updateSet(inner, attrs, aFlag == ATTRIBSET ? ATTRIBADD : aFlag);
  }

  private AttributeSet getAttributeSet(Object name, Object category)
  {
    // Only a string key with a non-null category can reach a nested set.
    if (!(name instanceof String) || category == null)
      return null;
    Object value = getKeyAttributeValue((String)name, category);
    return value instanceof AttributeSet ? (AttributeSet)value : null;
  }

  private MutableAttributeSet keySet(String key, boolean create)
  {
    MutableAttributeSet attrs = (MutableAttributeSet)m_keys.get(key);
    if (attrs == null && create)
    {
      attrs = new SimpleAttributeSet();
      m_keys.put(key, attrs);
    }
    return attrs;
  }

  private MutableAttributeSet innerSet(Object key, Object category, boolean create)
  {
    if (!(key instanceof String) || category == null)
      return null;
    MutableAttributeSet attrs = keySet((String)key, create);
    if (attrs == null)
      return null;
    // A value under the category that is not a mutable set counts as missing; when creating, a new
    // empty set replaces it.
    Object inner = attrs.getAttribute(category);
    if (inner instanceof MutableAttributeSet)
      return (MutableAttributeSet)inner;
    if (!create)
      return null;
    MutableAttributeSet result = new SimpleAttributeSet();
    attrs.addAttribute(category, result);
    return result;
  }

  private static boolean update(MutableAttributeSet attrs, Object attrName, Object attrValue, int aFlag)
  {
    if (attrs == null)
      return false;
    switch (aFlag)
    {
      case ATTRIBADD:
      case ATTRIBSET:
        if (attrValue == null)
          return false;
        // Removing first makes the add replace any existing value of that name; a null value is
        // refused before anything changes.
        attrs.removeAttribute(attrName);
        attrs.addAttribute(attrName, attrValue);
        return true;
      case ATTRIBREMOVE:
        attrs.removeAttribute(attrName);
        return true;
      default:
        return false;
    }
  }

  private static boolean updateSet(MutableAttributeSet attrs, AttributeSet update, int aFlag)
  {
    if (attrs == null)
      return false;
    if (aFlag == ATTRIBADD)
      attrs.addAttributes(update);
    else if (aFlag == ATTRIBREMOVE)
      attrs.removeAttributes(update);
    else
      return false;
    return true;
  }
}
