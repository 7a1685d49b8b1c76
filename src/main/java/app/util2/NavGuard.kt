/*
 * Declares a class whose constructor takes a NavController and which has no members.
 */
package app.util2

import androidx.navigation.NavController

class NavGuard(navController: NavController)
