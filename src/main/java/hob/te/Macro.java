package hob.te;

import hob.lau.Svc;
import hob.tools.CHM;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The macro language: its commands (cmdsInfo), the type of a command's text and its arguments,
 * and the escaping of texts within quotes.
 * <p>
 * A command is a line of text that starts with its keyword, e.g.
 * <pre>
 * SendKey ("abc")            Wait (500 Milliseconds until cursor at r3, c10)
 * PositionCursor (r5,c10)    Shell ("notepad", minimized)
 * : start                    Goto start                 // comment          Alarm
 * </pre>
 * Within quotes a backslash escapes the next character (see convertString). A line that starts
 * with no keyword is a custom command (type 1), kept as it is.
 */
public final class Macro
{  /**
    * The commands that the user may add: the keyword (null for the custom command), the type
    * (Integer) and the text of the menu.
    */
   public static Object[][] cmdsInfo;

   /**
    * Only the third column is replaced by its localized text; the keywords and types stay as they
    * are.
    */
   static
   {  ResourceBundle res = Svc.getResourceBundle((byte) 6);
      Object[][] cmds = {
         { null, 1, "\u08bc" },                    { "SendKey", 2, "\u08b0" },
         { "SendKeyPassword", 3, "\u08b1" },       { "PromptUser", 4, "\u08b2" },
         { "Wait", 5, "\u08b3" },                  { "WaitHostQuiet", 6, "\u08b4" },
         { "WaitForKeys", 7, "\u08b5" },           { "PositionCursor", 8, "\u08b6" },
         { "Window", 9, "\u08b7" },                { "Macro", 10, "\u08c6" },
         { "Alarm", 12, "\u08c0" },                { "Shell", 13, "\u08b9" },
         { "URL", 14, "\u08ba" },                  { "SendList", 15, "\u08c1" },
         { "ReceiveList", 16, "\u08c2" },          { ":", 17, "\u08bd" },
         { "Goto", 18, "\u08be" },                 { "Gosub", 19, "\u08bf" },
         { "return", 20, "\u08c3" },               { "//", 21, "\u08b8" },
         { "Applet", 22, "\u08bb" },               { "PutVar", 23, "\u08c4" },
         { "SetVar", 24, "\u08c5" },               { "ExpressLogonUserID", 25, "\u08c7" },
         { "ExpressLogonPW", 26, "\u08c8" },       { "InsertLDAPvariable", 27, "\u08c9" },
         { "GetCursorRow", 28, "\u08ca" },         { "GetCursorColumn", 29, "\u08cd" },
         { "RestoreCursorPos", 30, "\u08ce" }
      };
      for (int i = 0; i < cmds.length; i++)
         cmds[i][2] = CHM.getResourceString(res, (String) cmds[i][2]);
      cmdsInfo = cmds;
   }

   private Macro()
   {
   }

   /** The keyword of the type; null where the type has none (the custom command, 1). */
   private static String keyword(int type)
   {  for (int i = 0; i < cmdsInfo.length; i++)
         if (((Integer) cmdsInfo[i][1]).intValue() == type)
            return (String) cmdsInfo[i][0];
      // This is also null for a type not in the table, so getCmdArgs then gives null.
      return null;
   }

   /**
    * The type of the command's text: that of the keyword at its start (case does not matter; a
    * word keyword must be followed by the end, a blank or "("), else 1, the custom command.
    */
   public static int getCmdType(String cmd)
   {  if (cmd == null)
         return 1;
      // Leading blanks must not hide the keyword.
      cmd = cmd.trim();
      for (int i = 0; i < cmdsInfo.length; i++)
      {  String kw = (String) cmdsInfo[i][0];
         if (kw == null || !cmd.regionMatches(true, 0, kw, 0, kw.length()))
            continue;
         // A word keyword needs a boundary, so "Wait" does not claim "WaitHostQuiet (...)" and
         // "SendKey" does not claim "SendKeyPassword". ":" and "//" need none, so ":start" works.
         if (!Character.isLetter(kw.charAt(0)) || cmd.length() == kw.length()
             || cmd.charAt(kw.length()) == '(' || Character.isWhitespace(cmd.charAt(kw.length())))
            return ((Integer) cmdsInfo[i][1]).intValue();
      }
      return 1;
   }

