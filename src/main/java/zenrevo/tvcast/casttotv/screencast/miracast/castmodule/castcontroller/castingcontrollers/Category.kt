package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers

/**
 * Kind of the device being cast to. "v", "d", "im" and "s" mark devices that take no volume
 * commands; a Cast device leaves it empty.
 */
var Category: String = ""
