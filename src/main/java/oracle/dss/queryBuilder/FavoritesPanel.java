/*
 * Shows the saved Selection objects for the current dimension in a tree and turns the chosen ones
 * into FavoriteStep objects. Setting a dimension or activating the panel rebuilds the tree model
 * through reloadFavorites and createModel. getSelectedItems and getAllItems keep only
 * Selection-type items and pass them to getItems, which refreshes each one from the metadata
 * manager, updates its persisted selection and wraps it in a step. Each failure goes to the query
 * builder's error handler, and the loop moves on to the next item.
 */
package oracle.dss.queryBuilder;

import java.util.Vector;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.ImageIcon;
import javax.swing.event.TreeExpansionListener;

import oracle.dss.bicontext.gui.DefaultDirTreeModel;
import oracle.dss.bicontext.gui.TreeSorter;
import oracle.dss.datautil.AwEvalUtil;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.metadataManager.common.MDSelection;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.FavoriteStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;

/**
 * A panel, which allows a projection to be created from existing selection definitions and their
 * resulting selection steps.
 *
 */
public class FavoritesPanel extends TreeShuttlePanel
{

  private ImageIcon m_icon;
  private boolean m_blnInited;


/*** Public APIS ***/

  
  public FavoritesPanel(QueryBuilder qb, 
                        String dim)
  {
    super(qb);
    m_tree.setCellRenderer(new DatabaseObjectRenderer(qb.getDisplayLabelType()));
    Utils.setBorders(this);
    // The tree is only built here when dim is non-null, because setCurrentDimension skips the
    // reload otherwise.
    setCurrentDimension(dim);
  }

  public void setCurrentDimension(String dim)
  {
    // A null dimension leaves both the current dimension and the tree model unchanged.
    if ( dim != null ){
      setCurDimension(dim);
      reloadFavorites();
    }
  }

  public boolean setActive(boolean active)
  {
    // Rebuilds the tree on every activation so that newly saved selections appear, then always
    // reports success.
    reloadFavorites();
    return true;
  }

/* --------------------- end public APIs --------------------- */

  
  private Object[] getItems(Object[] items)
  {
    // Stays null, not an empty array, when items is null or no step could be built.
    Step[] steps = null;
    if ( items != null ){
      Vector vSteps = new Vector();
      for ( int i = 0; i < items.length; i++ ){
        MDObject mdObject = Utils.getMDObject(items[i]);
        if ( mdObject != null && mdObject instanceof MDSelection ){
          MDSelection mdSelection = (MDSelection)mdObject;
          try{
            // A failed refresh is reported, but the item is still processed with whatever state
            // the object already has.
            m_queryBuilder.getMetadataManager().refresh(mdSelection, 1);
          }
          catch ( MetadataManagerException e ){
            m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getItems");
          }
          try{
            // If the persisted Selection cannot be read, the error is reported and this item
            // produces no step.
            Selection persSel = (Selection)mdSelection.getUserObject("Persistence Object", "PSR").getObject();
            try{
              // If cloning is unsupported, the step below is built from the Selection exactly as
              // it was read.
              persSel = DataUtils.updateFavorites(persSel, 0, mdSelection, m_queryBuilder.getMetadataManager());
              // There may be new dimension level members.  Evaluate the members and add them to QueryBuilder local rep.
              try{
                // If evaluation fails, persSel keeps the result of updateFavorites, and the step
                // is still created.
                persSel = DataUtils.evaluateDimMembers(persSel, new AwEvalUtil(m_queryBuilder.getMetadataManager()));
                persSel = DataUtils.updateDimMembersToRuntime(persSel, mdSelection);
              }
              catch ( Exception e ){
                m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getItems");
              }
            }
            catch ( CloneNotSupportedException e ){
              m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getItems");
            }
            FavoriteStep favStep = new FavoriteStep(getCurDimension(), persSel);
            favStep.setSelectionID(mdSelection.getUniqueID());
            try{
              // A rejected action drops this step from the result, but later items are still
              // processed.
              favStep.setAction(1);
              vSteps.addElement(favStep);
            }
            catch ( InvalidStepArgException e ){
              m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getItems");
            }
          }
          catch ( MetadataManagerException e ){
            m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "getItems");
          }
        }
      }
      if ( vSteps.size() > 0 ){
        steps = new Step[vSteps.size()];
        vSteps.copyInto(steps);
      }
    }
    return steps;
  }


/* --------------------- BEGIN implement TreeShuttlePanel APIs --------------------- */

  public Object[] getSelectedItems()
  {
    // Only Selection objects should be in the result.
    return( getItems(keepFilter(super.getSelectedItems(), 
                                new String[] {"Selection"})) );
  }

  public Object[] getAllItems()
  {
    // Only Selection objects should be in the result.
    return( getItems(keepFilter(super.getAllItems(),
                                new String[] {"Selection"})) );
  }

 /**
  * This panel reports no selectable items.
  */
  public boolean isSelectableItemPresent()
  {
    return( false );
  }

  public String getTitle()
  {
    return( QueryBuilder.getIntlString("titleFavorites") );
  }

  public void reloadFavorites()
  {
    // reload tree model.
    if ( m_model != null && m_model instanceof TreeExpansionListener ){
      m_tree.removeTreeExpansionListener((TreeExpansionListener)m_model);
    }
    m_model = createModel();
    m_tree.setModel(m_model);
    // The cast is unconditional, so createModel must return a model that is also a
    // TreeExpansionListener, or this line throws ClassCastException.
    m_tree.addTreeExpansionListener((TreeExpansionListener)m_model);
  }

  public DefaultDirTreeModel createModel()
  {
    // The attributes limit the tree to objects of type Selection whose comp_subtype1 equals the
    // current dimension, so it must be set before this call.
    BasicAttributes attrs = new BasicAttributes();
    attrs.put(new BasicAttribute("object_type", 
                                 "Selection"));
    attrs.put("comp_subtype1", getCurDimension());
    TreeSorter sorter = new TreeSorter(new String[] {"Folder", 
                                                    "Selection"});
    MDSearchControls mdsc = new MDSearchControls();
    mdsc.setSearchScope(100);
    // Search paths and their display names come from the query builder, so both must describe the
    // same locations.
    mdsc.setSearchPaths(m_queryBuilder.getFavoriteSearchPaths());
    mdsc.setSearchPathNames(m_queryBuilder.getFavoriteSearchPathNames());
    return new DefaultDirTreeModel(m_queryBuilder.getMetadataManager().getMDRoot(), 
                                                      attrs, 
                                                      mdsc,
                                                      sorter, 
                                                      "Root Name", 
                                                      "rootIconKey");
  }

  public ImageIcon getImageIcon()
  {
    // No icon is provided for this panel.
    return null;
  }

}
