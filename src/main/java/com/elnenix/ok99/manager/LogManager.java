/*
 * Static logging facade over android.util.Log whose level methods are all gated by one constant
 * flag, so with the flag false each returns 0 and writes nothing. The Object-tag variants call
 * toString on the tag and delegate to the matching String variant. A single instance is built
 * during class initialization and registered with the application's manager list. exception obeys
 * the flag, while forceException always prints the tag and the stack trace to standard error.
 */
package com.elnenix.ok99.manager;

import android.util.Log;

import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.manager.interf.manager.BaseManagerInterface;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogManager implements BaseManagerInterface{

	/**
	 * Because this is a compile-time constant false, every level method skips Log and returns 0;
	 * setting it true turns on all levels and exception at once.
	 */
	private static final boolean log = false;
	private static final LogManager instance;
	
	static{
		// Class initialization calls EApplication.getInstance(), so the application object must
		// exist before any LogManager method is first used.
		instance = new LogManager(EApplication.getInstance());
		EApplication.getInstance().addManager(instance);
	}

	public static LogManager getInstance() {
		return instance;
	}
	
	private LogManager(EApplication application){
		
	}
	
	public static int dString(String tag, String msg) {
		// Returns the count that Log reports when enabled and 0 otherwise.
		return log ? Log.d(tag, msg) : 0;
	}

	public static int eString(String tag, String msg) {
		return log ? Log.e(tag, msg) : 0;
	}

	public static int iString(String tag, String msg) {
		return log ? Log.i(tag, msg) : 0;
	}

	public static int wString(String tag, String msg) {
		return log ? Log.w(tag, msg) : 0;
	}

	public static int vString(String tag, String msg) {
		return log ? Log.v(tag, msg) : 0;
	}

	/**
	 * A null tag throws NullPointerException here, before the flag is even checked.
	 */
	public static int d(Object tag, String msg) {
		return dString(tag.toString(), msg);
	}

	public static int e(Object tag, String msg) {
		return eString(tag.toString(), msg);
	}

	public static int i(Object tag, String msg) {
		return iString(tag.toString(), msg);
	}

	public static int w(Object tag, String msg) {
		return wString(tag.toString(), msg);
	}

	public static int v(Object tag, String msg) {
		return vString(tag.toString(), msg);
	}

	public static void exception(Object tag, Exception ex) {
		if (!log) {
			return;
		}

		forceException(tag, ex);
	}

	/**
	 * Ignores the flag, so output appears even when normal logging is off.
	 */
	public static void forceException(Object tag, Exception ex) {
		System.err.println(tag.toString());
		System.err.println(getStackTrace(ex));
	}

	/**
	 * Renders the full trace into a String by printing through a PrintWriter into a StringWriter.
	 */
	private static String getStackTrace(final Exception ex) {
		StringWriter result = new StringWriter();
		PrintWriter writer = new PrintWriter(result);
		ex.printStackTrace(writer);
		return result.toString();
	}
}
