package org.wellevel.games;

/**
 * The game's side of the fake intro background: FakeBg tells it of a touch on the GL thread.
 */
public class FakeIntro {
	public static native void clickFakeIntro();
}
