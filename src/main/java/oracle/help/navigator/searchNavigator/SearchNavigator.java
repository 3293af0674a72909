/*
 * Collects the query handlers its views provide, and builds a form above a result list: the words,
 * a choice of all or any of them, and a case option. A search starts in actionPerformed, from
 * Enter in the field or from the Search button. It calls search, which queries each handler,
 * merges the results and sorts them by descending score. Each result is then wrapped in a
 * ResultLabel for the list, and the count goes to the status line. The Open button, a double click
 * and a list selection all read the choice through getCurrentSelection.
 */
package oracle.help.navigator.searchNavigator;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.share.nls.StringUtils;
import oracle.help.common.Topic;
import oracle.help.common.View;
import oracle.help.common.search.QueryHandler;
import oracle.help.common.search.QueryResult;
import oracle.help.common.search.SearchException;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.util.MnemonicUtils;
import oracle.help.navigator.Navigator;

/**
 * Full text search over the indexes of its views: the words typed, all of them or any, found in
 * which topics, best first. Selecting a result reports its topic; Open or a double click shows
 * it.
 */
public class SearchNavigator extends Navigator implements ActionListener, ListSelectionListener
{
  public SearchNavigator()
  {
    setLayout(new BorderLayout());
  }

  public String getDefaultLabel()
  {
    return _bundle().getString("navigator.searchNavigator.default_label");
  }

  public Topic getCurrentSelection()
  {
    // The list holds ResultLabel objects, which implement QueryResult, so the cast holds. The
    // result is null before initialize has built the list, and when nothing is selected.
    QueryResult result = (_results == null) ? null : (QueryResult)_results.getSelectedValue();
    return (result == null) ? null : result.getResultTopic();
  }

  /**
   * The results of all views' indexes, best first; a view whose index fails is reported and
   * left out.
   */
  public List search(String[] words, boolean matchAllWords, boolean caseSensitive)
  {
    // _handlers is filled only in initialize, so that has to have run before the loop, or no
    // handler would be queried.
    initializeLazyNavigator();
    ArrayList results = new ArrayList();
    for (int i = 0; i < _handlers.size(); i++)
    {
      try
      {
        // Each handler's results are appended in handler order; the sort below then mixes them.
        results.addAll(((QueryHandler)_handlers.get(i))
                         .executeQuery(words, matchAllWords, caseSensitive, null));
      }
      catch (SearchException e)
      {
        // A failing handler does not stop the others; only its own results are missing.
        System.err.println(e.getMessage());
      }
    }
    Collections.sort(results, new Comparator()
      {
        public int compare(Object a, Object b)
        {
          // Higher scores come first. Comparing a=3 with b=7 gives 7 - 3 = 4, which places 7
          // before 3. Collections.sort is stable, so equal scores keep the handler order.
          return ((QueryResult)b).getResultScore() - ((QueryResult)a).getResultScore();
        }
      });
    return results;
  }

  public void actionPerformed(ActionEvent e)
  {
    // The Open button is recognised by its source; Enter in the field and the Search button both
    // fall through to a search.
    if (e.getSource() == _openButton)
    {
      Topic topic = getCurrentSelection();
      if (topic != null)
        fireTopicActivated(topic, false);
      return;
    }
    String text = _words.getText().trim();
    // A blank query returns early and leaves the previous results and status as they were.
    if (text.length() == 0)
      return;
    // Splitting on runs of whitespace turns "  red   blue " into {"red", "blue"} after the trim.
    // "Any word" applies whenever _allWords is off, because the two radio buttons share a group.
    List results = search(text.split("\\s+"), _allWords.isSelected(), _caseSensitive.isSelected());
    DefaultListModel model = new DefaultListModel();
    for (int i = 0; i < results.size(); i++)
      model.addElement(new ResultLabel((QueryResult)results.get(i)));
    // A new model replaces the old results, which also clears the selection.
    _results.setModel(model);
    // The found-topics text is used as a String.format pattern, with the result count as its only
    // argument.
    _status.setText(results.isEmpty() ?
                    _bundle().getString("navigator.searchNavigator.searchfailed") :
                    String.format(_bundle().getString("navigator.searchNavigator.foundtopics"),
                                  Integer.valueOf(results.size())));
  }

  public void valueChanged(ListSelectionEvent e)
  {
    if (!e.getValueIsAdjusting())
      fireTopicSelected(getCurrentSelection());
  }

