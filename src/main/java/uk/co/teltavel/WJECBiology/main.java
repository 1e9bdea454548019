/*
 * Runs the app's start screen on Android. onCreate installs a layout and WaitForLayout polls until
 * it has a size; afterFirstLayout then raises the globals, create and resume events, which reach
 * _activity_create and _activity_resume. Those check a stored version number and a score-clearing
 * schedule, then build a scrolling list in _rmenu from the menu.dat asset, showing best scores
 * read from two progress files in internal storage. A tap on a level button records the choice in
 * static fields, _loaddatafile fills static question arrays from the data.pls and .kdb assets, and
 * the runner activity is started. Most state is in static fields that last for the process, and
 * _selectionlock blocks a second tap while one is being handled.
 */
package uk.co.teltavel.WJECBiology;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that turns Android lifecycle callbacks into named events on processBA and holds the
 * event handlers as static methods. Static fields last for the whole process; instance fields
 * belong to the screen now shown.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while this screen is
	 * paused. Handlers reach their views through it, and several steps return early when it is not
	 * the expected instance.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout from calling afterFirstLayout twice; onCreate resets it for each new
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout finishes, so processBA is built once per process
	 * and _activity_create receives true only that first time.
	 */
	static boolean isFirst = true;
    /**
     * Lets initializeProcessGlobals run its body only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA; 
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing; the next non-first onCreate
     * finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	
    /**
     * Used as the event target class when _rmenu is initialized; runner.getObject plays the same
     * role for StartActivity.
     */
    public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * Cached subExists answers, filled on the first key press so the lookup is not repeated; null
	 * means not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads its handler table from
        // this class and records the screen density; later instances reuse these.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "uk.co.teltavel.WJECBiology", "uk.co.teltavel.WJECBiology.main");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes an older one still held in previousOne, unless the weak
			// link is empty or points to this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}		
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, which is why this comes
		// first; with includeTitle false the title bar is removed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // The instance becomes current before its layout exists, and the shared activity link is
        // cleared so the old screen's activityBA is not used until afterFirstLayout sets a new
        // one.
        mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The reset lets the new WaitForLayout run its body for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout poll is scheduled here after 5 ms;
        // otherwise this method posts nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a measured size and returns at once if another instance became
	 * current in the meantime. The order is needed: process globals, then per-screen globals, then
	 * activity_create, then the resume event, because each step uses state set by the step before.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "uk.co.teltavel.WJECBiology", "uk.co.teltavel.WJECBiology.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode is checked at run time; only then are SHELL (first creation only) and CREATE
        // raised with the package name, both BA objects, the wrapper and the density, and the
        // wrapper reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "uk.co.teltavel.WJECBiology.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so the handler receives true only on the first
        // run in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If handling activity_create changed mostCurrent, the resume step is skipped for this
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is found by reflection and a
        // failure is only printed; it causes onCreateOptionsMenu to run again with the collected
        // menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
  			    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are kept in call order; the list is created on first use and read by
        // onCreateOptionsMenu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }	
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // ActionBar is reached by reflection, so where it is missing the exception is just
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
               Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                       getClass().getMethod("getActionBar").invoke(this), true);             
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over the menu; with no collected items false is returned
        // and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Items flagged addToBar are shown on the action bar when there is room, on API 11 and
            // up only.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item's click raises its event name in lower case plus _click, so an eventName
            // of Help raises help_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));

		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is handled here; everything else goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Returns true so the menu is shown; the hook only receives the menu.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists, with hasFocus as its one argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener bound to one lower-cased event name; the menu item title is passed as the event
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    // Hooks see the key first; after them activity_keypress decides, and without that handler the
    // default Activity behaviour runs.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        // On API 18 and up the back key is not handled inside this callback: it is posted to the
        // handler to run a moment later and reported as consumed at once, and if the handler then
        // returns false HandleKeyDelayed finishes the activity itself.
        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
            // Other keys run the handler at once, so its answer decides whether the default
            // handling still runs.
            boolean res = new HandleKeyDelayed().runDirectly(keyCode);
            if (res)
                return true;
        }
    }
    return super.onKeyDown(keyCode, event);
}
	/**
	 * Runs activity_keypress for one key code, either inline through runDirectly or posted through
	 * run with kc set first.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc; 
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key was consumed; false on the back key finishes the
			// screen and still reports it consumed, while false on any other key returns false.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    	// Same pattern as onKeyDown without the back-key case: null or true from activity_keyup
    	// consumes the release.
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    	    return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent from here on; hooks receive it as well.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the screen pauses before afterFirstLayout ran, so there is
        // nothing to report yet.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event; isFinishing is passed as the
        // UserClosed flag, true when the screen is closing rather than going to the background.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, ResumeMessage and isAnyActivityVisible treat this screen as
        // not shown; an instance kept alive is remembered so the next new instance can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the link so a later onCreate has no destroyed instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised so it runs after this callback
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed instance weakly; run raises activity_resume only if that instance is still
     * current, so a pause before the post runs cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the full result first; hooks receive only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event each time a screen is set up, unlike initializeProcessGlobals which
	 * runs once per process.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is read at the same index as permissions, so each event pairs a permission
        // name with true when that permission was granted.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised for each permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	/**
	 * True when any of main, runner or pan has a non-null mostCurrent, that is, when at least one
	 * of the three is between resume and pause.
	 */
	public static boolean isAnyActivityVisible() {
    	boolean anyActivityIsVisible = false;
		anyActivityIsVisible = anyActivityIsVisible | (main.mostCurrent != null);
		anyActivityIsVisible = anyActivityIsVisible | (runner.mostCurrent != null);
		anyActivityIsVisible = anyActivityIsVisible | (pan.mostCurrent != null);
		return anyActivityIsVisible;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _displayedtitle = "";
public static String _foundationtext = "";
public static String _highertext = "";
public static String _verscode = "";
/**
 * Compared with the int stored in version.dat; a different value makes _checkversion wipe settings
 * and scores.
 */
public static int _versione = 0;
/**
 * Set while a level-button tap is handled so further taps are ignored; cleared after _loaddatafile
 * returns and again when the menu is rebuilt.
 */
public static boolean _selectionlock = false;
public static int _menuposition = 0;
/**
 * Byte offset of the chosen item's score, 4 times its row value, because each score is one 4-byte
 * int.
 */
public static long _positionforrandomaccessfile = 0L;
/**
 * Menu text from menu.dat: group titles, subtitles by [group][item], and per item an enable code
 * and the data.pls heading stem; slot 0 is unused because the loops start at 1.
 */
public static String[] _titles = null;
public static String[][] _subtitles = null;
/**
 * Colour code per group from menu.dat: 2, 3 or 4 pick a colour pair in _sortoutthewholemenu, and
 * any other value gives white.
 */
public static int[] _at = null;
/**
 * Which level buttons each item shows: 1 both Foundation and Higher, 2 a single select button, 3
 * Higher only, 4 Foundation only, any other value none.
 */
public static int[][] _itemenabled = null;
public static String[][] _picklist = null;
public static String _rubbish = "";
/**
 * Number of groups read from menu.dat; _kmenu holds each group's item count.
 */
public static int _zmenu = 0;
public static int[] _kmenu = null;
public static int _row = 0;
public static int _col = 0;
public static String _title = "";
public static String _chosenname = "";
public static String _menufname = "";
public static boolean _terminating = false;
public static String _moduletitle = "";
public static String _qmax = "";
public static boolean[] _correct = null;
/**
 * Per-panel data copied from the chosen .kdb files, indexed from 1 up to _totalpanels; each array
 * has _qmax (40) slots.
 */
public static String[] _question1 = null;
public static String[] _question2 = null;
public static String[] _question3 = null;
public static String[] _question4 = null;
public static String[] _answer1 = null;
public static String[] _answer2 = null;
public static String[] _answer3 = null;
public static String[] _answer4 = null;
public static String[] _stem1 = null;
public static String[] _stem2 = null;
public static String[] _stem3 = null;
public static String[] _stem4 = null;
public static String[] _picture = null;
public static int[] _groupnumber = null;
public static int[] _paneltyp = null;
public static String[] _paneltitl = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelchosen = null;
/**
 * Chosen level: Higher, Foundation, or empty for the single select button; only Higher makes
 * _loaddatafile choose the H headings.
 */
public static String _status = "";
public static int _totalpanels = 0;
public static String[] _helptextfilename = null;
public static boolean _panelsstarted = false;
public static String _groupname = "";
public static String _modulename = "";
/**
 * Base text size measured at start; _textboxtextsize and the item subtitles scale from it.
 */
public static float _fontscale = 0f;
/**
 * True while the score files are new, so _createlistitemsub reads no scores and
 * _sortoutthewholemenu writes zeros instead.
 */
public static boolean _creatingprogressfile = false;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotomedium = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotobold = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotoregular = null;
public customlistview _rmenu = null;
/**
 * Names of the two score files in internal storage, prefixed with _verscode.
 */
public static String _progress = "";
public static String _progress2 = "";
/**
 * Open handles on the score files while the menu is built; offset 4 × row value holds each item's
 * int.
 */
public static anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
public static anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf2 = null;
public static int _parisgreen = 0;
public static int _darkblue = 0;
public static int _deepyellow = 0;
public static int _deepred = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
public anywheresoftware.b4a.objects.LabelWrapper _mlbl = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Hard and soft colour pairs for group codes 2, 3 and 4: hard for heading rows and buttons, soft
 * for item rows.
 */
public static int _iosat2hard = 0;
public static int _iosat3hard = 0;
public static int _iosat4hard = 0;
public static int _iosat2soft = 0;
public static int _iosat3soft = 0;
public static int _iosat4soft = 0;
public b4a.example.dateutils _dateutils = null;
public static anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf3 = null;
/**
 * Settings files: one holds the clearing mode as an int, the other the next clearing time as a
 * long.
 */
public static String _behaviourfile = "";
public static String _clearingfile = "";
public static boolean _addpad = false;
public static boolean _addpad2 = false;
public static int _newvalue = 0;
public static long _panelforpadindex = 0L;
/**
 * Loaded by _getbehaviourstatus during create; 4 when the settings file is new.
 */
public static int _behaviour = 0;
public runner _runner = null;
public pan _pan = null;
/**
 * Order matters: the version check may delete the score files before _sortoutthewholemenu opens
 * them, the font scale must exist before rows size their text, and the mode is read before the
 * resume event, which uses it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_checkversion();
_fontscale = _finddisplayscalefactorforfontsize();
_sortoutthewholemenu();
_behaviour = _getbehaviourstatus();
mostCurrent._rmenu._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rmenu._asview().BringToFront();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume, including the one right after create, so the menu is rebuilt each time;
 * clearing is checked first so deleted score files come back as zeros in the rebuild.
 */
public static String  _activity_resume() throws Exception{
_isittimetoclearbestscoretable();
// When _terminating is true the whole app exits instead of rebuilding the menu.
if (_terminating) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();};
_sortoutthewholemenu();
return "";
}
/**
 * Handles the single select button: same steps as _higher_click but with an empty status, so
 * _loaddatafile picks the F heading.
 */
