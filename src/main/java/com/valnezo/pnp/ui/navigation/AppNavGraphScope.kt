package com.valnezo.pnp.ui.navigation

import androidx.navigation.NavHostController
import com.valnezo.pnp.services.RequestAppReview
import com.valnezo.pnp.ui.chatbot.compose.ChatBotViewModel
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel

/**
 * Holds the NavController, the MainActivity, its ViewModels and services
 * for the navigation graph.
 */
data class AppNavGraphScope(
    val navController: NavHostController,
    val activity: MainActivity,
    val mainActivityViewModel: MainActivityViewModel,
    val chatBotViewModel: ChatBotViewModel,
    val requestAppReview: RequestAppReview,
)
