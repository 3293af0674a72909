/*
 * Serializes a value into an RMI MarshalledObject at construction and deserializes a new copy on
 * each get call, rethrowing any failure as an unchecked JboException.
 */
package oracle.jbo.common.ejb;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.MarshalledObject;

import oracle.jbo.JboException;

public class JboMarshalledObject implements Serializable {
  private MarshalledObject mObj;

  public JboMarshalledObject(Object obj) {
    try {
      mObj = new MarshalledObject(obj);
    } catch (IOException e) {
      throw new JboException(e);
    }
  }

  public Object get() {
    try {
      return mObj.get();
    } catch (Exception e) {
      throw new JboException(e);
    }
  }
}