public static String  _both_click() throws Exception{
int _buttonpressedid = 0;
anywheresoftware.b4a.objects.PanelWrapper _whichpanelwasithas = null;
if (anywheresoftware.b4a.keywords.Common.Not(_selectionlock)) { 
_selectionlock = anywheresoftware.b4a.keywords.Common.True;
_panelsstarted = anywheresoftware.b4a.keywords.Common.False;
// The tapped button sits inside a list row; _getitemfromview maps it back to the row index, and
// _getvalue gives the value stored for that row, group × 30 + item.
_buttonpressedid = mostCurrent._rmenu._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
// For example row value 63 gives offset 252.
_positionforrandomaccessfile = (long) (4*(double)(BA.ObjectToNumber(mostCurrent._rmenu._getvalue(_buttonpressedid))));
_whichpanelwasithas = new anywheresoftware.b4a.objects.PanelWrapper();
_whichpanelwasithas = mostCurrent._rmenu._getpanel(_buttonpressedid);
_status = "";
mostCurrent._panelchosen = _whichpanelwasithas;
// The scroll position is saved so _sortoutthewholemenu can restore it with _setposition when the
// menu is rebuilt.
_menuposition = (int)(Double.parseDouble(mostCurrent._rmenu._wherearewe()));
_loaddatafile((int)(BA.ObjectToNumber(mostCurrent._rmenu._getvalue(_buttonpressedid))));
// If _loaddatafile throws, this step is skipped and the lock stays set until _sortoutthewholemenu
// clears it.
_selectionlock = anywheresoftware.b4a.keywords.Common.False;
};
return "";
}
/**
 * Applies a candidate size to the hidden label and returns true when the text overflows it: with
 * _ishighness only the wrapped height counts, otherwise the one-line width measured on _cvs counts
 * too.
 */
public static boolean  _checksize(float _tempsize,boolean _ishighness) throws Exception{
mostCurrent._mlbl.setTextSize(_tempsize);
if (_ishighness) { 
if (true) return (mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._mlbl.getObject()),mostCurrent._mlbl.getText())>mostCurrent._mlbl.getHeight());
 }else {
if (true) return (mostCurrent._cvs.MeasureStringWidth(mostCurrent._mlbl.getText(),mostCurrent._mlbl.getTypeface(),_tempsize)>mostCurrent._mlbl.getWidth() || mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._mlbl.getObject()),mostCurrent._mlbl.getText())>mostCurrent._mlbl.getHeight());
 };
return false;
}
/**
 * version.dat holds one int at offset 0. A missing file counts as a mismatch, so a first run also
 * deletes any leftover settings and score files before writing the current value.
 */
public static String  _checkversion() throws Exception{
boolean _versionok = true;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"version.dat"))) { 
_versionok = anywheresoftware.b4a.keywords.Common.False;
 }else {
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"version.dat",anywheresoftware.b4a.keywords.Common.False);
_versionok = (_versione==_raf.ReadInt((long) (0)));
_raf.Close();
 };
// a new version clears all stored settings and scores
if (anywheresoftware.b4a.keywords.Common.Not(_versionok)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"version.dat")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"version.dat");};
// The file is written again after deletion so the next start matches and keeps its data.
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"version.dat",anywheresoftware.b4a.keywords.Common.False);
_raf.WriteInt(_versione,(long) (0));
_raf.Close();
 };
