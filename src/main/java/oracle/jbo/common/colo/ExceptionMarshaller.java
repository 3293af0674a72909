/*
 * Unchecked exception that carries the serialized bytes of a remote failure; the no-argument form
 * carries none, so getStreamData returns null.
 */
package oracle.jbo.common.colo;

public final class ExceptionMarshaller extends RuntimeException {
  static final long serialVersionUID = 1165958319431722884L;
  byte[] mStreamData;

  public ExceptionMarshaller() {
    mStreamData = null;
  }

  public ExceptionMarshaller(byte[] streamData) {
    super();
    mStreamData = streamData;
  }

  public byte[] getStreamData() {
    return mStreamData;
  }
}
