package com.evvolia.util;

/**
 * The game's native library implements these.
 */
public class NativeMethods {
	/**
	 * Calling these before MainActivity has loaded the game library throws UnsatisfiedLinkError.
	 */
	public static native void NativeContinueGame(boolean canContinue, boolean second);

	public static native void NativeGoEnd();
}