return "";
}
/**
 * Builds a group heading row: a panel in the given colour holding a left-aligned black label,
 * inset 2 dip at top and bottom.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitemfirstmenu(String _tit,int _wid,int _hgt,int _bcol) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.LabelWrapper _lt = null;
int _westandeast = 0;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_ps.Initialize(mostCurrent.activityBA,"menuselected");
_ps.setColor(_bcol);
_lt = new anywheresoftware.b4a.objects.LabelWrapper();
_lt.Initialize(mostCurrent.activityBA,"MenuSelected");
_lt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lt.setText(BA.ObjectToCharSequence(_tit));
// The label starts at 14/12 of the base scale, so a _fontscale of 18 gives 21, and is then shrunk
// in 0.1 steps while it overflows.
_lt.setTextSize(_textboxtextsize((int) (14)));
_lt.setColor(_bcol);
_lt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The label is 97% of the activity width from a 2% left margin; a 1000-pixel-wide screen gives a
// label at x 20 that is 970 wide.
_westandeast = (int) (0.97*mostCurrent._activity.getWidth());
_ps.AddView((android.view.View)(_lt.getObject()),(int) (0.02*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),_westandeast,(int) (_hgt-Common.DipToCurrent((int) (4))));
_lt.setTextSize((float) (_lt.getTextSize()+0.1));
// shrink the text until it fits the label
while (!Common.Not(mostCurrent._cvs.MeasureStringWidth(_lt.getText(),_lt.getTypeface(),_lt.getTextSize())>_lt.getWidth() || mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(_lt.getObject()),BA.ObjectToCharSequence(_lt.getText()))>_lt.getHeight())) {
_lt.setTextSize((float) (_lt.getTextSize()-0.1));
 }
;
if (true) return _ps;
return null;
}
/**
 * Builds one item row: the subtitle, the level buttons allowed by _allow and, in landscape, star
 * and percentage badges from the two score files at offset 4 × _pnumber. The buttons' event names
 * foundation, higher and both send taps to the matching _click methods.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitemsub(String _tit,int _allow,int _wid,int _hgt,int _bcol,int _bcol2,long _pnumber) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _acc = null;
anywheresoftware.b4a.objects.ButtonWrapper _higher = null;
anywheresoftware.b4a.objects.ButtonWrapper _foundation = null;
anywheresoftware.b4a.objects.ButtonWrapper _both = null;
anywheresoftware.b4a.objects.ImageViewWrapper _star2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _star3 = null;
anywheresoftware.b4a.objects.LabelWrapper _percent2 = null;
anywheresoftware.b4a.objects.LabelWrapper _percent3 = null;
anywheresoftware.b4a.objects.LabelWrapper _subtit = null;
int _q2 = 0;
int _q3 = 0;
try {
_acc = new anywheresoftware.b4a.objects.PanelWrapper();
_higher = new anywheresoftware.b4a.objects.ButtonWrapper();
_foundation = new anywheresoftware.b4a.objects.ButtonWrapper();
_both = new anywheresoftware.b4a.objects.ButtonWrapper();
_higher.Initialize(mostCurrent.activityBA,"higher");
_foundation.Initialize(mostCurrent.activityBA,"foundation");
_both.Initialize(mostCurrent.activityBA,"both");
_acc.Initialize(mostCurrent.activityBA,"menuselected");
_acc.setColor(_bcol);
_star2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_star3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_star2.Initialize(mostCurrent.activityBA,"");
_star3.Initialize(mostCurrent.activityBA,"");
_percent2 = new anywheresoftware.b4a.objects.LabelWrapper();
_percent3 = new anywheresoftware.b4a.objects.LabelWrapper();
_percent2.Initialize(mostCurrent.activityBA,"");
_percent3.Initialize(mostCurrent.activityBA,"");
_subtit = new anywheresoftware.b4a.objects.LabelWrapper();
_subtit.Initialize(mostCurrent.activityBA,"MenuSelected");
_subtit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_subtit.setText(BA.ObjectToCharSequence(_tit));
// Subtitle text starts at the base scale itself, while the buttons use 11/12 of it.
_subtit.setTextSize(_fontscale);
_subtit.setColor(_bcol);
_subtit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
// The subtitle runs from 6% to 57% of the width, ending just before the buttons at 59% or 60%.
_acc.AddView((android.view.View)(_subtit.getObject()),(int) (0.06*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.51*mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (2))),(int) (_hgt-Common.DipToCurrent((int) (4))));
 }else {
_acc.AddView((android.view.View)(_subtit.getObject()),(int) (0.06*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.51*mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (2))),(int) (_hgt-Common.DipToCurrent((int) (4))));
 };
_subtit.setTextSize((float) (_subtit.getTextSize()+0.1));
// shrink the text until it fits the label
while (!Common.Not(mostCurrent._cvs.MeasureStringWidth(_subtit.getText(),_subtit.getTypeface(),_subtit.getTextSize())>_subtit.getWidth() || mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(_subtit.getObject()),BA.ObjectToCharSequence(_subtit.getText()))>_subtit.getHeight())) {
_subtit.setTextSize((float) (_subtit.getTextSize()-0.1));
 }
;
_foundation.setText(BA.ObjectToCharSequence(_foundationtext));
_foundation.setColor(_bcol2);
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
_foundation.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 }else {
_foundation.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 };
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
_higher.setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
_foundation.setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
_both.setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
 }else {
_higher.setTypeface((android.graphics.Typeface)(mostCurrent._robotoregular.getObject()));
_foundation.setTypeface((android.graphics.Typeface)(mostCurrent._robotoregular.getObject()));
_both.setTypeface((android.graphics.Typeface)(mostCurrent._robotoregular.getObject()));
 };
_higher.setTextSize(_textboxtextsize((int) (11)));
_foundation.setTextSize(_textboxtextsize((int) (11)));
_both.setTextSize(_textboxtextsize((int) (11)));
_higher.setText(BA.ObjectToCharSequence(_highertext));
_higher.setColor(_bcol2);
_both.setText(BA.ObjectToCharSequence("select"));
_both.setColor(_bcol2);
// Foundation sits at 59–78% and Higher at 79–98% of the width, while the single select button
// spans 60–98%; padding is set to zero so the button text gets the full button width.
if (_allow==1 || _allow==4) { 
_acc.AddView((android.view.View)(_foundation.getObject()),(int) (0.59*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.19*mostCurrent._activity.getWidth()),(int) (_hgt-Common.DipToCurrent((int) (4))));
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_foundation.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
 };
if (_allow==1 || _allow==3) { 
_acc.AddView((android.view.View)(_higher.getObject()),(int) (0.79*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.19*mostCurrent._activity.getWidth()),(int) (_hgt-Common.DipToCurrent((int) (4))));
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_higher.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
 };
if (_allow==2) { 
_acc.AddView((android.view.View)(_both.getObject()),(int) (0.6*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.38*mostCurrent._activity.getWidth()),(int) (_hgt-Common.DipToCurrent((int) (4))));
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_both.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
 };
_subtit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// best scores are only shown in landscape
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
// Transparent background, so the star image under it stays visible behind the percentage added on
// top.
_percent2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
// Scores are not read while the files are new, because _sortoutthewholemenu writes their zeros
// only after this row has been built.
if (anywheresoftware.b4a.keywords.Common.Not(_creatingprogressfile)) { 
// _q2 from the first file is shown at 93% and _q3 from the second at 73%; a score of 0 shows no
// badge. For row 63 both are read at offset 252.
_q2 = _raf.ReadInt((long) (4*_pnumber));
_q3 = _raf2.ReadInt((long) (4*_pnumber));
if (_q2!=0) { 
_acc.AddView((android.view.View)(_star2.getObject()),(int) (0.93*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.05*mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (2))),(int) (_hgt-Common.DipToCurrent((int) (4))));
_acc.AddView((android.view.View)(_percent2.getObject()),(int) (0.93*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.05*mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (2))),(int) (_hgt-Common.DipToCurrent((int) (4))));
_percent2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_percent2.setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
_percent2.setTextSize(_textboxtextsize((int) (8)));
_percent2.setText(BA.ObjectToCharSequence(BA.NumberToString(_q2)+"%"));
_star2.setBitmap((android.graphics.Bitmap)(_starfilebitmap(_q2).getObject()));
_star2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
if (_q3!=0) { 
_acc.AddView((android.view.View)(_star3.getObject()),(int) (0.73*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.05*mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (2))),(int) (_hgt-Common.DipToCurrent((int) (4))));
_acc.AddView((android.view.View)(_percent3.getObject()),(int) (0.73*mostCurrent._activity.getWidth()),Common.DipToCurrent((int) (2)),(int) (0.05*mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (2))),(int) (_hgt-Common.DipToCurrent((int) (4))));
_percent3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_percent3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_percent3.setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
_percent3.setTextSize(_textboxtextsize((int) (8)));
_percent3.setText(BA.ObjectToCharSequence(BA.NumberToString(_q3)+"%"));
// With a second-file score the Foundation text moves left, since that badge covers 73–78%, the
// right end of the Foundation button.
_foundation.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_star3.setBitmap((android.graphics.Bitmap)(_starfilebitmap(_q3).getObject()));
_star3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
 };
 };
 } 
       catch (Exception e) {
			// Any failure while building the row deletes the settings and score files, tells the
			// user, reruns _activity_create to rebuild from scratch and returns null for this row.
			processBA.setLastException(e);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2);};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Just had to clear Best Scores Table"),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
_activity_create(anywheresoftware.b4a.keywords.Common.True);
_acc = null;
 };
return _acc;
}
/**
 * Full-width red title row with white centred text; it goes once at the top of the list with row
 * value 0.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createmenutitle(String _tit,int _hgt) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.LabelWrapper _lt = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_ps.Initialize(mostCurrent.activityBA,"");
_ps.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lt = new anywheresoftware.b4a.objects.LabelWrapper();
_lt.Initialize(mostCurrent.activityBA,"");
_lt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lt.setText(BA.ObjectToCharSequence(_tit));
_lt.setTextSize(_textboxtextsize((int) (14)));
_lt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ps.AddView((android.view.View)(_lt.getObject()),(int) (0),Common.DipToCurrent((int) (2)),mostCurrent._activity.getWidth(),(int) (_hgt-Common.DipToCurrent((int) (4))));
_lt.setTextSize((float) (_lt.getTextSize()+0.1));
// shrink the text until it fits the label
while (!Common.Not(mostCurrent._cvs.MeasureStringWidth(_lt.getText(),_lt.getTypeface(),_lt.getTextSize())>_lt.getWidth() || mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(_lt.getObject()),BA.ObjectToCharSequence(_lt.getText()))>_lt.getHeight())) {
_lt.setTextSize((float) (_lt.getTextSize()-0.1));
 }
;
if (true) return _ps;
return null;
}
/**
 * Finds the largest size at which the fixed sample text fits the full-screen hidden label, then
 * applies a fixed ratio: 24/24.333 in landscape, or height/width × 24/21.76 in portrait. In
 * portrait, a result of 20 on a 1000×2000 screen gives 20 × 2 × 24/21.76 ≈ 44.1.
 */
