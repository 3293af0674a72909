package oracle.jbo.common;

/**
 * Description:
 *   This is the interface for objects that can be used to custom marshal
 *   piggyback objects.
 */
public interface ObjectMarshaller
{
  /**
   * Returns the marshall object for the given object
   *
   * @param objectToMarshal
   */
  public Object marshal(Object objectToMarshal);

  /**
   * Unmarshal the given objectToUnmarshal
   * @param objectToUnmarshal
   */
  public Object unMarshal(Object objectToUnmarshal);

  /**
   * Returns true if the given object is custom marshalled
   * @param obj the object to test.
   * @return true if object is custom marshalled
   */
  public boolean isCustomMarshalled(Object obj);

  /**
   * Returns the marshalled type name if the given object is intended to
   * be custom marshalled.
   * If this object is not set up to marshal the given object, this will
   * return null.
   * if a class is going to be custom marshalled or unmarshalled, it must
   * be recognized so that the pb stream sequence can be read properly. This
   * recognition is based on looking for a type name in front of the
   * object's contents
   * @return the marshalled type name, or null
   */
  public String getMarshalledTypeName(Object obj);

  /**
   * Notifies the ObjectMarshaller that marshalling/unmarshalling has been
   * completed.
   * This is useful if there is a group of objects that require special
   * treatment due to them being bunched within a single reply or maintained within
   * a single request packet.
   */
  public void finishedPiggybacking();
}
