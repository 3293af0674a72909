/*
 * Reads XML in the layout Export writes and turns it back into StateAgent objects. Each Import
 * overload records the target StorageManager and runs a SAXParser with this object as its document
 * handler, so the SAX events go to the XMLBranchHandler superclass. importStateAgent then walks
 * the branch tree from getRoot and rebuilds each agent's attributes, XML stream, extensible
 * attributes and aggregates recursively. A Hashtable from element id to rebuilt agent is shared
 * down the recursion so that idref elements return an agent built earlier, while namedref elements
 * are fetched from the StorageManager. findObjectById, which is separate from parsing, searches a
 * storage tree for an object by its object_id attribute.
 */
package oracle.dss.persistence.storagemanager.bi.filemapping;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.naming.CompoundName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchResult;

import oracle.dss.bicontext.BISearchControls;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.administration.XMLBranch;
import oracle.dss.persistence.administration.XMLBranchHandler;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.util.persistence.ComponentAttribute;
import oracle.dss.util.persistence.ComponentAttributes;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.AttributeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

final class Import extends XMLBranchHandler
{
   /**
   * The StorageManager that Import imports into.  This is set when 
   * the import method is called.
   */
   StorageManager m_sm = null;

  
   Hashtable m_parentStorageManager = new Hashtable();
   
   Hashtable m_loadedNamedStateAgents = new Hashtable();
   
   Hashtable m_renamedInTempDir = new Hashtable();

   StorageManager m_tempDir = null;

   /**
   * The name of the tempDir
   */
   String m_tempDirName = null;
   
   Name m_currentFolderName = null;
   
   StorageManager m_root = null;

   /**  
   * Default constructor
   */
   Import()
   {
           // The current folder starts as an empty slash-separated compound name. newCompoundName
           // would leave it null if that name were rejected.
           m_currentFolderName = newCompoundName("");
   }
   
   static Hashtable _exportStringToPrivilege = new Hashtable();
   

   /**
    * @param sm The StorageManager that captured state is imported into
    * @param reader The reader that Import is to read and import
    */
   public boolean Import( StorageManager sm, Reader reader ) throws IOException, SAXException
   {
      m_sm = sm;
      return Import( sm, new InputSource( reader ) );
   }
   /**
    * @param sm The StorageManager that captured state is imported into
    * @param is The stream that Import is to read and import
    */
   public boolean Import( StorageManager sm, InputStream is ) 
                        throws IOException, SAXException
   {
      m_sm = sm;
      return Import( sm, new InputSource( is ) );
   }

   /**
    * @param sm The StorageManager that captured state is imported into
    * @param is The input stream source that contains the exported objects.
    */
   public boolean Import( StorageManager sm, InputSource is ) 
     throws IOException,
            SAXException
   {
      m_sm = sm;
      // A new parser is made for each call, and text made only of whitespace is dropped. The
      // resolver turns every external entity into an empty document, so parsing never reads
      // external files or URLs.
      SAXParser parser = new SAXParser();
      parser.setPreserveWhitespace( false );
      parser.setDocumentHandler( this );
      parser.setEntityResolver( new EntityResolver()
      {
         public InputSource resolveEntity(String publicId, String systemId)
         {
            // External entities are never resolved
            return new InputSource( new StringReader( "" ) );
         }
      } );
      parser.parse( is );
      // Returns true whenever parse finishes. A parse failure comes out as IOException or
      // SAXException, never as false.
      return true;   
   }
   
   public void startDocument() throws SAXException
   {
      super.startDocument();
      m_root = m_sm;
   }

   public void startElement(String name, AttributeList atts) 
																throws SAXException
   {
      super.startElement(name, atts);
   }

   public void endElement(String name) throws SAXException
   {
      super.endElement(name);
   }

      
   public void endDocument() throws SAXException
   {
   }
 
