/*
 * Runs one full-screen Android activity on the B4A runtime and, inside it, the home screen of a
 * panel-based quiz module. The lifecycle callbacks forward to the shared process BA, which raises
 * named events such as activity_create, activity_resume and the click events handled by the static
 * underscore methods further down; control reaches those methods by event name, not by direct
 * calls. Creation happens in two phases: onCreate installs an empty layout and WaitForLayout polls
 * until it has a size, then afterFirstLayout builds the activity BA, runs the globals and raises
 * activity_create followed by activity_resume. Screen state lives in static fields reached through
 * mostCurrent and in fields of the main module such as panel flags, file names and font scale.
 * Scores and clearing settings are kept in small random-access files in the internal directory.
 */
package uk.co.teltavel.WJECBiology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hosts the screen; its static methods are called through processBA by event name, so they act on
 * mostCurrent rather than on a particular instance.
 */
public class runner extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen: set in onCreate and onResume, cleared in onPause,
	 * and read by every static event handler below, so those handlers expect an instance to be
	 * current.
	 */
	public static runner mostCurrent;
	/**
	 * Set once WaitForLayout has handed a measured layout to afterFirstLayout; reset in each
	 * onCreate so the wait runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; selects the one-time
	 * setup branch in onCreate and is passed to activity_create as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first onCreate and reused by later instances; every event
	 * raised here goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout runs; onResume uses that null to tell a first
	 * resume from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem; stays null when none were added, which makes
     * onCreateOptionsMenu return false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing, so the next onCreate can finish
     * it; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    public static Class<?> getObject() {
		return runner.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First creation in the process: build the process BA, register this class's event subs
        // with it and record the display density used for layout scaling.
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "uk.co.teltavel.WJECBiology", "uk.co.teltavel.WJECBiology.runner");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (runner).");
				p.finish();
			}
		}
        // Hooks let registered code run at each lifecycle point; the result of this one is
        // ignored.
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below, because Android
		// rejects requestFeature once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) 
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Clears the weak activity BA link until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted only when the starter helper returns true; its first check
        // runs 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a non-zero width, then hands over to afterFirstLayout once
	 * per creation, guarded by the afterFirstLayout flag; it stops quietly if the activity was
	 * paused meanwhile and mostCurrent is null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // Width 0 means no layout pass has happened yet, so it re-posts itself and tries again
            // in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params, fixing the root layout
			// at its current size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second creation phase, which needs the real layout size. Order matters: the activity BA and
	 * wrapper must exist before the globals are initialised, globals must run before
	 * activity_create so the wrappers it uses exist, and activity_resume is raised only after
	 * activity_create.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while waiting for layout; only the current one
        // continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "uk.co.teltavel.WJECBiology", "uk.co.teltavel.WJECBiology.runner");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before any views are created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create arguments are sent as events and the activity wrapper is
        // reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "uk.co.teltavel.WJECBiology.runner", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // initializeProcessGlobals reaches the main module by reflection; initializeGlobals then
        // builds this instance's view wrappers through the globals event.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (runner) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has received true, so every later creation passes
		// false.
		isFirst = false;
		// Rechecked because the instance may no longer be current after activity_create runs; in
		// that case the resume is skipped.
		if (this != mostCurrent)
			return;
        // Marks the process as active before activity_resume is raised.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (runner) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later; any failure
        // is printed and ignored.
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
		// The list is created on first use; items keep call order, which becomes the menu order.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);		
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
		    // The action bar home button is enabled only when an activity_actionbarhomeclick sub
		    // exists; it is done by reflection and any error is printed and ignored.
		    if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar go into the action bar when there is room, on API 11
                    // and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul so it matches the lower-case sub names; a
			// click raises that name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button raises activity_actionbarhomeclick and consumes the click;
        // other items go to the framework.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu is displayed; the hook result is not used.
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
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item's title as the sender and reports the click as
	 * handled.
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
    /**
     * Cached results of subExists for activity_keypress and activity_keyup; null means not looked
     * up yet, so the lookup happens on the first key event of this instance only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// A fresh HandleKeyDelayed is used only for its runDirectly; a false result hands
				// the key to the framework's default handling.
				if (!(new HandleKeyDelayed().runDirectly(keyCode)))
					return super.onKeyDown(keyCode, event);
			}
		}
		else
			return super.onKeyDown(keyCode, event);	
        return true;
	}
	/**
	 * Raises activity_keypress for one key code. A null or true result counts as handled; false
	 * with the back key finishes the activity and still counts as handled; false for any other key
	 * returns false so the caller lets the framework act.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// null is tested before res == true unboxes it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed: true when the activity is being finished, false for
        // a pause that keeps it, such as leaving the app.
        BA.LogInfo("** Activity (runner) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here the static handlers have no current instance until onResume or onCreate sets
        // one again.
        mostCurrent = null;

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume is posted rather than run now; ResumeMessage checks that this instance is
        	// still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	 /**
	  * Holds the activity weakly and raises activity_resume only if that activity is still
	  * mostCurrent when the message is handled, so a resume for an instance paused in between is
	  * dropped.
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
             BA.LogInfo("** Activity (runner) Resume **");
		     processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		 }
	}
	/**
	 * Raises the globals event, which reaches _globals below and creates this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	 @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		 // Raises activity_permissionresult once per permission with its name and whether it was
		 // granted; grantResults is read at the same index as permissions.
		 for (int i = 0;i < permissions.length;i++) {
			 Object[] o;
		 		if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
		 			o = new Object[] {permissions[i], true};
		 		else
		 			o = new Object[] {permissions[i], false};
		     processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		 }
		
	}
	/**
	 * Calls initializeProcessGlobals on the class named after the package plus .main by
	 * reflection; any failure, including a missing class or method, is rethrown as a
	 * RuntimeException and stops creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Quiz counters and current panel state, static so they outlive any one instance; _process_globals
 * gives them their starting values.
 */
public static int _currentquestion = 0;
public static int _totalpresses = 0;
/**
 * Together with _totalpresses gives the accuracy percentage shown once every panel is correct.
 */
public static int _totalcorrectpresses = 0;
public static int _paneltype = 0;
public static int _groupno = 0;
public static String _paneltitle = "";
public static String _singlepicture = "";
public static int _panelscorrect = 0;
/**
 * Set to 1 by _dopanelsfromstart_click or to the lowest unanswered panel by _completepanel_click,
 * just before the pan activity is started.
 */
public static int _panelnumber = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _howtousereview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _otherspecifications = null;
public anywheresoftware.b4a.objects.ButtonWrapper _howtofindreviewathome = null;
public anywheresoftware.b4a.objects.ButtonWrapper _returntopanelsbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _helppanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _helpbordering = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _helpscroll = null;
public anywheresoftware.b4a.objects.LabelWrapper _clearingtimelabel = null;
/**
 * Set by _clearbestscores_click and cleared by _showsettingpage; while set, leaving the settings
 * page through its back button finishes the activity.
 */
