/*
 * Stand-in for the UC game SDK (billing and sign-in service, not rebuilt): thrown when the SDK is not initialised.
 */
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
	public AliNotInitException(String message) {
		super(message);
	}
}
