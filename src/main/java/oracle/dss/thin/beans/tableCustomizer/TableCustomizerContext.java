package oracle.dss.thin.beans.tableCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.BaseTitle;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.xml.ObjectNode;

/**
 * TableCustomizerContext is a Dataview Customizer context placeholder
 * for a Table dataview.
 * 
 */

public class TableCustomizerContext extends DataviewPageContext
{
   /**
    * Key of the child node that holds the table's own state inside this context's state node. Both
    * save and restore use it, so renaming it stops earlier saved state from loading.
    */
   public static final String S_TABLE = "sTable"; 
   
   //Constructors
   /** default constructor
    */
   public TableCustomizerContext()
   {
      super(); 
   }
   
   /** constructor
    * @param t Table dataview
    */
   public TableCustomizerContext(ThinTable t)
   {
      super( t );
   }

   
  /**
   * Create a clone of a Table.
   *  
   * @param dataview Table view to clone
   * 
   * @return cloned view
   */
   public ThinDataviewCommon cloneDataView(ThinDataviewCommon dataview)
   {
       ThinTable t = new ThinTable();
       // The cast fails for a non-table view. Only the properties listed in copyTable reach the
       // clone; the rest keep the defaults of a new ThinTable.
       copyTable((ThinTable) dataview, t);
       return t;
   }

   /**
    * Apply the new properties to the actual Table dataview
    * @param dataview  Table view to apply to
    */
   public void apply( ThinDataviewCommon dataview )
   {
      // A view that is not a table receives nothing, but super.apply() still runs.
      if ( dataview !=null && ( dataview instanceof ThinTable ) )
      {
         ThinTable t = (ThinTable) dataview;
         
         // Copy the context's Table state to the passed in Table.
         copyTable( (ThinTable) getView(), t );
      }
      super.apply();
   }

   /**
    * Apply the new properties to the Table.
    */
   public void apply( )
   {
        // The working view from getView() is the source and m_originalDataView the target.
        apply(m_originalDataView); 
   }

   
   /** copy Table property settings
    */
   private void copyTable( ThinTable from, ThinTable targ )
   {
      // Text is read through BaseTitle.getUnParseText, so each source title object must be a
      // BaseTitle or the cast fails.
      targ.getDataviewTitle().setText(((BaseTitle) from.getDataviewTitle()).getUnParseText());
      targ.getDataviewSubtitle().setText(((BaseTitle) from.getDataviewSubtitle()).getUnParseText());
      targ.getDataviewFootnote().setText(((BaseTitle) from.getDataviewFootnote()).getUnParseText());
      targ.getDataviewTitle().setVisible(from.getDataviewTitle().isVisible());
      targ.getDataviewSubtitle().setVisible(from.getDataviewSubtitle().isVisible());
      targ.getDataviewFootnote().setVisible(from.getDataviewFootnote().isVisible());
      targ.setHTMLRowBlockSize(from.getHTMLRowBlockSize());
      targ.setHTMLColumnBlockSize(from.getHTMLColumnBlockSize());
      targ.setBanding(from.getBanding());
      targ.setHGridVisible(from.isHGridVisible());
      targ.setVGridVisible(from.isVGridVisible());
      targ.setPagingControlVisible(from.isPagingControlVisible());
   }

   /**
    * Create a layout access object for Table.
    * @param dataview Table dataview
    * @param lc layout context for layout access
    * @return layout access
    */
   protected LayoutAccess createLayoutAccess( ThinDataviewCommon dataview, LayoutContext lc )
   {
      LayoutAccess la = null;
      if ( lc!= null && ( dataview instanceof ThinTable ) )
      {
         la = lc.createRelationalLayoutAccess();
         la.setCursorEvaluation(false);
      }
      // Null when lc is null or the view is not a table, so callers must handle a null result.
      return la;
   }

   /**
    * Establish table state as the base state.
    * @throws ThinException
    */
   public void establishBaseState() throws ThinException
   {
      // if view is not set there is nothing to save 
      if (getView() != null)
      {
         // Context state is fixed before the table's own state, and only when a view exists.
         super.establishBaseState();
         ((ThinTable)getView()).establishBaseState();
      }
   }

   /**
    * Establish table checkpoint state.
    */
   public void establishCheckpointState() throws ThinException
   {
      if (getView() != null)
      {
         super.establishCheckpointState();
         ((ThinTable)getView()).establishCheckpointState();
      }
   }

   /**
    * Set the table state from the ObjectNode representation 
    * @param node state object node
    * @param hasError do we have an error
    * @throws ThinException
    */
   public void setStateAsObjectNode(ObjectNode node, boolean hasError) throws ThinException
   {
      super.setStateAsObjectNode(node, hasError);
      if( getView() != null )
      {
         // A missing sTable child, or a null node, still reaches the table as null rather than
         // being skipped.
         ObjectNode on = (node == null) ? null : node.getPropertyValueAsObjectNode(S_TABLE, true);
         ((ThinTable)getView()).setStateAsObjectNodeNoFormat(on, hasError);
      }
   }

   /**
    * Save the table state as object node. Both the dataview context state and
    * the table parameters are saved; null is returned when both are empty.
    * 
    * @param dvcID name of the returned object node
    * @param hasError  is there an error
    * @return ObjectNode populated with Table's state
    * @throws ThinException
    */
   public ObjectNode getStateAsObjectNode(String dvcID, boolean hasError)
   throws ThinException
   {
      if( getView() == null )
      {
         return null;
      }

      // If either part is non-empty the result is a dvcID node with an sTable child, and the
      // missing part is created empty. Null is returned only when both are null.
      boolean nonemptyState = false;
      ObjectNode stateObjNode = super.getStateAsObjectNode(dvcID, hasError);
      ObjectNode tableNode = ((ThinTable)getView()).getStateAsObjectNodeNoFormat(S_TABLE, hasError);

      if (stateObjNode != null)
      {
         if (tableNode == null)
         {
            tableNode = new ObjectNode(S_TABLE);
         }
         nonemptyState = true;
      }
      else
      {
         if (tableNode != null)
         {
            stateObjNode = new ObjectNode(dvcID);
            nonemptyState = true;
         }
      }

      // Whenever one part exists both are non-null here, so the sTable child is always attached to
      // the returned node.
      if ( tableNode != null && stateObjNode != null )
      {
         nonemptyState = true;
         stateObjNode.addProperty( tableNode );
      }

      return ( nonemptyState ? stateObjNode : null );
   }

   private static final boolean DEBUG = false;
}
