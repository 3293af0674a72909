/*
 * Writes a StateAgent and every agent reachable through its aggregates as XMLBranch elements bound
 * to a Writer, in the layout that Import reads back. exportStateAgent stores the agent's XML
 * stream as the branch data and writes the agent's extensible component and application attributes
 * under a BIExtAttrs element. It then walks each aggregate, wraps the child in an Aggregate
 * element and recurses into it. A Hashtable from child OID to generated id and an idHolder counter
 * are passed down the recursion. An agent met a second time is written as an idref instead of in
 * full, and a named agent is written as a namedref carrying its OID. Element attributes pass
 * through one of two whitelists, and dates use the same pattern that Import parses.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.persistence.administration.XMLBranch;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.util.persistence.AttributeValue;
import oracle.dss.util.persistence.ComponentAttribute;
import oracle.dss.util.persistence.ComponentAttributes;

/**
 * One instance carries the application name used by every export it performs, and the element
 * layout is kept in step with Import.
 */
final class Export
{
   /**
    * Name written on the single App element when an agent has extensible attributes for the
    * current application. It is set through setApplicationName and stays null until then.
    */
   private String                  m_appName;  
   
   /**
    * Names allowed on a fully exported StateAgent or Folder element. Only the keys are consulted,
    * through containsKey, so the empty-string values carry no meaning.
    */
   static Hashtable _exportStateAgentAttrs = new Hashtable();
   /**
    * Smaller list used when an element is an idref or namedref, so a reference carries only its
    * name, type, visibility and the reference itself. id is not in this list, so a reference
    * element never gets an id attribute.
    */
   static Hashtable _exportReferenceAttrs = new Hashtable();
   static
   {
      _exportStateAgentAttrs.put("application", "");
      _exportStateAgentAttrs.put("application_subtype1", "");
      _exportStateAgentAttrs.put("comp_subtype1", "");
      _exportStateAgentAttrs.put("comp_subtype2", "");
      _exportStateAgentAttrs.put("comp_subtype3", "");
      _exportStateAgentAttrs.put("database", "");
      _exportStateAgentAttrs.put("description", "");
      _exportStateAgentAttrs.put("keywords", "");
      _exportStateAgentAttrs.put("object_id", "");
      _exportStateAgentAttrs.put("object_name", "");
      _exportStateAgentAttrs.put("object_type", "");
      _exportStateAgentAttrs.put("title", "");
      _exportStateAgentAttrs.put("user_visible", "");
      _exportStateAgentAttrs.put("version", "");
      _exportStateAgentAttrs.put("time_date_created", "");
      _exportStateAgentAttrs.put("time_date_modified", "");
      _exportStateAgentAttrs.put("created_by", "");
      _exportStateAgentAttrs.put("modified_by", "");
      _exportStateAgentAttrs.put("id", "");
      _exportStateAgentAttrs.put("time_date_last_accessed", "");

      _exportReferenceAttrs.put("object_name", "");
      _exportReferenceAttrs.put("object_type", "");
      _exportReferenceAttrs.put("user_visible", "");
      _exportReferenceAttrs.put("idref", "");
      _exportReferenceAttrs.put("namedref", "");

   }

   void setApplicationName(String applicationName)
   {
      m_appName = applicationName;
   } 

   /**
    * Top-level entry point. It starts with an empty OID-to-id table and a new idHolder, so
    * repeated agents are detected only within this one call tree.
    */
   public boolean exportStateAgent(StateAgent agent, Writer writer, XMLBranch currentXMLBranch)
   {
      return exportStateAgent(agent, writer, currentXMLBranch, new Hashtable(10), new idHolder());
   }
   
