package oracle.dss.util.xml;

import java.util.Vector;

/**
 * This class encapsulates a series of character mappings:
 *
 * <ul>
 * <li>The mapping can be for single characters and strings</li>
 * <li>The mappings are applied when those characters/string appear in the
 * source output data and need to be escaped or unescaped for the reader</li>
 * </ul>
 *
 */
public class CharacterMap
{
  // private members
  // Keys and values are stored alternately: key at even index, value after it.
  private Vector m_maps = new Vector(10, 10);

  /**
   * Add a character mapping.
   *
   * @param key the character whose value is to be replaced
   * @param val the character as replacement
   */
  public void addMapping(char key, char val)
  {
    // Key and value are appended as a pair, so keys sit at even indexes and each value follows its
    // key; getMappings reads them back in steps of two.
    this.m_maps.addElement(new Character(key));
    this.m_maps.addElement(new Character(val));
  }

  /**
   * Add a string mapping.
   *
   * @param key the string whose value is to be replaced
   * @param val the string as replacement
   */
  public void addMapping(String key, String val)
  {
    // String pairs share the same vector as char pairs and keep the same key-then-value order.
    this.m_maps.addElement(key);
    this.m_maps.addElement(val);
  }

  /**
   * Removes a mapping.
   *
   * @param key the character to remove from the map
   */
  public void removeMapping(char key)
  {
    int idx = this.m_maps.indexOf(new Character(key));
    while(idx > -1 && idx % 2 != 0)
    {
      idx = this.m_maps.indexOf(new Character(key), idx + 1);
    }
    if(idx > -1)
    {
      this.m_maps.removeElementAt(idx);
      // The value has shifted into the key's position.
      this.m_maps.removeElementAt(idx);
    }
  }

  /**
   * Removes a mapping.
   *
   * @param key the string to remove from the map
   */
  public void removeMapping(String key)
  {
    int idx = this.m_maps.indexOf(key);
    while(idx > -1 && idx % 2 != 0)
    {
      idx = this.m_maps.indexOf(key, idx + 1);
    }
    if(idx > -1)
    {
      this.m_maps.removeElementAt(idx);
      // The value has shifted into the key's position.
      this.m_maps.removeElementAt(idx);
    }
  }

  /**
   * This method returns the current contents of the map
   * itself. Users of this class should take care to use
   * the inspected mappings as read-only! Changing the
   * mappings by setting in this vector will not cause
   * the mappings to be used by the parser.
   */
  public Vector getMappings()
  {
    if(this.m_maps == null)
    {
      return new Vector(0);
    }
    // Capacity is one holder per stored pair, e.g. 6 stored elements give room for 3 holders.
    Vector va = new Vector((this.m_maps.size()/2));
    for(int i = 0; i < this.m_maps.size(); i+=2)
    {
      Object current = this.m_maps.elementAt(i);
      // The value is cast to the key's type, which holds because each addMapping overload adds a
      // key and value of the same type.
      if(current instanceof Character)
      {
        Character cKey = (Character)current;
        Character cVal = (Character)this.m_maps.elementAt(i+1);
        va.addElement(new CharHolder(cKey, cVal));
      }
      else if(current instanceof String)
      {
        String sKey = (String)current;
        String sVal = (String)this.m_maps.elementAt(i+1);
        va.addElement(new StringHolder(sKey, sVal));
      }
    }
    return va;
  }

  /**
   * A container for CharacterMap mappings.
   */
  class StringHolder
  {
    // private members
    private String _key;
    private String _val;

    // constructor
    StringHolder(String key, String val)
    {
      this._key = key;
      this._val = val;
    }

    String getKey()
    {
      return this._key;
    }
  
    String getValue()
    {
      return this._val;
    }
  }

  /**
   * A container for CharacterMap mappings.
   */
  class CharHolder
  {
    // private members
    private Character _key;
    private Character _val;

    // constructor
    CharHolder(Character key, Character val)
    {
      this._key = key;
      this._val = val;
    }

    /**
     * The stored Character is unboxed; getMappings builds CharHolders only from boxed chars, so it
     * is never null here.
     */
    char getKey()
    {
      return this._key.charValue();
    }
  
    char getValue()
    {
      return this._val.charValue();
    }
  }
}
