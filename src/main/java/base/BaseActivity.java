package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens share this base; listeners read REQUEST_CODE through each screen's class.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
}
