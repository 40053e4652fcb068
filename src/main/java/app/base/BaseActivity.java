package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's AppCompat screens (main menu, results, about) and the rating-dialog holder.
 */
public class BaseActivity extends AppCompatActivity {
}
