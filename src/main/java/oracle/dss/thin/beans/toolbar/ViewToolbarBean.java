/*
 * Web bean that holds a view toolbar under a single attribute key, either as a ViewToolbar object
 * or as a bound value. Each constructor registers the BI bean renderers first.
 */
package oracle.dss.thin.beans.toolbar;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * <P>ViewToolbarBean is a web version of the ViewToolbar UI object.</P>
 */
public class ViewToolbarBean extends BaseWebBean
{
  /**
   * Constructor.
   */
   public ViewToolbarBean()
   {
     super("http://xmlns.oracle.com/bibeans", "viewToolbar", null);
     CaboUtils.registerBIBeanRenderers();
   }

   /**
    * Stores any object, with no type check, under the toolbar attribute.
    */
   public ViewToolbarBean( Object o )
   {
     super("http://xmlns.oracle.com/bibeans", "viewToolbar", null);
     CaboUtils.registerBIBeanRenderers();
     setAttributeValue(VIEW_TOOLBAR_ATTR, o );
   }

  // Sets the view toolbar.
   public final void setViewToolbar( ViewToolbar vt )
   {
     setAttributeValue(VIEW_TOOLBAR_ATTR, vt);
   }

   // Gets the view toolbar.
   public final Object getViewToolbar()
   {
     return getAttributeValue(VIEW_TOOLBAR_ATTR);
   }

   public final void setViewToolbar( BoundValue vt )
   {
     setAttributeValue( VIEW_TOOLBAR_ATTR, vt );
   }

   /**
    * Same key as BIConstants.VIEW_TOOLBAR_ATTR, which both constructors' attribute and both setter
    * overloads use.
    */
   public static final AttributeKey VIEW_TOOLBAR_ATTR = BIConstants.VIEW_TOOLBAR_ATTR;

}
