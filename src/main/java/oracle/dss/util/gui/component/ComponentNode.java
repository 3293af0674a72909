/*
 * Stores a node's name, value, level and enabled flag as entries of a property table under the
 * NAME, VALUE, LEVEL and ENABLED keys. The name, value and level setters ignore null, so a null
 * argument keeps any earlier entry. When a value is present, equality and hashing depend on it
 * alone, and toString shows the name.
 */
package oracle.dss.util.gui.component;

import oracle.dss.util.gui.context.PropertyHashtable;

public class ComponentNode extends PropertyHashtable
{
  // PropertyLookups
  public static final String NAME = "NAME";
  public static final String VALUE = "VALUE";
  public static final String ENABLED = "ENABLED";
  public static final String LEVEL = "LEVEL";
  
  public ComponentNode() {
  }

  public ComponentNode(String c) {
    this.setName(c);
  }

  public ComponentNode(String c, String s) {
    // The level is null here, so no LEVEL entry is stored.
    this(c, s, null);
  }
  
  // Constructor
  public ComponentNode(String c, String s, String l) {
    this.setName(c);
    this.setValue(s);
    this.setLevel(l);    
  }

  // Enabled
  public void setEnabled(boolean flag) {
    this.put(ENABLED, new Boolean(flag));
  }

  public boolean isEnabled() {
    // A node whose ENABLED entry was never set reports true.
    boolean flag = true;
    Boolean enabledFlag = (Boolean) this.get(ENABLED);
    if (enabledFlag != null)
      flag = enabledFlag.booleanValue();
    return flag;
  }

  // Name
  public void setName(String c) {
    if( c != null)
      this.put(NAME, c);
  }

  public String getName() {
    return (String) this.get(NAME);
  }

  // Value
  public void setValue(Object obj) {
    if (obj != null)
      this.put(VALUE, obj);
  }

  public Object getValue() {
    return this.get(VALUE);
  }
  
  // Level
  public void setLevel(String l) {
    if (l != null)
      this.put(LEVEL, l);
  }

  public String getLevel() {
    return (String)this.get(LEVEL);
  }
     
  // getID
   public String getID() {   
    // The ID is the value's string form, or null when no value is stored.
    return (this.getValue() != null) ? this.getValue().toString() : null;
  }

  /**
   * toString
   *
   */
  public String toString() {
    return this.getName();
  }

  // equals
  public boolean equals(Object object) {
    // A node with value "7" equals any node whose value equals "7", and also equals the plain
    // string "7".
    if (this.getValue() != null)
    {
      if (object instanceof ComponentNode)
        return this.getValue().equals(((ComponentNode)object).getValue());
      else
        return this.getValue().equals(object);
    }
    // With no value, comparison falls back to Hashtable's entry-by-entry equality.
    return super.equals(object);
  }

  // hashCode
  public int hashCode() {
    // Consistent with equals: with a value set, only the value is hashed.
    if (this.getValue() != null)
      return this.getValue().hashCode();
    return super.hashCode();
  }
}