   /**
    * Builds a left-to-right JNDI CompoundName that splits on slashes, so a/b/c has three
    * components. An InvalidNameException gives null instead of an exception.
    */
   private static Name newCompoundName(String name)
   {
      Properties mySyntax = new Properties();
      CompoundName cn = null;

      mySyntax.put("jndi.syntax.direction", "left_to_right");
      mySyntax.put("jndi.syntax.separator", "/");
      try
      {
         cn = new CompoundName(name, mySyntax);
      }
      catch (InvalidNameException ine)
      {
         // do nothing
      }

      return cn;
   }

  /**
   * This method will import a StateAgent object from the current XMLBranch
   */
   public StateAgent importStateAgent()
   {
      // Starts at the superclass's root branch with a new id table. Its capacity of 10 and load
      // factor of 10 let 10 × 10 = 100 entries build up before the first rehash.
      return importStateAgent(getRoot(), new Hashtable(10, (float) 10.0), true);
   }
   
   /**
    * The order of resolution matters. A registered idref returns the earlier agent; next, a
    * namedref is fetched from m_sm; only otherwise is a new agent built. An idref whose id is not
    * yet registered falls through to the namedref and build steps.
    */
   public StateAgent importStateAgent(XMLBranch currentXMLBranch, Hashtable elementIds, boolean topLevel)
   {                
      StateAgentImpl newAgent;
      String idref = (String) currentXMLBranch.getAttributes().get("idref");
      if ((idref != null) && (elementIds.get(idref) != null))
      {
        return (StateAgent) elementIds.get(idref);
      }
      String namedref = (String) currentXMLBranch.getAttributes().get("namedref");
      if (namedref != null )
      {
        try 
        {
          // The namedref holds the OID that Export wrote. A result that is not a StateAgent gives
          // null, and so does any exception, including one from m_sm being null before an Import
          // call. The aggregate loop of the caller skips a null child.
          Object stateOid = m_sm.getObject(namedref);
          if (stateOid instanceof StateAgent)
          {
            return (StateAgent) stateOid;
          }
          else
          {
            return null;
          }
        }
        catch (Exception e)
        {
          return null;
        }
      }
                
      newAgent = new StateAgentImpl();
      String data = currentXMLBranch.getData();
      newAgent.setAttributes(getBranchAttributes(currentXMLBranch));
      newAgent.setXMLStream(data);
      // The application-attribute map is null when the branch has no App Attr entries. The
      // component attributes always arrive as a ComponentAttributes, which may be empty.
      newAgent.setAllExtensibleApplicationAttributes(getAllExtensibleApplicationAttributes(currentXMLBranch));
      newAgent.getPersistableAttributes().setExtensibleComponentAttributes(
        getExtensibleComponentAttributes(currentXMLBranch));
      Enumeration ex = currentXMLBranch.elements("Aggregate");
      
      while(ex.hasMoreElements())
      {
        XMLBranch aggregateBranch = (XMLBranch)ex.nextElement();
        // Only the first StateAgent element inside each Aggregate is imported. The same id table
        // is passed on, so references in it resolve against agents built anywhere earlier in the
        // document.
        StateAgent aggregateAgent = importStateAgent((XMLBranch)aggregateBranch.elements(
                                                     "StateAgent").nextElement(), 
                                                     elementIds, false); 
        if (aggregateAgent == null)
        {
          continue;
        } 
        StateAggregate newAggregate = new StateAggregateImpl();
        newAggregate.setParent(newAgent);
        newAggregate.setChild(aggregateAgent);
        // info is the integer that Export wrote as a string. A missing or non-numeric value makes
        // parseInt throw NumberFormatException, which is not caught here.
        newAggregate.setAggregateInfo(Integer.parseInt(
                          (String)aggregateBranch.getAttributes().get("info")));
        newAgent.addAggregate(newAggregate);
      }  
        
      // The agent is registered only after its aggregates are imported, so its id can resolve
      // idrefs only in elements processed later in the document.
      String id = (String)currentXMLBranch.getAttributes().get("id");
      if (id != null)
      {
        // Only objects that are not user visible are registered for idref lookup.
        String user_visible = (String)currentXMLBranch.getAttributes().get("user_visible");
        // new Boolean(String) is true only for the text true in any letter case. A missing
        // user_visible therefore counts as false and the agent is registered; TRUE skips
        // registration, while yes does not.
        if( !(new Boolean(user_visible)).booleanValue())
        {
          elementIds.put(id, newAgent);        
        }
      }
      return newAgent;
   }