  /**
   * Opens the index of each view and builds the search form.
   */
  protected void initialize()
  {
    View[] views = getViews();
    for (int i = 0; i < views.length; i++)
    {
      try
      {
        Object data = views[i].getData();
        // Only views whose data is a QueryHandler can be searched; the others are skipped without
        // a message.
        if (data instanceof QueryHandler)
          _handlers.add(data);
      }
      catch (IOException e)
      {
        System.err.println("Cannot open " + views[i].getDataURL() + ": " + e.getMessage());
      }
    }

    ResourceBundle bundle = _bundle();
    _words = new JTextField(20);
    _words.addActionListener(this);
    JButton searchButton = MnemonicUtils.createButton(
      bundle.getString("navigator.searchNavigator.search"));
    searchButton.addActionListener(this);
    // This starts selected, so a new form matches all the words.
    _allWords = new JRadioButton(
      StringUtils.stripMnemonic(bundle.getString("navigator.searchNavigator.allwords")), true);
    JRadioButton anyWord = new JRadioButton(
      StringUtils.stripMnemonic(bundle.getString("navigator.searchNavigator.anyword")));
    // The group lets only one of the two be selected at a time. Only _allWords is kept in a field,
    // because its state alone decides the mode.
    ButtonGroup group = new ButtonGroup();
    group.add(_allWords);
    group.add(anyWord);
    _caseSensitive = new JCheckBox(
      StringUtils.stripMnemonic(bundle.getString("navigator.searchNavigator.casesensitive")));

    // One column, with one row for each component added.
    JPanel form = new JPanel(new GridLayout(0, 1));
    form.add(MnemonicUtils.createLabel(bundle.getString("navigator.searchNavigator.fieldlabel"),
                                       _words));
    JPanel field = new JPanel(new BorderLayout(5, 0));
    field.add(_words, BorderLayout.CENTER);
    field.add(searchButton, BorderLayout.EAST);
    form.add(field);
    form.add(_allWords);
    form.add(anyWord);
    form.add(_caseSensitive);

    _results = new JList();
    _results.addListSelectionListener(this);
    _results.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          // This activates the topic directly rather than through actionPerformed, which would
          // take any other source as a request to search.
          if (e.getClickCount() == 2 && getCurrentSelection() != null)
            fireTopicActivated(getCurrentSelection(), false);
        }
      });
    _openButton = MnemonicUtils.createButton(
      bundle.getString("navigator.searchNavigator.openbutton"));
    _openButton.addActionListener(this);
    // A single space gives the label the height of one line before the first search, so the layout
    // does not shift when the status appears.
    _status = new JLabel(" ");

    JPanel results = new JPanel(new BorderLayout(0, 5));
    results.add(MnemonicUtils.createLabel(
                  bundle.getString("navigator.searchNavigator.selectinfo"), _results),
                BorderLayout.NORTH);
    results.add(new JScrollPane(_results), BorderLayout.CENTER);
    JPanel bottom = new JPanel(new BorderLayout());
    bottom.add(_status, BorderLayout.CENTER);
    bottom.add(_openButton, BorderLayout.EAST);
    results.add(bottom, BorderLayout.SOUTH);

    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    add(form, BorderLayout.NORTH);
    add(results, BorderLayout.CENTER);
    revalidate();
  }

  private static ResourceBundle _bundle()
  {
    return ResourceBundle.getBundle(_GENERIC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale());
  }

  /**
   * A result shown by its topic's title.
   */
  private static class ResultLabel implements QueryResult
  {
    ResultLabel(QueryResult result)
    {
      _result = result;
    }

    public Topic getResultTopic()
    {
      return _result.getResultTopic();
    }

    public int getResultScore()
    {
      return _result.getResultScore();
    }

    public String getResultSource()
    {
      return _result.getResultSource();
    }

    public String toString()
    {
      // The list calls this to draw each row; a missing or empty title shows the bundle's untitled
      // text instead.
      String label = getResultTopic().getLabel();
      return (label == null || label.length() == 0) ?
             _bundle().getString("navigator.searchNavigator.untitledDocument") : label;
    }

    private QueryResult _result;
  }

  private ArrayList    _handlers = new ArrayList();
  private JTextField   _words;
  private JRadioButton _allWords;
  private JCheckBox    _caseSensitive;
  private JList        _results;
  private JButton      _openButton;
  private JLabel       _status;

  private static final String _GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