public static boolean _clearing = false;
public anywheresoftware.b4a.objects.PanelWrapper _settings = null;
/**
 * Five slots, of which indexes 1 to 4 are initialised and placed on the settings page; each one's
 * tag is its index, which becomes main's _behaviour.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[] _radio = null;
public anywheresoftware.b4a.objects.ButtonWrapper _clearbestscores = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _backarrow = null;
public anywheresoftware.b4a.objects.ButtonWrapper _enoughsettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _l5 = null;
/**
 * After _globals runs this holds the same wrappers as _l1 to _l5, so _info[0] is _l1 and so on.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _info = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotobold = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotoregular = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _notoserifregular = null;
public anywheresoftware.b4a.objects.LabelWrapper _statusmessage = null;
public static int _plum = 0;
public static int _middleyellow = 0;
public static int _deepred = 0;
public static int _lightyellow = 0;
public static int _garishpurple = 0;
public static int _parisgreen = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labelgo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcomplete = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelrestart = null;
public static int _deepgreen = 0;
/**
 * Kept as the decimal text of its ARGB int, unlike the other colours, which are ints.
 */
public static String _neonred = "";
public static int _mutedblue = 0;
public static int _dullblue = 0;
public static int _goldyyellow = 0;
/**
 * One percent of the panel width, set by _righthandsideorbottompanel.
 */
public static float _ruler = 0f;
/**
 * One percent of the panel height and of its width, set by _placethepanel.
 */
public static float _sfv = 0f;
public static float _sfh = 0f;
public anywheresoftware.b4a.objects.LabelWrapper _infoback = null;
public anywheresoftware.b4a.objects.LabelWrapper _choiceback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _exitbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _settingsbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _reviewbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _certificatebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _choicebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gobutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _completepanelbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _restartfrombeginning = null;
/**
 * Main panel holding the background image, the info labels and the transparent buttons laid over
 * regions of that image.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public b4a.example.dateutils _dateutils = null;
public uk.co.teltavel.WJECBiology.main _main = null;
public uk.co.teltavel.WJECBiology.pan _pan = null;
/**
 * Runs from afterFirstLayout after _globals. Builds the hidden settings page, adds the main panel
 * and five info labels at zero size, wires the buttons to their event names, sizes the panel with
 * _placethepanel and then calls _activity_resume itself. Because afterFirstLayout raises
 * activity_resume right after this, the resume logic runs twice on first creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _trans = 0;
// Same ARGB values as _mutedblue; it fills the area of the activity not covered by the panel.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (103),(int) (149),(int) (226)));
// The settings page is added before _p; _showsettingpage brings it to the front when shown.
_initializesettingpage();
mostCurrent._p.Initialize(mostCurrent.activityBA,"");
// Zero size here; _placethepanel sets the real size and _createandshowstatusmessage lays out the
// labels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
{
final int step13 = 1;
final int limit13 = (int) (4);
for (int i = (int) (0); (step13 > 0 && i <= limit13) || (step13 < 0 && i >= limit13); i = ((int)(0 + i + step13)) ) {
mostCurrent._info[i].Initialize(mostCurrent.activityBA,"");
mostCurrent._p.AddView((android.view.View)(mostCurrent._info[i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 }
};
// transparent colour shared by the overlay buttons
_trans = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (30),(int) (30),(int) (30));
// Each event name maps to the lower-cased sub named after it plus _click, so both the GO and
// restart buttons raise _dopanelsfromstart_click.
mostCurrent._exitbutton.Initialize(mostCurrent.activityBA,"ExitApp");
mostCurrent._settingsbutton.Initialize(mostCurrent.activityBA,"SetSettings");
mostCurrent._reviewbutton.Initialize(mostCurrent.activityBA,"Review");
mostCurrent._certificatebutton.Initialize(mostCurrent.activityBA,"Certificate");
mostCurrent._choicebutton.Initialize(mostCurrent.activityBA,"Choice");
mostCurrent._gobutton.Initialize(mostCurrent.activityBA,"DoPanelsFromStart");
mostCurrent._completepanelbutton.Initialize(mostCurrent.activityBA,"CompletePanel");
mostCurrent._restartfrombeginning.Initialize(mostCurrent.activityBA,"DoPanelsFromStart");
mostCurrent._labelcomplete.Initialize(mostCurrent.activityBA,"");
mostCurrent._exitbutton.setColor(_trans);
mostCurrent._gobutton.setColor(_trans);
mostCurrent._restartfrombeginning.setColor(_trans);
mostCurrent._completepanelbutton.setColor(_trans);
mostCurrent._certificatebutton.setColor(_trans);
mostCurrent._labelgo.Initialize(mostCurrent.activityBA,"");
mostCurrent._choicebutton.setColor(_trans);
mostCurrent._labelrestart.Initialize(mostCurrent.activityBA,"");
// Must follow the Initialize calls above, since it adds these buttons to _p.
_placethepanel();
_activity_resume();
return "";
}
/**
 * Only logs; nothing is saved on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ACTIVITY PAUSED");
return "";
}
/**
 * Chooses the background image and visible buttons from main's progress: not started shows the
 * begin image with only GO; started with every panel correct shows the finish image, again with
 * only GO; otherwise the middle image with restart and complete. Images ending in v are for
 * portrait, where height is not less than width. Ends by refreshing the status labels.
 */
public static String  _activity_resume() throws Exception{
int _correctcount = 0;
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._activity.getHeight()));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._activity.getHeight())+" at the start");
if (mostCurrent._main._panelsstarted==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._activity.getHeight()<mostCurrent._activity.getWidth()) { 
mostCurrent._p.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"begin.jpg").getObject()));
 }else {
mostCurrent._p.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beginv.jpg").getObject()));
 };
mostCurrent._restartfrombeginning.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._completepanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gobutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Counts correct panels; _correct is indexed from 1 to _totalpanels, so index 0 is not counted.
_correctcount = (int) (0);
{
final int step27 = 1;
final int limit27 = mostCurrent._main._totalpanels;
for (int i = (int) (1); (step27 > 0 && i <= limit27) || (step27 < 0 && i >= limit27); i = ((int)(0 + i + step27)) ) {
if (mostCurrent._main._correct[i]) { 
_correctcount = (int) (_correctcount+1);
 };
 }
};
// With 12 panels, 12 correct takes the finish branch and 11 correct the middle branch.
if (_correctcount==mostCurrent._main._totalpanels) { 
if (mostCurrent._activity.getHeight()<mostCurrent._activity.getWidth()) { 
mostCurrent._p.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finish.jpg").getObject()));
 }else {
mostCurrent._p.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finishv.jpg").getObject()));
 };
mostCurrent._gobutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._restartfrombeginning.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._completepanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (mostCurrent._activity.getHeight()<mostCurrent._activity.getWidth()) { 
mostCurrent._p.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"middle.jpg").getObject()));
 }else {
mostCurrent._p.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"middlev.jpg").getObject()));
 };
mostCurrent._restartfrombeginning.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._completepanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gobutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (mostCurrent._main._panelsstarted==anywheresoftware.b4a.keywords.Common.False) { 
;
 };
_createandshowstatusmessage();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._activity.getHeight())+" end");
return "";
}
/**
 * Click of the transparent button over the back arrow: hides settings and, if best scores were
 * cleared during this visit, finishes the activity as well.
 */
public static String  _backtorunner_click() throws Exception{
mostCurrent._settings.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_clearing) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Applies size 14, scaled by _textboxtextsize, and Roboto Regular to the given button.
 */
