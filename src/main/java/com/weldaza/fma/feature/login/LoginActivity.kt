/*
 * Sets up sign-in navigation in code: the activity's NavHostFragment gets a graph whose argument
 * names, defaults and action ids must match LoginFragmentArgs and LoginFragmentDirections.
 */
package com.weldaza.fma.feature.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.weldaza.invoke.R

/**
 * The launcher activity: hosts the sign-in navigation graph, which starts at LoginFragment with the
 * intent's extras as its arguments. The migration, create-account and OpenID screens are not in
 * this app; their destinations are empty fragments that receive the arguments.
 */
class LoginActivity : AppCompatActivity(R.layout.activity_login) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must hold a NavHostFragment with id navHost; otherwise the cast throws.
        val navController = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        val graph = navController.createGraph(R.id.loginGraph, R.id.loginFragment) {
            fragment<LoginFragment>(R.id.loginFragment) {
                // Nullable with a null default, so a launch without a username extra is allowed;
                // fromBundle falls back the same way.
                argument("username") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
                argument("isCreateAccount") {
                    type = NavType.BoolType
                    defaultValue = false
                }
                // Each action id is one that LoginFragmentDirections returns; a direction whose
                // action is not declared here cannot be resolved from LoginFragment.
                action(R.id.action_to_migration) { destinationId = R.id.migrationFragment }
                action(R.id.action_to_create_account) { destinationId = R.id.createAccountFragment }
                action(R.id.action_to_open_id) { destinationId = R.id.openIdFragment }
            }
            fragment<Fragment>(R.id.migrationFragment)
            fragment<Fragment>(R.id.createAccountFragment)
            fragment<Fragment>(R.id.openIdFragment)
        }
        // The intent's extras become LoginFragment's arguments, and keys they lack take the
        // defaults above.
        navController.setGraph(graph, intent.extras)
    }
}