   /**
    * Converts the branch's string attributes back into typed values. The three timestamp fields
    * are parsed with the Export date pattern, user_visible becomes a Boolean, version becomes an
    * Integer, and any other value stays a String. Returns null when the branch has no attribute
    * table.
    */
   Attributes getBranchAttributes(XMLBranch xmlBranch)
   {
      Attributes returnAttrs = null;
      Hashtable attrs = xmlBranch.getAttributes();
      SimpleDateFormat dateFormat = new SimpleDateFormat( "z yyyy-MM-dd HH:mm:ss" );

      if (attrs != null)
      {
         returnAttrs = new BasicAttributes();
        
         Enumeration attrKeys = attrs.keys();
         while(attrKeys.hasMoreElements()) 
         {
            String attrName  = (String)attrKeys.nextElement();
            String attrValue = (String)attrs.get(attrName);
            Object transState = null;

            // When a timestamp fails to parse, put is skipped, so that attribute is left out of
            // the result instead of being kept as text. Only ParseException is caught here.
            try 
            {
               if( attrName.equals( "time_date_created" ) )
                  transState = dateFormat.parse( attrValue );
               else
               if( attrName.equals( "time_date_modified" ) )
                  transState = dateFormat.parse( attrValue );
               else
               if( attrName.equals( "user_visible" ) )
                  transState = new Boolean(attrValue);
               else
               if( attrName.equals( "version" ) )
                  transState = new Integer( attrValue );
               else
               if( attrName.equals( "time_date_last_accessed" ) )
                  transState = dateFormat.parse( attrValue );
               else
                  transState = attrValue;

               returnAttrs.put(attrName, transState);
            }
            catch( ParseException pe )
            {
               // handle exception
            }
         } 
      }
      return returnAttrs;
   }
   
   /**
    * Maps each App name to its ApplicationAttributes across every BIExtAttrs, AppAttrs and App
    * element. Attr elements with the same name in one App merge, in document order, into one
    * multi-valued attribute, so Attr a=x followed by Attr a=y gives one attribute a with the
    * values x and y. Returns null if no Attr is found, and an App with no Attr is left out of the
    * map.
    */
   private Map getAllExtensibleApplicationAttributes(XMLBranch xmlBranch)
   {
      Map returnApps = null;
      Hashtable atts = null;
      String name = null, value = null, type = null, isnull = null;
      Object attrValue = null;
      
      Enumeration ex = xmlBranch.elements("BIExtAttrs");
      while (ex.hasMoreElements())
      {
         XMLBranch biExtAttr = (XMLBranch)ex.nextElement();
         
         Enumeration ex2 = biExtAttr.elements("AppAttrs");
         while (ex2.hasMoreElements())
         {  
            XMLBranch appAttrs = (XMLBranch)ex2.nextElement();
            
            Enumeration ex3 = appAttrs.elements("App");
            while (ex3.hasMoreElements())
            {  
               XMLBranch appAttrsSetg = (XMLBranch)ex3.nextElement();
               Map attributes = new HashMap(50);
               ApplicationAttributes appl = new ApplicationAttributes();
               ApplicationAttribute attr = null;
               Enumeration ex4 = appAttrsSetg.elements("Attr");
               
               while (ex4.hasMoreElements())
               {
                  atts = ((XMLBranch)ex4.nextElement()).getAttributes();

                  name = (String)atts.get("name");
                  value = (String)atts.get("value");
                  type = (String)atts.get("type");
                  isnull = (String)atts.get("isnull");
                  
                  attrValue = PSRUtilities.createAttributeValue(type, value);
                  // A missing isnull also counts as null, so only an explicit isnull=false keeps
                  // the converted value. createAttributeValue is still called before the value is
                  // thrown away.
                  if (isnull == null || isnull.equals("true"))                     
                  {
                     attrValue = null;
                  }                 
                  
                  if (attributes.get(name) != null )
                  {
                     attr = (ApplicationAttribute)attributes.get(name);
                     attr.add(attrValue);
                  }
                  else {
                     attr = new ApplicationAttribute(name);
                     attr.add(attrValue);
                     attributes.put(name, attr);
                     appl.put(attr);
                  }
                  
                  if (returnApps == null)
                  {
                     returnApps = new HashMap(50);
                  }
                  // The map entry is put again on every Attr with the same appl instance, so only
                  // the first put for each App adds anything new. When two App elements share a
                  // name, the later one's attributes replace the earlier ones in the map.
                  returnApps.put(appAttrsSetg.getAttributes().get("name"), appl);
               }
            }
         }
      }
      return returnApps;
   }

