package oracle.jbo;

import com.sun.java.util.collections.ArrayList;

/**
 * A container object that can be used as a substitute for {@link oracle.jbo.Key}
 * when field values need to be retrieved for unspecified field names.
 */
public class NameValuePairs implements AttributeList {

  /**
   * Parallel lists: the name at index i belongs to the value at index i, and names are unique.
   */
  private ArrayList names;
  private ArrayList values;

  /**
   * Constructor to initialze arrayLists for storing name and values.
   */
  public NameValuePairs() {
    names = new com.sun.java.util.collections.ArrayList(1);
    values = new com.sun.java.util.collections.ArrayList(1);
  }

  /**
   * @param size Initializes the ArrayList with a specified size. An array can
   * be recreated with more capacity.
   */
  public NameValuePairs(int size) {
    names = new com.sun.java.util.collections.ArrayList(size);
    values = new com.sun.java.util.collections.ArrayList(size);
  }

  /**
   * @param attrNames array of names
   * @param attrValues array of values
   * Constructor to map Attributes.
   */
  public NameValuePairs(String[] attrNames, Object[] attrValues) {
    names = new com.sun.java.util.collections.ArrayList(attrNames.length);
    values = new com.sun.java.util.collections.ArrayList(attrNames.length);
    // Values beyond the names are ignored and names beyond the values are skipped; a repeated name
    // keeps its first position with the last value.
    for (int i = 0; i < attrNames.length; i++) {
      if (attrValues.length > i)
        this.setAttribute(attrNames[i], attrValues[i]);
    }
  }

  /**
   * Provides access to the attribute value at a particular index.
   *
   * @param index the index of the attribute whose value is to
   *              be returned.  Indices start from zero.
   * @return      the value of the specified attribute.  This can be
   *              <code>null</code> if the value is <code>null</code> or
   *              not set.
   */
  public Object getAttribute(int index) {
    // An index past the end returns null instead of throwing.
    if (index < values.size())
      return values.get(index);
    return null;
  }

  /**
   * Provides access to the object value of a named attribute.
   *
   * @param attrName the name of the attribute to get the value of.
   * @return         the value of the specified attribute.  This can be
   *                 <code>null</code> if the value is <code>null</code>
   *                 or not set.
   */
  public Object getAttribute(String attrName) {
    int index = this.names.indexOf(attrName);
    // A missing name gives null, the same as a stored null; use getAttributeIndexOf to tell them
    // apart.
    if (index > -1)
      return this.getAttribute(index);
    else
      return null;
  }

  /**
   * Sets the value of an attribute in this <code>AttributeList</code> object.
   *
   * @param index
   * @param value
   */
  public void setAttribute(int index, Object value) {
    // An index past the end is ignored silently; new entries can only be added by name.
    if (index < this.names.size())
      this.values.set(index, value);
  }

  /**
   * Sets the value of an attribute in this <code>AttributeList</code> object.
   *
   * @param attrName
   * @param value
   */
  public void setAttribute(String attrName, Object value) {
    // Replaces the value of an existing name, otherwise appends, so names stay unique.
    int index = this.names.indexOf(attrName);
    if (index > -1)
      this.values.set(index, value);
    else {
      this.names.add(attrName);
      this.values.add(value);
    }
  }

  /**
   * Retrieves the number of attributes in this <code>AttributeList</code> object.
   */
  public int getAttributeCount() {
    return names.size();
  }

  /**
   * Returns the index of the specified attribute.
   *
   * @param attrName
   * @return  the index of the specified attribute.  index is -1 if there is no
   *          attribute with the given name.
   */
  public int getAttributeIndexOf(String attrName) {
    return names.indexOf(attrName);
  }

  /**
   * @return a <code>String</code> array containing the names of the attributes
   *         in this <code>AttributeList</code> object.
   */
  public String[] getAttributeNames() {
    String[] sArray = new String[names.size()];
    return (String[]) names.toArray(sArray);
  }

  /**
   * @return an <code>Object</code> array containing the values of the attributes in this <code>AttributeList</code> object.
   */
  public Object[] getAttributeValues() {
    Object[] oArray = new Object[values.size()];
    return values.toArray(oArray);
  }

  /**
   * Clears all attribute names and values from this object.
   */
  public void clear() {
    names.clear();
    values.clear();
  }
}
