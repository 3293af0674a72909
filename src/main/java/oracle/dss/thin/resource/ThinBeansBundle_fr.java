/*
 * Supplies the French display texts for thin bean components as a ListResourceBundle. The public
 * static final String constants hold lookup keys, and the static resources table pairs each key
 * with its French text. A caller resolves a constant through the bundle; for example,
 * getString(EXC_SAVE_EVENT_FAILED) resolves the key "19002" to "La vue ne peut pas enregistrer le
 * catalogue BI Beans." Most exception and error constants use numeric keys from 19000 upward,
 * while the list, navigation and view option constants use named keys such as "folderListLabel".
 * Texts with {0}-style slots write each apostrophe twice (d''afficher), which is the escape
 * java.text.MessageFormat applies to such patterns, while texts without slots use a single
 * apostrophe.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
Resource-key constants for French thin beans messages, covering exception,
error, list and view option texts.
*/
public class ThinBeansBundle_fr extends ListResourceBundle
{

    /* *
****************************************************************************
* Exception message keys
****************************************************************************
*/
    static public final String    EXC_PAGECHANGE_EVENT_FAILED =
        "19000";
    /**
     * Exception message key used when the Drill Event fails.
     */
    static public final String    EXC_DRILL_EVENT_FAILED =
        "19001";

    /**
     * Exception message key used when the Save Event fails.
     */
    static public final String    EXC_SAVE_EVENT_FAILED =
        "19002";

    /**
     * Exception message key used when the Export Build Position Event fails.
     */
    static public final String    EXC_EXPORT_BUILDPOS_EVENT_FAILED =
        "19003";

    /**
     * Exception message key used when the Export Event fails.
     */
    static public final String    EXC_EXPORT_EVENT_FAILED =
        "19004";

    /**
     * Exception message key used when the grid view rendering fails.
     */
    static public final String    EXC_RENDER_GRIDVIEW_FAILED =
        "19005";

    /**
     * Exception message key used when the paging control fails.
     */
    static public final String    EXC_RENDER_PAGINGCONTROL_FAILED =
        "19006";

    /**
     * Exception message key used when the save of a storage format
     * is called with a null BIContext object.
     */
    static public final String    EXC_SAVE_EVENT_BICONTEXT_NULL =
        "19007";

     /**
     * Exception message key used when the navigation event fails.
     */
    static public final String    EXC_NAVIGATE_EVENT_FAILED =
        "19008";

    /**
     * Exception message key used when the rotate event fails.
     */
    static public final String    EXC_ROTATE_EVENT_FAILED =
        "19009";

    /**
     * Exception message key used when the response stream passed to render
     * or handle is null.
     */
    static public final String    EXC_RESPONSE_STREAM_NULL =
        "19010";

    /**
     * Exception message key used when the BI context passed to the render or
     * render tool method is null.
     */
    static public final String    EXC_BI_CONTEXT_NULL =
        "19011";

    /**
     * Key "19012" continues the 19000 series of exception keys, although this constant carries an
     * ERR_ prefix. Its row in the resources table says that PresentationBuilder was used to edit a
     * table and that PresentationBuilder does not support tables. The field is a compile-time
     * constant, so javac copies "19012" into every class that reads it. Changing the string here
     * therefore also means recompiling those classes and renaming the "19012" row. Otherwise
     * getString on the old or new key throws MissingResourceException, unless a parent bundle
     * supplies that key.
     */
    static public final String    ERR_TABLE_NOT_SUPPORTED =
        "19012";
    /*
****************************************************************************
* Internal errors keys
****************************************************************************
*/
    /**
     * Error message value used when the thin bean field is null.
     */
    static public final String    ERR_THINBEAN_NULL =
        "19051";

    /**
     * Error message value used when the exception passed to the error
     * dialog is null.
     */
    static public final String    ERR_ERRORDIALOG_EXCEPTION_NULL =
        "19052";

    /**
     * Error message value used when the parent form field is null.
     */
    static public final String    ERR_PARENT_FORM_NULL =
        "19053";

    /**
     * Error message value used when the progress field is null
     */
    static public final String    ERR_PROGRESS_NULL =
        "19054";


    /*
****************************************************************************
* OraBean Graph exception keys
****************************************************************************
*/
    /**
     * Exception message key used when the Graph disk save event fails.
     */
    static public final String    EXC_GRAPH_DISK_SAVE_FAILED = "19250";

    /**
     * Exception message key used when the Graph session save event fails.
     */
    static public final String    EXC_GRAPH_SESSION_SAVE_FAILED = "19251";

    /**
     * Exception message key used when the Graph Render Rotate event fails.
     */
    static public final String    EXC_RENDER_ROTATE_FAILED =
        "19275";

    /*
****************************************************************************
* File open dialog exception keys
****************************************************************************
*/

    /**
     * Exception message key used when the Select Object event fails.
     */
    static public final String    EXC_SELECT_OBJECT_EVENT_FAILED =
        "19300";

    /**
     * Exception message key used when the Select Path event fails.
     */
    static public final String    EXC_SELECT_PATH_FAILED =
        "19301";

    /**
     * Exception message key used when the Filter event fails.
     */
    static public final String    EXC_FILTER_EVENT_FAILED =
        "19302";

    /**
     * Exception message key used when the Delete event fails.
     */
    static public final String    EXC_DELETE_EVENT_FAILED =
        "19303";

    /**
     * Exception message key used when the Expand Folder event fails.
     */
    static public final String    EXC_EXPAND_FOLDER_EVENT_FAILED =
        "19304";

    /**
     * Exception message key used when the Search event fails.
     */
    static public final String    EXC_SEARCH_EVENT_FAILED =
        "19305";

    /*
****************************************************************************
* Explorer related exception keys
****************************************************************************
*/
    /**
     * Exception message key used when the Explorer render methods fail.
     */
    static public final String    EXC_RENDER_EXPLORER_TREE_FAILED =
        "19350";

    /**
     * Exception message key used when the Explorer render methods fail.
     */
    static public final String    EXC_RENDER_EXPLORER_DETAIL_FAILED =
        "19351";

    /**
     * Exception message key used when the Explorer render methods fail.
     */
    static public final String    EXC_RENDER_EXPLORER_SEARCH_FAILED =
        "19352";



    /* *
****************************************************************************
* Tool exception keys
****************************************************************************
*/

       /**
     * Exception message key used when the Lookup Favorite event fails.
     */
    static public final String    EXC_LOOKUP_FAVORITE_FAILED =
        "19400";

    /**
     * Exception message key used when the Apply Favorite event fails.
     */
    static public final String    EXC_APPLY_FAVORITE_FAILED =
        "19401";

    /**
     * Exception message key used when the Sort operation fails.
     */
    static public final String    EXC_SORT_FAILED =
        "19402";

        /**
     * Exception message key used when the Lookup of the Save Selection fails.
     */
    static public final String    EXC_LOOKUP_SAVED_SELECTION_FAILED =
        "19403";

    /**
     * Exception message key used when the Apply of the Save Selection fails.
     */
    static public final String    EXC_APPLY_SAVED_SELECTION_FAILED =
        "19404";

    /**
     * Exception message key used when the Favorite Tool Render fails.
     */
    static public final String    EXC_RENDER_FAVORITE_TOOL_FAILED =
        "19425";

    /**
     * Exception message key used when the Sort Tool Render fails.
     */
    static public final String    EXC_RENDER_SORT_TOOL_FAILED =
        "19426";

    /**
     * Exception message key used when the Save Selection Tool Render fails.
     */
    static public final String    EXC_RENDER_SAVED_SELECTION_TOOL_FAILED =
        "19427";


    /**
     * Exception message key used when the Grid View Tool Render fails.
     */
    static public final String    EXC_RENDER_GRIDVIEW_TOOL_FAILED =
        "19428";

    /**
     * Exception message key used when the Graph Tool Render fails.
     */
    static public final String    EXC_RENDER_GRAPH_TOOL_FAILED =
        "19429";


    /* *
****************************************************************************
* Common exception keys
****************************************************************************
*/
    /**
     * Exception message key used when the Initialization of the Find Member
     * event fails.
     */
    static public final String    EXC_INIT_FIND_MEMBER_EVENT_FAILED =
        "19450";

    /**
     * Exception message key used when the Search of the Find Member
     * event fails.
     */
    static public final String    EXC_SEARCH_FIND_MEMBER_EVENT_FAILED =
        "19451";


    /**
     * Exception message key used when the Initialization of the Printer Friendly
     * View event fails.
     */
    static public final String    EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED =
        "19452";

    /**
     * Exception message key used when the Find Member dialog rendering fails.
     */
    static public final String    EXC_RENDER_FIND_MEMBER_FAILED =
        "19475";

    /**
     * Exception message key used when the Print Options dialog rendering fails.
     */
    static public final String    EXC_RENDER_PRINT_OPTIONS_FAILED =
        "19476";

    /**
     * Exception message key used when the Printer Friendly View dialog rendering fails.
     */
    static public final String    EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED =
        "19477";

    /**
     * Exception message key used when the Page Item LOV dialog rendering fails.
     */
    static public final String    EXC_RENDER_PAGE_ITEM_LOV_FAILED =
        "19478";

       /**
     * Exception message key return when attempting to save a calculation
     * in which the parent calc that was loaded by it's name can not
     * be loaded.
     */
    static public final String    EXC_SAVECALC_FAILED =
        "19501";

    /**
     * Exception message key used when the bean has caught a none defined exception.
     */
    static public final String    EXC_UNEXPECTED_ERROR =
        "19502";

    /**
     * Exception message key used when a binary measure or calc is neither an operand
     * or a second calc.
     */
    static public final String    EXC_BAD_MEASURE_OPERAND =
        "19503";

    /**
     * Exception message key used when a calc's operand is null and shouldn't be.
     */
    static public final String    EXC_BAD_OPERAND =
        "19504";

    /**
     * Exception message key used when attempting to start the calc tool wizard
     * and there are no measures available in the measure tree.
     */
    static public final String    EXC_NO_MEASURES_AVAILABLE =
        "19505";


    /**
     * Exception message key return when attempting to load a calculation
     * by its name from the server.
     */
    static public final String    EXC_LOAD_CALC_NAME =
        "19506";

    /**
     * Exception message key return when attempting to load a calculation
     * from the server.
     */
    static public final String    EXC_LOAD_CALC =
        "19507";

    /**
     * Exception message key return when attempting to find a calc by the calc object id
     */
    static public final String    EXC_LOAD_CALC_ID =
        "19508";

    /**
     * Exception message key return when attempting to find a measure
     */
    static public final String    EXC_INVALID_MEASURE =
        "19509";

    /**
     * Exception message key return when attempting to find a member
     */
    static public final String    EXC_INVALID_MEMBER =
        "19510";

       /* *
****************************************************************************
* State exception keys
****************************************************************************
*/
    /**
     * Exception message key return when attempting to do a server call to
     * setStateString.
     */
    static public final String    EXC_SETSTATESTRING_FAILED =
        "19551";

    /**
     * Exception message key return when attempting to do a server call to
     * getStateString.
     */
    static public final String    EXC_GETSTATESTRING_FAILED =
        "19552";

    /**
     * Exception message key return when attempting to do a server call to
     * establishBaseState.
     */
    static public final String    EXC_ESTABLISHBASESTATE_FAILED =
        "19553";

    /**
     * Exception message key return when attempting to do a server call to
     * setCheckpointStateString.
     */
    static public final String    EXC_SETCHECKPOINTSTATESTRING_FAILED =
        "19554";

    /**
     * Exception message key return when attempting to do a server call to
     * getCheckpointStateString.
     */
    static public final String    EXC_GETCHECKPOINTSTATESTRING_FAILED =
        "19555";

    /**
     * Exception message key return when attempting to do a server call to
     * establishCheckpointState.
     */
    static public final String    EXC_ESTABLISHCHECKPOINTSTATE_FAILED =
        "19556";

    /**
     * Exception message key return when attempting to restore a state string
     * with a new time.
     */
    static public final String    EXC_SETSTATE_FAILED_TIME =
        "19557";

    /**
     * Exception message key return when attempting to restore a state string
     * and the EIF is not found on the server.
     */
    static public final String    EXC_SETSTATE_FAILED_NOT_FOUND =
        "19558";

    /**
     * Exception message key return when attempting to restore a state string
     * and a long/dimension is not found on the server in the new EIF.
     */
    static public final String    EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND =
        "19559";

    /**
     * Exception message key return when attempting to do a server call to
     * checkDependency.
     */
    static public final String    EXC_DEPENDENCY_FAILED =
        "19560";


        /* *
****************************************************************************
* List keys
****************************************************************************
*/

    /**
     * List label for object list
     */
    static public final String    OBJECT_LIST_LABEL =
        "objectListLabel";

    /**
     * Named key for the folder list label; the resources table maps "folderListLabel" to
     * "Dossiers". Like the other list labels after it, the key is a camel-case string rather than
     * a number. Bundle keys are compared as exact, case-sensitive strings, so "FolderListLabel"
     * would find nothing. The key is unrelated to "list_folder_noneItem_text", a separate row
     * holding "(Sélectionnez un dossier)". Editing one of these texts leaves the other unchanged.
     */
    static public final String    FOLDER_LIST_LABEL =
        "folderListLabel";
    /**
     * Named key for the selection list label; "selectionListLabel" resolves to "Sélections". The
     * same French word is also stored under "fm_SelectionsTitle" and "fm_MembersSectionTitle", and
     * the table has "savedSelections" ("Sélections enregistrées") as a further row. Each key is
     * its own row, so a translation change made here affects only lookups through this constant.
     * The rows with the same wording do not follow it.
     */
    static public final String    SELECTION_LIST_LABEL =
        "selectionListLabel";
    /**
     * Named key for the measure list label; "measureListLabel" resolves to "Indicateurs". The
     * identical text also appears under "typeMeasure" and "CalcDefaultDimensionPluralLabel". The
     * singular form "(Sélectionnez un indicateur)" sits under "list_measure_noneItem_text". All of
     * these are independent rows that happen to share wording, so changing this label needs no
     * change to the others, and no change elsewhere alters this one.
     */
    static public final String    MEASURE_LIST_LABEL =
        "measureListLabel";
    /**
     * Named key for the page list label; "pageListLabel" resolves to the single word "Pages". This
     * is a different row from "PageItems" ("Eléments de page"), which names the page item edge,
     * and from "list_page_noneItem_text" ("(Sélectionnez une page)"). A lookup through this
     * constant therefore returns only the short plural label.
     */
    static public final String    PAGE_LIST_LABEL =
        "pageListLabel";
    /**
     * Named key for the action list label; "actionListLabel" resolves to "Actions". The singular
     * keys "action", "favoritesAction" and "savedSelectionsAction" instead resolve to "Action "
     * with a trailing space, and that space is part of the stored value. This plural label has no
     * trailing space, so code that joins it with other text must add its own separator.
     */
    static public final String    ACTION_LIST_LABEL =
        "actionListLabel";

    /**
     * List is null.
     */
    static public final String    ERR_BILIST_NULL =
        "19580";

    /**
     * List item has not be passed properly.
     */
    static public final String    ERR_BILISTITEM_NULL =
        "19581";

    /**
     * Cannot get combobox for the list.
     */
    static public final String    ERR_LIST_COMBO_FAILED =
        "19582";

    /**
     * Error when setting the selectiongroup for the list
     */
    static public final String    ERR_LIST_SELECTION_MODEL =
        "19583";


    /**
     * Could not find request attribute (session or application scope) expected.
     */
    static public final String    ERR_REQ_ATTR_MISSING =
        "19585";


    /**
     * The constant name and its key string are identical here: "LIST_NONE" resolves to "Aucun(e)".
     * The "(e)" form covers both masculine and feminine nouns. The keys "none", "None", "gc_None"
     * and "vs_None" return the same text but are separate rows, because lookups are
     * case-sensitive: "none" and "None" are two distinct keys. "vs_none" returns the lower-case
     * "aucun" instead.
     */
    static public final String    LIST_NONE =
        "LIST_NONE";

    /**
     * The key string drops the _BUTTON suffix of the constant name: the value is "LISTNAV_FIRST",
     * which resolves to "Premier". Passing the constant's name as a literal
     * ("LISTNAV_FIRST_BUTTON") would therefore miss the row. The four LISTNAV rows at the end of
     * the resources table appear in the order FIRST, LAST, PREV, NEXT. That order has no effect,
     * because the bundle finds values by key and not by position.
     */
    static public final String    LISTNAV_FIRST_BUTTON =
        "LISTNAV_FIRST";

    /**
     * Key "LISTNAV_NEXT", again without the _BUTTON suffix, resolves to "Suivant". The key
     * "nextDisabled" also holds "Suivant", but as a separate row. Changing the list navigation
     * wording here leaves the query builder's disabled "next" text unchanged, and the reverse also
     * holds.
     */
    static public final String    LISTNAV_NEXT_BUTTON =
        "LISTNAV_NEXT";

    /**
     * Key "LISTNAV_PREV" resolves to "Précédent". The "thinBack" row stores "&Précédent", with an
     * ampersand before the first letter, whereas this navigation label has none. The two texts are
     * kept separately, and this constant returns the form without the ampersand. The keys
     * "previousDisabled" and "thinBackDesc" carry the same plain word in rows of their own.
     */
    static public final String    LISTNAV_PREV_BUTTON =
        "LISTNAV_PREV";

    /**
     * Key "LISTNAV_LAST" resolves to "Dernier". The keys "firstLastType1" and "GroupAggMethodLast"
     * return the same word from independent rows. "moveType1" returns the lower-case "dernier", so
     * the wording differs by key even where the meaning matches.
     */
    static public final String    LISTNAV_LAST_BUTTON =
        "LISTNAV_LAST";
    /* *
****************************************************************************
* View option keys
****************************************************************************
*/

      static public final String    VIEW_OPTION_SAVE_IN =
        "VIEW_OPTION_SAVE_IN";
      /**
       * For the view option constants, each key string repeats the constant name, apart from
       * VIEW_OPTION_FOLDER_DESC. "VIEW_OPTION_FOLDER" resolves to "Dossier", which matches the
       * "folder" and "calcSave_Location" rows. Its table row sits alongside the other VIEW_OPTION
       * rows near the end of the Generic block rather than at the end of the table. Position does
       * not matter for lookup.
       */
      static public final String    VIEW_OPTION_FOLDER =
        "VIEW_OPTION_FOLDER";
      /**
       * The key value is "VIEW_OPTION_FOLDERDESC", with no underscore between FOLDER and DESC,
       * unlike the constant name. The table row uses exactly that spelling and resolves to
       * "Sélectionner un dossier". Renaming either the string here or the row alone breaks the
       * match. After such a change, getString throws MissingResourceException unless a parent
       * bundle supplies the key.
       */
      static public final String    VIEW_OPTION_FOLDER_DESC =
        "VIEW_OPTION_FOLDERDESC";

