/*
 * Supplies ten fixed conversions between number, boolean and java.sql date and time wrapper
 * classes, each identified by an int code. populateConversion registers every code with its pair
 * of classes through TypeFactory.addStaticConverter. convertValue later receives a code with from
 * and to classes and rewrites the single element of its value array when they equal the pair
 * registered for that code. JboTypeMap reaches both methods through the type-map object it loads.
 */
package oracle.jbo.common;

import com.sun.java.util.collections.HashMap;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import oracle.jbo.domain.TypeFactory;

public class JboTypeMapEntries
{

  /**
   * Each name reads input-to-result. The matching registration and check put the result class in
   * "from" and the input class in "to": code 1 expects from Integer and to BigDecimal, and turns a
   * BigDecimal into an Integer.
   */
  static final int STCONV_BIGDECIMAL_2_INTEGER = 1;
  static final int STCONV_INTEGER_2_BIGDECIMAL = 2;
  static final int STCONV_SQLDATE_2_SQLTIMESTAMP = 3;
  static final int STCONV_SQLTIMESTAMP_2_SQLDATE = 4;
  static final int STCONV_BIGDECIMAL_2_DOUBLE = 5;
  static final int STCONV_DOUBLE_2_BIGDECIMAL = 6;
  static final int STCONV_BIGDECIMAL_2_BOOLEAN = 7;
  static final int STCONV_INTEGER_2_BOOLEAN = 8;
  static final int STCONV_BOOLEAN_2_BIGDECIMAL = 9;
  static final int STCONV_BOOLEAN_2_INTEGER = 10;
  
  /**
   * Shared instances returned by the two conversions that produce a Boolean.
   */
  static final Boolean staticTrue = new Boolean(true);
  static final Boolean staticFalse = new Boolean(false);


  
  /**
   * Every call passes the result class first and the input class second, matching the order
   * convertValue checks.
   */
  public void populateConversion(HashMap conversions)
  {
      TypeFactory.addStaticConverter(Integer.class, BigDecimal.class, STCONV_BIGDECIMAL_2_INTEGER);
      TypeFactory.addStaticConverter(BigDecimal.class, Integer.class, STCONV_INTEGER_2_BIGDECIMAL);
      TypeFactory.addStaticConverter(Timestamp.class, Date.class, STCONV_SQLDATE_2_SQLTIMESTAMP);
      TypeFactory.addStaticConverter(Date.class, Timestamp.class, STCONV_SQLTIMESTAMP_2_SQLDATE);
      TypeFactory.addStaticConverter(Double.class, BigDecimal.class, STCONV_BIGDECIMAL_2_DOUBLE);
      TypeFactory.addStaticConverter(BigDecimal.class, Double.class, STCONV_DOUBLE_2_BIGDECIMAL);
      TypeFactory.addStaticConverter(Boolean.class, BigDecimal.class, STCONV_BIGDECIMAL_2_BOOLEAN);
      TypeFactory.addStaticConverter(Boolean.class, Integer.class, STCONV_INTEGER_2_BOOLEAN);
      TypeFactory.addStaticConverter(BigDecimal.class, Boolean.class, STCONV_BOOLEAN_2_BIGDECIMAL);
      TypeFactory.addStaticConverter(Integer.class, Boolean.class, STCONV_BOOLEAN_2_INTEGER);
  }
  
  /**
   * Returns false for an unknown code or a mismatched class pair, leaving value[0] untouched. A
   * value of the wrong class throws ClassCastException, and a null value throws
   * NullPointerException.
   */
  public boolean convertValue(Class from, Class to, Object[] value, int conversionCode)
  {
      Object param = value[0]; 
      switch (conversionCode)
      {
        case STCONV_BIGDECIMAL_2_INTEGER :
          if ((from == Integer.class) && (to == BigDecimal.class))
          {
            // intValue drops the fraction: 3.7 becomes 3.
            value[0] = new Integer(((BigDecimal)param).intValue());
            return true;
          }
          else return false;
        case STCONV_INTEGER_2_BIGDECIMAL :
          if ((from == BigDecimal.class) && (to == Integer.class))
          {
            // Going through doubleValue is exact for every int, since each int fits in a double.
            value[0] = new BigDecimal(((Integer)param).doubleValue());
            return true;
          }
          else return false;
        case STCONV_SQLDATE_2_SQLTIMESTAMP :
          if ((from == Timestamp.class) && (to == Date.class))
          {
            // Only the millisecond time is carried over.
            value[0] = new Timestamp(((Date)param).getTime());
            return true;
          }
          else return false;
        case STCONV_SQLTIMESTAMP_2_SQLDATE :
          if ((from == Date.class) && (to == Timestamp.class))
          {
            value[0] = new Date(((Timestamp)param).getTime());
            return true;
          }
          else return false;
        case STCONV_BIGDECIMAL_2_DOUBLE :
          if ((from == Double.class) && (to == BigDecimal.class))
          {
            // Digits beyond double precision are lost.
            value[0] = new Double(((BigDecimal)param).doubleValue());
            return true;
          }
          else return false;
        case STCONV_DOUBLE_2_BIGDECIMAL :
          if ((from == BigDecimal.class) && (to == Double.class))
          {
            // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
            // 0.1000000000000000055511151231257827021181583404541015625.
            value[0] = new BigDecimal(((Double)param).doubleValue());
            return true;
          }
          else return false;
        case STCONV_BIGDECIMAL_2_BOOLEAN :
          if ((from == Boolean.class) && (to == BigDecimal.class))
          {
            // intValue truncates first, so 0.5 gives false and 1.9 gives true.
            value[0] = (((BigDecimal)param).intValue() == 0 ? staticFalse : staticTrue);
            return true;
          }
          else return false;
        case STCONV_INTEGER_2_BOOLEAN :
          if ((from == Boolean.class) && (to == Integer.class))
          {
            value[0] = (((Integer)param).intValue() == 0 ? staticFalse : staticTrue);
            return true;
          }
          else return false;
        case STCONV_BOOLEAN_2_BIGDECIMAL :
          if ((from == BigDecimal.class) && (to == Boolean.class))
          {
            // true maps to 1 and false to 0.
            value[0] = new BigDecimal((double) (((Boolean)param).booleanValue() ? 1 : 0));
            return true;
          }
          else return false;
        case STCONV_BOOLEAN_2_INTEGER :
          if ((from == Integer.class) && (to == Boolean.class))
          {
            value[0] = new Integer(((Boolean)param).booleanValue() ? 1 : 0);
            return true;
          }
          else return false;
        default:
          return false;
        
      }
  }

}
