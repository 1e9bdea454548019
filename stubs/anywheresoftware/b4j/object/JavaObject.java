/*
 * Stand-in for the runtime's JavaObject: calls a named public method of the wrapped object by
 * reflection.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String name, Object[] params) throws Exception {
		for (Method m : getObject().getClass().getMethods()) {
			// A null params array throws NullPointerException here, though B4A's JavaObject takes
			// Null as a call with no arguments.
			if (m.getName().equals(name) && m.getParameterTypes().length == params.length && fits(m, params))
				return m.invoke(getObject(), params);
		}
		throw new NoSuchMethodException(name);
	}

	private static boolean fits(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		for (int i = 0; i < types.length; i++) {
			Class<?> type = types[i].isPrimitive()
					? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
			if (params[i] != null && !type.isInstance(params[i]))
				return false;
		}
		return true;
	}
}