   /**
    * Order of work: set the branch data, write the extensible attributes, then export the
    * aggregates depth-first. Every path returns true, including when there are no aggregates, and
    * skipped children only produce messages on standard error.
    */
   public boolean exportStateAgent(StateAgent agent, Writer writer, XMLBranch currentXMLBranch, Hashtable elementIds, idHolder idHolder)
   {
      currentXMLBranch.setData(agent.getXMLStream());
      
      // Do extensible attributes export for agent
      if (agent.getExtensibleApplicationAttributes() != null || agent.getExtensibleComponentAttributes() != null)
      {
         // The BIExtAttrs element is added to currentXMLBranch, filled, and then removed, so it is
         // not left in the branch's child list when the aggregates are added.
         XMLBranch tempBranch = XMLBranch.getInstance("BIExtAttrs", writer);
         currentXMLBranch.addChild(tempBranch);
         exportExtensibleAttributes(tempBranch, m_appName, agent, writer);
         currentXMLBranch.removeChild(tempBranch);
      }
         

      // Do aggregates for agent
      StateAggregate[] aggregates = agent.getAggregates();
      if( aggregates == null || aggregates.length == 0 )
      {
         return true;
      }
      for( int i = 0; i < aggregates.length; i++ )
      {
         StateAggregate aggregate = aggregates[i];
         // This is an identity comparison. An aggregate whose recorded parent is any other object
         // is skipped instead of being written under this agent.
         if( aggregate.getParent() != agent )
         {
            System.err.println( "Error in StateAggregate, parent " +
                                 "does not match actual parent" );
            System.err.println( "Child not exported" );
            continue;
         }

         StateAgent child = aggregate.getChild();
         if( child == null )
         {
            System.err.println( "Aggregate child is empty" );
            System.err.println( "Child not exported" );
            continue;
         }
         String id = null;
         try
         {
            // create Aggregate branch and add to currentXMLBranch
            String nl_obj_type = (String)(child.getAttributes().get( "object_type" ).get());
            // The child's object_type, read just above, later chooses between a Folder and a
            // StateAgent element. info is written as a decimal string so that Import can turn it
            // back with Integer.parseInt.
            XMLBranch aggregateBranch = XMLBranch.getInstance("Aggregate", writer);
            aggregateBranch.setAttribute("info", "" + aggregate.getAggregateInfo());
            
            // Logic to determine if objects are idref, namedref, or just an object.
            // The manipulations will be done on the attributes of the object itself
            Attributes childAttrs = child.getAttributes();
            // There are three cases. An OID already in elementIds gets an idref to the id issued
            // earlier. Otherwise a named object gets a namedref holding its own OID. Otherwise a
            // new id is issued and recorded. For example, if child C sits under two aggregates,
            // the first visit issues, say, ID1003 and writes C in full, and the second writes
            // idref=ID1003 with no subtree.
            if (elementIds.containsKey(child.getOID()))
            {
               childAttrs.put("idref", elementIds.get(child.getOID()));
            }
            else 
            {
               if (child.isNamedObject())
               {
                  childAttrs.put("namedref", child.getOID());
               }
               else
               {
                  id = idHolder.incrementId();
                  elementIds.put( (child.getOID()), id );
               }
            }            
            currentXMLBranch.addChild(aggregateBranch);

            // Create the XML Branch of the child StateAgent and add to aggregateBranch.
            // NOTE:  When the XMLBranch is created, the id must be passed.
            XMLBranch childBranch = createXMLBranch(nl_obj_type, childAttrs, writer, idHolder.getId());
            // The child element gets the id most recently issued by idHolder. For a newly seen
            // child that is the id just stored in elementIds, which is the value Import registers
            // so that later idrefs resolve.
            aggregateBranch.addChild(childBranch);
            
            // Only fully written children are recursed into. The subtree of a shared agent
            // therefore appears once, and a child whose OID was already seen stops the descent
            // here.
            if (!(childAttrs.get("idref") != null || childAttrs.get("namedref") != null))
            {
               // If the object is neither idref nor namedref, export the object's aggregates
               exportStateAgent(child, writer, childBranch, elementIds, idHolder);
            }
            // Clears currentXMLBranch's children after each aggregate, so the next Aggregate
            // element starts from an empty child list.
            currentXMLBranch.removeAllChildren();
         }
         catch( NamingException ne )
         {
            // Error retriving type from state snapshot
         }
      }

      return true;
   }
   /**
    * create StateAgent XMLBranch with export attr list....
   */
   private XMLBranch createXMLBranch(String objectType, Attributes attrs, Writer writer, String idString)
   { 
      // Add the ID to the attrs list so it will be part of the XMLBranch
      attrs.put("id", idString);
      // The id passes the whitelist chosen in exportAttributes only on fully exported elements. On
      // an idref or namedref element the reference whitelist drops it.
      return createXMLBranch(objectType, attrs, writer);
   }

