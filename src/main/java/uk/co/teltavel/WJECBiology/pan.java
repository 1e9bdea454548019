/*
 * Runs a multiple-choice quiz screen on Android through the BA runtime: each panel shows up to
 * four questions one at a time, and the user answers by pressing one of four lettered buttons,
 * answer labels or answer pictures. The lifecycle code at the top creates the BA contexts, waits
 * for the first layout pass and then raises activity_create, which loads layout metrics from
 * metric.dat, fits the question panel to the screen, builds every view once and opens the first
 * unfinished panel. Each panel is then filled from main's arrays, placed by _createthelayout
 * according to its type, shuffled in _preparethequestionsforthenextpanel and asked question by
 * question, with tim1, tim2 and tim3 pacing the pauses between questions and panels. Nearly all
 * state lives in static fields shared by these routines and reached through mostCurrent, so view
 * work only holds while an instance has been created and laid out. When main._correct is true for
 * every panel the activity finishes.
 */
package uk.co.teltavel.WJECBiology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Implements B4AActivity so the BA runtime can add menu items and reach the activity; the quiz
 * routines below are static and reach the live instance's views through mostCurrent.
 */
public class pan extends Activity implements B4AActivity {
	/**
	 * Instance currently in front: set in onCreate and onResume, cleared in onPause. WaitForLayout
	 * and ResumeMessage check it to drop stale callbacks, and the static routines reach views
	 * through it, so they assume it is not null.
	 */
	public static pan mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; each onCreate resets it,
	 * so each instance runs afterFirstLayout once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process; it is passed as the FirstTime argument
	 * and decides whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it so
     * only one copy stays alive, and the weak reference does not keep it from being collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress sub exists, null until first asked;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	/**
	 * Quiz timers: tim1 (1.5 s) moves on after a full score, tim2 (1 s) ends a flash and asks the
	 * next question, tim3 (5 s) releases a stuck flash guard, tim4 (0.4 s) animates the magnifier.
	 * tim1 to tim3 are re-initialised stopped for each panel in _makelayout.
	 */
	public static Timer _tim2 = null;
public static Timer _tim1 = null;
public static Timer _tim3 = null;
public static Timer _tim4 = null;
/**
 * Type of the current panel as a number string from main._paneltyp; it is never shifted for
 * orientation, unlike the layout key built in _createthelayout.
 */
public static String _paneltype = "";
/**
 * Per-panel data indexed 1 to 4, with slot 0 unused (length 5). A slot's question, stem, answer,
 * answer number and running order move together when answers are shuffled, so they always describe
 * the same question.
 */
public static String[] _question = null;
public static String[] _stem = null;
public static String[] _answer = null;
public static int[] _answerno = null;
/**
 * _runningorder[k] is the turn (1 to _questionsonpanel) at which slot k's question is asked; 0
 * marks a slot that is never asked.
 */
public static int[] _runningorder = null;
/**
 * Group number of the current panel from main._groupnumber; help entries with this group are the
 * ones _help_click shows.
 */
public static int _groupno = 0;
public static String _paneltitle = "";
public static String _singlepicture = "";
public static boolean _answersaspads = false;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotomedium = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _robotobold = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _notoserifregular = null;
/**
 * _h and _w hold the pixel space left for the question panel, _ph and _pw its design size (335 by
 * 671 in landscape, 540 by 419 in portrait), all set in _sortoutscreenandpanelfittingsizes.
 */
public static int _h = 0;
public static int _w = 0;
public static int _ph = 0;
public static int _pw = 0;
/**
 * Pixels per design unit: the question panel's pixel width divided by _pw. Every metric from
 * metric.dat is multiplied by it before use.
 */
public static float _sf = 0f;
public static int _gap = 0;
/**
 * The 7-unit gap in pixels (_sf times _gap); the spacing between views throughout
 * _createthelayout.
 */
public static float _scalegap = 0f;
/**
 * Counts tim4 ticks since the magnifier square was shown; _tim4_tick swaps its image at fixed
 * counts.
 */
public static int _flashthepluscounter = 0;
public static boolean _spinningdeviceinhibitpanelincrease = false;
public anywheresoftware.b4a.objects.ScrollViewWrapper _helpscroll = null;
public anywheresoftware.b4a.objects.ButtonWrapper _returntopanelsbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _helppanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _helpbordering = null;
/**
 * Help file entries, group number and text, stored from index 1 each time _help_click runs.
 */
public static int[] _diffgroup = null;
public static String[] _diff = null;
/**
 * Design-unit offset of the first lettered button and the step between buttons, used to place
 * buttons against the picture for layout keys 3, 11, 23 and 31.
 */
public static int _labellabelfirstposition = 0;
public static int _labellabeldelta = 0;
public static int _vqbheight = 0;
public static int _vqbwidth = 0;
public anywheresoftware.b4a.objects.PanelWrapper _controlpanel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _bottomcontrolpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _magnify = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _magnifiedpicture = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bigimagetolabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _modesty = null;
/**
 * Fractions of the activity height: 0.13 for the single top bar in landscape, 0.08 each for the
 * top and bottom bars in portrait, set in _globals.
 */
public static float _controlpanelfraction = 0f;
public static float _topcontrolpanelfraction = 0f;
public static float _bottomcontrolpanelfraction = 0f;
public anywheresoftware.b4a.objects.ButtonWrapper _helpbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nextpanelbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _restartpanelbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _menubutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _information = null;
public anywheresoftware.b4a.objects.LabelWrapper _paneltitlelabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b0 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _help = null;
public anywheresoftware.b4a.objects.ButtonWrapper _redo = null;
/**
 * Slot (1 to 4) whose question is on screen; a press scores when the pressed view's tag equals it.
 */
public static int _nextquestiontoask = 0;
/**
 * Set after a wrong answer on this panel. Remaining questions are still shown in turn, but no
 * press can score and the background stays orange.
 */
public static boolean _ghostmode = false;
/**
 * Lettered buttons A to D; entry i carries tag i+1 and is placed together with _answers[i],
 * _tags[i] and _lp[i].
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _ab = null;
public anywheresoftware.b4a.objects.LabelWrapper _moduletitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _instructions = null;
public anywheresoftware.b4a.objects.LabelWrapper _t0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _t1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _t2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _t3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _o0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _o1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _o2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _o3 = null;
/**
 * Stem labels laid under each button, showing that slot's stem text.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _tags = null;
/**
 * Black frame labels drawn behind the answer pictures in picture layouts.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _outer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _p0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _p1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _p2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _p3 = null;
/**
 * Answer pictures for picture layouts, loaded from the asset file named by each slot's answer
 * text.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _lp = null;
public anywheresoftware.b4a.objects.LabelWrapper _a0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _a1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _a2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _a3 = null;
/**
 * Text answer labels; a tap reaches _answerpressed through _labpressed_click with the label's tag
 * as the slot.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _answers = null;
public anywheresoftware.b4a.objects.LabelWrapper _questionbox = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bigimage = null;
/**
 * Progress on the current panel: _questionasked counts questions shown (0 before the first),
 * _questionsonpanel is the number of non-empty questions, _questionsrightonthispanel counts right
 * presses.
 */
public static int _questionasked = 0;
public static int _questionsonpanel = 0;
public static int _questionsrightonthispanel = 0;
/**
 * True while the pause after an answer runs; presses are ignored while it is set. tim1, tim2 and
 * tim3 all clear it.
 */
public static boolean _midflash = false;
/**
 * Lines of metric.dat, 20 numbers per layout key; read by _getmetrics.
 */
public anywheresoftware.b4a.objects.collections.List _metrics = null;
public anywheresoftware.b4a.objects.PanelWrapper _controlpanel = null;
public static boolean _fail = false;
/**
 * Set once every question on the panel was answered right; further presses then only refresh the
 * score until the next panel resets it.
 */
public static boolean _done = false;
public static boolean _succeed = false;
/**
 * Design-unit sizes and font sizes for the current layout key, loaded by _getmetrics and scaled by
 * _sf when applied.
 */
public static int _bwidth = 0;
public static int _bheight = 0;
public static int _hlfontsize = 0;
public static int _awidth = 0;
public static int _aheight = 0;
public static int _afontsize = 0;
public static int _bpwidth = 0;
public static int _bpheight = 0;
public static int _pspercent = 0;
public static int _qbwidth = 0;
public static int _qbheight = 0;
public static int _qbfontsize = 0;
public static int _boxposition = 0;
public static int _spwidth = 0;
public static int _spheight = 0;
public static boolean _dataalreadynumbered = false;
public static boolean _wanttostop = false;
public static int _middleyellow = 0;
public static int _deepred = 0;
public static int _lightyellow = 0;
public static int _garishpurple = 0;
public dateutils _dateutils = null;
public uk.co.teltavel.WJECBiology.main _main = null;
public uk.co.teltavel.WJECBiology.runner _runner = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA, the process-wide context that
		// outlives instances, and sets the device scale once.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "uk.co.teltavel.WJECBiology", "uk.co.teltavel.WJECBiology.pan");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pan).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // mostCurrent is set before layout so WaitForLayout finds this instance; the old activity
        // link is cleared until afterFirstLayout installs a new one.
        mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views cannot be measured yet, so creation continues in WaitForLayout once Android has
		// laid out the root.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true the layout poll is scheduled here after 5 ms;
        // otherwise it is left to that helper, which was handed wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its measured size and runs
	 * afterFirstLayout once. It stops quietly if layout already ran or the instance was paused
	 * meanwhile.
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
			// Pins the layout params to the measured pixel size so later absolute placement uses
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, runs the global initialisers, then raises
	 * activity_create and activity_resume in that order. The this != mostCurrent checks drop work
	 * for an instance that has since been replaced.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "uk.co.teltavel.WJECBiology", "uk.co.teltavel.WJECBiology.pan");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "uk.co.teltavel.WJECBiology.pan", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // main's process globals must exist before this activity's globals, and _globals must run
        // before activity_create because it creates the wrappers, typefaces and arrays that
        // activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pan) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create so that sub saw the true first-time flag.
		isFirst = false;
		// activity_create may have finished or replaced this instance; resume is raised only if it
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pan) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11; calling it by reflection makes Android rebuild
        // the menu from the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	/**
	 * Collects menu items added by code; onCreateOptionsMenu turns them into Android menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists. A
	 * hook returning true takes over menu creation; with no collected items it returns false so no
	 * menu shows; otherwise each item becomes an entry whose click raises its event name plus
	 * _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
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
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's culture to match how sub names are
			// looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action bar home icon raises activity_actionbarhomeclick; any other item goes to the
  * framework.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    /**
     * Raised only when the sub exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Forwards a menu item click to the BA event, with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return pan.class;
	}
    /**
     * Raises activity_keypress; a null or true result consumes the key. If the sub returns false
     * for Back the activity finishes itself; for other keys false lets the framework handle it.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
	    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	/**
	 * A hook can consume the key first. With a keypress sub, Back on API 18 and later is consumed
	 * at once and the sub runs from a posted message after onKeyDown returns; other keys run the
	 * sub inline.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
			    android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern for activity_keyup, always inline.
	 */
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
	/**
	 * Replaces the stored intent so later getIntent calls see the new one.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skipped when the instance never reached afterFirstLayout (_activity still null). Raises
     * activity_pause with UserClosed equal to isFinishing, clears mostCurrent, and remembers this
     * instance in previousOne only when it is not finishing, so the next onCreate can close it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (pan) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the previous-instance link so no finished activity is held.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Resume is posted rather than raised here, so it runs after onResume returns and only if this
     * instance is still current then; afterFirstLayout raises the first resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if it is still mostCurrent when
     * the message runs, so a resume for an instance paused meanwhile is dropped.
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
            BA.LogInfo("** Activity (pan) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes results to BA for callers waiting on them; the hook receives only the two codes, not
	 * the data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which runs _globals and rebuilds this instance's view wrappers and
     * per-activity values.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A granted result is passed on as true. One event is raised per permission, in order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls main.initializeProcessGlobals by reflection through the package name; any failure is
 * rethrown unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Order matters: metrics must be loaded before layout work reads them,
 * _sortoutscreenandpanelfittingsizes creates and sizes _p before _makebuttonslabelsandpictures
 * adds views to it, and only then is a panel chosen. The false argument keeps runner._panelnumber,
 * so the quiz resumes at that panel or the next unfinished one.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// A file named InhibitAnswersAsPads in the internal directory turns the option off; its absence
// turns it on.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"InhibitAnswersAsPads")) {
_answersaspads = anywheresoftware.b4a.keywords.Common.False;
 }else {
_answersaspads = anywheresoftware.b4a.keywords.Common.True;
 };
// ReadList returns the asset's lines; each is later read as a number by _getmetrics.
mostCurrent._metrics = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"metric.dat");
_sortoutscreenandpanelfittingsizes();
_makebuttonslabelsandpictures();
_wanttostop = anywheresoftware.b4a.keywords.Common.False;
_checktoseewhichpanelisnextyes(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _adddatatodifficultieslist() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("adddatatodifficultieslist");
return "";
}
public static String  _ans_click() throws Exception{
return "";
}
/**
 * Scores a press on slot b (1 to 4) from a button, label or picture tap. tim3 is started first and
 * stopped only when no flash is running, so a press during a flash is ignored apart from the score
 * refresh, and tim3 clears a stuck _midflash 5 s later. A right press hides its button, counts it
 * and flashes on to the next question, or on the last one turns green and starts tim1; a wrong
 * press switches to ghost mode and shows repeat and next.
 */