      /**
       * Unlike most ERR_ constants above, which hold numeric keys, this one holds a named key
       * equal to its own constant name. The key resolves to "Entrez un nom" with no final period.
       * The separate "enterName" row reads "Entrez un nom." with a period, so the two lookups
       * return slightly different strings.
       */
      static public final String     ERR_VIEWOPTION_NULL_STRING =
        "ERR_VIEWOPTION_NULL_STRING";
      /**
       * Key "ERR_VIEWOPTION_INVALIDNAME" resolves to "Le nom n'est pas valide", with no final
       * period and no {n} slot. It is distinct from the "invalidName" row, whose text ends with a
       * period. Each constant or key returns only its own row's wording.
       */
      static public final String     ERR_VIEWOPTION_INVALIDNAME =
        "ERR_VIEWOPTION_INVALIDNAME";
      /**
       * Key "ERR_VIEWOPTION_FOLDER_NOTEXIST" resolves to "L'emplacement n'existe pas. Entrez ou
       * sélectionnez un emplacement valide." This wording matches the "locationDoesNotExist" row
       * exactly. The two are still separate entries, so a translation correction must be applied
       * to both rows to keep them identical.
       */
      static public final String     ERR_VIEWOPTION_FOLDER_NOTEXIST =
        "ERR_VIEWOPTION_FOLDER_NOTEXIST";

/**
 * French resources for the thin beans: a static array of key and text pairs
 * that getContents() returns to the resource bundle machinery.
 */

    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static table itself rather than a copy, so every instance of this
        // bundle hands the same array to ListResourceBundle. That class calls getContents lazily,
        // on the first key lookup or key enumeration. It then reads the rows in order into its
        // hash map, which is why, for example, "hiddenEdge" ends up as "Eléments masqués" rather
        // than the earlier "Masqué". Each row must hold a String key and a non-null value, or
        // building that map throws a NullPointerException.
        return resources;
    }

    // Some keys occur twice; the resource bundle keeps the later entry.
    static final Object[][] resources =
        {
            /** Generic */
            {"go", "Ex\u00e9cuter"},
            {"goWithAccessKey", "E&x\u00e9cuter"},
            {"cancelDesc", "Annuler"},
            {"applyDesc", "Appliquer"},
            {"accessFormat", "{0} : cl\u00e9 d''acc\u00e8s = {1}"},
            {"pageDesc", "Changer de page"},
            {"searchDesc", "Lancer une recherche"},
            {"filterTypeDesc", "Changer de type d'objet affich\u00e9"},
            {"viewTypeDesc", "Changer de type de vue"},
            {"rotateDesc", "Changer de disposition"},
            {"layoutMeasureDesc", "Changer la disposition des indicateurs"},
            {"favoriteDesc", "Appliquer le favori"},
            {"savedSelectionDesc", "Appliquer la s\u00e9lection enregistr\u00e9e"},
            {"sortDesc", "Appliquer l'ordre de tri"},
            {"findMemberSearchDesc", "Rechercher des membres"},
            {"findMemberCancelDesc", "Annuler la recherche des membres"},
            {"findMemberSelectDesc", "S\u00e9lectionner un membre"},
            {"selectFolderDesc", "S\u00e9lectionner un dossier"},
            {"formatOptionDesc", "Formater le calcul"},
            {"formatDesc", "Appliquer le format"},
            {"graphTypeDesc", "Modifier le type de graphique"},
            {"graphSizeDesc", "Modifier la taille du graphique"},
            {"graphSizeDesc", "Modifier la taille du graphique"},
            {"wizardPageTitle", "{0}: {1}"},
            {"finishWizard", "F&in"},
            {"cancelWizardDesc", "Annuler"},
            {"finishWizardDesc", "Fin"},
            {"FakeLOVPageTitle", "LOVContainer - LOV (liste de valeurs) non d\u00e9finie."},
            {"FakeLOVPageStatus", "Cette bo\u00eete de dialogue affiche une LOV (liste de valeurs)."},
            {"view", "Afficher"},
            {"rootName", "Catalogue BI Beans"},
            {"allTypes", "Tous les objets"},
            {"typeFolder", "Dossiers uniquement"},
            {"typeCrosstab", "Matrices"},
            {"typeTable", "Tables"},
            {"typeGraph", "Graphiques"},
            {"typeCalculation", "Calculs"},
            {"typeSelection", "S\u00e9lections"},
            {"typeShortcut", "Raccourci"},
            {"typeWorkbook", "Classeurs"},
            {"typeWorksheet", "Feuilles de calcul"},
            {"typeQuery", "Interrogations"},
            {"typeMIME", "Types MIME"},
            {"typeConnection", "Connexions"},
            {"typeDataCache", "Caches de donn\u00e9es"},
            {"typeDataviewCache", "Caches de la vue des donn\u00e9es"},
            {"typeDimension", "Dimensions"},
            {"typeMeasure", "Indicateurs"},
            {"thinYes", "&Oui"},
            {"thinYesDesc", "Oui"},
            {"thinNo", "&Non"},
            {"thinNoDesc", "Non"},
            {"thinApply", "&Appliquer"},
            {"thinApplyDesc", "Appliquer"},
            {"thinCancel", "Annu&ler"},
            {"thinCancelDesc", "Annuler"},
            {"thinOK", "OK"},
            {"thinOKDesc", "OK"},
            {"thinContinue", "&Continuer"},
            {"thinContinueDesc", "Continuer"},
            {"thinBack", "&Pr\u00e9c\u00e9dent"},
            {"thinBackDesc", "Pr\u00e9c\u00e9dent"},
            {"thinFinish", "&Fin"},
            {"thinFinishDesc", "Fin"},
            {"thinError", "Erreur"},
            {"thinWarning", "Avertissement"},
            {"thinInformation", "Informations"},
            {"thinConfirmation", "Confirmation"},
            {"clickOnFolder", "Cliquez sur le dossier pour afficher son contenu."},
            {"chooseFolder", "Choisissez le dossier dans lequel enregistrer la vue."},
            {"name", "Nom"},
            {"type", "Type"},
            {"modified", "Modifi\u00e9"},
            {"modifiedBy", "Modifi\u00e9 par"},
            {"description", "Description"},
            {"noItems", "Aucun \u00e9l\u00e9ment trouv\u00e9."},
            {"selectionPrompt", "S\u00e9lectionner l'objet et ..."},
            {"open", "Ouvrir"},
            {"delete", "Supprimer"},
            {"copy", "Copier"},
            {"createShortcut", "Cr\u00e9er un raccourci"},
            {"properties", "Propri\u00e9t\u00e9s"},
            {"propertiesTitle", "{0} : Propri\u00e9t\u00e9s ''{1}''"},
            {"propertiesCreateFolderInstr", "Indiquez le nom, les d\u00e9tails et les privil\u00e8ges du nouveau dossier, puis cliquez sur Appliquer."},
            {"propertiesInstr", "Indiquez ou mettez \u00e0 jour les propri\u00e9t\u00e9s de ''{0}'', puis cliquez sur Appliquer."},
            {"expDetailTableDesc", "Cette table affiche le contenu du dossier en cours"},
            {"objectExists", "Un objet portant ce nom existe d\u00e9j\u00e0. Choisissez un autre nom."},
            {"saveFolderTitle", "S\u00e9lectionner un dossier"},
            {"saveFolderTitleWithProcess", "{0} : S\u00e9lectionner un dossier"},
            {"saveFolderInstr", "Ouvrez le dossier dans lequel enregistrer ''{0}'', puis cliquez sur Appliquer."},
            {"moveTitleFormat", "D\u00e9placer {0} : ''{1}''"},
            {"copyTitleFormat", "Copier {0} : ''{1}''"},
            {"moveInstrFormat", "Ouvrez le dossier vers lequel d\u00e9placer ''{0}'', puis cliquez sur Appliquer."},
            {"copyInstrFormat", "Ouvrez le dossier dans lequel copier ''{0}'', puis cliquez sur Appliquer."},
            {"copyOf", "Copie de {0}"},
            {"copy2Of", "Copie ({0}) de {1}"},
            {"shortcutTo", "Raccourci vers {0}"},
            {"shortcut2To", "Raccourci ({0}) vers {1}"},
            {"createFolder", "Cr\u00e9er un dossier"},
            {"createPres", "Cr\u00e9er une pr\u00e9sentation"},
            {"newFolder", "Cr\u00e9er un dossier"},
            {"folderTitleCopyFormat", "Copier vers ''{0}''"},
            {"folderTitleCopyRootFormat", "Copier vers {0}"},
            {"folderTitleMoveFormat", "D\u00e9placer vers ''{0}''"},
            {"folderTitleMoveRootFormat", "D\u00e9placer vers {0}"},
            {"folderTitle", "''{0}''"},
            {"folderTitleRoot", "{0}"},
            {"moveFailedSimpleFormat", "D\u00e9placement de {0} impossible. {1}"},
            {"copyFailedSimpleFormat", "Copie de {0} impossible. {1}"},
            {"deleteFailedSimpleFormat", "Suppression de {0} impossible. {1}"},
            {"refreshFailedFormat", "R\u00e9g\u00e9n\u00e9ration du contenu du dossier impossible. {0}"},
            {"createFolderFailedFormat", "Cr\u00e9ation d''un dossier dans {0} impossible. {1}"},
            {"cannotOpenFormat", "Ouverture de {0} impossible. {1}"},
            {"propertiesFailedFormat", "Affichage des propri\u00e9t\u00e9s {0} impossible. {1}"},
            {"searchFailedFormat", "Recherche impossible. {0}"},
            {"sortFailedFormat", "Tri impossible. {0}"},
            {"createShortcutFailedFormat", "Cr\u00e9ation du raccourci de {0} impossible. {1}"},
            {"deleteFailedFormat", "Suppression de ''{0}'' impossible. {1}"},
            {"moveFailedFormat", "D\u00e9placement de ''{0}'' vers le dossier ''{1}'' impossible. {2}"},
            {"moveFailedFormatRoot", "D\u00e9placement de ''{0}'' vers le dossier {1} impossible. {2}"},
            {"copyFailedFormat", "Copie de ''{0}'' vers le dossier ''{1}'' impossible. {2}"},
            {"copyFailedFormatRoot", "Copie ''{0}'' vers le dossier {1} impossible. {2}"},
            {"confirmDeleteInstr", "Voulez-vous supprimer ''{0}'' ?"},
            {"confirmFolderDeleteInstr", "Voulez-vous supprimer le dossier ''{0}'' et son contenu ?"},
            {"confirmDelete", "Confirmer la suppression de l'objet"},
            {"confirmFolderDelete", "Confirmer la suppression du dossier"},
            {"confirmOverwriteFormat", "''{0}'' existe d\u00e9j\u00e0. Voulez-vous le remplacer ? "},
            {"confirmFolderOverwriteFormat", "''{0}'' existe d\u00e9j\u00e0. Si vous remplacez le dossier, il sera supprim\u00e9, ainsi que son contenu. Voulez-vous le remplacer ? "},
            {"overwriteFolderWithObjectIllegal", "Un dossier portant le m\u00eame nom existe d\u00e9j\u00e0. Impossible d'\u00e9craser un dossier avec un objet."},
            {"overwriteObjectWithFolderIllegal", "Un dossier portant le m\u00eame nom existe d\u00e9j\u00e0. Impossible d'\u00e9craser un objet avec un dossier."},
            {"fakeExplorerDialogPageStatus", "Emplacement du texte d'instruction de la ExplorerDialog."},
            {"fakeExplorerDialogPageTitle", "Emplacement du titre de la ExplorerDialog."},
            {"fakeExplorerDialogContent", "Emplacement du contenu de la ExplorerDialog."},
            {"explorerOpenShortDesc", "Ouvrir {0} : ''{1}''"},
            {"explorerLocationShortDesc", "Ouvrir le dossier : ''{0}''"},
            {"explorerEventColumnShortDesc", "{0} : ''{1}''"},
            {"explorerDisabledEventColumnShortDesc", "{0} d\u00e9sactiv\u00e9 : ''{1}''"},
            {"explorerDeleteColumnShortDesc", "Supprimer ''{0}''"},
            {"explorerDisabledDeleteColumnShortDesc", "Suppression de ''{0}'' d\u00e9sactiv\u00e9e en raison de privil\u00e8ges insuffisants"},
            {"explorerCopyColumnShortDesc", "Copier ''{0}''"},
            {"explorerDisabledCopyColumnShortDesc", "Copie de ''{0}'' d\u00e9sactiv\u00e9e en raison de privil\u00e8ges insuffisants"},
            {"explorerMoveColumnShortDesc", "D\u00e9placer ''{0}''"},
            {"explorerDisabledMoveColumnShortDesc", "D\u00e9placement de ''{0}'' d\u00e9sactiv\u00e9 en raison de privil\u00e8ges insuffisants"},
            {"explorerCreateShortcutColumnShortDesc", "Cr\u00e9er le raccourci ''{0}''"},
            {"explorerDisabledCreateShortcutColumnShortDesc", "Cr\u00e9ation du raccourci ''{0}'' d\u00e9sactiv\u00e9e en raison de privil\u00e8ges insuffisants"},
            {"explorerPropertiesColumnShortDesc", "Propri\u00e9t\u00e9s de ''{0}''"},
            {"explorerDisabledPropertiesColumnShortDesc", "Propri\u00e9t\u00e9s de ''{0}'' d\u00e9sactiv\u00e9es en raison de privil\u00e8ges insuffisants"},
            {"privileges", "Privil\u00e8ges"},
            {"showPrivileges", "Afficher les privil\u00e8ges"},
            {"hidePrivileges", "Masquer les privil\u00e8ges"},
            {"usersRoles", "Utilisateurs/R\u00f4les"},
            {"privilegesTable", "Cette table affiche les utilisateurs/r\u00f4les en cours de l'objet et les privil\u00e8ges associ\u00e9s."},
            {"user", "Utilisateur"},
            {"users", "Utilisateurs"},
            {"role", "R\u00f4le"},
            {"roles", "R\u00f4les"},
            {"display", "Afficher"},
            {"removeEntry", "Enlever une entr\u00e9e"},
            {"list", "Liste"},
            {"read", "Lire"},
            {"addFolder", "Ajouter un dossier"},
            {"write", "Ecrire"},
            {"fullControl", "Contr\u00f4le total"},
            {"updateSubfolderPrivileges", "Mettre \u00e0 jour les privil\u00e8ges sur les sous-dossiers"},
            {"updateChildObjectPrivileges", "Mettre \u00e0 jour les privil\u00e8ges sur les objets enfant"},
            {"addUsersRoles", "Ajouter des utilisateurs/r\u00f4les"},
            {"addUsersRolesTitle", "Ajouter des utilisateurs/r\u00f4les \u00e0 {0} : ''{1}''"},
            {"addUsersRolesRootTitle", "Ajouter des utilisateurs/r\u00f4les au dossier"},
            {"addUsers", "Utilisateurs"},
            {"addRoles", "R\u00f4les"},
            {"addUsersRolesIntro", "S\u00e9lectionnez le type de privil\u00e8ge \u00e0 octroyer et les utilisateurs/r\u00f4les \u00e0 ajouter, puis cliquez sur Appliquer."},
            {"addUsersIntro", "S\u00e9lectionnez les utilisateurs \u00e0 ajouter en les d\u00e9pla\u00e7ant de la liste Disponibles vers la liste S\u00e9lectionn\u00e9s. Les utilisateurs dot\u00e9s de privil\u00e8ges n'apparaissent pas dans la liste Disponibles."},
            {"addRolesIntro", "S\u00e9lectionnez les r\u00f4les \u00e0 ajouter en les d\u00e9pla\u00e7ant de la liste Disponibles vers la liste S\u00e9lectionn\u00e9s. Les r\u00f4les dot\u00e9s de privil\u00e8ges n'apparaissent pas dans la liste Disponibles."},
            {"availableUsers", "Utilisateurs disponibles"},
            {"selectedUsers", "Utilisateurs s\u00e9lectionn\u00e9s"},
            {"availableRoles", "R\u00f4les disponibles"},
            {"selectedRoles", "R\u00f4les s\u00e9lectionn\u00e9s"},
            {"privilege", "Privil\u00e8ges"},
            {"usersRolesPrivilege", "Privil\u00e8ge"},
            {"usersRolesPrivilegeIntro", "S\u00e9lectionnez le privil\u00e8ge \u00e0 octroyer. Les privil\u00e8ges de niveau sup\u00e9rieur comprennent toujours les privil\u00e8ges de niveau inf\u00e9rieur. Par exemple, le privil\u00e8ge \"write\" contient toujours les privil\u00e8ges \"add folder\", \"read\" et \"list\"."},
            {"searchResults", "R\u00e9sultats de la recherche"},
            {"search", "Rechercher"},
            {"searchBy", "Rechercher par"},
            {"resultFormat", "R\u00e9sultats : {0} contenant ''{1}''"},
            {"resultFormat1", "R\u00e9sultats de la recherche : ''{0}''"},
            {"location", "Emplacement"},
            {"keywords", "Mots-cl\u00e9s"},
            {"createdBy", "Cr\u00e9\u00e9 par"},
            {"creationDate", "Date de cr\u00e9ation"},
            {"shortcutTargetType", "Type de cible de raccourci"},
            {"shortcutTarget", "Cible de raccourci"},
            {"shortcutTargetNull", "< N'existe pas >"},
            {"expSearchTableDesc", "Cette table affiche la liste des \u00e9l\u00e9ments qui satisfont aux crit\u00e8res de recherche"},
            {"saveAs", "Enregistrer sous"},
            {"saveAsTooltip", "Enregistrer sous : {0}"},
            {"saveAsIntro", "Indiquez le nom, la description, les mots-cl\u00e9s et l''emplacement de {0}."},
            {"save", "&Enregistrer"},
            {"saveDesc", "Enregistrer"},
            {"saveIn", "Enregistrer dans"},
            {"folder", "Dossier"},
            {"favoriteShortcut", "Ajouter un raccourci aux favoris"},
            {"savedSelectionShortcut", "Ajouter un raccourci vers les s\u00e9lections enregistr\u00e9es"},
            {"requiredField", "Indique un champ obligatoire."},
            {"enterName", "Entrez un nom."},
            {"renameFailedAlreadyExists", "Impossible de renommer {0} : un objet portant le nom indiqu\u00e9 existe d\u00e9j\u00e0. Indiquez un autre nom."},
            {"createFolderFailedAlreadyExists", "Impossible de cr\u00e9er {0} : un dossier ou un objet portant le nom indiqu\u00e9 existe d\u00e9j\u00e0. Indiquez un autre nom."},
            {"invalidName", "Le nom n'est pas valide."},
            {"invalidLocation", "L'emplacement n'est pas valide."},
            {"nameIllegal", "Un nom ne peut pas contenir les caract\u00e8res non autoris\u00e9s suivants (/, \\, *, ?, :, \", <, >, |)."},
            {"locationIllegal", "Un emplacement ne peut pas contenir les caract\u00e8res non autoris\u00e9s suivants (/, \\, *, ?, :, \", <, >, |)."},
            {"locationDoesNotExist", "L'emplacement n'existe pas. Entrez ou s\u00e9lectionnez un emplacement valide."},
            {"cannotOverrideName", "Un objet portant le nom indiqu\u00e9 existe d\u00e9j\u00e0 et ne peut pas \u00eatre \u00e9cras\u00e9. Indiquez un autre nom."},
            {"cannotOverrideOlapName", "Un objet en lecture seule OLAP portant le nom {0} existe d\u00e9j\u00e0 et ne peut pas \u00eatre \u00e9cras\u00e9. Indiquez un autre nom."},
            {"circularReference", "Impossible d''enregistrer le calcul sous le nom {0} car ce nom est utilis\u00e9 dans le calcul."},
            {"noMeasuresAvailable", "Impossible de cr\u00e9er ou de modifier le calcul, car l'interrogation ne contient aucun indicateur num\u00e9rique. Modifiez l'interrogation de fa\u00e7on \u00e0 ce qu'elle contienne des indicateurs num\u00e9riques."},
            {"ErrorDialog", "Bo\u00eete de dialogue d'erreur"},
            {"errorTitleText", "Une erreur d'application est survenue"},
            {"exceptionChain", "Cha\u00eene d'exceptions"},
            {"stackTrace", "Trace de la pile"},
            {"ErrorDialogPreview", "La cha\u00eene d''exception sera affich\u00e9e dans cette section."},
            {"rootDisplayName", "Catalogue BI Beans"},
            {"folderInfo", "Cliquez sur le dossier o\u00f9 vous souhaitez enregistrer la vue"},
            {"confirmation", "Confirmation"},
            {"saveConfirmFormat", "Voulez-vous enregistrer les modifications apport\u00e9es \u00e0 ''{0}'' ? "},
            {"saveOverwriteFormat", "''{0}'' existe d\u00e9j\u00e0. Voulez-vous le remplacer ? "},
            {":", ":"},
            {"null", "<NULL>"},
            {"PageItems", "El\u00e9ments de page"},
            {"InvalidPageItemsSelected", "La combinaison d'\u00e9l\u00e9ments de page s\u00e9lectionn\u00e9e n'existe pas. La combinaison la plus approchante va \u00eatre affich\u00e9e."},
            {"InvalidMove", "Op\u00e9ration de d\u00e9placement non autoris\u00e9e. L'op\u00e9ration a \u00e9t\u00e9 emp\u00each\u00e9e en raison de restrictions de source de donn\u00e9es."},
            {"InvalidSwap", "Op\u00e9ration de permutation non autoris\u00e9e. L'op\u00e9ration demand\u00e9e a \u00e9t\u00e9 emp\u00each\u00e9e en raison de restrictions de source de donn\u00e9es."},
            {"tools", "Outils"},
            {"none", "Aucun(e)"},
            {"hideTools", "Masquer les outils"},
            {"showTools", "Afficher les outils"},
            {"viewType", "Afficher"},
            {"viewTypeAdvanced", "Plus..."},
            {"crosstab", "Matrice"},
            {"table", "Table"},
            {"graph", "Graphique"},
            {"graphTypeDesc", "Type de graphique"},
            {"graphSubtypeDesc", "Sous-type de graphique"},
            {"rotate", "Mise en page"},
            {"rotateAdvanced", "Plus..."},
            {"move", "D\u00e9placer"},
            {"swap", "Echanger"},
            {"layoutActionDesc", "D\u00e9placer"},
            {"layoutSourceDesc", "Source"},
            {"layoutTargetDesc", "Cible"},
            {"graphTool", "Graphique"},
            {"graphToolAdvanced", "Plus..."},
            {"graphToolType", "Type"},
            {"format", "Format"},
            {"Number (99)", "99"},
            {"Currency ($99.99)", "$99.99"},
            {"Percent (99%)", "99%"},
            {"ColorPicker", "S\u00e9lecteur de couleur"},
            {"ApplyFontColor", "Ex\u00e9cuter - Appliquer la couleur de police"},
            {"ApplyBackgroundColor", "Ex\u00e9cuter - Appliquer la couleur d'arri\u00e8re-plan"},
            {"fm_NoColorSelected", "Aucune couleur s\u00e9lectionn\u00e9e"},
            {"NewConditionalFormat", "Cr\u00e9er un format conditionnel"},
            {"stoplight", "Feux tricolores"},
            {"fm_stoplightTips", "Une plage acceptable se situe entre les valeurs acceptables et pr\u00e9f\u00e9rables."},
            {"fm_stoplightChoice", "Format"},
            {"fm_SelectedCells", "Cellules s\u00e9lectionn\u00e9es"},
            {"fm_EntireCrosstab", "Toutes les cellules de donn\u00e9es"},
            {"fm_separator", "-----------------------"},
            {"fm_SelectedColumns", "Points de donn\u00e9es s\u00e9lectionn\u00e9s"},
            {"fm_EntireTable", "Tous les points de donn\u00e9es"},
            {"fm_BadThreshold", "Inacceptable"},
            {"fm_WarningThreshold", "Acceptable"},
            {"fm_GoodThreshold", "Pr\u00e9f\u00e9rable"},
            {"fm_BadDesc", "Inacceptable - Rouge"},
            {"fm_WarningDesc", "Inacceptable - Jaune"},
            {"fm_GoodDesc", "Pr\u00e9f\u00e9rable - Vert"},
            {"Page 2", "Page 2"},
            {"Page 3", "Page 3"},
            {"Page 4", "Page 4"},
            {"Folder", "Dossier"},
            {"Presentation", "Pr\u00e9sentation"},
            {"Crosstab_Title", "Nom"},
            {"Graph_Title", "Nom et type de graphique"},
            {"Crosstab_Description", "Indiquez le nom de la nouvelle matrice"},
            {"Graph_Description", "Indiquez le nom du nouveau graphique et s\u00e9lectionnez un type de graphique"},
            {"QueryCustomizerContext Error", "Aucun QueryCustomizerContext ne peut \u00eatre cr\u00e9\u00e9."},
            {"DataviewCustomizerContext Error", "Aucun DataviewPageContext ne peut \u00eatre cr\u00e9\u00e9."},
            {"UnSupport Type Error", "Type de vue des donn\u00e9es non pris en charge. PresentationBuilder prend uniquement en charge ThinGraph et ThinCrosstab"},
            {"DefaultPresentationBuilderTitle", "Modifier : {0}"},
            {"DefaultPresentationBuilderNullTitle", "Modifier la pr\u00e9sentation"},
            {"VIEW_OPTION_FOLDER", "Dossier"},
            {"VIEW_OPTION_FOLDERDESC", "S\u00e9lectionner un dossier"},
            {"VIEW_OPTION_SAVE_IN", "Enregistrer dans"},
            {"ERR_VIEWOPTION_NULL_STRING", "Entrez un nom"},
            {"ERR_VIEWOPTION_INVALIDNAME", "Le nom n'est pas valide"},
            {"ERR_VIEWOPTION_FOLDER_NOTEXIST", "L'emplacement n'existe pas. Entrez ou s\u00e9lectionnez un emplacement valide."},

            // single label format
            {"r_above", "Au-dessus de {0}"},
            {"r_below", "En dessous de {0}"},
            {"r_right", "A droite de {0}"},
            {"r_left", "A gauche de {0}"},
            {"r_with", "Avec {0}"},
            // 2-dimension format
            {"r_above_d", "Au-dessus de {0} ({1},...)"},
            {"r_below_d", "En dessous de {0} ({1},...)"},
            {"r_right_d", "A droite de {0} ({1},...)"},
            {"r_left_d", "A gauche de {0} ({1},...)"},
            {"r_with_d", "Avec {0} ({1},...)"},
            // dimension format
            {"r_dim", "{0}"},
            {"r_dim_d", "{0} ({1},...)"},

            {"colEdge", "Colonnes"},
            {"rowEdge", "Lignes"},
            {"pageEdge", "El\u00e9ments de page"},
            {"hiddenEdge", "Masqu\u00e9"},
            {"seriesEdge", "S\u00e9rie"},
            {"groupsEdge", "Groupes"},
            {"with_colEdge", "Avec les colonnes"},
            {"to_colEdge", "Vers les colonnes"},
            {"with_rowEdge", "Avec les lignes"},
            {"to_rowEdge", "Vers les lignes"},
            {"with_pageEdge", "Avec les \u00e9l\u00e9ments de page"},
            {"to_pageEdge", "Vers les \u00e9l\u00e9ments de page"},
            {"with_hiddenEdge", "Avec les \u00e9l\u00e9ments masqu\u00e9s"},
            {"to_hiddenEdge", "Vers les \u00e9l\u00e9ments masqu\u00e9s"},
            {"with_seriesEdge", "Avec les s\u00e9ries"},
            {"to_seriesEdge", "Vers les s\u00e9ries"},
            {"with_groupsEdge", "Avec les groupes"},
            {"to_groupsEdge", "Vers les groupes"},
            {"gc_showPageItems", "Afficher les \u00e9l\u00e9ments de page"},
            {"ct_showPageItems", "Afficher les \u00e9l\u00e9ments de page"},
            {"toolLayout", "{MOVE}{PRODUCT}{TO ROWS}"},
            {"TIP_AREA_VERT_ABS", "Chaque aire constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_VERT_ABS_SPLIT2Y", "Chaque aire constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_VERT_PERCENT", "Chaque aire constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_VERT_STACK", "Chaque aire constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_VERT_STACK_SPLIT2Y", "Chaque aire constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_BAR_VERT_CLUST", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'un cluster de barres (une de chaque couleur)."},
            {"TIP_BAR_VERT_CLUST2Y", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'un cluster de barres (une de chaque couleur)."},
            {"TIP_BAR_VERT_CLUST_SPLIT2Y", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'un cluster de barres (une de chaque couleur)."},
            {"TIP_BAR_VERT_PERCENT", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une pile de barres (une de chaque couleur)."},
            {"TIP_BAR_VERT_STACK", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une pile de barres (une de chaque couleur)."},
            {"TIP_BAR_VERT_STACK2Y", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une pile de barres (une de chaque couleur)."},
            {"TIP_BAR_VERT_STACK_SPLIT2Y", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une pile de barres (une de chaque couleur)."},
            {"TIP_LINE_VERT_ABS", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_LINE_VERT_ABS_2Y", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_LINE_VERT_ABS_SPLIT2Y", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_LINE_VERT_PERCENT", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_LINE_VERT_STACK", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_LINE_VERT_STACK_2Y", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_LINE_VERT_STACK_SPLIT2Y", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_HORIZ_ABS", "Chaque zone constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_HORIZ_ABS_SPLIT2Y", "Chaque zone constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_HORIZ_PERCENT", "Chaque zone constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_HORIZ_STACK", "Chaque zone constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_AREA_HORIZ_STACK_SPLIT2Y", "Chaque zone constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_BAR_HORIZ_CLUST", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'un cluster de barres (une de chaque couleur)."},
            {"TIP_BAR_HORIZ_CLUST_2Y", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'un cluster de barres (une de chaque couleur)."},
            {"TIP_BAR_HORIZ_CLUST_SPLIT2Y", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'un cluster de barres (une de chaque couleur)."},
            {"TIP_BAR_HORIZ_PERCENT", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une pile de barres (une de chaque couleur)."},
            {"TIP_BAR_HORIZ_STACK", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une pile de barres (une de chaque couleur)."},
            {"TIP_BAR_HORIZ_STACK_2Y", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une pile de barres (une de chaque couleur)."},
            {"TIP_BAR_HORIZ_STACK_SPLIT2Y", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une pile de barres (une de chaque couleur)."},
            {"TIP_LINE_HORIZ_ABS", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_LINE_HORIZ_ABS_2Y", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, un pour chaque s\u00e9rie."},
            {"TIP_LINE_HORIZ_ABS_SPLIT2Y", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, un pour chaque s\u00e9rie."},
            {"TIP_LINE_HORIZ_PERCENT", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, un pour chaque s\u00e9rie."},
            {"TIP_LINE_HORIZ_STACK", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, un pour chaque s\u00e9rie."},
            {"TIP_LINE_HORIZ_STACK_2Y", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, un pour chaque s\u00e9rie."},
            {"TIP_LINE_HORIZ_STACK_SPLIT2Y", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s horizontalement, un pour chaque s\u00e9rie."},
            {"TIP_PIE", "Chaque secteur constitue une s\u00e9rie. Le graphique sectoriel est un groupe."},
            {"TIP_PIE_MULTI", "Des secteurs d'une m\u00eame couleur forment une s\u00e9rie. Chaque graphique sectoriel est un groupe."},
            {"TIP_PIE_BAR", "Chaque secteur constitue une s\u00e9rie, et la pile de barres affiche des d\u00e9tails sur une s\u00e9rie. Chaque barre de la pile est un groupe. "},
            {"TIP_RING", "Chaque secteur constitue une s\u00e9rie. L'anneau est un groupe."},
            {"TIP_RING_MULTI", "Les secteurs d'une m\u00eame couleur forment une s\u00e9rie. Chaque anneau est un groupe."},
            {"TIP_RING_BAR", "Chaque secteur est une s\u00e9rie, et la pile de barres affiche des d\u00e9tails sur une s\u00e9rie. Chaque barre de la pile est un groupe. "},
            {"TIP_POLAR", "Les points de la m\u00eame couleur forment une s\u00e9rie."},
            {"TIP_RADAR_LINE", "Chaque ligne constitue une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s sur un rayon, un pour chaque s\u00e9rie."},
            {"TIP_SCATTER", "Les points de la m\u00eame couleur forment une s\u00e9rie."},
            {"TIP_SCATTER_2Y", "Les points de la m\u00eame couleur forment une s\u00e9rie."},
            {"TIP_BUBBLE", "Les bulles de la m\u00eame couleur forment une s\u00e9rie. "},
            {"TIP_BUBBLE_2Y", "Les bulles de la m\u00eame couleur forment une s\u00e9rie. "},
            {"TIP_STOCK_HILO_CLOSE", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs de valeurs maximale, minimale et de cl\u00f4ture."},
            {"TIP_STOCK_HILO_CLOSE_VOLUME", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs de valeurs maximale, minimale et de cl\u00f4ture, ainsi que le volume des transactions."},
            {"TIP_STOCK_OPEN_HILO_CLOSE", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs de valeurs d'ouverture, maximale, minimale et de cl\u00f4ture."},
            {"TIP_STOCK_OPEN_HILO_CLOSE_VOLUME", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs de valeurs d'ouverture, maximale, minimale et de cl\u00f4ture, ainsi que le volume des transactions."},
            {"TIP_STOCK_VOLUME", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs de valeurs d'ouverture, maximale, minimale et de cl\u00f4ture, ainsi que le volume des transactions."},
            {"TIP_STOCK_CANDLE", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs de valeurs maximale et minimale."},
            {"TIP_STOCK_CANDLE_VOLUME", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs des valeurs maximale et minimale, ainsi que le volume des transactions."},
            {"TIP_STOCK_OHLC_CANDLE", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs des valeurs d'ouverture, maximale, minimale et de cl\u00f4ture."},
            {"TIP_STOCK_OHLC_CANDLE_VOLUME", "Les actions font partie d'une s\u00e9rie. L'heure fait partie d'un groupe. Sp\u00e9cifiez les indicateurs des valeurs d'ouverture, maximale, minimale et de cl\u00f4ture, ainsi que le volume des transactions."},
            {"TIP_THREED_BAR", "Les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une ligne de barres (une de chaque couleur)."},
            {"TIP_THREED_CUBE", "Les cubes d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est constitu\u00e9 d'une ligne de cubes (un de chaque couleur)."},
            {"TIP_THREED_AREA_SERIES", "Chaque aire forme une s\u00e9rie. Un groupe est constitu\u00e9 des valeurs align\u00e9es de chaque couleur."},
            {"TIP_THREED_RIBBON_SERIES", "Chaque ruban forme une s\u00e9rie. Un groupe est constitu\u00e9 des valeurs align\u00e9es de chaque couleur."},
            {"TIP_THREED_SURFACE", "Les valeurs align\u00e9es avec les libell\u00e9s le long du bord gauche forment une s\u00e9rie. Les valeurs align\u00e9es avec les libell\u00e9s le long du bord droit forment des groupes."},
            {"TIP_COMBO", "Les zones, les lignes ou les barres d'une m\u00eame couleur forment une s\u00e9rie. Un groupe est un ensemble de points align\u00e9s verticalement, correspondant chacun \u00e0 une s\u00e9rie."},
            {"TIP_PARETO", "Toutes les barres forment une s\u00e9rie. Chaque barre appartient \u00e0 un groupe diff\u00e9rent."},

            {"r_angle", "Angle"},
            {"r_distance", "Distance"},
            {"r_xaxis", "Axe X"},
            {"r_yaxis", "Axe Y"},
            {"r_size", "Taille"},
            {"r_labels", "Libell\u00e9s"},

            {"r_open", "Ouvrir"},
            {"r_close", "Fermer"},
            {"r_high", "Maximum"},
            {"r_low", "Minimum"},
            {"r_volume", "Volume"},

            /** Sort Tool Strings */
            {"sortOrder", "Trier {REGION} en fonction de {PROFIT} pour {2001} par ordre {ASCENDING}"},
            {"sortOrderNoQDR", "Trier {REGION} en fonction de {PROFIT} par ordre {ASCENDING}"},
            {"sort", "Trier"},
            {"sortAdvanced", "Plus..."},
            {"order", "Ordre"},
            {"sampleDim", "Dimension 1"},
            {"sortDimension", "Dimension de tri"},
            {"sortType", "Type de tri"},
            {"sortQualifier", "Qualificatif de tri"},
            {"sortDirection", "Direction de tri"},
            {"dateTime", "Date/Heure"},
            {"hierarchy", "Hi\u00e9rarchie"},
            {"ascending", "Croissant"},
            {"descending", "D\u00e9croissant"},
            {"AtoZ", "A \u00e0 Z"},
            {"ZtoA", "Z \u00e0 A"},
            {"timeAsc", "Du premier au dernier"},
            {"timeDesc", "Du dernier au premier"},

            /** Favorites Tool Strings */
            {"favorites", "Favoris"},
            {"favoritesDimension", "Dimension"},
            {"favoritesFavorite", "Favori"},
            {"favoritesAdvanced", "Plus..."},
            {"favoritesAction", "Action "},
            {"favoritesSelect", "Remplacer par"},
            {"favoritesAdd", "Ajouter"},
            {"favoritesKeep", "Conserver"},
            {"favoritesRemove", "Enlever"},
            {"favoritesHierarchyInvalid", "Impossible d'ajouter, de conserver ou d'enlever des favoris avec une hi\u00e9rarchie diff\u00e9rente de celle de la s\u00e9lection en cours."},
            {"noFavorites", "Aucun favori pour {0}"},

            /** Saved Selection Tool Strings */
            {"savedSelections", "S\u00e9lections enregistr\u00e9es"},
            {"savedSelectionsDimension", "Dimension"},
            {"savedSelectionsSavedSelection", "S\u00e9lection enregistr\u00e9e"},
            {"savedSelectionsAdvanced", "Plus..."},
            {"savedSelectionsAction", "Action "},
            {"savedSelectionsSelect", "Remplacer par"},
            {"savedSelectionsAdd", "Ajouter"},
            {"savedSelectionsKeep", "Conserver"},
            {"savedSelectionsRemove", "Enlever"},
            {"savedSelectionsHierarchyInvalid", "Impossible d'ajouter, de conserver ou d'enlever des s\u00e9lections enregistr\u00e9es avec une hi\u00e9rarchie diff\u00e9rente de celle de la s\u00e9lection en cours."},
            {"noSavedSelections", "Aucune s\u00e9lection enregistr\u00e9e pour {0}"},

            /** Export Tool Strings */
            {"export", "Exporter"},
            {"exportOptions", "Options d'export"},
            {"exportIntro", "S\u00e9lectionnez des options ci-dessous, puis cliquez sur Appliquer pour proc\u00e9der \u00e0 l'export."},
            {"optionsPageItems", "El\u00e9ments de page"},
            {"exportGeneral", "G\u00e9n\u00e9ral"},
            {"exportGeneralDesc", "Indiquez le mode d'export des donn\u00e9es."},
            {"exportFileFormat", "Format de fichier"},
            {"excelHTMLFormat", "Microsoft Excel HTML (*.htm)"},
            {"tabFormat", "Texte tabul\u00e9 (*.txt)"},
            {"csvFormat", "Valeurs s\u00e9par\u00e9es par des virgules (*.csv)"},
            {"exportSheets", "Feuilles"},
            {"multiSheet", "Feuille diff\u00e9rente pour chaque combinaison"},
            {"singleSheet", "Feuille unique contenant toutes les combinaisons"},
            {"exportRowBanding", "Exporter les lignes par bandes de couleurs diff\u00e9rentes"},

            {"exportPageItemsDesc31", "S\u00e9lectionnez les combinaisons d''\u00e9l\u00e9ments de page \u00e0 exporter pour {0}."},
            {"printPageItemsDesc31", "S\u00e9lectionnez les combinaisons d''\u00e9l\u00e9ments de page \u00e0 imprimer pour {0}."},
            {"prtExp_currentPage31", "S\u00e9lections d'\u00e9l\u00e9ments de page en cours."},
            {"prtExp_selectedPages31", "Combinaisons d'\u00e9l\u00e9ments de page sp\u00e9cifi\u00e9es."},

            {"exportPageItemsDesc", "S\u00e9lectionnez les combinaisons d'\u00e9l\u00e9ments de page \u00e0 inclure dans l'export."},
            {"printPageItemsDesc", "S\u00e9lectionnez les combinaisons d'\u00e9l\u00e9ments de page \u00e0 imprimer."},
            {"prtExp_currentPage", "S\u00e9lections en cours pour {0}"},
            {"prtExp_selectedPages", "Toutes les combinaisons des membres s\u00e9lectionn\u00e9s pour {0}"},
            {"prtExp_allPages31", "Toutes les combinaisons {0} d''\u00e9l\u00e9ments de page."},
            {"prtExp_allPages", "Toutes les combinaisons {0} de {1}"},
            {"comma", ", "},
            {"and", " et "},

            /** Print Tool Strings */
            {"print", "Imprimer"},
            {"printOptions", "Options d'impression"},
            {"printIntro", "S\u00e9lectionnez des options sur cette page et cliquez sur Appliquer pour afficher une version imprimable de cette vue. Utilisez la fonction d'impression du navigateur pour imprimer la page."},
            {"printPaper", "Papier"},
            {"orientationTip", "Ces param\u00e8tres serviront \u00e0 formater la page \u00e0 imprimer. Pour des r\u00e9sultats optimaux, assurez-vous que ces valeurs correspondent \u00e0 la configuration de votre imprimante."},
            {"paperSize", "Format de papier"},
            {"paperSize0", "Letter ({0}mm x {1}mm)"},
            {"paperSize1", "Legal ({0}mm x {1}mm)"},
            {"paperSize2", "A4 ({0}mm x {1}mm)"},
            {"orientation", "Orientation"},
            {"portrait", "Portrait"},
            {"landscape", "Paysage"},
            {"printGeneral", "G\u00e9n\u00e9ral"},
            {"rows", "Nombre de lignes par page"},
            {"columns", "Nombre de colonnes par page"},

            {"ROTATE_INVALID_LAYER_PARAM", "L'op\u00e9ration de rotation a re\u00e7u un param\u00e8tre de couche cible incorrect. Couche 0 utilis\u00e9e par d\u00e9faut"},
            {"TITLE_TEXT_NULL", "Echec de la d\u00e9finition du titre. Le champ Titre ne peut pas \u00eatre NULL."},
            {"noData", "Aucune donn\u00e9e disponible"},
            {"DEFAULT_CROSSTAB_SUMMARY_FORMAT", "Matrice avec {0} sur le bord de la colonne et {1} sur le bord de la ligne"},
            {"DEFAULT_TABLE_SUMMARY_FORMAT", "Table contenant les colonnes suivantes : {0}"},
            {"noDataOnEdge", "aucune donn\u00e9e"},

            {"DrillToDetail", "Analyse vers d\u00e9tail"},
            {"DrillExpand", "D\u00e9velopper l'analyse"},
            {"DrillCollapse", "R\u00e9duire l'analyse"},
            {"DrillOptionsTitle", "Analyse"},
            {"DrillOptionsIntro", "Indiquez un type d'analyse et un emplacement, puis cliquez sur Appliquer"},
            {"DrillOptionsFrom", "De"},
            {"DrillOptionsTo", "A"},
            {"DrillOptionsType", "Type"},
            {"DrillOptionsHierarchy", "Hi\u00e9rarchie"},
            {"DrillOptionsLocation", "Emplacement"},
            {"DrillOptionsToLink", "Analyse vers le lien"},
            {"DrillOptionsToRelated", "El\u00e9ment li\u00e9"},
            {"DrillOptionsToHierarchy", "Haut/Bas"},
            {"AllHierarchies", "Toutes les hi\u00e9rarchies"},
            {"DrillItemCollapse", "R\u00e9duire"},
            {"DrillToRelated", "Analyse vers l'\u00e9l\u00e9ment li\u00e9"},
            {"DrillToLink", "Analyse vers le lien"},
            {"Up", "Vers le haut"},
            {"Down", "Vers le bas"},
            {"Right", "Droite"},
            {"Left", "Gauche"},

            /** Navbar strings */
            {"Navigate Up", "Naviguer vers le haut"},
            {"Navigate Up Disabled", "Naviguer vers le haut - D\u00e9sactiv\u00e9"},
            {"Navigate Down", "Naviguer vers le bas"},
            {"Navigate Down Disabled", "Naviguer vers le bas - D\u00e9sactiv\u00e9"},
            {"Navigate Right", "Naviguer vers la droite"},
            {"Navigate Right Disabled", "Naviguer vers la droite - D\u00e9sactiv\u00e9"},
            {"Navigate Left", "Naviguer vers la gauche"},
            {"Navigate Left Disabled", "Naviguer vers la gauche - D\u00e9sactiv\u00e9"},
            {"ColumnNavOptions", "Options de navigation des colonnes"},
            {"RowNavOptions", "Options de navigation des lignes"},
            {"NAVBAR_ROWCOL_STATUS_FORMAT", "Lignes {0}-{1} de {2}, Colonnes {3}-{4} de {5}"},
            {"NAVBAR_ROW_STATUS_FORMAT", "Lignes {0}-{1} de {2}"},
            {"NAVBAR_COL_STATUS_FORMAT", "Colonnes {0}-{1} de {2}"},
            {"NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT", "Lignes {0}-{1}, colonnes {2}-{3}"},
            {"NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT", "Lignes {0}-{1}, colonnes {2}-{3} de {4}"},
            {"NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT", "Lignes {0}-{1} de {2}, colonnes {3}-{4}"},
            {"NAVBAR_ROW_INCFETCH_STATUS_FORMAT", "Lignes {0}-{1}"},
            {"NAVBAR_COL_INCFETCH_STATUS_FORMAT", "Colonnes {0}-{1}"},
            {"NAVBAR_ROWS_FORMAT", "{0} Lignes"},
            {"NAVBAR_1ROW", "1 ligne"},
            {"NAVBAR_COLUMNS_FORMAT", "{0} colonnes"},
            {"NAVBAR_1COL", "1 colonne"},
            {"NAVBAR_LEVEL_LAST", "{0} est le dernier {1}"},
            {"NAVBAR_LEVEL_FIRST", "{0} est le premier {1}"},
            {"NAVBAR_LEVEL_LAST_GENERIC", "Le dernier {0} a \u00e9t\u00e9 affich\u00e9"},
            {"NAVBAR_LEVEL_FIRST_GENERIC", "Le premier {0} a \u00e9t\u00e9 affich\u00e9"},
            {"NAVBAR_ROW_FIRST", "La premi\u00e8re ligne est affich\u00e9e"},
            {"NAVBAR_ROW_LAST", "La derni\u00e8re ligne est affich\u00e9e"},
            {"NAVBAR_COLUMN_FIRST", "La premi\u00e8re colonne est affich\u00e9e"},
            {"NAVBAR_COLUMN_LAST", "La derni\u00e8re colonne est affich\u00e9e"},
            {"NAVBAR_LEVEL_ONLY", "{0} est le seul {1}"},

            {"more", "Plus..."},
            {"separator", "--------------------"},

            /** Find Members components */
            {"findMemberTitle", "Rechercher et s\u00e9lectionner une liste de valeurs"},
            {"select", "S\u00e9le&ctionner"},
            {"cancel", "Annu&ler"},
            {"member", "Membre"},
            {"findFormat", "Rechercher et s\u00e9lectionner : {0}"},
            {"findIntroText", "Pour rechercher un \u00e9l\u00e9ment, entrez un mot dans le champ de recherche, puis cliquez sur le bouton 'Ex\u00e9cuter'. Pour afficher une liste de tous les \u00e9l\u00e9ments, effacez le texte de la zone de recherche, puis cliquez sur le bouton 'Ex\u00e9cuter'."},
            {"results", "R\u00e9sultats"},
            {"findMemberTableDesc", "Cette table affiche la liste des membres de dimension qui r\u00e9pondent \u00e0 vos crit\u00e8res de recherche"},

            /** QueryBuilder strings */
            {"queryBuilder", "Query Builder"},
            {"editQuery", "Modifier l'interrogation"},
            {"finish", "Fin"},
            {"qbCancel", "Annuler"},
            {"qbOK", "OK"},
            {"selectItems", "Commencer par"},
            {"root", "Racine"},
            {"selectItemsDescription", "S\u00e9lectionnez les \u00e9l\u00e9ments par lesquels commencer en les d\u00e9pla\u00e7ant de la liste des \u00e9l\u00e9ments disponibles vers celle des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s. Vous pourrez affiner ces s\u00e9lections ult\u00e9rieurement."},
            {"available", "Disponible"},
            {"selected", "S\u00e9lectionn\u00e9"},
            {"availableItems", "El\u00e9ments disponibles"},
            {"selectedItems", "El\u00e9ments s\u00e9lectionn\u00e9s"},
            {"add", "Ajouter"},
            {"addAll", "Ajouter tout"},
            {"remove", "Enlever"},
            {"removeAll", "Tout enlever"},
            {"noItemsAvailable", "Aucun \u00e9l\u00e9ment trouv\u00e9."},
            {"noItemsSelected", "Aucun \u00e9l\u00e9ment s\u00e9lectionn\u00e9. S\u00e9lectionnez des \u00e9l\u00e9ments dans la liste des \u00e9l\u00e9ments disponibles et ajoutez-les \u00e0 la liste des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s afin de les inclure dans l'interrogation."},
            {"item", "El\u00e9ment"},
            {"find", "Rechercher"},
            {"showSelectItemsSearch", "Afficher la recherche"},
            {"hideSelectItemsSearch", "Masquer la recherche"},
            {"searchFull", "Rechercher dans l'int\u00e9gralit\u00e9 de la dimension"},
            {"searchFocused", "Rechercher les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s"},
            {"searchDimension", "Rechercher dans la dimension"},
            {"searchText", "Rechercher dans le texte"},
            {"previousNFormat", "{0}/{1} : {2}-{3} pr\u00e9c\u00e9dents sur {4}"},
            {"nextNFormat", "{0}/{1} : {2}-{3} suivants sur {4}"},
            {"previousDisabled", "Pr\u00e9c\u00e9dent"},
            {"nextDisabled", "Suivant"},
            {"children", "Enfants"},
            {"path", "Chemin"},
            {"autoUpdateDimensions", "Ajouter/supprimer automatiquement des dimensions"},
            {"returnToHierarchy", "Visualiser la hi\u00e9rarchie"},
            {"savedSelections", "S\u00e9lections enregistr\u00e9es"},
            {"refineindTooltip", "Indicateur d'affinement de la s\u00e9lection"},
            {"refineindLegend", "Indique que les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s ont \u00e9t\u00e9 affin\u00e9s"},
            {"incompatibleTooltip", "Indicateur d'incompatibilit\u00e9"},
            {"incompatibleLegend", "Indique l'incompatibilit\u00e9 avec les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s"},
            {"viewInHierarchy", "Vue dans la hi\u00e9rarchie"},
            {"tableSelectionSummary", "S\u00e9lectionner"},

            {"layout", "Mise en page"},
            {"layoutCrosstabDescription", "Indiquez o\u00f9 les \u00e9l\u00e9ments doivent appara\u00eetre dans la matrice, \u00e0 l'aide de l'outil Mise en page ou en cliquant sur les fl\u00e8ches dans la pr\u00e9sentation \u00e9chantillon. "},

            {"columnPivot", "D\u00e9placer {0} vers colonne"},
            {"rowPivot", "D\u00e9placer {0} vers ligne"},
            {"pagePivot", "D\u00e9placer {0} vers les \u00e9l\u00e9ments de page"},
            {"upPivot", "D\u00e9placer {0} au-dessus de {1}"},
            {"downPivot", "D\u00e9placer {0} au-dessous de {1}"},
            {"leftPivot", "D\u00e9placer {0} \u00e0 la gauche de {1}"},
            {"rightPivot", "D\u00e9placer {0} \u00e0 la droite de {1}"},
            {"upSeries", "D\u00e9placer {0} vers la s\u00e9rie"},
            {"downSeries", "D\u00e9placer {0} vers la s\u00e9rie"},
            {"upGroups", "D\u00e9placer {0} vers les groupes"},
            {"downGroups", "D\u00e9placer {0} vers les groupes"},
            {"hidePivot", "Masquer {0}"},

            {"hiddenEdge", "El\u00e9ments masqu\u00e9s"},
            {"hiddenTip", "Les \u00e9l\u00e9ments masqu\u00e9s n'apparaissent pas dans votre matrice, mais ils ont une incidence sur les donn\u00e9es affich\u00e9es."},
            {"gc_hiddenTip", "Les \u00e9l\u00e9ments masqu\u00e9s n'apparaissent pas dans votre graphique, mais ils ont une incidence sur les donn\u00e9es affich\u00e9es."},
            {"tb_hiddenTip", "Les \u00e9l\u00e9ments masqu\u00e9s n'apparaissent pas dans votre tableau, mais ils ont une incidence sur les donn\u00e9es affich\u00e9es."},
            {"noItemsInHidden", "(Aucun \u00e9l\u00e9ment masqu\u00e9.)"},
            {"noItemsInPage", "(Aucun \u00e9l\u00e9ment dans la page.)"},
            {"noItemsInColumn", "(Aucun \u00e9l\u00e9ment dans la colonne.)"},
            {"noItemsInRow", "(Aucun \u00e9l\u00e9ment sur la ligne.)"},
            {"noItemsInSeries", "(Aucun \u00e9l\u00e9ment dans la s\u00e9rie.)"},
            {"noItemsInGroup", "(Aucun \u00e9l\u00e9ment dans les groupes.)"},

            {"refineSelections", "Affiner les s\u00e9lections"},
            {"refineSelectionsDescription", "Affinez les s\u00e9lections des \u00e9l\u00e9ments pour l'interrogation, en cr\u00e9ant ou en mettant \u00e0 jour les \u00e9tapes de chaque dimension. Toutes les \u00e9tapes s\u00e9lectionn\u00e9es seront effectu\u00e9es dans l'ordre indiqu\u00e9 afin de d\u00e9terminer les \u00e9l\u00e9ments inclus dans les r\u00e9sultats de l'interrogation."},
            {"editStepsIntro", "Cr\u00e9ez et mettez \u00e0 jour les \u00e9tapes afin de choisir les membres de la dimension ''{0}''."},
            {"createStep", "Cr\u00e9er une \u00e9tape"},
            {"createStepTooltip", "Cr\u00e9er une \u00e9tape : {0}"},
            {"preview", "Pr\u00e9visualiser"},
            {"previewTitle", "Pr\u00e9visualiser ''{0}''"},
            {"previewProcess", "{0}: {1}"},
            {"previewName", "Membres"},
            {"previewCaption", "Les \u00e9tapes indiqu\u00e9es entra\u00eenent la s\u00e9lection des membres de dimension suivants."},
            {"previewNoMembers", "Aucun membre de dimension s\u00e9lectionn\u00e9."},
            {"previewNATitle", "Aper\u00e7u non disponible."},
            {"previewNADesc", "Impossible de pr\u00e9visualiser les membres s\u00e9lectionn\u00e9s de ''{0}''. La dimension ''{0}'' d\u00e9pend d''autres dimensions."},
            {"previewTooltip", "Pr\u00e9visualiser : {0}"},
            {"addSavedSelection", "Ajouter une s\u00e9lection enregistr\u00e9e"},
            {"addSavedSelectionTooltip", "Ajouter la s\u00e9lection enregistr\u00e9e : {0}"},
            {"include", "Inclure"},
            {"step", "Etape"},
            {"edit", "Modifier"},
            {"moveUp", "D\u00e9placer vers le haut"},
            {"moveDown", "D\u00e9placer vers le bas"},
            {"checkSteps", "S\u00e9lectionnez les \u00e9tapes \u00e0 inclure dans l'interrogation"},

            {"selectMeasures", "S\u00e9lectionner {0}"},
            {"hiddenTitleFormat", "{0} ({1})"},
            {"hidden", "masqu\u00e9"},

            {"hiddenDimensionTip", "Les \u00e9l\u00e9ments masqu\u00e9s n'apparaissent pas dans votre interrogation, mais ils ont une incidence sur les donn\u00e9es affich\u00e9es. Les donn\u00e9es sont affich\u00e9es pour un seul membre de la dimension masqu\u00e9e. Si plusieurs \u00e9l\u00e9ments sont s\u00e9lectionn\u00e9s, les donn\u00e9es sont affich\u00e9es pour le premier \u00e9l\u00e9ment uniquement."},

            {"unrelatedDimensionsErrorDescription", "Vous ne pouvez pas cr\u00e9er une interrogation avec les s\u00e9lections en cours."},
            {"unrelatedDimensionError1", "Aucun {0} de la liste des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s n''est dimensionn\u00e9 par :"},
            {"unrelatedDimensionError2", "La dimension r\u00e9pertori\u00e9e sera automatiquement enlev\u00e9e."},
            {"unrelatedDimensionsError2", "Les dimensions r\u00e9pertori\u00e9es seront automatiquement enlev\u00e9es."},
            {"noJoinPathError", "L''\u00e9l\u00e9ment {0} s\u00e9lectionn\u00e9 dans l''interrogation pr\u00e9sente une dimensionnalit\u00e9 incompatible. Ajoutez ou enlevez {0} avant de continuer."},
            {"incompatibleDimensionality", "L''\u00e9l\u00e9ment {0} s\u00e9lectionn\u00e9 pr\u00e9sente une dimensionnalit\u00e9 incompatible."},

            {"emptySelectionsErrorDescription", "Vous ne pouvez par cr\u00e9er une interrogation avec les s\u00e9lections en cours."},
            {"emptySelectionError1", "Vous n'avez effectu\u00e9 aucune s\u00e9lection pour la dimension suivante :"},
            {"emptySelectionsError1", "Vous n'avez effectu\u00e9 aucune s\u00e9lection pour les dimensions suivantes :"},
            {"emptySelectionError2", "Cliquez sur OK pour accepter les s\u00e9lections par d\u00e9faut pour cette dimension."},
            {"emptySelectionsError2", "Cliquez sur OK pour accepter les s\u00e9lections par d\u00e9faut pour ces dimensions."},
            {"emptySelectionsMeasureError", "L''interrogation ne contient aucun {0}. S\u00e9lectionnez au moins un {1}."},

            {"disabledStepsError", "Les \u00e9tapes suivantes ont \u00e9t\u00e9 d\u00e9sactiv\u00e9es :"},
            {"disabledStepLinkText", "{0} - Etape {1} :"},

            {"disabledStepLinkLevel", "Niveau non valide"},
            {"disabledStepLevelMessage", "D\u00e9sactiv\u00e9 : les niveaux correspondant \u00e0 cette \u00e9tape ne font pas partie de la hi\u00e9rarchie s\u00e9lectionn\u00e9e."},

            {"disabledStepLinkDepDims", "Mise en page non valide"},
            {"disabledStepDepDimsMessage", "D\u00e9sactiv\u00e9 : cette \u00e9tape d\u00e9pend de dimensions dont l'emplacement dans la mise en page en cours la rend non valide."},

            {"disabledStepLinkCalcHier", "Hi\u00e9rarchie non valide dans {0}"},
            {"disabledStepCalcHierMessage", "D\u00e9sactiv\u00e9 : cette \u00e9tape contient un {0} faisant r\u00e9f\u00e9rence \u00e0 une hi\u00e9rarchie non s\u00e9lectionn\u00e9e actuellement dans l''interrogation."},

            {"saveOptions", "Options"},
            {"saveSteps", "Enregistrer les \u00e9tapes"},
            {"saveMembers", "Enregistrer les membres"},

            // Wizard for CREATE STEP.
            {"createStepTitle", "Cr\u00e9er l''\u00e9tape ''{0}'' : Type"},
            {"createStepDescription", "S\u00e9lectionnez le type d'\u00e9tape \u00e0 cr\u00e9er."},
            {"createStepTip", "Choisissez le type d'\u00e9tape avec un exemple le plus proche possible de la condition \u00e0 cr\u00e9er."},
            {"stepType", "Type d'\u00e9tape"},
            {"stepTypes", "Types d'\u00e9tape"},
            {"stepDescription", "Description"},
            {"stepExamples", "Exemples"},

            {"memberStepType", "S\u00e9lectionner des membres"},
            {"memberStepDesc", "S\u00e9lectionnez les membres disponibles dans une hi\u00e9rarchie"},
            {"exceptionStepType", "Exception"},
            {"measValDesc", "X >= valeur"},
            {"twoMeasDesc", "X >= Y"},
            {"twoMeasNumRangeDesc", "X s\u00e9par\u00e9 de Y par N"},
            {"measValRangeDesc", "X entre les valeurs minimale et maximale"},
            {"topBottomStepType", "Derniers/Premiers"},
            {"topBottomDesc", "Premiers ou derniers membres bas\u00e9s sur un {0}"},
            {"topBottomSumDesc", "Membres repr\u00e9sentant les N premiers/derniers pourcents"},
            {"hierarchyStepType", "Hi\u00e9rarchie"},
            {"familyStepDesc", "Membres bas\u00e9s sur les liens de parent\u00e9"},
            {"familyLevelStepDesc", "Membres bas\u00e9s sur les relations de niveau"},
            {"allStepDesc", "Tous les membres d'un niveau sp\u00e9cifi\u00e9"},
            {"matchStepType", "Correspondance texte"},
            {"matchDesc", "Membres bas\u00e9s sur la comparaison avec une cha\u00eene de texte"},
            {"attributeStepType", "Attribut"},
            {"attributeDesc", "Membres bas\u00e9s sur un attribut"},
            {"savedSelectionStepType", "S\u00e9lection enregistr\u00e9e"},
            {"timeOrdinalStepType", "Heure/Ordinal"},
            {"rangeTimeDesc", "N p\u00e9riodes avant une date indiqu\u00e9e"},
            {"firstLastDesc", "N premiers/derniers membres"},
            {"noSteps", "Cliquez sur 'Cr\u00e9er une \u00e9tape' pour ajouter des \u00e9tapes."},
            {"continue", "Continuer"},

            // Wizard for EDIT STEP.
            {"editStepValidationErrors", "L'\u00e9tape ci-dessous contient les erreurs suivantes :"},
            {"editStepFormatNew", "Cr\u00e9er l''\u00e9tape ''{0}'' : {1} \u00e9tapes"},
            {"editStepFormat", "Modifier l''\u00e9tape ''{0}'' {1}"},
            {"editStepProcess", "{0}: {1}"},
            {"emptySavedSelection", "La s\u00e9lection ne comporte aucune \u00e9tape."},
            {"dateTip", "(Exemple : {0})"},

            // Edit Step Page Buttons
            {"back", "Pr\u00e9c\u00e9dent"},
            {"apply", "&Appliquer"},

            {"actionIntro", "Indiquez le mode de gestion des membres s\u00e9lectionn\u00e9s au cours de cette \u00e9tape."},
            {"action", "Action "},
            {"strStartWith", "Commencer par"},
            {"strAdd", "Ajouter"},
            {"strKeep", "Conserver"},
            {"strRemove", "Supprimer"},
            {"action1", "Ajouter les membres r\u00e9pondant aux conditions des r\u00e9sultats de l'interrogation"},
            {"action2", "Conserver les membres qui r\u00e9pondent aux conditions des r\u00e9sultats de l'interrogation"},
            {"action3", "Enlever les membres qui r\u00e9pondent aux conditions des r\u00e9sultats de l'interrogation"},

            {"members", "Membres"},
            // Use {0} as the Measure Folder
            {"membersIntroMeasures", "S\u00e9lectionnez les {0} de l''interrogation en les d\u00e9pla\u00e7ant de la liste des \u00e9l\u00e9ments disponibles vers la liste des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},
            {"measuresIntroTipFormat", "Pour s\u00e9lectionner des membres d''une dimension sur la base de la valeur d''un {0} (par exemple, Produits avec Ventes > Pr\u00e9vision), revenez \u00e0 la page Affiner les s\u00e9lections et cr\u00e9ez une \u00e9tape pour la dimension (par exemple, Produits)."},
            // Use {0} as the Dimension Name.
            {"membersIntroFormat", "S\u00e9lectionnez les membres de la dimension {0} \u00e0 inclure dans cette \u00e9tape."},
            {"level", "Niveau"},
            {"levelIntro", "Indiquez le niveau auquel cette \u00e9tape doit s'appliquer."},
            {"multipleLevels", "S\u00e9lectionner plusieurs niveaux"},
            {"levels", "Niveaux"},
            {"condition", "Condition"},
            {"conditionIntro", "Indiquez la condition \u00e0 laquelle doivent r\u00e9pondre les membres s\u00e9lectionn\u00e9s au cours de cette \u00e9tape."},

            {"measure1", "{0} 1"},
            {"measure2", "{0} 2"},
            {"operator", "Op\u00e9rateur"},
            {"offsetOperator", "Op\u00e9rateur de d\u00e9calage"},
            {"value", "Valeur"},
            {"value1", "Valeur 1"},
            {"value2", "Valeur 2"},
            {"offset", "D\u00e9calage"},
            {"number", "Nombre"},
            {"rank", "Classement"},
            {"basedOn", "Bas\u00e9 sur"},
            {"range", "Plage"},
            {"percentSign", "%"},
            {"percentText", "Pourcentage"},
            {"matchCase", "Respecter maj./min."},
            {"hideQDR", "Masquer r\u00e9f\u00e9rence QDR"},
            {"showQDR", "Afficher r\u00e9f\u00e9rence QDR"},
            {"qdrTitle", "Qualifier {0}"},
            {"qdrTitle1", "Qualifier {0} 1"},
            {"qdrTitle2", "Qualifier {0} 2"},
            {"qdrSameAs", "Comme {0} 1"},
            {"qdrIntro", "Indiquez sur quelles valeurs du {0} s\u00e9lectionn\u00e9 baser cette condition."},
            {"qdrIntro1", "Indiquez sur quelles valeurs de {0} 1 baser cette condition."},
            {"qdrIntro2", "Indiquez sur quelles valeurs de {0} 2 baser cette condition."},
            {"chooseQDRValue", "Utiliser la valeur du {0} s\u00e9lectionn\u00e9 \u00e0 partir de"},
            {"chooseQDRValue1", "Utiliser la valeur de {0} 1 \u00e0 partir de"},
            {"chooseQDRValue2", "Utiliser la valeur de {0} 2 \u00e0 partir de"},
            {"choose", "Choisir"},
            {"qdrDimension", "Dimension"},
            {"qdrEach", "Chaque {0}"},
            {"qdrSelPage", "El\u00e9ment de page {0} s\u00e9lectionn\u00e9"},
            {"qdrFormat", "{0} pour {1}"},
            {"selectMeasure", "S\u00e9lectionner {0}"},
            // Use {0} as the Measure Folder.
            {"selectMeasureStatus", "S\u00e9lectionnez un {0}."},
            {"selectMember", "S\u00e9lectionner un membre"},
            // Use {0} as the Dimension Name.
            {"selectMemberStatus", "S\u00e9lectionnez un membre de la dimension ''{0}''."},
            {"selectMembers", "S\u00e9lectionner des membres"},
            {"selectMembersStatus", "S\u00e9lectionnez des membres de la dimension ''{0}'' en les d\u00e9pla\u00e7ant de la liste des \u00e9l\u00e9ments disponibles vers la liste des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},
            {"selectLevels", "S\u00e9lectionner des niveaux"},
            {"selectLevelsStatus", "S\u00e9lectionnez des niveaux."},
            {"selectValues", "S\u00e9lectionner des valeurs"},
            {"selectValuesStatus", "S\u00e9lectionnez des valeurs de l''attribut ''{0}'' en les d\u00e9pla\u00e7ant de la liste des \u00e9l\u00e9ments disponibles vers la liste des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},
            {"allDimension", "Tous les {0}"},
            {"allLevels", "Tous les niveaux"},
            {"currentSelection", "S\u00e9lection en cours"},
            {"includeValue", "Inclure la valeur"},
            {"sampleStartText", "abc"},
            {"sampleEndText", "xyz"},
            {"true", "true"},
            {"false", "false"},

            {"introMembersDlg", "Renvoie les membres de la dimension s\u00e9lectionn\u00e9e \u00e0 partir de {0}."},
            {"introTopBottomDlg", "Renvoie un nombre sp\u00e9cifique de membres de dimension en fonction de leur classement au sein d''un {0}."},
            {"introTopBottomSumDlg", "Renvoie les membres de dimension dont les valeurs sont combin\u00e9es pour d\u00e9terminer si elles totalisent un pourcentage d''un {0}."},
            {"introMeasValDlg", "Renvoie les membres de la dimension en comparant les valeurs des donn\u00e9es d''un {0} \u00e0 une valeur."},
            {"introMeasValRangeDlg", "Renvoie les membres de la dimension qui se trouvent \u00e0 l''int\u00e9rieur d''une plage de valeurs de donn\u00e9es au sein d''un {0}."},
            {"introTwoMeasNumDlg", "Renvoie les membres de la dimension en comparant les valeurs de donn\u00e9es d''un {0} aux valeurs de donn\u00e9es d''un autre {0}."},
            {"introTwoMeasNumRangeDlg", "Renvoie les membres de la dimension selon que les valeurs de donn\u00e9es d''un {0} se trouvent ou non \u00e0 l''int\u00e9rieur d''une plage de valeurs de donn\u00e9es sp\u00e9cifique d''un autre {0}."},
            {"introAllDlg", "Renvoie tous les membres de la dimension \u00e0 des niveaux de la hi\u00e9rarchie."},
            {"introAttributeDlg", "Renvoie les membres de la dimension qui partagent une valeur d'attribut particuli\u00e8re, par exemple couleur ou taille."},
            {"introRangeDlg", "Renvoie une plage de membres de dimension \u00e0 un niveau particulier d'une hi\u00e9rarchie."},
            {"introFirstLastDlg", "Renvoie un nombre sp\u00e9cifique de premiers ou derniers membres d'une dimension, \u00e0 un ou plusieurs niveaux de la hi\u00e9rarchie."},
            {"introRangeTimeDlg", "Renvoie un nombre sp\u00e9cifique de membres de dimension qui tombent dans une p\u00e9riode d\u00e9termin\u00e9e."},
            {"introMatchDlg", "Renvoie les membres de dimension dont les libell\u00e9s contiennent, commencent par, se terminent par ou correspondent exactement \u00e0 la cha\u00eene de caract\u00e8res indiqu\u00e9e."},
            {"introFamilyDlg", "Renvoie les membres de la dimension ayant un lien de parent\u00e9 avec un autre membre de la dimension."},
            {"introFamilyLevelDlg", "Renvoie les membres de dimension ayant une relation de niveau avec un autre membre de dimension."},

            // validation error messages
            {"stepNumberInvalid", "Entrez un nombre."},
            {"stepPercentInvalid", "Entrez un nombre compris entre 0 et 100."},
            {"stepPositiveNumberInvalid", "Entrez un nombre positif."},
            {"stepPositiveIntegerInvalid", "Entrez un nombre entier positif."},
            {"stepDateInvalid", "Entrez une date."},
            {"stepMeasureInvalid", "S\u00e9lectionnez un {0}."},
            {"stepMemberInvalid", "S\u00e9lectionnez un membre."},
            {"stepMemberEachInvalid", "S\u00e9lectionnez un membre sp\u00e9cifique."},

            {"stepMeasureInvalidHierarchy", "Hi\u00e9rarchie non valide dans {0}"},
            {"stepMeasureInvalidHierDesc", "Ce {0} fait r\u00e9f\u00e9rence \u00e0 une hi\u00e9rarchie non s\u00e9lectionn\u00e9e actuellement dans l''interrogation."},

            {"stepNoMembers", "Aucun membre"},

            {"editInitialStepDescription", "S\u00e9lectionnez les \u00e9l\u00e9ments par lesquels commencer en les d\u00e9pla\u00e7ant de la liste des \u00e9l\u00e9ments disponibles vers la liste des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},

            {"orderTopBot", "{10} {TOP} bas\u00e9s sur {SALES}"},
            {"topBotType0", "premiers"},
            {"topBotType1", "derniers"},
            {"topBotType2", "Premiers ou Derniers"},
            {"orderTopBotSum", "{TOP} {12} % de {SALES}"},
            {"topBotSumType0", "Repr\u00e9sentant les premiers"},
            {"topBotSumType1", "Repr\u00e9sentant les derniers"},
            {"orderMeasVal", "{SALES} {>} {10000.0}"},
            {"measValOpSymbol0", ">"},
            {"measValOpSymbol1", "<"},
            {"measValOpSymbol2", ">="},
            {"measValOpSymbol3", "<="},
            {"measValOpSymbol4", "="},
            {"measValOpSymbol5", "!="},
            {"measValOpSymbolAndDesc0", "sup\u00e9rieur \u00e0 (>)"},
            {"measValOpSymbolAndDesc1", "inf\u00e9rieur \u00e0 (<)"},
            {"measValOpSymbolAndDesc2", "sup\u00e9rieur ou \u00e9gal \u00e0 (>=)"},
            {"measValOpSymbolAndDesc3", "inf\u00e9rieur ou \u00e9gal \u00e0 (<=)"},
            {"measValOpSymbolAndDesc4", "\u00e9gal \u00e0 (=)"},
            {"measValOpSymbolAndDesc5", "diff\u00e9rent de (!=)"},

            {"measValOpSymbolAndDesc6", "post\u00e9rieur (>)"},
            {"measValOpSymbolAndDesc7", "ant\u00e9rieur (<)"},
            {"measValOpSymbolAndDesc8", "\u00e9gal ou post\u00e9rieur (>=)"},
            {"measValOpSymbolAndDesc9", "\u00e9gal ou ant\u00e9rieur (<=)"},
            {"orderMeasValRange", "{SALES} {BETWEEN} {100.0} et {200.0}"},
            {"measValRangeOp0", "compris entre"},
            {"measValRangeOp1", "non compris entre"},
            {"twoMeasOpSymbol0", ">"},
            {"twoMeasOpSymbol1", "<"},
            {"twoMeasOpSymbol2", ">="},
            {"twoMeasOpSymbol3", "<="},
            {"twoMeasOpSymbol4", "="},
            {"twoMeasOpSymbol5", "!="},
            {"twoMeasOpSymbolAndDesc0", "sup\u00e9rieur \u00e0 (>)"},
            {"twoMeasOpSymbolAndDesc1", "inf\u00e9rieur \u00e0 (<)"},
            {"twoMeasOpSymbolAndDesc2", "sup\u00e9rieur ou \u00e9gal \u00e0 (>=)"},
            {"twoMeasOpSymbolAndDesc3", "inf\u00e9rieur ou \u00e9gal \u00e0 (<=)"},
            {"twoMeasOpSymbolAndDesc4", "\u00e9gal \u00e0 (=)"},
            {"twoMeasOpSymbolAndDesc5", "diff\u00e9rent de (!=)"},

            {"twoMeasOpSymbolAndDesc6", "post\u00e9rieur (>)"},
            {"twoMeasOpSymbolAndDesc7", "ant\u00e9rieur (<)"},
            {"twoMeasOpSymbolAndDesc8", "\u00e9gal ou post\u00e9rieur (>=)"},
            {"twoMeasOpSymbolAndDesc9", "\u00e9gal ou ant\u00e9rieur (<=)"},
            {"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}"},
            // operator symbols
            {"twoMeasNumOp0", "+"},
            {"twoMeasNumOp1", "-"},
            {"twoMeasNumOp2", "*"},
            {"twoMeasNumOp3", "/"},
            {"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} de {COSTS}"},
            {"twoMeasNumRangeOp0", "inclus dans"},
            {"twoMeasNumRangeOp1", "non inclus dans"},
            {"orderAttribute", "{COLOR} {=} {RED}"},
            {"attributeOpSymbol0", "="},
            {"attributeOpSymbol1", "!="},
            {"attributeOpSymbolAndDesc0", "\u00e9gal \u00e0 (=)"},
            {"attributeOpSymbolAndDesc1", "diff\u00e9rent de (!=)"},
            {"attribute", "Attribut"},
            {"orderFirstLast", "{3} {LAST} {BRANDS}"},
            {"firstLastType0", "Premier"},
            {"firstLastType1", "Dernier"},
            {"orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}"},
            {"rangeTimeOp0", "commen\u00e7ant par"},
            {"rangeTimeOp1", "se terminant par"},
            {"rangeTimeOp2", "avant"},
            {"rangeTimeOp3", "apr\u00e8s"},
            {"orderMatch", "Nom {CONTAINS} {ABC}"},
            {"matchOp0", "contient"},
            {"matchOp1", "commence par"},
            {"matchOp2", "se termine par"},
            {"matchOp3", "correspond"},
            {"matchOp4", "ne correspond pas"},
            {"matchText", "abc"},
            {"matchLabelType0", "Tout libell\u00e9"},
            {"matchLabelType1", "ID de membre"},
            {"matchLabelType2", "Libell\u00e9s longs"},
            {"matchLabelType3", "Libell\u00e9s moyens"},
            {"matchLabelType4", "Libell\u00e9s courts"},
            {"orderFamily", "{CHILDREN OF} {TV}"},
            {"familyOp0", "Enfants de"},
            {"familyOp1", "Parent de"},
            {"familyOp2", "Fr\u00e8res de"},
            {"familyOp3", "Anc\u00eatres de"},
            {"familyOp4", "Descendants de"},
            {"familyOp5", "Derniers descendants de"},
            {"familyOp6", "Premiers anc\u00eatres de"},

            {"orderFamilyLevel", "{BRANDS} dans {TV}"},
            {"orderSortCondition", "{AMOUNT SOLD} {ASCENDING}"},
            {"longOrderSortCondition", "Trier par {STEP} ({HIERARCHY})"},
            {"sortDirAscending", "Croissant"},
            {"sortDirDescending", "D\u00e9croissant"},
            {"sortDirAZ", "A \u00e0 Z"},
            {"sortDirZA", "Z \u00e0 A"},
            {"sortDirEarliestLatest", "Du premier au dernier"},
            {"sortDirLatestEarliest", "Du dernier au premier"},
            {"sortByNameFormat", "{0} nom"},
            {"sortByTimeSequence", "S\u00e9quence de temps"},
            {"orderMemberSortCondition", "Placer {TV} {BEFORE} {VCR}"},
            {"moveType0", "premier"},
            {"moveType1", "dernier"},
            {"moveType2", "avant"},
            {"moveType3", "apr\u00e8s"},
            {"advancedSort", "Trier les \u00e9l\u00e9ments"},
            {"advancedSortDescription", "Indiquez des crit\u00e8res de tri pour chaque dimension de votre interrogation."},

            // Create/Edit Sort Steps Page
            {"createSortStep", "Cr\u00e9er tri"},
            {"sortStepsIntro", "Cr\u00e9er et modifier des crit\u00e8res de tri pour {0}."},
            {"noSortSteps", "Cliquez sur 'Cr\u00e9er tri' pour ajouter des crit\u00e8res de tri."},

            /** Multiple Column Sort Strings; tb_Sort is the Table sort page */
            {"tb_SortTitle", "Tri sur la base de plusieurs crit\u00e8res"},
            {"tb_SortDescription", "Sp\u00e9cifiez une colonne, un ordre de tri et un type de tri, et indiquez si la colonne est visible dans la table."},
            {"sort_NoView", "Table non d\u00e9finie sur SortPage"},
            {"sort_Summary", "Tri de la table sur la base de plusieurs crit\u00e8res"},
            {"first_sort", "Premier tri"},
            {"second_sort", "Deuxi\u00e8me tri"},
            {"third_sort", "Troisi\u00e8me tri"},
            {"sort_Column", "En-t\u00eate de colonne"},
            {"sort_Order", "Ordre de tri"},
            {"sort_Type", "Type de tri"},
            {"sort_Hidden", "Masquer la colonne"},

            {"sort_Normal", "Normal"},
            {"sort_Group", "Groupe"},

            {"noSortOrder", "Aucun ordre de tri"},
            {"dupSortError", "Tri en double indiqu\u00e9"},
            {"dupSortLinkText", "En-t\u00eate de colonne"},

            {"savedSelectionsTitleFormat", "Ajouter une s\u00e9lection ''{0}'' enregistr\u00e9e"},
            {"savedSelectionsProcess", "{0}: {1}"},
            {"savedSelectionsDescFormat", "Choisissez une s\u00e9lection enregistr\u00e9e pour la dimension ''{0}'', \u00e0 ajouter \u00e0 votre interrogation."},
            {"addSavedSelectionDesc", "Choisissez une s\u00e9lection enregistr\u00e9e."},

            {"saveSelectionTitleFormat", "Enregistrer la s\u00e9lection ''{0}''"},
            {"saveSelectionTitleProcess", "{0} : Enregistrer la s\u00e9lection ''{1}''"},
            {"saveSelectionProcessName", "Enregistrer la s\u00e9lection"},
            {"saveSelectionDescFormat", "Indiquez les informations suivantes pour la s\u00e9lection enregistr\u00e9e. Vous pouvez r\u00e9utiliser la s\u00e9lection enregistr\u00e9e avec d'autres vues en cliquant sur le bouton Ajouter une s\u00e9lection enregistr\u00e9e dans la page Affiner les s\u00e9lections."},

            /** Dialog Validation Strings */
            {"multipleHierarchies", "Vous avez s\u00e9lectionn\u00e9 des \u00e9l\u00e9ments provenant de plusieurs hi\u00e9rarchies de la dimension ''{0}''. Vous ne pouvez pas ajouter des \u00e9l\u00e9ments provenant de plusieurs hi\u00e9rarchies."},
            {"incompatibleCalculation", "Impossible d''ajouter le calcul ''{0}'' : il r\u00e9f\u00e9rence la hi\u00e9rarchie ''{1}'' de la dimension ''{2}'', incompatible avec l''interrogation en cours."},
            {"loadCalculation", "Vous ne pouvez pas ajouter le calcul ''{0}'', en raison d''un probl\u00e8me interne li\u00e9 \u00e0 ce calcul."},
            {"loadUnknownCalculation", "Vous ne pouvez pas ajouter les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s, en raison d'un probl\u00e8me interne li\u00e9 \u00e0 un calcul."},
            {"incompatibleHierarchy", "Vous avez d\u00e9j\u00e0 s\u00e9lectionn\u00e9 des \u00e9l\u00e9ments de la hi\u00e9rarchie ''{0}'' de la dimension ''{1}''. Pour ajouter la hi\u00e9rarchie ''{2}'', enlevez d''abord la hi\u00e9rarchie ''{0}''."},
            {"incompatibleHierarchyItem", "Vous avez d\u00e9j\u00e0 s\u00e9lectionn\u00e9 des \u00e9l\u00e9ments de la hi\u00e9rarchie ''{0}'' de la dimension ''{1}''. Pour s\u00e9lectionner des \u00e9l\u00e9ments de la hi\u00e9rarchie ''{2}'', enlevez d''abord la hi\u00e9rarchie ''{0}''."},
            {"incompatibleHierarchyChange", "Vous ne pouvez pas s\u00e9lectionner la hi\u00e9rarchie ''{0}'', car elle n''est pas compatible avec l''interrogation en cours."},
            {"noRelatedDimensions", "Vous ne pouvez pas cr\u00e9er une interrogation \u00e0 partir des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s. S\u00e9lectionnez au moins un {0} et au moins une de ses dimensions."},
            {"incompatibleSavedSelectionHierarchy", "Vous ne pouvez pas ajouter la s\u00e9lection enregistr\u00e9e ''{0}'' car elle n''utilise pas la hi\u00e9rarchie ''{1}''."},
            {"incompatibleSavedSelectionHierCalc", "Vous ne pouvez pas ajouter la s\u00e9lection enregistr\u00e9e ''{0}'' car elle fait r\u00e9f\u00e9rence \u00e0 un calcul non compatible avec l''interrogation en cours."},
            {"incompatibleSavedSelectionLayout", "Impossible d''ajouter la s\u00e9lection enregistr\u00e9e ''{0}'' \u00e0 l''interrogation avec la mise en page en cours. D\u00e9placez certaines des dimensions suivantes vers d''autres emplacements dans la mise en page avant d''utiliser la s\u00e9lection enregistr\u00e9e ''{0}'' dans cette interrogation :"},
            {"loadSavedSelection", "Vous ne pouvez pas ajouter la s\u00e9lection enregistr\u00e9e ''{0}'', en raison d''un probl\u00e8me interne li\u00e9 \u00e0 cette s\u00e9lection."},
            {"loadUnknownSavedSelection", "Vous ne pouvez pas ajouter les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s, en raison d'un probl\u00e8me interne li\u00e9 \u00e0 une s\u00e9lection enregistr\u00e9e."},
            {"noSavedSelectionSelected", "Choisissez une s\u00e9lection enregistr\u00e9e."},
            {"stepDisablingHierarchyChange", "Des \u00e9tapes de la page Affiner les s\u00e9lections ont \u00e9t\u00e9 d\u00e9s\u00e9lectionn\u00e9es car elles utilisent la hi\u00e9rarchie enlev\u00e9e de la liste des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},
            {"editInitialStepErrorDescription", "Les \u00e9tapes seront d\u00e9sactiv\u00e9es."},
            {"editInitialStepError", "Des \u00e9tapes de la page Affiner les s\u00e9lections seront d\u00e9sactiv\u00e9es si vous continuez, car elles n'utilisent pas la hi\u00e9rarchie s\u00e9lectionn\u00e9e."},
            {"editInitialStepEmpty", "S\u00e9lectionnez au moins un membre ou une s\u00e9lection enregistr\u00e9e."},
            {"calcTemplateValidationErrors", "Le mod\u00e8le comporte les champs non valides suivants :"},
            {"calcNameInvalid", "Le nom du calcul n'est pas valide"},
            {"calcNameEmpty", "Vous devez indiquer un nom de calcul."},
            {"calcShortLabelInvalid", "Le libell\u00e9 abr\u00e9g\u00e9 du calcul n'est pas valide"},
            {"calcShortLabelEmpty", "Vous devez indiquer un libell\u00e9 abr\u00e9g\u00e9 pour le calcul."},
            {"calcNameIllegal", "Un nom de calcul ne peut pas contenir les caract\u00e8res non autoris\u00e9s suivants (/, \\, *, ?, :, \", <, >, |)."},
            {"calcNumberInvalid", "Entrez une valeur num\u00e9rique."},
            {"calcPositiveNumberInvalid", "Entrez un nombre entier positif."},
            {"calcLevelPeriodsAgoInvalid", "S\u00e9lectionnez P\u00e9riodes pass\u00e9es ou un niveau pass\u00e9 sp\u00e9cifique au lieu de \"--------------------\"."},
            {"calcLevelPeriodsAheadInvalid", "S\u00e9lectionnez P\u00e9riodes \u00e0 venir ou un niveau \u00e0 venir sp\u00e9cifique au lieu de \"--------------------\"."},
            {"calcLevelPeriodsInvalid", "S\u00e9lectionnez P\u00e9riodes ou un niveau sp\u00e9cifique au lieu de \"--------------------\"."},
            {"calcPositiveNumber_LevelPeriodsAgoInvalid", "Entrez un nombre entier positif, et s\u00e9lectionnez P\u00e9riodes pass\u00e9es ou un niveau pass\u00e9 sp\u00e9cifique au lieu de \"--------------------\"."},
            {"calcPositiveNumber_LevelPeriodsAheadInvalid", "Entrez un nombre entier positif, et s\u00e9lectionnez P\u00e9riodes \u00e0 venir ou un niveau \u00e0 venir sp\u00e9cifique au lieu de \"--------------------\"."},
            {"calcPositiveNumber_LevelPeriodsInvalid", "Entrez un nombre entier positif, et s\u00e9lectionnez P\u00e9riodes ou un niveau sp\u00e9cifique au lieu de \"--------------------\"."},

            {"CalcDimNotFound", "La dimension r\u00e9f\u00e9renc\u00e9e par l''ID de dimension = {0} est introuvable."},
            {"CalcHierNotFound", "La hi\u00e9rarchie r\u00e9f\u00e9renc\u00e9e par l''ID de hi\u00e9rarchie = {0} est introuvable."},
            {"CalcLevelNotFound", "Le niveau r\u00e9f\u00e9renc\u00e9 par l''ID de niveau = {0} est introuvable."},
            {"CalcMemberNotFound", "Le membre r\u00e9f\u00e9renc\u00e9 par l''ID de membre = {0} est introuvable."},
            {"CalcMDMNull", "La r\u00e9f\u00e9rence du gestionnaire de m\u00e9tadonn\u00e9es est NULL."},
            {"CalcDefaultDimensionPluralLabel", "Indicateurs"},
            {"CalcDefaultDimensionLabel", "Indicateur"},

            {"calcDivideByZero", "Division par z\u00e9ro impossible."},

            {"calcNT_TrainTitle", "Nommer et choisir un mod\u00e8le"},
            {"calcNT_Edit_TrainTitle", "Modifier et choisir un mod\u00e8le"},
            {"calcNT_Title", "Nommer le calcul et choisir un mod\u00e8le"},
            {"calcNT_Edit_Title", "Modifier un calcul et choisir un mod\u00e8le"},

            {"calcNT_Description", "Nommez et d\u00e9crivez le calcul, puis choisissez un mod\u00e8le de calcul."},
            {"calcNT_Edit_Description", "Modifiez la description du calcul et choisissez un autre mod\u00e8le de calcul."},
            {"calcNT_NameDesc", "Nom et description du calcul"},
            {"calcNT_NameDesc_Desc", "Entrez le texte du nom et de la description."},
            {"calcNT_Edit_NameDesc_Desc", "Modifier le texte de la description."},
            {"calcNT_NameDesc_NameLabel", "Nom"},
            {"calcNT_NameDesc_NameField", ""},
            {"calcNT_NameDesc_DescLabel", "Description"},
            {"calcNT_NameDesc_DescField", ""},
            {"calcNT_NameDesc_ShortLabel", "Libell\u00e9 abr\u00e9g\u00e9"},
            {"calcNT_NameDesc_LongLabel", "Libell\u00e9 long"},
            {"calcNT_Templates", "Mod\u00e8les de calcul"},
            {"calcNT_Templates_Desc", "S\u00e9lectionnez un calcul dans la liste ci-dessous et cliquez sur le bouton Suivant."},
            {"calcNT_HGrid_NameCol", "Nom du calcul"},
            {"calcNT_HGrid_DescCol", "Description"},
            {"calcNT_HGrid_FormulaCol", "Exemple"},

            {"calcNTOperand1", "{0} 1"},
            {"calcNTOperand2", "{0} 2"},
            {"calcNTOperand3", "{0} 3"},
            {"calcNT_CalcFormulaOr", "ou"},
            {"calcSave_TrainTitle", "Enregistrer calcul"},
            {"calcSave_Title", "Enregistrer le calcul"},
            {"calcSave_NameDesc", "Nom, description et libell\u00e9s du calcul"},
            {"calcSave_Description", "Mettez \u00e0 jour le nom, la description et les libell\u00e9s du calcul, puis ouvrez le dossier dans lequel enregistrer le calcul."},
            {"calcSave_Edit_Description", "Mettez \u00e0 jour la description et les libell\u00e9s du calcul."},
            {"calcSave_NameDesc_Desc", "Entrez ou modifiez le texte du nom, de la description et des libell\u00e9s du calcul."},
            {"calcSave_Edit_NameDesc_Desc", "Entrez ou modifiez le texte de la description et des libell\u00e9s du calcul."},
            {"calcSave_NameLabel", "Nom"},
            {"calcSave_DescLabel", "Description"},
            {"calcSave_SaveIn", "Enregistrer dans le dossier : ''{0}''"},
            {"calcSave_SaveInRoot", "Enregistrer dans le dossier : {0}"},
            {"calcSave_SaveInInstruction", "Ouvrez le dossier dans lequel enregistrer le calcul."},
            {"calcSave_Location", "Dossier"},
            {"calcTmp_TrainTitle", "Remplir le mod\u00e8le"},
            {"calcTmp_TemplateFormula", "Formule"},
            {"calcTmp_TemplateTimeHier", "Hi\u00e9rarchie temporelle"},
            {"calcTmp_TemplateTimeHierInstr", "Indiquez la hi\u00e9rarchie temporelle \u00e0 utiliser pour ce calcul."},
            {"calcTmp_TemplateTimeDim", "Dimension temps"},
            {"calcTmp_TemplateTimeDimInstr", "Indiquez la dimension temps \u00e0 utiliser pour ce calcul."},
            {"calcTmp_TemplateFormat", "Format"},
            {"calcTmp_TemplateFormatHint", "(Les exemples de format affichent des nombres n\u00e9gatifs.)"},
            {"calcTmp_TemplateFormatOptions", "Options"},
            {"formatOptionsDesc", "Modifier le format du calcul"},

            {"AdvancedArithmeticCalcGroup_Name", "Arithm\u00e9tique avanc\u00e9e"},
            {"AdvancedArithmeticCalcGroup_Desc", ""},
            {"ArithmeticCalcGroup_Name", "Arithm\u00e9tique de base"},
            {"ArithmeticCalcGroup_Desc", ""},
            {"PriorFutureCalcGroup_Name", "Comparaison ant\u00e9rieure/future"},
            {"PriorFutureCalcGroup_Desc", ""},
            {"TimeFrameCalcGroup_Name", "P\u00e9riode"},
            {"TimeFrameCalcGroup_Desc", ""},

            {"selectMeasureLOVTitle", "S\u00e9lectionner {0}"},
            {"TwoOperand0", "{0} 1"},
            {"TwoOperand1", "{0} 2"},
            {"OneOperand0", "{0}"},
            {"NumberOperand", "Nombre"},
            {"TimeHierarchy", "Hi\u00e9rarchie temporelle"},
            {"TimeDimension", "Dimension temps"},
            {"TimeReset", "R\u00e9initialiser \u00e0 la fin de l'ann\u00e9e"},
            {"Periods", "P\u00e9riodes"},
            {"PeriodsAgo", "P\u00e9riodes pass\u00e9es"},
            {"YearAgo", "Ann\u00e9e pass\u00e9e"},
            {"YearAhead", "Ann\u00e9e \u00e0 venir"},
            {"Total", "Total"},
            {"Parent", "Parent"},
            {"Grandparent", "Grand-parent"},

            {"CalcExampleYear1", "2001"},
            {"CalcExampleYear2", "2002"},
            {"CalcExampleYear3", "2003"},

            {"SimpleMathName", "Math\u00e9matiques simples"},
            {"SimpleMathDesc", "Ajoute, soustrait, multiplie ou divise deux ''{0}'', ou un ''{1}'' et un nombre."},
            {"SimpleMathShortFormula", "''{0}'' - ''{1}''"},
            {"SimpleMathLongFormulaName", "Math\u00e9matiques simples"},
            {"SimpleMathLongFormula", " = ''{0}'' 1  Op\u00e9rateur( + - * / ) Op\u00e9rande"},
            {"SimpleMathTemplateName", "Mod\u00e8le math\u00e9matique simple"},
            {"SimpleMathOperator", "Op\u00e9rateur"},
            {"SimpleMathOperand", "Op\u00e9rande"},
            {"SimpleMathOperator_ADD", "+"},
            {"SimpleMathOperator_SUB", "-"},
            {"SimpleMathOperator_MUL", "*"},
            {"SimpleMathOperator_DIV", "/"},
            {"SimpleMathAddition", "Addition"},
            {"SimpleMathSubtraction", "Soustraction"},
            {"SimpleMathMultiplication", "Multiplication"},
            {"SimpleMathDivision", "Division"},
            {"ExponentName", "Exposant"},
            {"ExponentDesc", "Renvoie un ''{0}'' \u00e9lev\u00e9 \u00e0 la puissance d''un nombre."},
            {"ExponentShortFormula", "''{0}'' ^ 2"},
            {"ExponentLongFormulaName", "Exposant"},
            {"ExponentLongFormula", " = ''{0}'' ^ Puissance"},
            {"ExponentLongFormulaInstr", "Choisissez ''{0}'' et la puissance \u00e0 laquelle l''\u00e9lever."},
            {"ExponentPower", "Puissance"},
            {"ExponentTipText", "(Entrez une valeur d\u00e9cimale pour que la puissance calcule une racine. Par exemple, entrez ''0,5'' pour calculer la racine carr\u00e9e.)"},
            {"ExponentTemplateName", "Mod\u00e8le exposant"},

            {"UndefinedTemplateName", "Mod\u00e8le de calcul introuvable"},
            {"UndefinedDesc", "Le calcul indiqu\u00e9 ne comporte aucun mod\u00e8le de calcul."},
            {"RemainderName", "Reste"},
            {"RemainderDesc", "Renvoie le reste de la division d''un ''{0}'' par un autre."},
            {"RemainderShortFormula", "Reste(5/3)=2"},
            {"RemainderLongFormulaName", "Reste"},
            {"RemainderLongFormula", " = Reste(''{0}'' 1 / Diviseur)"},
            {"RemainderTemplateName", "Mod\u00e8le reste"},
            {"RemainderDivisor", "Diviseur"},
            {"AbsName", "Valeur absolue"},
            {"AbsDesc", "Renvoie la distance num\u00e9rique positive par rapport \u00e0 z\u00e9ro."},
            {"AbsShortFormula", "Abs(-20) = 20"},
            {"AbsLongFormulaName", "Valeur absolue"},
            {"AbsLongFormula", " = ABS( ''{0}'' )"},
            {"AbsLongFormulaInstr", "Indiquez ''{0}'' pour renvoyer sa valeur absolue."},
            {"AbsTemplateName", "Mod\u00e8le valeur absolue"},

            {"GroupName", "Groupe"},
            {"GroupDesc", "Renvoie un nouveau membre ''{0}'' en agr\u00e9geant les membres ''{0}'' s\u00e9lectionn\u00e9s."},
            {"GroupShortFormula", "''{0}'' + ''{1}'' + ''{2}''"},
            {"GroupLongFormulaName", "Groupe"},
            {"GroupLongFormula", " = ''{0}'' 1 + ''{0}'' 2 + ''{0}'' 3 ..."},
            {"GroupTemplateName", "Mod\u00e8le groupe"},
            {"GroupAggMethod", "M\u00e9thode d'agr\u00e9gation"},
            {"GroupAggMethodDesc", "Indiquez le mode de calcul de la valeur pour le groupe de membres s\u00e9lectionn\u00e9s."},
            {"GroupAggMethodCalculate", "Calculer"},
            {"GroupAggMethodAddSub", "Ajouter et soustraire des membres"},
            {"GroupAggMethodHideMembers", "Masquer des membres"},
            {"GroupAggMethodHideMembers_shortDesc", "Masquez la table utilis\u00e9e pour ajouter et soustraire des membres dans le groupe."},
            {"GroupAggMethodShowMembers", "Afficher des membres"},
            {"GroupAggMethodShowMembers_shortDesc", "Affichez la table utilis\u00e9e pour ajouter et soustraire des membres du groupe."},
            {"GroupAggMethodCount", "Compte"},
            {"GroupAggMethodFirst", "Premier"},
            {"GroupAggMethodLast", "Dernier"},
            {"GroupAggMethodMin", "Min"},
            {"GroupAggMethodMax", "Max"},
            {"GroupAggMethodSum", "Somme"},
            {"GroupAggMethodAvg", "Moyenne"},
            {"GroupAggMethodPlusMinus", "Plus/Moins"},
            {"GroupAggMethodTableSummary", "Utilisez les champs de ce tableau pour cr\u00e9er une formule de calcul personnalis\u00e9e."},
            {"GroupAggMethodTableNoItems", "Aucun ''{0}'' s\u00e9lectionn\u00e9"},
            {"GroupAggMethodPlusSymbol", "+"},
            {"GroupAggMethodMinusSymbol", "-"},
            {"GroupEditStepTitle", "S\u00e9lectionner ''{0}''"},
            {"GroupEditStepDesc", "S\u00e9lectionnez les ''{0}'' \u00e0 agr\u00e9ger en les d\u00e9pla\u00e7ant de la liste des ''{0}'' disponibles vers la liste des ''{0}'' s\u00e9lectionn\u00e9s."},
            {"GroupEmptyOperandsInvalid", "Les calculs de groupe n\u00e9cessitent au moins un membre."},
            {"GroupMembersHeader", "Membres"},
            {"GroupMembersDesc", "S\u00e9lectionnez le/les ''{0}'' \u00e0 inclure dans le groupe."},

            {"GroupMembersTableSummary", "Cette table permet la modification des membres s\u00e9lectionn\u00e9s pour ce calcul de groupe."},
            {"GroupMembersTableMembersColumn", "''{0}''"},
            {"GroupMembersTableEditColumn", "Modifier"},
            {"GroupMembersTableEditIconDesc", "Modifiez les membres du groupe."},
            {"GroupMembersTableSeparator", ", "},
            {"GroupMembersTableNoMembers", "<non indiqu\u00e9>"},

            {"HierarchyRefName", "R\u00e9f\u00e9rence"},
            {"HierarchyRefDesc", "Renvoie une valeur ''{0}'' \u00e0 l''aide d''une r\u00e9f\u00e9rence de dimension."},
            {"HierarchyRefShortFormula", "''{0}'' pour (''{1}'' : ''{2}'')"},
            {"HierarchyRefShortFormulaParam2", "G\u00e9ographie"},
            {"HierarchyRefShortFormulaParam3", "New York"},
            {"HierarchyRefLongFormulaName", "R\u00e9f\u00e9rence"},
            {"HierarchyRefLongFormula", " = ''{0}'' s\u00e9lectionn\u00e9 pour le membre ou le niveau de dimension indiqu\u00e9"},
            {"HierarchyRefTemplateName", "Mod\u00e8le de r\u00e9f\u00e9rence"},
            {"HierarchyRefHierarchy", "Hi\u00e9rarchie"},
            {"HierarchyRefDimension", "Dimension"},
            {"HierarchyRefReturnValues", "Renvoyer les valeurs \u00e0 partir de"},
            {"HierarchyRefReturnValuesMember", "Renvoyer les valeurs \u00e0 partir du membre"},
            {"HierarchyRefRelative", "Relation"},
            {"HierarchyRefTotal", "Total"},
            {"HierarchyRefParent", "Parent"},
            {"HierarchyRefMember", "Membre"},
            {"HierarchyRefLevel", "Niveau"},

            {"PercentMarkupName", "Majoration en pourcentage"},
            {"PercentMarkupDesc", "Renvoie la diff\u00e9rence en pourcentage entre deux ''{0}''."},
            {"PercentMarkupShortFormula", "(''{0}''-''{1}'')/''{1}''"},
            {"PercentMarkupLongFormulaName", "Majoration en pourcentage"},
            {"PercentMarkupLongFormula", " = (Nouveau ''{0}'' - ancien ''{0}'') / ancien ''{0}''"},
            {"PercentMarkupTemplateName", "Mod\u00e8le majoration en pourcentage"},
            {"PercentMarkupOperand0", "Nouveau {0}"},
            {"PercentMarkupOperand1", "Ancien {0}"},
            {"VarianceName", "Variance"},
            {"VarianceDesc", "Renvoie la diff\u00e9rence ou la diff\u00e9rence en pourcentage entre deux ''{0}''."},
            {"VarianceShortFirstFormula", "''{0}''-''{1}''"},
            {"VarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},
            {"VarianceLongFormulaName", "Variance"},
            {"VarianceLongFormula", " = Base ''{0}'' - comparaison ''{0}''"},
            {"VariancePctLongFormulaName", "Variance en pourcentage"},
            {"VariancePctLongFormula", " = (Base ''{0}'' - comparaison ''{0}'') / comparaison ''{0}''"},
            {"VarianceTemplateName", "Mod\u00e8le variance"},
            {"VarianceOperand0", "{0} de base"},
            {"VarianceOperand1", "Comparaison {0}"},
            {"VarianceCalculateOption", "Calculer"},
            {"FinancialVarianceName", "Ecart financier"},
            {"FinancialVarianceDesc", "Renvoie la diff\u00e9rence ou la diff\u00e9rence en pourcentage entre deux ''{0}''."},
            {"FinancialVarianceShortFirstFormula", "''{0}''-''{1}''"},
            {"FinancialVarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},
            {"FinancialVarianceLongFormulaName", "Ecart financier"},
            {"FinancialVarianceLongFormula", " = Comparaison ''{0}'' - base ''{0}''"},
            {"FinancialVariancePctLongFormulaName", "Ecart financier en pourcentage"},
            {"FinancialVariancePctLongFormula", " = (Comparaison ''{0}'' - base ''{0}'') / base ''{0}''"},
            {"FinancialVarianceTemplateName", "Mod\u00e8le d'\u00e9cart financier"},
            {"FinancialVarianceOperand0", "Comparaison {0}"},
            {"FinancialVarianceOperand1", "{0} de base"},
            {"RatioName", "Quotient"},
            {"RatioDesc", "Divise un ''{0}'' par un autre."},
            {"RatioShortFormula", "''{0}'' / ''{1}''"},
            {"RatioLongFormulaName", "Quotient"},
            {"RatioLongFormula", " = ''{0}'' 1 / ''{0}'' 2"},
            {"RatioTemplateName", "Mod\u00e8le quotient"},
            {"RatioOperand0", "{0} 1"},
            {"RatioOperand1", "{0} 2"},
            {"CrossoverName", "Croisement"},
            {"CrossoverDesc", "Renvoie les donn\u00e9es d''un ''{0}'' choisi jusqu''\u00e0 la p\u00e9riode de croisement indiqu\u00e9e, apr\u00e8s quoi le calcul renvoie les donn\u00e9es d''un deuxi\u00e8me ''{0}'' choisi."},
            {"CrossoverShortFormula", "''{0}'' jusqu''\u00e0 {1} puis ''{2}''"},
            {"CrossoverLongFormulaName", "Croisement"},
            {"CrossoverLongFormula", " = ''{0}'' 1 avant l''heure de croisement et ''{0}'' 2 apr\u00e8s."},
            {"CrossoverTemplateName", "Mod\u00e8le croisement"},
            {"CrossoverOption", "Heure de croisement"},
            {"CrossoverOperand0", "Avant l'heure de croisement, utiliser"},
            {"CrossoverOperand1", "Apr\u00e8s l'heure de croisement, utiliser"},
            {"CrossoverAtTime", "Au niveau time"},
            {"CrossoverAtCurrent", "Au niveau current"},
            {"CrossoverAttributeWhen", "Quand"},
            {"CrossoverAttributeEquals", "="},
            {"ProportionName", "Partage multidimensionnel"},
            {"ProportionDesc", "Renvoie le rapport entre une valeur ''{0}'' et une valeur ''{0}'' r\u00e9f\u00e9renc\u00e9e."},
            {"ProportionShortFormula", "''{0}'' / ''{0}'' pour (''{1}'' : ''{2}'')"},
            {"ProportionShortFormulaParam2", "G\u00e9ographie"},
            {"ProportionShortFormulaParam3", "New York"},
            {"ProportionLongFormulaName", "Partage multidimensionnel"},
            {"ProportionLongFormula", " = ''{0}'' s\u00e9lectionn\u00e9 / valeur de r\u00e9f\u00e9rence"},
            {"ProportionLongFormulaInstr", "S\u00e9lectionnez un ''{0}'' et indiquez une valeur de r\u00e9f\u00e9rence pour ce calcul de partage multidimensionnel."},
            {"ProportionTemplateName", "Mod\u00e8le de partage multidimensionnel"},
            {"ProportionOperand0", "''{0}'' s\u00e9lectionn\u00e9"},
            {"ProportionEquationName", "Equation de partage multidimensionnel en cours"},
            {"ProportionEquationNoDimNoQDR", " = ''{0}'' s\u00e9lectionn\u00e9 / [''{0}'' s\u00e9lectionn\u00e9]"},
            {"ProportionEquationNoDimQDR", " = ''{0}'' s\u00e9lectionn\u00e9 / [''{0}'', {1} s\u00e9lectionn\u00e9]"},
            {"ProportionEquationDimQDR", " = ''{0}'' s\u00e9lectionn\u00e9 / [{1}, {2}]"},
            {"ProportionEquationDimNoQDR", " = ''{0}'' s\u00e9lectionn\u00e9 / [{1}]"},
            {"ProportionEquationSeparator", ", "},
            {"ProportionEquationMember", "''{0}''"},
            {"ProportionEquationQDRMember", "''{0}'':{1}"},
            {"ProportionDimTableLabel", "Valeur de r\u00e9f\u00e9rence"},
            {"ProportionDimTableSummary", "Utilisez cette table pour d\u00e9finir une valeur de r\u00e9f\u00e9rence."},
            {"ProportionDimTableNoItems", "Aucune dimension disponible."},
            {"ProportionTableIncludeDimensionColumn", "Inclure"},
            {"ProportionTableDimensionColumn", "Dimension"},
            {"ProportionTableReferenceColumn", "R\u00e9f\u00e9rence"},
            {"ProportionTableEditColumn", "Modifier"},
            {"ProportionTableEditIconDesc", "Modifier la r\u00e9f\u00e9rence de dimension"},
            {"ProportionParent", "Parent"},
            {"ProportionTotal", "Total"},
            {"ProportionNoReference", "<non indiqu\u00e9>"},
            {"ProportionNoValidReference", "Vous devez inclure au moins une dimension dans la valeur de r\u00e9f\u00e9rence."},
            {"ProportionEditTitle", "Modifier la r\u00e9f\u00e9rence ''{0}''"},
            {"ProportionEditDescMeasures", "Indique une r\u00e9f\u00e9rence \u00e0 un ''{0}''."},
            {"ProportionEditDesc", "Indique une r\u00e9f\u00e9rence pour un ''{0}''. La r\u00e9f\u00e9rence peut \u00eatre destin\u00e9e \u00e0 un membre sp\u00e9cifique ou \u00e0 un membre avec une relation sp\u00e9cifique avec le membre en cours."},
            {"ProportionEditHierarchy", "Hi\u00e9rarchie"},
            {"ProportionEditSpecifyValues", "Renvoyer les valeurs \u00e0 partir de"},
            {"ProportionEditSpecifyValuesMember", "Renvoyer les valeurs \u00e0 partir du membre"},
            {"ProportionEditTotal", "Total"},
            {"ProportionEditParent", "Parent"},
            {"ProportionEditMember", "Membre"},
            {"ProportionEditLevel", "Niveau"},

            {"timeCalcPeriods", "P\u00e9riodes"},
            {"timeCalcPeriodsAgo", "P\u00e9riodes pass\u00e9es"},
            {"timeCalcDaysAgo", "Jours"},
            {"timeCalcWeeksAgo", "Semaines"},
            {"timeCalcMonthsAgo", "Mois"},
            {"timeCalcQuartersAgo", "Trimestres"},
            {"timeCalcYearsAgo", "Ann\u00e9es"},
            {"timeCalcPeriodsAhead", "P\u00e9riodes \u00e0 venir"},
            {"timeCalcDaysAhead", "Jours \u00e0 venir"},
            {"timeCalcWeeksAhead", "Semaines \u00e0 venir"},
            {"timeCalcMonthsAhead", "Mois \u00e0 venir"},
            {"timeCalcQuartersAhead", "Trimestres \u00e0 venir"},
            {"timeCalcYearsAhead", "Ann\u00e9es \u00e0 venir"},
            {"calcLevelsAhead", "''{0}'' \u00e0 venir"},
            {"calcLevelsAgo", "''{0}'' pass\u00e9"},
            {"TimeLagLeadLevelOption", "Renvoyer les valeurs de"},
            {"LagName", "Valeur de p\u00e9riode ant\u00e9rieure"},
            {"LagDesc", "Renvoie une valeur ''{0}'' d''une p\u00e9riode ant\u00e9rieure."},
            {"LagShortFormula", "''{0}'' pour l''ann\u00e9e derni\u00e8re"},
            {"LagLongFormulaName", "Valeur de p\u00e9riode ant\u00e9rieure"},
            {"LagLongFormula", " = Valeur de p\u00e9riode ant\u00e9rieure (''{0}'')"},
            {"LagTemplateName", "Mod\u00e8le de valeur de p\u00e9riode ant\u00e9rieure"},
            {"LagLevelAgo", "''{0}'' pass\u00e9"},
            {"LagResetTip", "(La r\u00e9initialisation s'applique uniquement lorsque le niveau temporel s\u00e9lectionn\u00e9 est inf\u00e9rieur \u00e0 un an.)"},
            {"ChangeName", "Changement"},
            {"ChangeDesc", "Renvoie la diff\u00e9rence ou la diff\u00e9rence en pourcentage entre un ''{0}'' et un ''{0}'' de la p\u00e9riode ant\u00e9rieure."},
            {"ChangeShortFirstFormula", "''{0}'' - ''{0}'' pour la p\u00e9riode pr\u00e9c\u00e9dente"},
            {"ChangeShortSecondFormula", "(''{0}'' - ''{0}'' pour la p\u00e9riode pr\u00e9c\u00e9dente) / ''{0}'' pour la p\u00e9riode pr\u00e9c\u00e9dente"},
            {"ChangeLongFormulaName", "Changer"},
            {"ChangeLongFormula", " = ''{0}'' - ''{0}'' pour la p\u00e9riode pr\u00e9c\u00e9dente"},
            {"ChangePctLongFormulaName", "Diff\u00e9rence en pourcentage"},
            {"ChangePctLongFormula", " = (''{0}'' - ''{0}'' pour la p\u00e9riode pr\u00e9c\u00e9dente) / ''{0}'' pour la p\u00e9riode pr\u00e9c\u00e9dente"},
            {"ChangeTemplateName", "Changer de mod\u00e8le"},
            {"ChangeCalculateOption", "Calculer"},
            {"PeriodToReset", "R\u00e9initialiser \u00e0 chaque"},
            {"PeriodToDateName", "Cumul sur la p\u00e9riode"},
            {"PeriodToDateDesc", "Additionne les donn\u00e9es ''{0}'' sur plusieurs p\u00e9riodes pour obtenir des donn\u00e9es ''{0}'' cumul\u00e9es."},
            {"PeriodToDateShortFormula", "Additionner (''{0}'' de la premi\u00e8re p\u00e9riode \u00e0 la p\u00e9riode en cours)"},
            {"PeriodToDateLongFormulaName", "Cumul sur la p\u00e9riode"},
            {"PeriodToDateLongFormula", " = Additionner (''{0}'' de la premi\u00e8re p\u00e9riode \u00e0 la p\u00e9riode en cours)"},
            {"PeriodToDateTemplateName", "Mod\u00e8le Cumul sur la p\u00e9riode"},
            {"YearToDateName", "Ann\u00e9e en cours"},
            {"YearToDateDesc", "Additionne les donn\u00e9es ''{0}'' sur plusieurs p\u00e9riodes pour obtenir des donn\u00e9es ''{0}'' cumul\u00e9es."},
            {"YearToDateShortFormula", "Additionner (''{0}'' de la premi\u00e8re p\u00e9riode \u00e0 la p\u00e9riode en cours)"},
            {"YearToDateLongFormulaName", "Ann\u00e9e en cours"},
            {"YearToDateLongFormula", " = Additionner (''{0}'' de la premi\u00e8re p\u00e9riode \u00e0 la p\u00e9riode en cours)"},
            {"YearToDateTemplateName", "Mod\u00e8le Cumul sur l'ann\u00e9e"},
            {"PeriodToGoName", "P\u00e9riode \u00e0 venir"},
            {"PeriodToGoDesc", "Renvoie la diff\u00e9rence entre une valeur ''{0}'' cible \u00e0 la fin de la p\u00e9riode, et une valeur cumul\u00e9e ''{0}'' de base pour le cumul sur la p\u00e9riode. Cette diff\u00e9rence repr\u00e9sente la quantit\u00e9 devant \u00eatre obtenue pour atteindre la cible \u00e0 la fin de la p\u00e9riode."},
            {"PeriodToGoShortFormula", "''{0}'' pour la fin de l''ann\u00e9e - total de l''ann\u00e9e en cours (cumul\u00e9) pour ''{0}''"},
            {"PeriodToGoLongFormulaName", "P\u00e9riode \u00e0 venir"},
            {"PeriodToGoLongFormula", " = Cible ''{0}''(fin de la p\u00e9riode) - Base ''{0}''(valeur cumul\u00e9e pour l''ann\u00e9e en cours)"},
            {"PeriodToGoTemplateName", "Mod\u00e8le P\u00e9riode \u00e0 venir"},
            {"PeriodToGoOperand0", "{0} de base"},
            {"PeriodToGoOperand1", "{0} cible"},
            {"PeriodToGoOneOperand", "La base {0} comprend les valeurs cible de fin de p\u00e9riode"},
            {"MovingName", "Calculs mobiles"},
            {"MovingDesc", "Renvoie la valeur moyenne, minimale, maximale ou totale pour un ''{0}'' sur des p\u00e9riodes continues."},
            {"MovingShortFormula", "Valeur moyenne de ''{0}'' sur les trois derni\u00e8res ann\u00e9es"},
            {"MovingLongFormulaName", "Mobile"},
            {"MovingLongFormula", " = Valeur mobile (moyenne, minimum, maximum ou total) de ''{0}'' sur le nombre indiqu\u00e9 de p\u00e9riodes."},
            {"MovingTemplateName", "Mod\u00e8le de calculs mobiles"},
            {"MovingOperator", "Mobile"},
            {"MovingOperatorAvg", "Moyenne"},
            {"MovingOperatorMin", "Minimum"},
            {"MovingOperatorMax", "Maximum"},
            {"MovingOperatorTot", "Total"},
            {"MovingAverageName", "Moyenne mobile"},
            {"MovingMinimumName", "Minimum mobile"},
            {"MovingMaximumName", "Maximum mobile"},
            {"MovingTotalName", "Total mobile"},
            {"MovingPreviousTimePeriods", "Sur"},
            {"IndexName", "Indice"},
            {"IndexDesc", "Renvoie le rapport (pourcentage) entre une valeur ''{0}'' et une valeur de base pour ce ''{0}''."},
            {"IndexShortFormula", "''{0}'' / ''{0}'' pour {1}"},
            {"IndexLongFormulaName", "Indice"},
            {"IndexLongFormula", " = ''{0}'' / ''{0}'' qualifi\u00e9 au moment indiqu\u00e9"},
            {"IndexTemplateName", "Mod\u00e8le indice"},
            {"IndexQualifyMeasure", "Qualifier {0}"},
            {"IndexQdrChooseValue", "Membre"},
            {"IndexQdrDimension", "Dimension"},
            {"IndexTimeDimension", "Dimension temps"},
            {"IndexTimeDimMember", "Temps"},
            {"RankName", "Classement"},
            {"RankDesc", "Renvoie la valeur de classement num\u00e9rique de chaque membre de dimension en fonction de la valeur du ''{0}'' indiqu\u00e9."},
            {"RankShortFormula", "Classer les membres de dimension en fonction de ''{0}''"},
            {"RankLongFormulaName", "Classement"},
            {"RankLongFormula", " = Classer les membres de dimension en fonction d''un ''{0}''"},
            {"RankTemplateName", "Mod\u00e8le classement"},
            {"RankDimension", "Dimension"},
            {"RankHierarchy", "Hi\u00e9rarchie"},
            {"RankWithinOption", "Classement dans"},
            {"RankWithinTotal", "Total"},
            {"RankWithinParent", "Parent"},
            {"RankWithinLevel", "Niveau"},
            {"RankBasedOn", "En fonction de"},
            {"RankOrder", "Ordre"},
            {"RankAscending", "De la plus faible \u00e0 la plus \u00e9lev\u00e9e"},
            {"RankDescending", "De la plus \u00e9lev\u00e9e \u00e0 la plus faible"},
            {"ShareName", "Part"},
            {"ShareDesc", "Renvoie le rapport entre une valeur ''{0}'' et la m\u00eame valeur ''{0}'' pour un autre membre ou niveau de dimension."},
            {"ShareShortFormula", "''{0}'' / ''{0}'' pour (''{1}'' : ''{2}'')"},
            {"ShareLongFormulaName", "Part"},
            {"ShareLongFormula", " = ''{0}'' / ''{0}'' pour le membre ou le niveau de dimension indiqu\u00e9."},
            {"ShareTemplateName", "Mod\u00e8le part"},
            {"ShareShortFormulaParam2", "G\u00e9ographie"},
            {"ShareShortFormulaParam3", "New York"},
            {"CumulativeTotalName", "Total cumul\u00e9"},
            {"CumulativeTotalDesc", "Renvoie le total cumul\u00e9 des donn\u00e9es ''{0}'' sur plusieurs p\u00e9riodes au sein de chaque niveau."},
            {"CumulativeTotalShortFormula", "Additionner ''{0}'' sur plusieurs p\u00e9riodes au sein de chaque niveau"},
            {"CumulativeTotalLongFormulaName", "Total cumul\u00e9"},
            {"CumulativeTotalLongFormula", " = Additionner ''{0}'' sur plusieurs p\u00e9riodes"},
            {"CumulativeTotalTemplateName", "Mod\u00e8le total cumul\u00e9"},
            {"CumulativeTotalSumOption", "Somme"},
            {"CumulativeTotalTotal", "Sur toutes les p\u00e9riodes"},
            {"CumulativeTotalParent", "Au sein de la p\u00e9riode parent"},
            {"LeadName", "Valeur de p\u00e9riode future"},
            {"LeadDesc", "Renvoie la valeur d'un \u00e9l\u00e9ment pour une p\u00e9riode future."},
            {"LeadShortFormula", "''{0}'' pour l''ann\u00e9e suivante"},
            {"LeadLongFormulaName", "Valeur de p\u00e9riode future"},
            {"LeadLongFormula", " = Valeur de p\u00e9riode future( ''{0}'' )"},
            {"LeadTemplateName", "Mod\u00e8le de valeur de p\u00e9riode future"},
            {"LeadLevelAhead", "''{0}'' \u00e0 venir"},
            {"LagDifferenceName", "Diff\u00e9rence par rapport \u00e0 la p\u00e9riode ant\u00e9rieure"},
            {"LagDifferenceDesc", "Renvoie la diff\u00e9rence ou la diff\u00e9rence en pourcentage entre la valeur en cours d''un ''{0}'' et la valeur de ce ''{0}'' lors d''une p\u00e9riode ant\u00e9rieure."},
            {"LagDifferenceShortFirstFormula", "''{0}'' en cours - ''{0}'' pour l''ann\u00e9e derni\u00e8re"},
            {"LagDifferenceShortSecondFormula", "(''{0}'' en cours - ''{0}'' pour l''ann\u00e9e derni\u00e8re) / ''{0}'' pour l''ann\u00e9e derni\u00e8re"},
            {"LagDifferenceLongFormulaName", "Diff\u00e9rence"},
            {"LagDifferenceLongFormula", " = Valeur en cours de ''{0}'' - valeur ant\u00e9rieure de ''{0}''"},
            {"LagDifferencePctLongFormulaName", "Diff\u00e9rence en pourcentage"},
            {"LagDifferencePctLongFormula", " = (valeur en cours de ''{0}'' - valeur pr\u00e9c\u00e9dente de ''{0}'')/valeur pr\u00e9c\u00e9dente de ''{0}''"},
            {"LagDifferenceTemplateName", "Mod\u00e8le diff\u00e9rence par rapport \u00e0 la p\u00e9riode ant\u00e9rieure"},
            {"LagDifferenceDifferenceFrom", "Diff\u00e9rence par rapport \u00e0"},
            {"LagDifferenceCalculateOption", "Calculer"},

            {"CalcNumberFormat0", "999G990"},
            {"CalcNumberFormat1", "(0)"},
            {"CalcNumberFormat2", "999G990D99"},
            {"CalcNumberFormat3", "(0D00)"},
            {"CalcNumberFormat4", "L999G990D99"},
            {"CalcNumberFormat5", "(L999G990D99)"},
            {"CalcNumberFormat6", "0V99%"},
            {"CalcNumberFormat7", "(99V99%)"},

            {"editGraph", "Modifier le graphique"},
            {"graphTypeTitle", "Type de graphique"},
            {"graphTypeDescription", "S\u00e9lectionnez le type de graphique \u00e0 cr\u00e9er, puis cliquez sur \"Suivant\". Vous pouvez d\u00e9velopper un type de graphique pour afficher les diff\u00e9rentes vari\u00e9t\u00e9s."},
            {"graphTypeHeader", "Type de graphique"},
            {"SampleHeader", "Echantillon"},
            {"DescriptionHeader", "Description"},
            {"graphTypeRootName", "Types de graphique"},
            {"graphTypeShortDesc", "S\u00e9lectionner le type de graphique"},
            {"graphTypeSelectDesc", "S\u00e9lectionner"},
            {"graphTypeImageTooltip", "Graphique {0}"},
            {"graphLayoutTitle", "Mise en page du graphique"},
            {"graphLayoutDescription", "Indiquez o\u00f9 les \u00e9l\u00e9ments doivent appara\u00eetre dans votre graphique, \u00e0 l'aide de l'outil Mise en page ou en cliquant sur les fl\u00e8ches dans la pr\u00e9sentation \u00e9chantillon. "},
            {"gc_Series", "S\u00e9rie"},
            {"gc_Groups", "Groupes"},
            {"graphStyleTitle", "Style du graphique"},
            {"graphStyleDescription", "S\u00e9lectionnez le style de votre graphique. Chaque style contient un ensemble pr\u00e9d\u00e9fini de couleurs et d'attributs de police."},
            {"gc_Style", "Style"},
            {"gc_3D-effect", "Effet 3D"},
            {"gc_Sample", "Echantillon"},
            {"gc_SampleGraph", "Exemple de graphique"},

            {"DefaultStyle", "Par d\u00e9faut"},

            {"CorporateStyle", "Soci\u00e9t\u00e9"},
            {"FinanceStyle", "Finances"},
            {"PrinterStyle", "Pour imprimante"},
            {"SimpleStyle", "Simple"},
            {"ProjectionStyle", "Projection"},

            {"sampleTitle", "Titre du graphique"},
            {"sampleSubtitle", "Sous-titre du graphique"},
            {"sampleFootnote", "Note de bas de page du graphique"},
            {"sampleO1AxisTitle", "Titre de l'axe O1"},

            {"sampleX1AxisTitle", "Titre de l'axe X1"},
            {"sampleY1AxisTitle", "Titre de l'axe Y1"},
            {"sampleY2AxisTitle", "Titre de l'axe Y2"},

            {"graphOptionTitle", "Options du graphique"},
            {"graphOptionDescription", "Saisissez le titre et sp\u00e9cifiez les param\u00e8tres des autres \u00e9l\u00e9ments du graphique."},
            {"dv_Title", "Titre"},
            {"dv_Subtitle", "Sous-titre"},
            {"dv_Footnote", "Note de bas de page"},
            {"XAxisTitle", "Titre de l'axe X"},
            {"Y1AxisTitle", "Titre de l'axe Y1"},
            {"Y2AxisTitle", "Titre de l'axe Y2"},
            {"ShowXAxisTitle", "Afficher le titre de l'axe X"},
            {"ShowY1AxisTitle", "Afficher le titre de l'axe Y1"},
            {"ShowY2AxisTitle", "Afficher le titre de l'axe Y2"},
            {"gc_XAxisTitle", "Titre de l'axe X"},
            {"gc_Y1AxisTitle", "Titre de l'axe Y1"},
            {"gc_Y2AxisTitle", "Titre de l'axe Y2"},
            {"gc_ShowLegend", "Afficher la l\u00e9gende"},
            {"gc_ShowHGridlines", "Afficher les lignes de grille horizontales"},
            {"gc_ShowVGridlines", "Afficher les lignes de grille verticales"},
            {"gc_ShowMarker", "Afficher les marqueurs de donn\u00e9es pour les lignes"},
            // Use {0} as the Graph Subtype name.
            {"gc_ShowDataLabels", "Afficher les \u00e9tiquettes de donn\u00e9es sur {0}"},

            {"bars", "Barres"},
            {"lines", "Lignes"},
            {"areas", "Aires"},
            {"pie slices", "Secteurs"},
            {"ring slices", "Secteurs d'anneau"},
            {"bubbles", "Bulles"},
            {"points", "Points"},
            {"stock markers", "Marqueurs boursiers"},
            {"cubes", "Cubes"},
            {"ribbons", "Rubans"},
            {"surface", "Surface"},

            {"SizeSectionTitle", "Taille"},
            {"gc_Size", "Taille"},
            {"gc_Width", "Largeur"},
            {"gc_Height", "Hauteur"},
            {"gc_VerySmall", "Tr\u00e8s petit"},
            {"gc_Small", "Petit"},
            {"gc_Medium", "Moyen"},
            {"gc_Large", "Grand"},
            {"gc_Custom", "Personnalis\u00e9"},
            {"gc_invalidHeight", "Entrez un entier positif pour la hauteur de l'image."},
            {"gc_invalidWidth", "Entrez un entier positif pour la largeur de l'image."},
            {"gc_widthLinkText", "Largeur"},
            {"gc_heightLinkText", "Hauteur"},

            {"SeriesSectionTitle", "S\u00e9rie"},
            {"SeriesSectionSummary", "Cette table pr\u00e9sente des options pour la s\u00e9rie affich\u00e9e dans votre graphique."},
            {"gc_Series", "S\u00e9rie"},
            {"gc_BarColor", "Couleur"},
            {"gc_Line", "Ligne"},
            {"gc_MarkerShape", "Marqueur"},
            {"gc_YAxis", "Axe Y"},
            {"gc_MarkerType", "Repr\u00e9senter comme"},
            {"gc_AllSeries", "Toutes les s\u00e9ries"},
            {"gc_Automatic", "Automatique"},
            {"gc_None", "Aucun(e)"},
            {"gc_ResetColors", "R\u00e9initialiser les couleurs"},
            {"resetColorsDesc", "R\u00e9tablir les couleurs par d\u00e9faut"},
            {"gc_Bar", "Barre"},
            {"gc_Area", "Aire"},
            {"gc_1pixel", "1 pixel"},
            {"gc_2pixel", "2 pixels"},
            {"gc_3pixel", "3 pixels"},
            {"gc_4pixel", "4 pixels"},
            {"gc_5pixel", "5 pixels"},
            {"gc_6pixel", "6 pixels"},
            {"gc_Auto", "Auto"},
            {"gc_Y1", "Y1"},
            {"gc_Y2", "Y2"},
            {"gc_None", "Aucun(e)"},
            {"gc_Square", "Carr\u00e9"},
            {"gc_Circle", "Cercle"},
            {"gc_Diamond", "Losange"},
            {"gc_Plus", "Plus"},
            {"gc_TriangleDown", "Triangle vers le bas"},
            {"gc_TriangleUp", "Triangle vers le haut"},

            {"XAxisLabelsSectionTitle", "Libell\u00e9s de l'axe X"},

            {"XAxisScaleSectionTitle", "Echelle de l'axe X"},
            {"gc_SkipLabels", "Ignorer des libell\u00e9s si n\u00e9cessaire"},
            {"gc_NeverSkipLabels", "Ne jamais ignorer de libell\u00e9s"},

            {"Y1AxisScaleSectionTitle", "Echelle de l'axe Y1"},
            {"Y2AxisScaleSectionTitle", "Echelle de l'axe Y2"},
            {"gc_Minimum", "Minimum"},
            {"gc_Maximum", "Maximum"},
            {"gc_Step", "Incr\u00e9ment"},
            {"gc_SetAutomatically", "D\u00e9finir automatiquement"},
            {"gc_LogScale", "Echelle logarithmique"},
            {"gc_Base", "Base"},
            {"gc_2", "2"},
            {"gc_NaturalLog", "e"},
            {"gc_10", "10"},
            {"gc_invalidMinimum", "Entrez un nombre pour la valeur minimale."},
            {"gc_invalidMaximum", "Entrez un nombre pour la valeur maximale."},
            {"gc_invalidIncrement", "Entrez un nombre pour la valeur d'incr\u00e9ment."},
            {"gc_minimumLinkText", "Minimum"},
            {"gc_maximumLinkText", "Maximum"},
            {"gc_incrementLinkText", "Incr\u00e9ment"},
            {"gc_ErrorMessage", "Une erreur s'est produite lors de la cr\u00e9ation du graphique. Entrez les informations correctes comme indiqu\u00e9 en regard de chaque champ marqu\u00e9."},
            {"gc_gradient", "Gradient"},

            {"editCrosstab", "Modifier la matrice"},
            {"crosstabLayoutTitle", "Pr\u00e9sentation de type Matrice"},
            {"crosstabLayoutDescription", "Indiquez o\u00f9 les \u00e9l\u00e9ments doivent appara\u00eetre dans la matrice, \u00e0 l'aide de l'outil Mise en page ou en cliquant sur les fl\u00e8ches dans la pr\u00e9sentation \u00e9chantillon. "},
            {"crosstabOptionTitle", "Options de la matrice"},
            {"crosstabOptionDescription", "Entrez le texte du titre et indiquez les param\u00e8tres des autres \u00e9l\u00e9ments de la matrice."},

            {"tableLayoutTitle", "Pr\u00e9sentation tabulaire"},
            {"tableLayoutDescription", "Indiquez o\u00f9 les \u00e9l\u00e9ments doivent appara\u00eetre dans la table \u00e0 l'aide de l'outil Mise en page ou en cliquant sur les fl\u00e8ches dans la pr\u00e9sentation \u00e9chantillon. "},

            {"tableOptionTitle", "Options de la table"},
            {"tableOptionDescription", "Saisissez le titre et sp\u00e9cifiez les param\u00e8tres des autres \u00e9l\u00e9ments du tableau."},

            {"GeneralSectionTitle", "G\u00e9n\u00e9ral"},
            {"gv_numberRowsDisplayed", "Nombre de lignes affich\u00e9es"},
            {"gv_numberColumnsDisplayed", "Nombre de colonnes affich\u00e9es"},
            {"gv_ShowRowBanding", "Afficher les lignes par bandes de couleurs diff\u00e9rentes"},
            {"gv_ShowGridlines", "Afficher les lignes de grille"},
            {"gv_Totals", "Totaux"},
            {"gv_ShowRowTotals", "Afficher les totaux de lignes"},
            {"gv_ShowColumnTotals", "Afficher les totaux de colonnes"},
            {"gv_invalidRows", "Entrez un entier positif inf\u00e9rieur ou \u00e9gal \u00e0 {0}."},
            {"gv_invalidColumns", "Entrez un entier positif inf\u00e9rieur ou \u00e9gal \u00e0 {0}."},
            {"gv_rowsLinkText", "Nombre de lignes affich\u00e9es"},
            {"gv_columnsLinkText", "Nombre de colonnes affich\u00e9es"},

            {"dataviewLayoutTitle", "Mise en page"},
            {"dataviewLayoutDescription", "Indiquez o\u00f9 les \u00e9l\u00e9ments doivent appara\u00eetre dans la vue, \u00e0 l'aide de l'outil Mise en page ou en cliquant sur les fl\u00e8ches dans la pr\u00e9sentation \u00e9chantillon."},
            {"TitlesSectionTitle", "Titres"},
            {"gc_Insert", "Ins\u00e9rer"},
            {"gc_For", "Pour"},
            {"insertDesc", "Ins\u00e9rer texte dans titres"},
            {"ShowTitle", "Afficher le titre"},
            {"ShowSubtitle", "Afficher le sous-titre"},
            {"ShowFootnote", "Afficher la note de bas de page"},
            {"gc_Title", "Titre"},
            {"gc_Subtitle", "Sous-titre"},
            {"gc_Footnote", "Note de bas de page"},

            // NumberDialogPage
            {"numberDialogPageTitle", "Format num\u00e9rique"},
            {"numberDialogPageStatus", "Indiquez les options de format num\u00e9rique."},

            // CustomizerPages
            {"fm_crosstabObjectName", "Matrice"},
            {"fm_tableObjectName", "Table"},

            {"fm_FormatCellsTitle", "Formater les cellules"},
            {"fm_FormatCellsDescription", "Indiquez les options de police, de bordure et de format num\u00e9rique pour les cellules s\u00e9lectionn\u00e9es dans la matrice."},
            {"fm_TableFormatCellsDescription", "Indiquez les options de police, de bordure et de format num\u00e9rique pour les cellules s\u00e9lectionn\u00e9es dans la table."},
            {"fm_NoSelectionTitle", "Informations"},
            {"fm_NoSelectionMessage", "Les options de formatage s'appliquent uniquement aux cellules de matrice s\u00e9lectionn\u00e9es et aucune cellule n'est s\u00e9lectionn\u00e9e."},
            {"fm_NoSelectionDescription", "S\u00e9lectionnez des cellules, puis indiquez les options de formatage."},

            {"fm_ExceptionFormatsTitle", "Formats conditionnels : {0}"},
            {"fm_ExceptionFormatsDescription", "Cr\u00e9ez, modifiez et supprimez des formats conditionnels pour les donn\u00e9es dans la matrice. Le formatage appliqu\u00e9 via la barre d'outils peut \u00e9galement affecter l'apparence de la matrice."},
            {"fm_TableConditionalFormatsDescription", "Cr\u00e9ez, modifiez et supprimez des formats conditionnels pour les donn\u00e9es de la table. Le formatage appliqu\u00e9 via la barre d'outils peut \u00e9galement affecter l'apparence de la table."},

            {"fm_NewHeaderFormat", "Cr\u00e9er un format d'en-t\u00eate conditionnel"},
            {"fm_NewDataFormat", "Cr\u00e9er un format de cellule conditionnel"},
            {"fm_NewStoplightFormat", "Cr\u00e9er un format de type Feux tricolores"},
            {"fm_NewHeaderFormatDesc", "Cr\u00e9er un format d'en-t\u00eate pour les cellules d'en-t\u00eate"},
            {"fm_NewDataFormatDesc", "Cr\u00e9er un format de cellule conditionnel pour les cellules du corps des donn\u00e9es"},
            {"fm_NewStoplightFormatDesc", "Cr\u00e9er un format de type Feux tricolores pour les cellules du corps des donn\u00e9es"},

            {"fm_StoplightFormatsTitle", "Formats de type Feux tricolores"},
            {"fm_StoplightFormatsSummary", "Cette table affiche la liste des formats de type Feux tricolores."},
            {"fm_DataFormatsTitle", "Formats de cellule"},
            {"fm_CellFormatsSummary", "Cette table affiche la liste des formats de cellule."},
            {"fm_HeaderFormatsTitle", "Formats d'en-t\u00eate"},
            {"fm_HeaderFormatsSummary", "Cette table affiche la liste des formats d'en-t\u00eate."},

            {"fm_NoStoplightFormat", "Aucun format de type Feux tricolores"},
            {"fm_NoDataFormat", "Aucun format de cellule"},
            {"fm_NoHeaderFormat", "Aucun format d'en-t\u00eate"},
            {"fm_ManualFormatTip", "Le formatage manuel a \u00e9t\u00e9 appliqu\u00e9 via la barre d'outils mais n'est peut-\u00eatre pas visible \u00e0 cause des formats conditionnels et des formats de type Feux tricolores de cette liste."},
            {"fm_Display", "Afficher"},
            {"fm_Format", "Nom"},
            {"fm_Attribute", "Attributs"},

            {"fm_Warning", "Avertissement"},
            {"fm_DeleteMessage", "Voulez-vous supprimer {0} ?"},
            {"fm_DeleteAllWarning", "Tout formatage sera enlev\u00e9 de la matrice."},
            {"fm_DeleteAllMessage", "Les formats indiqu\u00e9s via la barre d'outils seront supprim\u00e9s et les formats conditionnels ne seront plus appliqu\u00e9s. Voulez-vous effacer tout le formatage ?"},
            {"clearAllFormatting", "Effacer tout le formatage"},
            {"clearAllFormatsToolTip", "Effacer tout le formatage"},

            {"fm_NewHeaderFormatTitle", "Cr\u00e9er un format d'en-t\u00eate conditionnel"},
            {"fm_NewHeaderFormatDescription", "Cr\u00e9ez un format d'en-t\u00eate en indiquant les cellules \u00e0 formater, puis en choisissant les options de formatage de ces cellules."},
            {"fm_EditHeaderFormatTitle", "Modifier le format d'en-t\u00eate"},
            {"fm_EditHeaderFormatDescription", "Modifiez le format d'en-t\u00eate en indiquant les cellules \u00e0 formater, puis en choisissant les options de formatage pour ces cellules."},
            {"fm_FormatNameTitle", "Nom"},
            {"fm_FormatName", "Nom"},
            {"fm_NameMessage", "Entrez un nom pour le format."},
            {"fm_NameRequired", "Entrez un nom pour le format."},
            {"fm_NameLinkText", "Nom du format"},

            {"fm_NewDataFormatTitle", "Cr\u00e9er un format de cellule conditionnel"},
            {"fm_NewDataFormatDescription", "Cr\u00e9ez un format de cellule en indiquant les cellules \u00e0 formater et les options de formatage de ces cellules."},
            // Used for the table customizer
            {"fm_NewTableDataFormatDescription", "Cr\u00e9ez un format conditionnel en indiquant la colonne \u00e0 formater et les options de formatage."},
            {"fm_EditDataFormatTitle", "Modifier le format de cellule conditionnel"},
            {"fm_EditDataFormatDescription", "Modifiez le format conditionnel en indiquant les cellules \u00e0 formater, puis en choisissant les options de formatage de ces cellules."},
            // Used for the table customizer
            {"fm_EditTableDataFormatDescription", "Modifiez le format conditionnel en indiquant la colonne \u00e0 formater et les options de formatage."},

            {"fm_NewStoplightFormatTitle", "Cr\u00e9er un format de type Feux tricolores"},
            {"fm_NewStoplightFormatDescription", "Cr\u00e9ez un format de type Feux tricolores en indiquant les valeurs seuil et les cellules \u00e0 formater dans la matrice."},
            // Used for the table customizer
            {"fm_NewTableStoplightFormatDescription", "Cr\u00e9ez un format de type Feux tricolores en indiquant les valeurs seuil et les points de donn\u00e9es \u00e0 formater."},
            {"fm_EditStoplightFormatTitle", "Modifier le format de type Feux tricolores"},
            {"fm_EditStoplightFormatDescription", "Modifiez le format de type Feux tricolores en indiquant les valeurs seuil et les cellules \u00e0 formater dans la matrice."},
            // Used for the table customizer
            {"fm_EditTableStoplightFormatDescription", "Modifiez le format de type Feux tricolores en indiquant les valeurs seuil et les points de donn\u00e9es \u00e0 formater."},

            {"fm_ThresholdsTitle", "Seuils"},
            {"fm_ThresholdsDescription", "Indiquez les valeurs seuil permettant d'identifier les plages de donn\u00e9es inacceptables, acceptables et pr\u00e9f\u00e9rables."},
            {"fm_ThresholdTip", "Les couleurs de type Feux tricolores s'appliquent \u00e0 tous les formats de type Feux tricolores."},
            {"fm_ThresholdsSectionSummary", "Cette table permet d'indiquer les valeurs seuil du format de type Feux tricolores."},
            {"fm_ThresholdItem", "El\u00e9ment"},
            {"fm_ThresholdValue", "Valeur"},
            {"fm_ThresholdColor", "Couleur"},
            {"fm_WarningValue", "Entre Inacceptable et Pr\u00e9f\u00e9rable"},
            {"fm_StoplightBetween", "Entre {0} et {1}"},
            {"fm_InvalidNumber", "Entrez un nombre. N'utilisez pas de symboles"},
            {"fm_InvalidDate", "Entrez une date au format dd-mon-yyyy (exemple : 15-Feb-2003)."},
            {"fm_badThresholdLinkText", "Seuil Inacceptable"},
            {"fm_goodThresholdLinkText", "Seuil Pr\u00e9f\u00e9rable"},

            {"fm_Colors", "&Couleurs"},
            {"fm_ColorsDesc", "S\u00e9lectionner pour acc\u00e9der aux options de couleur"},
            {"fm_StoplightOptionsTitle", "Options du format de type Feux tricolores"},
            {"fm_StoplightOptionsDescription", "S\u00e9lectionnez des couleurs pour identifier les donn\u00e9es pr\u00e9f\u00e9rables, acceptables et inacceptables dans tous les formats de type Feux tricolores, et indiquez si les valeurs de donn\u00e9es doivent \u00eatre affich\u00e9es dans les cellules."},
            {"fm_Bad", "Inacceptable"},
            {"fm_WarningC", "Acceptable"},
            {"fm_Good", "Pr\u00e9f\u00e9rable"},
            {"fm_HideData", "Masquer les valeurs de donn\u00e9es pour les formats de type Feux tricolores"},

            {"fm_SelectionsTitle", "S\u00e9lections"},
            {"fm_SelectionsDescription", "Indiquez les cellules \u00e0 formater en modifiant les membres de chaque dimension."},
            {"fm_SelectionsTip", "Si vous s\u00e9lectionnez Tous, le format sera appliqu\u00e9 \u00e0 tous les membres de la dimension li\u00e9e."},
            {"fm_NoEditSelections", "(Les s\u00e9lections ne peuvent pas \u00eatre modifi\u00e9es, soit parce qu'elles sont trop complexes pour \u00eatre identifi\u00e9es par leurs membres de dimension, soit parce qu'elles n'apparaissent plus dans la vue.)"},

            {"fm_ConditionalSelectionsDescription", "Indiquez les cellules \u00e0 formater en d\u00e9finissant une condition de donn\u00e9es, en modifiant des membres de dimension ou en effectuant les deux op\u00e9rations."},
            {"fm_ConditionSummary", "Cette table permet de s\u00e9lectionner la condition de donn\u00e9es du format."},
            {"fm_ConditionalSelectionsTip", "Affinez davantage la s\u00e9lection en s\u00e9lectionnant des membres de dimension."},
            {"fm_SelectionsSectionSummary", "Cette table permet de s\u00e9lectionner les membres de dimension du format."},

            {"fm_TableSelectionsTitle", "S\u00e9lections"},
            {"fm_TableStoplightSelectionsDescription", "S\u00e9lectionnez les valeurs sur lesquelles le format est bas\u00e9 et les colonnes \u00e0 formater."},
            {"fm_TableConditionalSelectionsDescription", "S\u00e9lectionnez une colonne \u00e0 formater ou une condition de point de donn\u00e9es pour identifier des valeurs particuli\u00e8res."},
            {"fm_TableHeaderSelectionsDescription", "S\u00e9lectionnez les colonnes \u00e0 inclure dans le format d'en-t\u00eate."},
            {"fm_SelectColumnsLinkText", "Appliquer le format \u00e0"},
            {"fm_SelectColumnsLinkDesc", "Indiquez des colonnes ou choisissez Table compl\u00e8te."},
            {"fm_TableConditionSummary", "Cette table permet d'indiquer la condition de donn\u00e9es du format."},
            {"fm_TableSelectionsSummary", "Cette table permet de s\u00e9lectionner les colonnes \u00e0 formater."},
            {"fm_EntireTable", "Table compl\u00e8te"},
            {"fm_SelectedColumns", "Colonnes s\u00e9lectionn\u00e9es"},
            {"fm_AllDataPoints", "Tous les points de donn\u00e9es"},
            {"fm_SelectedDataPoints", "Points de donn\u00e9es s\u00e9lectionn\u00e9s"},

            {"fm_Dimension", "Dimension"},
            {"fm_Members", "Appliquer le format aux membres"},
            {"fm_EditSelection", "Modifier"},

            {"fm_ExceptionTitle", "Exception"},
            {"fm_ExceptionDescription", "Indiquez les cellules \u00e0 formater en modifiant les membres de chaque dimension."},

            {"fm_MembersSectionTitle", "S\u00e9lections"},
            {"fm_MembersSectionDescription", "Indiquez une dimension, puis s\u00e9lectionnez des membres pour les cellules d'en-t\u00eate."},

            {"fm_AvailableItems", "Disponible"},
            {"fm_SelectedItems", "S\u00e9lectionn\u00e9"},
            {"fm_SelectMembersLinkText", "Appliquer le format \u00e0"},
            {"fm_SelectMembersLinkDesc", "Indiquez des {0} ou choisissez Tous."},
            {"fm_SelectMembersTitle", "S\u00e9lectionner {0}"},
            {"fm_SelectMembersDescription", "S\u00e9lectionnez les \u00e9l\u00e9ments \u00e0 inclure dans le format conditionnel."},
            {"fm_GenericMembers", "Membres"},
            {"fm_ApplyFormatTo", "Appliquer le format \u00e0 :"},
            {"fm_AnyMember", "Tous {0}"},
            {"fm_SelectedMembers", "{0} s\u00e9lectionn\u00e9s"},

            {"fm_Measure", "El\u00e9ment"},
            {"fm_Operator", "Op\u00e9rateur"},
            {"fm_Value", "Valeur"},
            {"fm_Any", "Tous"},
            {"fm_EqualToAny", "Egal \u00e0 toute valeur"},
            {"fm_Greater Than", "Sup\u00e9rieur \u00e0 (>)"},
            {"fm_Less Than", "Inf\u00e9rieur \u00e0 (<)"},
            {"fm_Greater Than or Equal To", "Sup\u00e9rieur ou \u00e9gal \u00e0 (>=)"},
            {"fm_Less Than or Equal To", "Inf\u00e9rieur ou \u00e9gal \u00e0 (<=)"},
            {"fm_Equal To", "Egal \u00e0 (=)"},
            {"fm_TableEqualToAny", " "},
            {"fm_ValueLinkText", "Valeur"},
            {"fm_ValueLinkDesc", "Entrez une valeur pour la condition."},

            {"fm_HeaderStyleTitle", "Format"},
            {"fm_HeaderStyleDescription", "S\u00e9lectionnez les options de formatage \u00e0 appliquer aux cellules indiqu\u00e9es."},
            {"fm_ErrorMessage", "Une erreur s'est produite lors de la cr\u00e9ation du format. Entrez les informations correctes comme indiqu\u00e9 en regard de chaque champ marqu\u00e9."},
            {"colorTip", "Entrez des informations de couleur sous la forme suivante : [#FFFFFF]"},

            {"fm_More", "Plus..."},
            {"fm_ExceptionFormats", "Formats conditionnels"},

            {"fm_singleBold", " B "},
            {"fm_singleItalic", " i "},
            {"fm_Underline", " &U "},
            {"fm_Bold", "Gras"},
            {"fm_Italic", "italique"},
            {"boldDesc", "Gras"},
            {"italicDesc", "Italique"},
            {"underlineDesc", "Soulign\u00e9"},
            {"clearStyleDesc", "Effacer le style de police"},
            {"vs_Font", "Police"},
            {"vs_Border", "Bordure"},

            {"vs_Style", "Style"},
            {"inherit", " "},
            {"vs_FontApply", "Appliquer"},
            {"vs_FontRemove", "Enlever"},
            {"vs_FontDesc", "Indiquer les attributs de police."},
            {"vs_fontTip", "Cliquez dans la palette pour s\u00e9lectionner une couleur ou entrez des informations de couleur au format [#FFFFFF]"},
            {"vs_Color", "Police"},
            {"vs_ToolColor", "Police"},
            {"vs_FontLinkText", "Couleur de la police"},
            {"vs_BackgroundLinkText", "Couleur d'arri\u00e8re-plan"},
            {"vs_BackgroundColor", "Arri\u00e8re-plan"},
            {"vs_ToolBackgroundColor", "Arri\u00e8re-plan"},
            {"vs_Bold", "Gras"},
            {"vs_Italic", "Italique"},
            {"vs_Underline", "Soulign\u00e9"},
            {"vs_None", "Aucun(e)"},
            {"vs_none", "aucun"},

            {"vs_BorderSectionSummary", "Cette table permet de s\u00e9lectionner le style de bordure et la couleur de bordure pour les cellules de la matrice."},
            {"vs_BorderDesc", "Indiquez les attributs de bordure."},
            {"vs_borderTip", "Cliquez sur l'ic\u00f4ne du s\u00e9lecteur de couleur pour s\u00e9lectionner une couleur ou entrez des informations de couleur au format [#FFFFFF]"},
            {"vs_Width", "Largeur"},
            {"vs_LineColor", "Couleur de ligne"},
            {"vs_Outline", "Contour"},
            {"vs_Bottom", "Bas"},
            {"vs_Top", "Haut"},
            {"vs_Left", "Gauche"},
            {"vs_Right", "Droite"},
            {"NotSpecified", " "},
            {"vs_NoLine", "Aucune ligne"},
            {"vs_1Solid", "Simple (1 pixel)"},
            {"vs_2Solid", "Simple (2 pixels)"},
            {"vs_3Solid", "Simple (3 pixels)"},
            {"vs_4Solid", "Simple (4 pixels)"},
            {"vs_Dashed", "Tiret\u00e9"},
            {"vs_Dotted", "Pointill\u00e9"},
            {"vs_Double", "Double"},

            {"viewFormat", "Visualiser le format"},
            {"vf_Number", "Nombre"},
            {"vf_99.99", "99.99"},
            {"vf_$99.99", "$99.99"},
            {"vf_99%", "99%"},
            {"vf_Date", "Date"},
            {"vf_NumberDesc", "Indiquez le formatage num\u00e9rique."},
            {"vf_Red", "Rouge"},
            {"vf_CurrencySymbol", "Symbole de devise"},
            {"vf_Scale", "Echelle"},
            {"vf_EditCustomFormat", "Modifier le format personnalis\u00e9"},

            {"NumberCategories", "Cat\u00e9gories"},

            {"None", "Aucun(e)"},
            {"Default", "Par d\u00e9faut"},
            {"Number", "Nombre"},
            {"Currency", "Devise"},
            {"Percent", "Pourcentage"},
            {"Scientific", "Scientifique"},
            {"Custom", "Personnalis\u00e9"},
            {"Decimal Places:", "D\u00e9cimales"},
            {"Separator", "Utiliser le s\u00e9parateur des milliers"},
            {"use1", "Utiliser"},
            {"use2", "Utiliser"},
            {"Negative", "Nombres n\u00e9gatifs"},

            {"NumberNotSpecifiedDesc", "Conserve le formatage des nombres pour les cellules de matrice indiqu\u00e9es."},
            {"NumberNotSpecifiedDesc_noCrosstab", "Conserve le formatage des nombres."},
            {"NumberNoneDescription", "Formate les nombres en fonction des param\u00e8tres locaux."},
            {"DateNotSpecifiedDesc", "Conserve le formatage des dates pour les cellules de matrice indiqu\u00e9es."},
            {"DateNoneDescription", "Formate les dates en fonction des param\u00e8tres locaux."},
            {"Number Nono description", "L'option 'Aucun' formate les nombres en fonction des param\u00e8tres locaux."},
            {"Number Default description", "L'option 'Par d\u00e9faut' formate les nombres en fonction des param\u00e8tres d\u00e9finis par l'administrateur, \u00e0 l'aide du format suivant :"},
            {"NumberFormatError", "La cha\u00eene de format num\u00e9rique n'est pas valide. Entrez un format num\u00e9rique valide."},
            {"NumberFormatErrorLinkText", "Format num\u00e9rique"},
            {"Scale", "Mettre \u00e0 l'\u00e9chelle"},
            {"Quadrillions", "Quadrillions"},
            {"Show 'Q' for quadrillions", "Afficher {0} pour les quadrillions"},
            {"Trillions", "Trillions"},
            {"Show 'T' for trillions", "Afficher {0} pour les trillions"},
            {"Billions", "Milliards"},
            {"Show 'B' for billions", "Afficher {0} pour les milliards"},
            {"Millions", "Millions"},
            {"Show 'M' for millions", "Afficher {0} pour les millions"},
            {"Thousands", "Milliers"},
            {"Show 'K' for thousands", "Afficher {0} pour les milliers"},
            {"Use currency symbol", "Utiliser le symbole de devise"},

            {"NumberType", "Type"},
            {"Delete", "Supprimer"},
            {"Edit Type", "Modifier le type"},
            {"Insert", "Ins\u00e9rer"},

            {"Add", "Ajouter"},
            {"ns_comma", ", (virgule)"},
            {".", ". (point)"},
            {"$", "$ (signe dollar)"},
            {"0", "0 (inclure les z\u00e9ros \u00e0 gauche/\u00e0 droite)"},
            {"9", "9 (supprimer les z\u00e9ros \u00e0 gauche/\u00e0 droite)"},
            {"D", "D (caract\u00e8re d\u00e9cimal)"},
            {"S", "S (signe moins)"},
            {"G", "G (s\u00e9parateur de groupes)"},
            {"C", "C (devise ISO)"},
            {"L", "L (devise locale)"},
            {"U", "U (double devise)"},
            {"K", "K"},
            {"M", "M"},
            {"B", "B"},
            {"T", "T"},
            {"Q", "Q"},

            {"vf_DateDesc", "Indiquez le formatage des dates."},
            {"vf_DateOptions", "Options de date"},
            {"vf_TimeOptions", "Options d'heure"},
            {"vf_DateTimeOptions", "Options de date et d'heure"},
            {"Categories", "Cat\u00e9gories"},
            {"Date", "Date"},
            {"Time", "Heure"},
            {"DateTime", "Date et heure"},
            {"None Description", "L'option 'Aucun' formate les dates en fonction des param\u00e8tres locaux."},
            {"Default Description", "L'option 'Par d\u00e9faut' formate les dates en fonction des param\u00e8tres d\u00e9finis par l'administrateur."},
            {"Type", "Type"},
            {"DateFormatError", "La cha\u00eene de format de date est non valide. Entrez un format de date valide."},
            {"DateFormatErrorLinkText", "Format de date"},
            {"DateFormatting", "Formatage de date"},
            {"a.d.", "a.d.       Indicateur avant/apr\u00e8s J.C."},
            {"a.m.", "a.m.      Indicateur  A.M./P.M."},
            {"ad", "ad         Indicateur avant/apr\u00e8s J.C."},
            {"am", "am         Indicateur AM/PM"},
            {"b.c.", "b.c.       Indicateur avant/apr\u00e8s J.C."},
            {"bc", "bc         Indicateur avant/apr\u00e8s J.C."},
            {"cc", "cc          si\u00e8cle"},
            {"d", "d         jour de la semaine"},
            {"day", "day        nom du jour, \u00e9pel\u00e9"},
            {"dd", "dd         jour du mois"},
            {"ddd", "ddd        jour de l'ann\u00e9e"},
            {"dy", "dy         nom du jour de la semaine abr\u00e9g\u00e9"},
            {"E", "E          nom de l'\u00e8re abr\u00e9g\u00e9"},
            {"EE", "EE         nom de l'\u00e8re \u00e9pel\u00e9"},
            {"FM", "FM         Supprimer les blancs de remplissage dans les litt\u00e9raux de date"},
            {"hh", "hh         heure (repr\u00e9sentation sur 12 heures)"},
            {"hh12", "hh12       heure (repr\u00e9sentation sur 12 heures)"},
            {"hh24", "hh24       heure (repr\u00e9sentation sur 24 heures)"},
            {"I", "I          dernier chiffre de l'ann\u00e9e ISO"},
            {"iw", "iw         semaine de l'ann\u00e9e ISO"},
            {"iy", "iy         deux derniers chiffres de l'ann\u00e9e ISO"},
            {"IYY", "IYY        trois derniers chiffres de l'ann\u00e9e ISO"},
            {"iyyy", "iyyy       ann\u00e9e en fonction de la semaine ISO"},
            {"j", "j          jour Julien"},
            {"mi", "mi         minutes"},
            {"mm", "mm         repr\u00e9sentation du mois \u00e0 deux chiffres"},
            {"mon", "mon        abr\u00e9viation du mois"},
            {"month", "month      nom du mois, \u00e9pel\u00e9"},
            {"p.m.", "p.m.       indicateur A.M./P.M."},
            {"pm", "pm        indicateur AM/PM"},
            {"q", "q          trimestre"},
            {"RM", "RM         mois en chiffres romains  (I-XII)"},
            {"RR", "RR         Arrondir l'ann\u00e9e sur deux chiffres"},
            {"RRRR", "RRRR       Arrondir l'ann\u00e9e"},
            {"scc", "scc        si\u00e8cle du calendrier chr\u00e9tien (les dates av. J.C. sont pr\u00e9c\u00e9d\u00e9es de '-')"},
            {"ss", "ss         repr\u00e9sentation des secondes \u00e0 deux chiffres"},
            {"sssss", "sssss      nombre des secondes apr\u00e8s minuit"},
            {"sy, yyy", "sy,yyy     ann\u00e9e du calendrier chr\u00e9tien (les dates av. J.C. sont pr\u00e9c\u00e9d\u00e9es de '-')"},
            {"syear", "syear      ann\u00e9e du calendrier chr\u00e9tien, \u00e9pel\u00e9e (les dates av. J.C. sont pr\u00e9c\u00e9d\u00e9es de '-')"},
            {"syYYY", "syYYY     ann\u00e9e du calendrier chr\u00e9tien (les dates av. J.C. sont pr\u00e9c\u00e9d\u00e9es de '-')"},
            {"W", "W          semaine du mois"},
            {"WW", "WW         semaine de l'ann\u00e9e"},
            {"Y", "Y          dernier chiffre de l'ann\u00e9e"},
            {"Y, YYY", "Y,YYY      ann\u00e9e avec virgule"},
            {"YEAR", "YEAR      chiffre de l'ann\u00e9e \u00e9pel\u00e9"},
            {"YY", "YY        deux derniers chiffres de l'ann\u00e9e"},
            {"YYY", "YYY        trois derniers chiffres de l'ann\u00e9e"},
            {"YYYY", "YYYY       ann\u00e9e"},

            {"pa_instruction1", "Les param\u00e8tres r\u00e9pertori\u00e9s ci-dessous affectent"},
            {"pa_shared", "Partag\u00e9 : "},
            {"pa_and", " et "},
            {"pa_instruction2", "Les param\u00e8tres r\u00e9pertori\u00e9s ci-dessous affectent {0}"},
            {"pa_hint", "(Conseil : pour s\u00e9lectionner plusieurs \u00e9l\u00e9ments, maintenez la touche Ctrl enfonc\u00e9e)"},
            {"pa_confirm1", "Les valeurs ne peuvent pas \u00eatre converties. Si vous continuez, les valeurs converties ne seront pas affich\u00e9es. Voulez-vous continuer ?"},
            {"pro_processing", "Traitement : "},
            {"pro_queryExecution", "Ex\u00e9cution de l'interrogation"},
            {"pro_estimateText", "Dur\u00e9e totale approximative (secondes)"},
            {"pro_elaspeText", "Temps \u00e9coul\u00e9 (secondes) "},

            {"list_dim_noneItem_text", "(S\u00e9lectionnez un membre de dimension)"},
            {"list_page_noneItem_text", "(S\u00e9lectionnez une page)"},
            {"list_object_noneItem_text", "(S\u00e9lectionnez une pr\u00e9sentation)"},
            {"list_folder_noneItem_text", "(S\u00e9lectionnez un dossier)"},
            {"list_measure_noneItem_text", "(S\u00e9lectionnez un indicateur)"},
            {"list_savedSelection_noneItem_text", "(Choisissez une s\u00e9lection enregistr\u00e9e)"},

            // LOV dialog
            {"pa_lo_header_inst", "Cette page permet la s\u00e9lection de valeurs de param\u00e8tre"},
            {"pa_lo_search_inst", "Pour rechercher la valeur, s\u00e9lectionnez un filtre dans la liste d\u00e9roulante et entrez un mot dans le champ de texte, puis cliquez sur le bouton Ex\u00e9cuter. Pour afficher la liste de toutes les valeurs, videz la zone de recherche et cliquez sur le bouton Ex\u00e9cuter"},
            {"pa_lo_go_Desc", "Rechercher des param\u00e8tres"},
            {"pa_lo_tableDesc", "Cette table affiche la liste des valeurs de param\u00e8tre qui correspondent \u00e0 vos crit\u00e8res de recherche"},
            {"pa_lo_SelectDesc", "S\u00e9lectionner des valeurs de param\u00e8tre"},
            {"pa_lo_CancelDesc", "Annuler la recherche des valeurs de param\u00e8tre"},
            {"pa_lo_Contains", "Contient"},
            {"pa_lo_Starts_with", "Commence par"},
            {"pa_lo_ends_with", "Finit par"},
            {"pa_lo_is_exactly", "Correspond exactement \u00e0"},
            // parameter value selection dialog
            {"pa_select_para", "S\u00e9lectionnez des valeurs pour les param\u00e8tres suivants."},
            {"pa_para", "Param\u00e8tres"},
            {"pa_requrie_tip", "Indique un champ obligatoire"},
            {"pa_sel_para", "S\u00e9lectionner un param\u00e8tre"},
            {"para_searchBy", "Rechercher par"},
            {"para_searchIn", "Rechercher dans"},
            {"para_searchFor", "Rechercher"},
            {"para_index", "index"},
            {"para_value", "valeur"},
            {"para_case", "Distinction maj/min"},
            {"pa_lo_sel_warn", "En res\u00e9lectionnant ces param\u00e8tres, vous risquez d'invalider d'autres valeurs de param\u00e8tre."},
            {"para__pa_values", "Valeurs de param\u00e8tre"},

            // Exceptions
            {"19000", "La vue ne peut pas ex\u00e9cuter l'op\u00e9ration de pagination demand\u00e9e."},
            {"19001", "La vue ne peut pas ex\u00e9cuter l'op\u00e9ration d'analyse demand\u00e9e."},
            {"19002", "La vue ne peut pas enregistrer le catalogue BI Beans."},
            {"19003", "La vue ne peut pas exporter les donn\u00e9es ; param\u00e8tres non valides dans l'\u00e9v\u00e9nement d'export."},
            {"19004", "La vue ne peut pas exporter les donn\u00e9es."},
            {"19005", "La GridView ne peut pas afficher le code HTML."},
            {"19006", "Le contr\u00f4le de pagination de la vue ne peut pas afficher le code HTML."},
            {"19007", "La vue ne peut pas enregistrer le catalogue BI Beans ; BIContext a la valeur NULL."},
            {"19008", "La matrice ne permet pas de naviguer vers les lignes ou les colonnes."},
            {"19009", "La vue ne peut pas faire pivoter les couches."},
            {"19010", "La vue ne peut pas exporter les donn\u00e9es ; le flux de r\u00e9ponses du servlet a la valeur NULL."},
            {"19011", "Le bean de pr\u00e9sentation n'a pas pu charger la vue ; le BIContext \u00e9tait NULL."},
            {"19012", "Tentative d'utilisation de PresentationBuilder pour modifier une table. PresentationBuilder ne prend pas en charge les tables."},

            // ErrorDialog
            {"19052", "Impossible d'afficher ErrorDialog. Exception non d\u00e9finie sur ErrorDialog."},
            {"19053", "Impossible d''afficher le composant Thin Bean ''{0}''.  Le bean doit \u00eatre affich\u00e9 dans un panneau (Form). "},
            {"19054", "Impossible de recomposer ProgressIndicatorBean. ThinBean non param\u00e9tr\u00e9 sur ProgressIndicatorBean."},
            {"19051", "BIB-19051 Impossible d''afficher {1}. {0} non d\u00e9fini sur {1}."},

            // ExplorerDialog
            {"19300", "Echec de la s\u00e9lection de l''objet {0}."},
            {"19301", "Echec de la s\u00e9lection du chemin {0}."},
            {"19302", "Impossible de convertir le type d''objet en {0}."},
            {"19303", "Impossible de r\u00e9g\u00e9n\u00e9rer le contenu des dossiers."},
            {"19304", "Impossible de d\u00e9velopper le dossier {0}."},
            {"19305", "Impossible d'effectuer la recherche."},
            {"19350", "Echec de l'affichage de l'arborescence (ExplorerTree)."},
            {"19351", "Echec de l'affichage des d\u00e9tails (ExplorerDetail)."},
            {"19352", "Echec de l'affichage de la recherche (ExplorerSearch)."},

            {"19400", "Impossible d''extraire le favori {0}."},
            {"19401", "Impossible d''appliquer le favori {0}."},
            {"19402", "Tri impossible."},
            {"19403", "Impossible d''extraire la s\u00e9lection enregistr\u00e9e {0}."},
            {"19404", "Impossible d''appliquer la s\u00e9lection enregistr\u00e9e {0}."},
            {"19425", "Echec de l'affichage de l'outil (FavoriteTool)."},
            {"19426", "Echec de l'affichage de l'outil (SortTool)."},
            {"19427", "Echec de l'affichage de SavedSelectionTool."},
            {"19428", "Echec de l'affichage de l'outil : la vue n'est pas en mode GridView."},
            {"19429", "Echec de l'affichage de l'outil : la vue n'est pas en mode Graphique."},
            {"19450", "Echec d'initialisation du bean FindMember."},
            {"19451", "Echec de la recherche des membres de dimension."},
            {"19452", "Echec d'initialisation du bean PrinterFriendlyView."},
            {"19475", "Echec de l'affichage de FindMember."},
            {"19476", "Echec de l'affichage de PrintOptions."},
            {"19477", "Echec de l'affichage de PrinterFriendlyView."},
            {"19478", "Echec de l'affichage de PageItemLOV."},

            // GraphView exceptions
            {"19250", "Echec de l'enregistrement du graphique sur le disque."},
            {"19251", "Echec de l'enregistrement du graphique dans la zone de stockage HTTP."},

            // RotateTool exceptions
            {"19275", "Echec de l'affichage de RotateTool."},

            {"19551", "Impossible de d\u00e9finir la cha\u00eene d''\u00e9tat de {0}. Le probl\u00e8me s''est produit au sein du composant Thin Bean enfant {1}."},
            {"19552", "Impossible d''obtenir la cha\u00eene d''\u00e9tat de {0}. Le probl\u00e8me s''est produit au sein du composant Thin Bean enfant {1}."},
            {"19553", "Impossible d''\u00e9tablir l''\u00e9tat de base de {0}. Le probl\u00e8me s''est produit au sein du composant Thin Bean enfant {1}."},
            {"19554", "Impossible de d\u00e9finir la cha\u00eene d''\u00e9tat de point de reprise de {0}. Le probl\u00e8me s''est produit au sein du composant Thin Bean enfant {1}."},
            {"19555", "Impossible d''obtenir la cha\u00eene d''\u00e9tat de point de reprise de {0}. Le probl\u00e8me s''est produit au sein du composant Thin Bean enfant {1}."},
            {"19556", "Impossible d''\u00e9tablir l''\u00e9tat du point de reprise de {0}. Le probl\u00e8me s''est produit au sein du composant Thin Bean enfant {1}."},
            {"19557", "Impossible d''\u00e9tablir l''\u00e9tat de {0} car l''objet stock\u00e9 dans le catalogue BI Beans auquel la cha\u00eene d''\u00e9tat fait r\u00e9f\u00e9rence a \u00e9t\u00e9 modifi\u00e9."},
            {"19559", "Impossible d''\u00e9tablir l''\u00e9tat car l''objet d''\u00e9tat enregistr\u00e9 {0} n''a pas pu \u00eatre charg\u00e9 \u00e0 partir du catalogue BI Beans."},
            {"19560", "Impossible d'inscrire la d\u00e9pendance d'\u00e9tat car l'objet source comporte un sch\u00e9ma de gestion d'\u00e9tat plus faible que celui de l'objet dont l'\u00e9tat d\u00e9pend."},
            {"19558", "Impossible d''\u00e9tablir l''\u00e9tat de {0} car l''objet {1} ne peut pas \u00eatre charg\u00e9 \u00e0 partir du catalogue BI Beans."},
            {"19501", "Impossible d'enregistrer le calcul."},
            {"19502", "Une erreur inattendue s'est produite."},
            {"19503", "Impossible de mettre \u00e0 jour cet op\u00e9rande d'indicateur."},
            {"19504", "L'op\u00e9rande d\u00e9fini n'est pas valide ou est introuvable."},
            {"19505", "Impossible de cr\u00e9er ou de modifier le calcul, car l'interrogation ne contient aucun indicateur num\u00e9rique. Modifiez l'interrogation de fa\u00e7on \u00e0 ce qu'elle contienne des indicateurs num\u00e9riques."},
            {"19506", "Impossible de charger correctement le calcul portant le nom {0}."},
            {"19507", "Impossible de charger correctement le calcul."},
            {"19508", "Impossible de charger correctement le calcul portant l''ID {0}."},
            {"19509", "Indicateurs non valides indiqu\u00e9s : {0}."},
            {"19510", "Membre non valide indiqu\u00e9 : {0}."},
            {"19580", "BIB-19580 Impossible d''afficher {0}. Attribut \"biList\" non d\u00e9fini sur {0}."},
            {"19581", "BIB-19581 Impossible de recomposer la balise ListItem car une valeur valide est obligatoire pour l'un des attributs suivants : itemId ou itemIndex."},
            {"19582", "BIB-19582 Impossible de recomposer la balise ListCombo parce que l'attribut biList ne fait pas r\u00e9f\u00e9rence \u00e0 une liste valide."},
            {"19583", "BIB-19583 Plusieurs \u00e9l\u00e9ments de liste sont s\u00e9lectionn\u00e9s pour une liste \u00e0 s\u00e9lection unique \u00e0 cause de l'utilisation d'un programme de recomposition inappropri\u00e9."},
            {"19585", "BIB-19585 Impossible de cr\u00e9er {0} ; l''un des attributs suivants doit \u00eatre indiqu\u00e9 : {1}."},
            {"objectListLabel", "Objets"},
            {"folderListLabel", "Dossiers"},
            {"selectionListLabel", "S\u00e9lections"},
            {"measureListLabel", "Indicateurs"},
            {"pageListLabel", "Pages"},
            {"actionListLabel", "Actions"},
            {"LIST_NONE", "Aucun(e)"},
            {"LISTNAV_FIRST", "Premier"},
            {"LISTNAV_LAST", "Dernier"},
            {"LISTNAV_PREV", "Pr\u00e9c\u00e9dent"},
            {"LISTNAV_NEXT", "Suivant"}
        };
}
