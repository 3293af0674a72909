package oracle.dss.calculation.client.calcBuilder;

import java.text.MessageFormat;

import oracle.dss.util.BIBaseException;

/**
 * Identifies exceptions from the calc member builder and
 * provides localization.
 *
 *
 *
 * @see BIBaseException
 */
public class CalcMemberBuilderException extends BIBaseException
{
    /**
    * Constructs a calculation member exception with a message number and
    * nested exception.
    *
    * @param messageNumber the message number
    * @param nested an optional nested exception
    *
    **/
   public CalcMemberBuilderException(String messageNumber, Throwable nested)
   {
      super(messageNumber, nested);

   }
    
    /**
     * The merge array fills the placeholders of the localized message text.
     */
    public CalcMemberBuilderException(String messageNumber,
            Throwable nested,Object[] mergeArray)
   {
      super(messageNumber, nested);
      setMergeArray(mergeArray);
   }
   
   /**
    * Gets the calculation member error message.
    *
    */
   public String getMessage()
   {
       // The result is the message number, a space, then the localized text, e.g. "BIB-15019 "
       // followed by the merged text. When no localized text exists, only the number is returned.
       // The listener dialog strips that prefix up to the first space.
       String s = super.getMessage();

       if(s != null)
       {
          String key;
              
          key = CalcMemberBuilder.getIntlString(s);
          if(key != null)
          {
             if (getMergeArray() != null)
                 key = MessageFormat.format( key, getMergeArray());
             StringBuffer sb = new StringBuffer(s);
             sb.append(" ");
             sb.append(key);
             return sb.toString();    
          }

       }
       return s;
   }
   
    // Storage for mergeArray
    protected void setMergeArray(Object[] mergeArray)
   {
       m_objMergeArray = mergeArray;
   }
   /**
    * The backing field is transient, so a deserialized exception formats without its merge
    * arguments.
    */
   protected Object[] getMergeArray()
   {
       return m_objMergeArray;
   }
   // The merge information
   private transient Object[] m_objMergeArray = null;
}
