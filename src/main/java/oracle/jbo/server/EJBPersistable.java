/*
 * Contract pairing a bean object with a Row through two transfer methods.
 */
package oracle.jbo.server;

import oracle.jbo.Row;

public interface EJBPersistable { 
  public void storeToBean(Object bean, Row row);
  public void beanToStore(Object bean, Row row);
}