   /**
    * The arguments of the command's text of the type, as the dialogs of the types read them; null
    * where the text is no command of the type or its arguments do not parse. Quoted arguments keep
    * their quotes except those of Macro, Shell, URL, Applet, ExpressLogonUserID and
    * InsertLDAPvariable; the escapes within stay (see convertString).
    * <ul>
    * <li>1 (custom): the text itself;
    * <li>Alarm, return, ExpressLogonPW, GetCursorRow, GetCursorColumn, RestoreCursorPos: none;
    * <li>":", Goto, Gosub, "//": the rest of the line;
    * <li>Wait: time, unit, while "On"/"Off", until "On"/"Off", kind ("cursor", "text" or
    * "status(ALPHA-NUM)"), quoted text, at "On"/"Off", row, column; the time 0 where none is
    * given;
    * <li>WaitHostQuiet: quiet time, unit, maximum time, unit;
    * <li>WaitForKeys: time, unit, token (time 0 where none is given);
    * <li>PositionCursor: row and column ("r5,c10"), or the position ("p80");
    * <li>the others: the arguments between the parentheses, separated by commas.
    * </ul>
    */
   public static String[] getCmdArgs(int type, String cmd)
   {  if (cmd == null)
         return null;
      cmd = cmd.trim();
      // The custom type takes any text, even one that starts with a keyword.
      if (type == 1)
         return new String[] { cmd };
      String kw = keyword(type);
      // The text must parse to exactly this type; e.g. type 5 with "WaitHostQuiet (1 Seconds, 9
      // Seconds)" gives null.
      if (kw == null || getCmdType(cmd) != type)
         return null;
      String rest = cmd.substring(kw.length()).trim();
      switch (type)
      {  case 12:
         case 20:
         case 26:
         case 28:
         case 29:
         case 30:
            // Only nothing or exactly "()" is accepted; "( )" is not.
            return rest.length() == 0 || rest.equals("()") ? new String[0] : null;
         case 17:
         case 18:
         case 19:
            // Labels and jumps need a name, but a comment may be empty.
            return rest.length() == 0 ? null : new String[] { rest };
         case 21:
            return new String[] { rest };
      }
      // Every other command needs its arguments in parentheses; "SendKey abc" gives null.
      if (rest.length() < 2 || rest.charAt(0) != '(' || rest.charAt(rest.length() - 1) != ')')
         return null;
      Vector<String> toks = tokens(rest.substring(1, rest.length() - 1));
      if (toks == null)
         return null;
      // Wait is read from the flat tokens, since its "at r3, c10" holds a comma within one clause.
      if (type == 5)
         return waitArgs(toks);
      // Each group holds the tokens between commas, e.g. "500 Milliseconds" is one group of two.
      Vector<Vector<String>> args = split(toks);
      if (args == null)
         return null;
      switch (type)
      {  case 6:
            if (args.size() != 2 || !isTime(args.elementAt(0)) || !isTime(args.elementAt(1)))
               return null;
            return new String[] { args.elementAt(0).elementAt(0), args.elementAt(0).elementAt(1),
                                  args.elementAt(1).elementAt(0), args.elementAt(1).elementAt(1) };
         case 7:
            // A lone token is the key token, and the time is 0 Milliseconds.
            if (args.size() == 1 && args.elementAt(0).size() == 1)
               return new String[] { "0", "Milliseconds", args.elementAt(0).elementAt(0) };
            if (args.size() != 2 || !isTime(args.elementAt(0)) || args.elementAt(1).size() != 1)
               return null;
            return new String[] { args.elementAt(0).elementAt(0), args.elementAt(0).elementAt(1),
                                  args.elementAt(1).elementAt(0) };
      }
      String[] val = new String[args.size()];
      for (int i = 0; i < val.length; i++)
      {  if (args.elementAt(i).size() != 1)
            return null;
         val[i] = args.elementAt(i).elementAt(0);
      }
      return checkArgs(type, val);
   }