public static float  _finddisplayscalefactorforfontsize() throws Exception{
String _rem = "";
boolean _lsc = false;
int _wid = 0;
int _hgt = 0;
_lsc = false;
_wid = mostCurrent._activity.getWidth();
_hgt = mostCurrent._activity.getHeight();
if (_wid>_hgt) { 
_lsc = anywheresoftware.b4a.keywords.Common.True;
 }else {
_lsc = anywheresoftware.b4a.keywords.Common.False;
 };
// hidden label used to measure text sizes
mostCurrent._mlbl.Initialize(mostCurrent.activityBA,"");
// The label covers the whole activity, so its width and height are the bounds the size search
// measures against.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mlbl.getObject()),(int) (0),(int) (0),_wid,_hgt);
mostCurrent._mlbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mlbl.setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
mostCurrent._mlbl.setText(BA.ObjectToCharSequence("valueoforomoneyobutonothingoforofreeovalueoforomoneyobutonothingoforofreeovaluell"));
// _cvs is bound to the label's view so _checksize can use MeasureStringWidth.
mostCurrent._cvs.Initialize((android.view.View)(mostCurrent._mlbl.getObject()));
_rem = BA.NumberToString(_quicksizefind((float) (1),(float) (0.001),anywheresoftware.b4a.keywords.Common.False));
if (_lsc) { 
if (true) return (float) (_quicksizefind((float) (1),(float) (0.001),anywheresoftware.b4a.keywords.Common.False)*24/(double)24.333);
 }else {
if (true) return (float) (_quicksizefind((float) (1),(float) (0.001),anywheresoftware.b4a.keywords.Common.False)*_hgt/(double)_wid*24/(double)21.76);
 };
return 0f;
}
/**
 * Same steps as _higher_click with status Foundation, which makes _loaddatafile choose the F
 * heading.
 */
public static String  _foundation_click() throws Exception{
int _buttonpressedid = 0;
anywheresoftware.b4a.objects.PanelWrapper _whichpanelwasithas = null;
if (anywheresoftware.b4a.keywords.Common.Not(_selectionlock)) { 
_selectionlock = anywheresoftware.b4a.keywords.Common.True;
_panelsstarted = anywheresoftware.b4a.keywords.Common.False;
_buttonpressedid = mostCurrent._rmenu._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_positionforrandomaccessfile = (long) (4*(double)(BA.ObjectToNumber(mostCurrent._rmenu._getvalue(_buttonpressedid))));
_whichpanelwasithas = new anywheresoftware.b4a.objects.PanelWrapper();
_whichpanelwasithas = mostCurrent._rmenu._getpanel(_buttonpressedid);
_status = "Foundation";
mostCurrent._panelchosen = _whichpanelwasithas;
_menuposition = (int)(Double.parseDouble(mostCurrent._rmenu._wherearewe()));
_loaddatafile((int)(BA.ObjectToNumber(mostCurrent._rmenu._getvalue(_buttonpressedid))));
_selectionlock = anywheresoftware.b4a.keywords.Common.False;
};
return "";
}
/**
 * Reads the clearing mode int at offset 0 of the behaviour file, creating the file with 4 when it
 * is missing. On a failure the file is deleted and _fromfile is returned as it stands, 4 unless
 * the read had completed, so the next start writes the file again.
 */
public static int  _getbehaviourstatus() throws Exception{
int _fromfile = 0;
_fromfile = (int) (4);
try {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile))) { 
_raf3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile,anywheresoftware.b4a.keywords.Common.False);
_fromfile = (int) (4);
_raf3.WriteInt(_fromfile,(long) (0));
_raf3.Close();
 }else {
// Opened with the read-only flag true, since only one read is needed.
_raf3.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile,anywheresoftware.b4a.keywords.Common.True);
_fromfile = _raf3.ReadInt((long) (0));
_raf3.Close();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile);};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problem with settings file - resetting."),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
 };
return _fromfile;
}
/**
 * Sets up per-screen objects: three fonts from assets, a new customlistview, the measuring label,
 * canvas and string helper, and opaque colour constants. It runs through the globals event before
 * _activity_create, which needs all of them.
 */
