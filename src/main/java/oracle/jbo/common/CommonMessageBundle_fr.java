/*
 * Supplies French message texts keyed by five-digit code strings, as a subclass of
 * CommonMessageBundle. One static two-column array holds every key/text pair, and the single
 * overridden method, getContents, hands that array back. The table is therefore built once when
 * the class is initialized and then shared by every caller. Most texts describe configuration
 * settings, often listing accepted values in parentheses such as (true|false) or
 * {pessimistic|optimistic}; others are error messages with {0} and {1} slots for arguments. No
 * lookup, formatting or sorting by key happens in this class; it only exposes the raw pairs.
 */
package oracle.jbo.common;

/**
 * Declares no fields or behaviour beyond its content table: getContents is the only member it
 * overrides, so every other operation a caller performs on an instance is inherited from
 * CommonMessageBundle. The class is public and declares no constructor, so Java gives it an
 * implicit public no-argument constructor. Its keys span several ranges, mainly the 023xx and
 * 024xx setting descriptions and the 33xxx configuration errors, plus 02375 to 02378 and 12300,
 * whose texts take arguments.
 */
public class CommonMessageBundle_fr extends CommonMessageBundle
{

    /**
     * Returns the content table as an array of rows, each row holding a String key at index 0 and
     * its French text at index 1. It builds nothing per call: the result is the same
     * sMessageStrings array object every time, not a copy. A caller that writes into the returned
     * array or into one of its rows therefore changes what every later call sees. The number and
     * order of rows come entirely from the initializer below, so adding a row there is the only
     * way to make a new key appear in the result.
     */
    public Object[][] getContents()
    {
        // Returning the field directly is valid even though sMessageStrings is declared further
        // down the class. Static fields are initialized when the class is initialized, before any
        // instance method can run, so this never returns null. The same reference comes back on
        // every call, so the results of two calls compare equal with ==, and the source order of
        // the two members does not matter.
        return sMessageStrings;
    }

