/*
 * Declares access to a structure's attribute definitions: the whole array, their count, lookups by
 * name, and lookup by index.
 */
package oracle.jbo;

public interface StructureDef  {
  public AttributeDef[] getAttributeDefs();



  public int getAttributeCount();



  public AttributeDef findAttributeDef(java.lang.String attrName);



  public AttributeDef lookupAttributeDef(java.lang.String attrName);



  public AttributeDef getAttributeDef(int attrIndex);



}
