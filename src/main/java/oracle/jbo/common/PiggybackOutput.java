/*
 * Collects entries in a list and serializes them through a PiggybackObjectOutputStream into an
 * in-memory byte buffer. getPiggybackStream writes an entry count, the class name of the first
 * entry, and then each entry, and returns the accumulated bytes. reset clears the buffer and
 * reopens the object stream so the instance can be reused, and getPiggybackSize serializes once to
 * measure and then resets. Errors creating or writing the stream are thrown as a
 * PiggybackException with the IOException added to its details.
 */
package oracle.jbo.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.jbo.PiggybackException;

public class PiggybackOutput
{
  Locale mLocale = null;
  ByteArrayOutputStream bStm = new ByteArrayOutputStream();
  ObjectOutput objStm;
  List mEntries;
  ApplicationModule mAm;
  ObjectMarshaller mMarshaller;

  //
  // Resets PiggybackOutput for reuse
  //
  public void reset(List entries)
  {
    // Clear the arraystream
    bStm.reset() ;

    // Start a fresh object stream on the cleared arraystream
    if (objStm != null)
      openStream();
    
    // A non-null list is kept by reference, so later additions go into the caller's list; a null
    // list is replaced by a new ArrayList.
    if(entries != null) mEntries = entries;
    else mEntries = new ArrayList();
  }

  public PiggybackOutput(Locale loc, ApplicationModule am)
  {
    this(null, loc, am, null);
  }

  public PiggybackOutput(List entries, Locale loc, ApplicationModule am)
  {
    this(entries, loc, am, null);
  }

  public PiggybackOutput(List entries, Locale loc, ApplicationModule am, ObjectMarshaller marshaller)
  {
    // Prepare to either write out or reuse the entries list
    reset(entries);
    mLocale = loc;
    mAm = am;
    mMarshaller = marshaller;
    // The stream is opened only here, after the locale, application module and marshaller are set.
    // During the reset call above, objStm is still null, so no stream is opened there.
    openStream();
  }

  private void openStream()
  {
    try
    {
      objStm = new PiggybackObjectOutputStream(bStm, mLocale, mAm, mMarshaller);
    }
    catch (IOException e)
    {
      if(Diagnostic.isOn())
        Diagnostic.printStackTrace(e);

      PiggybackException pEx = new PiggybackException("JBO-28301: Piggyback create stream error");
      pEx.addToDetails(e);
      throw pEx;
    }
  }

  public void addEntry(Object entry)
  {
    mEntries.add(entry);
  }

  public void addEntryArr(ArrayList entries)
  {
    if(entries != null)
    {
      for(int i=0;i<entries.size();i++)
      {
        mEntries.add(entries.get(i));
      }
    }
  }

  public void addEntries(Object[] entries)
  {
    // A null array throws a NullPointerException, unlike addEntryArr, which ignores null.
    for(int i = 0;i<entries.length;i++)
    {
      mEntries.add(entries[i]);
    }
  }

  public int getNumOfEntries()
  {
    return mEntries.size();
  }

  public int getPiggybackSize()
  {
    int size = getPiggybackStream().length;
    // Writing appends to the buffer, so reset clears it and reopens the stream while keeping the
    // entries. A later getPiggybackStream then writes from a fresh buffer.
    reset(mEntries);
    return size;
  }

  public byte[] getPiggybackStream()
  {
    try
    {
      // With no entries, nothing is written, not even a zero count.
      if (mEntries.size() > 0)
      {
        int numElem = mEntries.size();
        // Write the # of entries
        objStm.writeInt(numElem);        
        if (numElem > 0)
        {
          Object o = mEntries.get(0);
          // Only the first entry's class name is recorded, once for the whole list.
          objStm.writeUTF(o.getClass().getName()); 
          
          
          for (int i = 0; i < numElem; i++)
          {
            objStm.writeObject(mEntries.get(i));
          }
        }
      }
    }
    catch (IOException e)
    {
      if(Diagnostic.isOn())
        Diagnostic.printStackTrace(e);

      PiggybackException pEx = new PiggybackException("JBO-28302: Piggyback write error");
      pEx.addToDetails(e);
      throw pEx;
    }
    finally
    {
      try
      {
        // Flushing pushes buffered output into bStm before toByteArray reads it. A flush failure
        // thrown here replaces any exception from the try block.
        objStm.flush();
      }
      catch (IOException e)
      {
        if(Diagnostic.isOn())
          Diagnostic.printStackTrace(e);

        PiggybackException pEx = new PiggybackException("JBO-28302: Piggyback write error");
        pEx.addToDetails(e);
        throw pEx;
      }
    }
    // A second call without reset writes the entries again after the first copy, so the returned
    // array holds both.
    return bStm.toByteArray();
  }
}
