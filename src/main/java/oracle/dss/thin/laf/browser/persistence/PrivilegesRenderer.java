/*
 * Builds the privileges editor for a persisted object as one stack layout and renders it. The
 * layout holds optional checkboxes for updating subfolders and child objects, an add users/roles
 * button, a table with one row per ACL entry, and a set of scripts. render reads a Privileges
 * object from the node and orders the entries with sortEntries. It also writes one script per row
 * that preselects that row's privilege choice, using escapeScriptString to quote the field name. A
 * single capability check decides whether the editing controls are enabled. Folders get five
 * privilege options and other objects get three.
 */
package oracle.dss.thin.laf.browser.persistence;

import java.io.IOException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.persistence.Capabilities;
import oracle.dss.thin.beans.persistence.Privileges;
import oracle.dss.thin.beans.persistence.PrivilegesBean;

/**
 * Holds no instance state, so every render call works only on locals and the node's Privileges
 * attribute.
 */
public class PrivilegesRenderer implements Renderer
{

    /**
     * Key under which each column header string is stored in the header data set and read back by
     * the header stamp.
     */
    protected static final String COLUMN_TEXT                  = "colText";

    protected static final String USERS_ROLES_KEY              = "usersRoles";

    /**
     * Row key for the form field name of the row's privilege choice, which is the user or role
     * name followed by the event origin.
     */
    protected static final String USERS_ROLES_NAME_KEY         = "usersRolesName";

    protected static final String TYPE_KEY                     = "usersRolesType";

    protected static final String PRIVILEGE_KEY                = "privileges";

    /**
     * Row key for a Boolean bound to the choice's disabled attribute, so each row can be locked on
     * its own.
     */
    protected static final String PRIVILEGES_DISABLED_KEY      = "privilegesDisabled";

    /**
     * Both image paths are appended to the base URI from FileUtils.getImageBaseURI.
     */
    protected static final String REMOVE_IMAGE                 = "bi/remove.gif";

    protected static final String REMOVE_DISABLED_IMAGE        = "bi/remove_disabled.gif";


