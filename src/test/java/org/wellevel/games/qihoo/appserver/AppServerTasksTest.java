/*
 * Runs TokenInfoTask, QihooUserInfoTask and InviteSmsTextTask against a local server that is
 * started and stopped around each test, polling the UI looper until each listener answers. It also
 * checks that cancelling hands listeners null and that broken answers parse to null.
 */
package org.wellevel.games.qihoo.appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.wellevel.games.GameShadows;
import org.wellevel.games.qihoo.Qihoo360;

import qihoo.server.Qihoo360Server;

/**
 * The three tasks against the 360 server stand-in, which stubs/hosts puts on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServerTasksTest {
	/**
	 * Sent as the app key; the invite text test expects it back as "appid=2015egame".
	 */
	private static final String APP_KEY = "2015egame";

	/** Started in each test's environment, so that the server's TLS is Robolectric's Conscrypt, as the client's is. */
	@Before
	public void startServer() throws Exception {
		Qihoo360Server.start();
	}

	@After
	public void stopServer() {
		Qihoo360Server.stop();
	}

	/** Runs the UI thread until a listener has been called, and gives what it got. */
	private static <T> T awaitFirst(List<T> got) {
		// The deadline is 10000 ms on SystemClock.uptimeMillis; the loop fails the test once it
		// passes with no answer.
		long deadline = SystemClock.uptimeMillis() + 10000;
		while (got.isEmpty()) {
			assertTrue("no answer in time", SystemClock.uptimeMillis() < deadline);
			// SdkHttpTask answers in onPostExecute or onCancelled, which reach the listener
			// through the main looper, so the looper must be idled on each pass.
			GameShadows.runGLThread();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Only the first answer is returned; a listener called again is not checked.
		return got.get(0);
	}

	private static TokenInfo requestToken(String code) {
		List<TokenInfo> got = new ArrayList<TokenInfo>();
		Qihoo360.mAppSecret = "secret";
		// got::add stands in for the listener, so the answer lands in the list that awaitFirst
		// watches.
		TokenInfoTask.doRequest(context(), code, APP_KEY, got::add);
		return awaitFirst(got);
	}

	private static QihooUserInfo requestUser(String token) {
		List<QihooUserInfo> got = new ArrayList<QihooUserInfo>();
		QihooUserInfoTask.doRequest(context(), token, APP_KEY, got::add);
		return awaitFirst(got);
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void codeIsExchangedForToken() {
		assertFalse(TextUtils.isEmpty(requestToken("auth-code-1").getAccessToken()));

		// TokenInfo.parseJson gives null for an unparsable answer and a null token for one without
		// access_token, so either counts as refused.
		TokenInfo refused = requestToken("");
		assertTrue(refused == null || refused.getAccessToken() == null);
	}

	@Test
	public void tokenGivesUserInfo() {
		// The token from a fresh code feeds the user request, so both tasks run end to end.
		assertTrue(requestUser(requestToken("auth-code-2").getAccessToken()).isValid());

		QihooUserInfo unknown = requestUser("no-such-token");
		// QihooUserInfo is null when unparsable and invalid without an id; either counts as
		// unknown.
		assertTrue(unknown == null || !unknown.isValid());
	}

	@Test
	public void inviteSmsTextNamesApp() {
		List<String> got = new ArrayList<String>();
		InviteSmsTextTask.doRequest(context(), APP_KEY, got::add);

		String text = awaitFirst(got);
		assertNotNull(text);
		assertTrue(text, text.contains("appid=" + APP_KEY));
	}

	@Test
	public void cancelledRequestsGiveListenersNull() {
		// Expects false while this test has started no request.
		assertFalse(TokenInfoTask.doCancel());
		assertFalse(QihooUserInfoTask.doCancel());

		List<TokenInfo> tokens = new ArrayList<TokenInfo>();
		TokenInfoTask.doRequest(context(), "auth-code-3", APP_KEY, tokens::add);
		// Cancelling at once should reach the listener as null through onCancelled, rather than
		// leave it uncalled.
		TokenInfoTask.doCancel();
		List<QihooUserInfo> users = new ArrayList<QihooUserInfo>();
		QihooUserInfoTask.doRequest(context(), "any-token", APP_KEY, users::add);
		QihooUserInfoTask.doCancel();

		// awaitFirst fails on time-out, so null here proves the listener was called with null.
		assertNull(awaitFirst(tokens));
		assertNull(awaitFirst(users));
	}

	@Test
	public void brokenAnswersParseToNull() {
		// HTML and truncated JSON both throw JSONException inside parseJson and come back null;
		// null input returns before parsing.
		assertNull(TokenInfo.parseJson("<html>502 Bad Gateway</html>"));
		assertNull(QihooUserInfo.parseJson("{\"id\":"));
		assertNull(TokenInfo.parseJson(null));
	}
}
