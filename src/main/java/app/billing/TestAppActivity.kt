package app.billing

import androidx.appcompat.app.AppCompatActivity

/**
 * The debug builds' test screen opened from Home's test button (shown only when BuildConfig.DEBUG);
 * it holds nothing of its own.
 */
class TestAppActivity : AppCompatActivity()
