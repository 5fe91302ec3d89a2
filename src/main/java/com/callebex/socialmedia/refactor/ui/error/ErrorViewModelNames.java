package com.callebex.socialmedia.refactor.ui.error;

/**
 * Supplies the fully qualified ErrorViewModel class name as a string.
 */
public final class ErrorViewModelNames {
	public static String getClassName() {
		return "com.callebex.socialmedia.refactor.ui.error.ErrorViewModel";
	}
}
