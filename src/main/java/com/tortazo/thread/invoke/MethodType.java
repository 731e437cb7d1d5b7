/*
 * Thread choices for InvokeMethod; CURRENT runs on the caller's thread.
 */
package com.tortazo.thread.invoke;

public enum MethodType
{
	IO, UI, CURRENT, CPU, SINGLE;
}
