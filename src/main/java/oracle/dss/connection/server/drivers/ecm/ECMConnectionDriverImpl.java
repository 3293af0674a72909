package oracle.dss.connection.server.drivers.ecm;

/**
 * Holds no state and defines nothing beyond its no-argument constructor.
 */
public class ECMConnectionDriverImpl
{
  /**
   * This constructor is a no-argument constructor.
   */
  public  ECMConnectionDriverImpl(){
  }
} // end of class ECMConnectionDriverImpl
