/*
 * Shows a table-of-contents entry that has no children. It finds its TopicTreeNode by asking its
 * deferring parent for the child data at its own index. It derives the topic and label from that
 * node, giving null wherever a step is missing. A popup-trigger mouse event is passed to the tree
 * as a popup request.
 */
package oracle.help.navigator.tocNavigator;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.dTree.DTreeDeferredChild;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.java.tree.TopicTreeComponent;
import oracle.help.java.tree.TopicTreeEvent;
import oracle.help.java.tree.TopicTreeItem;
import oracle.help.java.util.ImageLoader;

public class TOCLeafItem
  extends DTreeDeferredChild
  implements TopicTreeItem
{

  ///////////
  // PUBLIC INSTANCE METHODS
  ///////////

  // getTopic
  /**
   * Answers the receiver's topic.
   * 
   * @return  The topic.
   */
  public Topic
  getTopic()
  {
    Topic topic = null;
    TopicTreeNode node = getTopicTreeNode();
    if (node != null)
      topic = node.getTopic();
    return topic;
  }


  // getTopicTreeNode
  public TopicTreeNode
  getTopicTreeNode()
  {
    TopicTreeNode node = null;

    DTreeDeferringParent parent = getDeferringParent();
    // Without a parent, the node, topic and label all stay null.
    if (parent != null)
      node = (TopicTreeNode) parent.getChildData(getIndex());

    return node;
  }


  // getLabel
  public String
  getLabel()
  {
    String label = null;

    Topic topic = getTopic();
    if (topic != null)
      label = topic.getLabel();

    return label;
  }


  // getIcon
  /**
   * Answers the image for the receiver
   * 
   * @return  The image icon for the leaf.
   */
  public Icon
  getIcon()
  {
    // The icon is computed once per item and then cached.
    if (_leafIcon == null)
    {
      Image image = ImageLoader.loadImage(getTopic().getDefaultIcon());
      if (image == null)
      {
        // The file image is shared by every leaf. If loading it fails, _leafIcon stays null and
        // the next call tries again.
        if (_defaultLeafIcon == null)
        {
          image = ImageLoader.loadImage(getClass(), "images/file.gif");
          if (image != null)
            _defaultLeafIcon = new ImageIcon(image);
        }
        _leafIcon = _defaultLeafIcon;
      }
      else
        _leafIcon = new ImageIcon(image);
    }
    
    return _leafIcon;
  }

  // EVENT HANDLER REIMPLEMENTATIONS
  public void
  processMouseEvent(
    MouseEvent  event
    )
  {
    if (event.isPopupTrigger())
    {
      TopicTreeComponent tree = 
        (TopicTreeComponent) getTree();

      // Offsets the event position by the item's own position, so an item at (10, 40) clicked at
      // (5, 3) gives (15, 43).
      Point point =
        new Point(getX() + event.getX(), getY() + event.getY());

      tree.firePopupRequested(
        new TopicTreeEvent(this, 2002), point
        );
    }
    else super.processMouseEvent(event);
  }


  //////////
  // INSTANCE VARIABLES
  //////////
  private ImageIcon _leafIcon = null;
  private static ImageIcon _defaultLeafIcon = null;
}
