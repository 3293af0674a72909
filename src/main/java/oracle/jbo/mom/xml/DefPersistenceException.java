/*
 * Signals definition persistence failures; each constructor forwards to JboException, and the
 * no-argument form passes an empty message.
 */
package oracle.jbo.mom.xml;

import oracle.jbo.JboException;

public class DefPersistenceException extends JboException{
  public DefPersistenceException(Class c,String s,Object[] o){
    super(c,s,o);
  }
  public DefPersistenceException(Exception e){
    super(e);
  }
  public DefPersistenceException(String s){
    super(s);
  }
  public DefPersistenceException(){
    this("");
  }
}
