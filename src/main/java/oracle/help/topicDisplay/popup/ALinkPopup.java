/*
 * Modal dialog that lists the topics of an associative link and records which one the user picks.
 * The constructor builds the list model from the link's topics, or from one placeholder entry when
 * there are none. It then connects the list, the display button and the cancel button back to this
 * object and centers the dialog over the parent. Display or a double-click on a row hides the
 * dialog and stores the selected entry's topic, while cancel hides it and clears the choice. The
 * outcome is read through getSelectedTopic once the dialog is hidden.
 */
package oracle.help.topicDisplay.popup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.OneDListModel;
import oracle.bali.ewt.util.WindowUtils;
import oracle.help.common.AssociativeLink;
import oracle.help.common.Topic;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.util.MnemonicUtils;

/**
 * This is the ALinkPopup window which is used to display the list of
 * possible topics to be dispayed by an Associative Link.
 */
public class ALinkPopup extends JDialog implements ActionListener, MouseListener
{

    /**
     * Base name of the bundle that the constructor loads with the locale from StaticLocaleContext;
     * the keys below are looked up in it.
     */
    private static String GENERIC_RESOURCE_BUNDLE =
                          "oracle.help.resource.Generic";

    private static String ALINK_POPUP_TITLE =
                          "topicDisplay.aLinkPopup.title";

    private static String ALINK_POPUP_PROMPT =
                          "topicDisplay.aLinkPopup.prompt";

    private static String ALINK_POPUP_DISPLAY =
                          "topicDisplay.aLinkPopup.display";

    private static String ALINK_POPUP_CANCEL =
                          "topicDisplay.aLinkPopup.cancel";

    private static String ALINK_POPUP_NOTOPICS =
                          "topicDisplay.aLinkPopup.notopics";

    /**
     * Stays null until display or a double-click picks an entry that carries a topic; cancel
     * resets it to null.
     */
    private Topic  _selectedTopic;
    private String _noTopicsString;

    // Set when the link supplied no topics; the display button is disabled then.
    private boolean _noTopics;

    private JButton   _cancelButton;
    private JButton   _displayButton;
    private JList     _list;
    /**
     * Holds ALinkListItem entries in the link's topic order, so a list index maps directly to an
     * entry here.
     */
    private ArrayOneDModel _dataModel;

    /**
     * Create an ALinkPopup for the supplied associative link, centered over
     * the supplied component.
     */
    public ALinkPopup(AssociativeLink associativeLink,
                      Point location,
                      Component parent)
    {
        // The dialog is modal and owned by the frame that WindowUtils finds from the parent
        // component.
        super(WindowUtils.parentFrame(parent), true);

        ResourceBundle rb = ResourceBundle.getBundle(GENERIC_RESOURCE_BUNDLE,
                                       StaticLocaleContext.getLocale());

        setTitle(rb.getString(ALINK_POPUP_TITLE));
        // Must be read before _createDataSource runs, because that method uses this string as the
        // placeholder label.
        _noTopicsString = rb.getString(ALINK_POPUP_NOTOPICS);

        _selectedTopic = null;
        getContentPane().setLayout(new BorderLayout());

        JPanel choiceView = new JPanel();
        choiceView.setBorder(new EmptyBorder(8, 8, 8, 8));
        choiceView.setLayout(new BorderLayout(10,10));

        _createDataSource(associativeLink);
        _list = new JList(new OneDListModel(_dataModel));
        _list.setVisibleRowCount(4);
        _list.addMouseListener(this);
        // Preselecting row 0 lets display work without a click; with no topics this is the
        // placeholder, whose topic is null.
        _list.setSelectedIndex(0);
        choiceView.add(new JScrollPane(_list), BorderLayout.CENTER);
        choiceView.add(MnemonicUtils.createLabel(
                                       rb.getString(ALINK_POPUP_PROMPT),
                                       _list),
                       BorderLayout.NORTH);

        DialogButtonBar choiceButtons = new DialogButtonBar();
        _displayButton = MnemonicUtils.createButton(
                                       rb.getString(ALINK_POPUP_DISPLAY));
        _displayButton.addActionListener(this);
        // _noTopics was set by _createDataSource, so with only the placeholder the display button
        // cannot be used.
        if (_noTopics)
        {
            _displayButton.setEnabled(false);
        }
        choiceButtons.add(_displayButton);

        _cancelButton = MnemonicUtils.createButton(
                                       rb.getString(ALINK_POPUP_CANCEL));
        _cancelButton.addActionListener(this);
        choiceButtons.add(_cancelButton);

        choiceView.add(choiceButtons, BorderLayout.SOUTH);
        getContentPane().add(choiceView, BorderLayout.CENTER);

        addWindowListener(WindowUtils.getWindowCloser());
        pack();
        WindowUtils.centerWindow(this, parent);
    }


