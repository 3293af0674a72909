/*
 * Provides the user actions on a favorites model: adding the current page, renaming a node and
 * creating a folder. Each action opens a dialog and calls the model only when the user confirms.
 * Adding a page opens a modal dialog with its own FavoritesNavigator bound to the same model. The
 * user picks the parent node in that navigator, and its buttons call back into createNewFolder,
 * renameFavoriteItem and the model's remove method. Rename and Delete are enabled only while a
 * node other than the favorites root is selected.
 */
package oracle.help.navigator.favoritesNavigator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.java.tree.TopicTreeItem;
import oracle.help.java.tree.TopicTreeListener;
import oracle.help.java.util.MnemonicUtils;
import oracle.help.topicDisplay.TopicDisplay;

/**
 * Utility class with static operations for managing the favorites tree.
 *
 */
public class FavoritesActionUtils {

    /**
     * These are resource keys looked up in the misc resource bundle, not display text.
     */
    private static final String _RENAME = "addfavoriteitem.rename";
    private static final String _TOPIC_NAME = "addfavoriteitem.topicname";
    private static final String _NEW_FOLDER = "addfavoriteitem.newfolder";
    private static final String _FOLDER_NAME = "addfavoriteitem.foldername";

    // utility class - just have a private constructor
    private FavoritesActionUtils() {
    }

    /**
     * Add a favorites item to the library navigator being used to display the
     * favorites.
     * @param favoritesModel (required) the favorites model
     * @param td the topic display
     * @param frame the parent frame
     */
    public static void addFavoriteItem(FavoritesModel favoritesModel,
                                       TopicDisplay td, Frame frame) {
        // The page title becomes the suggested name, and the page URL is what the new favorite
        // points to; target and hstitle stay null, so those attributes are not saved for it.
        String text = td.getCurrentPageTitle();
        String target = null;
        String hstitle = null;
        String url = td.getCurrentURL().toString();

        // The dialog is modal and shows itself while it is being constructed, so this call returns
        // only after the user has closed it.
        new AddFavoriteItemDialog(frame, favoritesModel, text, target, hstitle,
                                  url);
    }

    /**
     * Rename the selected favorite item in the favorites model.
     * @param parentDialog the dialog where the rename request originated
     * @param currentSelection the current selected item in the tree
     * @param favoritesModel the favorites model
     */
    public static void renameFavoriteItem(Component parentDialog,
                                          TopicTreeNode currentSelection,
                                          FavoritesModel favoritesModel) {
        // When nothing is selected, no dialog is shown and the model is left unchanged.
        if (currentSelection != null) {
            ResourceBundle miscBundle =
                ResourceBundle.getBundle("oracle.help.resource.MiscBundle");
            JEWTDialog dialog =
                JEWTDialog.createDialog(parentDialog, miscBundle.getString(_RENAME), 3);
            JPanel panel = new JPanel();

            // An empty string is used as the starting text when the node has no topic, so the text
            // field never receives a null label.
            String displayName = "";
            Topic topic = currentSelection.getTopic();

            if (topic != null) {
                displayName = topic.getLabel();
            }

            JTextField text = new JTextField(displayName, 20);
            text.requestFocus();
            panel.add(MnemonicUtils.createLabel(miscBundle.getString(_TOPIC_NAME),
                                                text));
            panel.add(Box.createHorizontalStrut(5));
            panel.add(text);
            dialog.setContent(panel);
            dialog.setResizable(true);
            dialog.setInitialFocus(text);

            // The model is renamed only when the dialog is confirmed; a cancel leaves the label
            // unchanged.
            if (dialog.runDialog() == true) {
                // Leading and trailing spaces are trimmed from the new name, so a name of "  Docs
                // " is stored as "Docs".
                favoritesModel.renameFavoriteItem(currentSelection,
                                                  text.getText().trim());
            }
        }
    }

