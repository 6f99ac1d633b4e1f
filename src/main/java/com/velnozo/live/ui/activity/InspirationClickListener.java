/*
 * Click handler that returns the InspirationActivity's current input text to its caller as
 * RESULT_OK under the TEXT extra, then closes the activity.
 */
package com.velnozo.live.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class InspirationClickListener implements View.OnClickListener {
    private final InspirationActivity activity;

    InspirationClickListener(InspirationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result must be set before finish() for the caller to receive it; reading inputText
        // here captures the text at click time.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("com.velnozo.live.extra.TEXT", activity.inputText.getText().toString()));
        activity.finish();
    }
}