public static String  _answerpressed(int _b) throws Exception{
// Tells main that the panels have been used.
mostCurrent._main._panelsstarted = anywheresoftware.b4a.keywords.Common.True;
_tim3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(_midflash)) { 
_tim3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// In ghost mode a press on the showing slot still removes that button and clears the question, but
// the scoring below treats it as wrong because ghost mode is on.
if (_b==_nextquestiontoask && _ghostmode==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ab[(int) (_b-1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._questionbox.setText(BA.ObjectToCharSequence(""));
 };
anywheresoftware.b4a.keywords.Common.Log("b.tag "+BA.NumberToString(_b));
anywheresoftware.b4a.keywords.Common.Log("next question to ask "+BA.NumberToString(_nextquestiontoask));
anywheresoftware.b4a.keywords.Common.Log("AnswerNo(NextQuestionToAsk) "+BA.NumberToString(_answerno[_nextquestiontoask]));
// runner keeps totals across panels: every press counts here, right presses also in
// _totalcorrectpresses.
mostCurrent._runner._totalpresses = (int) (mostCurrent._runner._totalpresses+1);
anywheresoftware.b4a.keywords.Common.Log("total presses "+BA.NumberToString(mostCurrent._runner._totalpresses));
// Once the panel is done, further presses change nothing but the score text.
if (anywheresoftware.b4a.keywords.Common.Not(_done)) { 
// Right when the pressed slot is the one whose question is showing. Example: with running order
// {2,3,1} in slots 1 to 3 and the first question showing, _nextquestiontoask is 3, so only C (tag
// 3) scores.
if (_b==_nextquestiontoask && anywheresoftware.b4a.keywords.Common.Not(_ghostmode)) { 
anywheresoftware.b4a.keywords.Common.Log("correct answer");
mostCurrent._ab[(int) (_b-1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._questionbox.setText(BA.ObjectToCharSequence(""));
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
_questionsrightonthispanel = (int) (_questionsrightonthispanel+1);
mostCurrent._runner._totalcorrectpresses = (int) (mostCurrent._runner._totalcorrectpresses+1);
// More questions remain: repeat is shown and a green flash runs before tim2 asks the next.
// Otherwise the panel is complete: the screen stays green, _done blocks further scoring, and tim1
// records the panel as correct 1.5 s later.
if (_questionsrightonthispanel<_questionsonpanel) { 
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
_displayscore();
_flash();
 }else {
_green();
_done = anywheresoftware.b4a.keywords.Common.True;
_tim1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._ab[(int) (_b-1)].setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("button pushed correct answer chosen ");
// While not every question has been asked, _flash runs here as well, which re-enables tim2 and
// keeps _midflash set.
if (_questionsonpanel!=_questionasked) { 
_flash();};
 }else {
anywheresoftware.b4a.keywords.Common.Log("questionsonpanel "+BA.NumberToString(_questionsonpanel));
anywheresoftware.b4a.keywords.Common.Log("quesionsrightonthis panel"+BA.NumberToString(_questionsrightonthispanel));
anywheresoftware.b4a.keywords.Common.Log("question asked "+BA.NumberToString(_questionasked));
anywheresoftware.b4a.keywords.Common.Log("nextquestiontoask "+BA.NumberToString(_nextquestiontoask));
anywheresoftware.b4a.keywords.Common.Log("wrong answer");
// A wrong press fails the whole panel; every later press on it takes this branch.
_ghostmode = anywheresoftware.b4a.keywords.Common.True;
_fail = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nextpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
_displayscore();
_orange();
_fail = anywheresoftware.b4a.keywords.Common.True;
_succeed = anywheresoftware.b4a.keywords.Common.False;
// After the last question the pressed button is hidden as well.
if (_questionsonpanel<=_questionasked) { 
mostCurrent._ab[(int) (_b-1)].setVisible(anywheresoftware.b4a.keywords.Common.False);};
_adddatatodifficultieslist();
// tim2 moves to the next question after 1 s, keeping the orange background since ghost mode is on.
_tim2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
// The score text is refreshed for every press, including those ignored during a flash.
_displayscore();
anywheresoftware.b4a.keywords.Common.Log("midflash "+BA.ObjectToString(_midflash));
return "";
}
/**
 * Same scoring as _answerpressed, with the slot taken from the sender's tag and compared by equals
 * against the boxed _nextquestiontoask; tags set in _createthelayout are Integer objects, so equal
 * values match.
 */
public static String  _answerpressed_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
mostCurrent._main._panelsstarted = anywheresoftware.b4a.keywords.Common.True;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_tim3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.Not(_midflash)) { 
_tim3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_b.getTag().equals((Object)(_nextquestiontoask)) && _ghostmode==anywheresoftware.b4a.keywords.Common.True) { 
_b.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._questionbox.setText(BA.ObjectToCharSequence(""));
 };
anywheresoftware.b4a.keywords.Common.Log("b.tag "+BA.ObjectToString(_b.getTag()));
anywheresoftware.b4a.keywords.Common.Log("next question to ask "+BA.NumberToString(_nextquestiontoask));
anywheresoftware.b4a.keywords.Common.Log("AnswerNo(NextQuestionToAsk) "+BA.NumberToString(_answerno[_nextquestiontoask]));
mostCurrent._runner._totalpresses = (int) (mostCurrent._runner._totalpresses+1);
anywheresoftware.b4a.keywords.Common.Log("total presses "+BA.NumberToString(mostCurrent._runner._totalpresses));
if (anywheresoftware.b4a.keywords.Common.Not(_done)) { 
if (_b.getTag().equals((Object)(_nextquestiontoask)) && anywheresoftware.b4a.keywords.Common.Not(_ghostmode)) { 
anywheresoftware.b4a.keywords.Common.Log("correct answer");
_b.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._questionbox.setText(BA.ObjectToCharSequence(""));
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
_questionsrightonthispanel = (int) (_questionsrightonthispanel+1);
mostCurrent._runner._totalcorrectpresses = (int) (mostCurrent._runner._totalcorrectpresses+1);
if (_questionsrightonthispanel<_questionsonpanel) { 
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
_displayscore();
_flash();
 }else {
_green();
_done = anywheresoftware.b4a.keywords.Common.True;
_tim1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_b.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("button pushed correct answer chosen "+_b.getText());
if (_questionsonpanel!=_questionasked) { 
_flash();};
 }else {
anywheresoftware.b4a.keywords.Common.Log("questionsonpanel "+BA.NumberToString(_questionsonpanel));
anywheresoftware.b4a.keywords.Common.Log("quesionsrightonthis panel"+BA.NumberToString(_questionsrightonthispanel));
anywheresoftware.b4a.keywords.Common.Log("question asked "+BA.NumberToString(_questionasked));
anywheresoftware.b4a.keywords.Common.Log("nextquestiontoask "+BA.NumberToString(_nextquestiontoask));
anywheresoftware.b4a.keywords.Common.Log("wrong answer");
_ghostmode = anywheresoftware.b4a.keywords.Common.True;
_fail = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nextpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
_displayscore();
_orange();
_fail = anywheresoftware.b4a.keywords.Common.True;
_succeed = anywheresoftware.b4a.keywords.Common.False;
if (_questionsonpanel<=_questionasked) { 
_b.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_adddatatodifficultieslist();
_tim2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
_displayscore();
anywheresoftware.b4a.keywords.Common.Log("midflash "+BA.ObjectToString(_midflash));
return "";
}
/**
 * Advances to the next question in the running order: increments _questionasked and selects the
 * slot whose running order equals it. Example: running order {2,3,1,0} in slots 1 to 4 and
 * _questionasked going from 1 to 2 selects slot 1. Once _questionasked passes _questionsonpanel
 * the panel is over and the next unfinished panel is opened with the panel number advanced.
 */
public static String  _askthenextquestioninthelist() throws Exception{
int _k = 0;
anywheresoftware.b4a.keywords.Common.Log("ASKTHENEXTQUESTIONINTHELIST");
mostCurrent._questionbox.setText(BA.ObjectToCharSequence(""));
_questionasked = (int) (_questionasked+1);
anywheresoftware.b4a.keywords.Common.Log("Question about to be asked "+BA.NumberToString(_questionasked));
if (_questionasked<=_questionsonpanel) { 
{
final int step11 = 1;
final int limit11 = 4;
// Slots with running order 0 never match, because _questionasked is at least 1 here.
_k = 1 ;
for (;_k <= limit11 ;_k = _k + step11 ) {
if (_runningorder[_k]==_questionasked) { 
_nextquestiontoask = _k;
 };
 }
};
anywheresoftware.b4a.keywords.Common.Log("next question to ask "+BA.NumberToString(_nextquestiontoask));
mostCurrent._questionbox.setText(BA.ObjectToCharSequence(_question[_nextquestiontoask]));
// Each question starts again from the layout's design size and then shrinks only as far as its own
// text needs, so a long question does not leave later ones small.
mostCurrent._questionbox.setTextSize(_textboxtextsize(_qbfontsize));
anywheresoftware.b4a.keywords.Common.Log("questionbox.textsize was "+BA.NumberToString(mostCurrent._questionbox.getTextSize()));
_checkoutquestionboxtextsize();
anywheresoftware.b4a.keywords.Common.Log("shite here "+BA.NumberToString(mostCurrent._questionbox.getTextSize()));
 }else {
anywheresoftware.b4a.keywords.Common.Log("panel done - where to next?");
_checktoseewhichpanelisnextyes(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Loads the named asset into both the panel picture and the magnified copy and centres it
 * horizontally. In portrait it is centred vertically in the space below the top bar plus one gap;
 * in landscape it is set against the activity's bottom less one gap, and type 12 also gets the
 * side magnifier square.
 */
public static String  _bottomortoppicture(String _filename,String _paneltype,String _controlpanelhiddenparameter) throws Exception{
String _temp = "";
// Top bar height in pixels, kept as a number string and parsed back below.
_temp = BA.NumberToString(mostCurrent._activity.getHeight()*_controlpanelfraction);
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bigimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename).getObject()));
mostCurrent._magnifiedpicture.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename).getObject()));
mostCurrent._bigimage.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._bigimage.getWidth())/(double)2));
mostCurrent._bigimage.setTop((int) ((_h-mostCurrent._bigimage.getHeight())/(double)2+Double.parseDouble(_temp)+_gap));
if (_horizontal()) { 
mostCurrent._bigimage.setTop((int) ((mostCurrent._activity.getHeight()-_gap-mostCurrent._bigimage.getHeight())));
if (_controlpanelhiddenparameter.equals(BA.NumberToString(12))) { 
_createandshowsidecontrolpanel();
 };
 };
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Click sub for the four lettered buttons; the button's tag, 1 to 4, is the slot passed to
 * _answerpressed.
 */
public static String  _buttiepressed_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log("buttiePressed "+BA.ObjectToString(_b.getTag()));
_answerpressed((int) (BA.ObjectToNumber(_b.getTag())));
return "";
}
/**
 * Gives a control-bar button the scaled size-11 text and the medium typeface.
 */
public static String  _buttonsmarten(anywheresoftware.b4a.objects.ButtonWrapper _bw) throws Exception{
_bw.setTextSize(_textboxtextsize((int) (11)));
_bw.setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
return "";
}
/**
 * Shrinks one label's text in 0.1 steps until the measured height of its wrapped text is no more
 * than the label's height; text that already fits is left alone. Example: at size 20 with an
 * overflow that disappears at 19.6, four steps are taken. The loop stops only when the text fits.
 */
public static String  _checkoutboxtextsize(anywheresoftware.b4a.objects.LabelWrapper _lab) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
boolean _fit = false;
float _textsize = 0f;
float _startsize = 0f;
_su = new anywheresoftware.b4a.objects.StringUtils();
_fit = anywheresoftware.b4a.keywords.Common.False;
_fit = _su.MeasureMultilineTextHeight((android.widget.TextView)(_lab.getObject()),BA.ObjectToCharSequence(_lab.getText()))>_lab.getHeight();
_fit = anywheresoftware.b4a.keywords.Common.Not(_fit);
_textsize = 0f;
_textsize = (float) (_lab.getTextSize());
_startsize = _textsize;
if (_fit==anywheresoftware.b4a.keywords.Common.False) { 
// shrink the text in small steps until it fits the label's height
while (_fit==anywheresoftware.b4a.keywords.Common.False) {
_textsize = (float) (_textsize-0.1);
_lab.setTextSize(_textsize);
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lab.getObject()),BA.ObjectToCharSequence(_lab.getText()))>_lab.getHeight()) { 
anywheresoftware.b4a.keywords.Common.Log("question  "+BA.NumberToString(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lab.getObject()),BA.ObjectToCharSequence(_lab.getText())))+" "+BA.NumberToString(_lab.getHeight())+" "+BA.ObjectToString(_fit));
_fit = anywheresoftware.b4a.keywords.Common.False;
 }else {
_fit = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
anywheresoftware.b4a.keywords.Common.Log("text adjusted from "+BA.NumberToString(_startsize)+" to "+BA.NumberToString(_textsize));
 };
return "";
}
/**
 * For layouts that show text answers (types 0, 2, 8, 10, 12, 13, 14, checked on the unshifted type
 * so their portrait keys count too), sets all four answer labels to the first label's current
 * size. If any overflows, all four are lowered together in 0.5 steps until each fits, so the
 * answers keep one common size. Example: starting at 18 with one answer fitting only at 16.5 takes
 * three steps.
 */
public static String  _checkoutfontsizes() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
boolean _fit = false;
float _textsize = 0f;
float _startsize = 0f;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
if (_paneltype.equals(BA.NumberToString(0)) || _paneltype.equals(BA.NumberToString(2)) || _paneltype.equals(BA.NumberToString(8)) || _paneltype.equals(BA.NumberToString(10)) || _paneltype.equals(BA.NumberToString(12)) || _paneltype.equals(BA.NumberToString(13)) || _paneltype.equals(BA.NumberToString(14))) { 
_fit = anywheresoftware.b4a.keywords.Common.True;
_textsize = 0f;
_textsize = (float) (mostCurrent._answers[(int) (0)].getTextSize());
_startsize = _textsize;
{
final int step10 = 1;
final int limit10 = 3;
_i = 0 ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._answers[_i].setTextSize(_textsize);
// _fit stays true only while every label's measured text height is within its own height.
_fit = _fit && ((_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._answers[_i].getObject()),BA.ObjectToCharSequence(mostCurrent._answers[_i].getText()))>mostCurrent._answers[_i].getHeight())==anywheresoftware.b4a.keywords.Common.False);
 }
};
if (anywheresoftware.b4a.keywords.Common.Not(_fit)) { 
while (_fit==anywheresoftware.b4a.keywords.Common.False) {
_textsize = (float) (_textsize-0.5);
// Each round assumes a fit and lets any overflowing label clear it.
_fit = anywheresoftware.b4a.keywords.Common.True;
{
final int step22 = 1;
final int limit22 = 3;
_i = 0 ;
for (;_i <= limit22 ;_i = _i + step22 ) {
mostCurrent._answers[_i].setTextSize(_textsize);
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._answers[_i].getObject()),BA.ObjectToCharSequence(mostCurrent._answers[_i].getText()))>mostCurrent._answers[_i].getHeight()) {
anywheresoftware.b4a.keywords.Common.Log("answer "+BA.NumberToString(_i)+" "+BA.NumberToString(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._answers[_i].getObject()),BA.ObjectToCharSequence(mostCurrent._answers[_i].getText())))+" "+BA.NumberToString(mostCurrent._answers[_i].getHeight())+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
_fit = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
 }