    /**
     * Builds the whole component tree on each call and renders it at the end; nothing is written
     * before the parent-form check passes.
     */
    public void render(RenderingContext rcontext, UINode node) throws IOException
    {
        // get properties
        Privileges props = (Privileges) node
                .getAttributeValue(rcontext, PrivilegesBean.PRIVILEGES_ATTR);
        // A missing attribute does not stop rendering: a default Privileges in the context locale
        // supplies resource strings, and the formatted resource message 19051 names the attribute
        // and bean.
        if (props == null)
        {
            // log the error
            props = new Privileges();
            props.setLocale(rcontext.getLocaleContext().getLocale());
            rcontext.getErrorLog().logMessage(
                    MessageFormat.format(props.getResourceString("19051"), new String[] { "Privileges",
                            "PrivilegesBean" }));

        }

        String sParentForm = CaboUtils.getParentFormName(rcontext, node);
        // Returns early when renderParentFormNull reports true, because every submit script and
        // preselect script below addresses fields through the parent form name.
        if (CaboUtils.renderParentFormNull(rcontext, node, sParentForm, props))
        {
            return;
        }
        // Only the exact type string "Folder" counts as a folder; a null object type is treated as
        // a non-folder.
        boolean bFolder = (props.getObjectType() != null && props.getObjectType().equals("Folder")) ? true : false;

        // create layout
        StackLayoutBean layout = new StackLayoutBean();
        String value;
        ButtonBean button;
        TableBean table;
        RowLayoutBean rowLayout;
        CellFormatBean cellFormat;

        URLEncoder encoder = CaboUtils.getURLEncoder(rcontext);

        String sImageLoc = FileUtils.getImageBaseURI(rcontext);
        
        // check whether the privileges may be changed
        boolean bValid = Capabilities.isValidOperation(16,
                props.getPrivilege(), null, true, true);

        // add ourselves in for dispatching
        if ( bValid )
        	layout.addIndexedChild( new FormValueBean(encoder.encodeParameter("bi_pi" + props.getEventOrigin()),"") );

        // The subfolder and child-object checkboxes appear only for an existing folder, not while
        // a new folder is being created.
        if (bFolder && !props.isCreatingNewFolder())
        {
            // add in the update privileges checkboxes
            layout.addIndexedChild(new SpacerBean(1, 10));
            // Field names carry the event origin as a suffix, like the other names this renderer
            // builds.
            CheckBoxBean cb = new CheckBoxBean(encoder.encodeParameter("bi_updateSubfolders" + props.getEventOrigin()),
            		props.getResourceString("updateSubfolderPrivileges"),
            		props.isUpdateSubfolderPrivileges() );
            layout.addIndexedChild( cb );
            cb.setDisabled(!bValid);
            cb = new CheckBoxBean(encoder.encodeParameter("bi_updateChildObjects" + props.getEventOrigin()),
            		props.getResourceString("updateChildObjectPrivileges"),  
            		props.isUpdateChildPrivileges() );
            cb.setDisabled(!bValid);
            layout.addIndexedChild( cb );
        }

        // add in the add button
        layout.addIndexedChild(new SpacerBean(1, 10));
        value = props.getResourceString("addUsersRoles");
        button = new ButtonBean(value);
        button.setShortDesc(value);
        // Submits the parent form with the bi_showUsersRoles event and that event's target from
        // the Privileges object.
        button.setOnClick(CaboUtils.getSubmitFormScriptWithEventTarget(rcontext, 
        											 false, true, true, sParentForm,
                                                     props.getEventSource(), props.getEventOrigin(), null,
                                                     "bi_showUsersRoles", 
                                                     (String[][]) null, props.getEventTarget("bi_showUsersRoles") ));
        button.setDisabled( !bValid );
        rowLayout = new RowLayoutBean();
        // Same 70% width as the table, so the right-aligned button lines up with the table's right
        // edge.
        rowLayout.setWidth("70%");
        cellFormat = new CellFormatBean();
        cellFormat.setHAlign("right");
        cellFormat.addIndexedChild(button);
        rowLayout.addIndexedChild(cellFormat);
        layout.addIndexedChild(rowLayout);

        // get the vector of privileges
        Vector vAllEntries = props.getPrivilegeEntries();

        // Preselect scripts are gathered here and added after the table, so they follow the choice
        // fields they address.
        ArrayList select_scripts = new ArrayList();

        Vector vEntries;
        Enumeration e;
        AclEntry entry;

        DictionaryData[] values = null;
        int nEntry = 0;
        if (vAllEntries != null)
        {
            // Rows appear in collator order of full names, not in the order the Privileges object
            // supplies them.
            vEntries = this.sortEntries(props.getLocale(), vAllEntries);

            // set up the table entries
            values = new DictionaryData[vEntries.size()];
            // nEntry advances in the loop header, so it always indexes the values slot for the
            // current entry.
            for (e = vEntries.elements(); e.hasMoreElements(); nEntry++)
            {
                entry = (AclEntry) e.nextElement();

                // create the data structure
                values[nEntry] = new DictionaryData();

                // put in the user name
                User userorRole = entry.getUser();
                values[nEntry].put(USERS_ROLES_KEY, userorRole.getFullName());

                // put in the enclosing name
                String entryName = userorRole.getName() + props.getEventOrigin();
                // The same entryName becomes the choice's field name through setNameBinding and
                // the key used in the preselect script.
                values[nEntry].put(USERS_ROLES_NAME_KEY, entryName);
                values[nEntry].put(TYPE_KEY, (userorRole instanceof Group) ? props.getResourceString("role") : props
                        .getResourceString("user"));

                // put in the default privileges
                values[nEntry].put(PRIVILEGE_KEY, entry.getPrivilege().toString());

                // index of the current privilege among the choice options
                int nSelectedIndex = 0;
                if (bFolder)
                {
                    if (Privilege.LIST.equals(entry.getPrivilege()))
                    {
                        nSelectedIndex = 0;
                    }
                    else if (Privilege.READ.equals(entry.getPrivilege()))
                    {
                        nSelectedIndex = 1;
                    }
                    else if (Privilege.ADD_FOLDER.equals(entry.getPrivilege()))
                    {
                        nSelectedIndex = 2;
                    }
                    else if (Privilege.WRITE.equals(entry.getPrivilege()))
                    {
                        nSelectedIndex = 3;
                    }
                    else if (Privilege.FULL_CONTROL.equals(entry.getPrivilege()))
                    {
                        nSelectedIndex = 4;
                    }
                }
                else
                {
                    // A non-folder has no LIST or ADD_FOLDER option, so those privileges fall
                    // through to index 0 here.
                    if (Privilege.READ.equals(entry.getPrivilege()))
                    {
                        nSelectedIndex = 0;
                    }
                    else if (Privilege.WRITE.equals(entry.getPrivilege()))
                    {
                        nSelectedIndex = 1;
                    }
                    else if (Privilege.FULL_CONTROL.equals(entry.getPrivilege()))
                    {
                        nSelectedIndex = 2;
                    }
                }

                // script back to get the selected index to occur
                ScriptBean sb = new ScriptBean();
                // The script finds the choice by the same entryName the choice is bound to through
                // USERS_ROLES_NAME_KEY, so both names must be built the same way. For a user
                // "scott" and an event origin "p1", the script sets
                // document.<form>['scottp1'].selectedIndex.
                sb.setText("document." + sParentForm + "['" + escapeScriptString(entryName) + "'].selectedIndex=" + nSelectedIndex + ";");
                // Each script is kept in row order and emitted after the table.
                select_scripts.add(sb);

                // put in the delete
                if ((userorRole.getName() != null && userorRole.getName().equals(props.getUserName())) || !bValid )
                {
                    values[nEntry].put("icon", sImageLoc + REMOVE_DISABLED_IMAGE);
                    values[nEntry].put(PRIVILEGES_DISABLED_KEY, Boolean.TRUE);
                }
                else
                {
                    values[nEntry].put("icon", sImageLoc + REMOVE_IMAGE);
                    values[nEntry].put(PRIVILEGES_DISABLED_KEY, Boolean.FALSE);
                    // The delete submit carries the plain user or role name as bi_usersRoles, not
                    // the full name or the suffixed entryName.
                    values[nEntry].put("bi_delete", CaboUtils.getSubmitFormScriptWithEventTarget(rcontext, 
                            false, true, true, sParentForm, props.getEventSource(), props
                            .getEventOrigin(), null, "bi_delete",
                            new String[][] { { "bi_usersRoles", userorRole.getName() } }, 
                            props.getEventTarget("bi_delete")));
                }
            }
        }

        // create the data table
        table = new TableBean();
        table.setWidth("70%");
        // Keeps the rendered choice names as the bound entryName values, which the preselect
        // scripts look up by that exact name.
        table.setNameTransformed(false);
        table.setSummary(props.getResourceString("privilegesTable"));
        // The stamp reads COLUMN_TEXT from each header data entry, matching the key given to the
        // header ArrayDataSet below.
        table.setColumnHeaderStamp(new DataTextNode(new DataBoundValue(COLUMN_TEXT)));
        if (values != null)
        {
            table.setTableData(new ArrayDataSet(values));
        }
        // Four headers in column order: name, type, privilege choice and the remove column added
        // last.
        table.setColumnHeaderData(new ArrayDataSet(new String[] { props.getResourceString("usersRoles"),
                props.getResourceString("type"), props.getResourceString("privileges"),
                props.getResourceString("remove") }, COLUMN_TEXT));
        // Indexed children become the table columns in the order they are added, matching the
        // header order.
        table.addIndexedChild(new DataTextNode(USERS_ROLES_KEY));
        table.addIndexedChild(new DataTextNode(TYPE_KEY));

        // choice using the privilege
        ChoiceBean choice = new ChoiceBean();
        // Each row's choice is named from that row's USERS_ROLES_NAME_KEY value.
        choice.setNameBinding(USERS_ROLES_NAME_KEY);
        choice.setSelectedValueBinding(new DataBoundValue(PRIVILEGE_KEY));
        // The disabled state is bound per row, so a locked row's choice cannot be changed while
        // other rows stay editable.
        choice.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue(PRIVILEGES_DISABLED_KEY));
        choice.setShortDesc(props.getResourceString("privileges"));

