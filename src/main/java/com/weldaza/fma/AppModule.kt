/*
 * Declares the Koin definitions the app starts with. Singles are created once and shared, while
 * viewModel entries give each screen owner its own instance.
 */
package com.weldaza.fma

import com.weldaza.fma.feature.buy.AddPaymentCardViewModel
import com.weldaza.fma.feature.familyaccounts.domain.interactor.FamilyAccountInteractor
import com.weldaza.fma.core.data.remote.SignInService
import com.weldaza.fma.feature.authentication.domain.interactor.ShouldUseOpenIdLogin
import com.weldaza.fma.feature.login.LoginViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import regions.WorldRegionRepository
import services.PaymentsService
import services.WorldRegionsService

/** What the screens inject. */
val appModule = module {
    single { FamilyAccountInteractor() }
    single { PaymentsService() }
    single { WorldRegionRepository(WorldRegionsService()) }
    // Each get() is resolved by its parameter type when the view model is created, so the order of
    // definitions here does not matter.
    viewModel { AddPaymentCardViewModel(get(), get()) }
    single { SignInService() }
    single { ShouldUseOpenIdLogin(androidContext()) }
    viewModel { LoginViewModel(get()) }
}
