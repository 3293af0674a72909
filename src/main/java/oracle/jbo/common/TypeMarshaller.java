/*
 * Converts values to and from Java-serialized byte arrays, and wraps or rebuilds objects carried
 * in service-message response values. Every createStream overload ends in createStream(Class,
 * Object), which writes a NullValue for null and otherwise writes the value only when it passes a
 * class check. readObject reverses this: it turns a NullValue back into null and rejects a result
 * of the wrong class, and the typed read methods unbox that result. serializeObject packs a
 * serialized object into response values under operation 4256, and unMarshalUnserial recognizes
 * that code and 4255 to rebuild objects, caching reflective constructors in a static map between
 * calls.
 */
package oracle.jbo.common;

import com.sun.java.util.collections.HashMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;

import oracle.jbo.JboException;
import oracle.jbo.domain.DataCreationException;
import oracle.jbo.domain.MarshalledDomain;
import oracle.jbo.domain.NullValue;
import oracle.svcmsg.ResponseValues;

/**
 * Type Marshaller converts values to and from serialized byte arrays,
 * and wraps or unwraps objects carried in service message response values.
 * A null value is written as a NullValue and read back as null.
 */
public class TypeMarshaller {

    // The following cache is used to speed up instantiation of MarshalledDomain
    // objects thru reflection.
    private static HashMap mMarshalledDomainConstrs = new HashMap(2);