        // This option order defines the indices computed for the preselect scripts; adding or
        // reordering options requires matching changes there.
        if (bFolder)
        {
            choice.addOption(new OptionBean(props.getResourceString("list"), Privilege.LIST.toString()));
        }
        choice.addOption(new OptionBean(props.getResourceString("read"), Privilege.READ.toString()));
        if (bFolder)
        {
            choice.addOption(new OptionBean(props.getResourceString("addFolder"), Privilege.ADD_FOLDER.toString()));
        }
        choice.addOption(new OptionBean(props.getResourceString("write"), Privilege.WRITE.toString()));
        choice.addOption(new OptionBean(props.getResourceString("fullControl"), Privilege.FULL_CONTROL.toString()));
        table.addIndexedChild(choice);

        // add in the delete column
        ColumnBean columnBean = new ColumnBean();
        columnBean.setColumnHeader(new TextNode(props.getResourceString("remove")));
        // Gives the remove column a narrow 5% width and formats its cells as icon buttons.
        DictionaryData ddColumnFormat = new DictionaryData("width", "5%");
        ddColumnFormat.put("columnDataFormat", "iconButtonFormat");

        columnBean.setColumnFormat(ddColumnFormat);
        columnBean.setColumnHeaderFormat(new DictionaryData(("cellNoWrapFormat"), Boolean.TRUE));

