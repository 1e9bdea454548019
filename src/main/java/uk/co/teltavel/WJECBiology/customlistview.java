/*
 * Builds a vertical scrolling list in which each added panel is stacked under the ones before it,
 * and keeps the value each panel was added with. _add fills _panels and _values together, so one
 * index reaches both a row's panel and its value, in the order the rows were added. _initialize
 * must run first, since every other method reads _sv and the two lists it creates.
 * _getitemfromview turns a view inside a row back into that index.
 */
package uk.co.teltavel.WJECBiology;

import anywheresoftware.b4a.BA;

/**
 * The menu's list: a vertical scroll view whose panel holds one row under another. Each row keeps
 * the value it was added with.
 */
public class customlistview {
public anywheresoftware.b4a.keywords.Common __c = null;
public BA ba;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _panels = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
/**
 * Starts a fresh, empty list; main calls it on every rebuild of the menu.
 */
public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
ba = _ba;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel's height serves as the running bottom of the list, so it starts at 0 and the
// first row goes at the top.
_sv.Initialize(ba,(int) (0));
_panels = new anywheresoftware.b4a.objects.collections.List();
_panels.Initialize();
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject()));
}
/**
 * Appends the row below the rows before it, across the list's width.
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _height,Object _value) throws Exception{
int _top = 0;
// Each row starts where the inner panel currently ends: with rows of 80 and 60, the first goes at
// top 0 and the second at 80, leaving the panel 140 high.
_top = _sv.getPanel().getHeight();
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_sv.getWidth(),_height);
// Growing the panel lets the scroll view reach the new row and gives the next _add its top.
_sv.getPanel().setHeight((int) (_top+_height));
_panels.Add((Object)(_pnl.getObject()));
_values.Add(_value);
return "";
}
/**
 * The index of the row that holds _v, at any depth; -1 when no row does.
 */
public int  _getitemfromview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
Object _row = null;
int _i = 0;
_row = _v.getObject();
// Climbs from the given view until its parent is the inner panel, so that ancestor is the row; a
// view outside the list climbs to null.
while (_row!=null && ((android.view.View)(_row)).getParent()!=_sv.getPanel().getObject()) {
_row = ((android.view.View)(_row)).getParent();
 }
;
{
final int step7 = 1;
final int limit7 = (int) (_panels.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// Rows are compared by reference with the stored objects, so the result is the row's position in
// add order.
if (_panels.Get(_i)==_row) { 
if (true) return _i;};
 }
};
return (int) (-1);
}
public Object  _getvalue(int _index) throws Exception{
return _values.Get(_index);
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) throws Exception{
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (anywheresoftware.b4a.BALayout)(_panels.Get(_index)));
}
/**
 * The scroll position, as text.
 */
public String  _wherearewe() throws Exception{
return BA.NumberToString(_sv.getScrollPosition());
}
/**
 * Scrolls to _position once the rows are laid out.
 */
public String  _setposition(int _position) throws Exception{
_sv.setScrollPosition(_position);
return "";
}
}
