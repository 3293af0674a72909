package oracle.help.navigator.favoritesNavigator;

import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import oracle.help.common.SimpleTopic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.library.Library;

/**
 * The user's favorite pages, as a tree of folders and items under a root, kept at a location. It
 * is restored when created and saved after every change; its listeners then hear of the change.
 */
public abstract class FavoritesModel
{
  public FavoritesModel(URL location, Library associatedLibrary)
  {
    _location = location;
    _library = associatedLibrary;
    String label = ResourceBundle.getBundle(_GENERIC_RESOURCE_BUNDLE,
                                            StaticLocaleContext.getLocale())
                                 .getString("navigator.favoritesNavigator.default_label");
    _root = new TopicTreeNode(new SimpleTopic(label, null));
    // This runs inside the constructor, before a subclass's own field initializers, so
    // restoreFavorites must not rely on fields the subclass initializes.
    restoreFavorites();
  }

  public URL getLocation()
  {
    return _location;
  }

  public Library getLibrary()
  {
    return _library;
  }

  public TopicTreeNode getFavoritesRoot()
  {
    return _root;
  }

  /**
   * Adds an item under the parent: under the root when the parent is null, and beside the parent
   * when the parent is a page rather than a folder. Null target, helpset title and URL make a
   * folder.
   */
  public void addFavoriteItem(String text, String target, String hstitle, String url,
                              TopicTreeNode parent)
  {
    // A page cannot hold items, so the new one goes beside it, under the page's parent. The root
    // is never moved past, even if its topic has a target.
    if (parent == null)
      parent = _root;
    else if (parent != _root && parent.getTopic() != null && parent.getTopic().hasTarget())
      parent = parent.getParent();
    parent.addChild(new FavoriteItemTopicTreeNode(text, target, hstitle, url));
    _changed();
  }

  /**
   * The root itself cannot be removed.
   */
  public void removeFavoriteItem(TopicTreeNode item)
  {
    // A detached node is ignored, and then nothing is saved and no listener is told.
    if (item == null || item == _root || item.getParent() == null)
      return;
    item.getParent().removeChild(item);
    _changed();
  }

  public void renameFavoriteItem(TopicTreeNode item, String name)
  {
    if (item == null || item.getTopic() == null)
      return;
    // The topic is replaced rather than edited. It keeps its target, so a page stays a page and a
    // folder stays a folder. The target, hstitle and url fields are not changed.
    item.setTopic(new SimpleTopic(name, item.getTopic().getTarget()));
    _changed();
  }

  public void addChangeListener(ChangeListener listener)
  {
    _listeners.add(ChangeListener.class, listener);
  }

  public void removeChangeListener(ChangeListener listener)
  {
    _listeners.remove(ChangeListener.class, listener);
  }

  /**
   * Reads the saved items into the tree under the root.
   */
  protected abstract void restoreFavorites();

  /**
   * Writes the items of the tree to the location.
   */
  protected abstract void saveFavorites();

  private void _changed()
  {
    // The change is saved before listeners hear of it, so they see a state that is already stored.
    // If saving throws, no listener is told.
    saveFavorites();
    ChangeEvent event = new ChangeEvent(this);
    // The listeners are copied to an array, so adding or removing one during this dispatch only
    // affects the next change.
    ChangeListener[] listeners = _listeners.getListeners(ChangeListener.class);
    for (int i = 0; i < listeners.length; i++)
      listeners[i].stateChanged(event);
  }

  private URL               _location;
  private Library           _library;
  private TopicTreeNode     _root;
  private EventListenerList _listeners = new EventListenerList();

  private static final String _GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
