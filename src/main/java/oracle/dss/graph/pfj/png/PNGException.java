package oracle.dss.graph.pfj.png;

/**
 * Thrown by <code>PNGEncoder</code> when an image cannot be encoded: its pixels
 * cannot be read, or the colour type asked for is not one the encoder writes.
 */
public class PNGException extends Exception
{
   /**
    * Only a message is kept; no underlying exception is attached.
    */
   public PNGException(String message)
   {
     super(message);
   }
}