public static String  _buttonsmarten(anywheresoftware.b4a.objects.ButtonWrapper _abutton) throws Exception{
_abutton.setTextSize(_textboxtextsize((int) (14)));
_abutton.setTypeface((android.graphics.Typeface)(mostCurrent._robotoregular.getObject()));
return "";
}
/**
 * Finishes this activity, but only while the settings page is hidden.
 */
public static String  _choice_click() throws Exception{
if (mostCurrent._settings.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Deletes whichever progress files exist, hides the button and sets _clearing so the next back
 * from settings finishes the activity; missing files are simply skipped.
 */
public static String  _clearbestscores_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress2)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress2);
 };
mostCurrent._clearbestscores.setVisible(anywheresoftware.b4a.keywords.Common.False);
_clearing = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Ignored while settings are visible; otherwise picks the panel to resume and starts pan. If every
 * panel is already correct, _panelnumber keeps its previous value.
 */
public static String  _completepanel_click() throws Exception{
if (mostCurrent._settings.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// find the lowest-numbered panel that is not yet answered correctly
{
final int step3 = -1;
final int limit3 = (int) (1);
// Counting down means the last assignment wins: with 5 panels and panels 2 and 4 unanswered, i=4
// and then i=2 set it, leaving 2.
for (int i = mostCurrent._main._totalpanels ;(step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3);i = ((int)(0 + i + step3)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._correct[i])) { 
_panelnumber = i;
 };
 }
};
// StartActivity is given the pan module's class object to launch it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._pan.getObject()));
 };
return "";
}
/**
 * Rebuilds the five info labels on _p: clears and positions them for the orientation, fills in
 * module, group and level text and a progress line, shrinks any text that overflows, then restacks
 * labels 0 and 2 under the measured text above them. It runs on every resume, so positions follow
 * the current panel size.
 */
public static String  _createandshowstatusmessage() throws Exception{
int _i = 0;
double _margintop = 0;
int _correct2 = 0;
int _acc = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
{
final int step2 = 1;
final int limit2 = (int) (4);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
mostCurrent._info[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._info[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Landscape: labels sit 36% across and 30% wide; the first two are 14% tall at 3% and 13% down,
// the rest 9% tall at 36%, 46% and 56% down from 0.16+0.1*i.
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
if (_i<2) { 
mostCurrent._info[_i].SetLayout((int) (0.36*mostCurrent._p.getWidth()),(int) ((0.030000000000000002+0.10*_i)*mostCurrent._p.getHeight()),(int) (0.30*mostCurrent._p.getWidth()),(int) (0.14*mostCurrent._p.getHeight()));
 }else {
mostCurrent._info[_i].SetLayout((int) (0.36*mostCurrent._p.getWidth()),(int) ((0.16+0.1*_i)*mostCurrent._p.getHeight()),(int) (0.3*mostCurrent._p.getWidth()),(int) (0.09*mostCurrent._p.getHeight()));
 };
 }else {
// Portrait: labels sit 12% across and 76% wide; the first two are 6.5% tall at 8% and 14.6% down,
// the rest 4% tall at 28%, 33% and 38% down.
if (_i<2) { 
mostCurrent._info[_i].SetLayout((int) (0.12*mostCurrent._p.getWidth()),(int) ((0.08+0.066*_i)*mostCurrent._p.getHeight()),(int) (0.76*mostCurrent._p.getWidth()),(int) (0.065*mostCurrent._p.getHeight()));
 }else {
mostCurrent._info[_i].SetLayout((int) (0.12*mostCurrent._p.getWidth()),(int) ((0.28+0.05*(_i-2))*mostCurrent._p.getHeight()),(int) (0.76*mostCurrent._p.getWidth()),(int) (0.04*mostCurrent._p.getHeight()));
 };
 };
mostCurrent._info[_i].setText(BA.ObjectToCharSequence(""));
 }
};
_correct2 = (int) (0);
{
final int step25 = 1;
final int limit25 = mostCurrent._main._totalpanels;
for (_i = (int) (1); (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25)) ) {
if (mostCurrent._main._correct[_i]) { 
_correct2 = (int) (_correct2+1);
 };
 }
};
{
final int step35 = 1;
final int limit35 = (int) (4);
for (_i = (int) (0); (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35)) ) {
mostCurrent._info[_i].setText(BA.ObjectToCharSequence(""));
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
// Both branches set the same size 14; per-label sizes are adjusted further below.
mostCurrent._info[_i].setTextSize(_textboxtextsize((int) (14)));
 }else {
mostCurrent._info[_i].setTextSize(_textboxtextsize((int) (14)));
 };
 }
};
mostCurrent._info[(int) (1)].setText(BA.ObjectToCharSequence(mostCurrent._main._groupname));
mostCurrent._info[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._main._modulename));
mostCurrent._info[(int) (2)].setText(BA.ObjectToCharSequence(""));
// Only the Foundation and Higher statuses have texts; any other status leaves label 2 empty.
if ((mostCurrent._main._status).equals("Foundation")) { 
mostCurrent._info[(int) (2)].setText(BA.ObjectToCharSequence(mostCurrent._main._foundationtext));
 };
if ((mostCurrent._main._status).equals("Higher")) { 
mostCurrent._info[(int) (2)].setText(BA.ObjectToCharSequence(mostCurrent._main._highertext));
 };
mostCurrent._info[(int) (3)].setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._main._totalpanels)+" panels"));
mostCurrent._info[(int) (4)].setText(BA.ObjectToCharSequence(""));
mostCurrent._info[(int) (0)].setTypeface((android.graphics.Typeface)(mostCurrent._robotobold.getObject()));
mostCurrent._info[(int) (1)].setTypeface((android.graphics.Typeface)(mostCurrent._robotobold.getObject()));
mostCurrent._info[(int) (2)].setTypeface((android.graphics.Typeface)(mostCurrent._robotoregular.getObject()));
mostCurrent._info[(int) (2)].setTextSize(_textboxtextsize((int) (9)));
mostCurrent._info[(int) (3)].setTypeface((android.graphics.Typeface)(mostCurrent._notoserifregular.getObject()));
mostCurrent._info[(int) (3)].setTextSize(_textboxtextsize((int) (11)));
mostCurrent._info[(int) (4)].setTypeface((android.graphics.Typeface)(mostCurrent._notoserifregular.getObject()));
mostCurrent._info[(int) (4)].setTextSize(_textboxtextsize((int) (11)));
// Progress shows only once panels have started; before that label 3 keeps the panel count and
// label 4 stays empty.
if (mostCurrent._main._panelsstarted==anywheresoftware.b4a.keywords.Common.True) { 
if (_correct2==mostCurrent._main._totalpanels) { 
// Accuracy is truncated to an int: 45 correct of 60 presses gives 75.0 and shows 75%, while 2 of 3
// gives 66.66 and shows 66%.
_acc = (int) ((_totalcorrectpresses*100)/(double)_totalpresses);
mostCurrent._info[(int) (4)].setText(BA.ObjectToCharSequence("Accuracy "+BA.NumberToString(_acc)+"%"));
mostCurrent._info[(int) (3)].setText(BA.ObjectToCharSequence("All panels completed"));
// Offered to the best-score file each time this runs with all panels correct; the stored value is
// replaced only by a higher one.
_updateprogress(_acc);
 }else {
mostCurrent._info[(int) (4)].setText(BA.ObjectToCharSequence(BA.NumberToString(_correct2)+" panels completed"));
mostCurrent._info[(int) (3)].setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._main._totalpanels)+" panels In module"));
 };
 };
{
final int step66 = 1;
final int limit66 = (int) (4);
for (_i = (int) (0); (step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66); _i = ((int)(0 + _i + step66)) ) {
// Fitting runs after text and sizes are set, because it measures the current text at its current
// size.
_makesurethattextfititslabel(mostCurrent._info[_i]);
 }
};
// stack info(0) below info(1), then info(2) below info(0), using the measured text heights
_margintop = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
// Example: label 1 at top 30 px with text 40 px tall on a 1000 px panel moves label 0 to 30+40+10
// = 80.
_margintop = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._info[(int) (1)].getObject()),BA.ObjectToCharSequence(mostCurrent._info[(int) (1)].getText()));
mostCurrent._info[(int) (0)].setTop((int) (mostCurrent._info[(int) (1)].getTop()+_margintop+0.01*mostCurrent._p.getHeight()));
_margintop = 0;
_margintop = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._info[(int) (0)].getObject()),BA.ObjectToCharSequence(mostCurrent._info[(int) (0)].getText()));
mostCurrent._info[(int) (2)].setTop((int) (mostCurrent._info[(int) (0)].getTop()+_margintop+0.01*mostCurrent._p.getHeight()));
return "";
}
/**
 * Full restart, ignored while settings are visible: clears the correct flags, marks panels as not
 * started, zeroes the press and correct counters, selects panel 1 and starts pan.
 */
