/*
 * Chooses the editor for each cell of the configuration grid from the type of the ConfigNode
 * stored in column 2 of that row. Text and dir rows share one text field, boolean and integer rows
 * get their own handlers, and any other type gets a combo box. getCellInputHandler stores the
 * grid, row and column in fields, and the text field's mouse listener reads them later, so a
 * double click acts on the row last asked for. A double click on a dir row opens a directory
 * chooser, and the chosen path goes both to the editor and to column 1 of the model.
 */
package oracle.olap.awm.preferences;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.ComboBoxInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.grid.ProxyInputHandler;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.grid.hGrid.HArrayTwoDModel;

class MyInputHandler extends ProxyInputHandler {
        private Grid m_grid;
        private int m_row;
        private int m_column;
        private ConfigDialog m_dlg;
        private TextFieldInputHandler tf;
        private CellInputHandler bih = BooleanInputHandler.getCellInputHandler();
        private CellInputHandler nih = MyNumberInputHandler.getCellInputHandler();

        /**
         * Starts from the null handler and keeps the dialog as the parent of the directory
         * chooser.
         */
        public MyInputHandler(ConfigDialog dlg) 
        {
            this(NullInputHandler.getCellInputHandler());
            m_dlg = dlg;
        }

        /**
         * Creates the single text field handler shared by every text and dir cell, and attaches
         * the double-click browser to its field.
         */
        public MyInputHandler(CellInputHandler inputHandler)
        {
            super(inputHandler);
            tf = TextFieldInputHandler.createTextFieldInputHandler();
            final JTextField jt = tf.getJTextField(); 

            jt.addMouseListener(new MouseListener() {
                    public void mouseClicked(MouseEvent e)
                    {
                        // Casts assume an HArrayTwoDModel holding a ConfigNode in column 2. Rows
                        // without a type, or of any type but dir, ignore clicks.
                        HArrayTwoDModel m = (HArrayTwoDModel)m_grid.getModel();
                        ConfigNode data = (ConfigNode)m.getData( 2, m_row);
                        if ( data.getType() == null)
                            return;
                        if ( !data.getType().equalsIgnoreCase("dir") )
                            return;
                        if ( e.getClickCount() == 2 ) {
                            // show file browser
                            JFileChooser chooser = new JFileChooser();
                            chooser.setFileSelectionMode
                                ( JFileChooser.DIRECTORIES_ONLY);
                            int ret_val = chooser.showOpenDialog(m_dlg);
                            if (ret_val == JFileChooser.APPROVE_OPTION) {
                                File chosenDirectory = chooser.getSelectedFile();
                                System.out.println("Selected Dir ->" + chosenDirectory.getAbsolutePath() );
                                if (chosenDirectory != null) {
                                    jt.setText(chosenDirectory.getAbsolutePath());
                                    // Column 1 is updated as well, so the chosen path is held in
                                    // the model and not only in the editor's text.
                                    m.setData( 1, m_row, 
                                               chosenDirectory.getAbsolutePath());
                                }
                            }
                        }                        

                    }
                    public void mousePressed(MouseEvent e)
                    {
                    }
                    public void mouseReleased(MouseEvent e)
                    {
                    }
                    public void mouseEntered(MouseEvent e)
                    {
                    }
                    public void mouseExited(MouseEvent e)
                    {
                    }
                });
        }


        /**
         * Rows lacking a node or a type get the null handler. Type checks ignore case, so a row
         * typed INTEGER gets nih.
         */
        public CellInputHandler getCellInputHandler(Grid grid, int column,
                                                    int row)
        {
            m_column = column;
            m_row = row;
            m_grid = grid;
            HArrayTwoDModel m = (HArrayTwoDModel)m_grid.getModel();
            ConfigNode data = (ConfigNode)m.getData( 2, m_row);
            if ( data == null)
                return NullInputHandler.getCellInputHandler();
            if ( data.getType() == null)
                return NullInputHandler.getCellInputHandler();

            if ( data.getType().equalsIgnoreCase("text")   ||
                 data.getType().equalsIgnoreCase("dir"))  {
                return tf;
            }
            if ( data.getType().equalsIgnoreCase("boolean") )
                return bih;
            if ( data.getType().equalsIgnoreCase("integer"))
                return nih;
            
            // Any other type gets a new combo box handler on each call. Only list rows get items,
            // taken from the node's lookup; other types pass null items.
            ComboBoxInputHandler cih = new ComboBoxInputHandler();
            JComboBox cb = (JComboBox) cih.getEditControl(grid, column, row);
            String values[] = null;

            if ( data.getType().equalsIgnoreCase("list") ) {
                data.getConfigValues();
                values = data.getConfigLookup().getValues();
            }
            

            cih.setItems(values);
            
            
            return cih;
        }
    
    
        /**
         * Forwards look-and-feel updates to the shared text field editor.
         */
        public void updateUI()
        {
            tf.updateUI();
        }


    }
