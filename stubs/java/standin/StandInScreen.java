/* Base of the stand-in screens of modules outside these files (not rebuilt): a screen that shows, as plain text,
 * which screen it is and what it was handed. */
package standin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public abstract class StandInScreen extends Activity {

    /** What the screen shows. */
    protected abstract String text();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(text());
        setContentView(text);
    }
}