   /**
    * create StateAgent or Folder XMLBranch with export attr list....
   */
   public static XMLBranch createXMLBranch(String objectType, Attributes attrs, Writer writer)
   { 
      XMLBranch newXMLBranch = null;

      // The match is exact and case-sensitive. Only the type string Folder gives a Folder element,
      // and every other type, folder included, becomes a StateAgent element.
      if (objectType.equals("Folder"))
      {
        newXMLBranch = XMLBranch.getInstance("Folder", writer);
      }
      else 
      {
        newXMLBranch = XMLBranch.getInstance("StateAgent", writer);
      }
        
      // Add the exportable attrs to the XMLBranch
      exportAttributes(attrs, newXMLBranch);
      return newXMLBranch;
   }

   // Sets the exportable attributes on the node
   private static void exportAttributes(Attributes attrs, XMLBranch child)
   {
      try
      {
         Attribute someAttr = null;
         String attrName = null;
         // Attributes whose value is null are skipped while flattening, because a Hashtable cannot
         // hold null values. A NamingException from any get ends the whole method, so no attribute
         // is written for that element.
         Hashtable attrMap = new Hashtable();
         Enumeration attrIDs = attrs.getIDs();

         // Build a Hashtable version of attrs
         while (attrIDs.hasMoreElements())
         {
            attrName = (String)attrIDs.nextElement();
            someAttr = attrs.get(attrName);
            if (someAttr != null)
            {
               Object attrValue = someAttr.get();
               if (attrValue != null)
               {
                  attrMap.put(attrName, attrValue);
               }
            }
         }
         exportAttributes(attrMap, child);
      } 
      catch (NamingException ne)
      {
         // error getting attributes
      }
   }

   /**
    * The whitelist is chosen once for the whole element. The presence of idref or namedref
    * switches to the reference list. For example, an element holding namedref, object_name and
    * description writes namedref and object_name but not description.
    */
   private static void exportAttributes(Hashtable attrs, XMLBranch child)
   {
      Object attrVal = null;
      String attrName = null;
      Hashtable fields;
      
      if (attrs.get("idref") != null ||
          attrs.get("namedref") != null)
      {
         fields = _exportReferenceAttrs;
      }
      else
      {
         fields = _exportStateAgentAttrs;
      }
      
      Enumeration attrKeys = attrs.keys();
      while(attrKeys.hasMoreElements())
      {
         attrName = (String)attrKeys.nextElement();
         exportAttribute(attrName, attrs.get(attrName), child, fields);
      }
   }