   /** The arguments where they suit the type, their quotes taken off where the type wants. */
   private static String[] checkArgs(int type, String[] val)
   {  int n = val.length;
      boolean ok;
      switch (type)
      {  case 2:
            ok = n == 1;
            break;
         case 3:
         case 10:
         case 14:
         case 22:
         case 25:
            ok = n == 1 && isQuoted(val[0]);
            break;
         case 4:
            // The quoted prompt comes last, after an optional "editfield" and then an optional
            // "password".
            ok = n >= 1 && n <= 3 && isQuoted(val[n - 1])
                 && (n < 2 || val[0].equalsIgnoreCase("editfield"))
                 && (n < 3 || val[1].equalsIgnoreCase("password"));
            break;
         case 8:
            // The letters are dropped: (p80) gives {"80"}, (r5,c10) gives {"5","10"}.
            if (n == 1 && prefixed(val[0], 'p'))
               return new String[] { val[0].substring(1) };
            if (n == 2 && prefixed(val[0], 'r') && prefixed(val[1], 'c'))
               return new String[] { val[0].substring(1), val[1].substring(1) };
            return null;
         case 9:
            ok = n == 1 && !isQuoted(val[0])
                 || n == 2 && val[0].equalsIgnoreCase("CngName") && isQuoted(val[1]);
            break;
         case 13:
            ok = (n == 1 || n == 2 && val[1].equalsIgnoreCase("minimized")) && isQuoted(val[0]);
            break;
         case 15:
         case 16:
            ok = n == 3 && isQuoted(val[0]) && isQuoted(val[1]) && isQuoted(val[2]);
            break;
         case 23:
            ok = n == 1 && !isQuoted(val[0]);
            break;
         case 24:
            ok = n == 3 && !isQuoted(val[2]);
            break;
         case 27:
            ok = n == 2 && isQuoted(val[0]) && isQuoted(val[1]);
            break;
         default:
            ok = false;
      }
      if (!ok)
         return null;
      // Only these types lose their quotes; the escapes within are kept.
      if (type == 10 || type == 13 || type == 14 || type == 22 || type == 25 || type == 27)
         val[0] = unquote(val[0]);
      if (type == 27)
         val[1] = unquote(val[1]);
      return val;
   }

   /**
    * The arguments of Wait: [time] [while|until (cursor at rR, cC | "text" [at rR, cC] |
    * status(ALPHA-NUM))].
    */
   private static String[] waitArgs(Vector<String> toks)
   {  String[] val = { "0", "Milliseconds", "Off", "Off", "cursor", "\"\"", "Off", "1", "1" };
      int i = 0, n = toks.size();
      // A time, where given, must come first.
      if (i + 1 < n && isTime(toks.subList(0, 2)))
      {  val[0] = toks.elementAt(0);
         val[1] = toks.elementAt(1);
         i = 2;
      }
      if (i < n && (toks.elementAt(i).equalsIgnoreCase("while")
                    || toks.elementAt(i).equalsIgnoreCase("until")))
      {  val[toks.elementAt(i).equalsIgnoreCase("while") ? 2 : 3] = "On";
         i++;
         if (i >= n)
            return null;
         String kind = toks.elementAt(i++);
         if (kind.equalsIgnoreCase("status(ALPHA-NUM)"))
            val[4] = "status(ALPHA-NUM)";
         else if (kind.equalsIgnoreCase("cursor"))
         {  if (!isAt(toks, i, val))
               return null;
            i += 4;
         } else if (isQuoted(kind))
         {  val[4] = "text";
            val[5] = kind;
            if (i < n)
            {  if (!isAt(toks, i, val))
                  return null;
               val[6] = "On";
               i += 4;
            }
         } else
            return null;
      } else if (i == 0)
         return null;
      // Tokens left over make the whole command fail.
      return i == n ? val : null;
   }

