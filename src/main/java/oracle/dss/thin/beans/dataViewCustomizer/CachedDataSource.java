package oracle.dss.thin.beans.dataViewCustomizer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RelationalDataDirector;

// This class implements DataSource which caches 'pivot' commands and applies
// them to the view's data director later, in scheduleQueryExecution.
// It implements the various data director interfaces to hand
// itself in place of the true data director.

/**
 * Bean presentation logic to pivot for the contextual Dataview customizer.
 */
public class CachedDataSource extends DataAccessAdapter implements DataSource,CubeDataAccess,CubeDataDirector,RelationalDataAccess,RelationalDataDirector
{
   /**
   * Create a CachedDataSource to wrap a Dataview component. The dataAccess from the component may not be null
   */
   public CachedDataSource (ThinDataviewCommon view)
   {
     // All fields except the listener list are assigned only after every layer is read. A null
     // view or an exception leaves them null.
     if(view!=null) {
       try {
         DataAccess dataAccess = view.getModel().getDataAccess();

         // layer list
         List[] layers = new List[dataAccess.getEdgeCount()];

         // set up the layer list for each edge
         for(int i=0;i<layers.length;i++) {
           // Edge 1 gets an empty list so that edge numbers still match the original data access.
           layers[i] = new ArrayList();

           // skip z layers
           if(i!=1) {

             Object strBegin = null;
             String strName = null;

             // add each layer to the edge's layer list
             for(int j=0;j<dataAccess.getLayerCount(i);j++) {
               // Each Layer keeps its original edge and layer, so metadata other than dimName can
               // still be read from the original after pivots.
               strName = (String)dataAccess.getLayerMetadata(i,j,"dimName");

               // add a new layer object to the list
               layers[i].add(new Layer(strName,i,j));
             }
           }
         }

         // Save references to the original data access and view
         m_view = view;
         m_originalDS = dataAccess;
         m_layers = layers;
         m_pivotList = new ArrayList();
       } catch(Exception ex) { }
     }
   }

   public int getEdgeCount()
   {
     return m_layers.length;
   }

   public int getLayerCount(int edge) throws EdgeOutOfRangeException {
     if(edge>=getEdgeCount()) throw new EdgeOutOfRangeException(edge,getEdgeCount());

     return m_layers[edge].size();
   }

   public Object getLayerMetadata(int edge, int layer, String T) throws EdgeOutOfRangeException, LayerOutOfRangeException {
     // ignore z
     if(edge==1) return null;

     int iCount = getLayerCount(edge);
     if(layer>=0 && layer<iCount) {
       // get the layer object
       Layer l = getLayerObj(edge,layer);

       // queries for the new layers dimName metadata returns the dimName string
       if("dimName".equals(T)) {
         // return this layers dimName
         return l.getDimName();

       // if we aren't the dimName, pass the queries off to the original data access
       } else {
         // return the original metadata
         return m_originalDS.getLayerMetadata(l.getOldEdge(),l.getOldLayer(),T);
       }
     } else throw new LayerOutOfRangeException(layer,iCount);
   }

