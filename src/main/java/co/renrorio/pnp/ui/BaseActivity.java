package co.renrorio.pnp.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base class for all activities in the app
 */

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Gets called when the activity is created <br/>Sets the content
     * view and binds the views
     *
     * @param savedInstanceState Data used to start the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Binding must follow setContentView because the required views are looked up in the
        // inflated layout. Subclasses can use bound fields once super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * Replacement for default
     * onCreate's<br/>setContentView<br/> Child classes must return a
     * R.layout.xyz resource
     *
     * @return R.layout.xyz
     */
    protected abstract int getContentView();
}
