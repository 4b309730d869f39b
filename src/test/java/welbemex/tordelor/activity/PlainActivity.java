package welbemex.tordelor.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A plain activity for driving ActivityLifecycleMonitor in tests (not in the manifest). */
public class PlainActivity extends AppCompatActivity {
}