   /**
    * Writes an attribute only when its name is in fields and its value is non-null. A Date is
    * written as a time-zone abbreviation followed by year-month-day and 24-hour time, the pattern
    * getBranchAttributes in Import parses. Any other value uses toString.
    */
   private static void exportAttribute(String attrName, Object attrVal, XMLBranch child, Hashtable fields)
   {
      // Do nothing if the field is not in valid for export 
      if (fields.containsKey(attrName) && (attrVal != null))
      {
         if (attrVal instanceof Date)
            child.setAttribute(attrName, (new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss")).format( (Date)attrVal ));
         else
            child.setAttribute(attrName, attrVal.toString());
      }
   }
   
   // To export an attribute, the attribute type and 
   // value attributes are set on the node
   private static void exportExtensibleAttributes(XMLBranch child, String appName, StateAgent agent, Writer writer)
   {
      XMLBranch tempBranch = null;
      XMLBranch tempBranch2 = null;
      // Component attributes go into one CompAttrs element. Application attributes go into
      // AppAttrs, from the current application alone when it has any, and otherwise from every
      // application in the all-applications map.
      ComponentAttributes compAttrs = agent.getExtensibleComponentAttributes();
      ApplicationAttributes appAttrs = agent.getExtensibleApplicationAttributes();
      Map allAppAttrs = agent.getAllExtensibleApplicationAttributes();
      
      // Each ComponentAttribute becomes one Attr element per value, all with the same name, and
      // Import merges Attr elements of equal name back into one multi-valued attribute. An
      // attribute whose value array is null becomes a single Attr marked isnull with the fixed
      // type code 9.
      if (compAttrs != null)
      {
         // Create a CompAttrs XMLBranch and add to child
         tempBranch = XMLBranch.getInstance("CompAttrs", writer);
         child.addChild(tempBranch);

         Vector compAttr = compAttrs.get();
         for (int i = 0; i < compAttr.size(); i++)
         {
            ComponentAttribute tmpAttr = (ComponentAttribute)compAttr.elementAt(i);
            if (tmpAttr != null)
            {
               AttributeValue[] av = tmpAttr.getValues();
               if (av == null)
               {
                  // Create Attr XMLBranch and add it to the CompAttrs
                  tempBranch2 = XMLBranch.getInstance("Attr", writer);
                  tempBranch2.setAttribute("type", Integer.toString(9));
                  tempBranch2.setAttribute("name", tmpAttr.getName());
                  tempBranch2.setAttribute("isnull", "true");
                  tempBranch2.setAttribute("value", "");
                  tempBranch.addChild(tempBranch2);
                  tempBranch.removeChild(tempBranch2);
               }
               for (int k = 0; (av != null) && (k < av.length); k++)
               {
                  // Create Attr XMLBranch and add it to the CompAttrs
                  tempBranch2 = XMLBranch.getInstance("Attr", writer);
                  tempBranch2.setAttribute("type", Integer.toString(av[k].getType()));
                  tempBranch2.setAttribute("name", tmpAttr.getName());
                  // A null single value is written as isnull=true with an empty value, so Import
                  // can tell it apart from a real empty string, which is written with
                  // isnull=false.
                  if (av[k].getValue() == null)
                  {
                     tempBranch2.setAttribute("isnull", "true");
                     tempBranch2.setAttribute("value", "");
                  }
                  else
                  {
                     tempBranch2.setAttribute("isnull", "false");
                     tempBranch2.setAttribute("value", av[k].getValue());
                  }
                  // Each Attr is attached and then detached once its attributes are set. The same
                  // add-then-remove pattern is used for every element in this method.
                  tempBranch.addChild(tempBranch2);
                  tempBranch.removeChild(tempBranch2);
               }               
            }
         } 
         child.removeChild(tempBranch);
      }
      
      // In this branch a single App element named by appName holds every attribute of the current
      // application, and null entries in the vector are skipped.
      if (appAttrs != null)
      {
         // Create an AppAttrs XMLBranch and add it to the child
         tempBranch = XMLBranch.getInstance("AppAttrs", writer);
         // Create  App XMLBranch and set the appName.  Add tempBranch to the child.
         tempBranch2 = XMLBranch.getInstance("App", writer);
         tempBranch2.setAttribute("name", appName);
         child.addChild(tempBranch);
         tempBranch.addChild(tempBranch2);
         
         Vector o = appAttrs.get();
         for (int i = 0; i < o.size(); i++)
         {
            ApplicationAttribute tmpAttr = (ApplicationAttribute)o.elementAt(i);
            if (tmpAttr != null)
            {
               AttributeValue[] av = tmpAttr.getValues();
               if (av == null)
               {
                  // Create Attr XMLBranch and add it to tempBranch2
                  XMLBranch tempBranch3 = XMLBranch.getInstance("Attr", writer);
                  tempBranch3.setAttribute("type", Integer.toString(9));
                  tempBranch3.setAttribute("name", tmpAttr.getID());
                  tempBranch3.setAttribute("isnull", "true");
                  tempBranch3.setAttribute("value", "");
                  tempBranch2.addChild(tempBranch3);
                  tempBranch2.removeChild(tempBranch3);
               }
               for (int k = 0; (av != null) && (k < av.length); k++)
               {
                  // Create Attr XMLBranch and add it to tempBranch2
                  XMLBranch tempBranch3 = XMLBranch.getInstance("Attr", writer);
                  tempBranch3.setAttribute("type", Integer.toString(av[k].getType()));
                  tempBranch3.setAttribute("name", tmpAttr.getID());
                  if (av[k].getValue() == null)
                  {
                     tempBranch3.setAttribute("isnull", "true");
                     tempBranch3.setAttribute("value", "");
                  }
                  else
                  {
                     tempBranch3.setAttribute("isnull", "false");
                     tempBranch3.setAttribute("value", av[k].getValue());
                  }
                  tempBranch2.addChild(tempBranch3);
                  tempBranch2.removeChild(tempBranch3);
               }
            }
         }
         tempBranch.removeChild(tempBranch2);
         
      }
      else if (allAppAttrs != null)
      {
         // Create an AppAttrs XMLBranch and add it to the child
         tempBranch = XMLBranch.getInstance("AppAttrs", writer);
         child.addChild(tempBranch);
         
         // Create the XMLBranch App for each application and set the application name.
         Object[] appKeys = allAppAttrs.keySet().toArray();
         // Writes one App element per key of the all-applications map, named by that key. Keys are
         // cast to String and values to ApplicationAttributes, so the map must hold those types.
         for (int i = 0; i < appKeys.length; i++)
         {
            tempBranch2 = XMLBranch.getInstance("App", writer);
            tempBranch2.setAttribute("name", (String)appKeys[i]);
            tempBranch.addChild(tempBranch2);
            
            Vector o = ((ApplicationAttributes)allAppAttrs.get(appKeys[i])).get();
            for (int j = 0; j < o.size(); j++)
            {   
               ApplicationAttribute tmpAttr = (ApplicationAttribute)o.elementAt(j);
               AttributeValue[] av = tmpAttr.getValues();
               if (av == null)
               {
                  // Create Attr XMLBranch and add it to tempBranch2
                  XMLBranch tempBranch3 = XMLBranch.getInstance("Attr", writer);
                  tempBranch3.setAttribute("type", Integer.toString(9));
                  tempBranch3.setAttribute("name", tmpAttr.getID());
                  tempBranch3.setAttribute("isnull", "true");
                  tempBranch3.setAttribute("value", "");
                  tempBranch2.addChild(tempBranch3);
                  tempBranch2.removeChild(tempBranch3);
               }
               for (int k = 0; (av != null) && (k < av.length); k++)
               {
                  // Create Attr XMLBranch and add it to tempBranch2
                  XMLBranch tempBranch3 = XMLBranch.getInstance("Attr", writer);
                  tempBranch3.setAttribute("type", Integer.toString(av[k].getType()));
                  tempBranch3.setAttribute("name", tmpAttr.getID());
                  if (av[k].getValue() == null)
                  {
                     tempBranch3.setAttribute("isnull", "true");
                     tempBranch3.setAttribute("value", "");
                  }
                  else
                  {
                     tempBranch3.setAttribute("isnull", "false");
                     tempBranch3.setAttribute("value", av[k].getValue());
                  }
                  tempBranch2.addChild(tempBranch3);
                  tempBranch2.removeChild(tempBranch3);
               }               
            }
            tempBranch.removeChild(tempBranch2);
         }
      }
   }

   /**
    * Writes the UTF-8 XML declaration and a newline, which must come before any element written to
    * the same Writer. An IOException is swallowed, so the caller is not told when the write fails.
    */
   public static void printXMLHeader(Writer writer)
   {
      try 
      {
         writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
         writer.write( XMLBranchConstants.NL );
      }
      catch (IOException ioe)
      { 
         // Couldn't write XML header
      }
   }

   /**
    * Issues element ids for one export. Each incrementId call adds the running call count to the
    * current time in milliseconds. For example, a third call at 1000 ms gives 1000 + 3 = 1003 and
    * returns ID1003. Because the counter grows on every call, two calls in the same millisecond
    * get different values.
    */
   class idHolder
   {
      int _counter = 0;
      long id = 0;
      public String incrementId()
      {
         Long result = new Long(System.currentTimeMillis());
         _counter++;
         id = result.longValue() + _counter; 
         return "ID" + id;
      }
      /**
       * Returns the last issued id without advancing the counter. Before any incrementId call this
       * is ID0.
       */
      public String getId()
      {
         return "ID" + id;
      }
   }
}