   // Method to get the ExtensibleComponentAttributes from the XML stream
   private ComponentAttributes getExtensibleComponentAttributes(XMLBranch xmlBranch)
   {
      String name = null, value = null, type = null, isnull = null;
      Object attrValue = null;
      Hashtable atts = null;
      // Unlike the application version, this returns an empty ComponentAttributes, not null, when
      // there are no Attr elements. The name map is created anew for each CompAttrs element, so a
      // name repeated in two CompAttrs elements gives two separate ComponentAttribute entries.
      ComponentAttributes attrs = new ComponentAttributes();
      
      Enumeration ex = xmlBranch.elements("BIExtAttrs");
      while (ex.hasMoreElements())
      {  
         XMLBranch biExtAttr = (XMLBranch)ex.nextElement();
         
         Enumeration ex2 = biExtAttr.elements("CompAttrs");
         while (ex2.hasMoreElements())
         {  
            XMLBranch compAtttrs = (XMLBranch)ex2.nextElement();
            Map attributes = new HashMap(50);
            ComponentAttribute attr = null;
            Enumeration ex3 = compAtttrs.elements("Attr");         
            
            while (ex3.hasMoreElements())
            {
               atts = ((XMLBranch)ex3.nextElement()).getAttributes();

               name = (String)atts.get("name");
               value = (String)atts.get("value");
               type = (String)atts.get("type");
               isnull = (String)atts.get("isnull");
              
               attrValue = PSRUtilities.createAttributeValue(type, value);
               if (isnull == null || isnull.equals("true"))                     
               {
                  attrValue = null;
               }
               attr = null;
               
               if ((attr = (ComponentAttribute)attributes.get(name)) != null )
                  attr.add(attrValue);
               else
               {
                  attr = new ComponentAttribute(name);
                  attr.add(attrValue);
                  attributes.put(name, attr);
                  attrs.put(attr);
               }
            }
         }
      }
      return attrs;
   }
  
   
   

   /**
    * Uses the same syntax as newCompoundName, but an InvalidNameException is passed on to the
    * caller instead of producing null.
    */
   private Name makeName(String str)  throws NamingException
   {
      Properties mySyntax = new Properties();
      Name oName = null;

      mySyntax.put("jndi.syntax.direction", "left_to_right");
      mySyntax.put("jndi.syntax.separator", "/");

      oName = new CompoundName(str, mySyntax);
      return oName;
   }

   /**
    * Returns the first SearchResult whose object_id attribute equals id. Returns null when nothing
    * matches, or when building the name or running the search throws any exception.
    */
   public SearchResult findObjectById( StorageManager appRoot, String id)
   {
      SearchResult result = null;

      BasicAttributes searchObjectId = new BasicAttributes("object_id", id);

      try 
      {
         BISearchControls searchControls = new BISearchControls();
         // Subtree scope, stopping at the first match
         searchControls.setSearchScope(2);
         searchControls.setCountLimit(1);
         Vector objectResults = appRoot.search(makeName(""), searchObjectId, searchControls);
         
         if (objectResults.size() > 0)
         {
            result = (SearchResult)objectResults.firstElement();
         }           
      }
      catch(Exception e)
      {
         result = null;
      }
      return result;
   }

   }//class Import
