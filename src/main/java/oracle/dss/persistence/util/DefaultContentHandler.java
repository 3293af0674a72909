package oracle.dss.persistence.util;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.ImageIcon;

/**
 * Default implementation of ContentHandler based on Java serialization.
 * All Objects that implement java.io.Serializable are supported.
 * java.awt.Image objects are stored as javax.swing.ImageIcon, and a
 * deserialized javax.swing.ImageIcon is returned as java.awt.Image
 * through javax.swing.ImageIcon.getImage().
 * The serialized data is GZIP compressed when the flag is true.
 *
 */

public class DefaultContentHandler implements ContentHandler {

 /**
  * Creates a new DefaultContentHandler
  */
  public DefaultContentHandler() {
  }

  /**
   * Return an Object representation of the contentInBinary.
   * A javax.swing.ImageIcon is returned as its java.awt.Image.
   * @param contentInBinary is the binary representation of the persisted object.
   * @param forPreview true, the data is GZIP compressed;
   *                        false, the data is uncompressed.
   * @return the deserialized object.
   * @throws Exception - If the data cannot be read or deserialized.
   */
  public Object convertBinaryToObject(byte [] contentInBinary, 
                                      boolean forPreview) 
    throws Exception {
    ByteArrayInputStream bytArrInpStream = new ByteArrayInputStream(contentInBinary);
    ObjectInputStream objInpStream = null;
    
    // The flag must match the one used when writing. On a mismatch the stream header does not
    // parse and an exception is thrown.
    if (forPreview) {
      objInpStream = new ObjectInputStream(new GZIPInputStream(bytArrInpStream));
    }
    else {
      objInpStream = new ObjectInputStream(bytArrInpStream);
    }  
    Object object = objInpStream.readObject();
    // Images are stored wrapped in an ImageIcon because java.awt.Image is not Serializable.
    // Unwrapping here returns the Image type the caller stored.
    if (object instanceof ImageIcon) {
      return ((ImageIcon)object).getImage();
    }
    else {
      return object;
    }  
  }
  
  /**
   * Return a byte[], an binary representation of the contentInObject.
   * java.awt.Image objects are wrapped in a javax.swing.ImageIcon first.
   * @param contentInObject, the object to convert.
   * @param forPreview true, the serialized data is GZIP compressed;
   *                        false, the data is left uncompressed.
   * @return byte[] representation of your object
   * @exception Exception - If the object is not serializable or cannot be written.
   */
  public byte[] convertObjectToBinary(Object contentInObject, boolean forPreview) 
    throws Exception {
    if (contentInObject instanceof Image ) {
      // ImageIcon is Serializable, so the recursive call takes the next branch.
      return convertObjectToBinary(new ImageIcon((Image)contentInObject), forPreview);
    }
    else 
    if (contentInObject instanceof Serializable) {
      ByteArrayOutputStream bytArrOutStream = new ByteArrayOutputStream();
      ObjectOutputStream objOutStream = null;
      
      if (forPreview) {
        objOutStream = new ObjectOutputStream(new GZIPOutputStream(bytArrOutStream));
      }
      else {
        objOutStream = new ObjectOutputStream(bytArrOutStream);
      }  
      objOutStream.writeObject(contentInObject);
      objOutStream.flush();
      // Closing finishes the GZIP trailer. Reading the bytes before close would give a truncated,
      // unreadable stream.
      objOutStream.close();
      return bytArrOutStream.toByteArray();
    }  
    else {
      // This also covers null, since null is never an instance of Serializable.
      throw new NotSerializableException();
    }  
  }

}