public static String  _globals() throws Exception{
mostCurrent._panelchosen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._robotomedium = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._robotobold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._robotoregular = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._robotomedium.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("roboto-medium.ttf")));
mostCurrent._robotobold.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("roboto-bold.ttf")));
mostCurrent._robotoregular.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("roboto-regular.ttf")));
mostCurrent._rmenu = new customlistview();
_parisgreen = 0;
_parisgreen = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (46),(int) (199),(int) (97));
_darkblue = 0;
_darkblue = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (156),(int) (204),(int) (255));
_deepyellow = 0;
_deepyellow = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (169),(int) (0));
_deepred = 0;
_deepred = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (11),(int) (44));
mostCurrent._cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
_iosat2hard = (int) (0);
_iosat3hard = (int) (0);
_iosat4hard = (int) (0);
_iosat2soft = (int) (0);
_iosat3soft = (int) (0);
_iosat4soft = (int) (0);
_iosat2hard = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (46),(int) (199),(int) (97));
_iosat3hard = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (91),(int) (130),(int) (255));
_iosat4hard = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (180),(int) (5));
_iosat2soft = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (150),(int) (227),(int) (150));
_iosat3soft = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (177),(int) (213),(int) (255));
_iosat4soft = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (240),(int) (0));
return "";
}
/**
 * Records the tapped row's value, panel and scroll position with status Higher, loads its question
 * data and starts runner; _selectionlock drops taps that arrive while this runs.
 */
public static String  _higher_click() throws Exception{
int _buttonpressedid = 0;
anywheresoftware.b4a.objects.PanelWrapper _whichpanelwasithas = null;
if (anywheresoftware.b4a.keywords.Common.Not(_selectionlock)) { 
_selectionlock = anywheresoftware.b4a.keywords.Common.True;
_panelsstarted = anywheresoftware.b4a.keywords.Common.False;
_buttonpressedid = mostCurrent._rmenu._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_positionforrandomaccessfile = (long) (4*(double)(BA.ObjectToNumber(mostCurrent._rmenu._getvalue(_buttonpressedid))));
_whichpanelwasithas = new anywheresoftware.b4a.objects.PanelWrapper();
_whichpanelwasithas = mostCurrent._rmenu._getpanel(_buttonpressedid);
_status = "Higher";
mostCurrent._panelchosen = _whichpanelwasithas;
_menuposition = (int)(Double.parseDouble(mostCurrent._rmenu._wherearewe()));
_loaddatafile((int)(BA.ObjectToNumber(mostCurrent._rmenu._getvalue(_buttonpressedid))));
_selectionlock = anywheresoftware.b4a.keywords.Common.False;
};
return "";
}
/**
 * Keeps the next clearing time in the clearing file. Once the current time passes it, both score
 * files are deleted and, for modes 1 to 3, a new time is stored; a missing file reads as 0, so the
 * first check clears.
 */
public static String  _isittimetoclearbestscoretable() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _thefile = null;
long _date1 = 0L;
long _day1 = 0L;
long _month1 = 0L;
long _year1 = 0L;
long _dayofweek1 = 0L;
int _toadd = 0;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
// behaviour 4 means the best scores are never cleared
if (_behaviour!=4) { 
_thefile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_date1 = 0L;
_day1 = 0L;
_month1 = 0L;
_year1 = 0L;
_dayofweek1 = 0L;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile)) { 
_thefile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile,anywheresoftware.b4a.keywords.Common.True);
_date1 = _thefile.ReadLong((long) (0));
_thefile.Close();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problem with clearing best score file"),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile);};
// Setting 4 means no new date is written below, and later resumes skip the whole check until
// _behaviour is loaded again during create.
_behaviour = (int) (4);
 };
try {
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_date1) { 
// 1 = daily, 2 = weekly, 3 = monthly: store the next clearing date
if (_behaviour>0 && _behaviour<4) { 
_month1 = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_day1 = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_year1 = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_dayofweek1 = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_behaviour==3) { 
if (_month1==12) { 
// December wraps: month 0 plus the 1 added below gives month 1 of the next year.
_month1 = (long) (0);
_year1 = (long) (_year1+1);
 };
// Monthly: midnight on day 1 of the next month, so month 5 gives day 1 of month 6.
_date1 = b4a.example.dateutils._setdateandtime(mostCurrent.activityBA,(int) (_year1),(int) (_month1+1),(int) (1),(int) (0),(int) (0),(int) (0));
 };
if (_behaviour==1) { 
// Daily: midnight today plus 86,400,000 ms, one day, so midnight tomorrow.
_date1 = b4a.example.dateutils._setdateandtime(mostCurrent.activityBA,(int) (_year1),(int) (_month1),(int) (_day1),(int) (0),(int) (0),(int) (0))+86400000L;
 };
if (_behaviour==2) { 
// Weekly: the days to add are 7 minus the day of week, with 0 turned into 7 so the date always
// moves forward; day 3 adds 4 days, day 7 adds 7. The largest step, 7 × 86,400,000 = 604,800,000,
// fits in an int.
_toadd = (int) (7-_dayofweek1);
if (_toadd==0) { 
_toadd = (int) (7);
 };
_date1 = b4a.example.dateutils._setdateandtime(mostCurrent.activityBA,(int) (_year1),(int) (_month1),(int) (_day1),(int) (0),(int) (0),(int) (0))+_toadd*86400000;
 };
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile,anywheresoftware.b4a.keywords.Common.False);
_raf.WriteLong(_date1,(long) (0));
_raf.Close();
 };
// Deleting both score files clears the best scores; the rebuild that follows in _activity_resume
// recreates them filled with zeros.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2);};
 };
 } 
       catch (Exception e) {
			// Any failure in the date step deletes both settings files and both score files and
			// tells the user.
			processBA.setLastException(e);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_behaviourfile);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_clearingfile);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2);};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Just had to clear best scores table"),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Finds the chosen module's heading in data.pls, reads the group numbers listed under it, and for
 * each one opens the matching .kdb file and copies that group's panels into the per-panel arrays;
 * it then sets _totalpanels and starts runner.
 */
public static String  _loaddatafile(int _pnumb) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _fd = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader = null;
String _panelcount = "";
String _lets = "";
int _p = 0;
int _kem = 0;
String _zkdb = "";
int _itemnumber = 0;
int _inum = 0;
int _sectionpanels = 0;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _fd2 = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader2 = null;
String _linetoread = "";
String _typ = "";
String _gn = "";
String _itit = "";
String _xq1 = "";
String _xa1 = "";
String _st1 = "";
String _xq2 = "";
String _xa2 = "";
String _st2 = "";
String _xq3 = "";
String _xa3 = "";
String _st3 = "";
String _xq4 = "";
String _xa4 = "";
String _st4 = "";
String _pic = "";
anywheresoftware.b4a.keywords.Common.Log("pnumb "+BA.NumberToString(_pnumb));
// number of panels loaded so far
_panelcount = BA.NumberToString(0);
_fd = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_fd = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"data.pls");
_textreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_textreader.Initialize2((java.io.InputStream)(_fd.getObject()),"Windows-1252");
// menu value = group * 30 + item
_p = (int) (_pnumb%30);
// For row value 67, _p is 7 and _kem is (67 − 7)/30 = 2, so group 2, item 7.
_kem = (int) ((_pnumb-_p)/(double)30);
// The names come from the arrays filled by _loadmenufile, so menu.dat must already have been read.
_groupname = _quotestrip(_titles[_kem]);
_modulename = _quotestrip(_subtitles[_kem][_p]);
_lets = _quotestrip(_picklist[_kem][_p]);
anywheresoftware.b4a.keywords.Common.Log(_lets+"  "+BA.ObjectToString(_subtitles));
if ((_status).equals("Higher")) { 
// _zkdb gets a name such as 0207H.pdb here but is replaced for each .kdb file below; _lets, the
// picklist stem plus H.pdb or F.pdb, is the heading searched for.
_zkdb = anywheresoftware.b4a.keywords.Common.NumberFormat2(_kem,(int) (2),(int) (0),(int) (0),false)+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p,(int) (2),(int) (0),(int) (0),false)+"H.pdb";
_lets = _lets+"H.pdb";
 }else {
_zkdb = anywheresoftware.b4a.keywords.Common.NumberFormat2(_kem,(int) (2),(int) (0),(int) (0),false)+anywheresoftware.b4a.keywords.Common.NumberFormat2(_p,(int) (2),(int) (0),(int) (0),false)+"F.pdb";
_lets = _lets+"F.pdb";
 };