        ImageBean imagebean = new ImageBean();
        imagebean.setSourceBinding("icon");
        imagebean.setShortDesc(props.getResourceString("removeEntry"));
        // The click handler comes from each row's bi_delete value, which only removable rows have.
        DataBoundValue dbvIconRemove = new DataBoundValue("bi_delete");
        imagebean.setAttributeValue(UIConstants.ON_CLICK_ATTR, dbvIconRemove);
        columnBean.addIndexedChild(imagebean);
        table.addIndexedChild(columnBean);

        // add the table to the layout
        layout.addIndexedChild(table);

        // Appended after the table so each script runs once its choice field already exists in the
        // page.
        for (int currentIndex = 0; currentIndex < select_scripts.size(); currentIndex++)
        {
            layout.addIndexedChild((ScriptBean) select_scripts.get(currentIndex));
        }

        // Add the scripts for the apply and cancel submits
        ScriptBean sb = new ScriptBean();
        // The apply and cancel submit scripts are joined into one script block, each with its own
        // event name and target.
        String sScript = CaboUtils.getViewToolSubmitFormScript(rcontext, sParentForm, props.getEventSource(), props
                .getEventOrigin(), null, "bi_applyDlg", (String[][]) null,
                props.getEventTarget("bi_applyDlg"))
                + CaboUtils.getViewToolSubmitFormScript(rcontext, sParentForm, props.getEventSource(), props
                .getEventOrigin(), null, "bi_cancel", (String[][]) null, props.getEventTarget("bi_cancel"));

        sb.setText(sScript);
        layout.addIndexedChild(sb);

        // now render the layout
        layout.render(rcontext);
    }

    /**
     * Insertion sort by full name with a locale collator. For Carol, Alice, Bob: Carol gives
     * [Carol]. Alice goes before Carol, giving [Alice, Carol]. Bob goes before Carol at index 1,
     * giving [Alice, Bob, Carol]. The caller only passes a non-null vector.
     */
    private Vector sortEntries(Locale loc, Vector vEntries)
    {
        Vector vReturn = null;
        if (vEntries != null)
        {
            vReturn = new Vector();
        }
        for (Enumeration e = vEntries.elements(); e.hasMoreElements();)
        {
            AclEntry entry = (AclEntry) e.nextElement();
            User user_role = entry.getUser();

            // insert before the first entry that sorts after this one
            boolean bFoundOne = false;
            for (int i = 0; i < vReturn.size(); i++)
            {
                AclEntry newentry = (AclEntry) vReturn.get(i);
                User user_roleNew = newentry.getUser();
                // The collator uses the default locale when loc is null.
                Collator c = null;
                if (loc == null)
                    c = Collator.getInstance();
                else
                    c = Collator.getInstance(loc);
                // The strict greater-than comparison places an entry after any equal names, so
                // duplicates keep their input order.
                if (c.compare(user_roleNew.getFullName(), user_role.getFullName()) > 0)
                {
                    bFoundOne = true;
                    vReturn.add(i, entry);
                    break;
                }
            }
            if (!bFoundOne)
            {
                vReturn.add(entry);
            }
        }
        return vReturn;
    }

    /**
     * Writes every character other than an ASCII letter or digit as a \\uXXXX escape, so the
     * result can stand inside a single-quoted script string literal.
     */
    private static String escapeScriptString(String s)
    {
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // The c < 128 test keeps non-ASCII letters and digits escaped, even though
            // Character.isLetterOrDigit accepts them.
            if (c < 128 && Character.isLetterOrDigit(c))
                buf.append(c);
            else
                buf.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
        }
        return buf.toString();
    }

}