;
anywheresoftware.b4a.keywords.Common.Log("text adjusted from "+BA.NumberToString(_startsize)+" to "+BA.NumberToString(_textsize));
 };
 };
return "";
}
/**
 * Same shrinking as _checkoutboxtextsize, fixed to the question box and in coarser 0.5 steps; runs
 * after each question is set at its design size.
 */
public static String  _checkoutquestionboxtextsize() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
boolean _fit = false;
float _textsize = 0f;
float _startsize = 0f;
_su = new anywheresoftware.b4a.objects.StringUtils();
_fit = anywheresoftware.b4a.keywords.Common.False;
_fit = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._questionbox.getObject()),BA.ObjectToCharSequence(mostCurrent._questionbox.getText()))>mostCurrent._questionbox.getHeight();
_fit = anywheresoftware.b4a.keywords.Common.Not(_fit);
_textsize = 0f;
_textsize = (float) (mostCurrent._questionbox.getTextSize());
_startsize = _textsize;
if (_fit==anywheresoftware.b4a.keywords.Common.False) { 
while (_fit==anywheresoftware.b4a.keywords.Common.False) {
_textsize = (float) (_textsize-0.5);
mostCurrent._questionbox.setTextSize(_textsize);
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._questionbox.getObject()),BA.ObjectToCharSequence(mostCurrent._questionbox.getText()))>mostCurrent._questionbox.getHeight()) {
anywheresoftware.b4a.keywords.Common.Log("question  "+BA.NumberToString(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._questionbox.getObject()),BA.ObjectToCharSequence(mostCurrent._questionbox.getText())))+" "+BA.NumberToString(mostCurrent._questionbox.getHeight())+" "+BA.ObjectToString(_fit));
_fit = anywheresoftware.b4a.keywords.Common.False;
 }else {
_fit = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
anywheresoftware.b4a.keywords.Common.Log("text adjusted from "+BA.NumberToString(_startsize)+" to "+BA.NumberToString(_textsize));
 };
return "";
}
/**
 * General form of the four-label fit: applies _testsize to the first four labels of the array,
 * then lowers it in 0.5 steps until every one fits. The array must have at least four entries.
 */
public static String  _checkthefontsinthisfoursome(float _testsize,anywheresoftware.b4a.objects.LabelWrapper[] _labels) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
boolean _fit = false;
float _textsize = 0f;
int _i = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_fit = anywheresoftware.b4a.keywords.Common.True;
_textsize = 0f;
_textsize = _testsize;
{
final int step5 = 1;
final int limit5 = 3;
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_labels[_i].setTextSize(_textsize);
_fit = _fit && ((_su.MeasureMultilineTextHeight((android.widget.TextView)(_labels[_i].getObject()),BA.ObjectToCharSequence(_labels[_i].getText()))>_labels[_i].getHeight())==anywheresoftware.b4a.keywords.Common.False);
 }
};
if (anywheresoftware.b4a.keywords.Common.Not(_fit)) { 
while (_fit==anywheresoftware.b4a.keywords.Common.False) {
_textsize = (float) (_textsize-0.5);
_fit = anywheresoftware.b4a.keywords.Common.True;
{
final int step13 = 1;
final int limit13 = 3;
_i = 0 ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_labels[_i].setTextSize(_textsize);
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_labels[_i].getObject()),BA.ObjectToCharSequence(_labels[_i].getText()))>_labels[_i].getHeight()) {
anywheresoftware.b4a.keywords.Common.Log("answer "+BA.NumberToString(_i)+" "+BA.NumberToString(_su.MeasureMultilineTextHeight((android.widget.TextView)(_labels[_i].getObject()),BA.ObjectToCharSequence(_labels[_i].getText())))+" "+BA.NumberToString(_labels[_i].getHeight())+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
_fit = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
 }
;
anywheresoftware.b4a.keywords.Common.Log("text adjusted from "+BA.NumberToString(_testsize)+" to "+BA.NumberToString(_textsize));
 };
return "";
}
/**
 * Opens the next unfinished panel, or finishes the activity when main._correct is true for every
 * panel 1 to totalpanels. With the flag set it first moves one panel on, then skips correct
 * panels, wraps to panel 1 past the end and skips again. Example: five panels with only panel 2
 * unfinished, current panel 3: step to 4, skip 4 and 5, pass the end, wrap to 1, skip 1, stop at
 * 2.
 */
public static String  _checktoseewhichpanelisnextyes(boolean _incrementpanelno) throws Exception{
boolean _complete = false;
int _i = 0;
// Hides the pictures, frames and magnifier a previous panel may have shown.
_dosometidying();
anywheresoftware.b4a.keywords.Common.Log("main.totalpanels "+BA.NumberToString(mostCurrent._main._totalpanels));
_complete = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Log("current states ");
{
final int step8 = 1;
final int limit8 = mostCurrent._main._totalpanels;
_i = 1 ;
for (;_i <= limit8 ;_i = _i + step8 ) {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_i)+" "+BA.ObjectToString(mostCurrent._main._correct[_i]));
if (mostCurrent._main._correct[_i]==anywheresoftware.b4a.keywords.Common.False) { 
_complete = anywheresoftware.b4a.keywords.Common.False;};
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._main._correct[_i]));
 }
};
// At least one panel is unfinished here, so the wrap-around search below always reaches one.
if (_complete==anywheresoftware.b4a.keywords.Common.False) { 
if (_incrementpanelno==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._runner._panelnumber = (int) (mostCurrent._runner._panelnumber+1);};
anywheresoftware.b4a.keywords.Common.Log("panel number before processing "+BA.NumberToString(mostCurrent._runner._panelnumber));
// skip panels that have already been answered correctly
while (mostCurrent._main._correct[mostCurrent._runner._panelnumber]==anywheresoftware.b4a.keywords.Common.True && mostCurrent._runner._panelnumber<=mostCurrent._main._totalpanels) {
mostCurrent._runner._panelnumber = (int) (mostCurrent._runner._panelnumber+1);
 }
;
{
final int step19 = 1;
final int limit19 = mostCurrent._main._totalpanels;
_i = 1 ;
for (;_i <= limit19 ;_i = _i + step19 ) {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_i)+" "+BA.ObjectToString(mostCurrent._main._correct[_i]));
 }
};
anywheresoftware.b4a.keywords.Common.Log("panel number after first stage "+BA.NumberToString(mostCurrent._runner._panelnumber));
if (mostCurrent._runner._panelnumber>mostCurrent._main._totalpanels) { 
// wrap around to the first panel
mostCurrent._runner._panelnumber = (int) (1);
{
final int step26 = 1;
final int limit26 = mostCurrent._main._totalpanels;
_i = 1 ;
for (;_i <= limit26 ;_i = _i + step26 ) {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_i)+" "+BA.ObjectToString(mostCurrent._main._correct[_i]));
 }
};
anywheresoftware.b4a.keywords.Common.Log("BUT NOW CHECK THTA WE'RE POINTING TO AN inclomplete panel");
while (mostCurrent._main._correct[mostCurrent._runner._panelnumber]==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.Log("panel number +1"+BA.NumberToString((mostCurrent._runner._panelnumber+1)));
mostCurrent._runner._panelnumber = (int) (mostCurrent._runner._panelnumber+1);
 }
;
anywheresoftware.b4a.keywords.Common.Log("panel number "+BA.NumberToString(mostCurrent._runner._panelnumber));
 };
