/*
 * Subcomponent in the @Main scope that supplies presenters for the menu, bonus, spin and payment
 * screens to the activity, fragments and dialog it injects. Because AppComponent creates it, it
 * can use singleton bindings such as UserRepository and StartAppAd. Presenters marked @Main are
 * shared within one instance of this component, so every target injected from that instance gets
 * the same presenter.
 */
package com.garlador.makemoney.core.di

import com.garlador.makemoney.core.di.module.BonusModule
import com.garlador.makemoney.core.di.module.MenuModule
import com.garlador.makemoney.core.di.module.PaymentModule
import com.garlador.makemoney.core.di.module.SpinModule
import com.garlador.makemoney.core.di.scope.Main
import com.garlador.makemoney.ui.bonus.BonusFragment
import com.garlador.makemoney.ui.main.MainActivity
import com.garlador.makemoney.ui.menu.MenuFragment
import com.garlador.makemoney.ui.payment.PaymentDialog
import com.garlador.makemoney.ui.payment.PaymentFragment
import com.garlador.makemoney.ui.spin.SpinFragment
import dagger.Subcomponent

@Main
@Subcomponent(modules = [MenuModule::class, BonusModule::class, SpinModule::class, PaymentModule::class])
interface MainComponent {

    fun inject(bonusFragment: BonusFragment)

    fun inject(mainActivity: MainActivity)

    fun inject(spinFragment: SpinFragment)

    fun inject(menuFragment: MenuFragment)

    fun inject(paymentFragment: PaymentFragment)

    fun inject(paymentDialog: PaymentDialog)

}
