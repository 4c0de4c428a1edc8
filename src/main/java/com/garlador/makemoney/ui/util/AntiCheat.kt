/*
 * A class with no members, which Dagger can build through its injected constructor.
 */
package com.garlador.makemoney.ui.util

import javax.inject.Inject

class AntiCheat @Inject constructor()