    /**
     * Create a new folder (branch) in the favorites tree under the provided node.  The
     * default folder name is the dialog title taken from the resource bundle.
     * @param parentDialog the parent dialog that initiated this action
     * @param currentSelection the current selection in the favorites navigator
     * @param favoritesModel the favorites model to add the new folder to
     */
    public static void createNewFolder(Component parentDialog,
                                       TopicTreeNode currentSelection,
                                       FavoritesModel favoritesModel) {
        ResourceBundle miscBundle =
            ResourceBundle.getBundle("oracle.help.resource.MiscBundle");
        String title = miscBundle.getString(_NEW_FOLDER);
        JEWTDialog dialog =
            JEWTDialog.createDialog(parentDialog,title, 3);
        JPanel panel = new JPanel();
        // The suggested folder name is the dialog title with its mnemonic marker stripped, so the
        // user sees plain text they can accept or replace.
        JTextField text =
            new JTextField(StringUtils.stripMnemonic(title), 20);
        text.requestFocus();
        panel.add(MnemonicUtils.createLabel(miscBundle.getString(_FOLDER_NAME),
                                            text));
        panel.add(Box.createHorizontalStrut(5));
        panel.add(text);
        dialog.setContent(panel);
        dialog.setResizable(true);
        dialog.setInitialFocus(text);

        if (dialog.runDialog() == true) {
            // The folder is an item with only a text value; with no URL it is shown with a folder
            // icon. The name is passed exactly as typed, and the new folder goes under the current
            // selection.
            favoritesModel.addFavoriteItem(text.getText(), null, null, null,
                                           currentSelection);
        }
    }

    //
    // INNER Class
    //

    private static class AddFavoriteItemDialog extends JDialog implements ActionListener {

        /**
         * These keys are read from the bundle loaded for the static locale context, so the labels
         * follow the help system's locale rather than the JVM default.
         */
        private static final String _MISC_RESOURCE_BUNDLE =
            "oracle.help.resource.MiscBundle";
        private static final String _CANCEL = "cancel";
        private static final String _KEY_CLOSE = "CLOSE";
        private static final String _ADD_TO_FAVORITES =
            "addfavoriteitem.addtofavorites";
        private static final String _TOPIC_NAME =
            "addfavoriteitem.topicname";
        private static final String _CREATE_IN =
            "addfavoriteitem.createin";
        private static final String _DELETE = "addfavoriteitem.delete";
        private static final String _NEW_FOLDER_DOT =
            "addfavoriteitem.newfolderdot";
        private static final String _RENAME_DOT =
            "addfavoriteitem.renamedot";

        /**
         * The target, hstitle and url values are held unchanged until Add is pressed and are then
         * passed to the model together with the edited name.
         */
        private ResourceBundle _miscBundle = null;
        private FavoritesModel _model;
        private JTextField _text;
        private String _target;
        private String _hstitle;
        private String _url;
        /**
         * The embedded navigator supplies the parent node for Add, New Folder, Rename and Delete
         * through its current selection.
         */
        private FavoritesNavigator _favoritesNav;
        private JButton _add;
        private JButton _close;
        private JButton _newFolder;
        private JButton _rename;
        private JButton _delete;


        public AddFavoriteItemDialog(Frame frame, FavoritesModel model, String text, String target,
                                     String hstitle, String url) {
            // The dialog is modal, so the calling code stays blocked while the dialog is open.
            super(frame, true);
            _model = model;
            _target = target;
            _hstitle = hstitle;
            _url = url;

            // The name field is created before the UI is built, because _buildUI places it next to
            // its label.
            _text = new JTextField(text, 30);

            // for L10N
            _miscBundle =
                    ResourceBundle.getBundle(_MISC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale());

            // _buildUI ends by showing the dialog, so all fields must be set before this call.
            _buildUI(frame);
        }

        //
        // ActionListener interface implementation
        //
        public void actionPerformed(ActionEvent e) {
            Object nextDest = e.getSource();

            // Escape reaches this method through the registered keyboard action with the CLOSE
            // command, so it closes the dialog just like Cancel.
            if (nextDest == _close ||
                _KEY_CLOSE.equals(e.getActionCommand())) {
                setVisible(false);
                dispose();
            } else if (nextDest == _add) {
                // The typed name and the held page values are added under whatever node is
                // selected in the embedded navigator, and then the dialog closes.
                _model.addFavoriteItem(_text.getText(), _target,
                                       _hstitle, _url,
                                       _favoritesNav.getCurrentSelectionNode());
                setVisible(false);
                dispose();
            } else if (nextDest == _newFolder) {
                
                // New Folder, Rename and Delete leave this dialog open, so the user can rearrange
                // the tree before adding the page.
                FavoritesActionUtils.createNewFolder(this, _favoritesNav.getCurrentSelectionNode(), _model);
            } else if (nextDest == _rename) {
                FavoritesActionUtils.renameFavoriteItem(this, _favoritesNav.getCurrentSelectionNode(), _model);
            } else if (nextDest == _delete) {
                _model.removeFavoriteItem(_favoritesNav.getCurrentSelectionNode());
                
            }
        }

