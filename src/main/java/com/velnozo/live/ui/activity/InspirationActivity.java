/*
 * Shows a text editor prefilled from the launching intent. When the intent also carries a tag, an
 * options menu appears whose pattern action overwrites the text with that tag's description.
 * onCreate reads the tag before the menu is built, and the confirm button hands control to
 * InspirationClickListener.
 */
package com.velnozo.live.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velnozo.live.R;
import com.velnozo.live.entity.Tag;

public class InspirationActivity extends BaseActivity {
    EditText inputText;
    private Tag tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspiration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null when the extra is absent; the menu check below depends on it.
        tag = getIntent().getParcelableExtra("com.velnozo.live.extra.CATEGORY");

        setupViews();
    }

    private void setupViews() {
        String text = getIntent().getStringExtra("com.velnozo.live.extra.TEXT");
        inputText = findViewById(R.id.text);
        inputText.setText(text);
        // Places the cursor after the prefilled text; a missing text extra leaves the field empty
        // and the selection at 0.
        inputText.setSelection(inputText.getText().length());

        findViewById(R.id.confirm).setOnClickListener(new InspirationClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without a tag no menu is inflated, so action_pattern is not offered and
        // tag.description() is not reached with a null tag.
        if (tag != null) {
            getMenuInflater().inflate(R.menu.menu_inspiration, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == R.id.action_pattern) {
            inputText.setText(tag.description());
            inputText.setSelection(inputText.length());

            // The keyboard is hidden only if some view holds focus, because the window token is
            // taken from that view.
            View view = getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
