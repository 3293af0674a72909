/*
 * Saves and restores metadata objects while carrying their ID table through the stored state as
 * extra child aggregates tagged 1000000. On save, the resolver placed in handlerData for the
 * superclass is read afterwards, and each unique ID it holds becomes a tagged child. On restore,
 * those children are stripped off, their objects are cached, and a resolver rebuilt from their
 * object IDs is handed to the superclass under the same "PersistableIDResolver" key. Both
 * directions rely on that key and that tag value matching.
 */
package oracle.dss.metadataManager.server.drivers.persistence;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.metadataManager.common.IDResolverImpl;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistry;
import oracle.dss.persistence.persistencemanager.common.StateObjectManager;
import oracle.dss.persistence.persistencemanager.server.DefaultStateHandler;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.IDResolver;
import oracle.dss.util.persistence.Persistable;

public class PersistenceMetadataStateHandler extends DefaultStateHandler {
   private MetadataManagerServices m_mms;

   public PersistenceMetadataStateHandler(ErrorHandler errHandler, MetadataManagerServices mms) {
      super(errHandler);
      this.m_mms = mms;
   }

   /**
    * The resolver must be in handlerData before the superclass call so that call can reach it; its
    * table is read only once the root agent exists. handlerData must be non-null.
    */
   public StateAgent createStateAgentForPersistable(HandlerRegistry handlerRegistry, Persistable object, StateObjectManager stateObjectManager, Object targetResource, boolean asynch, Hashtable handlerData) throws Exception {
      IDResolverImpl idResolver = new IDResolverImpl();
      handlerData.put("PersistableIDResolver", idResolver);
      StateAgent sa = super.createStateAgentForPersistable(handlerRegistry, object, stateObjectManager, targetResource, asynch, handlerData);
      this.createSystemAggregate(object, (StateAgentImpl)sa, idResolver);
      return sa;
   }

   public Persistable recreatePersistableFromStateAgent(HandlerRegistry handlerRegistry, StateAgent sa, StateObjectManager stateObjectManager, ObjectFactory objectFactory, Object targetResource, boolean asynch) throws Exception {
      // Client requests for any type other than "Query" skip all system-aggregate handling,
      // leaving any tagged children on the agent.
      if (sa.isClientRequest() && !"Query".equals(sa.getObjectType())) {
         return super.recreatePersistableFromStateAgent(handlerRegistry, sa, stateObjectManager, objectFactory, targetResource, asynch);
      } else {
         Vector v = new Vector(5);
         IDResolver idResolver = this.removeSystemAggregate(sa, v, objectFactory);

         try {
            Enumeration e = v.elements();

            while(e.hasMoreElements()) {
               StateAggregate sg = (StateAggregate)e.nextElement();
               StateAgent childSA = sg.getChild();
               Persistable child = childSA.getPersistable();
               // Each child recursion gets its own copy of targetResource, so the resolver it
               // stores under "PersistableIDResolver" lands in the copy and the parent's map is
               // untouched; targetResource must be a Hashtable.
               Hashtable handlerData = (Hashtable)((Hashtable)targetResource).clone();
               if (child == null) {
                  child = this.recreatePersistableFromStateAgent(handlerRegistry, childSA, stateObjectManager, objectFactory, handlerData, asynch);
               }

               // Any exception here, such as a null service, ends the whole loop through the catch
               // below, so later children go uncached while the restore still continues.
               MetadataManagerServices mms = (MetadataManagerServices)((Hashtable)targetResource).get("MetadataManagerServices");
               mms.addToLookupScopeCache(childSA.getOID(), childSA.getPersistableAttributes().getObjectFullPathName(), child);
            }
         } catch (Throwable ignored) {
            // failures while caching system aggregates do not stop the restore
         }

         ((Hashtable)targetResource).put("PersistableIDResolver", idResolver);
         // By this point targetResource holds the resolver rebuilt from the removed aggregates,
         // replacing any earlier entry under that key.
         return super.recreatePersistableFromStateAgent(handlerRegistry, sa, stateObjectManager, objectFactory, targetResource, asynch);
      }
   }

   /**
    * Skips a null or empty table; keys must be Strings and table values are ignored. Three IDs,
    * for instance, give three tagged children whose agents carry only the extracted object ID,
    * user_visible true and type system_aggregate.
    */
   private void createSystemAggregate(Persistable rootPersistable, StateAgentImpl rootStateAgent, IDResolverImpl rootIDResolver) {
      Hashtable idTable = rootIDResolver.getIDTable();
      if (idTable != null && idTable.size() > 0) {
         Enumeration e = idTable.keys();

         while(e.hasMoreElements()) {
            String uniqueID = (String)e.nextElement();
            if (uniqueID != null) {
               String oID = MMUtilities._extractID(uniqueID);
               BasicAttributes ba = new BasicAttributes();
               ba.put("object_id", oID);
               ba.put("user_visible", new Boolean(true));
               ba.put("object_type", "system_aggregate");
               StateAgentImpl childStateAgent = new StateAgentImpl();
               childStateAgent.setAttributes(ba);
               // 1000000 marks the aggregate as a system aggregate
               StateAggregateImpl sa = new StateAggregateImpl(rootStateAgent, childStateAgent, 1000000);
               rootStateAgent.addAggregate(sa);
            }
         }
      }

   }

   /**
    * Each tagged child adds its OID, rebuilt as a unique ID with prefix "PSR", to a fresh table
    * with empty-string values; a child with a null OID is still removed but adds nothing, and no
    * aggregates at all yields an empty table. v1 is filled in place for the caller, and removal
    * from rootStateAgent, which must be a StateAgentImpl, waits until the scan ends.
    */
   private IDResolver removeSystemAggregate(StateAgent rootStateAgent, Vector v1, ObjectFactory objectFactory) {
      IDResolverImpl idResolver = new IDResolverImpl();
      Hashtable idTable = new Hashtable();
      StateAggregate[] children = rootStateAgent.getAggregates();
      if (children != null) {
         for(int i = 0; i < children.length; ++i) {
            int aggInfo = children[i].getAggregateInfo();
            if (aggInfo == 1000000) {
               String oID = children[i].getChild().getPersistableAttributes().getOID();
               if (oID != null) {
                  idTable.put(MMUtilities._makeUniqueID("PSR", oID), "");
               }

               v1.addElement(children[i]);
            }
         }

         Enumeration e = v1.elements();

         while(e.hasMoreElements()) {
            ((StateAgentImpl)rootStateAgent).removeStateAggregate((StateAggregate)e.nextElement());
         }
      }

      idResolver.setIDTable(idTable);
      return idResolver;
   }
}