// skip to this module's heading in data.pls
while (!(_lets).equals(_textreader.ReadLine())) {
 }
;
// Starting with no .pdb text makes the next loop read at least one line.
_linetoread = "";
// each line up to the next heading names a panel group
while (!(_linetoread.contains(".pdb"))) {
// The list must be followed by another .pdb heading line, as that is the only way out of this
// loop.
_linetoread = _textreader.ReadLine();
if (anywheresoftware.b4a.keywords.Common.Not(_linetoread.contains(".pdb"))) { 
// Each line is a number whose digits name the file and the group: it is padded to five digits and
// one leading zero is dropped. 1203 becomes 01203 then 1203, giving X12.kdb and group 3; 12345
// gives X123.kdb and group 45.
_linetoread = "00000"+anywheresoftware.b4a.keywords.Common.NumberFormat2((int)(Double.parseDouble(_linetoread)),(int) (5),(int) (0),(int) (0),false);
_linetoread = _linetoread.substring((int) (_linetoread.length()-5));
if ((_linetoread.substring((int) (0),(int) (1))).equals("0")) { 
_linetoread = _linetoread.substring((int) (1));};
if (_linetoread.length()==5) { 
_zkdb = "X"+_linetoread.substring((int) (0),(int) (3))+".kdb";
anywheresoftware.b4a.keywords.Common.Log("long "+_zkdb);
 }else {
_zkdb = "X"+_linetoread.substring((int) (0),(int) (2))+".kdb";
anywheresoftware.b4a.keywords.Common.Log("short "+_zkdb);
 };
anywheresoftware.b4a.keywords.Common.Log("filename "+_zkdb);
// The group is the last two digits, so 03 becomes 3; it is compared below as text, so the file's
// group field must be written without a leading zero.
_itemnumber = (int)(Double.parseDouble(_linetoread.substring((int) (_linetoread.length()-2))));
anywheresoftware.b4a.keywords.Common.Log("Itemnumber "+BA.NumberToString(_itemnumber));
_fd2 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_fd2 = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_zkdb);
_textreader2 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_textreader2.Initialize2((java.io.InputStream)(_fd2.getObject()),"Windows-1252");
{
final int step57 = 1;
final int limit57 = (int) (2);
_inum = (int) (1) ;
// The first two lines of a .kdb file are skipped; the third is the panel count and the fourth the
// module title.
for (;_inum <=limit57 ;_inum = _inum + step57 ) {
_textreader2.ReadLine();
 }
};
_sectionpanels = (int)(Double.parseDouble(_textreader2.ReadLine()));
_moduletitle = _textreader2.ReadLine();
anywheresoftware.b4a.keywords.Common.Log("total panels in this section "+BA.NumberToString(_sectionpanels));
anywheresoftware.b4a.keywords.Common.Log("module title "+_moduletitle);
{
final int step86 = 1;
final int limit86 = _sectionpanels;
_inum = (int) (1) ;
// Each panel record is 17 lines: a skipped line, type, group, title, four question/answer/stem
// triples and a picture name. All are read even for other groups so the reader stays on record
// boundaries.
for (;_inum <=limit86 ;_inum = _inum + step86 ) {
_quotestrip(_textreader2.ReadLine());
_typ = _quotestrip(_textreader2.ReadLine());
_gn = _quotestrip(_textreader2.ReadLine());
_itit = _quotestrip(_textreader2.ReadLine());
_xq1 = _quotestrip(_textreader2.ReadLine());
_xa1 = _quotestrip(_textreader2.ReadLine());
_st1 = _quotestrip(_textreader2.ReadLine());
_xq2 = _quotestrip(_textreader2.ReadLine());
_xa2 = _quotestrip(_textreader2.ReadLine());
_st2 = _quotestrip(_textreader2.ReadLine());
_xq3 = _quotestrip(_textreader2.ReadLine());
_xa3 = _quotestrip(_textreader2.ReadLine());
_st3 = _quotestrip(_textreader2.ReadLine());
_xq4 = _quotestrip(_textreader2.ReadLine());
_xa4 = _quotestrip(_textreader2.ReadLine());
_st4 = _quotestrip(_textreader2.ReadLine());
_pic = _quotestrip(_textreader2.ReadLine());
// keep only the panels of the wanted group
if ((_gn).equals(BA.NumberToString(_itemnumber))) { 
// _panelcount is kept as text and converted at each use; the first kept panel goes to index 1, so
// with 40 slots at most 39 panels fit.
_panelcount = BA.NumberToString(Double.parseDouble(_panelcount)+1.0);
_paneltyp[(int)(Double.parseDouble(_panelcount))] = (int)(Double.parseDouble(_typ));
_groupnumber[(int)(Double.parseDouble(_panelcount))] = (int)(Double.parseDouble(_gn));
_paneltitl[(int)(Double.parseDouble(_panelcount))] = _itit;
_question1[(int)(Double.parseDouble(_panelcount))] = _xq1;
_answer1[(int)(Double.parseDouble(_panelcount))] = _xa1;
_stem1[(int)(Double.parseDouble(_panelcount))] = _st1;
_question2[(int)(Double.parseDouble(_panelcount))] = _xq2;
_answer2[(int)(Double.parseDouble(_panelcount))] = _xa2;
_stem2[(int)(Double.parseDouble(_panelcount))] = _st2;
_question3[(int)(Double.parseDouble(_panelcount))] = _xq3;
_answer3[(int)(Double.parseDouble(_panelcount))] = _xa3;
_stem3[(int)(Double.parseDouble(_panelcount))] = _st3;
_question4[(int)(Double.parseDouble(_panelcount))] = _xq4;
_answer4[(int)(Double.parseDouble(_panelcount))] = _xa4;
_stem4[(int)(Double.parseDouble(_panelcount))] = _st4;
_picture[(int)(Double.parseDouble(_panelcount))] = _pic;
// The help file has the .kdb name with a .tdb extension, so X12.kdb gives X12.tdb.
_helptextfilename[(int)(Double.parseDouble(_panelcount))] = _zkdb.substring((int) (0),(int) (_zkdb.length()-4))+".tdb";
anywheresoftware.b4a.keywords.Common.Log(_zkdb+" "+_helptextfilename[(int)(Double.parseDouble(_panelcount))]);
 };
 }
};
// Each .kdb file is closed before the next line of the list is read.
_fd2.Close();
 };
 }
;
_totalpanels = (int)(Double.parseDouble(_panelcount));
anywheresoftware.b4a.keywords.Common.Log("total panels "+_panelcount);
_fd.Close();
// runner is started only after every array is filled and _totalpanels is set.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(runner.getObject()));
return "";
}
/**
 * Reads menu.dat: three skipped header lines, the group count, then per group its title, colour
 * code and item count, and per item its subtitle, enable code and heading stem. Slots start at 1,
 * and _kmenu and the item arrays have 35 slots, so up to 34 groups and 34 items per group fit.
 */