public static String  _dopanelsfromstart_click() throws Exception{
int _pan = 0;
if (mostCurrent._settings.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step3 = 1;
// main's _qmax is text parsed as a number; with "20" the flags at indexes 0 to 19 are cleared.
final int limit3 = (int) (Double.parseDouble(mostCurrent._main._qmax)-1);
for (_pan = (int) (0); (step3 > 0 && _pan <= limit3) || (step3 < 0 && _pan >= limit3); _pan = ((int)(0 + _pan + step3)) ) {
mostCurrent._main._correct[_pan] = anywheresoftware.b4a.keywords.Common.False;
 }
};
mostCurrent._main._panelsstarted = anywheresoftware.b4a.keywords.Common.False;
_totalpresses = (int) (0);
_panelnumber = (int) (1);
_panelscorrect = (int) (0);
_totalcorrectpresses = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._pan.getObject()));
 };
return "";
}
/**
 * Returns the text for the next automatic clearing: the date stored as a long at offset 0 of
 * main's clearing file, "not set!" if there is no file, or, on any read error, shows a message,
 * deletes the file and returns "Error - cleared".
 */
public static String  _getclearingtime() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _clear = null;
long _ms = 0L;
String _s = "";
_clear = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_ms = 0L;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile)) { 
// The third argument True opens the file read-only.
_clear.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile,anywheresoftware.b4a.keywords.Common.True);
_ms = _clear.ReadLong((long) (0));
_clear.Close();
// The date format set on DateTime stays in effect after this method returns.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE d MMMM yyyy");
_s = "Clearing at "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_ms);
 }else {
_s = "not set!";
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problem with clearing time file"),BA.ObjectToCharSequence("Sorry"),mostCurrent.activityBA);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile);
 };
_s = "Error - cleared";
 }
;
return _s;
}
/**
 * Runs once per instance, raised from afterFirstLayout before activity_create: creates fresh
 * wrappers for every view field, loads three fonts from assets and sets the colour ints. A wrapper
 * left out here would still be null when activity_create calls Initialize on it.
 */
public static String  _globals() throws Exception{
mostCurrent._howtousereview = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._otherspecifications = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._howtofindreviewathome = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._returntopanelsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._helppanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._helpbordering = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._helpscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._clearingtimelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_clearing = false;
mostCurrent._settings = new anywheresoftware.b4a.objects.PanelWrapper();
// Five wrappers are created; index 0 is never Initialized or added to the settings page.
mostCurrent._radio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper[(int) (5)];
{
int d0 = mostCurrent._radio.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._radio[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
}
}
;
mostCurrent._clearbestscores = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._backarrow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._enoughsettings = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._l1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._info = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._info.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._info[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
// From here _info and _l1 to _l5 refer to the same labels, so a change made through either name
// affects both.
mostCurrent._info = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._l1,mostCurrent._l2,mostCurrent._l3,mostCurrent._l4,mostCurrent._l5};
mostCurrent._robotobold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._robotoregular = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._notoserifregular = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._robotobold.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("roboto-bold.ttf"));
mostCurrent._robotoregular.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("roboto-regular.ttf"));
mostCurrent._notoserifregular.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("notoserif-regular.ttf"));
mostCurrent._statusmessage = new anywheresoftware.b4a.objects.LabelWrapper();
_plum = 0;
_plum = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (102),(int) (0),(int) (102));
_middleyellow = 0;
_middleyellow = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (221),(int) (5));
_deepred = 0;
_deepred = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (11),(int) (44));
_lightyellow = 0;
_lightyellow = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (102));
_garishpurple = 0;
_garishpurple = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (161),(int) (0),(int) (167));
_parisgreen = 0;
_parisgreen = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (46),(int) (199),(int) (97));
mostCurrent._labelgo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelcomplete = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelrestart = new anywheresoftware.b4a.objects.LabelWrapper();
_deepgreen = 0;
_deepgreen = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (89),(int) (0));
_neonred = "";
_neonred = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (102)));
_mutedblue = 0;
_mutedblue = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (103),(int) (149),(int) (226));
_dullblue = 0;
_dullblue = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (2),(int) (38),(int) (134));
_goldyyellow = 0;
_goldyyellow = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (169),(int) (0));
_ruler = 0f;
mostCurrent._infoback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._choiceback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._exitbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._settingsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._reviewbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._certificatebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._choicebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._gobutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._completepanelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._restartfrombeginning = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
_sfv = 0f;
_sfh = 0f;
return "";
}
/**
 * Back button of the help page: hides the help panel, which stays attached to the activity.
 */
