package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens share this base; REQUEST_CODE is the request code of the update flow that Home starts.
 */
public class BaseActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
}
