/*
 * Gives tests an AppCompat activity that carries the app theme, so themed layouts inflate.
 */
package viewmodels;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import welbemex.tordelor.R;

/** A plain activity in the app's theme, to host the screen in tests (not in the manifest). */
public class ScreenTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so AppCompat already has it while the activity
        // sets up.
        setTheme(R.style.Theme_Tordelor);
        super.onCreate(savedInstanceState);
    }
}
