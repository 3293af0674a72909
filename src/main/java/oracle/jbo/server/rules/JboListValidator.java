/*
 * Checks whether a value's text matches an entry in the validator's list, and builds such a list
 * from colon-separated text. Null or empty values pass before the list is read, and a validator
 * with no list rejects every other value.
 */
package oracle.jbo.server.rules;

import java.util.Vector;

import oracle.jbo.server.AttributeDefImpl;

public class JboListValidator extends JboBaseValidator
  implements JbiValidator
{
  Vector mList;
  Object mOwner;

  public JboListValidator()
  {
    setDefaultDescription("01303");
  }

  JboListValidator(boolean inverse)
  {
    this.mbInverse = inverse;
    setDefaultDescription("01303");
  }

  public JboListValidator(boolean inverse, Vector list)
  {
    this.mbInverse = inverse;
    setList(list);
    setDefaultDescription("01303");
  }

  public boolean validateValue(Object value)
  {
    // Empty text is accepted here, so an unset list never rejects it.
    if ((value == null) || (value.toString().length() == 0)) {
      return true;
    }
    Vector list = getList();
    if (list == null) {
      return false;
    }

    for (int i = 0; i < list.size(); i++) {
      // Only the value is trimmed, so an entry "A " never matches the value "A".
      if (list.elementAt(i).toString().compareTo(value.toString().trim()) == 0)
      {
        return true;
      }

    }

    return false;
  }

  public void setList(Vector list) {
    this.mList = list;
  }

  public Vector getList() {
    return this.mList;
  }

  void setLhs(AttributeDefImpl lValue, AttributeDefImpl owner)
  {
    this.mLValue = lValue;
    this.mOwner = owner;
  }

  public String toString()
  {
    // Each entry is followed by a space, so entries x and y give "List(x y )".
    String str = "List(";
    if (this.mList != null) {
      for (int i = 0; i < this.mList.size(); i++) {
        str = str + this.mList.elementAt(i).toString() + " ";
      }
    }

    return str + ")";
  }

  // Without any ':' the whole string is one entry; otherwise each entry ends
  // with ':' and text after the last ':' is not taken.
  public static Vector convertToVector(String text)
  {
    Vector result = new Vector(8);
    int sepIndex = text.indexOf(":");
    int start = 0;
    if (sepIndex == -1) {
      result.addElement(text);
      return result;
    }

    while (sepIndex != -1) {
      // For "a:b:" this adds "a", then "b", and stops because no further ':' follows.
      result.addElement(text.substring(start, sepIndex));
      start = sepIndex + 1;
      sepIndex = text.indexOf(":", start);
    }

    return result;
  }
}
