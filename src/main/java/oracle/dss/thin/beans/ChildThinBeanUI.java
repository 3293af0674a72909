package oracle.dss.thin.beans;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.lov.LOVFactory;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;

/**
 * Core interface for ThinBeans which legialize and handle the means of parent and child relationships. The essentially
 * requires that all implementers be able to behave in a component way given its perception of what is wrapped around it (the parent)
 * and what is inside of or derived from it (the children). 
 * 
 * 
 */
public interface ChildThinBeanUI extends ThinBeanUI, ThinBeanState,ErrorHandlerCallback, LOVFactory
{
  
  /**
   * Populates an essential data item, Sets the parent of the ThinBean
   * 
   * @param parent
   *          a valid parent of this object, or <CODE>null</code>.
   */
  public void setParentThinBean(ChildThinBeanUI parent);

  /**
   * Gets the parent of the ThinBean
   * 
   * @return a valid parent of this object, or <CODE>null</code>.
   */
  public ChildThinBeanUI getParentThinBean();

  /**
   * Handles the default implementation behavior for safely handling the
   * specifics of a component event when the parent has discerned certainty of
   * the match of the event to the component.
   * 
   * @param theProvider
   *          the parameter provider which can locate data for this method
   * 
   * @return the evaluated postback for the processing of the event
   */  
  public int handleComponentEvent(QueryParameterProvider theProvider) throws ThinException;
  
  /**
   * Processes input values to any of the components (and its children)
   * represented in the app tree. This method can be overriden for specific
   * appraoches to a generic component.
   * 
   * @param theProvider
   *           the parameter provider which can locate data for this method
   */
  public void processInput(QueryParameterProvider theProvider) throws ThinException;
  
  
  /**
   * Adds an error listener to the dialog object to ensure that any future
   * starting state change to the object can send appropriate logging
   * information. This method will recursively cascade the error handler to all
   * children
   * 
   * @param theHandler
   *          an <code>@link ErrorHandler}</code> implementation
   */
  
  public void addErrorHandler(ErrorHandler theHandler);  
  
  /**
   * Removes the ThinBeanDialogUI's current error handler, replacing the old one
   * with a basic, wrapped implementation responsible for basing messages to the
   * standard console
   */ 
  public void removeErrorHandler();

  /**
   * Factory method to create a new thin bean. even if the ThinBeans match in
   * name, it is not enforcable to return an equivalent type. This subject is
   * deferred to the recipient of the <code>@link ThinBean}</code>, who's
   * presumption will be to handle the appropriate handling of the event data.
   * 
   * @param theProvider
   *          the parameter provider which can locate data for this method
   * 
   * @return a new <code>@link ThinBean}</code>, or <code>null</code>
   */  
  public ChildThinBeanUI createLOV( QueryParameterProvider theProvider) throws ThinException;
  
  /**
   * Gets the given child at the designated path. If at the path, the base
   * assumption is always <code>this</code> level must exist, a piece parsing
   * tool will be needed to iterate over each level in the path and return the
   * appropriate entity to access.
   * 
   * @param theChildPath
   *          deemed a proper path string that represents this level and the name
   *          of the child.
   * 
   * @return the implementer of the ChildThinBeaUI interface, or <code>null</code>
   *         if no object at the path was found.
   */  
  public ChildThinBeanUI getChild( String theChildPath);
  
  /**
   * Gets the content UI node of the component.
   * 
   * @param cxt
   *          the handling context determining what render path handling taken for this
   *          element. 
   */  
  public UINode getContentUINode(RenderingContext cxt);
  
  /**
   * Sets the dialog of this component.
   * 
   * @param theDialog 
   *          to use as the dialog in the parent or child UI family.
   *
   */
  public void setChildDialog(PageThinBeanUI theDialog);
  
  /**
   * Gets the dialog bound to this component.
   * 
   * @return the dialog bound to this component
   */
 public PageThinBeanUI getChildDialog(); 
  
 /**
  * Gets the active dialog of this component or of its children.
  *  
  * @return the active dialog bound to its master
  */
 public PageThinBeanUI getActiveChildDialog();
 
  /**
   * Closes the dialog of this component.
   * 
   * @param theDialog the parameter provider which can locate data for this method
   */
  public void closeChildDialog(QueryParameterProvider theDialog) throws ThinException;  
  
  /**
   * Generates message data to accompany the first output rendering by a server,
   * or to a client entity. This method
   * can be overriden for specific appraoches to a generic component.
   * 
   * @param cxt
   *          the rendering context for additional data needs
   * @param response
   *          the response data to be assembled to a generic component
   */
  public void populateMessageData( RenderingContext cxt, BIMessageData response );
}