    /**
     * Close the ALinkPopup window.
     * If a topic list entry is double-clicked, or if display
     * is clicked, the associated topic (if any) is made available for
     * fetching.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if (ae != null)
        {
            // The dialog is hidden for every event source; a source other than the three below
            // leaves _selectedTopic as it was.
            setVisible(false);
            if ((ae.getSource() == _displayButton) ||
                (ae.getSource() == _list))
            {
                ALinkListItem item = null;
                // -1 means no row is selected, which leaves item null and clears the selection.
                int selIndex = _list.getSelectedIndex();
                if (selIndex != -1)
                {
                    // Each entry in _dataModel is an ALinkListItem, so the index from the list
                    // resolves to one here.
                    item = (ALinkListItem)_dataModel.getData(selIndex);
                }
                if (item != null)
                {
                    _selectedTopic = item.getTopic();
                }
                else
                {
                    _selectedTopic = null;
                }
            }
            else if (ae.getSource() == _cancelButton)
            {
                _selectedTopic = null;
            }
        }
    }

    public void mouseClicked(MouseEvent me)
    {
        if (me.getSource() == _list)
        {
            // The check skips double-clicks where locationToIndex returns -1. The topic then taken
            // is the list's current selection, which the first click of the pair has already set.
            if ((me.getClickCount() == 2) &&
                (_list.locationToIndex(me.getPoint()) != -1))
            {
                // A synthetic event whose source is _list, so actionPerformed takes the same
                // branch as the display button.
                actionPerformed(new ActionEvent(_list,
                                                ActionEvent.ACTION_PERFORMED,
                                                "LIST"));
            }
        }
    }

    public void mousePressed(MouseEvent me)
    {
    }

    public void mouseReleased(MouseEvent me)
    {
    }

    public void mouseEntered(MouseEvent me)
    {
    }

    public void mouseExited(MouseEvent me)
    {
    }

    /**
     * Query the topic associated with the user's last selection from
     * the list of topics. If the Popup was cancelled, then this method
     * will return null.
     */
    public Topic getSelectedTopic()
    {
        // Null after cancel, before any choice, or when the chosen entry is the placeholder.
        return(_selectedTopic);
    }


    /**
     * Fills _dataModel with one entry per topic. A null link, a null topic array or an empty array
     * gives a single placeholder entry with a null topic instead.
     */
    private void _createDataSource(AssociativeLink link)
    {
        ArrayList itemList = new ArrayList();

        if (link != null)
        {
            Topic [] topics = link.getTopics();
            if (topics != null)
            {
                for (int i = 0; i < topics.length; i++)
                {
                    Topic topic = topics[i];
                    // The text shown in the list is the topic's own label.
                    itemList.add(new ALinkListItem(topic.getLabel(), topic));
                }
            }
        }

        if (itemList.size() == 0)
        {
            itemList.add(new ALinkListItem(_noTopicsString, null));
            // Read by the constructor after this call returns, to disable the display button.
            _noTopics = true;
        }

        ALinkListItem [] itemArray = new ALinkListItem[itemList.size()];
        itemList.toArray(itemArray);
        _dataModel = new ArrayOneDModel(itemArray);
    }


    /**
     * Pairs a display label with its topic; toString returns the label, which is what the JList
     * renders for each row.
     */
    private class ALinkListItem
    {
        private String _label;
        private Topic  _topic;

        public ALinkListItem(String label, Topic topic)
        {
            _label = label;
            _topic = topic;
        }

        public String getLabel()
        {
            return(_label);
        }

        public Topic getTopic()
        {
            return(_topic);
        }

        public String toString()
        {
            return(_label);
        }
    }

}