   /** True where the tokens from i are "at rR , cC"; R and C go to val[7] and val[8]. */
   private static boolean isAt(Vector<String> toks, int i, String[] val)
   {  if (i + 3 >= toks.size() || !toks.elementAt(i).equalsIgnoreCase("at")
          || !prefixed(toks.elementAt(i + 1), 'r') || !toks.elementAt(i + 2).equals(",")
          || !prefixed(toks.elementAt(i + 3), 'c'))
         return false;
      val[7] = toks.elementAt(i + 1).substring(1);
      val[8] = toks.elementAt(i + 3).substring(1);
      return true;
   }

   /** True where the word is the letter (either case) and a number. */
   private static boolean prefixed(String word, char letter)
   {  if (word.length() < 2 || Character.toLowerCase(word.charAt(0)) != letter)
         return false;
      for (int i = 1; i < word.length(); i++)
         if (!Character.isDigit(word.charAt(i)))
            return false;
      return true;
   }

   /** True where the words are a number and the unit Seconds or Milliseconds. */
   private static boolean isTime(java.util.List<String> words)
   {  if (words.size() != 2 || words.get(0).length() == 0)
         return false;
      // Only plain digits are allowed: no sign and no decimal point.
      for (int i = 0; i < words.get(0).length(); i++)
         if (!Character.isDigit(words.get(0).charAt(i)))
            return false;
      return words.get(1).equalsIgnoreCase("Seconds") || words.get(1).equalsIgnoreCase("Milliseconds");
   }

   private static boolean isQuoted(String s)
   {  return s.length() >= 2 && (s.charAt(0) == '"' || s.charAt(0) == '\'');
   }

   private static String unquote(String s)
   {  return s.substring(1, s.length() - 1);
   }

   /**
    * The words of the text: quoted strings (with their quotes and escapes), commas, and runs of
    * other characters that blanks and commas separate; null where a quote is not closed.
    */
   private static Vector<String> tokens(String s)
   {  Vector<String> toks = new Vector<String>();
      int i = 0, n = s.length();
      while (i < n)
      {  char c = s.charAt(i);
         int start = i;
         if (Character.isWhitespace(c))
         {  i++;
            continue;
         }
         if (c == ',')
            i++;
         else if (c == '"' || c == '\'')
         {  for (i++; i < n && s.charAt(i) != c; i++)
               if (s.charAt(i) == '\\')
                  i++;
            if (i >= n)
               return null;
            i++;
            // A closing quote must be followed by a blank, a comma or the end; "a"b gives null.
            if (i < n && !Character.isWhitespace(s.charAt(i)) && s.charAt(i) != ',')
               return null;
         } else
            while (i < n && !Character.isWhitespace(s.charAt(i)) && s.charAt(i) != ','
                   && s.charAt(i) != '"' && s.charAt(i) != '\'')
               i++;
         toks.addElement(s.substring(start, i));
      }
      return toks;
   }

   /** The tokens grouped between the commas; null where a group is empty. */
   private static Vector<Vector<String>> split(Vector<String> toks)
   {  Vector<Vector<String>> args = new Vector<Vector<String>>();
      Vector<String> arg = new Vector<String>();
      for (int i = 0; i < toks.size(); i++)
         if (toks.elementAt(i).equals(","))
         {  if (arg.isEmpty())
               return null;
            args.addElement(arg);
            arg = new Vector<String>();
         } else
            arg.addElement(toks.elementAt(i));
      if (arg.isEmpty())
         return toks.isEmpty() ? args : null;
      args.addElement(arg);
      return args;
   }

   /**
    * The text converted for a place within quotes of a command: where load is false, the text as
    * the user gives it is escaped (backslash and double quote get a backslash before them); where
    * load is true, the escaped text of a command is given back as the user gave it. Null is taken
    * as the empty text.
    */
   public static String convertString(String s, boolean load)
   {  if (s == null)
         return "";
      StringBuilder b = new StringBuilder(s.length() + 8);
      for (int i = 0; i < s.length(); i++)
      {  char c = s.charAt(i);
         if (load)
         {  if (c == '\\' && i + 1 < s.length() && "\\\"'".indexOf(s.charAt(i + 1)) >= 0)
               c = s.charAt(++i);
         } else if (c == '\\' || c == '"')
            b.append('\\');
         b.append(c);
      }
      return b.toString();
   }
}
