/*
 * Supplies no-op instrumentation: isEnabled reports false, each startEvent returns event id 0, and
 * ending events or adding comments does nothing.
 */
package oracle.jbo.common;

class Instrumentation {

  public boolean isEnabled(EventGroup eg) {
    return false;
  }
  
  public int startEvent(EventGroup eg) {
    return 0;
  }

  public int startEvent(EventGroup eg,String app){
    return 0;
  }
  
  public void endEvent(int id) {
  }

  public void endEvent(int id,String app) {
  }

  public void addComment(int event_id,String comment){
  }
  

}