        //
        // UI BUILDERS
        //
        private void _buildUI(Frame frame) {
            JPanel main = new JPanel();
            main.setBorder(new EmptyBorder(10,10,10,10));
            main.setLayout(new BorderLayout(10,15));
            getContentPane().add(main);

            // The top of the window with the topic name and create in fields
            Box stack = Box.createHorizontalBox();
            stack.add(MnemonicUtils.createLabel(_miscBundle.getString(_TOPIC_NAME),
                                                _text));
            stack.add(Box.createHorizontalStrut(5));
            stack.add(_text);

            // The navigator must have its model set before it is initialized, so that the tree it
            // builds shows this model's favorites.
            _favoritesNav = new FavoritesNavigator();
            _favoritesNav.setFavoritesModel(_model);
            _favoritesNav.initializeLazyNavigator();
            // The listener keeps the Rename and Delete buttons in step with the current selection.
            _favoritesNav.addTopicTreeListener(new FavoritesListener());

            Box categoryBox = Box.createHorizontalBox();
            Box labelBox = Box.createVerticalBox();
            labelBox.add(MnemonicUtils.createLabel(_miscBundle.getString(_CREATE_IN),
                                      _favoritesNav));
            categoryBox.add(labelBox);
            categoryBox.add(Box.createHorizontalStrut(20));
            categoryBox.add(_favoritesNav);
            Box topBox = Box.createVerticalBox();
            topBox.add(stack);
            topBox.add(categoryBox);
            main.add(topBox, BorderLayout.CENTER);

            // Set the title of the dialog - since this will be the text on the OK button, strip mnemonic
            String title = _miscBundle.getString(_ADD_TO_FAVORITES);
            // Only the window title has the mnemonic stripped; the Add button receives the raw
            // string, so its mnemonic still works.
            setTitle(StringUtils.stripMnemonic(title));

            // Create the buttons
            _add = MnemonicUtils.createButton(title);
            _add.addActionListener(this);
            _add.setDefaultCapable(true);
            // Making Add the default button means pressing Enter in the name field adds the
            // favorite.
            getRootPane().setDefaultButton(_add);
            _newFolder = MnemonicUtils.createButton(_miscBundle.getString(_NEW_FOLDER_DOT));
            _newFolder.addActionListener(this);
            _rename = MnemonicUtils.createButton(_miscBundle.getString(_RENAME_DOT));
            _rename.addActionListener(this);
            _delete = MnemonicUtils.createButton(_miscBundle.getString(_DELETE));
            _delete.addActionListener(this);
            _close = MnemonicUtils.createButton(_miscBundle.getString(_CANCEL));
            _close.addActionListener(this);

            // Manage the buttons in a box
            Box buttonBox = Box.createVerticalBox();
            // The buttons are stacked vertically, with larger gaps separating the add and close
            // actions from the tree-editing actions.
            buttonBox.add(Box.createVerticalStrut(20));
            buttonBox.add(_add);
            buttonBox.add(Box.createVerticalStrut(5));
            buttonBox.add(_close);
            buttonBox.add(Box.createVerticalStrut(25));
            buttonBox.add(_newFolder);
            buttonBox.add(Box.createVerticalStrut(5));
            buttonBox.add(_newFolder);
            buttonBox.add(Box.createVerticalStrut(5));
            buttonBox.add(_rename);
            buttonBox.add(Box.createVerticalStrut(5));
            buttonBox.add(_delete);

            // Add the buttons to the panel
            main.add(buttonBox, BorderLayout.EAST);

            // Close on window close boxes and the like
            this.addWindowListener(WindowUtils.getWindowCloser());

            // Close the window on Escape key
            this.getRootPane().registerKeyboardAction(this, _KEY_CLOSE,
                                                      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                                                                             0),
                                                                             JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // Pack sets the size of the window from which the window is centered
            // So, we must pack first.
            pack();

            // Center the window on the parent frame
            WindowUtils.centerWindow(this, frame);
            // Because the dialog is modal, this call blocks until the dialog is hidden by Add,
            // Cancel, Escape or the window closer.
            setVisible(true);
            _add.grabFocus();
        }
        private class FavoritesListener implements TopicTreeListener {
            public void topicActivated(TopicTreeItem item, boolean openNew) {
            }

            public void topicSelected(TopicTreeItem item) {
                // Rename and Delete are enabled for any selected node except the favorites root;
                // with no selection, or with the root selected, both are disabled.
                if (item != null && (
                    item == null || item.getTopicTreeNode() !=
                    _model.getFavoritesRoot())) {
                    _rename.setEnabled(true);
                    _delete.setEnabled(true);
                } else {
                    _rename.setEnabled(false);
                    _delete.setEnabled(false);
                }
            }

            public void popupDisplayed(TopicTreeItem item, JPopupMenu menu) {
            }
        }
    } // end of AddFavoriteItemDialog
}
