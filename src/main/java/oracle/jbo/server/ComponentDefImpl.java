/*
 * Builds component definitions from XML and records which Java class instantiates components of
 * each definition. loadFromXML first loads any "Extends" base element into the same object, then
 * overlays this element's name, properties and ComponentClass, so the derived settings win.
 * Lookups go through MetaObjectManager with type code 61; the two finders differ only in the final
 * boolean flag.
 */
package oracle.jbo.server;

import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.PersistenceException;
import oracle.jbo.common.JBOClass;
import oracle.jbo.mom.xml.DefElementImpl;

/**
 * Definition object for a component.
 */
class ComponentDefImpl extends DefObject
{

  static ComponentDefImpl findDefObjectNoSub(String name)
  {
    return(ComponentDefImpl)MetaObjectManager.findMetaObject(name,61,oracle.jbo.server.ComponentDefImpl.class,false);
  }
  
  static ComponentDefImpl findDefObject(String name)
  {
    return(ComponentDefImpl)MetaObjectManager.findMetaObject(name,61,oracle.jbo.server.ComponentDefImpl.class,true);
  }
  
  void setDefForComponent(ComponentObjectImpl comp)
  {
  }

  void unsetDefForComponent(ComponentObjectImpl comp)
  {
    // A dynamic definition is detached from its package when a component drops it.
    if(isDynamic())
      getPackageDef().removeChild(this,"ComponentObject");
  }

    void setComponentClass(Class componentClass)
    {
      mComponentClass = componentClass;
    }

  Class getComponentClass()
    {
      // Without an explicit class, components are created as ComponentObjectImpl.
      return mComponentClass != null ? mComponentClass : ComponentObjectImpl.class;
    }

 static ComponentDefImpl loadFromXML(DefElementImpl xmlElem)
  {
      ComponentDefImpl newComponentDefImpl = new ComponentDefImpl();
      loadFromXML(xmlElem, newComponentDefImpl);
      return newComponentDefImpl;
  }
  
  static ComponentDefImpl loadFromXML(DefElementImpl xmlElem, ComponentDefImpl newComponentDefImpl)
  {
    try
    {
      Object result = null;

      String componentDefName = xmlElem.readString("Name");
      String sExtends = xmlElem.readString("Extends");
      
      if ((sExtends != null) && (sExtends.length() > 0))
      {
        DefElementImpl baseDefElement = MetaObjectManager.loadBaseElement(sExtends);
        // The base is read into the same instance, so anything this element sets afterwards
        // overwrites the base values.
        newComponentDefImpl = loadFromXML(baseDefElement, newComponentDefImpl);
        newComponentDefImpl.setBaseDefObject(findDefObjectNoSub(sExtends));
      }

      if (componentDefName != null)
        newComponentDefImpl.setName(componentDefName);

      newComponentDefImpl.loadProperties(xmlElem);
      
      String componentClassName = xmlElem.readString("ComponentClass");
      try
      {
        if (componentClassName != null)
          newComponentDefImpl.setComponentClass(JBOClass.forName(componentClassName));
      }
      catch (ClassNotFoundException cnfe)
      {
        // Wraps the lookup failure with the class name that could not be found.
        throw new CustomClassNotFoundException(componentClassName, cnfe);
      }

    }
    catch (JboException jbe)
    {
      // JboExceptions pass through unchanged; any other failure becomes PersistenceException
      // "26000", with the cause added to its details.
      throw jbe;
    }
    catch (Exception exc)
    {
      PersistenceException pe = new PersistenceException("26000", null);
      pe.addToDetails(exc);
      throw pe;
    }

    return newComponentDefImpl;
  }
  
  protected Class mComponentClass;
}
