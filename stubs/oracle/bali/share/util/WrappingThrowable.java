/*
 * Replacement for the outside library interface oracle.bali.share.util.WrappingThrowable (not
 * served by any registry): a throwable that carries the one it wraps.
 */
package oracle.bali.share.util;

public interface WrappingThrowable
{
  public Throwable getRootCause();
}
