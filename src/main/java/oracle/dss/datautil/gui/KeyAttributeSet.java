package oracle.dss.datautil.gui;

import java.util.Vector;

import javax.swing.text.AttributeSet;

/**
 * Attribute sets kept by key (such as the tokens of a parser) and by a pair of
 * keys: reading and updating them. The int flag of the update methods tells
 * how the update is made (add, remove or set, as the implementation defines).
 */
public interface KeyAttributeSet
{
  /**
   * The names of the attributes of the set kept under name and category.
   */
  public Vector getAttributeNameList(Object name, Object category);

  /**
   * Updates one attribute of a set in the way aFlag tells.
   */
  public boolean updateAttribute(Object aSet, Object attrName, Object attrValue, Object category, int aFlag);

  public boolean updateAttributeSet(Object name, Object category, AttributeSet attrs, int aFlag);

  /**
   * The same as updateAttribute and updateAttributeSet, for the sets kept under a key.
   */
  public boolean updateKeyAttribute(String keyName, Object attrName, Object attrValue, int aFlag);

  public boolean updateKeyAttributeSet(String key, AttributeSet attrs, int aFlag);

  /**
   * The value of attrName in the set kept under key.
   */
  public Object getKeyAttributeValue(String key, Object attrName);
}
