package oracle.help.navigator.tocNavigator;

import java.awt.BorderLayout;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.tree.TopicTreeComponent;
import oracle.help.java.tree.TopicTreeItem;
import oracle.help.java.tree.TopicTreeListener;
import oracle.help.java.tree.TopicTreeModel;
import oracle.help.navigator.Navigator;

/**
 * The table of contents: the topic trees of its views, one after the other, in a tree whose
 * branches open as books. Selecting a topic reports it; a double click or Enter shows it.
 */
public class TOCNavigator extends Navigator implements TopicTreeListener
{
  public TOCNavigator()
  {
    setLayout(new BorderLayout());
  }

  public String getDefaultLabel()
  {
    return ResourceBundle.getBundle(_GENERIC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale())
                         .getString("navigator.tocNavigator.default_label");
  }

  /**
   * The topic of the selected item, or null.
   */
  public Topic getCurrentSelection()
  {
    TopicTreeNode node = getCurrentSelectionNode();
    return (node == null) ? null : node.getTopic();
  }

  /**
   * The node of the selected item, or null.
   */
  public TopicTreeNode getCurrentSelectionNode()
  {
    // _tree is null until setRootNode has run.
    if (_tree == null)
      return null;
    TopicTreeItem item = _tree.getSelectedTopicItem();
    return (item == null) ? null : item.getTopicTreeNode();
  }

  /**
   * Selects the first topic, depth first, that leads to the page of the URL, anchors aside;
   * nothing changes when none does.
   */
  public void selectMatchingTopic(URL url)
  {
    if (_tree == null || url == null)
      return;
    // Both URLs lose their anchor before comparing, so "a.html#x" matches a topic for "a.html#y".
    // They are compared as external-form strings, so otherwise they must match exactly.
    TopicTreeNode node = _findNode(_root, _withoutAnchor(url));
    // A match that is already selected is left as it is.
    if (node != null && node != getCurrentSelectionNode())
      _tree.selectNode(node);
  }

  /**
   * Prints the labels of the tree, indented by level.
   */
  public void printNavigator()
  {
    initializeLazyNavigator();
    StringBuffer text = new StringBuffer();
    _outline(_root, "", text);
    try
    {
      // The outline is printed through a temporary text area. A PrinterException is only reported.
      new JTextArea(text.toString()).print();
    }
    catch (PrinterException e)
    {
      System.err.println("Cannot print the table of contents: " + e.getMessage());
    }
  }

  public void addTopicTreeListener(TopicTreeListener listener)
  {
    _treeListeners.addListener(listener);
  }

  public void removeTopicTreeListener(TopicTreeListener listener)
  {
    _treeListeners.removeListener(listener);
  }

  public void topicSelected(TopicTreeItem item)
  {
    // This navigator's own listeners hear first, then those added with addTopicTreeListener.
    fireTopicSelected((item == null) ? null : item.getTopic());
    Enumeration listeners = _treeListeners.getListeners();
    while (listeners != null && listeners.hasMoreElements())
      ((TopicTreeListener)listeners.nextElement()).topicSelected(item);
  }

  public void topicActivated(TopicTreeItem item, boolean openNew)
  {
    // Items without a target, such as books, are not shown, but the tree listeners still hear of
    // the activation.
    Topic topic = item.getTopic();
    if (topic != null && topic.hasTarget())
      fireTopicActivated(topic, openNew);
    Enumeration listeners = _treeListeners.getListeners();
    while (listeners != null && listeners.hasMoreElements())
      ((TopicTreeListener)listeners.nextElement()).topicActivated(item, openNew);
  }

  public void popupDisplayed(TopicTreeItem item, JPopupMenu menu)
  {
    Enumeration listeners = _treeListeners.getListeners();
    while (listeners != null && listeners.hasMoreElements())
      ((TopicTreeListener)listeners.nextElement()).popupDisplayed(item, menu);
  }

  /**
   * Reads the views' trees; a view that cannot be read is reported and left out.
   */
  protected void initialize()
  {
    View[] views = getViews();
    TopicTreeNode root = null;
    for (int i = 0; i < views.length; i++)
    {
      Object data = null;
      try
      {
        data = views[i].getData();
      }
      catch (IOException e)
      {
        System.err.println("Cannot read " + views[i].getDataURL() + ": " + e.getMessage());
      }
      // A view that failed to read leaves data null, and is skipped like one whose data is not a
      // tree.
      if (!(data instanceof TopicTreeNode))
        continue;
      // The first readable view's root becomes the root, and later views' top-level children are
      // added to it, so that first tree is changed. The children are copied to an array first, so
      // the loop is not disturbed if addChild takes a child from its old parent.
      if (root == null)
        root = (TopicTreeNode)data;
      else
      {
        Object[] children = ((TopicTreeNode)data).getChildren().toArray();
        for (int j = 0; j < children.length; j++)
          root.addChild((TopicTreeNode)children[j]);
      }
    }
    // With no readable view, the tree is an empty root without a topic.
    if (root == null)
      root = new TopicTreeNode(null);
    setRootNode(root, new TopicTreeComponent(new TopicTreeModel(root),
                                             TOCItemFactory.getInstance()));
  }

  /**
   * Shows the tree, whose items stand for the nodes under the root.
   */
  protected void setRootNode(TopicTreeNode root, TopicTreeComponent tree)
  {
    if (_tree != null)
    {
      _tree.removeTopicTreeListener(this);
      // The old items may stand for nodes that are gone; removed with them, the tree would draw them.
      _tree.setRoot(null);
      remove(_tree);
    }
    _root = root;
    _tree = tree;
    // Only the new tree reports to this navigator; the old one was unhooked above.
    _tree.addTopicTreeListener(this);
    add(_tree, BorderLayout.CENTER);
    revalidate();
  }

  private TopicTreeNode _findNode(TopicTreeNode node, String url)
  {
    Topic topic = node.getTopic();
    if (topic != null && topic.getTarget() != null)
    {
      URL target = topic.getTarget().getURL();
      // The search is depth first, a node before its children, and the first match wins.
      if (target != null && url.equals(_withoutAnchor(target)))
        return node;
    }
    for (int i = 0; i < node.getChildCount(); i++)
    {
      TopicTreeNode found = _findNode(node.getChild(i), url);
      if (found != null)
        return found;
    }
    return null;
  }

  private static String _withoutAnchor(URL url)
  {
    String s = url.toExternalForm();
    int hash = s.indexOf('#');
    // For example, "a.html#s2" gives "a.html"; a URL without '#' is kept whole.
    return (hash < 0) ? s : s.substring(0, hash);
  }

  private static void _outline(TopicTreeNode node, String indent, StringBuffer text)
  {
    if (node.getTopic() != null)
      text.append(indent).append(node.getTopic().getLabel()).append('\n');
    // A node without a topic, like the empty root, prints no line and does not indent its
    // children.
    String deeper = (node.getTopic() == null) ? indent : indent + "    ";
    for (int i = 0; i < node.getChildCount(); i++)
      _outline(node.getChild(i), deeper, text);
  }

  private TopicTreeNode      _root;
  private TopicTreeComponent _tree;
  private ListenerManager    _treeListeners = new ListenerManager();

  private static final String _GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
