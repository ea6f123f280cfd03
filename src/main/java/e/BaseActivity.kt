package e

import androidx.appcompat.app.AppCompatActivity

/**
 * The screens' base activity is the AppCompat activity itself (the obfuscated e.h).
 */
typealias BaseActivity = AppCompatActivity
