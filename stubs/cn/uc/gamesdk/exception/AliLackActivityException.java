/*
 * Stand-in for the UC game SDK (billing and sign-in service, not rebuilt): thrown when no Activity was given.
 */
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
	public AliLackActivityException(String message) {
		super(message);
	}
}
