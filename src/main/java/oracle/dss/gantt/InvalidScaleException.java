/*
 * A checked exception that only passes its message string to Exception.
 */
package oracle.dss.gantt;

public class InvalidScaleException extends Exception
{


  public InvalidScaleException(String str)
  {
    super(str);
  }
}