    /**
     * Writes domain with a fresh ObjectOutputStream and returns the bytes. A value that fails the
     * instance check, or an exception raised while writing, ends in a DataCreationException that
     * names the class, with the exception attached when there is one.
     */
    public static final byte[] createStream(Class outClass, Object domain) throws DataCreationException {
        Exception val = null;
        byte[] b = null;
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(os);
            // The null check comes before outClass is used, so createStream(null, null) returns a
            // stream holding a NullValue whatever the class.
            if (domain == null) {
                oos.writeObject(new NullValue()); 
                oos.flush();
                b = os.toByteArray();
                return b;
            }
            // The instance check is made against the class returned by JBOClass.getObjectClass,
            // not against outClass as passed.
            outClass = JBOClass.getObjectClass(outClass);
            if (outClass.isInstance(domain)) {
                oos.writeObject(domain);
                oos.flush();
                return os.toByteArray();
            }
        } catch(Exception e) {
            val = e;
        }
        // Reached either when domain is not an instance of the class, with val still null, or when
        // writing threw.
        throw new DataCreationException(outClass.getName(),domain,val);
    }
    
    /**
     * Uses the value's own runtime class as the expected class; null goes to the NullValue path.
     */
    public static final byte[] createStream(Object domain) {
        if (domain != null) {
          return createStream(domain.getClass(), domain);
        }
        else {
          return createStream(null, null);
        }
    }
    
  /**
   * Read the object from the passed in byte array and return it.
   */
    public static final Object readObject(byte[] buf) {
        // No class is passed, so readObject applies no type check and any deserialized type is
        // returned.
        return readObject(null,buf);
    }

    /**
     * Deserializes one object from buf. A NullValue becomes null before any class check, so null
     * passes even when outClass is given. An object of another type, and any failure such as a
     * malformed stream, ends in a DataCreationException naming outClass.
     */
    public static final Object readObject(Class outClass, byte[] buf) throws DataCreationException {
        Object rObject = null;
        try {
ByteArrayInputStream bootstrapin = new ByteArrayInputStream(buf);
ObjectInputStream oin = new ObjectInputStream(bootstrapin);

          rObject= oin.readObject();
          if (rObject instanceof NullValue)
            return null;
            
          if ( (outClass != null)  && (!outClass.isInstance(rObject) ) )
          {
               throw new DataCreationException(outClass.getName(),rObject,null);
          }
        } catch (Exception e) {
            throw new DataCreationException(outClass.getName(),rObject,e);
        }
        return rObject;
    }

    /**
     * Each primitive overload boxes the value and names the matching wrapper class, so the bytes
     * can be read back by the reader of the same type, for example readInt for createStream(int).
     */
    public static final byte[] createStream(int val) throws DataCreationException {
      return createStream(Integer.class,new Integer(val));
    }

    public static final byte[] createStream(short val) throws DataCreationException {
      return createStream(Short.class,new Short(val));
    }

    public static final byte[] createStream(long val) throws DataCreationException {
      return createStream(Long.class,new Long(val));
    }

    public static final byte[] createStream(float val) throws DataCreationException {
      return createStream(Float.class,new Float(val));
    }

    public static final byte[] createStream(double val) throws DataCreationException {
      return createStream(Double.class,new Double(val));
    }

    public static final byte[] createStream(byte val) throws DataCreationException {
      return createStream(Byte.class,new Byte(val));
    }

    public static final byte[] createStream(boolean val) throws DataCreationException {
      return createStream(Boolean.class,new Boolean(val));
    }

    public static final byte[] createStream(char val) throws DataCreationException {
      return createStream(Character.class,new Character(val));
    }

    public static final String readString(byte[] buf) throws DataCreationException {
      return (String)readObject(String.class,buf);
    }

    /**
     * The stream must hold an Integer; readObject rejects any other type before the cast.
     */
    public static final int readInt(byte[] buf) throws DataCreationException {
      return ((Integer)readObject(Integer.class,buf)).intValue(); 
    }

    public static final short readShort(byte[] buf) throws DataCreationException {
      return ((Short)readObject(Short.class,buf)).shortValue(); 
    }

    public static final long readLong(byte[] buf) throws DataCreationException {
      return ((Long)readObject(Long.class,buf)).longValue(); 
    }

    public static final float readFloat(byte[] buf) throws DataCreationException {
      return ((Float)readObject(Float.class,buf)).floatValue(); 
    }

    public static final double readDouble(byte[] buf) throws DataCreationException {
      return ((Double)readObject(Double.class,buf)).doubleValue(); 
    }

    public static final byte readByte(byte[] buf) throws DataCreationException {
      return ((Byte)readObject(Byte.class,buf)).byteValue(); 
    }

    public static final boolean readBoolean(byte[] buf) throws DataCreationException {
      return ((Boolean)readObject(Boolean.class,buf)).booleanValue(); 
    }

    public static final char readChar(byte[] buf) throws DataCreationException {
      return ((Character)readObject(Character.class,buf)).charValue(); 
    }
    
  /**
   * Construct response value that has serialized object
   *
   * stores the data as a byte array
   */
  public static ResponseValues serializeObject(Serializable obj)
  {
    // 4256: serialized object operation code
    SvcMsgResponseValues rVals = new SvcMsgResponseValues(4256,null);
    // Unlike createStream, there is no NullValue handling and no class check here; the bytes
    // become the only object value of a response with operation 4256, which unMarshalUnserial
    // decodes.
    ByteArrayOutputStream bytos = new ByteArrayOutputStream();
    ObjectOutputStream out = null;

    try{
      out = new ObjectOutputStream(bytos);
      out.writeObject(obj);
      out.flush();
      byte[] objData = bytos.toByteArray();

      rVals.setObjectValues(new Object[]{objData});
      return rVals;
    } catch (JboException exc) {
        throw exc;
    } catch (Exception exc){
      throw new JboException(exc);
    } finally {
      // Closing in finally runs on both the success and the failure path; an error while closing
      // is dropped so it cannot replace the result or the original exception.
      if (out != null)
      {
        try{
            out.close();
        } catch (Exception exc){ 
            /* ignore */
        }
      }
    }
  }

  /* 
   * Returns the marshalled form of a MarshalledDomain; any other value is returned as is.
   */
  public static final Object marshalUnserial(Object domain) 
  {
      if (domain == null)
        return null;
    
      // Only a MarshalledDomain is changed, by returning what its marshal() produces; every other
      // non-null value passes through.
      if (domain instanceof MarshalledDomain)
          return ((MarshalledDomain)domain).marshal();
 
      return domain;
  }

  /* 
   * Rebuilds a marshalled domain or a serialized object from response values;
   * any other value is returned as is.
   */
  public static final Object unMarshalUnserial(Object maybeStream) 
  {
      if (maybeStream == null)
        return null;

      // Only ResponseValues with operation 4255 or 4256 are decoded; other response values and all
      // other objects fall through and are returned unchanged.
      if (maybeStream instanceof ResponseValues) {             
        ResponseValues rvals = (ResponseValues) maybeStream;
        int svcCode = rvals.getOperation();
        // 4255: marshalled domain operation code
        if (svcCode == 4255) 
        {
          // For 4255 the first object value holds the domain class name, and the whole response
          // values object is passed to that class's constructor that takes a ResponseValues.
          String domainClass = (String)rvals.getObjectValues()[0];
          
          try{
            // Constructors are cached by class name in a static map shared by all callers, so the
            // reflective lookup runs once per domain class.
            Constructor rec = (Constructor)mMarshalledDomainConstrs.get(domainClass);
            if (rec == null)
            {
              // The parameter type is loaded with Class.forName, while the domain class itself is
              // loaded through JBOClass.forName.
              rec = JBOClass.forName(domainClass).getConstructor(Class.forName("oracle.svcmsg.ResponseValues"));
              mMarshalledDomainConstrs.put(domainClass,rec);
            }
            return rec.newInstance(new Object[] {maybeStream});
          } catch (JboException exc) {
              throw exc;
          } catch (Exception exc){
            throw new JboException(exc);
          }                 
        } 
        // 4256: serialized object operation code
        else if (svcCode == 4256) 
        {
            // For 4256 the first object value is the byte array that serializeObject stored.
            byte[] objData = (byte[])rvals.getObjectValues()[0];
            ByteArrayInputStream bytis = new ByteArrayInputStream(objData);
            ObjectInputStream in = null;
          
            try 
            {
              in = new PiggybackInputStream(null,bytis);
              // The object is read through a PiggybackInputStream built over the bytes rather than
              // through a plain ObjectInputStream.
              return in.readObject();
            }catch (JboException exc)    {
              throw exc;
            }catch (Exception exc)    {
              throw new JboException(exc);
            }finally{
              if (in != null)
              {
                try{
                    in.close();
                }catch (Exception exc){ 
                    /* ignore */
                }
              }
            }
        }
      }               
      return maybeStream;
  }
}