anywheresoftware.b4a.keywords.Common.Log("THE PANEL WE ARE GOING WITH NEXT IS PANEL NUMBER "+BA.NumberToString(mostCurrent._runner._panelnumber));
anywheresoftware.b4a.keywords.Common.Log("ask the first question");
// Reset before the panel is shown so _displayscore shows the opening message and the first ask
// becomes question 1.
_questionasked = (int) (0);
_showpaneltextandpictureyes();
_preparethequestionsforthenextpanel();
 }else {
// Every panel is answered: the quiz screen closes.
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Empties and hides the status label.
 */
public static String  _cleardisplayscore() throws Exception{
mostCurrent._information.setText(BA.ObjectToCharSequence(""));
mostCurrent._information.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the magnifier square under the top bar only when the height left after the bar, the
 * picture and three unscaled gaps exceeds the bar's height. Example: activity 1280 tall, bar 102,
 * picture 600: 1280 - 21 - 102 - 600 = 557 > 102, so it is shown.
 */
public static String  _createandshowcontrolpanel2undercontrolpanel() throws Exception{
if (mostCurrent._activity.getHeight()-3*_gap-mostCurrent._controlpanel.getHeight()-mostCurrent._bigimage.getHeight()>mostCurrent._controlpanel.getHeight()) { 
_showthesecondcontrolpanel(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows the magnifier square in the bottom-left corner when the margin on each side of the centred
 * picture is wider than the bar's height. Example: width 1280, picture 900, scaled gap 13: (1280 -
 * 26 - 900) / 2 = 177 > 93, so it is shown.
 */
public static String  _createandshowsidecontrolpanel() throws Exception{
if ((int) ((mostCurrent._activity.getWidth()-2*_scalegap-mostCurrent._bigimage.getWidth())/(double)2)>mostCurrent._controlpanel.getHeight()) { 
_showthesecondcontrolpanel(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Places the reused question views for the current panel. The key is _paneltype, plus 20 when the
 * activity is taller than wide, so type 2 in portrait uses key 22; that key picks the 20 metrics
 * and one of the branches below. Sizes are metrics times _sf and positions are built from
 * _scalegap and views already placed, so within a branch the order of placement matters. Slot i's
 * button, label and picture all get tag i+1, which the press handlers compare with
 * _nextquestiontoask.
 */
public static String  _createthelayout() throws Exception{
int _controlsize = 0;
int _tcpsize = 0;
int _smcpsize = 0;
String _panelparameter = "";
int _i = 0;
_controlsize = (int) (_controlpanelfraction*mostCurrent._activity.getHeight());
_tcpsize = (int) (_topcontrolpanelfraction*mostCurrent._activity.getHeight());
_smcpsize = (int) (_bottomcontrolpanelfraction*mostCurrent._activity.getHeight());
_panelparameter = "";
_panelparameter = _paneltype;
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
// portrait layouts are stored 20 entries after the landscape ones
_panelparameter = BA.NumberToString((double)(Double.parseDouble(_panelparameter)+20));
 };
_getmetrics((int) (Double.parseDouble(_panelparameter)));
// Common reset before type-specific placement: white panel, visible question box and answers,
// hidden picture views; branches below hide what their type does not use.
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._questionbox.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._questionbox.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._questionbox.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step16 = 1;
final int limit16 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
mostCurrent._answers[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._answers[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._answers[_i].setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
mostCurrent._tags[_i].setTypeface((android.graphics.Typeface)(mostCurrent._notoserifregular.getObject()));
mostCurrent._tags[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._tags[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._tags[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tags[_i].setTextSize(_textboxtextsize((int) (11)));
mostCurrent._ab[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._ab[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ab[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ab[_i].setWidth((int) (_bwidth*_sf));
mostCurrent._ab[_i].setTextSize(_textboxtextsize((int) (10)));
mostCurrent._answers[_i].setWidth((int) (_awidth*_sf));
mostCurrent._answers[_i].setHeight((int) (_aheight*_sf));
mostCurrent._ab[_i].setWidth((int) (_bwidth*_sf));
mostCurrent._ab[_i].setHeight((int) (_bheight*_sf));
// Tags link each position to slot i+1; _answerpressed hides _ab[b-1] on this basis.
mostCurrent._ab[_i].setTag((Object)(_i+1));
mostCurrent._answers[_i].setTag((Object)(_i+1));
mostCurrent._lp[_i].setTag((Object)(_i+1));
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._questionbox.setWidth((int) (_qbwidth*_sf));
mostCurrent._questionbox.setHeight((int) (_qbheight*_sf));
_scalegap = (float) (_sf*_gap);
// Key 0: question box at the top right, answer labels stacked under it at the right edge, each
// button to the left of its label. Example with gap 13 and label height 60: answer i=2 sits at the
// question box height + 120 + 52.
if (_panelparameter.equals(BA.NumberToString(0))) { 
mostCurrent._questionbox.setTop((int) (_scalegap));
mostCurrent._questionbox.setLeft((int) (mostCurrent._p.getWidth()-mostCurrent._questionbox.getWidth()-_scalegap));
{
final int step46 = 1;
final int limit46 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit46 ;_i = _i + step46 ) {
mostCurrent._answers[_i].setTop((int) (mostCurrent._questionbox.getHeight()+mostCurrent._answers[_i].getHeight()*_i+_scalegap*(_i+2)));
mostCurrent._answers[_i].setLeft((int) (mostCurrent._p.getWidth()-mostCurrent._answers[_i].getWidth()-_scalegap));
mostCurrent._ab[_i].setTop(mostCurrent._answers[_i].getTop());
mostCurrent._ab[_i].setLeft((int) (mostCurrent._p.getWidth()-mostCurrent._answers[_i].getWidth()-mostCurrent._ab[_i].getWidth()-2*_scalegap));
 }
};
 };
// Key 1: pictures in a 2 by 2 grid at the right, slots 1 and 2 in the left column and 3 and 4 in
// the right, each button on its picture's top-left corner, question box to the left of the grid.
if (_panelparameter.equals(BA.NumberToString(1))) { 
mostCurrent._questionbox.setTop((int) (_scalegap));
{
final int step52 = 1;
final int limit52 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit52 ;_i = _i + step52 ) {
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lp[_i].setWidth((int) (_spwidth*_sf));
mostCurrent._lp[_i].setHeight((int) (_spheight*_sf));
 }
};
{
final int step56 = 1;
final int limit56 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit56 ;_i = _i + step56 ) {
mostCurrent._lp[_i].setTop((int) (_scalegap*(_i+1)+mostCurrent._lp[_i].getHeight()*_i));
mostCurrent._lp[_i].setLeft((int) (mostCurrent._p.getWidth()-_scalegap*2-mostCurrent._lp[_i].getWidth()*2));
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
{
final int step62 = 1;
final int limit62 = (int) (3);
_i = (int) (2) ;
for (;_i <= limit62 ;_i = _i + step62 ) {
mostCurrent._lp[_i].setTop((int) (_scalegap*(_i-1)+(_i-2)*mostCurrent._lp[_i].getHeight()));
mostCurrent._lp[_i].setLeft((int) (mostCurrent._p.getWidth()-_scalegap-mostCurrent._lp[_i].getWidth()));
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
{
final int step65 = 1;
final int limit65 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit65 ;_i = _i + step65 ) {
mostCurrent._ab[_i].setLeft(mostCurrent._lp[_i].getLeft());
mostCurrent._ab[_i].setTop(mostCurrent._lp[_i].getTop());
 }
};
mostCurrent._questionbox.setLeft((int) (mostCurrent._lp[(int) (0)].getLeft()-_scalegap-mostCurrent._questionbox.getWidth()));
 };
// Keys 2, 8, 10, 13 and 14: picture at the top left (vertically centred for 8), question box to
// its right, buttons and answer labels stacked under the question box.
if (_panelparameter.equals(BA.NumberToString(2)) || _panelparameter.equals(BA.NumberToString(8)) || _panelparameter.equals(BA.NumberToString(10)) || _panelparameter.equals(BA.NumberToString(13)) || _panelparameter.equals(BA.NumberToString(14))) { 
mostCurrent._bigimage.setHeight((int) (_bpheight*_sf));
mostCurrent._bigimage.setWidth((int) (_bpwidth*_sf));
mostCurrent._bigimage.setLeft((int) (_scalegap));
mostCurrent._bigimage.setTop((int) (_scalegap));
if (_panelparameter.equals(BA.NumberToString(8))) { 
mostCurrent._bigimage.setTop((int) ((mostCurrent._p.getHeight()-mostCurrent._bigimage.getHeight())/(double)2));
 };
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._questionbox.setTop((int) (_scalegap));
mostCurrent._questionbox.setLeft((int) (mostCurrent._bigimage.getWidth()+2*_scalegap));
{
final int step77 = 1;
final int limit77 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit77 ;_i = _i + step77 ) {
mostCurrent._answers[_i].setTop((int) (_scalegap*(_i+2)+mostCurrent._questionbox.getHeight()+mostCurrent._answers[_i].getHeight()*_i));
mostCurrent._ab[_i].setTop(mostCurrent._answers[_i].getTop());
mostCurrent._ab[_i].setLeft(mostCurrent._questionbox.getLeft());
mostCurrent._answers[_i].setLeft((int) (mostCurrent._ab[_i].getLeft()+mostCurrent._ab[_i].getWidth()+_scalegap));
 }
};
 };
// Keys 3 and 11: picture at the top right, lettered buttons to its left at design heights
// labellabelfirstposition plus labellabeldelta per step, raised by 3/8 of a button height; answer
// labels are hidden and the question box goes further left.
if (_panelparameter.equals(BA.NumberToString(3)) || _panelparameter.equals(BA.NumberToString(11))) { 
mostCurrent._bigimage.setHeight((int) (_bpheight*_sf));
mostCurrent._bigimage.setWidth((int) (_bpwidth*_sf));
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bigimage.setTop((int) (_scalegap));
mostCurrent._bigimage.setLeft((int) (mostCurrent._p.getWidth()-_scalegap-mostCurrent._bigimage.getWidth()));
{
final int step86 = 1;
final int limit86 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit86 ;_i = _i + step86 ) {
mostCurrent._ab[_i].setWidth((int) (_bwidth*_sf));
mostCurrent._ab[_i].setHeight((int) (_bheight*_sf));
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
// Example with first position 40, delta 50, button height 16 and _sf 2: button B (i=1) sits at the
// gap plus (40 + 50 - 6) * 2 = 168 px.
mostCurrent._ab[_i].setTop((int) (_scalegap+(_labellabelfirstposition+_labellabeldelta*_i-_bheight*3/(double)8)*_sf));
mostCurrent._ab[_i].setLeft((int) (mostCurrent._p.getWidth()-_scalegap-mostCurrent._ab[_i].getWidth()-mostCurrent._bigimage.getWidth()));
mostCurrent._tags[_i].setWidth(mostCurrent._ab[_i].getWidth());
mostCurrent._tags[_i].setHeight(mostCurrent._ab[_i].getHeight());
mostCurrent._tags[_i].setLeft(mostCurrent._ab[_i].getLeft());
mostCurrent._tags[_i].setTop(mostCurrent._ab[_i].getTop());
 }
};
mostCurrent._questionbox.setLeft((int) (mostCurrent._ab[(int) (0)].getLeft()-2*_scalegap-mostCurrent._questionbox.getWidth()));
mostCurrent._questionbox.setTop((int) (_scalegap));
 };
// Keys 9 and 29: buttons stacked under the question box with each slot's picture just right of its
// button; for 29 the question box is raised from the bottom by four picture heights, five gaps and
// its own height.
if (_panelparameter.equals(BA.NumberToString(9)) || _panelparameter.equals(BA.NumberToString(29))) { 
{
final int step94 = 1;
final int limit94 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit94 ;_i = _i + step94 ) {
mostCurrent._lp[_i].setWidth((int) (_spwidth*_sf));
mostCurrent._lp[_i].setHeight((int) (_spheight*_sf));
 }
};
mostCurrent._questionbox.setTop((int) (_scalegap));
if (_panelparameter.equals(BA.NumberToString(29))) { 
mostCurrent._questionbox.setTop((int) (mostCurrent._p.getHeight()-5*_scalegap-mostCurrent._lp[(int) (0)].getHeight()*4-mostCurrent._questionbox.getHeight()));
 };
mostCurrent._questionbox.setLeft((int) (mostCurrent._p.getWidth()-_scalegap-mostCurrent._questionbox.getWidth()));
{
final int step100 = 1;
final int limit100 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit100 ;_i = _i + step100 ) {
mostCurrent._ab[_i].setTop((int) (mostCurrent._questionbox.getTop()+mostCurrent._questionbox.getHeight()+(_i+1)*_scalegap+mostCurrent._ab[_i].getHeight()*_i));
mostCurrent._ab[_i].setLeft(mostCurrent._questionbox.getLeft());
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lp[_i].setTop(mostCurrent._ab[_i].getTop());
mostCurrent._lp[_i].setLeft((int) (mostCurrent._ab[_i].getLeft()+mostCurrent._ab[_i].getWidth()));
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tags[_i].setWidth(mostCurrent._ab[_i].getWidth());
mostCurrent._tags[_i].setHeight(mostCurrent._ab[_i].getHeight());
mostCurrent._tags[_i].setLeft(mostCurrent._ab[_i].getLeft());
mostCurrent._tags[_i].setTop(mostCurrent._ab[_i].getTop());
 }
};
 };
// Key 12: picture centred at the bottom, question box at the top left, buttons in two rows of two
// under it (A and B first, C and D one answer-label height lower), each answer label right of its
// button.
if (_panelparameter.equals(BA.NumberToString(12))) { 
mostCurrent._bigimage.setHeight((int) (_bpheight*_sf));
mostCurrent._bigimage.setWidth((int) (_bpwidth*_sf));
mostCurrent._bigimage.setLeft((int) ((mostCurrent._p.getWidth()-mostCurrent._bigimage.getWidth())/(double)2));
mostCurrent._bigimage.setTop((int) (mostCurrent._p.getHeight()-mostCurrent._bigimage.getHeight()-_scalegap));
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._questionbox.setTop((int) (_scalegap));
mostCurrent._questionbox.setLeft((int) (_scalegap));
{
final int step106 = 1;
final int limit106 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit106 ;_i = _i + step106 ) {
mostCurrent._ab[_i].setTop((int) (mostCurrent._questionbox.getTop()+mostCurrent._questionbox.getHeight()+_scalegap));
 }
};
mostCurrent._ab[(int) (0)].setLeft((int) (_scalegap));
// The second column starts just right of the middle: (panel width + gap) / 2.
mostCurrent._ab[(int) (1)].setLeft((int) ((mostCurrent._p.getWidth()+_scalegap)/(double)2));
{
final int step108 = 1;
final int limit108 = (int) (3);
_i = (int) (2) ;
for (;_i <= limit108 ;_i = _i + step108 ) {
mostCurrent._ab[_i].setTop((int) (mostCurrent._questionbox.getTop()+mostCurrent._questionbox.getHeight()+2*_scalegap+mostCurrent._answers[(int) (0)].getHeight()));
mostCurrent._ab[_i].setLeft(mostCurrent._ab[(int) (_i-2)].getLeft());
 }
};
{
final int step111 = 1;
final int limit111 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit111 ;_i = _i + step111 ) {
mostCurrent._answers[_i].setTop(mostCurrent._ab[_i].getTop());
mostCurrent._answers[_i].setLeft((int) (mostCurrent._ab[_i].getLeft()+mostCurrent._ab[_i].getWidth()+_scalegap));
 }
};
 };
// Key 15: the four buttons in a row along the top right with each picture directly under its
// button; question box at the top left. Example with gap 13 and button width 40: button i=0 starts
// at panel width - 212, i=3 at panel width - 53.
if (_panelparameter.equals(BA.NumberToString(15))) { 
mostCurrent._questionbox.setLeft((int) (_scalegap));
mostCurrent._questionbox.setTop((int) (_scalegap));
{
final int step118 = 1;
final int limit118 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit118 ;_i = _i + step118 ) {
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lp[_i].setWidth((int) (_spwidth*_sf));
mostCurrent._lp[_i].setHeight((int) (_spheight*_sf));
mostCurrent._ab[_i].setTop((int) (_scalegap));
mostCurrent._ab[_i].setLeft((int) (mostCurrent._p.getWidth()-_scalegap*(4-_i)-(4-_i)*mostCurrent._ab[_i].getWidth()));
mostCurrent._lp[_i].setTop((int) (mostCurrent._ab[_i].getTop()+mostCurrent._ab[_i].getHeight()));
mostCurrent._lp[_i].setLeft(mostCurrent._ab[_i].getLeft());
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
 };
// Key 20, type 0 in portrait: buttons at the left edge with answer labels beside them, question
// box above, the whole block ending at the panel's bottom.
if (_panelparameter.equals(BA.NumberToString(20))) { 
mostCurrent._questionbox.setTop((int) (mostCurrent._p.getHeight()-mostCurrent._answers[(int) (0)].getHeight()*4-mostCurrent._questionbox.getHeight()-5*_scalegap));
mostCurrent._questionbox.setLeft((int) (_scalegap));
{
final int step128 = 1;
final int limit128 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit128 ;_i = _i + step128 ) {
mostCurrent._answers[_i].setTop((int) (mostCurrent._questionbox.getTop()+mostCurrent._questionbox.getHeight()+mostCurrent._answers[_i].getHeight()*_i+_scalegap*(_i+1)));
mostCurrent._answers[_i].setLeft((int) (mostCurrent._ab[_i].getWidth()+2*_scalegap));
mostCurrent._ab[_i].setTop(mostCurrent._answers[_i].getTop());
mostCurrent._ab[_i].setLeft((int) (_scalegap));
 }
};
 };
// Key 21, type 1 in portrait: 2 by 2 picture grid at the bottom left, slot 1 above slot 2 in the
// left column, slots 3 and 4 beside them; the question box sits just above the grid.
if (_panelparameter.equals(BA.NumberToString(21))) { 
{
final int step134 = 1;
final int limit134 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit134 ;_i = _i + step134 ) {
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lp[_i].setWidth((int) (_spwidth*_sf));
mostCurrent._lp[_i].setHeight((int) (_spheight*_sf));
 }
};
{
final int step137 = 1;
final int limit137 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit137 ;_i = _i + step137 ) {
mostCurrent._lp[(int) (1-_i)].setTop((int) (mostCurrent._p.getHeight()-((_i+1)*mostCurrent._lp[_i].getHeight()+(_i+1)*_scalegap)));
mostCurrent._lp[(int) (1-_i)].setLeft((int) (_scalegap));
 }
};
{
final int step141 = 1;
final int limit141 = (int) (3);
_i = (int) (2) ;
for (;_i <= limit141 ;_i = _i + step141 ) {
mostCurrent._lp[_i].setTop(mostCurrent._lp[(int) (_i-2)].getTop());
mostCurrent._lp[_i].setLeft((int) (2*_scalegap+mostCurrent._lp[_i].getWidth()));
 }
};
{
final int step146 = 1;
final int limit146 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit146 ;_i = _i + step146 ) {
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ab[_i].setTop(mostCurrent._lp[_i].getTop());
mostCurrent._ab[_i].setLeft(mostCurrent._lp[_i].getLeft());
 }
};
mostCurrent._questionbox.setLeft((int) (_scalegap));
mostCurrent._questionbox.setTop((int) (mostCurrent._p.getHeight()-(mostCurrent._lp[(int) (0)].getHeight()*2+3*_scalegap+mostCurrent._questionbox.getHeight())));
 };
// Keys 22, 28, 30, 32, 33 and 34: picture centred at the top (for 32 raised so picture, question
// box, four answers and six gaps end at the bottom), question box and stacked answers under it;
// 22, 28, 30 and 33 may also get the magnifier under the top bar.
if (_panelparameter.equals(BA.NumberToString(22)) || _panelparameter.equals(BA.NumberToString(28)) || _panelparameter.equals(BA.NumberToString(30)) || _panelparameter.equals(BA.NumberToString(32)) || _panelparameter.equals(BA.NumberToString(33)) || _panelparameter.equals(BA.NumberToString(34))) { 
mostCurrent._bigimage.setHeight((int) (_bpheight*_sf));
mostCurrent._bigimage.setWidth((int) (_bpwidth*_sf));
mostCurrent._bigimage.setLeft((int) ((mostCurrent._p.getWidth()-mostCurrent._bigimage.getWidth())/(double)2));
mostCurrent._bigimage.setTop((int) (_scalegap));
if (_panelparameter.equals(BA.NumberToString(32))) { 
mostCurrent._bigimage.setTop((int) (mostCurrent._p.getHeight()-(mostCurrent._bigimage.getHeight()+mostCurrent._answers[(int) (0)].getHeight()*4+mostCurrent._questionbox.getHeight()+6*_scalegap)));
 };
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._questionbox.setTop((int) (mostCurrent._bigimage.getTop()+mostCurrent._bigimage.getHeight()+_scalegap));
mostCurrent._questionbox.setLeft((int) (_scalegap));
{
final int step161 = 1;
final int limit161 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit161 ;_i = _i + step161 ) {
mostCurrent._answers[_i].setTop((int) (_scalegap*(_i+2)+mostCurrent._questionbox.getHeight()+mostCurrent._answers[_i].getHeight()*_i+mostCurrent._bigimage.getTop()+mostCurrent._bigimage.getHeight()));
mostCurrent._ab[_i].setTop(mostCurrent._answers[_i].getTop());
mostCurrent._ab[_i].setLeft(mostCurrent._questionbox.getLeft());
mostCurrent._answers[_i].setLeft((int) (mostCurrent._ab[_i].getLeft()+mostCurrent._ab[_i].getWidth()+_scalegap));
 }
};
if (_panelparameter.equals(BA.NumberToString(30)) || _panelparameter.equals(BA.NumberToString(22)) || _panelparameter.equals(BA.NumberToString(28)) || _panelparameter.equals(BA.NumberToString(33))) { 
_createandshowcontrolpanel2undercontrolpanel();
 };
 };
// Keys 23 and 31: like 3 and 11, but the picture sits at the bottom right, button heights are
// measured from the picture's top, and the question box sits just above the picture.
if (_panelparameter.equals(BA.NumberToString(23)) || _panelparameter.equals(BA.NumberToString(31))) { 
mostCurrent._bigimage.setHeight((int) (_bpheight*_sf));
mostCurrent._bigimage.setWidth((int) (_bpwidth*_sf));
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bigimage.setTop((int) (mostCurrent._p.getHeight()-_scalegap-mostCurrent._bigimage.getHeight()));
mostCurrent._bigimage.setLeft((int) (mostCurrent._p.getWidth()-_scalegap-mostCurrent._bigimage.getWidth()));
{
final int step171 = 1;
final int limit171 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit171 ;_i = _i + step171 ) {
mostCurrent._ab[_i].setWidth((int) (_bwidth*_sf));
mostCurrent._ab[_i].setHeight((int) (_bheight*_sf));
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab[_i].setTop((int) (mostCurrent._bigimage.getTop()+(_labellabelfirstposition+_labellabeldelta*_i-_bheight*3/(double)8)*_sf));
mostCurrent._ab[_i].setLeft((int) (mostCurrent._p.getWidth()-_scalegap-mostCurrent._ab[_i].getWidth()-mostCurrent._bigimage.getWidth()));
mostCurrent._tags[_i].setWidth(mostCurrent._ab[_i].getWidth());
mostCurrent._tags[_i].setHeight(mostCurrent._ab[_i].getHeight());
mostCurrent._tags[_i].setLeft(mostCurrent._ab[_i].getLeft());
mostCurrent._tags[_i].setTop(mostCurrent._ab[_i].getTop());
 }
};
mostCurrent._questionbox.setTop((int) (mostCurrent._bigimage.getTop()-_scalegap-mostCurrent._questionbox.getHeight()));
mostCurrent._questionbox.setLeft((int) (_scalegap));
 };
if (_panelparameter.equals(BA.NumberToString(28))) { 
 };
if (_panelparameter.equals(BA.NumberToString(29))) { 
 };
if (_panelparameter.equals(BA.NumberToString(30))) { 
 };
if (_panelparameter.equals(BA.NumberToString(33))) { 
 };
if (_panelparameter.equals(BA.NumberToString(34))) { 
 };
// Key 35, type 15 in portrait: 2 by 2 picture grid at the right with each button directly above
// its picture, question box at the top left.
if (_panelparameter.equals(BA.NumberToString(35))) { 
mostCurrent._questionbox.setTop((int) (_scalegap));
mostCurrent._questionbox.setLeft((int) (_scalegap));
{
final int step191 = 1;
final int limit191 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit191 ;_i = _i + step191 ) {
mostCurrent._answers[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lp[_i].setWidth((int) (_spwidth*_sf));
mostCurrent._lp[_i].setHeight((int) (_spheight*_sf));
 }
};
{
final int step196 = 1;
final int limit196 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit196 ;_i = _i + step196 ) {
mostCurrent._lp[_i].setTop((int) ((_scalegap+mostCurrent._ab[_i].getHeight())*(_i+1)+mostCurrent._lp[_i].getHeight()*_i));
mostCurrent._lp[_i].setLeft((int) (mostCurrent._p.getWidth()-_scalegap*2-mostCurrent._lp[_i].getWidth()*2));
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
{
final int step202 = 1;
final int limit202 = (int) (3);
_i = (int) (2) ;
for (;_i <= limit202 ;_i = _i + step202 ) {
mostCurrent._lp[_i].setTop((int) ((_scalegap+mostCurrent._ab[_i].getHeight())*(_i-1)+(_i-2)*mostCurrent._lp[_i].getHeight()));
mostCurrent._lp[_i].setLeft((int) (mostCurrent._p.getWidth()-_scalegap-mostCurrent._lp[_i].getWidth()));
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
};
{
final int step210 = 1;
final int limit210 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit210 ;_i = _i + step210 ) {
mostCurrent._ab[_i].setLeft(mostCurrent._lp[_i].getLeft());
mostCurrent._ab[_i].setTop((int) (mostCurrent._lp[_i].getTop()-mostCurrent._ab[_i].getHeight()));
 }
};
 };
if (_panelparameter.equals(BA.NumberToString(2)) || _panelparameter.equals(BA.NumberToString(8)) || _panelparameter.equals(BA.NumberToString(10)) || _panelparameter.equals(BA.NumberToString(13)) || _panelparameter.equals(BA.NumberToString(14))) { 
mostCurrent._bigimage.setHeight((int) (_bpheight*_sf));
mostCurrent._bigimage.setWidth((int) (_bpwidth*_sf));
mostCurrent._bigimage.setLeft((int) (_scalegap));
mostCurrent._bigimage.setTop((int) (_scalegap));
if (_panelparameter.equals(BA.NumberToString(8))) { 
mostCurrent._bigimage.setTop((int) ((mostCurrent._p.getHeight()-mostCurrent._bigimage.getHeight())/(double)2));
 };
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._questionbox.setTop((int) (_scalegap));
mostCurrent._questionbox.setLeft((int) (mostCurrent._bigimage.getWidth()+2*_scalegap));
{
final int step232 = 1;
final int limit232 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit232 ;_i = _i + step232 ) {
mostCurrent._answers[_i].setTop((int) (_scalegap*(_i+2)+mostCurrent._questionbox.getHeight()+mostCurrent._answers[_i].getHeight()*_i));
mostCurrent._ab[_i].setTop(mostCurrent._answers[_i].getTop());
mostCurrent._ab[_i].setLeft(mostCurrent._questionbox.getLeft());
mostCurrent._answers[_i].setLeft((int) (mostCurrent._ab[_i].getLeft()+mostCurrent._ab[_i].getWidth()+_scalegap));
 }
};
 };
{
final int step243 = 1;
final int limit243 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit243 ;_i = _i + step243 ) {
mostCurrent._tags[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tags[_i].setWidth(mostCurrent._ab[_i].getWidth());
mostCurrent._tags[_i].setHeight(mostCurrent._ab[_i].getHeight());
mostCurrent._tags[_i].setLeft(mostCurrent._ab[_i].getLeft());
mostCurrent._tags[_i].setTop(mostCurrent._ab[_i].getTop());
mostCurrent._tags[_i].SendToBack();
mostCurrent._ab[_i].BringToFront();
mostCurrent._outer[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
if (_panelparameter.equals(BA.NumberToString(1)) || _panelparameter.equals(BA.NumberToString(21)) || _panelparameter.equals(BA.NumberToString(9)) || _panelparameter.equals(BA.NumberToString(29)) || _panelparameter.equals(BA.NumberToString(15)) || _panelparameter.equals(BA.NumberToString(35))) { 
// black frames drawn behind the answer pictures
{
final int step247 = 1;
final int limit247 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit247 ;_i = _i + step247 ) {
mostCurrent._outer[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
// Frames are 2 px larger than the picture on each side; for 15 and 35 they also reach up over the
// button above, for 9 and 29 left over the button beside.
mostCurrent._outer[_i].setWidth((int) (mostCurrent._lp[_i].getWidth()+4));
mostCurrent._outer[_i].setHeight((int) (mostCurrent._lp[_i].getHeight()+4));
if (_panelparameter.equals(BA.NumberToString(15)) || _panelparameter.equals(BA.NumberToString(35))) { 
mostCurrent._outer[_i].setHeight((int) (mostCurrent._outer[_i].getHeight()+mostCurrent._ab[_i].getHeight()));
 };
mostCurrent._outer[_i].setLeft((int) (mostCurrent._lp[_i].getLeft()-2));
if (_panelparameter.equals(BA.NumberToString(9)) || _panelparameter.equals(BA.NumberToString(29))) { 
mostCurrent._outer[_i].setWidth((int) (mostCurrent._outer[_i].getWidth()+mostCurrent._ab[_i].getWidth()));
mostCurrent._outer[_i].setLeft((int) (mostCurrent._outer[_i].getLeft()-mostCurrent._ab[_i].getWidth()));
 };
mostCurrent._outer[_i].setTop((int) (mostCurrent._lp[_i].getTop()-2));
if (_panelparameter.equals(BA.NumberToString(15)) || _panelparameter.equals(BA.NumberToString(35))) { 
mostCurrent._outer[_i].setTop((int) (mostCurrent._lp[_i].getTop()-mostCurrent._ab[_i].getHeight()-2));
 };
mostCurrent._outer[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lp[_i].SendToBack();
mostCurrent._outer[_i].SendToBack();
 }
};
 };
{
final int step293 = 1;
final int limit293 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit293 ;_i = _i + step293 ) {
// Answer labels start at the layout's design font size; _checkoutfontsizes later shrinks them to
// fit.
mostCurrent._answers[_i].setTextSize(_textboxtextsize(_afontsize));
 }
};
// Keys 12 and 14 also show the side magnifier square if there is room.
if (_panelparameter.equals(BA.NumberToString(14)) || _panelparameter.equals(BA.NumberToString(12))) { 
_createandshowsidecontrolpanel();
 };
{
final int step305 = 1;
final int limit305 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit305 ;_i = _i + step305 ) {
mostCurrent._tags[_i].setTextSize(_textboxtextsize((int) (11)));
// Stem text aligns left where the button is above the picture (15, 35) and right elsewhere.
if (_panelparameter.equals(BA.NumberToString(15)) || _panelparameter.equals(BA.NumberToString(35))) { 
mostCurrent._tags[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 }else {
mostCurrent._tags[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 };
 }
};
return "";
}
public static String  _data() throws Exception{
return "";
}
/**
 * Writes the status line from the panel counters, with separate wording for single-question
 * panels, then fits it to its label. Example: 3 questions, 2 asked, 1 right gives '3 questions on
 * panel. 1/2 so far. '; with 2 right the line adds 'Choose the answer.'. After the last question
 * it reports the count right, or the well-done text when all were right.
 */
public static String  _displayscore() throws Exception{
mostCurrent._information.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("display score");
if (_questionsonpanel>1) { 
if (_questionasked==0) { 
mostCurrent._information.setText(BA.ObjectToCharSequence(BA.NumberToString(_questionsonpanel)+" questions on this panel. Click the answer."));
 };
if (_questionasked>0 && _questionasked<_questionsonpanel && _questionsrightonthispanel<_questionasked) { 
mostCurrent._information.setText(BA.ObjectToCharSequence(BA.NumberToString(_questionsonpanel)+" questions on panel. "+BA.NumberToString(_questionsrightonthispanel)+"/"+BA.NumberToString(_questionasked)+" so far. "));
 };
if (_questionasked>0 && _questionasked<_questionsonpanel && _questionsrightonthispanel==_questionasked) { 
mostCurrent._information.setText(BA.ObjectToCharSequence(BA.NumberToString(_questionsonpanel)+" questions on panel. "+BA.NumberToString(_questionsrightonthispanel)+"/"+BA.NumberToString(_questionasked)+" so far. Choose the answer."));
 };
if (_questionasked==_questionsonpanel) { 
if (_questionsrightonthispanel!=_questionsonpanel) { 
mostCurrent._information.setText(BA.ObjectToCharSequence(BA.NumberToString(_questionsrightonthispanel)+" correct out of "+BA.NumberToString(_questionsonpanel)+". 'Repeat' or 'next'."));
 };
 };
if (_questionasked==_questionsonpanel && _questionsrightonthispanel==_questionsonpanel) { 
mostCurrent._information.setText(BA.ObjectToCharSequence("Panel correct - well done"));
 };
 }else {
if (_questionasked==0) { 
mostCurrent._information.setText(BA.ObjectToCharSequence("Choose an answer"));
 };
if (_questionasked==1 && _questionsrightonthispanel==0) { 
mostCurrent._information.setText(BA.ObjectToCharSequence("Wrong. Click 'repeat' or 'next'."));
 };
if (_questionasked==1 && _questionsrightonthispanel==1) { 
mostCurrent._information.setText(BA.ObjectToCharSequence("Correct - well done."));
 };
 };
// Starts at the design size for 9 and shrinks in 0.1 steps only if the text overflows.
mostCurrent._information.setTextSize(_textboxtextsize((int) (9)));
_checkoutboxtextsize(mostCurrent._information);
return "";
}
/**
 * Hides views a previous panel may have shown (pictures, frames, big picture, magnifier, magnified
 * copy, second control panel and _modesty) and stops the magnifier flashing; the next layout
 * re-shows what its type needs.
 */
public static String  _dosometidying() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = 3;
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._lp[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._outer[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._magnifiedpicture.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._magnify.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tim4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._magnifiedpicture.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._controlpanel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modesty.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets the stop flag and moves to the next unfinished panel after the current one.
 */
public static String  _dothepanelsyes() throws Exception{
_wanttostop = anywheresoftware.b4a.keywords.Common.False;
_checktoseewhichpanelisnextyes(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the pause after a right answer: _midflash blocks presses and tim2 asks the next question
 * after 1 s; the background turns green unless ghost mode keeps it orange.
 */
public static String  _flash() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("flash");
_midflash = anywheresoftware.b4a.keywords.Common.True;
_tim2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_ghostmode==anywheresoftware.b4a.keywords.Common.False) { 
_green();};
return "";
}
/**
 * Loads the design-unit values for layout key s. Example: key 22 reads entries 440 to 459, with
 * entry 20*s+15 not read. The list must hold at least 20*s+20 entries for Get to succeed.
 */
public static String  _getmetrics(int _s) throws Exception{
// each layout type has 20 consecutive entries in metric.dat
_bwidth = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+0))));
_bheight = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+1))));
_hlfontsize = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+2))));
_awidth = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+3))));
_aheight = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+4))));
_afontsize = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+5))));
_bpwidth = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+6))));
_bpheight = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+7))));
_pspercent = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+8))));
_qbwidth = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+9))));
_qbheight = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+10))));
_qbfontsize = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+11))));
_boxposition = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+12))));
_spwidth = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+13))));
_spheight = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+14))));
_labellabelfirstposition = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+16))));
_labellabeldelta = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+17))));
_vqbwidth = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+18))));
_vqbheight = (int) (BA.ObjectToNumber(mostCurrent._metrics.Get((int) (20*_s+19))));
return "";
}
/**
 * Per-instance setup raised through initializeGlobals before activity_create: loads the three
 * asset typefaces, creates fresh wrappers for every view, resets layout and panel counters and
 * builds the colours. _ab is rebuilt around _b0 to _b3, so initialising an array entry later
 * initialises the very wrapper held in the named field.
 */
