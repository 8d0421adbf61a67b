/*
 * Builds a configuration panel where the user first picks an action type in a choice and then
 * picks or types that action's data in a card below it, and reads the result back as a HobAction
 * or action string. The type choice drives everything: updateControls maps its selected text to a
 * type constant, shows the matching card in cardPanel and asks fillChoices to load that card's
 * entries the first time they are needed. loadAction and setHAData push an existing action into
 * the controls, while getDataHA, getData, getHAType and getHAData read it out, all branching on
 * the same set of type constants. When CHM.osType and CHM.vendor are both 1, each function key
 * choice holds only its current key, and an ownerless dialog with one list per card serves as its
 * dropdown, driven by the mouse, action, focus and window handlers. Any edit marks the enclosing
 * Pg dirty, and an optional icon button lets the user pick an image for the action.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.DlgIconSel;
import hob.lau.SchemeTag;
import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.KybInfo;
import hob.te.SchKeyboard;
import hob.te.SchMenuTool;
import hob.te.SchTBar;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.FigNode;
import hob.tools.ImgButton;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**Panel widget, with a Choice for HOB action types and a Choice for the action data
*/
public final class PanelHA extends BorderPanel
    implements ActionListener, FocusListener, ItemListener,
    MouseListener, TextListener, WindowListener {
    // protected instance data
    protected Choice chType, chCmd, chAllFK, ch5250FK, ch3270FK, chVTFK, chHP700FK, chSM97801FK, chSM9750FK, chMacro, chToken, chKeySeq, chURL;
    /**
     * The key sequence and URL text fields exist only when no scheme keyboard is given; with a
     * keyboard, chKeySeq and chURL are created instead and these two stay null. tfPop is always
     * created and holds the popup text.
     */
    protected TextField tfKeySeq, tfURL, tfPop;
    /**
     * lblData is hidden only for the types whose card is the empty "null" card, and is made
     * visible again at the start of updateControls and setHAData.
     */
    protected Label lblData, lblType;
    /**
     * Switches cardPanel between the data controls; the card names passed to show in
     * updateControls and setHAData must match the names used when the cards were added.
     */
    protected CardLayout cLayout;
    /**
     * iconPanel and iconbtn are created only when showImg is true, so every image path checks
     * showImg before touching them.
     */
    protected Panel cardPanel, iconPanel;
    protected ImgButton iconbtn;
    /**
     * Created anew on each press of the icon button in actionPerformed.
     */
    protected DlgIconSel iconDlg;
    /**
     * Fixed at construction; it decides both whether the icon column is built and whether
     * selections refresh the image.
     */
    protected boolean showImg;
    /**
     * May be null; getHobAct then skips the menu search and rebuilds the action from the controls.
     */
    public SchMenuTool schMeTo;
    /**
     * When non-null, key sequence and URL data are picked from the actions already assigned on
     * this keyboard; when null, they are typed into text fields.
     */
    protected SchKeyboard schKyb;

    /**
     * Loaded from Svc before the components are built; res supplies the two label texts and the
     * text shown in place of the disconnect/connect command.
     */
    protected ResourceBundle res;
    /**
     * Supplies the type names that setHAData selects directly for the none and all-function-keys
     * cases.
     */
    protected ResourceBundle resTE; // te resource

    /**
     * Source of the rights bitmask used to filter types and function keys, and of the macro scheme
     * tags.
     */
    protected BundleTE bundle;
    /**
     * Filled together with chMacro and sorted before the names are added, so sTags[i] is the tag
     * behind chMacro item i; getDataHA relies on this to turn the selected index into a macro. It
     * stays null until the macro choice is first filled.
     */
    protected SchemeTag[] sTags; // cached macro tags
    /**
     * Created only when CHM.osType and CHM.vendor are both 1 and null otherwise, so every access
     * to them sits behind that same test or behind isPopupList.
     */
    protected List lstAllFK, lst3270FK, lst5250FK, lstVTFK, lstHP700FK, lstSM97801FK, lstSM9750FK;
    /**
     * Shows in dlgFK the list belonging to the function key choice that was pressed.
     */
    protected CardLayout cLayoutDlg;
    /**
     * The dropdown replacement for the function key choices; it exists only in the same
     * environment as the lists and is disposed in removeNotify.
     */
    protected Dialog dlgFK;
    // public instance data
    public boolean imageChange;
    /**
     * newImage holds the image id last shown or chosen, possibly null; imageChange turns true once
     * the user picks a different icon, and this class never resets it.
     */
    public String newImage;

    // constructors
    public PanelHA(boolean showImageTab, BundleTE bundle, SchMenuTool theScheme, SchKeyboard schKyb) {
        super();
        try {
            // Bevel style 0 is set right away; a veto from BorderPanel is ignored and leaves its
            // default style.
            setBevelStyle(0);
        } catch (java.beans.PropertyVetoException e) {} // ignore
        // Must be assigned before addComponents runs, because that method reads it to decide
        // between choices and text fields for key sequence and URL.
        this.schKyb = schKyb; // may be null
        this.showImg = showImageTab;
        this.bundle = bundle;
        this.schMeTo = theScheme;
        imageChange = false;
        // Both bundles are loaded before addComponents, which needs res for the label texts and
        // for fillChoices.
        res = Svc.getResourceBundle((byte) 1);
        resTE = Svc.getResourceBundle((byte) 6);

        // Creates, lays out and fills all components and registers the listeners; every other
        // method assumes this has run.
        this.addComponents();

    }

    /**
     * Without a scheme keyboard the key sequence and URL data are typed into text fields.
     */
    public PanelHA(boolean showImageTab, BundleTE bundle, SchMenuTool theScheme) {
        this(showImageTab, bundle, theScheme, null);
    }

    /**
     * Builds the panel without the image column, then aligns the border label with style 0 and
     * shows the given title on the border; a veto is ignored.
     */
    public PanelHA(String title, BundleTE bundle, SchMenuTool theScheme) {
        this(false, bundle, theScheme);
        try {
            this.setAlignStyle(0);
            setLabel(title);
        } catch (java.beans.PropertyVetoException e) {} // ignore
    }

    /**
     * Without a menu scheme getHobAct never searches a menu and always rebuilds the action from
     * the controls.
     */
    public PanelHA(boolean showImageTab, BundleTE bundle) {
        this(showImageTab, bundle, null);
    }

    /**
     * Variant for keyboard editing: no image column and no menu scheme, with key sequence and URL
     * picked from the given keyboard.
     */
    public PanelHA(BundleTE bundle, SchKeyboard schKyb) {
        this(false, bundle, null, schKyb);
    }
    // initialize

    public void addComponents() {
        // create the components
        chAllFK = new Choice();
        // All function key choices are created and get a card even when the rights exclude their
        // emulation; the rights only decide which ones fillChoices fills and which types chType
        // offers.
        ch3270FK = new Choice();
        ch5250FK = new Choice();
        chVTFK = new Choice();
        chHP700FK = new Choice();
        chSM97801FK = new Choice();
        chSM9750FK = new Choice();
        chCmd = new Choice();
        tfPop = new TextField();
        chMacro = new Choice();
        chToken = new Choice();


        // Exactly one pair of key sequence and URL controls exists, and the later card names,
        // listener registrations and reads all test schKyb in the same way.
        if (this.schKyb != null) {
            chKeySeq = new Choice();
            chURL = new Choice();
        } else { // no scheme keyboard
            tfKeySeq = new TextField();
            // The URL field starts with a sample address as its text, so a fresh panel passes
            // validateData for URLs.
            tfURL = new TextField("http://www.vendor.example");
        }
        // popup lists for the function key choices
        if (CHM.osType == 1) {
            // In this environment each function key choice is backed by a list in dlgFK, and the
            // choice itself only ever holds the current key.
            if (CHM.vendor == 1) {
                lst5250FK = new List();
                lst3270FK = new List();
                lstVTFK = new List();
                lstHP700FK = new List();
                lstSM97801FK = new List();
                lstSM9750FK = new List();
                lstAllFK = new List();

                // The popup dialog has no owner; it is disposed with the panel's removeNotify.
                // Its cards are named like the matching cards in cardPanel.
                dlgFK = new Dialog((Frame) null);
                cLayoutDlg = new CardLayout();

                dlgFK.setLayout(cLayoutDlg);
                dlgFK.add(lstAllFK, "All Function Keys");
                dlgFK.add(lst3270FK, "3270 Function Keys");
                dlgFK.add(lst5250FK, "5250 Function Keys");
                dlgFK.add(lstVTFK, "VT Function Keys");
                dlgFK.add(lstHP700FK, "HP700 Function Keys");
                dlgFK.add(lstSM97801FK, "SM97801 Function Keys");
                dlgFK.add(lstSM9750FK, "SM9750 Function Keys");
                // The only window registration in this class is on dlgFK itself, so the window
                // handlers below react to the dialog's own closing, iconifying and deactivation.
                dlgFK.addWindowListener(this);
            }
        }

        // cardPanel stacks one data control per type and shows just one at a time, so the panel
        // keeps the same size whatever type is chosen.
        cLayout = new CardLayout();
        cardPanel = new Panel(cLayout);
        // The label texts come from res through CHM.getResourceString.
        lblType = new Label(CHM.getResourceString(res, "\u0926"));
        lblData = new Label(CHM.getResourceString(res, "\u0927"));
        chType = new Choice();

        // add the choices to the panel
        cardPanel.add(chAllFK, "All Function Keys");
        // These card names are the ones used by updateControls, setHAData and the dlgFK cards;
        // CardLayout.show ignores a name it does not know and keeps the previous card.
        cardPanel.add(ch5250FK, "5250 Function Keys");
        cardPanel.add(ch3270FK, "3270 Function Keys");
        cardPanel.add(chVTFK, "VT Function Keys");
        cardPanel.add(chHP700FK, "HP700 Function Keys");
        cardPanel.add(chSM97801FK, "SM97801 Function Keys");
        cardPanel.add(chSM9750FK, "SM9750 Function Keys");
        cardPanel.add(chCmd, "Command");
        cardPanel.add(chMacro, "Macro");
        cardPanel.add(tfPop, "Popup");
        cardPanel.add(chToken, "Token");

        // The choice cards carry the suffix "Choice" so the show calls elsewhere can pick the
        // right card with the same schKyb test.
        if (schKyb != null) {
            cardPanel.add(chKeySeq, "Key Sequence Choice");
            cardPanel.add(chURL, "URL Choice");
        } else { // not in scheme keyboard
            cardPanel.add(tfKeySeq, "Key Sequence");
            cardPanel.add(tfURL, "URL");
        }
        // An empty label serves as the card shown for types that carry no data.
        cardPanel.add(new Label(), "null");

        // Fills chType, which is still empty, and the function key data; chType must have entries
        // before updateControls reads its selection below, while the other data choices are filled
        // lazily.
        fillChoices(true, false, false, false, false, false);

        // set the layout
        setLayout(new GridBagLayout());

        // create the layout
        GridBagConstraints gbc = new GridBagConstraints();
        // Column 0 holds the two labels and column 1 the type choice and card panel, in rows 0 and
        // 2; row 1 holds nothing.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 0;
        gbc.weighty = 1;
        add(lblType, gbc);

        gbc.gridy = 2;
        add(lblData, gbc);

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weightx = 1;
        // The controls in column 1 stretch horizontally, with 10 pixels to the left and 20 to the
        // right.
        gbc.insets = new Insets(0, 10, 0, 20);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(chType, gbc);

        gbc.gridy = 2;
        add(cardPanel, gbc);

        // The icon sits in column 2 and spans rows 0 to 2, without stretching.
        if (showImg) {
            // add icon widget
            gbc.gridx = 2;
            gbc.gridy = 0;
            gbc.gridheight = 3;
            gbc.gridwidth = 1;
            gbc.weightx = 0;
            gbc.weighty = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(0, 0, 0, 10);
            iconPanel = new Panel(new BorderLayout());
            iconbtn = new ImgButton();
            iconPanel.add(iconbtn, "Center");
            add(iconPanel, gbc);
            // A press on the icon reaches actionPerformed, which opens the icon selection dialog.
            iconbtn.addActionListener(this); // to handle the pressing on the icon
            // add dummy label
            gbc.gridx = 2;
            // A label of blank spaces is placed in row 2 of column 2, below the icon.
            gbc.gridy = 2;
            gbc.gridheight = 1;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            Label lbl = new Label("        ");
            add(lbl, gbc);
        }

        // initially update the controls
        updateControls();

        // add the item listener to the components
        addItemListener(this);
        // This and the addItemListener call above use this class's own methods, which attach the
        // listener to the inner choices and fields rather than to the panel, so the panel hears
        // its own controls.
        addTextListener(this);

        // The mouse listener goes directly on the function key choices, because this class's
        // addMouseListener attaches only to the popup lists; mousePressed opens dlgFK from these
        // choices.
        if (CHM.osType == 1) {
            if (CHM.vendor == 1) {
                // for mouse listening
                chAllFK.addMouseListener(this);
                ch5250FK.addMouseListener(this);
                ch3270FK.addMouseListener(this);
                chVTFK.addMouseListener(this);
                chHP700FK.addMouseListener(this);
                chSM97801FK.addMouseListener(this);
                chSM9750FK.addMouseListener(this);

                // add action listener to the lists in the popup panel
                lstAllFK.addActionListener(this);
                // A double click or Enter on a list item fires an action event, which copies the
                // item into its choice in actionPerformed.
                lst5250FK.addActionListener(this);
                lst3270FK.addActionListener(this);
                lstVTFK.addActionListener(this);
                lstHP700FK.addActionListener(this);
                lstSM97801FK.addActionListener(this);
                lstSM9750FK.addActionListener(this);

                // to block the choice when popup panel shows
                lstAllFK.addItemListener(this);
                // Item events from the lists reach itemStateChanged, which marks the enclosing Pg
                // dirty on every pick in the dialog.
                lst5250FK.addItemListener(this);
                lst3270FK.addItemListener(this);
                lstVTFK.addItemListener(this);
                lstHP700FK.addItemListener(this);
                lstSM97801FK.addItemListener(this);
                lstSM9750FK.addItemListener(this);

                // to close the popup panel
                lstAllFK.addFocusListener(this);
                // Focus loss on a list hides dlgFK in focusLost.
                lst3270FK.addFocusListener(this);
                lst5250FK.addFocusListener(this);
                lstVTFK.addFocusListener(this);
                lstHP700FK.addFocusListener(this);
                lstSM97801FK.addFocusListener(this);
                lstSM9750FK.addFocusListener(this);

                // to close the popup
                lstAllFK.addMouseListener(this);
                // Mouse release on a list hides dlgFK and copies the selected item in
                // mouseReleased.
                lst3270FK.addMouseListener(this);
                lst5250FK.addMouseListener(this);
                lstVTFK.addMouseListener(this);
                lstHP700FK.addMouseListener(this);
                lstSM97801FK.addMouseListener(this);
                lstSM9750FK.addMouseListener(this);
            }
        }
    }

    /**Fill the choices (lazyload)
    */
    private void fillChoices(boolean fillFk, boolean fillCmd, boolean fillMcr, boolean fillTkn, boolean fillKeySeq, boolean fillURL) {
        // Each call reads the rights again from the bundle, so type filtering follows the bundle's
        // current rights.
        int rights = HobAction.getRights(bundle);
        // Counts how many of the six emulation rights bits are set, the same bits that gate the
        // function key blocks below; for example rights with only 0x200000 and 0x800000 set give
        // 2, which keeps entry 2 of the type list and entry 3 as well.
        int numOfComp = 0;

        numOfComp += (rights & 0x200000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x400000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x800000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x2000000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x4000000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x8000000) > 0 ? 1 : 0;

        // action types: don't care for filling options, since this is done by "user action" anyhow
        if (chType.getItemCount() == 0) {
            // Entries are set to null rather than removed, so the fixed indexes 2, 3 and 5 still
            // refer to the same entries whatever is dropped first.
            String[] typCont = HobAction.getActionTypes(0, rights);

            if (numOfComp < 2)
                // no functionkey window at all
            {
                typCont[2] = null;
            }
            if (numOfComp == 0) {
                typCont[3] = null;
            }

            // if no macros, do not show macro choice
            if (bundle.getSchemes(228619, 2, 0, false).length == 0) {
                typCont[5] = null;
            }

            // Only the remaining entries are added, in the order getActionTypes returned them, so
            // chType's first item is entry 0 unless it was nulled.
            for (int i = 0; i < typCont.length; i++) {
                if (typCont[i] != null) {
                    chType.add(typCont[i]);
                }
            }

        }

        // Here the full sorted key set goes into the dialog list, while the choice receives a
        // single item, the full name of the "enter" action, as its initially shown key.
        if (CHM.osType == 1 && CHM.vendor == 1) {
            if (fillFk) {
                // Functionkeys...
                if ((rights & 0x200000) != 0) {
                    // The list's item count guards the block, so the repeated calls from
                    // updateControls, loadAction and setHAData fill each list and its choice only
                    // once.
                    if (lst3270FK.getItemCount() == 0) {
                        // add the function keys
                        String[] contents = HobAction.getActionsByType(538968064);
                        // Keys are sorted before being added, so the lists show them in CHM.sort
                        // order.
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            lst3270FK.add(contents[i]);
                        }
                        ch3270FK.add(HobAction.fromToken("enter").fullName);
                    }
                }
                if ((rights & 0x400000) != 0) {
                    if (lst5250FK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(541065216);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            lst5250FK.add(contents[i]);
                        }
                        ch5250FK.add(HobAction.fromToken("enter").fullName);
                    }
                }
                if ((rights & 0x800000) != 0) {
                    if (lstVTFK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(545259520);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            lstVTFK.add(contents[i]);
                        }
                        chVTFK.add(HobAction.fromToken("enter").fullName);
                    }
                }
                if ((rights & 0x2000000) != 0) {
                    if (lstHP700FK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(570425344);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            lstHP700FK.add(contents[i]);
                        }
                        chHP700FK.add(HobAction.fromToken("enter").fullName);
                    }
                }
                if ((rights & 0x4000000) != 0) {
                    if (lstSM97801FK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(603979776);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            lstSM97801FK.add(contents[i]);
                        }
                        chSM97801FK.add(HobAction.fromToken("enter").fullName);
                    }
                }
                if ((rights & 0x8000000) != 0) {
                    if (lstSM9750FK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(671088640);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            lstSM9750FK.add(contents[i]);
                        }
                        chSM9750FK.add(HobAction.fromToken("enter").fullName);
                    }
                }
                // Unlike the per-emulation blocks, the all-keys list is not gated by a rights bit;
                // the rights are passed to getActionsByType together with 0x20000000 instead.
                if (lstAllFK.getItemCount() == 0) {
                    // add the function keys
                    String[] contents = HobAction.getActionsByType(0x20000000 | rights);
                    CHM.sort(contents, null);

                    for (int i = 0; i < contents.length; i++) {
                        lstAllFK.add(contents[i]);
                    }
                    chAllFK.add(HobAction.fromToken("enter").fullName);
                }
            }
        } else {
            // Functionkeys
            if (fillFk) {
                // Outside the popup environment the choices hold the full sorted key sets
                // directly, each filled once behind its own item count check.
                if ((rights & 0x200000) != 0) {
                    if (ch3270FK.getItemCount() == 0) {
                        // add the function keys
                        String[] contents = HobAction.getActionsByType(538968064);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            ch3270FK.add(contents[i]);
                        }
                    }
                }
                if ((rights & 0x400000) != 0) {
                    if (ch5250FK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(541065216);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            ch5250FK.add(contents[i]);
                        }
                    }
                }
                if ((rights & 0x800000) != 0) {
                    if (chVTFK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(545259520);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            chVTFK.add(contents[i]);
                        }
                    }
                }
                if ((rights & 0x2000000) != 0) {
                    if (chHP700FK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(570425344);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            chHP700FK.add(contents[i]);
                        }
                    }
                }
                if ((rights & 0x4000000) != 0) {
                    if (chSM97801FK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(603979776);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            chSM97801FK.add(contents[i]);
                        }
                    }
                }
                if ((rights & 0x8000000) != 0) {
                    if (chSM9750FK.getItemCount() == 0) {
                        String[] contents = HobAction.getActionsByType(671088640);
                        CHM.sort(contents, null);

                        for (int i = 0; i < contents.length; i++) {
                            chSM9750FK.add(contents[i]);
                        }
                    }
                }

                if (chAllFK.getItemCount() == 0) {
                    // add the function keys
                    String[] contents = HobAction.getActionsByType(0x20000000 | rights);
                    CHM.sort(contents, null);

                    for (int i = 0; i < contents.length; i++) {
                        chAllFK.add(contents[i]);
                    }
                    // Only the all-keys choice preselects the "enter" action; the other choices
                    // start at their first sorted entry.
                    chAllFK.select(HobAction.fromToken("enter").fullName);
                }
            }
        }

        // Commands
        if (fillCmd) {
            // Commands are fetched with 0x30000000 combined with the rights and sorted before
            // filtering.
            if ((chCmd.getItemCount() == 0)) {
                String[] contents = HobAction.getActionsByType(0x30000000 | rights);
                CHM.sort(contents, null);

                // The connect action is left out and disconnect/connect is shown under the text
                // from res; getDataHA, getHAData and setHAData translate that text back and forth,
                // so all four places must change together.
                HobAction haConn = HobAction.fromToken("connect");
                HobAction haDisc = HobAction.fromToken("disconnect/connect");

                // connect is left out, disconnect/connect is shown with its own text
                for (int i = 0; i < contents.length; i++) {
                    if (!contents[i].equals(haConn.fullName)) {
                        if (contents[i].equals(haDisc.fullName)) {
                            chCmd.add(res.getString("\u090f"));
                        } else {
                            chCmd.add(contents[i]);
                        }
                    }
                }
            }
        }

        if (fillMcr) {
            // sTags and chMacro are filled in one pass only while chMacro is empty, which keeps
            // index i of the choice matched to sTags[i].
            if (chMacro.getItemCount() == 0) {
                // add the macros in the drop down list in alphabetical order
                // (get the list, sort and add to the choice)
                sTags = bundle.getSchemes(228619, 2, 0, false);
                SchemeTag.sort(sTags, true);
                for (int i = 0; i < sTags.length; i++) {
                    chMacro.add(sTags[i].name);
                }
            }
        }

        if (fillTkn) {
            if ((chToken.getItemCount() == 0)) {
                // Five token actions are looked up by fixed id and listed in exactly this order,
                // without sorting.
                chToken.add(HobAction.fromId(-2131230719).fullName);
                chToken.add(HobAction.fromId(-2131230718).fullName);
                chToken.add(HobAction.fromId(-2131230717).fullName);
                chToken.add(HobAction.fromId(-2131230716).fullName);
                chToken.add(HobAction.fromId(-2131230715).fullName);
            }
        }

        if (fillKeySeq) {
            // Both null checks hold together, because chKeySeq is only created when schKyb is
            // non-null.
            if (chKeySeq != null) {
                if (schKyb != null) {
                    // if in scheme keyboard -> fill keysequence choice with the key sequences of the keyboard
                    if (chKeySeq.getItemCount() == 0) {
                        // Walks all entries of the keyboard, parses each action string and keeps
                        // those of action type 1; a key sequence assigned to several keys is
                        // listed once per key.
                        Enumeration enu = schKyb.getKeyBoard().elements();
                        KybInfo kInfo;
                        HobAction haTemp;
                        while (enu.hasMoreElements()) {
                            kInfo = (KybInfo)(enu.nextElement());
                            haTemp = HobAction.fromActStr(kInfo.hastr);
                            if (haTemp.getActionType() == 1)
                                chKeySeq.add(haTemp.fullName);
                        }
                    }
                }
            }
        }

        if (fillURL) {
            if (chURL != null) {
                if (schKyb != null) {
                    // if in scheme keyboard -> fill URL choice with the URLs of the keyboard
                    if (chURL.getItemCount() == 0) {
                        // Same walk as for key sequences, but keeping the entries of action type
                        // 4; a URL assigned to several keys is listed once per key.
                        Enumeration enu = schKyb.getKeyBoard().elements();
                        KybInfo kInfo;
                        HobAction haTemp;
                        while (enu.hasMoreElements()) {
                            kInfo = (KybInfo)(enu.nextElement());
                            haTemp = HobAction.fromActStr(kInfo.hastr);
                            if (haTemp.getActionType() == 4)
                                chURL.add(haTemp.fullName);
                        }
                    }
                }
            }
        }
    }

    /** Change the type choice action types (for Windows, no toolbuttons f.ex.)
    */
    public void changeTypes(int setupTyp, int msk) {
        // remove all old items
        chType.removeAll();
        // add the new entries
        int rights = HobAction.getRights(bundle);
        // Counts the same six emulation rights bits as fillChoices, so both methods drop the same
        // type entries.
        int numOfComp = 0;

        numOfComp += (rights & 0x200000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x400000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x800000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x2000000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x4000000) > 0 ? 1 : 0;
        numOfComp += (rights & 0x8000000) > 0 ? 1 : 0;

        String[] contents;
        // With setupTyp -1 only the given mask is passed to getActionTypes; any other value adds
        // the bundle's rights to the mask.
        if (setupTyp == -1)
        {
            contents = HobAction.getActionTypes(setupTyp, msk);
        } else {
            contents = HobAction.getActionTypes(setupTyp, msk | rights);
        }

        if (numOfComp < 2)
            contents[2] = null; // no function key entry (2 = funkc.)

        // no tb/mi choice;
        if (numOfComp == 0) {
            contents[3] = null; // no tb/mi entry (3 = tb/mi)
        }

        // if no macros, do not show macro choice
        if (bundle.getSchemes(228619, 2, 0, false).length == 0) {
            contents[5] = null;
        }

        // After removeAll and refilling, chType selects its first added item, so updateControls
        // shows that type's card.
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                chType.add(contents[i]);
            }
        }
        // update the choices and text fields
        updateControls();
    }

    /**Update the selections / textfields
    */
    private void updateControls() {
        // get the data choice
        String selected = chType.getSelectedItem();
        // Turns the displayed type text back into a type constant; every switch in this class uses
        // the same constants.
        int type = HobAction.getActionType(selected);
        // The data label is shown and laid out first, and only the empty-data cases below hide it
        // again.
        lblData.setVisible(true);
        validate();

        // show the corresponding comp
        String selItem = "";
        // Each case fills its data on demand through fillChoices and then shows its card; a type
        // matching no case leaves the previous card visible.
        switch (type) {
            // Both of these types carry no data, so the empty card is shown and the data label
            // hidden.
            case 0:
            case 1610612736:
                cLayout.show(cardPanel, "null");
                lblData.setVisible(false);
                break;
            case 268435456:
                // The scheme keyboard decides between the choice filled from the keyboard and the
                // free text field.
                if (schKyb != null) {
                    // fill with keys from the actual scheme keyboard
                    fillChoices(false, false, false, false, true, false);
                    cLayout.show(cardPanel, "Key Sequence Choice");
                } else {
                    cLayout.show(cardPanel, "Key Sequence");
                }
                break;
            case 1073741824:
                if (schKyb != null) {
                    // fill with keys from the actual scheme keyboard
                    fillChoices(false, false, false, false, false, true);
                    cLayout.show(cardPanel, "URL Choice");
                } else {
                    cLayout.show(cardPanel, "URL");
                }
                break;
            case 1879048192:
                cLayout.show(cardPanel, "Popup");
                break;
            case 805306368:
                // Commands are loaded only the first time this type is shown.
                fillChoices(false, true, false, false, false, false);
                cLayout.show(cardPanel, "Command");
                // must repaint the choice
                selItem = chCmd.getSelectedItem();
                // Adding and removing a dummy entry makes the choice redraw after its card became
                // visible, and the saved selection is selected again so the round trip keeps the
                // user's pick.
                chCmd.add("***dummy***");
                chCmd.remove("***dummy***");
                chCmd.select(selItem);
                break;
            case 1342177280:
                fillChoices(false, false, true, false, false, false);
                cLayout.show(cardPanel, "Macro");
                break;
            case -2147483648:
                fillChoices(false, false, false, true, false, false);
                cLayout.show(cardPanel, "Token");
                break;
            case -1879048192:
                // Every function key case asks fillChoices for all function key data, which fills
                // every permitted emulation at once, then shows only its own card.
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "3270 Function Keys");
                // must repaint the choice
                selItem = ch3270FK.getSelectedItem();
                ch3270FK.add("***dummy***");
                ch3270FK.remove("***dummy***");
                ch3270FK.select(selItem);
                break;
            case -1610612736:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "5250 Function Keys");
                // must repaint the choice
                selItem = ch5250FK.getSelectedItem();
                ch5250FK.add("***dummy***");
                ch5250FK.remove("***dummy***");
                ch5250FK.select(selItem);
                break;
            case -1342177280:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "VT Function Keys");
                // must repaint the choice
                selItem = chVTFK.getSelectedItem();
                chVTFK.add("***dummy***");
                chVTFK.remove("***dummy***");
                chVTFK.select(selItem);
                break;
            case -1073741824:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "HP700 Function Keys");
                // must repaint the choice
                selItem = chHP700FK.getSelectedItem();
                chHP700FK.add("***dummy***");
                chHP700FK.remove("***dummy***");
                chHP700FK.select(selItem);
                break;
            case -805306368:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "SM97801 Function Keys");
                // must repaint the choice
                selItem = chSM97801FK.getSelectedItem();
                chSM97801FK.add("***dummy***");
                chSM97801FK.remove("***dummy***");
                chSM97801FK.select(selItem);
                break;
            case -536870912:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "SM9750 Function Keys");
                // must repaint the choice
                selItem = chSM9750FK.getSelectedItem();
                chSM9750FK.add("***dummy***");
                chSM9750FK.remove("***dummy***");
                chSM9750FK.select(selItem);
                break;
            case 536870912:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "All Function Keys");
                // must repaint the choice
                selItem = chAllFK.getSelectedItem();
                chAllFK.add("***dummy***");
                chAllFK.remove("***dummy***");
                chAllFK.select(selItem);
                break;
        }
        // Lays the panel out again after the card switch and the label visibility change.
        validate();

        // update the image
        if (showImg) {
            // The image is looked up from the type text, which getHobAct compares with menu entry
            // names.
            updateImg(selected);
        }
    }

    // public methods
    /**Return the selected data as an action string (or a blank string if an invalid action)
    */
    public String getData() {
        // Delegates to getDataHA, so a type without data gives the action that getDataHA builds
        // from type 0 and an empty string.
        return getDataHA().toActStr();
    }

    /**Return the selected data as a Hobaction
    */
    public HobAction getDataHA() {
        // Reads the type from chType and, per type, builds the action from the shown card's
        // control with the same small type numbers that getHAType returns.
        String selected = chType.getSelectedItem();
        int type = HobAction.getActionType(selected);
        HobAction action = null;
        {
            switch (type) {
                case 268435456:
                    // Only one of the text field and the choice exists for key sequences, so the
                    // schKyb test picks the one that was created.
                    if (schKyb == null) {
                        action = HobAction.fromActStr(String.valueOf(1), tfKeySeq.getText());
                    } else {
                        action = HobAction.fromActStr(String.valueOf(1), chKeySeq.getSelectedItem());
                    }
                    break;
                case 1073741824:
                    if (schKyb == null) {
                        action = HobAction.fromActStr(String.valueOf(4), tfURL.getText());
                    } else {
                        action = HobAction.fromActStr(String.valueOf(4), chURL.getSelectedItem());
                    }
                    break;
                case 1879048192:
                    action = HobAction.fromActStr(String.valueOf(7), tfPop.getText());
                    break;
                case 805306368:
                    String command;
                    // check if Disconnect/Connect was selected...
                    if (chCmd.getSelectedItem().equals(res.getString("\u090f"))) {
                        command = HobAction.fromToken("disconnect/connect").fullName;
                    } else {
                        command = chCmd.getSelectedItem();
                    }

                    action = HobAction.fromActStr(String.valueOf(3), command);
                    break;
                case 1342177280:
                    // The selected index is used directly into sTags, which holds because both
                    // were filled in the same pass; the action is built from the tag's scheme id
                    // and member and then named after the tag.
                    int index = chMacro.getSelectedIndex();
                    SchemeTag selectedTag = sTags[index];
                    action = HobAction.createMacroHA(selectedTag.schemeID, selectedTag.member);
                    action.fullName = new String(selectedTag.name);
                    break;
                case -2147483648:
                    action = HobAction.fromActStr(String.valueOf(8), chToken.getSelectedItem());
                    break;
                case -1879048192:
                    action = HobAction.fromActStr(String.valueOf(9), ch3270FK.getSelectedItem());
                    break;
                case -1610612736:
                    action = HobAction.fromActStr(String.valueOf(10), ch5250FK.getSelectedItem());
                    break;
                case -1342177280:
                    action = HobAction.fromActStr(String.valueOf(11), chVTFK.getSelectedItem());
                    break;
                case -1073741824:
                    action = HobAction.fromActStr(String.valueOf(12), chHP700FK.getSelectedItem());
                    break;
                case -805306368:
                    action = HobAction.fromActStr(String.valueOf(13), chSM97801FK.getSelectedItem());
                    break;
                case -536870912:
                    action = HobAction.fromActStr(String.valueOf(14), chSM9750FK.getSelectedItem());
                    break;
                case 536870912:
                    action = HobAction.fromActStr(String.valueOf(2), chAllFK.getSelectedItem());
                    break;
                // The default also covers the type that getHAType reports as 6, so that type
                // yields the same empty action as none.
                default:
                    // empty/exclude:
                    action = HobAction.fromActStr(String.valueOf(0), "");
                    break;
            }
        }

        return action;
    }

    /**Loads a HobAction into the panel (lazy loading of choice data)
    */
    public void loadAction(HobAction hAction) {
        // The type is selected by its name first; Choice.select does nothing for a name chType
        // does not hold, so a filtered-out type leaves the previous selection.
        chType.select(HobAction.getActionStr(hAction.getActionType()));
        String chcItem = null;
        // Each case fills the needed data before selecting, because select finds only items
        // already present; the action's type here is one of the small numbers 0 to 14.
        switch (hAction.getActionType()) {
            case 0:
                chType.select(0); // "none"
                break;
            case 5:
                fillChoices(false, false, true, false, false, false);
                // Macros are matched by the name the bundle reports for the action, not by
                // fullName.
                chcItem = hAction.getMacroName(bundle);
                chMacro.select(chcItem);
                break;
            case 7:
                tfPop.setText(hAction.fullName);
                break;
            case 3:
                fillChoices(false, true, false, false, false, false);
                chCmd.select(hAction.fullName);
                break;
            case 9:
                fillChoices(true, false, false, false, false, false);
                // In the popup environment updateFK replaces the choice's single item with the key
                // instead of selecting it from a full list.
                if (CHM.osType == 1) {
                    if (CHM.vendor == 1) {
                        updateFK(9, hAction.fullName);
                    } else {
                        ch3270FK.select(hAction.fullName);
                    }
                } else {
                    ch3270FK.select(hAction.fullName);
                }
                break;
            case 10:
                fillChoices(true, false, false, false, false, false);
                if (CHM.osType == 1) {
                    if (CHM.vendor == 1) {
                        updateFK(10, hAction.fullName);
                    } else {
                        ch5250FK.select(hAction.fullName);
                    }
                } else {
                    ch5250FK.select(hAction.fullName);
                }
                break;
            case 11:
                fillChoices(true, false, false, false, false, false);
                if (CHM.osType == 1) {
                    if (CHM.vendor == 1) {
                        updateFK(11, hAction.fullName);
                    } else {
                        chVTFK.select(hAction.fullName);
                    }
                } else {
                    chVTFK.select(hAction.fullName);
                }
                break;
            case 12:
                fillChoices(true, false, false, false, false, false);
                if (CHM.osType == 1) {
                    if (CHM.vendor == 1) {
                        updateFK(12, hAction.fullName);
                    } else {
                        chHP700FK.select(hAction.fullName);
                    }
                } else {
                    chHP700FK.select(hAction.fullName);
                }
                break;
            case 13:
                fillChoices(true, false, false, false, false, false);
                if (CHM.osType == 1) {
                    if (CHM.vendor == 1) {
                        updateFK(13, hAction.fullName);
                    } else {
                        chSM97801FK.select(hAction.fullName);
                    }
                } else {
                    chSM97801FK.select(hAction.fullName);
                }
                break;
            case 14:
                fillChoices(true, false, false, false, false, false);
                if (CHM.osType == 1) {
                    if (CHM.vendor == 1) {
                        updateFK(14, hAction.fullName);
                    } else {
                        chSM9750FK.select(hAction.fullName);
                    }
                } else {
                    chSM9750FK.select(hAction.fullName);
                }
                break;
            case 2:
                // The key data is filled before the test below checks whether chType ended up on
                // the all-keys type.
                fillChoices(true, false, false, false, false, false);
                // Without the all-keys type, setHAData loads the key under its emulation's type.
                if (!HobAction.getActionStr(2).equals(chType.getSelectedItem())) {
                    // setHAData selects again, finds the key's emulation from its id and loads it
                    // under that type; the break skips the all-keys handling below.
                    setHAData(2, hAction.fullName);
                    break;
                }
                if (CHM.osType == 1) {
                    if (CHM.vendor == 1) {
                        updateFK(2, hAction.fullName);
                    } else {
                        chAllFK.select(hAction.fullName);
                    }
                } else {
                    chAllFK.select(hAction.fullName);
                }
                break;
            case 8:
                fillChoices(false, false, false, true, false, false);
                chToken.select(hAction.fullName);
                break;
            case 1:
                // Key sequence data goes into the text field or, with a keyboard, is selected from
                // the keyboard's entries.
                if (schKyb == null) {
                    tfKeySeq.setText(hAction.fullName);
                } else {
                    fillChoices(false, false, false, false, true, false);
                    chKeySeq.select(hAction.fullName);
                }
                break;
            case 4:
                if (schKyb == null) {
                    tfURL.setText(hAction.fullName);
                } else {
                    fillChoices(false, false, false, false, false, true);
                    chURL.select(hAction.fullName);
                }
                break;
        }
        // Runs last so the shown card, data label and image follow the loaded type; its
        // fillChoices calls find the data already filled and add nothing.
        updateControls();
    }

    /**Retrieve the current HA type (index of none .. other types)
    */
    public int getHAType() {
        // get the data choice
        String selected = chType.getSelectedItem();
        // Maps the selected type text to the small type number also used by loadAction, setHAData
        // and getDataHA.
        int hatype = HobAction.getActionType(selected);

        // For example the type behind "All Function Keys" gives 2 and the one behind "Token" gives
        // 8; an unknown or empty type gives 0.
        switch (hatype) {
            case 268435456:
                return 1;
            case 1879048192:
                return 7;
            case 805306368:
                return 3;
            case 1342177280:
                return 5;
            case -1879048192:
                return 9;
            case -1610612736:
                return 10;
            case -1342177280:
                return 11;
            case -1073741824:
                return 12;
            case -805306368:
                return 13;
            case -536870912:
                return 14;
            case 536870912:
                return 2;
            case -2147483648:
                return 8;
            case 1073741824:
                return 4;
            case 1610612736:
                return 6;
            default: // EMPTY (NULL allowed)
                return 0;
        }
    }

    /**Retrieve the current HA data (depending on the selected action type, the data is from a different
    "choice" or textfield)
    */
    public String getHAData() {
        // get the data choice
        String selected = chType.getSelectedItem();
        // Returns the raw text shown in the active card, unlike getDataHA which parses it into an
        // action.
        int type = HobAction.getActionType(selected);

        switch (type) {
            case 268435456:
                if (schKyb == null) {
                    return tfKeySeq.getText();
                } else {
                    return chKeySeq.getSelectedItem();
                }
            case 1073741824:
                if (schKyb == null) {
                    return tfURL.getText();
                } else {
                    return chURL.getSelectedItem();
                }
            case 1879048192:
                return tfPop.getText();
            case 805306368:
                // Turns the substituted display text back into the real disconnect/connect name,
                // matching getDataHA.
                if (chCmd.getSelectedItem().equals(res.getString("\u090f"))) {
                    return HobAction.fromToken("disconnect/connect").fullName;
                } else {
                    return chCmd.getSelectedItem();
                }
            case 1342177280:
                // For macros this returns the display name, while getDataHA resolves the scheme
                // tag behind it.
                return chMacro.getSelectedItem();
            case -2147483648:
                return chToken.getSelectedItem();
            case -1879048192:
                return ch3270FK.getSelectedItem();
            case -1610612736:
                return ch5250FK.getSelectedItem();
            case -1342177280:
                return chVTFK.getSelectedItem();
            case -1073741824:
                return chHP700FK.getSelectedItem();
            case -805306368:
                return chSM97801FK.getSelectedItem();
            case -536870912:
                return chSM9750FK.getSelectedItem();
            case 536870912:
                return chAllFK.getSelectedItem();
            // Types without data and unknown types give an empty string, never null.
            default: // EXCLUDE, EMPTY (NULL allowed)
                return "";
        }
    }

    /**Set the HA type (already handed over in MTA)
    */
    public void setHAData(int atype, String data) {
        // update the choices and text fields
        chType.select(HobAction.getActionStr(atype));
        // The data label is shown first; only the empty cases hide it again, and only when data is
        // not null.
        lblData.setVisible(true);
        validate();
        int id;
        // show the corresponding comp
        switch (atype) {
            // Type 6 is folded into type 0 here, and the resTE text for none is selected instead
            // of the name chosen above.
            case 0:
            case 6:
                // excl treated as none in MTA
                chType.select(CHM.getResourceString(resTE, "\u088c"));
                cLayout.show(cardPanel, "null");
                if (data != null) {
                    lblData.setVisible(false);
                }
                break;
            case 1:
                // With null data neither key sequence nor URL changes the card or the controls.
                if (data != null)
                    if (schKyb == null) {
                        cLayout.show(cardPanel, "Key Sequence");
                        tfKeySeq.setText(data);
                    } else {
                        cLayout.show(cardPanel, "Key Sequence Choice");
                        fillChoices(false, false, false, false, true, false);
                        chKeySeq.select(data);
                    }
                break;
            case 4:
                if (data != null)
                    if (schKyb == null) {
                        cLayout.show(cardPanel, "URL");
                        tfURL.setText(data);
                    } else {
                        cLayout.show(cardPanel, "URL Choice");
                        fillChoices(false, false, false, false, false, true);
                        chURL.select(data);
                    }
                break;
            case 7:
                cLayout.show(cardPanel, "Popup");
                if (data != null) {
                    tfPop.setText(data);
                }
                break;
            // selItem is declared inside this case and reused by the later cases, since the whole
            // switch body is one scope.
            case 3:
                fillChoices(false, true, false, false, false, false);
                cLayout.show(cardPanel, "Command");
                // must repaint the choice
                String selItem = chCmd.getSelectedItem();
                // Same redraw step as in updateControls, done before the requested data is
                // selected.
                chCmd.add("***dummy***");
                chCmd.remove("***dummy***");
                chCmd.select(selItem);

                if (data != null) {
                    // The real disconnect/connect name is mapped to its substituted display text
                    // before selecting.
                    if (data.equals(HobAction.fromToken("disconnect/connect").fullName)) {
                        chCmd.select(res.getString("\u090f"));
                    } else {
                        chCmd.select(data);
                    }
                }
                break;
            case 5:
                fillChoices(false, false, true, false, false, false);
                cLayout.show(cardPanel, "Macro");
                if (data != null) {
                    chMacro.select(data);
                }
                break;
            case 8:
                fillChoices(false, false, false, true, false, false);
                cLayout.show(cardPanel, "Token");
                if (data != null) {
                    chToken.select(data);
                }
                break;
            case 9:
                // Fills the function key data, shows the card, redraws the choice, and only then
                // applies data through updateFK in the popup environment or through select
                // otherwise.
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "3270 Function Keys");
                // must repaint the choice
                selItem = ch3270FK.getSelectedItem();
                ch3270FK.add("***dummy***");
                ch3270FK.remove("***dummy***");
                ch3270FK.select(selItem);
                if (data != null) {
                    if (CHM.osType == 1) {
                        if (CHM.vendor == 1) {
                            updateFK(9, data);
                        } else {
                            ch3270FK.select(data);
                        }
                    } else {
                        ch3270FK.select(data);
                    }
                }
                break;
            case 10:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "5250 Function Keys");
                // must repaint the choice
                selItem = ch5250FK.getSelectedItem();
                ch5250FK.add("***dummy***");
                ch5250FK.remove("***dummy***");
                ch5250FK.select(selItem);
                if (data != null) {
                    if (CHM.osType == 1) {
                        if (CHM.vendor == 1) {
                            updateFK(10, data);
                        } else {
                            ch5250FK.select(data);
                        }
                    } else {
                        ch5250FK.select(data);
                    }
                }
                break;
            case 11:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "VT Function Keys");
                // must repaint the choice
                selItem = chVTFK.getSelectedItem();
                chVTFK.add("***dummy***");
                chVTFK.remove("***dummy***");
                chVTFK.select(selItem);
                if (data != null) {
                    if (CHM.osType == 1) {
                        if (CHM.vendor == 1) {
                            updateFK(11, data);
                        } else {
                            chVTFK.select(data);
                        }
                    } else {
                        chVTFK.select(data);
                    }
                }
                break;
            case 12:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "HP700 Function Keys");
                // must repaint the choice
                selItem = chHP700FK.getSelectedItem();
                chHP700FK.add("***dummy***");
                chHP700FK.remove("***dummy***");
                chHP700FK.select(selItem);

                if (data != null) {
                    if (CHM.osType == 1) {
                        if (CHM.vendor == 1) {
                            updateFK(12, data);
                        } else {
                            chHP700FK.select(data);
                        }
                    } else {
                        chHP700FK.select(data);
                    }
                }
                break;
            case 13:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "SM97801 Function Keys");
                // must repaint the choice
                selItem = chSM97801FK.getSelectedItem();
                chSM97801FK.add("***dummy***");
                chSM97801FK.remove("***dummy***");
                chSM97801FK.select(selItem);

                if (data != null) {
                    if (CHM.osType == 1) {
                        if (CHM.vendor == 1) {
                            updateFK(13, data);
                        } else {
                            chSM97801FK.select(data);
                        }
                    } else {
                        chSM97801FK.select(data);
                    }
                }
                break;
            case 14:
                fillChoices(true, false, false, false, false, false);
                cLayout.show(cardPanel, "SM9750 Function Keys");
                // must repaint the choice
                selItem = chSM9750FK.getSelectedItem();
                chSM9750FK.add("***dummy***");
                chSM9750FK.remove("***dummy***");
                chSM9750FK.select(selItem);

                if (data != null) {
                    if (CHM.osType == 1) {
                        if (CHM.vendor == 1) {
                            updateFK(14, data);
                        } else {
                            chSM9750FK.select(data);
                        }
                    } else {
                        chSM9750FK.select(data);
                    }
                }
                break;
            case 2:
                fillChoices(true, false, false, false, false, false);
                // The all-keys type is selected by its resTE text; when chType lacks that entry,
                // select leaves the previous item and the test below sees the mismatch.
                chType.select(CHM.getResourceString(resTE, "\u0883"));
                if (!chType.getSelectedItem().equals(CHM.getResourceString(resTE, "\u0883"))) {
                    // no entry for all function keys: use the type of the emulation the key belongs to
                    id = HobAction.getId(536870912, data, 0);
                    // The key's id tells which emulation it belongs to; for example an id with
                    // 0x800000 set is loaded again as type 11 on the VT card, and an id with none
                    // of the six bits set loads nothing further.
                    if ((id & 0x200000) > 0) {
                        setHAData(9, data);
                    } else if ((id & 0x400000) > 0) {
                        setHAData(10, data);
                    } else if ((id & 0x800000) > 0) {
                        setHAData(11, data);
                    } else if ((id & 0x2000000) > 0) {
                        setHAData(12, data);
                    } else if ((id & 0x4000000) > 0) {
                        setHAData(13, data);
                    } else if ((id & 0x8000000) > 0) {
                        setHAData(14, data);
                    }
                    // After the recursive call this call's own validate and updateImg still run
                    // once more with the same data.
                    break;
                }
                // Reached only when chType holds the all-keys type; the key is then shown on the
                // "All Function Keys" card.
                cLayout.show(cardPanel, "All Function Keys");
                // must repaint the choice
                selItem = chAllFK.getSelectedItem();
                chAllFK.add("***dummy***");
                chAllFK.remove("***dummy***");
                chAllFK.select(selItem);
                if (data != null) {
                    if (CHM.osType == 1) {
                        if (CHM.vendor == 1) {
                            updateFK(2, data);
                        } else {
                            chAllFK.select(data);
                        }
                    } else {
                        chAllFK.select(data);
                    }
                }
                break;
        }
        // Lays the panel out again after the card and label changes.
        validate();

        // update the image
        if (showImg) {
            // Unlike updateControls, the image is looked up from the data text rather than from
            // the type text.
            updateImg(data);
        }
    }

    /**Get the HobAction which has the same data as the entry in the dropdown list
    (assume there is only one entry with the data)
    */
    private HobAction getHobAct(String selected) {
        // i walks the menu's children, and the loop stops at the first match or after the last
        // child.
        int i = 0;
        int j = 0;
        boolean found = false;
        HobAction ha = null;
        // ask the pull down menu to get entry with the data (there is none without a scheme)
        FigNode fg = schMeTo == null ? null : schMeTo.getDispMenu();

        // With no menu scheme or an empty menu no search runs and the fallback below is used.
        if (fg != null && fg.getChildCount() > 0) {
            // loop through all children of the disp menu
            do {
                // Each child's data is taken to be a HobAction.
                ha = (HobAction)(fg.getChildAt(i).getData());
                i++;
                // compare with the data item
                if ((sTags != null) && (ha.getActionType() == 5)) {
                    // compare names
                    for (; (j != sTags.length) && (!sTags[j].name.equals(selected)); j++) {}

                    // A macro entry counts only when a tag with the given name exists and its
                    // scheme id equals the entry's macro id.
                    if ((j != (sTags.length)) && (sTags[j].schemeID == ha.getMacroId())) {
                        found = true;
                    }
                } else {
                    // Other entries match when their full name equals the given text, ignoring
                    // case.
                    if (selected != null && selected.equalsIgnoreCase(ha.fullName)) {
                        found = true;
                    }
                }
            } while (!found && (i < fg.getChildCount()));
        }

        // if not found return the data from the combo-boxes
        if (!found) {
            // Without a match the action is rebuilt from the controls, which gives its image id
            // from the parsed action string.
            ha = HobAction.fromActStr(getData());
        }

        return ha;
    }

    /**Update the image
    */
    public void updateImg(String selected) {
        // The action whose image is shown is either the matching menu entry or one rebuilt from
        // the controls.
        HobAction ha = getHobAct(selected);

        // we do not check here, if the imageId === an icon in the library, so the
        // iconDisplay widget may be visible, but does not show an image
        // (f.ex. if a bitmap was deleted)

        String imageId = ha.imageId;
        // An empty image id is replaced by SchMenuTool's default for the action; a null id stays
        // null and hides the icon below.
        if (imageId != null)
            if (imageId.equals("")) {
                imageId = SchMenuTool.getDefImg(ha);
            }
        // Stored even when null; actionPerformed opens the icon dialog only when it is not null.
        newImage = imageId; // store image name

        // update the image (for some types, change to a blank image, if no default image is available)
        switch (ha.getActionType()) {
            // These two types never show an icon, whatever image the action names.
            case 0:
            case 1610612736:
                iconbtn.setImage(null);
                iconPanel.setVisible(false);
                break;
            default:
                if (imageId != null) {
                    iconPanel.setVisible(true);

                    // The image passed on is the action's own imageId, not the defaulted one
                    // computed above, together with SchTBar's default image for the action.
                    iconbtn.setImage(Svc.getImg(ha.imageId, SchTBar.getDefImg(ha), true, this.getClass(), true));
                } else {
                    iconPanel.setVisible(false);
                }
                break;
        }
    }

    /**Enable (default) / disable all comps (used for comps which are hand over in MTAEntries
    and may not be changed)
    */
    public void enableComps(boolean enable) {
        // set the enabled state of all components
        lblType.setEnabled(enable);
        // Covers the labels, the type choice and every data control; the icon button and the popup
        // lists are not changed.
        chType.setEnabled(enable);
        lblData.setEnabled(enable);
        chCmd.setEnabled(enable);
        chAllFK.setEnabled(enable);
        ch5250FK.setEnabled(enable);
        ch3270FK.setEnabled(enable);
        chVTFK.setEnabled(enable);
        chHP700FK.setEnabled(enable);
        chSM97801FK.setEnabled(enable);
        chSM9750FK.setEnabled(enable);
        chMacro.setEnabled(enable);
        chToken.setEnabled(enable);
        // The key sequence and URL choices exist only with a scheme keyboard.
        if (chKeySeq != null) {
            chKeySeq.setEnabled(enable);
        }
        if (chURL != null) {
            chURL.setEnabled(enable);
        }
        // The key sequence and URL text fields are null with a scheme keyboard.
        if (tfKeySeq != null) {
            tfKeySeq.setEnabled(enable);
        }
        if (tfURL != null) {
            tfURL.setEnabled(enable);
        }
        tfPop.setEnabled(enable);
        // Lays the panel out again so the new enabled state is shown.
        validate();
    }

    /**Enable (default) / disable the type choice
    */
    public void enableType(boolean enable) {
        // Only the type label and choice change; the data controls keep their state.
        lblType.setEnabled(enable);
        chType.setEnabled(enable);
    }

    /**Add an ItemListener to all choices
    */
    public void addItemListener(ItemListener l) {
        // Attaches the listener to chType and all data choices, but not to the text fields or the
        // popup lists; it must run after addComponents created the choices.
        chType.addItemListener(l);
        chAllFK.addItemListener(l);
        chCmd.addItemListener(l);
        chMacro.addItemListener(l);
        chToken.addItemListener(l);
        ch3270FK.addItemListener(l);
        ch5250FK.addItemListener(l);
        chVTFK.addItemListener(l);
        chHP700FK.addItemListener(l);
        chSM97801FK.addItemListener(l);
        chSM9750FK.addItemListener(l);
        // The key sequence and URL choices are null without a scheme keyboard, so they are skipped
        // then.
        if (schKyb != null) {
            chKeySeq.addItemListener(l);
            chURL.addItemListener(l);
        }
    }

    /**Add a TextListener to the keysequence, URL and popup entry
    */
    public void addTextListener(TextListener l) {
        // The key sequence and URL text fields exist only without a scheme keyboard; the popup
        // text field always gets the listener.
        if (schKyb == null) {
            tfKeySeq.addTextListener(l);
            tfURL.addTextListener(l);
        }
        tfPop.addTextListener(l);
    }

    /**
     * Replaces the component's own addMouseListener, so listeners never go to the panel itself;
     * outside the popup environment the call registers nothing.
     */
    public void addMouseListener(MouseListener l) {
        // only the popup lists get the listener
        if (CHM.osType == 1) {
            if (CHM.vendor == 1) {
                lstAllFK.addMouseListener(l);
                lst3270FK.addMouseListener(l);
                lst5250FK.addMouseListener(l);
                lstVTFK.addMouseListener(l);
                lstHP700FK.addMouseListener(l);
                lstSM97801FK.addMouseListener(l);
                lstSM9750FK.addMouseListener(l);
            }
        }
    }

    // overwritten methods
    /**Take action in case that an item was selected
    <br>Updates the visibility of the data fields depending on the type
    */
    public void itemStateChanged(ItemEvent e) {
        // update the panel when an item was changed
        dirtyPanel();

        // always use the type:
        if (e.getSource() == chType) {
            // A new type rebuilds the card, label and image; a change of data only refreshes the
            // image.
            updateControls();
        } else {
            if (showImg) {
                // The image is looked up from the type text, as in updateControls.
                String selected = chType.getSelectedItem();
                updateImg(selected);
            }
        }
    }

    /**Take action in case someone enters data in a text field
    */
    public void textValueChanged(TextEvent e) {
        // Every keystroke in a text field marks the enclosing page dirty.
        dirtyPanel();
    }

    /**Helper method, which dynamically looks up the Pg in which the panel is included
    */
    public void dirtyPanel() {
        // Walks up the parents to the nearest Pg; if the panel sits in no Pg, nothing is marked.
        Container c = this.getParent();
        while (!(c instanceof Pg) && (c != null)) {
            c = c.getParent();
        }

        if (c != null) {
            ((Pg)c).setDirty(true);
        }
    }

    /**Validate the data (must have dynamic dispatch because of the time
    for lazy loading) (mainly for Popup entries)
    */
    public boolean validateData() // does not show a message popup instead, it throws a ProveException
    throws ProveException
    {
        // Reads the type the same way as getDataHA, so the check always applies to the card that
        // getDataHA would read.
        String sel = chType.getSelectedItem();
        int type = HobAction.getActionType(sel);

        // Only the three free-text types are checked, each for a length of 1 to 256. All other
        // types always pass, and so do key sequence and URL when picked from a scheme keyboard.
        switch (type) {
            case 268435456:
                // tfKeySeq exists only when no scheme keyboard was given.
                if (schKyb == null)
                    ProveAid.proveStrFld(tfKeySeq, 1, 256);
                break;
            case 1073741824:
                if (schKyb == null)
                    ProveAid.proveStrFld(tfURL, 1, 256);
                break;
            case 1879048192:
                // Throws a ProveException when the popup text is empty or longer than 256
                // characters; no message dialog is shown here.
                ProveAid.proveStrFld(tfPop, 1, 256);
                break;
            default:
                // Types without free text return at once without any check.
                return true;
        }
        return true;
    }

    // update the values of the choices for function keys
    protected void updateFK(int type, String item) {
        // an empty item selects the first entry of the list
        if (item.equals("")) {
            // An empty item becomes null, so no list entry matches and the choice gets the list's
            // first entry; for example updateFK(9, "") shows lst3270FK item 0 in ch3270FK.
            item = null;
        }

        switch (type) {
            case 2:
                // The list selection changes only when the item is found; an item not in the list
                // still becomes the choice's only entry.
                for (int i = 0; i < lstAllFK.getItemCount(); i++) {
                    if (lstAllFK.getItem(i).equals(item)) {
                        lstAllFK.select(i);
                        break;
                    }
                }

                // The choice is cleared and gets exactly one item, which keeps it showing only the
                // current key.
                chAllFK.removeAll();
                chAllFK.add(item == null ? lstAllFK.getItem(0) : item);
                break;
            case 9:
                for (int i = 0; i < lst3270FK.getItemCount(); i++) {
                    if (lst3270FK.getItem(i).equals(item)) {
                        lst3270FK.select(i);
                        break;
                    }
                }

                ch3270FK.removeAll();
                ch3270FK.add(item == null ? lst3270FK.getItem(0) : item);
                break;
            case 10:
                for (int i = 0; i < lst5250FK.getItemCount(); i++) {
                    if (lst5250FK.getItem(i).equals(item)) {
                        lst5250FK.select(i);
                        break;
                    }
                }

                ch5250FK.removeAll();
                ch5250FK.add(item == null ? lst5250FK.getItem(0) : item);
                break;
            case 11:
                for (int i = 0; i < lstVTFK.getItemCount(); i++) {
                    if (lstVTFK.getItem(i).equals(item)) {
                        lstVTFK.select(i);
                        break;
                    }
                }

                chVTFK.removeAll();
                chVTFK.add(item == null ? lstVTFK.getItem(0) : item);
                break;
            case 12:
                for (int i = 0; i < lstHP700FK.getItemCount(); i++) {
                    if (lstHP700FK.getItem(i).equals(item)) {
                        lstHP700FK.select(i);
                        break;
                    }
                }

                chHP700FK.removeAll();
                chHP700FK.add(item == null ? lstHP700FK.getItem(0) : item);
                break;
            case 13:
                for (int i = 0; i < lstSM97801FK.getItemCount(); i++) {
                    if (lstSM97801FK.getItem(i).equals(item)) {
                        lstSM97801FK.select(i);
                        break;
                    }
                }

                chSM97801FK.removeAll();
                chSM97801FK.add(item == null ? lstSM97801FK.getItem(0) : item);
                break;
            case 14:
                for (int i = 0; i < lstSM9750FK.getItemCount(); i++) {
                    if (lstSM9750FK.getItem(i).equals(item)) {
                        lstSM9750FK.select(i);
                        break;
                    }
                }

                chSM9750FK.removeAll();
                chSM9750FK.add(item == null ? lstSM9750FK.getItem(0) : item);
                break;
            default: break;
        }
    }

    /**Open popup window when the choice was selected
    */
    public void mousePressed(MouseEvent me) {
        // Only presses on the function key choices open the dialog; presses on other components
        // are ignored.
        if (me.getSource().equals(chAllFK) || me.getSource().equals(ch3270FK)
                 || me.getSource().equals(ch5250FK) || me.getSource().equals(chVTFK)
                 || me.getSource().equals(chHP700FK) || me.getSource().equals(chSM97801FK)
                 || me.getSource().equals(chSM9750FK)) {
            Choice chFK = (Choice) me.getSource();

            Point pt = chFK.getLocationOnScreen();
            Dimension size = chFK.getSize();

            // The dialog opens just below the choice, as wide as it and 150 pixels high; for a
            // choice at (100, 200) of size 180 by 24 the bounds are (100, 224, 180, 150).
            dlgFK.setBounds(pt.x, pt.y + size.height, size.width, 150);

            // The dialog title repeats the selected type name.
            dlgFK.setTitle(chType.getSelectedItem());

            // The card shown in dlgFK matches the choice that was pressed, since both use the same
            // card names.
            if (chFK.equals(chAllFK)) {
                cLayoutDlg.show(dlgFK, "All Function Keys");
            } else if (chFK.equals(ch3270FK)) {
                cLayoutDlg.show(dlgFK, "3270 Function Keys");
            } else if (chFK.equals(ch5250FK)) {
                cLayoutDlg.show(dlgFK, "5250 Function Keys");
            } else if (chFK.equals(chVTFK)) {
                cLayoutDlg.show(dlgFK, "VT Function Keys");
            } else if (chFK.equals(chHP700FK)) {
                cLayoutDlg.show(dlgFK, "HP700 Function Keys");
            } else if (chFK.equals(chSM97801FK)) {
                cLayoutDlg.show(dlgFK, "SM97801 Function Keys");
            } else if (chFK.equals(chSM9750FK)) {
                cLayoutDlg.show(dlgFK, "SM9750 Function Keys");
            }

            // The dialog is shown and brought in front of the other windows.
            dlgFK.setVisible(true);
            dlgFK.toFront();

            me.consume();
        }
    }

    /**Write Key, Item to change or open iconSel depending on the clicked button
    or close the popup
    */
    public void actionPerformed(ActionEvent ae) {
        // Handles both the action events of the popup lists and presses of the icon button.
        Object objSrc = ae.getSource();
        // The lists of the popup dialog dlgFK.
        if (isPopupList(objSrc)) {
            // The dialog is hidden first, then the chosen list item becomes the only entry of its
            // choice.
            dlgFK.setVisible(false);
            if (objSrc.equals(lstAllFK)) {
                // remove the item and insert the selected item
                chAllFK.removeAll();
                chAllFK.add(lstAllFK.getSelectedItem());
            } else if (objSrc.equals(lst3270FK)) {
                ch3270FK.removeAll();
                ch3270FK.add(lst3270FK.getSelectedItem());
            } else if (objSrc.equals(lst5250FK)) {
                ch5250FK.removeAll();
                ch5250FK.add(lst5250FK.getSelectedItem());
            } else if (objSrc.equals(lstVTFK)) {
                chVTFK.removeAll();
                chVTFK.add(lstVTFK.getSelectedItem());
            } else if (objSrc.equals(lstHP700FK)) {
                chHP700FK.removeAll();
                chHP700FK.add(lstHP700FK.getSelectedItem());
            } else if (objSrc.equals(lstSM97801FK)) {
                chSM97801FK.removeAll();
                chSM97801FK.add(lstSM97801FK.getSelectedItem());
            } else if (objSrc.equals(lstSM9750FK)) {
                chSM9750FK.removeAll();
                chSM9750FK.add(lstSM9750FK.getSelectedItem());
            }
        } else if (objSrc.equals(iconbtn)) {
            // Button for selecting the icon was pushed:
            HobAction ha = this.getDataHA();
            // Nothing happens when updateImg found no image id for the action.
            if (newImage != null) {
                // The dialog is built with the current image and SchMenuTool's default image for
                // the action.
                iconDlg = new DlgIconSel(AHM.getNearestFrame(this), newImage, SchMenuTool.getDefImg(ha), true);
                iconDlg.setVisible(true);

                // Only a name different from the current one counts as a change.
                if (!newImage.equals(iconDlg.getImgName())) {
                    newImage = iconDlg.getImgName();
                    imageChange = true;
                    iconPanel.setVisible(true);
                    // A temporary action carrying just the new image id and the old action's id is
                    // used to look up the image and its SchTBar default.
                    HobAction tmpHA = new HobAction();
                    tmpHA.imageId = newImage;
                    tmpHA.id = ha.id;

                    iconbtn.setImage(Svc.getImg(tmpHA.imageId, SchTBar.getDefImg(tmpHA), true, this.getClass(), true));

                    // Besides marking the page dirty, the nearest Pg's update button is enabled.
                    Container c = this.getParent();
                    dirtyPanel(); // dirty
                    while (!(c instanceof Pg) && (c != null)) {
                        c = c.getParent();
                    }

                    if (c != null) {
                        ((PgMenuTool)c).buttUpt.setEnabled(true);
                    }
                }
            }
        }
    }

    /** Whether the source is one of the lists of the popup dialog dlgFK. */
    private boolean isPopupList(Object src) {
        // Outside the popup environment the lists are null and equals(null) is false, so it
        // returns false and the handlers skip their popup branch.
        return src.equals(lstAllFK) || src.equals(lst3270FK) || src.equals(lst5250FK) ||
               src.equals(lstVTFK) || src.equals(lstHP700FK) || src.equals(lstSM97801FK) ||
               src.equals(lstSM9750FK);
    }

    /**Close popup window when it loses the focus
    */
    public void focusGained(FocusEvent fe) {
    }

    /**
     * Hides the dialog when one of its lists loses focus, for example when the user clicks
     * elsewhere.
     */
    public void focusLost(FocusEvent fe) {
        if (isPopupList(fe.getSource())) {
            dlgFK.setVisible(false);
        }
    }

    /**Close popup window when mouse is released
    (between this and the previous event may be an actionevent
    with a selected index, this is so not simple to get because it is not
    always an action event, therefore here lookup the list, if there is an Item selected)
    */
    public void mouseReleased(MouseEvent me) {
        // Hides the dialog on release over a list and copies the selected item into its choice.
        if (isPopupList(me.getSource())) {
            dlgFK.setVisible(false);

            // A null selection leaves the choice unchanged, so releasing without a picked item
            // only closes the dialog.
            if (me.getSource().equals(lstAllFK)) {
                if (lstAllFK.getSelectedItem() != null) {
                    chAllFK.removeAll();
                    chAllFK.add(lstAllFK.getSelectedItem());
                }
            } else if (me.getSource().equals(lst3270FK)) {
                if (lst3270FK.getSelectedItem() != null) {
                    ch3270FK.removeAll();
                    ch3270FK.add(lst3270FK.getSelectedItem());
                }
            } else if (me.getSource().equals(lst5250FK)) {
                if (lst5250FK.getSelectedItem() != null) {
                    ch5250FK.removeAll();
                    ch5250FK.add(lst5250FK.getSelectedItem());
                }
            } else if (me.getSource().equals(lstVTFK)) {
                if (lstVTFK.getSelectedItem() != null) {
                    chVTFK.removeAll();
                    chVTFK.add(lstVTFK.getSelectedItem());
                }
            } else if (me.getSource().equals(lstHP700FK)) {
                if (lstHP700FK.getSelectedItem() != null) {
                    chHP700FK.removeAll();
                    chHP700FK.add(lstHP700FK.getSelectedItem());
                }
            } else if (me.getSource().equals(lstSM97801FK)) {
                if (lstSM97801FK.getSelectedItem() != null) {
                    chSM97801FK.removeAll();
                    chSM97801FK.add(lstSM97801FK.getSelectedItem());
                }
            } else if (me.getSource().equals(lstSM9750FK)) {
                if (lstSM9750FK.getSelectedItem() != null) {
                    chSM9750FK.removeAll();
                    chSM9750FK.add(lstSM9750FK.getSelectedItem());
                }
            }
        }
    }

    /**
     * Clicks, entering and exiting need no handling; press and release carry all the popup logic.
     */
    public void mouseClicked(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    // close the popup with its window
    public void windowClosing(WindowEvent e) {
        // Closing, iconifying or deactivating the dialog hides it again.
        dlgFK.setVisible(false);
    }

    public void windowClosed(WindowEvent e) {
        dlgFK.setVisible(false);
    }

    public void windowIconified(WindowEvent e) {
        dlgFK.setVisible(false);
    }

    public void windowDeactivated(WindowEvent e) {
        dlgFK.setVisible(false);
    }

    /**
     * Deiconifying, activating and opening the dialog need no handling.
     */
    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    // the popup's native window goes with the panel's
    public void removeNotify() {
        // The dialog has no owner, so it is disposed here together with the panel's native peer;
        // it is null outside the popup environment.
        if (dlgFK != null) {
            dlgFK.dispose();
        }
        super.removeNotify();
    }
}
