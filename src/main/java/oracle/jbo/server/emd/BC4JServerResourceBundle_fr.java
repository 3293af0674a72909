/*
 * Supplies French display text for the BC4J pool and Enterprise Manager administration pages as a
 * ListResourceBundle, mapping each string key to a French phrase. The only data is the static
 * two-column table of key and text pairs. Its getContents method hands that table to the
 * ResourceBundle machinery, which reads it the first time a key is looked up. Because of the _fr
 * suffix, ResourceBundle.getBundle with this package-qualified base name selects the class for
 * French locales. Keys not defined here are then resolved through the parent bundle chain.
 */
package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

/**
 *  French text strings shown on the BC4J pool administration pages.
 */
public class BC4JServerResourceBundle_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a key, and builds its lookup map from the
   * rows. Each row must hold a non-null String key at index 0 and a non-null value at index 1, or
   * loading throws NullPointerException. If a key appeared twice, the later row would replace the
   * earlier one in that map. Row order otherwise has no effect, so keys are grouped loosely rather
   * than sorted.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a copy. Every caller therefore sees the
    // same array object, and an edit to it after loading would not reach an already built lookup
    // map.
    return contents;
  }

 /**
  * Each row pairs a key with French text. Only the array reference is final, not its rows. Rows
  * containing {0} or {1} are MessageFormat patterns, and in those rows an apostrophe is written
  * doubled ('') because a single quote starts a quoted literal section. For example, CONNECT_ERROR
  * formatted with the argument "home" yields "Echec de la connexion à l'instance OC4J home."
  * FULL_TARGET, given "host" and "app", yields "host:app". DEPLOY_MANAGER_BEAN takes two
  * arguments: the OC4J instance at {0} and the deploy target at {1}. Rows without placeholders
  * keep a single apostrophe and are meant to be shown as they stand.
  */
 static final Object[][] contents =
 {
    {"INVALID_MAX_POOL_INACTIVE_AGE", "Temps maximal d'inactivité de la ressource en pool non valide"},

    {"MAX_POOL_SIZE_LABEL",       "Taille maximale du pool"},
    {"PROPERTY_NAME",             "Nom de propriété"},

    {"REFRESH_TIME",              "Régénéré à {0}"}, // {0} -> time

    {"VO_INSTRUCTION",            "Un objet Vue (View Object) collecte les données " +
                                  "auxquelles un client peut accéder, généralement via une " +
                                  "interrogation SQL pour extraire des données de la base."},

    {"GROUP",                     "Groupe de propriétés BC4J"},
    {"POOL_SESSION",              "Statistiques des sessions"},

    {"APP_MOD_VO_NUMBER",         "Objets Vue (View Objects)"},

    {"GROUP_DESC",                "Description du groupe de propriétés"},

    {"VO_ATTR",                   "Attributs"},

    {"POOL_ADMIN_SETTINGS_CONFIRM_OK",       "Mise à jour des paramètres du pool réussie."},
    {"OC4J_PASSWORD",                        "Mot de passe de l'administrateur OC4J :"},

    {"SESSION_AGE",               "Statistiques sur l'âge des sessions"},
    {"MIN_AVAIL_POOL_SIZE_LABEL", "Taille minimale disponible"},
    {"NAME",                      "Nom"},
    {"LOG_READER",                "Visualiser le journal"},

    {"POOL_STATISTICS",           "Statistiques de module d'application"},

    {"APP_MOD_INSTANCE_NO",       "Index des instances"},

    {"PARAMETER_SET_FAILED" ,     "Echec de la définition des paramètres du pool de modules d'application."},

    {"OVERVIEW",                  "Aperçu"},

    {"STATE_MANAGEMENT",          "Statistiques de gestion d'états"},

    {"JAVA_RT_PARAS",             "Paramètres d'exécution Java"},

    {"POOL_DO_AM_POOLING_LABEL",        "Activer le pool d'applications"},
    {"POOL_RESET_NON_TXN_LABEL",        "Réinitialiser l'état non transactionnel sur une version non gérée"},
    {"APP_POOL_USE",              "Statistiques d'utilisation de pool d'applications"},

    {"APP_MOD_TITLE",             "Informations relatives aux pools"},
    {"OC4J_USERNAME",             "Nom utilisateur de l'administrateur OC4J :"},
    {"APP_MOD_AGE",               "Statistiques sur l'âge des modules d'application"},
    {"APP_MOD_SESSION_NAME",      "Infos relatives aux sessions"},
    {"APP_MOD_LAST_CREATE_TIME",  "Durée de création du dernier module d'application (ms)"},

    {"LOG_ADMIN_SETTINGS_CONFIRM_FAILED",   "Echec de la mise à jour du journal BC4J."},

    {"PROP_ADMIN_SETTINGS_CONFIRM_OK",       "Mise à jour des propriétés BC4J réussie."},

    {"REF_POOL_SIZE_LABEL",       "Taille de pool référencée"},
    {"VO_NAME",                   "Nom de l'objet Vue (View Object)"},
    {"AM_POOL_INSTRUCTION",       "Un pool de modules d'application est un gestionnaire de ressources contenant plusieurs instances de module d'application que les clients peuvent partager, ce qui améliore les performances et l'évolutivité."},

    {"BC4J_INFO",                 "Informations BC4J"},

    {"VO_ATTR_KIND",              "Type d'attribut"},
    {"NO_DATA",                   "Aucune donnée disponible"},
    {"POOL_ADMIN",                "Configuration du pool et de l'évolutivité"},
    {"APP_MOD_POOL_CREATED_TIME", "Créé"},
    {"SESSION_TITLE",             "Informations relatives aux sessions"},
    {"ADMINISTRATION",            "Administration"},

    {"APP_MOD_LIST",              "Pools de modules d'application"},

    {"VO_ATTR_COLNAME",           "Nom de colonne"},
    {"TOTAL_JVM_MEM",             "Mémoire JVM totale (Mo)"},
    {"POOL_NUMBER",               "Nombre de pools"},

    {"POOL_DYNAMIC_JDBC_LABEL",         "Prendre en charge les informations d'identification et de connexion JDBC dynamiques"},
    {"APP_MOD_USER_DATA",         "Données utilisateur"},
    {"PERFORMANCE",               "Performances"},

    {"VO_RANGE_SIZE",             "Taille de la plage"},

    {"OC4J_ADMIN_PARAMETER",      "Administration RMI/EJB OC4J"},
    {"VO_EXECUTABLE",             "Exécuté"},
    {"TOTAL_AM_NUMBER",           "Modules d'application"},

    {"APP_MOD_DETAIL_NAME",       "Infos relatives aux pools"},
    {"EM",                        "Oracle Enterprise Manager"},

    {"APP_MOD_AVAILABLE",         "Disponible"},

    {"STOP_SERVER",               "Arrêter le serveur"},
    {"PARAMETER_VALUE",           "Valeur"},

    {"LOG_ENABLE",                "Journalisation activée"},

    {"CONFIG_FILE",               "Fichier de configuration"},

    {"FREE_JVM_MEM",              "Mémoire JVM disponible (Mo)"},

    {"CONNECT_ERROR",             "Echec de la connexion à l''instance OC4J {0}."},

    {"LOG",                       "Journal"},

    {"SESSION_STATISTICS",        "Statistiques des sessions"},

    {"MORE_METRICS",              "Plus de mesures"},

    {"VO_ORDER_CLAUSE",           "Clause ORDER BY"},
    {"VO_ATTR_SCALE",             "Echelle"},

    {"APP_MOD_STATISTICS",        "Statistiques de module d'application"},

    {"INVALID_POOL_MONITOR_SLEEP_INTERVAL", "Intervalle d'appel du pool non valide"},
    {"POOL_ADMIN_SETTINGS_CONFIRM_FAILED", "Echec de la mise à jour des paramètres du pool."},

    {"APP_MOD_LIFE",              "Statistiques sur la durée de vie des modules d'application"},

    {"LOG_ADMIN",                 "Journalisation"},

    {"VO_READ_ONLY",              "Lecture seule"},
    {"BC4JON",                    "BC4J installé sur"},
    {"CURRENT_STATUS",            "Statut en cours"},

    {"POOL_DO_FAILOVER_LABEL",          "Etat de la transaction de changement de base suite à une panne de la base principale sur une version gérée"},
    {"VO_ATTR_PREC",              "Précision"},
    {"POOL_DO_CONN_POOLING_LABEL",      "Déconnecter le module d'application sur la version"},
    {"VO_ATTR_INDEX",             "Index d'attribut"},
    {"VO_FORWARD_ONLY",           "Mode forward_only"},

    {"VO_MAX_FETCH_SIZE",         "Taille maximale de l'extraction"},
    {"SINCE",                     "Depuis (heure de début)"},

    {"GROUP_TOTAL_NUMBER",        "Nombre total de propriétés"},
    {"APP_MOD_INSTANCE",          "Instance"},

    {"CANCEL",                    "Annuler"},

    {"PARAMETER_DESC",            "Description"},
    {"POOL_MONITOR_SLEEP_INTERVAL_LABEL",    "Intervalles d'appel du pool"},
    {"MAX_AVAIL_POOL_SIZE_LABEL", "Taille maximale disponible"},
    {"APP_MOD_VL_NUMBER",         "Liens inter-vues"},

    {"VO_ATTR_TYPE",              "Type Java"},
    {"VIEWOBJECTS_NAME",             "Objets Vue (View Objects)"},

    {"BC4J_RT_PARAS",             "Paramètres d'exécution BC4J"},
    {"LOAD_METRICS",              "Mesures de chargement"},
    {"GENERAL",                   "Général"},
    {"CPU_USAGE",                 "Utilisation de l'UC (%)"},
    {"BC4J_INST_LIST",            "Instances BC4J"},
    {"APP_MOD_NAME",              "Nom du module d'application"},
    {"LOG_ADMIN_ENABLE_CONFIRM_OK",          "Activation du journal BC4J réussie."},

    {"LOAD_METRICS_INTRO",        "Bienvenue sur la page Mesures de chargement ! "
                                  + "La page Mesures de chargement affichera les éléments suivants..."},

    {"VO_SQL_CLAUSE",             "Interrogation SQL"},
    {"OC4J_INST_NAME",            "Nom d'instance OC4J"},
    {"VO_ROWS_FETCH",             "Lignes extraites"},

    {"VO_ATTR_NAME",              "Nom d'attribut"},
    {"REQUESTS_PER_SEC",          "Demandes/s"},
    {"DOWN",                      "Arrêté"},

    {"APP_MOD_CREATE_TIME",       "Durée de création (ms)"},
    {"OK",                        "OK"},
    {"UP",                        "Démarré"},

    {"BC4J_RT_DEF_PARAS",         "Paramètres par défaut"},
    {"PROP_ADMIN_SETTINGS_CONFIRM_FAILED",   "Echec de la mise à jour des propriétés BC4J."},

    {"TIME_NORMALIZED_RATE_METRIC",          "Mesure normalisée dans le temps"},

    {"APP_MOD_POOL_NAME",         "Nom"},
    {"REFRESH_DATA_TEXT",         "Régénérer les données"},

    {"RESPONSE_AND_LOAD",         "Temps de réponse et chargement"},
    {"SIMPLE_METRIC",             "Mesure simple"},
    {"MAX_POOL_INACTIVE_AGE_LABEL",          "Temporisation de l'instance inactive (s)"},
    {"LOG_ADMIN_DISABLE_CONFIRM_OK",         "Désactivation du journal BC4J réussie."},
    {"APP_MOD_NESTED",            "Modules d'application imbriqués"},
    {"DEPLOY_MANAGER_BEAN",   "Echec de la connexion au bean BC4J Enterprise Manager sur l''instance OC4J {0} ; déployez le bean BC4J Enterprise Manager vers {1}. "},

    {"UNKNOWN",                   "Non disponible"},

    {"RESTART_SERVER",            "Redémarrer le serveur"},

    {"VO_FETCH_SIZE",             "Taille de la plage"},

    {"SERVER_CONFIGURATION",      "Configuration du serveur"},

    {"VO_LIST",                   "Liste des objets Vue (View Objects)"},

    {"PARAMETER_INVALID",         "est une valeur non valide. Modifiez-la."},

    {"FULL_TARGET",   "{0}:{1}"},

    {"MEMORY_USAGE",              "Utilisation de la mémoire"},
    {"STATUS",                    "Statut"},
    {"APP_MOD_POOL_STATISTICS",   "Statistiques des pools de modules d'application"},

    {"APP_MOD_POOL",                "Pool de modules d''application : {0}"},  // {0} == poolname

    {"INIT_POOL_SIZE_LABEL",      "Taille d'origine du pool"},
    {"APP_MOD_INST_TITLE",        "Instances de module d'application"},
    {"TABLE_INDEX",               "Numéro"},
    {"PROP_ADMIN",                "Administration des propriétés"},
    {"POOL_PARAMETER",            "Paramètres du pool"},
    {"LISTENING_PORT",            "Port d'écoute"},
    {"PARAMETER_NAME",            "Nom de paramètre"},

    {"EM_TITLE",                  "Oracle Enterprise Manager - {0}"},  // {0} == target
    {"VO_WHERE_CLAUSE",           "Clause WHERE"}


  };


}
