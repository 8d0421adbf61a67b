package hob.lau;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Names a scheme: its type, ID and owner (member), with its name and, once it is loaded, the
 * scheme itself.
 */
public class SchemeTag
{  public int typ;
   public int schemeID;
   public String member = "";
   /**
    * sort compares names directly, so each tag to sort needs a name that is not null.
    */
   public String name = "";
   public Scheme scheme;
   /** For a session tag without its scheme: true for a printer session. */
   boolean prnSess;

   public SchemeTag()
   {
   }

   public SchemeTag(Scheme scheme, String member)
   {  this.scheme = scheme;
      typ = scheme.type;
      schemeID = scheme.getID();
      name = scheme.getName();
      this.member = member;
      // The printer flag is copied only when the tag is made; isPrnSess prefers the attached
      // session's current kind.
      if (scheme instanceof SchemeSess)
         prnSess = ((SchemeSess)scheme).getSessType() != 0;
   }

   public SchemeTag(SchemeSess sess)
   {  this(sess, sess.getMemberId());
   }

   /** True for the tag of a printer session. */
   public boolean isPrnSess()
   {  if (scheme instanceof SchemeSess)
         return ((SchemeSess)scheme).getSessType() != 0;
      // Without a session scheme the flag copied when the tag was made, or false for a tag built
      // empty, decides.
      return prnSess;
   }

   /**
    * Sorts the tags by name, ignoring the case of the letters when ignoreCase is true; tags of the
    * same name keep their order.
    */
   public static void sort(SchemeTag[] tags, final boolean ignoreCase)
   {  Arrays.sort(tags, new Comparator<SchemeTag>()
      {  public int compare(SchemeTag a, SchemeTag b)
         {  return ignoreCase ? a.name.compareToIgnoreCase(b.name) : a.name.compareTo(b.name);
         }
      });
   }
}
