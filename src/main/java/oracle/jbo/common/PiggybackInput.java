/*
 * Reads piggyback entries from a byte array through PiggybackInputStream with the given
 * marshaller. The array holds a count, then an entry class name resolved through JBOClass, then
 * that many serialized objects. The results are held for the getters, and any read failure becomes
 * a PiggybackException.
 */
package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

import oracle.jbo.PiggybackException;

public class PiggybackInput
{
  private Serializable mEntries[];
  private Class mEntryClass;

  public PiggybackInput()
  {
    mEntries = null;
    mEntryClass = null;
  }

  public PiggybackInput(byte[] piggyStream)
  {
    this(null, piggyStream);
  }
  
  public PiggybackInput(ObjectMarshaller marshaller, byte[] piggyStream)
  {
    try 
    {
      // Four bytes or fewer cannot hold more than the object stream header, so such input, or
      // null, gives an empty array and a null entry class.
      if (piggyStream == null || (piggyStream.length <= 4)) 
      {
        mEntries = new Serializable[0];
      }
      else
      {
        ByteArrayInputStream bStm = new ByteArrayInputStream(piggyStream);
        PiggybackInputStream objStm = new PiggybackInputStream(marshaller, bStm);

        int numEntries = objStm.readInt();
        mEntryClass = JBOClass.forName(objStm.readUTF());
        mEntries = new Serializable[numEntries];
        for (int i = 0; i < numEntries; i++)
        {
          mEntries[i] = (Serializable)objStm.readObject();
        }
      }
    }
    catch (Exception e)
    {
      if (Diagnostic.isOn())
        Diagnostic.printStackTrace(e) ;
        
      PiggybackException pEx = new PiggybackException("JBO-28300: Piggyback read error");
      pEx.addToDetails(e);
      throw pEx ;
    }
  }

  public Class getEntryClass()
  {
    return mEntryClass;
  }

  public Serializable[] getPiggybackEntries()
  {
    return mEntries;
  }

  public int getNumOfEntries()
  {
    return mEntries.length;
  }
}
