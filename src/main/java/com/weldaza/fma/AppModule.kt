package com.weldaza.fma

import com.weldaza.fma.feature.buy.AddPaymentCardViewModel
import com.weldaza.fma.feature.familyaccounts.domain.interactor.FamilyAccountInteractor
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
    viewModel { AddPaymentCardViewModel(get(), get()) }
}