public static String  _gobacktopanels_click() throws Exception{
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Landscape test used for layout choices; a square screen counts as not horizontal.
 */
public static boolean  _horizontal() throws Exception{
return mostCurrent._activity.getHeight()<mostCurrent._activity.getWidth();
}
/**
 * Builds the settings page once, hidden and at zero size, for _showsettingpage to size and
 * position later. It holds a back-arrow image with a transparent button over it, the clear-scores
 * button and four radio buttons for the automatic clearing choice.
 */
public static String  _initializesettingpage() throws Exception{
int _i = 0;
mostCurrent._settings.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._settings.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._settings.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._backarrow.Initialize(mostCurrent.activityBA,"goingback");
mostCurrent._settings.AddView((android.view.View)(mostCurrent._backarrow.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._backarrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._backarrow.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backbutton.jpg").getObject()));
mostCurrent._clearbestscores.Initialize(mostCurrent.activityBA,"clearbestscores");
mostCurrent._settings.AddView((android.view.View)(mostCurrent._clearbestscores.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
// Taps on the arrow area reach this transparent button, which raises backtorunner_click.
mostCurrent._enoughsettings.Initialize(mostCurrent.activityBA,"backtorunner");
mostCurrent._settings.AddView((android.view.View)(mostCurrent._enoughsettings.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._enoughsettings.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._clearbestscores.setTextSize(_textboxtextsize((int) (12)));
mostCurrent._clearbestscores.setText(BA.ObjectToCharSequence("Clear Best Scores Now"));
{
final int step14 = 1;
final int limit14 = (int) (4);
for (_i = (int) (1); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
mostCurrent._radio[_i].Initialize(mostCurrent.activityBA,"radio");
mostCurrent._settings.AddView((android.view.View)(mostCurrent._radio[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
// the tag is the clearing behaviour chosen by this radio button
mostCurrent._radio[_i].setTag((Object)(_i));
mostCurrent._radio[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._radio[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._radio[_i].setTextSize(_textboxtextsize((int) (12)));
// All start unchecked; _showsettingpage checks the one matching main's _behaviour.
mostCurrent._radio[_i].setChecked(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._radio[(int) (1)].setText(BA.ObjectToCharSequence("Clear at the start of each day"));
mostCurrent._radio[(int) (2)].setText(BA.ObjectToCharSequence("Clear at the start of each week"));
mostCurrent._radio[(int) (3)].setText(BA.ObjectToCharSequence("Clear at the start of each month"));
mostCurrent._radio[(int) (4)].setText(BA.ObjectToCharSequence("Do not automatically clear"));
mostCurrent._settings.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The help buttons on the settings page each open an asset text file in the help overlay.
 */
public static String  _lor1_click() throws Exception{
_showhelp("lorem.txt");
return "";
}
public static String  _lor2_click() throws Exception{
_showhelp("lorem2.txt");
return "";
}
public static String  _lor3_click() throws Exception{
_showhelp("lorem2.txt");
return "";
}
/**
 * Measures the label's text at its current size against the label height and, if the text is
 * taller, lowers the size 0.5 at a time until it fits. Example: size 20 text measuring 130 px in a
 * 100 px label tries 19.5, 19 and so on, stopping at the first size whose height is 100 px or
 * less. Text that already fits is left as is.
 */
public static String  _makesurethattextfititslabel(anywheresoftware.b4a.objects.LabelWrapper _alabel) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
float _originalsize = 0f;
float _s = 0f;
boolean _textfitswithinlabel = false;
_su = new anywheresoftware.b4a.objects.StringUtils();
_originalsize = _alabel.getTextSize();
_textfitswithinlabel = !(_su.MeasureMultilineTextHeight((android.widget.TextView)(_alabel.getObject()),BA.ObjectToCharSequence(_alabel.getText()))>_alabel.getHeight());
if (anywheresoftware.b4a.keywords.Common.Not(_textfitswithinlabel)) { 
_s = _originalsize;
// shrink the text in half-point steps until it fits the label height
while (_textfitswithinlabel==anywheresoftware.b4a.keywords.Common.False) {
_s = (float) (_s-0.5);
_alabel.setTextSize(_s);
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_alabel.getObject()),BA.ObjectToCharSequence(_alabel.getText()))>_alabel.getHeight()) { 
// Logs each size that still overflows.
anywheresoftware.b4a.keywords.Common.Log("LABEL FITTING  "+BA.NumberToString(_su.MeasureMultilineTextHeight((android.widget.TextView)(_alabel.getObject()),BA.ObjectToCharSequence(_alabel.getText())))+" "+BA.NumberToString(_alabel.getHeight())+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
_textfitswithinlabel = false;
 }else {
_textfitswithinlabel = true;
 };
 }
;
anywheresoftware.b4a.keywords.Common.Log("text adjusted from "+BA.NumberToString(_originalsize)+" to "+BA.NumberToString(_s));
 };
return "";
}
/**
 * Sizes _p to a fixed aspect ratio as large as the activity allows, then adds the transparent
 * buttons at fractions of its size. Landscape uses the screen's own ratio, width*100/height
 * truncated; portrait uses 80, a width-to-height of 80:100. Example: 1920x1080 gives ratio 177,
 * height 1080 and width 177*1080/100 = 1911.
 */
public static String  _placethepanel() throws Exception{
long _ratio = 0L;
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
_ratio = (long) (mostCurrent._activity.getWidth()*100/(double)mostCurrent._activity.getHeight());
 }else {
_ratio = 80L;
 };
// Height-bound when the screen is relatively wider than the ratio, otherwise width-bound: portrait
// 1080x1920 has 1920/1080 = 1.78, not below 100/80 = 1.25, so width 1080 and height 1350.
if ((double)(mostCurrent._activity.getHeight())/(double)mostCurrent._activity.getWidth()<100/(double)_ratio) { 
mostCurrent._p.setHeight(mostCurrent._activity.getHeight());
mostCurrent._p.setWidth((int) (_ratio*mostCurrent._activity.getHeight()/(double)100));
 }else {
mostCurrent._p.setWidth(mostCurrent._activity.getWidth());
mostCurrent._p.setHeight((int) (100*mostCurrent._activity.getWidth()/(double)_ratio));
 };
_sfv = (float) (mostCurrent._p.getHeight()/(double)100);
_sfh = (float) (mostCurrent._p.getWidth()/(double)100);
// Only portrait moves the panel, aligning it to the bottom and centring it horizontally, e.g. top
// 1920-1350 = 570; in landscape it stays at the top-left corner.
if (anywheresoftware.b4a.keywords.Common.Not(_horizontal())) { 
mostCurrent._p.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._p.getHeight()));
mostCurrent._p.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._p.getWidth())/(double)2));
 };
// GO and complete share one area; _activity_resume makes only one of them visible at a time.
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._p.AddView((android.view.View)(mostCurrent._settingsbutton.getObject()),(int) (0.05*mostCurrent._p.getWidth()),(int) (0),(int) (.25*mostCurrent._p.getWidth()),(int) (.25*mostCurrent._p.getHeight()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._gobutton.getObject()),(int) (0.72*mostCurrent._p.getWidth()),(int) (0.50*mostCurrent._p.getHeight()),(int) (.28*mostCurrent._p.getWidth()),(int) (.50*mostCurrent._p.getHeight()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._completepanelbutton.getObject()),(int) (0.72*mostCurrent._p.getWidth()),(int) (0.50*mostCurrent._p.getHeight()),(int) (.28*mostCurrent._p.getWidth()),(int) (.50*mostCurrent._p.getHeight()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._restartfrombeginning.getObject()),(int) (0.72*mostCurrent._p.getWidth()),(int) (0),(int) (.28*mostCurrent._p.getWidth()),(int) (.45*mostCurrent._p.getHeight()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._choicebutton.getObject()),(int) (0),(int) (0.52*mostCurrent._p.getHeight()),(int) (.30*mostCurrent._p.getWidth()),(int) (.48*mostCurrent._p.getHeight()));
 }else {
mostCurrent._p.AddView((android.view.View)(mostCurrent._settingsbutton.getObject()),(int) (0.05*mostCurrent._p.getWidth()),(int) (0.50*mostCurrent._p.getHeight()),(int) (.25*mostCurrent._p.getWidth()),(int) (.12*mostCurrent._p.getHeight()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._gobutton.getObject()),(int) (0.72*mostCurrent._p.getWidth()),(int) (0.73*mostCurrent._p.getHeight()),(int) (.28*mostCurrent._p.getWidth()),(int) (.27*mostCurrent._p.getHeight()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._completepanelbutton.getObject()),(int) (0.72*mostCurrent._p.getWidth()),(int) (0.73*mostCurrent._p.getHeight()),(int) (.28*mostCurrent._p.getWidth()),(int) (.27*mostCurrent._p.getHeight()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._restartfrombeginning.getObject()),(int) (0.72*mostCurrent._p.getWidth()),(int) (0.50*mostCurrent._p.getHeight()),(int) (.28*mostCurrent._p.getWidth()),(int) (.22*mostCurrent._p.getHeight()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._choicebutton.getObject()),(int) (0),(int) (0.73*mostCurrent._p.getHeight()),(int) (.30*mostCurrent._p.getWidth()),(int) (.27*mostCurrent._p.getHeight()));
 };
mostCurrent._settingsbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
return "";
}
/**
 * Starting values for the static quiz counters; _globals does not touch them, so they keep their
 * values across instances.
 */
public static String  _process_globals() throws Exception{
_currentquestion = 0;
_totalpresses = 0;
_totalcorrectpresses = 0;
_paneltype = 0;
_groupno = 0;
_paneltitle = "";
_singlepicture = "";
_panelscorrect = 0;
_panelnumber = 0;
return "";
}
/**
 * Handles all four radio buttons through one event: the sender's tag, 1 to 4, becomes main's
 * _behaviour and is written as an int at offset 0 of the behaviour file. The old clearing time
 * file is deleted; tags 1 to 3 write a new one holding the next clearing moment in milliseconds,
 * while tag 4 leaves none. Any error deletes both files.
 */
public static String  _radio_click() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _beh = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _clear = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
long _milliseconds = 0L;
long _month = 0L;
long _year = 0L;
long _day = 0L;
long _weekday = 0L;
int _daysinc = 0;
_beh = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_clear = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb.setObject((android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._main._behaviour = (int) (BA.ObjectToNumber(_rb.getTag()));
try {
_milliseconds = 0L;
// The third argument False opens the file for writing.
_beh.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._behaviourfile,anywheresoftware.b4a.keywords.Common.False);
_beh.WriteInt(mostCurrent._main._behaviour,(long) (0));
_beh.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile);
 };
// Tag 4 means no automatic clearing, so no new clearing time is written.
if (BA.ObjectToNumber(_rb.getTag())>0 && BA.ObjectToNumber(_rb.getTag())<4) { 
_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_weekday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// monthly: first day of next month
if (_rb.getTag().equals((Object)(3))) { 
if (_month==12) { 
_month = (long) (0);
// Month 12 becomes month 0 of the next year so that 1+_month gives January: a December date yields
// 1 January of the following year, and a May date yields 1 June.
_year = _year+1;};
_milliseconds = mostCurrent._dateutils._setdateandtime(mostCurrent.activityBA,(int) (_year),(int) (1+_month),(int) (1),(int) (0),(int) (0),(int) (0));
 };
// daily: start of tomorrow
if (_rb.getTag().equals((Object)(1))) { 
// Any time on 10 March gives 11 March at 00:00.
_milliseconds = mostCurrent._dateutils._setdateandtime(mostCurrent.activityBA,(int) (_year),(int) (_month),(int) (_day),(int) (0),(int) (0),(int) (0))+86400000L;
 };
// weekly
if (_rb.getTag().equals((Object)(2))) { 
// Days to add are 7 minus the day-of-week number, with 0 turned into a full week: weekday 5 gives
// 2 days and weekday 7 gives 7. 86400000*7 = 604800000 still fits in an int.
_daysinc = (int) (7-_weekday);
if (_daysinc==0) { 
_daysinc = (int) (7);};
_milliseconds = mostCurrent._dateutils._setdateandtime(mostCurrent.activityBA,(int) (_year),(int) (_month),(int) (_day),(int) (0),(int) (0),(int) (0))+86400000*_daysinc;
 };
// The long goes at offset 0, where _getclearingtime reads it.
_clear.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile,anywheresoftware.b4a.keywords.Common.False);
_clear.WriteLong(_milliseconds,(long) (0));
_clear.Close();
 };
 } 
       catch (Exception e45) {
			processBA.setLastException(e45);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._behaviourfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._behaviourfile);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._clearingfile);
 };
 };
return "";
}
/**
 * Places _p with a fixed 100:80 width-to-height shape: in landscape against the right edge and
 * centred vertically, in portrait at the bottom and centred horizontally. It also sets _ruler and
 * makes _p visible. Example landscape 1920x1080: 1080/1920 = 0.5625 < 0.8, so height 1080, width
 * 1350, left 570 and top 0.
 */
