package hob.tools.schemelookup;

/**
 * Names a scheme and where to look for its use: the configuration file of its owner, the paths
 * of the nodes that hold the sessions in it, the attribute of a session that holds its name and
 * the one that holds the ID of the scheme the session uses (with "Owner" appended, the ID of the
 * member that owns that scheme, where it is not the session's owner).
 */
public class SchemeInfo
{  /** The ID of the member that owns the scheme. */
   /**
    * Compared ignoring case with a session's Owner attribute; it is also that attribute's default.
    */
   public String str_schowner_id;
   /** The type of the member that owns the scheme. */
   public char ch_schowner_type;
   /**
    * The name "<default>" also matches sessions whose scheme ID reads 0.
    */
   public String str_sch_name;
   /**
    * Matched against the ID that a session's attribute holds.
    */
   public int im_sch_id;
   /** The scheme's type (its low 8 bits, e.g. 1 connection). */
   public int im_sch_type;
   /** The session attribute that holds the ID of the scheme of this type that a session uses. */
   public String str_sch_attr_name;
   /** The session attribute that holds the session's name. */
   public String str_sess_attr_name;
   /** The name of the configuration file. */
   public String str_cfgfile_name;
   /** The paths of the nodes that hold the sessions, e.g. "\\Sessions\\Display". */
   public String[] str_srch_path;
}
