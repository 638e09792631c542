/*
 * A Compose button for the sign-in form that hands the click to the fragment-scoped
 * LoginViewModel.
 */
package com.weldaza.fma.feature.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editprofile.LoginBinding
import com.weldaza.invoke.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The Compose part of the sign-in form: the sign-in button. It asks the screen's view model to
 * sign in through loginState, which the fragment answers with the typed values.
 */
@Composable
fun LoginContent(fragment: LoginFragment, binding: LoginBinding) {
    // Looked up once per fragment instance, not on every recomposition; Koin resolves it against
    // the fragment, so it is the same instance the fragment gets.
    val viewModel = remember(fragment) { fragment.getViewModel<LoginViewModel>() }
    Button(onClick = { viewModel.loginState.value = Unit }, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.sign_in_title))
    }
}