public static String  _righthandsideorbottompanel() throws Exception{
if (_horizontal()) { 
if ((double)(mostCurrent._activity.getHeight())/(double)mostCurrent._activity.getWidth()<80/(double)100) { 
mostCurrent._p.setHeight(mostCurrent._activity.getHeight());
mostCurrent._p.setWidth((int) (100*mostCurrent._p.getHeight()/(double)80));
 }else {
mostCurrent._p.setWidth((int) (mostCurrent._activity.getWidth()/(double)2));
mostCurrent._p.setHeight((int) (80*(mostCurrent._activity.getWidth()/(double)2)/(double)100));
 };
mostCurrent._p.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._p.getWidth()));
mostCurrent._p.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._p.getHeight())/(double)2));
 }else {
if ((double)(mostCurrent._activity.getHeight())/(double)mostCurrent._activity.getWidth()<80/(double)100) { 
mostCurrent._p.setHeight((int) (mostCurrent._activity.getHeight()));
mostCurrent._p.setWidth((int) (100*mostCurrent._activity.getHeight()/(double)80));
 }else {
mostCurrent._p.setWidth(mostCurrent._activity.getWidth());
mostCurrent._p.setHeight((int) (80*mostCurrent._activity.getWidth()/(double)100));
 };
mostCurrent._p.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._p.getWidth())/(double)2));
mostCurrent._p.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._p.getHeight()));
 };
_ruler = (float) (mostCurrent._p.getWidth()/(double)100);
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Calls View.setPadding on the underlying view through JavaObject, passing pixel values in left,
 * top, right, bottom order.
 */
public static String  _setpadding(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _l,int _t,int _r,int _b) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_v.getObject()));
_jo.RunMethod("setPadding",new Object[]{(Object)(_l),(Object)(_t),(Object)(_r),(Object)(_b)});
return "";
}
/**
 * Opens the settings page only when it is not already showing.
 */
public static String  _setsettings_click() throws Exception{
if (mostCurrent._settings.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_showsettingpage();
 };
return "";
}
/**
 * Shows an asset text file in a full-screen help overlay. Each call initialises the help views
 * again, adds a help panel to the activity, reads the file as Windows-1252 text into a label
 * inside a scroll view 1000 dip tall and scrolls to the top. The back button sits on the right in
 * landscape and on the left, with its letters stacked, in portrait.
 */
