/*
 * Holds the messages for the fr locale of an error bundle, keyed by the same numeric codes as the
 * other locale classes. ResourceBundle.getBundle chooses this class when the requested locale's
 * language matches the class-name suffix. Callers then fetch text with getString using one of the
 * public constants below. Lookup goes from constant to sMessages row to message string, and
 * getContents is the only link between the table and the ResourceBundle machinery.
 */
package oracle.dss.metadataManager.server.drivers.persistence.resource;

import java.util.ListResourceBundle;

public class PersistenceMetadataDriverBundle_fr extends ListResourceBundle
{
    /**
     * Values are String, not int, because ResourceBundle keys are strings. 10800 is the first
     * row's key and each following constant adds one, ending at 10816, for seventeen keys.
     */
    public static final String EXC_NO_USR_OBJ              = "10800";
    public static final String EXC_SETMDOBJ_ERR            = "10801";
    public static final String EXC_REMOVEMDOBJ_ERR         = "10802";
    public static final String EXC_GETMDOBJ_ERR            = "10803";
    public static final String EXC_NOT_FOLDER              = "10804";
    public static final String EXC_COPY_ERR                = "10805";
    public static final String EXC_MOVE_ERR                = "10806";
    public static final String EXC_ADDENTRIES_ERR          = "10807";
    public static final String EXC_REMOVEENTRIES_ERR       = "10808";
    public static final String EXC_ENTRIES_ERR             = "10809";
    public static final String EXC_GETUSERS_ERR            = "10810";
    public static final String EXC_FOLDER_NOT_FOUND_ERR    = "10811";
    public static final String EXC_ROOT_NOT_FOLDER_ERR     = "10812";
    public static final String EXC_GETPRIV_ERR             = "10813";
    public static final String EXC_GETATTR_ERR             = "10814";
    public static final String EXC_GETUSROBJ_ERR           = "10815";
    public static final String EXC_REFRESH_ERR             = "10816";

    static final Object[][] sMessages = {
        {EXC_NO_USR_OBJ, "Objet UserObject introuvable ou vide."},
        {EXC_SETMDOBJ_ERR, "Une erreur est survenue pendant "+
                           "l'enregistrement d'un objet MDObject."},
        {EXC_REMOVEMDOBJ_ERR, "Une erreur est survenue pendant "+
                              "la suppression d'un MDObject."},
        {EXC_GETMDOBJ_ERR, "Une erreur est survenue pendant "+
                           "l'extraction d'un MDObject."},
        {EXC_NOT_FOLDER, "Impossible d'ex\u00e9cuter cette op\u00e9ration "+
                         "sur un objet qui n'est pas un dossier."},
        {EXC_COPY_ERR, "Une erreur est survenue pendant "+
                       "la copie d'un MDObject vers un autre dossier."},
        {EXC_MOVE_ERR, "Une erreur est survenue pendant "+
                       "le d\u00e9placement d'un MDObject vers un autre dossier."},
        {EXC_ADDENTRIES_ERR, "Une erreur est survenue pendant "+
                             "l'ajout d'entr\u00e9es ACL."},
        {EXC_REMOVEENTRIES_ERR, "Une erreur est survenue pendant "+
                                "la suppression d'entr\u00e9es ACL."},
        {EXC_ENTRIES_ERR, "Une erreur est survenue pendant "+
                          "l'extraction d'entr\u00e9es ACL."},
        {EXC_GETUSERS_ERR, "Une erreur est survenue pendant "+
                           "l'extraction de tous les utilisateurs."},
        {EXC_FOLDER_NOT_FOUND_ERR, "Une erreur est survenue "+
                                   "pendant l'extraction du contexte."},
        {EXC_ROOT_NOT_FOLDER_ERR, "Le nom de la racine n'est pas li\u00e9 "+
                                  "\u00e0 un objet Folder."},
        {EXC_GETPRIV_ERR, "Une erreur est survenue pendant "+
                          "l'extraction du privil\u00e8ge d'un utilisateur."},
        {EXC_GETATTR_ERR, "Une erreur est survenue pendant "+
                          "l'extraction des attributs d'un objet."},
        {EXC_GETUSROBJ_ERR, "Une erreur s'est produite pendant "+
                            "le chargement d'un objet persistant (Persistable)."},
        {EXC_REFRESH_ERR, "Erreur lors de l'op\u00e9ration de r\u00e9g\u00e9n\u00e9ration."}
    };
    
    @Override
    protected Object[][] getContents() {
      // Called by ListResourceBundle when its lookup map is first needed. A key absent from this
      // table is then searched for in the parent bundle, if one is set.
      return sMessages;
    }
}
