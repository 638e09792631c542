package com.weldaza.fma

import com.weldaza.fma.core.data.remote.SignInService
import com.weldaza.fma.feature.authentication.domain.interactor.ShouldUseOpenIdLogin
import com.weldaza.fma.feature.login.LoginViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** What the screens inject. */
val appModule = module {
    single { SignInService() }
    single { ShouldUseOpenIdLogin(androidContext()) }
    viewModel { LoginViewModel(get()) }
}