public static String  _showhelp(String _tf) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _p1 = "";
mostCurrent._helppanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._helppanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._helppanel.setColor(_lightyellow);
mostCurrent._returntopanelsbutton.Initialize(mostCurrent.activityBA,"GoBackToPanels");
mostCurrent._label1.Initialize(mostCurrent.activityBA,"");
mostCurrent._helpbordering.Initialize(mostCurrent.activityBA,"");
mostCurrent._helpscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
if (_horizontal()) { 
// The white label starts 7 px left of the scroll view and is 3 px taller, so it shows along the
// scroll view's left and bottom edges.
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._helpbordering.getObject()),(int) (0.03*mostCurrent._helppanel.getWidth()-7),(int) (3+0.05*mostCurrent._helppanel.getHeight()-3),(int) (0.85*mostCurrent._helppanel.getWidth()+3),(int) (0.9*mostCurrent._helppanel.getHeight()+3));
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._helpscroll.getObject()),(int) (0.03*mostCurrent._helppanel.getWidth()),(int) (0.05*mostCurrent._helppanel.getHeight()),(int) (0.85*mostCurrent._helppanel.getWidth()),(int) (0.9*mostCurrent._helppanel.getHeight()));
mostCurrent._helpscroll.getPanel().AddView((android.view.View)(mostCurrent._label1.getObject()),(int) (0),(int) (0),mostCurrent._helpscroll.getPanel().getWidth(),mostCurrent._helpscroll.getPanel().getHeight());
// The back button takes the border label's top and height.
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._returntopanelsbutton.getObject()),(int) (0.9*mostCurrent._helppanel.getWidth()),mostCurrent._helpbordering.getTop(),(int) (0.08*mostCurrent._helppanel.getWidth()),mostCurrent._helpbordering.getHeight());
mostCurrent._returntopanelsbutton.setText(BA.ObjectToCharSequence("back"));
 }else {
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._helpbordering.getObject()),(int) (0.14*mostCurrent._helppanel.getWidth()-7),(int) (3+0.05*mostCurrent._helppanel.getHeight()-3),(int) (0.85*mostCurrent._helppanel.getWidth()+3),(int) (0.9*mostCurrent._helppanel.getHeight()+3));
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._helpscroll.getObject()),(int) (0.14*mostCurrent._helppanel.getWidth()),(int) (0.05*mostCurrent._helppanel.getHeight()),(int) (0.85*mostCurrent._helppanel.getWidth()),(int) (0.9*mostCurrent._helppanel.getHeight()));
mostCurrent._helpscroll.getPanel().AddView((android.view.View)(mostCurrent._label1.getObject()),(int) (0),(int) (0),mostCurrent._helpscroll.getPanel().getWidth(),mostCurrent._helpscroll.getPanel().getHeight());
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._returntopanelsbutton.getObject()),(int) (0.03*mostCurrent._helppanel.getWidth()),mostCurrent._helpbordering.getTop(),(int) (0.08*mostCurrent._helppanel.getWidth()),mostCurrent._helpbordering.getHeight());
// vertical text on the narrow side button
mostCurrent._returntopanelsbutton.setText(BA.ObjectToCharSequence("b\na\nc\nk"));
 };
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._returntopanelsbutton.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._helpbordering.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._returntopanelsbutton.setColor(_garishpurple);
mostCurrent._returntopanelsbutton.setTextColor(_middleyellow);
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_p1 = "";
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tf);
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// The asset text is decoded as Windows-1252; a file saved in another encoding would show wrong
// characters outside ASCII.
_tr.Initialize2((java.io.InputStream)(_in.getObject()),"Windows-1252");
_p1 = _tr.ReadAll();
_tr.Close();
mostCurrent._label1.setText(BA.ObjectToCharSequence(_p1));
mostCurrent._label1.BringToFront();
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("robotoslab-regular.ttf"));
mostCurrent._label1.setTextSize(_textboxtextsize((int) (12)));
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._helppanel.BringToFront();
mostCurrent._helpscroll.setScrollPosition((int) (0));
return "";
}
/**
 * Shows the settings page over the whole activity and lays out its controls by orientation.
 * Landscape puts the radios in a right-hand column 42% wide, one tenth of the height each;
 * portrait makes them 75% wide from one eighth of the width, one fifteenth of the height each.
 * Help buttons follow below the last radio, the back arrow sits bottom-left with the transparent
 * button over it, and the radio for main's _behaviour is checked.
 */
