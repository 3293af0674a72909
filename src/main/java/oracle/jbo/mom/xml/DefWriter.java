/*
 * Declares how a definition's values are written out: a DefPersistable is handed a DefWriter in
 * its writeObject, writeContents and writeChildren methods and records its state through the typed
 * write methods here. Only commit, rollback, writeObject(DefPersistable) and writeUserObject
 * declare DefPersistenceException; the other writers report through a boolean result instead.
 */
package oracle.jbo.mom.xml;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.util.Enumeration;
import java.util.Hashtable;

/** Writes the values of a definition.
 */
public interface DefWriter  {
	
	public void commit()throws DefPersistenceException;

	public void rollback()throws DefPersistenceException;

	/**
	 * DefPersistable.writeObject takes a DefWriter in turn, so the two interfaces refer to each
	 * other.
	 */
	public void writeObject(DefPersistable definition)  throws DefPersistenceException;

	public void writeUserObject(String name, String value)throws DefPersistenceException;
  
  public boolean writeObject(String name,Object attr);
  
  public boolean writeTable(DefPersistable d,String name,HashMap attr);
  
  public boolean writeTable(DefPersistable d,String name,Hashtable attr);
  
  public boolean writeTable(DefPersistable d,String tableName,
							String itemName,String keyAttr,String valAttr,
							HashMap attrs);

  public boolean writeTable(DefPersistable d,String tableName,
							String itemName,String keyAttr,String valAttr,
							Hashtable attrs);
  
  public boolean writeString(String name,String attr);

  public boolean writeUserString(String name,String attr);

  /**
   * Accepts an Iterator as well as an Enumeration, the same two sequence types DTAttrsHolder
   * writes out as AttrArray items.
   */
  public boolean writeStringArray(String name,Iterator attrs);
  
  public boolean writeStringArray(String name,Enumeration attrs);

  public boolean writeInt(String 	name, int val);

  public boolean writeShort(String 	name, short val);

  public boolean writeLong(String 	name, long val);

  public boolean writeFloat(String 	name, float val);

  public boolean writeDouble(String 	name, double val);

  public boolean writeBoolean(String 	name, boolean val);

  public boolean writeByte(String 	name, byte val);

  public boolean writeChar(String 	name, char val);
	
}
