/*
 * Resource bundle whose entries are an array indexed by integer id, filled from getContents on
 * first lookup. String keys are the decimal form of the index. An id past the end of the array is
 * looked up in the parent bundle, by int if the parent is also array-based and by string
 * otherwise.
 */
package oracle.jbo.common;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * @private
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
  protected Object[] contents;

  final String getString2(int id)
  {
    return (String) getObject(id);
  }

  public final String[] getStringArray(int id)
  {
    return (String[]) getObject(id);
  }

  public final Object getObject(int id)
  {
    if (contents == null)
      contents = getContents();

    if (id < contents.length)
      return contents[id];

    // With no parent, an id past the end fails with MissingResourceException carrying the id as
    // its key.
    if (parent == null)
      throw new MissingResourceException("Can't find resource", getClass().getName(), String.valueOf(id));
      
    else if (parent instanceof ArrayResourceBundle)
      return ((ArrayResourceBundle) parent).getObject(id);
    else
      return parent.getObject(String.valueOf(id));
  }

  protected abstract Object[] getContents();

  public final Enumeration getKeys()
  {
    if (contents == null)
      contents = getContents();

    Vector v = new Vector(contents.length);
    for (int i = 0, n = contents.length; i < n; i++)
      v.addElement(String.valueOf(i));

    return v.elements();
  }

  protected Object handleGetObject(String key)
  {
    // A key that is not a decimal integer makes parseInt throw NumberFormatException.
    return getObject(Integer.parseInt(key));
  }
}