    /**
     * Each row is a {key, text} pair, and keys are strings rather than numbers, so leading zeros
     * as in 02300 are kept. Rows are not sorted by key: 02403 sits among the 0230x rows, 02334
     * follows 02400, and 12300 comes last. A new key must therefore be checked against the whole
     * table. Each key currently appears only once, and a repeat would give one code two texts.
     * Texts carrying {0} or {1} double their apostrophes, as in l''attribut, matching
     * java.text.MessageFormat syntax, where '' yields one apostrophe. The final modifier fixes
     * only the reference, so the rows stay writable.
     */
    static private final Object[][] sMessageStrings =
    {

    {"02300",           "Plate-forme de déploiement"},
    {"02301",                                   "Mode de connexion utilisé pour Visigenic ORB (1|2|3|4)"},
    {"02302",                               "Nom de la machine hôte"},
    {"02303",                               "Port de connexion"},
    {"02304",                    "Chemin de l'application"},
    {"02403",  "Nom JNDI utilisé pour la consultation du répertoire d'origine Oracle Home du module d'application"},
    {"02305",                 "Utiliser l'objet collection persistant en cas de stockage sur disque des lignes de vue excédentaires ?"},
    {"02306",   "Nombre maximal de lignes dans un noeud d'objet collection persistant"},
    {"02307",         "Nombre maximal de noeuds actifs (en mémoire) dans un objet collection persistant"},
    {"02308",                                  "Gestionnaire d'objets collection persistants"},
    {"02309",         "Classe factory du gestionnaire de chaînes"},
    {"02310",          "Classe d'objet du programme de conversion et de canalisation du flux de données"},
    {"02311",                           "Nom de la table de transactions persistantes"},
    {"02312",                    "Nom de la séquence de transactions persistantes"},
    {"02313",   "Nom de la table de contrôle des objets collection persistants "},


    {"02320",                   "Nom du package à charger dynamiquement (pas de valeur par défaut)"},
    {"02321",                  "Classe factory du contexte MetaObjectManager"},
    {"02322",       "Nom de la classe factory du contexte initial du serveur BC4J"},
    {"02323",              "Contexte initial XML MetaObjectManager"},

    {"02324",           ""},
    {"02325",           ""},
    {"02326",                            ""},
    {"02330",                    "Chargement Lazy des méta-objets (true|false)"},
    {"02331",          "Implémentation SQLBuilder"},
    {"02332",                          "Implémentation TypeMap"},
    {"02333",                   "Nom de la classe implémentant le pilote JDBC"},
    {"02335",       "Clause de fin d'instruction SQL pour le verrouillage (ex. : FOR UPDATE)"},

    {"02340",                                     "Langue de session BC4J par défaut - fait partie des paramètres locaux"},
    {"02341",                                        "Pays de session BC4J par défaut - fait partie des paramètres locaux"},
    {"02342",                                     "Contrôler le comportement de l'extraction pour les objets vue  (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
    {"02343",                    "Utiliser des descripteurs de données partagées pour les métadonnées communes (true|false)"},
    {"02344",               "Nom de descripteur de données partagées pour les métadonnées communes"},

    {"02345",                                      "Liste pour la substitution globale"},
    {"02346",                                      "Projet à utiliser pour la substitution globale"},

    {"02347",                           "Nombre maximal de curseurs utilisables par la session"},
    {"02348",                                       "Détermine si l'opération Failover doit avoir lieu lors de la réinsertion (check in) dans le pool de modules d'application"},
    {"02349",                        "Taille maximale d'un pool de connexions JDBC"},
    {"02350",                    "Taille initiale d'un pool de connexions JDBC"},
    {"02351",                               "Les associations de rowsets entre 2 entités restent-elles cohérentes ?"},
    {"02352",                     "Quelle implémentation de gestionnaire de pool de connexions utiliser"},

    {"02353",                         "Enregistrer la trace de toutes les activités JDBC dont les lignes sont signalées par '\" + PropertyConstants.JDBC_MARKER + \"'"},
    {"02354",       "Définir la longueur de colonne de toutes les colonnes JDBC CHAR ou VARCHAR2"},
    {"02355",                                      "Déclarer un répertoire dans lequel créer les fichiers temporaires"},

    {"02356",                       "Déclare la chaîne de connexion JDBC à utiliser pour le stockage de l'état du module d'application, le stockage sur disque des lignes de vues excédentaires, etc."},
    {"02357",                           "Type de l'implémentation de diagnostic à utiliser"},
    {"02358",                  "Préfixe ajouté au début des lignes DebugDiagnostic"},
    {"02359",                   "Afficher les informations de timing entre les appels de débogage"},
    {"02360",               "Afficher le nom de la fonction dans les diagnostics (coûteux en ressources)"},
    {"02361",                              "Afficher le niveau de trace réel du message de diagnostic (rarement utilisé)"},
    {"02362",                          "Incrémenter un compteur et l'afficher au début de chaque ligne de diagnostic"},
    {"02363",                   "N'afficher que les messages de diagnostic dont le niveau de trace est inférieur ou égal à ce seuil"},
    {"02364",                                  "Faire passer le pilote JDBC sous-jacent en mode verbose"},

    {"02400",                                "Mode de verrouillage par défaut d'un module d'application {pessimistic|optimistic}"},
    {"02334",               "Chaîne d'interrogation SQL de l'heure système de la base de données"},
    {"02365",                                "Mode de libération du pool de modules d'application (Sans conservation de l'état|Avec conservation de l'état|Réservé)"},
    {"02366",          "JNDI : Identité utilisateur (principal pour la méthode d'authentification"},
    {"02367",          "JNDI : Informations d'identification et de connexion de l'identité utilisateur (principal) pour la méthode d'authentification"},
    {"02368",                             "Taille du pool de modules d'application constituant le seuil à partir duquel les modules d'application référencés doivent être recyclés"},
    {"02369",                             "Délai d'expiration de la transaction sur le bean Session du module d'application"},

    {"02404",  "Libérer et réacquérir la connexion JDBC au terme de la transaction sur le bean Session du module d'application."},
    {"02405",  "Hors connexion à la base de données, utiliser oracle.jbo.server.NullDbtransactionImpl compatible avec la version 9.0.2"},
    {"02406",   "Enregistrer les clichés pour la durée de vie de la transaction"},
    {"02407",  ""},
    {"02408",  ""},
    {"02409",  ""},
    {"02410",  ""},
    {"02411",  ""},

    {"02370",                          "Nom de la classe Session du niveau intermédiaire (middle tier) qui implémente l'interface oracle.jbo.Session"},
    {"02371",                          "Classe DatabaseTransactionFactory à utiliser pour créer DatabaseTransaction"},
    {"02372",                                  "Temps pendant lequel une demande doit attendre la libération d'une connexion JDBC dans le pool de connexions"},
    {"02373",       "Type de stockage (base de données ou fichier) à utiliser pour la passivation des modules d'application"},
    {"02374",                 "Nom du schéma dans lequel les bibliothèques BC4J runtime sont déployées"},
    {"02375",  "Connexion {0} introuvable dans XSQLConfig.xml"},
    {"02376",  "Objet vue {0} introuvable"},
    {"02377",  "Vous devez fournir l''attribut {0}"},
    {"02378",  "Vous devez fournir l''attribut {0} ou {1}"},
    {"02379",                               "Age maximal des cookies de navigateur pour les sessions de module d'application du pool"},
    {"02380",                                 "Classe d'implémentation ApplicationPool personnalisée"},
    {"02381",                                    "Type de transaction du conteneur EJB"},

    {"02382",  "Détermine si le pool d'applications doit libérer la connexion de module d'application lors de la réinsertion (checkin) dans le pool"},
    {"02383",  "Tous les liens inter-vues restent-ils cohérents ?"},

    {"02385",                      "Détermine le mode de validation pour l'analyseur XML"},
    {"02386",  "Détermine si l'état de module d'application non transactionnel doit être réinitialisé lors d'une réinsertion (check in) non gérée"},
    {"02387",                "Indique une implémentation personnalisée de stratégie de connexion"},
    {"02388",                      "Indique une implémentation personnalisée de factory de cookie de session"},
    {"02389",                      "Nombre maximal d'instances de module d'application dans un pool"},
    {"02390",                      "Nombre initial d'instances de module d'application dans un pool"},
    {"02391",              "Temps (ms) pendant lequel le moniteur de pools d'applications doit être en veille entre les vérifications de pools"},
    {"02392",                            "Nombre minimal de modules d'application disponibles qui doivent être référencés par un pool d'applications"},
    {"02393",                     "Nombre maximal de modules d'application disponibles qui doivent être référencés par un pool d'applications"},
    {"02394",                          "Temps maximal (ms) qu'un module d'application peut rester inactif avant d'être enlevé du pool"},
    {"02436",                                               "Activer le pool de modules d'application"},
    {"02395",              "Temps (ms) pendant lequel le moniteur de pools d'applications doit être en veille entre les vérifications de pools"},
    {"02396",                            "Nombre minimal de connexions disponibles qui doivent être référencées par un pool d'applications"},
    {"02397",                     "Nombre maximal de connexions disponibles qui doivent être référencées par un pool d'applications"},
    {"02398",                          "Temps maximal (ms) qu'une connexion peut rester inactive avant d'être enlevée du pool"},
    {"02399",                                                "ClassName de ViewCritieraAdapter"},
    {"02401", "Suivre l'insertion au cours de la passivation/de l'activation."},
    {"02420", "Restreindre l'utilisation de la mémoire par interMedia"},
    {"02421", "Répertoire temporaire interMedia"},

    {"02402", "Indique qu'un pool d'applications peut prendre en charge plusieurs utilisateurs JDBC"},
    {"02423", "Indique un ID de classe de lecteur Windows Media personnalisé"},
    {"02424", "Indique un ID de classe de lecteur Quicktime personnalisé"},
    {"02425", "Indique un ID de classe de lecteur Realmedia personnalisé"},
    {"02426", "Indique une base de code de lecteur Windows Media personnalisé"},
    {"02427", "Indique une base de code de lecteur Quicktime personnalisé"},
    {"02428", "Indique une base de code de lecteur Realmedia personnalisé"},
    {"02429", "Indique la page de téléchargement des plugins intégrés d'un lecteur Windows Media personnalisé"},
    {"02430", "Indique la page de téléchargement des plugins intégrés d'un lecteur Quicktime personnalisé"},
    {"02431", "Indique la page de téléchargement des plugins intégrés d'un lecteur Realmedia personnalisé"},
    {"33025", "Indique le chemin d'extraction personnalisé du composant de livraison de supports interMedia"},
    {"02432", "Authentification JAAS. Valeur par défaut : aucune identification (Aucune). Valeurs valides : Aucune/Tester/Obligatoire"},
    {"02433", "LoginModule - Valeur par défaut : JAZNUserManager"},
    {"02434", "Vérification des autorisations de sécurité"},
    {"02435", "Identité utilisateur (principal) authentifiée"},

    {"33000",                                   "Impossible de trouver le fichier de configuration {0}"},
    {"33001",                    "Impossible de trouver le fichier de configuration {0} dans la variable d''environnement CLASSPATH"},
    {"33002",                      "Nom de connexion absent de l'environnement"},
    {"33003",                      "Nom de connexion {0} non défini"},
    {"33004",                     "Erreur lors de l'analyse du fichier de configuration"},
    {"33005",                     "Configuration {0} introuvable"},
    {"33006",                     "La source de données {0} n''est pas prise en charge"},
    {"33007",                     "Impossible de consulter la source de données {0}"},
    {"33008",               "Erreur lors de la recherche du contexte d'application"},
    {"33020",                "Erreur lors de l'obtention de l'heure en cours"},
    {"33021",                     "Echec de l''authentification de l''utilisateur {0}"},
    {"12300",                     "Impossible de paramétrer la propriété système {0} sur {1}"},

    };
}
