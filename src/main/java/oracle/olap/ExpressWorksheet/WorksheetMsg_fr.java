/*
 * French ResourceBundle for the worksheet UI, mapping numeric string keys to French menu labels,
 * status messages, dialog text and message patterns. ResourceBundle.getBundle selects this class
 * for French locales by its _fr suffix and calls getContents to fill its key table. Keys missing
 * here are looked up in the parent bundle chain. The static image-path constants sit beside the
 * table but are not returned by getContents, so they are read as fields, not as bundle lookups.
 */
package oracle.olap.ExpressWorksheet;

import java.util.ListResourceBundle;

public class WorksheetMsg_fr
  extends ListResourceBundle
  implements WorksheetMsgID
{
  /**
   * Relative image paths kept as compile-time constants; they are identical in each locale class
   * shown, so callers get the same icons whatever bundle is chosen.
   */
  public static final String CONNECT_IMAGE = "images/connect.gif";
  public static final String DISCONNECT_IMAGE = "images/stop.gif";
  public static final String RUN_IMAGE = "images/execute.gif";
  public static final String COMMAND_LOG_IMAGE = "images/log.gif";
  public static final String CLEAR_RESULT_IMAGE = "images/clear_result.gif";
  public static final String CLEAR_COMMAND_IMAGE = "images/clear_command.gif";
  public static final String NOTE_IMAGE = "images/note.gif";
  public static final String ORACLE_IMAGE = "images/oracle_bw.gif";
  public static final String APPLICATION_IMAGE_PATH = "images/Application.gif";
  public static final String SPLASH_IMAGE_PATH = "images/cvsplash.gif";
  /**
   * Plain string constant outside the bundle table, so getString never returns it.
   */
  public static final String WksCopyright = "2003, 2016";

  static final Object[][] contents = { 
    { "00001", "OK" }, 
    { "00002", "Copyright (c) {0} Acme Ltd. Tous droits réservés." },
    { "00003", "07-FEB-2012"}, 
    { "00004", "Acme OLAP Worksheet - {0}"}, 
    { "000111", "{0} - Connecté à {1}"}, 
    { "00005", "Acme \u00A9 OLAP Worksheet\nVersion {0} Production\nCopyright \u00A9 {1}, Acme Ltd\nTous droits réservés"}, 
    { "000113", "Créé le {0}\nRépertoire de base Java : {1}\nVersion Java : {2}\nNom OS : {3}\nVersion OS : {4}\nLangue utilisateur : {5}\nRégion utilisateur : {6}\nRépertoire de base utilisateur : {7}" }, 
    { "00006", "Chargement..." }, 
    { "00007", "Initialisation..." }, 
    { "00008", "Prêt" }, 
    { "00009", "Exécution..." }, 
    { "00010", "Connexion..." }, 
    { "00011", "Connecté." }, 
    { "00012", "Echec de la connexion." }, 
    { "00013", "Déconnexion..." }, 
    { "00014", "Déconnecté." }, 
    { "00015", "Non connecté." }, 
    { "00016", "Connecté à {0}" }, 
    { "00017", "&Connexion..." }, 
    { "00018", "&Déconnexion" }, 
    { "00019", "&Ouvrir..." }, 
    { "00020", "Enregistrer &entrée sous..." }, 
    { "00021", "Enregistrer &sortie sous..." }, 
    { "00030", "&Fermer" }, 
    { "000054", "&Serveur" }, 
    { "000052", "&Modifier" }, 
    { "00022", "&Couper" }, 
    { "00023", "Co&pier" }, 
    { "00024", "C&oller" }, 
    { "00025", "&Sélectionner tout" }, 
    { "000053", "&Feuille de calcul" }, 
    { "00026", "&Historique des commandes..." }, 
    { "00027", "&Exécuter" }, 
    { "00028", "Effacer &résultat" }, 
    { "00029", "Effacer re&quête" }, 
    { "000043", "&Option" }, 
    { "000031", "&Exécuter (touche Entrée)" }, 
    { "000032", "Codage c&ouleurs" }, 
    { "000033", "Afficher &info-bulles" }, 
    { "000034", "Connexion au serveur &OLAP" }, 
    { "000035", "&Interrompre" }, 
    { "000036", "&Déboguer" }, 
    { "000037", "&Arrêter" }, 
    { "000038", "&Exécuter 1" }, 
    { "000039", "&Continuer" }, 
    { "000040", "Connexion à la base de données" }, 
    { "000041", "La connexion XCA n''a pas pu être établie avec le serveur {0}.\nVérifiez les paramètres de connexion et essayez de nouveau." }, 
    { "000042", "commandlogdb" }, // do not translate

    { "000043", "&Options" }, 
    { "000044", "&Langue" }, 
    { "000045", "A &propos de" }, 
    { "000112", "Infos &système" }, 
    { "000046", "&Aide" }, 
    { "000047", "Enregistrer fichier" }, 
    { "000048", "Ouvrir fichier" }, 
    { "000049", "Journal des commandes" }, 
    { "000050", "{0}" },  
    { "000051", "{0}" }, 
    
    { "000055", "Mode &SQL" }, 
  	{ "000056", "Mode &SPL" }, 
  	{ "000057", "Annuler"},        
  	{ "000058", "&Nom utilisateur :"},
  	{ "000059", "&Mot de passe :"},
  	{ "000060", "&Service :"},
  	{ "000061", "&Rôle :"},
  	{ "000062", "Normal"},
  	{ "000063", "SYSDBA"},
  	{ "000064", "SYSOPER"},
       
    { "000065", "E&xécuter" }, 
    { "000066", "&Modifier" }, 
    { "000067", "&Effacer" },
    { "000068", "Aide du &langage DML Olap" }, 
    { "000069", "Aide d'Olap &Worksheet" }, 
    { "000070", "Mode SQL"},
    { "000071", "Mode SPL"},
    { "000072", "Mode DML prêt"},
    { "000073", "Mode SQL prêt"},
    { "000074", "Etablit la connexion"},
    { "000075", "Met fin à la connexion"},
    { "000076", "Exécute les commandes dans le tampon"},
    { "000077", "Journal des commandes"},
    { "000078", "Efface la fenêtre de réponse"},
    { "000079", "Efface la fenêtre de requête"},
    { "000080", "Aide d'OLAP Worksheet"},
    { "000081", "Aide d'OLAP DML"}, 
    { "000082", "Re&chercher" },
    { "000083", "Rem&placer" },
    { "000084", "Poursui&vre la recherche" },
    { "000085", "La chaîne recherchée {0} est introuvable." },
    { "000086", "Chaîne recherchée :" },
    { "000087", "Recherche d'une chaîne" },
    { "000088", "Distinction maj/min" },
    { "000089", "Recherche et remplacement d'une chaîne" },
    { "000090", "Remplacer par :" },
    { "000091", "&Suivant" },
    { "000092", "Rem&placer" },
    { "000093", "Remplacer tout" },
    { "000094", "&Annuler" },
    { "000095", "&Fichier" },
    { "000096", "&Enregistrer" },
    { "000097", "&Imprimer..." },
    { "000098", "&Quitter" },
    { "000099", "&Modifier" },
    { "000100", "Enregistrer les modifications ?" },
    { "000101", "Enregistrer les modifications dans {0} ?" },
    { "000102", "Enregistrement de {0}..." },
    { "000103", "{0} enregistré." },
    { "000104", "Chargement de {0}..." },
    { "000105", "{0} chargé ({1,number,integer} lignes)." },
    { "000107", "{0}" },
    { "000108", "Obtention des résultats ..." },
    { "000106", "Erreur dans le format de la commande Edit.\n Le format de la commande est le suivant : edit {program | aggmap | model} Name \nOU\n edit ProgramName" },
    { "000109", "Se déconnecter du serveur ?" },
    { "000110", "Recherche dans le fichier terminée." },
    { "000114", "Commande &précédente" },
    { "000115", "Commande &suivante" }

  };

  /**
   * ListResourceBundle calls this on first lookup and builds its own key map from the rows.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so any change to its rows would
    // be seen by every later call.
    return contents;
  }
} // class WorksheetMsg_fr