public static String  _globals() throws Exception{
mostCurrent._robotomedium = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._robotobold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._notoserifregular = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._robotomedium.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("roboto-medium.ttf")));
mostCurrent._robotobold.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("roboto-bold.ttf")));
mostCurrent._notoserifregular.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("notoserif-regular.ttf")));
mostCurrent._helpscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_h = 0;
_w = 0;
_ph = 0;
_pw = 0;
_sf = 0f;
_gap = 0;
_scalegap = _gap;
_flashthepluscounter = (int) (0);
_spinningdeviceinhibitpanelincrease = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._returntopanelsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._helppanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._helpbordering = new anywheresoftware.b4a.objects.LabelWrapper();
// Help arrays, used from index 1 by _help_click.
_diffgroup = new int[(int) (401)];
_diff = new String[(int) (400)];
Arrays.fill(_diff,"");
_labellabelfirstposition = 0;
_labellabeldelta = 0;
_vqbheight = 0;
_vqbwidth = 0;
mostCurrent._controlpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bottomcontrolpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._magnify = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._magnifiedpicture = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bigimagetolabel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._modesty = new anywheresoftware.b4a.objects.PanelWrapper();
_controlpanelfraction = 0f;
_controlpanelfraction = (float) (0.13);
_topcontrolpanelfraction = 0f;
_topcontrolpanelfraction = (float) (0.08);
_bottomcontrolpanelfraction = 0f;
_bottomcontrolpanelfraction = (float) (0.08);
_nextquestiontoask = (int) (0);
mostCurrent._helpbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nextpanelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._restartpanelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._menubutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._information = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._b0 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._help = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._redo = new anywheresoftware.b4a.objects.ButtonWrapper();
_ghostmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ab = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (0)];
{
int d0 = mostCurrent._ab.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._ab[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._ab = new anywheresoftware.b4a.objects.ButtonWrapper[]{mostCurrent._b0,mostCurrent._b1,mostCurrent._b2,mostCurrent._b3};
mostCurrent._moduletitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._instructions = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._t3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._o0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._o1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._o2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._o3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tags = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._tags.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._tags[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._outer = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._outer.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._outer[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._p0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._p1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._p2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._p3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lp = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (0)];
{
int d0 = mostCurrent._lp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lp[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._a0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._a1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._a2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._a3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._answers = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._answers.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._answers[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._questionbox = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bigimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_gap = 0;
// Gap between views in design units; _sortoutscreenandpanelfittingsizes sets the same value and
// scales it.
_gap = (int) (7);
mostCurrent._metrics = new anywheresoftware.b4a.objects.collections.List();
_questionasked = 0;
_questionsonpanel = 0;
_questionsrightonthispanel = 0;
_midflash = anywheresoftware.b4a.keywords.Common.False;
_fail = anywheresoftware.b4a.keywords.Common.False;
_done = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._controlpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_succeed = anywheresoftware.b4a.keywords.Common.False;
_done = anywheresoftware.b4a.keywords.Common.False;
_fail = anywheresoftware.b4a.keywords.Common.False;
_succeed = anywheresoftware.b4a.keywords.Common.False;
_bwidth = 0;
_bheight = 0;
_hlfontsize = 0;
_awidth = 0;
_aheight = 0;
_afontsize = 0;
_bpwidth = 0;
_bpheight = 0;
_pspercent = 0;
_qbwidth = 0;
_qbheight = 0;
_qbfontsize = 0;
_boxposition = 0;
_spwidth = 0;
_spheight = 0;
_answerno = new int[(int) (5)];
_dataalreadynumbered = anywheresoftware.b4a.keywords.Common.False;
_wanttostop = anywheresoftware.b4a.keywords.Common.False;
_middleyellow = 0;
_deepred = 0;
_lightyellow = 0;
_garishpurple = 0;
_middleyellow = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (221),(int) (5));
_deepred = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (11),(int) (44));
_lightyellow = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (102));
_garishpurple = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (161),(int) (0),(int) (167));
return "";
}
/**
 * Back button on the help overlay. If repeat is showing, after a wrong answer or part way through
 * a panel, the panel restarts, so opening help mid-panel begins it again.
 */
public static String  _gobacktopanels_click() throws Exception{
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._restartpanelbutton.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_restartpanel_click();};
return "";
}
/**
 * Colours the activity and question panel green for a right answer.
 */
