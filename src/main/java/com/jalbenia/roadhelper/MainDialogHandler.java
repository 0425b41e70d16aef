/*
 * Forwards a launcher's error message to the main screen's showMessage and ignores success, so
 * only failures reach the user.
 */
package com.jalbenia.roadhelper;

import app.ActionCallback;

/**
 * Reports the launchers' results on the main screen: errors are shown and spoken there.
 */
public class MainDialogHandler implements ActionCallback {
    public MainActivity mainActivity;

    public MainDialogHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onActionCompleted() {
    }

    @Override
    public void onError(String message) {
        mainActivity.showMessage(message);
    }
}
