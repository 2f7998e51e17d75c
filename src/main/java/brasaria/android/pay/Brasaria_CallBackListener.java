/*
 * Implemented by the game: every result of the channel reaches it here.
 */
package brasaria.android.pay;

import java.util.HashMap;

public interface Brasaria_CallBackListener {
	void Brasaria_InitSuccess();

	/** The game's server checks the login values (the sid) for this platform id. */
	void Brasaria_LoginSuccess(String platformId, HashMap<String, String> login);

	void Brasaria_LoginFail(int code);

	void Brasaria_PaymentSuccess();

	void Brasaria_PaymentFail(int code);

	void Brasaria_ExitGame();
}