public static String  _green() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("green");
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (12),(int) (255),(int) (192)));
mostCurrent._p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (12),(int) (255),(int) (192)));
return "";
}
/**
 * Reads the current panel's help file, named by main._helptextfilename for the panel number, as
 * Windows-1252 text. After the skipped header lines come a count line, one more skipped line and
 * then count pairs of lines: a group number and a text, each with surrounding quotes removed.
 * Texts whose group equals _groupno are joined; a text starting with a backslash is appended to
 * the line before after a space. Example: text \Cells after text Plant gives Plant Cells.
 */
public static String  _help_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is1 = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _read1 = null;
String _s = "";
String _temp = "";
int _count = 0;
int _i = 0;
_is1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_is1 = anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._helptextfilename[mostCurrent._runner._panelnumber]);
_read1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_read1.Initialize2((java.io.InputStream)(_is1.getObject()),"Windows-1252");
// the first two lines of the help file are skipped
{
final int step8 = 1;
final int limit8 = (int) (2);
_i = (int) (1) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_read1.ReadLine();
 }
};
// The count line must parse as a number or this throws.
_count = (int) (Double.parseDouble(_read1.ReadLine()));
_read1.ReadLine();
{
final int step14 = 1;
final int limit14 = _count;
_i = (int) (1) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_temp = _read1.ReadLine();
_diffgroup[_i] = (int) (Double.parseDouble(_quotestrip(_temp)));
_temp = _read1.ReadLine();
_diff[_i] = _quotestrip(_temp);
 }
};
_is1.Close();
_s = "";
{
final int step35 = 1;
final int limit35 = _count;
_i = (int) (1) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
if (_diffgroup[_i]==_groupno) { 
// a leading backslash continues the previous line
if ((_diff[_i]).startsWith("\\")) { 
_s = _s+" "+_diff[_i].substring((int) (1));
 }else {
// The first match also gets a line break in front, so the shown text starts with an empty line.
_s = _s+anywheresoftware.b4a.keywords.Common.CRLF+_diff[_i];
 };
 };
 }
};
// With no matching entries a fixed message is shown instead.
if ((_s).equals("")) { 
_s = "Sorry. There is no information for this panel.";};
mostCurrent._label1.setText(BA.ObjectToCharSequence(_s));
mostCurrent._label1.BringToFront();
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("robotoslab-regular.ttf"));
mostCurrent._label1.setTextSize(_textboxtextsize((int) (12)));
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._helppanel.BringToFront();
// Scrolls back to the top each time help opens.
mostCurrent._helpscroll.setScrollPosition((int) (0));
return "";
}
/**
 * True when the activity is wider than tall; a square activity counts as portrait.
 */
public static boolean  _horizontal() throws Exception{
if (true) return mostCurrent._activity.getHeight()<mostCurrent._activity.getWidth();
return false;
}
/**
 * Click sub for the text answer labels; the label's tag is the slot.
 */
public static String  _labpressed_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log("labPressed "+BA.ObjectToString(_b.getTag()));
_answerpressed((int) (BA.ObjectToNumber(_b.getTag())));
return "";
}
/**
 * Magnifier pressed down: enlarges the picture to fill the activity along one side keeping the big
 * picture's aspect ratio, and hides the panel, top bar and small picture. Example: a 400 by 300
 * picture on 1280 by 720 has ratio 0.75 > 0.5625, so it becomes 960 by 720 at the right edge, left
 * 320.
 */
public static String  _mag_down() throws Exception{
mostCurrent._magnify.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"magnify1.jpg").getObject()));
if ((double)(mostCurrent._bigimage.getHeight())/(double)mostCurrent._bigimage.getWidth()>(double)mostCurrent._activity.getHeight()/(double)mostCurrent._activity.getWidth()) { 
mostCurrent._magnifiedpicture.setHeight(mostCurrent._activity.getHeight());
mostCurrent._magnifiedpicture.setWidth((int) ((double)(mostCurrent._activity.getHeight()*mostCurrent._bigimage.getWidth())/(double)mostCurrent._bigimage.getHeight()));
mostCurrent._magnifiedpicture.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._magnifiedpicture.getWidth()));
 }else {
mostCurrent._magnifiedpicture.setWidth(mostCurrent._activity.getWidth());
mostCurrent._magnifiedpicture.setHeight((int) ((double)(mostCurrent._magnifiedpicture.getWidth()*mostCurrent._bigimage.getHeight())/(double)mostCurrent._bigimage.getWidth()));
 };
// Landscape starts it at the top; portrait just below the magnifier square.
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._magnifiedpicture.setTop((int) (0));
 }else {
mostCurrent._magnifiedpicture.setTop((int) (mostCurrent._controlpanel2.getTop()+mostCurrent._controlpanel2.getHeight()*1.1));
 };
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._controlpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._magnifiedpicture.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Releasing the magnifier restores the panel, bar and picture and stops tim4, ending the flashing
 * of the magnifier image.
 */
