package app.base

/**
 * Second name of the screens' base activity; see e.BaseActivity.
 */
typealias BaseActivity = e.BaseActivity
