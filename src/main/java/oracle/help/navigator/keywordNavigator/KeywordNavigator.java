/*
 * Builds an index list from the keyword trees of its views: each top-level keyword sorted by
 * label, then, depth first, its sub-entries. The text field drives selectKeyword as the user
 * types, and the list reports each finished selection through fireTopicSelected. Enter in the
 * field, the Open button and a double click all end in actionPerformed, which activates the
 * selected topic. The rows of _list and the items of _entries share one order, so an index into
 * one is an index into the other.
 */
package oracle.help.navigator.keywordNavigator;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.View;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.util.MnemonicUtils;
import oracle.help.navigator.Navigator;

/**
 * The index: the keywords of its views in alphabetical order, each followed by its indented
 * sub-entries. Typing the first letters of a keyword selects the first one that begins with them;
 * Open, a double click or Enter shows the selected topic.
 */
public class KeywordNavigator extends Navigator implements ActionListener, ListSelectionListener
{
  public KeywordNavigator()
  {
    setLayout(new BorderLayout());
  }

  public String getDefaultLabel()
  {
    return _bundle().getString("navigator.keywordNavigator.default_label");
  }

  public Topic getCurrentSelection()
  {
    // The list is built from Entry objects, so its selected value casts to Entry; before
    // initialize has built the list there is no selection and the result is null.
    Entry entry = (_list == null) ? null : (Entry)_list.getSelectedValue();
    return (entry == null) ? null : entry.node.getTopic();
  }

  /**
   * Selects the first keyword beginning with the text, case aside; nothing changes when none
   * does.
   *
   * @return whether one does
   */
  public boolean selectKeyword(String text)
  {
    initializeLazyNavigator();
    // The text is trimmed and lower-cased once, and each label is lower-cased too, so " Ab"
    // matches both "abacus" and "ABC". A blank text gives an empty prefix, which matches the first
    // top-level keyword.
    String prefix = text.trim().toLowerCase();
    for (int i = 0; i < _entries.size(); i++)
    {
      Entry entry = (Entry)_entries.get(i);
      // Only depth 0 entries are candidates, so typing never selects a sub-entry. The match uses
      // label(), not toString(), so indentation does not get in the way. Index i is valid in _list
      // because the list was built from _entries in the same order.
      if (entry.depth == 0 && entry.label().toLowerCase().startsWith(prefix))
      {
        _list.setSelectedIndex(i);
        _list.ensureIndexIsVisible(i);
        return true;
      }
    }
    return false;
  }

  public void actionPerformed(ActionEvent e)
  {
    // The event is not read, which is why the double-click handler can pass null.
    Topic topic = getCurrentSelection();
    // An entry whose topic has no target can be selected but is never opened.
    if (topic != null && topic.hasTarget())
      fireTopicActivated(topic, false);
  }

  public void valueChanged(ListSelectionEvent e)
  {
    // This fires once per finished selection change, not once for each step of a mouse drag.
    if (!e.getValueIsAdjusting())
      fireTopicSelected(getCurrentSelection());
  }

  /**
   * Reads the keywords of the views, sorted by label; a view that cannot be read is reported and
   * left out.
   */
  protected void initialize()
  {
    ArrayList keywords = new ArrayList();
    View[] views = getViews();
    for (int i = 0; i < views.length; i++)
    {
      try
      {
        Object data = views[i].getData();
        // Only the children of each view's root are taken, so the root node itself never becomes a
        // row. A view whose data is not a tree is skipped without a message.
        if (data instanceof TopicTreeNode)
          keywords.addAll(((TopicTreeNode)data).getChildren());
      }
      catch (IOException e)
      {
        System.err.println("Cannot read " + views[i].getDataURL() + ": " + e.getMessage());
      }
    }
    // Only top-level keywords are sorted, with case ignored. Collections.sort is stable, so equal
    // labels keep the order of the views, and sub-entries keep the order of their parent's
    // children.
    Collections.sort(keywords, new Comparator()
      {
        public int compare(Object a, Object b)
        {
          return _label((TopicTreeNode)a).compareToIgnoreCase(_label((TopicTreeNode)b));
        }
      });
    // Each keyword is followed at once by its whole subtree. For example, keyword A with child B,
    // and B with child C, gives rows A (depth 0), B (1) and C (2) before the next keyword.
    for (int i = 0; i < keywords.size(); i++)
      _addEntries((TopicTreeNode)keywords.get(i), 0);

    ResourceBundle bundle = _bundle();
    _field = new JTextField(20);
    _field.addActionListener(this);
    // Each insert or removal runs the prefix search again on the whole text. changedUpdate reports
    // attribute changes only, which leave the text as it is.
    _field.getDocument().addDocumentListener(new DocumentListener()
      {
        public void insertUpdate(DocumentEvent e)
        {
          selectKeyword(_field.getText());
        }

        public void removeUpdate(DocumentEvent e)
        {
          selectKeyword(_field.getText());
        }

        public void changedUpdate(DocumentEvent e)
        {
        }
      });
    // This is built only after _entries is complete, so every entry, including sub-entries,
    // becomes one row.
    _list = new JList(_entries.toArray());
    _list.addListSelectionListener(this);
    _list.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          // A double click takes the same path as Open and Enter.
          if (e.getClickCount() == 2)
            actionPerformed(null);
        }
      });
    JButton open = MnemonicUtils.createButton(
      bundle.getString("navigator.keywordNavigator.open"));
    open.addActionListener(this);

    JPanel top = new JPanel(new BorderLayout(0, 5));
    top.add(MnemonicUtils.createLabel(bundle.getString("navigator.keywordNavigator.instruct"),
                                      _field), BorderLayout.NORTH);
    top.add(_field, BorderLayout.CENTER);
    JPanel bottom = new JPanel(new BorderLayout());
    bottom.add(MnemonicUtils.createLabel(bundle.getString("navigator.keywordNavigator.select"),
                                         _list), BorderLayout.CENTER);
    bottom.add(open, BorderLayout.EAST);
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
    add(bottom, BorderLayout.SOUTH);
    revalidate();
  }

  private void _addEntries(TopicTreeNode node, int depth)
  {
    _entries.add(new Entry(node, depth));
    for (int i = 0; i < node.getChildCount(); i++)
      _addEntries(node.getChild(i), depth + 1);
  }

  private static String _label(TopicTreeNode node)
  {
    String label = (node.getTopic() == null) ? null : node.getTopic().getLabel();
    // A node with no topic or no label counts as an empty string, so it sorts before every other
    // label.
    return (label == null) ? "" : label;
  }

  private static ResourceBundle _bundle()
  {
    return ResourceBundle.getBundle(_GENERIC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale());
  }

  /**
   * A keyword or sub-entry of the list, indented by its depth.
   */
  private static class Entry
  {
    Entry(TopicTreeNode node, int depth)
    {
      this.node = node;
      this.depth = depth;
    }

    String label()
    {
      return _label(node);
    }

    public String toString()
    {
      StringBuffer s = new StringBuffer();
      // Each level adds four spaces; for example, depth 2 puts eight spaces before the label. The
      // list shows each entry through toString.
      for (int i = 0; i < depth; i++)
        s.append("    ");
      return s.append(label()).toString();
    }

    TopicTreeNode node;
    int           depth;
  }

  private ArrayList  _entries = new ArrayList();
  private JTextField _field;
  private JList      _list;

  private static final String _GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
