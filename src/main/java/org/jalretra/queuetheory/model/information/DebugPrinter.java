/*
 * Console helpers controlled by the constant isPrint; while it is false, every method returns
 * without printing, and describe behaves like println.
 */
package org.jalretra.queuetheory.model.information;

public class DebugPrinter {
	
	private static final boolean isPrint = false;
	
	public static void println(String s) {
		if (isPrint) {
			System.out.println(s);
		}
	}
	
	public static void print(String s) {
		if (isPrint) {
			System.out.print(s);
		}
	}
	
	public static void describe(String s) {
		if (isPrint) {
			System.out.println(s);
		}
	}
}
