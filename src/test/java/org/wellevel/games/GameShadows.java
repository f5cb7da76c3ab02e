package org.wellevel.games;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.wellevel.games.purchase.PurchaseChtUDelegate;
import org.wellevel.games.qihoo.QihooCallBack;

/**
 * Shadows of the native game's methods, registered in robolectric.properties: each records what
 * the game was told in {@link #told}.
 */
public class GameShadows {
	public static final List<String> told = new ArrayList<String>();

	/** Starts the game's activity as the launcher does, in a new process. */
	public static Angriness2 startGame() {
		newProcess();
		return Robolectric.buildActivity(Angriness2.class).setup().get();
	}

	/**
	 * Nothing told yet, and the billing singletons that outlive an activity set back to their
	 * first state.
	 */
	public static void newProcess() {
		told.clear();
		setStatic(PurchaseDelegate.class, "instance", null);
		setStatic(PurchaseChtUDelegate.class, "isInitializeApp", false);
		PurchaseChtUDelegate.toShopDialog = null;
	}

	public static void setStatic(Class<?> owner, String field, Object value) {
		try {
			Field declared = owner.getDeclaredField(field);
			declared.setAccessible(true);
			declared.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what was posted to the GL thread, which the main looper stands for. */
	public static void runGLThread() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Implements(PurchaseDelegate.class)
	public static class PurchaseDelegateShadow {
		@Implementation
		protected void purchaseResponse(String itemId, int responseCode) {
			told.add("purchaseResponse " + itemId + " " + responseCode);
		}
	}

	@Implements(PurchaseChtDelegate.class)
	public static class PurchaseChtDelegateShadow {
		@Implementation
		protected static void purchaseChtResponse(int productIndex, int responseCode) {
			told.add("purchaseChtResponse " + productIndex + " " + responseCode);
		}
	}

	@Implements(AlertDelegate.class)
	public static class AlertDelegateShadow {
		@Implementation
		protected void OnClickListener(String tag, int buttonIndex) {
			told.add("OnClickListener " + tag + " " + buttonIndex);
		}
	}

	@Implements(FakeIntro.class)
	public static class FakeIntroShadow {
		@Implementation
		protected static void clickFakeIntro() {
			told.add("clickFakeIntro");
		}
	}

	@Implements(QihooCallBack.class)
	public static class QihooCallBackShadow {
		@Implementation
		protected static void doSdkCheckAutoLoginCallBack(boolean autologin) {
			told.add("doSdkCheckAutoLoginCallBack " + autologin);
		}

		@Implementation
		protected static void doSdkInviteFriendCallback(String data, int status, String smsMsg) {
			told.add("doSdkInviteFriendCallback " + data + " " + status + " " + smsMsg);
		}
	}
}