public static String  _loadmenufile() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _fd = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader = null;
int _rem = 0;
int _word1 = 0;
int _word2 = 0;
_fd = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_fd = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu.dat");
_textreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_textreader.Initialize2((java.io.InputStream)(_fd.getObject()),"Windows-1252");
{
final int step126 = 1;
final int limit126 = (int) (3);
_rem = (int) (1) ;
for (;_rem <=limit126 ;_rem = _rem + step126 ) {
_textreader.ReadLine();
 }
};
_zmenu = (int) (Double.parseDouble(_textreader.ReadLine()));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zmenu));
{
final int step132 = 1;
final int limit132 = _zmenu;
_word1 = (int) (1) ;
for (;_word1 <=limit132 ;_word1 = _word1 + step132 ) {
_titles[_word1] = _textreader.ReadLine();
anywheresoftware.b4a.keywords.Common.Log(_titles[_word1]);
_at[_word1] = (int) (Double.parseDouble(_textreader.ReadLine()));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_at[_word1]));
_kmenu[_word1] = (int) (Double.parseDouble(_textreader.ReadLine()));
{
final int step138 = 1;
final int limit138 = _kmenu[_word1];
_word2 = (int) (1) ;
for (;_word2 <=limit138 ;_word2 = _word2 + step138 ) {
_subtitles[_word1][_word2] = _textreader.ReadLine();
anywheresoftware.b4a.keywords.Common.Log("xxxxx"+_subtitles[_word1][_word2]);
_itemenabled[_word1][_word2] = (int) (Double.parseDouble(_textreader.ReadLine()));
_picklist[_word1][_word2] = _textreader.ReadLine();
 }
};
 }
};
_fd.Close();
return "";
}
/**
 * Fills static state for dateutils and the three activity classes once per process, in this order;
 * checked exceptions are wrapped in RuntimeException because this method declares none.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        b4a.example.dateutils._process_globals();
main._process_globals();
runner._process_globals();
pan._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Resets every static field to its starting value; file names are built from _verscode, so
 * 301progress.dat and 301behaviour.dat.
 */
public static String  _process_globals() throws Exception{
_displayedtitle = "Sample Apps: WJEC GCSE Biology Review";
_foundationtext = "foundation";
_highertext = "higher";
_verscode = "301";
_versione = (int) (6);
_selectionlock = anywheresoftware.b4a.keywords.Common.False;
_menuposition = (int) (0);
_positionforrandomaccessfile = (long) (0);
// Group and item arrays are 50 by 35, indexed from 1.
_titles = new String[50];
java.util.Arrays.fill(_titles,"");
_subtitles = new String[50][];
{
int d0 = _subtitles.length;
int d1 = 35;
for (int i0 = 0;i0 < d0;i0++) {
_subtitles[i0] = new String[d1];
java.util.Arrays.fill(_subtitles[i0],"");
}
}
;
_at = new int[50];
_itemenabled = new int[50][];
{
int d0 = _itemenabled.length;
int d1 = 35;
for (int i0 = 0;i0 < d0;i0++) {
_itemenabled[i0] = new int[d1];
}
}
;
_picklist = new String[50][];
{
int d0 = _picklist.length;
int d1 = 35;
for (int i0 = 0;i0 < d0;i0++) {
_picklist[i0] = new String[d1];
java.util.Arrays.fill(_picklist[i0],"");
}
}
;
_rubbish = "";
_zmenu = 0;
_kmenu = new int[35];
_row = 0;
_col = 0;
_title = "";
_chosenname = "";
_menufname = "";
_terminating = anywheresoftware.b4a.keywords.Common.False;
_moduletitle = "";
_qmax = "";
// _qmax is the text 40, and every per-panel array below is sized from it.
_qmax = BA.NumberToString(40);
_correct = new boolean[(int) (Double.parseDouble(_qmax))];
_question1 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_question1,"");
_question2 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_question2,"");
_question3 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_question3,"");
_question4 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_question4,"");
_answer1 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_answer1,"");
_answer2 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_answer2,"");
_answer3 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_answer3,"");
_answer4 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_answer4,"");
_stem1 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_stem1,"");
_stem2 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_stem2,"");
_stem3 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_stem3,"");
_stem4 = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_stem4,"");
_picture = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_picture,"");
_groupnumber = new int[(int) (Double.parseDouble(_qmax))];
_paneltyp = new int[(int) (Double.parseDouble(_qmax))];
_paneltitl = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_paneltitl,"");
_status = "";
_totalpanels = (int) (0);
_helptextfilename = new String[(int) (Double.parseDouble(_qmax))];
java.util.Arrays.fill(_helptextfilename,"");
_panelsstarted = anywheresoftware.b4a.keywords.Common.False;
_groupname = "";
_modulename = "";
_fontscale = (float) (0);
_creatingprogressfile = anywheresoftware.b4a.keywords.Common.False;
_progress = _verscode+"progress.dat";
_progress2 = _verscode+"progress2.dat";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf2 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf3 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_behaviourfile = _verscode+"behaviour.dat";
_clearingfile = _verscode+"clearing.dat";
_addpad = anywheresoftware.b4a.keywords.Common.False;
_addpad2 = anywheresoftware.b4a.keywords.Common.False;
_newvalue = (int) (0);
_panelforpadindex = (long) (0);
_behaviour = (int) (0);
return "";
}
/**
 * Returns, to within _limit, the largest size at which the text does not overflow the label, and
 * leaves the label at that size. Starting from 1 with a fit limit near 20.6: 1 fits, doubling
 * reaches 32, which overflows, and halving gives 16; the search then begins at 24 with step 8 and
 * goes 24, 16, 20, 22, 21, 20.5 and so on, halving the step until it is under 0.001.
 */
public static float  _quicksizefind(float _startsize,float _limit,boolean _ishighness) throws Exception{
float _bottomsize = 0f;
float _result = 0f;
anywheresoftware.b4a.keywords.Common.Log("before anything "+BA.ObjectToString(_checksize(_startsize,_ishighness)));
// find a power-of-two bound first, then narrow down by halving steps
if (_checksize(_startsize,_ishighness)) { 
// When the start size already overflows, it is halved until it fits, and that size becomes the
// lower bound.
while (!(anywheresoftware.b4a.keywords.Common.Not(_checksize(_startsize,_ishighness)))) {
_startsize = (float) ((_startsize/(double)2));
anywheresoftware.b4a.keywords.Common.Log("Reducing in loop "+BA.NumberToString(_startsize));
 }
;
 }else {
while (!(_checksize(_startsize,_ishighness))) {
_startsize = (float) (_startsize*2);
anywheresoftware.b4a.keywords.Common.Log("Increasing in loop "+BA.NumberToString(_startsize));
 }
;
// Doubling stops at the first size that overflows, so halving it gives the last power of two that
// fits.
_startsize = (float) ((_startsize/(double)2));
anywheresoftware.b4a.keywords.Common.Log("Halved to "+BA.NumberToString(_startsize));
 };
anywheresoftware.b4a.keywords.Common.Log("After first loop "+BA.NumberToString(_startsize));
_bottomsize = (float) (_startsize/(double)2);
_result = (float) (_startsize+_bottomsize);
while (!(_bottomsize<_limit)) {
if (_checksize(_result,_ishighness)) { 
_result = (float) (_result-_bottomsize);
 }else {
_result = (float) (_result+_bottomsize);
 };
// After each move a further step up is taken if that size still fits, so the result does not fall
// a whole step below the limit.
if (anywheresoftware.b4a.keywords.Common.Not(_checksize((float) (_result+_bottomsize),_ishighness))) { 
_result = (float) (_result+_bottomsize);
 };
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_result)+" "+BA.NumberToString(_bottomsize)+" "+BA.ObjectToString(_checksize(_result,_ishighness)));
_bottomsize = (float) (_bottomsize/(double)2);
 }
