package oracle.jbo.mom.xml;

/**
 * Interface implemented by design time objects that can write their state to the XML file.
 */
public interface DefPersistable {
public static final int XML_STATEMENT = 0; 

  /**
   * Is the design time entity "dirty" ..changed since last write
   * @return true or false
   */
 
 public boolean isDirty();

  /**
   * Set the dirty state of the design time object
   * @param pDirty set this to true if the entity has changed
   */
 
 public void setDirty(boolean pDirty);
  
  /**
  * Check if this design time object is new
  */

 public boolean isNew();

 /**
  * Counterpart of isNew; pass true to mark the object as new.
  */
 public void setNew(boolean pNew);

  /**
   * Get a unique identifier for the design time object.
   */

 public String getFullName();

 /**
  * Write the object into the XML document
  * @param writer writer that receives the output
  */
 public void writeObject(DefWriter writer) throws DefPersistenceException;

 /**
  * Like writeObject, this reports failures as DefPersistenceException. DTAttrsHolder writes array
  * items of this type by getFullName.
  */
 public void writeContents(DefWriter writer) throws DefPersistenceException;

 public void writeChildren(DefWriter writer) throws DefPersistenceException;
	
          
    /**
    * Gets the xml tag associated with this class.
    */
 public String getXMLElementTag();

 }