public static String  _mag_up() throws Exception{
_tim4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._magnifiedpicture.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._controlpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bigimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates every view once per activity: the hidden help overlay, the four button, stem, frame,
 * answer and picture sets inside _p, the question box and pictures, the control bars with their
 * buttons, and _modesty. Children of _p are added at size 0 and sized later by _createthelayout.
 * Views added later are drawn above earlier ones.
 */
public static String  _makebuttonslabelsandpictures() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
int _i = 0;
int _side = 0;
int _top = 0;
int _buttonwidth = 0;
int _buttonheight = 0;
int _smallheight = 0;
int _margin = 0;
anywheresoftware.b4a.keywords.Common.Log("MAKE BUTTONS AND LABELS AND PICTURES");
mostCurrent._helppanel.Initialize(mostCurrent.activityBA,"");
// The help overlay covers the whole activity and stays hidden until help is pressed.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._helppanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._helppanel.setColor(_lightyellow);
mostCurrent._returntopanelsbutton.Initialize(mostCurrent.activityBA,"GoBackToPanels");
mostCurrent._label1.Initialize(mostCurrent.activityBA,"");
mostCurrent._helpbordering.Initialize(mostCurrent.activityBA,"");
mostCurrent._helpscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// Landscape puts the back button right of the help text; portrait puts it at the left and writes
// its label one letter per line to fit the narrow column.
if (_horizontal()) { 
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._helpbordering.getObject()),(int) (mostCurrent._helppanel.getWidth()*0.03-7),(int) (3+mostCurrent._helppanel.getHeight()*0.05-3),(int) (mostCurrent._helppanel.getWidth()*0.85+3),(int) (mostCurrent._helppanel.getHeight()*0.9+3));
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._helpscroll.getObject()),(int) (mostCurrent._helppanel.getWidth()*0.03),(int) (mostCurrent._helppanel.getHeight()*0.05),(int) (mostCurrent._helppanel.getWidth()*0.85),(int) (mostCurrent._helppanel.getHeight()*0.9));
mostCurrent._helpscroll.getPanel().AddView((android.view.View)(mostCurrent._label1.getObject()),(int) (0),(int) (0),mostCurrent._helpscroll.getPanel().getWidth(),mostCurrent._helpscroll.getPanel().getHeight());
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._returntopanelsbutton.getObject()),(int) (mostCurrent._helppanel.getWidth()*0.9),mostCurrent._helpbordering.getTop(),(int) (mostCurrent._helppanel.getWidth()*0.08),mostCurrent._helpbordering.getHeight());
mostCurrent._returntopanelsbutton.setText(BA.ObjectToCharSequence("back"));
 }else {
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._helpbordering.getObject()),(int) (mostCurrent._helppanel.getWidth()*0.14-7),(int) (3+mostCurrent._helppanel.getHeight()*0.05-3),(int) (mostCurrent._helppanel.getWidth()*0.85+3),(int) (mostCurrent._helppanel.getHeight()*0.9+3));
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._helpscroll.getObject()),(int) (mostCurrent._helppanel.getWidth()*0.14),(int) (mostCurrent._helppanel.getHeight()*0.05),(int) (mostCurrent._helppanel.getWidth()*0.85),(int) (mostCurrent._helppanel.getHeight()*0.9));
mostCurrent._helpscroll.getPanel().AddView((android.view.View)(mostCurrent._label1.getObject()),(int) (0),(int) (0),mostCurrent._helpscroll.getPanel().getWidth(),mostCurrent._helpscroll.getPanel().getHeight());
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._returntopanelsbutton.getObject()),(int) (mostCurrent._helppanel.getWidth()*0.03),mostCurrent._helpbordering.getTop(),(int) (mostCurrent._helppanel.getWidth()*0.08),mostCurrent._helpbordering.getHeight());
mostCurrent._returntopanelsbutton.setText(BA.ObjectToCharSequence("b\na\nc\nk"));
 };
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._returntopanelsbutton.getObject()));
_setpadding(_cv,(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._helpbordering.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._returntopanelsbutton.setColor(_garishpurple);
mostCurrent._returntopanelsbutton.setTextColor(_middleyellow);
_buttonsmarten(mostCurrent._returntopanelsbutton);
// The arrays are rebuilt around the named wrappers so the loop below initialises the same objects
// the fields hold.
mostCurrent._ab = new anywheresoftware.b4a.objects.ButtonWrapper[]{mostCurrent._b0,mostCurrent._b1,mostCurrent._b2,mostCurrent._b3};
mostCurrent._tags = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._t0,mostCurrent._t1,mostCurrent._t2,mostCurrent._t3};
mostCurrent._outer = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._o0,mostCurrent._o1,mostCurrent._o2,mostCurrent._o3};
mostCurrent._answers = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._a0,mostCurrent._a1,mostCurrent._a2,mostCurrent._a3};
mostCurrent._lp = new anywheresoftware.b4a.objects.ImageViewWrapper[]{mostCurrent._p0,mostCurrent._p1,mostCurrent._p2,mostCurrent._p3};
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step99 = 1;
final int limit99 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit99 ;_i = _i + step99 ) {
mostCurrent._lp[_i].Initialize(mostCurrent.activityBA,"PicciePressed");
mostCurrent._p.AddView((android.view.View)(mostCurrent._lp[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._lp[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._ab[_i].Initialize(mostCurrent.activityBA,"ButtiePressed");
// Letters A to D come from the character code of A plus i.
mostCurrent._ab[_i].setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("A"))+_i))));
mostCurrent._ab[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ab[_i].setTypeface((android.graphics.Typeface)(mostCurrent._robotobold.getObject()));
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ab[_i].getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._ab[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._p.AddView((android.view.View)(mostCurrent._ab[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._tags[_i].Initialize(mostCurrent.activityBA,"Tagged");
mostCurrent._outer[_i].Initialize(mostCurrent.activityBA,"outer");
mostCurrent._tags[_i].setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("A"))+_i))));
mostCurrent._p.AddView((android.view.View)(mostCurrent._tags[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._p.AddView((android.view.View)(mostCurrent._outer[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._answers[_i].Initialize(mostCurrent.activityBA,"LabPressed");
mostCurrent._answers[_i].setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("A"))+_i))));
mostCurrent._p.AddView((android.view.View)(mostCurrent._answers[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
 }
};
mostCurrent._bigimage.Initialize(mostCurrent.activityBA,"");
mostCurrent._bigimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._magnifiedpicture.Initialize(mostCurrent.activityBA,"");
mostCurrent._magnifiedpicture.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._questionbox.Initialize(mostCurrent.activityBA,"Q");
mostCurrent._p.AddView((android.view.View)(mostCurrent._questionbox.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._questionbox.setTypeface((android.graphics.Typeface)(mostCurrent._robotomedium.getObject()));
mostCurrent._p.AddView((android.view.View)(mostCurrent._bigimage.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_white();
mostCurrent._controlpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._controlpanel2.Initialize(mostCurrent.activityBA,"");
mostCurrent._bottomcontrolpanel.Initialize(mostCurrent.activityBA,"");
// The top bar spans the width; the bottom bar sits in the last 8% of the height and is shown only
// in portrait.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._controlpanel.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (_controlpanelfraction*mostCurrent._activity.getHeight()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._controlpanel2.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bottomcontrolpanel.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*(1-_bottomcontrolpanelfraction)),mostCurrent._activity.getWidth(),(int) (_bottomcontrolpanelfraction*mostCurrent._activity.getHeight()));
mostCurrent._controlpanel.BringToFront();
mostCurrent._controlpanel.setColor(_lightyellow);
mostCurrent._bottomcontrolpanel.BringToFront();
mostCurrent._bottomcontrolpanel.setColor(_lightyellow);
mostCurrent._bottomcontrolpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._magnify.Initialize(mostCurrent.activityBA,"mag");
// Transparent, so the magnifier image set as _controlpanel2's background shows through.
mostCurrent._magnify.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._magnifiedpicture.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._magnifiedpicture.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._controlpanel2.AddView((android.view.View)(mostCurrent._magnify.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._controlpanel2.setColor(_lightyellow);
_i = 0;
_side = 0;
_top = 0;
_buttonwidth = 0;
_buttonheight = 0;
_smallheight = 0;
_margin = 0;
// The margin is 1/200 of the longer side, for example 6 px on a 1280 px side.
if (_horizontal()) { 
_margin = (int) (mostCurrent._activity.getWidth()/(double)200);}
else {
_margin = (int) (mostCurrent._activity.getHeight()/(double)200);};
mostCurrent._helpbutton.Initialize(mostCurrent.activityBA,"help");
_buttonsmarten(mostCurrent._helpbutton);
mostCurrent._nextpanelbutton.Initialize(mostCurrent.activityBA,"NextPanel");
_buttonsmarten(mostCurrent._nextpanelbutton);
mostCurrent._menubutton.Initialize(mostCurrent.activityBA,"Menu");
mostCurrent._restartpanelbutton.Initialize(mostCurrent.activityBA,"RestartPanel");
_buttonsmarten(mostCurrent._menubutton);
_buttonsmarten(mostCurrent._restartpanelbutton);
mostCurrent._information.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneltitlelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneltitlelabel.setTypeface((android.graphics.Typeface)(mostCurrent._robotobold.getObject()));
mostCurrent._paneltitlelabel.setTextSize(_textboxtextsize((int) (12)));
mostCurrent._modesty.Initialize(mostCurrent.activityBA,"");
if (_horizontal()) { 
// landscape: all controls in one top bar
mostCurrent._controlpanel.setHeight((int) (_controlpanelfraction*mostCurrent._activity.getHeight()));
// Example on 1280 by 720: side (640 - 24) / 5 = 123, button height 93.6 - 12 = 81, small height
// 25; help is three sides wide at x 905, next at 776, repeat at 647, back at 6, and title and
// status fill the space from back to the middle of the screen.
_side = (int) ((mostCurrent._activity.getWidth()/(double)2-_margin*4)/(double)5);
_top = _margin;
_buttonwidth = _side;
_buttonheight = (int) ((_controlpanelfraction*mostCurrent._activity.getHeight()-_margin*2));
_smallheight = (int) (((_controlpanelfraction*mostCurrent._activity.getHeight()-_margin*3))/(double)3);
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._helpbutton.getObject()),(int) (mostCurrent._activity.getWidth()-_margin-_buttonwidth*3),_margin,_buttonwidth*3,_buttonheight);
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._nextpanelbutton.getObject()),(int) (mostCurrent._activity.getWidth()-_margin*2-_buttonwidth*4),_margin,_buttonwidth,_buttonheight);
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._menubutton.getObject()),_margin,_top,_buttonwidth,_buttonheight);
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._restartpanelbutton.getObject()),(int) (mostCurrent._activity.getWidth()-_margin*3-_buttonwidth*5),_margin,_buttonwidth,_buttonheight);
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._information.getObject()),_margin*2+_buttonwidth,_margin*2+_smallheight*2,(int) (mostCurrent._activity.getWidth()/(double)2-_margin*3-_buttonwidth),_smallheight*1);
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._paneltitlelabel.getObject()),_margin*2+_buttonwidth,_margin,(int) (mostCurrent._activity.getWidth()/(double)2-_margin*3-_buttonwidth),(int) (1.5*_smallheight));
 }else {
// portrait: title bar at the top, action buttons at the bottom
mostCurrent._controlpanel.setHeight((int) (_topcontrolpanelfraction*mostCurrent._activity.getHeight()));
// Example on 720 by 1280 with margin 6: side (720 - 18) / 7 = 100; title and status sit right of
// back and span six sides.
_side = (int) ((mostCurrent._activity.getWidth()-_margin*3)/(double)7);
_top = _margin;
_buttonwidth = _side;
_buttonheight = (int) (mostCurrent._controlpanel.getHeight()-_margin*3);
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._paneltitlelabel.getObject()),_margin*2+_buttonwidth,_margin,_buttonwidth*6,(int) (_buttonheight*2/(double)3));
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._menubutton.getObject()),_margin,_top,_buttonwidth,_buttonheight);
mostCurrent._controlpanel.AddView((android.view.View)(mostCurrent._information.getObject()),_margin*2+_buttonwidth,_margin*2+mostCurrent._paneltitlelabel.getHeight(),_buttonwidth*6,(int) (_buttonheight/(double)3));
mostCurrent._bottomcontrolpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The bottom row fills the width exactly: four margins plus 3 + 1.5 + 1.5 = 6 sides. Example on
// 720 wide: side (720 - 24) / 6 = 116, so help is 348 wide and next and repeat 174 each.
_side = (int) ((mostCurrent._activity.getWidth()-_margin*4)/(double)6);
_top = _margin;
_buttonwidth = _side;
_buttonheight = (int) (mostCurrent._bottomcontrolpanel.getHeight()-_margin*2);
_smallheight = (int) ((mostCurrent._bottomcontrolpanel.getHeight()-_margin*3)/(double)3);
mostCurrent._bottomcontrolpanel.AddView((android.view.View)(mostCurrent._helpbutton.getObject()),_margin,_margin,_buttonwidth*3,_buttonheight);
mostCurrent._bottomcontrolpanel.AddView((android.view.View)(mostCurrent._nextpanelbutton.getObject()),_margin*2+_buttonwidth*3,_margin,(int) (_buttonwidth*3/(double)2),_buttonheight);
mostCurrent._bottomcontrolpanel.AddView((android.view.View)(mostCurrent._restartpanelbutton.getObject()),(int) (_margin*3+_buttonwidth*9/(double)2),_margin,(int) (_buttonwidth*3/(double)2),_buttonheight);
 };
// Next and repeat start hidden and are shown by _answerpressed.
mostCurrent._nextpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nextpanelbutton.setText(BA.ObjectToCharSequence("next"));
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._nextpanelbutton.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._menubutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menubutton.setText(BA.ObjectToCharSequence("back"));
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._menubutton.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._restartpanelbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._restartpanelbutton.setText(BA.ObjectToCharSequence("repeat"));
_setpadding((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._restartpanelbutton.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._information.setTypeface((android.graphics.Typeface)(mostCurrent._notoserifregular.getObject()));
mostCurrent._paneltitlelabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._paneltitlelabel.setTextColor(_garishpurple);
mostCurrent._paneltitlelabel.setTextSize(_textboxtextsize((int) (12)));
mostCurrent._paneltitlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._information.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._information.setTextColor(_garishpurple);
mostCurrent._helpbutton.setColor(_middleyellow);
mostCurrent._restartpanelbutton.setColor(_middleyellow);
mostCurrent._nextpanelbutton.setColor(_middleyellow);
mostCurrent._helpbutton.setTextColor(_garishpurple);
mostCurrent._restartpanelbutton.setTextColor(_garishpurple);
mostCurrent._nextpanelbutton.setTextColor(_garishpurple);
mostCurrent._helpbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._menubutton.setColor(_garishpurple);
mostCurrent._menubutton.setTextColor(_middleyellow);
mostCurrent._helpbutton.setText(BA.ObjectToCharSequence("help"));
mostCurrent._nextpanelbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._nextpanelbutton.setText(BA.ObjectToCharSequence("next"));
mostCurrent._modesty.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._modesty.BringToFront();
// _modesty is added last so that, when shown, it lies above every other view.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._modesty.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
/**
 * Clears the previous panel's extras, lays out the views for _paneltype and re-initialises tim1 to
 * tim3 stopped, so no tick from the previous panel reaches this one.
 */
public static String  _makelayout(int _typenumber,String _backgroundimage) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("MAKE LAYOUT");
_dosometidying();
anywheresoftware.b4a.keywords.Common.Log("panel type "+BA.NumberToString(_typenumber));
_createthelayout();
_tim1.Initialize(processBA,"timer1",(long) (1500));
_tim2.Initialize(processBA,"timer2",(long) (1000));
_tim3.Initialize(processBA,"timer3",(long) (5000));
_tim1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tim2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tim3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Back button: closes the quiz screen.
 */
public static String  _menu_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Leaves the current panel unfinished and opens the next unfinished one.
 */
public static String  _nextpanel_click() throws Exception{
mostCurrent._nextpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
_white();
anywheresoftware.b4a.keywords.Common.Log("Next Panel click");
_checktoseewhichpanelisnextyes(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Marks a wrong answer: orange background and ghost mode on.
 */
public static String  _orange() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("orange");
anywheresoftware.b4a.keywords.Common.Log("make restart visible");
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (192),(int) (128)));
mostCurrent._p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (192),(int) (128)));
_ghostmode = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Click sub for the answer pictures; the picture's tag is the slot.
 */
public static String  _picciepressed_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log("PicciePressed "+BA.ObjectToString(_b.getTag()));
_answerpressed((int) (BA.ObjectToNumber(_b.getTag())));
return "";
}
public static String  _prepareatpanellevelyes() throws Exception{
return "";
}
/**
 * Resets panel state, counts the questions, shuffles the asking order and, except for types 3 and
 * 11, shuffles which slot each question sits in, then fills the labels, stems and pictures and
 * asks the first question. Types 3 and 11 keep their slots, whose buttons sit at positions given
 * by the metrics.
 */
public static String  _preparethequestionsforthenextpanel() throws Exception{
int _i = 0;
int _j = 0;
int _swapwith = 0;
boolean _randomise = false;
String _t1 = "";
String _t2 = "";
String _t3 = "";
int _t4 = 0;
int _t5 = 0;
_ghostmode = anywheresoftware.b4a.keywords.Common.False;
_randomise = anywheresoftware.b4a.keywords.Common.True;
if (_paneltype.equals(BA.NumberToString(3)) || _paneltype.equals(BA.NumberToString(11))) { 
_randomise = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._helpbutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._nextpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tim1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_fail = anywheresoftware.b4a.keywords.Common.False;
_succeed = anywheresoftware.b4a.keywords.Common.False;
_done = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Log("must load the picture");
_questionsonpanel = (int) (0);
{
final int step10 = 1;
final int limit10 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// A slot counts only if its question is not empty; the running order below numbers just the first
// _questionsonpanel slots, so questions are expected to fill slots from 1.
if (!_question[_i].equals("")) { 
_questionsonpanel = (int) (_questionsonpanel+1);
 };
 }
};
anywheresoftware.b4a.keywords.Common.Log("Questions on panel "+BA.NumberToString(_questionsonpanel));
_questionsrightonthispanel = (int) (0);
{
final int step22 = 1;
final int limit22 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_runningorder[_i] = (int) (0);
 }
};
{
final int step25 = 1;
final int limit25 = _questionsonpanel;
_i = (int) (1) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
_runningorder[_i] = _i;
 }
};
// shuffle the order in which the questions are asked
{
final int step28 = 1;
final int limit28 = _questionsonpanel;
_i = (int) (1) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
_swapwith = 0;
// Rnd's upper bound is exclusive, so the partner is any slot from 1 to _questionsonpanel.
_swapwith = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_questionsonpanel+1));
_j = 0;
_j = _runningorder[_i];
_runningorder[_i] = _runningorder[_swapwith];
_runningorder[_swapwith] = _j;
 }
};
if (_randomise==anywheresoftware.b4a.keywords.Common.True) { 
// shuffle the positions of the answers on the panel
_t1 = "";
_t2 = "";
_t3 = "";
_t4 = 0;
_t5 = 0;
{
final int step37 = 1;
final int limit37 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
// Here the partner comes from 1 to 3. A slot's question, stem, answer, answer number and running
// order move as one, so each question keeps its own answer and turn.
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
_t1 = _question[_j];
_t2 = _stem[_j];
_t3 = _answer[_j];
_t4 = _answerno[_j];
_t5 = _runningorder[_j];
_stem[_j] = _stem[_i];
_question[_j] = _question[_i];
_answer[_j] = _answer[_i];
_answerno[_j] = _answerno[_i];
_runningorder[_j] = _runningorder[_i];
_stem[_i] = _t2;
_question[_i] = _t1;
_answer[_i] = _t3;
_answerno[_i] = _t4;
_runningorder[_i] = _t5;
 }
};
 };
{
final int step62 = 1;
final int limit62 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit62 ;_i = _i + step62 ) {
// Slot i's answer goes to position i-1, whose views carry tag i.
mostCurrent._answers[(int) (_i-1)].setText(BA.ObjectToCharSequence(_answer[_i]));
mostCurrent._tags[(int) (_i-1)].setText(BA.ObjectToCharSequence(_stem[_i]));
// Picture types load each answer text as an asset file name; portrait keys 21, 29 and 35 are
// covered because _paneltype holds the unshifted type.
if (_paneltype.equals(BA.NumberToString(9)) || _paneltype.equals(BA.NumberToString(1)) || _paneltype.equals(BA.NumberToString(15))) { 
mostCurrent._lp[(int) (_i-1)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_answer[_i]).getObject()));
 };
 }
};
{
final int step77 = 1;
final int limit77 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit77 ;_i = _i + step77 ) {
anywheresoftware.b4a.keywords.Common.Log("question "+BA.NumberToString(_i)+" is "+_question[_i]);
anywheresoftware.b4a.keywords.Common.Log("answer "+BA.NumberToString(_i)+" is "+_answer[_i]);
anywheresoftware.b4a.keywords.Common.Log("runningorder "+BA.NumberToString((_runningorder[_i])));
 }
};
// With _questionasked still 0 this shows the opening line; the ask then makes it question 1.
_displayscore();
_askthenextquestioninthelist();
_checkoutfontsizes();
// Stems are fitted starting from the third stem label's current size.
_checkthefontsinthisfoursome(mostCurrent._tags[(int) (2)].getTextSize(),mostCurrent._tags);
return "";
}
/**
 * Process-wide data made once per process: the four timers and the per-slot arrays of length 5,
 * used from index 1.
 */