public static String  _showsettingpage() throws Exception{
int _i = 0;
// Reset so a back from this visit finishes the activity only if scores are cleared during it.
_clearing = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._settings.setWidth(mostCurrent._activity.getWidth());
mostCurrent._settings.setHeight(mostCurrent._activity.getHeight());
mostCurrent._settings.setLeft((int) (0));
mostCurrent._settings.setTop((int) (0));
mostCurrent._settings.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The help buttons are initialised and added on every call to this method.
mostCurrent._howtousereview.Initialize(mostCurrent.activityBA,"lor1");
mostCurrent._otherspecifications.Initialize(mostCurrent.activityBA,"lor2");
mostCurrent._howtofindreviewathome.Initialize(mostCurrent.activityBA,"lor3");
mostCurrent._settings.AddView((android.view.View)(mostCurrent._howtousereview.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._settings.AddView((android.view.View)(mostCurrent._howtofindreviewathome.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._settings.AddView((android.view.View)(mostCurrent._otherspecifications.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._howtousereview.setTextSize(_textboxtextsize((int) (12)));
mostCurrent._howtousereview.setText(BA.ObjectToCharSequence("Using Review For Success"));
mostCurrent._howtofindreviewathome.setTextSize(_textboxtextsize((int) (12)));
mostCurrent._howtofindreviewathome.setText(BA.ObjectToCharSequence("Review On Your Own Tablet"));
mostCurrent._otherspecifications.setTextSize(_textboxtextsize((int) (12)));
mostCurrent._otherspecifications.setText(BA.ObjectToCharSequence("Review For Other Exams"));
// The other-exams button is laid out but kept hidden.
mostCurrent._otherspecifications.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
{
final int step5 = 1;
final int limit5 = (int) (4);
for (_i = (int) (1); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
mostCurrent._radio[_i].setWidth((int) (42*mostCurrent._settings.getWidth()/(double)100));
mostCurrent._radio[_i].setHeight((int) ((mostCurrent._settings.getHeight())/(double)10));
// Radio i has its top at i+0.5 tenths of the height, 15%, 25%, 35% and 45% for i = 1 to 4; the
// help buttons then sit 1.5, 2.5 and 3.5 tenths below radio 4.
mostCurrent._radio[_i].setTop((int) ((mostCurrent._settings.getHeight()/(double)10)*(_i+0.5)));
mostCurrent._radio[_i].setLeft((int) (52*mostCurrent._settings.getWidth()/(double)100));
 }
};
mostCurrent._howtousereview.setLeft((int) (52*mostCurrent._settings.getWidth()/(double)100));
mostCurrent._howtousereview.setHeight(mostCurrent._radio[(int) (4)].getHeight());
mostCurrent._howtousereview.setTop((int) (mostCurrent._radio[(int) (4)].getTop()+(mostCurrent._settings.getHeight()/(double)10)*1.5));
mostCurrent._howtousereview.setWidth((int) (42*mostCurrent._settings.getWidth()/(double)100));
mostCurrent._howtofindreviewathome.setLeft(mostCurrent._radio[(int) (4)].getLeft());
mostCurrent._howtofindreviewathome.setHeight(mostCurrent._radio[(int) (4)].getHeight());
mostCurrent._howtofindreviewathome.setTop((int) (mostCurrent._radio[(int) (4)].getTop()+(mostCurrent._settings.getHeight()/(double)10)*2.5));
mostCurrent._howtofindreviewathome.setWidth(mostCurrent._radio[(int) (4)].getWidth());
mostCurrent._otherspecifications.setLeft(mostCurrent._radio[(int) (4)].getLeft());
mostCurrent._otherspecifications.setHeight(mostCurrent._radio[(int) (4)].getHeight());
mostCurrent._otherspecifications.setTop((int) (mostCurrent._radio[(int) (4)].getTop()+(mostCurrent._settings.getHeight()/(double)10)*3.5));
mostCurrent._otherspecifications.setWidth(mostCurrent._radio[(int) (4)].getWidth());
mostCurrent._clearbestscores.setWidth(mostCurrent._radio[(int) (4)].getWidth());
mostCurrent._clearbestscores.setHeight((int) (mostCurrent._settings.getHeight()/(double)10));
// The clear-scores button takes the slot at 5% down, above the radios.
mostCurrent._clearbestscores.setTop((int) ((mostCurrent._settings.getHeight()/(double)10)/(double)2));
mostCurrent._clearbestscores.setLeft(mostCurrent._radio[(int) (4)].getLeft());
// keep the back button image's 433x341 aspect ratio
mostCurrent._backarrow.setWidth((int) (mostCurrent._settings.getWidth()*433/(double)1440));
mostCurrent._backarrow.setHeight((int) (mostCurrent._backarrow.getWidth()*341/(double)433));
mostCurrent._backarrow.setTop((int) (mostCurrent._settings.getHeight()-mostCurrent._backarrow.getHeight()));
mostCurrent._backarrow.setLeft((int) (0));
 }else {
{
final int step41 = 1;
final int limit41 = (int) (4);
for (_i = (int) (1); (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41)) ) {
mostCurrent._radio[_i].setWidth((int) ((0.75*4)*(mostCurrent._settings.getWidth()/(double)4)));
mostCurrent._radio[_i].setHeight((int) ((mostCurrent._settings.getHeight())/(double)15));
// Portrait tops fall at i+0.5 fifteenths of the height: a 1920 px page gives 192, 320, 448 and 576
// for i = 1 to 4.
mostCurrent._radio[_i].setTop((int) ((mostCurrent._settings.getHeight()/(double)15)*(_i+0.5)));
mostCurrent._radio[_i].setLeft((int) ((mostCurrent._settings.getWidth()/(double)4)/(double)2));
 }
};
mostCurrent._howtousereview.setLeft(mostCurrent._radio[(int) (4)].getLeft());
mostCurrent._howtousereview.setHeight(mostCurrent._radio[(int) (4)].getHeight());
mostCurrent._howtousereview.setTop((int) (mostCurrent._radio[(int) (4)].getTop()+(mostCurrent._settings.getHeight()/(double)15)*2.5));
mostCurrent._howtousereview.setWidth(mostCurrent._radio[(int) (4)].getWidth());
mostCurrent._howtofindreviewathome.setLeft(mostCurrent._radio[(int) (4)].getLeft());
mostCurrent._howtofindreviewathome.setHeight(mostCurrent._radio[(int) (4)].getHeight());
mostCurrent._howtofindreviewathome.setTop((int) (mostCurrent._radio[(int) (4)].getTop()+(mostCurrent._settings.getHeight()/(double)15)*3.5));
mostCurrent._howtofindreviewathome.setWidth(mostCurrent._radio[(int) (4)].getWidth());
mostCurrent._otherspecifications.setLeft(mostCurrent._radio[(int) (4)].getLeft());
mostCurrent._otherspecifications.setHeight(mostCurrent._radio[(int) (4)].getHeight());
mostCurrent._otherspecifications.setTop((int) (mostCurrent._radio[(int) (4)].getTop()+(mostCurrent._settings.getHeight()/(double)15)*4.5));
mostCurrent._otherspecifications.setWidth(mostCurrent._radio[(int) (4)].getWidth());
mostCurrent._clearbestscores.setWidth((int) ((0.75*4)*(mostCurrent._settings.getWidth()/(double)4)));
mostCurrent._clearbestscores.setHeight((int) (mostCurrent._settings.getHeight()/(double)15));
mostCurrent._clearbestscores.setTop((int) ((mostCurrent._settings.getHeight()/(double)15)/(double)2));
mostCurrent._clearbestscores.setLeft((int) ((mostCurrent._settings.getWidth()/(double)4)/(double)2));
// Portrait uses 433/900 of the width, so the arrow takes a larger share of the narrow page than
// the 433/1440 used in landscape.
mostCurrent._backarrow.setWidth((int) (mostCurrent._settings.getWidth()*433/(double)900));
mostCurrent._backarrow.setHeight((int) (mostCurrent._backarrow.getWidth()*341/(double)433));
mostCurrent._backarrow.setTop((int) (mostCurrent._settings.getHeight()-mostCurrent._backarrow.getHeight()));
mostCurrent._backarrow.setLeft((int) (0));
 };
// The transparent backtorunner button matches the arrow's bounds exactly.
mostCurrent._enoughsettings.setWidth(mostCurrent._backarrow.getWidth());
mostCurrent._enoughsettings.setHeight(mostCurrent._backarrow.getHeight());
mostCurrent._enoughsettings.setLeft(mostCurrent._backarrow.getLeft());
mostCurrent._enoughsettings.setTop(mostCurrent._backarrow.getTop());
// _behaviour indexes _radio directly, so it must be within 0 to 4; only 1 to 4 are laid out on
// this page.
mostCurrent._radio[mostCurrent._main._behaviour].setChecked(anywheresoftware.b4a.keywords.Common.True);
// Clear-scores is offered only when at least one progress file exists.
if (anywheresoftware.b4a.keywords.Common.Not((anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress) || anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress2)))) { 
mostCurrent._clearbestscores.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._clearbestscores.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._settings.BringToFront();
return "";
}
/**
 * Scales a size given against a base of 12 by main's _fontscale: size 12 returns _fontscale
 * itself, and with _fontscale 18 a size 14 becomes 21.
 */
public static float  _textboxtextsize(int _mytextsize) throws Exception{
return (float) ((_mytextsize/(double)12)*mostCurrent._main._fontscale);
}
/**
 * Keeps the best accuracy for the current level: status Foundation uses the second progress file,
 * any other status the first. The int at main's _positionforrandomaccessfile is replaced only by a
 * higher accuracy, e.g. stored 70 with 75 writes 75 while stored 80 keeps 80. Nothing is written
 * if the file does not exist yet.
 */
public static String  _updateprogress(int _acc) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rasf = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rasf2 = null;
_rasf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._main._status).equals("Foundation"))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress)) { 
_rasf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress,anywheresoftware.b4a.keywords.Common.False);
// keep only the best accuracy
if (Double.parseDouble(BA.NumberToString(_rasf.ReadInt(mostCurrent._main._positionforrandomaccessfile)))<_acc) { 
_rasf.WriteInt(_acc,mostCurrent._main._positionforrandomaccessfile);
 };
_rasf.Close();
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress2)) { 
_rasf2 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_rasf2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._progress2,anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(BA.NumberToString(_rasf2.ReadInt(mostCurrent._main._positionforrandomaccessfile)))<_acc) { 
_rasf2.WriteInt(_acc,mostCurrent._main._positionforrandomaccessfile);
 };
_rasf2.Close();
 };
 };
return "";
}
}
