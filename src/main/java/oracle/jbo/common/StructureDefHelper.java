/*
 * Keeps a structure's attribute definitions in two views that must stay in step: an array ordered
 * by attribute index and a Hashtable keyed by attribute name. Lookups by name go through the table
 * and lookups by index through the array. Dynamic attributes and view link accessors can only be
 * appended at the next free slot; each append builds a one-longer array and registers the name.
 * Removing an accessor rebuilds the array one shorter, shifts later entries down and renumbers
 * their indexes to match their new positions.
 */
package oracle.jbo.common;

import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.InvalidDefNameException;
import oracle.jbo.NoDefException;
import oracle.jbo.StructureDef;

public class StructureDefHelper implements StructureDef {
  /**
   * Name-to-definition map; every entry added to or removed from attributeList is added to or
   * removed from here under its name.
   */
  protected Hashtable attributes;
  /**
   * Each appended or shifted element's index equals its position in this array.
   */
  protected AttributeDef[] attributeList = null;

  public AttributeDef[] getAttributeDefs() {
    return attributeList;
  }

  public int getAttributeCount() {
    return this.attributeList.length;
  }

  /**
   * A null name throws InvalidDefNameException and an unknown name throws NoDefException;
   * lookupAttributeDef differs only by returning null for an unknown name.
   */
  public AttributeDef findAttributeDef(String s) {
    if (s == null)
      throw new InvalidDefNameException(131, s);
    AttributeDef t;
    if ((t = (AttributeDef)this.attributes.get(s)) != null)
      return t;
    throw new NoDefException(131, s);
  }

  public AttributeDef lookupAttributeDef(String s) {
    if (s == null)
      throw new InvalidDefNameException(131, s);
    AttributeDef t;
    if ((t = (AttributeDef)this.attributes.get(s)) != null)
      return t;
    return null;
  }

  public AttributeDef getAttributeDef(int n) {
    return this.attributeList[n];
  }
  
  protected AttributeDefHelper getNewAttributeDefHelper() {
    return null;
  }
  
  /**
   * Appends only at the next free slot: with 3 attributes, slot 3 adds index 3, while slot 2 or 4
   * returns null and changes nothing; the new definition gets kind 4.
   */
  public AttributeDef addDynamicAttribute(String s, int slot) {
    if (slot != attributeList.length)
	  return null;
	AttributeDefHelper[] tmpattrs = new AttributeDefHelper[attributeList.length + 1];
    // Setters are called directly on whatever getNewAttributeDefHelper returns.
    AttributeDefHelper newadh = getNewAttributeDefHelper();
    newadh.setAttributeKind((byte)4);
    newadh.setName(s);
    newadh.setIndex(slot);
    System.arraycopy(attributeList, 0, tmpattrs, 0, attributeList.length);
    tmpattrs[attributeList.length] = newadh;
    attributeList = tmpattrs;
    attributes.put(s, newadh);
    return newadh;
  }
  
  /**
   * Same append rule as addDynamicAttribute; the accessor is typed as RowIterator, kind 6, type
   * -1, not updateable, and flagged dynamic so removeViewLinkAccessor will accept it. Any
   * throwable, including the checked one from Class.forName, is rethrown unwrapped.
   */
  public AttributeDef addViewLinkAccessor(String accessorName, int slot) {
    try {
      if (slot != attributeList.length)
        return null;

      AttributeDefHelper[] tmpattrs = new AttributeDefHelper[attributeList.length + 1];
      AttributeDefHelper newadh = this.getNewAttributeDefHelper();
      newadh.setName(accessorName);
      newadh.setColumnName(accessorName);
      newadh.setIndex(slot);
      newadh.setObjectClass(Class.forName("oracle.jbo.RowIterator"));
      newadh.setAttributeKind((byte)6);
      newadh.setType(-1);
      newadh.setUpdateable((byte)0);
      newadh.setDynViewLinkAcc(true);

      System.arraycopy(attributeList, 0, tmpattrs, 0, attributeList.length);
      tmpattrs[attributeList.length] = newadh;
      attributeList = tmpattrs;
      attributes.put(accessorName, newadh);
      return newadh;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Definitions not flagged as dynamic view link accessors are ignored.
   */
  public void removeViewLinkAccessor(AttributeDef a) {
    if (!((AttributeDefHelper)a).isDynViewLinkAcc())
      return;

    int tbdIdx = a.getIndex();
    AttributeDef newattrs [] = new AttributeDefHelper[attributeList.length - 1];
    // Entries before the removed one keep their positions; each later entry moves down one and has
    // its index decremented, e.g. removing index 1 of 4 turns entries 2 and 3 into 1 and 2.
    System.arraycopy(this.attributeList, 0, newattrs, 0, tbdIdx);
    if (tbdIdx + 1 < attributeList.length) {
      for (int i = tbdIdx + 1; i < attributeList.length; ++i) {
        ((AttributeDefHelper)attributeList[i]).setIndex(i - 1);
        newattrs[i - 1] = attributeList[i];
      }
    }
    attributeList = newattrs;
    attributes.remove(a.getName());
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
