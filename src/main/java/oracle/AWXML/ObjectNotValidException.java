package oracle.AWXML;

/**
 * The ObjectNotValidException class represents an exception that is thrown
 * when an object is not valid for the attempted activity.
 */
public class ObjectNotValidException extends AWException
{

   /**
    * The message is passed unchanged to AWException.
    */
   public ObjectNotValidException(String message)
   {
      super(message);
   }
}
