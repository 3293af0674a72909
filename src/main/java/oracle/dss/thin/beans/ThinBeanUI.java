package oracle.dss.thin.beans;

import java.util.Locale;

/**
 * ThinBeanUI is the contract to be supported by a UINode instance 
 * in order to be used as a child bi-component panel within a page.
 */
public interface ThinBeanUI extends ThinBean
{
   /**
    * The event was handled and needs no response.
    */
   int EVENT_HANDLED = 0;

   /**
    * The event was not handled.
    */
   int EVENT_NOT_HANDLED = 1;

   /**
    *  This is completely Http related. The handler caused the
    *  servlet to write out some bytes.
    */
   int EVENT_RESPONSE_DONE = 2;

   /**
    * Allows a delegate controller to dispatch events during a 
    * bi-component's render pass.
    *
    * @return int 0 if the event was handled but doesn't generate a 
    * response; 1 if the event was not handled at all; and 2 if the event 
    * is handled and the response has been written.
    * @param trContext the QueryParameterProvider of the request.
    * */
   public int handleEvent(QueryParameterProvider trContext) throws ThinException;
   
   /**
    * Set the locale to the given locale instance.
    *
    * @param locale specific information that may be used to 
    * load resources (i.e. ResourceBundles) or set attributes 
    * specific to a locale such as language.
    */

   public void setLocale(Locale locale);

   /**
    *  Gets the locale information set for this object.
    *
    * @return locale information that may be used to load 
    * resources (i.e. ResourceBundles) or set attributes 
    * specific to a locale such as language.
    */
   public Locale getLocale();

   /**
    * Allows BI components to resolve and retrieve resource
    * strings from a resource bundle.
    *
    * @param key the bundle key name representing the resource 
    * value       
    *
    * @return a localized string associated with the key name
    */
   public String getResourceString(
                                   String key);
   
   /**
    * Sets the EventTarget under the given name.
    * @param name a descriptive, unique, and simple event reference 
    * name.
    * @param target the EventTarget
    */
   public void setEventTarget(
                                   String name,
                                   EventTarget target);

   
   /**
    * Returns the EventTarget stored through setEventTarget under the same name, so both methods
    * must use the identical name string. handleEvent's return values match EVENT_HANDLED (0),
    * EVENT_NOT_HANDLED (1) and EVENT_RESPONSE_DONE (2).
    */
   public EventTarget getEventTarget(
                                   String name);   
}
