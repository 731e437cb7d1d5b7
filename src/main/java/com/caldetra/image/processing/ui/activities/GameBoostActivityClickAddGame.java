/*
 * Click action bound weakly to GameBoostActivity that calls openAddGame when invoked; it returns
 * false without acting once the activity is collected, and true after the call.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

public final class GameBoostActivityClickAddGame extends UiInvoke {

	private java.lang.ref.WeakReference reference;

	public GameBoostActivityClickAddGame(GameBoostActivity object) {
		this.reference = new java.lang.ref.WeakReference(object);

		setDelay(0);
		setPeriod(0);
		setTimes(1);
	}

	@Override
	public 	boolean otherInvoke() {
		GameBoostActivity object = (GameBoostActivity) reference.get();

		if (object == null) {
			return false;
		}

		object.openAddGame();
		return true;
	}

}
