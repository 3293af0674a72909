package oracle.help.navigator.tocNavigator;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.dTree.DTreeDeferredParent;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.java.tree.TopicTreeComponent;
import oracle.help.java.tree.TopicTreeEvent;
import oracle.help.java.tree.TopicTreeItem;
import oracle.help.java.util.ImageLoader;

/**
 * A table-of-contents branch that shows an open or closed book icon and builds its children lazily
 * through TOCItemFactory.
 */
public class TOCBranchItem
  extends DTreeDeferredParent
  implements TopicTreeItem
{

  //////////
  // PUBLIC INSTANCE METHODS
  //////////

  // CONSTRUCTOR
  public TOCBranchItem(
    OneDModel  valueModel
    )
  {
    super(valueModel);
  }


  // getTopic
  /**
   * Answers the receiver's topic.
   * 
   * @return  The topic.
   */
  public Topic
  getTopic()
  {
    // Assumes a topic tree node exists for this item; only getLabel allows a null topic.
    return getTopicTreeNode().getTopic();
  }


  // getTopicTreeNode
  /**
   * Answers the topic tree node from the deferring parent
   * 
   * @return  The topic tree node.
   */
  public TopicTreeNode
  getTopicTreeNode()
  {
    DTreeDeferringParent parent =
      getDeferringParent();
    // The node is looked up from the deferring parent by this item's index on every call, not
    // stored. The item must therefore be attached to a deferring parent.
    return (TopicTreeNode) parent.getChildData(getIndex());
  }
  

  // TopicTreeItem INTERFACE
  /**
   * Answers an object capable of creating deferred children for items.
   * 
   * @return  The child factory.
   */
  public DTreeItemFactory
  getItemFactory()
  {
    return TOCItemFactory.getInstance();
  }

  /**
   * Answers the textual label of the receiver.
   * 
   * @return  The label.
   */
  public String
  getLabel()
  {
    String  label = null;

    Topic topic = getTopic();
    if (topic != null)
      label = topic.getLabel();

    return label;
  }


  // getIcon
  /**
   * Answers the image for the receiver's current expanded or collapsed state
   * 
   * @return  The image icon for the branch.
   */
  public Icon
  getIcon()
  {
    ImageIcon icon = null;

    // The icon is chosen on each call, so it follows the current expanded state.
    if (isExpanded())
    {
      icon = getExpandedIcon();
    }
    else
    {
      icon = getCollapsedIcon();
    }

    return icon;
  }


  // getExpandedIcon
  /**
   * Answers the image for the receiver's expanded state
   * 
   * @return  The image icon for the branch.
   */
  protected ImageIcon
  getExpandedIcon()
  {
    // Cached per item after the first successful lookup. If no image loads, the field stays null
    // and the lookup is retried on the next call.
    if (_expandedIcon == null)
    {
      // Assumes the item is expanded when this runs, because _getCustomIcon only tries the topic's
      // active icon in that state.
      _expandedIcon = _getCustomIcon();

      if (_expandedIcon == null)
      {
        // The fallback image is static and shared by every branch, so it is loaded only once.
        if (_defaultExpandedIcon == null)
        {
          Image image = null;
          String path = "images/openbook.gif";
          image = ImageLoader.loadImage(getClass(), path);
          if (image != null)
            _defaultExpandedIcon = new ImageIcon(image);
        }
      
        _expandedIcon = _defaultExpandedIcon;
      }
    }

    return _expandedIcon;
  }


  // getCollapsedIcon
  /**
   * Answers the image for the receiver's collapsed state
   * 
   * @return  The image icon for the branch.
   */
  protected ImageIcon
  getCollapsedIcon()
  {
    // Same caching as the expanded icon. When called while collapsed, the custom lookup uses only
    // the topic's default icon.
    if (_collapsedIcon == null)
    {
      _collapsedIcon = _getCustomIcon();

      if (_collapsedIcon == null)
      {
        if (_defaultCollapsedIcon == null)
        {
          Image image = null;
          String path = "images/closedbook.gif";
          image = ImageLoader.loadImage(getClass(), path);
          if (image != null)
            _defaultCollapsedIcon = new ImageIcon(image);
        }
      
        _collapsedIcon = _defaultCollapsedIcon;
      }
    }

    return _collapsedIcon;
  }


  // _getCustomIcon
  /**
   * Answers the image associated with the node's topic
   * 
   * @return  The image icon for the branch.
   */
  private ImageIcon
  _getCustomIcon()
  {
    ImageIcon icon = null;
    Image     image = null;

    if (isExpanded())
    {
      Image active = ImageLoader.loadImage(getTopic().getActiveIcon());
      if (active != null)
        image = active;
    }

    // Used when the item is collapsed or when no active icon loads.
    if (image == null)
      image = ImageLoader.loadImage(getTopic().getDefaultIcon());

    if (image != null)
      icon = new ImageIcon(image);

    return icon;
  }
  

  // EVENT HANDLER REIMPLEMENTATIONS
  public void
  processMouseEvent(
    MouseEvent  event
    )
  {
    // A popup trigger goes to the tree as a popup request. All other mouse events get the normal
    // handling.
    if (event.isPopupTrigger())
    {
      TopicTreeComponent tree = 
        (TopicTreeComponent) getTree();

      // Adds the item's origin to the event's item-relative point to get tree coordinates, for
      // example (10,40)+(5,3) = (15,43).
      Point point =
        new Point(getX() + event.getX(), getY() + event.getY());

      tree.firePopupRequested(
        new TopicTreeEvent(this, 2002), point
        );
    }
    else super.processMouseEvent(event);
  }



  //////////
  // PRIVATE INSTANCE VARIABLES
  //////////
  private ImageIcon _collapsedIcon = null;
  private ImageIcon _expandedIcon  = null;

  //////////
  // PRIVATE CLASS VARIABLES
  //////////
  private static ImageIcon _defaultExpandedIcon  = null;
  private static ImageIcon _defaultCollapsedIcon = null;
}
