package hob.tools;

/**
 * An editor of settings that a ProveAid or a Sheet drives: it adds its components, carries the
 * values to and from them, greys what may not be changed and checks the input.
 */
public interface Proveable
{
   /** True while the component holds values that onCarry(false) has to take back. */
   boolean isDirty();

   /**
    * ProveAid sets it false before carrying values in and after carrying them back.
    */
   void setDirty(boolean dirty);

   /** Creates and adds the components. */
   void onAddComps();

   /** Carries the values into the components (true) or out of them (false). */
   void onCarry(boolean load);

   /** Enables or greys the components after the state. */
   void onGreyComps();

   /** Checks the input; a wrong value throws with the message and its component. */
   void onProve() throws ProveException;
}