;
// The halving can end slightly above the limit, so the result steps down by the last step size
// until the text no longer overflows.
while (!(anywheresoftware.b4a.keywords.Common.Not(_checksize(_result,_ishighness)))) {
_result = (float) (_result-_bottomsize);
anywheresoftware.b4a.keywords.Common.Log("Edging down size "+BA.NumberToString(_result)+" "+BA.ObjectToString(_checksize(_result,_ishighness)));
 }
;
mostCurrent._mlbl.setTextSize(_result);
if (true) return _result;
return 0f;
}
public static String  _quotestrip(String _str) throws Exception{
String _quote = "";
// Chr(Asc("!") + 1) is the double quote character
_quote = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("!"))+1));
// One quote is removed from each end of a string of two or more characters, each end checked on
// its own, so a text wrapped in quotes loses both and a quote at only one end is also removed.
if (_str.length()>=2) { 
if (_str.charAt((int) (0))==BA.ObjectToChar(_quote)) { 
_str = _str.substring((int) (1));
 };
if (_str.charAt((int) (_str.length()-1))==BA.ObjectToChar(_quote)) { 
_str = _str.substring((int) (0),(int) (_str.length()-1));
 };
 };
// replace the masculine ordinal with the degree sign
_str = _str.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (186))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (176))));
if (anywheresoftware.b4a.keywords.Common.Not(_str.equals(_str))) { 
anywheresoftware.b4a.keywords.Common.Log("from "+_str+" to "+_str);};
if (true) return _str;
return "";
}
/**
 * Calls setPadding on the underlying Android view through JavaObject reflection with the four
 * given values.
 */
public static String  _setpadding(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _left,int _top,int _right,int _bottom) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject((java.lang.Object)(_v.getObject()));
_jo.RunMethod("setPadding",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
/**
 * Opens both score files, creating them when the first is missing, fills _rmenu with the title
 * row, a heading per group and a row per item, then closes the files and restores the saved scroll
 * position. Row values are 0 for the title, group × 30 for a heading and group × 30 + item for an
 * item, so group 2 item 3 is 63.
 */
public static String  _sortoutthewholemenu() throws Exception{
int _itemheight = 0;
int _hardcolour = 0;
int _softcolour = 0;
int _group = 0;
int _item = 0;
try {
// Only the first file's presence is checked; the second is opened in the same mode.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress))) { 
_creatingprogressfile = anywheresoftware.b4a.keywords.Common.True;
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress,anywheresoftware.b4a.keywords.Common.False);
_raf2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2,anywheresoftware.b4a.keywords.Common.False);
 }else {
_creatingprogressfile = anywheresoftware.b4a.keywords.Common.False;
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress,anywheresoftware.b4a.keywords.Common.True);
_raf2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2,anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			// If opening fails, both files are deleted and reopened as new, so rows show no scores
			// and zeros are written.
			processBA.setLastException(e);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress);};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2);};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problem with progress file - file has been cleared."),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
_creatingprogressfile = anywheresoftware.b4a.keywords.Common.True;
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress,anywheresoftware.b4a.keywords.Common.False);
_raf2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_progress2,anywheresoftware.b4a.keywords.Common.False);
 };
_panelsstarted = anywheresoftware.b4a.keywords.Common.False;
if (_terminating) { 
// Finish is requested but the menu is still built, because the method does not return here.
mostCurrent._activity.Finish();};
_loadmenufile();
// A new list is initialized and added as a full-screen view on every call.
mostCurrent._rmenu._initialize(mostCurrent.activityBA,getObject(),"menu");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._rmenu._asview().getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
// Rows are a fixed fraction of the height: 1/11.5 in landscape and 1/17.5 in portrait, so a height
// of 1150 pixels gives 100-pixel rows in landscape.
_itemheight = (int) (mostCurrent._activity.getHeight()/(double)11.5);
 }else {
_itemheight = (int) (mostCurrent._activity.getHeight()/(double)17.5);
 };
mostCurrent._rmenu._add(_createmenutitle(_displayedtitle,_itemheight),_itemheight,(Object)(0));
{
final int step1 = 1;
final int limit1 = _zmenu;
_group = (int) (1) ;
for (;_group <=limit1 ;_group = _group + step1 ) {
// Codes 2, 3 and 4 each choose a colour pair; the else branch sets white for any other code, and
// the checks for 3 and 4 then replace it.
if (_at[_group]==2) { 
_hardcolour = _iosat2hard;
_softcolour = _iosat2soft;
 }else {
_softcolour = anywheresoftware.b4a.keywords.Common.Colors.White;
_hardcolour = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
if (_at[_group]==3) { 
_hardcolour = _iosat3hard;
_softcolour = _iosat3soft;
 };
if (_at[_group]==4) { 
_hardcolour = _iosat4hard;
_softcolour = _iosat4soft;
 };
mostCurrent._rmenu._add(_createlistitemfirstmenu(_quotestrip(_titles[_group]),mostCurrent._rmenu._asview().getWidth(),_itemheight,_hardcolour),_itemheight,(Object)(_group*30));
{
final int step2 = 1;
final int limit2 = _kmenu[_group];
_item = (int) (1) ;
for (;_item <=limit2 ;_item = _item + step2 ) {
mostCurrent._rmenu._add(_createlistitemsub(_quotestrip(_subtitles[_group][_item]),_itemenabled[_group][_item],mostCurrent._rmenu._asview().getWidth(),_itemheight,_softcolour,_hardcolour,(long) (_group*30+_item)),_itemheight,(Object)(_group*30+_item));
// a new progress file starts with zero scores
if (_creatingprogressfile) { 
// The offset matches the one _createlistitemsub reads, 4 × row value, so group 2 item 3 writes at
// (60 + 3) × 4 = 252.
_raf.WriteInt((int) (0),(long) ((_group*30+_item)*4));
_raf2.WriteInt((int) (0),(long) ((_group*30+_item)*4));
 };
 }
};
 }
};
// Building is complete here, so no later reads from either score file happen in this pass.
_raf.Close();
_raf2.Close();
// Restores the scroll position saved by the last level-button tap.
mostCurrent._rmenu._setposition(_menuposition);
_selectionlock = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Maps a score to a badge image from assets: 100 gold, 90–99 silver, 76–89 bronze, 26–75 black, 25
 * or less red; 80 gives bronze.jpg.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _starfilebitmap(int _val) throws Exception{
String _fn = "";
_fn = "";
if (_val==100) { 
_fn = "gold.jpg";
 }else {
if (_val>89) { 
_fn = "silver.jpg";
 }else {
if (_val>75) { 
_fn = "bronze.jpg";
 }else {
if (_val>25) { 
_fn = "black.jpg";
 }else {
_fn = "red.jpg";
 };
 };
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fn);
return null;
}
/**
 * Scales a size given on a base of 12 by _fontscale; with _fontscale 18, 11 gives 16.5 and 8 gives
 * 12.
 */
public static float  _textboxtextsize(int _x) throws Exception{
if (true) return (float) ((_x/(double)12)*_fontscale);
return 0f;
}
    /**
     * Polls every 5 ms on the handler until the layout has a non-zero width, then sets its layout
     * params to the measured size and calls afterFirstLayout once; it stops when that work is
     * already done or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixel size is written into the layout params before the event handlers
			// add their views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