   // DataDirector method
   public boolean pivot(int OldEdge, int NewEdge, int OldLayer, int NewLayer, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException {
     // check bounds
     int OldCount = getLayerCount(OldEdge);
     int NewCount = getLayerCount(NewEdge);
     // A layer equal to the count is accepted, which lets a move append at the end of the target
     // edge.
     if(OldLayer<0||OldLayer>OldCount) throw new LayerOutOfRangeException(OldLayer,OldCount);
     if(NewLayer<0||NewLayer>NewCount) throw new LayerOutOfRangeException(NewLayer,NewCount);
     int RequestedLayer = NewLayer;

     // local members
     Layer lOld = null;
     Layer lNew = null;
     String T = null;

     // switch on the operation
     switch(flags) {
       // Flag 0 swaps the edges' whole layer lists; the layer arguments are not used.
       case 0:
         // swap the whole edges
         List edgeList = m_layers[OldEdge];
         m_layers[OldEdge] = m_layers[NewEdge];
         m_layers[NewEdge] = edgeList;
         break;
       case 1:
         // swap two layers; the setter returns the object previously stored.
         setLayerObj(NewEdge,NewLayer,setLayerObj(OldEdge,OldLayer,getLayerObj(NewEdge,NewLayer)));

         T = "PIVOT_SWAP";
         break;
       case 2:
         // move before: correct the index for the removed layer
         if(OldEdge==NewEdge&&OldLayer<NewLayer) NewLayer-=1;

         // Example: on edge A,B,C,D, moving A (0) before C (2) adjusts NewLayer to 1. Removing A
         // gives B,C,D, and inserting at 1 gives B,A,C,D.
         lNew = (Layer)m_layers[OldEdge].remove(OldLayer);
         m_layers[NewEdge].add(NewLayer,lNew);

         T = "PIVOT_MOVE_BEFORE";
         break;
       case 3:
         // move after
         if(OldEdge!=NewEdge||OldLayer>NewLayer) NewLayer+=1;

         // Example: moving D (3) after A (0) on the same edge adjusts NewLayer to 1, giving
         // A,D,B,C. Moving A (0) after C (2) is not adjusted and gives B,C,A,D.
         lNew = (Layer)m_layers[OldEdge].remove(OldLayer);
         m_layers[NewEdge].add(NewLayer,lNew);

         T = "PIVOT_MOVE_AFTER";
         break;
       case 4:
         // simple pull and place, no adjustment needed
         lOld = (Layer)m_layers[OldEdge].remove(OldLayer);
         m_layers[NewEdge].add(NewLayer,lOld);

         T = "PIVOT_MOVE_TO";
         break;
       default:
         break;
     }

     // notify the listeners that the view data changed
     Enumeration el = m_dataDirectorListeners.elements();
     // Listeners are notified and the pivot is recorded even when flags matched no case and
     // nothing changed.
     while(el.hasMoreElements()) {
        ((DataDirectorListener)el.nextElement()).viewDataChanged(new DataChangedEvent(this,this, 2, true,true,true,true));
     }
     // remember the pivot so it can be replayed on the real data director
     m_pivotList.add(new Pivot(OldEdge,NewEdge,OldLayer,RequestedLayer,flags));

     return true;
   }

   public boolean pivotOK (int OldEdge, int NewEdge, int OldLayer, int NewLayer, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException {
     return true;
   }

   // DataDirector method
   // delegates to the view's data director
   public MetadataMap getSupportedMetadataMap() {
     return m_view.getModel().getDataDirector().getSupportedMetadataMap();
   }

   // DataDirector method
   // delegates to the view's data director
   public LayerMetadataMap getSupportedLayerMetadataMap() {
     return m_view.getModel().getDataDirector().getSupportedLayerMetadataMap();
   }

   // Custom Listener management; a newly added listener is told that data is available.
   public void addDataDirectorListener(DataDirectorListener listener)
   {
     // A null listener is still stored, but only non-null listeners are told that data is
     // available.
     m_dataDirectorListeners.addElement(listener);

     if(listener!=null) listener.viewDataAvailable(new DataAvailableEvent(this,this));
   }

   // Custom Listener management
   public void removeDataDirectorListener(DataDirectorListener listener)
   {
     m_dataDirectorListeners.removeElement(listener);
   }

   // Both data director factories return this object itself.
   public CubeDataDirector createCubeDataDirector () {
     // Callers that ask for a data director get this cache, so their pivots change only the cached
     // layer lists.
     return this;
   }
   public RelationalDataDirector createRelationalDataDirector () {
     return this;
   }

   /**
    * Pivots are replayed in the order they were made. The list is not cleared here, so another
    * call replays all of them again.
    */
   public void scheduleQueryExecution() {
     // replay the cached pivots on the view's data director.

     DataDirector doIt = m_view.getModel().getDataDirector();
     if(doIt==null) return;

     // An exception stops the replay silently, and pivots already replayed stay applied.
     try {
       // check each for validity and make the calls to the datadirector using their values
       for(int i=0;i<m_pivotList.size();i++) {
         Pivot p = (Pivot)m_pivotList.get(i);
         if(p!=null) {
           // make sure the data director is ok with all of the arguments
           if(doIt.pivotOK(p.getFromEdge(),p.getToEdge(),p.getFromLayer(),p.getToLayer(),p.getFlags())==true) {
             doIt.pivot(p.getFromEdge(),p.getToEdge(),p.getFromLayer(),p.getToLayer(),p.getFlags());
           }
         }
       }
     } catch(Exception e) { }
   }

   // Holds the arguments of a cached pivot.
   class Pivot {
     public Pivot(int OldEdge, int NewEdge, int OldLayer, int NewLayer, int flags)
     {
       m_fromEdge = OldEdge;
       m_fromLayer = OldLayer;
       m_toEdge = NewEdge;
       m_toLayer = NewLayer;
       m_flags = flags;
     }

     protected int getFromEdge() { return m_fromEdge; }
     protected int getFromLayer() { return m_fromLayer; }

     protected int getToEdge() { return m_toEdge; }
     protected int getToLayer() { return m_toLayer; }

     protected int getFlags() { return m_flags; }

     // setup our data
     int m_fromEdge=-1;
     int m_fromLayer=-1;
     int m_toEdge=-1;
     int m_toLayer=-1;
     int m_flags=-1;
   }

   // Holds a layer's dimension name and its original position.
   class Layer {
     public Layer(String n, int oe, int ol) {
       m_dimName = n;
       m_oldEdge = oe;
       m_oldLayer= ol;
     }

     protected String getDimName() { return m_dimName; }
     protected int getOldEdge() { return m_oldEdge; }
     protected int getOldLayer() { return m_oldLayer; }

     String m_dimName=null;
     int m_oldEdge=-1;
     int m_oldLayer=-1;
   }


   // init members
   private ThinDataviewCommon m_view=null;
   private DataAccess m_originalDS=null;
   private List[] m_layers=null;
   private List m_pivotList=null;
   private Vector m_dataDirectorListeners = new Vector();

   private Layer getLayerObj(int edge,int layer) { return (Layer)m_layers[edge].get(layer); }
   /**
    * List.set returns the element it replaced, which pivot() uses to swap two layers in one
    * statement.
    */
   private Layer setLayerObj(int edge,int layer,Layer l) { return (Layer)m_layers[edge].set(layer,l); }

}
