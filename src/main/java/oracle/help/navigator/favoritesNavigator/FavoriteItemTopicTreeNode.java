package oracle.help.navigator.favoritesNavigator;

import oracle.help.common.SimpleTopic;
import oracle.help.common.SimpleURLTarget;
import oracle.help.common.TopicTreeNode;

/**
 * An item of the favorites: a page, by its URL, or a folder when it has none. The map ID and the
 * title of its helpset are kept as saved.
 */
public class FavoriteItemTopicTreeNode extends TopicTreeNode
{
  public String target;
  public String hstitle;
  public String url;

  public FavoriteItemTopicTreeNode(String text, String target, String hstitle, String url)
  {
    // A null URL gives a topic with no target, and that is what makes this item a folder:
    // addFavoriteItem treats a node whose topic has a target as a page.
    super(new SimpleTopic(text, (url == null) ? null : new SimpleURLTarget(null, url)));
    this.target = target;
    this.hstitle = hstitle;
    this.url = url;
  }
}
