package oracle.dss.persistence.util;

/**
 * Implement this interface to provide your own conversion logic between
 * an object and its binary representation.
 */

public interface ContentHandler {


  Object convertBinaryToObject(byte [] contentInBinary, boolean encapsulated) throws Exception;


  /**
   * In the default handler, the flag must match the one later passed to convertBinaryToObject.
   */
  byte[] convertObjectToBinary(Object contentInObject, boolean forPreview) throws Exception;


}
