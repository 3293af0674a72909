package oracle.dss.xmlpublish.adapter;

/**
 * The XMLPublishAdapter class is an abstract base class for the XMLPublishListener interface.
 * In your XMLPublishListener class, you can extend XMLPublishAdapter instead of implementing 
 * XMLPublishListener directly, and implement the listener methods there.
 */
public abstract class XMLPublishAdapter implements XMLPublishListener
{
 /** 
 * The XMLPublishAdapter constructor.
  @throws Exception The XMLPublishAdapter constructor does not throw any exceptions
  * but allows subclasses to do so.
  */
 public XMLPublishAdapter()throws Exception
  {
  }  
}
