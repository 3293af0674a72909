package oracle.help.navigator.favoritesNavigator;

import java.util.ResourceBundle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.tree.TopicTreeComponent;
import oracle.help.navigator.tocNavigator.TOCNavigator;

/**
 * The user's favorites as a tree of folders and pages, under the favorites root. It follows the
 * changes of its model.
 */
public class FavoritesNavigator extends TOCNavigator implements ChangeListener
{
  public FavoritesNavigator()
  {
  }

  public String getDefaultLabel()
  {
    return ResourceBundle.getBundle(_GENERIC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale())
                         .getString("navigator.favoritesNavigator.default_label");
  }

  public FavoritesModel getFavoritesModel()
  {
    return _model;
  }

  public void setFavoritesModel(FavoritesModel model)
  {
    if (_model != null)
      _model.removeChangeListener(this);
    _model = model;
    if (_model != null)
      _model.addChangeListener(this);
    // The tree is rebuilt now only if it was already built for the old model.
    if (isInitialized())
      initialize();
  }

  /**
   * The model changed: the tree is built again, and the root opened.
   */
  public void stateChanged(ChangeEvent e)
  {
    initialize();
  }

  /**
   * The root is an item of its own, so folders can be created in it.
   */
  protected void initialize()
  {
    // With no model, any tree already shown stays as it is.
    if (_model == null)
      return;
    TopicTreeNode root = _model.getFavoritesRoot();
    // The list model holds only the root, so the root appears as an item of its own rather than as
    // its children alone.
    TopicTreeComponent tree =
      new TopicTreeComponent(new ArrayOneDModel(new Object[] {root}),
                             new FavoriteItemFactory(_model));
    setRootNode(root, tree);
    tree.selectNode(root);
    // The root is expanded only when its client data is a tree item.
    if (root.getClientData() instanceof oracle.bali.ewt.dTree.DTreeItem)
      tree.expand((oracle.bali.ewt.dTree.DTreeItem)root.getClientData());
  }

  private FavoritesModel _model;

  private static final String _GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
