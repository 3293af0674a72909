/*
 * Object output stream that also carries a locale, an application module and a marshaller. All
 * three are set once at construction and read back through the getters by code that writes to this
 * stream; none is checked for null.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Locale;

import oracle.jbo.ApplicationModule;

public class PiggybackObjectOutputStream extends ObjectOutputStream
{
  ApplicationModule mAM = null;
  Locale mLocale = null;
  ObjectMarshaller mMarshaller = null;
  
  public PiggybackObjectOutputStream(OutputStream out, Locale loc,
                                     ApplicationModule am, ObjectMarshaller marshaller) throws IOException
  {
    super(out);
    mAM = am;
    mLocale = loc;
    mMarshaller = marshaller;
  }

  public Locale getLocale()
  {
    return mLocale;
  }

  public ApplicationModule getApplicationModule()
  {
    return mAM;
  }
  
  public ObjectMarshaller getMarshaller()
  {
    return mMarshaller;
  }
}