public static String  _process_globals() throws Exception{
_tim2 = new anywheresoftware.b4a.objects.Timer();
_tim1 = new anywheresoftware.b4a.objects.Timer();
_tim3 = new anywheresoftware.b4a.objects.Timer();
_tim4 = new anywheresoftware.b4a.objects.Timer();
_paneltype = "";
_question = new String[(int) (5)];
java.util.Arrays.fill(_question,"");
_stem = new String[(int) (5)];
java.util.Arrays.fill(_stem,"");
_answer = new String[(int) (5)];
java.util.Arrays.fill(_answer,"");
_answerno = new int[(int) (5)];
_runningorder = new int[(int) (5)];
_groupno = 0;
_paneltitle = "";
_singlepicture = "";
_answersaspads = false;
return "";
}
/**
 * Removes one leading and one trailing double quote from strings of two or more characters;
 * shorter strings come back unchanged. Example: quote, abc, quote returns abc, and a lone pair of
 * quotes returns an empty string.
 */
public static String  _quotestrip(String _s) throws Exception{
String _quote = "";
_quote = "";
// the character after '!' is the double quote
_quote = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("!"))+1));
if (_s.length()>=2) { 
if (_s.charAt((int) (0))==BA.ObjectToChar(_quote)) { 
_s = _s.substring((int) (1));};
if (_s.charAt((int) (_s.length()-1))==BA.ObjectToChar(_quote)) { 
_s = _s.substring((int) (0),(int) (_s.length()-1));};
 };
if (true) return _s;
return "";
}
/**
 * Repeats the current panel: stepping the number back one lets the forward step in
 * _checktoseewhichpanelisnextyes land on the same panel. Example: on panel 4 it goes to 3 and back
 * to 4, which is unfinished and so opens again with fresh shuffles.
 */
public static String  _restartpanel_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Restart panel click");
_white();
mostCurrent._restartpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._nextpanelbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._runner._panelnumber = (int) (mostCurrent._runner._panelnumber-1);
anywheresoftware.b4a.keywords.Common.Log("IS THIS LINE ABVOE CORRECT?");
_checktoseewhichpanelisnextyes(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Calls the view's setPadding through JavaObject; here it is always called with zeros so button
 * text uses the whole button.
 */
public static String  _setpadding(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _l,int _t,int _r,int _b) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_v.getObject());
_jo.RunMethod("setPadding",new Object[]{(Object)(_l),(Object)(_t),(Object)(_r),(Object)(_b)});
return "";
}
/**
 * Loads the current runner._panelnumber from main's arrays: its type, its picture for picture
 * types, the four questions, stems and answers, the group number and the title. The picture is
 * loaded before _makelayout lays out the views; the question texts are put on screen later by
 * _preparethequestionsforthenextpanel.
 */
public static String  _showpaneltextandpictureyes() throws Exception{
int _panelnumber = 0;
_panelnumber = mostCurrent._runner._panelnumber;
anywheresoftware.b4a.keywords.Common.Log("PANEL NUMBER IS NOW "+BA.NumberToString(_panelnumber));
_paneltype = BA.NumberToString(mostCurrent._main._paneltyp[_panelnumber]);
if (_paneltype.equals(BA.NumberToString(2)) || _paneltype.equals(BA.NumberToString(3)) || _paneltype.equals(BA.NumberToString(8)) || _paneltype.equals(BA.NumberToString(10)) || _paneltype.equals(BA.NumberToString(11)) || _paneltype.equals(BA.NumberToString(12)) || _paneltype.equals(BA.NumberToString(13)) || _paneltype.equals(BA.NumberToString(14)) || _paneltype.equals(BA.NumberToString(22)) || _paneltype.equals(BA.NumberToString(23)) || _paneltype.equals(BA.NumberToString(28)) || _paneltype.equals(BA.NumberToString(30)) || _paneltype.equals(BA.NumberToString(31)) || _paneltype.equals(BA.NumberToString(32)) || _paneltype.equals(BA.NumberToString(33)) || _paneltype.equals(BA.NumberToString(34))) { 
mostCurrent._bigimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._picture[_panelnumber]).getObject()));
mostCurrent._magnifiedpicture.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._picture[_panelnumber]).getObject()));
 };
_makelayout((int) (Double.parseDouble(_paneltype)),mostCurrent._main._picture[_panelnumber]);
anywheresoftware.b4a.keywords.Common.Log("PANEL TYPE "+_paneltype);
_groupno = mostCurrent._main._groupnumber[_panelnumber];
_paneltitle = mostCurrent._main._paneltitl[_panelnumber];
_singlepicture = mostCurrent._main._picture[_panelnumber];
_question[(int) (1)] = mostCurrent._main._question1[_panelnumber];
anywheresoftware.b4a.keywords.Common.Log(_question[(int) (1)]);
_question[(int) (2)] = mostCurrent._main._question2[_panelnumber];
_question[(int) (3)] = mostCurrent._main._question3[_panelnumber];
_question[(int) (4)] = mostCurrent._main._question4[_panelnumber];
_stem[(int) (1)] = mostCurrent._main._stem1[_panelnumber];
_stem[(int) (2)] = mostCurrent._main._stem2[_panelnumber];
_stem[(int) (3)] = mostCurrent._main._stem3[_panelnumber];
_stem[(int) (4)] = mostCurrent._main._stem4[_panelnumber];
_answer[(int) (1)] = mostCurrent._main._answer1[_panelnumber];
_answer[(int) (2)] = mostCurrent._main._answer2[_panelnumber];
_answer[(int) (3)] = mostCurrent._main._answer3[_panelnumber];
_answer[(int) (4)] = mostCurrent._main._answer4[_panelnumber];
mostCurrent._paneltitlelabel.setText(BA.ObjectToCharSequence(mostCurrent._main._paneltitl[_panelnumber]));
mostCurrent._paneltitlelabel.setTextSize(_textboxtextsize((int) (12)));
// The title starts at design size 12 and shrinks in 0.1 steps until it fits.
_checkoutboxtextsize(mostCurrent._paneltitlelabel);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._paneltitlelabel.getTextSize())+" IS THE PANELTITLELABEL TEXT SIZE");
_dataalreadynumbered = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Shows the magnifier as a square as high as the top bar at the left edge: at the activity's
 * bottom when sideways, otherwise below the bar with a tenth of its height as gap. tim4 is created
 * on first use at 400 ms and restarted with its counter at 0, so the image flashes again each time
 * the square appears.
 */
public static String  _showthesecondcontrolpanel(boolean _sideways) throws Exception{
mostCurrent._controlpanel2.setHeight(mostCurrent._controlpanel.getHeight());
mostCurrent._controlpanel2.setWidth(mostCurrent._controlpanel.getHeight());
if (_sideways) { 
mostCurrent._controlpanel2.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._controlpanel2.getHeight()));
 }else {
mostCurrent._controlpanel2.setTop((int) (1.1*mostCurrent._controlpanel.getHeight()));
 };
mostCurrent._controlpanel2.setLeft((int) (0));
mostCurrent._controlpanel2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"magnify1.jpg").getObject()));
mostCurrent._magnify.setHeight(mostCurrent._controlpanel.getHeight());
mostCurrent._magnify.setWidth(mostCurrent._magnify.getHeight());
mostCurrent._magnify.setTop((int) (0));
mostCurrent._magnify.setLeft((int) (0));
mostCurrent._magnify.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_tim4.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_tim4.Initialize(processBA,"tim4",(long) (400));};
_tim4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_flashthepluscounter = (int) (0);
mostCurrent._controlpanel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates the question panel _p and fits it into the space left by the control bars while keeping
 * the design aspect ratio, then sets _sf and _scalegap. Example landscape 1280 by 720: space 1280
 * by 626, ratio 0.489 below 335/671, so _p is 626 tall and 1253 wide, _sf = 1253/671 = 1.87, 13 px
 * from the left and 93 px from the top.
 */
public static String  _sortoutscreenandpanelfittingsizes() throws Exception{
mostCurrent._p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
// landscape design size
_ph = (int) (335);
_pw = (int) (671);
_h = (int) ((mostCurrent._activity.getHeight()*(1-_controlpanelfraction)));
_w = mostCurrent._activity.getWidth();
 }else {
// portrait design size
_ph = (int) (540);
_pw = (int) (419);
_h = (int) ((mostCurrent._activity.getHeight()*(1-_topcontrolpanelfraction-_bottomcontrolpanelfraction)));
_w = mostCurrent._activity.getWidth();
 };
// fit the question panel into the available space, keeping the design aspect ratio
if ((double)(_h)/(double)_w<(double)(_ph)/(double)_pw) { 
mostCurrent._p.setHeight(_h);
mostCurrent._p.setWidth((int) ((double)(_h*_pw)/(double)_ph));
 }else {
mostCurrent._p.setWidth(mostCurrent._activity.getWidth());
mostCurrent._p.setHeight((int) ((double)(mostCurrent._activity.getWidth()*_ph)/(double)_pw));
 };
_sf = (float) (mostCurrent._p.getWidth()/(double)_pw);
mostCurrent._p.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._p.getWidth())/(double)2));
// Landscape puts _p under the single top bar; portrait puts it flush above the bottom bar at the
// left edge, with spare height above it. Example 720 by 1280: _p is 720 by 927 at top 1177 - 927 =
// 250.
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._p.setTop((int) (_controlpanelfraction*mostCurrent._activity.getHeight()));
mostCurrent._p.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._p.getWidth())/(double)2));
 }else {
mostCurrent._p.setTop((int) (mostCurrent._activity.getHeight()*(1-_bottomcontrolpanelfraction)-mostCurrent._p.getHeight()));
mostCurrent._p.setLeft((int) (0));
 };
_gap = (int) (7);
_scalegap = (float) (_sf*_gap);
return "";
}
/**
 * Turns a design size, where 12 is the base, into a text size through main._fontscale. Example:
 * with _fontscale 18, size 12 gives 18 and size 9 gives 13.5.
 */
public static float  _textboxtextsize(int _s) throws Exception{
if (true) return (float) (_s/(double)12*mostCurrent._main._fontscale);
return 0f;
}
public static String  _tim4_tick() throws Exception{
// briefly swaps the magnifier image to draw attention to it
if (_flashthepluscounter==4 || _flashthepluscounter==8 || _flashthepluscounter==20) { 
mostCurrent._controlpanel2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"magnify2.jpg").getObject()));
 };
if (_flashthepluscounter==5 || _flashthepluscounter==9 || _flashthepluscounter==21) { 
mostCurrent._controlpanel2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"magnify1.jpg").getObject()));
 };
_flashthepluscounter = (int) (_flashthepluscounter+1);
return "";
}
/**
 * Fires 1.5 s after a panel was completed: restores white unless in ghost mode, records the panel
 * as correct in main and opens the next unfinished panel, or closes the screen when none remain.
 */
public static String  _timer1_tick() throws Exception{
_midflash = anywheresoftware.b4a.keywords.Common.False;
_tim1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_ghostmode==anywheresoftware.b4a.keywords.Common.False) { 
_white();};
mostCurrent._main._correct[mostCurrent._runner._panelnumber] = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._runner._panelnumber));
_checktoseewhichpanelisnextyes(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Ends a flash after 1 s: clears _midflash and the question, then asks the next question. Outside
 * ghost mode it always asks, and if none remain that call opens the next panel; in ghost mode it
 * asks only while questions remain, so after the last one the panel waits on repeat or next.
 */
public static String  _timer2_tick() throws Exception{
if (_ghostmode==anywheresoftware.b4a.keywords.Common.False) { 
_white();};
_midflash = anywheresoftware.b4a.keywords.Common.False;
_tim2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._questionbox.setText(BA.ObjectToCharSequence(""));
if (_ghostmode==anywheresoftware.b4a.keywords.Common.False) { 
_askthenextquestioninthelist();};
if (_ghostmode==anywheresoftware.b4a.keywords.Common.True && _questionsonpanel!=_questionasked) { 
_askthenextquestioninthelist();};
return "";
}
/**
 * Releases the press guard 5 s after a press that arrived during a flash.
 */
public static String  _timer3_tick() throws Exception{
_midflash = anywheresoftware.b4a.keywords.Common.False;
_tim3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets the activity and question panel background to white.
 */
public static String  _white() throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
}
