/*
 * Builds a name-to-InvokeMethod table from one class's Method-annotated methods and dispatches
 * calls by name.
 */
package com.tortazo.thread.invoke;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ParsClass
{
	private Map<String, InvokeMethod> methodMap = new HashMap<>();

	public ParsClass(Class clz)
	{
		// Only methods declared in this class count, not inherited ones.
		java.lang.reflect.Method[] methods = clz.getDeclaredMethods();
		if (methods != null && methods.length > 0)
		{
			Method annotationMethod;
			String name;
			for (java.lang.reflect.Method m : methods)
			{
				annotationMethod = m.getAnnotation(Method.class);
				if (annotationMethod == null)
				{
					continue;
				}
				name = annotationMethod.name();
				if (TextUtils.isEmpty(name))
				{
					name = m.getName();
				}
				MethodType type = annotationMethod.thread();
				if (type == null)
				{
					type = MethodType.CURRENT;
				}
				// On a duplicate name the later method replaces the earlier, and reflection's
				// order is unspecified.
				methodMap.put(name, new InvokeMethod(m, type));
			}
		}
	}

	public void invoke(String name, Object object, Object... objects)
	{
		InvokeMethod method = methodMap.get(name);
		if (method == null)
		{
			// Unknown names are ignored silently.
			return;
		}
		method.invoke(object, objects);
	}
}
