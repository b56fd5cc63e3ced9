package com.privolin.main_activity;

import android.view.View;

/**
 * Told by ToolbarManager what the sister-app toolbar holds and which icon was pressed.
 */
public interface IToolBarManagerListener {

	void onIconPressed(String appToLaunch, boolean shouldDisplayPromoScreen,
			boolean isInExtraMode);

	void onNoSisterAppFound();

	void onNewViewToAdd(View inflatedView);
}
